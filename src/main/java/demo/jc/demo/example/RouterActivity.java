/*
 * Turns an incoming data URI into a drawer screen id and shows that screen. If the drawer activity
 * is visible, the screen is shown there; otherwise DrawerActivity is started with the id as an
 * extra. Either way, the router then finishes itself.
 */
package demo.jc.demo.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import demo.jc.demo.R;

public class RouterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Log.d("JPPJFF", intent.getDataString());

        route(intent.getDataString());
    }

    private void route(String data) {
        // Any other URI keeps id 0, which matches no case in DrawerActivity.route, whose default
        // is the app list.
        int id = 0;
        if (data.equalsIgnoreCase("test://list")) {
            id = R.id.fragment_listview;
        } else if (data.equalsIgnoreCase("test://about")){
            id = R.id.fragment_about;
        }

        if (DrawerActivity.active) {
            DrawerActivity.activity.changeFragment(id);
            finish();
        } else {
            Intent intent = new Intent(RouterActivity.this, DrawerActivity.class);
            intent.putExtra("fragment_id",id);
            startActivity(intent);
            finish();
        }

    }
}
