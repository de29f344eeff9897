/*
 * Dagger module binding DaggerInterface to AboutImp; its @Singleton scope gives one shared
 * instance per component.
 */
package demo.jc.demo.depencyinjection;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private Application mApp;
    public ApplicationModule(Application app) {
        mApp = app;
    }

    @Provides
    @Singleton
    DaggerInterface provideDaggerImplementation() {
        // Changing the type returned here changes what every injection of DaggerInterface
        // receives.
        return new AboutImp();
    }
}
