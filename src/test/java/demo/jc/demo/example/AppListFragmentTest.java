/*
 * Robolectric tests of the app list screen. setUp registers two fake launcher apps, launches the
 * drawer and waits for the list to load. Each test then taps rows, goes back or adds favourites,
 * and checks the rows shown. Launch.reset clears the static service and favourite state first, so
 * tests in one JVM don't share lists.
 */
package demo.jc.demo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.widget.ListView;
import android.widget.TextView;

import demo.jc.demo.Launch;
import demo.jc.demo.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    private DrawerActivity activity;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        addLauncherApp("Alpha", "com.example.alpha");
        // Beta's label is a SpannableString rather than a String, so the list must handle any
        // CharSequence label; the row still reads "Beta com.example.beta".
        addLauncherApp(new SpannableString("Beta"), "com.example.beta");
        activity = Launch.launch(Launch.launcherIntent());
    }

    /**
     * Registers a fake activity that the package manager returns for a MAIN/LAUNCHER query,
     * labelled by nonLocalizedLabel and named after its package plus ".MainActivity".
     */
    static void addLauncherApp(CharSequence label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private List<String> rows() {
        return Launch.rows(activity);
    }

    private String detail(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tapRow(int position) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // performItemClick reaches the list's OnItemClickListener as a tap would, and
        // finishLoading lets the resulting fragment commit run.
        list.performItemClick(list.getChildAt(position), position, 0);
        Launch.finishLoading();
    }

    @Test
    public void listShowsEveryLauncherActivityOnceLoaded() {
        AppListFragment fragment = (AppListFragment) DrawerActivityTest.shown(activity);
        // setUp already drained the load, so the progress dialog must be hidden by now.
        assertFalse(fragment.progressDialog.isShowing());
        assertTrue(rows().containsAll(Arrays.asList("Alpha com.example.alpha", "Beta com.example.beta", "Demo demo.jc.demo")));
        // containsAll ignores order, so the size check rules out extra or repeated rows: 3 is
        // Alpha, Beta and the app's own Demo entry.
        assertEquals(3, rows().size());
    }

    @Test
    public void rotatingWhileLoadingShowsTheList() throws Exception {
        // The load waits until the screen has turned.
        CountDownLatch turned = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, so any AsyncTask queued after this blocker
        // waits until turned is counted down.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { turned.await(); } catch (InterruptedException e) {} });
        ActivityController<DrawerActivity> loading = Robolectric.buildActivity(DrawerActivity.class, Launch.launcherIntent()).setup();
        AppListFragment left = (AppListFragment) DrawerActivityTest.shown(loading.get());
        // recreate replaces the activity while its load is still held back.
        loading.recreate();
        turned.countDown();
        // The fragment left behind must not keep its progress dialog up, even though its load
        // never finished.
        assertFalse(left.progressDialog.isShowing());
        // Releasing the blocker and draining lets the load finish, and its three rows must appear
        // in the recreated activity.
        Launch.finishLoading();
        assertEquals(3, Launch.rows(loading.get()).size());
    }

    @Test
    public void tappingRowShowsItsDetailsAndBackReturns() throws Exception {
        // Keeps row 1's text to compare with the detail screen's title and subtitle.
        String second = rows().get(1);
        tapRow(1);

        assertTrue(DrawerActivityTest.shown(activity) instanceof AppDetailFragment);
        assertEquals(second, detail(R.id.title) + " " + detail(R.id.sub_title));

        // Back must return to the list, which reloads, so finishLoading runs before the rows are
        // counted.
        activity.onBackPressed();
        Launch.finishLoading();
        assertTrue(DrawerActivityTest.shown(activity) instanceof AppListFragment);
        assertEquals(3, rows().size());
    }

    @Test
    public void favouritesListAnAddedAppOnce() throws Exception {
        String second = rows().get(1);
        tapRow(1);
        activity.findViewById(R.id.add_favourite).performClick();
        // The second click on the same AppItem must be ignored.
        activity.findViewById(R.id.add_favourite).performClick();
        // Back reads the app list anew: the same app then comes as another AppItem.
        activity.onBackPressed();
        Launch.finishLoading();
        // After the reload, row 1 is a new AppItem for the same app, which the label-and-package
        // check must still treat as a duplicate.
        tapRow(1);
        activity.findViewById(R.id.add_favourite).performClick();

        DrawerActivityTest.choose(activity, R.id.fragment_favview);
        // Exactly one favourite row, equal to the original list row, shows that all three clicks
        // added the app once.
        assertEquals(Arrays.asList(second), rows());
    }
}
