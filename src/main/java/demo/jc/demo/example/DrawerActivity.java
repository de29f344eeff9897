package demo.jc.demo.example;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import demo.jc.demo.R;
import demo.jc.demo.base.BaseDrawerActivity;
import demo.jc.demo.base.BaseFragment;
import demo.jc.demo.base.ServiceLifeCycleInterface;

public class DrawerActivity extends BaseDrawerActivity implements ServiceLifeCycleInterface {
    public static ProgressDialog progressDialog     =null;
    public static MyService         service             ;
    /**
     * Static reference RouterActivity uses to switch fragments in a running drawer.
     */
    public static BaseDrawerActivity activity           ;
    /** True from onStart to onStop; RouterActivity reads it. */
    public static boolean           active              ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before super.onCreate, so the service start and the static activity are set
        // before the base class setup.
        init();
        super.onCreate(savedInstanceState);
        // A service that already runs starts nothing and calls back nothing: show the first screen now.
        if (service != null) onStarted();
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    public void init() {
        // The result is null until the service reaches RUNNING; onStarted fetches the instance
        // again.
        service     = MyService.initService(this,this);
        activity    = this ;
    }

    @Override
    /** Return your navigation hamburger Menu Resources */
    public int getNavigationMenuSource() {
        return R.menu.menu_drawer_item;
    }

    @Override
    public int getNavigationHeaderViewSource() {
        return R.layout.drawer_header;
    }

    /** Switch the Fragment vi.
     * - Return your Fragment by Item ID that select from Drawer.
     * - Return the app list Fragment for any other ID. */
    @Override
    public Fragment route(int id) {
        // This default covers unknown ids, including 0 from RouterActivity for unrecognised links.
        BaseFragment fragment = new AppListFragment();
        switch (id) {
            case R.id.fragment_listview:
                fragment = new AppListFragment();
                break;

            case R.id.fragment_favview:
                fragment = new AppFavouriteListFragment();
                break;

            case R.id.fragment_about:
                fragment = new AboutFragment();
                break;
        }

        return fragment;
    }

    /** As service lifeCycle interface call this back after Service onStartCommand */
    @Override
    public void onStarted() {
        // onStartCommand has set RUNNING and the service field by now, so this returns the
        // instance.
        service = MyService.getServiceIfAvailable();

        // RouterActivity can pass the first screen as an extra; the app list is used otherwise.
        int id = getIntent().getIntExtra("fragment_id", R.id.fragment_listview);
        super.changeFragment(id);
    }
}
