/*
 * Checks how StartActivityHelper.naviFileUrl picks a screen from a file URL's extension. An
 * upper-case PDF name, a jpg and an xlsx each go to a different activity, and the office
 * document's screen is then built to check the URL its web view loads.
 */
package com.alvivik.szwh.ui.home.message.doc;

import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.testing.Waits.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening an attachment: the file's extension (any case) picks the PDF viewer, the office viewer
 * page or the picture preview.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityHelperTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Builds a plain activity, has the helper open the URL from it, and returns the intent that
     * was recorded.
     */
    private Intent opened(String url) {
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        StartActivityHelper.naviFileUrl(screen, url, "附件");
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void extensionPicksTheViewer() {
        String base = server.baseUrl() + "/files/";
        // The upper-case extension still picks the PDF screen.
        Intent pdf = opened(base + "合同.PDF");
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("附件", pdf.getStringExtra(StartActivityHelper.DOC_TITLE));
        assertEquals(PicturePreviewActivity.class.getName(), opened(base + "现场.jpg").getComponent().getClassName());

        Intent sheet = opened(base + "台账.xlsx");
        assertEquals(ShowDocActivity.class.getName(), sheet.getComponent().getClassName());
        // Logs in before the document screen is built.
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        ShowDocActivity doc = open(ShowDocActivity.class, sheet);
        WebView web = doc.findViewById(R.id.web_view);
        // The web view loads the viewer page, with the file URL encoded by Uri.encode as its src
        // parameter, so the non-ASCII name and the separators are escaped.
        assertEquals("http://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(base + "台账.xlsx"), shadowOf(web).getLastLoadedUrl());
    }
}
