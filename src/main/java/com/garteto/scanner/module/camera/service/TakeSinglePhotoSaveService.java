package com.garteto.scanner.module.camera.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.garteto.scanner.module.camera.event.TakeSinglePhotoSaveEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Inputs come from setParams, called once before each intent is started. Each call queues its
 * own inputs and the jobs take them in order, so a photo queued before the previous job has run
 * keeps its own. The intent itself is never read, so every job needs setParams first.
 */
public class TakeSinglePhotoSaveService extends IntentService {

    private static byte[] data = null;
    private static int quality;
    private static File file = null;
    private static int rotation = 0;
    public static boolean isSaving = false;
    private static final Queue<Object[]> pending = new ConcurrentLinkedQueue<>();

    public TakeSinglePhotoSaveService(){
        super(TakeSinglePhotoSaveService.class.getName());
    }

    private static Bitmap getAdjustedBitmap(byte[] data, int rotation){
        Bitmap adjustedBitmap = null;
        try {
            adjustedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if(rotation != 0){
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotation builds a new bitmap, and 90 or 270 degrees swap width and height.
                adjustedBitmap = Bitmap.createBitmap(adjustedBitmap, 0, 0,
                        adjustedBitmap.getWidth(), adjustedBitmap.getHeight(), matrix, false);
            }

        }catch (Exception e){
            // Any failure returns null, including a decode that yields null and then faults on
            // getWidth. The caller then leaves the file empty.
            return null;
        }
        return adjustedBitmap;
    }

    public static void setParams(byte[] data, int quality, int rotation, File file){
        // JPEG quality outside 1..99 becomes 100. For example, 0 or 150 both save at 100.
        if(quality <= 0 || quality >= 100) quality = 100;
        pending.add(new Object[]{data, quality, rotation, file});
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        isSaving = true;
        Object[] params = pending.poll();
        if (params != null) {
            data = (byte[]) params[0];
            quality = (int) params[1];
            rotation = (int) params[2];
            file = (File) params[3];
        }
        try{
            if(!file.exists()){
                file.createNewFile();
            }
        }catch (Exception e){
            // ignored; opening the stream below reports the outcome
        }
        boolean saved = false;
        try(FileOutputStream outputStream = new FileOutputStream(file)) {
            Bitmap adjustedBitmap = getAdjustedBitmap(data, rotation);
            if (adjustedBitmap != null){
                saved = adjustedBitmap.compress(Bitmap.CompressFormat.JPEG, TakeSinglePhotoSaveService.quality, outputStream);
            }
            outputStream.flush();
        }catch (Exception e){
            // the save event below reports the failure
            saved = false;
        }
        // Posted on every path; it reports success only when the image was written to the file.
        EventBus.getDefault().post(new TakeSinglePhotoSaveEvent(saved));
        isSaving = false;
        // Drops the image bytes and file; a job without its own setParams call then fails.
        // Quality is kept.
        data = null;
        rotation = 0;
        file = null;
    }
}
