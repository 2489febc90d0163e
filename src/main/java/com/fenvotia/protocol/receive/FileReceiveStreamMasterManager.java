/*
 * Drives file receiving over an input/output stream pair on a background thread. create stores the
 * streams, device type, test code and connect listener. startReceive launches FileReceiveThread,
 * which first settles on a protocol and then calls its onAvailable each time input is available.
 * Device types 50000, 50001 and 60000 get StandardFileReceiveProtocol at once. Any other type is
 * sent the BT101 login command on each pass until a first reply arrives, and
 * createFileReceiveProtocol picks BT101, BT201 (device type 60005) or the standard protocol from
 * that reply. The manager is the file listener of every protocol it builds, so protocol events
 * pass through FileReceiveManager to the registered listener, and stopReceive ends the loop by
 * setting a flag and closing the streams.
 */
package com.fenvotia.protocol.receive;

import com.fenvotia.protocol.constant.DeviceType;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.staticload.Data;
import com.fenvotia.protocol.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件接收
 *
 */
public class FileReceiveStreamMasterManager extends FileReceiveManager implements OnDataReceiveListener {
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private BaseFileReceiveProtocol mFileReceiveProtocol;

    /**
     * Checked at the top of each loop pass; set by stopReceive and cleared by startReceive.
     */
    private Boolean misFileReceiveThreadStop = false;
    private OnDeviceConnectStatusListener mOnDeviceConnectListener = null;


    private Integer mDeviceType;
    private String mTestCode;

    private FileReceiveStreamMasterManager() {
    }

    /**
     * Nothing is sent or started here; receiving begins only with startReceive.
     */
    public static FileReceiveStreamMasterManager create(String testCode, Integer mDeviceType, InputStream mInputStream, OutputStream mOutputStream, OnDeviceConnectStatusListener mOnDeviceConnectStatusListener) {
        FileReceiveStreamMasterManager fileReceiveStreamMasterManager = new FileReceiveStreamMasterManager();
        fileReceiveStreamMasterManager.mInputStream = mInputStream;
        fileReceiveStreamMasterManager.mOutputStream = mOutputStream;
        fileReceiveStreamMasterManager.mDeviceType = mDeviceType;
        fileReceiveStreamMasterManager.mTestCode = testCode;
        fileReceiveStreamMasterManager.mOnDeviceConnectListener = mOnDeviceConnectStatusListener;



        return fileReceiveStreamMasterManager;
    }

    @Override
    public void startReceive() {
        // Each call starts another thread; the stop flag is cleared first so a previously stopped
        // manager can run again.
        misFileReceiveThreadStop = false;
        FileReceiveThread fileReceiveThread = new FileReceiveThread();
        fileReceiveThread.start();
    }

    /**
     * The streams are replaced only if a stream was already set, and the current protocol, if any,
     * is switched to the new pair as well.
     */
    public void reConnect(InputStream mInputStream,OutputStream mOutputStream){
        if(this.mInputStream!=null){
            this.mInputStream = mInputStream;
            this.mOutputStream = mOutputStream;
            if(this.mFileReceiveProtocol!=null){
                this.mFileReceiveProtocol.reConn(mInputStream,mOutputStream);
            }
        }

    }


