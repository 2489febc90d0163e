package pelsavex.jshtsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.devices.UploadServer;

/** Server test and rebound record upload against the upload server stand-in. */
public class SuperUpLoadTest {
    private UploadServer server;

    @Before
    public void start() throws Exception {
        server = new UploadServer(0, null);
        System.setProperty("jshtsdk.host", "127.0.0.1");
        System.setProperty("jshtsdk.port", String.valueOf(server.getPort()));
    }

    @After
    public void stop() throws Exception {
        server.stop();
        System.clearProperty("jshtsdk.host");
        System.clearProperty("jshtsdk.port");
    }

    @Test
    public void uploadSendsTheChosenFields() {
        SuperUpLoad upLoad = new SuperUpLoad();
        assertTrue(upLoad.isTestSuper("wpf"));
        StringBuilder data = new StringBuilder("f0");
        for (int i = 1; i < 32; i++) {
            data.append('|').append('f').append(i);
        }
        assertTrue(upLoad.isUploadData("0012", data.toString(), "S1"));
        assertEquals(1, server.received().size());
        assertEquals("320012|HT_DATA|f1|f2|f3|f5|f6|f7|f8|f9|f10|f11|f12|f13|f14|f15|f16"
                + "|f26|f27|f28|f29|f30|f31|S1|@$", server.received().get(0));
        // a record of 31 fields (or 32 with an empty last one) sends field 31 empty
        assertTrue(upLoad.isUploadData("0012", data.substring(0, data.lastIndexOf("|")), "S2"));
        assertTrue(server.received().get(1).endsWith("|f29|f30||S2|@$"));
    }

    @Test
    public void recordEndingInEmptyFieldsIsSent() {
        StringBuilder data = new StringBuilder("f0");
        for (int i = 1; i < 30; i++) {
            data.append('|').append('f').append(i);
        }
        assertTrue(new SuperUpLoad().isUploadData("0012", data + "||", "S1"));
        assertTrue(server.received().get(0).endsWith("|f28|f29|||S1|@$"));
    }

    @Test
    public void shortRecordIsNotSent() {
        assertFalse(new SuperUpLoad().isUploadData("0012", "a|b|c", "S1"));
        assertEquals(0, server.received().size());
    }

    @Test
    public void noServerMeansFalse() throws Exception {
        server.stop();
        assertFalse(new SuperUpLoad().isTestSuper("wpf"));
    }
}
