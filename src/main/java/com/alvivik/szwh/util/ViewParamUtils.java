/*
 * Styles a RadioButton as a compact text chip for a LinearLayout row: a selector background and
 * text color, no radio circle, 12sp centered text, wrap-content width and a 25dp height. The two
 * overloads set the same attributes and differ only in where the label and key come from: two
 * plain strings, or an AsphaltTypeBean's dicValue and dicKey.
 */
package com.alvivik.szwh.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;

public class ViewParamUtils {
    public static void setRaidBtnAttribute(RadioButton btn, String name, String id, int index, Context context) {
        if (btn == null)
            return;
        btn.setBackgroundResource(R.drawable.select_change_backcolor);
        btn.setTextColor(context.getResources().getColorStateList(R.drawable.select_change_textcolor));
        // A transparent ColorDrawable replaces the radio circle, so only the background and text
        // color show the checked state.
        btn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn.setTextSize(12f);
        // The view id is the caller's index, so a checked id maps straight back to a position; for
        // example, index 3 gives the button id 3. The key string is stored in the tag.
        btn.setId(index);
        btn.setTag(id);
        btn.setText(name);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // DisplayUtil.dpTopx converts the 25dp height to pixels; the params type expects a
        // LinearLayout-based parent.
        btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dpTopx(25)));
    }

    public static void setRaidBtnAttribute(RadioButton btn, AsphaltTypeBean item, int index, Context context) {
        if (btn == null)
            return;
        btn.setBackgroundResource(R.drawable.select_change_backcolor);
        btn.setTextColor(context.getResources().getColorStateList(R.drawable.select_change_textcolor));
        btn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn.setTextSize(12f);
        btn.setId(index);
        // Here the tag holds dicKey and the text holds dicValue, so item must be non-null.
        btn.setTag(item.getDicKey());
        btn.setText(item.getDicValue());
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dpTopx(25)));
    }
}
