package com.garteto.book_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garteto.book_scan.widget.BookScanSplitView;
import com.garteto.book_scan.R;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the split of one open-book photo: the user drags the page corners and the spine, turns the
 * photo, or restores the detected split; done splits the photo into its two pages and hands the
 * spread back under the key String.valueOf(requestCode).
 */
public class BookScanPageEditActivity extends BookScanBaseActivity {

    private static final String EXTRA_BOOK_PAGE = "book_page";
    private static final String EXTRA_REQUEST_CODE = "request_code";

    private BookScanSplitView splitView;
    private ProgressBar progressBar;
    private BookPageBean bookPageBean;
    private int requestCode;
    private Disposable splitDisposable;

    public static void start(Activity activity, BookPageBean bookPageBean, int requestCode) {
        Intent intent = new Intent(activity, BookScanPageEditActivity.class);
        intent.putExtra(EXTRA_BOOK_PAGE, bookPageBean);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_scan_page_edit);
        splitView = findViewById(R.id.book_scan_split_view);
        progressBar = findViewById(R.id.book_scan_edit_progress);
        bookPageBean = getIntent().getParcelableExtra(EXTRA_BOOK_PAGE);
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
        if (bookPageBean == null) {
            finish();
            return;
        }
        splitView.setBookPageToSplit(bookPageBean);
    }

    @Override
    public void onBackPressed() {
        onBookScanEditCloseClick(null);
    }

    public void onBookScanEditCloseClick(View view) {
        if (!splitView.isEdited() && splitView.getSelfRotation() % 360 == 0) {
            finish();
            return;
        }
        showTipsDialog("确定要放弃本次编辑吗？").setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    public void onBookScanEditRotateClick(View view) {
        splitView.rotate();
    }

    public void onBookScanEditRestoreClick(View view) {
        splitView.restore();
    }

    public void onBookScanEditDoneClick(View view) {
        if (splitDisposable != null && !splitDisposable.isDisposed()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        splitDisposable = Single.fromCallable(() -> splitView.split())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.putExtra(String.valueOf(requestCode), page);
                    setResult(RESULT_OK, intent);
                    finish();
                }, throwable -> {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "分割失败，请调整后重试", Toast.LENGTH_SHORT).show();
                });
    }

    @Override
    protected void onDestroy() {
        if (splitDisposable != null) {
            splitDisposable.dispose();
        }
        super.onDestroy();
    }
}
