/*
 * Plays the brain-controlled bike game end to end in NewGameQiXingActivity. A Trainee supplies the
 * app, the ring and the server, and the test clicks the activity's buttons. It speaks for the web
 * page by calling the activity's android_message through the WebView's "android" JavaScript
 * interface, and reads the activity's replies as the last evaluated script. One test rides and
 * checks the posted session and the report it opens. One leaves the ring silent until the fail
 * dialog, and one covers the network check, the wear check and Bluetooth turning off mid-game.
 */
package com.sellelia.eldly.training;

import static com.sellelia.eldly.training.Trainee.RING;
import static com.sellelia.eldly.training.Trainee.idle;
import static com.sellelia.eldly.training.Trainee.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.TestHost;
import com.sellelia.eldly.activity.NewGameQiXingActivity;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.view.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The brain-controlled bike game on the ring stand-in, the page acted through its bridge. */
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

    /**
     * The activity registers itself under the name "android", so the cast returns the activity
     * itself, and calls on it act as messages from the page.
     */
    private NewGameQiXingActivity page() {
        return (NewGameQiXingActivity) shadowOf(web).getJavascriptInterface("android");
    }

    /**
     * The game_name extra picks the game by its GameType name. The WebView is looked up only after
     * open, so it belongs to the created activity.
     */
    private void open() {
        activity = user.open(NewGameQiXingActivity.class,
                new Intent(user.app, NewGameQiXingActivity.class).putExtra("game_name", GameType.ZhiNaoQiXing.name()));
        web = activity.findViewById(R.id.webview);
    }

    /**
     * Only the last evaluated script is kept, so each check must come right after the action that
     * caused it, before anything else is sent to the page.
     */
    private String toPage() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void rideSendsTheRingsFramesToThePageAndPostsThemAsTheSession() throws Exception {
        // Power and frame values are set before opening, so the first connection already carries
        // them. The 72, 35 and 70000 given here reappear as the first values of line, relax_line
        // and middle_gamma_basic.
        user.ring.power(64).wave(0, 72, 35, 1000, 2000, 3000, 4000, 5000, 6000, 7000, 70000);
        open();
        assertEquals("https://games.example/app_games/bike/", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.start_game).performClick();
        idle(3);
        assertTrue(user.ring.connected());
        assertNotNull(showing("游戏加载中…"));
        // {"code":0} is the page reporting it has loaded. The activity answers with a script call
        // carrying the same object, which is checked just below.
        page().android_message("{\"code\":0}");
        idle(0.1);
        assertTrue(toPage().contains("({\"code\":0})"));
        // The ring's power of 64 is shown as a percentage.
        assertEquals("64%", ((TextView) activity.findViewById(R.id.power_text)).getText().toString());

        // A second at a time, with a moment of real time after each, so the ring's own thread
        // ends the 3 s start delay before the later frames arrive.
        for (int second = 0; second < 8; second++) {
            idle(1);
            Thread.sleep(20);
        }
        assertTrue(toPage().contains("{\"code\":1,\"data\":72}"));
        assertEquals("acknowledged commands are not resent", 1, user.ring.heard(0x0a));
        // Rows are inserted on the activity's own thread: wait until their count settles.
        int[] last = {-1};
        // Polls until at least 4 rows exist and two successive polls see the same count. The
        // one-element array carries the previous count between lambda calls, since a lambda can
        // only capture effectively final locals.
        TestHost.poll(() -> {
            int n = MyApplication.getInstance().getDB().dbDataDao().getBasicData(RING).size();
            boolean settled = n >= 4 && n == last[0];
            last[0] = n;
            return settled;
        });
        int rows = last[0];
        // Eight seconds of frames, less the 3 s start delay, give about 5 rows; the range 4 to 6
        // allows one frame either side.
        assertTrue("frames stored after the 3 s start delay: " + rows, rows >= 4 && rows <= 6);

        // code 3 ends the ride, and its duration of 8 is what the session posts as time.
        page().android_message("{\"code\":3,\"data\":{\"duration\":8}}");
        JsonObject session = user.postedTrain();
        assertEquals(RING, session.get("sn").getAsString());
        assertEquals("8", session.get("time").getAsString());
        assertEquals("5", session.get("game_type").getAsString());
        String[] line = session.get("line").getAsString().split(",");
        // The posted line has one value per stored row, which is why the settled count was kept
        // from the poll.
        assertEquals(rows, line.length);
        assertEquals("72", line[0]);
        assertTrue(session.get("relax_line").getAsString().startsWith("35,"));
        assertTrue(session.get("middle_gamma_basic").getAsString().startsWith("70000,"));

        // Confirming the end dialog opens the report for the id the server gave the posted
        // session. The report extra has game_type 1, while the post said 5.
        Trainee.shown("骑行结束").findViewById(R.id.ok_sure).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewGameReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(session.get("id").getAsString(), report.getStringExtra("record_id"));
        assertEquals(1, report.getIntExtra("game_type", 0));
    }

    @Test
    public void ringThatNeverAnswersShowsTheFailDialogAndIsLetGo() {
        // The ring never answers, so the connect command goes out repeatedly: 7 sends in all. The
        // fail dialog appears between 10 and 12 s after the click.
        user.ring.silent();
        open();
        page().android_message("{\"code\":0}");
        activity.findViewById(R.id.start_game).performClick();
        idle(10);
        assertNull(showing("连接失败"));
        idle(2);
        assertNotNull(showing("连接失败"));
        assertEquals(7, user.ring.heard(0x0a));
        // A second after the dialog, the ring has been let go.
        idle(1);
        assertFalse(user.ring.connected());
    }

    @Test
    public void rideStartsOnlyOnlineAndWornAndStopsWhenBluetoothGoesOff() {
        // The active network info is kept so it can be restored after the offline attempt; setting
        // it to null leaves the app with no active network.
        ConnectivityManager network = user.app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // With 1 as the first wave value, the wear check keeps failing and the dialog returns
        // after OK. Only after wave(0, 60, 40) does OK start the game.
        user.ring.wave(1, 0, 0);
        open();
        page().android_message("{\"code\":0}");
        activity.findViewById(R.id.start_game).performClick();
        idle(3);
        assertEquals("当前网络异常，请检查网络后再进行操作", ShadowToast.getTextOfLatestToast());
        assertFalse(user.ring.connected());

        shadowOf(network).setActiveNetworkInfo(online);
        activity.findViewById(R.id.start_game).performClick();
        idle(3);
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        idle(0.5);
        assertNotNull("still not worn", showing("设备未戴好"));
        user.ring.wave(0, 60, 40);
        idle(1);
        showing("设备未戴好").findViewById(R.id.okButton).performClick();
        idle(0.5);
        // Once the ring is worn, the start button is hidden and the page receives the start
        // message.
        assertEquals(View.GONE, activity.findViewById(R.id.start_game).getVisibility());
        assertTrue(toPage().contains("({\"code\":0})"));

        // Both the adapter state and a STATE_TURNING_OFF broadcast are set. The app then shows its
        // Bluetooth dialog and sends the page code 10 with data 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        user.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        idle(0.1);
        assertNotNull(showing("蓝牙已关闭"));
        assertTrue(toPage().contains("{\"code\":10,\"data\":0}"));
    }
}
