/*
 * Binds the document-history list, which mixes directory rows, file rows and divider rows that
 * need no binding. convert fills a whole row. convertPayloads redraws only the parts that depend
 * on edit, selection and move state when a payload arrives, and falls back to convert when the
 * payload list is empty. For directory rows, isRoot and dirId, set by the owner, choose the
 * database query that counts folders; the row at the last counted position gets a bottom margin.
 * Circle taps on file rows go to OnItemCircleClickListener, and taps on an ordinary directory's
 * more button go through the base adapter's child-click listener.
 */
package com.garteto.scanner.module.history_doc.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.bean.DocMultiItemType;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.GlideRoundTransform;
import com.garteto.wm_common.utils.HDUtil;
import com.obmeren.lib_base.bean.User;

import java.io.File;
import java.util.List;

public class HistoryDocAdapter extends BaseMultiItemQuickAdapter<DocMultiItemType, BaseViewHolder> {

    /**
     * Chooses which count decides the last directory row. Root counts saved files plus folders
     * with no parent; otherwise only folders under dirId are counted.
     */
    private boolean isRoot;
    /**
     * Folder id used for the non-root count. When it is null or empty, directory margins are not
     * touched at all, so a recycled row keeps whatever margin it had.
     */
    private String dirId;
    private OnItemCircleClickListener listener;

