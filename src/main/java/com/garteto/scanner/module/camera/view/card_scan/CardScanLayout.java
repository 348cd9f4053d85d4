/*
 * Runs the card-scan overlay. It stacks a card-type list, a hint view with a "make now" action, a
 * container named layoutLayer and a scan mask, and keeps the current basic card type and a page
 * counter in fields that the list callback, the hint callback and the public methods all change. A
 * tap in the list resets the counter, switches the hint, and passes types other than "MORE_TYPE"
 * on to the opt listener. Hiding layoutLayer moves the overlay into scanning, and
 * backDefaultUIBySelectType shows it again. While layoutLayer is visible, updateCardMaskView makes
 * no change.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskView;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

/**
 * 涉及证件扫描的浮层容器
 */
public class CardScanLayout extends FrameLayout {
    private static final String TAG = "CardScanLayout";

    //上方证件类型选择list
    private CardTypeListLayout layoutList;

    //中间提示子类型选中证件的类型，同时中间那个提示所执行的功能
    private CardMaskHintView viewHint;

    //扫描框父容器
    private RelativeLayout layoutLayer;

    //扫描框视图
    private BaseCardMaskView viewMask;

    //当前的证件
    private String strCurBasicCardType = "ID_CARD";
    //当前的证件的扫描张数
    private int intNumber = 0;

    //用于监听点击更多组合类型的回调
    private OnClickCardScanLayoutListener listenerClickMoreType;

    // 监听扫描按钮点击事件
    private OptOnClickCardScanLayoutListener optOnClickCardScanLayoutListener;

    public CardScanLayout(Context context) {
        this(context, null);
    }

    public CardScanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardScanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain to this one, so init runs once for each instance, however
     * the view is created.
     */
    public CardScanLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        //将类型布局填充进来
        LayoutInflater.from(context).inflate(R.layout.layout_card_scan_container, this);

        // These params only last while no parent assigns its own, because a parent that adds this
        // view with params replaces them.
        FrameLayout.LayoutParams containerLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        setLayoutParams(containerLP);

        //查找View
        this.layoutList = findViewById(R.id.layout_list);
        this.viewHint = findViewById(R.id.view_hint);
        this.layoutLayer = findViewById(R.id.layout_layer);

        //创建扫描框
        viewMask = new CardMaskView(context);
        ViewGroup.LayoutParams viewMaskLP = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // The mask is added after the inflated children, so FrameLayout draws it above them.
        addView(viewMask, viewMaskLP);

