/*
 * Drives the module's home screen over the content provider and the stub server. Each test calls
 * initModule(server) first, then seeds rows through insertProjectWithZones or the editing screen.
 * Menus are driven through the shared contextItem helper, which picks list row 0, and through the
 * popup on the title bar. Results that other screens send back are handed to the home screen by
 * hand with receiveResult, because Robolectric does not relaunch activities.
 */
package com.gallelor.ht;

import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.alvivik.testing.StubServerRule;
import com.gallelor.HammerTesting;
import com.gallelor.ReboundDeviceInit;
import com.gallelor.database.HtDataBaseContract;
import com.gallelor.util.TestHammerUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/** The module's home: projects kept in the database, created and edited through its menus. */
@RunWith(RobolectricTestRunner.class)
public class TestHammerTest {

    /**
     * Stub server that gives the company list, takes uploads and records the requests for checks.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        // Runs main-thread tasks the test left queued before teardown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title's menu icon, which shows on the bar, touched by a finger, creates a project, which is edited; 返回 closes the project list */
    @Test
    public void createsAndEditsAProjectThatStaysInTheDatabase() throws Exception {
        initModule(server);
        // Two companies, so the spinner fills with two entries and index 1 stands for C02.
        server.data("szwh/app/compactdeflect/getProjectCompanyList",
                "[{fzxbh:'C01', companyName:'一公司'}, {fzxbh:'C02', companyName:'二公司'}]");
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();

        View bar = home.findViewById(R.id.base_title_bar);
        ImageView icon = home.findViewById(R.id.base_title_right_img);
        Bitmap art = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // The pixel at the centre of the icon differs from the bar's plain colour, which shows the
        // icon is drawn and visible against the bar.
        assertNotEquals("the menu icon shows on the bar", ((ColorDrawable) bar.getBackground()).getColor(),
                art.getPixel(art.getWidth() / 2, art.getHeight() / 2));
        // The icon's right edge equals the bar's width, so it sits flush with the bar's right end.
        assertEquals("at the bar's right", bar.getWidth(), icon.getRight());
        tap(home.getWindow().getDecorView(), icon);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the menu", menu.isShowing());
        menu.getContentView().findViewById(R.id.lin_new_build).performClick();
        // The popup's new-project entry starts the editor for a result with ACTION_INSERT.
        Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, create.getAction());

        final EditProjectActivity edit = Robolectric.buildActivity(EditProjectActivity.class, create).setup().get();
        final Spinner company = edit.findViewById(R.id.construction_company_spinner);
        // The company list loads off the main thread; the selection is made only after both
        // entries have arrived.
        waitFor(() -> company.getCount() == 2);
        company.setSelection(1);
        ((EditText) edit.findViewById(R.id.project_rwbh_value)).setText("RW-01");
        ((EditText) edit.findViewById(R.id.project_component_num_value)).setText("3");
        edit.findViewById(R.id.edpt_done).performClick();
        waitFor(edit::isFinishing);

