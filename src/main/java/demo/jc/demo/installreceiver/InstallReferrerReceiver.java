/*
 * Reads the "referrer" extra from the install broadcast, logs it, and opens RouterActivity in a
 * new task with that string parsed as the intent's data URI.
 */
package demo.jc.demo.installreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import demo.jc.demo.example.RouterActivity;

/**
 * Handles processing of the Google Play Install Referrer
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("JPPJFF", intent.getExtras().getString("referrer"));


        String dl = intent.getExtras().getString("referrer");
        Intent i=new Intent(context, RouterActivity.class);
        i.setData(Uri.parse(dl));
        // A receiver's context is not an activity, so starting an activity from it needs the
        // new-task flag.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }
}
