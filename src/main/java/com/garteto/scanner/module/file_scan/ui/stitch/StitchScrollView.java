/*
 * Vertical scroll view that splits a list of image paths into fixed-size pages, each a
 * StickerContainer holding as many images as the chosen grid allows. build and refreshAsync
 * construct pages on a single background executor and post any page swap and the listener
 * callbacks back through the view's message queue, so onStart, the swap and onComplete arrive in
 * that order. The scroll listener turns the scroll offset into a 1-based page number, and saving
 * writes every page out as an image file. The executor is shut down on detach and recreated on
 * attach.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.ui.stitch.sticker.StickerContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StitchScrollView extends NestedScrollView {
    private static final String TAG = "StitchScrollView";
    /**
     * Filled only by the first build call that finds it empty; later builds keep the first list.
     */
    private List<String> bitmapPaths = new ArrayList<>();
    private List<View> itemViews = new ArrayList<>();
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Bitmap smallControlBitmap;
    /**
     * Replaced in the constructor by the page size from StitchPageSize.
     */
    private int width = 600, height = 800;
    private LinearLayout container;
    /**
     * Grid of the pages currently built; internalRefresh rebuilds only when the requested grid
     * differs.
     */
    private int mPrefix;
    private int mSuffix;
    private int itemCount = 0;
    private int currentIndex = 1;

    private OnScrollListener onScrollListener;

    public StitchScrollView(Context context) {
        this(context, null);
    }

    public StitchScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StitchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        width = StitchPageSize.getPageWidth(getContext());
        height = StitchPageSize.getPageHeight(getContext());
        bitmapPaths.clear();
        setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (height > 0) {
                    // Adding 0.5 before ceil moves to the next page once half a page has scrolled:
                    // with height 1000, scrollY 0 gives 1 and scrollY 600 gives 2. The 10dp
                    // margins between pages are not counted.
                    currentIndex = (int) Math.ceil((scrollY / (float) height) + 0.5f);
                }
                // Clamped so the last page never reports beyond the count; with no pages this
                // yields 0.
                if (currentIndex > itemCount) {
                    currentIndex = itemCount;
                }
                if (onScrollListener != null) {
                    onScrollListener.onScroll(itemCount, currentIndex);
                }
            }
        });
    }


    private void addItems() {
        // A snapshot is taken because itemViews is rebuilt on the executor thread, while this
        // runnable runs later on the UI thread.
        final List<View> views = new ArrayList<>(itemViews);
        post(new Runnable() {
            @Override
            public void run() {
                currentIndex = 1;
                // Back to the top with the counter reset, since the old pages are replaced.
                StitchScrollView.this.fullScroll(View.FOCUS_UP);
                container.removeAllViews();
                for (View view : views) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    layoutParams.bottomMargin = StitchPageSize.dp2px(StitchScrollView.this.getContext(), 10);
                    container.addView(view, layoutParams);
                }
            }
        });
    }

    private void bind(StickerContainer stickerContainer, int i, int n, List<String> bitmapPaths, TypeData TypeData, Bitmap controlBitmap) {
        // Page i takes paths [i*n, (i+1)*n); when that end passes the list size, the last page
        // takes the remainder. With 7 paths and n = 4, page 0 gets 0..3 and page 1 gets 4..6.
        int start = i * n, end = (i + 1) * n, size = bitmapPaths.size();
        if (end - start < n - 1 || start > size || end > size) {
            stickerContainer.setImageDataList(bitmapPaths.subList(start, size), TypeData, i, controlBitmap);
        } else {
            stickerContainer.setImageDataList(bitmapPaths.subList(start, end), TypeData, i, controlBitmap);
        }
    }

    private void internalRefresh(TypeData TypeData) {
        if (TypeData == null) return;
        int prefix = TypeData.getPrefix();
        int suffix = TypeData.getSuffix();
        if (mPrefix != prefix || mSuffix != suffix) {
            mPrefix = TypeData.getPrefix();
            mSuffix = TypeData.getSuffix();
            // Images per page; 7 paths with prefix 2 and suffix 2 give ceil(7/4) = 2 pages.
            int znum = mPrefix * mSuffix;
            int size = bitmapPaths.size();
            // With an empty grid or empty list no pages are built, and the grid is reset so a
            // later call builds.
            if (znum == 0 || size == 0) {
                mPrefix = 0;
                mSuffix = 0;
                return;
            }
            itemCount = (int) Math.ceil(size * 1.0 / znum);
            itemViews.clear();
            // The control icon is decoded once and shared by every page, unless one was supplied
            // through setSmallControlBitmap.
            if (smallControlBitmap == null) {
                smallControlBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sticker_transform);
            }
            for (int i = 0; i < itemCount; i++) {
                StickerContainer stickerContainer = new StickerContainer(getContext());
                bind(stickerContainer, i, znum, bitmapPaths, TypeData, smallControlBitmap);
                itemViews.add(stickerContainer);
            }
            addItems();
        }
    }

    private void refreshSync(TypeData typeData, final OnRefreshListener<Boolean> refreshListener) {
        // Runs on the caller's thread. The completion is posted after the page swap that addItems
        // posted, so listeners see the new pages. When the grid is unchanged nothing is rebuilt,
        // but onComplete still fires.
        internalRefresh(typeData);
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onComplete(true);
                }
            }
        });
    }

    public void build(final List<String> bitmapPaths, final TypeData TypeData,
                      final OnRefreshListener<Boolean> refreshListener) {
        // Null input returns without calling either listener method.
        if (TypeData == null || bitmapPaths == null) {
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onStart();
                        }
                    }
                });
                // Reads and writes the path list on the executor thread, which also serializes
                // this against refreshAsync.
                if (StitchScrollView.this.bitmapPaths.isEmpty()) {
                    StitchScrollView.this.bitmapPaths.addAll(bitmapPaths);
                }
                refreshSync(TypeData, refreshListener);
            }
        });
    }

    /**
     * Applies only to pages currently attached to the container.
     */
    public void drawWatermark(String msg, int color) {
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child != null && child instanceof StickerContainer) {
                    ((StickerContainer) child).drawWatermark(msg, color);
                }
            }
        }
    }

    public void hideWatermark(String msg, int color) {
        int childCount = container.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child != null && child instanceof StickerContainer) {
                    ((StickerContainer) child).hideWatermark();
                }
            }
        }
    }

    /**
     * Same flow as build without touching the path list, so it only regroups paths already set by
     * build.
     */
    public void refreshAsync(final TypeData typeData, final OnRefreshListener<Boolean> refreshListener) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshListener != null) {
                            refreshListener.onStart();
                        }
                    }
                });
                refreshSync(typeData, refreshListener);
            }
        });

    }

    /**
     * Runs on the UI thread. A page that fails to save is logged and skipped, so the list can be
     * shorter than the page count, and null is returned when there are no pages.
     */
    public ArrayList<String> saveAsBitmaps(File saveDir) {
        int childCount = container.getChildCount();
        if (childCount > 0) {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                // Any child other than a StickerContainer aborts the whole save with an exception.
                if (child == null || !(child instanceof StickerContainer)) {
                    throw new RuntimeException("saveAsBitmaps view == null or view not instanceof StickerContainer");
                }
                try {
                    String path = ((StickerContainer) child).saveAsBitmap(saveDir);
                    paths.add(path);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return paths;
        }
        return null;
    }

    public void saveAsBitmaps(final File saveDir, final OnRefreshListener<ArrayList<String>> refresh) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (refresh != null) {
                            refresh.onStart();
                        }
                    }
                });
                // Posted after onStart and any pending attach, so pages are read on the main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> paths = saveAsBitmaps(saveDir);
                        if (refresh != null) {
                            refresh.onComplete(paths);
                        }
                    }
                });
            }
        });

    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setSmallControlBitmap(Bitmap smallControlBitmap) {
        this.smallControlBitmap = smallControlBitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated here because a shut-down executor rejects new tasks, so a view that was
        // detached and attached again can still build and save.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Tasks already queued still run after shutdown; submits after this point throw
        // RejectedExecutionException.
        executorService.shutdown();
        super.onDetachedFromWindow();
    }

    public interface OnRefreshListener<T> {

        void onStart();

        void onComplete(T t);
    }

    public interface OnScrollListener {

        /**
         * currentIndex is 1-based; total is the page count.
         */
        void onScroll(int total, int currentIndex);
    }
}
