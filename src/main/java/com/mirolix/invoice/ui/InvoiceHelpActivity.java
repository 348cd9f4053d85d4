/*
 * Shows a fixed set of invoice help questions as an expandable list. onCreate sets up the title
 * bar, then creates the adapter with a toggle listener, and only then builds the question list and
 * hands it over. The activity owns the list, and the adapter holds a reference to that same list.
 */
package com.mirolix.invoice.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirolix.invoice.R;
import com.mirolix.invoice.adapter.InvoiceHelpAdapter;
import com.mirolix.invoice.bean.HelpQaData;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHelpActivity extends Activity {
    /**
     * Filled by createData; the adapter's click listener reads it, so taps depend on createData
     * having run.
     */
    public List<HelpQaData> mQaList;
    public InvoiceHelpAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_help);

        initTitle();
        initView();
        createData();
    }

    private void initTitle() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("开票帮助");
    }

    private void initView() {
        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        mAdapter = new InvoiceHelpAdapter();
        // Toggle the answer of the tapped question
        mAdapter.setOnItemClickLitener(new InvoiceHelpAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Flips the tapped entry's open flag in place; for example, the first entry starts
                // open and a tap on it closes it.
                mQaList.get(position).setOpen(!mQaList.get(position).isOpen());
                // Passing the same list back forces all rows to rebind and pick up the changed
                // flag.
                mAdapter.setListData(mQaList);
            }
        });
        recycleView.setAdapter(mAdapter);
    }

    private void createData() {
        mQaList = new ArrayList<>();
        // The third constructor argument starts the first question expanded; the remaining entries
        // use the two-argument form.
        mQaList.add(new HelpQaData("以正确填写电子邮箱，为何无法获取电子发票？", "请您尝试点击重新发送按钮，或者联系客服人员为您处理。", true));
        mQaList.add(new HelpQaData("收到的发票为何无法在税务局查到？", "发票数据从企业上传到税局端可能出现短暂的延迟，请稍后再尝试查询。"));
        mQaList.add(new HelpQaData("发票抬头等信息填写错误，能否修改？", "可以选择重开发票或重新发送，重新填写信息或邮箱地址，也可以联系客服人员为您采取补救措施。"));
        mQaList.add(new HelpQaData("客户支付费用后，如发生退款行为，应该如何开具发票？", "如客户支付后发生退款，则原发票作废。"));
        mQaList.add(new HelpQaData("还有其他问题？", "请联系在线客服或拨打客服热线电话：000-00000000"));

        // Must run after initView, since mAdapter is created there.
        mAdapter.setListData(mQaList);
    }
}
