/*
 * Shows PDF pages as a RecyclerView of images with an optional watermark overlay. New lists go to
 * an AsyncListDiffer, which compares them with the current list using the supplied config and
 * reports inserts, moves and changes back to this adapter through AdapterListUpdateCallback. Every
 * position lookup reads the differ's current list. Each page picks one of two row layouts from its
 * image ratio. Images load through Glide with a key tied to the file's modification time, and a
 * bind with payloads only refreshes the watermark.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.AdapterListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Key;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfEditItem;
import com.garteto.scanner.module.pdf_toolbox.widget.PdfImageItemLayout;
import com.garteto.scanner.module.pdf_toolbox.widget.WatermarkImageView;
import com.garteto.wm_common.GlideApp;

import java.io.File;
import java.security.MessageDigest;
import java.util.List;

public class PdfEditAdapter extends RecyclerView.Adapter<PdfEditAdapter.ViewHolder> {


    private boolean fromPdfSignature = false;

    /**
     * Owns the shown list; before the first submitList its current list is empty, so getItemCount
     * returns 0.
     */
    private final AsyncListDiffer<PdfEditItem> mHelper;

    public PdfEditAdapter(@NonNull AsyncDifferConfig<PdfEditItem> config) {
        mHelper = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    }

    public List<PdfEditItem> getCurrentList() {
        return mHelper.getCurrentList();
    }

    protected PdfEditItem getItem(int position) {
        return mHelper.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return mHelper.getCurrentList().size();
    }

    /**
     * Ratios above 1.0 give type 0, which maps to the revert layout in onCreateViewHolder; 1.0 or
     * less, e.g. 0.75, gives type 1 and the normal layout.
     */
    @Override
    public int getItemViewType(int position) {

        if (getItem(position).getImageRadio() > 1.0f) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PdfEditItem item = getItem(position);
        // The RefreshKey signature makes Glide treat the same path as a new image once the file's
        // last modified time changes.
        GlideApp.with(holder.itemView.getContext())
                .load(item.getImagePath())
                .signature(new RefreshKey(item.getImagePath()))
                .into(holder.watermarkView);
        if (item.isShowWatermark()) {
            holder.watermarkView.setDrawWatermark(true, item.getWatermark(), item.getWatermarkColor());
        } else {
            holder.watermarkView.setDrawWatermark(false);
        }
    }

    /**
     * Payloads arrive when the diff config reports a change payload for an item; then only the
     * watermark is redrawn and the image is not reloaded.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            PdfEditItem item = getItem(position);
            if (item.isShowWatermark()) {
                holder.watermarkView.setDrawWatermark(true, item.getWatermark(), item.getWatermarkColor());
            } else {
                holder.watermarkView.setDrawWatermark(false);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_edit_layout_revert, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_edit_layout, parent, false));
        }
    }


    public void setFromPdfSignature(boolean fromPdfSignature) {
        this.fromPdfSignature = fromPdfSignature;
    }


    /**
     * The diff can be computed off the main thread, so getCurrentList may still return the
     * previous list right after this call returns.
     */
    public void submitList(List<PdfEditItem> list) {
        mHelper.submitList(list);
    }


    /**
     * Glide signature combining a path with the file's last modified time read when the key is
     * built; a null or empty path gets time 0.
     */
    private static class RefreshKey implements Key {
        String imagePath;
        long lastModified;

        public RefreshKey(String imagePath) {
            this.imagePath = imagePath;
            this.lastModified = TextUtils.isEmpty(imagePath) ? 0L : new File(imagePath).lastModified();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RefreshKey)) {
                return false;
            }
            RefreshKey other = (RefreshKey) o;
            // Keys match only when both path and captured time match, so rewriting the same file
            // yields a different key and a fresh load.
            return lastModified == other.lastModified && TextUtils.equals(imagePath, other.imagePath);
        }

        @Override
        public int hashCode() {
            int result = imagePath == null ? 0 : imagePath.hashCode();
            return 31 * result + (int) (lastModified ^ (lastModified >>> 32));
        }

        /**
         * Reads the time from disk again instead of using the captured field; a missing file or
         * empty path contributes nothing to the digest.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    messageDigest.update((imagePath + file.lastModified() + imagePath.length()).getBytes());
                }
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public WatermarkImageView watermarkView;
        public PdfImageItemLayout pdfFrameLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            watermarkView = itemView.findViewById(R.id.iv_pdf_page);
            pdfFrameLayout = itemView.findViewById(R.id.fl_pdf);
        }
    }
}
