/*
 * A FileProvider subclass with no behavior of its own.
 */
package com.alvivik.road.construction.lib.ui.download;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
