/*
 * Exercises the home tab with two projects and nine modules in two menu groups, all seeded in
 * setUp. It covers the module tiles, the saved selected project, the notice link and project
 * chooser, the all-menus screen and the QR scanner. grid() lays the grid out at a fixed size so
 * that its children exist, and clickTile and findText search the tiles by visible text. scan()
 * feeds the scanner's camera shadow a blank frame and then a frame carrying a generated QR code,
 * and hands the scanner's result back to the home activity. The last two tests check what a login
 * code and a contract-sign code each lead to.
 */
package com.alvivik.szwh.ui.home.home;

import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.message.notify.NotifyListActivity;
import com.alvivik.szwh.ui.home.message.notify.NotifySignActivity;
import com.alvivik.szwh.ui.home.personal.ScanActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The home tab: the project's menu grid opening a module, the selected project, the notice list, and the
 * QR scan logging in the web site or opening the notice-sign screen, where a notice is signed and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private HomeFragmentActivity home;
    private HomeFragment fragment;

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // Two projects; the first, id 1, is expected to become the selected one and to show in
        // tv_project.
        server.data("szwh/app/project/getProjectsByUserId", "{code:0, msg:'成功', data:[{id:'1', projectCode:'P001', projectName:'一号工程'},"
                + " {id:'2', projectCode:'P002', projectName:'二号工程'}]}");
        // Nine modules in two groups, each with ifAdd 1; the grid is expected to show eight tiles,
        // leaving out the ninth, 随车报告.
        server.data("szwh/app/sysmenu/menuList", "{code:0, msg:'成功', data:[{name:'工序报验', list:[{name:'报验申请', menuId:11, ifAdd:'1'},"
                + " {name:'学习课堂', menuId:12, ifAdd:'1'}, {name:'报验审批', menuId:13, ifAdd:'1'}, {name:'报验检测', menuId:14, ifAdd:'1'},"
                + " {name:'报验查看', menuId:15, ifAdd:'1'}]}, {name:'试验检测', list:[{name:'自动检测', menuId:21, ifAdd:'1'},"
                + " {name:'现场检测', menuId:22, ifAdd:'1'}, {name:'操作指南', menuId:23, ifAdd:'1'}, {name:'随车报告', menuId:24, ifAdd:'1'}]}]}");
        home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        fragment = (HomeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    @After
    public void tearDown() {
        idle();
    }

    private RecyclerView grid() {
        RecyclerView grid = fragment.getView().findViewById(R.id.rc_home_function);
        // A measure and a fixed 1080×1920 layout let the RecyclerView create its child views
        // without a drawn window; this runs on every lookup, so data loaded later also gets laid
        // out.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private void clickTile(String name) {
        RecyclerView grid = grid();
        // Only the children currently laid out are searched, and a tile that is not among them
        // fails with an AssertionError naming it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = findText(grid.getChildAt(i), name);
            if (text != null) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if the subtree has none.
     */
    private static TextView findText(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aModuleOfTheGridOpensItsScreen() {
        waitFor("the menu grid", () -> findText(grid(), "报验申请") != null);
        assertEquals("一号工程", ((TextView) fragment.getView().findViewById(R.id.tv_project)).getText().toString());
        clickTile("报验申请");
        Intent module = shadowOf(home).getNextStartedActivity();
        assertEquals(InspectApplyActivity.class.getName(), module.getComponent().getClassName());
        // 学习课堂 starts nothing and shows the 您暂无权限查看 toast instead, so no further activity is
        // queued.
        clickTile("学习课堂");
        assertEquals("您暂无权限查看", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** Of nine modules the grid shows the first seven and 全部: eight tiles, each of a size a finger can touch */
    @Test
    public void theGridShowsEightTiles() {
        // This grid is not laid out by hand; only tiles whose lin_layout is shown and has a height
        // count.
        RecyclerView grid = fragment.getView().findViewById(R.id.rc_home_function);
        waitFor("the menu grid", () -> findText(grid, "全部") != null);
        int tiles = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.view.View tile = grid.getChildAt(i).findViewById(R.id.lin_layout);
            if (tile != null && tile.isShown() && tile.getHeight() > 0) {
                tiles++;
            }
        }
        // Seven modules plus 全部 make eight tiles.
        assertEquals(8, tiles);
        assertEquals(null, findText(grid, "随车报告"));
    }

    @Test
    public void theFirstProjectIsSelectedAndNoticesOpen() {
        waitFor("the menu grid", () -> findText(grid(), "报验申请") != null);
        // The selected project is read back from BaseInfoSP under SP_KEY_SELECTED_PROJECT and must
        // be the first project.
        ProjectBean saved = (ProjectBean) BaseInfoSP.getInstance().getValueByKey(home, Constants.SP_KEY_SELECTED_PROJECT);
        assertEquals("1", saved.getId());
        fragment.getView().findViewById(R.id.tv_more).performClick();
        assertEquals(NotifyListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the project chooser shows both projects at once at phone size
        tap(home.getWindow().getDecorView(), fragment.getView().findViewById(R.id.tv_project));
        RecyclerView projects = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_project_list);
        assertEquals(2, rowsShown(projects, R.id.text_pro_item));
    }

    @Test
    public void allMenusShowSeveralGroupsAtOnce() {
        waitFor("the menu grid", () -> findText(grid(), "报验申请") != null);
        // Re-seeded only after the home grid has loaded, so the all-menus screen gets two groups
        // of one module each.
        server.data("szwh/app/sysmenu/menuList", "{code:0, msg:'成功', data:[{name:'工序报验', list:[{name:'报验申请', menuId:11, ifAdd:'1'}]},"
                + " {name:'安全管理', list:[{name:'安全检查', menuId:21, ifAdd:'1'}]}]}");
        HomeMenuActivity all = open(HomeMenuActivity.class, menu(home, "全部", null));
        RecyclerView groups = all.findViewById(R.id.rc_other_modular);
        waitFor("both menu groups at once at phone size", () -> rowsShown(groups, R.id.tv_title) == 2);
    }

    /**
     * 扫一扫 from the home tab: the scanner's camera (Robolectric's camera shadow) shows a frame without a code,
     * then a frame of a QR code of the text; the scanner's result goes back to the home tab.
     */
    private void scan(String text) throws WriterException {
        fragment.getView().findViewById(R.id.iv_scan).performClick();
        // The scanner is started for a result, so its intent comes from the for-result queue.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // The camera field is read by reflection from the built scanner; its preview size decides
        // the frame's size.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame holds width×height luminance bytes plus half as many chroma bytes, so
        // width×height×3/2; for example 640×480 gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // With every byte at 128 the frame is a uniform grey with no code, so the scanner must
        // stay open.
        Arrays.fill(frame, (byte) 128);
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(scanner.isFinishing());
        // NV21: the luminance plane first, then the chroma (grey)
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is overwritten: dark modules become 0 and light ones
                // 255, while the chroma stays at 128.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A decoded code finishes the scanner.
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered to the home activity as the answer to
        // the captured request.
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scanningALoginCodeLogsTheWebSiteIn() throws WriterException {
        // The login code's id becomes part of the endpoint path, and the answer's msg is shown as
        // a toast.
        server.data("szwh/app/setQrUserId/abc123", "{code:1, msg:'二维码已过期', data:null}");
        scan("QR_CODE_TYPE_LOGIN://abc123");
        waitFor("the server's answer to the scanned code", () -> "二维码已过期".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScannedNoticeIsSignedAndSent() throws WriterException {
        // A contract-sign code starts NotifySignActivity with the whole scanned text as its
        // DATA_INTENT extra.
        scan("QR_CODE_TYPE_CONTRACTSIGN://13800000000");
        Intent sign = shadowOf(home).getNextStartedActivity();
        assertEquals(NotifySignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("QR_CODE_TYPE_CONTRACTSIGN://13800000000", sign.getStringExtra(Constants.DATA_INTENT));

        // signed with a finger on the pad, 提交, then 确定 in the question: the signature is uploaded and sent
        server.data("rygl_app/upload/uploadFileNocheck", "{code:0, msg:'成功', data:'http://files.local/sign.png'}");
        NotifySignActivity pad = Robolectric.buildActivity(NotifySignActivity.class, sign).setup().get();
        View screen = pad.getWindow().getDecorView();
        // A tap on signView draws the signature; bt_send then asks a question, and only its
        // positive button sends.
        tap(screen, pad.findViewById(R.id.signView));
        tap(screen, pad.findViewById(R.id.bt_send));
        View question = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(question, question.findViewById(R.id.custom_msg_positive));
        waitFor("the signature sent", () -> !server.requests("rygl_app/autograph/sending").isEmpty());
        JsonObject sent = server.requests("rygl_app/autograph/sending").get(0);
        // The phone sent is the part of the code after its scheme, and the message is the uploaded
        // file's URL.
        assertEquals("13800000000", field(sent, "phone"));
        assertEquals("http://files.local/sign.png", field(sent, "message"));
    }
}
