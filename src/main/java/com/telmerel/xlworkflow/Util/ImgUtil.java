/*
 * Helpers that turn bitmaps into PNG files, Base64 strings or cropped images, and that make saved
 * files visible to the media gallery. Each save method compresses the bitmap to lossless PNG bytes
 * in memory and then writes those bytes to a target file, returning its absolute path or "" on any
 * failure. saveRectImg chains a decode, a crop and a repaint into saveBitmpToFile, and
 * imageToBase64 and convertStringToIcon convert between files, strings and bitmaps. Every method
 * is static and shares no state apart from the application context taken from MyApp.
 */
package com.telmerel.xlworkflow.Util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.telmerel.xlworkflow.AD.MyApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImgUtil {
    //图片保存到公共相册，并通知系统刷新
    public static void noticSystem(String path){
        // Registers the file with the gallery in two independent steps, so a failure in the
        // MediaStore insert is logged and the scan broadcast is still sent.
        try{
            File file = new File(path);
            //通知图库更新
            try {
                // Copies the image into the shared MediaStore images collection under the file's
                // own name, with no description.
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            }catch (Exception e){
                e.printStackTrace();
            }

            Uri uri = Uri.fromFile(new File(path));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//大于等于7.0使用此方法
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName()+".fileprovider", new File(path));
            }
            // Asks the media scanner to index the single file behind the URI.
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //把Bitmap转成Base64字符串
    public static String convertIconToString(Bitmap bitmap)// convert Bitmap to String
    {
        // Encodes PNG bytes with Base64.DEFAULT, which wraps output lines; on failure it returns
        // "" rather than null.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] appicon = baos.toByteArray();// 转为byte数组
            String result = Base64.encodeToString(appicon, Base64.DEFAULT);
            baos.close();

            return result;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 图片保存到APP文件夹
     */
    public static String saveBitmpToAPPFile(Bitmap bm, String fileName) {
        // Writes to <filesDir>/<fileName>.png, e.g. fileName "abc" gives <filesDir>/abc.png; an
        // existing file is overwritten because FileOutputStream truncates it.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream ins = new ByteArrayInputStream(baos.toByteArray());
            // 将图片保存至图片文件夹中
            File imageFile = new File(MyApp.getContext().getFilesDir(), fileName+".png");
            if (!imageFile.exists()) {
                // A fileName containing "/" places the file in a subfolder, which mkdirs creates
                // together with any missing parents.
                File filepath=new File(imageFile.getParent());
                if(!filepath.exists()){
                    filepath.mkdirs();
                }
                imageFile.createNewFile();
            }

            FileOutputStream os = new FileOutputStream(imageFile);
            byte[] b = new byte[10];
            int len;
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            // Copies the PNG bytes 10 at a time into a second buffer, then writes them to the file
            // in a single call.
            while ((len = ins.read(b)) != -1) {
                baos1.write(b, 0, len);
            }
            os.write(baos1.toByteArray());

            baos1.close();
            ins.close();
            os.flush();
            os.close();

            return imageFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Any "%%" in st becomes a newline before decoding; st must not be null because replace runs
     * outside the try.
     */
    public static Bitmap convertStringToIcon(String st)// convert String to Bitmap
    {
        st = st.replace("%%","\n");
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            // A decode exception is swallowed and bytes that do not form an image leave bitmap
            // null, so callers must check for null.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);

        } catch (Exception e) {
        }
        return bitmap;
    }


    /**
     * Reads the whole file and encodes it with Base64.NO_WRAP into a single line; returns null for
     * an empty path or on an IOException.
     */
    public static   String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字节数组
            data = new byte[is.available()];

            LogUtil.d("ImageUtil", "imageToBase64===>" + is.available());

            // The array is sized from available(), which for a file stream is the number of bytes
            // remaining, and is filled with a single read.
            is.read(data);
            //用Base64算法进行转换
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(is != null){
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
        }



    /**
     * Saves to <external storage>/<folderName>/<id>.png; mkdir creates only the last folder level,
     * so a nested folderName needs its parent folders to exist already.
     */
    public static String saveBitmpToFile(Bitmap bm, String folderName, String id) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream ins = new ByteArrayInputStream(baos.toByteArray());
            // 将图片保存至图片文件夹中
            File fileFolder = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
            if (!fileFolder.exists()) {
                fileFolder.mkdir();
            }

            File imageFile = new File(Environment.getExternalStorageDirectory() + "/" + folderName, id+".png");
            FileOutputStream os = new FileOutputStream(imageFile);
            byte[] b = new byte[10];
            int len;
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            while ((len = ins.read(b)) != -1) {
                baos1.write(b, 0, len);
            }
            os.write(baos1.toByteArray());

            baos1.close();
            ins.close();
            os.flush();
            os.close();

            return imageFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 图片保存到指定文件
     */
    public static String saveBitmpToFile(Bitmap bm, File file) {
        // Writes the PNG bytes to the given file, whose parent directory must already exist;
        // returns its absolute path, or "" on failure.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            InputStream ins = new ByteArrayInputStream(baos.toByteArray());
            // 将图片保存至图片文件夹中
            FileOutputStream os = new FileOutputStream(file);
            byte[] b = new byte[10];
            int len;
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            while ((len = ins.read(b)) != -1) {
                baos1.write(b, 0, len);
            }
            os.write(baos1.toByteArray());

            baos1.close();
            ins.close();
            os.flush();
            os.close();

            return file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //views 转bitmap
    public static Bitmap viewToBitmap(View view){
        // Builds the view's drawing cache and returns that cached bitmap, which stays owned by the
        // view.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Keeps only the rect area of the image at path and paints everything else white, at the
     * original size. A rect outside the bitmap makes createBitmap throw, and no try catches it
     * here.
     */
    public static String saveRectImg(String path,Rect rect){
        // 截取图片的位置
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // For a 1080x1920 image and rect (100,200,500,600) this gives a 400x400 crop, which is
        // later drawn back at (100,200) on a white 1080x1920 canvas.
        Bitmap cutBitmap= Bitmap.createBitmap(bitmap,rect.left,rect.top , rect.width(), rect.height());
        // 创建背景图
        Bitmap bgBitmap= Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        canvas.drawColor(Color.WHITE);
        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);
        localPaint.setStrokeWidth(7);
        localPaint.setStyle(Paint.Style.FILL);
        localPaint.setColor(Color.WHITE);
        Rect localRect = new Rect(0, 0,
                bgBitmap.getWidth(), bgBitmap.getHeight());
        canvas.drawRect(localRect, localPaint);
        // 绘制图片
        canvas.drawBitmap(cutBitmap,  rect.left, rect.top, null);
        canvas.save();
        canvas.restore();

        // Uses a fixed name, so each call overwrites AutoToolShortCut/fullCut.png in external
        // storage.
        return saveBitmpToFile(bgBitmap, "AutoToolShortCut", "fullCut");
    }
}
