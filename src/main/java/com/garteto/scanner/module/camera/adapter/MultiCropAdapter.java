/*
 * Binds each CropItem to a FixedCropImageView page and keeps the item's crop points in step with
 * the view. convert shows a spinner, loads the image from its path through Glide, downscaled and
 * rotated by the item's angle, and then applies the crop. The crop is either the full image or the
 * item's stored points, or in autoCrop mode points detected in the background. Edits in the view
 * are copied back into the item. A switch to crop mode posts a payload update, so convertPayloads
 * reapplies the points to the bitmap already shown without reloading it.
 */
package com.garteto.scanner.module.camera.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Size;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.bean.CropItem;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.scanner.module.camera.viewmodel.CropData;
import com.garteto.scanner.module.camera.viewmodel.CropPointsDetectHelper;
import com.garteto.wm_common.utils.BitmapUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiCropAdapter extends BaseQuickAdapter<CropItem, BaseViewHolder> {
    /**
     * Chosen once at construction. When true, items with no crop points get them from
     * CropPointsDetectHelper instead of defaulting to the full image.
     */
    private boolean autoCrop=false;

    public MultiCropAdapter() {
        super(R.layout.item_multi_crop_image);
    }

    public MultiCropAdapter(boolean autoCrop) {
        super(R.layout.item_multi_crop_image);
        this.autoCrop=autoCrop;
    }

    /**
     * Needs the decoded bitmap. When an item is neither whole nor has points yet, the bitmap is
     * not shown here; the view stays empty until detection finishes and the rebind comes back with
     * points.
     */
    private void processAutoCrop(final FixedCropImageView cropImageView,
                                 final BaseViewHolder helper,
                                 final CropItem item,
                                 Bitmap bitmap){
        if(item.isWhole()){
            cropImageView.setImageBitmap(bitmap);
            cropImageView.setFullImgCrop();
            item.setCropPoints(cropImageView.getCropPoints());
        }else {
            // Detection runs in the background and is given the adapter position, so the callback
            // can refresh the right row even if the list has changed in between.
            if(item.getCropPoints()==null){
                CropPointsDetectHelper.asyncDetectCropPointsItem(item, bitmap, helper.getAdapterPosition(),
                        new CropPointsDetectHelper.OnDetectCropPointsListener() {
                            @Override
                            public void onDetectCropPoints(CropData cropData,boolean fullPic) {
                                CropItem cropItem = cropData.getCropItem();
                                cropItem.setCropPoints(cropData.getCropPoints());
                                cropItem.setWhole(fullPic);
                                // A full notify with no payload runs convert again, which reloads
                                // the image. This time the item has points, or is marked whole, so
                                // the bitmap is shown at once.
                                notifyItemChanged(cropData.getNotifyPosition());
                            }
                        });
            }else {
                cropImageView.setImageBitmap(bitmap);
                cropImageView.setCropPoints(item.getCropPoints());
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CropItem item) {
        // The spinner stays up until one of the Glide callbacks below hides it.
        helper.setVisible(R.id.pb_loading, true);
        final FixedCropImageView cropImageView = helper.getView(R.id.fixed_crop_image_view);
        // A recycled holder may still show the previous item's bitmap and crop, so both are
        // cleared before the new load starts.
        cropImageView.setImageBitmap(null);
        cropImageView.clearCropPoints();
        cropImageView.setToCropListener(new FixedCropImageView.OnToCropListener() {

            @Override
            public void toCropModel() {
                item.setWhole(false);
                item.setCropPoints(cropImageView.getCropPoints());
                // The empty-list payload sends this through convertPayloads, which reapplies the
                // points without another Glide load. item is the bound object captured by the
                // closure, so it must still be the row at this position.
                notifyItemChanged(helper.getAdapterPosition(), new ArrayList<>());//通知adapter调用convertPayloads
            }

            @Override
            public void toFixCropArea() {
                // Stores each manual edit, so the points survive a rebind or recycle.
                item.setCropPoints(cropImageView.getCropPoints());
            }
        });

        // 限制裁剪页加载大小（设定为4k）
        Size size = BitmapUtil.getScaledSize(item.getImagePath(),2160,3840);
        // The Size computed above caps the load at 2160×3840, and a zero width or height means no
        // override and a full-size load.
        RequestOptions options = new RequestOptions();
        options.transform(new RotateTransformation(item.getRotateAngle()));
        if (size.getWidth() != 0 && size.getHeight() != 0) {
            options.override(size.getWidth(),size.getHeight());
        }

        // Both caches are disabled, so each bind decodes the file again and the rotation is always
        // applied to fresh pixels.
        Glide.with(helper.itemView.getContext()).asBitmap().load(item.getImagePath()).apply(
                options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        ).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                helper.setVisible(R.id.pb_loading, false);
                // Returning true tells Glide the event is handled, so the target never receives
                // it. That is why the success path sets the bitmap on the view itself.
                return true;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                helper.setVisible(R.id.pb_loading, false);
                if(autoCrop){
                    processAutoCrop(cropImageView,helper,item,resource);
                }else {
                    // Without stored points, or when marked whole, the whole image is the crop.
                    // Points are recorded only if none existed, so a whole item keeps points it
                    // already had.
                    if(item.getCropPoints()==null||item.isWhole()){
                        cropImageView.setImageBitmap(resource);
                        cropImageView.setFullImgCrop();
                        if(item.getCropPoints()==null){
                            item.setCropPoints(cropImageView.getCropPoints());
                        }
                    }else {
                        cropImageView.setImageBitmap(resource);
                        cropImageView.setCropPoints(item.getCropPoints());
                    }
                }
                // Returning true here stops Glide from setting the bitmap as well, after the crop
                // view has already been set up.
                return true;
            }
        }).into(cropImageView);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CropItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        FixedCropImageView cropImageView = helper.getView(R.id.fixed_crop_image_view);
        if(autoCrop){
            processAutoCrop(cropImageView,helper,item,cropImageView.getBitmap());
        }else {
            if(item.getCropPoints()==null||item.isWhole()){
                cropImageView.setFullImgCrop();
                if(item.getCropPoints()==null) item.setCropPoints(cropImageView.getCropPoints());
            }else {
                cropImageView.setCropPoints(item.getCropPoints());
            }
        }
    }


    /**
     * Glide transformation that rotates a bitmap by a fixed angle in degrees.
     */
    public static class RotateTransformation extends BitmapTransformation {
        private float rotateRotationAngle = 0f;
        public RotateTransformation(float rotateRotationAngle) {
            this.rotateRotationAngle = rotateRotationAngle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RotateTransformation that = (RotateTransformation) o;
            // Equality and hash use only the angle, so Glide treats two instances with the same
            // angle as the same transformation.
            return Float.compare(that.rotateRotationAngle, rotateRotationAngle) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(rotateRotationAngle);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateRotationAngle);
            // Rotates the whole bitmap and ignores outWidth and outHeight. For example, 90° turns
            // a 3000×4000 image into 4000×3000, and filtering smooths angles that are not
            // multiples of 90.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Adds the angle to the cache key, so a 90° result and a 180° result never share a
            // cache entry.
            messageDigest.update(("rotate" + rotateRotationAngle).getBytes());
        }
    }
}
