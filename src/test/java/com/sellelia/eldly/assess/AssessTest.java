/*
 * Drives the assessment tab from end to end under Robolectric, against a local server that is
 * started, and signed into, before each test. A card opens an intro screen, its start button opens
 * the questionnaire, answers are clicked in, and submitting leads either to a completion dialog
 * and the report or to a toast. The server's stored record for the token is read back to check
 * what was posted. SCALES ties each card index to its title, the answers to give, and the expected
 * score and band. The history part reuses the rows posted earlier in the same test.
 */
package com.sellelia.eldly.assess;

import static com.sellelia.eldly.TestHost.await;
import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.RecordListActivity;
import com.sellelia.eldly.activity.ScReportActivity;
import com.sellelia.eldly.activity.ShuaiChaActivity;
import com.sellelia.eldly.activity.WenxianActivity;
import com.sellelia.eldly.fragment.HealthAssessFragment;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Assessment tab: the eight questionnaires to their reports, history, reference paper, mini program. */
@RunWith(RobolectricTestRunner.class)
public class AssessTest {

    private static final String PHONE = "13800000010";
    /**
     * Ordered by type 0..7, matching the rows of SCALES; the server stores each type as index + 1.
     */
    private static final int[] CARDS = {R.id.rzzasc_root, R.id.sjsrzp_root, R.id.yysc_root, R.id.lnyysc_root,
            R.id.jlzasc_root, R.id.lnjlsc_root, R.id.smzlpg_root, R.id.smpg_root};
    /**
     * Answer digit d clicks RADIOS[d], and the posted details record d + 1 for that question.
     */
    private static final int[] RADIOS = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5};
    /** Per type 0..7: card title, answers (option index per question, w = confirm the time wheel as preset), score, band. */
    private static final String[][] SCALES = {
            {"认知障碍筛查", "01201201", "3", "认知功能异常"},
            {"神经衰弱自评", "010212", "10", "可能存在神经衰弱"},
            {"抑郁筛查", "012301230", "12", "中度抑郁倾向"},
            {"老年抑郁筛查", "100100100100100", "11", "可能存在抑郁症状"},
            {"焦虑障碍筛查", "3210123", "12", "中度焦虑"},
            {"老年焦虑筛查", "1020102010", "7", "轻微焦虑"},
            {"睡眠质量评估", "w2ww11111111112012", "7", "睡眠质量还行"},
            {"失眠评估", "4321012", "13", "轻度失眠"}};

    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;
    private String token;
    private View tab;

    @Before
    public void logIn() throws Exception {
        // A fresh server for each test means each test starts with no posted records.
        server = new ServerStandIn().start();
        token = signIn(server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clicks the view and returns the activity the click started (null when none). */
    private Intent click(View view) {
        view.performClick();
        // Runs the work the click posted on the main looper before the started activity is read;
        // reading it removes it from the queue, so each intent is returned once.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen before building it through create,
        // start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private View assessTab() {
        // JUnit makes a new instance for each test, so the home screen is built at most once per
        // test.
        if (tab != null) return tab;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.hearthFragment);
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Finds the assessment fragment among those the manager holds once the tab switch has
            // run.
            if (f instanceof HealthAssessFragment) return tab = f.getView();
        }
        throw new AssertionError("no assessment tab");
    }

    /** Card of the type → ShuaiChaActivity → start: the questionnaire screen. */
    private Activity questionnaire(int type) {
        ShuaiChaActivity intro = start(ShuaiChaActivity.class, click(assessTab().findViewById(CARDS[type])));
        // The title check confirms the card leads to the expected scale.
        assertEquals(SCALES[type][0], text(intro, R.id.title));
        Intent next = click(intro.findViewById(R.id.start_pg));
        assertTrue(intro.isFinishing());
        // Built from whatever class the start intent names.
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers every question as listed; the last "next" submits. */
    private void answer(Activity q, String answers) {
        for (char c : answers.toCharArray()) {
            // A 'w' opens the time-wheel dialog and confirms it without changing the wheel.
            if (c == 'w') {
                // Moves Robolectric's clock on a second before the click.
                SystemClock.sleep(1000);
                q.findViewById(R.id.click_content).performClick();
                idle();
                shown(q, R.id.sure_text).findViewById(R.id.sure_text).performClick();
            } else {
                q.findViewById(RADIOS[c - '0']).performClick();
            }
            // Pressed after each answer; after the last answer, this press submits.
            q.findViewById(R.id.next_text).performClick();
        }
        idle();
    }

    /** A finger's tap, which a disabled view ignores. */
    private static void tap(View view) {
        // Dispatching real touch events goes through the view's enabled check, which performClick
        // skips; (1, 1) lies inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The owner's showing dialog holding the view (the home tab may show its update dialog meanwhile). */
    private static Dialog shown(Activity owner, int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != owner) c = ((ContextWrapper) c).getBaseContext();
            // Returns the first showing dialog that contains the view, and null if there is none.
            if (c == owner && d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** Waits for the over dialog and opens the report from it. */
    private ScReportActivity report(Activity q) throws InterruptedException {
        // Polls, because the reply to the submit arrives from the server's own thread.
        await(() -> shown(q, R.id.root) != null);
        // Confirming the dialog starts the report and closes the questionnaire.
        Intent intent = click(shown(q, R.id.root).findViewById(R.id.ok_sure));
        assertTrue(q.isFinishing());
        return start(ScReportActivity.class, intent);
    }

    private JsonArray posted() {
        JsonObject user = server.stored(token);
        // Reads the records the server stored under "cognitionAdd" for this user, or an empty
        // array before any exist.
        return user.has("cognitionAdd") ? user.getAsJsonArray("cognitionAdd") : new JsonArray();
    }

    @Test
    public void eachCardRunsItsQuestionnaireToItsReportAndHistoryListsIt() throws Exception {
        // Each pass must add exactly one record, because the record's index is taken to equal its
        // type.
        for (int type = 0; type < 8; type++) {
            String[] scale = SCALES[type];
            Activity q = questionnaire(type);
            answer(q, scale[1]);
            // A second tap on Submit while the answers are on their way sends nothing more.
            tap(q.findViewById(R.id.next_text));
            ScReportActivity report = report(q);
            JsonObject row = posted().get(type).getAsJsonObject();
            // The posted type is 1-based, while cards and SCALES are 0-based.
            assertEquals("" + (type + 1), row.get("type").getAsString());
            assertEquals(scale[2], row.get("score").getAsString());
            JsonObject details = JsonParser.parseString(row.get("details").getAsString()).getAsJsonObject();
            // Details hold one entry for each question, wheel answers included; only the radio
            // answers are checked by value.
            assertEquals(scale[1].length(), details.size());
            for (int i = 0; i < scale[1].length(); i++) {
                char c = scale[1].charAt(i);
                if (c != 'w') assertEquals(c - '0' + 1, details.get("Q" + (i + 1)).getAsInt());
            }
            assertEquals(scale[2], text(report, R.id.score_text));
            assertEquals(scale[3], text(report, R.id.score_content));
            // The report shows the creation time that the server stored.
            assertEquals(row.get("created_at").getAsString(), text(report, R.id.sc_time));
        }
        // Exactly 8, so the extra taps on Submit added no records.
        assertEquals(8, posted().size());

        RecordListActivity history = start(RecordListActivity.class, click(assessTab().findViewById(R.id.record_list)));
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // One tab for each questionnaire type.
        assertEquals(8, tabs.getTabCount());
        for (int type = 0; type < 8; type++) {
            tabs.getTabAt(type).select();
            String score = SCALES[type][2];
            String title = tabs.getTabAt(type).getCustomView().<TextView>findViewById(R.id.tab_text).getText() + "报告";
            // Waits until the selected tab's list holds one row titled with the tab text plus a
            // suffix and showing that type's score, because each tab's list loads from the server.
            await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                    && title.equals(rowText(list, R.id.title)) && score.equals(rowText(list, R.id.pinfen)));
            View row = list.getChildAt(0);
            Intent open = click(row.findViewById(R.id.item_bg));
            // The row's intent carries the 0-based type, unlike the posted record.
            assertEquals(type, open.getIntExtra("type", -1));
            ScReportActivity report = start(ScReportActivity.class, open);
            assertEquals(score, text(report, R.id.score_text));
            assertEquals(SCALES[type][3], text(report, R.id.score_content));
        }
    }

    private static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void leavingPartWayAsksFirstAndSendsNothing() throws Exception {
        Activity q = questionnaire(2);
        // Two answers leave the questionnaire on question 3.
        answer(q, "12");
        q.findViewById(R.id.back_root).performClick();
        Dialog exit = shown(q, R.id.no_sure);
        // Declining the exit dialog closes it and keeps both the screen and the progress.
        exit.findViewById(R.id.no_sure).performClick();
        assertFalse(exit.isShowing());
        assertFalse(q.isFinishing());
        assertEquals("3", text(q, R.id.current_index));

        SystemClock.sleep(1000);
        q.findViewById(R.id.back_root).performClick();
        assertTrue(exit.isShowing());
        // Confirming leaves without submitting, so the server holds nothing.
        exit.findViewById(R.id.ok_sure).performClick();
        assertTrue(q.isFinishing());
        assertEquals(0, posted().size());
    }

    @Test
    public void nextWaitsForAnAnswerAndAChangedEarlierAnswerIsWhatCounts() throws Exception {
        Activity q = questionnaire(1);
        // Next with no option chosen stays on question 1, where Previous is hidden.
        q.findViewById(R.id.next_text).performClick();
        assertEquals("1", text(q, R.id.current_index));
        assertEquals(View.GONE, q.findViewById(R.id.pre_text).getVisibility());
        // Four answers move it to question 5.
        answer(q, "0102");
        assertEquals("5", text(q, R.id.current_index));
        q.findViewById(R.id.pre_text).performClick();
        q.findViewById(R.id.pre_text).performClick();
        assertEquals("3", text(q, R.id.current_index));
        // Question 3 has no third option, and its earlier answer, option 1, is still checked.
        assertEquals(View.GONE, q.findViewById(R.id.radio3).getVisibility());
        assertTrue(((CompoundButton) q.findViewById(R.id.radio1)).isChecked());
        q.findViewById(R.id.radio2).performClick();
        q.findViewById(R.id.next_text).performClick();
        // Question 4 still shows its earlier third option after going back and forward.
        assertTrue(((CompoundButton) q.findViewById(R.id.radio3)).isChecked());
        q.findViewById(R.id.next_text).performClick();
        answer(q, "1");
        // The last question labels the button as submit.
        assertEquals("提交", text(q, R.id.next_text));
        answer(q, "1");
        // 1 + 1 + 1 (changed from 2) + 1 + 2 + 2
        assertEquals("8", text(report(q), R.id.score_text));
        assertEquals("8", posted().get(0).getAsJsonObject().get("score").getAsString());
    }

    @Test
    public void sleepQualityScoresShortSleepAndLowEfficiencyAsPoor() throws Exception {
        Activity q = questionnaire(6);
        // The first three answers are the preset wheel, option 1, then the preset wheel again;
        // question 4 is the hours wheel.
        answer(q, "w0w");
        // hours asleep: the wheel opens at 8; each tap on its top row moves it up two
        SystemClock.sleep(1000);
        q.findViewById(R.id.click_content).performClick();
        idle();
        Dialog wheel = shown(q, R.id.sure_text);
        View wheelView = wheel.findViewById(R.id.wheelview_time);
        // The wheel has been laid out, so its rows have height for the taps.
        assertTrue(wheelView.getHeight() > 0);
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            // A tenth of the height falls in the top row whenever there are at most ten rows. DOWN
            // and UP at the same point stay under the touch slop, so WheelView treats each pair as
            // a tap on that row.
            float top = wheelView.getHeight() / 10f;
            wheelView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, top, 0));
            wheelView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, top, 0));
        }
        wheel.findViewById(R.id.sure_text).performClick();
        // 8, moved up two twice, gives 4.
        assertEquals("4", text(q, R.id.text_content1));
        q.findViewById(R.id.next_text).performClick();
        // The remaining 14 questions all take option 1.
        answer(q, "00000000000000");
        // duration under 5 h scores 3; 4 h of 9 h in bed (22 to 7) is 44 % efficiency, 3 more
        ScReportActivity report = report(q);
        assertEquals("6", text(report, R.id.score_text));
        assertEquals("睡眠质量还行", text(report, R.id.score_content));
        JsonObject details = JsonParser.parseString(posted().get(0).getAsJsonObject().get("details").getAsString()).getAsJsonObject();
        // Q4 records the chosen 4 hours, and Q1 the preset bedtime.
        assertEquals(4, details.get("Q4").getAsInt());
        assertEquals(22, details.get("Q1").getAsInt());
    }

    @Test
    public void aRefusedSubmitShowsTheServerMessageAndStays() throws Exception {
        Activity q = questionnaire(0);
        // The token changes after the questionnaire is open, so the submit carries a token the
        // server does not know.
        SharedPreferencesUtil.saveLoginToken(app, "Bearer gone");
        answer(q, "00000000");
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // No completion dialog appears, and the screen stays on its last question.
        assertNull(shown(q, R.id.root));
        assertFalse(q.isFinishing());
        assertEquals("8", text(q, R.id.current_index));
    }

    @Test
    public void referenceImageOpensThePaper() {
        // Card index 4; the reference intent carries the same 0-based type.
        ShuaiChaActivity intro = start(ShuaiChaActivity.class, click(assessTab().findViewById(R.id.jlzasc_root)));
        assertEquals("焦虑障碍筛查", text(intro, R.id.title));
        Intent intent = click(intro.findViewById(R.id.wx_img));
        assertEquals(4, intent.getIntExtra("type", -1));
        WenxianActivity paper = start(WenxianActivity.class, intent);
        assertEquals("https://www.docin.com/p-1444724557.html",
                shadowOf((WebView) paper.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("焦虑障碍筛查参考文献", text(paper, R.id.titleTextView));
    }

    @Test
    public void miniProgramWithoutWeChatSaysToInstallIt() {
        // No activity starts, since nothing else is installed under Robolectric; only a toast
        // appears.
        assertNull(click(assessTab().findViewById(R.id.to_mini)));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
