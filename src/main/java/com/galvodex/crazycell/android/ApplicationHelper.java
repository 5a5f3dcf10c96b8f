/*
 * Static helpers for the app's on-disk files. The bundled bundle_version asset is compared with
 * its extracted copy to decide whether to redeploy, and assets can be copied into the files dir.
 * It also clears the app data dir except for a keep list, starts a CI service on the UI thread,
 * and reads a channel string from the APK's zip comment. The last helper installs a crash handler
 * that writes reports to an Error folder and exits.
 */
package com.galvodex.crazycell.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.galvodex.crazycell.sdk.ciservice.CIServiceHelper;
import com.galvodex.crazycell.utils.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;

import org.apache.commons.io.IOUtils;

public class ApplicationHelper
{
    public static final String CACHE_FOLDER = "Caches";
    public static final String BUNDLE_VERSION_FILENAME = "bundle_version";
    static final String TAG = ApplicationHelper.class.getName();

    /**
     * Returns true, meaning redeploy, unless the extracted version file exists and its content
     * equals the bundled asset; any read failure also gives true. Example: asset "1.2" with file
     * "1.2" gives false, and a missing file gives true.
     */
    public static boolean isVersionChanged(Context context)
    {
        File versionFile = new File(context.getFilesDir(), BUNDLE_VERSION_FILENAME);
        boolean needRedeploy = true;
        try
        {
            String bundleVersion = getAssetFileContent(context, BUNDLE_VERSION_FILENAME);
            needRedeploy = !(versionFile.exists() &&
                    bundleVersion != null &&
                    bundleVersion.equals(FileUtils.readFileToString(versionFile)));
        }
        catch (Exception io)
        {
            Log.e(TAG, "unable to read bundle version from apk", io);
        }
        return needRedeploy;
    }

    /**
     * Copies the bundled version asset into the files dir, so the next isVersionChanged() compares
     * equal contents; the boolean result of the copy is dropped.
     */
    public static void writeBundleVersion(Context context)
    {
        extractAsset(context, BUNDLE_VERSION_FILENAME);
    }

    /**
     * Removing the file makes the next isVersionChanged() return true.
     */
    public static void clearBundleVersion(Context context)
    {
        File versionFile = new File(context.getFilesDir(), BUNDLE_VERSION_FILENAME);
        if (versionFile.exists())
        {
            versionFile.delete();
        }
    }

    /**
     * Throws IOException when the asset is missing; IOUtils.toString(InputStream) decodes with the
     * platform default charset.
     */
    public static String getAssetFileContent(Context context, String path) throws IOException
    {
        AssetManager assetManager = context.getAssets();
        InputStream input = null;
        try
        {
            input = assetManager.open(path);
            return IOUtils.toString(input);
        }
        finally
        {
            if (input != null)
            {
                IOUtils.closeQuietly(input);
            }
        }
    }

    /**
     * Writes the asset to the same relative path under the files dir, creating parent folders and
     * overwriting any existing file, and returns false on IOException. Buffered bytes are flushed
     * when output is closed in finally.
     */
    public static boolean extractAsset(Context context, String path)
    {
        Log.i(TAG, "extracting " + path);
        AssetManager assetManager = context.getAssets();
        InputStream input = null;
        BufferedOutputStream output = null;
        try
        {
            input = assetManager.open(path);
            File target = new File(context.getFilesDir(), path);
            FileUtils.ensureFolder(target.getParentFile());
            output = new BufferedOutputStream(new FileOutputStream(target));
            IOUtils.copy(input, output);
            return true;
        }
        catch (IOException e)
        {
            Log.e(TAG, "extracting " + path + " error", e);
            return false;
        }
        finally
        {
            if (input != null)
            {
                IOUtils.closeQuietly(input);
            }
            if (output != null)
            {
                IOUtils.closeQuietly(output);
            }
        }
    }

    /**
     * Clears the app data dir, which is the parent of the files dir, except for the names in
     * checkList, then empties Caches; it always returns true.
     */
    public static boolean cleanCaches(Context context)
    {
        final File filesDir = context.getFilesDir();
        final File appRootDir = filesDir.getParentFile();

        final File[] fileLists = appRootDir.listFiles();
        final String[] checkList = {"lib", "external_lib","shared_prefs","data","stats","error","files","databases","code_cache",CACHE_FOLDER};

        if (fileLists != null && fileLists.length > 0) {
            for (int i = 0; i < fileLists.length; i++) {
                boolean shouldDelete = true;
                //是否在白名单中的列表
                final String name = fileLists[i].getName();
                for (int j = 0; j < checkList.length; j++) {
                    // Names must match exactly, including case. Example: with entries "cache",
                    // "files" and "Caches", this loop leaves "files" and "Caches" alone and
                    // empties "cache".
                    if (name.equals(checkList[j])) {
                        shouldDelete = false;
                        break;
                    }
                }

                if (shouldDelete) {
                    //删除子目录文件
                    final File file = fileLists[i];
                    // With delCurFile false, a non-empty top-level directory keeps its own entry
                    // and only loses its contents; an empty one is removed.
                    deleteFile(file, false);
                }
            }
        }

        //清空Caches目录
        final File cacheDir = new File(appRootDir.getAbsolutePath() + File.separator + CACHE_FOLDER);
        // Caches itself stays; each of its entries is removed entirely, since delCurFile is true.
        final File[] cacheLists = cacheDir.listFiles();
        if (cacheLists != null && cacheLists.length > 0) {
            for (int j = 0; j < cacheLists.length; j++) {
                //删除子目录文件
                final File file = cacheLists[j];
                deleteFile(file, true);
            }
        }
        return true;
    }

