/*
 * Shows files to choose from under a header of source buttons, and tracks which ones the user
 * picks. Three header buttons open FileRetrieveActivity, each with a different FileAppleTypeEnum
 * source, and the fourth opens the system document picker, filtered by MIME types built from the
 * requested file types. Each row click flips the row's check view, copies the new state into the
 * bean's isSelect, adds the bean to selectedList or removes it, and then notifies the optional
 * SimpleOnItemClickListener.
 */
package com.garteto.scanner.module.doc_convert.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.ui.FileRetrieveActivity;
import com.garteto.wm_common.bean.CommonEnum;

import java.util.ArrayList;
import java.util.List;

public class FileChooseAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

    /**
     * Holds picked beans in click order. FileInfoBean does not override equals, so contains and
     * remove match by identity. getSelectedList hands out this same list, not a copy.
     */
    private final ArrayList<FileInfoBean> selectedList = new ArrayList<>();
    /**
     * Read only in convert, where a value above 1 shows the check view on every row.
     */
    private int maxSelectedCount = 1;


    public FileChooseAdapter(Activity activity, int jumpType, CommonEnum.FileTypeEnum[] fileTypeEnums, int maxSelectedCount) {
        // No data list is passed, so the adapter starts with the header and no file rows.
        super(R.layout.adapter_file_choose, null);
        this.maxSelectedCount = maxSelectedCount;
        View headerView = View.inflate(activity, R.layout.adapter_file_choose_header, null);
        addHeaderView(headerView);

        headerView.findViewById(R.id.wechar).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, jumpType, CommonEnum.FileAppleTypeEnum.WeChat, fileTypeEnums);
        });

        headerView.findViewById(R.id.qq).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, jumpType, CommonEnum.FileAppleTypeEnum.QQ, fileTypeEnums);
        });

        headerView.findViewById(R.id.sd).setOnClickListener(v -> {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks the system for a file that can be
            // opened as a stream. The choice comes back to the activity's onActivityResult under
            // request code 16.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            List<String> mTypes = new ArrayList<>();
            for (CommonEnum.FileTypeEnum fileTypeEnum : fileTypeEnums) {
                // Each requested type adds its MIME strings: excel adds three, and word and ppt
                // add two each. Other enum values add nothing.
                switch (fileTypeEnum) {
                    case pdf:
                        mTypes.add("application/pdf");
                        break;
                    case excel:
                        mTypes.add("application/vnd.ms-excel");
                        mTypes.add("application/x-excel");
                        mTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;
                    case word:
                        mTypes.add("application/msword");
                        mTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;
                    case ppt:
                        mTypes.add("application/vnd.ms-powerpoint");
                        mTypes.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;
                }
            }

            intent.putExtra(Intent.EXTRA_MIME_TYPES, mTypes.toArray(new String[0]));
            intent.setType("*/*");

            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, 16);
        });

        headerView.findViewById(R.id.wps).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, jumpType, CommonEnum.FileAppleTypeEnum.WPS, fileTypeEnums);
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        helper.setImageResource(R.id.icon, item.icon);
        helper.setText(R.id.filename, item.fileName);
        helper.setText(R.id.time, TimeUtils.getFriendlyTimeSpanByNow(item.lastModified));
        View checkView = helper.getView(R.id.iv_check);
        checkView.setSelected(item.isSelect);
        checkView.setVisibility(maxSelectedCount > 1 ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind, so it always captures the item currently shown in
        // this recycled row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check view's selected flag is the source of truth. It is flipped first and
                // then copied into the bean, even when the view is GONE.
                checkView.setSelected(!checkView.isSelected());
                boolean isSelected = checkView.isSelected();
                item.setSelect(isSelected);
                if (item.isSelect) {
                    if (!selectedList.contains(item)) {
                        selectedList.add(item);
                    }
                } else {
                    int index = selectedList.indexOf(item);
                    if (index != -1) {
                        selectedList.remove(item);
                    }
                }

                // The listener runs after selectedList is updated, so it already sees the new
                // selection.
                if (simpleOnItemClickListener != null) {
                    simpleOnItemClickListener.onItemClick(checkView, item);
                }
            }
        });
    }

    public ArrayList<FileInfoBean> getSelectedList() {
        return selectedList;
    }

    private SimpleOnItemClickListener simpleOnItemClickListener;

    public void setSimpleOnItemClickListener(SimpleOnItemClickListener simpleOnItemClickListener) {
        this.simpleOnItemClickListener = simpleOnItemClickListener;
    }

    public interface SimpleOnItemClickListener {
        void onItemClick(View view, FileInfoBean item);
    }

}
