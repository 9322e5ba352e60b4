/*
 * Runs a relaxation course from its section list to the played session and its report. The list
 * loads its sections from the server. Clicking a section connects the ring and starts
 * MedTrainActivity with that section's music, and the finished countdown posts a session and opens
 * a report. The second test covers Bluetooth being off, and a failed connection with ring code
 * AI00B9 saved. setUp grants the Bluetooth permissions, enables the GPS provider and initializes
 * BleConnectTools before any activity is opened.
 */
package com.sellelia.eldly.training;

import static com.sellelia.eldly.training.Trainee.idle;
import static com.sellelia.eldly.training.Trainee.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.MedTrainActivity;
import com.sellelia.eldly.activity.MedTrainListActivity;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** A relaxation course's sections from the server, a section with the ring, the music session and its report. */
@RunWith(RobolectricTestRunner.class)
public class MedCourseTest {
    private Trainee user;
    private MedTrainListActivity list;
    private RecyclerView sections;

    @Before
    public void setUp() throws Exception {
        user = new Trainee();
        shadowOf(user.app).grantPermissions(ToolUtil.BLE_PERMISSIONS);
        shadowOf((LocationManager) user.app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleConnectTools.getInstance(user.app).initBle(user.app, 1);
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /**
     * The list fills only after real time passes. This waits up to 100 rounds of 50 ms, idling the
     * main looper each round until the list has children. It returns even if none appear, which
     * leaves the following asserts to fail.
     */
    private void openCourse(int courseId) throws InterruptedException {
        Intent intent = new Intent(user.app, MedTrainListActivity.class).putExtra("course_id", courseId);
        list = user.open(MedTrainListActivity.class, intent);
        sections = list.findViewById(R.id.med_recyclerview);
        for (int i = 0; i < 100 && sections.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Parses the mm:ss text into seconds; for example, "03:20" gives 3 * 60 + 20 = 200.
     */
    private int secondsLeft(MedTrainActivity activity) {
        String[] mmss = text(activity.getWindow().getDecorView(), R.id.current_time).getText().toString().split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    @Test
    public void sectionPlaysItsMusicCountsDownAndPostsTheRingsMeditation() throws Exception {
        // The 81 and 200 given here reappear as the first values of relax_line and
        // middle_gamma_basic in the posted session.
        user.ring.power(80).wave(0, 50, 81, 900, 800, 700, 600, 500, 400, 300, 200);
        openCourse(1);
        assertEquals("呼吸放松", text(list.getWindow().getDecorView(), R.id.name).getText().toString());
        assertEquals(2, sections.getChildCount());
        assertEquals("数息练习", text(sections.getChildAt(1), R.id.title_text).getText().toString());
        // Each row shows its section's title and its length as mm:ss.
        assertEquals("08:00", text(sections.getChildAt(1), R.id.time_text).getText().toString());

        // Clicking the first section connects the ring. The wear dialog must still be confirmed
        // before the training screen starts.
        sections.getChildAt(0).findViewById(R.id.item_root).performClick();
        idle(3);
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        Intent train = shadowOf(list).getNextStartedActivity();
        assertEquals(MedTrainActivity.class.getName(), train.getComponent().getClassName());
        assertEquals(user.server.baseUrl() + "files/breath-1.mp3", train.getStringExtra("music_url"));
        assertEquals(300, train.getIntExtra("music_time", 0));
        // The music url points at the test server, which must serve the file with status 200 as
        // audio/mpeg.
        HttpURLConnection music = (HttpURLConnection) new URL(train.getStringExtra("music_url")).openConnection();
        assertEquals(200, music.getResponseCode());
        assertEquals("audio/mpeg", music.getContentType());

        MedTrainActivity activity = user.open(MedTrainActivity.class, train);
        // After 100 s of a 300 s section, 200 s remain, so the clock reads 03:2x, for example
        // 03:20.
        idle(100);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.current_time).getText().toString().startsWith("03:2"));
        // Back, then staying within the second: one countdown goes on, a second a second.
        int left = secondsLeft(activity);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        showing("确定要退出本次训练吗？").findViewById(R.id.no_sure).performClick();
        idle(10);
        int spent = left - secondsLeft(activity);
        // Ten seconds of idle count 10 s, or 11 when a tick falls on the edge. Two running
        // countdowns would count about 20.
        assertTrue("counted " + spent, spent >= 10 && spent <= 11);
        // 100 + 10 + 205 = 315 s passes the 300 s end, so the session is posted.
        idle(205);

        JsonObject session = user.postedTrain();
        String[] relax = session.get("relax_line").getAsString().split(",");
        // A 300 s section must yield at least 290 relaxation values.
        assertTrue(relax.length >= 290);
        assertEquals("81", relax[0]);
        // The post carries type 2 and section id 11, and the report is then opened with game_type
        // 2.
        assertEquals("2", session.get("type").getAsString());
        assertEquals("11", session.get("section_id").getAsString());
        assertEquals("300", session.get("time").getAsString());
        assertTrue(session.get("middle_gamma_basic").getAsString().startsWith("200,200,"));
        Trainee.shown("本次训练已完成。").findViewById(R.id.ok_sure).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGameReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(session.get("id").getAsString(), report.getStringExtra("record_id"));
        assertEquals(2, report.getIntExtra("game_type", 0));
    }

    @Test
    public void sectionNeedsBluetoothOnAndTheBoundRingInRange() throws Exception {
        // The course is opened while Bluetooth is still on; the adapter is turned off before the
        // click.
        openCourse(2);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        sections.getChildAt(0).findViewById(R.id.item_root).performClick();
        assertNotNull(showing("手机蓝牙未开启，是否去开启？"));
        // While only the dialog is showing, no training screen is started.
        assertNull(shadowOf(list).getNextStartedActivity());

        shadowOf(adapter).setEnabled(true);
        // The course is reopened after saving ring code AI00B9. The connection then fails: the
        // fail dialog appears between 9 and 11 s after the click.
        SharedPreferencesUtil.saveRingCode(user.app, "AI00B9");
        openCourse(2);
        sections.getChildAt(0).findViewById(R.id.item_root).performClick();
        idle(9);
        assertNull(showing("连接失败"));
        idle(2);
        assertNotNull(showing("连接失败"));
        assertFalse(user.ring.connected());
    }
}
