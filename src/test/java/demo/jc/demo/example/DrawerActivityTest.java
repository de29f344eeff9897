/*
 * Robolectric tests of DrawerActivity. They check that it shows no screen until MyService starts,
 * that the hamburger opens the drawer and its items switch fragments, and that About shows the
 * injected string. The shown and choose helpers are also used by AppListFragmentTest and
 * RouterActivityTest.
 */
package demo.jc.demo.example;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import demo.jc.demo.Launch;
import demo.jc.demo.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    @Before
    public void setUp() {
        Launch.reset();
    }

    /**
     * Returns whichever fragment frame_layout holds, or null before any fragment change has
     * committed.
     */
    static Fragment shown(DrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static void choose(DrawerActivity activity, int itemId) throws Exception {
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the menu item as a tap would, and finishLoading then lets
        // the fragment commit and any load finish.
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        Launch.finishLoading();
    }

    @Test
    public void launchShowsAppListOnceServiceStarts() throws Exception {
        // setup starts the activity but runs no started service, so frame_layout is still empty
        // while active is already true.
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, Launch.launcherIntent()).setup().get();
        assertNull(shown(activity));
        assertTrue(DrawerActivity.active);

        // Running the requested service start calls the drawer back, which then shows the app list
        // and holds the same service instance as MyService.
        Launch.runStartedService();
        Launch.finishLoading();
        assertTrue(shown(activity) instanceof AppListFragment);
        assertEquals(MyService.service, DrawerActivity.service);
    }

    @Test
    public void hamburgerOpensDrawerAndItemsShowTheirScreens() throws Exception {
        DrawerActivity activity = Launch.launch(Launch.launcherIntent());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);

        // android.R.id.home is the hamburger's id, which the drawer toggle handles by opening the
        // drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer slides while the window draws: let the slide's time pass, then draw once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bitmap only gives the draw a canvas; its size plays no part in the check.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each navigation item must replace frame_layout with its own fragment type.
        choose(activity, R.id.fragment_favview);
        assertTrue(shown(activity) instanceof AppFavouriteListFragment);
        choose(activity, R.id.fragment_listview);
        assertTrue(shown(activity) instanceof AppListFragment);
    }

    @Test
    public void aboutShowsInjectedString() throws Exception {
        DrawerActivity activity = Launch.launch(Launch.launcherIntent());

        choose(activity, R.id.fragment_about);
        assertTrue(shown(activity) instanceof AboutFragment);
        // "About" can only come from the injected DaggerInterface, so this shows the component
        // supplied it.
        assertEquals("About", ((TextView) activity.findViewById(R.id.about_text)).getText().toString());
    }
}
