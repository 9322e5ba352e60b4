/*
 * Checks the session report page and the picture sharing built on it. NewGameReportActivity loads
 * a report URL chosen by game_type and hands that URL to NewGameShareActivity. The share screen
 * renders the URL, saves a JPEG snapshot and shows the share choices. The RenderedPage shadow,
 * installed by @Config, gives every WebView a real frame, a content height and scale 1, and NATIVE
 * graphics mode draws real bitmaps. Its static contentHeight is shared by all WebViews in a test.
 */
package com.sellelia.eldly.training;

import static com.sellelia.eldly.training.Trainee.idle;
import static com.sellelia.eldly.training.Trainee.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.activity.NewGameShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;

/** The session report page per game type, and sharing it as a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportShareTest.RenderedPage.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The browser's part, which Robolectric lacks: the view takes the frame it is laid out in, the page has a height. */
    @Implements(WebView.class)
    public static class RenderedPage extends ShadowWebView {
        @RealObject
        private WebView real;

        @ForType(View.class)
        interface ViewFrame {
            @Direct
            boolean setFrame(int left, int top, int right, int bottom);
        }

        /**
         * Replaces ShadowWebView's setFrame with the View's own, so the WebView keeps the width
         * and height it is laid out with and a snapshot has a size.
         */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            return reflector(ViewFrame.class, real).setFrame(left, top, right, bottom);
        }

        /** 0 while the page has not rendered yet. */
        static int contentHeight = 900;

        @Implementation
        protected int getContentHeight() {
            return contentHeight;
        }

        @Implementation
        protected float getScale() {
            return 1f;
        }
    }

    @Test
    public void reportLoadsThePageForItsGameTypeAndSharesIt() {
        String[] pages = {"focus", "relax", "game"};
        // Types 1 to 3 pick pages[type - 1]; for example, type 2 loads the relax page with id=41.
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(app, NewGameReportActivity.class).putExtra("record_id", "41").putExtra("game_type", type);
            NewGameReportActivity report = Robolectric.buildActivity(NewGameReportActivity.class, intent).setup().get();
            WebView web = report.findViewById(R.id.wv_doc);
            String url = "https://r.report-host.example/#/app/health/" + pages[type - 1] + "?id=41";
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // The loading view covers the page until the page posts {"code":0} through the android
            // interface.
            assertEquals(View.VISIBLE, report.findViewById(R.id.load_view).getVisibility());
            ((NewGameReportActivity) shadowOf(web).getJavascriptInterface("android")).android_message("{\"code\":0}");
            idle(0.1);
            assertEquals(View.GONE, report.findViewById(R.id.load_view).getVisibility());
            report.findViewById(R.id.share).performClick();
            Intent share = shadowOf(report).getNextStartedActivity();
            assertEquals(NewGameShareActivity.class.getName(), share.getComponent().getClassName());
            // The share screen receives the report URL unchanged.
            assertEquals(url, share.getStringExtra("shareUrl"));
        }
    }

    @Test
    public void shareSavesTheSnapshotAndOffersWeChatAndTheGallery() {
        String url = "https://r.report-host.example/#/app/health/relax?id=7";
        NewGameShareActivity share = Robolectric.buildActivity(NewGameShareActivity.class,
                new Intent(app, NewGameShareActivity.class).putExtra("shareUrl", url)).setup().get();
        assertEquals(url, shadowOf((WebView) share.findViewById(R.id.wv_doc)).getLastLoadedUrl());
        // Two seconds let the page be snapshotted and written. Exactly one non-empty .jpg must
        // then appear in the app's external Pictures folder.
        idle(2);
        File[] saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        // The choices come up as a dialog. With WeChat not installed, the click only shows a toast
        // and the screen stays open.
        showing("微信好友").findViewById(R.id.weixin).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        // A second share screen is built, so the save choice is tried from a fresh dialog.
        share = Robolectric.buildActivity(NewGameShareActivity.class,
                new Intent(app, NewGameShareActivity.class).putExtra("shareUrl", url)).setup().get();
        idle(2);
        showing("保存图片").findViewById(R.id.save_line).performClick();
        // The last broadcast must be the media scan for the saved file, and that file must exist
        // on disk.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving ends the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void aPageNotRenderedYetStillOffersTheShareChoices() {
        // A content height of 0 means a page not rendered yet. The finally block restores 900 even
        // if the assertion fails.
        RenderedPage.contentHeight = 0;
        try {
            Robolectric.buildActivity(NewGameShareActivity.class,
                    new Intent(app, NewGameShareActivity.class).putExtra("shareUrl", "https://r.report-host.example/")).setup();
            idle(2);
            assertTrue(showing("保存图片").isShowing());
        } finally {
            RenderedPage.contentHeight = 900;
        }
    }
}
