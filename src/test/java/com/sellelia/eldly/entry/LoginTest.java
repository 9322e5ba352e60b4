/*
 * Covers the sign-in screen against a local ServerStandIn: consent dialog, verification-code
 * request and countdown, form checks, wrong code, and where a successful sign-in goes. The SignIn
 * helpers open the screen, agree, request a code and submit. The server records issued codes and
 * the data it stores under each token, so the tests can check what the app sent.
 */
package com.sellelia.eldly.entry;

import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.poll;
import static com.sellelia.eldly.entry.SignIn.agree;
import static com.sellelia.eldly.entry.SignIn.open;
import static com.sellelia.eldly.entry.SignIn.requestCode;
import static com.sellelia.eldly.entry.SignIn.signIn;
import static com.sellelia.eldly.entry.SignIn.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.BabyInitActivity;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.LoginActivity;
import com.sellelia.eldly.activity.PrivacyActivity;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consent, code, sign-in and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, stopped afterwards, so no user or code carries over
        // between tests.
        server = new ServerStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newUserSignsInWithIssuedCodeAndReachesProfile() throws Exception {
        // A phone the server has not seen leads to profile setup with no back button. A "Bearer "
        // token is saved, the server ties it to the phone, and the first-login flag is set.
        Intent next = signIn(server, "13800000001");
        assertEquals(BabyInitActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("have_back", true));
        String token = SharedPreferencesUtil.getLoginToken(app);
        assertTrue(token.startsWith("Bearer "));
        assertEquals("13800000001", server.stored(token).get("phone").getAsString());
        assertTrue(SharedPreferencesUtil.getFirstLoginBool(app));
    }

    @Test
    public void knownUserGoesHome() throws Exception {
        // The first sign-in creates the user, so the second goes straight home and clears the
        // first-login flag.
        signIn(server, "13800000002");
        Intent next = signIn(server, "13800000002");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getFirstLoginBool(app));
    }

    @Test
    public void codeStartsCountdownAndWrongCodeStaysWithMessage() throws Exception {
        LoginActivity login = open();
        agree();
        String code = requestCode(login, server, "13800000003");
        TextView countdown = login.findViewById(R.id.getCodeLoginTextView);
        // Requesting a code makes the label unclickable. 61 s of looper time lets the countdown
        // run out, which restores the label text and clickability.
        assertFalse(countdown.isClickable());
        idle(61_000);
        assertEquals("获取验证码", countdown.getText().toString());
        assertTrue(countdown.isClickable());

        // Picks a code sure to differ from the issued one: if the server issued 000000, 111111 is
        // sent instead.
        submit(login, code.equals("000000") ? "111111" : "000000");
        // The code is checked through the server off the main thread, so the test waits for the
        // toast.
        poll(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a failed sign-in the token stays empty and no screen is started.
        assertEquals("", SharedPreferencesUtil.getLoginToken(app));
    }

    @Test
    public void formIsCheckedBeforeAnyRequest() throws Exception {
        LoginActivity login = open();
        // Checks run in order: phone first (both buttons), then code, where a single space counts
        // as blank, then the terms box.
        login.findViewById(R.id.getCodeLoginTextView).performClick();
        assertEquals(app.getString(R.string.please_enter_phone), ShadowToast.getTextOfLatestToast());
        submit(login, "");
        assertEquals(app.getString(R.string.please_enter_phone), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.login_phone)).setText("13800000004");
        submit(login, " ");
        assertEquals(app.getString(R.string.please_enter_verified_code), ShadowToast.getTextOfLatestToast());
        submit(login, "123456");
        assertEquals(app.getString(R.string.please_read_terms), ShadowToast.getTextOfLatestToast());
        // The sleep gives any stray background request time to land, and idle(0) runs its posted
        // callbacks, so a null lastCode shows no code request was made.
        Thread.sleep(300);
        idle(0);
        assertNull(server.lastCode("13800000004"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void consentDialogAndAgreementLinks() {
        LoginActivity login = open();
        // The consent dialog shows as soon as the screen opens; agreeing closes it and ticks the
        // terms checkbox.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        agree();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((CheckBox) login.findViewById(R.id.login_terms_checkbox)).isChecked());

        // The principle link opens PrivacyActivity with type 1 and the privacy link with type 2.
        login.findViewById(R.id.login_principle).performClick();
        assertPrivacy(login, 1);
        login.findViewById(R.id.login_privacy).performClick();
        assertPrivacy(login, 2);

        LoginActivity declined = open();
        // Inside the dialog, the content text opens type 2. Declining finishes the sign-in screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.content).performClick();
        assertPrivacy(declined, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.unagree).performClick();
        assertTrue(declined.isFinishing());
    }

    private static void assertPrivacy(LoginActivity login, int type) {
        // getNextStartedActivity consumes the intent, so each call checks only the activity
        // started since the last call.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", 0));
    }
}
