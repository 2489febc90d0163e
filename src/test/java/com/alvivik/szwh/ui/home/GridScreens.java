package com.alvivik.szwh.ui.home;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.HomeMenuHelper;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Grid B's tests open their modules the way the home grid does (HomeMenuHelper's intent and extras
 * for a menu name) and act on lists and texts of the screens.
 */
public final class GridScreens {

    private GridScreens() {
    }

    /** The intent the home grid starts for this menu, with its extras */
    public static Intent menu(Context context, String name, Integer menuId) {
        HomeAllMenuBean menu = new HomeAllMenuBean();
        menu.name = name;
        menu.menuId = menuId;
        Intent intent = HomeMenuHelper.getIntent(context, menu);
        Bundle extras = HomeMenuHelper.getBundle(menu);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Rows a RecyclerView's adapter holds (a SuperRecyclerView's refresh and load rows included) */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and taps the row at this adapter position */
    public static void clickRow(final RecyclerView list, final int position) {
        waitFor("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Taps the middle of a laid-out view with a finger: the touch goes to the root (an ancestor)
     * and reaches whichever view there takes it, as on the screen.
     */
    public static void tap(View root, View target) {
        assertTrue(target + " is not shown with a size a finger can touch",
                target.isShown() && target.getWidth() > 0 && target.getHeight() > 0);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        assertTrue(target + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The row view at this adapter position (laid out first), or null when there is none */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of a view in a row, or null when the row or the view is not there */
    public static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        View view = row == null ? null : row.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** A field of a recorded call's JSON body or form, as text */
    public static String field(JsonObject call, String name) {
        return call.getAsJsonObject("fields").get(name).getAsString();
    }

    /**
     * Taps an option row and confirms what its picker offers first (a list picker's first item, a
     * time picker's current time), once the page's calls are answered (a list the page loads first),
     * waiting for a list that the row asks the server for.
     */
    public static void pick(OptionLayout option) {
        StubServerRule.awaitCalls();
        option.findViewById(R.id.lin_content_layout).performClick();
        waitFor("the picker of " + option.getTitleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && finish(d) != null;
        });
        finish(ShadowDialog.getLatestDialog()).performClick();
        idle();
    }

    private static View finish(Dialog d) {
        for (int id : new int[]{R.id.tv_option_finish, R.id.text_picker_single_sure, R.id.tv_finish, R.id.tv_dialog_sure}) {
            View v = d.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The rows holding a view of this id that the list shows at once, as the screen lays it out:
     * each has a size and starts inside the list's visible height and width
     */
    public static int rowsShown(RecyclerView list, int id) {
        list.getRootView().requestLayout();
        idle();
        int shown = 0;
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null && row.getWidth() > 0 && row.getHeight() > 0
                    && row.getTop() < list.getHeight() && row.getLeft() < list.getWidth()) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * A finger on a view below the fold: its scrolling parents first bring it onto the screen (as a
     * swipe would), then the touch lands at its middle where it now shows, inside the root.
     */
    public static void scrollAndTap(View root, View target) {
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        idle();
        tap(root, target);
    }
}
