/*
 * Drives the ring and water-dance toy flow. RingSwReadyActivity connects the ring and sends it the
 * toy's uuid. RingSwTrainActivity counts down 180 s while showing attention and a chart, then
 * posts the frames and opens the report. setUp saves toy code SW00B2 and toy type 1 and
 * initializes BleConnectTools before any screen opens. connect() opens the ready screen with a
 * uuid extra, confirms the connect dialog and waits 3 s.
 */
package com.sellelia.eldly.training;

import static com.sellelia.eldly.training.Trainee.idle;
import static com.sellelia.eldly.training.Trainee.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.activity.RingSwReadyActivity;
import com.sellelia.eldly.activity.RingSwTrainActivity;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ring + water-dance toy, ready screen to the 180 s training and its report. */
@RunWith(RobolectricTestRunner.class)
public class RingSwTrainTest {
    private Trainee user;
    private RingSwReadyActivity ready;

    @Before
    public void setUp() throws Exception {
        user = new Trainee();
        SharedPreferencesUtil.saveSwCode(user.app, "SW00B2");
        SharedPreferencesUtil.saveSelectToyType(user.app, 1);
        BleConnectTools.getInstance(user.app).initBle(user.app, 1);
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /**
     * The uuid extra is what the ready screen writes to the ring; an empty uuid is the case of the
     * third test.
     */
    private void connect(String uuid) {
        Intent intent = new Intent(user.app, RingSwReadyActivity.class).putExtra("uuid", uuid);
        ready = user.open(RingSwReadyActivity.class, intent);
        ready.findViewById(R.id.start_btn).performClick();
        showing("准备连接").findViewById(R.id.ok_sure).performClick();
        idle(3);
    }

    @Test
    public void trainingShowsAttentionAndPostsTheRingsFramesThenOpensTheReport() throws Exception {
        user.ring.power(64).wave(0, 66, 30, 100, 200, 300, 400, 500, 600, 700, 800);
        connect("A1B2C3D4E5");
        assertTrue(user.ring.connected());
        // The ring receives the uuid as bytes after 03 ff, so A1B2C3D4E5 shows in its hex as
        // 03ffa1b2c3d4e5.
        assertTrue("the toy's uuid reached the ring", HexUtil.formatHexString(user.ring.written()).contains("03ffa1b2c3d4e5"));
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        Intent train = shadowOf(ready).getNextStartedActivity();
        assertEquals(RingSwTrainActivity.class.getName(), train.getComponent().getClassName());

        RingSwTrainActivity activity = user.open(RingSwTrainActivity.class, train);
        // 59.5 s into the 180 s countdown, about 120 s remain, shown as 02:00.
        idle(59.5);
        assertEquals("02:00", ((TextView) activity.findViewById(R.id.current_time)).getText().toString());
        // The ring's attention value of 66 is shown as is, with the status label for that level.
        // The 45 in the last test gets a different label.
        assertEquals("66", ((TextView) activity.findViewById(R.id.att_text)).getText().toString());
        assertEquals("专注", ((TextView) activity.findViewById(R.id.att_status)).getText().toString());
        // The chart must hold at least 55 points after 59.5 s of frames.
        assertTrue(((LineChart) activity.findViewById(R.id.mxMedLineChart)).getData().getDataSetByIndex(0).getEntryCount() >= 55);
        // From here on the ring sends 0, so the posted line ends in 0 though it starts with 66.
        user.ring.wave(1, 0, 0, 100, 200, 300, 400, 500, 600, 700, 800);
        // 59.5 + 120 s runs past the 180 s end, so the session is posted and the completion dialog
        // is shown.
        idle(120);

        JsonObject session = user.postedTrain();
        String[] line = session.get("line").getAsString().split(",");
        assertTrue(line.length >= 175);
        assertEquals("66", line[0]);
        assertEquals("0", line[line.length - 1]);
        assertEquals("180", session.get("time").getAsString());
        assertEquals("1", session.get("device_id").getAsString());
        // delta_basic begins with 100, the fourth wave value.
        assertTrue(session.get("delta_basic").getAsString().startsWith("100,100,"));
        Trainee.shown("本次水舞训练已完成。").findViewById(R.id.ok_sure).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGameReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(session.get("id").getAsString(), report.getStringExtra("record_id"));
        assertEquals(1, report.getIntExtra("game_type", 0));
    }

    @Test
    public void aSecondSessionFromTheSameReadyScreenConnectsTheRingAgain() throws Exception {
        user.ring.wave(0, 45, 30);
        connect("A1B2C3D4E5");
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        user.open(RingSwTrainActivity.class, shadowOf(ready).getNextStartedActivity());
        // Leaving the training screen releases the ring within 3 s.
        user.back();
        idle(3);
        assertFalse(user.ring.connected());

        // The new value 77 tells the second session's frames apart from the first session's 45.
        user.ring.wave(0, 77, 30);
        ready.findViewById(R.id.start_btn).performClick();
        showing("准备连接").findViewById(R.id.ok_sure).performClick();
        idle(3);
        assertTrue(user.ring.connected());
        // The second session is ended early through over_btn. Its posted line starting 77,77 shows
        // that frames from the reconnected ring were recorded.
        RingSwTrainActivity again = user.open(RingSwTrainActivity.class, shadowOf(ready).getNextStartedActivity());
        idle(9.5);
        again.findViewById(R.id.over_btn).performClick();
        showing("确定要退出本次训练吗？").findViewById(R.id.ok_sure).performClick();
        assertTrue(user.postedTrain().get("line").getAsString().startsWith("77,77,"));
    }

    @Test
    public void withoutTheToysUuidNoStartCommandGoesOut() {
        // With an empty uuid the ring still connects, but the app shows a toast and command 0xff
        // is never written.
        connect("");
        assertTrue(user.ring.connected());
        assertEquals("uuid为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.ring.heard(0xff));
    }

    @Test
    public void exitPostsWhatWasRecordedAndRetriesAfterANetworkError() throws Exception {
        user.ring.wave(0, 45, 30);
        connect("A1B2C3D4E5");
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        RingSwTrainActivity activity = user.open(RingSwTrainActivity.class, shadowOf(ready).getNextStartedActivity());
        idle(9.5);
        assertEquals("一般", ((TextView) activity.findViewById(R.id.att_status)).getText().toString());
        // The server is stopped before the session ends, so the first post fails.
        user.server.stop();
        activity.findViewById(R.id.over_btn).performClick();
        showing("确定要退出本次训练吗？").findViewById(R.id.ok_sure).performClick();
        // Waits in real time, up to 100 rounds, for the network error dialog. Each round idles the
        // looper briefly so the failed post can be handled.
        for (int i = 0; i < 100 && showing("网络异常") == null; i++) {
            Thread.sleep(50);
            idle(0.01);
        }
        // 0x09 reaches the ring exactly once, even with the failed post in between.
        assertEquals(1, user.ring.heard(0x09));
        user.server.start();
        // With the server back, confirming the error dialog retries the post. The session still
        // has time 10 and the 45s recorded before the failure.
        showing("网络异常").findViewById(R.id.ok_sure).performClick();
        JsonObject session = user.postedTrain();
        assertEquals("10", session.get("time").getAsString());
        assertTrue(session.get("line").getAsString().startsWith("45,45,"));
        assertNotNull(Trainee.shown("本次水舞训练已完成。"));
    }
}
