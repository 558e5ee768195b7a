/*
 * Downloads a URL into a local file. a_ forwards two values from args to downloadFile.
 * downloadFile opens a connection, copies the response body to the given filename in 1024-byte
 * chunks, and returns a status string.
 */
package luaj.lib;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import luaj.LuaValue;
import luaj.Varargs;

final class DownloadFile extends VarArgFunction {

    @Override
    public Varargs a_(Varargs args) {
        return LuaValue.m(downloadFile(args.r(1),args.r(2)));
    }
    public static String downloadFile(String urls,String filename){
        // This stays the failure string unless every step through the copy finishes, because any
        // exception jumps to the empty catch and this value is returned.
        String out="error *1";
        try {
            String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
            URL url = new URL(urls);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream inStream = conn.getInputStream();
            int fileSize = conn.getContentLength();
            // URLConnection reports -1 when the length is unknown, so a missing or zero length
            // aborts before any output file is opened.
            if (fileSize <= 0)throw new RuntimeException("无法获知文件大小 ");
            if (inStream == null)throw new RuntimeException("stream is null");
            File f=new File(SDCARD);
            if (!f.exists()) f.mkdirs();
            try (FileOutputStream fs = new FileOutputStream(filename)) {

                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
            } finally {
                inStream.close();
            }
            out="下载成功";
        } catch (Exception e) {
            
        }
        return out;
    }
}
