package com.sellelia.eldly.training;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelia.eldly.TestHost;
import com.sellelia.eldly.host.RingStandIn;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A signed-in user with a bound ring in range, on the server and ring stand-ins, for the training tests. */
class Trainee {
    static final String RING = "AI00A1";

    final Application app = RuntimeEnvironment.getApplication();
    final ServerStandIn server;
    final String token;
    final RingStandIn ring;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    Trainee() throws IOException {
        server = new ServerStandIn().start();
        token = TestHost.signIn(server, "13800000001");
        SharedPreferencesUtil.saveRingCode(app, RING);
        ring = RingStandIn.inRange(RING, "C0:11:22:33:44:55");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    /** Starts the screen as the app does; it is closed again after the test so it lets go of the ring. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** Leaves the top screen as the back key does: the one under it comes back, then the top one closes. */
    void back() {
        ActivityController<?> top = screens.get(screens.size() - 1);
        top.pause();
        screens.get(screens.size() - 2).stop().restart().start().resume();
        top.stop().destroy();
    }

    static void idle(double seconds) {
        TestHost.idle((long) (seconds * 1000));
    }

    /** Waits (real time) for the app's session post to reach the server, then lets the reply land. */
    JsonObject postedTrain() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JsonArray rows = server.stored(token).getAsJsonArray("addTrain");
            if (rows != null) {
                Thread.sleep(100);
                TestHost.idle();
                return rows.get(rows.size() - 1).getAsJsonObject();
            }
            Thread.sleep(50);
            TestHost.idle();
        }
        throw new AssertionError("no session posted");
    }

    /** Waits (real time) for a dialog with this text to show, as after a server reply, and returns it. */
    static Dialog shown(String text) {
        TestHost.await(() -> showing(text) != null);
        return showing(text);
    }

    /** The dialog showing now with this text in it, or null. */
    static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) {
                return d;
            }
        }
        return null;
    }

    void stop() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        idle(1);
        server.stop();
    }
}
