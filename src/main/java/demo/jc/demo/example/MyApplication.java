/*
 * Creates the Dagger ApplicationComponent in onCreate, passing ApplicationModule this application.
 * Fragments such as AboutFragment cast getApplication() to this class and inject themselves
 * through getComponent.
 */
package demo.jc.demo.example;

import android.app.Application;

import demo.jc.demo.depencyinjection.ApplicationComponent;
import demo.jc.demo.depencyinjection.ApplicationModule;
import demo.jc.demo.depencyinjection.DaggerApplicationComponent;

/**
 * Builds the app's Dagger component once; screens get it through getComponent.
 */
public class MyApplication extends Application {
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder().applicationModule(new ApplicationModule(this)).build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getComponent() {
        return component;
    }
}
