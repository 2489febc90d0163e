/*
 * Runs ZBLDeviceConnector in WiFi mode. Each connector is built from a ZBLDeviceType carrying a
 * port and a data JSON, and both listener callbacks, parsed ZBLMsg objects and error strings, go
 * into one blocking queue that the tests poll in the order they expect. The first test opens a
 * real TCP session on a free local port, sends a ZPW file with PileTester, and checks the head,
 * section and end messages. The second shows an empty pile list is reported as an error string.
 * The third hands parsed ht, R80 and zit files straight to onFileReceived and checks the ten
 * messages that follow.
 */
package com.fenvotia.protocol.device;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvotia.TestFiles;
import com.fenvotia.parser.ZBLMsg;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.PileTester;

/** A WiFi pile-tester session: the stand-in tester sends a .ZPW file, the app turns it into messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZBLDeviceConnectorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Both callbacks add to this single queue, so ZBLMsg objects and error strings keep their
     * relative order; each poll is cast to the type the test expects next.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

    private ZBLDeviceConnector connector(int port, String dataJson) {
        ZBLDeviceType type = new ZBLDeviceType();
        type.setType(ZBLDeviceType.DeviceEnum.WIFI);
        type.setProt(port);
        type.setDataJson(dataJson);
        return new ZBLDeviceConnector(RuntimeEnvironment.getApplication(), type, new ZBLRecvDevMsgListener() {
            @Override
            public void onFileJson(ZBLMsg msg) {
                events.add(msg);
            }

            @Override
            public void onEorre(String message) {
                events.add(message);
            }
        });
    }

    /**
     * The pile's pileId "63-1" is what the sonic-wave head carries as BaseInfoId, while the
     * top-level baseInfoId "0001" appears in the rebar data message. SerialNo "1-2" turns up as
     * the serial number in each end message and in the low-strain data message. With withPiles
     * false the list is empty, which emptyPileListIsReported relies on.
     */
    private static String bjd(boolean withPiles) throws Exception {
        JSONObject json = new JSONObject().put("baseInfoId", "0001").put("machineId", "123456").put("SerialNo", "1-2");
        JSONArray piles = new JSONArray();
        if (withPiles) {
            piles.put(new JSONObject().put("pileId", "63-1").put("pileNo", "P12"));
        }
        return json.put("pileList", piles).toString();
    }

    @Test
    public void wifiPileTesterSendsZpwFile() throws Exception {
        int port;
        // Binding to port 0 lets the system choose a free port; the socket is closed at once so
        // the connector can listen on that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        ZBLDeviceConnector connector = connector(port, bjd(true));
        connector.startTask();
        File file = tmp.newFile("P12.ZPW");
        Files.write(file.toPath(), TestFiles.zpw("P 12"));
        List<Integer> answers = null;
        // The connector starts listening asynchronously, so an early ConnectException only means
        // it is not ready yet. Each retry waits 100 ms; the exception is rethrown when i reaches
        // 51, so the 52nd refused attempt fails the test.
        for (int i = 0; answers == null; i++) {
            try {
                answers = PileTester.send("127.0.0.1", port, file);
            } catch (ConnectException e) {
                if (i > 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        // The head, the section data and the end message arrive in this order, each within 10
        // seconds; a missing one comes back as null.
        ZBLMsg head = (ZBLMsg) events.poll(10, TimeUnit.SECONDS);
        ZBLMsg faces = (ZBLMsg) events.poll(10, TimeUnit.SECONDS);
        ZBLMsg end = (ZBLMsg) events.poll(10, TimeUnit.SECONDS);
        // The connector is closed before the assertions, so a failing assertion does not leave it
        // running.
        connector.onClose();

        assertEquals(ZBLMsg.ContentType.CONTENT_SONICWAVE, head.contentType);
        JSONObject headJson = new JSONObject(head.jsonMsg);
        assertEquals("63-1", headJson.getString("BaseInfoId"));
        assertEquals("SN-9", headJson.getString("SerialNo"));
        // The file's date, 2020年05月06日, comes out in this form with the time of day set to zero.
        assertEquals("2020-05-06 00:00:00", headJson.getString("StartTime"));
        assertEquals(ZBLMsg.ContentType.CONTENT_SONICWAVE_DATA, faces.contentType);
        JSONObject face = new JSONArray(faces.jsonMsg).getJSONObject(0);
        // The section id is the pile's pileId, an underscore, and the section's index, here 0.
        assertEquals("63-1_0", face.getString("SectionId"));
        assertEquals(650.0, face.getDouble("TubeDistance"), 1e-6);
        assertEquals(1, face.getJSONArray("curve").length());
        assertEquals(ZBLMsg.ContentType.CONTENT_SONICWAVE_END, end.contentType);
        assertEquals("P12", new JSONObject(end.jsonMsg).getString("PileNo"));
        assertEquals("1-2", new JSONObject(end.jsonMsg).getString("serialNo"));   // the bjd's SerialNo
        // answers holds the reply codes PileTester.send collected from the connector; 0x25 must be
        // among them.
        assertTrue(answers.contains(0x25));
    }

    @Test
    public void emptyPileListIsReported() throws Exception {
        // The pile list check fails during startTask and reports the error string; the second,
        // short poll confirms that no other event follows it.
        connector(8888, bjd(false)).startTask();
        assertEquals("桩列表为空", events.poll(1, TimeUnit.SECONDS));
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    }

    /** Files of the other kinds, as the receive manager hands them over, become their message series. */
    @Test
    public void htRebarAndZitFilesBecomeMessages() throws Exception {
        ZBLDeviceConnector connector = connector(0, bjd(true));
        connector.startTask();                         // port 0: bjd checked, no connection
        int[] a = new int[16];
        java.util.Arrays.fill(a, 40);
        // The name is given twice, once for the call and once for parsing; the second argument is
        // null in all three calls.
        assertTrue(connector.onFileReceived("B12345.ht", null, parse("B12345.ht", TestFiles.ht(0x04, a, a))));
        assertTrue(connector.onFileReceived("BC1234.r80", null, parse("BC1234.r80", TestFiles.r80())));
        assertTrue(connector.onFileReceived("37.zit", null, parse("37.zit", TestFiles.zit())));

        // The expected series: four ht messages, then three rebar messages, then three low-strain
        // messages, each series opened by its own head message and closed by an end message.
        ZBLMsg.ContentType[] expected = {
                ZBLMsg.ContentType.CONTENT_HT, ZBLMsg.ContentType.CONTENT_HT_DATA,
                ZBLMsg.ContentType.CONTENT_HT_AREA_DATA, ZBLMsg.ContentType.CONTENT_HT_END,
                ZBLMsg.ContentType.CONTENT_REBAR_STRAIN, ZBLMsg.ContentType.CONTENT_REBAR_DATA,
                ZBLMsg.ContentType.CONTENT_REBAR_END, ZBLMsg.ContentType.CONTENT_LOWSTRAIN,
                ZBLMsg.ContentType.CONTENT_LOWSTRAIN_DATA, ZBLMsg.ContentType.CONTENT_LOWSTRAIN_END};
        ZBLMsg[] msgs = new ZBLMsg[expected.length];
        for (int i = 0; i < expected.length; i++) {
            msgs[i] = (ZBLMsg) events.poll(1, TimeUnit.SECONDS);
            assertEquals(expected[i], msgs[i].contentType);
        }
        // TotalArea 2 matches the two detection areas in the ht file, and testAngle 0 matches the
        // angle the parser reads from flag byte 0x04.
        assertEquals(2, new JSONObject(msgs[0].jsonMsg).getInt("TotalArea"));
        assertEquals(0, new JSONObject(msgs[1].jsonMsg).getInt("testAngle"));
        JSONObject rebar = new JSONObject(msgs[4].jsonMsg);
        assertEquals(5, rebar.getInt("testType"));
        // diameterX 12 matches the design diameter in the R80 unit's X statistics.
        assertEquals(12, rebar.getInt("diameterX"));
        assertEquals("0001", new JSONObject(msgs[5].jsonMsg).getString("baseInfoId"));
        assertEquals("1-2", new JSONObject(msgs[3].jsonMsg).getString("serialNo"));   // the bjd's SerialNo
        assertEquals("1-2", new JSONObject(msgs[7].jsonMsg).getString("SerialNo"));
        assertEquals("1-2", new JSONObject(msgs[9].jsonMsg).getString("serialNo"));
        // Nothing else arrives after the ten messages.
        assertNull(events.poll(100, TimeUnit.MILLISECONDS));
    }

    /**
     * Fully qualified names are used because DataJson and FileJson are not imported here; the file
     * is parsed as FileJsonTest parses it.
     */
    private com.fenvotia.model.DataJson parse(String name, byte[] content) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), content);
        return new com.fenvotia.parser.FileJson().fileToJson(f.getAbsolutePath(), f);
    }
}
