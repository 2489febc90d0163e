/*
 * Builds a connector for a remote device picked by address, starts it, and checks what it reports
 * and exposes. Listener callbacks become strings in one queue, so the test thread can wait for
 * them in order: "connect true", then "ready" and, after closeConnect, "connect false". Once
 * connected, bytes fed into the socket's input stream must come out of the connector's input
 * stream, and bytes written to its output stream must reach the socket's output sink.
 */
package com.fenvotia.protocol.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Bluetooth connector opens the SPP socket and hands its streams on once connected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothDeviceConnectorTest {

    @Test
    public void connectsAndExposesTheSocketStreams() throws Exception {
        // The blocking queue lets the test wait, with a timeout, for callbacks that may arrive on
        // another thread; heartbeat and login leave no entry.
        final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
        BluetoothDeviceConnector connector = new BluetoothDeviceConnector(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), new OnDeviceConnectStatusListener() {
                    public void onConnect(boolean isOpened) { events.add("connect " + isOpened); }
                    public void onHeartBeat() {}
                    public void onLogin() {}
                    public void onConnectException(String msg) { events.add(msg); }
                    public void onReConnectSuc() { events.add("ready"); }
                });
        connector.startConnect();
        assertEquals("connect true", events.poll(5, TimeUnit.SECONDS));
        assertEquals("ready", events.poll(5, TimeUnit.SECONDS));

        // mSocket is private, so reflection reads it to reach the Robolectric shadow's stream
        // feeder and sink behind the connector's streams.
        Field f = BluetoothDeviceConnector.class.getDeclaredField("mSocket");
        f.setAccessible(true);
        BluetoothSocket socket = (BluetoothSocket) f.get(connector);
        shadowOf(socket).getInputStreamFeeder().write("CCONOK".getBytes("US-ASCII"));
        byte[] b = new byte[6];
        assertEquals(6, connector.getmInputStream().read(b));
        assertEquals("CCONOK", new String(b, "US-ASCII"));
        connector.getmOutputStream().write('C');
        assertEquals('C', shadowOf(socket).getOutputStreamSink().read());
        connector.closeConnect();
        // A one-second poll is enough here, since closing should report the disconnect at once.
        assertEquals("connect false", events.poll(1, TimeUnit.SECONDS));
    }
}
