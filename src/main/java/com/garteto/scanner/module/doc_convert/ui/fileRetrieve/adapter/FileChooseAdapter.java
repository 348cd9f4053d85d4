/*
 * Lists FileInfoBean rows showing an icon, a name and a relative modified time, under a header of
 * source buttons. The WeChat, QQ and WPS buttons open FileRetrieveActivity scoped to that app's
 * folder. The SD button opens the system file picker instead, limited to the MIME types of the
 * requested file types. The adapter reads the requestCode and fileType extras from the hosting
 * activity's intent, so that activity must be started with them.
 */
package com.garteto.scanner.module.doc_convert.ui.fileRetrieve.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.constant.CommonEnum;
import com.garteto.scanner.module.doc_convert.ui.FileRetrieveActivity;
import com.garteto.scanner.module.doc_convert.utlis.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FileChooseAdapter extends BaseQuickAdapter<FileInfoBean,BaseViewHolder> {


    public FileChooseAdapter(Activity activity) {
        // Passing null data means the adapter starts with no rows.
        super(R.layout.adapter_file_choose, null);

        View headerView = View.inflate(activity, R.layout.adapter_file_choose_header, null);
        // The header gets the same AutoUtils adjustment that onCreateViewHolder applies to each
        // row.
        AutoUtils.auto(headerView);
        addHeaderView(headerView);

        // Defaults to 0 when the extra is absent, and is forwarded to every FileRetrieveActivity
        // launch.
        final int requestCode = activity.getIntent().getIntExtra("requestCode", 0);
        // The array of file types requested by the caller; the same filter is passed to each
        // app-folder search and is turned into MIME types for the picker.
        final CommonEnum.FileTypeEnum[] fileTypes = (CommonEnum.FileTypeEnum[]) activity.getIntent().getSerializableExtra("fileType");
        //微信
        headerView.findViewById(R.id.wechar).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, requestCode, CommonEnum.FileAppleTypeEnum.WeChat, fileTypes);
        });
        //qq
        headerView.findViewById(R.id.qq).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, requestCode, CommonEnum.FileAppleTypeEnum.QQ, fileTypes);
        });

        headerView.findViewById(R.id.sd).setOnClickListener(v -> {
            //sd卡浏览
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            List<String> list = new ArrayList<>();
            // Each type adds its legacy and Office Open XML MIME types, so choosing word and pdf
            // gives three entries. Types with no case, such as image, add nothing.
            for (CommonEnum.FileTypeEnum typeEnum : fileTypes) {
                switch (typeEnum) {
                    case pdf:
                        list.add("application/pdf");
                        break;
                    case ppt:
                        list.add("application/vnd.ms-powerpoint");
                        list.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;
                    case word:
                        list.add("application/msword");
                        list.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;
                    case excel:
                        list.add("application/vnd.ms-excel");
                        list.add("application/x-excel");
                        list.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;
                }
            }
            // The wildcard type lets the picker accept any document, and EXTRA_MIME_TYPES then
            // narrows what it offers to the listed types.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, list.toArray(new String[0]));
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The result returns to the activity's onActivityResult under the fixed code 16, not
            // under the requestCode read from the intent.
            activity.startActivityForResult(intent, 16);
        });
        //wps
        headerView.findViewById(R.id.wps).setOnClickListener(v -> {
            FileRetrieveActivity.launch(activity, requestCode, CommonEnum.FileAppleTypeEnum.WPS, fileTypes);
        });
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Every new row view is adjusted the same way as the header.
        AutoUtils.auto(baseViewHolder.itemView);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        helper.setImageResource(R.id.icon,item.icon);
        helper.setText(R.id.filename,item.fileName);
        // lastModified is shown relative to the current time by TimeUtils.
        helper.setText(R.id.time,TimeUtils.getFriendlyTimeSpanByNow(item.lastModified));
    }
}
