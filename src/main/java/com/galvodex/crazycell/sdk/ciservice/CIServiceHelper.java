/*
 * Polls a build server in the background and offers to download and install a newer APK. After
 * init and startService, a daemon thread reports device details once, then asks getLatestVersion
 * for a version string every two minutes. A new version is offered in a dialog posted to the
 * handler's thread. Yes starts DownloadApkTask, which saves the APK and opens it with the package
 * installer, while No stops the polling.
 */
package com.galvodex.crazycell.sdk.ciservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.galvodex.crazycell.android.utils.MetaInfo;
import com.galvodex.crazycell.utils.HttpUtil;
import com.misarel.gsp.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

public class CIServiceHelper implements Runnable {
    static final String TAG = CIServiceHelper.class.getName();
    private static CIServiceHelper instance = null;
    public static CIServiceHelper getInstance() {
        return instance;
    }

    /**
     * Two minutes in milliseconds: 1000 * 60 * 2 = 120000.
     */
    static final int SLEEP_INTERVAL = 1000 * 60 * 2;

    private String baseUrl;
    private String session;
    private Context context;
    /**
     * Volatile because the polling thread reads it while stopService runs on other threads, such
     * as the dialog's No button.
     */
    private volatile boolean isStop;
    private int runningTime;
    private Handler uiThreadHandler;
    /**
     * The last version offered, kept so the same version is not shown again on every poll.
     */
    private String currentLatest;

    private CIServiceHelper(Context context, String baseUrl) {
        this.context = context;
        runningTime = 0;
        this.baseUrl = baseUrl;
        session = UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
        // A Handler made with no arguments binds to the looper of the thread that constructs it,
        // so init must run on a thread with a looper, and dialogs are posted there.
        uiThreadHandler = new Handler();
        isStop = true;
    }

    public static CIServiceHelper init(Context context, String baseUrl) throws Exception {
        // Later calls return the first instance and ignore their arguments, so the first context
        // and baseUrl stay in use.
        if (null == instance)
            instance = new CIServiceHelper(context, baseUrl);
        return instance;
    }

    public boolean isServiceStop() {
        return isStop;
    }

    public void startService() {
        // Without a base URL no thread starts and isStop stays true.
        if(baseUrl == null || baseUrl.length() <= 0) {
            Log.d(TAG, "Bundle Helper can't be started because no url setting in config");
            return;
        }

        Log.d(TAG, "Starting Bundle Helper, baseUrl=" + baseUrl);
        isStop = false;
        Thread backgroundThread = new Thread(this);
        backgroundThread.setDaemon(true);
        backgroundThread.start();
    }

    public void stopService() {
        isStop = true;
    }

    private void processApkVersionUpdate() {
        String latest = getLatestVersion();
        // Returns on a null or empty reply, on the version that MetaInfo.getApkVersion reports, or
        // on the version last offered. With 1.2 reported and the server answering 1.3, the dialog
        // appears once, and later polls that answer 1.3 do nothing.
        if(StringUtils.isNullOrEmpty(latest) || latest.equals(MetaInfo.getApkVersion()) || latest.equals(currentLatest))
            return;

        currentLatest = latest;
        Log.d(TAG, "New version coming:" + latest);
        showDownloadDialogInBackground(latest);
        Log.d(TAG, "after pop new version dialog:" + latest);

    }

    @Override
    public void run() {
        sendLoginInfo();
        //make it different for the first getlatestversion
        currentLatest = null;
        // The flag is checked only between polls, so stopService takes effect only after the
        // current sleep of up to two minutes ends.
        while (!isStop) {
            processApkVersionUpdate();
            try {
                // An interrupted sleep is swallowed and still counted as a full interval below.
                Thread.sleep(SLEEP_INTERVAL);
            } catch (Exception ex) {
            }

            // After three polls this is 360000, which getLatestVersion sends as time=360.
            runningTime += SLEEP_INTERVAL;
        }
    }

