/*
 * Runs a three-step scene sequence for a page: a crop editor, a crop animation and a filter
 * reveal, each shown as a transition Scene inside this layout. startCropScene moves from the
 * editor to the crop animation view. That view's animator end switches to the filter scene, and
 * the filter view's reveal end closes the sequence, with AnimationStateListener told at each step.
 * The container keeps the cropped and filtered bitmaps between steps, so crop() and
 * setFilterBitmap must be called before the sequence reaches the filter scene. Many other public
 * methods forward to the editor view.
 */
package com.garteto.scanner.module.camera.view.crop_filter_animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.R;

public class SceneContainer extends FrameLayout {

    /**
     * Each child is found by the id crop_image_view in its own scene layout. The same objects are
     * reused on every scene change, so settings made on them persist.
     */
    private FixedCropImageView fixedCropImageView;
    private CropAnimationView cropAnimationView;
    private FilterAnimationImageView filterAnimationImageView;

    private Scene sceneStart;
    private Scene sceneCrop;
    private Scene sceneFilter;

    /**
     * mCropBitmap comes from crop() and is the filter view's starting image; mFilterBitmap comes
     * from setFilterBitmap and is revealed over it.
     */
    private Bitmap mCropBitmap;
    private Bitmap mFilterBitmap;

    private AnimationStateListener animationStateListener;

    /**
     * 简单实现
     */
    public static class SimpleAnimationStateListener implements AnimationStateListener {

        @Override
        public void onAnimationEnd() {

        }

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onCropAnimationEnd() {

        }

        @Override
        public void onCropAnimationStart() {

        }

        @Override
        public void onFilterAnimationEnd() {

        }

        @Override
        public void onFilterAnimationStart() {

        }

    }

    /**
     * As wired here, onAnimationStart is called before the crop animation is started, and
     * onFilterAnimationEnd is followed directly by onAnimationEnd. The crop start and end
     * callbacks come from the crop view's animator.
     */
    public interface AnimationStateListener {
        /**
         * 整个动画结束
         */
        void onAnimationEnd();

        /**
         * 整个动画开始
         */
        void onAnimationStart();

        /**
         * 裁剪部分，动画开始
         */
        void onCropAnimationStart();

        /**
         * 裁剪部分，动画结束
         */
        void onCropAnimationEnd();

        /**
         * 特效部分，动画结束
         */
        void onFilterAnimationEnd();

        /**
         * 特效部分，动画开始
         */
        void onFilterAnimationStart();
    }

    public SceneContainer(Context context) {
        this(context, null);
    }

