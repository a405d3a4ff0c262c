/*
 * Static helpers that save and read small text records on Android external storage, copy files,
 * encode data as Base64 and format file sizes. Most savers and readers work in pairs on one fixed
 * file: saveFree/getFree, savePoint/getPoint, saveFileData/getSaveFileData and
 * saveSessionFile/getSessionFileString. Each saver rewrites its whole file, so a file holds only
 * the most recent record. Each reader first creates the folder and an empty file if they are
 * missing. An empty or non-matching record then yields that reader's default. I/O errors are
 * printed rather than thrown, except in the two Base64 file methods at the end.
 */
package com.telmerel.xlworkflow.Util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;

public class FileUtils {
    public static final String AutoFile = "zta";

    /**
     * Replaces the file's contents with the string's bytes in the platform default charset. Any
     * failure is only printed, so the caller cannot tell whether the write happened.
     */
    public static void saveStringToFile(String src, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(src.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only after every byte is written and flushed. It returns false when the source
     * is missing, when the target folder can't be made, or when any exception occurs while
     * copying.
     */
    public static boolean copyFile(File srcFile, File desFile) {
        if (!srcFile.exists()) {
            LogUtil.d("cppyFile", "file not exist:" + srcFile.getAbsolutePath());
            return false;
        }
        // Creates the missing parent folders of the target, because FileOutputStream cannot create
        // them itself.
        if (!desFile.getParentFile().isDirectory()) {
            if (!desFile.getParentFile().mkdirs()) {
                LogUtil.d("cppyFile", "mkdir failed:" + desFile.getParent());
                return false;
            }
        }
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            out = new BufferedOutputStream(new FileOutputStream(desFile));
            byte[] buffer = new byte[4096];
            int read;
            // Reads up to 4096 bytes per pass until read() returns -1 at end of stream, and writes
            // only the bytes actually read.
            while ((read = in.read(buffer, 0, 4096)) != -1) {
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
            // Flushing pushes the buffered tail to disk before true is returned; the finally block
            // then closes both streams on every path.
            out.flush();
            return true;
        } catch (Exception ex) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the copy threw, because the success path has already returned true.
        return false;
    }

    /**
     * Writes the id to a file named after fileName with a ".jar" suffix in the ZData folder, but
     * only when YYPerUtils.hasSD() returns true. Otherwise it does nothing.
     */
    public static void saveIDFile(String fileName, String id) {
        if (YYPerUtils.hasSD()) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory() + "/ZData");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File idFile = new File(Environment.getExternalStorageDirectory() + "/ZData", fileName + ".jar");
                if (!idFile.exists()) {
                    File parent = new File(idFile.getParent());
                    parent.mkdirs();
                    idFile.createNewFile();
                }
                FileOutputStream fos1 = new FileOutputStream(idFile);
                fos1.write(id.getBytes());
                fos1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores one record of the form "uniqueID#number" in Android/systemData.jar, overwriting the
     * previous record. For example, ("abc", 7) writes "abc#7". getFree reads it back.
     */
    public static void saveFree(String uniqueID, int number) {
        if (YYPerUtils.hasSD()) {
            String data = uniqueID + "#" + number;
            try {
                File dir = new File(Environment.getExternalStorageDirectory() + "/Android");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File idFile = new File(Environment.getExternalStorageDirectory() + "/Android", "systemData.jar");
                if (!idFile.exists()) {
                    File parent = new File(idFile.getParent());
                    parent.mkdirs();
                    idFile.createNewFile();
                }
                FileOutputStream fos1 = new FileOutputStream(idFile);
                fos1.write(data.getBytes());
                fos1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the number saved by saveFree for this id, or 1000 when the file is empty, belongs to
     * another id, or any exception is thrown. On a first run the file is created empty, so the
     * result is 1000.
     */
    public static int getFree(String uniqueID) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Android");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Android", "systemData.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            String dataString = getFileString(idFile);
            if (TextUtils.isEmpty(dataString)) {
                return 1000;
            } else {
                // This is a prefix test. With "abc#7" on file, "abc" gives split → ["abc","7"] and
                // then 7, while "xyz" gives the default of 1000.
                if (dataString.startsWith(uniqueID)) {
                    return MathUtils.parseInt(dataString.split("#")[1]);
                } else {
                    return 1000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }

    /**
     * Overwrites Moon/saveData.jar with the given text. getSaveFileData reads it back.
     */
    public static void saveFileData(String result) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Moon");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Moon", "saveData.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            FileOutputStream fos1 = new FileOutputStream(idFile);
            fos1.write(result.getBytes());
            fos1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the contents of Moon/saveData.jar with its line breaks removed, "" for a newly
     * created file, and "" after any exception or error.
     */
    public static String getSaveFileData() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Moon");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Moon", "saveData.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            return getFileString(idFile);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
        }
        return "";
    }

    /**
     * Overwrites Moon/system.jar with the given id.
     */
    public static void saveKeepFile(String uniqueID) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Moon");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Moon", "system.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            FileOutputStream fos1 = new FileOutputStream(idFile);
            fos1.write(uniqueID.getBytes());
            fos1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites ZData/seData.jk with the given text. getSessionFileString reads it back.
     */
    public static void saveSessionFile(String uniqueID) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/ZData");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/ZData", "seData.jk");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            FileOutputStream fos1 = new FileOutputStream(idFile);
            fos1.write(uniqueID.getBytes());
            fos1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ZData/seData.jk, creating it empty first if needed. It returns its lines joined
     * without separators, or "" if nothing could be read.
     */
    public static String getSessionFileString() {
        String result = "";
        File dir = new File(Environment.getExternalStorageDirectory() + "/ZData");
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File filename = new File(Environment.getExternalStorageDirectory() + "/ZData", "seData.jk");
            if (!filename.exists()) {
                File ps = new File(filename.getParent());
                ps.mkdirs();
                filename.createNewFile();
            }

            InputStream sb = null;
            BufferedReader sbb = null;
            try {
                sb = new FileInputStream(filename);
                sbb = new BufferedReader(new InputStreamReader(sb));
                String line;
                while ((line = sbb.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    sbb.close();
                    sb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a text file and returns every line followed by "\n". It returns "" for a directory or
     * a missing file, so "a\nb" comes back as "a\nb\n".
     */
    public static String ReadTxtFile(String strFilePath) {
        String content = ""; //文件内容字符串
        //打开文件
        File file = new File(strFilePath);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()) {
            LogUtil.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    content += line + "\n";
                }
                instream.close();
            } catch (FileNotFoundException e) {
                LogUtil.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                LogUtil.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    /**
     * Returns the file's lines joined without any separator, so "a\nb" becomes "ab". It returns
     * null when the file does not exist, and whatever was read so far if reading fails.
     */
    public static String readFileToString(File filename) {
        if (filename.exists()) {
            String result = "";
            BufferedReader sbb = null;
            InputStream sb = null;
            try {
                sb = new FileInputStream(filename);
                sbb = new BufferedReader(new InputStreamReader(sb));
                String line;
                while ((line = sbb.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    sbb.close();
                    sb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Joins the file's lines without any separator and returns null for a missing file. getFree
     * and getPoint parse the text it returns.
     */
    public static String getFileString(File filename) {
        if (filename.exists()) {
            String result = "";
            BufferedReader sbb = null;
            InputStream sb = null;
            try {
                sb = new FileInputStream(filename);
                sbb = new BufferedReader(new InputStreamReader(sb));
                String line;
                while ((line = sbb.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    sbb.close();
                    sb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Base64-encodes the string's default-charset bytes. NO_WRAP keeps the output on a single
     * line.
     */
    public static String encode(String data) {
        //进行Base64位编码
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);

    }

    /**
     * Decodes Base64 back to text. It returns "" only when a NumberFormatException is thrown.
     */
    public static String decodeString(String base64) {
        String result = null;
        try {
            //解码
            byte[] temp = Base64.decode(base64, Base64.DEFAULT);
            result = new String(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * Decodes Base64 and parses the text as an int through MathUtils.parseInt. It returns 0 if a
     * NumberFormatException is thrown.
     */
    public static int decode(String string) {
        int result = 0;
        try {
            //解码
            byte[] temp = Base64.decode(string, Base64.DEFAULT);
            result = MathUtils.parseInt(new String(temp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Formats a file's length using 1024-based units with two decimals. It returns "" for a
     * directory and "0BT" for a path that does not exist.
     */
    public static String getFileSize(File file) {
        if (file.exists() && file.isFile()) {
            long fileSize = file.length();
            DecimalFormat df = new DecimalFormat("#.00");
            if (fileSize < 1024) {
                // Below 1024 bytes the "#" pattern prints a whole number, so 512 bytes gives
                // "512B".
                return new DecimalFormat("#").format((double) fileSize) + "B";
            } else if (fileSize < 1048576) {
                // For example, 1536 / 1024 = 1.5, which formats as "1.50KB". 1048576 is 1024², and
                // the next branch uses 1073741824, which is 1024³.
                return df.format((double) fileSize / 1024) + "KB";
            } else if (fileSize < 1073741824) {
                return df.format((double) fileSize / 1048576) + "MB";
            } else {
                return df.format((double) fileSize / 1073741824) + "GB";
            }
        } else if (file.exists() && file.isDirectory()) {
            return "";
        } else {
            return "0BT";
        }
    }

    /**
     * Stores "pointName#point" in Moon/systemDataPoint.jar, overwriting the previous record.
     * getPoint reads it back.
     */
    public static void savePoint(String pointName, int point) {
        String data = pointName + "#" + point;
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Moon");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Moon", "systemDataPoint.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            FileOutputStream fos1 = new FileOutputStream(idFile);
            fos1.write(data.getBytes());
            fos1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getFree with a default of 3. The saved number is returned only when the record
     * starts with pointName; otherwise, and on any exception, the result is 3.
     */
    public static int getPoint(String pointName) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Moon");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File idFile = new File(Environment.getExternalStorageDirectory() + "/Moon", "systemDataPoint.jar");
            if (!idFile.exists()) {
                File parent = new File(idFile.getParent());
                parent.mkdirs();
                idFile.createNewFile();
            }
            String dataString = getFileString(idFile);
            if (TextUtils.isEmpty(dataString)) {
                return 3;
            } else {
                if (dataString.startsWith(pointName)) {
                    return MathUtils.parseInt(dataString.split("#")[1]);
                } else {
                    return 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * 将文件内容转换为Base64字符串
     *
     * @param path 文件路径
     * @return Base64字符串
     * @throws Exception
     */
    public static String fileToBase64String(String path) throws Exception {
        // Reads the whole file into memory and returns it as single-line Base64. Exceptions
        // propagate to the caller.
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from file.length(), and one read call fills it.
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * 将Base64字符串解码后写入文件
     *
     * @param base64sString Base64字符串
     * @param filePath      目标文件路径
     * @throws Exception
     */
    public static void base64StringToFile(String base64sString, String filePath) throws Exception {
        // Decodes the Base64 text and overwrites the file at filePath with the bytes. Exceptions
        // propagate to the caller.
        byte[] buffer = Base64.decode(base64sString, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(filePath);
        out.write(buffer);
        out.close();
    }
}
