/*
 * Talks to a Wi-Fi memory card's built-in HTTP server. It asks the card for a directory listing,
 * turns the comma-separated listing into file and folder records, and downloads single data files
 * into memory. Two transport helpers do the HTTP work: one blocks the calling thread, the other
 * waits for an Android Wi-Fi network and runs the request from that network's callback, so the
 * listing and download methods come in blocking and callback-driven pairs. Every request is built
 * from the singleton's mutable host field, while the public URL constants are fixed when the class
 * loads. Download results reach an OnFileReceiveListener as a start call, per-chunk progress, then
 * either the bytes with their parsed JSON form or an error message.
 */
package com.fenvotia.protocol.receive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import com.fenvotia.model.DataJson;
import com.fenvotia.protocol.util.LogUtil;
import com.fenvotia.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fetches file listings and files from a FlashAir card over HTTP. Only names ending with .ZIT, .PTE
 * or .ZPW count as data files.
 */
public class FlashAirFileUtil {

    /**
     * Private so that instances come only from getInstance.
     */
    private FlashAirFileUtil() {
    }

    /**
     * Created lazily on the first getInstance call and never reset afterwards.
     */
    private static FlashAirFileUtil instance = null;

    /**
     * Checks and creates under the class lock, so concurrent first calls still share one instance.
     */
    public static FlashAirFileUtil getInstance() {
        synchronized (FlashAirFileUtil.class) {
            synchronized (FlashAirFileUtil.class) {
                if (instance == null) {
                    instance = new FlashAirFileUtil();
                }
                return instance;
            }
        }
    }


    // 下载文件url；系统属性 fenvotia.flashair 可把卡的地址(host[:port])指向别处
    public static final String BASE_DOWNLOAD = "http://" + System.getProperty("fenvotia.flashair", "192.168.0.1") + "/";
    // 接收文件后缀
    private final static String[] FLASH_AIR_RECEIVE_FILE_SUFFIX = new String[]{".ZIT", ".PTE", ".ZPW"};


    /**
     * These URLs are fixed at class load from BASE_DOWNLOAD, so setFlashAirIp has no effect on
     * them.
     */
    public final static String BASE = BASE_DOWNLOAD;
    /**
     * Each constant below is text appended to BASE; the ones with {n} slots follow
     * java.text.MessageFormat pattern syntax, where {1,number,integer} expects a number rather
     * than a string.
     */
    public final static String COMMAND = BASE + "command.cgi?";
    public final static String CONFIG = BASE + "config.cgi?";
    public final static String GET_SSID = COMMAND + "op=104";
    public final static String GET_NETWORK_PASS = COMMAND + "op=105";
    public final static String GET_MAC_ADDRESS = COMMAND + "op=106";
    public final static String GET_FIRMWARE_VER = COMMAND + "op=108";
    public final static String GET_CONTROL_IMAGE_PATH = COMMAND + "op=109";
    public final static String GET_APPMODE = COMMAND + "op=110";
    public final static String GET_APPAUTOTIME = COMMAND + "op=111";
    public final static String GET_CID = COMMAND + "op=120";
    public final static String GET_TIME_STAMP = COMMAND + "op=121";
    public final static String GET_SIZE = COMMAND + "op=140";
    public final static String GET_WEB_DAV_MODE = COMMAND + "op=220";
    public final static String HAS_UPDATE = COMMAND + "op=102";
    public final static String ENABLE_PHOTO_SHARE = COMMAND + "op=200&DIR={0}&DATE={1}";
    public final static String DISABLE_PHOTO_SHARE = COMMAND + "op=201";
    public final static String GET_PHOTO_SHARE_STATUS = COMMAND + "op=202";
    public final static String GET_SSID_PHOTO_SHARE = COMMAND + "op=203";
    public final static String SET_APP_MODE = CONFIG + "MASTERCODE={0}&APPMODE={1,number,integer}";
    public final static String SET_AUTO_TIME_OUT = CONFIG + "MASTERCODE={0}&APPAUTOTIME={1}&APPMODE={2,number,integer}";
    public final static String SET_MASTER_CODE = CONFIG + "MASTERCODE={0}";
    public final static String CLEAR_MASTER_CODE = CONFIG + "MASTERCODE={0}&CLEARCODE=1";
    public final static String SET_APP_SSID_PASSWORD = CONFIG + "MASTERCODE={0}&APPSSID={1}&APPNETWORKKEY={2}";
    public final static String SET_APP_SSID_PASSWORD_PHOTO_SHARE = CONFIG + "MASTERCODE={0}&APPSSID={1}&APPNETWORKKEY={2}&NOMODIFY=1";
    public final static String SET_APP_BRIDGE_SSID_PASSWORD = CONFIG + "MASTERCODE={0}&BRGSSID={1}&BRGNETWORKKEY={2}";
    public final static String GET_APP_BRIDGE_SSID_PASSWORD = COMMAND + "op=170";
    public final static String SET_WEB_DAV_MODE = CONFIG + "MASTERCODE={0}&WEBDAV={1,number,integer}";

