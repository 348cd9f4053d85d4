/*
 * Shows a list of page images, each overlaid with movable signature views, and tracks at most one
 * checked page. onBindViewHolder loads the page image, sets the checked state and click handlers,
 * and then calls bind(). bind() makes the holder's pool of SignatureActionView children match the
 * page's SignatureData list, adding views when the pool is too small and hiding any extras.
 * invalidateItem loads or reuses each signature bitmap and builds its placement Matrix. It also
 * wires the view's callbacks so that moves, touch-ups and removals write back into the same
 * SignatureData objects held in pdfSignatureItems. The first signature of each page takes its
 * center offset from the last signature of the page before it.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfSignatureItem;
import com.garteto.scanner.module.pdf_toolbox.bean.SignatureData;
import com.garteto.scanner.module.pdf_toolbox.widget.PdfImageItemLayout;
import com.garteto.scanner.module.pdf_toolbox.widget.signature.SignatureActionView;

import java.util.ArrayList;
import java.util.List;

public class PdfSignatureAdapter extends RecyclerView.Adapter<PdfSignatureAdapter.ViewHolder> {
    /**
     * Adapter position of the checked page, or -1 when none is checked; setNewData resets it and
     * handleChecked toggles it.
     */
    private int currentCheckedIndex = -1;
    // data source
    private List<PdfSignatureItem> pdfSignatureItems = new ArrayList<>();

    /**
     * Makes the holder's pooled SignatureActionViews match the page's signatures. The pool only
     * grows, so a holder recycled from a page with more signatures hides the surplus views instead
     * of removing them. Example: with a pool of 3 and a page with 1 signature, view 0 is shown and
     * views 1 and 2 are set GONE.
     */
    private void bind(ViewHolder holder, int position) {
        List<SignatureData> signatureData = pdfSignatureItems.get(position).getSignatureData();
        final ViewGroup parent = (ViewGroup) holder.itemView;
        final int cacheSize = holder.getCacheSize();
        if (signatureData != null) {
            final int size = signatureData.size();
            // Adds only the missing views, each filling the item view, so that every index below
            // size has a view in the pool.
            if (cacheSize < size) {
                final int newAddCount = size - cacheSize;
                for (int i = 0; i < newAddCount; i++) {
                    SignatureActionView signatureActionView = new SignatureActionView(holder.itemView.getContext());
                    parent.addView(signatureActionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    holder.cacheSignatureActionViews.add(signatureActionView);
                }
            }
            for (int i = 0; i < size; i++) {
                SignatureData previousSignatureData = null;
                // Finds the last signature of the previous page so the first signature here can
                // start at the same offset; page 0 has no predecessor.
                if (position > 0) {
                    PdfSignatureItem preItem = pdfSignatureItems.get(position - 1);
                    if (preItem != null && preItem.getSignatureData() != null && preItem.getSignatureData().size() > 0) {
                        previousSignatureData = preItem.getSignatureData().get(preItem.getSignatureData().size() - 1);
                    }
                }
                // After the growth above, the pool holds at least size views, so this check passes
                // for each i.
                if (i < holder.getCacheSize()) {
                    // Only the first signature copies the previous page's center translation, and
                    // it overwrites any offset it held before.
                    if (i == 0 && previousSignatureData != null) {
                        signatureData.get(i).setFloatCenterXTranslate(previousSignatureData.getFloatCenterXTranslate());
                        signatureData.get(i).setFloatCenterYTranslate(previousSignatureData.getFloatCenterYTranslate());
                    }
                    // getSignatureActionView re-attaches a view whose parent was cleared, for
                    // example by onRemoveClick, before the view is filled in.
                    invalidateItem(parent, holder.getSignatureActionView(i), signatureData, signatureData.get(i));
                }
            }
            if (cacheSize > size) {
                //将多余的view设置隐藏
                for (int i = size; i < cacheSize; i++) {
                    SignatureActionView signatureActionView = holder.getSignatureActionView(i);
                    // Resets a hidden view to MATCH_PARENT in both directions, the same size used
                    // when pooled views are first added.
                    ViewGroup.LayoutParams layoutParams = signatureActionView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    signatureActionView.setVisibility(View.GONE);
                }
            }
        } else {
            //将所有view设置隐藏
            for (int i = 0; i < cacheSize; i++) {
                // With no signature list, every pooled view that is still attached is hidden;
                // detached views are left as they are.
                SignatureActionView signatureActionView = holder.cacheSignatureActionViews.get(i);
                if (signatureActionView != null && signatureActionView.getParent() != null) {
                    signatureActionView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Single-selection toggle. Clicking the checked position unchecks it and sets the index to -1.
     * Clicking another position checks it and unchecks the old one, if any, and both rows are
     * notified. Example: with index 2, a click on 5 checks item 5, unchecks item 2, and the index
     * becomes 5.
     */
    private void handleChecked(PdfSignatureItem pdfSignatureItem, int position) {
        int oldCheckPosition = currentCheckedIndex;

        // onBindViewHolder compares positions with currentCheckedIndex when the notified rows are
        // rebound, so the index must hold its final value by then.
        currentCheckedIndex = position;
        // 反选
        if (oldCheckPosition == position) {
            pdfSignatureItem.setChecked(false);
            notifyItemChanged(currentCheckedIndex);
            currentCheckedIndex = -1;
        } else {
            pdfSignatureItem.setChecked(true);
            notifyItemChanged(currentCheckedIndex);

            // 取消已经选择了的选项
            if (oldCheckPosition != -1) {
                final PdfSignatureItem preSelectedPdfSignatureItem = getCurrentList().get(oldCheckPosition);
                preSelectedPdfSignatureItem.setChecked(false);
                notifyItemChanged(oldCheckPosition);
            }
        }
    }

    /**
     * Shows one signature in its view. The view is tagged with the SignatureData so that a late
     * Glide callback can tell whether the view still shows that signature. The bitmap is loaded on
     * first use, or the cached bitmap and matrix are reused, and the view's gesture callbacks are
     * connected to that SignatureData.
     */
    private void invalidateItem(final ViewGroup parent,
                                SignatureActionView signatureActionView,
                                List<SignatureData> signatureDatas, SignatureData signatureData) {
        signatureActionView.setVisibility(View.VISIBLE);
        signatureActionView.setTag(signatureData);
        // With no cached bitmap, the file is decoded at up to 240x240 and centered in the item
        // area, shifted by the stored center translation.
        if (signatureData.getSignatureBitmap() == null) {
            Glide.with(parent.getContext())
                    .asBitmap()
                    .apply(RequestOptions.overrideOf(240, 240))
                    .load(signatureData.getSignaturePath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            signatureData.setSignatureBitmap(null);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            final int viewWidth = signatureData.getItemWidth();
                            final int viewHeight = signatureData.getItemHeight();
                            final float signatureWidth = resource.getWidth();
                            final float signatureHeight = resource.getHeight();
                            // Centering offset plus the stored shift. Example: an item of 600x800,
                            // a bitmap of 240x120 and a shift of (10, -20) give transX =
                            // (600-240)/2+10 = 190 and transY = (800-120)/2-20 = 320.
                            final float transX = (viewWidth - signatureWidth) / 2.f + signatureData.getFloatCenterXTranslate();
                            final float transY = (viewHeight - signatureHeight) / 2.f + signatureData.getFloatCenterYTranslate();
                            final Matrix matrix = new Matrix();
                            matrix.postTranslate(transX, transY);
                            signatureData.setSignatureViewMatrix(matrix);

                            signatureData.setSignatureBitmap(resource);
                            // Draws only if the view was not rebound to another signature while
                            // the image loaded; the bitmap and matrix are stored on the data
                            // either way.
                            if (signatureActionView.getTag() == signatureData) {
                                signatureActionView.setImageData(resource, matrix, viewWidth, viewHeight);
                            }

                        }
                    });
        } else {
            final Matrix parentMatrix = signatureData.getSignatureViewMatrix();
            // Passes a copy so the view's own changes to its matrix leave the stored one alone;
            // the stored matrix changes only through the callbacks below.
            signatureActionView.setImageData2(signatureData.getSignatureBitmap(), new Matrix(parentMatrix), signatureData.getItemWidth(), signatureData.getItemHeight());
        }

        signatureActionView.setOnSignatureActionListener(new SignatureActionView.SimpleOnSignatureActionListener() {
            @Override
            public void onMove(float distanceX, float distanceY) {
                // Applies each drag step to the stored matrix so the position survives rebinding.
                signatureData.getSignatureViewMatrix().postTranslate(distanceX, distanceY);
            }

            @Override
            public void onOpData(float centerX, float centerY) {
                // A center of (0, 0) is ignored so it cannot erase the stored offset that the next
                // page's first signature copies in bind.
                if (centerX == 0 && centerY == 0) {
                    return;
                }

                signatureData.setFloatCenterXTranslate(centerX);
                signatureData.setFloatCenterYTranslate(centerY);
            }

            @Override
            public void onTouchUp(Matrix matrix) {
                signatureData.setSignatureViewMatrix(matrix);
            }

            @Override
            public void onTouchOutside(Matrix matrix, float currentCenterX, float currentCenterY) {
                Log.e("PdfToolBox", "onTouchOutside  centerX = " + currentCenterX + ",centerY = " + currentCenterY);
                // Touching outside ends edit mode for every signature of this page, which turns
                // off the border at the next bind.
                signatureData.setSignatureViewMatrix(matrix);
                if (signatureDatas != null) {
                    for (SignatureData signatureData : signatureDatas) {
                        signatureData.setEdit(false);
                    }
                }
            }

            @Override
            public void onRemoveClick() {
                // Detaches the view and drops its data; the view stays in the holder's pool, and
                // getSignatureActionView re-adds it to the item view when it is reused.
                parent.removeView(signatureActionView);
                signatureDatas.remove(signatureData);
                signatureActionView.setImageData(null, null, 0, 0);
            }
        });

        //只有数组的最后一个item显示边框线
        try {
            // A view whose data is no longer in the list gets indexOf -1 and so no border; any
            // exception here is swallowed and the border is left unchanged.
            signatureActionView.setEdit(signatureData.isEdit() && signatureDatas.indexOf(signatureData) == signatureDatas.size() - 1);
        } catch (Exception ex) {
        }
    }

    // 是否添加了图片
    public boolean boolAddSignatures() {
        // Skips null pages, null lists and null entries, and stops scanning pages after the first
        // page that holds a signature with a non-empty path.
        boolean result = false;
        for (PdfSignatureItem pdfImageItem : pdfSignatureItems) {
            if (pdfImageItem != null && pdfImageItem.getSignatureData() != null) {
                List<SignatureData> lists = pdfImageItem.getSignatureData();
                for (SignatureData signatureData : lists) {
                    if (signatureData != null && !TextUtils.isEmpty(signatureData.getSignaturePath())) {
                        result = true;
                    }
                }
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    public int getCurrentCheckedIndex() {
        return currentCheckedIndex;
    }


    /**
     * Returns the adapter's own list, not a copy; changes made through it need a notify call
     * before they show.
     */
    public List<PdfSignatureItem> getCurrentList() {
        return pdfSignatureItems;
    }

    public PdfSignatureItem getItem(int position) {
        return pdfSignatureItems.get(position);
    }

    @Override
    public int getItemCount() {
        return pdfSignatureItems != null ? pdfSignatureItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        final PdfSignatureItem pdfSignatureItem = getItem(position);
        // Pages whose getImageRadio() is above 1 use view type 0 and the revert layout; all other
        // pages use type 1.
        if (pdfSignatureItem.getImageRadio() > 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PdfSignatureItem pdfSignatureItem = pdfSignatureItems.get(position);

        Glide.with(holder.itemView.getContext())
                .load(pdfSignatureItem.getImagePath())
                .into(holder.pdfSignatureImageView);

        // 设置选中状态
        if (currentCheckedIndex == position) {
            holder.pdfImageItemLayout.setChecked(true);
        } else {
            holder.pdfImageItemLayout.setChecked(false);
        }
        // Click and long click both toggle the selection; the long-click listener returns false,
        // leaving the long press unconsumed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleChecked(pdfSignatureItem, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handleChecked(pdfSignatureItem, position);
                return false;
            }
        });
        // The page image and the selection are set before bind adds or updates the signature
        // overlays.
        bind(holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_signature_layout_revert, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_signature_layout, parent, false));
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, and clears the selection.
     */
    public void setNewData(List<PdfSignatureItem> pdfSignatureItems) {
        this.pdfSignatureItems.clear();
        this.pdfSignatureItems.addAll(pdfSignatureItems);
        currentCheckedIndex = -1;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numberTextView;
        public ImageView pdfSignatureImageView;
        public PdfImageItemLayout pdfImageItemLayout;
        /**
         * Pool of signature views added to this holder's item view; it grows in bind and keeps its
         * views across rebinds.
         */
        public List<SignatureActionView> cacheSignatureActionViews = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pdfSignatureImageView = itemView.findViewById(R.id.iv_pdf_signature_page);
            numberTextView = itemView.findViewById(R.id.tv_number);
            pdfImageItemLayout = itemView.findViewById(R.id.piil_container);
        }

        public int getCacheSize() {
            return cacheSignatureActionViews.size();
        }

        /**
         * Returns the pooled view at index, first re-adding it to the item view if it has been
         * detached, or null when index is past the end of the pool.
         */
        public SignatureActionView getSignatureActionView(int index) {
            if (index < getCacheSize()) {
                SignatureActionView signatureActionView = cacheSignatureActionViews.get(index);
                if (signatureActionView != null) {
                    if (signatureActionView.getParent() == null) {
                        ((ViewGroup) itemView).addView(signatureActionView);
                    }
                }
                return signatureActionView;
            } else {
                return null;
            }
        }
    }
}
