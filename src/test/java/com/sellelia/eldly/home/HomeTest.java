package com.sellelia.eldly.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.app.updater.UpdateConfig;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.MedTrainListActivity;
import com.sellelia.eldly.activity.NewGameQiXingActivity;
import com.sellelia.eldly.activity.RingSwReadyActivity;
import com.sellelia.eldly.activity.ScannerActivity;
import com.sellelia.eldly.activity.SmartGameActivity;
import com.sellelia.eldly.activity.UserRingActivity;
import com.sellelia.eldly.fragment.HealthAssessFragment;
import com.sellelia.eldly.fragment.HomeFragment;
import com.sellelia.eldly.fragment.MeFragment;
import com.sellelia.eldly.fragment.RecordFragment;
import com.sellelia.eldly.host.CameraStandIn;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.view.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The training tab: overview, binding by QR, guides, app update, device page, permission checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class HomeTest {
    static final String RING = "AI2024A001";
    static final String TOY = "SW2024B001";

    final Application app = RuntimeEnvironment.getApplication();
    ServerStandIn server;
    String token;

    @Before
    public void signIn() throws IOException {
        server = new ServerStandIn().start();
        post("api/sms", "phone=13900000006");
        String reply = post("api/login", "phone=13900000006&code=" + server.lastCode("13900000006"));
        token = "Bearer " + JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SharedPreferencesUtil.saveLoginToken(app, token);
        SharedPreferencesUtil.saveFirstGuideBool(app, false);
        // A new app process: the firmware dialog has not been shown yet.
        ReflectionHelpers.setStaticField(HomeFragment.class, "isFirmGradeShow", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** HomeActivity after the overview has arrived from the server. */
    static HomeActivity openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.znfs_recyclerview);
        await(() -> courses.getAdapter().getItemCount() > 0);
        return home;
    }

    static Dialog showing(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    static void clickRow(Activity home, int recyclerId, int position) {
        RecyclerView list = home.findViewById(recyclerId);
        list.measure(0, 0);
        list.layout(0, 0, 2000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sjfk_item_root).performClick();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void overviewShowsServerDevicesAndCoursesAndEveryRowOpensItsScreen() throws Exception {
        post("api/v1/addDevice", "sn=" + RING);
        post("api/v1/addDevice", "sn=" + TOY);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        assertEquals(RING, text(root, R.id.nj_code));
        assertEquals(TOY, text(root, R.id.toy_code));
        assertEquals(RING, SharedPreferencesUtil.getRingCode(app));
        assertEquals(TOY, SharedPreferencesUtil.getSwCode(app));
        RecyclerView courses = home.findViewById(R.id.znfs_recyclerview);
        assertEquals(2, courses.getAdapter().getItemCount());
        courses.measure(0, 0);
        courses.layout(0, 0, 2000, 1000);
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("呼吸放松", text(first, R.id.sjfk_item_text));
        assertEquals("2节", text(first, R.id.sum));

        int[] games = {R.id.zyl_recyclerview, R.id.jyl_recyclerview, R.id.yynl_recyclerview, R.id.lhxxl_recyclerview,
                R.id.jsnlxl_recyclerview, R.id.kgxl_recyclerview};
        GameType[] names = {GameType.Zhuyilixunlian, GameType.JiYilixunlian, GameType.Yuyannenglixunlian,
                GameType.Linghuoxingxunlian, GameType.Jisuannenglixunlian, GameType.Kongjianganxunlian};
        for (int i = 0; i < games.length; i++) {
            clickRow(home, games[i], 0);
            Intent game = next(home);
            assertEquals(SmartGameActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(names[i].name(), game.getStringExtra("game_name"));
        }
        clickRow(home, R.id.znfs_recyclerview, 1);
        Intent course = next(home);
        assertEquals(MedTrainListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(2, course.getIntExtra("course_id", 0));
        clickRow(home, R.id.sjfk_recyclerview, 0);
        assertEquals(NewGameQiXingActivity.class.getName(), next(home).getComponent().getClassName());
        clickRow(home, R.id.sjfk_recyclerview, 1);
        Intent sw = next(home);
        assertEquals(RingSwReadyActivity.class.getName(), sw.getComponent().getClassName());
        assertEquals(server.stored(token).getAsJsonObject("toy").get("uuid").getAsString(), sw.getStringExtra("uuid"));

        BottomNavigationView nav = home.findViewById(R.id.bottomNavigationView);
        int[] tabs = {R.id.hearthFragment, R.id.recordFragment, R.id.meFragment, R.id.trainFragment};
        Class<?>[] shown = {HealthAssessFragment.class, RecordFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            idle(100);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown[i], !f.isHidden());
            }
        }
    }

    @Test
    public void devicePageFromTheMeTabShowsTheBoundCodes() throws Exception {
        post("api/v1/addDevice", "sn=" + RING);
        HomeActivity home = openHome();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.meFragment);
        idle(100);
        home.findViewById(R.id.to_look).performClick();
        Intent intent = next(home);
        assertEquals(UserRingActivity.class.getName(), intent.getComponent().getClassName());
        UserRingActivity page = Robolectric.buildActivity(UserRingActivity.class, intent).setup().get();
        assertEquals("脑机：" + RING, text(page.getWindow().getDecorView(), R.id.ring_code));
        assertEquals("水舞：未绑定", text(page.getWindow().getDecorView(), R.id.toy_code));
    }

    /** Scans text through the "no ring" dialog, the camera permission and the scanner; returns the home screen. */
    HomeActivity scan(String text) throws Exception {
        HomeActivity home = openHome();
        assertEquals("未绑定", text(home.getWindow().getDecorView(), R.id.nj_code));
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog noRing = showing(R.id.okButton);
        assertEquals(home.getString(R.string.noring), text(noRing.getWindow().getDecorView(), R.id.tvContent));
        noRing.findViewById(R.id.okButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), started.intent.getComponent().getClassName());

        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, started.intent).setup().get();
        assertEquals(home.getString(R.string.please_scandevice_code), text(scanner.getWindow().getDecorView(), R.id.title));
        CameraStandIn.show(text);
        await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        return home;
    }

    @Test
    public void aScannedRingCodeIsBoundAndACodeWithoutAiOrSwIsRefused() throws Exception {
        HomeActivity home = scan("https://device.example/bind?sn=XY2024C001");
        idle(100);
        assertEquals("请扫描有效的二维码", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.stored(token).get("brain").getAsString());

        home = scan("https://device.example/bind?sn=" + RING);
        await(() -> RING.equals(server.stored(token).get("brain").getAsString()));
        await(() -> RING.equals(SharedPreferencesUtil.getRingCode(app)));
        assertEquals(RING, text(home.getWindow().getDecorView(), R.id.nj_code));
        assertEquals(home.getString(R.string.jump_device), text(home.getWindow().getDecorView(), R.id.nj_text));
    }

    @Test
    public void guidesShowOnceAndEachHelpButtonShowsItsSection() throws Exception {
        SharedPreferencesUtil.saveFirstGuideBool(app, true);
        HomeActivity home = openHome();
        int[] steps = {R.layout.dialog_first_guide, R.layout.dialog_second_guide, R.layout.dialog_third_guide};
        for (int i = 0; i < steps.length; i++) {
            Dialog step = showing(R.id.next_btn);
            assertNotNull("guide " + (i + 1), step);
            step.findViewById(R.id.next_btn).performClick();
        }
        showing(R.id.me_known).findViewById(R.id.me_known).performClick();
        assertNull(showing(R.id.next_btn));
        assertNull(showing(R.id.me_known));

        home = openHome();
        assertNull(showing(R.id.next_btn));
        home.findViewById(R.id.guide_root).performClick();
        assertNotNull(showing(R.id.skip_btn));
        showing(R.id.skip_btn).findViewById(R.id.skip_btn).performClick();

        int[] buttons = {R.id.sjfk_question, R.id.znfs_question, R.id.zyl_question, R.id.jyl_question, R.id.yynl_question,
                R.id.lhxxl_question, R.id.jsnlxl_question, R.id.kjgxl_question};
        int[] pictures = {R.mipmap.sjfk_all_bg, R.mipmap.znfs_all_bg, R.mipmap.zylxl_all_bg, R.mipmap.jylxl_all_bg,
                R.mipmap.yynlxl_all_bg, R.mipmap.lhxxl_all_bg, R.mipmap.jsnlxl_all_bg, R.mipmap.kjgxl_all_bg};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Dialog help = showing(R.id.fram_root);
            assertEquals(pictures[i], shadowOf(help.findViewById(R.id.fram_root).getBackground()).getCreatedFromResId());
            help.findViewById(R.id.back_img).performClick();
            assertFalse(help.isShowing());
        }
    }

    @Test
    public void updateDialogAppearsOnlyForANewerVersionAndConfirmStartsTheDownload() throws Exception {
        HomeActivity home = openHome();
        idle(1000);
        await(() -> showing(R.id.version) != null);
        Dialog update = showing(R.id.version);
        JsonObject app = JsonParser.parseString(post("api/v1/version", "is_android=1&version=0")).getAsJsonObject()
                .getAsJsonObject("data");
        assertEquals("(V" + app.get("version").getAsString() + ")", text(update.getWindow().getDecorView(), R.id.version));
        assertEquals(app.get("remarks").getAsString(), text(update.getWindow().getDecorView(), R.id.tvContent));
        shadowOf(this.app).grantPermissions(com.sellelia.eldly.tools.ToolUtil.FILE_PERMISSIONS);
        update.findViewById(R.id.okButton).performClick();
        Intent download = shadowOf(this.app).getNextStartedService();
        assertNotNull(download);
        UpdateConfig config = download.getParcelableExtra("app_update_config");
        assertEquals(app.get("link").getAsString(), config.getUrl());
        assertFalse(update.isShowing());

        shadowOf(this.app.getPackageManager()).getInternalMutablePackageInfo(this.app.getPackageName()).versionName =
                app.get("version").getAsString();
        ShadowDialog.reset();
        openHome();
        idle(1000);
        Thread.sleep(300);
        idle(100);
        assertNull(showing(R.id.version));
    }

    @Test
    public void ringCardAsksForGpsThenBluetoothThroughTheirSettings() throws Exception {
        post("api/v1/addDevice", "sn=" + RING);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity home = openHome();
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog gps = showing(R.id.common_positive);
        assertEquals(home.getString(R.string.gpsNotifyMsg), text(gps.getWindow().getDecorView(), R.id.common_message));
        gps.findViewById(R.id.common_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(home).getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle(600);
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog bt = showing(R.id.common_positive);
        assertEquals(home.getString(R.string.ble_title), text(bt.getWindow().getDecorView(), R.id.common_message));
        bt.findViewById(R.id.common_positive).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, next(home).getAction());
    }
}
