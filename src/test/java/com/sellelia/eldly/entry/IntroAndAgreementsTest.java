/*
 * Walks the first-run intro pager and the agreement list in Robolectric. The intro test moves
 * through the three pages with next and previous and checks which buttons are shown on the first
 * and last page. It then skips to login and checks the first-skip flag. The agreement test opens
 * each entry, starts the resulting PrivacyActivity from that intent, and checks its title and the
 * page its WebView loaded.
 */
package com.sellelia.eldly.entry;

import static com.sellelia.eldly.TestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.LoginActivity;
import com.sellelia.eldly.activity.OnboardingActivity;
import com.sellelia.eldly.activity.PrivacyActivity;
import com.sellelia.eldly.activity.PrivacyListActivity;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run intro and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class IntroAndAgreementsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void introPagesLeadToLogin() {
        // setup() runs create, start and resume, so the views and pager adapter are ready.
        OnboardingActivity intro = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.slide_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each next click moves one page (0 to 1, then 1 to 2). The idle after each click lets the
        // posted page change and button updates run.
        intro.findViewById(R.id.next_btn).performClick();
        idle(1000);
        intro.findViewById(R.id.next_btn).performClick();
        idle(1000);
        assertEquals(2, pager.getCurrentItem());
        // Last page: the final button shows, skip is invisible but keeps its space, and next is
        // gone.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.final_button).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.skip_button).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.next_btn).getVisibility());
        // Starting from page 1, previous goes to page 0, where the previous button is removed.
        pager.setCurrentItem(1);
        intro.findViewById(R.id.pre_btn).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, intro.findViewById(R.id.pre_btn).getVisibility());

        // Skip opens login, finishes the intro and leaves the first-skip flag false.
        intro.findViewById(R.id.skip_button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertFalse(SharedPreferencesUtil.getFirstSkipBool(app));
    }

    @Test
    public void agreementListOpensEachPageAndThePageLoadsItsType() {
        PrivacyListActivity list = Robolectric.buildActivity(PrivacyListActivity.class).setup().get();
        list.findViewById(R.id.privacy1).performClick();
        // privacy1 opens the service agreement and privacy2 opens the privacy policy, each with
        // its own title.
        assertPage(shadowOf(list).getNextStartedActivity(), "用户服务协议", "agreement_cnd_service.html");
        list.findViewById(R.id.privacy2).performClick();
        assertPage(shadowOf(list).getNextStartedActivity(), "隐私政策", "agreement_cnd_privacy.html");
        list.findViewById(R.id.backArrowImageView).performClick();
        assertTrue(list.isFinishing());
    }

    /**
     * The page is built from the list's own intent, so its extras alone decide the title and URL.
     * Only the URL suffix is checked, which leaves the base path free.
     */
    private static void assertPage(Intent intent, String title, String page) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        WebView web = privacy.findViewById(R.id.wv_doc);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/html/" + page));
        privacy.findViewById(R.id.backArrowImageView).performClick();
        assertTrue(privacy.isFinishing());
    }
}
