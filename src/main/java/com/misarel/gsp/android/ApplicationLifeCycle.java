/*
 * Counts the app's started activities to turn per-activity callbacks into app-wide events. The
 * first start fires each ApplicationEventListener's onResume, and the stop that brings the count
 * back to zero fires onBackground. Each activity creation is also passed to every
 * ActivityEventListener as ActivityState.Create, with its saved state. Building one registers it
 * with the environment's Application and makes it the object that getInstance returns; listeners
 * are added afterwards and kept for its whole life.
 */
package com.misarel.gsp.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Tells the SDK when the application goes to the background (no started activity left) and when
 * it comes back to the front, and reports activity states to its listeners.
 */
public class ApplicationLifeCycle implements Application.ActivityLifecycleCallbacks {

    public interface ApplicationEventListener {
        void onBackground();

        void onResume();
    }

    public interface ActivityEventListener {
        void onStateChanged(Activity activity, ActivityState state, Bundle bundle);
    }

    public enum ActivityState {
        Create
    }

    /**
     * Set by the constructor to the most recently built object; null until one is built.
     */
    private static ApplicationLifeCycle instance;

    /**
     * Concurrent queues let listeners be added from any thread while a callback is iterating,
     * without a ConcurrentModificationException; listeners are called in the order they were
     * added.
     */
    private final Queue<ApplicationEventListener> applicationEventListeners = new ConcurrentLinkedQueue<ApplicationEventListener>();
    private final Queue<ActivityEventListener> activityEventListeners = new ConcurrentLinkedQueue<ActivityEventListener>();
    /**
     * Number of activities between onStart and onStop; it is not tied to resume or pause.
     */
    private int startedActivities;

    public ApplicationLifeCycle(BasicEnvironment environment) {
        instance = this;
        // Registration happens in the constructor, so an object built after an activity has
        // already started misses that start and its count starts low.
        environment.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static ApplicationLifeCycle getInstance() {
        return instance;
    }

    public void addApplicationEventListener(ApplicationEventListener listener) {
        applicationEventListeners.add(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    /**
     * True for the activity that the launcher starts.
     */
    public static boolean isLaunchActivity(Activity activity) {
        // Asks the package manager which component the launcher would open, then compares its
        // class name with this activity's class; a null intent or component gives false.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        return launchIntent != null && launchIntent.getComponent() != null
                && activity.getClass().getName().equals(launchIntent.getComponent().getClassName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onStateChanged(activity, ActivityState.Create, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: going from 0 to 1 fires onResume once, while a second activity starting
        // (1 to 2) fires nothing. Listeners' onResume therefore means the app came to the front,
        // not that an activity resumed.
        if (startedActivities++ == 0) {
            for (ApplicationEventListener listener : applicationEventListeners) {
                listener.onResume();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: with two started activities, the first stop (2 to 1) fires nothing and
        // the second (1 to 0) fires onBackground.
        if (--startedActivities == 0) {
            for (ApplicationEventListener listener : applicationEventListeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
