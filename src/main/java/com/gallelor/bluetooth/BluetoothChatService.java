/*
 * Runs up to three worker threads: one listening for incoming links, one opening an outgoing link,
 * and one reading the open link. Their fields and mState are changed only while holding the
 * service's lock. A thread that fails checks under that lock that it is still the current one
 * before reacting, so threads cancelled on purpose end quietly. After a failed connect or a lost
 * link, the service goes back to listening.
 */
package com.gallelor.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The Bluetooth serial (SPP) link to a device: the rebound hammer or the printer. It listens for
 * an incoming link after {@link #start()}, opens one with {@link #connect(BluetoothDevice)},
 * reads and writes bytes on the open link, and reports to the screen's handler:
 * <ul>
 * <li>what 1: state change, arg1 = {@link #STATE_NONE} 0, {@link #STATE_LISTEN} 1,
 * {@link #STATE_CONNECTING} 2, {@link #STATE_CONNECTED} 3;</li>
 * <li>what 2: bytes read, arg1 = count, obj = the bytes;</li>
 * <li>what 3: bytes written, obj = the bytes;</li>
 * <li>what 4: connected, data "device_name" = the device's name;</li>
 * <li>what 5: a message for the user, data "toast".</li>
 * </ul>
 */
public class BluetoothChatService {
    private static final String TAG = "BluetoothChatService";

    /** Serial port profile: the service the hammer and the printer offer. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String SERVICE_NAME = "BluetoothChat";

    private static final int STATE_NONE = 0;
    private static final int STATE_LISTEN = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_TOAST = 5;
    private static final String DEVICE_NAME = "device_name";
    private static final String TOAST = "toast";

    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private AcceptThread mAcceptThread;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;

    public BluetoothChatService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
        mState = STATE_NONE;
    }

    /**
     * Every change posts a message. Callers hold the lock, so the posted states follow the same
     * order as the changes.
     */
    private synchronized void setState(int state) {
        Log.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    public synchronized int getState() {
        return mState;
    }

    /** Drops any link and waits for a device to connect to this one. */
    public synchronized void start() {
        // A live accept thread is reused, so calling start again does not reopen the server
        // socket. A finished one, for example after listen failed or a link was accepted, is
        // replaced.
        cancelConnect();
        cancelConnected();
        if (mAcceptThread != null && !mAcceptThread.isAlive()) {
            cancelAccept();
        }
        if (mAcceptThread == null) {
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
        setState(STATE_LISTEN);
    }

    /** Opens a link to the device, dropping a link being opened or open. */
    public synchronized void connect(BluetoothDevice device) {
        Log.d(TAG, "connect to: " + device);
        // The accept thread keeps running while connecting, and it also takes links in
        // STATE_CONNECTING, so an incoming link can win over this connect.
        if (mState == STATE_CONNECTING) {
            cancelConnect();
        }
        cancelConnected();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    /**
     * Stops all three threads so only one link stays open. This is called from AcceptThread while
     * it holds the lock, and from ConnectThread after it has cleared its own field. When an
     * incoming link wins, cancelConnect closes the pending outgoing socket; that thread's connect
     * fails, it finds it has been replaced, and it returns without a toast.
     */
    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        cancelConnect();
        cancelConnected();
        cancelAccept();
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();

        // The device name message is posted before the STATE_CONNECTED message.
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_NAME, device.getName());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        setState(STATE_CONNECTED);
    }

    /** Closes everything. */
    public synchronized void stop() {
        cancelConnect();
        cancelConnected();
        cancelAccept();
        setState(STATE_NONE);
    }

    /** Sends the bytes on the open link; nothing happens when no link is open. */
    public void write(byte[] out) {
        // The thread is taken under the lock, but the write happens outside it on the caller's
        // thread, so a slow write does not block state changes.
        ConnectedThread connectedThread;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            connectedThread = mConnectedThread;
        }
        connectedThread.write(out);
    }

    private void cancelAccept() {
        if (mAcceptThread != null) {
            mAcceptThread.cancel();
            mAcceptThread = null;
        }
    }

    private void cancelConnect() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
    }

    private void cancelConnected() {
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    private void toast(String text) {
        Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString(TOAST, text);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Sends a toast, clears the failed connect thread and restarts listening. It can be called
     * while the lock is already held, because Java locks are reentrant.
     */
    private void connectionFailed() {
        toast("无法连接设备");
        synchronized (this) {
            mConnectThread = null;
        }
        start();
    }

    /**
     * cancelConnected replaces or clears the field while holding the lock, so a thread closed on
     * purpose finds a different value here and does not start again.
     */
    private void connectionLost(ConnectedThread lost) {
        synchronized (this) {
            if (mConnectedThread != lost) {
                return; // closed on purpose
            }
            mConnectedThread = null;
        }
        toast("设备连接已断开");
        start();
    }

    /** Waits for an incoming link until cancelled. */
    private class AcceptThread extends Thread {
        private BluetoothServerSocket mServerSocket;

        /**
         * If listening fails, the server socket stays null, run returns at once, and the next
         * start() replaces the dead thread.
         */
        AcceptThread() {
            setDaemon(true);
            try {
                mServerSocket = mAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SPP_UUID);
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "listen failed", e);
            }
        }

        @Override
        public void run() {
            if (mServerSocket == null) {
                return;
            }
            while (true) {
                BluetoothSocket socket;
                try {
                    socket = mServerSocket.accept();
                } catch (IOException e) {
                    // cancel() closes the server socket, which ends the blocking accept with an
                    // exception.
                    return;
                }
                synchronized (BluetoothChatService.this) {
                    // An extra incoming link while already connected is closed, and the loop keeps
                    // waiting.
                    if (mState == STATE_LISTEN || mState == STATE_CONNECTING) {
                        connected(socket, socket.getRemoteDevice());
                        return;
                    }
                    try {
                        socket.close();
                    } catch (IOException e) {
                        Log.e(TAG, "close of unwanted socket failed", e);
                    }
                }
            }
        }

        /**
         * Interrupting does not end a blocked accept; closing the server socket does.
         */
        void cancel() {
            interrupt();
            try {
                if (mServerSocket != null) {
                    mServerSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close of server socket failed", e);
            }
        }
    }

    /** Opens the link to one device. */
    private class ConnectThread extends Thread {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;

        ConnectThread(BluetoothDevice device) {
            setDaemon(true);
            mDevice = device;
        }

        @Override
        public void run() {
            if (mAdapter != null) {
                // Discovery still running slows down a new connection, so it is stopped first.
                mAdapter.cancelDiscovery();
            }
            try {
                mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mSocket.connect();
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "connect failed", e);
                cancel();
                synchronized (BluetoothChatService.this) {
                    if (mConnectThread != this) {
                        return; // replaced or stopped on purpose
                    }
                    connectionFailed();
                }
                return;
            }
            // The field is cleared first so that connected() calls no cancel on this thread.
            synchronized (BluetoothChatService.this) {
                mConnectThread = null;
            }
            connected(mSocket, mDevice);
        }

        /**
         * Only a socket that is not yet connected is closed, so once a link is open it can't be
         * closed through this thread.
         */
        void cancel() {
            try {
                if (mSocket != null && !mSocket.isConnected()) {
                    mSocket.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close of connect socket failed", e);
            }
        }
    }

    /** Reads the open link and hands what arrives to the handler. */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mSocket;
        private final InputStream mIn;
        private final OutputStream mOut;

        /**
         * If the streams are not available they stay null; the first read in run then throws, and
         * that is handled as a lost link.
         */
        ConnectedThread(BluetoothSocket socket) {
            setDaemon(true);
            mSocket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "socket streams not available", e);
            }
            mIn = in;
            mOut = out;
        }

        @Override
        public void run() {
            // Each read posts a copy, so the next read cannot overwrite bytes the handler has not
            // used yet. One device message may arrive split across several MESSAGE_READ posts.
            byte[] buffer = new byte[1024];
            while (true) {
                try {
                    int bytes = mIn.read(buffer);
                    // A read of -1 (end of stream) is treated the same as a lost link.
                    if (bytes < 0) {
                        throw new IOException("end of stream");
                    }
                    mHandler.obtainMessage(MESSAGE_READ, bytes, -1, Arrays.copyOf(buffer, bytes)).sendToTarget();
                } catch (IOException | RuntimeException e) {
                    Log.d(TAG, "link closed: " + e.getMessage());
                    connectionLost(this);
                    return;
                }
            }
        }

        /**
         * MESSAGE_WRITE is posted only after a successful flush. A write failure is only logged,
         * and the link stays open until a read fails.
         */
        void write(byte[] data) {
            try {
                mOut.write(data);
                mOut.flush();
                mHandler.obtainMessage(MESSAGE_WRITE, -1, -1, data).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "write failed", e);
            }
        }

        /**
         * Closing the socket makes the blocked read throw. connectionLost then sees the thread was
         * replaced and does nothing.
         */
        void cancel() {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close of connected socket failed", e);
            }
        }
    }
}
