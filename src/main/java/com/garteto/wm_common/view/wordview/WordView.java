/*
 * Builds an editable page on a FrameLayout from a WordBean. setWordDataBean adds one RecyclerView
 * per table, one EditText per text block, and ImageViews for pictures and LaTeX images, each
 * placed by scaling source x by rate0 and y by rate1. Table cell edits are written back into the
 * source table at once by text watchers. Free text blocks are copied back only when
 * updateEditTextView is called. The shared adapter set lets one table's cell click, or a text
 * block gaining focus, clear selection in other tables. Unless doNotNeedBorder is set, onDraw
 * draws grey corner marks inset from each edge.
 */
package com.garteto.wm_common.view.wordview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.R;
import com.garteto.wm_common.bean.WordBean;
import com.obmeren.lib_base.log.L;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WordView extends FrameLayout {
    protected Context context;
    private OnElementsEventListener onElementsEventListener;
    /**
     * Horizontal (rate0) and vertical (rate1) scale factors from source coordinates to view
     * pixels, stored by setWordDataBean and reused by updateEditTextView to unscale text sizes.
     */
    private float rate0, rate1;
    /**
     * One adapter per table built in setWordDataBean, so selection can be cleared across all
     * tables at once.
     */
    private Set<TableAdapter> adapters = new HashSet<>();
    /**
     * When true, onDraw returns before drawing the corner marks.
     */
    private boolean doNotNeedBorder;


    public WordView(Context context) {
        this(context, null);
    }

    /**
     * The flag is assigned after the chained constructor finishes, so it is in place before the
     * first onDraw.
     */
    public WordView(Context context, boolean doNotNeedBorder) {
        this(context, null);
        this.doNotNeedBorder = doNotNeedBorder;
    }

    public WordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // FrameLayout skips onDraw by default; this enables it so the corner marks are painted.
        setWillNotDraw(false);
        // Clicking the blank page area pulls focus off any child EditText and hides the soft
        // keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                clearFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Null check aside, adapters is created at field initialisation, so this clears every table
     * added so far.
     */
    public void clearTableItemSelect() {
        if (this.adapters != null) {
            for (TableAdapter apt : this.adapters) {
                apt.clearSelect();
            }
        }
    }

    // 最外层边框角标的边距
    private int leftMarginOfBorder = 20;
    private int topMarginOfBorder = 20;
    private int rightMarginOfBorder = 20;
    private int bottomMarginOfBorder = 20;
    private boolean showDraw = false;

    /**
     * Adds one EditText per entry of mTexts, in list order, which updateEditTextView relies on to
     * pair views back with entries by index.
     */
    protected void createEditText(final WordBean wordBean, float rate0, float rate1) {
        if (wordBean.mTexts != null) {
            for (int i = 0; i < wordBean.mTexts.size(); i++) {
                WordBean.TextBean textBean = wordBean.mTexts.get(i);
                EditText editText = new EditText(context);
                // The text id is kept as the view tag so a caller can find the box for a given
                // entry.
                editText.setTag(textBean.tid);
                editText.setText(textBean.text);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = (int) (textBean.textLeftTopCoordinate.x * rate0);
                layoutParams.topMargin = (int) (textBean.textLeftTopCoordinate.y * rate1);
                editText.setLayoutParams(layoutParams);
                editText.setGravity(Gravity.TOP);
                editText.setIncludeFontPadding(false);
                // The font size is capped at 85% of the scaled text height; a missing or
                // non-positive fontSize also falls back to that cap. For fontSize 40, textHeight
                // 40 and rate1 0.5, 40 ≥ 34 so the size becomes 17px rather than 20px.
                if (textBean.fontSize <= 0 || textBean.fontSize * rate1 >= textBean.textHeight * rate1 * 0.85f) {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBean.textHeight * rate1 * 0.85f);

                } else {
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBean.fontSize * rate1);
                }
                editText.setTextColor(Color.BLACK);
                editText.setIncludeFontPadding(false);
                editText.setPadding(0, 0, 0, 0);
                editText.setBackgroundColor(Color.TRANSPARENT);


                // Any text box gaining focus clears the cell selection in every table.
                addView(editText);
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        for (TableAdapter apt : adapters) {
                            apt.clearSelect();
                        }
                    }
                });
            }
        }
    }

    private final Paint wordBorderPaint = new Paint();
    private final Path path = new Path();

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; 10dp at density 1.5 gives 15.5,
     * stored as 15.
     */
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dp2px without rounding, so fractional dp values survive.
     */
    public float px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Static unlike its siblings; it divides by scaledDensity, so the user's font scale setting
     * affects the result.
     */
    public static float px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pxValue / fontScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (doNotNeedBorder) {
            return;
        }
        // The margins and stroke are recomputed from dp on every draw, so the initial field values
        // of 20 are only placeholders.
        leftMarginOfBorder = dp2px(context, 20);
        topMarginOfBorder = dp2px(context, 20);
        rightMarginOfBorder = dp2px(context, 20);
        bottomMarginOfBorder = dp2px(context, 20);
        wordBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        wordBorderPaint.setStyle(Paint.Style.STROKE); //空心矩形框
        wordBorderPaint.setStrokeWidth(dp2px(context, 1));
        //顶部左边
        int lineWidth = dp2px(context, 10);
        // Each corner is an L of two lineWidth-long strokes meeting at the inset point; this one
        // rises above it and extends left of it.
        path.moveTo(leftMarginOfBorder, topMarginOfBorder - lineWidth);
        path.lineTo(leftMarginOfBorder, topMarginOfBorder);
        path.lineTo(leftMarginOfBorder - lineWidth, topMarginOfBorder);

        //顶部右边
        path.moveTo(getMeasuredWidth() - rightMarginOfBorder, topMarginOfBorder - lineWidth);
        path.lineTo(getMeasuredWidth() - rightMarginOfBorder, topMarginOfBorder);
        path.lineTo(getMeasuredWidth() - rightMarginOfBorder + lineWidth, topMarginOfBorder);

        //底部左边
        path.moveTo(leftMarginOfBorder - lineWidth, getMeasuredHeight() - bottomMarginOfBorder);
        path.lineTo(leftMarginOfBorder, getMeasuredHeight() - bottomMarginOfBorder);
        path.lineTo(leftMarginOfBorder, getMeasuredHeight() - bottomMarginOfBorder + lineWidth);

        //底部右边
        path.moveTo(getMeasuredWidth() - rightMarginOfBorder + lineWidth, getMeasuredHeight() - bottomMarginOfBorder);
        path.lineTo(getMeasuredWidth() - rightMarginOfBorder, getMeasuredHeight() - bottomMarginOfBorder);
        path.lineTo(getMeasuredWidth() - rightMarginOfBorder, getMeasuredHeight() - bottomMarginOfBorder + lineWidth);
        // The path is a reused field; reset after drawing keeps segments from piling up across
        // frames.
        canvas.drawPath(path, wordBorderPaint);
        path.reset();
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 设置所有控件的事件监听器
     *
     * @param onElementsEventListener 事件回调
     */
    public void setOnElementsEventListener(OnElementsEventListener onElementsEventListener) {
        this.onElementsEventListener = onElementsEventListener;
    }

    /**
     * Tables are added first, then text boxes, then pictures, then LaTeX images, so later children
     * draw on top of earlier ones.
     */
    public void setWordDataBean(final WordBean data, float rate0, float rate1, String oriSrcpic) {
        this.rate0 = rate0;
        this.rate1 = rate1;
        // These four inset values are computed only for the log lines below.
        int left = data.minPoint.x;
        int top = data.minPoint.y;
        int right = data.oriBitmapWidth - data.maxPoint.x;
        int bottom = data.oriBitmapHeight - data.maxPoint.y;
        L.e("Main", "-ori-" + data.oriBitmapWidth + "--" + data.oriBitmapHeight
                + "-x" + data.maxPoint.x + "-y" + data.maxPoint.y);
        L.e("Main", "--" + rate0 + "--" + rate1);
        L.e("Main", left + "--" + top + "-" + right + "-" + bottom);
        if (data.mTables != null) {
            for (int i = 0; i < data.mTables.size(); i++) {
                // 遍历所有表格
                final WordBean.TableBean table = data.mTables.get(i);

                // 每个表格用一个RecyclerView构建
                final RecyclerView tableView = new RecyclerView(context);
                // Normally the table's width is scaled by rate0. If the source table is wider than
                // the source image, dividing by tableWidth / oriBitmapWidth gives about
                // oriBitmapWidth, unscaled; for width 1200 and image 1000, the ratio is 1.2 and
                // the width 1000.
                int recyclerViewWidth = Math.round(table.tableWidth * rate0);
                // 表格宽度大于原始图片宽度
                if (table.tableWidth > data.oriBitmapWidth) {
                    float rateRatio = 1.0f * table.tableWidth / data.oriBitmapWidth;
                    // 放大比例大于1，则将重新计算宽度
                    recyclerViewWidth = Math.round(table.tableWidth / rateRatio);
                }

                LayoutParams layoutParams2 = new LayoutParams(recyclerViewWidth,
                        Math.round(table.tableHeight * rate1));
                layoutParams2.leftMargin = (int) (table.tableLeftTopCoordinate.x * rate0);
                layoutParams2.topMargin = (int) (table.tableLeftTopCoordinate.y * rate1);

                tableView.setLayoutParams(layoutParams2);
                tableView.setBackgroundResource(R.drawable.border_recyclerview2);
                List<TableLayoutManager.CellCoordinate> cellCoordinates = new ArrayList<>();
                List<TableItemBean> dataList = new ArrayList<>();
                if (table.mRows != null) {
                    for (int p = 0; p < table.mRows.size(); p++) {
                        WordBean.TableBean.Row row = table.mRows.get(p);
                        if (row.mCells != null) {
                            for (int y = 0; y < row.mCells.size(); y++) {
                                WordBean.TableBean.Row.Cell cell = row.mCells.get(y);
                                // 这里就是处理表格单元格坐标的
                                int xsc = Math.round((cell.contentLeftTopCoordinate.x - table.tableLeftTopCoordinate.x) * rate0);
                                int ysc = Math.round((cell.contentLeftTopCoordinate.y - table.tableLeftTopCoordinate.y) * rate1);
                                int xec = Math.round((cell.contentLeftTopCoordinate.x - table.tableLeftTopCoordinate.x + cell.cellWidth) * rate0);
                                if (table.tableWidth > data.oriBitmapWidth) {
                                    float rateRatio = 1.0f * table.tableWidth / data.oriBitmapWidth;
                                    xec = Math.round(xec / rateRatio / rate1);
                                    xsc = Math.round(xsc / rateRatio / rate1);
                                }
                                int yec;
                                if (cell.isVerticalMerge) {
                                    // 纵向合并的单元格，高度为所跨各行高度之和
                                    int height = 0;
                                    // Heights of the rows from ysc to yec are summed, inclusive;
                                    // indices past the last row are skipped, so rows of 30 and 40
                                    // give 70.
                                    for (int c = cell.ysc; c <= cell.yec; c++) {
                                        if (c < table.mRows.size()) {
                                            WordBean.TableBean.Row rowc = table.mRows.get(c);
                                            height += rowc.rowHeight;
                                        }
                                    }
                                    yec = Math.round((cell.contentLeftTopCoordinate.y + height - table.tableLeftTopCoordinate.y) * rate1);

                                } else {
                                    yec = Math.round((cell.contentLeftTopCoordinate.y + row.rowHeight - table.tableLeftTopCoordinate.y) * rate1);
                                }
                                cellCoordinates.add(new TableLayoutManager.CellCoordinate(xsc, ysc, xec, yec));

                                int cellWidth = cell.cellWidth;
                                int len = cell.content.length();
                                // The cell font is scaled by rate1 and converted to dp: fontSize
                                // 24 with rate1 1.5 is 36px, which is 18 at density 2.
                                float contentTextSize = px2dp(context, cell.fontSize * rate1);

                                TableItemBean contentBean = new TableItemBean();
                                contentBean.content = cell.content;
                                contentBean.isSelected = false;
                                contentBean.textSize = contentTextSize;


                                // Row, cell and table indices let a flat adapter position be
                                // mapped back to its cell in the source table.
                                contentBean.rowIndex = p;
                                contentBean.cellIndex = y;
                                contentBean.tableIndex = i;

                                dataList.add(contentBean);
                            }
                        }
                    }
                }
                // The layout manager receives the unscaled source table size, while the
                // RecyclerView's own size uses the scaled values.
                int tableHeight = Math.round(table.tableHeight);
                int tableWidth = Math.round(table.tableWidth);
                TableLayoutManager manager = new TableLayoutManager.Build(context)
                        .setColumnCount(1)
                        .setFixColumnCount(0)
                        .setFixHeader(false)
                        .setHeadHeight(DensityUtils.dp2px(context, 32))
                        .setRowHeight(DensityUtils.dp2px(context, 48))
                        .setWidgetCount(3)
                        .setCellCoordinates(cellCoordinates)
                        .setTableHeight(tableHeight)
                        .setTableWidth(tableWidth)
                        .canScrollVertical(false)
                        .build();
                tableView.setLayoutManager(manager);
                // 渲染RecyclerView的数据
                TableAdapter tableAdapter = new TableAdapter(dataList);
                tableView.setAdapter(tableAdapter);
                // Registering the adapter here lets text boxes and other tables clear this table's
                // selection.
                adapters.add(tableAdapter);
                final List<TableItemBean> dl = dataList;
                final WordBean.TableBean sourceTable = table;
                // Deferred with post so it runs once the RecyclerView is attached, when item views
                // can be looked up. Only positions whose content view is found as an EditText get
                // a watcher.
                tableView.post(() -> {
                    for (int px = 0; px < dl.size(); px++) {
                        View vh1 = tableAdapter.getViewByPosition(tableView, px, R.id.text_content_item);

                        if (vh1 instanceof EditText) {
                            final int index = px;
                            // 单元格文本变化时写回表格数据
                            ((EditText) vh1).addTextChangedListener(new TextWatcher() {

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The trimmed text replaces the cell content in the source
                                    // table, found via the item's row and cell indices.
                                    TableItemBean tb = dl.get(index);
                                    String str = s == null ? "" : s.toString().trim();
                                    sourceTable.mRows.get(tb.rowIndex).mCells.get(tb.cellIndex).content = str;
                                }
                            });
                        }

                    }

                });

                // 添加表格内容单击监听
                tableAdapter.setOnItemClickListener((adapter, view1, position) -> {

                    // Other tables lose their selection first, then only the clicked item in this
                    // table is marked selected before the refresh.
                    for (TableAdapter tb : adapters) {
                        if (tb != adapter)
                            tb.clearSelect();
                    }
                    for (int itemIndex = 0; itemIndex < dl.size(); itemIndex++) {
                        if (itemIndex != position) {
                            dl.get(itemIndex).isSelected = false;
                        } else {
                            dl.get(itemIndex).isSelected = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (onElementsEventListener != null) {
                        // The table's tid is passed so the listener can tell which table the
                        // clicked cell belongs to.
                        onElementsEventListener.onTableItemClick(tableView, tableAdapter, view1, sourceTable.tid, position, dl.get(position));
                    }
                });
                // 显示表格控件
                addView(tableView);
            }
        }
        // 创建文本输入框
        createEditText(data, rate0, rate1);
        // 显示识别出来的图片，这里通过Glide完成
        if (data.mPictures != null) {
            for (final WordBean.PictureBean picture : data.mPictures) {
                ImageView imageView = new ImageView(context);
                // Adding 0.5 before Math.round pushes sizes up; width 100.2 at rate0 1 gives
                // 100.7, rounded to 101.
                android.view.ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Math.round(picture.pictureWidth * rate0 + 0.5f),
                        Math.round(picture.pictureHeight * rate1 + 0.5f));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setX(picture.pictureLeftTopCoordinate.x * rate0);
                imageView.setY(picture.pictureLeftTopCoordinate.y * rate1);
                addView(imageView);
                // For a picture-only page a non-empty oriSrcpic replaces each picture's own
                // source. Memory and disk caching are skipped, so every load reads the source
                // fresh.
                GlideApp.with(context).load(data.isOnlyPicture ? (!TextUtils.isEmpty(oriSrcpic) ? oriSrcpic : picture.pictureSrc) : picture.pictureSrc)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
            }
        }
        //显示LaTeX公式图片
        if (data.mLaTeXPictures != null) {
            for (final WordBean.PictureBean picture : data.mLaTeXPictures) {
                final ImageView imageView = new ImageView(context);
                imageView.setTag(picture.pid);
                // Formula images are decoded synchronously from a file path, and tagged with their
                // pid.
                imageView.setImageBitmap(BitmapFactory.decodeFile(picture.pictureSrc));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Math.round(picture.pictureWidth * rate0 + 0.5f),
                        Math.round(picture.pictureHeight * rate1 + 0.5f));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setX(picture.pictureLeftTopCoordinate.x * rate0);
                // offsetY is added after scaling, so it is applied in view pixels rather than
                // source units.
                imageView.setY(picture.pictureLeftTopCoordinate.y * rate1 + picture.offsetY);
                addView(imageView);
            }
        }
    }


    /**
     * 将界面中所有EditText的文本和字号写回数据
     *
     * @param wordBean 需要更新的界面数据
     */
    public void updateEditTextView(WordBean wordBean) {
        List<EditText> allEditText = new ArrayList<>();
        // Only direct children are scanned, so table cell EditTexts inside RecyclerViews are
        // excluded and the list lines up with the boxes from createEditText.
        for (int k = 0; k < getChildCount(); k++) {
            View view = getChildAt(k);
            if (view instanceof EditText) {
                allEditText.add((EditText) view);
            }
        }
        for (int i = 0; i < allEditText.size(); i++) {
            // Extra boxes beyond mTexts are ignored, and no entry is written if mTexts is null.
            if (wordBean.mTexts == null || i >= wordBean.mTexts.size()) continue;
            wordBean.mTexts.get(i).text = allEditText.get(i).getText().toString();
            L.e("WORD", "view" + (int) (allEditText.get(i).getTextSize() / rate0));
            // The stored size divides by rate1, matching the scaling in createEditText. A 15px
            // text size with rate1 0.5 is stored as 30, truncated to an int.
            wordBean.mTexts.get(i).fontSize = (int) (allEditText.get(i).getTextSize() / rate1);
        }
        allEditText.clear();
    }
}
