// Small stand-in for TakePhoto's TResult, written for this app's calls.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/** The pictures of one take or pick. */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(List<TImage> images) {
        this.images = new ArrayList<>(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
