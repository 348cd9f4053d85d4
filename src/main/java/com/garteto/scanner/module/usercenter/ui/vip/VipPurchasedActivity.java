/*
 * Shows the page for a user who already holds a VIP membership. onCreate inflates the layout,
 * records a page-view event and reads the format-conversion flag. It then calls initView, which
 * binds views and click handlers, and initData, which fills them. initData refreshes the VIP
 * status block, builds the benefit list from flavor and price-test switches, and reuses that list
 * for a paged icon grid. It also shows a login-dependent name. The benefit list is filled by
 * initCompareRV and read by initPageView, so those two calls must keep their order.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.adapter.VipCompareAdapter;
import com.garteto.scanner.module.usercenter.ui.vip.bean.VipExplanBean;
import com.garteto.scanner.module.usercenter.viplevelup.VipLevelUpDialogFragment;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.remote_config.invoice_control.InvoiceControl;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FunctionUtil;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.view.CustomScrollView;
import com.garteto.wm_common.view.pagemenu.IndicatorView;
import com.garteto.wm_common.view.pagemenu.PageMenuLayout;
import com.garteto.wm_common.view.pagemenu.holder.AbstractHolder;
import com.garteto.wm_common.view.pagemenu.holder.PageMenuViewHolderCreator;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.mirolix.invoice.InvoiceManager;
import com.wm.common.user.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class VipPurchasedActivity extends BaseActivity {

    private ImageView vipLabelImg;

    private TextView vipLabelText;

    private TextView nicknameText;
    private TextView idText;


    private TextView vipSubscribedExpire;

    private View levelUpContainer;

    private RecyclerView compareRecycler;

    private IndicatorView entranceIndicatorView;


    private LinearLayout llUpLevelTitle;

    /**
     * Full benefit rows for the comparison table; rebuilt on each initCompareRV call.
     */
    private List<VipExplanBean> vipExplainBeansList = new ArrayList<>();
    /**
     * Subset of the benefit rows that have an icon, fed to the paged grid; appended to, never
     * cleared.
     */
    private List<VipExplanBean> vipPageBeansList = new ArrayList<>();

    private PageMenuLayout<VipExplanBean> mPageMenuLayout;

    /**
     * Decides whether the format-conversion row is added; must be set before initCompareRV runs.
     */
    private boolean boolShowFormatConvertFunction = false;

    private CustomScrollView customScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_subscribed);
        // ARouter field injection must run after setContentView and before the views and data are
        // read.
        ARouter.getInstance().inject(this);
        AnalysisUtil.onPageAnalysisEvent("vip_purchased_activity", "show");
        // Read here, before initData, because initCompareRV consults it while building the list.
        boolShowFormatConvertFunction = FunctionUtil.showFormatConvertFunction();
        initView();
        initData();

    }

    /**
     * 初始化vip功能比较
     */
    private void initCompareRV() {
        // Nested scrolling is disabled and the layout manager refuses vertical scrolling, so the
        // list scrolls only with the surrounding CustomScrollView.
        compareRecycler.setHasFixedSize(true);
        compareRecycler.setNestedScrollingEnabled(false);
        final VipCompareAdapter adapter = new VipCompareAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        compareRecycler.setLayoutManager(linearLayoutManager);
        compareRecycler.setAdapter(adapter);
        // Cleared first so a repeated call does not duplicate rows.
        vipExplainBeansList.clear();
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_word_identify, "文字识别", "文字识别", "限次体验", "无限制"));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_excel_identify, "表格识别", "表格识别", "限次体验", "无限制"));
        // The format-conversion row appears only when the function switch is on; this shifts every
        // later row by one.
        if (boolShowFormatConvertFunction) {
            vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_change, "格式转化", "格式转化", "按次收费", "5次/月"));
        }
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_batch_recognition, "批量扫描/识别", "批量扫描/识别", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_card_scan, "证件扫描", "证件扫描", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_fanyi, "拍照翻译", "拍照翻译", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_export, "多格式导出", "多格式导出", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_no_watermark, "PDF无水印导出", "PDF无水印导出", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_pintu, "拼图", "拼图", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_hd_scan, "高清扫描", "高清扫描", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_save, "高清保存相册", "高清保存相册", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_book, "书籍扫描", "书籍扫描", "页数限制", "无限制"));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_add_file, "创建文件夹", "创建文件夹", "3个以内", "无限制"));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_write_identify, "手写识别", "手写识别", "限次体验", "无限制"));


        // These rows exist only in the flavors checked here, and their counts and texts come from
        // PriceTestUtils price-test values.
        if (FlavorUtil.isBelongToHOVFlavor() || FlavorUtil.isTFFlavor()) {
            if (PriceTestUtils.isNewIdPhotoMaker()) {
                vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_id_card, "证件照", "证件照", "按次收费", "赠送" + PriceTestUtils.getCustomIdPhotoCount() + "次"));
            } else {
                vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_id_card, "证件照", "证件照", "按次收费", PriceTestUtils.getCustomIdPhotoCount() + "次/月"));
            }

            // An icon id of 0 keeps this row in the comparison table but excludes it from the icon
            // grid built in initPageView.
            vipExplainBeansList.add(new VipExplanBean(0, "原样式word导出", "原样式word导出", "限次体验", PriceTestUtils.getCustomWordExportCount() + "次/月"));
            if (PriceTestUtils.isNewFuncExamPaper()) {
                vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_exam_rebound, "试卷去手写", "试卷去手写", "限次体验", "无限制"));
            }
        }

        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_repair, "老照片修复", "老照片修复", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_img_to_pdf, "图片转PDF", "图片转PDF", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_guard, "PDF防盗用", "PDF防盗用", "", ""));
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_sign_encryption, "PDF签名/加密", "PDF签名/加密", "", ""));
        // The member-side reply time comes from the price-test config, while the free-side text is
        // fixed.
        vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_function_service, "专属客服", "专属客服", "72小时内回复", PriceTestUtils.getCustomReplayTime() + "小时内回复"));

        if (FlavorUtil.isTFFlavor()) {
            vipExplainBeansList.add(new VipExplanBean(R.drawable.ic_vip_no_add, "移除广告", "移除广告", "", ""));
        }

        // The adapter gets the complete list in one call, after every conditional row has been
        // decided.
        adapter.addAll(vipExplainBeansList);

        ViewGroup.LayoutParams layoutParams = compareRecycler.getLayoutParams();
        // The list cannot scroll, so its height is set to fit every row at 40dp each; for example,
        // 20 rows give 800dp converted to pixels. If rows render taller than 40dp, the bottom ones
        // are cut off.
        layoutParams.height = vipExplainBeansList.size() * DimensionUtil.dpToPx(40);
        compareRecycler.setLayoutParams(layoutParams);
    }

    /**
     * updateView needs the views found by initView, and initPageView needs the list that
     * initCompareRV builds, so this order matters.
     */
    private void initData() {
        updateView();
        initCompareRV();
        initPageView();
        initNickname();
    }


    private void initNickname() {
        // Login-way codes follow the comments below: 2 is WeChat, 1 is Alipay, and any other value
        // falls to the last branch.
        int lastLoginWay = UserInfoManager.getLastLoginWay();
        // 2: 微信登录
        if (lastLoginWay == 2) {
            String phone = UserInfoManager.getPhone();
            // With no phone number, the WeChat nickname and the user id are shown; with a phone
            // number, only the number is shown and the id line is hidden.
            if (TextUtils.isEmpty(phone)) {
                nicknameText.setText(String.format("微信：%s", UserInfoManager.getNickName()));
                idText.setText(String.format("[ID:%s]",UserInfoManager.getUserId()));
            } else {
                nicknameText.setText(phone);
                idText.setVisibility(View.GONE);
            }
        // 1: 支付宝登录
        } else if (lastLoginWay == 1) {
            String phone = UserInfoManager.getPhone();
            if (TextUtils.isEmpty(phone)) {
                // The Alipay label is formatted with an empty string, so only the prefix text
                // appears.
                nicknameText.setText(String.format("支付宝：%s", ""));
                idText.setText(String.format("[ID:%s]",UserInfoManager.getUserId()));
            } else {
                nicknameText.setText(phone);
                idText.setVisibility(View.GONE);
            }
        } else {
            // For other login ways the id line is always hidden and the name shows the phone
            // number or nothing.
            String phone = UserInfoManager.getPhone();
            if (TextUtils.isEmpty(phone)) {
                nicknameText.setText("");
            } else {
                nicknameText.setText(phone);
            }
            idText.setVisibility(View.GONE);
        }

    }

    private void initPageView() {
        // Keeps only rows with a non-zero icon resource, because each grid cell sets its image
        // from getIcomImage.
        for (VipExplanBean vipExplanBean : vipExplainBeansList) {
            if (vipExplanBean.getIcomImage() != 0) {
                vipPageBeansList.add(vipExplanBean);
            }
        }
        // With nothing to page through, both the grid and its indicator are hidden and no adapter
        // is attached.
        if (vipPageBeansList.isEmpty()) {
            mPageMenuLayout.setVisibility(View.GONE);
            entranceIndicatorView.setVisibility(View.GONE);
            return;
        }
        mPageMenuLayout.setPageDatas(vipPageBeansList, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View item) {
                // Each holder looks up its icon and label once in initView, then bindView only
                // sets text and image per bean.
                return new AbstractHolder<VipExplanBean>(item) {

                    private ImageView entranceIconImageView;
                    private TextView entranceNameTextView;

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, VipExplanBean bean, int position) {
                        entranceNameTextView.setText(bean.getNameStr());
                        entranceIconImageView.setImageResource(bean.getIcomImage());
                    }

                    @Override
                    protected void initView(View itemView) {
                        entranceIconImageView = itemView.findViewById(R.id.iconImage);
                        entranceNameTextView = itemView.findViewById(R.id.nameText);
                        // Fixes every grid cell to 80dp high at full width, regardless of the item
                        // layout's own size.
                        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dp2px(VipPurchasedActivity.this.getApplicationContext(), 80f)));
                    }
                };
            }


            @Override
            public int getLayoutId() {
                return R.layout.adapter_vip_explan;
            }
        });
        // The indicator count is read after setPageDatas, since the page count depends on the data
        // just supplied.
        entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
        // Keeps the highlighted indicator dot in step with the visible page.
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });

    }

    private void initView() {
        vipSubscribedExpire = findViewById(R.id.vip_subscribed_expire);
        llUpLevelTitle = findViewById(R.id.ll_up_level_title);
        levelUpContainer = findViewById(R.id.vip_subscribed_level_up_container);
        nicknameText = findViewById(R.id.vip_subscribed_nickname);
        idText = findViewById(R.id.tv_user_id);
        vipLabelImg = findViewById(R.id.vip_subscribed_vip_img);
        vipLabelText = findViewById(R.id.vip_subscribed_vip_text);
        compareRecycler = findViewById(R.id.compareRecycler);
        entranceIndicatorView = findViewById(R.id.entrance_indicator);
        mPageMenuLayout = findViewById(R.id.pagemenu);
        customScrollView = findViewById(R.id.sv_scroll);
        findViewById(R.id.tv_vip_privilege).setOnClickListener(v -> {
            // Adds the list's top within its parent to the parent's own top, giving the list's
            // offset one level further up, which is the scroll target.
            int top = ((ViewGroup) compareRecycler.getParent()).getTop() + compareRecycler.getTop();
            customScrollView.smoothScrollTo(0,top);
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_invoice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A remote config switch chooses between the InvoiceManager invoice flow and the
                // local InvoiceActivity.
                if (InvoiceControl.invoiceEnable()) {
                    InvoiceManager.getInstance().showInvoice(VipPurchasedActivity.this);
                } else {
                    startActivity(new Intent(VipPurchasedActivity.this, InvoiceActivity.class));
                }
            }
        });
        levelUpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onButtonClickEvent("vip_purchased_activity", "level_up_click");
                // Permanent VIPs only get a toast, paying VIPs get the upgrade dialog, and any
                // other state does nothing beyond the click event.
                if (VipUtils.isPermanentVip()) {
                    Toast.makeText(VipPurchasedActivity.this, "您已是永久VIP会员，无需升级", Toast.LENGTH_SHORT).show();
                } else if (VipUtils.isPayVip()) {
                    // 升级会员功能
                    AnalysisUtil.onButtonClickEvent(VipPurchasedActivity.this.getClass().getSimpleName(),
                            "vip_purchased_upgrade_banner");
                    VipLevelUpDialogFragment fragment = new VipLevelUpDialogFragment();
                    // After an upgrade, the dialog calls back to refresh the status block, which
                    // may switch it to the permanent layout.
                    fragment.setOnVipLevelCallback(() -> VipPurchasedActivity.this.updateView());
                    fragment.show(getSupportFragmentManager(), "vipLevelUpDialogFragment");
                }
            }
        });
    }

    private void updateView() {
        // Returns early if these views were never bound; vipSubscribedExpire and llUpLevelTitle
        // are not checked.
        if (vipLabelText == null || vipLabelImg == null || levelUpContainer == null) {
            return;
        }

        // Permanent members see the permanent label and no expiry or upgrade entry. Everyone else
        // sees the expiry date, the regular VIP icon and the upgrade section.
        if (VipUtils.isPermanentVip()) {
            vipSubscribedExpire.setVisibility(View.GONE);
            vipLabelText.setVisibility(View.VISIBLE);
            vipLabelImg.setImageResource(R.drawable.vip_subscribed_ic_vip);
            levelUpContainer.setVisibility(View.GONE);
            llUpLevelTitle.setVisibility(View.GONE);
        } else {
            // The expiry text from VipUtils is inserted as-is in front of the fixed "将到期" suffix.
            String expire = VipUtils.vipTimeExpire();
            vipSubscribedExpire.setText(String.format("%s将到期", expire));
            vipSubscribedExpire.setVisibility(View.VISIBLE);
            vipLabelText.setVisibility(View.GONE);
            vipLabelImg.setImageResource(R.drawable.user_ic_mine_vip);
            levelUpContainer.setVisibility(View.VISIBLE);
            llUpLevelTitle.setVisibility(View.VISIBLE);
        }
    }

}
