package com.alvivik.szwh.ui.iotequipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.testing.StubServerRule;
import com.alvivik.testing.Waits;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** What the IoT screens' tests share: a logged-in user with a project, waiting, clicking. */
public final class IotTesting {

    /** SteelLogic's base path at the backend stand-in. */
    public static final String IOT = "iot_app/";

    private IotTesting() {
    }

    /** Stores the token and the project the way the login and the home screen keep them. */
    public static void logIn(StubServerRule server) {
        server.addUser("{account:'zs', password:'123456', token:'t-iot'}");
        Context app = RuntimeEnvironment.getApplication();
        TokenResponse token = new TokenResponse();
        token.setToken("t-iot");
        BaseInfoSP.getInstance().saveInfo(app, Constants.SP_KEY_LOGIN_TOKEN_INFO, token);
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectCode("XM001");
        project.setProjectName("一号桥");
        BaseInfoSP.getInstance().saveInfo(app, Constants.SP_KEY_SELECTED_PROJECT, project);
        allowClick();
    }

    /** Forgets the last guarded click (ClickEffectUtil keeps it in a static across tests). */
    public static void allowClick() {
        try {
            java.lang.reflect.Field f = com.alvivik.szwh.ui.util.ClickEffectUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, android.os.SystemClock.elapsedRealtime() - 5000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        Waits.waitFor("the condition", condition);
    }

    /** Waits until a call whose path ends with pathEnd has been recorded, and returns it. */
    public static JsonObject request(StubServerRule server, String pathEnd) throws Exception {
        waitFor(() -> !server.requests(pathEnd).isEmpty());
        List<JsonObject> calls = server.requests(pathEnd);
        return calls.get(calls.size() - 1);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next activity the screen started (fails when none). */
    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    /** The rows of a list that hold a view with this id (SuperRecyclerView adds state rows), in order. */
    public static List<View> rows(androidx.recyclerview.widget.RecyclerView list, int id) {
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The content of a popup the screen keeps in a field (e.g. "mRvPop"). */
    public static View popup(Activity activity, String field) throws Exception {
        Class<?> c = activity.getClass();
        while (c != null) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                Object pop = f.get(activity);
                return (View) pop.getClass().getMethod("getContentView").invoke(pop);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
        throw new AssertionError("no popup " + field);
    }

    /** Chooses the item at this index in an OptionLayout's single-choice picker (as its 确定 does). */
    public static void pick(View optionLayout, int index) throws Exception {
        java.lang.reflect.Field f = optionLayout.getClass().getDeclaredField("optionsPickerView");
        f.setAccessible(true);
        com.bigkoo.pickerview.view.OptionsPickerView<?> picker = (com.bigkoo.pickerview.view.OptionsPickerView<?>) f.get(optionLayout);
        picker.setSelectOptions(index);
        picker.returnData();
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the multiple-choice dialog now showing, ticks the items at these indexes and confirms. */
    public static void multiPick(int... indexes) {
        Dialog d = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = d.findViewById(R.id.multiple_srecycleview);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> items = rows(list, R.id.text_name_item);
        for (int i : indexes) {
            items.get(i).performClick();
        }
        d.findViewById(R.id.tv_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an OptionLayout the way a user opens its picker. */
    public static void open(View optionLayout) {
        optionLayout.findViewById(R.id.lin_content_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the screen's tip dialog (BaseWisdomSiteActivity.showDialogTip), or null when it is not showing. */
    public static String tip(Activity activity) throws Exception {
        java.lang.reflect.Field f = com.alvivik.szwh.base.BaseWisdomSiteActivity.class.getDeclaredField("mDialog");
        f.setAccessible(true);
        Dialog d = (Dialog) f.get(activity);
        if (d == null || !d.isShowing()) {
            return null;
        }
        View text = d.findViewById(R.id.text_tip_content);
        if (text == null) {
            text = d.findViewById(R.id.edit_input_phone);
        }
        return text == null ? null : ((android.widget.TextView) text).getText().toString();
    }
}
