/*
 * Runs the app's started service and keeps, in static fields, the state that fragments share: the
 * launcher app list, the favourites and the selected index. initService starts the service when it
 * is new or stopped, or flags a restart when it is stopping, and records the caller.
 * onStartCommand then publishes the instance and calls that caller back. If a restart was flagged,
 * onDestroy posts a task that marks the service stopped and calls initService again with the last
 * caller. getAllApps needs initService to have run first, since it reads the context stored there.
 */
package demo.jc.demo.example;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.util.Log;

import demo.jc.demo.base.BaseService;
import demo.jc.demo.base.ServiceLifeCycleInterface;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyService extends BaseService {
    private static String LOG_TAG = "MyService";

    public  static MyService    service                     ;
    private static Context context                          ;
    private static ServiceLifeCycleInterface serviceLifeCycleInterface = null   ;

    /** Example for expose the list down to MyService  */
    private static LinkedList<AppItem> list = new LinkedList<>()          ;
    public  static LinkedList<AppItem> favouriteList = new LinkedList<>() ;
    public  static int selecteIndex                         ;
    private int test = 0;

    public static MyService getServiceIfAvailable() {
        // Initializing counts as unavailable and returns null, because the instance is only
        // assigned in onStartCommand.
        if ((status == LC_RUNNING) || (status==LC_STOPPING) || (status==LC_NEEDS_RESTART))
            return service ;
        return null ;
    }

    /* context : The Activity's Context
    * caller  : A Caller that implement the Interface like DrawerActivity */
    public static MyService initService(Context c, ServiceLifeCycleInterface _caller) {
        // For example, a first call finds status VIRGIN, sets INITIALIZING, starts the service and
        // returns null. A call made while INITIALIZING only updates the context and the caller.
        if ((status == LC_VIRGIN) || (status==LC_STOPPED)) {
            status = LC_INITIALIZING;

            Intent svcIntent = new Intent(c, MyService.class)   ;
            c.startService(svcIntent);

            Log.i(LOG_TAG, "Service starting");
        } else if (status == LC_STOPPING) {
            // The stopping instance is allowed to finish; its onDestroy then starts the service
            // again.
            status = LC_NEEDS_RESTART;
        }
        // The context and the caller are updated on every call: getAllApps uses the latest context,
        // and a start or restart calls back the latest caller.
        context = c;
        serviceLifeCycleInterface = _caller;

        return getServiceIfAvailable();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int code     = super.onStartCommand(intent, flags, startId) ;
        service      = this                                         ;

        // super has already set status to RUNNING and service has just been assigned, so a
        // caller's getServiceIfAvailable returns this instance.
        if (serviceLifeCycleInterface!=null)
            serviceLifeCycleInterface.onStarted();

        return code ;
    }

    /**
     * If a restart was requested while the service was stopping, start it again once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // BaseService.onDestroy has already run with this status and posted its own task. That
        // task runs first and sets STOPPED, and then this one does the same.
        if (status == LC_NEEDS_RESTART) {
            Handler restartHandler = new Handler();
            restartHandler.post(new Runnable() {
                @Override
                public void run() {
                    status = LC_STOPPED;
                    Log.i(LOG_TAG, "Service restarting");
                    // With status now STOPPED, initService takes its start branch and passes this
                    // service as the context.
                    initService(MyService.this, serviceLifeCycleInterface);
                }
            });
        } else {
            status = LC_STOPPED;
        }

        Log.i(LOG_TAG, "Service stopped");
    }

    /**
     * Example of exposing AppList and selectedIndex that shared for another Fragment
     */
    public static LinkedList<AppItem> getList() {
        return list;
    }

    public static void getAllApps() {
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities that appear in the launcher.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> packList = new ArrayList<>();

        packList = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        // A new list is built, so references taken from getList earlier keep the old contents.
        list = new LinkedList<AppItem>();
        for (ResolveInfo item: packList) {
            AppItem ai = new AppItem();
            ai.setTitle( item.loadLabel(pm).toString() );
            ai.setIcon(item.loadIcon(pm));
            // The subtitle is the package name, so two launcher activities from one package share
            // a subtitle but may differ in title.
            ai.setSubTitle(item.activityInfo.packageName);

            list.add(ai);
        }
    }

    public static LinkedList<AppItem> getFavouriteList() {
        return favouriteList;
    }


    public static int getSelecteIndex() {
        return selecteIndex;
    }

    public static AppItem getSelecteItem() {
        // This throws IndexOutOfBoundsException if the stored index is past the end of the current
        // list, for example after getAllApps returns fewer apps.
        return list.get(selecteIndex);
    }

    public static void setSelecteIndex(int index) {
        MyService.selecteIndex = index;
    }

}
