/*
 * Receives files over HTTP through the FlashAirFileUtil singleton. setFlashAirIp sets the address
 * it talks to. getFlashAirFiles asks for a directory listing and forwards the files and folders to
 * the caller's callback when they arrive. download records a file and a path and calls
 * startReceive, which fetches that file and reports progress and completion to the listener
 * registered on the manager.
 */
package com.fenvotia.protocol.receive;

import android.content.Context;

import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash Air Model文件列表获取工具
 *
 */
public class FileReceiveHttpClientManager extends FileReceiveManager {

    private FlashAirFile mFlashAirFile;
    private String mPath;
    private Context mCtx;
    private FileReceiveHttpClientManager mHttpFileRcvMgr;

    private FileReceiveHttpClientManager() {
    }

    /**
     * The listener argument is not used; each call returns a new, unconfigured manager.
     */
    public static FileReceiveHttpClientManager create(OnDeviceConnectStatusListener mOnDeviceConnectStatusListener) {
        return new FileReceiveHttpClientManager();
    }
    /**
     * 设置Ip地址
     * @param ip
     */
    public void setFlashAirIp(String ip) {
        FlashAirFileUtil.getInstance().setFlashAirIp(ip);
    }

    /**
     * 获取 文件列表
     * @param path
     * @param onFlashAirFlieListListener
     * @return
     */
    public List<FlashAirFile> getFlashAirFiles(Context ctx, String path, final OnFlashAirFlieListListener onFlashAirFlieListListener) {
        // The listing is asynchronous: the empty list returned here is new and never filled, and
        // results arrive only through the callback.
        mPath = path;
        mCtx = ctx;
        FlashAirFileUtil.getInstance().getFileList(path, new FlashAirFileUtil.IFlashListCallbark() {

            @Override
            public void onFlashList(List<FlashAirFile> flashResults) {
                onFlashAirFlieListListener.onFileList(flashResults);
            }

            @Override
            public void onFolderList(List<FlashAirFolder> folderList) {
                onFlashAirFlieListListener.onFolderList(folderList);
            }
        });
        return new ArrayList<FlashAirFile>();
    }

    /**
     * @param mFlashAirFile 文件数据
     * @param mPath         路径
     */
    public void download(FlashAirFile mFlashAirFile, String mPath) {
        // startReceive reads these two fields, so it fetches whatever download last stored.
        this.mPath = mPath;
        this.mFlashAirFile = mFlashAirFile;
        startReceive();
    }

    @Override
    public void startReceive() {
            // The returned bytes are discarded; file data reaches the app through the listener
            // passed below.
            getFlashAirFile(mFlashAirFile, mPath);
    }

    //获取文件
    private byte[] getFlashAirFile(FlashAirFile file, String path) {
        // The registered listener is passed directly rather than this manager, so
        // FileReceiveManager's receiving flag is not updated on this path.
        return FlashAirFileUtil.getInstance().getFileData(file, path, mOnFileReceiveListener);
    }
    private void getSysncFlashAirFile(FlashAirFile file){
        FlashAirFileUtil.getInstance().getSysnFlieData(mCtx,file,mOnFileReceiveListener);
    }
    @Override
    public void stopReceive() {
    }

    /**
     * 文件列表回调
     */
    public interface OnFlashAirFlieListListener {
        /**
         * Called separately with the files and the folders of the requested path.
         */
        void onFileList(List<FlashAirFile> flashResults);
        void onFolderList(List<FlashAirFolder> folderList);
    }
}
