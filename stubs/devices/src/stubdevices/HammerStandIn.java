package stubdevices;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the Bluetooth rebound hammer (回弹仪), behind Robolectric's Bluetooth (see
 * {@link BluetoothStandIn}). It speaks the frames the module's screens read:
 * <ul>
 * <li>a rebound reading for each strike ({@link #hit()}), the readings of its setting in turn, as
 * {@code $80} + the value in two hex digits + {@code #} (35 is {@code $8023#}), one frame at a
 * time, the next when the app has read the last;</li>
 * <li>the answer to the reference-reading request {@code $0555AACC#}: {@code $5} + the AD value in
 * four hex digits + {@code #}.</li>
 * </ul>
 * Settings (system properties, read by {@link #fromSettings()}): {@code gallelor.hammer.address}
 * (default 00:11:22:AA:BB:01), {@code gallelor.hammer.name} (default HT225-BT),
 * {@code gallelor.hammer.readings} (the readings it reports, comma-separated, e.g.
 * "35,36,37"), {@code gallelor.hammer.ad} (the AD value it answers with, default 0).
 */
public class HammerStandIn extends BluetoothStandIn {

    private static final String AD_REQUEST = "$0555AACC#";

    private final Deque<Integer> readings = new ArrayDeque<>();
    private final Deque<Integer> struck = new ArrayDeque<>();
    private final int ad;
    private volatile int sent;

    public HammerStandIn(String address, String name, String readings, int ad) {
        super(address, name);
        if (readings != null) {
            for (String r : readings.split(",")) {
                if (!r.trim().isEmpty()) {
                    this.readings.add(Integer.parseInt(r.trim()));
                }
            }
        }
        this.ad = ad;
    }

    public static HammerStandIn fromSettings() {
        return new HammerStandIn(System.getProperty("gallelor.hammer.address", "00:11:22:AA:BB:01"),
                System.getProperty("gallelor.hammer.name", "HT225-BT"),
                System.getProperty("gallelor.hammer.readings", ""),
                Integer.parseInt(System.getProperty("gallelor.hammer.ad", "0")));
    }

    /** One strike of the hammer: the next reading of its setting goes to the app. */
    public void hit() {
        synchronized (readings) {
            Integer reading = readings.poll();
            if (reading != null) {
                struck.add(reading);
            }
        }
    }

    /** How many readings the app has read from the link. */
    public int sent() {
        return sent;
    }

    @Override
    protected void serve(BluetoothSocket socket, InputStream fromApp, OutputStream toApp)
            throws IOException, InterruptedException {
        InputStream appSide = socket.getInputStream();
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        while (linked(socket)) {
            while (fromApp.available() > 0) {
                int b = fromApp.read();
                command.write(b);
                if (b == '#') {
                    if (command.toString("US-ASCII").endsWith(AD_REQUEST)) {
                        send(toApp, String.format("$5%04X#", ad));
                    }
                    command.reset();
                }
            }
            Integer next;
            synchronized (readings) {
                next = appSide.available() == 0 ? struck.poll() : null;
            }
            if (next != null) {
                send(toApp, String.format("$80%02X#", next));
                while (appSide.available() > 0 && linked(socket)) {
                    Thread.sleep(5);
                }
                sent++;
            }
            Thread.sleep(10);
        }
    }

    private static void send(OutputStream toApp, String frame) throws IOException {
        toApp.write(frame.getBytes(StandardCharsets.US_ASCII));
        toApp.flush();
    }
}
