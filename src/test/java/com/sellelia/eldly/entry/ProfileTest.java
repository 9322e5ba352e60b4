/*
 * Follows the profile from first sign-in through the profile setup screen, the Me tab that shows
 * it back, and editing it again, checking what the server stored at each save. Picker values are
 * set through the picker's private setter so its listener runs as after a fling. Saves go through
 * the server asynchronously, so awaitNext polls for the next screen. A second test steps the date
 * demo's arc and bar views on the looper clock and reads their private progress fields.
 */
package com.sellelia.eldly.entry;

import static com.sellelia.eldly.TestHost.idle;
import static com.sellelia.eldly.TestHost.poll;
import static com.sellelia.eldly.entry.SignIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.BabyInitActivity;
import com.sellelia.eldly.activity.HomeActivity;
import com.sellelia.eldly.activity.UserDateActivity;
import com.sellelia.eldly.fragment.MeFragment;
import com.sellelia.eldly.host.ServerStandIn;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The profile from sign-in and from the Me tab (which shows it back), and the date demo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savedProfileIsWhatMineReturnsAndEditsFromMeTab() throws Exception {
        // Opened from a new user's sign-in intent (have_back false): the back arrow is hidden and
        // the back key does not finish the screen.
        BabyInitActivity init = Robolectric.buildActivity(BabyInitActivity.class, signIn(server, "13900000001")).setup().get();
        assertEquals(View.GONE, init.findViewById(R.id.back_img).getVisibility());
        pressBack(init);
        assertFalse(init.isFinishing());
        init.findViewById(R.id.sure_btn).performClick();
        // Confirming with no nickname only shows a toast.
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        TextView nickname = init.findViewById(R.id.nichen_text);
        // Nine characters go in and eight remain, so the field keeps at most eight.
        nickname.setText("一二三四五六七八九");
        assertEquals("一二三四五六七八", nickname.getText().toString());
        nickname.setText("小明");
        // Choosing year 1990 also updates the year label to "1990 年".
        pick(init, R.id.year, 1990);
        pick(init, R.id.month, 5);
        assertEquals("1990 年", ((TextView) init.findViewById(R.id.year_select_date)).getText().toString());
        init.findViewById(R.id.babySexBoyRadio).performClick();
        idle(1000);
        init.findViewById(R.id.sure_btn).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNext(init).getComponent().getClassName());
        // Birthday in epoch seconds for May 1, 1990 at local midnight: only year and month are
        // picked, so the day is the 1st.
        long may1990 = new GregorianCalendar(1990, Calendar.MAY, 1).getTimeInMillis() / 1000;
        // The boy radio saves sex "1"; the girl radio later saves "2".
        assertProfile("小明", "1", may1990);
        assertFalse(SharedPreferencesUtil.getFirstLoginBool(app));

        // A fresh HomeActivity is switched to the Me tab, then the test polls until the profile
        // has loaded from the server.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.meFragment);
        idle(0);
        View me = meView(home);
        TextView name = me.findViewById(R.id.name);
        poll(() -> name.getText().toString().equals("小明"));
        assertEquals("小明", name.getText().toString());
        // Age is whole elapsed seconds divided by 31536000 (365 days), e.g. 1,103,760,000 s /
        // 31,536,000 = 35 " 岁".
        assertEquals((System.currentTimeMillis() / 1000 - may1990) / 31536000 + " 岁",
                ((TextView) me.findViewById(R.id.birthday_text)).getText().toString());
        assertEquals("男", ((TextView) me.findViewById(R.id.sex_text)).getText().toString());

        me.findViewById(R.id.set_date).performClick();
        assertEquals(UserDateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.user_info).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        // The edit intent from the Me tab has have_back true and the birthday as "1990-05", which
        // prefills the pickers below.
        assertTrue(edit.getBooleanExtra("have_back", false));
        assertEquals("1990-05", edit.getStringExtra("birthday"));

        BabyInitActivity editor = Robolectric.buildActivity(BabyInitActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.back_img).getVisibility());
        assertEquals("小明", ((TextView) editor.findViewById(R.id.nichen_text)).getText().toString());
        assertEquals(1990, ((NumberPicker) editor.findViewById(R.id.year)).getValue());
        assertEquals(5, ((NumberPicker) editor.findViewById(R.id.month)).getValue());
        assertTrue(((RadioButton) editor.findViewById(R.id.babySexBoyRadio)).isChecked());
        editor.findViewById(R.id.babySexGirlRadio).performClick();
        idle(1000);
        editor.findViewById(R.id.sure_btn).performClick();
        assertEquals(HomeActivity.class.getName(), awaitNext(editor).getComponent().getClassName());
        assertProfile("小明", "2", may1990);

        // Opened with have_back true, the back key now finishes the screen.
        BabyInitActivity again = Robolectric.buildActivity(BabyInitActivity.class, edit).setup().get();
        pressBack(again);
        assertTrue(again.isFinishing());
    }

    @Test
    public void dateDemoStepsItsBars() {
        // Labels start at 2021年 and 8月, the arc at 100 and the bar at 50. On the looper clock the
        // arc then reaches 60 at 1 s and 70 by 4 s, while the bar drops to 0 at 1 s and reaches
        // 100 by 8 s.
        UserDateActivity demo = Robolectric.buildActivity(UserDateActivity.class).setup().get();
        assertEquals("2021年", ((TextView) demo.findViewById(R.id.year_select_date)).getText().toString());
        assertEquals("8月", ((TextView) demo.findViewById(R.id.month_select_date)).getText().toString());
        View arc = demo.findViewById(R.id.arcProgress);
        View bar = demo.findViewById(R.id.bar_view);
        assertEquals(100, (int) ReflectionHelpers.getField(arc, "currentProgress"));
        assertEquals(50, (int) ReflectionHelpers.getField(bar, "presentNum"));
        idle(1000);
        assertEquals(60, (int) ReflectionHelpers.getField(arc, "currentProgress"));
        assertEquals(0, (int) ReflectionHelpers.getField(bar, "presentNum"));
        idle(3000);
        assertEquals(70, (int) ReflectionHelpers.getField(arc, "currentProgress"));
        idle(4000);
        assertEquals(100, (int) ReflectionHelpers.getField(bar, "presentNum"));
    }

    /** As a fling on the picker ends: the value changes and its listener hears of it. */
    private static void pick(Activity activity, int picker, int value) {
        ReflectionHelpers.callInstanceMethod(activity.findViewById(picker), "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    /**
     * A full down-then-up press through dispatchKeyEvent reaches the activity's key handling as a
     * real back press would.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * peek waits without consuming the intent; get then consumes it, so the next call sees only
     * later starts.
     */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        poll(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertProfile(String name, String sex, long birthday) {
        // Reads the profile the server stored under the current token, which reflects the last
        // save.
        JsonObject profile = server.stored(SharedPreferencesUtil.getLoginToken(app)).getAsJsonObject("profile");
        assertEquals(name, profile.get("nick_name").getAsString());
        assertEquals(sex, profile.get("sex").getAsString());
        assertEquals(birthday, profile.get("birthday").getAsLong());
    }

    private static View meView(HomeActivity home) {
        // The Me tab is found among the attached fragments; if it is not attached, the test fails
        // here instead of with a null view.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("Me tab not shown");
    }
}
