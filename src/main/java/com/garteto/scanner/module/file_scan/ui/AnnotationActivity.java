/*
 * Lets the user annotate an image read from the "bitmapFile" path, with draw modes, stroke size,
 * colors, undo and redo. It then writes the result to a temporary JPEG and returns that path under
 * the same extra key. After layout, a row of color slots is built: two fixed slots, then as many
 * palette slots as fit, whose colors are kept in shared preferences keyed by slot index.
 * clickPalettePosition records which slot asked the palette activity for a color. The palette
 * result fills that slot, or the first empty one, and is stored under that index. Leaving with
 * unsaved strokes asks for confirmation first.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.view.AnnotationView;
import com.garteto.scanner.module.file_scan.view.ColorPickView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 注解Activity
 */
public class AnnotationActivity extends AppCompatActivity {

    /**
     * Request code for the palette activity; onActivityResult acts only on results that carry it.
     */
    static final int CODE_REQUEST_PALETTE = 100;
    static final int INVALID_POSITION = -1;

    AnnotationView annotationView;

    String imagePath;

    SeekBar sizeSeekBar;

    LinearLayout llColors;

    ImageView ivColorPick;
    ImageView ivCancel;
    ImageView ivRedo;
    ImageView ivUndo;
    TextView tvSave;

    /**
     * Child index of the color slot that opened the palette, or INVALID_POSITION when ivColorPick
     * opened it until its result fills a slot.
     */
    int clickPalettePosition = INVALID_POSITION;
    /**
     * Count of palette slots placed after the two fixed slots, recomputed from the row width in
     * inflateColorItems.
     */
    private int availableItems = 1;

    private LoadingDialog waitDialog;

    /**
     * A slot without a color opens the palette on behalf of that slot, using its tag as the index.
     * A slot with a color gets the single border in the row and becomes the pen color.
     */
    private final View.OnClickListener onColorItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ColorPickView view = (ColorPickView) v;

