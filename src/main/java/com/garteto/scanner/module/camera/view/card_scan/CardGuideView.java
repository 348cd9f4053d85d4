/*
 * Runs a two-step demo overlay for card scanning that covers the activity content and consumes
 * every touch. Each tap on the shutter image advances photoNumber. The first tap swaps the preview
 * to the back side and saves the front example image; the second saves the back example image.
 * saveToLocal writes each example as a JPEG in the cache directory on an io thread and adds its
 * path to imagePathList, keeping the front first. Once both files exist after the second tap, the
 * listener receives the list through onTakePhoto and the view removes itself. The back button or
 * any save failure also removes it.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.AnimHelper;
import com.garteto.wm_common.old.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 证件扫描第一次进入时显示的引导视图，用于指导用户如何扫描证件「正面」和「反面」，演示证件识别时的情景
 */
public class CardGuideView extends FrameLayout implements View.OnClickListener {
    ImageView ivPreview;
    ImageView ivBack;
    ImageView ivTakePhoto;
    ImageView ivFloatTips;

    /**
     * Counts shutter taps from 0 to 2, and onClick ignores taps beyond 2. The success handler
     * raises it to 3 once the guide has reported, so the finish path cannot run twice.
     */
    private int photoNumber = 0;
    //存放两个示例图本地路径
    List<String> imagePathList = new ArrayList<>();
    /**
     * May be null; every call site checks it before use.
     */
    private OnCardGuideListener listener;

    /**
     * Both callbacks have empty default bodies, so a caller overrides only the events it cares
     * about.
     */
    public static abstract class OnCardGuideListener {
        public void onTakePhoto(List<String> imagePathList) {
        }

        public void onBackClick() {

        }
    }

    public CardGuideView(@NonNull Context context) {
        // Every constructor funnels into the three-argument one, so the layout is inflated and
        // listeners are bound exactly once per instance.
        this(context, null);
    }

    public CardGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(context);
        //注意这里是生成新的引导界面界面
        final View contentView = inflater.inflate(R.layout.guide_card_scan_layout, null, false);
        // -1 is MATCH_PARENT for both width and height, so the inflated guide fills this view.
        addView(contentView, new ViewGroup.LayoutParams(-1, -1));

