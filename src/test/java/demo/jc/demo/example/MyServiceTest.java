/*
 * Robolectric tests of MyService's lifecycle as seen through BaseService.status. initService
 * requests a start and sets LC_INITIALIZING, and the delivered start sets LC_RUNNING and calls the
 * caller back once. Task removal moves it to stopping, and destroy ends in LC_STOPPED or, if a
 * start was asked for in between, requests a new start.
 */
package demo.jc.demo.example;

import static demo.jc.demo.base.BaseService.LC_INITIALIZING;
import static demo.jc.demo.base.BaseService.LC_NEEDS_RESTART;
import static demo.jc.demo.base.BaseService.LC_RUNNING;
import static demo.jc.demo.base.BaseService.LC_STOPPED;
import static demo.jc.demo.base.BaseService.LC_STOPPING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Log;

import demo.jc.demo.Launch;
import demo.jc.demo.base.BaseService;
import demo.jc.demo.base.ServiceLifeCycleInterface;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int starts;
    /**
     * Each callback adds 1 to starts, so the count shows how many starts called back.
     */
    private final ServiceLifeCycleInterface caller = () -> starts++;

    @Before
    public void setUp() {
        Launch.reset();
    }

    /** initService, then the start that it asks of Android */
    private ServiceController<MyService> start() {
        MyService.initService(app, caller);
        assertEquals(LC_INITIALIZING, BaseService.status);
        // Robolectric only records startService, so the test creates the service and delivers the
        // start itself.
        return Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void startsOnceAndStopsOnTaskRemoval() {
        ServiceController<MyService> controller = start();
        assertEquals(1, starts);
        assertEquals(LC_RUNNING, BaseService.status);
        // While running, initService returns the running instance and requests no new start.
        assertSame(controller.get(), MyService.initService(app, caller));
        assertNull(shadowOf(app).getNextStartedService());

        // onTaskRemoved sets LC_STOPPING and stops the service itself; LC_STOPPED comes only with
        // destroy.
        controller.get().onTaskRemoved(null);
        assertEquals(LC_STOPPING, BaseService.status);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());

        controller.destroy();
        assertEquals(LC_STOPPED, BaseService.status);
        assertNull(MyService.getServiceIfAvailable());
        // stop on an already stopped service leaves the status unchanged.
        controller.get().stop();
        assertEquals(LC_STOPPED, BaseService.status);
    }

    @Test
    public void startAskedWhileStoppingRestartsOnceDestroyed() {
        ServiceController<MyService> controller = start();
        controller.get().onTaskRemoved(null);

        // A new drawer asks for the start: the restart calls it back, not the first one.
        MyService.initService(app, () -> starts += 10);
        // A start asked for while stopping is only recorded as LC_NEEDS_RESTART; no start request
        // goes out yet.
        assertEquals(LC_NEEDS_RESTART, BaseService.status);
        assertNull(shadowOf(app).getNextStartedService());

        // Destroying the old instance turns the pending restart into a new start request. Running
        // it calls only the second callback, so starts goes from 1 to 11, not 12.
        controller.destroy();
        assertEquals(LC_INITIALIZING, BaseService.status);
        Launch.runStartedService();
        assertEquals(11, starts);
    }

    @Test
    public void pingLogsUnderItsTag() {
        PingManager.ping();
        // Only the last entry under the tag is checked, so earlier logs in the run don't matter.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPPJFF");
        assertEquals("PINGED", logs.get(logs.size() - 1).msg);
        assertEquals(Log.DEBUG, logs.get(logs.size() - 1).type);
    }
}
