/*
 * Lists and downloads pile files from FlashAirCard, a local server that serves a temporary folder.
 * The fenvotia.flashair system property must point at the card's port before
 * FileReceiveHttpClientManager.create runs. Listing DCIM should report only the .ZIT file as a
 * file, with its size and its timestamp split into date and time, and the subfolder OLD as a
 * folder. Downloading that file should give a start event and one parsed ZitJson result, with no
 * error.
 */
package com.fenvotia.protocol.receive;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.fenvotia.TestFiles;
import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import stubs.devices.FlashAirCard;

/** Listing and downloading pile files from the FlashAir card stand-in, reached through fenvotia.flashair. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileReceiveHttpClientManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FlashAirCard card;

    /**
     * Stops the card after each test even when an assertion failed. The null check covers a test
     * that failed before the card was created.
     */
    @After
    public void stop() {
        if (card != null) {
            card.stop();
        }
    }

    @Test
    public void listAndDownloadFromCard() throws Exception {
        File dcim = tmp.newFolder("DCIM");
        File zit = new File(dcim, "37.ZIT");
        Files.write(zit.toPath(), TestFiles.zit());
        Calendar c = Calendar.getInstance();
        // Calendar.set leaves the milliseconds as they were, so only whole seconds matter. The
        // listing is expected to give "2021-3-4", with no leading zeros, and "10:20:30".
        c.set(2021, Calendar.MARCH, 4, 10, 20, 30);
        zit.setLastModified(c.getTimeInMillis());
        Files.write(new File(dcim, "notes.txt").toPath(), new byte[]{1});
        new File(dcim, "OLD").mkdir();
        // Port 0 is passed, and the port actually used is read back with getPort for the property
        // on the next line.
        card = new FlashAirCard(tmp.getRoot(), 0);
        System.setProperty("fenvotia.flashair", "127.0.0.1:" + card.getPort());

        FileReceiveHttpClientManager manager = FileReceiveHttpClientManager.create(null);
        final List<FlashAirFile> files = new ArrayList<FlashAirFile>();
        final List<FlashAirFolder> folders = new ArrayList<FlashAirFolder>();
        // The lists are checked right after this call returns, so the test relies on both
        // callbacks running before getFlashAirFiles returns.
        manager.getFlashAirFiles(RuntimeEnvironment.getApplication(), "DCIM", new FileReceiveHttpClientManager.OnFlashAirFlieListListener() {
            public void onFileList(List<FlashAirFile> flashResults) {
                files.addAll(flashResults);
            }

            public void onFolderList(List<FlashAirFolder> folderList) {
                folders.addAll(folderList);
            }
        });
        assertEquals(1, files.size());
        FlashAirFile file = files.get(0);
        assertEquals("37.ZIT", file.getFileName());
        assertEquals(zit.length(), file.getFileSize());
        assertEquals("2021-3-4", file.getDate());
        assertEquals("10:20:30", file.getTime());
        assertEquals(1, folders.size());
        assertEquals("OLD", folders.get(0).fileName);

        final List<Object> events = new ArrayList<Object>();
        manager.registryFileReceiveListener(new OnFileReceiveListener() {
            public void onFileReceiveStart(String fileName, Integer fileSize) {
                events.add("start " + fileName);
            }

            public void onFileReceiving(String fileName, Integer fileSize, Integer receiveSize) {
            }

            public boolean onFileReceived(String fileName, byte[] data, DataJson dataJson) {
                events.add(dataJson);
                return true;
            }

            public void onFileReceiveError(String fileName, String err) {
                events.add("error " + err);
            }
        });
        // As with the listing, the events are checked at once, so the download and its callbacks
        // must finish inside this call.
        manager.download(file, "DCIM");
        assertEquals("start 37.ZIT", events.get(0));
        assertEquals("3-7", ((ZitJson) events.get(1)).PileNo);
        // Exactly two events means no error was reported; progress calls to onFileReceiving are
        // not recorded.
        assertEquals(2, events.size());
    }
}
