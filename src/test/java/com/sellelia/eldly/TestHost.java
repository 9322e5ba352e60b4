package com.sellelia.eldly;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: a user signed in on the server stand-in, posts to it, and the main looper's pace. */
public final class TestHost {
    private TestHost() {
    }

    /** Signs the phone in over HTTP (sms, then login with the code issued) and saves "Bearer " + token as the app does; returns that. */
    public static String signIn(ServerStandIn server, String phone) throws IOException {
        post(server, "api/sms", "phone=" + phone, null);
        String token = "Bearer " + post(server, "api/login", "phone=" + phone + "&code=" + server.lastCode(phone), null)
                .getAsJsonObject("data").get("token").getAsString();
        SharedPreferencesUtil.saveLoginToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** Posts the form, with the token as Authorization unless it is null; returns the reply. */
    public static JsonObject post(ServerStandIn server, String path, String form, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by ms, running what falls due. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the stand-ins answer on their threads and the main looper report, until done holds (10 s at most); returns done. */
    public static boolean poll(BooleanSupplier done) {
        return poll(done, TestHost::idle);
    }

    /** As {@link #poll(BooleanSupplier)}, moving the main looper's clock on by ms each round. */
    public static boolean poll(BooleanSupplier done, long ms) {
        return poll(done, () -> idle(ms));
    }

    /** As {@link #poll(BooleanSupplier)}, failing the test if done never holds. */
    public static void await(BooleanSupplier done) {
        assertTrue("timed out", poll(done));
    }

    private static boolean poll(BooleanSupplier done, Runnable round) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            round.run();
        }
        return done.getAsBoolean();
    }
}