    @Override
    public void stopReceive() {
        // The loop exits at its next flag check. If reading the closed stream throws IOException,
        // the loop's catch ends it too.
        misFileReceiveThreadStop = true;
        if (mInputStream != null) {
            try {
                mInputStream.close();
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据接收
     *
     * @param data 接收到的数据
     */
    @Override
    public void onDataReceived(Data data) {

    }


    /**
     * The first read fills a 25-byte array, so a shorter reply leaves trailing zeros that would
     * spoil text comparison. Only zeros at the end are removed, e.g. CCONOK followed by 19 zeros
     * becomes 6 bytes; an all-zero input becomes empty.
     */
    private byte[] removeLastZeroValBytes(byte[] bytes) {
        List<Byte> byteList = new ArrayList<>();
        for (Byte b : bytes) {
            byteList.add(b);
        }

        for (int i = byteList.size() - 1; i >= 0; i--) {
            if (byteList.get(i) == 0) {
                byteList.remove(i);
            } else {
                break;
            }
        }

        bytes = new byte[byteList.size()];
        for (int i = 0; i < byteList.size(); i++) {
            bytes[i] = byteList.get(i);
        }

        return bytes;
    }

    /**
     * Probes with a BT101 instance, whose construction also writes the connect command. A CCONOK
     * reply keeps BT101, or switches to BT201 for device type 60005. Otherwise the standard
     * protocol is asked to recognise the reply, and null means nothing matched, so the thread
     * keeps waiting.
     */
    private BaseFileReceiveProtocol createFileReceiveProtocol(byte[] firstbuffer) {

        firstbuffer = removeLastZeroValBytes(firstbuffer);

        BaseFileReceiveProtocol btFileReceiveProtocol = new Bt101FileReceiveProtocol(mInputStream, mOutputStream, this, mOnDeviceConnectListener);
        boolean isLogin = btFileReceiveProtocol.isLogin(firstbuffer);

        if (isLogin) {
            if (60005 == mDeviceType) {
                btFileReceiveProtocol = new Bt201FileReceiveProtocol(mInputStream, mOutputStream, this, mOnDeviceConnectListener);
            }
        } else {
            int deviceCommMode = DeviceType.getDeviceCommMode(mDeviceType);
            // The final flag is true when the device's communication mode is Bluetooth.
            btFileReceiveProtocol = new StandardFileReceiveProtocol(mInputStream, mOutputStream, this, this, mOnDeviceConnectListener, mTestCode, (DeviceType.COMM_MODE_BLUETOOTH == deviceCommMode));

            isLogin = btFileReceiveProtocol.isLogin(firstbuffer);
            if (!isLogin) {
                btFileReceiveProtocol = null;
            }
        }

        return btFileReceiveProtocol;
    }

    private boolean isWifiConnect() {

        // Only these three device types skip the login handshake.
        return mDeviceType == 50000 || mDeviceType == 50001 || mDeviceType == 60000;
    }

    private class FileReceiveThread extends Thread {
        @Override
        public void run() {
            // Idle poll interval in milliseconds. It drops to 20 once a protocol is chosen from a
            // login reply, but stays at 1000 on the immediate standard-protocol path.
            long sTime = 1000;
            byte[] bytes;
            // 0 means no protocol chosen yet; 1 means mFileReceiveProtocol is set and onAvailable
            // is used.
            int status = 0;

            while (true) {
                if (misFileReceiveThreadStop) {
                    break;
                }
                if (status == 0) {
                    if (isWifiConnect()) {

                        int deviceCommMode = DeviceType.getDeviceCommMode(mDeviceType);
                        mFileReceiveProtocol = new StandardFileReceiveProtocol(mInputStream, mOutputStream, FileReceiveStreamMasterManager.this, FileReceiveStreamMasterManager.this, mOnDeviceConnectListener,mTestCode, (DeviceType.COMM_MODE_BLUETOOTH == deviceCommMode));
                        status = 1;
                    } else {
                        // Repeated on every pass while no reply has been recognised, roughly once
                        // per idle interval.
                        Bt101FileReceiveProtocol.sendConnectCmdForLogin(mInputStream, mOutputStream, mOnDeviceConnectListener);
                    }
                }
                try {
                    // Checking available first keeps the loop polling instead of blocking, so the
                    // stop flag is still seen while the device is silent.
                    if (mInputStream.available() > 0) {
                        if (status == 0) {
                            // 首次接收数据，根据登录回复确定协议
                            bytes = new byte[25];
                            if (mInputStream.read(bytes) != -1) {
                                LogUtil.i("FileReceiveStreamMasterManager:","firstbuffer is :"+bytesToHexString(bytes));
                                BaseFileReceiveProtocol fileReceiveProtocol = createFileReceiveProtocol(bytes);
                                // If no protocol matched, status stays 0 and the login command is
                                // sent again on the next pass.
                                if (fileReceiveProtocol != null) {
                                    status = 1;
                                    mFileReceiveProtocol = fileReceiveProtocol;
                                    sTime = 20;
                                }
                            }
                        } else {
                            // onAvailable can block inside fillBuffer until a whole frame has been
                            // read.
                            mFileReceiveProtocol.onAvailable();
                        }
                    } else {
                        try {
                            Thread.sleep(sTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // Any IOException ends the thread without notifying a listener.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }


    /**
     * Writes two lowercase hex digits per byte, padding single digits with 0, e.g. {0x0A, 0xFF}
     * gives 0aff; returns null for a null or empty array.
     */
    protected String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }


}
