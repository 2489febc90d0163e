package com.alvivik.szwh.ui.home.personal;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.rowsShown;
import static com.alvivik.szwh.ui.home.GridScreens.scrollAndTap;
import static com.alvivik.szwh.ui.home.GridScreens.tap;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.WXVerificationActivity;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.personal.balance.BalanceActivity;
import com.alvivik.szwh.ui.home.personal.update.UpdatePhoneActivity;
import com.alvivik.szwh.ui.home.projectcircle.mycamera.CameraPreviewActivity;
import com.alvivik.szwh.ui.home.projectcircle.mycamera.MyCameraActivity;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import stubdevices.WeChatStandIn;

/**
 * The personal page: the phone change (SMS code, then the new number), WeChat binding and unbinding
 * (through the WeChat stand-in) and the WeChat login they allow, each user's own name, the album's
 * photo and video, the balance page, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Kept so logOutAndInByWeChat can destroy the home it logged out of.
     */
    private ActivityController<HomeFragmentActivity> homeScreen;
    private HomeFragmentActivity home;
    /**
     * Re-read by every openMe, so views looked up through it belong to the latest home.
     */
    private PersonalFragment personal;

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.grantPermissions();
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        // The code endpoint answers with success, which the phone-change test relies on.
        server.data("admin/sms/getVerifyCode", "{code:0, msg:'成功', data:{phone:'13900000000'}}");
        // A null intent makes home start from the session stored by logIn.
        openMe(null);
        // home's own calls (their failure toasts among them) are answered before a test taps
        server.awaitCalls();
    }

    /** Home (opened by the intent, or by the stored session) on its 我的 tab */
    private void openMe(Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist when they
        // are clicked.
        homeScreen = Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup();
        home = homeScreen.get();
        // Switching to the 我的 tab and idling lets the pager create that page before the fragment
        // is fetched.
        home.findViewById(R.id.layout_me).performClick();
        idle();
        ViewPager pager = home.findViewById(R.id.layout_content_fragment);
        // The personal page sits at index 3 of the pager's adapter.
        personal = (PersonalFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
    }

    /** A second later, 退出登录 on 我的, then login by WeChat answering code: the screen login opens */
    private Intent logOutAndInByWeChat(String code) {
        // Advances the main looper's clock by one second, which runs any main-thread work due
        // within it before logout is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The exit button may lie below the visible part of the page, hence the scroll before the
        // tap.
        scrollAndTap(home.getWindow().getDecorView(), personal.getView().findViewById(R.id.tv_exit_login));
        idle();
        // Logout starts login; that intent is replayed into a new LoginActivity after home is
        // destroyed.
        Intent open = shadowOf(home).getNextStartedActivity();
        homeScreen.destroy();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, open).setup();
        tap(login.get().getWindow().getDecorView(), login.get().findViewById(R.id.iv_login_wx));
        WeChatStandIn.answer(shadowOf(login.get()).getNextStartedActivity(), code);
        // Returns whatever login starts next: home for a bound code, or WXVerificationActivity for
        // a code no longer bound, as the binding test checks.
        Intent next = waitForStarted(login.get());
        login.destroy();
        return next;
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void changingThePhoneSendsACodeThenTheNewNumber() {
        personal.getView().findViewById(R.id.stv_update_phone).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdatePhoneActivity.class.getName(), open.getComponent().getClassName());
        UpdatePhoneActivity screen = Robolectric.buildActivity(UpdatePhoneActivity.class, open).setup().get();
        assertEquals("请输入新手机号", ((EditText) screen.findViewById(R.id.edit_new_phone)).getHint().toString());
        assertEquals("请输入验证码", ((EditText) screen.findViewById(R.id.edit_confirm_code)).getHint().toString());
        TextView getCode = screen.findViewById(R.id.text_get_code);
        assertEquals("获取验证码", getCode.getText().toString());
        tap(screen.getWindow().getDecorView(), getCode);
        // With the new-number field empty, tapping for a code only shows the field's prompt as a
        // toast.
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) screen.findViewById(R.id.edit_new_phone)).setText("13900000000");
        tap(screen.getWindow().getDecorView(), getCode);
        // With a number entered, the request goes to admin/sms/getVerifyCode, answered in setUp,
        // and the success toast follows.
        waitFor("the code sent", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        idle();
        ((EditText) screen.findViewById(R.id.edit_confirm_code)).setText("5678");
        screen.findViewById(R.id.sure_update_phone_btn).performClick();
        // Confirming finishes the screen, and the update body pairs the new number with the
        // entered code as captcha.
        waitFor("the phone change", () -> screen.isFinishing());
        JsonObject sent = server.requests("admin/user/update").get(0).getAsJsonObject("fields");
        assertEquals("13900000000", sent.get("phone").getAsString());
        assertEquals("5678", sent.get("captcha").getAsString());
        // The stored login user carries the new number as well.
        UserBean user = (UserBean) BaseInfoSP.getInstance().getValueByKey(screen, Constants.SP_KEY_LOGIN_USER_INFO);
        assertEquals("13900000000", user.getMobile());
    }

    @Test
    public void weChatsAnswerBindsItForLoginUntilUnbound() throws Exception {
        WeChatStandIn.install();
        Path users = new File(server.dataDir(), "users.json").toPath();   // zhangsan unbound; his WeChat is 老张
        // Swaps the default user's "wxCode":"wx-1" entry for a nickname, so the account starts
        // unbound but has a nickname to show once bound; if that exact text is missing, the file
        // is left unchanged.
        Files.write(users, new String(Files.readAllBytes(users), UTF_8).replace("\"wxCode\":\"wx-1\"", "\"wxNickName\":\"老张\"").getBytes(UTF_8));
        TextView name = personal.getView().findViewById(R.id.text_wx_nick_name);
        assertEquals("绑定微信", name.getText().toString());
        // Binding with the answered code wx-2 shows the nickname followed by the unbind hint.
        tap(personal.getView(), personal.getView().findViewById(R.id.lin_bind_wx));
        WeChatStandIn.answer(shadowOf(home).getNextStartedActivity(), "wx-2");
        waitFor("the bound name", () -> "老张 (去解绑)".contentEquals(name.getText()));
        Intent next = logOutAndInByWeChat("wx-2");
        // Once bound, wx-2 signs the same user in and leads straight to home.
        assertEquals(HomeFragmentActivity.class.getName(), next.getComponent().getClassName());

        openMe(next);
        TextView bound = personal.getView().findViewById(R.id.text_wx_nick_name);
        waitFor("the bound name", () -> "老张 (去解绑)".contentEquals(bound.getText()));
        // Tapping the bound row asks first, and the dialog's positive button does the unbinding.
        tap(personal.getView(), personal.getView().findViewById(R.id.lin_bind_wx));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(ask, ask.findViewById(R.id.custom_msg_positive));
        TextView unbound = personal.getView().findViewById(R.id.text_wx_nick_name);
        // When unbound, the label reads 微信绑定, which differs from the 绑定微信 shown at the start.
        waitFor("unbound", () -> "微信绑定".contentEquals(unbound.getText()));
        // After unbinding, wx-2 leads to WXVerificationActivity instead of home.
        assertEquals(WXVerificationActivity.class.getName(), logOutAndInByWeChat("wx-2").getComponent().getClassName());
    }

    @Test
    public void eachUserSeesTheirOwnNameOnMe() {
        WeChatStandIn.install();
        // A second user, reachable by WeChat code wx-3.
        server.addUser("{account:'lisi', wxCode:'wx-3', fullname:'李四', token:'t-lisi'}");
        openMe(logOutAndInByWeChat("wx-3"));
        assertEquals("李四", text(personal.getView(), R.id.tv_user_name));
        // wx-1 is the default user's own code, so switching back shows their name again.
        openMe(logOutAndInByWeChat("wx-1"));
        assertEquals("张三", text(personal.getView(), R.id.tv_user_name));
    }

    /**
     * 我的 → 我的相册 → the second of 2 photos, by touch: 相册详情 gives it the page, with no player, and shows its time; a
     * swipe shows the first one's; a video's tile opens its player, which plays
     */
    @Test
    public void theAlbumShowsAPhotoWithoutAPlayerAndPlaysAVideo() {
        // The two photos share id 1 and differ only in URL and time; the video has id 2 and a
        // cover image.
        String photos = "{id:1, url:'http://127.0.0.1/a.jpg', createTime:'2024-05-01 08:00'}, {id:1, url:'http://127.0.0.1/c.jpg', createTime:'2024-05-02 09:30'}";
        String video = "{id:2, url:'http://127.0.0.1/b.mp4', coverUrl:'http://127.0.0.1/b.jpg'}";
        // Nested as year, then month, then items, all in one month, so the month list shows a
        // single row.
        server.data("szwh/app/projectCircle/personalPhotoAlbum", "{list:[{year:'2024年', list:[{month:'5月', list:[" + photos + ", " + video + "]}]}]}");
        scrollAndTap(home.getWindow().getDecorView(), personal.getView().findViewById(R.id.stv_my_camera));
        MyCameraActivity album = Robolectric.buildActivity(MyCameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView months = album.findViewById(R.id.recycler_my_camera);
        waitFor("the month's row", () -> rowsShown(months, R.id.text_month_content) == 1);
        // The tiles live in the item at position 1 of the month list.
        RecyclerView tiles = months.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview);
        StandardGSYVideoPlayer player = null;
        // Tile 2 is expected to be a photo and tile 3 the video; before each tap the detail
        // endpoint is re-served with the matching items.
        for (int tile = 2; tile <= 3; tile++) {
            server.data("szwh/app/projectCircle/photoAlbumDetails", "{list:[" + (tile == 2 ? photos : video) + "]}");
            tap(album.getWindow().getDecorView(), tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.image));
            CameraPreviewActivity detail = Robolectric.buildActivity(CameraPreviewActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
            ViewPager pager = detail.findViewById(R.id.viewpager);
            // A photo gives the pager an adapter, while a video hides the pager, so either outcome
            // ends the wait.
            waitFor("the detail", () -> pager.getAdapter() != null || !pager.isShown());
            player = detail.findViewById(R.id.video_player_view_photo);
            assertEquals("a photo takes the page", tile == 2, pager.isShown());
            assertEquals("a video's player, and no player under a photo", tile == 3, player.isShown());
            if (tile == 2) {
                // The detail opens on the tapped photo, the later of the two.
                assertEquals("the second photo's time", "2024-05-02 09:30", text(detail, R.id.text_photo_time));
                int[] at = new int[2];
                pager.getLocationInWindow(at);
                float y = at[1] + pager.getHeight() / 2f;
                // A left-to-right drag at mid-height across the middle three fifths turns back a
                // page; for a pager 400 px wide at x 0, it runs from 80 to 320.
                swipe(detail.getWindow().getDecorView(), at[0] + pager.getWidth() / 5f, y, at[0] + pager.getWidth() * 4 / 5f, y);
                assertEquals("the first one's after a swipe", "2024-05-01 08:00", text(detail, R.id.text_photo_time));
            }
        }
        // After the loop, player is the video detail's player, and its start button is tapped by
        // touch.
        tap(player.getRootView(), player.getStartButton());
        assertEquals(StandardGSYVideoPlayer.STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void balanceOpensAndLogoutDropsTheSession() {
        personal.getView().findViewById(R.id.stv_balance).performClick();
        // Balance only starts its activity here; the test does not build that activity.
        assertEquals(BalanceActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idle();
        personal.getView().findViewById(R.id.tv_exit_login).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout removes the stored token, starts login and finishes home.
        assertNull(BaseInfoSP.getInstance().getValueByKey(home, Constants.SP_KEY_LOGIN_TOKEN_INFO));
        assertTrue(home.isFinishing());
    }
}
