package com.alvivik.road.construction.lib;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.ui.home.GridScreens;
import com.alvivik.testing.StubServerRule;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The road module's test session: the module set up as the host app does (login screen, server
 * address whose path is /alvivik-api/), a token the stand-in server knows, project 1 and tender
 * B1 stored as the home screen stores them, and waiting helpers.
 */
public final class RoadTestSupport {

    public static final String TOKEN = "t-road";
    /** Path prefix of every road-module call on the stand-in server. */
    public static final String API = "alvivik-api/";

    private RoadTestSupport() {
    }

    /** Sets the module up and stores a logged-in session with project 1 and tender B1. */
    public static void logIn(StubServerRule server, Context context) {
        RoadModuleInit.init(context, Activity.class, "https://road.example", false, true);
        session(server, context);
    }

    /** The stored session only (the module as the app's start set it up) */
    public static void session(StubServerRule server, Context context) {
        server.addUser("{account:'road', password:'123456', token:'" + TOKEN + "'}");
        TokenBean token = new TokenBean();
        token.setToken(TOKEN);
        token.setAccess_token(TOKEN);
        BaseInfoSP.getInstance().saveInfo(context, "token_local", token);
        BaseInfoSP.getInstance().saveInfo(context, "current_project",
                new Gson().fromJson("{id:'1', projectName:'一号工程', projectCode:'P001', bdlng:'116.40', bdlat:'39.91'}", ProjectBean.class));
        SharedPrefsUtil.putValue(context, "option_bid", "B1");
        SharedPrefsUtil.putValue(context, "home_bid_data", "[{id:'B1', projectName:'一标段'}, {id:'B2', projectName:'二标段'}]");
    }

    /** A home menu entry as the module's home screen hands it on. */
    public static MenuBean menu(String name) {
        return new Gson().fromJson("{id:'m1', name:'" + name + "'}", MenuBean.class);
    }

    /** True when a shown TextView under root contains the text. */
    public static boolean showsText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In the option picker the last tap opened, turns the first wheel to index and taps the
     * picker's "完成" (the road module's pickers confirm through it).
     */
    public static void pick(int index) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picker shown", dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        android.widget.NumberPicker wheel = firstOf(root, android.widget.NumberPicker.class);
        wheel.setValue(index);
        root.findViewById(R.id.tv_option_finish).performClick();
        idle();
    }

    /** Taps 筛选 with a finger and lets the screen's filter drawer slide open (it steps when drawn, which here nothing does) */
    public static void openFilter(Activity activity, View filter) {
        GridScreens.tap(activity.getWindow().getDecorView(), filter);
        DrawerLayout drawer = firstOf(activity.getWindow().getDecorView(), DrawerLayout.class);
        waitFor("the open filter", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END);
        });
    }

    /** A finger drawn from (x, fromY) to (x, toY) on root, then time for what it moved to settle */
    public static void swipe(View root, float x, float fromY, float toY) {
        swipe(root, x, fromY, x, toY);
    }

    /** A finger drawn from (fromX, fromY) to (toX, toY) on root, then time for what it moved to settle */
    public static void swipe(View root, float fromX, float fromY, float toX, float toY) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 20,
                    fromY + (toY - fromY) * i / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 210, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A finger drawn 300dp up the list from 4/5 of its height, then the calls it made answered */
    public static void dragUp(View list, StubServerRule server) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float y = at[1] + list.getHeight() * 0.8f;
        swipe(list.getRootView(), at[0] + list.getWidth() / 2f, y, y - DisplayUtil.dpTopx(300));
        server.awaitCalls();
    }

    /**
     * Taps a date field of the module's filters (a FormActionLayout in date mode) with a finger,
     * turns its picker's year, month and day wheels to this date and taps the picker's "完成".
     */
    public static void pickDate(View field, int year, int month, int day) {
        GridScreens.scrollAndTap(field.getRootView(), field.findViewById(R.id.layout_content));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no date picker shown", dialog != null && dialog.isShowing());
        ViewGroup wheels = (ViewGroup) firstOf(dialog.getWindow().getDecorView(), NumberPicker.class).getParent();
        int[] values = {year, month, day};
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        dialog.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    private static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = firstOf(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