        ivPreview = contentView.findViewById(R.id.guide_layout_camera_view);
        ivBack = contentView.findViewById(R.id.guide_iv_bottom_back);
        ivTakePhoto = contentView.findViewById(R.id.guide_take_photo_button);
        ivFloatTips = contentView.findViewById(R.id.guide_iv_tips);
        ivBack.setOnClickListener(this);
        ivTakePhoto.setOnClickListener(this);
        // The shutter image animates from the start to draw the first tap.
        AnimHelper.startAnimation("key_anim_5", ivTakePhoto);
        // The guide opens on the front-side preview with the first bubble; onClick swaps both for
        // the back side after the first tap.
        GlideApp.with(CardGuideView.this).load(R.drawable.img_example_idcard_front_preview).into(ivPreview);
        ivFloatTips.setImageResource(R.drawable.card_guide_bubble1);
        //拦截所有事件
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Adds a new full-size guide on top of the activity's content view. A null, finishing or
     * destroyed activity is skipped, and any throwable while adding is only logged, so the caller
     * gets no signal that the guide is missing.
     */
    public static void inflateSelf(Activity activity, OnCardGuideListener listener) {
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            //构建view
            ViewGroup rootLayout = activity.findViewById(android.R.id.content);
            CardGuideView cardGuideView = new CardGuideView(activity);
            cardGuideView.setListener(listener);
            rootLayout.addView(cardGuideView, new ViewGroup.LayoutParams(-1, -1));
        } catch (Throwable e) {
            Log.e("CardGuideView", "inflateSelf " + e.getMessage());
        }
    }

    /**
     * Detaches this view from its parent when it has a ViewGroup parent. If removal throws, the
     * listener is told through onBackClick instead.
     */
    private void removeSelf() {
        try {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(CardGuideView.this);
            }
        } catch (Throwable e) {
            if (listener != null) {
                listener.onBackClick();
            }
        }
    }


    /**
     * Decodes a drawable resource, writes it as a JPEG file, records the path, and then reports to
     * the main thread. A success may finish the guide, while a failure shows a toast and removes
     * the guide.
     */
    private void saveToLocal(final int resId) {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                // Runs on an io thread because of subscribeOn below. It decodes through the
                // application's resources, not this view's context.
                Bitmap example = BitmapFactory.decodeResource(WMCommon.getApp().getResources(), resId);
                // The file name is the current time in milliseconds, so each call normally gets a
                // new file in the app cache directory.
                File file = new File(WMCommon.getApp().getCacheDir(), System.currentTimeMillis() + ".jpg");
                boolean isSuc = false;
                try (FileOutputStream fos = new FileOutputStream(file);) {
                    // Quality 100 is the maximum JPEG quality. If decoding returned null, this
                    // call throws inside the try, the catch swallows it, and isSuc stays false.
                    example.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    isSuc = true;
                } catch (Exception e) {
                    // 写入失败时按生成失败处理
                }
                // The bitmap is recycled after writing, whether or not the write succeeded,
                // because only the file is needed afterwards.
                if (example != null && !example.isRecycled()) {
                    example.recycle();
                }
                //判断图像的合法性
                isSuc = isSuc && file.exists() && file.length() > 1024L;
                // The size check above treats files of 1024 bytes or less as failures, for example
                // a zero-length file left when compress throws.
                if (isSuc) {
                    // The path is added on the io thread, with the front image kept first.
                    synchronized (imagePathList) {
                        // Inserting the front path at index 0 keeps it first even when the back
                        // save finishes earlier. For example, if the back finishes first, the list
                        // is [back]; the front then arrives and the list becomes [front, back].
                        if (resId == R.drawable.img_example_idcard_front_save) {
                            imagePathList.add(0, file.getAbsolutePath());
                        } else {
                            imagePathList.add(file.getAbsolutePath());
                        }
                    }
                    emitter.onSuccess(true);
                } else {
                    emitter.onError(new Throwable("本地生成示例图片异常!"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {

            }
        })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        // A success only finishes the guide once the second tap has happened and
                        // both images are saved, so onTakePhoto is called only once.
                        boolean allSaved;
                        synchronized (imagePathList) {
                            allSaved = imagePathList.size() >= 2;
                        }
                        // Handles two orders of completion. If the front save finishes before the
                        // second tap, photoNumber is 1 and nothing happens. After the second tap,
                        // the first success to arrive sees only one path, and the second sees two
                        // paths and finishes.
                        if (result != null && photoNumber == 2 && allSaved) {
                            // Raising photoNumber to 3 here blocks both further taps and any later
                            // success from calling onTakePhoto again.
                            photoNumber++;
                            //结束自己
                            if (listener != null) {
                                listener.onTakePhoto(imagePathList);
                            }
                            removeSelf();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any save failure ends the demo and removes the overlay. The listener is
                        // not called on this path.
                        ToastUtils.showShort("环境异常，演示失败!");
                        removeSelf();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, because this one listener is set on both the back image and the
        // shutter image.
        int id = v.getId();
        if (id == R.id.guide_iv_bottom_back) {
            //通知返回并移除自己
            if (listener != null) {
                listener.onBackClick();
            }
            removeSelf();
        } else if (id == R.id.guide_take_photo_button) {
            // Taps after the second are ignored, and so are taps after the guide has finished and
            // photoNumber is 3.
            if (photoNumber >= 2) return;
            photoNumber++;
            if (photoNumber == 1) {
                //设置新的示例图，和提示语
                GlideApp.with(CardGuideView.this).load(R.drawable.img_example_idcard_back_preview).into(ivPreview);
                ivFloatTips.setImageResource(R.drawable.card_guide_bubble2);
                // The front example is saved on the first tap, while the preview already shows the
                // back side for the next step.
                saveToLocal(R.drawable.img_example_idcard_front_save);
            } else if (photoNumber == 2) {
                // The second tap saves the back example. The success handler finishes the guide
                // only when both saves have succeeded.
                saveToLocal(R.drawable.img_example_idcard_back_save);
            }
        }
    }

    public void setListener(OnCardGuideListener listener) {
        this.listener = listener;
    }
}
