/*
 * Checks ZblProtocol's frame codec from both ends. sentFrame builds one frame with SendFrame into
 * a byte buffer. Each test decodes that array with convertBytesToFrame, or wraps it in a stream
 * for rxDataAnalysis. A correct frame should give back the function code, the data-unit identifier
 * followed by the three payload bytes, and the device address. A changed checksum or data byte
 * should give null. A frame that follows noise and arrives three bytes per read should come out of
 * rxDataAnalysis whole.
 */
package com.fenvotia.protocol.packet;

import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame codec: a frame made by SendFrame reads back, a bad checksum is refused, a split frame is joined. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class ZblProtocolTest {

    /**
     * Builds a new array on each call, so a test that changes one byte can call again for an
     * untouched frame.
     */
    private static byte[] sentFrame() throws IOException {
        SendContent content = new SendContent(true, false, true, false, false);
        content.functionCode = Afn.GENERAL_DEVICE_DATA_INTERACTION;
        content.dataUnitidentify = DataUnitidentify.GDDI_SESSION_END;
        content.devAddr = new byte[]{0x40, 1, 2, 3, 4, 2};
        content.buffer = new byte[]{9, 8, 7};
        // len counts only the three payload bytes; the decoded app layer reports 4 because the
        // data-unit identifier is placed ahead of them.
        content.len = 3;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZblProtocol.SendFrame(out, content);
        return out.toByteArray();
    }

    @Test
    public void sentFrameReadsBack() throws IOException {
        byte[] bytes = sentFrame();
        assertEquals(Config.BEGIN_BYTE_MARK, bytes[0]);
        assertEquals(Config.END_BYTE_MARK, bytes[bytes.length - 1]);
        Frame frame = ZblProtocol.convertBytesToFrame(bytes);
        assertNotNull(frame);
        assertEquals(Afn.GENERAL_DEVICE_DATA_INTERACTION, frame.appLayer.functionCode);
        assertEquals(4, frame.appLayer.len);
        // Only the first four bytes, the count len reports, are compared, so anything after them
        // in the decoded buffer is ignored.
        assertArrayEquals(new byte[]{DataUnitidentify.GDDI_SESSION_END, 9, 8, 7}, Arrays.copyOf(frame.appLayer.buffer, 4));
        assertEquals(3, frame.device.add[2]);
    }

    @Test
    public void badChecksumIsRefused() throws IOException {
        byte[] bytes = sentFrame();
        // Changes the byte just before the end mark, the checksum slot this test is named for, and
        // leaves the end mark in place.
        bytes[bytes.length - 2]++;
        assertNull(ZblProtocol.convertBytesToFrame(bytes));
        bytes = sentFrame();
        bytes[17]++;                                   // a data byte changed on the way
        assertNull(ZblProtocol.convertBytesToFrame(bytes));
    }

    @Test
    public void splitFrameAfterNoiseIsJoined() throws IOException {
        byte[] frame = sentFrame();
        // The stream is two noise bytes followed by the full frame, so the reader must skip bytes
        // before it finds the frame head.
        byte[] stream = new byte[frame.length + 2];
        stream[0] = 0x11;
        stream[1] = 0x48;
        System.arraycopy(frame, 0, stream, 2, frame.length);
        // delivers at most 3 bytes per read, as a slow link does
        InputStream slow = new ByteArrayInputStream(stream) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 3));
            }
        };
        RxResult result = ZblProtocol.rxDataAnalysis(slow, new byte[1]);
        assertTrue(result.getAck());
        // The returned buffer must be exactly the frame, with the two leading noise bytes dropped
        // and the three-byte pieces joined.
        assertArrayEquals(frame, result.getBuffer());
        assertNotNull(ZblProtocol.convertBytesToFrame(result.getBuffer()));
    }

    @Test
    public void streamWithoutFrameHeadGivesNoFrame() throws IOException {
        byte[] noise = new byte[40];
        Arrays.fill(noise, (byte) 0x33);
        // Forty equal bytes with no frame head should end with a result whose ack is false, not
        // with an exception or a frame.
        assertFalse(ZblProtocol.rxDataAnalysis(new ByteArrayInputStream(noise), new byte[1]).getAck());
    }
}
