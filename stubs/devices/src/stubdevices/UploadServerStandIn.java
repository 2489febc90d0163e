package stubdevices;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the TCP server that takes the rebound hammer's test-zone uploads. It is not that
 * server: it listens on 127.0.0.1 and reads the frames EditTestZoneActivity sends (4-byte
 * little-endian length, 0x0c, ten spaces, then that many bytes of a zip holding one XML file),
 * keeps each XML ({@link #uploads()}) and answers one line, "OK". The app reaches it through its
 * own setting: ParamsConfigActivity's 服务器地址 and 服务器端口 (127.0.0.1 and {@link #port()}),
 * with 网络传输 switched on. Setting: system property {@code gallelor.upload.port} (default 0, a
 * free port).
 */
public class UploadServerStandIn implements AutoCloseable {

    private final ServerSocket server;
    private final List<String> uploads = new ArrayList<>();

    public UploadServerStandIn() throws IOException {
        server = new ServerSocket(Integer.parseInt(System.getProperty("gallelor.upload.port", "0")), 50,
                InetAddress.getLoopbackAddress());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        receive(s);
                    } catch (IOException e) {
                        // closed, or a broken upload: wait for the next
                    }
                }
            }
        }, "UploadServerStandIn");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The XML of each upload received, oldest first. */
    public List<String> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    private void receive(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        byte[] header = new byte[15];
        in.readFully(header);
        int length = (header[0] & 0xff) | (header[1] & 0xff) << 8 | (header[2] & 0xff) << 16 | (header[3] & 0xff) << 24;
        byte[] zipped = new byte[length];
        in.readFully(zipped);
        ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(zipped));
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        if (zip.getNextEntry() != null) {
            copy(zip, xml);
        }
        synchronized (uploads) {
            uploads.add(xml.toString("UTF-8"));
        }
        OutputStream out = s.getOutputStream();
        out.write("OK\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
