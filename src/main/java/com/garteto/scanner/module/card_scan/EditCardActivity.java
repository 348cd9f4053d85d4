/*
 * Lets the user adjust the crop corners of one to three card photos, one per ViewPager page, and
 * then turns them into a single composed JPEG page. Inputs and outputs travel through the static
 * fields of CardCropContanst: initViewPager reads path1-3, points1-3 and the content type, and the
 * OK handler writes the edited corners and new paths back before finishing with RESULT_OK. The OK
 * work runs on an io thread, where crop cuts each page and fixes portrait or landscape by content
 * type, then newBitmap sizes a white page, scales and rounds the cards and draws them centred.
 * Rotate and the full-image toggle act on whichever page the pager shows, tracked through ivCrop,
 * currentPosition and points. Back and cancel both go through a discard dialog.
 */
package com.garteto.scanner.module.card_scan;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.DocumentSkewCorrectObserver;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapFillet;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.obmeren.lib_base.base.BaseActivity;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Touches on the main layout go to a GestureDetector that uses this activity as its listener; of
 * those callbacks only onFling changes anything, by switching the pager between its first two
 * pages.
 */
public class EditCardActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    /**
     * Content-type keys compared against the value copied from CardCropContanst.CONTENT_TYPE; they
     * select the orientation rule in crop and the page scale, card size, corner radius and layout
     * in newBitmap.
     */
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_driving_license = "drivingLicense";
    public static final String CONTENT_TYPE_SINGLE_SIDED_ONLY = "SingleSidedOnly";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";
    public static final String CONTENT_TYPE_COMBINATION_1 = "combination1";
    public static final String CONTENT_TYPE_COMBINATION_2 = "combination2";
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_1 = "combination_three_pic_1";
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_2 = "combination_three_pic_2";
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_3 = "combination_three_pic_3";
    public static final String CONTENT_TYPE_ACOUNT_BOOK_1 = "AcountBook1";
    public static final String CONTENT_TYPE_ACOUNT_BOOK_2 = "AcountBook2";
    public static final String CONTENT_TYPE_PASSPORT = "passport";
    public static final String CONTENT_TYPE_driving_permit = "drivingPermit";
    public static final String CONTENT_TYPE_driving_permit2 = "drivingPermit2";
    public static final String CONTENT_TYPE_Business_license = "Businesslicense";
    public static final String CONTENT_TYPE_HOUSE_Property = "HouseProperty";
    public static final String CONTENT_TYPE_GRADUATION_CERTIFICATE = "GraduationCertificate";
    public static final String CONTENT_TYPE_DEGREE_CERTIFICATE = "DegreeCertificate";
    LinearLayout btnCancel;
    LinearLayout btnRotate;
    LinearLayout btnOk;
    private LinearLayout ll_full;
    private ImageView iv_full;
    private TextView tv_full;
    /**
     * Copied once in onCreate; every equals call on it in crop and newBitmap needs it to be
     * non-null, otherwise the OK work fails into its error toast.
     */
    private String contentType;
    /**
     * Created in a field initializer with this activity as listener; it only receives events
     * passed to it by onTouch.
     */
    private GestureDetector mGestureDetector = new GestureDetector(this);
    private LinearLayout ll_main;
    private LoadingDialog loadingDialog;
    /**
     * One crop view per pager page; the second and third stay null when their path is null, and
     * the OK handler uses that null check to skip those pages.
     */
    FixedCropImageView cropImageView1;
    FixedCropImageView cropImageView2;
    FixedCropImageView cropImageView3;
    /**
     * Cropped results of pages one to three, produced on the worker thread by the OK handler and
     * then handed to newBitmap.
     */
    Bitmap frontIDCard;//证件照正面图片
    Bitmap backIDCard;//证件照反面图片
    Bitmap threeIDCard;
    /**
     * Full decoded images behind each page; rotate replaces them, so the crop made on OK cuts from
     * the rotated pixels rather than the original file.
     */
    Bitmap selectedBitmap1;
    Bitmap selectedBitmap2;
    Bitmap selectedBitmap3;
    /**
     * Crop view of the page currently shown; rotate and the full-image toggle act only on this
     * view.
     */
    FixedCropImageView ivCrop;
    private Bitmap crop;
    ViewPager viewPager;
    /**
     * Per-page crop corners, first taken from CardCropContanst and refreshed from the views by the
     * OK handler just before cropping.
     */
    private Point[] points1;
    private Point[] points2;
    private Point[] points3;
    /**
     * Corners of the current page, captured when a page is selected, at creation and after a
     * rotation; the full-image toggle restores them when switched off.
     */
    private Point[] points;
    private ValueAnimator valueAnimator;
    /**
     * True while the whole-image crop is on; nothing here resets it on page change, so one tap
     * state carries across pages.
     */
    private boolean isWhole = false;
    private List<View> list_view = new ArrayList<>();
    private TextView tv_index;

    private Bitmap rotateBitmap;
    /**
     * Index of the shown page, kept in step by onPageSelected; rotate uses it to decide which
     * stored bitmap and corners to replace.
     */
    private int currentPosition = 0;
    /**
     * Subscription of the OK work; onDestroy disposes it so its callbacks cannot run after the
     * activity is gone.
     */
    private Disposable disposable;
    private DocumentSkewCorrectObserver documentSkewCorrectObserver;

    // 是否从二张照片的指引界面点进来的
    boolean boolFromClickSecondPicture = false;

    /**
     * The body is empty, so results returned from activities started here have no effect on this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The pager is built before the buttons are wired, so ivCrop and points are already set when
     * any button can be tapped; the loading dialog is created last, still before any OK tap can
     * subscribe and show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_card);
        ARouter.getInstance().inject(this);
        TrackHelper.track("card_scan_edit_activity_show");
        documentSkewCorrectObserver = new DocumentSkewCorrectObserver(getLifecycle());

        contentType = CardCropContanst.CONTENT_TYPE;

        initViewPager();
        ll_main = (LinearLayout) findViewById(R.id.main_layout);
        ll_main.setOnTouchListener(this);
        tv_index = (TextView) findViewById(R.id.currentText);
        // The starting counter depends on which paths are set, for example path1 and path2 without
        // path3 gives 1/2; later updates in onPageSelected use the size of the page list instead.
        if (CardCropContanst.path3 != null) {
            tv_index.setText("1/3");
        } else if (CardCropContanst.path2 != null) {
            tv_index.setText("1/2");
        } else {
            tv_index.setText("1/1");
        }
        btnCancel = (LinearLayout) findViewById(R.id.btn_cancel);
        btnRotate = (LinearLayout) findViewById(R.id.btn_rotate);
        btnOk = (LinearLayout) findViewById(R.id.btn_ok);
        ll_full = (LinearLayout) findViewById(R.id.btn_fullcrop);//全图
        iv_full = (ImageView) findViewById(R.id.fullcrop_iv);
        tv_full = (TextView) findViewById(R.id.fullcrop_tv);
        ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching on expands the crop to the whole bitmap; switching off restores the
                // corners held in points, which were captured at the last page change or rotation,
                // so edits made on the page after that moment are not brought back.
                isWhole = !isWhole;
                if (isWhole) {
                    ivCrop.setFullImgCrop();
                    iv_full.setImageResource(R.mipmap.ic_xifu);
                    tv_full.setText(R.string.whole_adsorbent);
                } else {
                    ivCrop.setCropPoints(points);
                    iv_full.setImageResource(R.mipmap.ic_zhengtu);
                    tv_full.setText(R.string.whole_graph);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog("是否放弃修改？");
            }
        });
        //旋转
        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new bitmap turned 90 degrees from the current one, for example
                // 1200x800 becomes 800x1200, and resets the crop to the full rotated frame, so
                // earlier corner edits on that page are dropped.
                rotateBitmap = null;
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                // Null when the view has no image yet, for example before the posted decode has
                // run or when decoding failed; the tap then does nothing.
                Bitmap bitmap = ivCrop.getBitmap();
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    ivCrop.setImageBitmap(rotateBitmap);
                    ivCrop.setFullImgCrop();
                    // Stored so the full-image toggle falls back to the full rotated frame rather
                    // than corners that belong to the unrotated image.
                    points = ivCrop.getCropPoints();
                    //保存旋转后的bitmap
                    if (currentPosition == 0) {
                        points1 = ivCrop.getCropPoints();
                        selectedBitmap1 = rotateBitmap;
                    } else if (currentPosition == 1) {
                        points2 = ivCrop.getCropPoints();
                        selectedBitmap2 = rotateBitmap;
                    } else if (currentPosition == 2) {
                        points3 = ivCrop.getCropPoints();
                        selectedBitmap3 = rotateBitmap;
                    }
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("card_scan_edit_activity_click_next_step");
                // The crop and compose work runs on an io thread and the result is delivered on
                // the main thread; the loading dialog shows when the click subscribes and is
                // dismissed in doFinally after both success and error.
                disposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                    // For each page that exists, the view's current corners are copied into
                    // CardCropContanst, which initViewPager reads on a later opening, and a crop
                    // is made only when the view reports that it can crop.
                    if (cropImageView1 != null) {
                        points1 = cropImageView1.getCropPoints();
                        CardCropContanst.points1 = cropImageView1.getCropPoints();
                        if (cropImageView1.canRightCrop()) {
                            // When canRightCrop is false, frontIDCard keeps its earlier value,
                            // null on the first tap; crop itself returns null for bad corners or a
                            // missing bitmap.
                            frontIDCard = crop(points1, selectedBitmap1);
                        }
                    }

                    if (cropImageView2 != null) {
                        points2 = cropImageView2.getCropPoints();
                        CardCropContanst.points2 = cropImageView2.getCropPoints();
                        if (cropImageView2.canRightCrop()) {
                            backIDCard = crop(points2, selectedBitmap2);
                        }
                    }

                    if (cropImageView3 != null) {
                        points3 = cropImageView3.getCropPoints();
                        CardCropContanst.points3 = cropImageView3.getCropPoints();
                        if (cropImageView3.canRightCrop()) {
                            threeIDCard = crop(points3, selectedBitmap3);
                        }
                    }
                    // newBitmap throws when the first crop is null or empty, which fails the
                    // Single; the error callback only shows a toast and the activity stays open
                    // for another try.
                    newBitmap(frontIDCard, backIDCard, threeIDCard);

                    // Only paths that were already set are replaced, so a one-page screen keeps
                    // path2 and path3 null; for example a set path2 becomes the files directory
                    // followed by /bit4.jpg.
                    if(CardCropContanst.path1!=null) {
                        CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                    }
                    if(CardCropContanst.path2!=null) {
                        CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                    }
                    if(CardCropContanst.path3!=null) {
                        CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                    }
                    emitter.onSuccess(true);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> loadingDialog.show())
                        .doFinally(() -> loadingDialog.dismiss())
                        .subscribe(success -> {
                            // The returned intent carries no extras; the outcome is carried only
                            // by the CardCropContanst fields assigned above.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }, e -> {
                            ToastUtils.showShort("未知错误!");
                        });
            }
        });
        loadingDialog = new LoadingDialog(this, "处理中，请稍后...");
    }

    /**
     * Accepts exactly four non-null corners; a null array, an empty one or one with three points
     * is rejected, and crop then returns null.
     */
    public boolean checkPoints(Point[] points) {
        if (points == null || points.length != 4 || points[0] == null || points[1] == null || points[2] == null || points[3] == null) {
            return false;
        }

        return true;
    }

    /**
     * Cuts the quadrilateral with CropHelper.pCrop, then forces orientation by content type: the
     * document types listed must end up portrait, every other type landscape. For example a
     * 900x600 passport crop is turned -90 degrees to 600x900, while a 600x900 bank card crop is
     * turned to 900x600; a square result is left unchanged.
     */
    public Bitmap crop(Point[] points, Bitmap bitmap) {
        if (!checkPoints(points)) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap crop = CropHelper.pCrop(bitmap, points);
        if ((contentType.equals(CONTENT_TYPE_driving_license)) || (contentType.equals(CONTENT_TYPE_driving_permit)) || (contentType.equals(CONTENT_TYPE_driving_permit2)) || (contentType.equals(CONTENT_TYPE_PASSPORT)) || (contentType.equals(CONTENT_TYPE_HOUSE_Property)) || (contentType.equals(CONTENT_TYPE_Business_license) || (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE) || (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE))))) {
            if (crop.getWidth() > crop.getHeight()) {
                return adjustPhotoRotation(crop, -90);
            }
            return crop;
        } else {
            if (crop.getWidth() < crop.getHeight()) {
                return adjustPhotoRotation(crop, -90);
            }
            return crop;
        }
    }

    /**
     * The rotation is set about the centre, but createBitmap fits the output to the rotated
     * bounds, so width and height swap for a quarter turn; when memory runs out it returns null
     * and crop passes that null on.
     */
    private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2,
                (float) bm.getHeight() / 2);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);

        } catch (OutOfMemoryError ex) {
            return null;
        }
    }


    /**
     * Confirm-discard dialog shown for both the cancel button and the back key; the negative
     * button only closes it, the positive one tracks the event and finishes with RESULT_CANCELED.
     */
    private void alertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.setPositiveButton("丢弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TrackHelper.track("card_scan_edit_activity_click_back_confirm");
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Reaches into the framework AlertDialog's private fields to set the message text to size
        // 15; this runs after show() because the message view is only bound then, and if a field
        // name is missing the exception is caught and the default size stays.
        try {
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            // 获得mAlert变量
            Object obj = field.get(dialog);
            field = obj.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            // 修改mMessageView的字号
            ((TextView) field.get(obj)).setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // getButton returns the buttons only once the dialog has been shown, which is why the
        // colouring comes after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_b7b8bd));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_b7b8bd));
    }

    /**
     * Serves the pre-inflated page views in list order; a view is added to the container when its
     * page is instantiated and removed when destroyed, so no view is attached twice.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public MyPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the page view itself as the page key.
            return view == object;
        }
    }

    /**
     * Builds one page for path1 and one more for each of path2 and path3 that is set; each decode
     * and setCropPoints is posted to the pager, so it runs on the main thread after onCreate has
     * returned.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        View cropBitmap1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
        cropImageView1 = (FixedCropImageView) cropBitmap1.findViewById(R.id.iv_crop);

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha; for example a
                // 4000x3000 photo takes about 24 MB instead of 48 MB.
                BitmapFactory.Options options = new BitmapFactory.Options();//option是一个ＢitmapFactory.Options实例
                options.inPreferredConfig = Bitmap.Config.RGB_565;//通过options指定解码图片的颜色模式,这是我选的一种模式
                // decodeFile gives null for a missing or unreadable file; selectedBitmap1 then
                // stays null, so crop returns null for this page and newBitmap throws when OK is
                // tapped.
                selectedBitmap1 = BitmapFactory.decodeFile(CardCropContanst.path1, options);
                cropImageView1.setImageBitmap(selectedBitmap1);
                // Starts from the corners saved in CardCropContanst, either by the screen that
                // opened this one or by an earlier OK here.
                points1 = CardCropContanst.points1;
                cropImageView1.setCropPoints(points1);
            }
        });
        list_view.add(cropBitmap1);
        // Page two is created only when path2 is set; otherwise cropImageView2 stays null and the
        // OK handler skips it.
        if (CardCropContanst.path2 != null && CardCropContanst.path2 != null) {

            View cropBitmap2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
            cropImageView2 = (FixedCropImageView) cropBitmap2.findViewById(R.id.iv_crop);

            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    BitmapFactory.Options options = new BitmapFactory.Options();//option是一个ＢitmapFactory.Options实例
                    options.inPreferredConfig = Bitmap.Config.RGB_565;//通过options指定解码图片的颜色模式,这是我选的一种模式
                    selectedBitmap2 = BitmapFactory.decodeFile(CardCropContanst.path2, options);
                    cropImageView2.setImageBitmap(selectedBitmap2);
                    points2 = CardCropContanst.points2;
                    cropImageView2.setCropPoints(points2);
                }
            });
            list_view.add(cropBitmap2);
        }

        // Page three depends only on path3.
        if (CardCropContanst.path3 != null) {

            View cropBitmap3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
            cropImageView3 = (FixedCropImageView) cropBitmap3.findViewById(R.id.iv_crop);

            viewPager.post(() -> {
                BitmapFactory.Options options = new BitmapFactory.Options();//option是一个ＢitmapFactory.Options实例
                options.inPreferredConfig = Bitmap.Config.RGB_565;//通过options指定解码图片的颜色模式,这是我选的一种模式
                selectedBitmap3 = BitmapFactory.decodeFile(CardCropContanst.path3, options);
                cropImageView3.setImageBitmap(selectedBitmap3);
                points3 = CardCropContanst.points3;
                cropImageView3.setCropPoints(points3);
            });
            list_view.add(cropBitmap3);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(list_view);
        viewPager.setAdapter(adapter);
        // Keeps currentPosition, the counter and ivCrop in step with the shown page; index i is
        // matched to cropImageView1-3 by position in the page list.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                tv_index.setText((i + 1) + "/" + list_view.size());
                if (i == 0) {
                    ivCrop = cropImageView1;
                    // The page's corners are captured on arrival; the full-image toggle restores
                    // them when switched off.
                    points = cropImageView1.getCropPoints();
                } else if (i == 1) {
                    ivCrop = cropImageView2;
                    points = cropImageView2.getCropPoints();
                } else if (i == 2) {
                    ivCrop = cropImageView3;
                    points = cropImageView3.getCropPoints();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The first page counts as current until the pager reports a change.
        ivCrop = cropImageView1;
        points = ivCrop.getCropPoints();
        // Plays 0 to 1 to 0 over 1500 ms after an 800 ms delay, scrolling the pager up to 600 px
        // and back as a swipe guide; for example at the value 0.5 the pager sits 300 px across.
        valueAnimator = ValueAnimator.ofFloat(0, 1, 0);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float ratio = (Float) animation.getAnimatedValue();
                viewPager.scrollTo((int) (600 * ratio), 0);
            }
        });
        valueAnimator.setStartDelay(800);

        // With no second path the tip text is hidden and the guide never plays; otherwise it plays
        // only while the saved flag is still true, and the flag is cleared at once so later
        // openings skip it.
        if (TextUtils.isEmpty(CardCropContanst.path2)) {
            findViewById(R.id.tv_scroll_switch_tips).setVisibility(View.GONE);
        } else {
            boolean needShow = (boolean) SharedPreferencesUtils.get(this, "show_animation_multiple_slide", true);
            if (needShow && !boolFromClickSecondPicture) {
                valueAnimator.start();
                // 滑动引导只播放一次
                SharedPreferencesUtils.put(this, "show_animation_multiple_slide", false);
            }
        }
    }

    /**
     * Composes the cropped images onto one white page and writes it as JPEG quality 100 to a fixed
     * pic.jpg under external storage, replacing the last one. Write failures are thrown to the caller.
     */
    private void newBitmap(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {
        // Without a usable first image no file is written, and the caller's error handler runs.
        if (bitmap1 == null || bitmap1.getWidth() <= 0 || bitmap1.getHeight() <= 0) {
            throw new IllegalStateException("No usable first image");
        }

        L.e("Test", "bitmap origin size:" + bitmap1.getWidth() + "," + bitmap1.getHeight());

        float resizeBitmapScale = 0f;
        float radiusF = 0f;

        int savePageWidth = 0;
        int savePageHeight = 0;
        // The page size starts from the first crop's pixel size.
        int resizeWidth = bitmap1.getWidth();
        int resizeHeight = bitmap1.getHeight();

        //资源ppi
        if (contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY) || contentType.equals(CONTENT_TYPE_ID_CARD_BACK) || contentType.equals(CONTENT_TYPE_BANK_CARD) || contentType.equals(CONTENT_TYPE_COMBINATION_2) || contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3)) {
            // The width is widened by the type's ratio so the card takes its fixed share of the
            // page width; for example a 552 px wide bank card gives 552*640/276 = 1280 px. Integer
            // division truncates, and a type that matches no branch keeps the crop's own width.
            resizeWidth = resizeWidth * 640 / 276;
            resizeHeight = resizeHeight * 640 / 276;
        } else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
            resizeWidth = resizeWidth * 640 / 436;
            resizeHeight = resizeHeight * 640 / 436;
        } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
            resizeWidth = resizeWidth * 640 / 380;
            resizeHeight = resizeHeight * 640 / 380;
        } else if (contentType.equals(CONTENT_TYPE_driving_license) || contentType.equals(CONTENT_TYPE_driving_permit2)) {
            resizeWidth = resizeWidth * 640 / 182;
            resizeHeight = resizeHeight * 640 / 182;
        } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property) || contentType.equals(CONTENT_TYPE_Business_license)) {
            resizeWidth = resizeWidth * 640 / 560;
            resizeHeight = resizeHeight * 640 / 560;
        } else if (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)) {
            resizeWidth = resizeWidth * 640 / 560;
            resizeHeight = resizeHeight * 640 / 560;
        } else if (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)) {
            resizeWidth = resizeWidth * 640 / 560;
            resizeHeight = resizeHeight * 640 / 560;
        }

        L.e("Test", "page first size:" + resizeWidth + "," + resizeHeight);

        // 页面高度按A4比例
        resizeHeight = resizeWidth * 297 / 210;

        // The example continues: a 1280 px page width gives a height of 1280*297/210 = 1810 px
        // after truncation.
        L.e("Test", "page center size:" + resizeWidth + "," + resizeHeight);
        //首页在控件的缩放比例
        resizeBitmapScale = getScaleSizeByCheckBitmapSize(resizeWidth, resizeHeight);
        L.e("Test", "page scale:" + resizeBitmapScale);
        // The page is shrunk to fit the stored camera output size; for example with a 1080x1920
        // camera, 1280x1810 gets the factor 1080/1280 = 0.84375, since the height already fits,
        // and the page becomes 1080x1527.
        savePageWidth = (int) (resizeWidth * resizeBitmapScale);
        savePageHeight = (int) (resizeHeight * resizeBitmapScale);
        L.e("Test", "page scale size:" + savePageWidth + "," + savePageHeight);
        //不同类型放缩
        if (contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY)) {
            // The card keeps the same share of the page width after scaling and its height is
            // 54/85.6 of its width; for example a 1080 px page gives a card of 465.75 x 293.8 px
            // before rounding.
            float cardWidth = savePageWidth * 276f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 54f * cardWidth / 85.6f);
            // The radius is 3.18/85.6 of the scaled card height, about 10.9 px for a 294 px tall
            // card.
            radiusF = 3.18f * bitmap1.getHeight() / 85.6f;
        } else if (CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
            float cardWidth = savePageWidth * 276f / 640f;
            float cardHeight = 54f * cardWidth / 85.6f;
            bitmap1 = getMyImg(bitmap1, cardWidth, cardHeight);
            // getMyImg returns null for a null second crop, so a missing second side stays null
            // and the one-image branch below draws page one alone.
            bitmap2 = getMyImg(bitmap2, cardWidth, cardHeight);
            radiusF = 3.18f * bitmap1.getHeight() / 85.6f;
        } else if (CONTENT_TYPE_BANK_CARD.equals(contentType)) {
            float cardWidth = savePageWidth * 276f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 54f * cardWidth / 85.6f);
            radiusF = 3.18f * bitmap1.getHeight() / 85.6f;
        } else if (contentType.equals(CONTENT_TYPE_COMBINATION_2)) {
            float cardWidth = savePageWidth * 276f / 640f;
            float cardHeight = 54f * cardWidth / 85.6f;
            bitmap1 = getMyImg(bitmap1, cardWidth, cardHeight);
            bitmap2 = getMyImg(bitmap2, cardWidth, cardHeight);
            radiusF = 3.18f * bitmap1.getHeight() / 85.6f;
        } else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3)) {
            float cardWidth = savePageWidth * 276f / 640f;
            float cardHeight = 54f * cardWidth / 85.6f;
            bitmap1 = getMyImg(bitmap1, cardWidth, cardHeight);
            bitmap2 = getMyImg(bitmap2, cardWidth, cardHeight);
            bitmap3 = getMyImg(bitmap3, cardWidth, cardHeight);
            radiusF = 3.18f * bitmap1.getHeight() / 85.6f;
        } else if (CONTENT_TYPE_ACOUNT_BOOK_2.equals(contentType)) {
            // Account-book images take 436/640 of the page width at a 4:3 width-to-height shape,
            // and the radius is measured against 400 instead of 85.6.
            float cardWidth = savePageWidth * 436f / 640f;
            float cardHeight = 3f * cardWidth / 4f;
            bitmap1 = getMyImg(bitmap1, cardWidth, cardHeight);
            bitmap2 = getMyImg(bitmap2, cardWidth, cardHeight);
            radiusF = 3.18f * bitmap1.getHeight() / 400f;
        } else if (CONTENT_TYPE_PASSPORT.equals(contentType)) {
            // Single-image documents use a fixed height-to-width ratio for their image, for
            // example a passport height of 536/380 of its width; the radius divisor changes with
            // the type.
            float cardWidth = savePageWidth * 380f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 536f * cardWidth / 380f);
            radiusF = 3.18f * bitmap1.getHeight() / 380f;
        } else if (CONTENT_TYPE_driving_license.equals(contentType)) {
            float cardWidth = savePageWidth * 182f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 496f * cardWidth / 182f);
            radiusF = 3.18f * bitmap1.getHeight() / 182f;
        } else if (CONTENT_TYPE_driving_permit2.equals(contentType)) {
            float cardWidth = savePageWidth * 182f / 640f;
            float cardHeight = 536f * cardWidth / 182f;
            bitmap1 = getMyImg(bitmap1, cardWidth, cardHeight);
            bitmap2 = getMyImg(bitmap2, cardWidth, cardHeight);
            radiusF = 3.18f * bitmap1.getHeight() / 182f;
        } else if (CONTENT_TYPE_HOUSE_Property.equals(contentType)) {
            float cardWidth = savePageWidth * 560f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 780f * cardWidth / 560f);
            radiusF = 3.18f * bitmap1.getHeight() / 560f;
        } else if (CONTENT_TYPE_Business_license.equals(contentType)) {
            float cardWidth = savePageWidth * 560f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 790f * cardWidth / 560f);
            radiusF = 3.18f * bitmap1.getHeight() / 560f;
        } else if (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)) {
            float cardWidth = savePageWidth * 560f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 235f * cardWidth / 165f);
            radiusF = 3.18f * bitmap1.getHeight() / 560f;
        } else if (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)) {
            float cardWidth = savePageWidth * 560f / 640f;
            bitmap1 = getMyImg(bitmap1, cardWidth, 297f * cardWidth / 210f);
            radiusF = 3.18f * bitmap1.getHeight() / 560f;
        }

        // 卡片类证件加圆角
        if (CONTENT_TYPE_BANK_CARD.equals(contentType) || CONTENT_TYPE_ID_CARD_BACK.equals(contentType) || CONTENT_TYPE_COMBINATION_2.equals(contentType)
                || CONTENT_TYPE_COMBINATION_THREE_PIC_3.equals(contentType) || CONTENT_TYPE_driving_permit2.equals(contentType)
                || CONTENT_TYPE_driving_license.equals(contentType) || CONTENT_TYPE_PASSPORT.equals(contentType)
                || CONTENT_TYPE_SINGLE_SIDED_ONLY.equals(contentType)) {
            // Types outside this list keep square corners; each listed type sets a positive radius
            // above, and 20 px is used only when that radius comes out at zero or less.
            if (bitmap1 != null) {
                bitmap1 = BitmapFillet.fillet(bitmap1, radiusF <= 0 ? 20f : radiusF, 4);
            }
            if (bitmap2 != null) {
                bitmap2 = BitmapFillet.fillet(bitmap2, radiusF <= 0 ? 20f : radiusF, 4);
            }
            if (bitmap3 != null) {
                bitmap3 = BitmapFillet.fillet(bitmap3, radiusF <= 0 ? 20f : radiusF, 4);
            }
        }

        L.e("Test", "page end size:" + savePageWidth + "," + savePageHeight);

        // The page is ARGB_8888 at the scaled size and painted white, so any area without a card
        // stays white; 1080x1527 takes about 6.6 MB.
        Bitmap dstbmp = Bitmap.createBitmap(savePageWidth, savePageHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));

        Canvas canvas = new Canvas(dstbmp);
        canvas.drawColor(getResources().getColor(R.color.white));

        if (bitmap1 != null && bitmap2 != null) {
            if (contentType.equals(CONTENT_TYPE_ID_CARD_BACK) || contentType.equals(CONTENT_TYPE_COMBINATION_2)) {
                // Two images are stacked with a gap of 25 scaled by radiusF/3.18, for example
                // about 86 px when radiusF is 10.9; the first ends half a gap above the horizontal
                // centre line and the second starts half a gap below it.
                float idSpace = 25;
                idSpace = (radiusF <= 0) ? 25 : 25f * radiusF / 3.18f;
                canvas.drawBitmap(bitmap1, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f - bitmap1.getHeight() - idSpace / 2f, paint);
                canvas.drawBitmap(bitmap2, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f + idSpace / 2f, paint);
            } else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
                float idSpace = 20;

                idSpace = (radiusF <= 0) ? 20 : 20f * radiusF / 3.18f;

                canvas.drawBitmap(bitmap1, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f - bitmap1.getHeight() - idSpace / 2f, paint);
                canvas.drawBitmap(bitmap2, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f + idSpace / 2f, paint);
            } else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {

                float idSpace = 15;
                idSpace = (radiusF <= 0) ? 15 : 15f * radiusF / 3.18f;

                // Here the two images sit side by side, split around the vertical centre line with
                // a 15-based gap, and are centred vertically using the first image's height.
                canvas.drawBitmap(bitmap1, savePageWidth / 2f - bitmap1.getWidth() - idSpace / 2f, (savePageHeight - bitmap1.getHeight()) / 2f, paint);
                canvas.drawBitmap(bitmap2, savePageWidth / 2f + idSpace / 2f, (savePageHeight - bitmap1.getHeight()) / 2f, paint);
            } else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3) && bitmap3 != null) {
                float idSpace = 25;
                idSpace = (radiusF <= 0) ? 25 : 25f * radiusF / 3.18f;
                // Three images: the middle one is centred vertically, and the first and third sit
                // a full gap above and below it.
                canvas.drawBitmap(bitmap1, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f - bitmap1.getHeight() - bitmap2.getHeight() / 2f - idSpace, paint);
                canvas.drawBitmap(bitmap2, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f - bitmap2.getHeight() / 2f, paint);
                canvas.drawBitmap(bitmap3, (savePageWidth - bitmap1.getWidth()) / 2f, savePageHeight / 2f + bitmap2.getHeight() / 2f + idSpace, paint);
            }
        } else if (bitmap1 != null && bitmap2 == null) {
            // A single image is centred on the page both ways.
            canvas.drawBitmap(bitmap1, (savePageWidth - bitmap1.getWidth()) / 2f, (savePageHeight - bitmap1.getHeight()) / 2f, paint);
        }
        canvas.drawBitmap(dstbmp, 0f, 0f, paint);

        // Always the same file, so each OK overwrites the previous output; if the folder does not
        // exist the stream constructor throws.
        File f = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic" + ".jpg");
        FileOutputStream fos = null;
        // Any failure while writing is rethrown as a RuntimeException, which fails the Single and
        // shows the error toast.
        try {
            fos = new FileOutputStream(f);
            dstbmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            dstbmp.recycle();
            fos.flush();
            fos.close();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a factor of at most 1 that fits the page inside the camera output size saved in
     * preferences, with the width limited by the shorter side and the height by the longer side;
     * without saved values the pager size is used, and non-positive input returns 1.
     */
    private float getScaleSizeByCheckBitmapSize(int checkBitmapW, int checkBitmapH) {
        float scaleSize = 1f;
        if (checkBitmapW > 0 && checkBitmapH > 0) {

            int widthCamera = Preferences.getSharedPreference().getValue("outputSizeWidth_Card", 0);
            int heightCamera = Preferences.getSharedPreference().getValue("outputSizeHeight_Card", 0);
            L.e("Tag", "camera size:" + widthCamera + "," + heightCamera);
            if (widthCamera <= 0 || heightCamera <= 0) {
                widthCamera = viewPager.getWidth();
                heightCamera = viewPager.getHeight();
            }
            int siceShort;
            int sizeLong;
            // Orientation does not matter: 1920x1080 and 1080x1920 both give a short side of 1080
            // and a long side of 1920.
            if (widthCamera < heightCamera) {
                siceShort = widthCamera;
                sizeLong = heightCamera;
            } else {
                siceShort = heightCamera;
                sizeLong = widthCamera;
            }
            if (checkBitmapW > siceShort) {
                scaleSize = (float) siceShort / checkBitmapW;
            }
            if (checkBitmapH > sizeLong) {
                float scaleSize2 = (float) sizeLong / checkBitmapH;
                // When both sides are too big the smaller factor wins, so neither side ends up
                // over its limit.
                scaleSize = (scaleSize < scaleSize2) ? scaleSize : scaleSize2;
            }
        }
        return scaleSize;
    }

    /**
     * Scales x and y by separate factors, so the aspect ratio is not kept; for example 600x400 to
     * 465.75x293.8 uses 0.776 and 0.735. createBitmap rounds the result to whole pixels, and null
     * or recycled input gives null.
     */
    private Bitmap getMyImg(Bitmap srcBitmap, float dstWidth, float dstHeight) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return null;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        Matrix w = new Matrix();
        float scaleWidth = (dstWidth * 1.0f / srcWidth);
        float scaleHeight = (dstHeight * 1.0f / srcHeight);
        w.postScale(scaleWidth, scaleHeight);//长和宽放大缩小的比例
        L.e("Test", "scale:" + scaleWidth + "," + scaleHeight);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, w, true);
    }


    /**
     * Of the gesture callbacks only onFling acts; the others do nothing or just return true.
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // A fling of more than 50 px to the left at over 100 px/s horizontally selects page two,
        // and one to the right selects page one; page three cannot be reached this way, and with a
        // single page ViewPager clamps the index to that page.
        if (motionEvent.getX() - motionEvent1.getX() > 50 && Math.abs(v) > 100) {
            viewPager.setCurrentItem(1);
        } else if (motionEvent1.getX() - motionEvent.getX() > 50 && Math.abs(v) > 100) {
            viewPager.setCurrentItem(0);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed by returning true; back opens the discard dialog instead of
        // finishing, and other keys do nothing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                alertDialog("是否放弃修改？");
                break;

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing the OK work keeps its callbacks from calling finish or showing a toast after
        // destruction, and dismissing the loading dialog keeps its window from outliving the
        // activity.
        super.onDestroy();
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        if (frontIDCard != null && !frontIDCard.isRecycled()) {
            frontIDCard.recycle();
        }
        if (backIDCard != null && !backIDCard.isRecycled()) {
            backIDCard.recycle();
        }
        if (selectedBitmap1 != null && !selectedBitmap1.isRecycled()) {
            selectedBitmap1.recycle();
        }
        if (selectedBitmap2 != null && !selectedBitmap2.isRecycled()) {
            selectedBitmap2.recycle();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        /**
         * 从照片列表点进来固定显示第2张照片
         */
        if (!TextUtils.isEmpty(CardCropContanst.path2) && boolFromClickSecondPicture) {
            try {
                viewPager.setCurrentItem(1);
            } catch (Exception exception) {
            }
        }


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Another composer for a fixed 3307x4677 page: it scales the first image, and the second when
     * usable, to fixed pixel sizes by content type, rounds corners, stacks the images centred and
     * writes JPEG quality 80 to the file given by FilePathUtil.getSaveFile. An unusable first
     * image only shows a toast and writes nothing.
     */
    private void newBitmapV2(Bitmap bitmap1, Bitmap bitmap2) {
        boolean flagB1 = bitmap1 != null && bitmap1.getWidth() > 0 && bitmap1.getHeight() > 0;
        boolean flagB2 = bitmap2 != null && bitmap2.getWidth() > 0 && bitmap2.getHeight() > 0;
        if (!flagB1) {
            ToastUtils.showShort("未知错误");
            return;
        }

        // The default radius covers the card types; branches for the taller documents replace it
        // with a height-based value, and types that match no branch get 0.
        float radiusF = 50.392384f;

        // For single-image types only the first image is scaled; a second image, when present, is
        // drawn at its own size.
        if (CONTENT_TYPE_SINGLE_SIDED_ONLY.equals(contentType)
                || CONTENT_TYPE_ID_CARD_BACK.equals(contentType)
                || CONTENT_TYPE_BANK_CARD.equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 1357.4447f, 862.9695f);
            L.e("Test", "bit1:" + bitmap1.getWidth() + "," + bitmap1.getHeight());
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 1357.4447f, 862.9695f);
                L.e("Test", "bit2:" + bitmap2.getWidth() + "," + bitmap2.getHeight());
            }
        } else if (CONTENT_TYPE_ACOUNT_BOOK_2.equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2252.8938f, 1689.6704f);
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 2252.8938f, 1689.6704f);
            }
        } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
            bitmap1 = getMyImg(bitmap1, 1963.5312f, 2769.6125f);
        } else if (contentType.equals(CONTENT_TYPE_driving_license)) {
            bitmap1 = getMyImg(bitmap1, 940.4281f, 2562.925f);
        } else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {
            bitmap1 = getMyImg(bitmap1, 940.4281f, 2769.6125f);
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 940.4281f, 2769.6125f);
            }
            // The radius follows the scaled height, for example a 2770 px tall image gives
            // 3.2*2770/182, about 48.7 px.
            radiusF = 3.2f * bitmap1.getHeight() / 182f;
        } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4030.4062f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if (contentType.equals(CONTENT_TYPE_Business_license)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4082.0781f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else {
            radiusF = 0f;
        }

        bitmap1 = BitmapFillet.drawRoundCorners(bitmap1, radiusF);
        L.e("Test", "bit1 round:" + bitmap1.getWidth() + "," + bitmap1.getHeight());
        if (flagB2) {
            bitmap2 = BitmapFillet.drawRoundCorners(bitmap2, radiusF);
            L.e("Test", "bit2 round:" + bitmap2.getWidth() + "," + bitmap2.getHeight());
        }

        // The gap between stacked images applies only when there is a second image.
        float idSpace = flagB2 ? 629.9048f : 0f;
        // A4纸
        Bitmap dstbmp = Bitmap.createBitmap(3307, 4677, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(dstbmp);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        if (flagB2) {
            // Same stacking rule as in newBitmap: the first image ends half a gap above the centre
            // line and the second starts half a gap below it, each centred on its own width.
            canvas.drawBitmap(bitmap1, (dstbmp.getWidth() - bitmap1.getWidth()) / 2f, dstbmp.getHeight() / 2f - bitmap1.getHeight() - idSpace / 2f, paint);
            canvas.drawBitmap(bitmap2, (dstbmp.getWidth() - bitmap2.getWidth()) / 2f, dstbmp.getHeight() / 2f + idSpace / 2f, paint);
        } else {
            canvas.drawBitmap(bitmap1, (dstbmp.getWidth() - bitmap1.getWidth()) / 2f, dstbmp.getHeight() / 2f - bitmap1.getHeight() / 2f, paint);
        }

        FileOutputStream fos = null;
        try {
            // Write errors are swallowed, so the caller gets no signal of failure; the stream is
            // closed in the finally block.
            fos = new FileOutputStream(FilePathUtil.getSaveFile(this));
            dstbmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);

            fos.flush();
            dstbmp.recycle();
        } catch (Exception ignored) {

        } finally {
            try {
                fos.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same pipeline as newBitmapV2, but keyed by upper-case type names that differ from the
     * CONTENT_TYPE_ constants above, with more fixed target sizes; an unusable first image only
     * shows a toast.
     */
    private void newBitmapV3(Bitmap bitmap1, Bitmap bitmap2) {
        boolean flagB1 = bitmap1 != null && bitmap1.getWidth() > 0 && bitmap1.getHeight() > 0;
        boolean flagB2 = bitmap2 != null && bitmap2.getWidth() > 0 && bitmap2.getHeight() > 0;
        if (!flagB1) {
            ToastUtils.showShort("未知错误");
            return;
        }
        float radiusF = 50.392384f;
        // The local copy shadows the field for the comparisons below.
        String contentType = this.contentType;
        if ("SINGLE_SIDE_ONLY".equals(contentType)
                || "ID_CARD".equals(contentType)
                || "BANK_CARD".equals(contentType)
                || "COMBINATION".equals(contentType)
                || "MORE_TYPE_856_5398".equals(contentType)
        ) {
            bitmap1 = getMyImg(bitmap1, 1357.4447f, 862.9695f);
            L.e("Test", "bit1:" + bitmap1.getWidth() + "," + bitmap1.getHeight());
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 1357.4447f, 862.9695f);
                L.e("Test", "bit2:" + bitmap2.getWidth() + "," + bitmap2.getHeight());
            }
        } else if ("HOUSEHOLD_REGISTER".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2252.8938f, 1689.6704f);
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 2252.8938f, 1689.6704f);
            }
        } else if ("PASSPORT".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 1963.5312f, 2769.6125f);
        } else if ("DRIVER_LICENSE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 940.4281f, 2562.925f);
        } else if ("DRIVING_LICENSE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 940.4281f, 2769.6125f);
            if (flagB2) {
                bitmap2 = getMyImg(bitmap2, 940.4281f, 2769.6125f);
            }
            radiusF = 3.2f * bitmap1.getHeight() / 182f;
        } else if ("HOUSE_PROPERTY_CERTIFICATE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4030.4062f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if ("BUSINESS_LICENSE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4082.0781f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if ("GRADUATION_CERTIFICATE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4121.2236f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if ("DEGREE_CERTIFICATE".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2893.625f, 4092.4126f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if ("MORE_TYPE_188_128".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2015.6952f, 2960.5522f);
        } else if ("MORE_TYPE_150_110".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2362.1428f, 1732.238f);
        } else if ("MORE_TYPE_150_103".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2362.1428f, 1622.0046f);
        } else if ("MORE_TYPE_110_70".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 1732.238f, 1102.3333f);
        } else if ("MORE_TYPE_210_1685".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2480.25f, 3091.1128f);
            radiusF = 3.2f * bitmap1.getHeight() / 560f;
        } else if ("MORE_TYPE_100_70".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 1574.762f, 1102.3334f);
        } else if ("MORE_TYPE_235_165".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2598.3572f, 3700.6904f);
        } else if ("MORE_TYPE_203_133".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 3196.7666f, 2094.4333f);
        } else if ("MORE_TYPE_255_183".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2881.8142f, 4015.6428f);
        } else if ("MORE_TYPE_210_297".equals(contentType)) {
            // This target is 3307 px wide, the same width as the page, so the image spans it edge
            // to edge.
            bitmap1 = getMyImg(bitmap1, 3307.0f, 4677.043f);
        } else if ("MORE_TYPE_308_130".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 940.4281f, 2228.091f);
            radiusF = 3.2f * bitmap1.getHeight() / 560;
        } else if ("MORE_TYPE_110_155".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 1732.238f, 2440.8809f);
        } else if ("MORE_TYPE_182_124".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2866.0667f, 1952.7047f);
        } else if ("MORE_TYPE_176_250".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 2771.581f, 3936.9048f);
        } else if ("MORE_TYPE_210_281".equals(contentType)) {
            bitmap1 = getMyImg(bitmap1, 3307.0f, 4425.081f);
        } else {
            radiusF = 0f;
        }

        bitmap1 = BitmapFillet.drawRoundCorners(bitmap1, radiusF);
        L.e("Test", "bit1 round:" + bitmap1.getWidth() + "," + bitmap1.getHeight());
        if (flagB2) {
            bitmap2 = BitmapFillet.drawRoundCorners(bitmap2, radiusF);
            L.e("Test", "bit2 round:" + bitmap2.getWidth() + "," + bitmap2.getHeight());
        }

        // 卡证纵向间距
        float idSpace = flagB2 ? 629.9048f : 0f;
        // A4纸
        Bitmap dstbmp = Bitmap.createBitmap(3307, 4677, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(dstbmp);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        if (flagB2) {
            canvas.drawBitmap(bitmap1, (dstbmp.getWidth() - bitmap1.getWidth()) / 2f, dstbmp.getHeight() / 2f - bitmap1.getHeight() - idSpace / 2f, paint);
            canvas.drawBitmap(bitmap2, (dstbmp.getWidth() - bitmap2.getWidth()) / 2f, dstbmp.getHeight() / 2f + idSpace / 2f, paint);
        } else {
            // A single image is centred both ways on the page.
            canvas.drawBitmap(bitmap1, (dstbmp.getWidth() - bitmap1.getWidth()) / 2f, dstbmp.getHeight() / 2f - bitmap1.getHeight() / 2f, paint);
        }

        FileOutputStream fos = null;
        try {
            // As in newBitmapV2, failures while writing are ignored and the stream is closed in
            // the finally block.
            fos = new FileOutputStream(FilePathUtil.getSaveFile(this));
            dstbmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);

            fos.flush();
            dstbmp.recycle();
        } catch (Exception ignored) {

        } finally {
            try {
                fos.close();
            } catch (Exception ignored) {
            }
        }
    }
}
