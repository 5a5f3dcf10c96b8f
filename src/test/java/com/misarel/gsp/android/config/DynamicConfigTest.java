/*
 * Tests the two dynamic config managers. The first test waits for the refresh that starts with the
 * app to bring version 2 of both configs, then checks attribute and product lookups and that the
 * JSON was stored in GspLocalStorage. The second test builds GspDynamicConfigManager directly over
 * chosen stored values, to see which of the stored and shipped configs wins. It then points the
 * proxy at a closed port and expects downloadConfigAndUpdate to throw.
 */
package com.misarel.gsp.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.misarel.gsp.android.AppTestBase;
import com.misarel.gsp.android.GspLocalStorage;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;

public class DynamicConfigTest extends AppTestBase {

    @Test
    public void newerRemoteConfigReplacesTheShippedOneAndIsStored() throws Exception {
        // The version is read as a number from the manager's config field.
        await("config version 2", () -> GspDynamicConfigManager.getInstance().config.getVersion() == 2);
        assertEquals("Welcome back", GspDynamicConfigManager.getInstance().getAttribute("welcome"));
        // The stored JSON keeps the version as the string "2".
        assertEquals("2", new org.json.JSONObject(GspLocalStorage.getStringValueByKey(app(), GspLocalStorage.KEY.gsp_config_info)).getString("version"));

        await("payment config version 2", () -> PaymentDynamicConfigManager.getInstance().config.getVersion() == 2);
        // Payment attributes and products are looked up under channel id 53.
        assertEquals("Google Play Store", PaymentDynamicConfigManager.getInstance().getAttribute(53, "name"));
        assertEquals("99", PaymentDynamicConfigManager.getInstance().getProductInfo(53, "coin_pack_100", "price"));
        // An unknown product gives null rather than throwing.
        assertNull(PaymentDynamicConfigManager.getInstance().getProductInfo(53, "no_such_product", "price"));
    }

    @Test
    public void localConfigReadsTheLocaleKeyFirstAndTakesTheNewerOfStoredAndShipped() throws Exception {
        // Waits until the start-up refresh has stored its config, so its write cannot come between
        // the values stored below.
        await("the start-up refresh", () -> GspLocalStorage.getStringValueByKey(app(), GspLocalStorage.KEY.gsp_config_info) != null);
        String proxyPort = System.getProperty("http.proxyPort");
        // Opening a server socket on port 0 and closing it yields a port that nothing listens on.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // offline: the config server can't be reached
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            readLocalConfig();
            // an unreachable server is reported, so that the http address is tried next
            GspDynamicConfigManager manager = GspDynamicConfigManager.getInstance();
            assertThrows(IOException.class, () -> manager.downloadConfigAndUpdate("http://config.gsp.example/dynamicconfig", app()));
        } finally {
            // Restores the real proxy port even when an assertion fails, so later tests still
            // reach the server.
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    private static void readLocalConfig() {
        // With nothing stored, the shipped config is used.
        GspLocalStorage.setStringValueByKey(app(), GspLocalStorage.KEY.gsp_config_info, null);
        GspDynamicConfigManager shipped = new GspDynamicConfigManager(app());
        assertEquals("Welcome, player", shipped.getAttribute("welcome"));
        // The value comes back as the string "true".
        assertEquals("true", shipped.getAttribute("notification.is_open"));

        GspLocalStorage.setStringValueByKey(app(), GspLocalStorage.KEY.gsp_config_info, "{\"version\":\"0\",\"welcome\":\"Old\"}");
        // Stored version 0 is older than the shipped config, so the shipped one wins; its plain
        // welcome key holds "Welcome", while getAttribute gave "Welcome, player" above, so
        // getAttribute reads another key first.
        assertEquals("Welcome", new GspDynamicConfigManager(app()).config.attributes.get("welcome"));

        GspLocalStorage.setStringValueByKey(app(), GspLocalStorage.KEY.gsp_config_info, "{\"version\":\"5\",\"welcome\":\"Stored\"}");
        // Stored version 5 is newer, so the stored config wins, and with only a plain welcome key
        // present, getAttribute falls back to that key and gives "Stored".
        assertEquals("Stored", new GspDynamicConfigManager(app()).getAttribute("welcome"));
    }
}
