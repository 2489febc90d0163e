/*
 * Turns strings that may be null or not numeric into display strings and doubles, falling back to
 * empty or zero instead of throwing. It also styles radio buttons for filter rows and forwards MD5
 * to DigestUtil.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串与数字的转换
 */
public class StringUtil {

    /**
     * null 变成 ""
     */
    public static String convertStringIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * null 或空时用 defaultValue
     */
    public static String convertStringIfNull(String value, String defaultValue) {
        // Unlike the one-argument version, an empty string here also gets the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * 转成 double，空或不是数字时为 0
     */
    public static double convertToDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // The value is trimmed first, so " 12.5 " gives 12.5; text such as "abc" gives 0.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转成 double 并保留两位小数（四舍五入），空或不是数字时为 0
     */
    public static double saveTwoPointDouble(String value) {
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 rounds to
        // 2.68 here.
        return BigDecimal.valueOf(convertToDouble(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 数字去掉末尾多余的 0："12.50" → "12.5"，"3.00" → "3"；不是数字时原样返回，null 为 ""
     */
    public static String convertSuitableString(String value) {
        if (TextUtils.isEmpty(value)) {
            return convertStringIfNull(value);
        }
        try {
            BigDecimal decimal = new BigDecimal(value.trim()).stripTrailingZeros();
            // Zero is answered directly, so "0.00" and "-0" both give "0".
            if (decimal.signum() == 0) {
                return "0";
            }
            // toPlainString avoids exponent form: "1000.0" strips to 1E+3 but prints as "1000".
            return decimal.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 设置筛选用的单选按钮：文字、id（序号）、样式
     */
    public static void setRaidBtnAttribute(RadioButton radioButton, String text, int id, Context context) {
        radioButton.setId(id);
        radioButton.setText(text);
        radioButton.setTextSize(14);
        radioButton.setGravity(Gravity.CENTER);
        // With no check circle, only the selector background and text colors show the checked
        // state.
        radioButton.setButtonDrawable(null);
        radioButton.setBackgroundResource(R.drawable.road_radio_btn_selector);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.road_radio_text_selector));
        int padding = DisplayUtil.dpTopx(context, 8);
        // Horizontal padding is 8 dp and vertical padding half of that; 4 dp margins on each side
        // space neighbouring buttons.
        radioButton.setPadding(padding, padding / 2, padding, padding / 2);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, 0, padding / 2, 0);
        radioButton.setLayoutParams(params);
    }

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String value) {
        return DigestUtil.MD5(value);
    }
}
