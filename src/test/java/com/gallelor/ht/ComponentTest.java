/*
 * Robolectric tests that drive a project's component screens the way a user would. A project is
 * either inserted through the content provider or built from the home menu, and
 * ComponentListActivity is then started on it. Editing, zone filling, carbonation entry, deletion
 * and photo capture each go through the activity that a list menu starts. Every started activity
 * is built by hand from the intent the previous screen recorded, and results are passed back with
 * receiveResult. Assertions read both the rendered rows and the provider's Projects, Components
 * and TestZones tables, so the computed strengths are checked against figures worked out by hand.
 */
package com.gallelor.ht;

import static com.alvivik.road.construction.lib.RoadTestSupport.showsText;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.gallelor.HammerTesting.fillZones;
import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.longPress;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.alvivik.testing.StubServerRule;
import com.gallelor.database.HtDataBaseContract;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubdevices.HammerStandIn;

/**
 * Components of a project are created (with the phone's location) and edited from their list, which shows the
 * strengths of their zones and the photo taken for them.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    /**
     * Each test hands this stub server to initModule, and newBatchProject also registers the
     * company list on it that the project form loads.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        // The location property is set only by createsAndEditsAComponent; it is cleared here so
        // that no later test sees it.
        System.clearProperty("szwh.location");
        // Runs the main-looper work the test's activities posted, so that it finishes before the
        // next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsAndEditsAComponent() throws Exception {
        // The module must be initialised before any activity is built.
        initModule(server);
        // The app reads this as the device location; the gpslat assertion further down checks that
        // its latitude reaches the new component.
        System.setProperty("szwh.location", "30.5728,104.0668");
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-04");
        // A project holding only its task number; its uri becomes the data of the list's intent.
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);

        ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class,
                new android.content.Intent().setData(project)).setup().get();
        // The title's right image opens a popup, and its lin_new_build item starts
        // EditComponentActivity for a result.
        list.findViewById(R.id.base_title_right_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lin_new_build).performClick();
        // The recorded intent is used twice: to build the edit screen and to route that screen's
        // result back to the list.
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();

        EditComponentActivity edit = Robolectric.buildActivity(EditComponentActivity.class, create.intent).setup().get();
        // A new component's form shows the rwbh of the project it belongs to.
        assertEquals("RW-04", ((TextView) edit.findViewById(R.id.component_rwdh_value)).getText().toString());
        ((EditText) edit.findViewById(R.id.component_jgbw_edit)).setText("剪力墙");
        ((Spinner) edit.findViewById(R.id.component_qddj_spinner)).setSelection(4);
        ((Spinner) edit.findViewById(R.id.component_jzxz_spinner)).setSelection(1);
        ((Switch) edit.findViewById(R.id.switch_component_cs)).setChecked(true);
        // Saving finishes the edit screen, but the list only learns of the result once it is
        // handed over by receiveResult.
        edit.findViewById(R.id.edcp_done).performClick();
        waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(create.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        final ListView rows = list.findViewById(android.R.id.list);
        // waitFor polls until the list's adapter has reloaded with the saved row.
        waitFor(() -> rows.getAdapter().getCount() == 1);

        Cursor c = component(app);
        assertEquals("剪力墙", c.getString(c.getColumnIndex("jgbw")));
        assertEquals("C30", c.getString(c.getColumnIndex("qddj")));
        assertEquals("顶面", c.getString(c.getColumnIndex("jzxz")));
        // The checked switch is stored as 1 in the water column.
        assertEquals(1, c.getInt(c.getColumnIndex("water")));
        assertEquals(30.5728, c.getDouble(c.getColumnIndex("gpslat")), 1e-6);
        c.close();

        // Menu.FIRST + 1 is the item that opens the edit screen. getMenuInfo is overridden so the
        // activity sees row 0's position and id, as it would after a real long press.
        list.onContextItemSelected(new RoboMenuItem(android.view.Menu.FIRST + 1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(rows, 0, rows.getAdapter().getItemId(0));
            }
        });
        ShadowActivity.IntentForResult update = shadowOf(list).getNextStartedActivityForResult();
        final EditComponentActivity again = Robolectric.buildActivity(EditComponentActivity.class, update.intent).setup().get();
        final EditText jgbw = again.findViewById(R.id.component_jgbw_edit);
        // The edit form fills its fields asynchronously, so the test waits for the stored text
        // before checking the spinner.
        waitFor(() -> "剪力墙".equals(jgbw.getText().toString()));
        assertEquals("C30", ((Spinner) again.findViewById(R.id.component_qddj_spinner)).getSelectedItem());
        jgbw.setText("剪力墙A");
        again.findViewById(R.id.edcp_done).performClick();
        waitFor(again::isFinishing);

        c = component(app);
        assertEquals("剪力墙A", c.getString(c.getColumnIndex("jgbw")));
        // A count of 1 shows that the second save rewrote the row instead of inserting another
        // one.
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    public void aBatchProjectAndANewComponentCountInTheProjectAtOnceWithoutStrengths() throws Exception {
        initModule(server);
        // The project is created as a batch of two components with no readings yet.
        TestHammer home = newBatchProject("2");
        // 修改项目 at once: 构件数量 2, the batch's components
        final EditProjectActivity saved = editProject(home);
        waitFor(() -> "2".equals(((TextView) saved.findViewById(R.id.project_n)).getText().toString()));
        ComponentListActivity list = components(home);
        final ListView rows = list.findViewById(android.R.id.list);
        // getChildCount counts rows that are laid out, so this also shows the two rows are drawn
        // on screen.
        waitFor(() -> rows.getChildCount() == 2);
        assertFalse(showsText(list.getWindow().getDecorView(), "暂无"));
        tap(list.getWindow().getDecorView(), list.findViewById(R.id.base_title_right_img));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu, menu.findViewById(R.id.lin_new_build));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        EditComponentActivity edit = Robolectric.buildActivity(EditComponentActivity.class, add.intent).setup().get();
        // Done is tapped with no field filled in.
        tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.edcp_done));
        waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> rows.getAdapter().getCount() == 3);
        // getView builds the third row from the adapter's data; the new component takes number 3
        // after the batch's two.
        View added = rows.getAdapter().getView(2, null, rows);
        assertEquals("3", ((TextView) added.findViewById(R.id.componentId_value)).getText().toString());
        for (int id : new int[]{R.id.component_mfcu_value, R.id.component_sfcu_value, R.id.component_fcue_value}) {
            assertEquals("", ((TextView) added.findViewById(id)).getText().toString());
        }

        // 修改项目: 构件数量 3 at once, no strengths
        home.onContextItemSelected(BtPrinterListActivityTest.contextItem(home, "MENU_ITEM_UPDATE", 0));
        final EditProjectActivity again = Robolectric.buildActivity(EditProjectActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // project_n can still be null while the form loads, so it is checked for null before it is
        // read.
        waitFor(() -> again.findViewById(R.id.project_n) != null
                && "3".equals(((TextView) again.findViewById(R.id.project_n)).getText().toString()));
        assertEquals("", ((TextView) again.findViewById(R.id.project_mfcu)).getText().toString());
        assertEquals("", ((TextView) again.findViewById(R.id.project_fcue)).getText().toString());
    }

    @Test
    public void pumpingSetOnEditProjectGivesThePumpedStrengthsAtOnceAndUnsetTheFirstOnes() throws Exception {
        initModule(server);
        System.setProperty("gallelor.hammer.readings", "45,30,44,31,43,32,42,33,41,34,40,35,39,36,38,37");
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.readings");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TestHammer home = newBatchProject("1");
        // Fills the zone of component 0 with all 16 readings.
        fillZones(components(home), 0, hammer, 16);

        // by hand (JGJ/T 23-2011): 30..45 without the 3 highest and 3 lowest: mean of 33..42 = 37.5 (0°, side face);
        // no carbonation: the curve between 37.4 (36.3) and 37.6 (36.7) = 36.5 MPa; one zone: fcu,e = fcu,min.
        // Pumped concrete up to 40 MPa at 0 mm: + 4.5 = 41.0
        for (String[] transport : new String[][]{{"泵送", "41.0"}, {"非泵送", "36.5"}}) {
            // Each pass saves one transport type and checks both the project and its component.
            // The second pass shows that switching back removes the pumped correction.
            EditProjectActivity edit = editProject(home);
            Spinner ssfs = edit.findViewById(R.id.project_transport_spinner);
            // The position is looked up by label, so the order of the spinner's entries does not
            // matter.
            ssfs.setSelection(((android.widget.ArrayAdapter<String>) ssfs.getAdapter()).getPosition(transport[0]));
            tap(edit.getWindow().getDecorView(), edit.findViewById(R.id.edpt_done));
            waitFor(edit::isFinishing);

            // The project is reopened after the save, so the figures shown are those now stored.
            final EditProjectActivity again = editProject(home);
            assertEquals(transport[1], ((TextView) again.findViewById(R.id.project_mfcu)).getText().toString());
            assertEquals(transport[1], ((TextView) again.findViewById(R.id.project_fcue)).getText().toString());
            // The component list is reopened on each pass, so its row reflects the latest save.
            final ListView rows = components(home).findViewById(android.R.id.list);
            waitFor(() -> rows.getAdapter().getCount() == 1);
            assertEquals(transport[1], text(rows, R.id.component_mfcu_value));
            assertEquals(transport[1], text(rows, R.id.component_fcue_value));
        }
    }

    /** The hammer's home with a 批量 project of that many components, made from its menu by touch */
    private TestHammer newBatchProject(String components) {
        // The stub answers the company list with a single company; waitFor(company.getCount() ==
        // 1) below waits for it to fill the spinner.
        server.data("szwh/app/compactdeflect/getProjectCompanyList", "[{fzxbh:'C01', companyName:'一公司'}]");
        TestHammer home = Robolectric.buildActivity(TestHammer.class).setup().get();
        tap(home.getWindow().getDecorView(), home.findViewById(R.id.base_title_right_img));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu, menu.findViewById(R.id.lin_new_build));
        android.content.Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        EditProjectActivity project = Robolectric.buildActivity(EditProjectActivity.class, create).setup().get();
        final Spinner company = project.findViewById(R.id.construction_company_spinner);
        waitFor(() -> company.getCount() == 1);
        ((EditText) project.findViewById(R.id.project_rwbh_value)).setText("RW-08");
        ((EditText) project.findViewById(R.id.project_component_num_value)).setText(components);
        ((Spinner) project.findViewById(R.id.project_single_batch_spinner)).setSelection(1);
        tap(project.getWindow().getDecorView(), project.findViewById(R.id.edpt_done));
        waitFor(project::isFinishing);
        // Without this result the home list would not show the new project; the wait below
        // requires its single row.
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, shadowOf(project).getResultIntent());
        final ListView projects = home.findViewById(android.R.id.list);
        waitFor(() -> projects.getChildCount() == 1);
        return home;
    }

    /** 修改项目 of the home's first project by a long press, once it shows the project and its companies */
    private static EditProjectActivity editProject(TestHammer home) {
        ListView projects = home.findViewById(android.R.id.list);
        // longPress returns the intent that the 编辑项目 item starts.
        final EditProjectActivity edit = Robolectric.buildActivity(EditProjectActivity.class,
                longPress(home, projects.getChildAt(0), "编辑项目")).setup().get();
        // The form is returned only once its project field exists and its company spinner has
        // loaded at least one entry.
        waitFor(() -> edit.findViewById(R.id.project_n) != null
                && ((Spinner) edit.findViewById(R.id.construction_company_spinner)).getCount() > 0);
        return edit;
    }

    /** The components of the home's first project, opened by a tap on its row */
    private static ComponentListActivity components(TestHammer home) {
        ListView projects = home.findViewById(android.R.id.list);
        // Clearing the recorded starts makes getNextStartedActivity return the activity started by
        // this tap, not an earlier one.
        shadowOf(home).clearNextStartedActivities();
        tap(home.getWindow().getDecorView(), projects.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the row's click follows its pressed state
        return Robolectric.buildActivity(ComponentListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns a cursor on the first Components row, which the caller must close. It assumes at
     * least one row exists, because moveToFirst is not checked.
     */
    private static Cursor component(Context app) {
        Cursor c = app.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI, null, null, null, null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void theListShowsTheStrengthsOfTheZonesAndDeletesComponentsWithTheirZonesDownToNone() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-06");
        // The project's standard is set to the one used by the hand calculations below.
        p.put("cyyj", "JGJ/T23-2011");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        ContentValues c = new ContentValues();
        c.put("project_id", ContentUris.parseId(project));
        // gj_xh is the number a row shows; row 0 is later expected to show "3".
        c.put("gj_xh", 3);
        c.put("jgbw", "楼板");
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        // The same values are reused with only gj_xh changed, so both components share the project
        // and jgbw "楼板".
        c.put("gj_xh", 4);
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        // ten zones, zone z (0..9) hit 16 times at 30+z: rebound means 30.0 .. 39.0 (horizontal, no face correction)
        StringBuilder readings = new StringBuilder();
        for (int i = 0; i < 160; i++) {
            // Integer division groups the readings by sixteen: i 0..15 gives 30, i 16..31 gives
            // 31, and so on up to i 144..159, which gives 39.
            readings.append(30 + i / 16).append(',');
        }
        System.setProperty("gallelor.hammer.readings", readings.toString());
        HammerStandIn hammer = HammerStandIn.fromSettings();
        System.clearProperty("gallelor.hammer.readings");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        ActivityController<ComponentListActivity> controller = Robolectric.buildActivity(ComponentListActivity.class,
                new android.content.Intent().setData(project)).setup();
        ComponentListActivity list = controller.get();
        final ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // The list is paused and stopped while zones and carbonation are entered. It is restarted
        // afterwards, and its rows are then expected to show the new figures.
        controller.pause().stop();
        // 160 readings fill component 0's ten zones, sixteen each.
        fillZones(list, 0, hammer, 160);

        // carbonation 1.00, 1.00, 1.00 in every zone: 1.0 mm
        list.onContextItemSelected(menuItem(rows, 0, android.view.Menu.FIRST + 5));
        final EditThsdActivity thsd = Robolectric.buildActivity(EditThsdActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        final TextView zoneIndex = thsd.findViewById(R.id.textzone_index);
        for (int z = 1; z <= 10; z++) {
            // Each zone waits for focus on its first carbonation field before three taps enter its
            // values.
            waitFor(() -> thsd.findViewById(R.id.edit_coal1).isFocused());
            for (int i = 0; i < 3; i++) {
                thsd.findViewById(R.id.coal_value5).performClick();
            }
            // The index moves to the next zone but stays at 10 after the last one, so for z = 10
            // the expected value is min(11, 10) = 10.
            final String next = String.valueOf(Math.min(z + 1, 10));
            waitFor(() -> next.equals(zoneIndex.getText().toString()));
        }
        // the project's figures are the last a save computes; component 3 has its only zones
        waitFor(() -> "29.0".equals(project(app, "mfcu")));
        thsd.findViewById(R.id.exit).performClick();
        controller.restart().resume();

        // by hand: the curve at 1.0 mm gives 21.9, 23.4, 24.9, 26.5, 28.0, 29.6, 31.2, 33.0, 34.9, 36.7 MPa;
        // mean 290.1 / 10 = 29.01 -> 29.0; s = sqrt((8636.93 - 10 x 29.01²) / 9) = sqrt(221.129 / 9) = 4.957 -> 4.96;
        // ten zones: fcu,e = 29.01 - 1.645 x 4.96 = 20.851 -> 20.9
        waitFor(() -> "29.0".equals(text(rows, R.id.component_mfcu_value)));
        assertEquals("4.96", text(rows, R.id.component_sfcu_value));
        assertEquals("20.9", text(rows, R.id.component_fcue_value));
        assertEquals("3", text(rows, R.id.componentId_value));

        // component 4: one zone 36..51 at 0°, then turned to -90° on its bottom face. By hand: mean of 39..48 = 43.5;
        // -90°: +2.85 -> +2.8 -> 46.3; bottom face -0.37 -> -0.4 -> 45.9; curve at 0 mm between 45.8 (54.6) and
        // 46.0 (55.0) = 54.8; the project's eleven zones: (290.1 + 54.8) / 11 = 31.35 -> 31.4. With component 3
        // deleted the project has n = 1 and the mean 54.8.
        fillZones(list, 1, new HammerStandIn(hammer.address(), "HT225-BT", "36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51", 0), 16);
        // Menu.FIRST + 1 opens row 1, component 4, for editing.
        list.onContextItemSelected(menuItem(rows, 1, android.view.Menu.FIRST + 1));
        final EditComponentActivity edit = Robolectric.buildActivity(EditComponentActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> "楼板".equals(((EditText) edit.findViewById(R.id.component_jgbw_edit)).getText().toString()));
        ((Spinner) edit.findViewById(R.id.component_jdxz_spinner)).setSelection(9);
        ((Spinner) edit.findViewById(R.id.component_jzxz_spinner)).setSelection(2);
        edit.findViewById(R.id.edcp_done).performClick();
        waitFor(edit::isFinishing);
        // The project's mean is read straight after the save and now covers both components'
        // zones.
        assertEquals("31.4", project(app, "mfcu"));

        // Menu.FIRST + 2 asks for confirmation; the positive button deletes component 3 together
        // with its zones.
        list.onContextItemSelected(menuItem(rows, 0, android.view.Menu.FIRST + 2));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("1", project(app, "n"));
        assertEquals("54.8", project(app, "mfcu"));
        assertEquals("54.8", text(rows, R.id.component_mfcu_value));
        // Only the single zone of component 4 remains, and it keeps its own strength.
        Cursor zones = app.getContentResolver().query(HtDataBaseContract.TestZones.CONTENT_URI, null, null, null, null);
        zones.moveToFirst();
        assertEquals(1, zones.getCount());
        assertEquals("54.8", zones.getString(zones.getColumnIndex("fcui")));
        zones.close();

        // the last one deleted by a finger: the project has no component, n 0 and no strengths
        longPress(list, rows.getChildAt(0), "删除构件");
        android.widget.Button ok = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        tap(ok.getRootView(), ok);
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertTrue(showsText(list.getWindow().getDecorView(), "暂无构件，点右上角菜单新建构件"));
        assertEquals("0", project(app, "n"));
        // With no component left, the project's strength columns are read back as null.
        assertEquals(null, project(app, "mfcu"));
        assertEquals(null, project(app, "fcue"));
    }

    @Test
    public void aPhotoTakenForAComponentIsStoredAndShown() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-07");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        ContentValues c = new ContentValues();
        c.put("project_id", ContentUris.parseId(project));
        c.put("gj_xh", 1);
        app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c);
        ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class,
                new android.content.Intent().setData(project)).setup().get();
        final ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        // Menu.FIRST + 6 starts an image capture for a result.
        list.onContextItemSelected(menuItem(rows, 0, android.view.Menu.FIRST + 6));
        ShadowActivity.IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera writes its picture where it is told to (a file under the FileProvider's "cache" path)
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stripping "/cache/" from the uri path gives the file's path under the cache directory;
        // for example, "/cache/a.jpg" becomes "a.jpg".
        File picture = new File(app.getCacheDir(), output.getPath().substring("/cache/".length()));
        try (OutputStream out = new FileOutputStream(picture)) {
            // A blank 200×120 JPEG stands in for the camera's picture.
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the app is expected to read the file it named in
        // EXTRA_OUTPUT.
        shadowOf(list).receiveResult(camera.intent, Activity.RESULT_OK, null);

        waitFor(() -> ((ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.component_photo))
                .getDrawable() != null);
        Cursor stored = component(app);
        byte[] pic = stored.getBlob(stored.getColumnIndex("pic"));
        stored.close();
        // The stored picture decodes to a width of 80, so the app stores a smaller copy of the
        // 200-wide capture.
        assertEquals(80, BitmapFactory.decodeByteArray(pic, 0, pic.length).getWidth());
    }

    /**
     * Reads one column of the first Projects row; getString returns null for a null column, which
     * the deletion test relies on.
     */
    private static String project(Context app, String column) {
        Cursor c = app.getContentResolver().query(HtDataBaseContract.Projects.CONTENT_URI, new String[]{column},
                null, null, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }

    private static String text(ListView rows, int id) {
        // Row 0 is built from the adapter with no view to reuse, so the result reflects the
        // adapter's current data rather than a row drawn earlier.
        return ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(id)).getText().toString();
    }

    /** The item of the list's long-press menu with that id, for that row. */
    private static RoboMenuItem menuItem(final ListView rows, final int row, int id) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The position and the adapter's id for that row let onContextItemSelected resolve
                // the row as a real long press would.
                return new AdapterView.AdapterContextMenuInfo(rows, row, rows.getAdapter().getItemId(row));
            }
        };
    }
}
