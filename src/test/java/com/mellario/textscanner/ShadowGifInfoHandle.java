package com.mellario.textscanner;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;

/**
 * The host's part of android-gif-drawable: on a device GifInfoHandle loads the library's native GIF
 * decoder, which the host has no build of. Here the class loads without it and a resource opens as
 * the decoder opens it: data that is no GIF is refused (GifIOException, so GifImageView shows the
 * picture as a plain ImageView does); a GIF has the size of its header and shows its first frame,
 * still. The other native methods, instrumented by Robolectric, answer with empty values.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private Bitmap frame;
    private int width;
    private int height;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = file.createInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        byte[] data = bytes.toByteArray();
        if (data.length < 10 || !new String(data, 0, 4, StandardCharsets.US_ASCII).equals("GIF8")) {
            throw ReflectionHelpers.callConstructor(GifIOException.class,
                    ClassParameter.from(int.class, ReflectionHelpers.getField(GifError.NOT_GIF_FILE, "errorCode")),
                    ClassParameter.from(String.class, null));
        }
        // the logical screen's size, little-endian, after "GIF89a"
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    /** Draws the first frame; -1: no frame follows. */
    @Implementation
    protected long renderFrame(Bitmap buffer) {
        if (frame != null) {
            new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        }
        return -1;
    }
}
