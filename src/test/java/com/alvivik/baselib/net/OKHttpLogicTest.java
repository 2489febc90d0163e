package com.alvivik.baselib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The request flow of every screen: a logic class calls the backend stand-in and the page gets the
 * answer under its request id (success, error code, network failure, invalid token).
 */
@RunWith(RobolectricTestRunner.class)
public class OKHttpLogicTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    interface Api {
        @GET("app/test/info")
        Observable<BaseResult<Map<String, String>>> info(@Header("token") String token);
    }

    static class TestLogic extends OKHttpLogic {
        final Api api;

        TestLogic(Object handler) {
            super(handler);
            api = create(Api.class);
        }

        @Override
        protected String getBaseUrl() {
            return "https://szwh.example/szwh/";
        }
    }

    public static class PageActivity extends BaseActivity {
        final List<Message> success = new ArrayList<>();
        final List<Message> errors = new ArrayList<>();
        final List<List<Integer>> reLogins = new ArrayList<>();
        int invalidTokens;
        TestLogic logic;

        @Override
        public int getLayoutID() {
            return 0;
        }

        @Override
        public void init() {
            logic = registLogic(new TestLogic(this));
        }

        @Override
        protected void initToolbar() {
            new TitleBuilder(mContext).setTitle("测试").setShowToolbar(true).setShowBackEnable().build();
        }

        @Override
        public void onSuccessResponse(Message msg) {
            super.onSuccessResponse(msg);
            success.add(Message.obtain(msg));
        }

        @Override
        public void onErrorResponse(Message msg) {
            super.onErrorResponse(msg);
            errors.add(Message.obtain(msg));
        }

        @Override
        protected void onInvalidToken() {
            invalidTokens++;
        }

        @Override
        protected void afterReLoginAction(List<Integer> list) {
            reLogins.add(list);
        }
    }

    @After
    public void tearDown() {
        BaseActivity.isGoLogin = false;
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.size() < size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(size, list.size());
    }

    @Test
    public void answerReachesThePageUnderItsRequestId() throws Exception {
        server.data("szwh/app/test/info", "{name:'甲'}");
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();

        page.logic.sendRequest(page.logic.api.info(null), 7001);
        waitFor(page.success, 1);

        Message msg = page.success.get(0);
        assertEquals(7001, msg.what);
        assertEquals("甲", ((Map<?, ?>) ((BaseResult<?>) msg.obj).getData()).get("name"));
        assertTrue(page.errors.isEmpty());
    }

    @Test
    public void errorCodeAndNetworkFailureGoToOnErrorResponse() throws Exception {
        server.data("szwh/app/test/info", "{code:1002, msg:'无权限', data:null}");
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();

        page.logic.sendRequest(page.logic.api.info(null), 7002);
        waitFor(page.errors, 1);
        assertEquals(7002, page.errors.get(0).what);
        assertEquals(1002, ((BaseResult<?>) page.errors.get(0).obj).getCode());
        assertEquals("无权限", ((BaseResult<?>) page.errors.get(0).obj).getMsg());

        // nothing listens on port 1: the page gets the network-failure message
        System.setProperty(OKHttpLogic.SERVER_PROPERTY, "http://127.0.0.1:1");
        page.logic.sendRequest(page.logic.api.info(null), 7003);
        waitFor(page.errors, 2);
        Message failure = page.errors.get(1);
        assertEquals(BaseResult.CODE_NET_ERROR, failure.what);
        assertEquals(7003, failure.arg1);
        assertEquals(BaseResult.CODE_NET_ERROR, ((BaseResult<?>) failure.obj).getCode());
        assertTrue(page.success.isEmpty());
    }

    @Test
    public void invalidTokenGoesToLoginOnceAndTheRequestsComeBackAfterReLogin() throws Exception {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity page = controller.get();

        page.logic.sendRequest(page.logic.api.info("not-handed-out"), 7004);
        page.logic.sendRequest(page.logic.api.info("not-handed-out"), 7005);
        long end = System.currentTimeMillis() + 10000;
        while (page.invalidTokens == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.invalidTokens);
        assertTrue(BaseActivity.isGoLogin);
        assertTrue(page.errors.isEmpty());

        // the login screen puts the flag back after a successful re-login; the page comes back
        controller.pause();
        BaseActivity.isGoLogin = false;
        controller.resume();
        assertEquals(1, page.reLogins.size());
        assertTrue(page.reLogins.get(0).containsAll(Arrays.asList(7004, 7005)));
    }
}