        // Hands the editor's result back to the home screen, which then refreshes its list to one
        // project.
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        ListView list = home.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        Cursor project = home.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                new String[]{"_id", "rwbh", "cydd", "sgdw_id"}, null, null, null);
        project.moveToFirst();
        assertEquals("RW-01", project.getString(1));
        // The test never types this place value, so it comes from the module's set-up.
        assertEquals("一号楼主体", project.getString(2));
        assertEquals("C02", project.getString(3));
        long projectId = project.getLong(0);
        project.close();
        Cursor components = home.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI,
                new String[]{"gj_xh"}, "project_id=" + projectId, null, "gj_xh");
        assertEquals(3, components.getCount());
        components.close();

        home.onContextItemSelected(BtPrinterListActivityTest.contextItem(home, "MENU_ITEM_UPDATE", 0));
        Intent update = shadowOf(home).getNextStartedActivityForResult().intent;
        final EditProjectActivity again = Robolectric.buildActivity(EditProjectActivity.class, update).setup().get();
        // The editor fills its fields and picks the company off the main thread, so the test waits
        // until both the task number and the company choice are back.
        waitFor(() -> again.findViewById(R.id.project_rwbh_value) != null
                && "RW-01".equals(((EditText) again.findViewById(R.id.project_rwbh_value)).getText().toString())
                && ((Spinner) again.findViewById(R.id.construction_company_spinner)).getSelectedItemPosition() == 1);
        ((EditText) again.findViewById(R.id.project_rwbh_value)).setText("RW-01B");
        again.findViewById(R.id.edpt_done).performClick();
        waitFor(again::isFinishing);
        shadowOf(home).receiveResult(update, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // Still one project, so the save changed the existing row instead of adding a new one.
        assertEquals(1, list.getAdapter().getCount());
        project = home.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                new String[]{"rwbh", "sgdw_id"}, null, null, null);
        project.moveToFirst();
        assertEquals("RW-01B", project.getString(0));
        // The company chosen at creation survives an edit that only changes the task number.
        assertEquals("C02", project.getString(1));
        project.close();
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.base_title_back));
        // The back arrow on the title bar closes the home screen itself.
        assertTrue("返回 closes the project list", home.isFinishing());
    }

    @Test
    public void uploadsEveryZoneOfAProjectToTheAppsServer() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        // Seeds one project of company C02 with two zones, each with its carbonation depth set.
        long projectId = insertProjectWithZones(app);
        app.getSharedPreferences(TestHammerUtils.CONFIGURATION_INFOS, 0).edit()
                .putString(TestHammerUtils.PREFERENCE_SBBH_KEY, "HT-9").commit();
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        home.onContextItemSelected(BtPrinterListActivityTest.contextItem(home, "MENU_ITEM_UPLOAD", 0));

        // The upload is sent off the main thread, so the test polls the stub until the request
        // arrives.
        waitFor(() -> server.requests("app/compactdeflect/upResilienceSub").size() == 1);
        JsonObject body = server.requests("app/compactdeflect/upResilienceSub").get(0).getAsJsonObject("fields");
        assertEquals("HT-9", body.get("desunCode").getAsString());
        assertEquals("C02", body.get("fzxbh").getAsString());
        // The test does not write XM001; it comes from the module's set-up.
        assertEquals("XM001", body.get("xcbh").getAsString());
        JsonArray zones = body.getAsJsonArray("resilienceVOlist");
        assertEquals(2, zones.size());
        JsonObject second = zones.get(1).getAsJsonObject();
        assertEquals("框架梁", second.get("jgbw").getAsString());
        assertEquals("2", second.get("xh").getAsString());
        // Zone 2 reads 19 + 2 + i, so its sixteenth reading is 19 + 2 + 16 = 37.
        assertEquals("37", second.get("exsj16").getAsString());
        // The zone's coal1 value of 1.5 is sent as exsj17.
        assertEquals("1.5", second.get("exsj17").getAsString());
        // The success toast is checked last, after the request has reached the server.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletingAProjectRemovesItsComponentsAndZones() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        long projectId = insertProjectWithZones(app);
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        home.onContextItemSelected(BtPrinterListActivityTest.contextItem(home, "MENU_ITEM_DELETE", 0));
        // Confirms the delete dialog; the idle that follows lets the delete and the list refresh
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((ListView) home.findViewById(android.R.id.list)).getAdapter().getCount());
        // The project, its component and both zones are all gone, so the delete reaches all three
        // tables.
        for (android.net.Uri table : new android.net.Uri[]{HtDataBaseContract.Projects.CONTENT_URI,
                HtDataBaseContract.Components.CONTENT_URI, HtDataBaseContract.TestZones.CONTENT_URI}) {
            Cursor c = app.getContentResolver().query(table, null, null, null, null);
            assertEquals(table.toString(), 0, c.getCount());
            c.close();
        }
    }

    @Test
    public void updatingAProjectsUriChangesOnlyThatProject() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        // Two projects with the same task number RW-05; only the first one's id is put into the
        // URI.
        long first = insertProjectWithZones(app);
        insertProjectWithZones(app);
        ContentValues v = new ContentValues();
        v.put("rwbh", "RW-06");
        assertEquals(1, app.getContentResolver().update(
                ContentUris.withAppendedId(HtDataBaseContract.Projects.CONTENT_URI, first), v, null, null));
        Cursor c = app.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI,
                new String[]{"rwbh"}, null, null, "_id");
        c.moveToFirst();
        assertEquals("RW-06", c.getString(0));
        c.moveToNext();
        assertEquals("RW-05", c.getString(0));
        c.close();
    }

    @Test
    public void anInvalidTokenSendsTheUserToTheAppsLogin() throws Exception {
        initModule(server);
        // Sets the module up again with the value expired as its token argument and the bare
        // Activity class as the login screen to open.
        ReboundDeviceInit.init(RuntimeEnvironment.getApplication(), Activity.class, HammerTesting.SERVER,
                "expired", "p1", "一号楼主体", "XM001", "online");
        insertProjectWithZones(RuntimeEnvironment.getApplication());
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        home.onContextItemSelected(BtPrinterListActivityTest.contextItem(home, "MENU_ITEM_UPLOAD", 0));
        // The upload fails off the main thread, so the test waits until the home screen has
        // started an activity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity.class.getName(), login.getComponent().getClassName());
        // is_relogin tells that screen the user must log in again.
        assertTrue(login.getBooleanExtra("is_relogin", false));
    }

    /** A project of company C02 with one component (框架梁) and two zones (zone z reads 20+z .. 35+z). */
    private static long insertProjectWithZones(Context app) {
        // The project row has only the task number and the company id; any other columns take the
        // provider's defaults.
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-05");
        p.put("sgdw_id", "C02");
        long projectId = ContentUris.parseId(app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p));
        ContentValues c = new ContentValues();
        c.put("project_id", projectId);
        c.put("gj_xh", 1);
        c.put("jgbw", "框架梁");
        long componentId = ContentUris.parseId(app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c));
        for (int z = 1; z <= 2; z++) {
            ContentValues v = new ContentValues();
            v.put("project_id", projectId);
            v.put("component_id", componentId);
            v.put("cq_xh", z);
            for (int i = 1; i <= 16; i++) {
                // Reading i of zone z is 19 + z + i, so zone 1 reads 21..36 and zone 2 reads
                // 22..37.
                v.put("data" + i, 19 + z + i);
            }
            // Every zone has the same first carbonation depth, 1.5.
            v.put("coal1", "1.5");
            app.getContentResolver().insert(HtDataBaseContract.TestZones.CONTENT_URI, v);
        }
        return projectId;
    }
}
