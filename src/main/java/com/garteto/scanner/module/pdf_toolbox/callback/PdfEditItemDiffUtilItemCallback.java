/*
 * Tells DiffUtil how two PdfEditItem lists differ: rows are matched by image path, and a matched
 * row counts as changed when any watermark field or the ratio differs.
 */
package com.garteto.scanner.module.pdf_toolbox.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.garteto.scanner.module.pdf_toolbox.bean.PdfEditItem;

public class PdfEditItemDiffUtilItemCallback extends DiffUtil.ItemCallback<PdfEditItem> {
    @Override
    public boolean areContentsTheSame(@NonNull PdfEditItem oldItem, @NonNull PdfEditItem newItem) {
        // Every field a row is drawn from is compared, so a new watermark text, colour or image
        // ratio rebinds the row.
        return areItemsTheSame(oldItem, newItem) && oldItem.isShowWatermark() == newItem.isShowWatermark()
                && TextUtils.equals(oldItem.getWatermark(), newItem.getWatermark())
                && oldItem.getWatermarkColor() == newItem.getWatermarkColor()
                && oldItem.getImageRadio() == newItem.getImageRadio();
    }

    @Override
    public boolean areItemsTheSame(@NonNull PdfEditItem oldItem, @NonNull PdfEditItem newItem) {
        // An old item with a null path throws here.
        return oldItem.getImagePath().equals(newItem.getImagePath());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull PdfEditItem oldItem, @NonNull PdfEditItem newItem) {
        // Every changed row gets this same non-null empty-string payload, so it is rebound through
        // the payload-aware bind rather than as a fresh row.
        return "";
    }
}
