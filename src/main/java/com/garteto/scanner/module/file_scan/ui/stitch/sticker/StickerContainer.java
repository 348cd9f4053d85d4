/*
 * Lays out up to rows-by-columns images as stickers on a fixed-size white page and exports the
 * page as a JPEG. setImageDataList clears earlier state and calls calculate. calculate decodes
 * each path and stores a centered position and fit scale per grid cell in stickerDataList. One
 * full-page StickerView child is then added per stored entry. saveAsBitmap renders every
 * StickerView child onto a page bitmap through drawAsSave, rescales it and writes it out, and the
 * watermark methods forward to every StickerView child.
 */
package com.garteto.scanner.module.file_scan.ui.stitch.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garteto.scanner.module.file_scan.ui.stitch.BitmapHelper;
import com.garteto.scanner.module.file_scan.ui.stitch.StitchPageSize;
import com.garteto.scanner.module.file_scan.ui.stitch.TypeData;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 贴图View容器
 */

public class StickerContainer extends FrameLayout {

    /**
     * Gaps between grid cells in dp; dp2px turns them into pixels for the display density.
     */
    private static final float REQUIRE_H_IMAGE_MARGIN = 5; // 预设水平margin=5dp
    private static final float REQUIRE_V_IMAGE_MARGIN = 5; // 预设垂直margin=5dp

    private List<StickerData> stickerDataList;

    /**
     * The constructor replaces these defaults with StitchPageSize values, which then drive
     * measurement, the cell grid and the export bitmap.
     */
    private int width = 600;
    private int height = 800;

    public StickerContainer(Context context) {
        this(context, null);
    }

    public StickerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.stickerDataList = new ArrayList<>();
        this.width = StitchPageSize.getPageWidth(context);
        this.height = StitchPageSize.getPageHeight(context);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 计算
     *
     * @param paths       图片路径
     * @param data        布局
     * @param showMagnify 为0时第一张贴图可编辑
     */
    private void calculate(List<String> paths, TypeData data, int showMagnify) {
        // Prefix is used as the row count and suffix as the column count, so prefix 2 and suffix 3
        // give two rows of three cells.
        int prefix = data.getPrefix(); // 行
        int suffix = data.getSuffix(); // 列

        int pageWidth = width;

        int pageHeight = height;

        // [间距] 水平位间距。
        int hMargin = dp2px(REQUIRE_H_IMAGE_MARGIN);
        // [间距] 垂直位间距。
        int vMargin = dp2px(REQUIRE_V_IMAGE_MARGIN);

        // Cell size is the page share minus one margin per gap, counting both edges; a 600 px
        // width, 2 columns and a 5 px margin give 600 / 2 - 5 * 3 = 285.
        int width = pageWidth / suffix - vMargin * (suffix + 1); // 根据pdf页面大小-间距=可用宽度
        int height = pageHeight / prefix - hMargin * (prefix + 1); // 根据pdf页面大小-间距=可用高度


        int requireImageCount = paths.size(); // 贴图数量
        // Cells fill row by row, so realIndex = i * suffix + j puts path k in row k / suffix and
        // column k % suffix.
        for (int i = 0; i < prefix; i++) {
            for (int j = 0; j < suffix; j++) {
                int realIndex = i * suffix + j; // 获取当前索引

                // Returning leaves both loops once the paths run out, so the remaining cells stay
                // empty.
                if (requireImageCount <= realIndex) {
                    return;
                }

                String imagePathTmp = paths.get(realIndex); // 图片地址

                // Cell centers sit at odd multiples of half a cell; with a 600 px width and 2
                // columns, j = 0 gives 150 and j = 1 gives 450.
                float centerX = pageWidth / (float) (2 * suffix) * (j * 2 + 1); // 中心点
                float centerY = pageHeight / (float) (2 * prefix) * (i * 2 + 1); // 中心点

                // 在可用宽高中，计算出贴图的指定宽高(保持原图宽高比)
                Bitmap rawBitmap = BitmapHelper.decodeBitmapFromFilePath(imagePathTmp, (int) (width / 1.5f), (int) (height / 1.5f));
                // The decode is requested at two thirds of the cell size, and needScale then fits
                // whatever size comes back to the full cell. A failed decode leaves its cell empty
                // without shifting later cells, so stickerDataList can hold fewer entries than
                // paths.
                if (rawBitmap == null) {
                    continue;
                }

                // 计算得出当前贴图的实际宽高(保持原图宽高比)
                float needScale = 0f; // 贴图的缩放比
                float rawBitmapWidth = rawBitmap.getWidth();
                float rawBitmapHeight = rawBitmap.getHeight();

                // Fits the bitmap inside the cell and keeps its aspect ratio. A 400x200 bitmap in
                // a 285x385 cell is relatively wider, so the scale is 285 / 400 = 0.7125 and it
                // draws about 285 by 142.
                if (rawBitmapWidth / rawBitmapHeight > width / (float) height) {
                    needScale = width / rawBitmapWidth;
                } else {
                    needScale = height / rawBitmapHeight;
                }

                float needLeft = centerX - (rawBitmapWidth * needScale) / 2;
                float needTop = centerY - (rawBitmapHeight * needScale) / 2;

                // Only the top-left cell can start in edit mode; if its decode fails, no sticker
                // starts editable.
                boolean isEdit = (i == 0 && j == 0 && showMagnify == 0); // 第一张贴图可编辑
                StickerData stickerData = new StickerData(rawBitmap, needLeft, needTop, needScale, isEdit);
                stickerDataList.add(stickerData);
            }
        }
    }

