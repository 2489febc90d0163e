// Small stand-in for TakePhoto's TImage, written for this app's calls.
package com.jph.takephoto.model;

/** One taken or picked picture: the original file and its compressed copy (the original when not compressed). */
public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath == null ? originalPath : compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
