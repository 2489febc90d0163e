package com.alvivik.road.construction.lib;

import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.testing.StubServerRule;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

/**
 * The road module's test session with user 张三: the stand-in server knows token TOKEN, and
 * logIn stores token, project p1 and user 张三 the way the module's login and home screens keep them.
 * API data paths are "alvivik-api/" + the RoadConstApi path.
 */
public final class RoadScreenSupport {

    public static final String TOKEN = "t-road";
    public static final String API = "alvivik-api/";

    private RoadScreenSupport() {
    }

    public static void logIn(Context context, StubServerRule server) {
        RoadModuleInit.init(context, null, "https://road.example", false, true);
        server.addUser("{account:'road', password:'123456', token:'" + TOKEN + "'}");
        Gson gson = new Gson();
        BaseInfoSP sp = BaseInfoSP.getInstance();
        sp.saveInfo(context, "token_local", gson.fromJson("{token:'" + TOKEN + "', access_token:'" + TOKEN + "'}", TokenBean.class));
        sp.saveInfo(context, "current_project", gson.fromJson("{id:'p1', projectName:'一号路'}", ProjectBean.class));
        sp.saveInfo(context, "user_info", gson.fromJson("{id:'u1', username:'张三'}", UserBean.class));
    }

    /** The first view under root showing exactly this text, or null */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then clicks it or the nearest parent with a click listener (a list row) */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The same within a view tree (a dialog's decor view) */
    public static void clickText(final View root, final String text) {
        waitFor("text " + text, () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in a plain host activity (the module's tabs are fragments) */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The screen the activity started last (asserted present) */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }
}
