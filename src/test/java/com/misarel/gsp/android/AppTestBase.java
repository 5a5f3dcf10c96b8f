package com.misarel.gsp.android;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.vending.billing.BillingServiceStandIn;
import com.galvodex.crazycell.android.MainActivity;
import com.galvodex.crazycell.host.GameHost;
import com.misarel.gsp.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each test is one run of the app as Android starts it (Robolectric builds MainApplication from
 * the manifest before the test), with the maker's servers stand-in as the HTTP proxy. What the
 * stand-in and the engine stand-in print is kept for the assertions.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ServerStandIn server;
    private static ByteArrayOutputStream printed;
    protected ActivityController<MainActivity> activityController;
    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    @BeforeClass
    public static void startServers() throws IOException {
        if (server == null) {
            server = ServerStandIn.start();
            printed = new ByteArrayOutputStream();
            final PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    console.write(b);
                    synchronized (printed) {
                        printed.write(b);
                    }
                }
            }, true));
        }
        server.useAsProxy();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void connectPlayStore() {
        GameHost.connectBillingService(new BillingServiceStandIn(new File("stubs/billing_catalog.json")));
    }

    /** Launches MainActivity as the launcher would. */
    protected MainActivity launch() {
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(activityController);
        return activityController.get();
    }

    /** Launches an activity that the app asked for. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Launches it the same way and hands back its controller, to change the activity's state. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    protected static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Waits up to ten seconds for work on other threads, running the main looper meanwhile. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    protected static void awaitPrinted(final String text) throws Exception {
        await(text, () -> printed().contains(text));
    }

    /**
     * The process ends: the app goes to the background, which stops its timers, and what is left
     * of its threads can no longer end the test run through the app's crash handler.
     */
    @After
    public void endProcess() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        BasicEnvironment.instance = null;
        synchronized (printed) {
            printed.reset();
        }
    }
}
