/*
 * Wraps the GSP data-collection agent, which it fetches from GspEnvironment on each use.
 * updateSchemaMetaInfo loads the schema text and hands it to the agent, so it needs the
 * environment to exist; GspProxy calls it right after creating it. dc fills extra fields into the
 * caller's two maps in place, then passes both to the agent and returns the agent's result. One
 * lazily created instance is shared.
 */
package com.galvodex.crazycell.sdk.gsp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.dc.GspDcAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class GspDcProxy {
    private static final String TAG = "GspDcProxy";

    private static volatile GspDcProxy instance = null;

    public static GspDcProxy getInstance() {
        if (instance == null) {
            // Locks on GspProxy.class rather than on this class, so it shares one monitor with
            // GspProxy.getInstance. The volatile field makes the double-checked creation visible
            // across threads.
            synchronized (GspProxy.class) {
                if (instance == null) {
                    instance = new GspDcProxy();
                }
            }
        }
        return instance;
    }

    public GspDcAgent getDcAgent() {
        return GspEnvironment.getInstance().getDcAgent();
    }

    public void updateSchemaMetaInfo(Application app) {
        // Reading happens on the calling thread, so the file or asset I/O runs inside whichever
        // lifecycle call triggers this.
        String info = getSchemaMetaInfo(app);
        getDcAgent().updateSchemaContentString(info);
    }

    /**
     * A non-empty file with this name in the app's files directory takes precedence over the
     * bundled asset. Its lines are joined with "\n", the separator the schema parser splits on. Any
     * IOException, such as a missing asset, is rethrown unchecked.
     */
    private String getSchemaMetaInfo(Application app) {
        try {
            Context context = app.getApplicationContext();
            File file = new File(context.getFilesDir(), "galvodex_schema_meta_info");
            Log.d(TAG, "getFilesDir:" + context.getFilesDir());
            byte[] buffer;
            if (file.exists() && file.length() > 0) {
                FileInputStream fileInputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Every line, the last one included, gets a trailing newline, so a file with
                    // the lines "a" and "b" becomes "a\nb\n".
                    sb.append(line).append('\n');
                }
                reader.close();
                fileInputStream.close();
                return sb.toString();
            } else {
                //如果没有，则读取assets下面meta info资源文件
                InputStream inputStream = context.getAssets().open("galvodex_schema_meta_info");
                // The buffer is sized by available() and filled by a single read call. The bytes
                // are then decoded with the platform default charset.
                int length = inputStream.available();
                buffer = new byte[length];
                inputStream.read(buffer);
                inputStream.close();
                String fileString = new String(buffer);
                if (fileString != null) {
                    return fileString;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Log.e(TAG, ">>>>>>>>>>>>>>schema sdk fileString == null");
        return null;
    }

    private GspMetaInfo getGspMetaInfo() {
        return GspEnvironment.getInstance().getMetaInfo();
    }

    public String dc(Map<String, String> non_essential, Map<String, String> essential) {
        // Both maps are changed in place, so the caller sees the added keys afterwards. They must
        // be mutable, because put on an unmodifiable map throws.
        append_mandatory(non_essential, essential);
        append_generic_business(non_essential, essential);
        return getDcAgent().dc(non_essential, essential);
    }

    private void append_mandatory(Map<String, String> non_essential, Map<String, String> essential) {
        // The getters below return the empty string for each of these ids, overwriting any value
        // the caller stored under the same key.
        non_essential.put("aaid",get_aaid());
        non_essential.put("oaid",get_oaid());
        non_essential.put("vaid",get_vaid());
    }

    private void append_generic_business(Map<String, String> non_essential, Map<String, String> essential) {
        // Only an _ac_type of exactly "game_install" adds the category pair. A missing key gives
        // null, and the constant-first equals then returns false. The essential map is neither
        // read nor written by either helper.
        if("game_install".equals(non_essential.get("_ac_type"))){
            non_essential.put("category","user_login");
            non_essential.put("sub_category","install");
        }
    }

    private String get_aaid() {
        return "";
    }
    private String get_oaid() {
        return "";
    }
    private String get_vaid() {
        return "";
    }
}
