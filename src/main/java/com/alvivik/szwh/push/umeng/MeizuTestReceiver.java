/*
 * Subclasses MeizuPushReceiver without overriding anything, so it behaves exactly like its parent.
 */
package com.alvivik.szwh.push.umeng;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver{
}
