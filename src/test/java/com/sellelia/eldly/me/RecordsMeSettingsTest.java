/*
 * Tests run under Robolectric against a local server that each test starts, signs a phone number
 * into, and stops afterwards. Each test posts training, game or device data with the sign-in
 * token, then drives HomeActivity's records and me tabs, SetActivity or RecordFragment1 and checks
 * the shown text and the intents they start. Expected values are read back from what the server
 * stored under the token, or are derived from the posted form values. The helpers share one rule:
 * records lists carry a header at adapter position 0, so rows expects one item more than the data
 * rows, and row shifts its index by one.
 */
package com.sellelia.eldly.me;

import static com.sellelia.eldly.TestHost.await;
import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.TestHost;
import com.sellelia.eldly.activity.FirewareReadyActivity;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.IcpActivity;
import com.sellelia.eldly.activity.LoginActivity;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.activity.PrivacyListActivity;
import com.sellelia.eldly.activity.SetActivity;
import com.sellelia.eldly.activity.SpashActivity;
import com.sellelia.eldly.fragment.MeFragment;
import com.sellelia.eldly.fragment.RecordFragment;
import com.sellelia.eldly.fragment.RecordFragment1;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;

/** The records tab, the me tab and its QR dialog, and the settings page. */
@RunWith(RobolectricTestRunner.class)
public class RecordsMeSettingsTest {
    private static final String PHONE = "13900000011";

    /**
     * Shared with SharedPreferencesUtil and the content resolver, so preferences written here are
     * the ones the activities read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;
    private String token;

    @Before
    public void signIn() throws IOException {
        server = new ServerStandIn().start();
        // Every post and every server.stored lookup in this class uses this token.
        token = TestHost.signIn(server, PHONE);
        // The three first-run flags are written before each test, so every activity starts from
        // the same preferences whatever an earlier test left behind.
        SharedPreferencesUtil.saveFirstSkipBool(app, false);
        SharedPreferencesUtil.saveFirstLoginBool(app, false);
        SharedPreferencesUtil.saveFirstGuideBool(app, false);
    }

    @After
    public void stopServer() {
        // Every test gets its own server from signIn, so nothing posted in one test is visible to
        // the next.
        server.stop();
    }

    /**
     * Fetches the reply's "data" object directly, giving the value a screen is expected to show,
     * such as the version or firmware content.
     */
    private JsonObject data(String path, String form) throws IOException {
        return post(server, path, form, token).getAsJsonObject("data");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Each call consumes one started intent, so two calls in a row return two different
        // starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View tab(HomeActivity home, int item, Class<? extends Fragment> type) {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        // The idle lets the bottom navigation's fragment transaction run before the fragment
        // manager is searched.
        idle(100);
        // Fragments are matched by class rather than by tag, and a miss fails the test with the
        // class name.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static Dialog showing(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing and holds the view counts, so dismissed dialogs
            // from earlier steps are skipped; a null result makes the caller fail on its next
            // call.
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /** The list rows below the header after the tab's answer has arrived. */
    private RecyclerView rows(View records, int tabIndex, int expected) throws InterruptedException {
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        // Laying out before the tab change makes the header view exist, so its tab layout and load
        // view can be used.
        layout(list);
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(tabIndex).select();
        // Waiting for expected + 1 items accounts for the header row; for example, two data rows
        // mean an item count of 3.
        await(() -> records.findViewById(R.id.load_view).getVisibility() == View.GONE
                && list.getAdapter().getItemCount() == expected + 1);
        // A second layout creates view holders for the rows that have just arrived, so row can
        // find them.
        layout(list);
        return list;
    }

    /** Attaches the rows (and the header riding in row 0) to the list. */
    private static void layout(RecyclerView list) {
        // A zero measure spec is unspecified, and the 5000-pixel height leaves room for every row
        // these small lists hold.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
    }

    private static View row(RecyclerView list, int i) {
        // Data row i sits at adapter position i + 1, behind the header.
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    @Test
    public void recordsListWhatTheServerHoldsForEachTabAndOpenTheRightReport() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View records = tab(home, R.id.recordFragment, RecordFragment.class);
        // Before anything is posted, the first tab has no rows, shows the empty view and a zero in
        // the header.
        RecyclerView list = rows(records, 0, 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_data).getVisibility());
        assertEquals("0", text(records, R.id.att_text));

        // Three trainings are posted, two of type 1 and one of type 2, then three games, two with
        // game_type 2 and one with game_type 6.
        post(server, "api/v1/addTrain", "type=1&game_type=5&section_id=0&line=40,60,80&time=120", token);
        post(server, "api/v1/addTrain", "type=1&game_type=0&section_id=0&line=30&time=180", token);
        post(server, "api/v1/addTrain", "type=2&game_type=0&section_id=12&relax_line=70,90&time=480", token);
        post(server, "api/v1/addGame", "type=2&game_type=2&score=75&level=3", token);
        post(server, "api/v1/addGame", "type=2&game_type=2&score=90&level=4", token);
        post(server, "api/v1/addGame", "type=6&game_type=6&score=40&level=1", token);
        JsonObject held = server.stored(token);
        JsonArray trains = held.getAsJsonArray("addTrain");
        JsonArray games = held.getAsJsonArray("addGame");

        // Tab 1 shows only the single type 2 training, and its score of 80 is the mean of
        // relax_line 70 and 90.
        list = rows(records, 1, 1);
        assertEquals(View.GONE, records.findViewById(R.id.no_data).getVisibility());
        assertEquals("数息练习", text(row(list, 0), R.id.title));
        assertEquals("80", text(row(list, 0), R.id.pinfen_text));
        // The header's 60 matches the mean of 40, 60 and 80 from the first training, and 80
        // matches the relaxation mean above.
        assertEquals("60", text(records, R.id.att_text));
        assertEquals("80", text(records, R.id.med_text));
        // Entry i holds the best score for game_type i + 1: game_type 2 posted 75 and 90, so
        // value2 shows 90, and game_type 6 shows its only score, 40.
        int[] best = {0, 90, 0, 0, 0, 40};
        int[] values = {R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5, R.id.value6};
        for (int i = 0; i < 6; i++) {
            assertEquals(best[i] + "", text(records, values[i]));
        }

        list = rows(records, 2, 3);
        String[] names = {"寻找魔方", "记忆卡牌", "记忆卡牌"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(row(list, i), R.id.title));
            // Row i is compared with games.get(2 - i), so the list runs newest first: row 0 is the
            // last game posted.
            assertEquals(games.get(2 - i).getAsJsonObject().get("score").getAsString(), text(row(list, i), R.id.pinfen_text));
        }
        list = rows(records, 0, 2);
        assertEquals("智脑水舞", text(row(list, 0), R.id.title));
        assertEquals("30", text(row(list, 0), R.id.pinfen_text));
        assertEquals("智脑骑行", text(row(list, 1), R.id.title));
        assertEquals("60", text(row(list, 1), R.id.pinfen_text));
        assertEquals(trains.get(0).getAsJsonObject().get("created_at").getAsString(), text(row(list, 1), R.id.time));

