/*
 * Lets the user pick paid orders to invoice: onCreate sets up the title bar and the list, then
 * fetches the orders from the server with a signed POST. Each fetch replaces mOrderList, which the
 * adapter, the item and select-all click handlers and refreshBottomView all share. Every change to
 * the selection calls setListData and then refreshBottomView, so the checkmarks, the select-all
 * icon and the total stay in step. refreshBottomView also joins the selected order numbers, and
 * the next button packs them with the total text into a CreateInvoiceData for InvoiceInfoActivity.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirolix.invoice.InvoiceApi;
import com.mirolix.invoice.adapter.MakeOutInvoiceAdapter;
import com.mirolix.invoice.bean.CreateInvoiceData;
import com.mirolix.invoice.bean.PayOrderData;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:开具发票
 */
public class MakeOutInvoiceActivity extends Activity {

    public SwipeRefreshLayout mRefreshLayout;

    public MakeOutInvoiceAdapter mAdapter;
    public List<PayOrderData.OrderData> mOrderList;

    public ImageView mSelectAll;
    public TextView mTotalAmount;

    /**
     * Rebuilt from scratch by each refreshBottomView, e.g. "A1,A2" for two selected orders; it is
     * an empty string when nothing is selected.
     */
    public String mSelectOrderId;//已选中的订单号

    /**
     * double 加法
     *
     * @param d1 double
     * @param d2 double
     * @return double
     */
    private Double addDouble(double d1, double d2) {
        // Going through Double.toString keeps the short decimal form, so 0.1 + 0.2 yields 0.3
        // rather than the binary sum 0.30000000000000004; this keeps the total text short.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    private void getOrderList() {
        // The request carries a fresh nonce and timestamp, a signature that Api.sign builds from
        // those two, and the user's access token.
        HashMap<String, String> map = new HashMap<>(10);
        map.put("packageName", getPackageName());

        String noncestr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        map.put("noncestr", noncestr);
        map.put("timestamp", timestamp);
        map.put("sign", Api.sign(noncestr, timestamp));
        map.put("accessToken", UserInfoManager.getAccessToken());
        HttpUtil.post(InvoiceApi.QUERY_ORDER, null, map, new HttpUtil.Callback() {
            @Override
            public void onError() {
                // Both the loading dialog opened in onStart and the pull-to-refresh spinner are
                // cleared here, or they would stay on screen after a failed request.
                LoadingUtil.dismissLoading();
                mRefreshLayout.setRefreshing(false);
                ToastUtil.show(getString(R.string.wm_network_error));
            }

            @Override
            public void onStart() {
                LoadingUtil.showLoading(MakeOutInvoiceActivity.this, getString(R.string.wm_loading));
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.e("HttpUtil:", response);
                LoadingUtil.dismissLoading();
                mRefreshLayout.setRefreshing(false);
                try {
                    // An empty response makes Gson return null, so the status check throws; that
                    // case and any parse error end in the catch block with the network error
                    // toast.
                    PayOrderData data = new Gson().fromJson(response,
                            new TypeToken<PayOrderData>() {
                            }.getType());
                    // Only status 200 with succ true updates the list; status 200 with succ false
                    // shows the server's msg instead.
                    if (data.getStatusCode() == 200) {
                        if (data.isSucc()) {
                            // The new list replaces the old one outright, so selection flags now
                            // come from the freshly parsed objects.
                            mOrderList = data.getData();
                            if (mOrderList == null || mOrderList.size() == 0) {
                                findViewById(com.mirolix.invoice.R.id.v_no_data_layout).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(com.mirolix.invoice.R.id.v_no_data_layout).setVisibility(View.GONE);
                            }
                            // The adapter may receive a null list here, and refreshBottomView then
                            // returns early for null or empty lists.
                            mAdapter.setListData(mOrderList);
                            refreshBottomView();
                        } else {
                            ToastUtil.show(data.getMsg());
                        }
                    } else {
                        ToastUtil.show(getString(R.string.wm_network_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getString(R.string.wm_network_error));
                }
            }
        });
    }

    /**
     * Describe:初始化标题栏
     */
    private void initTitle() {
        findViewById(com.mirolix.invoice.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((TextView)findViewById(com.mirolix.invoice.R.id.tv_title)).setText("我的订单");

        TextView tvRightBtn = findViewById(com.mirolix.invoice.R.id.tv_right_btn);
        tvRightBtn.setText("刷新");
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A button tap does not start the spinner on its own, unlike a swipe, so it is
                // switched on before loading.
                mRefreshLayout.setRefreshing(true);
                getOrderList();
            }
        });
    }

