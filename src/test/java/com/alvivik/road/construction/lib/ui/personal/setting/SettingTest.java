/*
 * Covers SettingActivity's project-daily switch, the day paper list and its detail, the edit
 * screen, and feedback validation. setUp stubs the daily state as '1', which the switch must show
 * as checked. The long first test follows one path: it loads the state, turns the switch off, has
 * a switch-on refused, opens the day paper list and a detail, then re-queries through the filter.
 * Checks read the recorded request fields, and each wait uses anyMatch or a call count because
 * earlier calls stay recorded.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import static com.alvivik.road.construction.lib.RoadScreenSupport.API;
import static com.alvivik.road.construction.lib.RoadScreenSupport.clickText;
import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static com.alvivik.szwh.ui.home.GridScreens.scrollAndTap;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.RoadTestSupport;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * System settings: the project daily switch follows the server and is sent when changed; a
 * refused change is undone. 日报设置 opens the day paper list, whose detail shows a day's project daily
 * (the day picked in its filter); 编辑日报 saves the day picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RoadScreenSupport.logIn(context, server);
        // '1' is the state the first wait expects to show as checked.
        server.data(API + "PersonSetting/getProjectDailyState", "'1'");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailySwitchFollowsTheServer() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch daily = activity.findViewById(R.id.switch_project_daily);
        waitFor("state", daily::isChecked);
        // Showing the loaded state must not send a change, so nothing under PersonSetting/ is
        // recorded at this point.
        assertEquals(0, server.requests("PersonSetting/").size());

        daily.setChecked(false);
        waitFor("closed", () -> server.requests("PersonSetting/closeProjectDaily").size() == 1);
        assertEquals("p1", server.requests("PersonSetting/closeProjectDaily").get(0).getAsJsonObject("fields").get("projectid").getAsString());

        // A reply with code 1 is treated as refused: its msg is shown as a toast and the switch
        // goes back off.
        server.data(API + "PersonSetting/openProjectDaily", "{code:1, msg:'无权限'}");
        daily.setChecked(true);
        waitFor("refused", () -> "无权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(daily.isChecked());

        activity.findViewById(R.id.rel_daypaper).performClick();
        // rel_daypaper starts DaypaperActivity; that intent is reused below so the list is built
        // with the same extras.
        Intent papers = started(activity);
        assertEquals(DaypaperActivity.class.getName(), papers.getComponent().getClassName());

        // a day paper's 修改 opens its detail, which loads the day's project daily
        server.data(API + "PersonSetting/getProjectDailyByDate", "{date:'2024-05-02', score:'90'}");
        // The day paper detail reads this stub, so it must be set before the detail is built.
        Activity list = Robolectric.buildActivity(DaypaperActivity.class, papers).setup().get();
        clickText(list, "修改");
        // The detail is built from the intent the list started on the 修改 click.
        Activity detail = Robolectric.buildActivity(DaypaperDetailActivity.class, started(list)).setup().get();
        TextView title = detail.findViewById(R.id.text_title_datpaper);
        // The title joins the date, two spaces, the score label and the score.
        waitFor("daily", () -> "2024-05-02  得分：90".contentEquals(title.getText()));
        assertEquals("p1", server.requests("PersonSetting/getProjectDailyByDate").get(0).getAsJsonObject("fields").get("projectid").getAsString());

        // the filter's picked day is the one queried
        RoadTestSupport.openFilter(detail, RoadScreenSupport.findText(detail.getWindow().getDecorView(), "筛选"));
        // The month argument matches the month number in the expected query string, so months here
        // are 1-based.
        RoadTestSupport.pickDate(detail.findViewById(R.id.form_date_name), 2024, 5, 3);
        tap(detail.getWindow().getDecorView(), detail.findViewById(R.id.choose_btn_sure));
        // The first load's call is still recorded, so any recorded call carrying the picked day
        // passes.
        waitFor("picked day", () -> server.requests("PersonSetting/getProjectDailyByDate").stream()
                .anyMatch(call -> "2024-05-03".equals(call.getAsJsonObject("fields").get("date").getAsString())));
    }

    /** Nothing in the app starts 编辑日报; opened, it saves the typed layer with the picked day */
    @Test
    public void editedDayPaperSavesThePickedDay() {
        Activity edit = Robolectric.buildActivity(EditDayPaperActivity.class).setup().get();
        View root = edit.getWindow().getDecorView();
        // The layer field is a form row; the text goes into its inner edit_item_content view.
        EditText layer = edit.findViewById(R.id.form_edit_jgc).findViewById(R.id.edit_item_content);
        // Tapped before typing so the field gets focus the way a finger would give it.
        tap(root, layer);
        layer.setText("上面层");
        RoadTestSupport.pickDate(edit.findViewById(R.id.form_edit_time), 2024, 5, 3);
        // scrollAndTap is used because the save button can lie below the visible area.
        scrollAndTap(root, edit.findViewById(R.id.edit_btn_sure));
        waitFor("saved", () -> server.requests("PersonSetting/addOrUpdate").size() == 1);
        assertEquals("2024-05-03", server.requests("PersonSetting/addOrUpdate").get(0).getAsJsonObject("fields").get("date").getAsString());
    }

    @Test
    public void feedbackNeedsText() {
        Activity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Nothing has been typed, so the warning toast and the still-open activity show that
        // submission was stopped.
        activity.findViewById(R.id.btn_feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