        //绑定监听
        layoutList.setOnCardTypeListLayoutListener(layoutListListener);
        // The initial type is applied only to the list and hint highlight; updateSelectType fires
        // no callback, so the opt listener first hears of the type in
        // setOptOnClickCardScanLayoutListener.
        viewHint.setOnCardMaskHintViewListener(viewHintListener);
        //指定默认类型
        updateSelectType(strCurBasicCardType);
    }


    //操作方法UI相关

    /**
     * 根据选中的类型，显示默认的布局
     */
    public boolean backDefaultUIBySelectType() {
        //默认已提示
        if (layoutLayer.getVisibility() == View.VISIBLE) {
            //已提示了
            return false;
        }
        //重置扫描提示
        viewMask.resetUI();

        //显示按钮和提示
        layoutLayer.setVisibility(View.VISIBLE);

        //切换证件的提示和更多类型按钮行为
        viewHint.switchUIByBasicCardType(strCurBasicCardType);

        //恢复默认张数
        intNumber = 0;
        // true means this call brought layoutLayer back and reset the mask and counter; false
        // means layoutLayer was already showing and nothing was changed.
        return true;
    }


    /**
     * 获取当前扫描遮罩视图
     */
    public BaseCardMaskView getCardMaskView() {
        return viewMask;
    }


    /**
     * 获取当前的证件类型
     */
    public String getCurrentBasicCardType() {
        return strCurBasicCardType;
    }


    /**
     * 获取当前的证件类型下的第几张
     * 例如当前是身份证的第二张
     */
    public int getCurrentNumberInType() {
        // Set by updateCardMaskView and reset to 0 on every type change, make-now tap or return to
        // the default UI.
        return intNumber;
    }


    /**
     * Only "more" taps reach this listener; the list raises them alongside the normal type
     * callback.
     */
    public void setOnClickCardScanLayoutListener(OnClickCardScanLayoutListener listenerClickMoreType) {
        this.listenerClickMoreType = listenerClickMoreType;
    }

    public void setOptOnClickCardScanLayoutListener(OptOnClickCardScanLayoutListener optOnClickCardScanLayoutListener) {
        // Setting the listener replays the list callback for the current type. The new listener
        // therefore gets onClickType right away unless the type is "MORE_TYPE", and intNumber also
        // drops to 0 and the hint is switched again.
        this.optOnClickCardScanLayoutListener = optOnClickCardScanLayoutListener;
        // 触发首次选择
        layoutListListener.onClickCardTypeCallback(strCurBasicCardType);
    }


    /**
     * 设置为ready状态
     *
     * @return true 已是ready状态; false 刚切换到ready状态
     */
    public boolean setReadyState() {
        // Ready means layoutLayer is gone and the mask is visible. Only in that state does the
        // method skip the tracking event and leave the mask as it is.
        if (layoutLayer.getVisibility() == View.GONE && viewMask.getVisibility() == VISIBLE) {
            return true;
        }
        TrackHelper.track("camera_card_type_select", strCurBasicCardType);
        viewMask.setCardMaskType(strCurBasicCardType, intNumber);
        //隐藏按钮和提示
        layoutLayer.setVisibility(View.GONE);
        // Before returning, the mask has been set from the current type and counter, so a caller
        // seeing false knows the mask was just rebuilt.
        return false;
    }

    /**
     * 展示基础的扫描蒙层
     */
    public void showCommonMaskView() {
        //设置当前类型
        strCurBasicCardType = "MORE_TYPE";
        //恢复默认张数
        intNumber = 0;

        //设置扫描框的显示
        viewMask.setCardMaskType("MORE_TYPE", intNumber);
        //隐藏按钮和提示
        layoutLayer.setVisibility(View.GONE);
    }

    /**
     * Does the same as the no-argument version but stores the given type, so
     * getCurrentBasicCardType returns it afterwards.
     */
    public void showCommonMaskView(String strCurBasicCardType) {
        //设置当前类型
        this.strCurBasicCardType = strCurBasicCardType;
        //恢复默认张数
        intNumber = 0;
        //设置扫描框的显示
        viewMask.setCardMaskType(strCurBasicCardType, intNumber);
        //隐藏按钮和提示
        layoutLayer.setVisibility(View.GONE);
    }

    /**
     * 切换基础的证件提示
     */
    public void switchBaseCardTypeHint(String strCurBasicCardType) {
        //设置当前类型
        this.strCurBasicCardType = strCurBasicCardType;
        //切换UI提示
        viewHint.switchUIByBasicCardType(strCurBasicCardType);
    }


    /**
     * 识别更新倒数的提示
     */
    public void updateCardMaskView(String strCardType, int number) {
        // Recognition updates that arrive while layoutLayer is showing are dropped, so they change
        // neither the counter nor the mask.
        if (layoutLayer.getVisibility() == View.VISIBLE) {
            //已提示了
            return;
        }
        intNumber = number;
        viewMask.setCardMaskType(strCardType, intNumber);
    }

    /**
     * 更新选中的类型
     */
    public void updateSelectType(String strBasicCardType) {
        // Only the highlighted item in the list and the hint changes; strCurBasicCardType is left
        // unchanged and no listener is called.
        layoutList.setDefaultSelectCardType(strBasicCardType);
        viewHint.setDefaultSelectCardType(strBasicCardType);
    }

    //事件监听

    /**
     * 用于监听点击类型上面的按钮
     */
    public interface OnClickCardScanLayoutListener {
        //点击更多的类型
        void onClickMoreType();
    }

    /**
     * 用于监听点击类型上面的按钮
     */
    public interface OptOnClickCardScanLayoutListener {
        /**
         * Called with the tapped basic type, and also once when the listener is set.
         */
        void onClickType(String basicCardType);

        /**
         * Called after the make-now tap has already hidden layoutLayer and reset the mask.
         */
        void onMakeNow();
    }


    /**
     * 证件类型选择列表的监听
     */
    public CardTypeListLayout.OnCardTypeListLayoutListener layoutListListener =
            new CardTypeListLayout.OnCardTypeListLayoutListener() {

                @Override
                public void onClickCardTypeCallback(String strBasicCardType) {
                    L.e(TAG, "onClickCardTypeCallback:" + strBasicCardType);
                    // Here only "MORE_TYPE" is tracked. Other types are tracked later, when
                    // setReadyState or the make-now tap applies them.
                    if ("MORE_TYPE".equals(strBasicCardType)) {
                        TrackHelper.track("camera_card_type_select", strBasicCardType);
                    }
                    //重置当前的扫描次数
                    intNumber = 0;

                    //并且切换下方提示的UI
                    //设置当前基础类型
                    strCurBasicCardType = "MORE_TYPE".equals(strBasicCardType) ? null : strBasicCardType;
                    // The hint gets the raw type, "MORE_TYPE" included, while strCurBasicCardType
                    // becomes null for that case. getCurrentBasicCardType then returns null until
                    // another type is picked or set.
                    viewHint.switchUIByBasicCardType(strBasicCardType);

                    // 切换选项通知
                    if (!"MORE_TYPE".equals(strBasicCardType) && optOnClickCardScanLayoutListener != null) {
                        optOnClickCardScanLayoutListener.onClickType(strBasicCardType);
                    }
                }

                @Override
                public void onClickMoreCardType() {
                    // For a "MORE_TYPE" tap the adapter calls this first and then
                    // onClickCardTypeCallback, so both paths run.
                    if (listenerClickMoreType != null) {
                        listenerClickMoreType.onClickMoreType();
                    }
                }
            };

    /**
     * 用于中间下方提示的监听（点击立即扫描）
     */
    private CardMaskHintView.OnCardMaskHintViewListener viewHintListener = new CardMaskHintView.OnCardMaskHintViewListener() {


        @Override
        public void onClickMakeNow(String strBasicCardType) {
            L.e(TAG, "onClickMakeNow:" + strBasicCardType);
            // The mask is built from the type passed by the hint. strCurBasicCardType is not
            // changed here, so the two can differ after this tap.
            TrackHelper.track("camera_card_type_select", strBasicCardType);
            //校准
            intNumber = 0;
            //设置扫描框的显示
            viewMask.setCardMaskType(strBasicCardType, intNumber);
            //隐藏按钮和提示
            layoutLayer.setVisibility(View.GONE);

            // 监听立即扫描按钮
            if (optOnClickCardScanLayoutListener != null) {
                // The listener runs last, once the mask is set and layoutLayer is gone.
                optOnClickCardScanLayoutListener.onMakeNow();
            }
        }
    };

}
