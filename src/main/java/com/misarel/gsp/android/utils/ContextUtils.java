package com.misarel.gsp.android.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContextUtils {

    /**
     * Returns 0 when the app has no resource of that type and name.
     */
    public static int getResIdByString(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getResDataToString(Context context, int rawId) throws IOException {
        InputStream input = context.getResources().openRawResource(rawId);
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toString("UTF-8");
        } finally {
            input.close();
        }
    }

    /**
     * Runs tasks in parallel rather than one after another on the serial default executor.
     */
    @SafeVarargs
    public static <Params> void executeTask(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
