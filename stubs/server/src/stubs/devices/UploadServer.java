package stubs.devices;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the rebound-data upload server that pelsavex.jshtsdk talks to (not the real
 * server, a plain stand-in). Each connection carries one writeUTF message: "PelsaVex_TEST" is
 * answered "txzxcOK"; a "station|HT_DATA|...|@$" record is kept (received(), and appended to the
 * log file when one is given) and answered "txzxcOK"; anything else is answered "ERR".
 * The SDK reaches it through the system properties jshtsdk.host=127.0.0.1 and jshtsdk.port=port.
 * Run: java -cp target/test-classes stubs.devices.UploadServer port [log file]
 */
public class UploadServer {
    private final ServerSocket serverSocket;
    private final File log;
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    public UploadServer(int port, File log) throws IOException {
        this.log = log;
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::serve, "upload-server-stand-in");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public List<String> received() {
        return received;
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket s = serverSocket.accept()) {
                String msg = new DataInputStream(s.getInputStream()).readUTF();
                String answer = "ERR";
                if (msg.equals("PelsaVex_TEST")) {
                    answer = "txzxcOK";
                } else if (msg.contains("|HT_DATA|") && msg.endsWith("|@$")) {
                    received.add(msg);
                    if (log != null) {
                        try (FileWriter w = new FileWriter(log, true)) {
                            w.write(msg + "\n");
                        }
                    }
                    answer = "txzxcOK";
                }
                new DataOutputStream(s.getOutputStream()).writeUTF(answer);
            } catch (IOException e) {
                // a broken connection or the socket closing ends this exchange
            }
        }
    }

    public static void main(String[] args) throws Exception {
        UploadServer server = new UploadServer(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
        System.out.println("upload server stand-in on 127.0.0.1:" + server.getPort());
        new java.util.concurrent.CountDownLatch(1).await();
    }
}
