/*
 * Robolectric tests for the signed-in HomeActivity and the screens its training tab, Me tab and
 * dialogs lead to, with CameraStandIn shadowing the camera so scans can be fed text. Before each
 * test a ServerStandIn starts, a phone signs in, the first-use guides are turned off and
 * HomeFragment's static isFirmGradeShow is cleared. Devices are bound by posting addDevice before
 * openHome, which returns once the course list has items. Dialogs are found by a view they hold
 * through showing(), started screens are taken with next(), and scan() runs ScannerActivity and
 * hands its result back to home.
 */
package com.sellelia.eldly.home;

import static com.sellelia.eldly.TestHost.await;
import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.post;
import static org.junit.Assert.assertArrayEquals;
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
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.king.app.updater.service.DownloadService;
import com.sellelia.eldly.R;
import com.sellelia.eldly.TestHost;
import com.sellelia.eldly.activity.FirewareReadyActivity;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.MedTrainListActivity;
import com.sellelia.eldly.activity.NewGameQiXingActivity;
import com.sellelia.eldly.activity.RingSwReadyActivity;
import com.sellelia.eldly.activity.ScannerActivity;
import com.sellelia.eldly.activity.SmartGameActivity;
import com.sellelia.eldly.activity.UserRingActivity;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.FireRingOperator;
import com.sellelia.eldly.fragment.HealthAssessFragment;
import com.sellelia.eldly.fragment.HomeFragment;
import com.sellelia.eldly.fragment.MeFragment;
import com.sellelia.eldly.fragment.RecordFragment;
import com.sellelia.eldly.host.CameraStandIn;
import com.sellelia.eldly.host.RingStandIn;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** The training tab: overview, binding by QR, guides, app update, device page, permission checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class)
public class HomeTest {
    /**
     * RING and TOY are the serials the tests bind and then expect on the home cards, in
     * preferences and on the server.
     */
    static final String RING = "AI2024A001";
    static final String TOY = "SW2024B001";

    final Application app = RuntimeEnvironment.getApplication();
    ServerStandIn server;
    /**
     * The value TestHost.signIn returned; it selects the account in server.stored and authorises
     * post.
     */
    String token;

