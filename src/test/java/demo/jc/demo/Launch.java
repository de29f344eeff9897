package demo.jc.demo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import demo.jc.demo.base.BaseService;
import demo.jc.demo.example.DrawerActivity;
import demo.jc.demo.example.MyService;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric stands in for Android. It launches the app from its launcher intent, prints
 * what the screen shows and saves it as target/launch.png. `mvn test -Dtest=Launch` runs it; the
 * tests use its steps as the host's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /** Static state of the app that one run leaves for the next in the same test JVM */
    public static void reset() {
        BaseService.status      = BaseService.LC_VIRGIN;
        MyService.service       = null;
        MyService.favouriteList.clear();
        DrawerActivity.active   = false;
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("demo.jc.demo");
    }

    /** Starts DrawerActivity with this intent, runs the MyService start that it asks for and lets the app list load */
    public static DrawerActivity launch(Intent intent) throws Exception {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        runStartedService();
        finishLoading();
        return activity;
    }

    /** Android's part that Robolectric leaves out: a started service is created and given its start */
    public static void runStartedService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
    }

    /** Waits for the AsyncTasks asked for so far, then runs what they post to the main thread */
    public static void finishLoading() throws Exception {
        shadowOf(getMainLooper()).idle();
        FutureTask<Void> marker = new FutureTask<>(() -> {}, null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(30, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
    }

    /** Each shown row of the activity's list: title, then subtitle */
    public static List<String> rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.sub_title)).getText());
        }
        return rows;
    }

    @Test
    public void start() throws Exception {
        reset();
        DrawerActivity activity = launch(launcherIntent());

        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        for (String row : rows(activity))
            System.out.println("Row: " + row);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }
}