    /**
     * Progress hook for the transport helpers: onReaded gets the size of each chunk just read, at
     * most 4096 bytes, not a running total; onReadErr gets the exception's message, which can be
     * null.
     */
    public interface IByteReadCallback {
        void onReaded(int readed);

        void onReadErr(String errMsg);
    }

    /**
     * Both listing methods call onFlashList before onFolderList, and a failed request gives two
     * empty lists.
     */
    public interface IFlashListCallbark {
        void onFlashList(List<FlashAirFile> flashAirFiles);

        void onFolderList(List<FlashAirFolder> flashAirFolders);
    }

    /**
     * Receives the whole response body, or null when the request threw.
     */
    public interface INetworkCallbark {
        void onFlieList(byte[] flashAirFiles);
    }

    /**
     * Host, optionally with ":port", used by every instance request method; it defaults from the
     * same system property as BASE_DOWNLOAD.
     */
    private String mFlashAirIp = System.getProperty("fenvotia.flashair", "192.168.0.1");

    /**
     * Takes effect for requests built after the call.
     */
    public void setFlashAirIp(String flashAirIp) {
        mFlashAirIp = flashAirIp;
    }

    /**
     * Returns at once; the listing arrives later on the network-callback thread once a Wi-Fi
     * network is available, and if none ever is, the callback never runs. The directory text is
     * appended after "DIR=/" without encoding.
     */
    public void getFlashAirFileList(Context context, String directory, IFlashListCallbark callbark) {
        String url = getAddress(mFlashAirIp, "command.cgi?" + "op=100&" + "DIR=" + "/" + directory);
        getResponseByIP(context, url, null, new INetworkCallbark() {
            @Override
            public void onFlieList(byte[] listing) {
                ArrayList<FlashAirFile> files = new ArrayList<>();
                ArrayList<FlashAirFolder> folders = new ArrayList<>();
                String initialDirectory = "";
                // A null listing from a failed request still reaches both callbacks, as two empty
                // lists.
                asyncReadFile(listing, files, folders, initialDirectory, callbark);
                callbark.onFlashList(files);
                callbark.onFolderList(folders);
            }
        });
    }

    /**
     * 同步获取文件列表
     *
     * @param paths 根目录下的文件夹相关路径
     */
    public synchronized void getFileList(String paths, IFlashListCallbark callbark) {
        // Blocks the calling thread, so it must not run on Android's main thread: there the
        // connection throws, the helper swallows the exception, and both callbacks get empty
        // lists. Being synchronized, it shares the instance lock with the two download methods.
        List<FlashAirFile> flashAirFiles = new ArrayList<>();
        List<FlashAirFolder> flashAirFolders = new ArrayList<>();
        String initialDirectory = "";
        Log.i("文件列表", "################");
        String url = getAddress(mFlashAirIp, "command.cgi?" + "op=100&" + "DIR=" + "/" + paths);
        // Null on any failure; readFile treats null as an empty listing.
        byte[] flashAirFilesbytes = getResonesByIp(url, null);
        readFile(flashAirFilesbytes, flashAirFiles, flashAirFolders, initialDirectory);
        callbark.onFlashList(flashAirFiles);
        callbark.onFolderList(flashAirFolders);
    }

