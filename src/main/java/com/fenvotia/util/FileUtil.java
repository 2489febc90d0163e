/*
 * Writes the received bytes to external storage and passes the saved file to FileJson.
 */
package com.fenvotia.util;

import android.os.Environment;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.FileJson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 接收到的文件存到 ZBL/ETManager/file/ 下，再按扩展名解析
 */
public class FileUtil {

    /**
     * 把接收到的文件内容写成文件并解析；写文件失败或扩展名不识别时返回 null
     */
    public static DataJson writeBytesToJson(String fileName, byte[] bytes) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZBL/ETManager/file/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the last path element of fileName is kept, so "a/b/x.zit" is saved as dir/x.zit. A
        // file with the same name is overwritten.
        File file = new File(dir, new File(fileName).getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // This also covers a folder that mkdirs could not create, because opening the stream
            // then throws.
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Parsing starts only after the stream is closed, so the whole content is on disk.
        return new FileJson().fileToJson(file.getAbsolutePath(), file);
    }
}