    @Before
    public void signIn() throws IOException {
        // Started first because sign-in needs it.
        server = new ServerStandIn().start();
        token = TestHost.signIn(server, "13900000006");
        // Keeps the first-use guides from covering the home screen; only the guide test turns them
        // back on.
        SharedPreferencesUtil.saveFirstGuideBool(app, false);
        // A new app process: the firmware dialog has not been shown yet.
        ReflectionHelpers.setStaticField(HomeFragment.class, "isFirmGradeShow", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** HomeActivity after the overview has arrived from the server. */
    static HomeActivity openHome() throws InterruptedException {
        // setup() resumes the activity; idle() then runs the work it queued on the main looper.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        RecyclerView courses = home.findViewById(R.id.znfs_recyclerview);
        // A filled course list marks the overview request as answered and rendered.
        await(() -> courses.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The latest dialog showing now that holds this view (with this text, unless null), or null. */
    static Dialog showing(int viewId, String text) {
        // Shown dialogs are walked newest first, so the most recent match wins; dismissed ones are
        // skipped, and a null text matches any content of the view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(viewId) != null
                    && (text == null || text.equals(text(d.getWindow().getDecorView(), viewId)))) {
                return d;
            }
        }
        return null;
    }

    static Dialog showing(int viewId) {
        return showing(viewId, null);
    }

    static void clickRow(Activity home, int recyclerId, int position) {
        RecyclerView list = home.findViewById(recyclerId);
        // A RecyclerView creates no view holders until it is measured and laid out; fixed 2000 by
        // 1000 bounds give the rows room, otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 1000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows use one of two root ids; whichever the row has gets the click.
        View root = item.findViewById(R.id.sjfk_item_root);
        (root != null ? root : item.findViewById(R.id.szqc_item_root)).performClick();
    }

    static Intent next(Activity activity) {
        // Takes the intent off the queue, so successive calls return successive started
        // activities.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void overviewShowsServerDevicesAndCoursesAndEveryRowOpensItsScreen() throws Exception {
        // Both devices are bound on the server before the screen opens, so the overview already
        // carries them.
        post(server, "api/v1/addDevice", "sn=" + RING, token);
        post(server, "api/v1/addDevice", "sn=" + TOY, token);
        // Granted BLE permissions and an enabled adapter, whereas the last test shows the ring
        // card prompting when Bluetooth is off.
        shadowOf(app).grantPermissions(ToolUtil.BLE_PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        assertEquals(RING, text(root, R.id.nj_code));
        assertEquals(TOY, text(root, R.id.toy_code));
        // The overview also stores both codes in preferences.
        assertEquals(RING, SharedPreferencesUtil.getRingCode(app));
        assertEquals(TOY, SharedPreferencesUtil.getSwCode(app));
        RecyclerView courses = home.findViewById(R.id.znfs_recyclerview);
        // The server has two courses; the first reads 呼吸放松 with 2节.
        assertEquals(2, courses.getAdapter().getItemCount());
        courses.measure(0, 0);
        courses.layout(0, 0, 2000, 1000);
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("呼吸放松", text(first, R.id.sjfk_item_text));
        assertEquals("2节", text(first, R.id.sum));

        // Parallel arrays: the first row of each game list must open SmartGameActivity with that
        // GameType's name.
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
        // The second course row opens its lesson list with course_id 2.
        assertEquals(2, course.getIntExtra("course_id", 0));
        clickRow(home, R.id.sjfk_recyclerview, 0);
        // With the ring bound, the first device row opens NewGameQiXingActivity, and the second
        // opens RingSwReadyActivity with the toy's uuid as the server stores it.
        assertEquals(NewGameQiXingActivity.class.getName(), next(home).getComponent().getClassName());
        clickRow(home, R.id.sjfk_recyclerview, 1);
        Intent sw = next(home);
        assertEquals(RingSwReadyActivity.class.getName(), sw.getComponent().getClassName());
        assertEquals(server.stored(token).getAsJsonObject("toy").get("uuid").getAsString(), sw.getStringExtra("uuid"));

        BottomNavigationView nav = home.findViewById(R.id.bottomNavigationView);
        // Each tab must leave exactly its own fragment visible and the others hidden; the failure
        // message names the fragment, and the last step returns to the training tab.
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
        // Only the ring is bound here, so the device page reports the toy as not bound.
        post(server, "api/v1/addDevice", "sn=" + RING, token);
        HomeActivity home = openHome();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.meFragment);
        idle(100);
        // to_look on the Me tab starts UserRingActivity; building it from that intent gives it
        // home's extras.
        home.findViewById(R.id.to_look).performClick();
        Intent intent = next(home);
        assertEquals(UserRingActivity.class.getName(), intent.getComponent().getClassName());
        UserRingActivity page = Robolectric.buildActivity(UserRingActivity.class, intent).setup().get();
        assertEquals("脑机：" + RING, text(page.getWindow().getDecorView(), R.id.ring_code));
        assertEquals("水舞：未绑定", text(page.getWindow().getDecorView(), R.id.toy_code));
    }

    /** The scanner home started shows the QR code of text to the camera; its result goes back to home. */
    static void scan(HomeActivity home, String text) throws Exception {
        // The scanner was started for a result; the request is kept so the result can be routed
        // back to it.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class, started.intent).setup();
        ScannerActivity scanner = controller.get();
        assertEquals(home.getString(R.string.please_scandevice_code), text(scanner.getWindow().getDecorView(), R.id.title));
        // Once the code is shown, the scanner must finish on its own with RESULT_OK.
        CameraStandIn.show(text);
        await(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner is destroyed before home receives its result.
        controller.pause().stop().destroy();
        // receiveResult calls home's onActivityResult with the scanner's result intent under the
        // original request.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void aScannedCodeBindsItsDeviceAndACodeWithoutAiOrSwIsRefused() throws Exception {
        HomeActivity home = openHome();
        View root = home.getWindow().getDecorView();
        // With no ring bound the card reads 未绑定, and the first device row shows the noring dialog.
        assertEquals("未绑定", text(root, R.id.nj_code));
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog noRing = showing(R.id.okButton);
        assertEquals(home.getString(R.string.noring), text(noRing.getWindow().getDecorView(), R.id.tvContent));
        // Its ok button asks for the camera; the grant is made in the shadow and then reported to
        // the activity with 0, PackageManager.PERMISSION_GRANTED.
        noRing.findViewById(R.id.okButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        // A code whose sn is XY2024C001 is refused with a toast, and the server's brain field
        // stays empty.
        scan(home, "https://device.example/bind?sn=XY2024C001");
        idle(100);
        assertEquals("请扫描有效的二维码", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.stored(token).get("brain").getAsString());

        home.findViewById(R.id.bind_nj_root).performClick();
        // The same URL form with RING binds the ring: it is saved in preferences, stored as brain
        // on the server and shown on the card with the jump_device label.
        scan(home, "https://device.example/bind?sn=" + RING);
        await(() -> RING.equals(SharedPreferencesUtil.getRingCode(app)));
        assertEquals(RING, server.stored(token).get("brain").getAsString());
        assertEquals(RING, text(root, R.id.nj_code));
        assertEquals(home.getString(R.string.jump_device), text(root, R.id.nj_text));

        home.findViewById(R.id.bind_toy_root).performClick();
        // The toy is scanned as the bare serial, not a URL, and ends up in the server's toy.sn and
        // on the toy card.
        scan(home, TOY);
        await(() -> TOY.equals(SharedPreferencesUtil.getSwCode(app)));
        assertEquals(TOY, server.stored(token).getAsJsonObject("toy").get("sn").getAsString());
        assertEquals(TOY, text(root, R.id.toy_code));
    }

    @Test
    public void guidesShowOnceAndEachHelpButtonShowsItsSection() throws Exception {
        // Turns the guides back on for this test only.
        SharedPreferencesUtil.saveFirstGuideBool(app, true);
        HomeActivity home = openHome();
        // The first-use guide runs three next_btn steps and ends with a me_known dialog, after
        // which no guide dialog remains.
        for (int step = 1; step <= 3; step++) {
            Dialog guide = showing(R.id.next_btn);
            assertNotNull("guide " + step, guide);
            guide.findViewById(R.id.next_btn).performClick();
        }
        showing(R.id.me_known).findViewById(R.id.me_known).performClick();
        assertNull(showing(R.id.next_btn));
        assertNull(showing(R.id.me_known));

        // A second home screen does not show the guide again; guide_root reopens it with a skip
        // button.
        home = openHome();
        assertNull(showing(R.id.next_btn));
        home.findViewById(R.id.guide_root).performClick();
        assertNotNull(showing(R.id.skip_btn));
        showing(R.id.skip_btn).findViewById(R.id.skip_btn).performClick();

        // Parallel arrays: help button i shows a dialog whose fram_root background comes from
        // picture i, and back_img dismisses it.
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
        // Moves the looper clock a second ahead so delayed work from opening can run before
        // waiting for the update dialog.
        idle(1000);
        await(() -> showing(R.id.version) != null);
        Dialog update = showing(R.id.version);
        // The expected version and remarks come from the same server, asked directly with
        // version=0.
        JsonObject latest = post(server, "api/v1/version", "is_android=1&version=0", token)
                .getAsJsonObject("data");
        assertEquals("(V" + latest.get("version").getAsString() + ")", text(update.getWindow().getDecorView(), R.id.version));
        assertEquals(latest.get("remarks").getAsString(), text(update.getWindow().getDecorView(), R.id.tvContent));
        // File permissions and a bound DownloadService let the confirm button download without
        // prompting; the service's binder reaches bindService through the shadow.
        shadowOf(app).grantPermissions(ToolUtil.FILE_PERMISSIONS);
        DownloadService downloader = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                downloader.onBind(null));
        update.findViewById(R.id.okButton).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The package downloaded from the link goes to the installer.
        Intent install = shadowOf(app).getNextStartedActivity();
        // After the download the installer is started with the package archive MIME type and the
        // saved file name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/chaonaodian_update.apk"));
        assertFalse(update.isShowing());

        // Making the installed versionName equal the server's latest must suppress the dialog the
        // next time.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName =
                latest.get("version").getAsString();
        // Clears the shown dialog list so showing() cannot find the earlier dialog.
        ShadowDialog.reset();
        openHome();
        idle(1000);
        // idle only moves the main looper; the real sleep gives the background check time to
        // answer before the last idle delivers it, so the null below means no dialog rather than
        // no answer yet.
        Thread.sleep(500);
        idle(100);
        assertNull(showing(R.id.version));
    }

    @Test
    public void newerFirmwareIsDownloadedOfferedAndWrittenToTheRing() throws Exception {
        post(server, "api/v1/addDevice", "sn=" + RING, token);
        // The ring is put in range under RING and keeps what is written to it.
        RingStandIn ring = RingStandIn.inRange(RING, "C0:11:22:33:44:66");
        shadowOf(app).grantPermissions(ToolUtil.BLE_PERMISSIONS);
        // The firmware the app will find is read from the server directly; firmwareFile gives the
        // path the app saves that url to.
        JsonObject firmware = post(server, "api/v1/firmware", "", token).getAsJsonObject("data");
        File saved = FireRingOperator.firmwareFile(app, firmware.get("url").getAsString());
        HomeActivity home = openHome();
        // The firmware download has to finish before the dialog is looked for.
        await(saved::isFile);
        idle(1000);
        // The firmware dialog is told apart from the app update dialog by its version text, which
        // equals the bare firmware version.
        showing(R.id.version, firmware.get("version").getAsString()).findViewById(R.id.okButton).performClick();
        Intent intent = next(home);
        assertEquals(FirewareReadyActivity.class.getName(), intent.getComponent().getClassName());
        FirewareReadyActivity ready = Robolectric.buildActivity(FirewareReadyActivity.class, intent).setup().get();
        View screen = ready.getWindow().getDecorView();
        // The ready screen shows the server's release notes.
        assertTrue(text(screen, R.id.content).contains(firmware.get("content").getAsString()));

        screen.findViewById(R.id.to_upgrade).performClick();
        // Up to 100 rounds of 100 ms of looper time, ending early once progress reads 升级成功.
        for (int i = 0; i < 100 && !"升级成功".equals(text(screen, R.id.progress)); i++) {
            idle(100);
        }
        assertEquals("升级成功", text(screen, R.id.progress));
        // Every byte of the saved file reaches the ring, and the server then records the new
        // ring_version.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), ring.written());
        await(() -> server.stored(token).has("ring_version"));
        assertEquals(firmware.get("version").getAsString(), server.stored(token).get("ring_version").getAsString());
        // Disconnects the ring and clears the remembered connection so it does not carry into
        // later tests.
        BleConnectTools tools = BleConnectTools.getInstance(app);
        tools.disconnectAllRing(tools.getConnectNameAndDevice(RING));
        tools.setConnectNameAndDeviceNull();
    }

    @Test
    public void firmwareScreenLeftWhileLookingForTheRingHearsNoMoreOfTheScan() throws Exception {
        post(server, "api/v1/addDevice", "sn=" + RING, token);
        shadowOf(app).grantPermissions(ToolUtil.BLE_PERMISSIONS);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        openHome();
        // The firmware screen is opened directly with empty content, and no RingStandIn is set up,
        // so the scan keeps looking.
        ActivityController<FirewareReadyActivity> controller = Robolectric.buildActivity(FirewareReadyActivity.class,
                new Intent(app, FirewareReadyActivity.class).putExtra("content", "")).setup();
        View screen = controller.get().getWindow().getDecorView();
        screen.findViewById(R.id.to_upgrade).performClick();
        assertEquals("正在连接脑机", text(screen, R.id.progress));
        // Toast count before leaving; the screen is then closed and destroyed.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.back_root).performClick();
        controller.pause().stop().destroy();
        // Moves the clock 11 s so any delayed scan callback would have run; no new toast may
        // appear.
        idle(11000);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void deniedCameraLeadsToTheAppSettingsAndRingCardAsksForGpsThenBluetooth() throws Exception {
        // Ring bound and BLE permissions granted, but both location providers and Bluetooth off,
        // so the ring card has to ask for both.
        post(server, "api/v1/addDevice", "sn=" + RING, token);
        shadowOf(app).grantPermissions(ToolUtil.BLE_PERMISSIONS);
        LocationManager location = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity home = openHome();
        home.findViewById(R.id.bind_nj_root).performClick();
        // While the camera request is pending, permiss_root explains it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.permiss_root).getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED: the explanation hides, the camera flag stays false, and the app
        // settings holder opens with its message.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals(View.GONE, home.findViewById(R.id.permiss_root).getVisibility());
        assertFalse(SharedPreferencesUtil.getCameraOkPermission(app));
        Intent settings = next(home);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings).setup();
        assertEquals("请先确定相机权限后再使用", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());

        // The ring card asks for location first, leading to the location settings screen.
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog gps = showing(R.id.common_positive);
        assertEquals(home.getString(R.string.gpsNotifyMsg), text(gps.getWindow().getDecorView(), R.id.common_message));
        gps.findViewById(R.id.common_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(home).getAction());

        // With GPS on, the next tap asks for Bluetooth instead and starts ACTION_REQUEST_ENABLE.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle(1100);
        clickRow(home, R.id.sjfk_recyclerview, 0);
        Dialog bt = showing(R.id.common_positive);
        assertEquals(home.getString(R.string.ble_title), text(bt.getWindow().getDecorView(), R.id.common_message));
        bt.findViewById(R.id.common_positive).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, next(home).getAction());
    }
}
