/*
 * Checks where the splash screen sends the user as saved preference flags change, then that the
 * home screen it leads to has its four bottom tabs in order. A ServerStandIn runs for each test.
 * splashRoute builds a fresh splash activity on every call, and the flags saved between calls stay
 * in SharedPreferences for the rest of the test. Those flags move the route from onboarding to
 * login to home.
 */
package com.sellelia.eldly.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.LoginActivity;
import com.sellelia.eldly.activity.OnboardingActivity;
import com.sellelia.eldly.activity.SpashActivity;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpashRoutingTest {
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Intent splashRoute() {
        SpashActivity splash = Robolectric.buildActivity(SpashActivity.class).setup().get();
        // Idling the main looper for 2 s lets any delayed start posted on it fire before the next
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashRoutesByFirstRunThenLoginState() {
        Context context = RuntimeEnvironment.getApplication();
        // With no flags saved yet, the route is onboarding; each later step clears one more flag
        // on top of the previous one.
        assertEquals(OnboardingActivity.class.getName(), splashRoute().getComponent().getClassName());

        SharedPreferencesUtil.saveFirstSkipBool(context, false);
        assertEquals(LoginActivity.class.getName(), splashRoute().getComponent().getClassName());

        SharedPreferencesUtil.saveFirstLoginBool(context, false);
        Intent home = splashRoute();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // The intent the splash produced is reused, so the home screen starts exactly as routing
        // would start it.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigationView);
        assertEquals(4, nav.getMenu().size());
        int[] tabs = {R.id.trainFragment, R.id.hearthFragment, R.id.recordFragment, R.id.meFragment};
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], nav.getMenu().getItem(i).getItemId());
    }
}