    private int dp2px(float dpVale) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVale, getResources().getDisplayMetrics());
    }

    /**
     * Draws in child order, and bringToFront moves a child to the end, so the sticker raised last
     * is on top in the export.
     */
    private void drawStickers(Canvas canvas) {
        int count = getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == null || !(view instanceof StickerView)) {
                continue;
            }

            StickerView stickerView = (StickerView) view;
            stickerView.drawAsSave(canvas);
        }
    }

    /**
     * Close failures are swallowed so one failing stream does not stop the rest from closing.
     */
    private void safeClose(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Draws the page at page-size pixels, then copies it through a scale of appScale = xdpi / pt /
     * 72, giving roughly w * appScale by h * appScale. It recycles the unscaled page, and the
     * caller owns the result.
     */
    private Bitmap save() throws Throwable {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565); // 制作背景的Bitmap
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        float pt = bitmap.getWidth() / StitchPageSize.A4.WIDTH;
        float appScale = dm.xdpi / pt / 72;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Canvas canvas = new Canvas(bitmap);
        layout(getLeft(), getTop(), getRight(), getBottom());

        // RGB_565 has no alpha channel, so the page starts as an explicit white fill under the
        // stickers.
        canvas.drawColor(Color.WHITE);
        drawStickers(canvas);

        Matrix matrix = new Matrix();
        matrix.postScale(appScale, appScale);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmap1;
    }

    /**
     * Each StickerView stores the text and color and redraws itself; drawAsSave honors the same
     * flag, so the watermark is exported too.
     */
    public void drawWatermark(String text, int color) {
        int count = getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == null || !(view instanceof StickerView)) {
                continue;
            }

            StickerView stickerView = (StickerView) view;
            stickerView.drawWatermark(text, color);
        }
    }

    public void hideWatermark() {
        int count = getChildCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == null || !(view instanceof StickerView)) {
                continue;
            }

            StickerView stickerView = (StickerView) view;
            stickerView.setDrawWatermark(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are overridden, so the container always claims exactly the
        // page size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 全量数据生成图片
     *
     * @param path 文件目录
     * @return 生成的图片路径
     */
    public String saveAsBitmap(File path) throws Throwable {
        String name = "stitch_" + System.currentTimeMillis() + ".jpg";
        String filePath = path.getAbsolutePath() + File.separator + name;
        saveAsBitmap(filePath);
        return filePath;
    }

    /**
     * 全量数据生成图片
     *
     * @param bitmapPath 图片路径
     */
    public boolean saveAsBitmap(String bitmapPath) throws Throwable {
        // Creates the file if absent and encodes the whole page into memory before writing it in
        // one call; it returns true or throws, never false.
        File file = null;
        ByteArrayOutputStream arrayOutputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            file = new File(bitmapPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            Bitmap bitmap = save();
            arrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, arrayOutputStream);
            byte[] bitmapBytes = arrayOutputStream.toByteArray();
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bitmapBytes);
            fileOutputStream.flush();

            // 释放Bitmap
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Throwable e) {
            throw e;
        } finally {
            safeClose(arrayOutputStream, fileOutputStream);
        }

        return true;
    }

    /**
     * 设置贴图数据
     *
     * @param paths       图片
     * @param data        贴图布局
     * @param showMagnify 为0时第一张贴图可编辑
     */
    public void setImageDataList(List<String> paths, TypeData data, int showMagnify, Bitmap scaleRotateControlBitmap) {
        // 计算贴图应有位置
        stickerDataList.clear();
        removeAllViews();

        int size = paths.size();
        int requireSize = data.getPrefix() * data.getSuffix();

        // Fewer paths than cells are allowed and leave trailing cells empty; more paths than cells
        // fail before any decoding.
        if (size > requireSize) {
            throw new RuntimeException("refreshStickers input paths size > require image size.");
        }

        calculate(paths, data, showMagnify);
        int dataSize = stickerDataList.size();
        if (requireSize <= 0) {
            return;
        }
        // One StickerView per stored sticker: the loop stops at the smaller of the cell count and
        // stickerDataList's size.
        for (int i = 0; i < requireSize; i++) {
            if (i >= dataSize) {
                break;
            }
            StickerView stickerView = new StickerView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.width, this.height);
            addView(stickerView, layoutParams);
            // The null call first resets the bitmap and schedules a redraw; the real data then
            // sets the matrix, hit region and edit state.
            stickerView.setImageData(null, scaleRotateControlBitmap);
            stickerView.setImageData(stickerDataList.get(i), scaleRotateControlBitmap);
        }
    }

}
