/*
 * Robolectric tests for the sleep scales, the sleep diary and the chapter picture book, each run
 * against its own local server with a signed-in token. The forms are web pages: page delivers a
 * JSON message through the web view's "android" JavaScript interface, where code 9 opens a native
 * picker and code 3 submits the answers. A picker's confirmed choice goes back to the page as
 * evaluated JavaScript, and pickNextAndConfirm moves a wheel one step before confirming. Started
 * activities are read from the application shadow with started and built with start. Submissions
 * are checked against what the server stored under the token.
 */
package com.sellelia.eldly.sleep;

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
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.EditSleepCalendarActivity;
import com.sellelia.eldly.activity.PgDetailActivity;
import com.sellelia.eldly.activity.PgMainActivity;
import com.sellelia.eldly.activity.PgmMainReadyActivity;
import com.sellelia.eldly.activity.ScoreDetailActivity;
import com.sellelia.eldly.activity.SmbkActivity;
import com.sellelia.eldly.activity.SmbkImageActivity;
import com.sellelia.eldly.activity.SmpgListActivity;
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

/** The sleep scales with their history, a sleep diary day and the chapter picture book. */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {

    private static final String PHONE = "13800000030";

    /**
     * Started activities are read from this application's shadow, so starts from any of the test's
     * activities are found.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;
    private String token;

    @Before
    public void logIn() throws Exception {
        server = new ServerStandIn().start();
        // Every row the server stores under this token is what the assertions read back.
        token = signIn(server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits for the next activity the app starts, past the click throttle window. */
    private Intent started() throws InterruptedException {
        // Peeking waits for a start without consuming it, and the intent is only taken after the
        // idle.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        idle(1000);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected screen before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Tapping the row's own view, as the adapters listen on it. */
    private static void tapRow(RecyclerView list, int position, int rowId) {
        list.measure(0, 0);
        // Layout creates the view holders, without which findViewHolderForAdapterPosition returns
        // null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(rowId).performClick();
    }

    /** The page's message through the "android" interface. */
    private static void page(WebView web, String message) throws Exception {
        // The shadow returns the object registered under "android"; its class is not referenced
        // here, so the method is called by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("android_message", String.class).invoke(bridge, message);
        // Idling runs whatever the message posts, such as showing a picker or starting an
        // activity.
        idle();
    }

    /** Taps the wheel one row below its middle (the next item), then confirms the picker. */
    private static void pickNextAndConfirm(int wheelId) {
        // Assumes the newest dialog is the picker opened by the preceding page message.
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(wheelId);
        // An exact 500 by 500 size puts the middle at y = 250, so a tap at y = 350 lands one row
        // below it.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 500, 500);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point make a tap rather than a drag; for example, the
        // hour wheel moves from 22:30 to 23:30, and the number wheel from 30 to 35.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 350, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 350, 0));
        picker.findViewById(R.id.sure_text).performClick();
        assertFalse(picker.isShowing());
    }

    @Test
    public void anAssessmentSubmittedComesBackInItsHistoryAndReport() throws Exception {
        SmpgListActivity menu = Robolectric.buildActivity(SmpgListActivity.class).setup().get();
        RecyclerView scales = menu.findViewById(R.id.recyclerview);
        // With no result on record yet, the first scale opens PgmMainReadyActivity.
        tapRow(scales, 0, R.id.root);
        PgmMainReadyActivity ready = start(PgmMainReadyActivity.class, started());
        ready.findViewById(R.id.to_pg).performClick();
        PgMainActivity form = start(PgMainActivity.class, started());
        assertEquals("睡眠质量评估", text(form, R.id.title));

        WebView web = form.findViewById(R.id.webview);
        page(web, "{\"code\":9,\"data\":{\"type\":1,\"key\":\"Q1\",\"value\":\"22:30\"}}");
        pickNextAndConfirm(R.id.wheel_view_hour);
        // The full script is passed as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(), shadowOf(web).getLastEvaluatedJavascript()
                .contains("window.listenFromNative(JSON.stringify({\"code\":9,\"data\":{\"type\":1,\"key\":\"Q1\",\"value\":\"23:30\"}}))"));
        page(web, "{\"code\":9,\"data\":{\"type\":2,\"key\":\"Q2\",\"value\":\"30\"}}");
        pickNextAndConfirm(R.id.wheelview_age);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"type\":2,\"key\":\"Q2\",\"value\":\"35\"}"));
        // Code 3 submits the answers, including the score of 8 that the report shows.
        page(web, "{\"code\":3,\"data\":{\"Q1\":\"23:30\",\"Q2\":35,\"Q3\":\"07:00\",\"Q4\":7,\"Q5a\":1,\"Q6\":1,\"score\":8}}");

        // The submission keeps the scale's type although the pickers were of other kinds.
        Intent reportIntent = started();
        JsonObject row = server.stored(token).getAsJsonArray("addAssess").get(0).getAsJsonObject();
        assertEquals("1", row.get("type").getAsString());
        assertEquals("23:30", row.getAsJsonObject("details").get("Q1").getAsString());
        // The form finishes once it has submitted.
        assertTrue(form.isFinishing());
        ScoreDetailActivity report = start(ScoreDetailActivity.class, reportIntent);
        assertEquals("睡眠质量评估报告", text(report, R.id.titleTextView));
        assertEquals("8", text(report, R.id.score));
        assertEquals("睡眠质量一般", text(report, R.id.assess_content));
        assertEquals("声明:\n作息规律，睡前少看屏幕。", text(report, R.id.statement));
        // The report's time is the created_at that the server stored.
        assertEquals(row.get("created_at").getAsString(), text(report, R.id.time));

        // Back from a fresh report goes to the history, once the list has come.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // await repeats onKeyDown until it returns true, which only happens once the history list
        // has arrived.
        await(() -> report.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        PgDetailActivity history = start(PgDetailActivity.class, started());
        // Reaching the history also finishes the ready screen.
        assertTrue(ready.isFinishing());
        assertEquals("睡眠质量评估记录", text(history, R.id.titleTextView));
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        // Adapter position 1 holds the submitted result, as its score of 8 shows.
        tapRow(rows, 1, R.id.fra_root);
        View item = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("8", ((TextView) item.findViewById(R.id.score)).getText().toString());
        Intent again = started();
        // The extra defaults to true here, so it must be present and false.
        assertFalse(again.getBooleanExtra("need_request", true));
        ScoreDetailActivity past = start(ScoreDetailActivity.class, again);
        assertEquals("睡眠质量一般", text(past, R.id.assess_content));
        past.findViewById(R.id.back_btn).performClick();
        assertTrue(past.isFinishing());

        // With a result on record the scale opens its history.
        tapRow(scales, 0, R.id.root);
        Intent withHistory = started();
        assertEquals(PgDetailActivity.class.getName(), withHistory.getComponent().getClassName());
        assertEquals(1, withHistory.getIntExtra("type", 0));
    }

    @Test
    public void aDiaryDayReachesTheServerWithItsDate() throws Exception {
        // The date string is shown as it is given and sent to the server in another form.
        Intent intent = new Intent(app, EditSleepCalendarActivity.class).putExtra("select_date", "2024年3月5日");
        EditSleepCalendarActivity diary = Robolectric.buildActivity(EditSleepCalendarActivity.class, intent).setup().get();
        assertEquals("2024年3月5日", text(diary, R.id.time));
        WebView web = diary.findViewById(R.id.webview);
        // "22:5" is confirmed without moving the wheel and comes back zero-padded as "22:05".
        page(web, "{\"code\":9,\"data\":{\"type\":1,\"key\":\"Q1\",\"value\":\"22:5\"}}");
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.sure_text).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"type\":1,\"key\":\"Q1\",\"value\":\"22:05\"}"));
        page(web, "{\"code\":9,\"data\":{\"type\":2,\"key\":\"Q5b\",\"value\":\"30\"}}");
        pickNextAndConfirm(R.id.wheelview_age);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"type\":2,\"key\":\"Q5b\",\"value\":\"35\"}"));
        // A field not filled yet comes with an empty value: each picker starts at its first entry.
        page(web, "{\"code\":9,\"data\":{\"type\":1,\"key\":\"Q3\",\"value\":\"\"}}");
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"type\":1,\"key\":\"Q3\",\"value\":\"00:00\"}"));
        page(web, "{\"code\":9,\"data\":{\"type\":2,\"key\":\"Q6b\",\"value\":\"\"}}");
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_text).performClick();
        // The empty time field starts at "00:00", and the empty number field at "5".
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("{\"type\":2,\"key\":\"Q6b\",\"value\":\"5\"}"));

        page(web, "{\"code\":3,\"data\":{\"Q1\":\"22:05\",\"Q2\":\"22:40\",\"Q3\":\"06:10\",\"Q4\":\"06:30\","
                + "\"Q5a\":1,\"Q5b\":\"35\",\"Q6a\":0,\"Q6b\":\"0\",\"Q7\":2}}");
        // Saving is asynchronous, so the test waits for the diary row.
        await(() -> server.stored(token).has("addDiary"));
        JsonObject day = server.stored(token).getAsJsonArray("addDiary").get(0).getAsJsonObject();
        // The stored date has no zero padding: 2024年3月5日 becomes "2024-3-5".
        assertEquals("2024-3-5", day.get("created_at").getAsString());
        // Q1 to Q4 map to bed, asleep, wake and up times; Q5a and Q5b map to is_noon and
        // noon_time, Q6a to is_night and Q7 to status.
        assertEquals("22:05", day.get("bed_time").getAsString());
        assertEquals("22:40", day.get("asleep_time").getAsString());
        assertEquals("06:10", day.get("wake_time").getAsString());
        assertEquals("06:30", day.get("up_time").getAsString());
        assertEquals("1", day.get("is_noon").getAsString());
        assertEquals("35", day.get("noon_time").getAsString());
        assertEquals("0", day.get("is_night").getAsString());
        assertEquals("2", day.get("status").getAsString());
        // The diary closes itself once the server has accepted the day.
        await(diary::isFinishing);
    }

    @Test
    public void aChapterListsItsPagesAndOpensOne() throws Exception {
        Intent intent = new Intent(app, SmbkActivity.class).putExtra("title", "睡前绘本").putExtra("id", 1);
        SmbkActivity book = Robolectric.buildActivity(SmbkActivity.class, intent).setup().get();
        assertEquals("睡前绘本", text(book, R.id.titleTextView));
        RecyclerView pages = book.findViewById(R.id.recyclerview);
        // Chapter 1 holds two pages on the server, and the loading cover is gone once they have
        // arrived.
        await(() -> pages.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, book.findViewById(R.id.load_view).getVisibility());
        tapRow(pages, 1, R.id.root);
        TextView name = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
        assertEquals("第二页", name.getText().toString());

        SmbkImageActivity image = start(SmbkImageActivity.class, started());
        assertEquals("第二页", text(image, R.id.titleTextView));
        // The picture page loads the file path relative to the server's base URL.
        assertEquals(server.baseUrl() + "files/cover.png", shadowOf((WebView) image.findViewById(R.id.wv_doc)).getLastLoadedUrl());
    }

    @Test
    public void refusalsAndLeavingKeepTheUserWhereTheyAre() throws Exception {
        // A chapter the server does not know: the loading cover goes, no pages.
        SmbkActivity book = Robolectric.buildActivity(SmbkActivity.class,
                new Intent(app, SmbkActivity.class).putExtra("title", "无").putExtra("id", 9)).setup().get();
        // For chapter 9 the cover is removed even though no pages come back.
        await(() -> book.findViewById(R.id.load_view).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) book.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // Leaving a half-filled form asks first; cancel stays, exit closes.
        PgMainActivity form = Robolectric.buildActivity(PgMainActivity.class,
                new Intent(app, PgMainActivity.class).putExtra("type", 3)).setup().get();
        assertEquals("嗜睡指数评估", text(form, R.id.title));
        // The back arrow asks before leaving; cancel keeps the form open, and OK closes it.
        form.findViewById(R.id.backArrowImageView).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancelButton).performClick();
        assertFalse(form.isFinishing());
        form.findViewById(R.id.backArrowImageView).performClick();
        ask.findViewById(R.id.okButton).performClick();
        assertTrue(form.isFinishing());

        // Signed out: the server's refusal is shown; the scale opens nothing, the diary stays open.
        SharedPreferencesUtil.saveLoginToken(app, "Bearer gone");
        SmpgListActivity menu = Robolectric.buildActivity(SmpgListActivity.class).setup().get();
        tapRow(menu.findViewById(R.id.recyclerview), 2, R.id.root);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused scale tap starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Resetting the toasts keeps the earlier refusal from satisfying the next wait.
        ShadowToast.reset();
        EditSleepCalendarActivity diary = Robolectric.buildActivity(EditSleepCalendarActivity.class,
                new Intent(app, EditSleepCalendarActivity.class).putExtra("select_date", "2024年3月6日")).setup().get();
        page(diary.findViewById(R.id.webview), "{\"code\":3,\"data\":{\"Q1\":\"22:00\",\"Q2\":\"22:30\",\"Q3\":\"06:00\","
                + "\"Q4\":\"06:20\",\"Q5a\":0,\"Q5b\":\"0\",\"Q6a\":0,\"Q6b\":\"0\",\"Q7\":1}}");
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused diary submission leaves the diary open.
        assertFalse(diary.isFinishing());
    }
}
