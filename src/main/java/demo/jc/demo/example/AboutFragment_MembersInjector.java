/*
 * Fills the injected members of an AboutFragment. It first runs the injector for the members
 * declared in BaseFragment, then sets the fragment's test field from the provider. Instances are
 * built through the static create method from the two objects it delegates to.
 */
package demo.jc.demo.example;

import dagger.MembersInjector;

import demo.jc.demo.base.BaseFragment;
import demo.jc.demo.depencyinjection.DaggerInterface;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DaggerInterface> testProvider;

  public AboutFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<DaggerInterface> testProvider) {
    // Java asserts run only when enabled, so with assertions off a null argument is stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert testProvider != null;
    this.testProvider = testProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so they are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.test = testProvider.get();
  }

  public static MembersInjector<AboutFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<DaggerInterface> testProvider) {
    return new AboutFragment_MembersInjector(supertypeInjector, testProvider);
  }
}
