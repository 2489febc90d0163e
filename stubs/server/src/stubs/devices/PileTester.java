package stubs.devices;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the WiFi pile tester (not a real instrument, a plain stand-in that sends the file it
 * is given). The app is the master station and listens on a port (8888 in the app); this connects
 * to it and sends the file in the project's standard frames (0x48 len len 0x48 ... sum 0x54):
 * login (AFN 01, Fn 01), start session (AFN FE, Fn 22), data blocks of 1024 bytes (Fn 23),
 * transfer result (Fn 24) and stop session (Fn 25), reading the app's answers in between.
 * Run: java -cp target/test-classes stubs.devices.PileTester host port file
 */
public class PileTester {
    private static final int BLOCK = 1024;

    /** Sends the file and returns the Fn codes of the answers read, in order. */
    public static List<Integer> send(String host, int port, File file) throws Exception {
        byte[] content = Files.readAllBytes(file.toPath());
        byte[] name = file.getName().getBytes("GBK");
        byte[] md5 = md5Hex(content).getBytes("US-ASCII");
        int blocks = (content.length + BLOCK - 1) / BLOCK;
        List<Integer> answers = new ArrayList<Integer>();
        try (Socket socket = new Socket(host, port)) {
            socket.setSoTimeout(20000);
            OutputStream out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());

            out.write(frame(0x01, 0, new byte[]{0x01, 0x00}));
            readUntil(in, 0x01, answers);

            ByteArrayOutputStream start = new ByteArrayOutputStream();
            start.write(0x22);
            start.write(md5);
            start.write(new byte[]{0, 1, 0, 1});                     // sid len, file type, mode, block size
            start.write(le(blocks, 2));
            start.write(new byte[]{1, 1, 1, 0, 0});                  // test type, method, file type, plan/pile no len
            start.write(le(content.length, 4));
            start.write(name.length);
            start.write(name);
            start.write(new byte[23 + 1 + 2]);                       // gps, instrument id len, additional len
            out.write(frame(0xFE, 1, start.toByteArray()));
            readUntil(in, 0x22, answers);

            for (int i = 0; i < blocks; i++) {
                int len = Math.min(BLOCK, content.length - i * BLOCK);
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.write(0x23);
                data.write(md5);
                data.write(0);
                data.write(le(i, 2));
                data.write(le(len, 2));
                data.write(content, i * BLOCK, len);
                out.write(frame(0xFE, 2 + i, data.toByteArray()));
            }
            out.write(frame(0xFE, 2 + blocks, new byte[]{0x24}));
            readUntil(in, 0x24, answers);

            byte[] stop = new byte[33];
            stop[0] = 0x25;
            System.arraycopy(md5, 0, stop, 1, 32);
            out.write(frame(0xFE, 3 + blocks, stop));
            readUntil(in, 0x25, answers);
        }
        return answers;
    }

    /** One upward frame from the device (control 0x01), answer wanted (index bit 0x10). */
    public static byte[] frame(int afn, int count, byte[] data) {
        int len = data.length + 10;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x48);
        b.write(le(len, 2), 0, 2);
        b.write(le(len, 2), 0, 2);
        b.write(0x48);
        b.write(0x81);                                               // protocol version
        b.write(0x01);                                               // control: upward
        b.write(new byte[]{0x40, 0, 0, 0, 1, 0x02}, 0, 6);           // device type, address, master station
        b.write(afn);
        b.write(0xD0 | (count & 0x0F));                              // single frame, answer wanted
        b.write(data, 0, data.length);
        byte[] f = b.toByteArray();
        byte sum = 0;
        for (int i = 6; i < f.length; i++) {
            sum += f[i];
        }
        b.write(sum);
        b.write(0x54);
        return b.toByteArray();
    }

    private static void readUntil(DataInputStream in, int fn, List<Integer> answers) throws IOException {
        while (true) {
            byte[] head = new byte[6];
            in.readFully(head);
            int len = (head[1] & 0xFF) | (head[2] & 0xFF) << 8;
            byte[] rest = new byte[len + 2];
            in.readFully(rest);
            int got = rest[10] & 0xFF;                               // Fn, byte 16 of the frame
            answers.add(got);
            if (got == fn) {
                return;
            }
        }
    }

    private static byte[] le(int v, int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (v >> (8 * i));
        }
        return b;
    }

    private static String md5Hex(byte[] content) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(content)) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("answers: " + send(args[0], Integer.parseInt(args[1]), new File(args[2])));
    }
}
