/*
 * Keeps at most one TimerTask from a factory scheduled on a shared Timer, and starts and stops it
 * with the app's foreground state. schdule makes a fresh task only when none is pending, because a
 * cancelled TimerTask cannot be scheduled again. cancel optionally runs the task once, cancels it
 * and clears the field so that the next schdule builds a new one. addApplicationEventListener
 * binds these two calls to background and resume events on API 14 and up. Below API 14 nothing
 * calls them automatically.
 */
package com.misarel.gsp.android;

import android.os.Build;

import java.util.Timer;
import java.util.TimerTask;

public class AppTaskManager {

    public interface TaskFactory {
        TimerTask createTask();
    }

    private Timer timer;
    private long start;
    private long period;
    private TimerTask task;
    private TaskFactory factory;
    private boolean executeOnCancel;

    public void schdule() {
        if (task == null) {
            task = factory.createTask();
            // start is the first delay and period is the fixed-delay interval, both in
            // milliseconds as Timer.schedule takes them.
            timer.schedule(task, start, period);
        }
    }

    public void cancel() {
        if (task != null) {
            if (executeOnCancel) {
                // Runs the task once more on the calling thread before it is cancelled.
                task.run();
            }
            task.cancel();
            task = null;
            // purge() removes the cancelled task from the timer's queue so it can be freed.
            timer.purge();
        }
    }

    public AppTaskManager(Timer timer, TaskFactory factory, long start, long period, boolean executeOnCancel) {
        this.timer = timer;
        this.factory = factory;
        this.start = start;
        this.period = period;
        this.executeOnCancel = executeOnCancel;
    }

    public void addApplicationEventListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ApplicationLifeCycle.ApplicationEventListener listener = new ApplicationLifeCycle.ApplicationEventListener() {
                @Override
                public void onBackground() {
                    // the task is not run while the application is in the background.
                    AppTaskManager.this.cancel();
                }

                @Override
                public void onResume() {
                    AppTaskManager.this.schdule();
                }
            };

            ApplicationLifeCycle.getInstance().addApplicationEventListener(listener);

        }
    }
}