    /**
     * Null or missing input does nothing, and a plain file is deleted. A directory that is empty
     * or cannot be listed is deleted whatever delCurFile says. Otherwise its children are removed
     * recursively, and the directory itself goes only when delCurFile is true.
     */
    public static void deleteFile(File file, boolean delCurFile){
        if( file==null || !file.exists() ){
            return;
        }

        boolean isDirectory = file.isDirectory();
        boolean isFile = file.isFile();
        if(isFile) {
            file.delete();
            return;
        }

        if(isDirectory) {
            File[] allFiles = file.listFiles();
            if( allFiles==null ||  allFiles.length == 0 ) {
                file.delete();
                return;
            }

            for(int i=0; i<allFiles.length; i++) {
                deleteFile(allFiles[i], true);
            }

            if( delCurFile ){
                file.delete();
            }
        }
    }

    public static void startCiService(final String url)
    {
        try
        {
            // The outer catch covers failures while posting, such as a null activity; the inner
            // catch covers init and startService running on the UI thread.
            HeContext.getActivity().runOnUiThread(new Runnable() {
                                                      public void run() {
                                                          try
                                                          {
                                                              CIServiceHelper.init(HeContext.getActivity(), url).startService();
                                                          }
                                                          catch (Exception e)
                                                          {
                                                              Log.e(ApplicationHelper.TAG, "Unable to initialize ci service", e);
                                                          }
                                                      }
                                                  }
            );
        }
        catch (Exception e)
        {
            Log.e(TAG, "Unable to initialize ci service", e);
        }
    }

    /**
     * Cached result of getApkSource(). It stays null until a comment is found, so a failed search
     * is retried on the next call, while an empty comment once found is kept and still returned as
     * null.
     */
    private static String apkSource;

    public static String getApkSource(Context context)
    {
        if (apkSource == null) {
            try {
                // File of the app current installed
                String apkFileName = context.getApplicationInfo().sourceDir;
                RandomAccessFile randAccessFile = new RandomAccessFile(apkFileName, "r");
                // EoCD is the core of the zip file
                long seekPos = Math.max(0, (randAccessFile.length() - 22) - 65535);
                long fileSize = randAccessFile.length() - seekPos;
                int readBytes = (int) fileSize;
                randAccessFile.seek(seekPos);
                byte[] content = new byte[readBytes];
                readBytes = randAccessFile.read(content);
                randAccessFile.close();
                byte[] matchEndOfCentralDirectoryWithoutComment = new byte[]{
                        0x50, 0x4b, 0x05, 0x06
                };
                // Search EoCD start position
                int eocdStartPos = -1;
                int commentSize = 0;
                boolean find = false;
                // Scans backward from the last offset where a full record still fits, looking for
                // the record's signature.
                for (int i = readBytes - 22; i >= 0; i--) {
                    if (content[i] == matchEndOfCentralDirectoryWithoutComment[0] && content[i + 1] == matchEndOfCentralDirectoryWithoutComment[1]
                            && content[i + 2] == matchEndOfCentralDirectoryWithoutComment[2] && content[i + 3] == matchEndOfCentralDirectoryWithoutComment[3]) {
                        // Find the EoCD start position
                        eocdStartPos = i;
                        // The comment size is stored at offset 20 of the EoCD record
                        commentSize = (content[i + 20] & 0xff) | ((content[i + 21] << 8) & 0xff00);
                        // The comment length sits in two little-endian bytes, and the masks drop
                        // sign extension. A match counts only when that length reaches exactly to
                        // the end of the file, so signature bytes inside a comment are passed
                        // over. Example: fileSize 1005 and a match at 978 give 1005 - 978 - 22 =
                        // 5, which must equal the stored length.
                        int realCommentSize = (int) ((fileSize - i) - 22);
                        if (commentSize == realCommentSize) {
                            find = true;
                            break;
                        }
                    }
                }

                // Check if the comment size match and the EoCD start is found
                if (find) {
                    // Decodes the comment bytes that follow the record as UTF-8.
                    apkSource = new String(content, eocdStartPos + 22, commentSize, "UTF-8");
                }
            } catch (Exception ex) {
                Log.e(TAG, "getApkSource error ...", ex);
            }
        }

        // Both null and an empty comment are returned as null.
        if( TextUtils.isEmpty(apkSource) ){
            return null;
        }else {
            return apkSource;
        }
    }

    public static void initJavaCrashHandler(final Context appContext)
    {
        // Replaces the default handler without calling any earlier one. Each crash is logged,
        // written to Error/ANDROID_JAVA_<seconds>.crash in the app data dir, and then ends the
        // process with status 1.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable throwable) {
                File errorFolder = new File(appContext.getFilesDir().getParentFile(), "Error");
                if (!errorFolder.exists()) {
                    errorFolder.mkdirs();
                }

                // Seconds, not milliseconds, so two crashes in the same second share one file
                // name. Example: 12345678 ms gives 12345.
                long ts = System.currentTimeMillis() / 1000L;
                String msg = thread.getName() + " crashed\n";
                StringWriter writer = new StringWriter();
                writer.write(msg);
                throwable.printStackTrace(new PrintWriter(writer));
                msg = writer.toString();
                Log.e(ApplicationHelper.TAG, msg);

                File errorFile = new File(errorFolder, "ANDROID_JAVA_" + ts + ".crash");
                try {
                    // A write failure is only logged, and the process still exits below.
                    FileUtils.writeStringToFile(errorFile, msg);
                } catch (IOException ioe) {
                    Log.e(ApplicationHelper.TAG, "write crash file error", ioe);
                }

                System.exit(1);
            }
        });
    }

}