    /**
     * Describe:初始化控件
     */
    private void initView() {
        mRefreshLayout = findViewById(com.mirolix.invoice.R.id.v_refreshlayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getOrderList();
            }
        });

        RecyclerView recyclerView = findViewById(com.mirolix.invoice.R.id.recycle_view);
        mAdapter = new MakeOutInvoiceAdapter();
        mAdapter.setOnItemClickLitener(new MakeOutInvoiceAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps before the first load and after an empty result.
                if (mOrderList == null || mOrderList.size() == 0) {
                    return;
                }

                PayOrderData.OrderData data = mOrderList.get(position);
                // Toggles one order in place on the shared list; handing the list back to the
                // adapter redraws the rows, and refreshBottomView recomputes the total and the
                // select-all state.
                data.setSelect(!data.isSelect());
                mAdapter.setListData(mOrderList);
                refreshBottomView();
            }
        });
        recyclerView.setAdapter(mAdapter);

        mSelectAll = (ImageView) findViewById(com.mirolix.invoice.R.id.iv_select_all);
        // The tag records whether every order is selected; it starts false, so the first
        // select-all tap selects everything.
        mSelectAll.setTag(false);
        findViewById(com.mirolix.invoice.R.id.v_select_all_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderList == null || mOrderList.size() == 0) {
                    return;
                }

                // If all orders are selected (tag true), every order is cleared; otherwise every
                // order is selected. For example, with two of three selected, a tap selects all
                // three.
                boolean selectAll = (boolean) mSelectAll.getTag();//反选逻辑
                for (PayOrderData.OrderData data : mOrderList) {
                    data.setSelect(!selectAll);
                }
                mAdapter.setListData(mOrderList);
                refreshBottomView();
            }
        });

        mTotalAmount = (TextView) findViewById(com.mirolix.invoice.R.id.tv_total_amount);

        findViewById(com.mirolix.invoice.R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String totalAmount = mTotalAmount.getText().toString().trim();
                // The total is written with String.valueOf(double), so zero shows as "0.0"; "0"
                // and empty text also count as nothing selected.
                if (TextUtils.isEmpty(totalAmount) || "0".equals(totalAmount) || "0.0".equals(totalAmount)) {
                    Toast.makeText(MakeOutInvoiceActivity.this, "未选中订单～", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(MakeOutInvoiceActivity.this, InvoiceInfoActivity.class);
                CreateInvoiceData data = new CreateInvoiceData();
                // The amount is passed as the displayed text, and the orders as the comma-joined
                // mSelectOrderId.
                data.setAmount(totalAmount);
                data.setOrderNum(mSelectOrderId);
                intent.putExtra("INTENT_KEY_INVOICE_INFO", data);
                startActivity(intent);
            }
        });
    }

    private void refreshBottomView() {
        // With no orders, the select-all icon, the total and mSelectOrderId keep their previous
        // values.
        if (mOrderList == null || mOrderList.size() == 0) {
            return;
        }

        double totalAmount = 0;
        boolean selectAll = true;
        mSelectOrderId = "";
        for (PayOrderData.OrderData data : mOrderList) {
            if (data.isSelect()) {
                totalAmount = addDouble(totalAmount, data.getOrderAmount());
                if (TextUtils.isEmpty(mSelectOrderId)) {
                    mSelectOrderId = data.getOrderNo();
                } else {
                    mSelectOrderId = mSelectOrderId + "," + data.getOrderNo();
                }
            } else {
                // This branch runs only for an unselected order, so it sets selectAll to false:
                // one unselected order is enough to show the unselected icon.
                selectAll = data.isSelect();
            }
        }
        mSelectAll.setImageResource(selectAll ? com.mirolix.invoice.R.drawable.ic_select_blue_invoice : com.mirolix.invoice.R.drawable.ic_unselect_blue_invoice);
        // The tag is kept equal to the icon state so the next select-all tap knows which way to
        // flip.
        mSelectAll.setTag(selectAll);
        mTotalAmount.setText(String.valueOf(totalAmount));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mirolix.invoice.R.layout.activity_make_out_invoice);

        // initView must run before getOrderList, because the request callbacks use mRefreshLayout,
        // mAdapter, mSelectAll and mTotalAmount.
        initTitle();
        initView();
        getOrderList();
    }
}
