/*
 * Small static helpers for null defaults, number parsing, status texts looked up from string
 * arrays, and phone and ID-card validation.
 */
package com.alvivik.szwh.util;

import android.content.Context;

/**
 * 字符串处理与校验
 */
public class StringUtil {

    private StringUtil() {
    }

    /** null 转为空串 */
    public static String convertStringIfNull(String text) {
        return convertStringIfNull(text, "");
    }

    /** null 或空串转为 defaultText */
    public static String convertStringIfNull(String text, String defaultText) {
        // An empty string is replaced too, but a whitespace-only string such as "  " is kept.
        return text == null || text.isEmpty() ? defaultText : text;
    }

    /** 转成 double，空或不是数字时为 0 */
    public static double convertToDouble(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Trimmed first, so " 3.5 " gives 3.5, while "abc" gives 0.
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按状态值取状态的显示：数组的每项为 "状态值,文字,背景色,文字色"（如 "1,待审核,#FFF3E0,#FF9400"），
     * 返回状态值之后的部分（"待审核,#FFF3E0,#FF9400"）；没有对应的项时为空串
     */
    public static String getApplyStatus(Context context, int arrayRes, String status) {
        if (status == null) {
            return "";
        }
        for (String item : context.getResources().getStringArray(arrayRes)) {
            // comma > 0 skips items that have no comma or that start with one.
            int comma = item.indexOf(',');
            // Both values are trimmed before comparing, and the first matching item wins if a
            // status value appears twice.
            if (comma > 0 && item.substring(0, comma).trim().equals(status.trim())) {
                return item.substring(comma + 1);
            }
        }
        return "";
    }

    /**
     * 安全检查状态的文字：1 待整改，2 待审批，3 已驳回，4 已通过（数组 daily_status 依次排列）；其它值为空串
     */
    public static String getStatus(Context context, String status) {
        String[] texts = context.getResources().getStringArray(com.alvivik.szwh.R.array.daily_status);
        try {
            // Status "3" gives index 2, the third array entry; a null status throws inside the try
            // and yields "".
            int index = Integer.parseInt(status.trim()) - 1;
            return index >= 0 && index < texts.length ? texts[index] : "";
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** 11 位手机号（1 开头） */
    public static boolean isPhoneNumber(String text) {
        // matches covers the whole string, so "13800138000" passes while any extra character
        // fails.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * 18 位身份证号：前 17 位数字，出生日期合理，最后一位校验码正确
     */
    public static boolean isIDCard(String text) {
        if (text == null || !text.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // The birth month sits at positions 10–11 and the day at 12–13; only the ranges 1–12 and
        // 1–31 are checked, and the year is not.
        int month = Integer.parseInt(text.substring(10, 12));
        int day = Integer.parseInt(text.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Weighted sum of the first 17 digits; the last character must equal checks[sum % 11]. For
        // "111111111111111110" the sum is 100, 100 % 11 = 1 and checks[1] = '0', so it passes. A
        // lowercase 'x' is accepted through toUpperCase.
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(text.charAt(17)) == checks[sum % 11];
    }
}
