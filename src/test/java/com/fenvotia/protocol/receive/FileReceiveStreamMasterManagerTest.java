/*
 * Runs FileReceiveStreamMasterManager over two pipe pairs. toApp carries device bytes into the
 * manager, and fromApp carries the manager's replies back to the test. start must run before login
 * or any frame is written: it builds the manager for a device type, puts each received file and
 * each error into a blocking queue, and starts receiving. Because receiving runs apart from the
 * test thread, tests poll those queues with timeouts. The tests cover an ht file, a frame with a
 * bad end byte, a PTE file sent page by page, and lost file data over the standard protocol.
 */
package com.fenvotia.protocol.receive;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvotia.TestFiles;
import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.devices.PileTester;

/** A rebound file arriving over a Bluetooth stream (Bt101 protocol), received through the manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileReceiveStreamMasterManagerTest {
    /**
     * Each entry holds the file name, the raw bytes and the parsed DataJson, in that order, and
     * tests read them back as file[0], file[1] and file[2].
     */
    private final BlockingQueue<Object[]> received = new LinkedBlockingQueue<Object[]>();
    private final BlockingQueue<String> errors = new LinkedBlockingQueue<String>();
    private PipedOutputStream toApp;
    private PipedInputStream fromApp;
    private FileReceiveStreamMasterManager manager;

    private void start(int deviceType) throws IOException {
        // Both pipes get 65536-byte buffers, so a whole frame written by the test fits without
        // waiting for the reader. A PTE page is at most 4096 + 27 bytes.
        PipedInputStream appIn = new PipedInputStream(1 << 16);
        toApp = new PipedOutputStream(appIn);
        PipedOutputStream appOut = new PipedOutputStream();
        fromApp = new PipedInputStream(appOut, 1 << 16);
        manager = FileReceiveStreamMasterManager.create("1-2", deviceType, appIn, appOut, new OnDeviceConnectStatusListener() {
            public void onConnect(boolean isOpened) {}
            public void onHeartBeat() {}
            public void onLogin() {}
            public void onConnectException(String msg) {}
            public void onReConnectSuc() {}
        });
        manager.registryFileReceiveListener(new OnFileReceiveListener() {
            public void onFileReceiveStart(String fileName, Integer fileSize) {}
            public void onFileReceiving(String fileName, Integer fileSize, Integer receiveSize) {}
            public boolean onFileReceived(String fileName, byte[] data, DataJson dataJson) {
                received.add(new Object[]{fileName, data, dataJson});
                return true;
            }
            public void onFileReceiveError(String fileName, String err) {
                errors.add(err);
            }
        });
        manager.startReceive();
    }

    /**
     * Stops the manager's receiving after every test so it does not go on reading pipes from an
     * earlier test.
     */
    @After
    public void stop() {
        if (manager != null) {
            manager.stopReceive();
        }
    }

    /**
     * Loops because a pipe read can return fewer bytes than asked for. Returns the n bytes as
     * ASCII text for comparing with reply codes.
     */
    private String read(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int got = 0;
        while (got < n) {
            got += in.read(b, got, n - got);
        }
        return new String(b, "US-ASCII");
    }

    /** Answers the login request, then waits until the app stops asking (it has switched protocol). */
    private void login() throws Exception {
        // The manager is expected to open with the seven characters CCONTS0, and the test answers
        // with CCONOK.
        assertEquals("CCONTS0", read(fromApp, 7));
        toApp.write("CCONOK".getBytes("US-ASCII"));
        toApp.flush();
        // Any bytes that arrive restart the 1.5 s timer and are thrown away, so login returns only
        // after 1.5 s of silence. Later reads then see only the reply to the file.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            if (fromApp.available() > 0) {
                fromApp.skip(fromApp.available());
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void htFileIsReceivedParsedAndAcknowledged() throws Exception {
        int[] a = {40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55};
        byte[] frame = TestFiles.ht(0x04, a, a);
        start(20004);
        login();
        toApp.write(frame);
        toApp.flush();

        // poll returns null after 10 s, so a file that never arrives fails at file[0] and does not
        // hang the test.
        Object[] file = received.poll(10, TimeUnit.SECONDS);
        assertEquals("B12345.ht", file[0]);
        // The listener gets the whole frame as written, not just a payload cut out of it.
        assertTrue(Arrays.equals(frame, (byte[]) file[1]));
        HtComponent ht = (HtComponent) file[2];
        assertEquals("B12345", ht.getName());
        assertEquals(2, ht.getDetectionAreas().size());
        // The acknowledgement comes after the file is handed to the listener.
        assertEquals("CDATOK", read(fromApp, 6));
    }

    @Test
    public void frameWithBadEndBytesIsRefused() throws Exception {
        int[] a = new int[16];
        Arrays.fill(a, 40);
        byte[] frame = TestFiles.ht(0x04, a, a);
        // Zeroes the last byte. Every other byte is as TestFiles.ht built it.
        frame[frame.length - 1] = 0;
        start(20004);
        login();
        toApp.write(frame);
        toApp.flush();

        assertEquals("CDATER", read(fromApp, 6));
        // The 200 ms poll checks that the refused frame never reached onFileReceived.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    /** A PIT (.PTE) file sent in pages over the Bt201 protocol, each page answered before the next. */
    @Test
    public void pitFileArrivesInPages() throws Exception {
        double[] wave = new double[1024];
        for (int i = 0; i < wave.length; i++) {
            wave[i] = Math.cos(i / 30.0);
        }
        byte[] pte = TestFiles.pte(wave);
        // Ceiling division: a 9000-byte file gives (9000 + 4095) / 4096 = 3 pages of 4096, 4096
        // and 808 bytes.
        int pages = (pte.length + 4095) / 4096;
        start(60005);
        login();
        for (int page = 1; page <= pages; page++) {
            int from = (page - 1) * 4096;
            int len = Math.min(4096, pte.length - from);
            // Frame layout: 24 header bytes, the page data, one checksum byte and two end bytes.
            // Bytes 2 and 3 hold the total length high byte first, so a full page of 4123 bytes
            // gives 0x10, 0x1B. Byte 5 holds the page count, byte 7 the page number, and bytes 8
            // to 13 the name; the other header bytes stay zero.
            byte[] f = new byte[24 + len + 3];
            f[0] = (byte) 0xFA;
            f[1] = (byte) 0xFA;
            f[2] = (byte) (f.length >> 8);
            f[3] = (byte) f.length;
            f[5] = (byte) pages;
            f[7] = (byte) page;
            System.arraycopy("K8.PTE".getBytes("US-ASCII"), 0, f, 8, 6);
            System.arraycopy(pte, from, f, 24, len);
            // The checksum is computed once the header and data are in place, while its slot and
            // the end bytes are still zero.
            f[f.length - 3] = Bt201FileReceiveProtocol.calFrameCheckSum(f);
            f[f.length - 2] = (byte) 0xFE;
            f[f.length - 1] = (byte) 0xFE;
            toApp.write(f);
            toApp.flush();
            // Waits for each page's CDATOK before writing the next, so pages are never queued
            // ahead of their answer.
            assertEquals("CDATOK", read(fromApp, 6));
        }
        Object[] file = received.poll(10, TimeUnit.SECONDS);
        assertEquals("K8.PTE", file[0]);
        // The bytes handed to the listener must equal the whole PTE file put back together from
        // all pages.
        assertTrue(Arrays.equals(pte, (byte[]) file[1]));
        assertEquals("K-8", ((ZitJson) file[2]).PileNo);
    }

    /** Over WiFi (standard protocol) a file whose data blocks never came is reported to the listener. */
    @Test
    public void lostFileDataIsReported() throws Exception {
        // The same 32 ASCII characters name the session in both packets, so the second packet
        // refers to the first.
        byte[] md5 = "0123456789abcdef0123456789abcdef".getBytes("US-ASCII");
        // No login step here: frames are written as soon as the manager is started for this device
        // type.
        start(60000);
        // The first packet starts with 0x22, the same first byte as the session-start packet in
        // StandardFileReceiveProtocolTest.
        toApp.write(PileTester.frame(0xFE, 0, new TestFiles.LE().b(0x22).b(md5).b(0, 1, 0, 1).s(1)
                .b(1, 1, 1, 0, 0).i(100).b(0).z(26).bytes()));
        toApp.write(PileTester.frame(0xFE, 1, new TestFiles.LE().b(0x25).b(md5).bytes()));
        toApp.flush();
        // The error text must match exactly, including the unclosed bracket.
        assertEquals("发送接收到蓝牙上传文件出错消息(数据丢失", errors.poll(10, TimeUnit.SECONDS));
    }
}