    public SceneContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 进入裁剪的场景
     */
    private void goCropScene() {
        // Without an editor bitmap nothing happens: no callback fires and the sequence never
        // starts.
        if (cropAnimationView == null || fixedCropImageView == null || fixedCropImageView.getBitmap() == null) {
            return;
        }
        // The crop view is loaded from the editor before the scene changes, while the editor's
        // on-screen geometry is still current.
        cropAnimationView.setBitmap(fixedCropImageView.getBitmap(), fixedCropImageView);
        Point[] cropPoints = fixedCropImageView.getCropPointsInView();
        Rect bitmapBounds = fixedCropImageView.getCorrectBitmapInViewBound();
        cropAnimationView.setEndAnimationValues(cropPoints, bitmapBounds);
        // The set holds no child transitions. It is used for its start callback, which launches
        // the crop animation once the new scene is in place.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addListener(new SimpleTransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                if (animationStateListener != null) {
                    animationStateListener.onAnimationStart();
                }
                startCrop();
            }
        });
        TransitionManager.go(sceneCrop, transitionSet);
    }

    /**
     * 进入滤镜的场景
     */
    private void goFilterScene() {

        // mCropBitmap must already hold the result of crop(). The reveal listener is set before
        // the scene change so the reveal's end is reported.
        filterAnimationImageView.setImageBitmap(mCropBitmap);
        filterAnimationImageView.setAnimationListener(new FilterAnimationImageView.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (animationStateListener != null) {
                    animationStateListener.onFilterAnimationEnd();
                    animationStateListener.onAnimationEnd();
                }
            }
        });

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addListener(new SimpleTransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                if (animationStateListener != null) {
                    animationStateListener.onFilterAnimationStart();
                }
                // Handing over the filtered bitmap starts the reveal.
                filterAnimationImageView.setFilterBitmap(mFilterBitmap);
            }
        });
        // If mFilterBitmap is still null when the transition starts, the reveal still runs and
        // both end callbacks still fire, but the cropped image stays on screen.
        TransitionManager.go(sceneFilter, transitionSet);
    }

    private void init() {
        initScene();
    }

    /**
     * 初始化场景
     */
    private void initScene() {
        // Layouts are inflated without a parent; each Scene attaches its view to this container
        // when entered. The shared id is looked up per layout, so each field gets its own scene's
        // view.
        View startView = LayoutInflater.from(getContext()).inflate(R.layout.scene_start, null);
        View cropAnimationView = LayoutInflater.from(getContext()).inflate(R.layout.scene_crop, null);
        View filterAnimationImageView = LayoutInflater.from(getContext()).inflate(R.layout.scene_filter, null);

        fixedCropImageView = startView.findViewById(R.id.crop_image_view);
        this.cropAnimationView = cropAnimationView.findViewById(R.id.crop_image_view);
        this.filterAnimationImageView = filterAnimationImageView.findViewById(R.id.crop_image_view);

        sceneStart = new Scene(this, startView);
        sceneCrop = new Scene(this, cropAnimationView);
        sceneFilter = new Scene(this, filterAnimationImageView);

        // A zero-duration set shows the editor at once when the container is built.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(0);
        TransitionManager.go(sceneStart, transitionSet);
    }

    /**
     * 进入裁剪动画（和裁剪没关系）
     */
    private void startCrop() {
        // The listener is installed anew before each crop animation, so the end of the crop
        // animation leads into the filter scene.
        cropAnimationView.setAnimatorListenerAdapter(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationStateListener != null) {
                    animationStateListener.onCropAnimationEnd();
                }
                goFilterScene();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animationStateListener != null) {
                    animationStateListener.onCropAnimationStart();
                }
            }
        });
        cropAnimationView.startCropAnimation();
    }

    public boolean canRightCrop() {
        return fixedCropImageView.canRightCrop();
    }

    /**
     * Stores the crop for the filter scene. It must run before the sequence reaches that scene.
     */
    public Bitmap crop() {
        mCropBitmap = fixedCropImageView.crop();
        return mCropBitmap;
    }

    @Deprecated
    public Bitmap cropInOriginOriginFile() {
        return fixedCropImageView.cropInOriginOriginFile();
    }

    public Bitmap cropInOriginOriginFileL() {
        return fixedCropImageView.cropInOriginOriginFile();
    }

    public Bitmap cropInOriginOriginFileV2() {
        return fixedCropImageView.cropInOriginOriginFileV2();

    }


    /**
     * 获取一张合适的Bitmap
     */
    public Bitmap getAppropriateBitmapToSave(Bitmap bitmapcrop) {
        return fixedCropImageView.getAppropriateBitmapToSave(bitmapcrop);
    }

    public Bitmap getBitmap() {
        return fixedCropImageView.getBitmap();
    }

    public Point[] getCropPoints() {
        return fixedCropImageView.getCropPoints();
    }

    public FilterAnimationImageView getFilterAnimationImageView() {
        return filterAnimationImageView;
    }

    public Bitmap getFilterBitmap() {
        return mFilterBitmap;
    }

    public int getSampleSize() {
        return fixedCropImageView.getSampleSize();
    }

    public String getStrOriginPath() {
        return fixedCropImageView.getStrOriginPath();
    }

    public boolean isBooleanSaveOriginBitmap() {
        return fixedCropImageView.isBooleanSaveOriginBitmap();
    }

    public boolean isFullImgCrop() {
        return fixedCropImageView.isBooleanSaveOriginBitmap();
    }

    public void refreshSampleSize(String originPath, int height, int widthMax) {
        fixedCropImageView.refreshSampleSize(originPath, height, widthMax);
    }

    /**
     * Dropping both bitmaps means a later run needs a new crop() and setFilterBitmap. The empty
     * TransitionSet holds no child transitions.
     */
    public void restartScene() {
        mCropBitmap = null;
        mFilterBitmap = null;

        TransitionSet transitionSet = new TransitionSet();
        TransitionManager.go(sceneStart, transitionSet);
    }

    public void setAnimationStateListener(AnimationStateListener listener) {
        this.animationStateListener = listener;
    }

    /**
     * Forwarded to the crop view; set it before startCropScene so the next run uses it.
     */
    public void setCropAnimationDuration(long duration) {
        cropAnimationView.setAnimationDuration(duration);
    }

    public void setCropPoints(Point[] cropPoints) {
        fixedCropImageView.setCropPoints(cropPoints);
    }

    /**
     * The filter view reads its duration when the reveal is built, so it must be set before the
     * filter scene starts.
     */
    public void setFilterAnimationDuration(long duration) {
        filterAnimationImageView.setAnimationDuration(duration);
    }

    /**
     * Only stores the bitmap; the reveal starts when the filter scene's transition begins.
     */
    public void setFilterBitmap(Bitmap bitmap) {
        mFilterBitmap = bitmap;
    }

    public void setFullImgCrop() {
        fixedCropImageView.setFullImgCrop();
    }

    /**
     * The image and path go to the editor before the crop points, so the points are applied to the
     * new image.
     */
    public void setOriginPath(Bitmap bitmap, String originPath, Point[] cropPoints) {
        fixedCropImageView.setImageBitmap(bitmap, originPath);
        fixedCropImageView.setCropPoints(cropPoints);
    }

    /**
     * 开启整个流程
     */
    public void startCropScene() {
        // Entry point of the sequence. The editor needs a bitmap, and crop() and setFilterBitmap
        // should have run, for every step to show its images.
        goCropScene();
    }
}
