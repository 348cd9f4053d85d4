/*
 * Shows scanned book spreads as a horizontal strip of half-page images, one page per swipe, and
 * lets the user delete or re-edit the page on screen before handing results back. onCreate injects
 * pageBeans, finds the views and runs initData, which builds the adapter and snap helper and fills
 * datas through calculateData. visibleIndex, kept current by the snap helper, chooses the page for
 * delete and edit. Editing opens BookScanPageEditActivity with REQUEST_CODE, and onActivityResult
 * passes the returned spread to refreshDataChanged. Close and back return pageBeans as the result,
 * while save sends the remaining paths to another route.
 */
package com.garteto.book_scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.book_scan.adapter.BookPagePreviewAdapter;
import com.garteto.book_scan.bean.BookPageSplitBean;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookScanPreviewActivity extends BookScanBaseActivity {
    /**
     * Extra key written by start; initData reads it only when the ARouter extra left pageBeans
     * null.
     */
    private static final String KEY_BOOK_PAGE_VALUES = "key_book_page_values";
    /**
     * Request code for the edit screen; onActivityResult also uses its string form, "1", as the
     * extra key of the edited spread.
     */
    private static final int REQUEST_CODE = 1;
    // Filled from the "book_scan_preview_params" extra by the ARouter injector. A deleted half
    // page keeps its spread here with that half's path set to null.
    public ArrayList<BookPageBean> pageBeans;
    /**
     * Flat list of the half pages still shown, in spread order, left half before right half. Each
     * entry names its spread by bookPageBeanIndex.
     */
    List<BookPageSplitBean> datas = new ArrayList<>();
    BookPagePreviewAdapter adapter;
    private RecyclerView previewRecyclerView;
    private TextView tvIndex;


    /**
     * Index in pageBeans of the spread sent to the edit screen, set by onBookScanEditClick just
     * before launching; refreshDataChanged writes the returned spread back at this index. It is -1
     * until the first edit.
     */
    int editIndex = -1;
    /**
     * Adapter position of the page on screen, set by calculateData and the snap helper. Delete and
     * edit clamp it into range before use, since it can be -1 on an empty list or past the end
     * after a removal.
     */
    int visibleIndex = -1;

    /**
     * Appends to datas rather than replacing it, so it runs once, from initData. For 3 spreads
     * datas gets 6 entries and the label opens at "6/6"; a half deleted earlier (null path) is
     * left out. If pageBeans is null, datas stays empty,
     * visibleIndex becomes -1 and the label reads "0/0".
     */
    private void calculateData() {
        if (pageBeans != null) {
            for (int i = 0; i < pageBeans.size(); i++) {
                BookPageBean pageBean = pageBeans.get(i);
                BookPageSplitBean leftPage = new BookPageSplitBean(pageBean.getLeftImagePath(), i);
                BookPageSplitBean rightPage = new BookPageSplitBean(pageBean.getRightImagePath(), i);
                if (pageBean.getLeftImagePath() != null) {
                    datas.add(leftPage);
                }
                if (pageBean.getRightImagePath() != null) {
                    datas.add(rightPage);
                }
            }
        }
        adapter.setNewData(datas);
        //刷新后滚动到最后
        int currentPageIndex = datas.size() - 1;
        visibleIndex = currentPageIndex;
        previewRecyclerView.scrollToPosition(currentPageIndex);
        updateCurrentPageNumber(currentPageIndex + 1);
    }

    /**
     * The injected list wins; the extra set by start is only a fallback. The adapter, layout
     * manager and snap helper must all be attached before calculateData, which fills the adapter
     * and scrolls the view.
     */
    private void initData() {
        if (pageBeans == null) {
            pageBeans = getIntent().getParcelableArrayListExtra(KEY_BOOK_PAGE_VALUES);
        }
        adapter = new BookPagePreviewAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        previewRecyclerView.setAdapter(adapter);
        previewRecyclerView.setLayoutManager(layoutManager);
        // Makes every swipe land on exactly one page. visibleIndex follows the page a fling targets
        // and the page a drag settles on; both are returned unchanged.
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                visibleIndex = Math.max(targetSnapPosition, 0);
                visibleIndex = Math.min(targetSnapPosition, datas.size() - 1);
                // The label is one-based, so position 2 shows as "3/N".
                int currentPageNumber = visibleIndex + 1;
                updateCurrentPageNumber(currentPageNumber);
                return targetSnapPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    visibleIndex = layoutManager.getPosition(snapView);
                    updateCurrentPageNumber(visibleIndex + 1);
                }
                return snapView;
            }
        }.attachToRecyclerView(previewRecyclerView);
        calculateData();

    }

    /**
     * Replaces the edited spread in pageBeans and rewrites its halves still shown in the adapter.
     * The halves are the entries whose bookPageBeanIndex is editIndex, the left one first, so a
     * page deleted before them does not shift them.
     */
    private void refreshDataChanged(BookPageBean result) {
        if (result != null) {
            // A half page deleted before the edit stays deleted.
            if (pageBeans.get(editIndex).getLeftImagePath() == null) {
                result.setLeftImagePath(null);
            }
            if (pageBeans.get(editIndex).getRightImagePath() == null) {
                result.setRightImagePath(null);
            }
            pageBeans.set(editIndex, result);
            Log.e("Book", "refreshDataChanged editIndex " + editIndex);
            int leftIndex = -1;
            int rightIndex = -1;
            // The first matching entry counts as the left half only if the result still has a left
            // path; any later match, or the only match when the left was deleted, is taken as the
            // right. For example, a spread with only its right half left gives leftIndex -1 and
            // rightIndex at that one entry.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getBookPageBeanIndex() == editIndex) {
                    if (leftIndex == -1 && result.getLeftImagePath() != null) {
                        leftIndex = i;
                    } else {
                        rightIndex = i;
                    }
                }
            }
            if (leftIndex != -1) {
                BookPageSplitBean left = new BookPageSplitBean(result.getLeftImagePath(), editIndex);
                adapter.setData(leftIndex, left);
                updateCurrentPageNumber(leftIndex);
            }
            if (rightIndex != -1) {
                // When rightIndex is not below the adapter's size there is no entry to replace, so
                // the new half is inserted at that position instead.
                if (rightIndex >= adapter.getData().size()) {
                    BookPageSplitBean right = new BookPageSplitBean(result.getRightImagePath(), editIndex);
                    adapter.addData(rightIndex, right);
                } else {
                    BookPageSplitBean right = new BookPageSplitBean(result.getRightImagePath(), editIndex);
                    adapter.setData(rightIndex, right);
                }
                updateCurrentPageNumber(rightIndex);
            }
        }
    }

    /**
     * Passes the spreads under KEY_BOOK_PAGE_VALUES, the key initData falls back to when no
     * ARouter extra is present.
     */
    public static void start(Activity context, ArrayList<BookPageBean> books) {
        Intent intent = new Intent(context, BookScanPreviewActivity.class);
        intent.putExtra(KEY_BOOK_PAGE_VALUES, books);
        context.startActivity(intent);
    }

    /**
     * Prints currentPageNumber exactly as given, over a total read from datas at call time.
     */
    private void updateCurrentPageNumber(int currentPageNumber) {
        int total = datas.size();
        tvIndex.setText(String.format(Locale.getDefault(), "%d/%d", currentPageNumber, total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen that carries data is applied; a cancel
        // leaves pageBeans untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //编辑后的图片
            String valueName = String.valueOf(requestCode);
            // The edit screen returns the spread as a Parcelable stored under the request code's
            // string form.
            BookPageBean result = data.getParcelableExtra(valueName);
            refreshDataChanged(result);
        }

    }

    @Override
    public void onBackPressed() {
        // The result is set before super closes the activity, so the caller gets the spreads with
        // deleted halves set to null.
        syncCameraBeans();
        super.onBackPressed();
    }

    public void onBookScanDeleteClick(View view) {
        List<BookPageSplitBean> datas = adapter.getData();
        // Checks the adapter's list rather than pageBeans, because a spread stays in pageBeans
        // even after both of its halves are deleted.
        if (datas.size() < 1) {
            ToastUtils.showShort("没有页面了~");
            return;
        }
        CommonTwoChoiceDialog dialog = showTipsDialog("确定要删除该页面吗？");
        dialog.setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.OnCommonTwoChoiceDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                executeDelete();
            }
        });
    }

    /**
     * Clamps visibleIndex into 0..size-1, since it may be stale after an earlier removal. The page
     * is matched by path against its spread's left image, and any other page clears the right one.
     * The label number is pos + 1 capped by the size before removal: with 4 pages, pos 1 shows 2
     * and pos 3 shows 3.
     */
    private void executeDelete() {
        int size = adapter.getData().size();
        int maxIndex = size - 1;
        int pos = visibleIndex;
        pos = Math.max(0, Math.min(pos, maxIndex));
        BookPageSplitBean page = adapter.getData().get(pos);
        BookPageBean pageBean = pageBeans.get(page.getBookPageBeanIndex());
        // If both halves share one path, the left half is the one cleared.
        if (page.getPageImagePath().equals(pageBean.getLeftImagePath())) {
            pageBean.setLeftImagePath(null);
        } else {
            pageBean.setRightImagePath(null);
        }
        adapter.remove(pos);
        int currentPageIndex = pos + 1;
        currentPageIndex = Math.max(0, Math.min(currentPageIndex, maxIndex));
        updateCurrentPageNumber(currentPageIndex);
    }

    /**
     * Needs spreads and at least one shown page. visibleIndex is clamped as in executeDelete, and
     * editIndex is recorded before launching because onActivityResult relies on it to know which
     * spread came back.
     */
    public void onBookScanEditClick(View view) {
        if (pageBeans != null && pageBeans.size() > 0) {
            if (datas.size() > 0) {
                int maxIndex = datas.size() - 1;
                int pos = visibleIndex;
                pos = Math.max(0, Math.min(pos, maxIndex));
                BookPageSplitBean pageSplit = datas.get(pos);
                editIndex = pageSplit.getBookPageBeanIndex();
                Log.e("Book", "edit position" + editIndex);
                BookScanPageEditActivity.start(this, pageBeans.get(pageSplit.getBookPageBeanIndex()), REQUEST_CODE);
            }
        }
    }

    public void onBookScanPreviewCloseClick(View view) {
        syncCameraBeans();
        finish();
    }

    /**
     * Puts the whole pageBeans list, nulled halves included, under the key
     * String.valueOf(RESULT_OK) and sets RESULT_OK. It does not finish the activity, so callers
     * finish afterwards.
     */
    public void syncCameraBeans() {
        Intent intent = new Intent();
        intent.putExtra(String.valueOf(Activity.RESULT_OK), pageBeans);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Sends only the paths of pages still in the adapter, in display order, as the "bitmap" string
     * list to the "/file_scan/multi/result/" route. pageBeans and the activity result are not
     * touched.
     */
    public void onBookScanPreviewSaveClick(View view) {
        TrackHelper.track("crop_animation_save_click", "book");
        List<BookPageSplitBean> datas = adapter.getData();
        if (datas.size() < 1) {
            ToastUtils.showShort("没有图片~");
            return;
        }
        ArrayList<String> imagePath = new ArrayList<>();
        for (BookPageSplitBean data : datas) {
            String pageImagePath = data.getPageImagePath();
            imagePath.add(pageImagePath);
        }
        TrackHelper.track("wjsm_books_camera_clip_click");
        ARouter.getInstance()
                .build("/file_scan/multi/result/")
                .withBoolean("isScan", true)
                .withString("from", "isBooksJoin")
                .withStringArrayList("bitmap", imagePath)
                .navigation();
    }

    /**
     * Confirming returns RESULT_OK with no data intent, unlike syncCameraBeans, so the caller gets
     * no spreads back.
     */
    public void onBookScanRemakeClick(View view) {
        CommonTwoChoiceDialog dialog = showTipsDialog("确定要清除所有图片重新拍摄吗？");
        dialog.setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.OnCommonTwoChoiceDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                setResult(Activity.RESULT_OK);
                finish();
                dialog.dismiss();
            }
        });
    }


    /**
     * inject must run before initData so the injected pageBeans is seen, and both views must be
     * found before initData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_scan_preview);
        ARouter.getInstance().inject(this);
        previewRecyclerView = findViewById(R.id.book_scan_preview_recycler_view);
        tvIndex = findViewById(R.id.book_scan_tv_index);
        initData();
        TrackHelper.track("crop_activity_show", "book");
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("book_scan"));
    }


}
