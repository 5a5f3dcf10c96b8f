/*
 * Sets up a disk cache and one background worker thread, then hands video URLs to that worker for
 * preloading. b() builds everything once: it creates the cache, configures e_2, f_2 and d_2, and
 * starts PreloadThread. a(info) runs that setup first and then queues the request. b(info) picks a
 * URL for info without touching the worker. Inside the worker, requests wait in pendingRequests
 * and are turned into ready tasks by the run loop, which dispatches them by type and then returns
 * the task objects to a small pool for reuse.
 */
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

public class a {

    public static final boolean a_4 = p.c();
    private HashMap<String, Boolean> b_3 = new HashMap<>();

    private PreloadThread preloadThread;

    private a() {
        b();
    }

    /**
     * Returns the one instance held by holder class b, which is built on the first call; building
     * it runs b() once through the constructor.
     */
    public static a a() {
        return b.a;
    }

    /**
     * Returns true at once when the worker exists. Otherwise it returns false when
     * createFileCache() yields null, or when starting the worker or the setup after it throws.
     */
    public synchronized boolean b() {
        if (preloadThread != null) {
            return true;
        }

        c fileCache = createFileCache();
        // A null cache leaves preloadThread unset, so the next call tries again.
        if (fileCache == null) {
            return false;
        }
        e_2.a(true);
        e_2.b(true);
        e_2.a(1);
        f_2.a().d();

        try {
            // preloadThread is assigned before the calls that follow. If one of them throws, this
            // call returns false, but the next call finds the worker set and returns true without
            // repeating the setup.
            preloadThread = new PreloadThread();
            preloadThread.start();

            e_2.a(fileCache, o.a());
            long readTimeOut = 30000L;
            long writeTimeOut = 30000L;
            long connectTimeOut = 30000L;
            d_2.c().a(readTimeOut, writeTimeOut, connectTimeOut);
        } catch (Exception e) {
            return false;
        }

        // Runs only when the try block completes; both early returns above skip it.
        d_2.c().a(10485759);
        return true;
    }

    /**
     * 预加载视频资源
     */
    public boolean a(com.bytedance.sdk.openadsdk.h.f.b info) {
        // Setup must come first because preloadThread stays null until b() succeeds; the request
        // is only queued here and is handled later on the worker.
        boolean success = b();
        if (!success) {
            return false;
        }
        preloadThread.preload(info);
        return true;
    }

    /**
     * Uses info.c when it is non-empty, else info.a, and passes both the chosen url and info.a to
     * f_2, with useAlt recording which one was chosen. Example: a "u1" and c "" give url "u1" and
     * useAlt false. Null info returns null.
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

    /**
     * Holder whose static field is created on first access, which is the first call to a().
     */
    private static class b {
        private static final a a = new a();
    }

