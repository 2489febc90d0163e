/*
 * Clickable span for agreement text that opens UserPrivateActivity when tapped and draws in a
 * fixed blue with no underline.
 */
package com.alvivik.szwh.ui.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alvivik.szwh.ui.login.UserPrivateActivity;

/**
 * 协议文字里可点的“用户协议”“隐私条款”：点击打开对应的页面
 */
public class TextClick extends ClickableSpan {

    private final Context context;
    private final String name;

    public TextClick(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, UserPrivateActivity.class);
        // 1：用户协议，其它：隐私条款
        intent.putExtra("type", "用户协议".equals(name) ? "1" : "2");
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#25A2FE"));
        // Turns off the underline that a clickable span has by default.
        ds.setUnderlineText(false);
    }
}
