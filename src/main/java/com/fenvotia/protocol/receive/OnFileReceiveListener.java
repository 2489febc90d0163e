/*
 * Reports a file download in order: start, per-chunk progress with the chunk size, then the
 * received bytes with their parsed JSON, or an error.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;

public interface OnFileReceiveListener {
    void onFileReceiveStart(String fileName, Integer fileSize);
    void onFileReceiving(String fileName, Integer fileSize, Integer receiveSize);
    boolean onFileReceived(String fileName, byte[] data, DataJson dataJson);
    void onFileReceiveError(String fileName, String err);
}
