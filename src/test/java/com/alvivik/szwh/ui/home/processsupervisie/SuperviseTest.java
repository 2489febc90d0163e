/*
 * Drives the 任务督办 screens under Robolectric against the rule's server. It covers creating a task
 * with its department and people, accepting a task from the list, replying as the one in charge,
 * rating as the distributor, and accepting once after a pull-down refresh. setUp logs in a user
 * and serves a one-row task list with id 21 and status 0. Tests re-register the list or detail
 * replies mid-test to move that task through its states. pickPeople opens the selection screen
 * from a Parcel-copied intent, and tearDown drains pending work.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.pick;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseListBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 任务督办: a task is created with its people, the one in charge accepts and replies, the distributor rates it. */
@RunWith(RobolectricTestRunner.class)
public class SuperviseTest {

    /**
     * Prefix for the list, add, accept, detail, reply and rating paths the tests register and
     * count.
     */
    private static final String API = "aqgl_app/processSteering/";
    /**
     * The first %d is status and the second currentLogonUser: (1, 11) shows the task accepted to
     * user 11, and (2, 7) shows it finished to user 7, who is also createBy.
     */
    private static final String DETAIL = "{id:21, taskTitle:'围挡整改', status:%d, createBy:'7', currentLogonUser:%d, finishDate:'2024-05-20 00:00:00',"
            + " userName:'张三', deptName:'工程部', dutyUser:['王五'], notifyUser:['王五'], taskDescribe:'东侧围挡破损', taskFileList:[], proofList:[]}";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        AccountTestSupport.grantPermissions();
        // The single row is id 21 with status 0; more than 2 adapter items are awaited and row 1
        // is this task.
        server.data(API + "list", "{code:0, msg:'成功', total:1, rows:[{id:21, taskTitle:'围挡整改', status:0, allotName:'张三', createTime:'2024-05-06'}]}");
    }

    @After
    public void tearDown() {
        idle();
    }

    /**
     * Serves both people buttons: it takes row 1, the single person in the user reply, confirms,
     * and idles so the form has the pick before the next step.
     */
    private static void pickPeople(SuperviseAddActivity form, int button) {
        form.findViewById(button).performClick();
        // The selection screen gets a parcelled copy of the intent the form started, not the
        // object itself.
        SuperviseSelectActivity select = open(SuperviseSelectActivity.class, parcelled(waitForStarted(form)));
        RecyclerView people = select.findViewById(R.id.recycler_deal_man);
        waitFor("the people", () -> people.getAdapter().getItemCount() > 2);
        clickRow(people, 1);
        select.findViewById(R.id.text_mutilpart_sure).performClick();
        idle();
    }

    /** The intent as the other screen gets it on a device: its extras copied through a Parcel */
    private static Intent parcelled(Intent intent) {
        // Writing then rewinding to position 0 is needed before createFromParcel can read the same
        // bytes back; recycle is called only after the copy exists.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The title's right icon opens the form by a finger; the task goes out with its people; 返回 closes the list */
    @Test
    public void taskIsCreatedWithItsPeople() {
        // Department 4 and user 11 are what the add request is expected to carry.
        server.data("aqgl_app/system/dept/getDeptList", "{code:0, msg:'成功', rows:[{deptId:4, deptName:'工程部'}]}");
        server.data("aqgl_app/system/user/getUserList", "{code:0, msg:'成功', rows:[{userId:11, userName:'王五'}]}");
        SuperviseActivity tasks = open(SuperviseActivity.class, menu(RuntimeEnvironment.getApplication(), "任务督办", 4));
        View screen = tasks.getWindow().getDecorView();
        // tap goes through the decor view at the icon's place, so it reaches the icon as a touch,
        // not a performClick.
        tap(screen, tasks.findViewById(R.id.base_title_right_img));
        SuperviseAddActivity form = open(SuperviseAddActivity.class, waitForStarted(tasks));

        ((EditText) form.findViewById(R.id.option_title)).setText("围挡整改");
        pick(form.findViewById(R.id.option_finish_date));
        // Submitting before a department is picked must stop with 请选择部门.
        form.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        pick(form.findViewById(R.id.option_department));
        pickPeople(form, R.id.iv_add_charge);
        // With only the one in charge chosen, submit stops with 知会人不能为空.
        form.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("知会人不能为空", ShadowToast.getTextOfLatestToast());
        pickPeople(form, R.id.iv_add_former);
        ((EditText) form.findViewById(R.id.et_task_desc)).setText("东侧围挡破损，限期修复");
        form.findViewById(R.id.tv_sure).performClick();
        idle();
        // Confirms the submit dialog, which starts the add request.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        // while it is on its way the loading dialog is closed by back, and 提交 confirmed again
        ShadowDialog.getLatestDialog().onBackPressed();
        form.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        // Even with 提交 confirmed twice, exactly one add request must have reached the server once
        // all calls end.
        server.awaitCalls();
        assertEquals("one task", 1, server.requests(API + "add").size());
        waitFor("the new task", () -> server.requests(API + "add").size() == 1);

        JsonObject task = server.requests(API + "add").get(0);
        assertEquals("围挡整改", field(task, "taskTitle"));
        // 4 and 11 come from the dept and user replies; 11 fills both people fields since the same
        // person was picked twice.
        assertEquals("4", field(task, "deptId"));
        assertEquals("11", field(task, "taskResponsibilityUser"));
        assertEquals("11", field(task, "notifyUser"));
        assertEquals("7", field(task, "createBy"));
        tap(screen, tasks.findViewById(R.id.base_title_back));
        // 返回 is also tapped by position; the list screen must be finishing afterwards.
        assertTrue("返回 closes 任务督办", tasks.isFinishing());
    }

    @Test
    public void chargeAcceptsAndRepliesThenTheDistributorRatesIt() {
        SuperviseActivity tasks = open(SuperviseActivity.class, menu(RuntimeEnvironment.getApplication(), "任务督办", 4));
        // The rows live inside the pager, so the list is looked up under message_view_pager.
        RecyclerView list = tasks.findViewById(R.id.message_view_pager).findViewById(R.id.recycler_super_check);
        waitFor("the tasks in charge", () -> list.getAdapter().getItemCount() > 2);
        // 接收 with no box checked must only warn.
        tasks.findViewById(R.id.text_submit_input).performClick();
        idle();
        assertEquals("暂无选中可接收的任务", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.iv_check_box).performClick();
        // after the acceptance the list comes back with the task accepted
        server.data(API + "list", "{code:0, msg:'成功', total:1, rows:[{id:21, taskTitle:'围挡整改', status:1, allotName:'张三', createTime:'2024-05-06'}]}");
        tasks.findViewById(R.id.text_submit_input).performClick();
        // Both the accept request and a second list call are awaited, so the status 1 reply
        // registered above is what the list redraws from.
        waitFor("the acceptance", () -> server.requests(API + "acceptTask").size() == 1 && server.requests(API + "list").size() >= 2);
        // idList carries the checked task's id, 21.
        assertEquals("21", field(server.requests(API + "acceptTask").get(0), "idList"));

        // the reply of the one in charge
        server.data(API + "taskDetails", String.format(DETAIL, 1, 11));
        // Row 1 must read 接收 before it is opened, showing the reloaded status 1 reached the list.
        waitFor("the task accepted", () -> "接收".equals(rowText(list, 1, R.id.tv_task_state)));
        clickRow(list, 1);
        Intent detailIntent = waitForStarted(tasks);
        SuperviseDetailActivity detail = open(SuperviseDetailActivity.class, detailIntent);
        // ll_charge shows once the status 1 detail with user 11 arrives; the reply field lies in
        // it.
        waitFor("the detail", () -> detail.findViewById(R.id.ll_charge).isShown());
        ((EditText) detail.findViewById(R.id.et_finish_content)).setText("已修复围挡");
        detail.findViewById(R.id.tv_sure).performClick();
        waitFor("the reply", () -> server.requests(API + "submitTask").size() == 1);
        JsonObject reply = server.requests(API + "submitTask").get(0);
        // The reply goes as type "1" with the typed words in concentDescribe.
        assertEquals("1", field(reply, "type"));
        assertEquals("已修复围挡", field(reply, "concentDescribe"));

        // the distributor rates the finished task
        server.data(API + "taskDetails", String.format(DETAIL, 2, 7));
        // The rating screen reuses the detail intent with its item set to status 2 and className
        // 分配.
        Intent rateIntent = new Intent(detailIntent);
        SuperviseListBean done = (SuperviseListBean) detailIntent.getSerializableExtra("item");
        done.status = 2;
        rateIntent.putExtra("item", done).putExtra("className", "分配");
        SuperviseDetailActivity rate = open(SuperviseDetailActivity.class, rateIntent);
        // ll_distribute shows for the status 2 detail with user 7.
        waitFor("the rating", () -> rate.findViewById(R.id.ll_distribute).isShown());
        rate.findViewById(R.id.iv_star_4).performClick();
        idle();
        rate.findViewById(R.id.tv_sure).performClick();
        waitFor("the rating sent", () -> server.requests(API + "taskEvaluation").size() == 1);
        // Tapping the fourth star sends taskScore "4".
        assertEquals("4", field(server.requests(API + "taskEvaluation").get(0), "taskScore"));
    }

    /** A task checked, the list pulled down by a finger and the task checked again: 接收 accepts it once */
    @Test
    public void aTaskCheckedAgainAfterAPullDownIsAcceptedOnce() {
        SuperviseActivity tasks = open(SuperviseActivity.class, menu(RuntimeEnvironment.getApplication(), "任务督办", 4));
        RecyclerView list = tasks.findViewById(R.id.message_view_pager).findViewById(R.id.recycler_super_check);
        waitFor("the tasks in charge", () -> list.getAdapter().getItemCount() > 2);
        row(list, 1).findViewById(R.id.iv_check_box).performClick();
        row(list, 0);   // the list drawn again after the tap
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The drag starts 100 dp right and 40 dp down from the list's top-left and moves 150 dp
        // down, a pull from the list's top.
        float x = at[0] + DisplayUtil.dpTopx(100);
        float y = at[1] + DisplayUtil.dpTopx(40);
        swipe(tasks.getWindow().getDecorView(), x, y, y + DisplayUtil.dpTopx(150));
        // A second list call shows the pull refreshed; awaitCalls lets that reload finish before
        // row 1 is checked again.
        waitFor("the list again", () -> server.requests(API + "list").size() >= 2);
        server.awaitCalls();
        row(list, 1).findViewById(R.id.iv_check_box).performClick();
        tasks.findViewById(R.id.text_submit_input).performClick();
        waitFor("the acceptance", () -> server.requests(API + "acceptTask").size() == 1);
        // An idList of exactly "21" shows the id is not sent twice after the refresh.
        assertEquals("21", field(server.requests(API + "acceptTask").get(0), "idList"));
    }
}
