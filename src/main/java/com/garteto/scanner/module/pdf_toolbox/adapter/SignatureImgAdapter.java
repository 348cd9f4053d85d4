/*
 * Lists saved signature images read from the signature folder. A click hands the chosen file's
 * path to a listener, and a long press toggles delete buttons on every item. The list is read from
 * disk once, when the adapter is created; updateData inserts new paths at the front, and deleting
 * an item removes both the file and the entry. Item width is computed from the screen width at
 * each bind.
 */
package com.garteto.scanner.module.pdf_toolbox.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.pdf_toolbox.databinding.ItemLayoutSignatureImgBinding;
import com.garteto.scanner.module.pdf_toolbox.utils.PageSizeHelper;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.SDCardManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SignatureImgAdapter extends RecyclerView.Adapter<SignatureImgAdapter.VH> {
    private OnClickSignatureImgItemListener listener;
    
    /**
     * Filled when the adapter is constructed. It is null when the folder is missing or cannot be
     * listed, and then getItemCount reports 0 until updateData creates a list.
     */
    List<String> list = Util.getAllSignatureImgPaths();

    /**
     * One flag covers all items, so delete buttons are shown either on every item or on none.
     */
    private boolean boolShowDeleteIcon = false;

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public SignatureImgAdapter(){
    }

    public void hideDeleteIcon() {
        if(boolShowDeleteIcon){
            boolShowDeleteIcon = false;
            notifyDataSetChanged();
        }
    }

    public void onBindViewHolder(final VH vh, final int position) {
        GlideApp.with(vh.itemView.getContext())
                .load(list.get(position))
                .into(vh.binding.ivSignature);

        vh.binding.ivSignature.setOnLongClickListener(view -> {
            // A long press flips the flag based on this item's delete button and rebinds all
            // items, so every button follows.
            boolShowDeleteIcon = (vh.binding.layoutDeleteSignature.getVisibility() == View.GONE);
            notifyDataSetChanged();
            return true;
        });

        vh.binding.ivSignature.setOnClickListener(view->{
            if(this.listener != null){
                if (!TextUtils.isEmpty(list.get(vh.getAdapterPosition()))) {
                    // Only an existing regular file is passed to the listener; otherwise a short
                    // toast is shown.
                    File file = new File(list.get(position));
                    if (file.exists() && file.isFile()) {
                        this.listener.onClickItem(file.getAbsolutePath());
                    }else{
                        ToastUtils.showShort("文件不存在或已损坏!");
                    }

                }
            }
        });

        vh.binding.layoutDeleteSignature.setOnClickListener(view->{
            CommonTwoChoiceDialog.newInstance(vh.itemView.getContext())
                    .setMessage("确认删除？")
                    .setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener(){
                        @Override
                        public void onConfirm() {
                            // The position is read when the dialog is confirmed, and the entry is
                            // removed from the list even if the file was already gone.
                            int index = vh.getAdapterPosition();
                            File file = new File(list.get(index));
                            if(file.exists() && file.isFile()){
                                file.delete();
                            }
                            list.remove(index);
                            notifyDataSetChanged();
                        }
                    }).show();
        });

        vh.binding.layoutDeleteSignature.setVisibility(boolShowDeleteIcon ? View.VISIBLE : View.GONE);

        ViewGroup.LayoutParams layoutParamsItem = vh.itemView.getLayoutParams();
        // Scales the screen width by 200/360, takes away four 5dp gaps, and divides by 3.5.
        // Example: with widthPixels 1080, 200*1080/360 = 600; if dp2px(5) returns 15, the width is
        // (600-60)/3.5, about 154 px.
        layoutParamsItem.width = (int) ((200*vh.itemView.getContext().getResources().getDisplayMetrics().widthPixels/360 - PageSizeHelper.dp2px(5) * 4) / 3.5f);

        ViewGroup.LayoutParams layoutParams = vh.binding.layoutDeleteSignature.getLayoutParams();
        // The delete button is square, at 18/50 of the item width; a width of 154 gives 2772/50 =
        // 55.
        layoutParams.width = layoutParams.height = layoutParamsItem.width * 18 / 50;
    }

    public SignatureImgAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(ItemLayoutSignatureImgBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    public static class VH extends RecyclerView.ViewHolder {
        public ItemLayoutSignatureImgBinding binding;
        public VH(@NonNull ItemLayoutSignatureImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class Util
    {
        public static List<String> getAllSignatureImgPaths()
        {
            File filesDir = new File(SDCardManager.getInstance().getPathImagesSign());
            if(filesDir.exists() && filesDir.isDirectory() && filesDir.listFiles() != null){
                List<String> list = new ArrayList<>();
                for(File file: Objects.requireNonNull(filesDir.listFiles())) {
                    // Only regular .png files larger than 1024 bytes count as signatures.
                    boolean b = file.exists() && file.isFile() && file.getAbsolutePath().endsWith(".png") && (file.length() > 1024);
                    if(b){
                        list.add(file.getAbsolutePath());
                    }
                }
                // oldest first
                Collections.sort(list, (o1, o2) -> {
                    File f1 = new File(o1);
                    File f2 = new File(o2);
                    return Long.compare(f1.lastModified(), f2.lastModified());
                });
                return list;
            }
            // Returns null, not an empty list, when the folder is absent or cannot be listed.
            return null;
        }
    }

    public void setOnClickSignatureImgItemListener(OnClickSignatureImgItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickSignatureImgItemListener
    {
        void onClickItem(String path);
    }

    /**
     * Each non-empty path is inserted at index 0, so among several arguments the last one ends up
     * first. Example: updateData(a, b) gives [b, a, ...]. A null or empty argument array changes
     * nothing.
     */
    public void updateData(String... paths) {
        if(paths != null && paths.length != 0){
            if(list == null){ list = new ArrayList<>(); }
            for (String path : paths) {
                if(!TextUtils.isEmpty(path)){
                    list.add(0,path);
                }
            }
            notifyDataSetChanged();
        }
    }
}
