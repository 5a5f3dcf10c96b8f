package com.bytedance.sdk.openadsdk.h.f;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.h.a.c;
import com.bytedance.sdk.openadsdk.h.d_2;
import com.bytedance.sdk.openadsdk.h.e_2;
import com.bytedance.sdk.openadsdk.h.f_2;
import com.bytedance.sdk.openadsdk.h.g.d;
import com.bytedance.sdk.openadsdk.utils.p;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Process-wide single instance. The constructor runs setup once, and b() repeats it on later calls
 * only while the worker thread is still missing.
 */
public class a {

    public static final boolean a_4 = p.c();
    private HashMap<String, Boolean> b_3 = new HashMap<>();

    private a_2 c;

    private a() {
        b();
    }

    /**
     * The holder class b is initialized by the JVM on first access, so the instance is built once,
     * on the first call.
     */
    public static a a() {
        return b.a;
    }

    /**
     * Returns true at once when the worker exists. Otherwise it returns false when c() yields
     * null, or when starting the worker or the setup after it throws.
     */
    public synchronized boolean b() {
        if (c != null) {
            return true;
        }

        c fileCache = c();
        // A null cache leaves c unset, so the next call tries again.
        if (fileCache == null) {
            return false;
        }
        e_2.a(true);
        e_2.b(true);
        e_2.a(1);
        f_2.a().d();

        try {
            c = new a_2();
            c.start();

            e_2.a(fileCache, o.a());
            long readTimeOut = 30000L;
            long writeTimeOut = 30000L;
            long connectTimeOut = 30000L;
            d_2.c().a(readTimeOut, writeTimeOut, connectTimeOut);
        } catch (Exception e) {
            return false;
        }

        d_2.c().a(10485759);
        return true;
    }

    /**
     * 预加载视频资源
     */
    public boolean a(com.bytedance.sdk.openadsdk.h.f.b info) {
        // info must not be null: it is only dereferenced later on the worker thread, where the
        // failure would end that thread. Queues the request and returns before any preload has
        // run.
        boolean success = b();
        if (!success) {
            return false;
        }
        c.a(info);
        return true;
    }

    /**
     * Returns null for null info. Otherwise it uses info.c when non-empty, else info.a, and also
     * passes that choice as a flag.
     */
    public String b(com.bytedance.sdk.openadsdk.h.f.b info) {
        if (info == null) {
            return null;
        }

        boolean useAlt = !TextUtils.isEmpty(info.c);
        String url = useAlt ? info.c : info.a;
        url = f_2.a().a(false, useAlt, url, info.a);

        return url;
    }

    private static class b {
        private static final a a = new a();
    }

    /**
     * Returns null when h.g.a.d() is false or when creating c throws IOException. A failed mkdirs
     * is not checked here.
     */
    private static c c() {
        if (!com.bytedance.sdk.openadsdk.h.g.a.d()) {
            return null;
        }
        c fileCache = null;
        File cacheDir = new File(com.bytedance.sdk.openadsdk.h.g.a.a(com.bytedance.sdk.openadsdk.h.g.a.b(), "cache")
                .getPath());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        try {
            fileCache = new c(cacheDir);
            fileCache.a(104857600L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileCache;
    }

    /**
     * Worker thread. All queue handling in run(), and the notify calls, happen while holding this
     * thread's monitor.
     */
    class a_2 extends Thread {

        // pool of reusable task objects
        private final Queue<a_3> d_4 = new ArrayBlockingQueue<>(10);
        // tasks ready to be executed
        private Queue<a_3> b = new LinkedBlockingQueue<>();
        private boolean c = true;
        // requests waiting to be turned into tasks
        private Queue<a_3> e = new LinkedBlockingQueue<a_3>();

        private a_3 a(int type, com.bytedance.sdk.openadsdk.h.f.b info) {
            b();

            p.b("VideoCachePreloader", "pool: " + d_4.size());
            // Reuses a pooled task when one is free; the pool holds at most 10.
            a_3 task = d_4.poll();
            if (task == null) {
                task = new a_3();
            }
            task.a = type;
            task.f = info;
            return task;
        }

        /**
         * Fields are cleared so a recycled task carries no earlier urls or request. When the pool
         * already holds 10, offer fails and the task is dropped.
         */
        private void a(a_3 task) {
            a();
            task.c = null;
            task.b = null;
            task.a = -1;
            task.f = null;
            d_4.offer(task);
        }

        /**
         * Synchronized so that notify() holds the monitor, and so the add cannot slip in between
         * run()'s emptiness check and its wait().
         */
        private synchronized void b(a_3 task) {
            b();
            e.add(task);
            notify();
        }

        /**
         * Called only from c(), inside run()'s synchronized block. Without the monitor, notify()
         * here would throw IllegalMonitorStateException.
         */
        private void c(a_3 task) {
            a();
            if (task == null) {
                return;
            }

            b.offer(task);
            notify();
        }

        private void a() {

        }

        private void b() {

        }

        @Override
        public void run() {
            while (c) {
                // The queue checks and wait() share one lock, so a request added by b(task) cannot
                // be missed between them.
                synchronized (this) {
                    if (!e.isEmpty()) {
                        c();
                    }

                    while (!b.isEmpty()) {
                        a_3 task = b.poll();
                        if (task == null) {
                            continue;
                        }

                        switch (task.a) {
                            case 0:
                                // preload the valid urls of the task
                                if (task.c != null && task.c.length > 0) {
                                    ArrayList<String> temp = new ArrayList<>();
                                    for (String url : task.c) {
                                        if (d.a(url)) {
                                            temp.add(url);
                                        }
                                    }

                                    String[] urls = temp.toArray(new String[temp.size()]);
                                    boolean useAlt = !TextUtils.isEmpty(task.e);
                                    d_2.c().a(false, useAlt, task.d, task.b, urls);
                                }
                                break;
                            case 1:
                                d_2.c().a(task.b);
                                break;
                            case 2:
                                d_2.c().d();
                                break;
                            case 3:
                                // stop and clear both caches
                                d_2.c().d();
                                if (e_2.c() != null) {
                                    e_2.c().a();
                                }

                                if (e_2.b() != null) {
                                    e_2.b().a();
                                }
                                break;
                            case 4:
                                // stop and end this thread
                                d_2.c().d();
                                // The loop test is seen only after the following wait() returns,
                                // so the thread ends on its next wake-up.
                                c = false;
                                break;
                        }

                        a(task);
                    }

                    try {
                        // An interrupt is logged and the loop continues; it does not stop the
                        // thread.
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private void c() {
            a();
            while (true) {
                a_3 task = e.poll();
                if (task == null) {
                    break;
                }
                // Example: f.a "u1" and f.c "u2" give b "u2", c {"u1"} and e "u2". With an empty
                // f.c, b stays "u1".
                task.b = task.f.a;
                task.c = new String[1];
                task.c[0] = task.f.a;
                task.d = task.f.b;
                task.e = task.f.c;
                if (!TextUtils.isEmpty(task.f.c)) {
                    task.b = task.f.c;
                }
                task.f = null;

                c(task);
            }
        }

        public void a(com.bytedance.sdk.openadsdk.h.f.b info) {
            b(a(0, info));
        }

        private class a_3 {
            // pending request
            public com.bytedance.sdk.openadsdk.h.f.b f;
            // url to cache
            public String b;
            // candidate urls to preload
            public String[] c;
            public int d;
            // alternate url, replaces the url when set
            public String e;
            // command type
            public int a;
        }
    }
}
