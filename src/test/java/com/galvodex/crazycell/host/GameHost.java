/*
 * Drives the app from standard input: main counts every byte printed, then runs Session through
 * JUnit so RobolectricTestRunner supplies Android, and Session.run connects billing, sets up
 * MainActivity and turns each input line into a command through tokens and execute. After every
 * command settle runs the main looper until output and looper have both been quiet for a while,
 * then showScreen prints any new toast, dialog, notification and started activity, each only once
 * thanks to the *Seen fields. The activities list acts as a stack; its last entry receives Back
 * and Context or Activity parameters, and finishing entries are destroyed and removed after each
 * command.
 */
package com.galvodex.crazycell.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import com.android.vending.billing.BillingServiceStandIn;
import com.galvodex.crazycell.android.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.notification.gcm.GspGcmListenerService;
import com.misarel.gsp.server.ServerStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host: what the Unity engine and Android do around the game's Java classes. It starts the
 * app as Android would (under Robolectric), then reads one command a line from standard input:
 * <pre>
 *   com.example.Class.method arg ...   a call as the game's C# makes it: static, or on getInstance(),
 *                                      or on the running activity; "quoted text", k=v,k=v for a Map
 *   launch                             start the activity that the code asked for
 *   clock SECONDS                      let time pass, then deliver the alarms that are due
 *   push k=v,k=v                       a push message with that data arrives while the app is in
 *                                      the background
 *   back                               press Back
 *   dialog BUTTON                      press a button of the dialog on screen
 * A Context or Activity parameter gets the running activity; a MotionEvent is typed as X,Y (a touch
 * down there); an enum by its constant's name.
 * </pre>
 * After each command it runs the main looper until the app is quiet and prints what a user would
 * see. Not a test: JUnit runs its session class only to get Robolectric's Android.
 */
public class GameHost {
    /**
     * Bytes written through System.out once main has wrapped it; settle compares successive
     * readings to tell whether anything is still being printed. Atomic because the app's own
     * threads can print while the session thread reads it.
     */
    private static final AtomicLong printedBytes = new AtomicLong();

    /** What the Play Store app does on a device: it answers the app's bind to the billing service. */
    public static void connectBillingService(IBinder billingService) {
        // Makes a bindService call with this action and package resolve to the given binder, so it
        // has to be registered before any activity tries to bind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), billingService);
    }

