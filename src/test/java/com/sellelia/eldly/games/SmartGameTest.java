/*
 * Robolectric tests that play each web game through SmartGameActivity and follow its result into
 * SmartGameReportActivity, against a ServerStandIn signed in during setUp. The test acts as the
 * game page by calling the WebView's "android" JavaScript interface through page(), and reads the
 * activity's replies from the last script it evaluated. Posted results are read back from the
 * server's stored record through games(), so the count given to report() is the running total for
 * the whole test. Every activity built by start() is kept for tearDown to destroy, and every
 * MediaPlayer created is kept in players, newest last.
 */
package com.sellelia.eldly.games;

import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.poll;
import static com.sellelia.eldly.TestHost.post;
import static com.sellelia.eldly.TestHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.SmartGameActivity;
import com.sellelia.eldly.activity.SmartGameReportActivity;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.listeners.ReportPageDataListener;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.view.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The six cognitive web games: ready page, rules, level, the page's messages, the posted result and the report. */
@RunWith(RobolectricTestRunner.class)
public class SmartGameTest {

    /**
     * The Robolectric application, used to build intents and to form the resource URIs registered
     * for the sounds.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity start() built, so tearDown can destroy those a test left
     * running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Filled by the create listener set in setUp; the last element is the player the most recent
     * action created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ServerStandIn server;
    /**
     * The value TestHost.signIn returned for the test phone; it selects the account in
     * server.stored and authorises post.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before sign-in, which asks it for a code.
        server = new ServerStandIn().start();
        token = signIn(server, "13800000008");
        // Each of the six instruction sounds is registered with ShadowMediaPlayer under its
        // android.resource URI, with a 3000 ms duration and no preparation delay, so a player
        // created for that raw resource can be prepared and played.
        for (int raw : new int[]{R.raw.fangge_sm, R.raw.kaipai_sm, R.raw.chlx_sm, R.raw.kpfl_sm, R.raw.szqc_sm, R.raw.xzmf_sm}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // Each new MediaPlayer is appended, which lets a test check the source and playing state
        // of the newest one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // Activities a test already destroyed are skipped so their lifecycle is not driven a
        // second time.
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is recorded
     * before returning so tearDown can reach it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private SmartGameActivity game(GameType type) {
        // The GameType's enum name travels as the "game_name" extra, which selects the game.
        SmartGameActivity game = start(SmartGameActivity.class,
                new Intent(app, SmartGameActivity.class).putExtra("game_name", type.name()));
        // The best score field holds only digits once the server's answer has been shown; empty or
        // non-numeric text keeps the loop waiting, so callers get a screen with its level and best
        // score filled in.
        waitFor(() -> text(game, R.id.best_score_text).matches("\\d+"));
        return game;
    }

    /** Lets the io threads answer and the main looper report (its clock 10 ms on each round, the first before looking), until the condition holds. */
    private static void waitFor(BooleanSupplier done) {
        idle(10);
        poll(done, 10);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        assertTrue(v.performClick());
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; the loop condition
     * also tests for ViewGroup, so a leaf view that does not match returns false without
     * iterating.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (has(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Acts as the page: window.android.android_message(json), as the WebView would call it. */
    private static void page(Activity a, int webview, String message) {
        // The shadow hands back the object the activity registered under the name "android"; its
        // class is not named here, so android_message is looked up by reflection.
        Object bridge = shadowOf((WebView) a.findViewById(webview)).getJavascriptInterface("android");
        try {
            bridge.getClass().getMethod("android_message", String.class).invoke(bridge, message);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String lastScript(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastEvaluatedJavascript();
    }

    private JsonArray games() {
        JsonObject stored = server.stored(token);
        // Before the first result is posted the stored record may lack addGame; an empty array
        // keeps the size() comparisons valid.
        return stored.has("addGame") ? stored.getAsJsonArray("addGame") : new JsonArray();
    }

    private static String result(int score, boolean timeout) {
        // A code 3 message carrying a finished round; only score and isTimeout vary, while
        // totalRound 5, completeRound 5 and accuracy 0.9 are what the posted count_round and
        // accuracy are checked against.
        return "{\"code\":3,\"data\":{\"dateTime\":\"2024-05-01 10:00\",\"difficulty\":\"1\",\"duration\":58,"
                + "\"totalRound\":5,\"score\":" + score + ",\"completeRound\":5,\"accuracy\":0.9,\"isTimeout\":" + timeout + "}}";
    }

    /** The page's result after the 2 s wait reaches addGame; returns the report the game opens. */
    private SmartGameReportActivity report(SmartGameActivity game, int posted) {
        // Moves the looper clock past the 2 s wait before the upload is made.
        idle(2000);
        // posted is the total stored during the test, not per game: the second result in a test
        // waits for size 2.
        waitFor(() -> games().size() == posted);
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertNotNull("report opened", intent);
        assertEquals(SmartGameReportActivity.class.getName(), intent.getComponent().getClassName());
        // The report is built from the game's own intent, so its extras, such as record_id and
        // isTimeout, are exactly those the game sent.
        return start(SmartGameReportActivity.class, intent);
    }

    private SmartGameReportActivity report(int level, boolean timeout) {
        // Builds a report with record id "1" and no game behind it, for checking the level and
        // timeout branches on their own.
        return start(SmartGameReportActivity.class, new Intent(app, SmartGameReportActivity.class)
                .putExtra("record_id", "1").putExtra("level", level).putExtra("isTimeout", timeout));
    }

    @Test
    public void playsAGameAndItsReportThenShowsTheNewBest() {
        SmartGameActivity game = game(GameType.Zhuyilixunlian);
        // With nothing posted yet the game starts at level 1 with a best of 0.
        assertEquals("1", text(game, R.id.level_text));
        assertEquals("0", text(game, R.id.best_score_text));
        assertEquals("入门", text(game, R.id.level_view));
        assertEquals("60秒内完成5个回合", text(game, R.id.level_content));

        click(game, R.id.shuoming_img);
        assertTrue(shown(game, R.id.shuoming_root));
        // The rules button created the newest player; it must be the fangge_sm sound and must stop
        // when the rules are dismissed.
        MediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.fangge_sm, shadowOf(sound).getSourceResId());
        assertTrue(sound.isPlaying());
        click(game, R.id.know_shuoming);
        assertFalse(sound.isPlaying());
        assertTrue(shown(game, R.id.ready_root));

        click(game, R.id.start_game);
        // start_game shows a loading dialog that stays up until the page reports code 0.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        page(game, R.id.webview, "{\"code\":0}");
        assertFalse(loading.isShowing());
        assertFalse(shown(game, R.id.ready_root));
        assertTrue(shown(game, R.id.main_root));
        // The activity answers the ready page with code 12 carrying the level, here 1; 200 ms
        // later it also sends a plain code 0.
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":1}"));
        idle(200);
        assertTrue(lastScript(game).contains("{\"code\":0}"));

        page(game, R.id.webview, result(80, false));
        // 1 is the first record of this test; its fields come from result(80, false) and the
        // game's type, 1 for this game.
        SmartGameReportActivity report = report(game, 1);
        JsonObject posted = games().get(0).getAsJsonObject();
        assertEquals("1", posted.get("type").getAsString());
        assertEquals("80", posted.get("score").getAsString());
        assertEquals("1", posted.get("level").getAsString());
        assertEquals("5", posted.get("count_round").getAsString());
        assertEquals("0.9", posted.get("accuracy").getAsString());
        // The id the server assigned is both the report's record_id extra and the id query of the
        // page the report loads.
        assertEquals(posted.get("id").getAsString(), report.getIntent().getStringExtra("record_id"));
        assertEquals("https://report.example/#/app/health/game?id=" + posted.get("id").getAsString(),
                shadowOf((WebView) report.findViewById(R.id.wv_doc)).getLastLoadedUrl());
        assertTrue(shown(report, R.id.load_view));
        // The report page's code 0 hides the loading view once the looper has moved 10 ms.
        page(report, R.id.wv_doc, "{\"code\":0}");
        idle(10);
        assertFalse(shown(report, R.id.load_view));
        assertEquals("下一关", text(report, R.id.next_level));

        // Choosing the next level finishes the report and sends the game code 12 with level 2, one
        // above the level played.
        click(report, R.id.next_level);
        assertTrue(report.isFinishing());
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":2}"));
        assertTrue(shown(game, R.id.main_root));

        // Code 1 takes the game back to its ready screen, which reloads the best score; waiting
        // until it reads 80 shows the posted score became the new best.
        page(game, R.id.webview, "{\"code\":1}");
        waitFor(() -> text(game, R.id.best_score_text).equals("80"));
        assertTrue(shown(game, R.id.ready_root));
        assertEquals("80", text(game, R.id.best_score_text));
    }

