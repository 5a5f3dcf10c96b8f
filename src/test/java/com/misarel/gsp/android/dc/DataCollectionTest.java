package com.misarel.gsp.android.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvodex.crazycell.sdk.gsp.GspDcProxy;
import com.misarel.gsp.android.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCollectionTest extends AppTestBase {

    private static Map<String, String> event(String acType) {
        Map<String, String> event = new HashMap<String, String>();
        event.put("_ac_type", acType);
        return event;
    }

    @Test
    public void eventReachesTheDcServer() throws Exception {
        Map<String, String> levelUp = event("lvl_up");
        levelUp.put("keyword_level", "5");
        assertEquals("success", GspDcProxy.getInstance().dc(levelUp, new HashMap<String, String>()));
        awaitPrinted("DC event lvl_up from crazycell_googleplay: user 0");
    }

    @Test
    public void installIsReportedOnce() throws Exception {
        GspDcProxy.getInstance().dc(event("game_install"), new HashMap<String, String>());
        GspDcProxy.getInstance().dc(event("game_install"), new HashMap<String, String>());
        GspDcProxy.getInstance().dc(event("lvl_up"), new HashMap<String, String>());
        awaitPrinted("DC event lvl_up");
        assertEquals(1, printed().split("DC event game_install").length - 1);
    }

    @Test
    public void launchSendsGameStart() throws Exception {
        launch();
        awaitPrinted("DC event game_start from crazycell_googleplay");
    }

    @Test
    public void eventOutsideTheSchemaIsRefusedWithItsReason() {
        assertEquals("log map is null or empty",
                GspDcProxy.getInstance().dc(event("no_such_event"), new HashMap<String, String>()));
    }

    @Test
    public void schemaChecks() {
        Map<String, String> log = new HashMap<String, String>();
        log.put("_ac_type", "user_load");
        log.put("_user_id", "7");
        assertEquals("point must has col _uniq_key", SchemaSdkJava.checkRequest(log, null).errorReason);
        log.put("_uniq_key", "k");
        log.put("no_such_col", "x");
        assertEquals("col no_such_col not in point", SchemaSdkJava.checkRequest(log, null).errorReason);

        assertEquals("schema meta info file  parse error,schemaVersion not in file",
                SchemaSdkJava.initContentString("version\u00011\npointOld2New\u0001\nattrOld2New\u0001\nscheamMap\u0001").errorReason);
        assertEquals("schema meta info contentString parse error,content split \n length is not equal 4",
                SchemaSdkJava.initContentString("schemaVersion\u00019.2").errorReason);
        assertEquals("schema meta info contentArray parse error,content length is not equal 4",
                SchemaSdkJava.initContentArray(new String[]{"schemaVersion\u00019.2"}).errorReason);
        assertTrue(SchemaSdkJava.initContentArray(new String[]{"schemaVersion\u00019.1", "pointOld2New\u000116'game_start",
                "attrOld2New\u0001level'keyword_level", "scheamMap\u0001lvl_up:keyword_level'type=int, range=1-10"}).success);
        assertEquals("game_start", SchemaSdkJava.getNewAcType("16"));
        assertEquals("keyword_level", SchemaSdkJava.getNewAttr("level"));
        Map<String, String> lvlUp = new HashMap<String, String>();
        lvlUp.put("_ac_type", "lvl_up");
        lvlUp.put("_uniq_key", "k");
        lvlUp.put("_user_id", "7");
        lvlUp.put("keyword_level", "11");
        assertEquals("point lvl_up's col keyword_level range is 1-10,but log's value is 11",
                SchemaSdkJava.checkRequest(lvlUp, null).errorReason);
        lvlUp.put("keyword_level", "ten");
        assertEquals("point lvl_up's col keyword_level type must is int", SchemaSdkJava.checkRequest(lvlUp, null).errorReason);
        lvlUp.put("keyword_level", "10");
        assertTrue(SchemaSdkJava.checkRequest(lvlUp, null).success);
        assertEquals("9.1", lvlUp.get("_schema_cver"));
    }

    @Test
    public void queueSurvivesARestart() {
        DataQueue queue = new DataQueue(app());
        for (String data : Arrays.asList("{\"n\":1}", "{\"n\":2}", "{\"n\":3}")) {
            queue.push(data);
        }
        queue.flushToFile();

        DataQueue restarted = new DataQueue(app());
        List<DataQueue.Entry> entries = restarted.getSendData();
        assertEquals(3, entries.size());
        assertEquals("{\"n\":1}", entries.get(0).data);
        restarted.delSendData(entries.get(1).index);
        assertEquals("{\"n\":3}", restarted.getSendData().get(0).data);
        restarted.delSendData(entries.get(2).index);
        assertFalse(restarted.hasData());
    }
}
