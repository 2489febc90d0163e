package stubs.devices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * Stand-in for the FlashAir WiFi SD card (not a real card, a plain stand-in that serves a folder
 * it is given as the card's contents). GET /command.cgi?op=100&DIR=/dir lists folder/dir in the
 * card's listing format ("WLANSD_FILELIST", then one "dir,name,size,attribute,date,time" line per
 * entry, date and time FAT-packed); any other path returns that file's bytes (404 if missing).
 * The app reaches it through the system property fenvotia.flashair=127.0.0.1:port.
 * Run: java -cp target/test-classes stubs.devices.FlashAirCard folder port
 */
public class FlashAirCard {
    private final File root;
    private final HttpServer server;

    public FlashAirCard(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        String query = ex.getRequestURI().getRawQuery();
        byte[] body;
        if (path.equals("/command.cgi") && query != null && query.contains("op=100")) {
            String dir = URLDecoder.decode(query.substring(query.indexOf("DIR=") + 4), "UTF-8");
            body = listing(dir).getBytes("UTF-8");
        } else {
            File f = new File(root, path);
            if (!f.isFile()) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            body = Files.readAllBytes(f.toPath());
        }
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private String listing(String dir) {
        StringBuilder sb = new StringBuilder("WLANSD_FILELIST\r\n");
        File[] files = new File(root, dir).listFiles();
        if (files != null) {
            for (File f : files) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(f.lastModified());
                int date = ((c.get(Calendar.YEAR) - 1980) << 9) | ((c.get(Calendar.MONTH) + 1) << 5) | c.get(Calendar.DAY_OF_MONTH);
                int time = (c.get(Calendar.HOUR_OF_DAY) << 11) | (c.get(Calendar.MINUTE) << 5) | (c.get(Calendar.SECOND) / 2);
                sb.append(dir).append(',').append(f.getName()).append(',').append(f.isFile() ? f.length() : 0)
                        .append(',').append(f.isDirectory() ? 16 : 32).append(',').append(date).append(',').append(time).append("\r\n");
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        FlashAirCard card = new FlashAirCard(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("FlashAir stand-in serving " + args[0] + " on 127.0.0.1:" + card.getPort());
    }
}