    @Test
    public void eachGameLoadsItsPageAndPostsItsType() {
        // The five arrays run in parallel: game i has title, page path and sound i, and posts type
        // and game_type i + 1.
        GameType[] types = {GameType.Zhuyilixunlian, GameType.JiYilixunlian, GameType.Yuyannenglixunlian,
                GameType.Linghuoxingxunlian, GameType.Jisuannenglixunlian, GameType.Kongjianganxunlian};
        String[] titles = {"数字方格", "记忆卡牌", "词汇联想", "卡片分类", "数智趣闯", "寻找魔方"};
        String[] pages = {"numSquare", "memoryCard", "vocabulary", "classifyCard", "calculation", "findCube"};
        int[] sounds = {R.raw.fangge_sm, R.raw.kaipai_sm, R.raw.chlx_sm, R.raw.kpfl_sm, R.raw.szqc_sm, R.raw.xzmf_sm};
        for (int i = 0; i < types.length; i++) {
            SmartGameActivity game = game(types[i]);
            assertEquals(titles[i], text(game, R.id.title));
            assertEquals("https://games.example/app_games/" + pages[i] + "/",
                    shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl());
            // Code 13 from the page opens the rules and plays that game's sound.
            page(game, R.id.webview, "{\"code\":13}");
            assertTrue(shown(game, R.id.shuoming_root));
            assertEquals(sounds[i], shadowOf(players.get(players.size() - 1)).getSourceResId());
            click(game, R.id.know_shuoming);
            page(game, R.id.webview, "{\"code\":0}");
            click(game, R.id.start_game);
            page(game, R.id.webview, result(10 * i, false));
            // Each round adds one record, so after game i the total is i + 1.
            report(game, i + 1);
            JsonObject posted = games().get(i).getAsJsonObject();
            assertEquals("" + (i + 1), posted.get("type").getAsString());
            assertEquals("" + (i + 1), posted.get("game_type").getAsString());
        }
    }