    /**
     * Returns null when h.g.a.d() is false or when constructing the cache throws IOException; the
     * cache directory is created first if it is missing.
     */
    private static c createFileCache() {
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
     * Owns three queues. Tasks move from pendingRequests to readyTasks inside the run loop and,
     * once handled, go back into taskPool for reuse; outside code hands work in through preload().
     */
    class PreloadThread extends Thread {

        // pool of reusable task objects
        private final Queue<PreloadTask> taskPool = new ArrayBlockingQueue<>(10);
        // tasks ready to be executed
        private Queue<PreloadTask> readyTasks = new LinkedBlockingQueue<>();
        private boolean running = true;
        // requests waiting to be turned into tasks
        private Queue<PreloadTask> pendingRequests = new LinkedBlockingQueue<PreloadTask>();

        /**
         * Reuses a pooled task when one is free, else allocates one; only type and request are set
         * here, and prepareRequests() fills the url fields later.
         */
        private PreloadTask obtainTask(int type, com.bytedance.sdk.openadsdk.h.f.b info) {
            b();

            p.b("VideoCachePreloader", "pool: " + taskPool.size());
            PreloadTask task = taskPool.poll();
            if (task == null) {
                task = new PreloadTask();
            }
            task.type = type;
            task.request = info;
            return task;
        }

        /**
         * altUrl and d are not reset here; prepareRequests() overwrites both before a recycled
         * task is dispatched again.
         */
        private void recycleTask(PreloadTask task) {
            a();
            task.urls = null;
            task.url = null;
            task.type = -1;
            task.request = null;
            taskPool.offer(task);
        }

        /**
         * Holds the same monitor as run(), so a caller blocks while the worker is handling tasks
         * and gets in only while the worker sits in wait(); notify() then wakes it.
         */
        private synchronized void addRequest(PreloadTask task) {
            b();
            pendingRequests.add(task);
            notify();
        }

        /**
         * Called only from prepareRequests(), inside run()'s synchronized block. Without the
         * monitor, notify() here would throw IllegalMonitorStateException.
         */
        private void addReadyTask(PreloadTask task) {
            a();
            if (task == null) {
                return;
            }

            readyTasks.offer(task);
            notify();
        }

        private void a() {

        }

        private void b() {

        }

        @Override
        public void run() {
            // An InterruptedException from wait() is only printed and the loop goes on; running is
            // cleared only by a type 4 task.
            while (running) {
                // The queue checks and wait() share one lock, so a request added by
                // addRequest(task) cannot be missed between them.
                synchronized (this) {
                    if (!pendingRequests.isEmpty()) {
                        prepareRequests();
                    }

                    while (!readyTasks.isEmpty()) {
                        PreloadTask task = readyTasks.poll();
                        if (task == null) {
                            continue;
                        }

                        // Type 0 is what preload() creates; types 1 to 4 send single commands to
                        // d_2 and to the caches.
                        switch (task.type) {
                            case 0:
                                // preload the valid urls of the task
                                if (task.urls != null && task.urls.length > 0) {
                                    // Keeps only the urls for which d.a returns true; if none
                                    // pass, an empty array is still handed to d_2. useAlt is true
                                    // when the request had a non-empty c.
                                    ArrayList<String> validUrls = new ArrayList<>();
                                    for (String url : task.urls) {
                                        if (d.a(url)) {
                                            validUrls.add(url);
                                        }
                                    }

                                    String[] urls = validUrls.toArray(new String[validUrls.size()]);
                                    boolean useAlt = !TextUtils.isEmpty(task.altUrl);
                                    d_2.c().a(false, useAlt, task.d, task.url, urls);
                                }
                                break;
                            case 1:
                                d_2.c().a(task.url);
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
                                running = false;
                                break;
                        }

                        // Every polled task is recycled, including one whose type matches no case.
                        recycleTask(task);
                    }

                    try {
                        // wait() releases the lock so that addRequest() can enter; there is no
                        // timeout, so the worker sleeps until the next notify().
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private void prepareRequests() {
            a();
            while (true) {
                PreloadTask task = pendingRequests.poll();
                if (task == null) {
                    break;
                }
                // Example: request.a "u1" and request.c "u2" give url "u2", urls {"u1"} and altUrl
                // "u2". With an empty request.c, url stays "u1".
                task.url = task.request.a;
                task.urls = new String[1];
                task.urls[0] = task.request.a;
                task.d = task.request.b;
                task.altUrl = task.request.c;
                if (!TextUtils.isEmpty(task.request.c)) {
                    task.url = task.request.c;
                }
                // Drops the request reference once its fields are copied, so a ready or pooled
                // task no longer holds the caller's info.
                task.request = null;

                addReadyTask(task);
            }
        }

        public void preload(com.bytedance.sdk.openadsdk.h.f.b info) {
            addRequest(obtainTask(0, info));
        }

        private class PreloadTask {
            // pending request
            public com.bytedance.sdk.openadsdk.h.f.b request;
            // url to cache
            public String url;
            // candidate urls to preload
            public String[] urls;
            public int d;
            // alternate url, replaces the url when set
            public String altUrl;
            // command type
            public int type;
        }
    }
}
