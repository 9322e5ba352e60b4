package com.sellelia.eldly.training;

import static com.sellelia.eldly.training.Trainee.RING;
import static com.sellelia.eldly.training.Trainee.idle;
import static com.sellelia.eldly.training.Trainee.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.NewGameQiXingActivity;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.view.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the brain-controlled bike game on the ring stand-in (stack A) with the page acted through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class BikeGameTest {
    private Trainee user;
    private NewGameQiXingActivity activity;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        user = new Trainee();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private NewGameQiXingActivity page() {
        return (NewGameQiXingActivity) shadowOf(web).getJavascriptInterface("android");
    }

    private void open() {
        Intent intent = new Intent(user.app, NewGameQiXingActivity.class).putExtra("game_name", GameType.ZhiNaoQiXing.name());
        activity = Robolectric.buildActivity(NewGameQiXingActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.webview);
    }

    @Test
    public void rideSendsTheRingsFramesToThePageAndPostsThemAsTheSession() throws Exception {
        user.ring.power(64).wave(0, 72, 35, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 70000);
        open();
        assertEquals("https://games.example/app_games/bike/", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.start_game).performClick();
        idle(3);
        assertTrue(user.ring.connected());
        assertNotNull(showing("游戏加载中…"));
        page().android_message("{\"code\":0}");
        idle(0.1);
        assertNull(showing("游戏加载中…"));
        assertEquals("64%", ((android.widget.TextView) activity.findViewById(R.id.power_text)).getText().toString());

        idle(8);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"code\":1,\"data\":72}"));
        for (int i = 0; i < 50 && MyApplication.getInstance().getDB().dbDataDao().getBasicData(RING).size() < 4; i++) {
            Thread.sleep(20);
        }
        int rows = MyApplication.getInstance().getDB().dbDataDao().getBasicData(RING).size();
        assertTrue("frames recorded after the 3 s start delay: " + rows, rows >= 4 && rows <= 6);

        page().android_message("{\"code\":3,\"data\":{\"duration\":8}}");
        JsonObject session = user.postedTrain();
        assertEquals(RING, session.get("sn").getAsString());
        assertEquals("8", session.get("time").getAsString());
        assertEquals("5", session.get("game_type").getAsString());
        String[] line = session.get("line").getAsString().split(",");
        assertEquals(rows, line.length);
        assertEquals("72", line[0]);
        assertTrue(session.get("relax_line").getAsString().startsWith("35,"));
        assertTrue(session.get("middle_gamma_basic").getAsString().startsWith("70000,"));

        showing("骑行结束").findViewById(R.id.ok_sure).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGameReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(session.get("id").getAsString(), report.getStringExtra("record_id"));
        assertEquals(1, report.getIntExtra("game_type", 0));
        assertTrue(activity.isFinishing());
    }
}