    @Test
    public void levelPickerOffersLevelsUpToTheBestAndStartsThere() throws Exception {
        // A stored level 3 result with score 50 for game type 5, the calculation game, gives it a
        // best level of 3 before the screen opens.
        post(server, "api/v1/addGame", "game_type=5&type=5&level=3&score=50", token);
        SmartGameActivity game = game(GameType.Jisuannenglixunlian);
        assertEquals("3", text(game, R.id.level_text));
        assertEquals("50", text(game, R.id.best_score_text));
        assertEquals("中阶", text(game, R.id.level_view));

        click(game, R.id.level_select);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without moving the wheel keeps level 1; the game stays on its ready screen
        // with a dialog showing until the page reports code 0, and only then sends level 1.
        click(picker.findViewById(R.id.ok_sure));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(game, R.id.ready_root));
        page(game, R.id.webview, "{\"code\":0}");
        assertFalse(shown(game, R.id.ready_root));
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":1}"));

        // A second screen whose page is already ready, so confirming the picker starts the level
        // at once.
        game = game(GameType.Jisuannenglixunlian);
        page(game, R.id.webview, "{\"code\":0}");
        click(game, R.id.level_select);
        picker = ShadowDialog.getLatestDialog();
        // Lets the picker's wheel lay out so its height is known.
        idle(100);
        View wheel = picker.findViewById(R.id.wheelview_level);
        // The wheel is taken as five rows high; a down and up at 3.5 rows, the middle of the
        // fourth row, moves the pick one step from level 1 to level 2, as the script check below
        // confirms.
        float row = wheel.getHeight() / 5f;
        assertTrue(row > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, row * 3.5f, 0));
        }
        click(picker.findViewById(R.id.ok_sure));
        assertFalse(picker.isShowing());
        assertFalse(shown(game, R.id.ready_root));
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":2}"));
        page(game, R.id.webview, result(60, false));
        // The earlier direct post counts as the first record, so this result is the second.
        report(game, 2);
        assertEquals("2", games().get(1).getAsJsonObject().get("level").getAsString());
    }

    @Test
    public void levelPickerWithTheBestScoreRefusedStartsTheFirstLevel() {
        // A token the server does not accept makes the best-score request fail; the screen is
        // started directly because game() would wait for a best score that never arrives, and the
        // picker then still starts level 1.
        SharedPreferencesUtil.saveLoginToken(app, "Bearer gone");
        SmartGameActivity game = start(SmartGameActivity.class,
                new Intent(app, SmartGameActivity.class).putExtra("game_name", GameType.Jisuannenglixunlian.name()));
        page(game, R.id.webview, "{\"code\":0}");
        click(game, R.id.level_select);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure));
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":1}"));
    }

    @Test
    public void retryReplaysTheLevelAndHomeClosesTheGame() {
        SmartGameActivity game = game(GameType.JiYilixunlian);
        page(game, R.id.webview, "{\"code\":0}");
        click(game, R.id.start_game);
        page(game, R.id.webview, result(20, true));
        SmartGameReportActivity report = report(game, 1);
        assertTrue(report.getIntent().getBooleanExtra("isTimeout", false));
        // After a timed-out result the report offers to restart (重新开始) instead of the next level,
        // and clicking it sends the same level 1 again.
        assertEquals("重新开始", text(report, R.id.next_level));
        click(report, R.id.next_level);
        assertTrue(report.isFinishing());
        assertTrue(lastScript(game).contains("{\"code\":12,\"data\":1}"));

        page(game, R.id.webview, result(70, false));
        report = report(game, 2);
        // After a second record, back_home finishes both the report and the game behind it.
        click(report, R.id.back_home);
        assertTrue(report.isFinishing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void reportOffersNextOnlyBelowLevelTenAndBlocksBack() {
        // Collects each level the report sends through the listener; back() is ignored.
        List<Integer> levels = new ArrayList<>();
        ReportPageDataListener.DataListener listener = new ReportPageDataListener.DataListener() {
            @Override
            public void back(boolean bm) {
            }

            @Override
            public void sendLevel(int level) {
                levels.add(level);
            }
        };
        // The listener is registered statically, so the finally block removes it to keep it from
        // reaching later tests.
        ReportPageDataListener.addOnDataListener(listener);
        try {
            SmartGameReportActivity done = report(10, false);
            // At level 10 without timeout there is no next level, and the back key is consumed
            // without finishing the report.
            assertFalse(shown(done, R.id.next_level));
            assertTrue(done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(done.isFinishing());
            // Level 10 timed out sends 10 again; level 3 passed sends 4, giving the list [10, 4].
            click(report(10, true), R.id.next_level);
            click(report(3, false), R.id.next_level);
            assertEquals(List.of(10, 4), levels);
        } finally {
            ReportPageDataListener.removeOnDataListener(listener);
        }
    }

    /** The no-network dialog when it shows. */
    private static Dialog offline() {
        // Only the newest dialog is checked, and it counts only while showing and holding a text
        // view that reads 网络异常.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && has(d.getWindow().getDecorView(), "网络异常") ? d : null;
    }

    @Test
    public void noNetworkShowsItsDialogAndRetriesTheUpload() throws Exception {
        SmartGameActivity game = game(GameType.Kongjianganxunlian);
        page(game, R.id.webview, "{\"code\":0}");
        click(game, R.id.start_game);
        // With the server down, the upload after the 2 s wait fails and the dialog appears.
        server.stop();
        page(game, R.id.webview, result(90, false));
        idle(2000);
        waitFor(() -> offline() != null);
        Dialog offline = offline();
        assertNotNull(offline);
        // Restarted before ok_sure, so the retried upload is stored as the first record and the
        // report gets its id.
        server.start();
        click(offline.findViewById(R.id.ok_sure));
        SmartGameReportActivity report = report(game, 1);
        assertEquals(games().get(0).getAsJsonObject().get("id").getAsString(), report.getIntent().getStringExtra("record_id"));

        server.stop();
        page(game, R.id.webview, result(95, false));
        idle(2000);
        waitFor(() -> offline() != null);
        // The first dialog stays dismissed; the second failure shows a new dialog instance.
        assertFalse(offline.isShowing());
        // no_sure gives up: the game finishes and the 95 result is never stored, leaving one
        // record.
        click(offline().findViewById(R.id.no_sure));
        assertTrue(game.isFinishing());
        server.start();
        assertEquals(1, games().size());
    }
}
