/*
 * Lists PDF files found by the view model's scan of external storage and returns the chosen paths
 * to the calling activity through setResult. The request code is turned into a string and used as
 * the extra key of the result, so the caller reads the paths with String.valueOf(requestCode).
 * With a select count of 1, a click the adapter reports as not selected finishes at once. With a
 * higher count, a merge button appears and returns all selected paths.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.garteto.scanner.module.pdf_toolbox.adapter.PdfListAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfListItem;
import com.garteto.scanner.module.pdf_toolbox.viewmodel.PdfListViewModel;
import com.garteto.wm_common.WMCommon;

import java.util.ArrayList;
import java.util.List;

public class PdfListSelectActivity extends PdfToolboxBaseActivity implements View.OnClickListener {

    /**
     * selectCount decides single or multi selection; the request code doubles as the result extra
     * key.
     */
    public static void start(Activity activity, int selectCount, int requestCode) {
        Intent intent = new Intent(activity, PdfListSelectActivity.class);
        intent.putExtra("key_count", selectCount);
        intent.putExtra("key_result", String.valueOf(requestCode));
        activity.startActivityForResult(intent, requestCode);
    }

    private PdfListViewModel viewModel;
    private RecyclerView recyclerView;
    private PdfListAdapter pdfListAdapter;
    private List<PdfListItem> pdfListItems = new ArrayList<>();
    private Button btPdfMerge;
    /**
     * Defaults to single selection if the launching intent has no key_count.
     */
    private int selectCount = 1;
    private View headerView;
    private String keyResult;

    private void initData() {
        // The merge button is the only way to finish with several paths, so it is shown only when
        // more than one file may be chosen.
        btPdfMerge.setVisibility(selectCount > 1 ? View.VISIBLE : View.GONE);
        btPdfMerge.setOnClickListener(this);
        pdfListAdapter = new PdfListAdapter(pdfListItems, selectCount > 1);
        recyclerView.setAdapter(pdfListAdapter);
        headerView = LayoutInflater.from(this).inflate(R.layout.pdf_list_header_layout, null);
        pdfListAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        pdfListAdapter.setSimpleOnItemClickListener(new PdfListAdapter.SimpleOnItemClickListener() {

            @Override
            public void onItemClick(PdfListItem pdfItem, int position, boolean isSelected) {
                // Finishes only when the adapter reports isSelected false; other clicks just
                // change the selection.
                if (!isSelected) {
                    setResultAndFinish();
                }
            }
        });
    }

    private void setResultAndFinish() {
        Intent intent = new Intent();
        // keyResult is the request code as a string, so the result extra key matches what start()
        // set up.
        intent.putStringArrayListExtra(keyResult, pdfListAdapter.getSelectedPdfPaths());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        recyclerView = findViewById(R.id.pdf_list_recycler_view);
        btPdfMerge = findViewById(R.id.bt_pdf_merge);
        selectCount = getIntent().getIntExtra("key_count", 1);
        keyResult = getIntent().getStringExtra("key_result");
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PdfListViewModel.class);
        // The observer uses pdfListAdapter, which initData assigns just below; each scan result
        // replaces the adapter data.
        viewModel.startScanPdfFiles(Environment.getExternalStorageDirectory()).observe(this, new Observer<List<PdfListItem>>() {
            @Override
            public void onChanged(List<PdfListItem> pdfListItems) {
                Log.e("PdfListActivity", "size " + pdfListItems.size());
                pdfListAdapter.setNewData(pdfListItems);
            }
        });
        initData();
    }

    public void onPdfListCloseClick(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the merge button is routed here; it returns every selected path at once.
        if (view.getId() == R.id.bt_pdf_merge) {
            setResultAndFinish();
        }
    }
}
