package demo.jc.demo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import demo.jc.demo.Launch;
import demo.jc.demo.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {
    private DrawerActivity activity;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        addLauncherApp("Alpha", "com.example.alpha");
        addLauncherApp("Beta", "com.example.beta");
        activity = Launch.launch(Launch.launcherIntent());
    }

    static void addLauncherApp(String label, String packageName) {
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
        list.performItemClick(list.getChildAt(position), position, 0);
        Launch.finishLoading();
    }

    @Test
    public void listShowsEveryLauncherActivityOnceLoaded() {
        AppListFragment fragment = (AppListFragment) DrawerActivityTest.shown(activity);
        assertFalse(fragment.progressDialog.isShowing());
        assertTrue(rows().containsAll(Arrays.asList("Alpha com.example.alpha", "Beta com.example.beta", "Demo demo.jc.demo")));
        assertEquals(3, rows().size());
    }

    @Test
    public void tappingRowShowsItsDetailsAndBackReturns() throws Exception {
        String second = rows().get(1);
        tapRow(1);

        assertTrue(DrawerActivityTest.shown(activity) instanceof AppDetailFragment);
        assertEquals(second, detail(R.id.title) + " " + detail(R.id.sub_title));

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
        activity.findViewById(R.id.add_favourite).performClick();
        // Back reads the app list anew: the same app then comes as another AppItem.
        activity.onBackPressed();
        Launch.finishLoading();
        tapRow(1);
        activity.findViewById(R.id.add_favourite).performClick();

        DrawerActivityTest.choose(activity, R.id.fragment_favview);
        assertEquals(Arrays.asList(second), rows());
    }
}
