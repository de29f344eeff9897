package demo.jc.demo.example;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import demo.jc.demo.Launch;
import demo.jc.demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {
    @Before
    public void setUp() {
        Launch.reset();
    }

    private static RouterActivity open(String link) throws Exception {
        // create alone is enough for the routing checked here, and finishLoading lets the drawer's
        // fragment change commit.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        Launch.finishLoading();
        return router;
    }

    @Test
    public void linkSwitchesRunningDrawerAndFinishes() throws Exception {
        DrawerActivity drawer = Launch.launch(Launch.launcherIntent());

        // ABOUT here and about below both pick the About screen, so the host is matched regardless
        // of case.
        assertTrue(open("test://ABOUT").isFinishing());
        assertTrue(DrawerActivityTest.shown(drawer) instanceof AboutFragment);

        // A host matching no screen falls back to the app list.
        open("test://elsewhere");
        assertTrue(DrawerActivityTest.shown(drawer) instanceof AppListFragment);
    }

    @Test
    public void linkWithNoDrawerStartsDrawerOnThatScreen() throws Exception {
        // The app ran and was left: its drawer is stopped, its service still runs, so the new
        // drawer gets no start callback and shows its screen itself.
        ActivityController<DrawerActivity> left = Robolectric.buildActivity(DrawerActivity.class, Launch.launcherIntent()).setup();
        Launch.runStartedService();
        left.stop();

        // With the drawer stopped, the router starts a new DrawerActivity instead of switching an
        // existing one.
        Intent started = shadowOf(open("test://about")).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), started.getComponent().getClassName());
        // The screen travels as the fragment_id extra; 0 is only the default read when it is
        // absent.
        assertEquals(R.id.fragment_about, started.getIntExtra("fragment_id", 0));

        // Launching the router's intent must land on About, not on the app list.
        assertTrue(DrawerActivityTest.shown(Launch.launch(started)) instanceof AboutFragment);
    }

    @Test
    public void installReferrerOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling runs the broadcast receiver, which must start RouterActivity with the referrer
        // string as its data.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "test://list"));
        shadowOf(getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test://list", started.getDataString());
    }
}
