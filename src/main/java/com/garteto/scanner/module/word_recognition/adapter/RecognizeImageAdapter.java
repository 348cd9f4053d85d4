/*
 * Binds each RecognizeBean's file path into a zoomable SubsamplingScaleImageView row that honours
 * EXIF orientation. When a bitmap finishes loading, the adapter calls the supplied
 * OnImageLoadListener, but only in single-image mode (isMulti false). The starting zoom comes from
 * getInitImageScale, which reads just the image bounds and fits the image width to the screen
 * width. The maximum zoom is that value plus 2.
 */
package com.garteto.scanner.module.word_recognition.adapter;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garteto.scanner.module.word_recognition.R;
import com.garteto.scanner.module.word_recognition.bean.RecognizeBean;
import com.garteto.wm_common.utils.ScreenUtil;

import java.io.File;
import java.util.List;

/**
 * 识别文字图片适配器
 */
public class RecognizeImageAdapter extends BaseQuickAdapter<RecognizeBean, BaseViewHolder> {
    private OnImageLoadListener onImageLoadListener;
    /**
     * Set once by the constructor; when true, per-image load callbacks are not forwarded to the
     * listener.
     */
    private boolean isMulti = false;

    public interface OnImageLoadListener {
        void onImageLoaded();
    }

    public RecognizeImageAdapter(List<RecognizeBean> data, OnImageLoadListener onImageLoadListener, boolean isMulti) {
        super(R.layout.item_recognize, data);
        this.onImageLoadListener = onImageLoadListener;
        this.isMulti = isMulti;
    }


    @Override
    protected void convert(BaseViewHolder helper, RecognizeBean item) {
        SubsamplingScaleImageView iv = helper.getView(R.id.iv_rec);
        iv.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        iv.setImage(ImageSource.uri(Uri.fromFile(new File(item.getPath()))));
        iv.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {
                // In multi mode several rows load, so the caller hears about loads only when a
                // single image is shown.
                if (!isMulti) {
                    onImageLoadListener.onImageLoaded();
                }
            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {

            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        });
        float initScale = getInitImageScale(item.getPath());
        // Allows zooming 2 beyond the fitted scale, e.g. a fitted 0.5 gives a maximum of 2.5.
        iv.setMaxScale(initScale + 2.0F);
        // The centre point is the source image's top-left corner (0,0).
        iv.setScaleAndCenter(initScale, new PointF(0, 0));
    }

    /**
     * 根据图片长宽判断显示大小
     */
    public float getInitImageScale(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the file header, so outWidth/outHeight are filled without allocating the
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screen_width = ScreenUtil.getScreenWidth(mContext);
        int screen_height = ScreenUtil.getScreenHeight(mContext);
        int image_width = options.outWidth;
        int image_height = options.outHeight;
        float initScale = 1.0F;
        // All four branches use the same width ratio. The scale stays 1.0 only when the image
        // width equals the screen width and its height is not above the screen height, or when the
        // height equals the screen height and the image is narrower. Example: a 2160-px-wide image
        // on a 1080-px screen gives 0.5, and a 540-px-wide one gives 2.0.
        if (image_width > screen_width && image_height > screen_height) {
            initScale = screen_width * 1.0F / image_width;
        } else if (image_width < screen_width && image_height < screen_height) {
            initScale = screen_width * 1.0F / image_width;
        } else if (image_width <= screen_width && image_height > screen_height) {
            initScale = screen_width * 1.0F / image_width;
        } else if (image_width > screen_width && image_height <= screen_height) {
            initScale = screen_width * 1.0F / image_width;
        }
        return initScale;
    }
}