    /** A push message arrives while the system lists the app's process in the background. */
    public static void pushInBackground(Map<String, String> data) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Kept so the process list can be put back once the message has been handled.
        List<ActivityManager.RunningAppProcessInfo> inFront = manager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        // The only listed process is this app's own pid with cached importance, so any foreground
        // check inside the listener sees the app as not in front.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(background));
        // The message's sender is the notification key read from the app's resource config.
        String sender = GspResConfig.getNotificationKey(RuntimeEnvironment.getApplication());
        Robolectric.buildService(GspGcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder(sender).setData(data).build());
        // Restores the earlier list so later foreground checks are unaffected by this delivery.
        shadowOf(manager).setProcesses(inFront);
    }

    public static void main(String[] args) {
        final PrintStream console = System.out;
        // Every byte is counted before being passed on; PrintStream's array writes reach this
        // single-byte write through OutputStream's default loop, so nothing escapes the count.
        // Autoflush makes each line appear as soon as it is printed.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printedBytes.incrementAndGet();
                console.write(b);
            }
        }, true));
        // Session is run as a JUnit test only to get Robolectric's Android; a failure's trace goes
        // to the real console and the exit code is 0 on success, 1 otherwise.
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            console.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * One JUnit test, run, holds the whole interactive session, so all state lives in these
     * instance fields for its length.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        /**
         * Controllers in start order; the last is the top activity, and settle removes any that
         * are finishing.
         */
        private final List<ActivityController<? extends Activity>> activities = new ArrayList<ActivityController<? extends Activity>>();
        /**
         * Toast count already reported; showScreen prints only when ShadowToast's count has grown
         * past it.
         */
        private int toastsSeen;
        /**
         * The dialog instance already printed, so the same dialog is not printed again on each
         * settle.
         */
        private Dialog dialogSeen;
        /**
         * Notifications and started intents already printed; each settle prints only entries not
         * yet in these lists.
         */
        private final List<Notification> notificationsSeen = new ArrayList<Notification>();
        private final List<Intent> startedSeen = new ArrayList<Intent>();
        /** Time passed by clock commands; the app's own classes read the real clock. */
        private long clockOffset;

        @BeforeClass
        public static void startServers() throws Exception {
            // When no proxy is configured, a local server is started from ServerStandIn and made
            // the HTTP proxy; with http.proxyHost already set, requests go where that proxy sends
            // them.
            if (System.getProperty("http.proxyHost") == null) {
                ServerStandIn server = ServerStandIn.start();
                server.useAsProxy();
                System.out.println("maker's servers stand-in on 127.0.0.1:" + server.getPort());
            }
            // Android log output goes to System.out, so log lines are counted in printedBytes and
            // keep settle waiting while the app is still logging.
            ShadowLog.stream = System.out;
        }

        @Test
        public void run() throws Exception {
            // Billing is connected before the activity is set up so a bind during startup already
            // finds the service; the catalog path is relative to the working directory.
            connectBillingService(new BillingServiceStandIn(new File("stubs/billing_catalog.json")));
            activities.add(Robolectric.buildActivity(MainActivity.class).setup());
            settle();
            // Marks the point where commands start being read; each command is echoed with the
            // same "> " prefix.
            System.out.println("> ready");
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = input.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without settling.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    execute(tokens(line));
                } catch (Throwable e) {
                    // Reflective calls wrap the callee's exception, so it is unwrapped to show
                    // what the game code threw; any Throwable is printed and the session carries
                    // on with the next line.
                    Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                    System.out.println("exception: " + cause);
                }
                settle();
            }
        }

        private Activity top() {
            // Throws IndexOutOfBoundsException when every activity has closed, which run prints as
            // an exception.
            return activities.get(activities.size() - 1).get();
        }

        private void execute(List<String> words) throws Exception {
            String command = words.get(0);
            if (command.equals("launch")) {
                // Takes the next started intent off Robolectric's queue, so each started activity
                // can be launched once; the class comes from the intent's component.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) {
                    System.out.println("no activity to launch");
                    return;
                }
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activities.add(Robolectric.buildActivity(type, intent).setup());
            } else if (command.equals("clock")) {
                // Advances the main looper's clock, then adds the same span to clockOffset; the
                // offset only grows, so "clock 600" twice counts as 1200 s.
                ShadowLooper.idleMainLooper(Long.parseLong(words.get(1)), TimeUnit.SECONDS);
                clockOffset += TimeUnit.SECONDS.toMillis(Long.parseLong(words.get(1)));
                ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
                for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                    // An alarm is due when its trigger time is no later than the real time plus
                    // all clock time passed so far; for example an alarm set 3600 s ahead fires
                    // after "clock 3600".
                    if (alarm.getTriggerAtMs() <= System.currentTimeMillis() + clockOffset) {
                        alarms.fireAlarm(alarm);
                    }
                }
            } else if (command.equals("back")) {
                Activity activity = top();
                // Only a key-down event is sent to the top activity; no key-up follows.
                activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (command.equals("push")) {
                // The second word is parsed as k=v pairs; a missing second word throws and is
                // printed by run.
                deliverPush(map(words.get(1)));
            } else if (command.equals("dialog")) {
                pressDialogButton(words.get(1));
            } else {
                call(command, words.subList(1, words.size()));
            }
        }

        /** The user leaves the app, a push message arrives, the user comes back. */
        private void deliverPush(Map<String, String> data) {
            for (ActivityController<? extends Activity> activity : activities) {
                activity.pause().stop();
            }
            pushInBackground(data);
            for (ActivityController<? extends Activity> activity : activities) {
                activity.restart().resume();
            }
        }

        private void pressDialogButton(String text) {
            // Only the most recent dialog is considered, and its positive, negative and neutral
            // buttons are checked in that order; the first whose text matches, ignoring case, is
            // clicked.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog) {
                for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && text.equalsIgnoreCase(String.valueOf(button.getText()))) {
                        button.performClick();
                        return;
                    }
                }
            }
            System.out.println("no dialog button " + text);
        }

        /** Class.method args: static, on getInstance(), or on the running activity of that class. */
        private void call(String target, List<String> args) throws Exception {
            // Splits at the last dot: "com.example.Foo.bar" gives class com.example.Foo and method
            // bar; a target with no dot throws from substring and is printed by run.
            int dot = target.lastIndexOf('.');
            Class<?> type = Class.forName(target.substring(0, dot));
            String name = target.substring(dot + 1);
            // Only public methods are searched, inherited ones included; their order is
            // unspecified, so among overloads the first one the arguments convert to is called.
            for (Method method : type.getMethods()) {
                Object[] values = method.getName().equals(name) ? convert(method.getParameterTypes(), args) : null;
                if (values == null) {
                    continue;
                }
                Object receiver = null;
                if (!Modifier.isStatic(method.getModifiers())) {
                    // Instance methods run on the newest running activity of that class when it is
                    // an Activity, otherwise on the object a static getInstance() returns; a class
                    // without getInstance throws NoSuchMethodException.
                    receiver = Activity.class.isAssignableFrom(type) ? activityOf(type) : type.getMethod("getInstance").invoke(null);
                }
                Object returned = method.invoke(receiver, values);
                if (method.getReturnType() != void.class) {
                    // Arrays are printed element by element; any other value, null included, as
                    // its string form.
                    System.out.println("returned: " + (returned instanceof Object[] ? java.util.Arrays.toString((Object[]) returned) : returned));
                }
                return;
            }
            System.out.println("no method " + name + " of " + type.getName() + " takes " + args);
        }

        private Activity activityOf(Class<?> type) {
            // Searched from the newest entry, so with two activities of one class the later one is
            // used.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (type.isInstance(activities.get(i).get())) {
                    return activities.get(i).get();
                }
            }
            throw new IllegalStateException(type.getName() + " is not running");
        }

        /** Text to the parameter types; a Context or Activity parameter gets the running activity. */
        private Object[] convert(Class<?>[] types, List<String> args) {
            // Any parameter whose type the top activity is an instance of, Object included, takes
            // the activity without using up a word; for (Context, int) with ["5"], the Context
            // gets top() and the int gets 5. Returns null when the words do not fit.
            Object[] values = new Object[types.length];
            int next = 0;
            for (int i = 0; i < types.length; i++) {
                Class<?> type = types[i];
                if (type.isInstance(top())) {
                    values[i] = top();
                    continue;
                }
                // Too few words for the remaining parameters means this overload does not match.
                if (next >= args.size()) {
                    return null;
                }
                String arg = args.get(next++);
                try {
                    if (type == String.class) {
                        // The literal word null stands for a null String.
                        values[i] = arg.equals("null") ? null : arg;
                    } else if (type == int.class || type == Integer.class) {
                        values[i] = Integer.valueOf(arg);
                    } else if (type == long.class || type == Long.class) {
                        values[i] = Long.valueOf(arg);
                    } else if (type == double.class || type == Double.class) {
                        values[i] = Double.valueOf(arg);
                    } else if (type == boolean.class || type == Boolean.class) {
                        values[i] = Boolean.valueOf(arg);
                    } else if (type == Map.class) {
                        values[i] = map(arg);
                    } else if (type.isEnum()) {
                        // An unknown constant name or a malformed number throws
                        // IllegalArgumentException or its subclass NumberFormatException, which
                        // makes the overload not match instead of failing.
                        values[i] = Enum.valueOf(type.asSubclass(Enum.class), arg);
                    } else if (type == MotionEvent.class) {
                        String[] xy = arg.split(",");
                        // "120,300" becomes a down event at x 120, y 300 with times and meta state
                        // 0; a word with no comma throws ArrayIndexOutOfBoundsException, which is
                        // not caught here and reaches run.
                        values[i] = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
                    } else {
                        return null;
                    }
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
            // Leftover words also rule the overload out.
            return next == args.size() ? values : null;
        }

        /**
         * Splits on commas, then each pair at its first '=': "id=7,nid=a=b" gives id to 7 and nid
         * to "a=b". Pairs with no '=' or an empty key are skipped, a repeated key keeps its last
         * value, and values cannot contain commas.
         */
        static Map<String, String> map(String text) {
            Map<String, String> map = new HashMap<String, String>();
            for (String pair : text.split(",")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    map.put(pair.substring(0, equals), pair.substring(equals + 1));
                }
            }
            return map;
        }

        /**
         * Splits on spaces outside quotes; several spaces in a row yield no empty tokens, but ""
         * yields an empty token because a quote always opens one. Quotes may sit inside a word:
         * a"b c"d gives the single token ab cd, and an unclosed quote keeps the rest of the line
         * in one token.
         */
        static List<String> tokens(String line) {
            List<String> tokens = new ArrayList<String>();
            StringBuilder token = null;
            boolean quoted = false;
            for (char c : line.toCharArray()) {
                if (c == '"') {
                    quoted = !quoted;
                    if (token == null) {
                        token = new StringBuilder();
                    }
                } else if (c == ' ' && !quoted) {
                    if (token != null) {
                        tokens.add(token.toString());
                        token = null;
                    }
                } else {
                    if (token == null) {
                        token = new StringBuilder();
                    }
                    token.append(c);
                }
            }
            if (token != null) {
                tokens.add(token.toString());
            }
            return tokens;
        }

        /** Runs the main looper until nothing new happens for half a second, then shows the screen. */
        private void settle() throws InterruptedException {
            long quietSince = System.currentTimeMillis();
            long lastPrinted = printedBytes.get();
            long start = System.nanoTime();
            int quietTicks = 0;
            // Each tick idles the main looper, then sleeps 100 ms so background threads can post
            // work or print; a tick counts as quiet only if nothing was printed and the looper is
            // idle, any output resets the count, and five quiet ticks in a row or 20 s in all end
            // the wait.
            while (quietTicks < 5 && System.nanoTime() - start < TimeUnit.SECONDS.toNanos(20)) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
                long printed = printedBytes.get();
                quietTicks = printed == lastPrinted && ShadowLooper.getShadowMainLooper().isIdle() ? quietTicks + 1 : 0;
                lastPrinted = printed;
            }
            showScreen();
            // Walks backwards so remove(i) shifts only entries already visited; finishing
            // activities are driven through pause, stop and destroy before being dropped.
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (activities.get(i).get().isFinishing()) {
                    System.out.println("activity closed: " + activities.get(i).get().getClass().getName());
                    activities.remove(i).pause().stop().destroy();
                }
            }
        }

        private void showScreen() {
            // Only the latest toast's text is printed, so if two toasts appear during one command
            // only the second is reported.
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is printed once per instance, and only while it is showing.
            if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
                dialogSeen = dialog;
                StringBuilder text = new StringBuilder("dialog:");
                if (dialog instanceof AlertDialog) {
                    text.append(" ").append(shadowOf((AlertDialog) dialog).getTitle()).append(" - ")
                            .append(shadowOf((AlertDialog) dialog).getMessage());
                    for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                        Button button = ((AlertDialog) dialog).getButton(which);
                        // Only visible buttons are listed, in brackets, in positive, negative,
                        // neutral order.
                        if (button != null && button.getVisibility() == android.view.View.VISIBLE) {
                            text.append(" [").append(button.getText()).append("]");
                        }
                    }
                } else {
                    text.append(" ").append(dialog.getClass().getName());
                }
                System.out.println(text);
            }
            List<Notification> notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            for (Notification notification : notifications) {
                if (notificationsSeen.contains(notification)) {
                    continue;
                }
                notificationsSeen.add(notification);
                // A notification without a content intent shows "opens null"; otherwise the target
                // component and extras are shown.
                Intent opens = notification.contentIntent == null ? null : shadowOf(notification.contentIntent).getSavedIntent();
                System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " - "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " (opens " + (opens == null ? null
                        : opens.getComponent() + " " + opens.getExtras()) + ")");
            }
            // Peeking leaves the intent in Robolectric's queue so a later launch command can still
            // start it; startedSeen keeps it from being printed again on every settle.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (started != null && !startedSeen.contains(started)) {
                startedSeen.add(started);
                System.out.println("activity started: " + started.getAction() + " " + started.getComponent() + " "
                        + started.getData() + " " + started.getExtras());
            }
        }
    }
}
