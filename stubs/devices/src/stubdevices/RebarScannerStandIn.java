package stubdevices;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Bluetooth rebar scanner (钢筋扫描仪 / 保护层测定仪), behind Robolectric's
 * Bluetooth (see {@link BluetoothStandIn}). It is not the instrument: it speaks the link the app's
 * fenvotia receiver reads (device type 20004, the "BT101" framing) with the points of its setting:
 * <ul>
 * <li>the app asks to log in with {@code CCONTS0}; the scanner answers {@code CCONOK}, then waits
 * until the app has stopped asking (it has switched to reading files);</li>
 * <li>{@link #scan()} sends one measured component as an R80 file inside a frame
 * {@code FA FA len(3) name(6) 'R' '4' … mode len unit FE FE}: a normal scan of one line whose
 * points are the cover thicknesses of its setting (mm, one byte each), design diameter and cover
 * of its setting, today's date;</li>
 * <li>the app answers each file with {@code CDATOK} (or {@code CDATER}): {@link #answers()}.</li>
 * </ul>
 * Settings (system properties, read by {@link #fromSettings()}): {@code iot.rebar.address}
 * (default 00:11:22:AA:BB:03), {@code iot.rebar.name} (default ZBL-R800), {@code iot.rebar.component}
 * (six characters of 0-9 and B-Z, default BC1234), {@code iot.rebar.points} (the thicknesses,
 * comma-separated, e.g. "28,30,35"), {@code iot.rebar.design} (design diameter and cover in mm,
 * default "12,25").
 */
public class RebarScannerStandIn extends BluetoothStandIn {

    private static final String NAME_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String component;
    private final int[] points;
    private final int designDiameter;
    private final int designCover;
    private final StringBuffer answers = new StringBuffer();
    private volatile int scans;
    private volatile boolean loggedIn;

    public RebarScannerStandIn(String address, String name, String component, int[] points, int designDiameter, int designCover) {
        super(address, name);
        this.component = component;
        this.points = points;
        this.designDiameter = designDiameter;
        this.designCover = designCover;
    }

    public static RebarScannerStandIn fromSettings() {
        String[] design = System.getProperty("iot.rebar.design", "12,25").split(",");
        return new RebarScannerStandIn(System.getProperty("iot.rebar.address", "00:11:22:AA:BB:03"),
                System.getProperty("iot.rebar.name", "ZBL-R800"),
                System.getProperty("iot.rebar.component", "BC1234"),
                numbers(System.getProperty("iot.rebar.points", "")),
                Integer.parseInt(design[0].trim()), Integer.parseInt(design[1].trim()));
    }

    private static int[] numbers(String list) {
        String[] parts = list.trim().isEmpty() ? new String[0] : list.split(",");
        int[] n = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            n[i] = Integer.parseInt(parts[i].trim());
        }
        return n;
    }

    /** Whether the app has logged in and is reading files. */
    public boolean loggedIn() {
        return loggedIn;
    }

    /** Sends the measured component to the app (once logged in). */
    public synchronized void scan() {
        scans++;
    }

    /** What the app answered to the files, e.g. "CDATOK". */
    public String answers() {
        return answers.toString();
    }

    @Override
    protected void serve(BluetoothSocket socket, InputStream fromApp, OutputStream toApp)
            throws IOException, InterruptedException {
        ByteArrayOutputStream heard = new ByteArrayOutputStream();
        long quietSince = System.currentTimeMillis();
        int sent = 0;
        boolean answered = false;
        while (linked(socket)) {
            while (fromApp.available() > 0) {
                heard.write(fromApp.read());
                quietSince = System.currentTimeMillis();
            }
            String text = heard.toString("US-ASCII");
            if (text.contains("CCONTS0")) {
                if (!loggedIn) {
                    send(toApp, "CCONOK".getBytes(StandardCharsets.US_ASCII));
                    answered = true;
                }
                heard.reset();
            } else if (text.contains("CDAT")) {
                int at = text.indexOf("CDAT");
                if (text.length() >= at + 6) {
                    answers.append(text, at, at + 6);
                    heard.reset();
                }
            }
            // the app has switched to its file protocol once it stops asking to log in
            if (!loggedIn && heard.size() == 0 && answered && System.currentTimeMillis() - quietSince > 1500) {
                loggedIn = true;
            }
            if (loggedIn && sent < scans) {
                send(toApp, frame());
                sent++;
            }
            Thread.sleep(10);
        }
    }

    /** One component in the BT101 frame that carries an R80 file. */
    byte[] frame() {
        ByteArrayOutputStream unit = new ByteArrayOutputStream();
        unit.write(0);
        unit.write(0);
        unit.write(0x80 | NAME_CHARS.indexOf(component.charAt(0)));   // single bend + first name char
        for (int i = 1; i < 6; i++) {
            unit.write(NAME_CHARS.indexOf(component.charAt(i)));
        }
        unit.write(designDiameter);
        unit.write(designCover);
        unit.write(new byte[4], 0, 4);
        java.util.Calendar today = java.util.Calendar.getInstance();
        unit.write(today.get(java.util.Calendar.DAY_OF_MONTH));
        unit.write(today.get(java.util.Calendar.MONTH) + 1);
        unit.write(today.get(java.util.Calendar.YEAR) % 100);
        for (int p : points) {
            unit.write(p);
        }
        unit.write(0);
        unit.write(0);
        byte[] u = unit.toByteArray();

        ByteArrayOutputStream f = new ByteArrayOutputStream();
        int length = 19 + u.length + 2;
        f.write(0xFA);
        f.write(0xFA);
        f.write(length >> 16);
        f.write(length >> 8);
        f.write(length);
        for (int i = 0; i < 6; i++) {
            f.write(bcd(NAME_CHARS.indexOf(component.charAt(i))));
        }
        f.write(bcd(NAME_CHARS.indexOf('R')));
        f.write(bcd(4));                                               // R80
        f.write(new byte[4], 0, 4);
        f.write((u.length >> 8) & 0x3F);                               // normal scan
        f.write(u.length);
        f.write(u, 0, u.length);
        f.write(0xFE);
        f.write(0xFE);
        return f.toByteArray();
    }

    /** Name characters travel as two decimal digits in one byte (B = 11 = 0x11). */
    private static int bcd(int code) {
        return ((code / 10) << 4) | (code % 10);
    }

    private static void send(OutputStream toApp, byte[] bytes) throws IOException {
        toApp.write(bytes);
        toApp.flush();
    }
}
