/*
 * Base for receive managers that stand between a protocol and the app's listener. It implements
 * OnFileReceiveListener itself: each event updates mFileReceiving and is then forwarded to the
 * listener given to registryFileReceiveListener, if any. Subclasses supply how receiving starts
 * and stops.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.model.DataJson;

public abstract class FileReceiveManager implements OnFileReceiveListener{

    public abstract void startReceive();

    public abstract void stopReceive();


    protected OnFileReceiveListener mOnFileReceiveListener;


    /**
     * Set true by the start and progress events and false by the received and error events;
     * reported by ismFileReceiving.
     */
    protected boolean mFileReceiving = false;
    /**
     * A later registration replaces the earlier one; only one listener is kept.
     */
    public void registryFileReceiveListener(OnFileReceiveListener receiveListener){
        mOnFileReceiveListener = receiveListener;
    }

    @Override
    public void onFileReceiveStart(String fileName, Integer fileSize) {
        mFileReceiving = true;
        if (mOnFileReceiveListener!=null){
            mOnFileReceiveListener.onFileReceiveStart(fileName,fileSize);
        }
    }

    @Override
    public void onFileReceiving(String fileName, Integer fileSize, Integer receivedBytesSize) {
        mFileReceiving = true;
        if (mOnFileReceiveListener!=null){
            mOnFileReceiveListener.onFileReceiving(fileName,fileSize,receivedBytesSize);
        }
    }

    @Override
    public boolean onFileReceived(String fileName,byte[] contentBuffer, DataJson dataJson) {
        mFileReceiving = false;
        if (mOnFileReceiveListener!=null){
            return mOnFileReceiveListener.onFileReceived(fileName,contentBuffer,dataJson);
        }
        // With no listener registered the file counts as not accepted, so the protocols answer the
        // device with CDATER.
        return false;
    }

    /**
     * 判断是否正在接收数据
     * @return
     */
    public boolean ismFileReceiving() {
        return mFileReceiving;
    }

    @Override
    public void onFileReceiveError(String fileName,  String errorMsg) {
        mFileReceiving = false;
        if (mOnFileReceiveListener!=null){
            mOnFileReceiveListener.onFileReceiveError(fileName,errorMsg);
        }
    }
}
