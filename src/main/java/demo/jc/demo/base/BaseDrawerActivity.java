package demo.jc.demo.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import demo.jc.demo.R;

/**
 * Activity with a navigation drawer: the subclass gives the drawer's menu and header, and the
 * Fragment that each menu item shows in frame_layout.
 */
public abstract class BaseDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout          drawerLayout  ;
    private ActionBarDrawerToggle drawerToggle  ;

    public abstract int getNavigationMenuSource()        ;
    public abstract int getNavigationHeaderViewSource()  ;
    public abstract Fragment route(int id)               ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_drawer);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.inflateMenu(getNavigationMenuSource());
        navigationView.inflateHeaderView(getNavigationHeaderViewSource());
        navigationView.setNavigationItemSelectedListener(this);

        // The hamburger in the action bar opens and closes the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        changeFragment(item.getItemId());
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Show the Fragment that route gives for this id in frame_layout */
    public void changeFragment(int id) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, route(id)).commit();
    }
}
