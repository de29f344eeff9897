/*
 * Dagger component that fills AboutFragment's injected fields from ApplicationModule bindings,
 * caching singleton-scoped ones per component instance.
 */
package demo.jc.demo.depencyinjection;

import dagger.Component;

import demo.jc.demo.example.AboutFragment;

import javax.inject.Singleton;

@Singleton
@Component(modules = { ApplicationModule.class })
public interface ApplicationComponent {
    void inject(AboutFragment fragment);
}