    /**
     * Parses the listing the same way as readFile but does not fill timeLong.
     */
    private void asyncReadFile(byte[] listing, List<FlashAirFile> files, List<FlashAirFolder> folders, String initialDirectory, IFlashListCallbark callbark) {
        if (listing != null) {
            // new String(bytes) decodes with the platform default charset.
            String[] lines = new String(listing).split("\n");
            // 遍历切分后的数组，填入到专用类捕中
            for (int i = 0; i < lines.length; i++) {
                // 先去除"\r"
                lines[i] = lines[i].replace("\r", "");
                String[] fileInfos = lines[i].split(",");
                // Lines with fewer than two fields are skipped; lines with two to five fields give
                // an empty joined name and fall into the folder branch.
                if (fileInfos.length >= 2) {
                    // 拼接第二项到倒数第五项，作为名称
                    StringBuilder fileNameBuilder = new StringBuilder();
                    // Stopping four fields before the end keeps commas inside a name: a
                    // seven-field line [d, a, b.ZIT, size, attr, date, time] joins fields 1 and 2
                    // into "a,b.ZIT".
                    for (int j = 1; j < fileInfos.length - 4; j++) {
                        if (j != 1) {
                            fileNameBuilder.append(",");
                        }
                        fileNameBuilder.append(fileInfos[j]);
                    }
                    // The encoded form is used only by the folder branch; the suffix test runs on
                    // the raw joined name.
                    String fileName = handleFileName(fileNameBuilder.toString());
                    // The suffix test requires the joined name to end with a data suffix, ignoring
                    // case. Every other line is treated as a folder candidate.
                    if (isFileSuffixEndsWith(fileNameBuilder.toString())) {
                        // The getters below walk these fields from index 1 to the first field that
                        // ends with a data suffix, then read size, attribute, date and time at
                        // offsets 1 to 4 after it.
                        String[] fileInfo = lines[i].split(",");
                        // 去除"\r"
                        fileInfo[fileInfo.length - 1] = fileInfo[fileInfo.length - 1].replace("\r", "");

                        FlashAirFile flashAirFile = new FlashAirFile();
                        if (!initialDirectory.equals(""))
                            flashAirFile.setDirectory(initialDirectory);
                        else
                            flashAirFile.setDirectory(initialDirectory);
                        // [文件夹,文件名,文件大小,属性,日期,时间]

                        flashAirFile.setFileName(getFileName(fileInfo));
                        // Integer.parseInt throws on text that is not a whole number within int
                        // range.
                        flashAirFile.setFileSize(getFileSize(fileInfo));
                        flashAirFile.setAttribute(getFileAttribute(fileInfo));
                        flashAirFile.setDate(getFileDate(fileInfo));
                        flashAirFile.setTime(getFileTime(fileInfo));

                        files.add(flashAirFile);
                    } else {
                        FlashAirFolder flashAirFolder = new FlashAirFolder();
                        // URLEncoder leaves '.' unchanged, so any name with a dot, such as a
                        // non-data file, is dropped instead of being listed as a folder.
                        if (fileName.contains(".")) {
                            continue;
                        }
                        try {
                            // On Android the default charset is UTF-8, so this decode undoes
                            // handleFileName and the folder keeps its raw name; UTF-8 is always
                            // supported, so the catch is not expected to run.
                            flashAirFolder.fileName = URLDecoder.decode(fileName, "UTF-8");
                            folders.add(flashAirFolder);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Same parse as the asynchronous variant, plus a millisecond timestamp for each file, built
     * from its date and time strings.
     */
    private void readFile(byte[] listing, List<FlashAirFile> files, List<FlashAirFolder> folders, String initialDirectory) {
        if (listing != null) {
            String[] lines = new String(listing).split("\n");
            // 遍历切分后的数组，填入到专用类捕中
            for (int i = 0; i < lines.length; i++) {
                // 先去除"\r"
                lines[i] = lines[i].replace("\r", "");
                String[] fileInfos = lines[i].split(",");
                if (fileInfos.length >= 2) {
                    // 拼接第二项到倒数第五项，作为名称
                    StringBuilder fileNameBuilder = new StringBuilder();
                    for (int j = 1; j < fileInfos.length - 4; j++) {
                        if (j != 1) {
                            fileNameBuilder.append(",");
                        }
                        fileNameBuilder.append(fileInfos[j]);
                    }
                    String fileName = handleFileName(fileNameBuilder.toString());
                    if (isFileSuffixEndsWith(fileNameBuilder.toString())) {
                        String[] fileInfo = lines[i].split(",");
                        // 去除"\r"
                        fileInfo[fileInfo.length - 1] = fileInfo[fileInfo.length - 1].replace("\r", "");

                        FlashAirFile flashAirFile = new FlashAirFile();
                        if (!initialDirectory.equals(""))
                            flashAirFile.setDirectory(initialDirectory);
                        else
                            flashAirFile.setDirectory(initialDirectory);
                        // [文件夹,文件名,文件大小,属性,日期,时间]
                        flashAirFile.setFileName(getFileName(fileInfo));
                        flashAirFile.setFileSize(getFileSize(fileInfo));
                        flashAirFile.setAttribute(getFileAttribute(fileInfo));
                        flashAirFile.setDate(getFileDate(fileInfo));
                        flashAirFile.setTime(getFileTime(fileInfo));

                        // Date and time are not zero-padded; month 3 and second 4 appear as "-3-"
                        // and ":4". The text is parsed in the device's default time zone, and the
                        // result is 0 when parsing fails.
                        String date = flashAirFile.getDate() + " " + flashAirFile.getTime();
                        long time = stringToLong(date, "yyyy-MM-dd HH:mm:ss");
                        LogUtil.e("FlashAirDateTime", "date:+" + date + "   time:" + time);
                        flashAirFile.setTimeLong(time);

                        files.add(flashAirFile);
                    } else {
                        FlashAirFolder flashAirFolder = new FlashAirFolder();
                        if (fileName.contains(".")) {
                            continue;
                        }
                        try {
                            flashAirFolder.fileName = URLDecoder.decode(fileName, "UTF-8");
                            folders.add(flashAirFolder);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 异步获取FlashAir文件
     */
    public synchronized void getSysnFlieData(Context context, final FlashAirFile flashAirFile, final OnFileReceiveListener onFileReceiveListener) {
        // Returns right after registering the network request; the lock covers only that step, not
        // the download, which runs later on the network-callback thread. The directory is encoded
        // whole, so a "/" inside it is sent as "%2F".
        String handledDirectory = handleFileName(flashAirFile.getDirectory());

        // 通知开始接收文件
        onFileReceiveListener.onFileReceiveStart(flashAirFile.getFileName(), flashAirFile.getFileSize());

        // The file name is encoded too; "run 1.ZIT" becomes "run%201.ZIT".
        String url = getAddress(mFlashAirIp, handledDirectory + "/" + handleFileName(flashAirFile.getFileName()));

        getResponseByIP(context, url, new IByteReadCallback() {
            @Override
            public void onReaded(int readed) {
                // 通知当前读取的字节数
                onFileReceiveListener.onFileReceiving(flashAirFile.getFileName(), flashAirFile.getFileSize(), readed);
            }

            @Override
            public void onReadErr(String errMsg) {
                // 通知读取文件发生的异常
                onFileReceiveListener.onFileReceiveError(flashAirFile.getFileName(), errMsg);
            }
        }, new INetworkCallbark() {
            @Override
            public void onFlieList(byte[] bytes) {
                // A failed request passes null here and reports its message through onReadErr
                // right after, so on failure the listener gets only onFileReceiveError.
                if (bytes == null) {
                    return;
                }
                // Converts the bytes before notifying, so onFileReceived gets the raw bytes and
                // their DataJson together; its boolean result is not read.
                DataJson dataJson = FileUtil.writeBytesToJson(flashAirFile.getFileName(), bytes);
                // 通知已接收到的Data数组
                onFileReceiveListener.onFileReceived(flashAirFile.getFileName(), bytes, dataJson);
            }
        });
    }

    /**
     * 获取FlashAir数据文件并返回
     *
     * @param flashAirFile       带解析数据文件
     * @param extraFolderPath     附加在目录后的路径
     * @param onFileReceiveListener 返回结果
     */
    public synchronized byte[] getFileData(final FlashAirFile flashAirFile, String extraFolderPath, final OnFileReceiveListener onFileReceiveListener) {
        // Blocks the calling thread until the body is read or a 20-second connect or read timeout
        // fires. extraFolderPath goes into the URL as given, unencoded, between the encoded
        // directory and the "/" that precedes the encoded name.
        String directory = handleFileName(flashAirFile.getDirectory());
        // 通知开始接收文件
        onFileReceiveListener.onFileReceiveStart(flashAirFile.getFileName(), flashAirFile.getFileSize());

        String url = getAddress(mFlashAirIp, directory + extraFolderPath + "/" + handleFileName(flashAirFile.getFileName()));
        byte[] bytes = getResonesByIp(url, new IByteReadCallback() {
            @Override
            public void onReaded(int readed) {
                // 通知当前读取的字节数
                onFileReceiveListener.onFileReceiving(flashAirFile.getFileName(), flashAirFile.getFileSize(), readed);
            }

            @Override
            public void onReadErr(String errMsg) {
                // 通知读取文件发生的异常
                onFileReceiveListener.onFileReceiveError(flashAirFile.getFileName(), errMsg);
            }

        });

        // bytes is null only when the request threw; onReadErr above has then already passed the
        // exception message to the listener before this fixed message.
        if (bytes == null) {
            onFileReceiveListener.onFileReceiveError(flashAirFile.getFileName(), "发送接收到FlashAir文件出错消息(数据丢失)");
        } else {
            DataJson dataJson = FileUtil.writeBytesToJson(flashAirFile.getFileName(), bytes);
            // 通知已接收到当前的Data数组
            onFileReceiveListener.onFileReceived(flashAirFile.getFileName(), bytes, dataJson);
        }

        // The same array given to onFileReceived, or null after a failure.
        return bytes;
    }

    /**
     * Encodes with the platform default charset, turning spaces into "%20". A null argument is
     * returned as null.
     */
    private String handleFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        try {
            // Besides spaces, anything other than letters, digits, '.', '-', '*' and '_' is
            // percent-encoded. A '+' already in the name becomes "%2B" first, so the replace
            // touches only the encoder's own pluses; "a b+c" becomes "a%20b%2Bc".
            fileName = URLEncoder.encode(fileName).replace("+", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * Reads the whole body into memory in 4096-byte steps and reports each chunk to
     * byteReadCallback. Any exception, including an HTTP error status that makes getInputStream
     * throw, is passed to onReadErr when a callback is given and yields null.
     */
    private byte[] getResonesByIp(String urlString, IByteReadCallback byteReadCallback) {
        byte[] fileBytes = null;
        InputStream is = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 20-second limits, one for connecting and one for each wait on a read.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.connect();
            is = conn.getInputStream();

            ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024 * 4];
            int blockLength;
            while ((blockLength = is.read(buffer)) != -1) {
                if (byteReadCallback != null) {
                    byteReadCallback.onReaded(blockLength);
                }
                fileOutputStream.write(buffer, 0, blockLength);
            }
            fileBytes = fileOutputStream.toByteArray();
        } catch (Exception e) {
            if (byteReadCallback != null) {
                byteReadCallback.onReadErr(e.getMessage());
            }
        } finally {
            // Closes the stream on both success and failure; is stays null when the connection
            // failed before the stream opened.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileBytes;
    }

    /**
     * Waits for a Wi-Fi network with the internet capability and opens the connection through that
     * Network object, so traffic goes over that Wi-Fi even when another network is the default.
     * Registration returns immediately; if no such network appears, neither callback is ever
     * called.
     */
    private void getResponseByIP(Context context, String urlString, IByteReadCallback byteReadCallback, INetworkCallbark callbark) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        NetworkRequest request;
        //设置比对的网络信息
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        request = builder.build();

        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                InputStream is = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) network.openConnection(new URL(urlString));
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    conn.connect();
                    is = conn.getInputStream();

                    ByteArrayOutputStream fileOutputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024 * 4];
                    int blockLength;
                    while ((blockLength = is.read(buffer)) != -1) {
                        if (byteReadCallback != null) {
                            byteReadCallback.onReaded(blockLength);
                        }
                        fileOutputStream.write(buffer, 0, blockLength);
                    }
                    // On success callbark gets the full body; on failure it gets null first, and
                    // then byteReadCallback.onReadErr gets the message.
                    if(callbark!=null) {
                        callbark.onFlieList(fileOutputStream.toByteArray());
                    }
                } catch (Exception e) {
                    if(callbark!=null){
                        callbark.onFlieList(null);
                    }
                    if (byteReadCallback != null) {
                        byteReadCallback.onReadErr(e.getMessage());
                    }
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unregistering after the first finished request makes each call fetch once; it
                // runs after the finally, on success and failure alike.
                connectivityManager.unregisterNetworkCallback(this);
            }
        };
        // Android calls onAvailable for a matching network that is already connected as well as
        // for one that connects later.
        connectivityManager.registerNetworkCallback(request,callback);
    }

    private String getAddress(String hostIp, String params) {
        return "http://" + hostIp + "/" + params;
    }

    /**
     * Public and case-insensitive, and it matches a suffix anywhere in the name, unlike the
     * private ends-with test: "log.zit.bak" passes here but not there.
     */
    public static final boolean isFileSuffixContains(String fileName) {
        if (fileName == null || fileName.equals("")) {
            return false;
        }
        String upperCaseFileName = fileName.toUpperCase();
        for (int i = 0; i < FLASH_AIR_RECEIVE_FILE_SUFFIX.length; i++) {
            if (upperCaseFileName.contains(FLASH_AIR_RECEIVE_FILE_SUFFIX[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds a comma-containing name by appending fields from index 1 up to the first one that
     * ends in a data suffix. The callers only reach this after such a field is known to exist;
     * without one the index runs past the array and throws.
     */
    private String getFileName(String[] fileInfo) {
        int index = 1;
        StringBuilder fileNameSb = new StringBuilder();
        while (true) {
            if (isFileSuffixEndsWith(fileInfo[index])) {
                fileNameSb.append(fileInfo[index]);
                break;
            } else {
                fileNameSb.append(fileInfo[index]);
                fileNameSb.append(",");
                index++;
            }
        }
        return fileNameSb.toString();
    }

    /**
     * Upper-cases before comparing, so "run.zit" matches ".ZIT"; null and empty give false.
     */
    private final boolean isFileSuffixEndsWith(String fileName) {
        if (fileName == null || fileName.equals("")) {
            return false;
        }
        String upperCaseFileName = fileName.toUpperCase();
        for (int i = 0; i < FLASH_AIR_RECEIVE_FILE_SUFFIX.length; i++) {
            if (upperCaseFileName.endsWith(FLASH_AIR_RECEIVE_FILE_SUFFIX[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size is the field right after the name's last field; for [d, a, b.ZIT, 1024, ...] it returns
     * 1024.
     */
    private int getFileSize(String[] fileInfo) {
        int index = 1;
        while (true) {
            if (isFileSuffixEndsWith(fileInfo[index])) {
                return Integer.parseInt(fileInfo[index + 1]);
            } else {
                index++;
            }
        }
    }

    /**
     * Returned as raw field text, taken two fields after the name's last field.
     */
    private String getFileAttribute(String[] fileInfo) { // fileInfo=[文件夹,文件名,文件大小,属性,日期,时间]
        int index = 1;
        while (true) {
            if (isFileSuffixEndsWith(fileInfo[index])) {
                return fileInfo[index + 2];
            } else {
                index++;
            }
        }
    }

    /**
     * Unpacks a 16-bit packed date: bits 9 to 15 plus 1980 give the year, bits 5 to 8 the month
     * and bits 0 to 4 the day, joined without zero padding. With month bits 3 and day bits 7 the
     * result ends in "-3-7".
     */
    private String getFileDate(String[] fileInfo) { // fileInfo=[文件夹,文件名,文件大小,属性,日期,时间]
        int index = 1;
        while (true) {
            if (isFileSuffixEndsWith(fileInfo[index])) {
                long time = Long.parseLong(fileInfo[index + 3]);
                int year = (int) ((time & 0xFE00) >> 9) + 1980;
                int month = (int) ((time & 0x01E0) >> 5);
                int day = (int) (time & 0x001F);
                return year + "-" + month + "-" + day;
            } else {
                index++;
            }
        }
    }

    /**
     * Unpacks bits 11 to 15 as the hour, bits 5 to 10 as the minute, and bits 0 to 4 doubled as
     * the seconds, so low bits 7 give 14 seconds and only even seconds occur; there is no zero
     * padding.
     */
    private String getFileTime(String[] fileInfo) { // fileInfo=[文件夹,文件名,文件大小,属性,日期,时间]
        int index = 1;
        while (true) {
            if (isFileSuffixEndsWith(fileInfo[index])) {
                int2Byte(fileInfo[index + 4]);
                long time = Long.parseLong(fileInfo[index + 4]);
                int hour = (int) ((time & 0xF800) >> 11);
                int minute = (int) ((time & 0x07E0) >> 5);
                int second = (int) (time & 0x001F) * 2;
                String re = hour + ":" + minute + ":" + second;
                LogUtil.e("time", hour + ":" + minute + ":" + second);
                return re;
            } else {
                index++;
            }
        }
    }

    /**
     * Turns the decimal text into its binary digits and back into one char with that code; "65"
     * gives "1000001" and then 'A'.
     */
    private String int2Byte(String integerString) {
        int integer = Integer.parseInt(integerString);// 将指定的 String 参数转换为等效的十进制整数值。
        String bits = Integer.toBinaryString(integer);// 以二进制（基数 2）无符号整数形式返回一个整数参数的字符串表示形式。这里是将integer变成二进制代表的字符串。
        return toString(bits);
    }

    /**
     * Treats each space-separated group of binary digits as one char; toBinaryString output has no
     * spaces, so int2Byte always gets a single char.
     */
    public static String toString(String bytesString) {
        String[] bytes = bytesString.split(" ");
        char[] buffer = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            buffer[i] = BinstrToChar(bytes[i]);
        }
        return String.valueOf(buffer);
    }

    /**
     * Weights the digits from the right by powers of two, so "101" gives 4 + 0 + 1 = 5; the char
     * cast keeps the low 16 bits of the sum.
     */
    public static char BinstrToChar(String binStr) {
        int[] temp = BinstrToIntArray(binStr);
        int sum = 0;
        for (int i = 0; i < temp.length; i++) {
            sum += temp[temp.length - 1 - i] << i;
        }
        return (char) sum;
    }

    /**
     * Subtracting 48, the code of '0', maps '0' to 0 and '1' to 1; other characters give other
     * values without any error.
     */
    public static int[] BinstrToIntArray(String binStr) {
        char[] temp = binStr.toCharArray();
        int[] result = new int[temp.length];
        for (int i = 0; i < temp.length; i++) {
            result[i] = temp[i] - 48;
        }
        return result;
    }

    /**
     * Epoch milliseconds, or 0 when the text does not parse.
     */
    private long stringToLong(String strTime, String formatType) {
        Date date = stringToDate(strTime, formatType);
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, with the default locale and time zone; a parse
     * failure is printed and returns null.
     */
    private Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private long dateToLong(Date date) {
        return date.getTime();
    }
}
