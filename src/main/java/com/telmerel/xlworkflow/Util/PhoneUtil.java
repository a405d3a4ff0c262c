/*
 * Supplies device and app details and MD5 hex digests, and builds a persistent per-install user
 * ID. getIMEI looks first at the ID stored through DataUtil; if none is stored and
 * YYPerUtils.hasSD reports true, it reads or creates an ID file on external storage and copies the
 * result back into DataUtil. The getters for model, brand and version return "" (or 0 for the
 * version code) when their call fails.
 */
package com.telmerel.xlworkflow.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.telmerel.xlworkflow.AD.MyApp;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class PhoneUtil {

    /**
     * 获取手机唯一ID
     */
    public static String getIMEI(Context context) {
        // Order of lookup: the stored ID, then the contents of ZData/zdata.jar, then a new "phone"
        // + 16 random characters. Any result is saved through DataUtil, so later calls take the
        // first branch.
        String phone = DataUtil.getUserID(context);
        if (TextUtils.isEmpty(phone)) {
            if (YYPerUtils.hasSD()) {
                try {
                    File fileFolder = new File(Environment.getExternalStorageDirectory() + "/ZData");
                    if (!fileFolder.exists()) {
                        fileFolder.mkdir();
                    }
                    File idFile = new File(Environment.getExternalStorageDirectory() + "/ZData", "zdata.jar");
                    if (!idFile.exists()) {
                        idFile.createNewFile();
                    }
                    String fileString = FileUtils.getFileString(idFile);
                    LogUtil.d("PhoneUtil", fileString);
                    if (TextUtils.isEmpty(fileString)) {
                        String newPhone = "phone" + RandomUtil.getRandomString(16);
                        // The new ID is also saved through FileUtils.saveIDFile, so a later read
                        // of the ID file can return it when the stored ID is empty.
                        FileUtils.saveIDFile("zdata", newPhone);
                        DataUtil.setUserID(context, newPhone);
                        return newPhone;
                    } else {
                        DataUtil.setUserID(context, fileString);
                        return fileString;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // phone is known to be empty here, so this branch always generates a new ID.
                    if (TextUtils.isEmpty(phone)) {
                        phone = "phone" + RandomUtil.getRandomString(16);
                    }
                    DataUtil.setUserID(context, phone);
                    return phone;
                }

            } else {
                // Without storage access the ID is kept only through DataUtil.
                phone = "phone" + RandomUtil.getRandomString(16);
                DataUtil.setUserID(context, phone);
                return phone;
            }
        } else {
            return phone;
        }
    }


    /**
     * 获取设备型号
     */
    public static String getModel() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取设备厂商
     */
    public static String getBrand() {
        try {
            return android.os.Build.BRAND;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        try {
            return android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 获取当前App版本名
     */
    public static String getAPPVersion() {
        try {
            String packageName = MyApp.getContext().getPackageName();
            // Flag 0 requests no extra package data, only the basic PackageInfo that carries
            // versionName and versionCode.
            PackageInfo pinfo = MyApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取当前APP版本号
     */
    public static int getAPPVersionCode(){
        try {
            String packageName = MyApp.getContext().getPackageName();
            PackageInfo pinfo = MyApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return pinfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Returns the lowercase hex digest with every byte padded to two digits (byte 0x0a becomes
     * "0a"), or "" if MD5 is unavailable.
     */
    public static String encryptionMD5(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(buffer);
            byte[] md5Bytes = md5.digest();
            for (int i = 0; i < md5Bytes.length; i++) {
                int bt = md5Bytes[i] & 0xff;
                if (Integer.toHexString(bt).length() == 1) {
                    sb.append("0").append(
                            Integer.toHexString(md5Bytes[i] & 0xff));
                } else {
                    sb.append(Integer.toHexString(md5Bytes[i] & 0xff));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Hashes the string's bytes in the platform default charset; a signed byte such as -1 becomes
     * 255 by adding 256 and is written as "ff", and bytes below 16 get a leading "0".
     */
    public static String strToMD5_32(String str) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            re_md5 = buf.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * Takes the middle 16 characters (indices 8 to 23) of the 32-character hex digest.
     */
    private static String strToMD5_16(String str) {
        return strToMD5_32(str).substring(8, 24);
    }

}
