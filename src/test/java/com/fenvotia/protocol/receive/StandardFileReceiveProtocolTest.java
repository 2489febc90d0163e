/*
 * Feeds StandardFileReceiveProtocol a recorded stream of frames built by PileTester.frame and
 * collects its answers in a byte buffer. Tests call onAvailable once for each frame written.
 * Packets it decodes reach the data list through OnDataReceiveListener. The answers are split back
 * into frames using the length in bytes 1 and 2, low byte first, plus eight bytes of framing. Each
 * frame is then decoded with ZblProtocol to check that the reply carries the first byte of the
 * packet it answers and, where checked, the session's MD5 name.
 */
package com.fenvotia.protocol.receive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvotia.TestFiles;
import com.fenvotia.protocol.device.OnDeviceConnectStatusListener;
import com.fenvotia.protocol.packet.Frame;
import com.fenvotia.protocol.packet.ZblProtocol;
import com.fenvotia.protocol.staticload.Data;
import com.fenvotia.protocol.staticload.StaticLoadEnd;
import com.fenvotia.protocol.staticload.StaticLoadTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.devices.PileTester;

/** Static-load packets (test data B1, end B3) read by the standard protocol after a session start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandardFileReceiveProtocolTest {

    @Test
    public void staticLoadDataAndEndPackets() throws Exception {
        // This 32-character name follows the first byte of every packet and of every answer, which
        // is why answers are read at offsets 1 to 32.
        byte[] md5 = "0123456789abcdef0123456789abcdef".getBytes("US-ASCII");
        TestFiles.LE start = new TestFiles.LE().b(0x22).b(md5).z(74 - 32);
        // These values come back in the assertions below: "u-1" as uuid, 7 as seq, the time string
        // as sampleTime, 5 as sampleCount, 98.5 as realLoading, 1.1 and 1.3 as sensorValue, and
        // 1.2 as saverage.
        TestFiles.LE test = new TestFiles.LE().b(0xB1).b(md5).b(3).b('u', '-', '1').i(7);
        test.str("2021-06-01 08:00:00", 19).b(1).i(0).i(2).i(5).i(60);
        test.f(100f).f(98.5f).f(3.2f).b(2).f(1.1f).f(1.3f).f(1.2f);
        // 12 and 1 come back as validDataCount and validLogCount.
        TestFiles.LE end = new TestFiles.LE().b(0xB3).b(md5).i(12).i(1);
        ByteArrayOutputStream device = new ByteArrayOutputStream();
        device.write(PileTester.frame(0xFE, 0, start.bytes()));
        device.write(PileTester.frame(0xFE, 1, test.bytes()));
        device.write(PileTester.frame(0xFE, 2, end.bytes()));

        List<Data> data = new ArrayList<Data>();
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        StandardFileReceiveProtocol protocol = protocol(device, answers, data);
        for (int i = 0; i < 3; i++) {
            protocol.onAvailable();
        }

        // The session-start packet adds nothing to data, so the test packet is at index 0 and the
        // end packet at index 1.
        StaticLoadTest t = (StaticLoadTest) data.get(0);
        assertEquals("u-1", t.uuid);
        assertEquals(7, t.seq);
        assertEquals("2021-06-01 08:00:00", t.sampleTime);
        assertEquals(5, t.sampleCount);
        assertEquals(98.5f, t.realLoading, 1e-6);
        assertArrayEquals(new float[]{1.1f, 1.3f}, t.sensorValue, 1e-6f);
        assertEquals(1.2f, t.saverage, 1e-6);
        StaticLoadEnd e = (StaticLoadEnd) data.get(1);
        assertEquals(12, e.validDataCount);
        assertEquals(1, e.validLogCount);

        // each packet is answered with its own Fn
        byte[] out = answers.toByteArray();
        List<Integer> fns = new ArrayList<Integer>();
        for (int i = 0; i < out.length; ) {
            // For example, out[1] = 0x10 and out[2] = 0x00 give len 16, so that frame spans 16 + 8
            // = 24 bytes and the next one starts there.
            int len = (out[i + 1] & 0xFF) | (out[i + 2] & 0xFF) << 8;
            Frame f = ZblProtocol.convertBytesToFrame(java.util.Arrays.copyOfRange(out, i, i + len + 8));
            fns.add(f.appLayer.buffer[0] & 0xFF);
            i += len + 8;
        }
        // The order must be 0x22, 0xB1, 0xB3, one answer per packet. The list is printed if the
        // check fails.
        assertTrue(fns.toString(), fns.equals(java.util.Arrays.asList(0x22, 0xB1, 0xB3)));
    }

    /** A static-load session that the device opens with its base-info packet (B0), with no file session before it. */
    @Test
    public void staticLoadWithoutFileSessionIsAnswered() throws Exception {
        byte[] md5 = "0123456789abcdef0123456789abcdef".getBytes("US-ASCII");
        ByteArrayOutputStream device = new ByteArrayOutputStream();
        // The B0 packet comes first, with no 0x22 session start before it.
        device.write(PileTester.frame(0xFE, 0, new TestFiles.LE().b(0xB0).b(md5).z(95).b(2, '[', ']').bytes()));
        device.write(PileTester.frame(0xFE, 1, new TestFiles.LE().b(0xB3).b(md5).i(12).i(1).bytes()));
        List<Data> data = new ArrayList<Data>();
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        StandardFileReceiveProtocol protocol = protocol(device, answers, data);
        protocol.onAvailable();
        protocol.onAvailable();

        // The B3 result is at index 1, so the B0 packet added an entry of its own at index 0.
        assertEquals(12, ((StaticLoadEnd) data.get(1)).validDataCount);
        byte[] out = answers.toByteArray();
        // The first answer's length gives the point where the second answer begins.
        int len = (out[1] & 0xFF) | (out[2] & 0xFF) << 8;
        Frame first = ZblProtocol.convertBytesToFrame(java.util.Arrays.copyOfRange(out, 0, len + 8));
        assertEquals((byte) 0xB0, first.appLayer.buffer[0]);
        assertArrayEquals(md5, java.util.Arrays.copyOfRange(first.appLayer.buffer, 1, 33));   // answered under the session's name
        Frame second = ZblProtocol.convertBytesToFrame(java.util.Arrays.copyOfRange(out, len + 8, out.length));
        assertEquals((byte) 0xB3, second.appLayer.buffer[0]);
    }

    /** The login reply is the MD5 of the device's four address bytes as one number and its type (address 00 00 00 01, type 0x40). */
    @Test
    public void loginIsAnsweredWithTheMd5OfTheWholeAddress() throws Exception {
        ByteArrayOutputStream device = new ByteArrayOutputStream();
        device.write(PileTester.frame(0xFE, 0, new byte[]{0x00}));
        ByteArrayOutputStream answers = new ByteArrayOutputStream();
        protocol(device, answers, new ArrayList<Data>()).onAvailable();

        byte[] out = answers.toByteArray();
        Frame answer = ZblProtocol.convertBytesToFrame(out);
        StringBuilder md5 = new StringBuilder();
        // Worked example: read low byte first, the address bytes 00 00 00 01 make 1 << 24 =
        // 16777216, and type 0x40 is 64. The MD5 of "16777216_64" is written as 32 lowercase hex
        // characters and compared with answer bytes 1 to 32.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(((1 << 24) + "_64").getBytes("US-ASCII"))) {
            md5.append(String.format("%02x", b));
        }
        assertEquals(md5.toString(), new String(java.util.Arrays.copyOfRange(answer.appLayer.buffer, 1, 33), "US-ASCII"));
    }

    /** The protocol reading what the device sent: it answers into answers and hands what it reads to data */
    private static StandardFileReceiveProtocol protocol(ByteArrayOutputStream device, ByteArrayOutputStream answers, final List<Data> data) {
        // The manager passed in does nothing, so only the answers and the data list show what the
        // protocol did.
        return new StandardFileReceiveProtocol(new ByteArrayInputStream(device.toByteArray()),
                answers, new FileReceiveManager() {
                    public void startReceive() {}
                    public void stopReceive() {}
                }, new OnDataReceiveListener() {
                    public void onDataReceived(Data d) {
                        data.add(d);
                    }
                }, (OnDeviceConnectStatusListener) null, "1-2", false);
    }
}