    private void showDownloadDialogInBackground(final String version) {
        // Posted to the handler's thread, the one that constructed this helper, so the dialog is
        // built there and not on the polling thread.
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("New version arrival")
                        .setMessage("New version '" + version + "' has been built, do you want to download it?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                openIntentToDownload(version);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                stopService();
                            }
                        }).show();
            }
        });
    }

    static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception ex) {
            return "";
        }
    }

    public void sendLoginInfo() {
        // Only the machine type, device name and model are URL-encoded; the other values go into
        // the query as MetaInfo returns them.
        String url = baseUrl + "/create_udid.php?project=" + MetaInfo.getPackageName() + "&mac=" + MetaInfo.getMacAddress()
                + "&version=" + MetaInfo.getApkVersion() + "&hw.udid=" + MetaInfo.getMacAddress()
                + "&os.language=" + MetaInfo.getLanguage() + "&hw.machine=" + urlEncode(MetaInfo.getMachineType())
                + "&user.deviceName=" + urlEncode(MetaInfo.getDeviceName()) + "&os.version=" + MetaInfo.getOsVersion()
                + "&os.isJailbreak=" + (MetaInfo.isJailbreak() ? 1 : 0) + "&hw.model=" + urlEncode(MetaInfo.getDeviceModel())
                + "&os.countrycode=" + MetaInfo.getCountry();

        try {
            HttpUtil.get(url);
        } catch (IOException ex) {
            Log.e(TAG, "Unable to sendLoginInfo to " + url, ex);
        }
    }

    public String getLatestVersion() {
        // The session UUID is fixed for this instance, so every poll from one run carries the same
        // value; time is runningTime in whole seconds.
        String url = baseUrl + "/latestversion_session.php?project=" + MetaInfo.getPackageName() + "&session=" + session
                + "&mac=" + MetaInfo.getMacAddress() + "&version=" + MetaInfo.getApkVersion() + "&time=" + (runningTime / 1000);
        try {
            // Whatever HttpUtil.get returns is taken as the version string; any exception becomes
            // null, which processApkVersionUpdate skips.
            return HttpUtil.get(url);
        } catch (Exception ex) {
            Log.e(TAG, "Unable to download latest version from " + url, ex);
            return null;
        }
    }

    public static String getSDCardRoot()
    {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return null;
    }

    private String getSDCardPath() {
        String ret = getSDCardRoot();
        // Falls back to MetaInfo.getFilesDir when external storage is not mounted; either way
        // files go under /tmp/poseidon, so a root of /sdcard gives /sdcard/tmp/poseidon.
        if(ret == null || ret.length() == 0)
            ret = MetaInfo.getFilesDir();
        return ret + "/tmp/poseidon";
    }

    private static void showDialog(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    private void openIntentToDownload(String version) {
        File dir = new File(getSDCardPath());
        // The error dialog appears only when the folder is absent and mkdirs, which also creates
        // missing parents, fails.
        if(!dir.exists() && !dir.mkdirs()) {
            showDialog(context, "New version download failure", "Unable to mkdir temp folders for downloading");
            return;
        }

        // The server path is projects/<package>/<version>/<package>.apk, and the local copy uses
        // the same file name.
        String destinationFilePath = getSDCardPath() + "/" + MetaInfo.getPackageName() + ".apk";
        String url = baseUrl + "/projects/" + MetaInfo.getPackageName() + "/" + version + "/" + MetaInfo.getPackageName() + ".apk";
        try {
            DownloadApkTask task = new DownloadApkTask(this.context, url, destinationFilePath);
            task.execute();
        } catch (Exception ex) {
            Log.e(TAG, "Unable to download version apk file from " + url, ex);
        }
    }

    static class DownloadApkTask extends AsyncTask<String, Integer, Boolean> {
        private String  url, file;
        private Context context;

        public DownloadApkTask(Context context, String url, String file) {
            this.context = context;
            this.url = url;
            this.file = file;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Any exception, not only an I/O one, is logged and reported as false.
                HttpUtil.download(url, file);
                return true;
            }
            catch(Exception ex) {
                Log.e(TAG, "Unable to download latest version apk", ex);

                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(result) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // A file URI with the APK MIME type hands the downloaded file to whichever
                // activity handles package archives.
                intent.setDataAndType(Uri.fromFile(new File(this.file)), "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                CIServiceHelper.showDialog(context, "New version download failure", "Unable to download apk from " + url);
            }
        }
    }
}
