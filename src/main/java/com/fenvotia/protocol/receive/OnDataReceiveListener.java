/*
 * Callback that receives one Data object per call.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.staticload.Data;

public interface OnDataReceiveListener {
    void onDataReceived(Data data);
}