            if (!view.isDrawColor()) {
                clickPalettePosition = (int) v.getTag();

                navigateToPaletteActivity();
            } else {
                if (!view.isDrawBorder()) {
                    resetSelect();
                    view.setDrawBorder(true);
                }

                annotationView.setColor(view.getColor());
            }
        }
    };

    MissingPictureTipsDialog missingPictureTipsDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == CODE_REQUEST_PALETTE && resultCode == RESULT_OK) {
            // The color must be resolved by notifyItem first, because when the request came from
            // ivColorPick it sets clickPalettePosition to the slot it filled, and that index is
            // the preference key saveColorPref uses.
            int color = data.getIntExtra("key_palette_color", -1);

            notifyItem(color);

            this.saveColorPref(clickPalettePosition, color);
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * 点击返回按钮校验是否有修改过,如果有需要弹个框询问是否要放弃修改
     */
    private void handleBackPressed() {
        // With strokes recorded, leaving only happens through the dialog's confirm, which finishes
        // without setting a result, so the caller gets the default RESULT_CANCELED.
        if (annotationView.hasRecord()) { // 已经有修改过
            missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.OnMissingPictureTipsDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    finish();
                }
            });

            missingPictureTipsDialog.show();
            missingPictureTipsDialog.setContentText("内容未保存，确认退出吗？");
        } else { // 没修改过
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids 0 to 9 are passed straight through as draw mode numbers, matching the ids given
        // in onMoreOperationClick; id 10 flips the fill style instead of changing the mode.
        switch (item.getItemId()) {
            case 0:
                annotationView.setDrawMode(0);
                break;
            case 1:
                annotationView.setDrawMode(1);
                break;
            case 2:
                annotationView.setDrawMode(2);
                break;
            case 3:
                annotationView.setDrawMode(3);
                break;
            case 4:
                annotationView.setDrawMode(4);
                break;
            case 5:
                annotationView.setDrawMode(5);
                break;
            case 6:
                annotationView.setDrawMode(6);
                break;
            case 7:
                annotationView.setDrawMode(7);
                break;
            case 8:
                annotationView.setDrawMode(8);
                break;
            case 9:
                annotationView.setDrawMode(9);
                break;
            case 10:
                annotationView.setFillStyle(!annotationView.isFillStyle());
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initData, which reads imagePath to decode the bitmap.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_annotation);

        TrackHelper.track("annotation_show");

        // Views are looked up before listeners are attached to them, and the data load runs last.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissing both dialogs here keeps neither window alive after the activity is gone.
        if (missingPictureTipsDialog != null) {
            missingPictureTipsDialog.dismiss();
        }

        dismissWaitDialog();

        super.onDestroy();
    }

    /**
     * Registers a context-menu builder on the tapped view and opens the menu at once; the chosen
     * entry arrives in onContextItemSelected, where its item id becomes the draw mode or the fill
     * toggle.
     */
    public void onMoreOperationClick(View view) {
        view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle("其它");

                menu.add(1, 10, 0, "填充模式");
                menu.add(1, 0, 0, "橡皮擦");
                menu.add(1, 1, 0, "正常");
                menu.add(1, 2, 0, "直线");
                menu.add(1, 3, 0, "椭圆");
                menu.add(1, 4, 0, "正圆");
                menu.add(1, 5, 0, "矩形");
                menu.add(1, 6, 0, "圆角矩形");
                menu.add(1, 7, 0, "等腰三角形");
                menu.add(1, 8, 0, "直角三角形");
            }
        });

        view.showContextMenu();
    }

    /**
     * 展开颜色列表按钮
     */
    private void inflateColorItems() {

        // Called through llColors.post, so the row has been measured and its width is not yet
        // zero.
        int totalWidth = llColors.getWidth();

        ColorPickView selfAdjustItemView = (ColorPickView) LayoutInflater.from(this).inflate(R.layout.color_item_layout, llColors, false);
        ColorPickView closeItemView = (ColorPickView) LayoutInflater.from(this).inflate(R.layout.color_item_layout, llColors, false);
        llColors.addView(selfAdjustItemView);
        llColors.addView(closeItemView);
        // Tags are child indexes, so a slot's tag is also its position in llColors and its
        // preference key.
        selfAdjustItemView.setTag(0);
        closeItemView.setTag(1);

        // Slot 0 starts white and bordered and slot 1 starts black, and neither color is read from
        // preferences.
        selfAdjustItemView.setColor(Color.WHITE, true);
        closeItemView.setColor(Color.BLACK, false);

        selfAdjustItemView.setOnClickListener(onColorItemClickListener);
        closeItemView.setOnClickListener(onColorItemClickListener);

        //get width of item
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selfAdjustItemView.getLayoutParams();
        int itemWidth = layoutParams.width + layoutParams.leftMargin + layoutParams.rightMargin;

        if (itemWidth >= 0) {
            // Room left after the two fixed slots, in whole slots: a 1000 px row with 100 px slots
            // gives (1000 - 200) / 100 = 8 palette slots, tagged 2 to 9.
            availableItems = (totalWidth - itemWidth * 2) / itemWidth;

            if (availableItems <= 0) {
                return;
            }

            for (int i = 0; i < availableItems; i++) {
                ColorPickView colorPickView = (ColorPickView) LayoutInflater.from(this).inflate(R.layout.color_item_layout, llColors, false);
                llColors.addView(colorPickView);

                colorPickView.setTag(i + 2);
                colorPickView.setOnClickListener(onColorItemClickListener);

                int color = getColorWithIndex(i + 2);

                // No stored color (-1) shows the add icon instead of a color, so a tap on that
                // slot opens the palette.
                if (color != -1) {
                    colorPickView.setColor(color, false);
                } else {
                    colorPickView.setImageResource(R.drawable.fs_ic_add_color);
                }
            }
        }
    }

    /**
     * 获取存储的颜色列表值
     */
    private int getColorWithIndex(int index) {
        // Colors are kept in the "color_pref" file under the slot index as a string key, with -1
        // meaning nothing stored.
        return WMCommon.getApp().getSharedPreferences("color_pref", Context.MODE_PRIVATE).getInt(Integer.toString(index), -1);
    }

    /**
     * 存储当前颜色列表值
     */
    private void saveColorPref(int index, int color) {
        WMCommon.getApp().getSharedPreferences("color_pref", Context.MODE_PRIVATE).edit().putInt(Integer.toString(index), color).apply();
    }

    /**
     * 跳转颜色选择Activity
     */
    private void navigateToPaletteActivity() {
        // The image path goes to the palette screen so a color can be picked from the same
        // picture; the result comes back in onActivityResult under CODE_REQUEST_PALETTE.
        ARouter.getInstance().build("/file_scan/image_palette/")
                .withString("bitmapFile", imagePath)
                .navigation(this, CODE_REQUEST_PALETTE);
    }

    /**
     * 更新当前的颜色列表值
     */
    private void notifyItem(int color) {
        ColorPickView itemView = null;

        // A request from ivColorPick has no slot, so the first child that holds no color takes the
        // result; with six slots where slot 3 is the first empty one, slot 3 is filled and
        // clickPalettePosition becomes 3.
        if (clickPalettePosition == INVALID_POSITION) {
            int firstEmpty = -1;
            int totalItem = llColors.getChildCount();

            for (int i = 0; i < totalItem; i++) {
                ColorPickView tmpView = (ColorPickView) llColors.getChildAt(i);

                if (tmpView != null && !tmpView.isDrawColor()) {
                    firstEmpty = i;

                    break;
                }
            }

            // When every slot holds a color, the last child is overwritten.
            if (firstEmpty == -1) {
                // 没有空位时替换最后一个
                itemView = (ColorPickView) llColors.getChildAt(totalItem - 1);
            } else {
                itemView = (ColorPickView) llColors.getChildAt(firstEmpty);
            }

            if (itemView != null) {
                resetSelect();
                itemView.setColor(color, true);
                annotationView.setColor(color);
                clickPalettePosition = firstEmpty == -1 ? totalItem - 1 : firstEmpty;
            }
        } else {
            itemView = (ColorPickView) llColors.getChildAt(clickPalettePosition);
        }

        // After a slot is known, it gets the only border in the row and its color becomes the pen
        // color.
        if (clickPalettePosition != INVALID_POSITION) {
            resetSelect();
            itemView.setColor(color, true);

            annotationView.setColor(color);
        }
    }

    /**
     * 恢复当前列表页默认颜色
     */
    private void resetSelect() {
        // Clears the border of every slot, fixed ones included, so the caller can mark a single
        // slot afterwards.
        int size = llColors.getChildCount();

        for (int i = 0; i < size; i++) {
            ColorPickView v = (ColorPickView) llColors.getChildAt(i);

            v.setDrawBorder(false);
        }

    }

    private void initView() {
        annotationView = findViewById(R.id.fs_annotation_view);

        sizeSeekBar = findViewById(R.id.fs_sb_size);

        llColors = findViewById(R.id.fs_ll_color);

        ivColorPick = findViewById(R.id.fs_iv_color_pick);
        ivCancel = findViewById(R.id.fs_iv_cancel);
        ivRedo = findViewById(R.id.fs_iv_redo);
        ivUndo = findViewById(R.id.fs_iv_undo);
        tvSave = findViewById(R.id.fs_tv_save);
    }

    private void initListener() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Stroke size changes only when the drag on the bar ends; the +10 makes progress 0
            // give a stroke of 10.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int size = seekBar.getProgress();
                annotationView.setStrokeSize(size + 10);
            }
        });

        annotationView.setRedoListener(new AnnotationView.RedoListener() {
            @Override
            public void onRedo(boolean isEmpty) {
                // A button is shown as selected only while there is something left to redo or
                // undo.
                ivRedo.setSelected(!isEmpty);
            }

            @Override
            public void onUndo(boolean isEmpty) {
                ivUndo.setSelected(!isEmpty);
            }
        });
        ivRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                annotationView.redo();
            }
        });
        ivUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                annotationView.undo();
            }
        });

        ivColorPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any slot left over from an earlier request, so the result goes into the
                // first empty slot.
                clickPalettePosition = INVALID_POSITION;
                navigateToPaletteActivity();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("annotation_save");
                toSave();
            }
        });
    }

    private void initData() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The image is decoded against the screen size, not at full resolution.
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(imagePath, width, height);

        annotationView.setBitmap(bitmap);

        // Deferred until after layout, because the number of slots depends on the measured width
        // of llColors.
        llColors.post(new Runnable() {
            @Override
            public void run() {
                inflateColorItems();
            }
        });
    }

    private void showWaitDialog() {
        // Created once and reused until dismissWaitDialog drops it.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, "正在保存图片...");
        }

        waitDialog.show();
    }

    private void dismissWaitDialog() {
        // Errors from dismissing are ignored, and the field is always set to null, so the next
        // save builds a new dialog.
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            waitDialog = null;
        }
    }

    private void toSave() {

        // The flattened bitmap is taken and written as JPEG to a temporary file on an IO thread,
        // and the path is handled on the main thread. The wait dialog opens on subscribe and
        // closes through doFinally on both success and failure; a failure only shows a toast and
        // keeps the screen open.
        Single.create((SingleOnSubscribe<String>) emitter -> {
            String tempPath = FilePathUtil.getTempFile(WMCommon.getApp()).getAbsolutePath();

            Bitmap bitmap = annotationView.originalSave();

            emitter.onSuccess(SaveUtils.toSaveJpeg(tempPath, bitmap));

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showWaitDialog())
                .doFinally(this::dismissWaitDialog)
                .subscribe(this::handleResult
                        , e -> ToastUtils.showShort("图片保存失败 ==> " + e.getMessage()));
    }

    /**
     * Returns the saved file's path under "bitmapFile", the same key the input path arrived under.
     */
    private void handleResult(String filePath) {
        Intent intent = new Intent();
        intent.putExtra("bitmapFile", filePath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