        // For each tab, the record whose report is opened: the first posted focus training, the
        // relaxation training and the newest game.
        String[] ids = {trains.get(0).getAsJsonObject().get("id").getAsString(),
                trains.get(2).getAsJsonObject().get("id").getAsString(),
                games.get(2).getAsJsonObject().get("id").getAsString()};
        // For each tab, the row that holds that record: row 1 on the focus tab, row 0 on the other
        // two.
        int[] lastRow = {1, 0, 0};
        String[] pages = {"focus", "relax", "game"};
        for (int t = 0; t < 3; t++) {
            // The expected counts are 2, 1 and 3 for tabs 0, 1 and 2.
            list = rows(records, t, t == 2 ? 3 : 2 - t);
            row(list, lastRow[t]).findViewById(R.id.rela_root).performClick();
            Intent report = next(home);
            assertEquals(NewGameReportActivity.class.getName(), report.getComponent().getClassName());
            // The report's game_type is the tab index plus one.
            assertEquals(t + 1, report.getIntExtra("game_type", 0));
            assertEquals(ids[t], report.getStringExtra("record_id"));
            NewGameReportActivity page = Robolectric.buildActivity(NewGameReportActivity.class, report).setup().get();
            // The report page's web view loads a URL built from the page name for the tab and the
            // record id.
            assertEquals("https://r.report-host.example/#/app/health/" + pages[t] + "?id=" + ids[t],
                    shadowOf((WebView) page.findViewById(R.id.wv_doc)).getLastLoadedUrl());
        }
    }

    @Test
    public void theOtherRecordsPageShowsTheBestScoresAndMovesItsHeaderBetweenTabs() throws Exception {
        post(server, "api/v1/addTrain", "type=1&game_type=5&section_id=0&line=40,60,80&time=120", token);
        post(server, "api/v1/addGame", "type=2&game_type=2&score=90&level=4", token);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecordFragment1 page = new RecordFragment1();
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View records = page.getView();
        RecyclerView list = records.findViewById(R.id.record_recyclerview);
        await(() -> records.findViewById(R.id.load_view).getVisibility() == View.GONE);
        layout(list);
        // The header shows the same best game score and focus mean as on HomeActivity's records
        // tab.
        assertEquals("90", text(records, R.id.value2));
        assertEquals("60", text(records, R.id.att_text));
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        layout(list);
        // With no type 2 training posted, only the header row is left after the tab change, and
        // the empty view is shown.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void meEntriesOpenTheirScreensAndTheQrCodeIsSaved() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View me = tab(home, R.id.meFragment, MeFragment.class);
        // service_root opens PrivacyListActivity, and the settings icon opens SetActivity.
        me.findViewById(R.id.service_root).performClick();
        assertEquals(PrivacyListActivity.class.getName(), next(home).getComponent().getClassName());
        me.findViewById(R.id.set_img).performClick();
        assertEquals(SetActivity.class.getName(), next(home).getComponent().getClassName());

        me.findViewById(R.id.kefu_root).performClick();
        // The kefu entry opens a dialog found by its download button.
        Dialog qr = showing(R.id.download_btn);
        qr.findViewById(R.id.download_btn).performClick();
        assertFalse(qr.isShowing());
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving dismisses the dialog, shows a toast and inserts an image row into MediaStore's
        // external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void settingsShowVersionUpdatesFirmwareCacheAndIcp() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The version label is present as soon as setup returns, without waiting for the server.
        assertEquals("V 1.0.0", text(set.getWindow().getDecorView(), R.id.version_text));
        // view_cicre becomes visible once the activity has its answer from the server.
        await(() -> set.findViewById(R.id.view_cicre).getVisibility() == View.VISIBLE);
        set.findViewById(R.id.update_root).performClick();
        // The update dialog shows the version the server returns for an Android query with version
        // 0, wrapped in "(V" and ")".
        assertEquals("(V" + data("api/v1/version", "is_android=1&version=0").get("version").getAsString() + ")",
                text(showing(R.id.version).getWindow().getDecorView(), R.id.version));
        // haveRing is a private field, so it is read by reflection; the firmware tap only shows
        // the add-device toast once it is false.
        await(() -> !(boolean) ReflectionHelpers.getField(set, "haveRing"));
        set.findViewById(R.id.firmware_root).performClick();
        assertEquals("请添加脑机", ShadowToast.getTextOfLatestToast());

        // One file goes directly in the cache dir, and one goes in a subdirectory of the external
        // cache dir.
        File[] cached = {new File(set.getCacheDir(), "page.tmp"), new File(set.getExternalCacheDir(), "img/cover.png")};
        cached[1].getParentFile().mkdirs();
        for (File file : cached) {
            assertTrue(file.createNewFile());
        }
        set.findViewById(R.id.cleancache_root).performClick();
        assertEquals(set.getString(R.string.clear_cacheing), ShadowToast.getTextOfLatestToast());
        // The file and the whole img directory are gone right after the tap, while the success
        // toast only follows after two seconds.
        assertFalse(cached[0].exists() || cached[1].getParentFile().exists());
        idle(2000);
        assertEquals(set.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // A null active network makes the ICP tap show the check-network toast instead of starting
        // anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        set.findViewById(R.id.icp_root).performClick();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // A second passes before the next tap on the same row.
        idle(1000);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        set.findViewById(R.id.icp_root).performClick();
        Intent icp = next(set);
        assertEquals(IcpActivity.class.getName(), icp.getComponent().getClassName());
        Robolectric.buildActivity(IcpActivity.class, icp).setup();

        // Binding a device changes what the firmware entry does on a freshly built SetActivity.
        post(server, "api/v1/addDevice", "sn=AI2024A001", token);
        SetActivity bound = Robolectric.buildActivity(SetActivity.class).setup().get();
        await(() -> bound.findViewById(R.id.fireware_cicre).getVisibility() == View.VISIBLE);
        bound.findViewById(R.id.firmware_root).performClick();
        Intent ready = next(bound);
        assertEquals(FirewareReadyActivity.class.getName(), ready.getComponent().getClassName());
        // FirewareReadyActivity receives the firmware content exactly as the server returns it.
        assertEquals(data("api/v1/firmware", "").get("content").getAsString(), ready.getStringExtra("content"));
    }

    @Test
    public void logOutAndAccountCancellationClearTheLoginCloseHomeAndARelaunchOpensLogin() throws Exception {
        // Log out and account cancellation run through the same steps one after the other.
        for (int button : new int[]{R.id.out_login, R.id.deleteuser_root}) {
            // Each round restores the token and login flag, because the previous round cleared
            // them.
            SharedPreferencesUtil.saveLoginToken(app, token);
            SharedPreferencesUtil.saveFirstLoginBool(app, false);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            tab(home, R.id.meFragment, MeFragment.class).findViewById(R.id.set_img).performClick();
            SetActivity set = Robolectric.buildActivity(SetActivity.class, next(home)).setup().get();
            set.findViewById(button).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            // Cancel closes the question and keeps the token.
            ask.findViewById(R.id.cancelButton).performClick();
            assertFalse(ask.isShowing());
            assertEquals(token, SharedPreferencesUtil.getLoginToken(app));
            // A second passes before the button is tapped again.
            idle(1000);
            set.findViewById(button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();

            // OK empties the token, sets the first-login flag, finishes both HomeActivity and
            // SetActivity, and starts LoginActivity.
            assertEquals("", SharedPreferencesUtil.getLoginToken(app));
            assertTrue(SharedPreferencesUtil.getFirstLoginBool(app));
            assertTrue(home.isFinishing());
            assertTrue(set.isFinishing());
            assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
            SpashActivity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
            // A relaunch through the splash screen finds no token and goes to LoginActivity after
            // two seconds.
            idle(2000);
            assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        }
    }
}
