/*
 * Hosts a clothes picker: a radio group chooses a clothes category and a horizontal RecyclerView
 * lists that category's items. Radio changes rebuild the bean list from a Const resource array and
 * pass it to the adapter. An item tap marks exactly that bean as selected, rebinds the rows and
 * reports the bean to the OnClothesChangeListener. Tapping cl_check_state only reports
 * onClothesReset. Clearing the selection happens separately, through resetCheck().
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.adapter.EditImageClothesAdapter;
import com.garteto.id_photo_maker.bean.ClotheBean;
import com.garteto.id_photo_maker.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class ChangeClothesView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = ChangeClothesView.class.getName();
    private RadioGroup mRgChangeImageClothes;
    private EditImageClothesAdapter mEditImageClothesAdapter;
    private RecyclerView mRvChangeImageClothes;
    private ConstraintLayout mClCheckState;
    /**
     * Null until setListener() runs. Each callback checks it, so taps made before then change the
     * selection but report nothing.
     */
    private OnClothesChangeListener listener;

    public ChangeClothesView(Context context) {
        super(context);
        initView();
    }

    public ChangeClothesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChangeClothesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /* 设置衣服数据 */
    private List<ClotheBean> getClothesData(String clothesName, int type) {
        // Type 0, 1 and 2 pick MAN_CLOTHES, WOMEN_CLOTHES and BABY_CLOTHES. Any other type falls
        // back to MAN_CLOTHES, but the beans still carry the type that was passed in.
        int[] clothesArray;
        switch (type) {
            case 0:
                clothesArray = Const.MAN_CLOTHES;
                break;
            case 1:
                clothesArray = Const.WOMEN_CLOTHES;
                break;
            case 2:
                clothesArray = Const.BABY_CLOTHES;
                break;
            default:
                clothesArray = Const.MAN_CLOTHES;
                break;
        }
        List<ClotheBean> clothesDataList = new ArrayList<>();
        List<ClotheBean> clothesList = new ArrayList<>();
        // Each name is the label plus a 1-based index, so label "X" over a three-entry array gives
        // X1, X2 and X3, each unselected and holding its own array entry.
        for (int i = 0, len_1 = clothesArray.length; i < len_1; i++)
            clothesList.add(new ClotheBean(type, clothesName + (i + 1), false, clothesArray[i]));
        clothesDataList.addAll(clothesList);

        return clothesDataList;
    }

    /* 初始化RecyclerView  */
    private void initView() {
        // With attachToRoot set to true, the layout is added into this view, so the lookups below
        // search this view's children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_change_image_clothes, this, true);

        mRgChangeImageClothes = rootView.findViewById(R.id.rg_change_image_clothes);
        mClCheckState = rootView.findViewById(R.id.cl_check_state);
        mRvChangeImageClothes = rootView.findViewById(R.id.rv_change_image_clothes);
        mRgChangeImageClothes.setOnCheckedChangeListener(this);
        mClCheckState.setOnClickListener(this);

        // The list starts as type 1 and keeps that content until onCheckedChanged delivers another
        // category.
        final List<ClotheBean> clotheDataList = getClothesData("女装", 1);
        mRvChangeImageClothes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mEditImageClothesAdapter = new EditImageClothesAdapter(clotheDataList, new EditImageClothesAdapter.ItemClickListener() {
            @Override
            public void itemOnClick(int position) {
                // Reads the adapter's live list, so it works against whatever category addAll last
                // supplied. A position outside 0..size-1 is ignored and nothing is reported.
                List<ClotheBean> list = mEditImageClothesAdapter.getClothesList();
                if (position >= 0 && position < list.size()) {
                    for (int i = 0; i < list.size(); i++) {
                        ClotheBean clotheBean = list.get(i);
                        if (position == i) {
                            clotheBean.setSelect(true);
                        } else {
                            clotheBean.setSelect(false);
                        }
                    }
                    // Every row is rebound so the previously selected item also redraws as
                    // unselected.
                    mEditImageClothesAdapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onCheckItem(list.get(position), position);
                    }
                }
            }
        });
        // Removes the item animator, so selection changes redraw without item animations.
        mRvChangeImageClothes.setItemAnimator(null);
        mRvChangeImageClothes.setAdapter(mEditImageClothesAdapter);
    }

    public void checkClothes(int id) {
        mEditImageClothesAdapter.checkClothes(id);
    }

    /**
     * Returns whatever the adapter reports as checked. Both this and checkClothes call the adapter
     * without the null guard that resetCheck uses.
     */
    public int getClothesResId() {
        return mEditImageClothesAdapter.getCheckClothes();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        List<ClotheBean> dataList;
        // Any other id, including -1 when the group is cleared, loads type 0.
        if (checkedId == R.id.rb_change_woman_clothes) {
            dataList = getClothesData("女装", 1);
        } else if (checkedId == R.id.rb_change_child_clothes) {
            dataList = getClothesData("儿童", 2);
        } else {
            dataList = getClothesData("男装", 0);
        }
        mEditImageClothesAdapter.addAll(dataList);
    }

    @Override
    public void onClick(View v) {
        // The view does not clear its own selection here. The listener must call resetCheck() if
        // it wants that.
        if (v.getId() == R.id.cl_check_state) {
            if (listener != null) {
                listener.onClothesReset();
            }
        }
    }

    public void resetCheck() {
        if (mEditImageClothesAdapter == null) return;
        mEditImageClothesAdapter.reset();
    }

    public void setListener(OnClothesChangeListener listener) {
        this.listener = listener;
    }

    public interface OnClothesChangeListener {
        void onCheckItem(ClotheBean clothesBean, int index);

        void onClothesReset();
    }
}
