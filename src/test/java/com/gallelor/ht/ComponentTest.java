package com.gallelor.ht;

import static com.gallelor.HammerTesting.initModule;
import static com.gallelor.HammerTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** Components of a project are created (with the phone's location) and edited from their list. */
@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @After
    public void idle() {
        System.clearProperty("szwh.location");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createsAndEditsAComponent() throws Exception {
        initModule(server);
        System.setProperty("szwh.location", "30.5728,104.0668");
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-04");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);

        ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class,
                new android.content.Intent().setData(project)).setup().get();
        list.findViewById(R.id.base_title_right_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lin_new_build).performClick();
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();

        EditComponentActivity edit = Robolectric.buildActivity(EditComponentActivity.class, create.intent).setup().get();
        assertEquals("RW-04", ((TextView) edit.findViewById(R.id.component_rwdh_value)).getText().toString());
        ((EditText) edit.findViewById(R.id.component_jgbw_edit)).setText("剪力墙");
        ((Spinner) edit.findViewById(R.id.component_qddj_spinner)).setSelection(4);
        ((Spinner) edit.findViewById(R.id.component_jzxz_spinner)).setSelection(1);
        ((Switch) edit.findViewById(R.id.switch_component_cs)).setChecked(true);
        edit.findViewById(R.id.edcp_done).performClick();
        waitFor(edit::isFinishing);
        shadowOf(list).receiveResult(create.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        final ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 1);

        Cursor c = component(app);
        assertEquals("剪力墙", c.getString(c.getColumnIndex("jgbw")));
        assertEquals("C30", c.getString(c.getColumnIndex("qddj")));
        assertEquals("顶面", c.getString(c.getColumnIndex("jzxz")));
        assertEquals(1, c.getInt(c.getColumnIndex("water")));
        assertEquals(30.5728, c.getDouble(c.getColumnIndex("gpslat")), 1e-6);
        c.close();

        list.onContextItemSelected(new RoboMenuItem(android.view.Menu.FIRST + 1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(rows, 0, rows.getAdapter().getItemId(0));
            }
        });
        ShadowActivity.IntentForResult update = shadowOf(list).getNextStartedActivityForResult();
        final EditComponentActivity again = Robolectric.buildActivity(EditComponentActivity.class, update.intent).setup().get();
        final EditText jgbw = again.findViewById(R.id.component_jgbw_edit);
        waitFor(() -> "剪力墙".equals(jgbw.getText().toString()));
        assertEquals("C30", ((Spinner) again.findViewById(R.id.component_qddj_spinner)).getSelectedItem());
        jgbw.setText("剪力墙A");
        again.findViewById(R.id.edcp_done).performClick();
        waitFor(again::isFinishing);

        c = component(app);
        assertEquals("剪力墙A", c.getString(c.getColumnIndex("jgbw")));
        assertEquals(1, c.getCount());
        c.close();
    }

    private static Cursor component(Context app) {
        Cursor c = app.getContentResolver().query(HtDataBaseContract.Components.CONTENT_URI, null, null, null, null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void theListShowsStrengthsAndDeletesAComponentWithItsZones() throws Exception {
        initModule(server);
        Context app = RuntimeEnvironment.getApplication();
        ContentValues p = new ContentValues();
        p.put("rwbh", "RW-06");
        Uri project = app.getContentResolver().insert(HtDataBaseContract.Projects.CONTENT_URI, p);
        ContentValues c = new ContentValues();
        c.put("project_id", android.content.ContentUris.parseId(project));
        c.put("gj_xh", 3);
        c.put("jgbw", "楼板");
        c.put("mfcu", "31.2");
        c.put("fcue", "27.4");
        long id = android.content.ContentUris.parseId(app.getContentResolver().insert(HtDataBaseContract.Components.CONTENT_URI, c));
        ContentValues zone = new ContentValues();
        zone.put("component_id", id);
        app.getContentResolver().insert(HtDataBaseContract.TestZones.CONTENT_URI, zone);

        ComponentListActivity list = Robolectric.buildActivity(ComponentListActivity.class,
                new android.content.Intent().setData(project)).setup().get();
        final ListView rows = list.findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("3", ((TextView) row.findViewById(R.id.componentId_value)).getText().toString());
        assertEquals("31.2", ((TextView) row.findViewById(R.id.component_mfcu_value)).getText().toString());
        assertEquals("27.4", ((TextView) row.findViewById(R.id.component_fcue_value)).getText().toString());

        list.onContextItemSelected(new RoboMenuItem(android.view.Menu.FIRST + 2) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(rows, 0, rows.getAdapter().getItemId(0));
            }
        });
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 0);
        Cursor zones = app.getContentResolver().query(HtDataBaseContract.TestZones.CONTENT_URI, null, null, null, null);
        assertEquals(0, zones.getCount());
        zones.close();
    }
}
