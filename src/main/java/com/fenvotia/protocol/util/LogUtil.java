/*
 * Thin wrapper over android.util.Log. d, v, i and e print to logcat while PRINT_LOG is set, and
 * only the e methods also append the message to a daily text file under external storage, gated by
 * SAVE_LOG_E_TO_FILE.
 */
package com.fenvotia.protocol.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class LogUtil {

    /**
     * Evaluated once at class load; writeLogtoFile builds the same root path again on each call.
     */
    public static final String LOG_FILE_SAVE_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZBL/ETManager/";  //日志根路径
    private static final boolean PRINT_LOG = true;             //是否打印log文件
    private static final boolean SAVE_LOG_I_TO_FILE = false;   //是否在日志文件记录 info内容
    private static final boolean SAVE_LOG_E_TO_FILE = true;   //是否在日志文件记录 error内容
    private static final boolean SAVE_LOG_D_TO_FILE = false;  //是否在日志文件记录 debug内容
    private static final boolean SAVE_LOG_V_TO_FILE = false;  //是否在日志文件记录 verbose内容

    public static void d(String tag, String msg) {
        if (LogUtil.PRINT_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LogUtil.PRINT_LOG) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LogUtil.PRINT_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {

        if (LogUtil.PRINT_LOG) {
            Log.e(tag, msg);
        }
        //保存日志到文件
        if(SAVE_LOG_E_TO_FILE ){
            writeLogtoFile("Log.e",tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable e) {

        if (LogUtil.PRINT_LOG) {
            // The Throwable goes to logcat only; the file line carries msg without a stack trace.
            Log.e(tag, msg, e);
        }

        if(SAVE_LOG_E_TO_FILE ){
            writeLogtoFile("Log.e", tag, msg);
        }

    }

    /**
     * 将log写入到文件
     * @param optype  操作类型(Log.i Log.v.....)
     * @param tagName 日志标签
     * @param msg     日志内容
     */
    private static void writeLogtoFile(String optype,String tagName,String msg) {

        String fileName = "";
        String dateStr = "";

        String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

        fileName = storageRoot + "/ZBL/ETManager/";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        dateStr = TimeUtil.getSystemTime(sdf1);
        // The yyyyMMdd stamp gives each day's entries their own log_<date>.txt under the log
        // folder.
        fileName += "log/log_" + dateStr + ".txt";

        // SSSS pads the millisecond count to four digits, so 42 ms prints as 0042.
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss:SSSS");
        String strTime  = TimeUtil.getSystemTime(sdfTime);

        String timemsg  = strTime +"  "+optype+"  "+tagName+"-->"+ msg;

        File logfile = new File(fileName);
        //创建log文件所在的目录
        File dir = logfile.getParentFile();
        // If mkdirs fails, opening the FileWriter throws an IOException, which the catch below
        // handles.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        try {
            // Append mode keeps the earlier entries of the same day.
            FileWriter fw = new FileWriter( logfile, true);
            BufferedWriter out = new BufferedWriter(fw);
            try {
                // newLine comes before each entry, so the file begins with an empty line and the
                // last entry has no line ending.
                out.newLine();
                out.write(timemsg);
            } finally {
                // Closing the BufferedWriter flushes its buffered text to the file; without this
                // close the entry could be lost.
                out.close();          //记得关闭流！
                fw.close();
            }
        } catch (IOException e) {
            // IOExceptions are printed and swallowed, so a failed file write never reaches the
            // caller of e.
            e.printStackTrace();
        }
    }
}
