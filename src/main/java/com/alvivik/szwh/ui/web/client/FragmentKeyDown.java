/*
 * Lets the host screen hand key presses to a fragment; a true result means the fragment consumed
 * the key.
 */
package com.alvivik.szwh.ui.web.client;

import android.view.KeyEvent;

/**
 * 页面把按键交给网页 Fragment：返回 true 表示网页已处理（例如网页内后退）
 */
public interface FragmentKeyDown {

    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
