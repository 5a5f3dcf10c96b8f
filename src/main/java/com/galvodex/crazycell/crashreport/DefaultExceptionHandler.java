/*
 * When any thread dies from an uncaught exception, builds a report of the thread name and stack
 * trace, logs it, saves it as a timestamped file in the Crash folder under the app files
 * directory, and then ends the process with status 1. A failed file write is only logged, so the
 * exit still happens.
 */
package com.galvodex.crazycell.crashreport;

import android.content.Context;
import android.util.Log;

import com.galvodex.crazycell.utils.FileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    Context context;
    public DefaultExceptionHandler(Context context){
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter writer = new StringWriter();
        writer.write(thread.getName()+" crashed\n");
        exception.printStackTrace(new PrintWriter(writer));

        String exceptionString = writer.toString();

        Log.e("Unity", exceptionString);

        StringWriter pathWriter = new StringWriter();
        pathWriter.write(context.getFilesDir().getAbsolutePath());
        pathWriter.write("/Crash/");
        pathWriter.write("ANDROID_JAVA_");
        // Whole seconds since the epoch, so 1700000000123 ms gives 1700000000; two crashes within
        // one second get the same path.
        pathWriter.write(Long.toString(System.currentTimeMillis() / 1000L));
        pathWriter.write(".crash");
        String crashFilePath = pathWriter.toString();

        try{
            // The parent of the file path is the Crash folder, which must exist before the write.
            FileUtils.ensureFolder(new File(crashFilePath).getParentFile());
            FileUtils.writeStringToFile(new File(crashFilePath), exceptionString);
            Log.d("Unity", "Write Crash File "+crashFilePath);
        }catch (Exception e){
            Log.e("Unity", "write crash file error",e);
        }
        // Ends the process here without passing the exception to any previously installed handler.
        System.exit(1);
    }
}
