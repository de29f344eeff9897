/*
 * A started service that tracks its lifecycle in a static status field shared by every caller.
 * onStartCommand marks it running, stop marks it stopping and asks the system to end it, and
 * onDestroy marks it stopped. When a subclass has flagged a restart before destruction, the change
 * to stopped is delayed to a posted task.
 */
package demo.jc.demo.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class BaseService extends Service {
    private static String LOG_TAG = "BaseService";

    public static final int LC_VIRGIN           =0;
    public static final int LC_INITIALIZING     =1;
    public static final int LC_RUNNING          =2;
    public static final int LC_STOPPING         =3;
    public static final int LC_STOPPED          =4;
    public static final int LC_NEEDS_RESTART    =5;

    private static Context context      ;
    /**
     * Because it is static, the status outlives any instance and can be read before the service
     * exists.
     */
    public  static int status=LC_VIRGIN;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        status = LC_RUNNING;
        // START_STICKY asks the system to recreate the service if it kills it while started.
        return START_STICKY ;
    }

    public void stop() {
        // Repeated stop calls do nothing once stopping is underway, so stopSelf is requested once.
        if (status == LC_STOPPING || status == LC_STOPPED) return;

        status = LC_STOPPING;
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task from recents stops the service.
        stop()                          ;
        super.onTaskRemoved(rootIntent) ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (status==LC_NEEDS_RESTART) {
            // The Handler is bound to the thread running onDestroy, so the status changes only
            // after onDestroy has returned.
            Handler restartHandler = new Handler();
            restartHandler.post(new Runnable() {
                @Override
                public void run() {
                    status = LC_STOPPED;
                    Log.i(LOG_TAG, "Service restarting");
                }
            });
        } else
            status = LC_STOPPED;

        Log.i(LOG_TAG, "Service stopped");
    }
}
