/*
 * Shows the user's invoice history: a signed POST fetches the records, which are parsed into
 * mOrderList and handed to the adapter, and a no-data layout appears when that list is null or
 * empty. onCreate sets up the title bar and the list and then loads. onResume loads again, so the
 * first display sends two requests and returning from any opened screen reloads. A row tap opens a
 * detail screen with the whole record, a reopen screen with the order and invoice order numbers,
 * or a resend-email screen with the invoice order number.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirolix.invoice.InvoiceApi;
import com.mirolix.invoice.adapter.MakeOutInvoiceHistoryAdapter;
import com.mirolix.invoice.bean.MakeOutInvoiceData;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe:开具发票历史
 */
public class MakeOutInvoiceHistoryActivity extends Activity {

    public SwipeRefreshLayout mRefreshLayout;

    public MakeOutInvoiceHistoryAdapter mAdapter;
    public List<MakeOutInvoiceData> mOrderList;

    /**
     * Extra keys read through these constants by the reopen and resend screens; the detail screen
     * is given a literal key instead.
     */
    public static final String INTENT_KEY_ORDER_ID = "intent_key_order_id";
    public static final String INTENT_KEY_INVOICE_ORDER_ID = "intent_key_invoice_order_id";

    private void getListData() {
        HashMap<String, String> map = new HashMap<>(10);
        map.put("packageName", getPackageName());

        String noncestr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        map.put("noncestr", noncestr);
        map.put("timestamp", timestamp);
        map.put("sign", Api.sign(noncestr, timestamp));
        map.put("accessToken", UserInfoManager.getAccessToken());
        HttpUtil.post(InvoiceApi.QUERY_INVOICE_HISTORY, null, map, new HttpUtil.Callback() {
            @Override
            public void onError() {
                // No loading dialog is used on this screen, so only the refresh spinner needs
                // stopping.
                mRefreshLayout.setRefreshing(false);
                ToastUtil.show(getString(R.string.wm_network_error));

            }

            // Left empty because progress is shown only through the refresh spinner, which the
            // callers switch on.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.e("HttpUtil:", response);
                mRefreshLayout.setRefreshing(false);
                try {
                    // The response is read with JSONObject first. statusCode is read as text, so a
                    // numeric 200 matches "200". A missing succ field throws and lands in the
                    // catch block, even when the status is not 200.
                    final JSONObject object = new JSONObject(response);
                    final String statusCode = object.getString("statusCode");
                    final boolean succ = object.getBoolean("succ");
                    if (TextUtils.equals(statusCode, "200")) {
                        if (succ) {
                            // getString returns the data array as JSON text, which Gson then maps
                            // to a list; when that text is empty, mOrderList keeps its previous
                            // contents.
                            final String dataStr = object.getString("data");
                            if (!TextUtils.isEmpty(dataStr)) {
                                mOrderList = new Gson().fromJson(dataStr, new TypeToken<List<MakeOutInvoiceData>>() {
                                }.getType());
                            }
                            // The adapter gets the list before the empty-state check, and both use
                            // the same list.
                            mAdapter.setListData(mOrderList);
                            if (mOrderList == null || mOrderList.size() == 0) {
                                findViewById(com.mirolix.invoice.R.id.v_no_data_layout).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(com.mirolix.invoice.R.id.v_no_data_layout).setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(object.getString("msg"));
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

        ((TextView) findViewById(com.mirolix.invoice.R.id.tv_title)).setText("开票历史");

        TextView tvRightBtn = findViewById(com.mirolix.invoice.R.id.tv_right_btn);
        tvRightBtn.setText("刷新");
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does not start the spinner by itself, so it is switched on before loading.
                mRefreshLayout.setRefreshing(true);
                getListData();
            }
        });
    }

    /**
     * Describe:初始化控件
     */
    private void initView() {
        mRefreshLayout = findViewById(com.mirolix.invoice.R.id.v_refreshlayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });

        RecyclerView recyclerView = findViewById(com.mirolix.invoice.R.id.recycle_view);
        mAdapter = new MakeOutInvoiceHistoryAdapter();
        mAdapter.setOnItemClickLitener(new MakeOutInvoiceHistoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MakeOutInvoiceHistoryActivity.this, InvoiceDetailActivity.class);
                // The record is passed whole with a cast to Serializable, so MakeOutInvoiceData
                // must implement it or the cast throws.
                intent.putExtra("inteng_key_invoice_data", (Serializable) mOrderList.get(position));
                startActivity(intent);
            }

            @Override
            public void onReOpenClick(int position) {
                Intent intent = new Intent(MakeOutInvoiceHistoryActivity.this, ReOpenInvoiceActivity.class);
                // Both numbers come from the tapped record in mOrderList, so positions must match
                // the list last given to the adapter.
                intent.putExtra(INTENT_KEY_ORDER_ID, mOrderList.get(position).getOrderNo());
                intent.putExtra(INTENT_KEY_INVOICE_ORDER_ID, mOrderList.get(position).getInvoiceOrderNo());
                startActivity(intent);
            }

            @Override
            public void onReSendClick(int position) {
                Intent intent = new Intent(MakeOutInvoiceHistoryActivity.this, ReSendEmailActivity.class);
                intent.putExtra(INTENT_KEY_INVOICE_ORDER_ID, mOrderList.get(position).getInvoiceOrderNo());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The no-data layout starts visible until a successful load with records hides it.
        findViewById(com.mirolix.invoice.R.id.v_no_data_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mirolix.invoice.R.layout.activity_make_out_invoice_history);

        initTitle();
        initView();
        // The spinner is switched on by hand for the first load, because setting up the listener
        // does not start it.
        mRefreshLayout.setRefreshing(true);
        getListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, and again whenever the user comes back, which
        // refreshes the list after a reopen or resend.
        getListData();
    }
}
