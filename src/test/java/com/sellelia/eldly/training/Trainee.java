package com.sellelia.eldly.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.eldly.host.RingStandIn;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
        post("api/sms", "phone=13800000001");
        String reply = post("api/login", "phone=13800000001&code=" + server.lastCode("13800000001"));
        token = "Bearer " + JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        SharedPreferencesUtil.saveLoginToken(app, token);
        SharedPreferencesUtil.saveRingCode(app, RING);
        ring = RingStandIn.inRange(RING, "C0:11:22:33:44:55");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    private String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Starts the screen as the app does; it is closed again after the test so it lets go of the ring. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Waits (real time) for the app's session post to reach the server, then lets the reply land. */
    JsonObject postedTrain() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            JsonArray rows = server.stored(token).getAsJsonArray("addTrain");
            if (rows != null) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                return rows.get(rows.size() - 1).getAsJsonObject();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no session posted");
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
