/*
 * Lets the user check and adjust the crop quadrilateral of one to four captured card images, one
 * per ViewPager page. Image paths, saved rotations and starting corner points come in through
 * static fields of CardCropContanst, and final points and paths go back out through them. Each
 * page has its own crop view, source bitmap, current points and a copied baseline used to detect
 * edits. currentPosition, ivCrop and points follow the visible page, and the rotate, replace and
 * whole-image actions act on that page. Next crops each page on an io thread, hands the crops to
 * CardUtils.newBitmapV4, and then either returns RESULT_OK or opens the result screen.
 */
package com.garteto.scanner.module.card_scan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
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
import com.blankj.utilcode.util.FileUtils;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.util.CardUtils;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.helper.CropPointChangeChecker;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.obmeren.lib_base.base.BaseActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The activity is also the touch listener of the main layout, feeding a gesture detector whose
 * flings change the ViewPager page.
 */
public class EditCardV2Activity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    /**
     * One crop view per page. Views two to four stay null unless their CardCropContanst path was
     * set when the pager was built, so callers either check for null or reach them only through an
     * existing page.
     */
    FixedCropImageView cropImageView1, cropImageView2, cropImageView3, cropImageView4;
    /**
     * Source bitmap per page: decoded with its saved rotation, then replaced on rotate or on a new
     * capture. handleNext crops from these.
     */
    Bitmap selectedBitmap1, selectedBitmap2, selectedBitmap3, selectedBitmap4;
    /**
     * Cropped output per page, set in handleNext only when that view's canRightCrop returns true.
     * Otherwise it keeps its earlier value, which is null on the first run.
     */
    Bitmap frontIDCard, backIDCard, threeIDCard, fourIDCard;
    private ImageView iv_full;
    private TextView tv_full;
    private TextView tv_index;
    /**
     * Crop view of the visible page. It starts as page one and is reassigned in onPageSelected.
     */
    FixedCropImageView ivCrop;
    View ivClose;
    LinearLayout btnRotate;
    LinearLayout btnOk;
    private ValueAnimator valueAnimator;
    ViewPager viewPager;

    private LinearLayout ll_main;
    /**
     * Built with this activity as its listener. Of the callbacks, only onFling changes anything.
     */
    private GestureDetector mGestureDetector = new GestureDetector(this);
    /**
     * Single flag shared by all pages. true means the whole-image crop was last chosen.
     */
    private boolean isWhole = false;
    /**
     * Baseline copies of each page's corner points, taken whenever points are loaded or detected
     * again. handleNext compares them with the final points to decide whether a border adjustment
     * is tracked.
     */
    private List<Point> oldPoints1 = new ArrayList<>();
    private List<Point> oldPoints2 = new ArrayList<>();
    private List<Point> oldPoints3 = new ArrayList<>();
    private List<Point> oldPoints4 = new ArrayList<>();
    /**
     * Final corner points per page, read back from the crop views in handleNext. The
     * corrected-mode branch of the whole-image toggle also assigns them when a page has no bitmap
     * or view.
     */
    private Point[] newPoints1 = new Point[4];
    private Point[] newPoints2 = new Point[4];
    private Point[] newPoints3 = new Point[4];
    private Point[] newPoints4 = new Point[4];
    private LinearLayout ll_full;
    /**
     * Pages in display order. Its size is the page count shown in the index text, and the adapter
     * uses it for the count.
     */
    private List<View> list_view = new ArrayList<>();
    /**
     * Last bitmap produced by the rotate button.
     */
    private Bitmap rotateBitmap;
    /**
     * Filled from the intent key cardType and passed on unchanged to the result screen.
     */
    int type;

    /**
     * When true and a second image exists, onResume shows page two, and the slide hint animation
     * is not played.
     */
    boolean boolFromClickSecondPicture;

    /**
     * Card kind name from the intent key card_select_type. It selects edge detection behaviour and
     * the tracking labels.
     */
    String cardType;

    private Disposable disposable;
    private LoadingDialog loadingDialog;

    /**
     * Copy of cardType taken in onCreate after injection, and passed to the crop and combine
     * calls.
     */
    private String contentType;

    /**
     * true makes Next finish with RESULT_OK. false opens the result screen instead. The value is
     * kept when the intent has no auto_crop extra.
     */
    boolean autoCrop = true;

    /**
     * Request code that onActivityResult matches to recognise a result from the capture screen.
     */
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 101;

    /**
     * Points of the visible page, restored onto ivCrop when the whole-image toggle returns to
     * corrected mode.
     */
    private Point[] points;
    /**
     * Loaded or detected points per page. Each assignment is followed by a copy into the matching
     * oldPoints list.
     */
    private Point[] points1;
    private Point[] points2;
    private Point[] points3;
    private Point[] points4;

    /**
     * Discard confirmation shown by the close button and by back.
     */
    private MissingPictureTipsDialog missingPictureTipsDialog;

    /**
     * Index of the visible page, 0 to 3. It selects which page's fields rotate, replace and the
     * toggle touch.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_card_v2);

        // Must run before contentType is copied from cardType below, or the copy would still hold
        // null.
        ARouter.getInstance().inject(this);
        TrackHelper.track("card_scan_edit_activity_show");

        contentType = cardType;

        // Builds the pages and posts their bitmap loads, which run after onCreate returns. It also
        // sets ivCrop to page one.
        initViewPager();

        ll_main = findViewById(R.id.main_layout);
        // Touches on the background reach the gesture detector, so flinging there also changes the
        // page.
        ll_main.setOnTouchListener(this);

        tv_index = findViewById(R.id.currentText);

        // The count comes from the highest set path. For example, path3 set and path4 null gives
        // "1/3". onPageSelected later rewrites the text from the real page count.
        if (CardCropContanst.path4 != null) {
            tv_index.setText("1/4");
        } else if (CardCropContanst.path3 != null) {
            tv_index.setText("1/3");
        } else if (CardCropContanst.path2 != null) {
            tv_index.setText("1/2");
        } else {
            tv_index.setText("1/1");
        }
        ivClose = findViewById(R.id.ic_edit_close);
        btnRotate = findViewById(R.id.btn_rotate);
        btnOk = findViewById(R.id.btn_ok);

        ll_full = findViewById(R.id.btn_fullcrop);
        iv_full = findViewById(R.id.fullcrop_iv);
        tv_full = findViewById(R.id.fullcrop_tv);

        // Replace opens the capture screen. Its result goes to the page that is current when the
        // result arrives.
        findViewById(R.id.btn_replace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToCaptureImage();
            }
        });

        ll_full.setOnClickListener(new View.OnClickListener() {//点击按钮，切换整图和修正
            @Override
            public void onClick(View v) {
                // Each press switches between the whole-image crop and the detected quadrilateral.
                isWhole = !isWhole;
                if (isWhole) {
                    // ivCrop follows the page through onPageSelected, so it is normally the same
                    // view as the one picked by the switch below.
                    ivCrop.setFullImgCrop();
                    iv_full.setImageResource(R.drawable.ic_n_cs_ic_tool_adsorb);
                    tv_full.setText(R.string.whole_adsorbent);
                    switch (currentPosition) {
                        case 0:
                            if (cropImageView1 != null) {
                                cropImageView1.setFullImgCrop();
                            }
                            break;
                        case 1:
                            if (cropImageView2 != null) {
                                cropImageView2.setFullImgCrop();
                            }
                            break;
                        case 2:
                            if (cropImageView3 != null) {
                                cropImageView3.setFullImgCrop();
                            }
                            break;
                        case 3:
                            if (cropImageView4 != null) {
                                cropImageView4.setFullImgCrop();
                            }
                            break;
                    }
                } else {
                    // Leaving whole mode first restores the visible page's saved points right
                    // away. It then runs edge detection again in the background and replaces them
                    // when detection finishes.
                    ivCrop.setCropPoints(points);
                    iv_full.setImageResource(R.drawable.ic_n_cs_ic_tool_integral);
                    tv_full.setText(R.string.whole_graph);
                    switch (currentPosition) {
                        case 0:
                            if (selectedBitmap1 != null && cropImageView1 != null) {
                                // Detection runs on a new single-thread executor so the UI thread
                                // is not blocked. The view is updated through runOnUiThread
                                // because views may only be touched on that thread.
                                Executors.newSingleThreadExecutor().submit(() -> {
                                    Point[] bitmapEdgePoints = CardUtils.getBitmapEdgePoints(selectedBitmap1, cardType);
                                    runOnUiThread(() -> {
                                        cropImageView1.clearCropPoints();
                                        cropImageView1.setCropPoints(bitmapEdgePoints);
                                    });
                                });
                            } else {
                                // With no bitmap or view for this page, only the pending final
                                // points are set, to the visible points.
                                newPoints1 = points;
                            }
                            break;
                        case 1:
                            if (selectedBitmap2 != null && cropImageView2 != null) {
                                // Same as page one, using page two's bitmap and view.
                                Executors.newSingleThreadExecutor().submit(() -> {
                                    Point[] bitmapEdgePoints = CardUtils.getBitmapEdgePoints(selectedBitmap2, cardType);
                                    runOnUiThread(() -> {
                                        cropImageView2.clearCropPoints();
                                        cropImageView2.setCropPoints(bitmapEdgePoints);
                                    });
                                });
                            } else {
                                newPoints2 = points;
                            }
                            break;
                        case 2:
                            if (selectedBitmap3 != null && cropImageView3 != null) {
                                Executors.newSingleThreadExecutor().submit(() -> {
                                    Point[] bitmapEdgePoints = CardUtils.getBitmapEdgePoints(selectedBitmap3, cardType);
                                    runOnUiThread(() -> {
                                        cropImageView3.clearCropPoints();
                                        cropImageView3.setCropPoints(bitmapEdgePoints);
                                    });
                                });
                            } else {
                                newPoints3 = points;
                            }
                            break;
                        case 3:
                            if (selectedBitmap4 != null && cropImageView4 != null) {
                                Executors.newSingleThreadExecutor().submit(() -> {
                                    Point[] bitmapEdgePoints = CardUtils.getBitmapEdgePoints(selectedBitmap4, cardType);
                                    runOnUiThread(() -> {
                                        cropImageView4.clearCropPoints();
                                        cropImageView4.setCropPoints(bitmapEdgePoints);
                                    });
                                });
                            } else {
                                newPoints4 = points;
                            }
                            break;
                    }
                }
            }
        });

        // Close asks for confirmation instead of finishing. The dialog's confirm callback finishes
        // with RESULT_CANCELED.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                    missingPictureTipsDialog.show();
                }
            }
        });
        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press rotates the visible bitmap 90 degrees clockwise from its current
                // state.
                rotateBitmap = null;
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap bitmap = ivCrop.getBitmap();
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();

                    // The filter flag smooths the rotated pixels. Width and height swap in the
                    // result, so a 1200x800 image becomes 800x1200.
                    rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                    ivCrop.setImageBitmap(rotateBitmap);
                    Bitmap rotated = rotateBitmap;

                    // The rotated bitmap becomes the page's source, and its old crop points are
                    // cleared until detection on the new image finishes.
                    if (currentPosition == 0) {
                        cropImageView1.clearCropPoints();
                        // Saved so that a later pager build decodes at the same angle. The sum is
                        // never reduced: after four presses it is 360, which rotateBitmap's angle
                        // % 360 check treats as no rotation.
                        CardCropContanst.rotation1 += 90;
                        selectedBitmap1 = rotated;
                        Executors.newSingleThreadExecutor().submit(() -> {
                            // Uses the captured rotated bitmap rather than the field, so a later
                            // rotate or replace cannot change this detection's input.
                            Point[] detected = CardUtils.getBitmapEdgePoints(rotated, cardType);
                            runOnUiThread(() -> {
                                // A later rotate or replace of this page supersedes this result.
                                if (selectedBitmap1 != rotated) {
                                    return;
                                }
                                // The result becomes both the page's points and the visible
                                // points. It is copied into oldPoints1 so that a rotation alone
                                // does not count as a border adjustment.
                                points1 = detected;
                                points = points1;
                                cropImageView1.setCropPoints(points1);
                                if (points1 != null) {
                                    oldPoints1.clear();
                                    for (int i = 0; i < points1.length; i++) {
                                        Point point = new Point(points1[i].x, points1[i].y);
                                        oldPoints1.add(point);
                                    }
                                }
                            });
                        });
                    } else if (currentPosition == 1) {
                        // Same steps as page one, using page two's view, bitmap, points and
                        // rotation2.
                        cropImageView2.clearCropPoints();
                        CardCropContanst.rotation2 += 90;
                        selectedBitmap2 = rotated;
                        Executors.newSingleThreadExecutor().submit(() -> {
                            Point[] detected = CardUtils.getBitmapEdgePoints(rotated, cardType);
                            runOnUiThread(() -> {
                                // The reference check drops a result whose bitmap is no longer
                                // page two's source.
                                if (selectedBitmap2 != rotated) {
                                    return;
                                }
                                points2 = detected;
                                points = points2;
                                cropImageView2.setCropPoints(points2);
                                if (points2 != null) {
                                    oldPoints2.clear();
                                    for (int i = 0; i < points2.length; i++) {
                                        Point point = new Point(points2[i].x, points2[i].y);
                                        oldPoints2.add(point);
                                    }
                                }
                            });
                        });
                    } else if (currentPosition == 2) {
                        // Same steps as page one, using page three's fields and rotation3.
                        cropImageView3.clearCropPoints();
                        CardCropContanst.rotation3 += 90;
                        selectedBitmap3 = rotated;
                        Executors.newSingleThreadExecutor().submit(() -> {
                            Point[] detected = CardUtils.getBitmapEdgePoints(rotated, cardType);
                            runOnUiThread(() -> {
                                if (selectedBitmap3 != rotated) {
                                    return;
                                }
                                points3 = detected;
                                points = points3;
                                cropImageView3.setCropPoints(points3);
                                if (points3 != null) {
                                    oldPoints3.clear();
                                    for (int i = 0; i < points3.length; i++) {
                                        Point point = new Point(points3[i].x, points3[i].y);
                                        oldPoints3.add(point);
                                    }
                                }
                            });
                        });
                    } else if (currentPosition == 3) {
                        // Same steps as page one, using page four's fields and rotation4.
                        cropImageView4.clearCropPoints();
                        CardCropContanst.rotation4 += 90;
                        selectedBitmap4 = rotated;
                        Executors.newSingleThreadExecutor().submit(() -> {
                            Point[] detected = CardUtils.getBitmapEdgePoints(rotated, cardType);
                            runOnUiThread(() -> {
                                if (selectedBitmap4 != rotated) {
                                    return;
                                }
                                points4 = detected;
                                points = points4;
                                cropImageView4.setCropPoints(points4);
                                if (points4 != null) {
                                    oldPoints4.clear();
                                    for (int i = 0; i < points4.length; i++) {
                                        Point point = new Point(points4[i].x, points4[i].y);
                                        oldPoints4.add(point);
                                    }
                                }
                            });
                        });
                    }
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNext();
            }
        });
        // Shown while the Next work runs and dismissed by doFinally.
        loadingDialog = new LoadingDialog(this, "处理中，请稍后...");
        // CardCropContanst points are written only by handleNext, so confirming leaves them as
        // they were. Rotation counters already advanced by the rotate button keep their new
        // values.
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                TrackHelper.track("card_scan_edit_activity_click_back_confirm");
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        missingPictureTipsDialog.setContentText("是否放弃修改？");
        missingPictureTipsDialog.setConfirmBtnText("放弃");

    }


    /**
     * Tracks the click, then on an io thread reads each page's final points, crops the pages that
     * allow it, tracks one border adjustment if any page changed, and passes the crops to
     * CardUtils. On success it returns or navigates; on failure it shows a toast and stays open.
     */
    private void handleNext() {
        // Stays "default" when cardType is empty or not in the list.
        String trackType = "default";
        if (!TextUtils.isEmpty(cardType)) {
            switch (cardType) {
                case "ID_CARD":
                case "ID_CARD_1":
                case "ID_CARD_3":
                case "ID_CARD_4":
                case "SINGLE_SIDE_ONLY":
                case "BANK_CARD_2":
                case "BANK_CARD_3":
                case "BANK_CARD_4":
                case "BANK_CARD":
                case "COMBINATION":
                case "COMBINATION_3":
                    trackType = "zjsm";
                    break;
                case "HOUSEHOLD_REGISTER_SINGLE":
                case "HOUSEHOLD_REGISTER_4":
                case "HOUSEHOLD_REGISTER":
                case "HOUSEHOLD_REGISTER_LINK":
                    trackType = "hkb";
                    break;
                case "BUSINESS_LICENSE":
                    trackType = "yyzz";
                    break;
                case "DEGREE_CERTIFICATE":
                    trackType = "xwz";
                    break;
                case "GRADUATION_CERTIFICATE":
                    trackType = "byz";
                    break;
            }
        }
        TrackHelper.track("card_scan_edit_activity_click_next_step", trackType);

        // The work runs on an io thread and is delivered on the main thread. The loading dialog
        // shows on subscribe and closes after success or error. The disposable is kept so
        // onDestroy can cancel the work.
        disposable = Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                if (cropImageView1 != null) {
                    // The points are written both to newPoints1, for the change check, and to
                    // CardCropContanst, where later screens and a rebuilt pager read them.
                    newPoints1 = cropImageView1.getCropPoints();
                    CardCropContanst.points1 = cropImageView1.getCropPoints();
                    L.e("TAGGGGGG", "contentType:" + contentType);
                    // Whether a crop happens depends only on canRightCrop. The points are saved
                    // either way.
                    if (cropImageView1.canRightCrop()) {
                        frontIDCard = CardUtils.crop(newPoints1, selectedBitmap1, contentType);
                    }
                }
                if (cropImageView2 != null) {
                    newPoints2 = cropImageView2.getCropPoints();
                    CardCropContanst.points2 = cropImageView2.getCropPoints();
                    if (cropImageView2.canRightCrop()) {
                        backIDCard = CardUtils.crop(newPoints2, selectedBitmap2, contentType);
                    }
                }
                if (cropImageView3 != null) {
                    newPoints3 = cropImageView3.getCropPoints();
                    CardCropContanst.points3 = cropImageView3.getCropPoints();
                    if (cropImageView3.canRightCrop()) {
                        threeIDCard = CardUtils.crop(newPoints3, selectedBitmap3, contentType);
                    }
                }
                if (cropImageView4 != null) {
                    newPoints4 = cropImageView4.getCropPoints();
                    CardCropContanst.points4 = cropImageView4.getCropPoints();
                    if (cropImageView4.canRightCrop()) {
                        fourIDCard = CardUtils.crop(newPoints4, selectedBitmap4, contentType);
                    }
                }
                // 检测是否需要埋点裁切边框修改次数
                if (CropPointChangeChecker.checkIfChanged(newPoints1, oldPoints1) ||
                        CropPointChangeChecker.checkIfChanged(newPoints2, oldPoints2) ||
                        CropPointChangeChecker.checkIfChanged(newPoints3, oldPoints3) ||
                        CropPointChangeChecker.checkIfChanged(newPoints4, oldPoints4)) {
                    // The || chain stops at the first changed page, so one event is tracked per
                    // Next however many pages changed. Unlike the click event, an empty cardType
                    // tracks nothing here.
                    if (!TextUtils.isEmpty(cardType)) {
                        switch (cardType) {
                            case "ID_CARD":
                            case "ID_CARD_1":
                            case "ID_CARD_3":
                            case "ID_CARD_4":
                            case "SINGLE_SIDE_ONLY":
                            case "BANK_CARD_2":
                            case "BANK_CARD_3":
                            case "BANK_CARD_4":
                            case "BANK_CARD":
                            case "COMBINATION":
                            case "COMBINATION_3":
                                TrackHelper.track("adjust_crop_border", "zjsm");
                                break;
                            case "HOUSEHOLD_REGISTER_SINGLE":
                            case "HOUSEHOLD_REGISTER_LINK":
                            case "HOUSEHOLD_REGISTER":
                            case "HOUSEHOLD_REGISTER_4":
                                TrackHelper.track("adjust_crop_border", "hkb");
                                break;
                            case "BUSINESS_LICENSE":
                                TrackHelper.track("adjust_crop_border", "yyzz");
                                break;
                            case "GRADUATION_CERTIFICATE":
                                TrackHelper.track("adjust_crop_border", "byz");
                                break;
                            case "DEGREE_CERTIFICATE":
                                TrackHelper.track("adjust_crop_border", "xwz");
                                break;
                            default:
                                TrackHelper.track("adjust_crop_border", "default");
                                break;
                        }
                    }
                }

                // Receives all four crop slots. Pages never cropped pass null.
                CardUtils.newBitmapV4(frontIDCard, backIDCard, threeIDCard, fourIDCard, contentType);
                // Each set path moves to a fixed name: page one to bit3.jpg, up to page four to
                // bit6.jpg. These are the same names replaceCurrentItem writes to. Null paths stay
                // null.
                if (CardCropContanst.path1 != null) {
                    CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                }
                if (CardCropContanst.path2 != null) {
                    CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                }
                if (CardCropContanst.path3 != null) {
                    CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                }
                if (CardCropContanst.path4 != null) {
                    CardCropContanst.path4 = getFilesDir() + "/bit6.jpg";
                }
                // Emitted only after every step, so any exception before this point goes to
                // onError instead.
                emitter.onSuccess(true);
            } catch (Exception e) {
                // onError is skipped once the subscription is disposed, for example after
                // onDestroy.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingDialog.show())
                .doFinally(() -> loadingDialog.dismiss())
                .subscribe(b -> {
                    // With autoCrop, the caller gets RESULT_OK and an empty intent. Otherwise the
                    // result screen opens with the numeric type, the type name and two true flags.
                    // Both branches finish this activity.
                    if (autoCrop) {
                        setResult(RESULT_OK, new Intent());
                    } else {
                        ARouter.getInstance()
                                .build("/result/handle/")
                                .withInt("cardType", type)
                                .withString("card_select_type", cardType)
                                .withBoolean("fromIdCard", true)
                                .withBoolean("bool_from_img_handler", true)
                                .navigation();
                    }
                    finish();
                }, e -> {
                    // Reached for any exception in the io work. doFinally has already dismissed
                    // the dialog, and the activity stays open so Next can be tried again.
                    ToastUtils.showShort("未知错误!");
                });


    }

    /**
     * Builds one page per set path, with page one always built. Each page's decode and point load
     * is deferred with viewPager.post, so it runs later on the UI thread after onCreate returns.
     */
    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        // Page one is built unconditionally, unlike pages two to four.
        View view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
        cropImageView1 = view1.findViewById(R.id.iv_crop);

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and drops alpha. A
                // 4000x3000 photo takes 24 MB instead of 48 MB.
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                // The saved rotation is applied at decode time, so the view shows the image as it
                // was last rotated.
                selectedBitmap1 = rotateBitmap(BitmapFactory.decodeFile(CardCropContanst.path1, opt), CardCropContanst.rotation1);
                cropImageView1.setImageBitmap(selectedBitmap1);

                // The page shares the CardCropContanst array. oldPoints1 gets new Point objects,
                // so the baseline does not change if that array's points change later.
                points1 = CardCropContanst.points1;
                cropImageView1.setCropPoints(points1);

                if (points1 != null) {
                    oldPoints1.clear();
                    for (int i = 0; i < points1.length; i++) {
                        Point point = new Point(points1[i].x, points1[i].y);
                        oldPoints1.add(point);
                    }
                }
                // Page one is visible first, so its points seed the visible points. The other
                // pages set points only when they are selected.
                points = points1;
            }
        });

        list_view.add(view1);

        // Pages two to four exist only when their path is set. Otherwise their crop view stays
        // null.
        if (CardCropContanst.path2 != null) {
            View view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
            cropImageView2 = view2.findViewById(R.id.iv_crop);
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    selectedBitmap2 = rotateBitmap(BitmapFactory.decodeFile(CardCropContanst.path2, opt), CardCropContanst.rotation2);
                    cropImageView2.setImageBitmap(selectedBitmap2);

                    points2 = CardCropContanst.points2;
                    cropImageView2.setCropPoints(points2);

                    if (points2 != null) {
                        oldPoints2.clear();
                        for (int i = 0; i < points2.length; i++) {
                            Point point = new Point(points2[i].x, points2[i].y);
                            oldPoints2.add(point);
                        }
                    }
                }
            });
            list_view.add(view2);
        }

        if (CardCropContanst.path3 != null) {
            View view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
            cropImageView3 = view3.findViewById(R.id.iv_crop);
            viewPager.post(() -> {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                selectedBitmap3 = rotateBitmap(BitmapFactory.decodeFile(CardCropContanst.path3, opt), CardCropContanst.rotation3);
                cropImageView3.setImageBitmap(selectedBitmap3);

                points3 = CardCropContanst.points3;
                cropImageView3.setCropPoints(points3);

                if (points3 != null) {
                    oldPoints3.clear();
                    for (int i = 0; i < points3.length; i++) {
                        Point point = new Point(points3[i].x, points3[i].y);
                        oldPoints3.add(point);
                    }
                }
            });
            list_view.add(view3);
        }

        if (CardCropContanst.path4 != null) {
            View view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_card_crop, null);
            cropImageView4 = view4.findViewById(R.id.iv_crop);
            viewPager.post(() -> {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                selectedBitmap4 = rotateBitmap(BitmapFactory.decodeFile(CardCropContanst.path4, opt), CardCropContanst.rotation4);
                cropImageView4.setImageBitmap(selectedBitmap4);

                points4 = CardCropContanst.points4;
                cropImageView4.setCropPoints(points4);

                if (points4 != null) {
                    oldPoints4.clear();
                    for (int i = 0; i < points4.length; i++) {
                        Point point = new Point(points4[i].x, points4[i].y);
                        oldPoints4.add(point);
                    }
                }
            });
            list_view.add(view4);
        }

        // The adapter keeps the list by reference, so the page count is the number of views added
        // above.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(list_view);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition, ivCrop and points on the selected page. Points are read
                // back from the view, so drags the user made on that page are kept.
                currentPosition = position;
                // For example, selecting the third of three pages shows "3/3".
                tv_index.setText((position + 1) + "/" + list_view.size());
                if (position == 0) {
                    ivCrop = cropImageView1;
                    points = cropImageView1.getCropPoints();
                } else if (position == 1) {
                    ivCrop = cropImageView2;
                    points = cropImageView2.getCropPoints();
                } else if (position == 2) {
                    ivCrop = cropImageView3;
                    points = cropImageView3.getCropPoints();
                } else if (position == 3) {
                    ivCrop = cropImageView4;
                    points = cropImageView4.getCropPoints();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Needed because ViewPager does not call onPageSelected for the initial page.
        ivCrop = cropImageView1;

        // Runs from 0 to 1 and back over 1.5 s after an 800 ms delay. This scrolls the pager up to
        // 600 px sideways and back, hinting that pages can be swiped.
        valueAnimator = ValueAnimator.ofFloat(0, 1, 0);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float val = (Float) animation.getAnimatedValue();
                // The offset is in pixels, so at the value 0.5 the pager is scrolled 300 px.
                viewPager.scrollTo((int) (val * 600), 0);
            }
        });
        valueAnimator.setStartDelay(800);
        // With one page, the hint text is hidden. With more, the animation plays only while the
        // stored flag is true, which is set to false as it starts, and not when opened from the
        // second picture.
        if (TextUtils.isEmpty(CardCropContanst.path2)) {
            findViewById(R.id.tv_scroll_switch_tips).setVisibility(View.GONE);
        } else if ((Boolean) SharedPreferencesUtils.get(this, "show_animation_multiple_slide", true) && !boolFromClickSecondPicture) {
            valueAnimator.start();
            SharedPreferencesUtils.put(this, "show_animation_multiple_slide", false);
        }
    }

    /**
     * Opens the capture screen in single mode for a result. onActivityResult hands a successful
     * result to handleCaptureResult.
     */
    private void navigateToCaptureImage() {
        TrackHelper.track("multi_crop_capture_image", "scanning_multiple");

        ARouter.getInstance()
                .build("/file_scan/camera_image_capture")
                .withBoolean("isSingleMode", true)
                .navigation(this, REQUEST_CODE_CAPTURE_IMAGE);
    }

    /**
     * Cancelled captures and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            handleCaptureResult(data);
        }
    }

    /**
     * Only the first path in the bitmapFile list is used. A null intent, a missing list or an
     * empty list changes nothing.
     */
    private void handleCaptureResult(Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<String> bitmapFileList = data.getStringArrayListExtra("bitmapFile");
        if (bitmapFileList != null && bitmapFileList.size() > 0) {
            replaceCurrentItem(bitmapFileList.get(0));
        }
    }

    /**
     * Decodes the captured file on the UI thread. On a worker thread it then detects edges and
     * replaces the page's fixed cache file. Finally, back on the UI thread, it installs the bitmap
     * and points into the page that was current at call time.
     */
    private void replaceCurrentItem(String path) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // Decoded with RGB_565 like the pager pages. A file that cannot be decoded gives null.
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        int position = currentPosition;
        Executors.newSingleThreadExecutor().submit(() -> {
            Point[] bitmapEdgePoints = CardUtils.getBitmapEdgePoints(bitmap, cardType);

            // 覆盖缓存地址
            String coverPath = null;
            // Uses the same fixed names as handleNext: 0 maps to bit3.jpg, up to 3 mapping to
            // bit6.jpg.
            switch (position) {
                case 0:
                    coverPath = getFilesDir() + "/bit3.jpg";
                    break;
                case 1:
                    coverPath = getFilesDir() + "/bit4.jpg";
                    break;
                case 2:
                    coverPath = getFilesDir() + "/bit5.jpg";
                    break;
                case 3:
                    coverPath = getFilesDir() + "/bit6.jpg";
                    break;
            }

            // 删除原有图片
            if (FileUtils.delete(coverPath)) {
                // The copy is skipped when the delete reports failure.
                FileUtils.copy(path, coverPath);
            }

            runOnUiThread(() -> {
                // The slot is the page that was current when the capture result arrived, not
                // when detection finishes.
                switch (position) {
                    case 0:
                        // Same update as after a rotate: new source bitmap, points shown on the
                        // view, a fresh baseline in oldPoints1, and the points made visible.
                        selectedBitmap1 = bitmap;
                        if (cropImageView1 != null) {
                            cropImageView1.setImageBitmap(bitmap);
                            cropImageView1.clearCropPoints();
                            cropImageView1.setCropPoints(bitmapEdgePoints);
                        }

                        points1 = bitmapEdgePoints;
                        if (points1 != null) {
                            oldPoints1.clear();
                            for (int i = 0; i < points1.length; i++) {
                                Point point = new Point(points1[i].x, points1[i].y);
                                oldPoints1.add(point);
                            }
                        }
                        points = points1;
                        break;
                    case 1:
                        // Same steps for page two, with its own fields.
                        selectedBitmap2 = bitmap;
                        if (cropImageView2 != null) {
                            cropImageView2.setImageBitmap(bitmap);
                            cropImageView2.clearCropPoints();
                            cropImageView2.setCropPoints(bitmapEdgePoints);
                        }

                        points2 = bitmapEdgePoints;
                        if (points2 != null) {
                            oldPoints2.clear();
                            for (int i = 0; i < points2.length; i++) {
                                Point point = new Point(points2[i].x, points2[i].y);
                                oldPoints2.add(point);
                            }
                        }
                        points = points2;
                        break;
                    case 2:
                        // Same steps for page three, with its own fields.
                        selectedBitmap3 = bitmap;
                        if (cropImageView3 != null) {
                            cropImageView3.setImageBitmap(bitmap);
                            cropImageView3.clearCropPoints();
                            cropImageView3.setCropPoints(bitmapEdgePoints);
                        }

                        points3 = bitmapEdgePoints;
                        if (points3 != null) {
                            oldPoints3.clear();
                            for (int i = 0; i < points3.length; i++) {
                                Point point = new Point(points3[i].x, points3[i].y);
                                oldPoints3.add(point);
                            }
                        }
                        points = points3;
                        break;
                    case 3:
                        // Same steps for page four, with its own fields.
                        selectedBitmap4 = bitmap;
                        if (cropImageView4 != null) {
                            cropImageView4.setImageBitmap(bitmap);
                            cropImageView4.clearCropPoints();
                            cropImageView4.setCropPoints(bitmapEdgePoints);
                        }

                        points4 = bitmapEdgePoints;
                        if (points4 != null) {
                            oldPoints4.clear();
                            for (int i = 0; i < points4.length; i++) {
                                Point point = new Point(points4[i].x, points4[i].y);
                                oldPoints4.add(point);
                            }
                        }
                        points = points4;
                        break;
                }
            });
        });
    }

    /**
     * Returns the input itself for any multiple of 360, including 0 and -360. Otherwise it returns
     * a new rotated copy; for example, 450 gives the same result as 90.
     */
    private Bitmap rotateBitmap(Bitmap origin, int angle) {
        if (angle % 360 == 0) {
            return origin;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Stops the hint animation and recycles frontIDCard, backIDCard, selectedBitmap1 and
     * selectedBitmap2 if they are still live. It also closes the dialogs and disposes running Next
     * work.
     */
    @Override
    protected void onDestroy() {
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
        // Disposing stops delivery to the subscriber, so no finish or navigation is attempted
        // after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }
    }

    // Touches on the main layout are passed to the gesture detector
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return mGestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true tells the detector the gesture started, which it needs before it can go
        // on to report a fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Needs more than 50 px of horizontal travel and over 100 px/s. A leftward fling goes to
        // the next page and a rightward fling to the previous one.
        if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 100) {
            // setCurrentItem limits the index to the existing pages. On the last page, a fling
            // toward a next page leaves the pager where it is.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else if (e2.getX() - e1.getX() > 50 && Math.abs(velocityX) > 100) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        // The fling is reported as handled even when no page changed.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scrolls are reported as handled but do nothing, so only flings move pages.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    //viewPager适配器
    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Same list as list_view, held by reference.
         */
        private List<View> mViewList;

        public MyPagerAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        //添加
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is added and also returned as the page key, which isViewFromObject
            // matches by identity.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        //删除
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in the list and is added again when its page comes
            // back.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Matches the number of pages built in initViewPager, from one to four.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always opens the discard dialog and is reported as handled, so this method never
        // lets back close the activity directly. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                missingPictureTipsDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the capture screen also switches to page two
        // when opened from the second picture.
        if (!TextUtils.isEmpty(CardCropContanst.path2) && boolFromClickSecondPicture) {
            try {
                viewPager.setCurrentItem(1);
            } catch (Exception e) {

            }
        }
    }
}
