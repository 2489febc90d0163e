package stubdevices;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the Bluetooth receipt printer, behind Robolectric's Bluetooth (see
 * {@link BluetoothStandIn}). It accepts every byte the app sends over the link (ESC/POS commands
 * and GB2312 text, as BluetoothPrinterMsgProtocol writes them) and keeps them: {@link #received()}
 * hands them over, {@link #printed(String)} tells whether a text was printed. It prints nothing.
 * Settings (system properties, read by {@link #fromSettings()}): {@code gallelor.printer.address}
 * (default 00:11:22:AA:BB:02), {@code gallelor.printer.name} (default BT-Printer).
 */
public class PrinterStandIn extends BluetoothStandIn {

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public PrinterStandIn(String address, String name) {
        super(address, name);
    }

    public static PrinterStandIn fromSettings() {
        return new PrinterStandIn(System.getProperty("gallelor.printer.address", "00:11:22:AA:BB:02"),
                System.getProperty("gallelor.printer.name", "BT-Printer"));
    }

    @Override
    protected void serve(BluetoothSocket socket, InputStream fromApp, OutputStream toApp)
            throws IOException, InterruptedException {
        byte[] buffer = new byte[1024];
        while (linked(socket)) {
            int n = fromApp.available();
            if (n > 0) {
                n = fromApp.read(buffer, 0, Math.min(n, buffer.length));
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            } else {
                Thread.sleep(10);
            }
        }
    }

    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** Whether the text arrived, in the printer's encoding (GB2312). */
    public boolean printed(String text) throws UnsupportedEncodingException {
        byte[] all = received();
        byte[] wanted = text.getBytes("GB2312");
        outer:
        for (int i = 0; i + wanted.length <= all.length; i++) {
            for (int j = 0; j < wanted.length; j++) {
                if (all[i + j] != wanted[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
