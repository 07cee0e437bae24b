/*
 * Copies the bundled asset testImg.png to misdktest/testImg.png on external storage, once, and
 * only when storage is mounted; I/O errors are printed rather than thrown, so callers never see a
 * failure.
 */
package com.fenvelix.chess;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DemoUtils {

    public static void intiTestImg(Context context){
        try {
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

            if (sdCardExist) {
                //检测文件夹
                File path = new File(Environment.getExternalStorageDirectory()+"/misdktest");
                // mkdir creates only this one directory, which is enough because its parent is the
                // storage root.
                if (path== null||!path.exists()) {
                    path.mkdir();
                }
                //文件路径
                File imagePath = new File(Environment.getExternalStorageDirectory()+"/misdktest/testImg.png");
                //读取assets中的图片
                if(imagePath==null||!imagePath.exists()){
                    //文件不存在，创建文件存储到SD卡中，方便调用
                    AssetManager asset = context.getAssets();
                    // Try-with-resources closes both streams even if the copy fails; data moves in
                    // 1024-byte chunks until read returns -1, so a 2500-byte asset takes writes of
                    // 1024, 1024 and 452 when each read fills the buffer.
                    try (InputStream is = asset.open("testImg.png");
                         FileOutputStream fos = new FileOutputStream(imagePath)) {
                    byte[] buf = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buf)) != -1) {
                        fos.write(buf, 0, count);
                    }
                    fos.flush();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
