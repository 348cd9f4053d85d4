/*
 * Shows four add-on purchase cards built from four beans, where tapping a card toggles it and at
 * most one card is selected at a time. createFunPurchaseView keeps the listener, inflates the
 * layout and passes it to initView. initView binds the views, writes the count-and-price texts,
 * applies the first bean's starting selection and wires the clicks. Every tap ends in
 * switchFunPurchase, which restyles all cards and notifies observers with the tapped bean, while
 * initNoneView clears all cards and notifies with null. A separate link opens another screen, but
 * only for logged-in users.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.FunPurchaseBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.FunPurchaseImpl;
import com.garteto.wm_common.WMCommon;
import com.wm.common.user.UserManager;

import java.util.Arrays;
import java.util.List;

public class FunPurchase1 extends FunPurchaseImpl {

    //显示选中
    private FrameLayout layout_funpurchase_type1;
    private FrameLayout layout_funpurchase_type2;
    private FrameLayout layout_funpurchase_type3;
    private FrameLayout layout_funpurchase_type4;

    //显示价格
    private TextView tv_price1_text;
    private TextView tv_price2_text;
    private TextView tv_price3_text;
    private TextView tv_price4_text;
    //显示图片
    private ImageView iv_type1_select;
    private ImageView iv_type2_select;
    private ImageView iv_type3_select;
    private ImageView iv_type4_select;

    //说明文字
    private TextView tv_explan1_text;
    private TextView tv_explan2_text;
    private TextView tv_explan3_text;
    private TextView tv_explan4_text;

    /**
     * Beans in card order, index 0 to 3; card taps flip each bean's select flag in place, and
     * switchFunPurchase reads it.
     */
    private FunPurchaseBean[] funPurchaseBeans;


    /**
     * Stores the varargs array; fewer than four entries leave the whole view unbound.
     */
    public FunPurchase1(FunPurchaseBean... creditPurchaseBean) {
        this.funPurchaseBeans = creditPurchaseBean;
    }

    /**
     * 初始化设置数据
     */
    private void initSetText(List<FunPurchaseBean> fbs) {
        // Requires four beans; funTotalNumTime must be an integer type for %d, or String.format
        // throws.
        FunPurchaseBean oneStyleBean = fbs.get(0);
        FunPurchaseBean twoStyleBean = fbs.get(1);
        FunPurchaseBean threeStyleBean = fbs.get(2);
        FunPurchaseBean fourStyleBean = fbs.get(3);

        String oneStr = "";
        String twoStr = "";
        String threeStr = "";
        String fourStr = "";
        //第一个
        long value = Math.round(oneStyleBean.funTotalPrice);
        if (value != oneStyleBean.funTotalPrice) {
            oneStr = "%d次=%.2f元";
        } else {
            oneStr = "%d次=%.0f元";
        }

        String resultStr = String.format(oneStr, oneStyleBean.funTotalNumTime, oneStyleBean.funTotalPrice);
        tv_price1_text.setText(resultStr);
        tv_explan1_text.setText(oneStyleBean.explanStr);

        //第二个
        long value1 = Math.round(twoStyleBean.funTotalPrice);
        if (value1 != twoStyleBean.funTotalPrice) {
            twoStr = "%d次=%.2f元";
        } else {
            twoStr = "%d次=%.0f元";
        }
        resultStr = String.format(twoStr, twoStyleBean.funTotalNumTime, twoStyleBean.funTotalPrice);
        tv_price2_text.setText(resultStr);
        tv_explan2_text.setText(twoStyleBean.explanStr);

        //第三个
        long value2 = Math.round(threeStyleBean.funTotalPrice);
        if (value2 != threeStyleBean.funTotalPrice) {
            threeStr = "%d次=%.2f元";
        } else {
            threeStr = "%d次=%.0f元";
        }
        resultStr = String.format(threeStr, threeStyleBean.funTotalNumTime, threeStyleBean.funTotalPrice);
        tv_price3_text.setText(resultStr);
        tv_explan3_text.setText(threeStyleBean.explanStr);

        //第四个
        long value3 = Math.round(fourStyleBean.funTotalPrice);
        if (value3 != fourStyleBean.funTotalPrice) {
            fourStr = "%d次=%.2f元";
        } else {
            fourStr = "%d次=%.0f元";
        }
        resultStr = String.format(fourStr, fourStyleBean.funTotalNumTime, fourStyleBean.funTotalPrice);
        tv_price4_text.setText(resultStr);
        tv_explan4_text.setText(fourStyleBean.explanStr);
    }

    private void initView(View root) {
        // Returns before binding when there are fewer than four beans, leaving every view field
        // null.
        if (funPurchaseBeans == null || funPurchaseBeans.length < 4) return;
        layout_funpurchase_type1 = root.findViewById(R.id.layout_funpurchase_type1);
        layout_funpurchase_type2 = root.findViewById(R.id.layout_funpurchase_type2);
        layout_funpurchase_type3 = root.findViewById(R.id.layout_funpurchase_type3);
        layout_funpurchase_type4 = root.findViewById(R.id.layout_funpurchase_type4);

        tv_price1_text = root.findViewById(R.id.tv_price1_text);
        tv_price2_text = root.findViewById(R.id.tv_price2_text);
        tv_price3_text = root.findViewById(R.id.tv_price3_text);
        tv_price4_text = root.findViewById(R.id.tv_price4_text);

        iv_type1_select = root.findViewById(R.id.iv_type1_select);
        iv_type2_select = root.findViewById(R.id.iv_type2_select);
        iv_type3_select = root.findViewById(R.id.iv_type3_select);
        iv_type4_select = root.findViewById(R.id.iv_type4_select);

        tv_explan1_text = root.findViewById(R.id.tv_explan1_text);
        tv_explan2_text = root.findViewById(R.id.tv_explan2_text);
        tv_explan3_text = root.findViewById(R.id.tv_explan3_text);
        tv_explan4_text = root.findViewById(R.id.tv_explan4_text);

        //进行初始化设置
        initSetText(Arrays.asList(funPurchaseBeans));
        // The first card starts selected only if its bean's select flag is already true; observers
        // are notified with that bean either way.
        switchFunPurchase(R.id.layout_funpurchase_type1, funPurchaseBeans[0]);
        // 跳转到次数查询
        root.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登录情况，未登录则弹出登录框
                if (!UserManager.getInstance().isLogin()) {
                    // Without a login, the tap shows the login dialog through the listener if one
                    // is set, shows a toast and navigates nowhere.
                    if (listener != null) {
                        listener.showLoginDialog();
                    }
                    Toast.makeText(WMCommon.getApp(), "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Logged-in users are routed by path, with a boolean extra set to true.
                ARouter.getInstance().build("/user_center/times_query/").withBoolean("is_gszh_first", true).navigation();
            }
        });
        layout_funpurchase_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new flag is the opposite of the card's current selected state, so a second
                // tap on a selected card deselects it.
                if (layout_funpurchase_type1.isSelected()) {
                    funPurchaseBeans[0].select = false;
                } else {
                    funPurchaseBeans[0].select = true;
                }
                switchFunPurchase(R.id.layout_funpurchase_type1, funPurchaseBeans[0]);
            }
        });

        layout_funpurchase_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_funpurchase_type2.isSelected()) {
                    funPurchaseBeans[1].select = false;
                } else {
                    funPurchaseBeans[1].select = true;
                }
                switchFunPurchase(R.id.layout_funpurchase_type2, funPurchaseBeans[1]);
            }
        });
        layout_funpurchase_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_funpurchase_type3.isSelected()) {
                    funPurchaseBeans[2].select = false;
                } else {
                    funPurchaseBeans[2].select = true;
                }
                switchFunPurchase(R.id.layout_funpurchase_type3, funPurchaseBeans[2]);
            }
        });
        layout_funpurchase_type4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_funpurchase_type4.isSelected()) {
                    funPurchaseBeans[3].select = false;
                } else {
                    funPurchaseBeans[3].select = true;
                }
                switchFunPurchase(R.id.layout_funpurchase_type4, funPurchaseBeans[3]);
            }
        });
    }

    //每个组合的选中和取消选中
    private void switchFunPurchase(int checkId, FunPurchaseBean fp_b) {
        // Only the tapped card can end up selected, and only when its bean's select is true. The
        // other three are cleared in the view, but their beans keep their select value, because
        // taps read the view state rather than that flag.
        layout_funpurchase_type1.setSelected(checkId == R.id.layout_funpurchase_type1 && fp_b.select);
        layout_funpurchase_type2.setSelected(checkId == R.id.layout_funpurchase_type2 && fp_b.select);
        layout_funpurchase_type3.setSelected(checkId == R.id.layout_funpurchase_type3 && fp_b.select);
        layout_funpurchase_type4.setSelected(checkId == R.id.layout_funpurchase_type4 && fp_b.select);
        // The check icon follows the same condition as the card's selected state.
        iv_type1_select.setVisibility(checkId == R.id.layout_funpurchase_type1 && fp_b.select ? View.VISIBLE : View.GONE);
        iv_type2_select.setVisibility(checkId == R.id.layout_funpurchase_type2 && fp_b.select ? View.VISIBLE : View.GONE);
        iv_type3_select.setVisibility(checkId == R.id.layout_funpurchase_type3 && fp_b.select ? View.VISIBLE : View.GONE);
        iv_type4_select.setVisibility(checkId == R.id.layout_funpurchase_type4 && fp_b.select ? View.VISIBLE : View.GONE);
        //通知观察者
        setChanged();
        // Observers get the tapped bean whether it was selected or deselected, so they must read
        // its select flag.
        notifyObservers(fp_b);
    }

    @Override
    public View createFunPurchaseView(Context context, Listener listener) {
        // Stored before initView so the link's click handler can reach it; the handler reads it at
        // tap time.
        this.listener = listener;
        // Inflated without a parent, so the layout root's own layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.uc_funpurchase_style_default, null, false);
        initView(view);
        return view;
    }

    @Override
    public void initNoneView() {
        // Clears every card's selected state and icon without touching the beans' select flags,
        // and observers get null to mean no selection. It needs initView to have bound the views
        // first.
        layout_funpurchase_type1.setSelected(false);
        layout_funpurchase_type2.setSelected(false);
        layout_funpurchase_type3.setSelected(false);
        layout_funpurchase_type4.setSelected(false);
        iv_type1_select.setVisibility(View.GONE);
        iv_type2_select.setVisibility(View.GONE);
        iv_type3_select.setVisibility(View.GONE);
        iv_type4_select.setVisibility(View.GONE);
        //通知观察者
        setChanged();
        notifyObservers(null);
    }
}
