/*
 * Provides static file helpers for writing text, reading text, clearing folders, summing folder
 * sizes, formatting byte counts and saving bitmaps. The asset helpers work together: getAddFile
 * looks for a file in the app's internal files directory and calls readAssets2File to copy it from
 * the packaged assets the first time. Both asset helpers depend on AppContext having been set.
 * Most methods catch their own exceptions, print the stack trace and fall back to a default
 * result.
 */
package com.brilavel.common_lib.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brilavel.common_lib.app.AppContext;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * @description 文件管理的工具类
 */
public class FileUtils {

    /**
     * Chunk size for copying bytes in saveContent.
     */
    public static final int IO_BUFFER_SIZE = 8 * 1024;

    /**
     *
     * @description 保存长文本到文件中
     * @return 保存过程中出现异常时返回true
     */
    public static boolean saveContent(String in, String fileDst) {

        // Stays false on success and becomes true if writing or closing throws, matching the doc
        // comment above.
        boolean result = false;

        ByteArrayInputStream byteInput = null;
        BufferedOutputStream stream = null;
        try {
            int len;
            // getBytes uses the platform default charset, and the FileOutputStream replaces any
            // existing file content.
            byteInput = new ByteArrayInputStream(in.getBytes());
            stream = new BufferedOutputStream(new FileOutputStream(new File(fileDst)));
            byte[] buff = new byte[IO_BUFFER_SIZE];
            while ((len = byteInput.read(buff)) != -1) {
                stream.write(buff, 0, len);
            }
        } catch (Exception e) {
            result = true;
            e.printStackTrace();
        } finally {
            try {
                if (byteInput != null) {
                    byteInput.close();
                }
                if (byteInput != null) {
                    byteInput.close();
                }
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                result = true;
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * @description 读取文本文件,结束
     * @param path 文件位置
     * @return 返回读取到的文本
     */
    public static String readTextFile(String path) {
        // A null or empty path returns "", but a read failure returns null, so callers see two
        // different empty results.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so the lines are joined with no separator
                // between them.
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * @description 清空文件夹
     * @return 返回是否成功
     */
    public static boolean cleanDirectory(File file, boolean bool) {
        try {
            File[] tempFile = file.listFiles();
            if (tempFile != null && tempFile.length > 0) {
                // Deletes only regular files directly inside the folder; subfolders and their
                // contents are left in place.
                for (File f : tempFile) {
                    if (!f.isDirectory()) {
                        f.delete();
                    }
                }
                // File.delete cannot remove a non-empty directory, so the folder itself goes only
                // if no subfolders remained. This step is skipped when the folder was already
                // empty.
                if (bool && file.exists()) {
                    file.delete();
                }
            }
            // The boolean results of delete are ignored, so true is returned even if some files
            // stayed; false comes only from a SecurityException.
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取已存在或者assets写入到一个文件
     */
    public static File getAddFile(){
        // The file lives in internal storage, so the asset is copied once and reused on later
        // calls.
        File filesDir = AppContext.getContext().getFilesDir();
        File file = new File(filesDir, "add.png");

        if(!file.exists())
            readAssets2File("add.png", file);

        return file;
    }

    /**
     * 将程序所在的包中的asset文件拷贝到手机文件目录
     */
    public static void readAssets2File(String name, File file) {
        FileOutputStream out = null;
        InputStream in = null;
        try {
            in = AppContext.getContext().getAssets().open(name);
        } catch (IOException e) {
            e.printStackTrace();
            in = null;
        }
        // If the asset cannot be opened, the method returns without creating the target file.
        if (in != null) {
            try {
                byte[] tempbytes = new byte[2048];
                int byteread = 0;
                out = new FileOutputStream(file);
                // 开始读入
                while ((byteread = in.read(tempbytes)) > -1) {
                    out.write(tempbytes, 0, byteread);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Recursively adds the lengths of all files under the folder. An exception partway through is
     * caught, and the sum gathered up to that point is returned.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size += getFolderSize(aFileList);
                } else {
                    size += aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 将文件转换成不同单位
     * @param size
     * @return 保留两位小数的KB
     */
    public static double formatSizeToKB(long size){ //1kb=1024b
        double kb = (double)size/1024;
        // Rounds to two decimals, for example 1000 bytes gives 0.9765625 KB, 97.65625 after times
        // 100, rounded to 98, which is 0.98.
        return  Math.round(kb * 100)/100.0;
    }

    /**
     * 将文件转换成MB
     * @param size
     * @return 保留两位小数的MB
     */
    public static double formatSizeToMB(long size){
        double mb = (double)size/1024/1024;
        // For example 1572864 bytes gives 1.5 MB, and 150 after times 100, which comes back as
        // 1.5.
        double bb = Math.round(mb * 100);
        return bb / 100;
    }

    /**
     * 将bitmap直接保存到文件中
     *
     * @param bitmap
     *            保存的图片
     * @param filepath
     *            文件的路径
     */
    public static File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Always writes JPEG at quality 100, whatever extension filepath has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when writing failed, so its existence or length does not prove
        // the save worked.
        return file;
    }


}
