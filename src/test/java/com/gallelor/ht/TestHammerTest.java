package com.gallelor.ht;

import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.alvivik.testing.StubServerRule;
import com.gallelor.database.HtDataBaseContract;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The module's home: projects kept in the database, created and edited through its menus. */
@RunWith(RobolectricTestRunner.class)
public class TestHammerTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsAndEditsAProjectThatStaysInTheDatabase() throws Exception {
        initModule(server);
        server.data("szwh/app/compactdeflect/getProjectCompanyList",
                "[{fzxbh:'C01', companyName:'一公司'}, {fzxbh:'C02', companyName:'二公司'}]");
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();

        home.findViewById(R.id.base_title_right_img).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.lin_new_build).performClick();
        Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, create.getAction());

        final EditProjectActivity edit = Robolectric.buildActivity(EditProjectActivity.class, create).setup().get();
        final Spinner company = edit.findViewById(R.id.construction_company_spinner);
        waitFor(() -> company.getCount() == 2);
        company.setSelection(1);
        ((EditText) edit.findViewById(R.id.project_rwbh_value)).setText("RW-01");
        ((EditText) edit.findViewById(R.id.project_component_num_value)).setText("3");
        edit.findViewById(R.id.edpt_done).performClick();
        waitFor(edit::isFinishing);

        shadowOf(home).receiveResult(create, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        ListView list = home.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        Cursor project = home.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                new String[]{"_id", "rwbh", "cydd", "sgdw_id"}, null, null, null);
        project.moveToFirst();
        assertEquals("RW-01", project.getString(1));
        assertEquals("一号楼主体", project.getString(2));
        assertEquals("C02", project.getString(3));
        long projectId = project.getLong(0);
        project.close();
        Cursor components = home.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI,
                new String[]{"gj_xh"}, "project_id=" + projectId, null, "gj_xh");
        assertEquals(3, components.getCount());
        components.close();
    }
}
