package com.sellelia.eldly.entry;

import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.poll;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.LoginActivity;
import com.sellelia.eldly.host.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The entry screens as a user drives them, for the tests of this package. */
final class SignIn {
    private SignIn() {
    }

    /** Opens the login screen and waits for its consent dialog (shown 300 ms later). */
    static LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        return login;
    }

    static void agree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree).performClick();
    }

    /** Asks for a code for the phone and waits until the stand-in has issued it. */
    static String requestCode(LoginActivity login, ServerStandIn server, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        TextView countdown = login.findViewById(R.id.getCodeLoginTextView);
        countdown.performClick();
        poll(() -> countdown.getText().toString().endsWith("后重新获取"));
        return server.lastCode(phone);
    }

    static void submit(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.login_code)).setText(code);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Signs the phone in with the code the stand-in issues; returns the screen login starts. */
    static Intent signIn(ServerStandIn server, String phone) throws InterruptedException {
        LoginActivity login = open();
        agree();
        submit(login, requestCode(login, server, phone));
        poll(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }
}
