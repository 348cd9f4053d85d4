/*
 * Static helpers that load an image path into an ImageView with Glide. The file's last-modified
 * time is used as the cache signature, so a file changed at the same path is loaded again instead
 * of coming from cache. The three variants differ only in placeholder and transformation.
 */
package com.garteto.imageselector.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.garteto.imageselector.R;

import java.io.File;

/**
 * 依赖Glide官方项目
 */
public class ImageLoader {
    /**
     * If the path is not an existing file, for example a content URI string, lastModified returns
     * 0 and the signature no longer follows changes.
     */
    public static void displayImageView(ImageView imageView, String filePath) {
        //将文件最后修改时间作为缓存标记
        RequestOptions requestOptions = RequestOptions
                .signatureOf(new ObjectKey(new File(filePath).lastModified()))
                .placeholder(R.drawable.ic_place_holder);
        Glide.with(imageView.getContext())
                .load(filePath)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Same load as displayImageView, but with no placeholder drawable set.
     */
    public static void displayWithNoPlaceholder(ImageView imageView, String filePath) {
        //将文件最后修改时间作为缓存标记
        RequestOptions requestOptions = RequestOptions
                .signatureOf(new ObjectKey(new File(filePath).lastModified()));
        Glide.with(imageView.getContext())
                .load(filePath)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Center-crops first and then rounds the corners with radius round in pixels, so the corners
     * are cut on the cropped bitmap.
     */
    public static void displayWithRound(ImageView imageView, String filePath, int round) {
        //将文件最后修改时间作为缓存标记
        RequestOptions requestOptions = RequestOptions.
                bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(round)))
                .signature(new ObjectKey(new File(filePath).lastModified()))
                .placeholder(R.drawable.ic_place_holder);
        Glide.with(imageView.getContext())
                .load(filePath)
                .apply(requestOptions)
                .into(imageView);
    }
}
