/*
 * Asks the user why a payment was cancelled and reports the answer through TrackHelper. It offers
 * six fixed reasons in a single-choice list, plus a free-text box for the last one. The inner
 * adapter renders mListData and passes row taps to the listener set in initView. That listener
 * clears every flag, marks the tapped row, toggles the text box and refreshes the list. Submitting
 * scans the same list for the marked entry, so the entries' select flags hold all of the selection
 * state. Closing without choosing is tracked with its own reason code.
 */
package com.garteto.wm_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.wm_common.R;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PayCancelDialog extends Dialog implements View.OnClickListener {

    final static String TAG = PayCancelDialog.class.getSimpleName();

    private EditText mInput;
    private List<CancelReasonData> mListData;
    private CancelReasonAdapter mAdapter;

    public PayCancelDialog(Activity activity) {
        super(activity, R.style.LoadDialogStyle);
    }

    /**
     * Ids "1" to "6" are the reason codes sent to tracking. Id "6" opens the free-text input, so
     * that literal must match the checks in both click handlers.
     */
    private void createListData() {
        mListData = new ArrayList<>();
        mListData.clear();

        mListData.add(new CancelReasonData("价格有点贵", "1"));
        mListData.add(new CancelReasonData("功能不满意", "2"));
        mListData.add(new CancelReasonData("暂时不需要了", "3"));
        mListData.add(new CancelReasonData("还需要考虑", "4"));
        mListData.add(new CancelReasonData("套餐选错了", "5"));
        mListData.add(new CancelReasonData("其它", "6"));
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mInput = (EditText) findViewById(R.id.et_input);

        createListData();
        mAdapter = new CancelReasonAdapter();
        recyclerView.setAdapter(mAdapter);
        // Selection is single-choice: every entry is cleared before the tapped one is set, so at
        // most one flag is true at a time.
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                for(CancelReasonData data : mListData) {
                    data.setSelect(false);
                }

                mListData.get(position).setSelect(true);

                // Tapping the sixth row (id "6") shows the input, and tapping any other row hides
                // it again. Hiding does not clear text already typed, but submit reads the field
                // only for id "6".
                if("6".equals(mListData.get(position).getId())) {
                    mInput.setVisibility(View.VISIBLE);
                } else {
                    mInput.setVisibility(View.GONE);
                }

                // A full refresh is needed because the previously selected row must also change
                // its icon.
                mAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.iv_dialog_close).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon dismisses the dialog and records reason code "7". No list entry uses that
        // id, so closing can be told apart from any chosen reason.
        if (id == R.id.iv_dialog_close) {
            dismiss();
            TrackHelper.track("pay_cancel", "cancel_reason", "7");
        } else if (id == R.id.tv_submit) {
            for(CancelReasonData data : mListData) {
                if(data.isSelect()) {
                    // For the free-text reason, the trimmed input is sent as an extra value. If
                    // nothing was typed, the fixed placeholder string is sent instead.
                    if("6".equals(data.getId())) {
                        String input = mInput.getText().toString().trim();
                        TrackHelper.track("pay_cancel", "cancel_reason", data.getId(), TextUtils.isEmpty(input) ? "未填写" : input);
                    }else{
                        TrackHelper.track("pay_cancel", "cancel_reason", data.getId());
                    }
                    dismiss();
                    // Returning at the first selected entry keeps the loop from falling through to
                    // the toast below.
                    return;
                }
            }
            // Reached only when no entry is selected; the dialog stays open so the user can pick
            // one.
            ToastUtil.showToast(v.getContext(), "请选择取消原因！");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_cancel);
        // The dialog can therefore close only through the close icon or a submit with a selection.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    /**
     * Reads the enclosing dialog's mListData directly, so it must be attached only after
     * createListData has filled the list.
     */
    class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ViewHolder> {

        private OnItemClickLitener mOnItemClickLitener;

        class ViewHolder extends RecyclerView.ViewHolder {

            private View mItemLayout;
            private ImageView mSelect;
            private TextView mTitle;

            public ViewHolder(View view) {
                super(view);

                mItemLayout = view.findViewById(R.id.v_item_layout);
                mSelect = (ImageView) view.findViewById(R.id.iv_select);
                mTitle = (TextView) view.findViewById(R.id.tv_text);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.adapter_cancel_reason, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            CancelReasonData data = mListData.get(i);
            viewHolder.mSelect.setImageResource(data.isSelect() ? R.drawable.ic_select : R.drawable.ic_not_select);
            viewHolder.mTitle.setText(data.getName());

            // The click captures the bound position i, and the listener uses it to index
            // mListData. The list is rebound in full on every change and no rows are added or
            // removed, so that index stays valid.
            viewHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.mOnItemClickLitener = onItemClickLitener;
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * Holds one reason's label, its tracking code and whether it is the current choice.
     */
    public class CancelReasonData {

        private String name;
        private boolean select;
        private String id;

        public CancelReasonData(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public CancelReasonData(String name, String id, boolean select) {
            this.name = name;
            this.id = id;
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
