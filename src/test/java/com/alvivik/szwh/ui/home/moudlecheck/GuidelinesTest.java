/*
 * Opens 操作指南 from a menu intent, with answers registered for one document type and one document
 * whose URL is served by the test server. It waits for the document row, checks the type row,
 * clicks the document and checks that the intent goes to the PDF screen with the document's URL
 * and title.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.rows;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.doc.ShowPdfActivity;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 操作指南: the documents of the first kind are listed and one opens in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidelinesTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void guidelineOpensAsPdf() {
        Application app = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(app);
        // One type; the document list shown belongs to it.
        server.data("szwh/asphalt/manual/getType", "[{dicKey:'1', dicValue:'沥青拌和'}]");
        String url = server.baseUrl() + "/files/guide.pdf";
        // One document, named 拌和站操作指南, at a .pdf URL.
        server.data("szwh/asphalt/manual/getAsphaltManualList", "[{filename:'拌和站操作指南', url:'" + url + "'}]");

        // Opens the activity from the menu entry 操作指南 with id 71.
        final GuidelinesActivity guides = open(GuidelinesActivity.class, menu(app, "操作指南", 71));
        final RecyclerView docs = guides.findViewById(R.id.recycler_guidence);
        // More than two rows means the document sits between the refresh and load rows, at row 1.
        waitFor("the guideline row", () -> rows(docs) > 2 && "拌和站操作指南".equals(rowText(docs, 1, R.id.text_guidence_info)));
        assertEquals("沥青拌和", rowText(guides.findViewById(R.id.recycler_guidence_type), 0, R.id.guidence_text_type));

        // Clicking row 1 opens the document through StartActivityHelper.
        clickRow(docs, 1);
        Intent toPdf = waitForStarted(guides);
        assertEquals(ShowPdfActivity.class.getName(), toPdf.getComponent().getClassName());
        // DOC_URL carries the document's url, and DOC_TITLE its filename.
        assertEquals(url, toPdf.getStringExtra(StartActivityHelper.DOC_URL));
        assertEquals("拌和站操作指南", toPdf.getStringExtra(StartActivityHelper.DOC_TITLE));
    }
}
