/*
 * Turns a Throwable into its stack-trace text and appends it, under a timestamped header, to a log
 * file. External storage is used when its state is "mounted", otherwise the app's private files
 * directory. IO errors are printed and swallowed, so crashLog never throws to its caller.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.brilavel.common_lib.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class SaveReport {

    /**
     *
     * 检查SD卡是否安装
     */
    private static boolean checkSDCard() {
        // The literal equals Environment.MEDIA_MOUNTED, so only storage mounted for reading and
        // writing counts; read-only or absent storage falls back to private files.
        final String flag = "mounted";
        String card_status = Environment.getExternalStorageState();
        if (flag.equals(card_status)) {
            return true;
        }
        return false;
    }

    /**
     *
     * 将捕获的导致崩溃的错误信息保存在SD卡中，无SD卡时保存在应用内部文件
     */
    public static void crashLog(Throwable e, String fileName) {
        StringBuffer sb = new StringBuffer();

        // The header carries the time to the minute in yyyyMMdd_HHmm form, so reports written
        // within the same minute share the same header text.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                "yyyyMMdd_HHmm");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());
        String str = formatter.format(curDate);

        sb.append("\r\n" + "====Logger:" + str + "====" + "\r\n");
        sb.append(getExceptionInfo(e) + "\r\n");

        String exceptionStr = sb.toString();

        FileOutputStream outStream = null;
        try {
            if (checkSDCard()) {
                // The file sits directly in the external storage root under fileName. It is
                // created when missing and then opened in append mode, so earlier reports are
                // kept.
                File file = new File(Environment.getExternalStorageDirectory()
                        .getPath() + File.separator + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                Log.d("SaveReport", "crashLog--------" + file.getAbsolutePath());
                outStream = new FileOutputStream(file, true);
            } else {
                // MODE_APPEND likewise keeps earlier reports in the private file of the same name.
                outStream = AppContext.getContext().
                        openFileOutput(fileName, Context.MODE_APPEND);
            }
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outStream.write(exceptionStr.getBytes());
            outStream.flush();

        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            // Runs whether or not the write succeeded; errors while closing are only printed.
            if (null != outStream) {
                try {
                    outStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
        return;

    }

    /**
     *
     * 单独捕获错误信息
     */
    public static String getErrorInfoFromException(Exception e) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e2) {
            return "bad getErrorInfoFromException";
        }
    }

    /**
     * Same conversion as getErrorInfoFromException but for any Throwable and without a fallback.
     * Closing the PrintWriter flushes it before the text is read.
     */
    private static String getExceptionInfo(Throwable ex) {
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        pw.close();
        String error = writer.toString();
        return error;
    }

}
