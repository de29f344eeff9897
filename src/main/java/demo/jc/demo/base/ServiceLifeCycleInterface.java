/*
 * Callback that MyService invokes on its registered caller each time onStartCommand runs.
 */
package demo.jc.demo.base;

public interface ServiceLifeCycleInterface {
    void onStarted();
}