    public HistoryDocAdapter(List<DocMultiItemType> data) {
        super(data);

        // item types: 1 = directory, 2 = image, 3 = divider
        addItemType(1, R.layout.module_document_list_item_dir);
        addItemType(2, R.layout.module_document_list_item_img);
        addItemType(3, R.layout.module_doc_list_item_divider);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocMultiItemType item) {
        switch (helper.getItemViewType()) {
            case 1: {
                TextView tvDirName = helper.getView(R.id.tv_dir_name);
                ImageView ivFoler = helper.getView(R.id.iv_folder);
                ImageView ivMore = helper.getView(R.id.iv_op);

                // E.g. the name "Scans" with 3 children gives "Scans    (3)". A null name gives an
                // empty label without the count.
                String dirName = item.getDisplayName() != null ?
                        item.getDisplayName().concat("    ")
                                .concat("(").concat(String.valueOf(item.getChildCount())).concat(")") : "";

                tvDirName.setText(dirName);
                tvDirName.setTextColor(ContextCompat.getColor(mContext, item.isEdit() ? R.color.gray_cc : R.color.primaryText));

                // PDF conversion directories show the into icon and take no click on it. Ordinary
                // directories show the more icon and report its taps as child clicks. The unable
                // icon variants are used in edit mode.
                if (item.isPDFConvertRecord()) {
                    // pdf转换目录
                    ivMore.setImageResource(item.isEdit() ? R.drawable.hd_ic_into_unable : R.drawable.hd_ic_into);
                    ivFoler.setImageResource(item.isEdit() ? R.drawable.hd_ic_folder_convert_unable : R.drawable.hd_ic_folder_convert);
                    // A recycled row may still carry the listener that addOnClickListener attached
                    // for an ordinary directory, so it is cleared explicitly.
                    ivMore.setOnClickListener(null);
                    ivMore.setClickable(false);

                } else {

                    ivFoler.setImageResource(item.isEdit() ? R.drawable.hd_ic_folder_unable : R.drawable.hd_ic_folder);
                    ivMore.setImageResource(item.isEdit() ? R.drawable.hd_ic_more_unable : R.drawable.hd_ic_more);

                    helper.addOnClickListener(R.id.iv_op);
                }

                // In move-file mode the button is hidden whatever its kind.
                ivMore.setVisibility(item.isMoveFile() ? View.GONE : View.VISIBLE);

                LinearLayout llDir = helper.getView(R.id.ll_dir);

                // Both branches set the margin, 10dp on the last folder and 0 otherwise, since a
                // recycled row may carry the margin of another position.
                if (isRoot) {

                    // The count mixes files found in HDUtil.docSaveDir with root folder records
                    // from the database, and both are re-read on every bind.
                    List<File> files = FileUtils.listFilesInDir(HDUtil.docSaveDir);

                    // file type -2 marks a folder
                    List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.isNull(),
                            UserDao.Properties.FileType.eq(-2)).list();

                    int allSize = files.size() + list.size();
                    // E.g. 2 files and 3 root folders give allSize 5, so position 4 gets the
                    // margin. The allSize > 0 check stops an empty count from matching position
                    // -1, which getAdapterPosition returns for a row without a position.
                    if (allSize > 0 && helper.getAdapterPosition() == allSize - 1) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llDir.getLayoutParams();
                        layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                        llDir.setLayoutParams(layoutParams);
                    } else {

                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llDir.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        llDir.setLayoutParams(layoutParams);
                    }
                } else {
                    if (!TextUtils.isEmpty(dirId)) {
                        // Here only folders whose parent is dirId count; with 3 of them, position
                        // 2 gets the margin.
                        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.isNotNull(),
                                UserDao.Properties.ParentDirId.eq(dirId),
                                UserDao.Properties.FileType.eq(-2)).list();
                        if (list.size() > 0 && helper.getAdapterPosition() == list.size() - 1) {

                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llDir.getLayoutParams();
                            layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                            llDir.setLayoutParams(layoutParams);
                        } else {

                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llDir.getLayoutParams();
                            layoutParams.bottomMargin = 0;
                            llDir.setLayoutParams(layoutParams);
                        }

                    }
                }

            }
            break;
            case 2: {

                // Empty strings replace a missing name or time, so a recycled row never shows
                // stale text.
                helper.setText(R.id.tv_file_name, item.getDisplayName() == null ? "" : item.getDisplayName());
                // 创建时间
                helper.setText(R.id.tv_file_create_time, item.getLastTime() == null ? "" :
                        TimeUtils.millis2String(Long.parseLong(item.getLastTime()),
                                "yyyy/MM/dd HH:mm"));
                ImageView ivFileThumb = helper.getView(R.id.iv_file_thump);
                TextView tvPicCount = helper.getView(R.id.tv_pic_count);
                FrameLayout flCircle = helper.getView(R.id.fl_circle);
                // The listener field and the position are both read at tap time. A listener set
                // later still works, and the position follows moves, though it can be -1 if the
                // row has been removed.
                flCircle.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemCircleClick(item, helper.getAdapterPosition());
                    }
                });

                // The count label appears only above one child: e.g. 3 shows "3张", while 0 or 1
                // hides it.
                if (item.getChildCount() > 1) {

                    tvPicCount.setVisibility(View.VISIBLE);

                    helper.setText(R.id.tv_pic_count, item.getChildCount() + "张");
                } else {

                    tvPicCount.setVisibility(View.GONE);
                }

                // file type -2 is a folder, -1 an image
                switch (item.getFileType()) {
                    case -2:
                        ivFileThumb.setImageResource(R.drawable.hd_ic_folder);
                        break;
                    // Images use the filtered file when its path is set and the file exists,
                    // otherwise the original path, both through GlideRoundTransform with argument
                    // 4. File types other than -2 and -1 leave the thumbnail as the recycled row
                    // had it.
                    case -1:
                        if (TextUtils.isEmpty(item.getFilterFilePath())) {
                            GlideApp.with(this.mContext)
                                    .load(item.getFilePath())
                                    .transform(new GlideRoundTransform(this.mContext, 4))
                                    .into(ivFileThumb);
                        } else {

                            if (new File(item.getFilterFilePath()).exists()) {
                                GlideApp.with(this.mContext)
                                        .load(item.getFilterFilePath())
                                        .transform(new GlideRoundTransform(this.mContext, 4))
                                        .into(ivFileThumb);
                            } else {

                                GlideApp.with(this.mContext)
                                        .load(item.getFilePath())
                                        .transform(new GlideRoundTransform(this.mContext, 4))
                                        .into(ivFileThumb);
                            }
                        }
                        break;
                }

                // Edit mode swaps the circle for a checkbox whose icon follows the selection flag.
                ImageView ivCb = helper.getView(R.id.iv_cb);
                ivCb.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
                flCircle.setVisibility(item.isEdit() ? View.GONE : View.VISIBLE);
                ivCb.setImageResource(item.isSelect() ? R.drawable.ic_select : R.drawable.ic_not_select);
            }
            break;
        }
    }

    /**
     * With payloads, directory rows redraw their label, colours, icons and button visibility, and
     * file rows only their checkbox and circle. Margins, click listeners, file-row text and
     * thumbnails stay as last bound.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, DocMultiItemType item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            switch (helper.getItemViewType()) {
                case 1: {
                    TextView tvDirName = helper.getView(R.id.tv_dir_name);
                    ImageView ivFolder = helper.getView(R.id.iv_folder);
                    ImageView ivMore = helper.getView(R.id.iv_op);
                    String dirName = item.getDisplayName() == null ? "" : item.getDisplayName().concat("    ").concat("(").concat(String.valueOf(item.getChildCount())).concat(")");
                    tvDirName.setText(dirName);
                    tvDirName.setTextColor(ContextCompat.getColor(mContext, item.isEdit() ? R.color.gray_cc : R.color.primaryText));

                    // Unlike convert, this branch leaves the button's click listener and
                    // clickability as last bound.
                    if (item.isPDFConvertRecord()) {
                        // pdf转换目录
                        ivMore.setImageResource(item.isEdit() ? R.drawable.hd_ic_into_unable : R.drawable.hd_ic_into);
                        ivFolder.setImageResource(item.isEdit() ? R.drawable.hd_ic_folder_convert_unable : R.drawable.hd_ic_folder_convert);

                    } else {

                        ivFolder.setImageResource(item.isEdit() ? R.drawable.hd_ic_folder_unable : R.drawable.hd_ic_folder);
                        ivMore.setImageResource(item.isEdit() ? R.drawable.hd_ic_more_unable : R.drawable.hd_ic_more);
                    }

                    ivMore.setVisibility(item.isMoveFile() ? View.GONE : View.VISIBLE);
                }
                break;
                case 2: {
                    ImageView imageView = helper.getView(R.id.iv_cb);
                    imageView.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
                    // setGone with !isEdit hides the circle in edit mode, matching convert.
                    helper.setGone(R.id.fl_circle, !item.isEdit());
                    imageView.setImageResource(item.isSelect() ? R.drawable.ic_select : R.drawable.ic_not_select);
                }
                break;
            }
        }
    }

    /**
     * Read only during bind, so rows already shown keep their margins until they are bound again.
     */
    public void setRoot(boolean root) {
        isRoot = root;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getDirId() {
        return dirId;
    }

    /**
     * position is the row's adapter position at tap time.
     */
    public interface OnItemCircleClickListener {
        void onItemCircleClick(DocMultiItemType multiItemType, int position);
    }

    /**
     * With a null listener, circle taps do nothing.
     */
    public void setListener(OnItemCircleClickListener listener) {
        this.listener = listener;
    }
}
