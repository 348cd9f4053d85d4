/*
 * Shows a live preview from the legacy android.hardware.Camera on a SurfaceView and turns a
 * captured or album-picked photo into a cut-out portrait for an ID photo editor. The camera is
 * opened through initCamera from onResume, from the surface's surfaceChanged callback once
 * permissions are granted, and from doAllPermissionsGranted. releaseCamera closes it in onPause
 * and onDestroy. mCamera, the cached mParameters and the exposure range filled by setupCamera are
 * the state these paths share. A photo passes through the view model in stages: optimizePhoto,
 * then bodyAnalysis, then cutoutPhoto, and each stage's LiveData is observed by a separate
 * observer class bound to this activity. onCutoutFinished sends a cut-out file path through
 * ARouter to an editing screen, while vertical drags on the preview change exposure compensation
 * and an orientation listener records the angle used to rotate each capture.
 */
package com.garteto.id_photo_maker.ui;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.callback.SimpleSurfaceHolderCallback;
import com.garteto.id_photo_maker.helper.CameraHelper;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.viewmodel.CameraViewModel;
import com.garteto.imageselector.ImageSelector;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import java.util.ArrayList;

/**
 * Relies on inherited permission hooks (needPermissions, doAllPermissionsGranted,
 * isAllPermissionsGranted) and on the showLoadingDialog and dismissLoadingDialog pair that the
 * photo stages use to cover their work.
 */
public class IdPhotoCameraActivity extends IdPhotoBaseActivity {

    /**
     * Views looked up in initView. cameraSurfaceView also decides the picture and preview sizes in
     * setupCamera and scales the drag gesture in handleExposureCompensation.
     */
    SurfaceView cameraSurfaceView;
    ImageView ivTakePhoto;
    ImageView ivFlash;
    View vTakePhotoTips;
    /**
     * Request code given to the image picker in onAlbumClick and compared as the literal 1 in
     * onActivityResult. Its string form "1" is also the extra key from which the picked paths are
     * read.
     */
    static final int REQUEST_CODE_PICK_IMAGE = 1;
    private CameraViewModel cameraViewModel;
    /**
     * Open camera, or null while none is held. Only releaseCamera sets it back to null, and
     * initCamera opens a new one only when it is null.
     */
    private Camera mCamera;
    /**
     * Holder of cameraSurfaceView, captured in initData. startPreview does nothing while it is
     * null.
     */
    private SurfaceHolder mHolder;
    /**
     * Id passed to Camera.open. It starts at 0, which equals CAMERA_FACING_BACK, and
     * onSwitchCameraClick flips it between back and front.
     */
    private int mCameraId = 0;
    /**
     * Last angle from the orientation listener, in degrees 0 to 359 or ORIENTATION_UNKNOWN. It is
     * passed to CameraHelper.setCameraRotation before each capture and holds 1 until the listener
     * first reports.
     */
    private int displayOrientation = 1;
    /**
     * Parameters read back from the camera at the end of setupCamera. adjustExposureCompensation
     * and switchFlashMode change this cached copy and then push it with setParameters, so it must
     * be refreshed whenever a new camera is opened.
     */
    Camera.Parameters mParameters;
    private boolean facingBack = false;
    /**
     * Y coordinate of the last touch-down. A move's distance from it is the drag length passed to
     * handleExposureCompensation.
     */
    float downY;
    /**
     * Exposure range of the current camera, filled in setupCamera. Both stay 0 until then, and
     * equal bounds make handleExposureCompensation return at once.
     */
    int minExposureCompensation = 0;
    int maxExposureCompensation = 0;
    private OrientationEventListener orientationEventListener;
    /**
     * Photo type and size chosen before this screen. initData reads it from the "key_photo_type"
     * extra, and it is passed on to body analysis and to both editor routes.
     */
    private PhotoTypeBean.PhotoTypeSizeBean infoBean;

    /**
     * Applies an absolute exposure compensation index through the cached parameters. A null camera
     * or null parameters leaves exposure unchanged, and a driver exception is only logged.
     * Example: with a range of -12 to 12, a value of 16 is dropped rather than clamped to 12, so a
     * long drag past the end stops changing anything.
     */
    private void adjustExposureCompensation(int progress) {
        // Values outside the camera's supported range are ignored
        if (progress < minExposureCompensation) {
            return;
        }
        if (progress > maxExposureCompensation) {
            return;
        }
        try {
            if (mCamera != null) {
                if (mParameters != null) {
                    // The cached copy is changed before setParameters is called, so the cache
                    // keeps the new value even if the camera rejects it.
                    mParameters.setExposureCompensation(progress);
                    mCamera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the camera with the given id. Any failure from Camera.open is logged and shown as a
     * toast, and is returned as null, which initCamera checks.
     */
    private Camera getCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
            showCameraError(e);
        }
        return camera;
    }

    // Records the touch-down position and turns vertical drags into exposure changes.
    private boolean handleCameraViewTouch(MotionEvent event) {
        // Holds the MotionEvent action read once per event. The tests against 0 and 2 correspond
        // to ACTION_DOWN and ACTION_MOVE.
        int action = 0;
        String myKey = "\u06e1\u06d6\u06e4\u06e8\u06dc\u06e8\u06e8\u06dc\u06d8\u06d8\u06d7\u06e1\u06da\u06e2\u06df\u06e6\u06da\u06db\u06e4";
        outer:
        while (true) {
            switch (myKey.hashCode() ^ 0x114 ^ 0x1ff5341e) {
                case -2124406509:
                    // Stores where the drag starts. Each later move is measured from this point,
                    // so exposure follows the total distance since touch-down rather than the step
                    // since the previous move event.
                    downY = event.getY();
                    myKey = "\u06e8\u06eb\u06e0\u06e8\u06ec\u06e5\u06d8\u06e6\u06d8\u06e5\u06d8\u06e0\u06e7\u06d8\u06d8\u06da\u06e5\u06d9\u06e6\u06df";
                    continue;
                case -1760041832:
                    {
                        String myKey2 = "\u06dc\u06e1\u06e4\u06e2\u06e8\u06d6\u06d8\u06e2\u06e2\u06e0\u06e1\u06e6\u06e4\u06e6\u06e5\u06dc\u06d8\u06e2\u06e6\u06e0\u06e4\u06e2\u06e6\u06d9\u06dc\u06d8";
                        while (true) {
                            switch (myKey2.hashCode() ^ 0x5ba26f45) {
                                case -583755622:
                                    myKey = "\u06dc\u06d6\u06e4\u06d8\u06da\u06e8\u06db\u06e6\u06e5\u06d8\u06db\u06e4\u06da\u06e2\u06e8\u06e8\u06d8\u06e7\u06eb\u06dc\u06ec\u06ec\u06ec\u06d6\u06df\u06df";
                                    continue outer;
                                case 980402779:
                                    myKey = "\u06eb\u06d7\u06e4\u06e1\u06e5\u06e6\u06d8\u06d6\u06e0\u06e1\u06d8\u06df\u06eb\u06e4\u06e6\u06da\u06dc\u06d9\u06d6\u06d9\u06e6\u06e7\u06e8\u06d8\u06d6\u06e7\u06e7\u06e8\u06d8\u06d6";
                                    continue outer;
                                case 1370156863:
                                    myKey2 = "\u06da\u06e4\u06e1\u06d8\u06dc\u06dc\u06da\u06e0\u06dc\u06eb\u06e8\u06e2\u06e1\u06e2\u06e8\u06da\u06e7\u06d6\u06d8\u06e6\u06e0\u06df";
                                    continue;
                                case 1526019693:
                                    myKey2 = action != 2
                                            ? "\u06e0\u06d7\u06e5\u06da\u06e5\u06e8\u06d8\u06eb\u06e8\u06e5\u06eb\u06da\u06da\u06dc\u06d7\u06e1"
                                            : "\u06ec\u06e8\u06e0\u06d6\u06e5\u06e0\u06e8\u06db\u06d6\u06d8\u06e7\u06e1\u06ec\u06d9\u06dc\u06e8\u06eb\u06dc\u06e1\u06e1\u06e5\u06e7\u06d8\u06e0\u06d9\u06e7";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1684524005:
                    myKey = "\u06d8\u06d9\u06e6\u06e7\u06e2\u06dc\u06e7\u06e1\u06d6\u06db\u06e5\u06e2\u06dc\u06dc\u06d8\u06da\u06da\u06da\u06d8\u06db\u06d6\u06d8\u06e8\u06da\u06e1\u06d8";
                    continue;
                case -1654000819:
                    // This is the only return in the method, so every touch is reported as
                    // consumed. That keeps the view receiving the move events of the same gesture.
                    return true;
                case -261951080:
                    {
                        String myKey2 = "\u06eb\u06da\u06e5\u06d6\u06e4\u06eb\u06e6\u06e0\u06e8\u06e4\u06db\u06dc\u06d8\u06d6\u06dc\u06d8\u06d8\u06eb\u06e5\u06e1\u06dc\u06e0\u06db\u06e5\u06d8\u06df";
                        while (true) {
                            switch (myKey2.hashCode() ^ 0xc3cf387b) {
                                case -854316190:
                                    myKey = "\u06e2\u06e5\u06e6\u06d8\u06e8\u06db\u06da\u06ec\u06ec\u06df\u06e8\u06e4\u06e1\u06d8\u06d7\u06d6\u06d8";
                                    continue outer;
                                case 745797095:
                                    myKey2 = action != 0
                                            ? "\u06e4\u06d8\u06d9\u06eb\u06e6\u06e1\u06d7\u06e6\u06dc\u06df\u06e5\u06e8\u06da\u06e4\u06dc\u06d8\u06e4\u06e6\u06ec\u06da\u06e1\u06e7\u06d8\u06e8\u06dc\u06d8"
                                            : "\u06e2\u06eb\u06dc\u06e4\u06d9\u06da\u06e2\u06e1\u06e7\u06ec\u06da\u06d7\u06e8\u06e0\u06eb\u06e8\u06e0\u06e4\u06e5\u06e7\u06d6\u06eb\u06db\u06e0\u06d9\u06d8\u06e6\u06d8";
                                    continue;
                                case 911634213:
                                    myKey2 = "\u06d8\u06e4\u06d6\u06db\u06e2\u06e6\u06e6\u06e1\u06da\u06e5\u06db\u06eb\u06e8\u06e5\u06e1\u06d7\u06d9\u06dc\u06d8";
                                    continue;
                                case 1685084364:
                                    myKey = "\u06dc\u06d8\u06eb\u06e1\u06e0\u06e6\u06ec\u06e6\u06e4\u06da\u06dc\u06d8\u06e1\u06e8\u06eb\u06e5\u06db\u06d9\u06e6\u06e2\u06e2\u06d9\u06e4\u06e0";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case 80849266:
                    action = event.getAction();
                    myKey = "\u06df\u06e2\u06e8\u06d8\u06e0\u06e5\u06e6\u06e4\u06e4\u06e1\u06d8\u06e6\u06d7\u06dc\u06da\u06eb\u06e8\u06d7\u06d8";
                    continue;
                case 355504540:
                case 1174183007:
                    myKey = "\u06e8\u06eb\u06e0\u06e8\u06ec\u06e5\u06d8\u06e6\u06d8\u06e5\u06d8\u06e0\u06e7\u06d8\u06d8\u06da\u06e5\u06d9\u06e6\u06df";
                    continue;
                case 356579714:
                    myKey = "\u06d8\u06d6\u06e1\u06d8\u06e2\u06eb\u06e6\u06d8\u06dc\u06da\u06df\u06e1\u06df\u06df\u06d6\u06e6\u06d8";
                    continue;
                case 1630012948:
                    // The difference is positive when the finger has moved down the screen from
                    // the touch-down point and negative when it has moved up.
                    // handleExposureCompensation turns its size into a whole number of steps.
                    handleExposureCompensation(event.getY() - downY);
                    myKey = "\u06e1\u06e5\u06ec\u06da\u06eb\u06d8\u06d8\u06da\u06ec\u06e7\u06e7\u06eb\u06d6\u06d7\u06e0\u06dc\u06d8\u06e7\u06ec\u06d8\u06e5\u06db\u06dc\u06e5\u06da\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Maps the vertical drag distance onto the exposure compensation range over half the preview height.
    private void handleExposureCompensation(float spanY) {
        String key = "\u06eb\u06d9\u06dc\u06d8\u06dc\u06e4\u06df\u06e2\u06d8\u06db\u06d7\u06e7\u06db\u06df\u06db\u06da\u06e6\u06d6\u06e2\u06d9\u06d9\u06e7";
        // The drag becomes a whole step count. stepCount and negativeStepCount hold it with either
        // sign, and exposureStep takes one of them, chosen by the spanY > 0 test.
        int stepCount = 0;
        int exposureStep = 0;
        int negativeStepCount = 0;
        float steps = 0.0F;
        int halfHeight = 0;
        outer:
        while (true) {
            switch (key.hashCode() ^ 0x225 ^ 0xa71287a2) {
                case -1696957798:
                    // Half the preview height is the drag length that covers the whole exposure
                    // range. A halfHeight of zero or less, as before layout, is tested separately.
                    halfHeight = cameraSurfaceView.getHeight() / 2;
                    key = "\u06e2\u06d9\u06e0\u06e0\u06da\u06d7\u06df\u06da\u06e6\u06eb\u06e6\u06d7\u06d9\u06e7\u06d7\u06e0\u06dc\u06d7";
                    continue;
                case -1679068729:
                    key = "\u06e7\u06e4\u06e8\u06d8\u06eb\u06e2\u06df\u06d6\u06ec\u06eb\u06eb\u06d8\u06e7\u06e0\u06db\u06e7\u06d6\u06d9\u06e8\u06eb\u06d7\u06df";
                    continue;
                case -1612632688:
                    {
                        String key2 = "\u06db\u06e4\u06e1\u06e7\u06e8\u06e1\u06e0\u06e7\u06dc\u06dc\u06e8\u06dc\u06eb\u06d8\u06e2";
                        while (true) {
                            switch (key2.hashCode() ^ 0x807ad893) {
                                case -1259405759:
                                    key2 = halfHeight <= 0
                                            ? "\u06df\u06e5\u06d8\u06d6\u06e7\u06d9\u06d6\u06dc\u06d6\u06e8\u06d8\u06d9\u06ec\u06da"
                                            : "\u06e4\u06e6\u06e7\u06d8\u06e8\u06e7\u06eb\u06e2\u06e1\u06e5\u06db\u06e1\u06e4\u06dc\u06e8\u06d7";
                                    continue;
                                case -1233700535:
                                    key = "\u06e4\u06d7\u06e8\u06d6\u06d8\u06e1\u06df\u06e7\u06e1\u06e2\u06eb\u06df\u06db\u06db\u06d8\u06eb\u06d8\u06db\u06e6\u06ec\u06e1\u06d8\u06e0\u06d9\u06db";
                                    continue outer;
                                case -767965202:
                                    key2 = "\u06d6\u06d8\u06e7\u06d8\u06e6\u06eb\u06d8\u06e4\u06e6\u06e4\u06e1\u06e8\u06e6\u06e4\u06e4\u06e1\u06d8\u06e5\u06dc\u06e8\u06d8\u06e4\u06df\u06e4\u06e2\u06dc\u06d9\u06e8\u06d8\u06e6";
                                    continue;
                                case 1922722390:
                                    key = "\u06da\u06e4\u06e7\u06e6\u06d8\u06d8\u06e2\u06d9\u06e6\u06d8\u06e1\u06db\u06e4\u06e1\u06ec\u06db\u06d7\u06e7\u06d6\u06d8\u06e1\u06e8\u06d8\u06d8\u06e2\u06e4\u06e1\u06d8\u06e2\u06e5\u06d7";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -924919227:
                    {
                        String key2 = "\u06e2\u06d8\u06d9\u06e6\u06e2\u06e2\u06e1\u06d7\u06d7\u06eb\u06eb\u06e5\u06e0\u06e7\u06dc";
                        while (true) {
                            switch (key2.hashCode() ^ 0x438fad9) {
                                case 668916826:
                                    key = "\u06e8\u06e0\u06d6\u06d8\u06d7\u06ec\u06dc\u06d8\u06e7\u06e6\u06e6\u06dc\u06e2\u06e1\u06d6\u06dc\u06e8\u06eb\u06d9\u06db\u06eb\u06e1\u06e4\u06e7\u06ec\u06e7";
                                    continue outer;
                                case 838047767:
                                    key2 = spanY > 0.0F
                                            ? "\u06da\u06e5\u06dc\u06e7\u06df\u06e6\u06d8\u06db\u06e4\u06eb\u06e2\u06e7\u06df\u06e5\u06e5\u06e1\u06ec\u06e6\u06e8\u06e4\u06e0\u06d9\u06e6\u06dc\u06da"
                                            : "\u06e5\u06e4\u06df\u06d8\u06db\u06d8\u06d8\u06e5\u06e8\u06e7\u06e7\u06dc\u06dc\u06d8\u06e7\u06d8\u06dc\u06d8\u06e8\u06e0\u06da";
                                    continue;
                                case 884611934:
                                    key2 = "\u06ec\u06ec\u06da\u06d8\u06e8\u06e7\u06d8\u06e7\u06da\u06e5\u06d8\u06da\u06e2\u06e1\u06e8\u06d6\u06e5\u06da\u06e4\u06e8\u06d8\u06df\u06df\u06ec\u06d9\u06d7\u06d6";
                                    continue;
                                case 1318338908:
                                    key = "\u06dc\u06e7\u06df\u06d7\u06e2\u06e0\u06dc\u06eb\u06df\u06d6\u06d7\u06e5\u06da\u06dc\u06da\u06dc\u06d9\u06e6\u06db\u06dc\u06d6\u06d8\u06ec\u06ec\u06e0";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -587030249:
                    // The index is absolute, not added to the current exposure. Returning the
                    // finger to the touch-down point gives 0, whatever the exposure was before the
                    // gesture, and out-of-range results are dropped by adjustExposureCompensation.
                    adjustExposureCompensation(exposureStep);
                    key = "\u06d6\u06d6\u06ec\u06ec\u06e5\u06e1\u06d7\u06d6\u06e1\u06da\u06e7\u06e1\u06d8\u06e0\u06d9\u06e1\u06d8\u06e1\u06e8\u06e1";
                    continue;
                case -414008451:
                    key = "\u06e8\u06eb\u06d9\u06df\u06e2\u06d8\u06e6\u06db\u06e0\u06ec\u06e0\u06dc\u06e6\u06df\u06dc\u06d8\u06e4\u06e0\u06db\u06eb\u06e5\u06e5";
                    continue;
                case -176556688:
                    // Negating and then casting truncates toward zero. For example, steps 4.8
                    // gives -4.
                    negativeStepCount = (int) -steps;
                    key = "\u06da\u06d8\u06e6\u06dc\u06d6\u06e1\u06e8\u06d9\u06e7\u06ec\u06e8\u06e8\u06d8\u06e7\u06e6\u06e5\u06d8";
                    continue;
                case 219946611:
                    key = "\u06d9\u06e5\u06dc\u06d7\u06eb\u06da\u06d6\u06e5\u06e8\u06e0\u06e4\u06d9\u06e6\u06dc\u06e1\u06d8\u06d7\u06d7\u06e5\u06e7\u06e7\u06d6\u06e4\u06e8\u06e4";
                    continue;
                case 1052963833:
                    // The cast truncates, so a partial step is dropped: steps 4.8 gives 4, and a
                    // drag shorter than one step gives 0.
                    stepCount = (int) steps;
                    key = "\u06e2\u06dc\u06e5\u06d8\u06ec\u06e4\u06db\u06e2\u06e5\u06e4\u06dc\u06e7\u06d6\u06e5\u06dc\u06dc\u06d8";
                    continue;
                case 1144858452:
                    key = "\u06d9\u06e5\u06dc\u06d7\u06eb\u06da\u06d6\u06e5\u06e8\u06e0\u06e4\u06d9\u06e6\u06dc\u06e1\u06d8\u06d7\u06d7\u06e5\u06e7\u06e7\u06d6\u06e4\u06e8\u06e4";
                    exposureStep = stepCount;
                    continue;
                case 1490619410:
                    key = "\u06e8\u06db\u06e5\u06d8\u06e8\u06e5\u06d9\u06d6\u06e8\u06e1\u06e7\u06ec\u06e5\u06d9\u06e5\u06ec\u06d6\u06e1\u06e8\u06d8\u06d8\u06e6\u06e8\u06d8\u06e0\u06e2\u06d8\u06d8";
                    exposureStep = negativeStepCount;
                    continue;
                case 1766290535:
                case 1872112237:
                    return;
                case 2091437039:
                    // Equal bounds mean the camera offers no exposure control, or that setupCamera
                    // has not run yet. Returning here also keeps the range from being zero in the
                    // division below.
                    if (maxExposureCompensation == minExposureCompensation) {
                        return;
                    }
                    // Pixels per step is halfHeight divided by the range using integer division,
                    // and the drag is then divided by that. Example: a 1200 px preview gives
                    // halfHeight 600; a range of -12 to 12 gives 24, so 25 px per step, and a 100
                    // px drag gives steps 4.0.
                    steps = Math.abs(spanY / (halfHeight / (maxExposureCompensation - minExposureCompensation)));
                    key = "\u06e7\u06e6\u06e2\u06dc\u06da\u06e5\u06e4\u06dc\u06e6\u06e5\u06e7\u06d8\u06e6\u06dc\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Looks up the views this activity drives. initData and setupCamera read cameraSurfaceView, so
     * this must run before them.
     */
    private void initView() {
        vTakePhotoTips = findViewById(R.id.iv_pose_tips);
        cameraSurfaceView = findViewById(R.id.camera_surface_view);
        ivTakePhoto = findViewById(R.id.iv_camera_take_photo);
        ivFlash = findViewById(R.id.iv_camera_flash);
    }

    /**
     * Turns the flash off before releasing so the light is not left on. An exception while
     * releasing leaves mCamera set, so a later call tries again.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failure to switch the flash off is only logged, and the release still goes ahead
            // in this second block.
            try {
                // The preview callback is cleared before stopPreview so no frame reaches a
                // callback once teardown starts.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                // After release the object can no longer be used, so mCamera is cleared straight
                // afterwards. initCamera will then open a fresh instance.
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both routes receive the same two extras: the cut-out image path under
     * "foreground_image_path" and infoBean under "id_photo_info". Only the destination path
     * differs.
     */
    private void navigateToPhotoEdit(String foregroundImagePath) {
        // Marriage photos always go to background adjustment, others only when the new editor is off
        if (PriceTestUtils.isNewIdPhotoMaker() && !cameraViewModel.isMarryType(infoBean.getName())) {
            ARouter.getInstance().build("/id_photo/image_edit/").withString("foreground_image_path", foregroundImagePath).withParcelable("id_photo_info", infoBean).navigation();
        } else {
            ARouter.getInstance().build("/id_photo/adjust_bg/").withString("foreground_image_path", foregroundImagePath).withParcelable("id_photo_info", infoBean).navigation();
        }
    }

    /**
     * Reads the photo type, keeps the surface holder for startPreview, and connects the surface
     * and touch callbacks. It depends on initView having already set cameraSurfaceView.
     */
    private void initData() {
        // This is null when the activity is started without the extra that start() puts in.
        // navigateToPhotoEdit later dereferences it.
        infoBean = getIntent().getParcelableExtra("key_photo_type");

        SurfaceHolder holder = cameraSurfaceView.getHolder();
        mHolder = holder;

        holder.addCallback(new SimpleSurfaceHolderCallback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.surfaceChanged(holder, format, width, height);
                // surfaceChanged fires once the surface has a size, so setupCamera can read real
                // dimensions. Without permissions nothing opens here, and doAllPermissionsGranted
                // opens the camera later instead.
                if (isAllPermissionsGranted()) {
                    try {
                        initCamera();
                    } catch (Exception e) {
                        e.printStackTrace();
                        showCameraError(e);
                    }
                }
            }
        });

        // Touch handling is delegated to IdPhotoCameraTouchListener, which is given this activity.
        cameraSurfaceView.setOnTouchListener(new IdPhotoCameraTouchListener(this));
    }

    /**
     * The exception is not used. The toast is built with the application context from WMCommon
     * rather than the activity.
     */
    private void showCameraError(Exception e){
        Toast.makeText(WMCommon.getApp(),"相机打开失败",Toast.LENGTH_SHORT).show();
    }

    /**
     * Static launcher that puts the chosen photo type under "key_photo_type", the key initData
     * reads back.
     */
    public static void start(Activity activity, PhotoTypeBean.PhotoTypeSizeBean photoTypeBean){
        Intent intent = new Intent(activity,IdPhotoCameraActivity.class);
        intent.putExtra("key_photo_type",photoTypeBean);
        activity.startActivity(intent);
    }

    /**
     * Applies the setupCamera parameters before attaching the display and starting the preview,
     * since sizes are meant to be set while the preview is stopped. A null camera or holder does
     * nothing. An exception is only logged, which leaves the preview off without an error toast.
     */
    private void startPreview(Camera camera,SurfaceHolder holder){
        if(null != camera){
            if(holder!=null){
                try {
                    setupCamera(camera);
                    camera.setPreviewDisplay(holder);
                    // Rotates the preview to match the display for mCameraId, so the id must match
                    // the camera that is actually open.
                    CameraHelper.setCameraDisplayOrientation(IdPhotoCameraActivity.this,mCameraId,camera);
                    camera.startPreview();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reopens the camera using the current mCameraId. It returns false when initCamera throws, and
     * mCamera then stays null until a later initCamera call succeeds.
     */
    private boolean switchCamera() {
        if (mCamera != null) {
            // Releasing has to come first: initCamera keeps any non-null mCamera, so without this
            // the old camera would simply restart its preview.
            releaseCamera();
        }
        try {
            initCamera();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false with nothing changed when no camera is open.
     */
    private boolean switchFlashMode() {
        if (mCamera == null) return false;
        String saved = null;
        try {
            // Toggles between torch and off. ivFlash is selected while the flash is off. A
            // failure is logged, the cached parameters are restored, and false is returned.
            saved = mParameters.flatten();
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(mParameters);
                ivFlash.setSelected(true);
            } else {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(mParameters);
                ivFlash.setSelected(false);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (saved != null) {
                mParameters.unflatten(saved);
            }
        }
        return false;
    }

    private void takePicture() {
        if(mCamera==null){
            Toast.makeText(WMCommon.getApp(),"相机实例不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the shutter blocks a second takePicture while a capture is running. In this
        // method it is re-enabled only in the failure branch.
        ivTakePhoto.setEnabled(false);
        try {
            // Sets the JPEG rotation from the last device angle and the camera id. A failure here
            // is only logged and the capture still goes ahead.
            CameraHelper.setCameraRotation(displayOrientation,mCameraId,mCamera);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
            // IdPhotoCameraPictureCallback receives the image data together with this activity.
            mCamera.takePicture(null, null, new IdPhotoCameraPictureCallback(this));
        } catch (Exception e) {
            Toast.makeText(WMCommon.getApp(), "拍摄失败 - " + e.getMessage(), Toast.LENGTH_SHORT).show();
            ivTakePhoto.setEnabled(true);
            // The camera stops its preview when a capture starts, so the failure path restarts it
            // to leave a live view on screen.
            startPreview(mCamera,mHolder);
        }
    }

    @Override
    protected void doAllPermissionsGranted() {
        super.doAllPermissionsGranted();
        releaseCamera();
        try {
            initCamera();
        } catch (Exception e) {
            e.printStackTrace();
            showCameraError(e);
        }
    }

    //人体分析结果:成功则进行最终抠图,失败则提示错误信息
    public void onCutoutResult(PhotoEditStatus photoEditStatus) {
        String state = "\u06e0\u06db\u06d8\u06e1\u06e8\u06e1\u06eb\u06d8\u06d6\u06d8\u06df\u06e1\u06da\u06e7\u06df\u06e8\u06d8\u06db\u06e7\u06e5\u06df\u06d9\u06d8\u06d8\u06d6\u06e7\u06e5\u06d8\u06e1\u06e0\u06e0";
        // message, application and errorMsg are used only to build the failure toast. bitmap is
        // the body-analysis output taken from the status.
        StringBuilder message = null;
        Application application = null;
        String errorMsg = null;
        Bitmap bitmap = null;

        outer:
        while (true) {
            switch (state.hashCode() ^ 0x2c9 ^ 0x57123e19) {
                case -1962858756:
                    // Closes the loading dialog that the body-analysis stage left open.
                    dismissLoadingDialog();
                    state = "\u06e6\u06e4\u06e4\u06db\u06d6\u06e6\u06d8\u06e0\u06dc\u06e4\u06d8\u06e6\u06e1\u06d8\u06e5\u06eb\u06db\u06e4\u06e7\u06e5\u06dc\u06df\u06d6\u06d9\u06e1\u06eb\u06e1\u06da\u06e5";
                    continue;
                case -1602116571:
                    return;
                case -969777089: {
                    message.append("\u4eba\u4f53\u5206\u6790\u5931\u8d25 - ");
                    state = "\u06e8\u06d7\u06d8\u06d8\u06e2\u06df\u06df\u06e0\u06ec\u06d6\u06d8\u06e8\u06e2\u06df\u06d9\u06dc\u06d9\u06d8\u06d6\u06eb\u06d7\u06e6\u06dc";
                    continue;
                }
                case -647981156:
                    errorMsg = photoEditStatus.getErrorMsg();
                    state = "\u06e2\u06e0\u06ec\u06e6\u06d8\u06e7\u06e6\u06d7\u06e7\u06e6\u06e6\u06eb\u06d8\u06df\u06e4";
                    continue;
                case -201944077:
                    state = "\u06e5\u06eb\u06e1\u06d8\u06e7\u06e0\u06e1\u06dc\u06df\u06e7\u06e7\u06e1\u06ec\u06db\u06df\u06d6";
                    continue;
                case 44130010:
                    state = "\u06e6\u06e4\u06e4\u06db\u06d6\u06e6\u06d8\u06e0\u06dc\u06e4\u06d8\u06e6\u06e1\u06d8\u06e5\u06eb\u06db\u06e4\u06e7\u06e5\u06dc\u06df\u06d6\u06d9\u06e1\u06eb\u06e1\u06da\u06e5";
                    continue;
                case 102624785:
                    // Runs the cut-out on the analysed bitmap. Its LiveData is observed with this
                    // activity as lifecycle owner, so IdPhotoCameraPhotoStatusObserver stops
                    // receiving once the activity is destroyed.
                    cameraViewModel.cutoutPhoto(bitmap, "\u62a0\u56fe")
                            .observe(this, new IdPhotoCameraPhotoStatusObserver(this));
                    state = "\u06d7\u06d9\u06e6\u06d8\u06dc\u06e8\u06db\u06d6\u06db\u06e4\u06ec\u06d6\u06e0\u06df\u06d8\u06d6\u06d8\u06e0\u06e2\u06d9";
                    continue;
                case 570713427:
                    // A new loading dialog covers the cut-out step.
                    showLoadingDialog("\u6b63\u5728\u8fdb\u884c\u6700\u7ec8\u62a0\u56fe...");
                    state = "\u06e2\u06e8\u06e7\u06dc\u06df\u06eb\u06d7\u06d7\u06e2\u06e0\u06d6\u06dc\u06ec\u06e5\u06e5";
                    continue;
                case 1089672177: {
                    String innerState = "\u06db\u06e4\u06e4\u06e8\u06d8\u06dc\u06d8\u06e0\u06e7\u06db\u06d8\u06d8\u06e7\u06d8\u06e8\u06e7\u06db\u06e4\u06db\u06e4";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x6a3828d3) {
                            case -2062273668:
                                // A null bitmap is the failure signal from the analysis, and in
                                // that case the toast text is built from getErrorMsg.
                                innerState = bitmap != null
                                        ? "\u06e4\u06e0\u06d8\u06e8\u06d6\u06e7\u06d8\u06e7\u06ec\u06e2\u06e1\u06df\u06df\u06eb\u06e4\u06e4\u06e6\u06e0\u06ec\u06e4\u06e6\u06d6"
                                        : "\u06eb\u06d7\u06e8\u06d8\u06eb\u06e2\u06e5\u06d8\u06e0\u06d7\u06e4\u06da\u06e6\u06e8\u06d8\u06e8\u06db\u06d6\u06d8";
                                continue;
                            case -184971685:
                                state = "\u06e7\u06da\u06e2\u06e2\u06da\u06d9\u06d8\u06df\u06eb\u06eb\u06dc";
                                continue outer;
                            case 459603211:
                                state = "\u06d9\u06e6\u06e4\u06df\u06dc\u06e1\u06e5\u06e7\u06e6\u06d8\u06eb\u06eb\u06d9\u06d9\u06db\u06e4";
                                continue outer;
                            case 876529245:
                                innerState = "\u06da\u06db\u06d9\u06e8\u06db\u06e8\u06df\u06d8\u06e4\u06e0\u06db\u06d9\u06e6\u06d9\u06eb";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 1227549806:
                    state = "\u06e0\u06d8\u06e6\u06d8\u06ec\u06e6\u06db\u06d9\u06e4\u06db\u06dc\u06e7\u06da\u06e8\u06e1\u06e2\u06ec\u06da\u06e4";
                    continue;
                case 1254117737:
                    // The payload is cast to Bitmap, so a status carrying any other type would
                    // throw ClassCastException here.
                    bitmap = (Bitmap) photoEditStatus.getT();
                    state = "\u06e1\u06e8\u06df\u06df\u06e0\u06e4\u06e5\u06e0\u06e6\u06d8\u06e2\u06e1\u06d8\u06d8\u06e7\u06d6\u06d8\u06d9\u06e5\u06d8\u06e0\u06d9\u06df";
                    continue;
                case 1304819522: {
                    // errorMsg is appended as it is; a null message adds the text "null" to the
                    // toast.
                    message.append(errorMsg);
                    state = "\u06e7\u06e6\u06d6\u06db\u06da\u06e7\u06d7\u06e4\u06e5\u06d9\u06df\u06d6\u06e8\u06eb\u06e1\u06d8\u06da\u06da\u06e0";
                    continue;
                }
                case 1461436708:
                    message = new StringBuilder();
                    state = "\u06e1\u06e0\u06d9\u06ec\u06d9\u06e0\u06e4\u06e4\u06dc\u06e8\u06e5\u06db\u06d6\u06e6\u06e1\u06d8\u06df\u06df\u06e0\u06eb\u06d6\u06d8";
                    continue;
                case 1637081933:
                    // The toast uses the application instance from WMCommon, not this activity.
                    Toast.makeText(application, message.toString(), Toast.LENGTH_SHORT).show();
                    state = "\u06e2\u06d6\u06e6\u06d8\u06db\u06d6\u06eb\u06e2\u06e6\u06e1\u06e4\u06e4\u06e0\u06e1\u06e8\u06e5\u06e5\u06e5\u06eb\u06ec\u06dc\u06d6\u06d8\u06d7\u06df\u06e0";
                    continue;
                case 2100248506:
                    application = WMCommon.getApp();
                    state = "\u06e0\u06d6\u06e7\u06d7\u06e2\u06e5\u06d8\u06e6\u06ec\u06e8\u06df\u06d6\u06da\u06da\u06ec\u06d7\u06e8\u06eb\u06e8\u06da\u06d7\u06e7\u06db\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    protected String[] needPermissions() {
        String state = "\u06d7\u06da\u06d7\u06d7\u06da\u06e7\u06da\u06db\u06e2\u06da\u06e5\u06df\u06d7\u06e7\u06e0";

        while (true) {
            switch (state.hashCode() ^ 0x28 ^ 0xa1436613) {
                case -1151849310:
                    // The only array this method returns: the camera permission and the
                    // external-storage write permission.
                    return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                case 73914326:
                    state = "\u06eb\u06d6\u06e8\u06e4\u06dc\u06e2\u06e8\u06dc\u06df\u06db\u06e1\u06df\u06da\u06e0\u06e4\u06d7\u06d6\u06eb\u06d7\u06e1\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Holds the paths returned by the picker. Only the first one is ever used.
        ArrayList<String> stringList = null;
        String state = "\u06db\u06e5\u06e8\u06d8\u06e2\u06e0\u06db\u06df\u06e7\u06e8\u06d7\u06dc\u06d7\u06e2\u06e5\u06e6\u06d8\u06e8\u06e1\u06db";

        outer:
        while (true) {
            branch:
            switch (state.hashCode() ^ 0xd6 ^ 0x5b5275f6) {
                case -2113883064: {
                    String innerState = "\u06e5\u06eb\u06d7\u06e4\u06e5\u06d6\u06df\u06e5\u06e2\u06da\u06d9\u06e5\u06e5\u06e4\u06da\u06e8\u06d8\u06da\u06e6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xf09144b2) {
                            case -1689153692:
                                innerState = "\u06d7\u06e6\u06e7\u06d8\u06eb\u06e8\u06e4\u06e6\u06d9\u06d8\u06e5\u06e0\u06e6\u06d8\u06d9\u06d7\u06da\u06e8\u06e6\u06d8\u06d8";
                                continue;
                            case -1072572581:
                                // A cancelled picker reports RESULT_CANCELED, which does not match
                                // RESULT_OK.
                                innerState = resultCode == Activity.RESULT_OK
                                        ? "\u06e1\u06d9\u06d8\u06d8\u06e0\u06ec\u06e2\u06e1\u06e2\u06dc\u06e8\u06d9\u06d9\u06eb\u06dc\u06d8\u06e8\u06df\u06e2\u06e4\u06e7\u06e8"
                                        : "\u06e4\u06e5\u06d9\u06eb\u06dc\u06eb\u06ec\u06da\u06e1\u06d8\u06d7\u06e2\u06db\u06dc\u06d9\u06e7\u06df\u06e7\u06eb";
                                continue;
                            case -100477251:
                                state = "\u06d6\u06e5\u06e0\u06dc\u06db\u06e5\u06d9\u06e1\u06df\u06e2\u06da\u06e8\u06e5\u06d8";
                                continue outer;
                            case 1299545616:
                                break branch;
                            default:
                                continue;
                        }
                    }
                }
                case -1936278956: {
                    String innerState = "\u06e7\u06e1\u06d6\u06dc\u06df\u06df\u06db\u06db\u06e7\u06da\u06e2\u06da\u06d8\u06df\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xc09ba99e) {
                            case -697705587:
                                innerState = "\u06d8\u06d6\u06dc\u06d8\u06e1\u06e1\u06e6\u06e2\u06da\u06dc\u06e0\u06e4\u06e8\u06e1\u06d8\u06d8";
                                continue;
                            case -312606773:
                                state = "\u06eb\u06e5\u06df\u06e5\u06e4\u06e6\u06d8\u06e8\u06e5\u06e7\u06d8\u06df\u06d7\u06e6\u06d8\u06db\u06ec\u06e1\u06e4\u06dc\u06e1\u06d8\u06dc\u06d9\u06e8\u06ec\u06dc\u06e2\u06d6\u06d6\u06d7";
                                continue outer;
                            case 1245690296:
                                innerState = data == null
                                        ? "\u06d6\u06eb\u06e1\u06eb\u06eb\u06e7\u06d8\u06d7\u06e1\u06d7\u06e2\u06d7\u06d6\u06e2\u06e4"
                                        : "\u06eb\u06e5\u06d6\u06d8\u06eb\u06e5\u06d8\u06e5\u06db\u06e6\u06d7\u06e6\u06e6\u06d8\u06e2\u06db\u06e6\u06d6\u06e2\u06d8\u06d8\u06e5\u06e0\u06e5\u06d8\u06d9\u06da\u06e4\u06db\u06e8\u06eb";
                                continue;
                            case 1277842029:
                                state = "\u06dc\u06dc\u06eb\u06e4\u06e8\u06d8\u06d8\u06d9\u06e4\u06df\u06e8\u06e6\u06ec\u06da\u06eb\u06e5";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1823035705:
                    // Passes the result to the base class as well.
                    super.onActivityResult(requestCode, resultCode, data);
                    state = "\u06e6\u06d8\u06dc\u06d6\u06e6\u06eb\u06e2\u06e6\u06e6\u06e1\u06e1\u06e5\u06d8\u06e1\u06e8\u06d6\u06d8\u06e1\u06e0\u06d8\u06d8\u06da\u06e8\u06dc\u06d7\u06d9\u06d8";
                    continue;
                case -1748063356: {
                    String innerState = "\u06d6\u06d9\u06e4\u06df\u06e5\u06e8\u06d8\u06e2\u06dc\u06e8\u06e8\u06eb\u06e1\u06d8\u06ec\u06e4\u06e7\u06da\u06d7\u06eb\u06e8\u06e5\u06e5\u06e7\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xaa6a9cb7) {
                            case -1523755458:
                                state = "\u06e7\u06e0\u06e8\u06d8\u06d6\u06dc\u06df\u06e0\u06df\u06d6\u06d8\u06e4\u06d7\u06d8\u06e2\u06eb\u06e5\u06d7\u06e6\u06e4\u06e7\u06d8\u06d9\u06df\u06e4\u06d8\u06e0\u06df\u06eb";
                                continue outer;
                            case -1058617157:
                                break branch;
                            case -552312411:
                                innerState = "\u06ec\u06da\u06dc\u06d7\u06d9\u06e5\u06eb\u06e0\u06e2\u06da\u06e7\u06db\u06e6\u06eb\u06e4";
                                continue;
                            case 666498622:
                                innerState = stringList != null
                                        ? "\u06df\u06df\u06d9\u06ec\u06d8\u06e5\u06da\u06e1\u06e4\u06d9\u06e4\u06dc\u06d8\u06e0\u06e5\u06e2\u06e0\u06e8\u06d6\u06d8\u06e5\u06d8\u06e8"
                                        : "\u06db\u06e5\u06eb\u06d6\u06df\u06e2\u06da\u06e6\u06e7\u06e2\u06db\u06e6\u06e2\u06d9\u06d8\u06d8\u06d9\u06df\u06e5\u06d8\u06eb\u06eb\u06d6\u06d8\u06e7\u06df\u06e8\u06d8\u06e4\u06ec\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1340252287:
                    // The picker returns its paths under the key "1", which is the same
                    // String.valueOf(REQUEST_CODE_PICK_IMAGE) passed in onAlbumClick. data is
                    // tested against null within this method.
                    stringList = data.getStringArrayListExtra(String.valueOf(1));
                    state = "\u06df\u06d9\u06e8\u06d7\u06e0\u06da\u06e0\u06d6\u06e7\u06d7\u06e6\u06e2\u06d6\u06d8\u06df\u06e8\u06db\u06e6\u06da\u06e1\u06da\u06ec\u06e8\u06d8";
                    continue;
                case -1176782167:
                    state = "\u06e7\u06d6\u06e1\u06da\u06d9\u06db\u06dc\u06db\u06d8\u06d8\u06dc\u06eb\u06e8\u06d8\u06e1\u06e2";
                    continue;
                case -464383180: {
                    String innerState = "\u06d9\u06eb\u06df\u06da\u06d6\u06e1\u06d6\u06d7\u06e4\u06e1\u06d7\u06e0\u06d6\u06dc\u06e5\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x554f9b25) {
                            case -1690403030:
                                innerState = "\u06e0\u06e4\u06d6\u06d8\u06d6\u06db\u06eb\u06da\u06d9\u06dc\u06d8\u06e8\u06d9\u06e8\u06e1\u06e6\u06e7";
                                continue;
                            case -1222316785:
                                break branch;
                            case -1151763261:
                                state = "\u06d9\u06e0\u06e8\u06d8\u06df\u06d9\u06e8\u06d7\u06e5\u06e8\u06d8\u06d6\u06d8\u06d8\u06d8\u06ec\u06d6\u06e1\u06d8\u06dc\u06e0\u06d9\u06e5\u06d8\u06d6\u06e7\u06e6\u06e7\u06d6\u06e7\u06d8";
                                continue outer;
                            case 1429441533:
                                innerState = stringList.size() > 0
                                        ? "\u06db\u06d8\u06e8\u06d8\u06e4\u06e4\u06e2\u06d7\u06e1\u06db\u06eb\u06da\u06e6\u06da\u06e6\u06e4\u06e5\u06e0\u06d6\u06e4\u06d9\u06dc\u06d8"
                                        : "\u06e8\u06d7\u06d9\u06e1\u06d9\u06d8\u06d8\u06e6\u06e2\u06da\u06e8\u06e5\u06d8\u06d6\u06eb\u06d8\u06d8\u06e4\u06eb\u06e0\u06e5\u06d6\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -177722551:
                    state = "\u06ec\u06e2\u06e5\u06df\u06d9\u06da\u06db\u06db\u06db\u06e5\u06da\u06e0\u06d6\u06e0\u06d8\u06d8\u06e4\u06db\u06e4";
                    continue;
                case 11524843: {
                    String innerState = "\u06d8\u06e2\u06d8\u06e1\u06e0\u06e7\u06e6\u06df\u06d9\u06e8\u06eb\u06eb\u06eb\u06da\u06d6\u06d8\u06e1\u06df\u06e1\u06e7\u06e8\u06e2\u06e6\u06df\u06e2\u06d6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x6912c163) {
                            case -1856195267:
                                // Compared with the literal 1, which is the value of
                                // REQUEST_CODE_PICK_IMAGE.
                                innerState = requestCode == 1
                                        ? "\u06e7\u06d6\u06eb\u06db\u06e0\u06e8\u06d8\u06d7\u06e7\u06ec\u06eb\u06e6\u06d8\u06e7\u06d8\u06e2\u06e6\u06d8\u06e8\u06d7\u06e5\u06d8\u06e7\u06d7\u06d8"
                                        : "\u06da\u06e1\u06e1\u06d8\u06e1\u06e6\u06e6\u06da\u06e4\u06e4\u06d7\u06e6\u06d8\u06d9\u06e7\u06e1\u06d8";
                                continue;
                            case -1422632234:
                                innerState = "\u06e6\u06da\u06e5\u06d8\u06e1\u06db\u06e5\u06d8\u06df\u06e6\u06e1\u06eb\u06db\u06ec\u06e8\u06e5\u06e5";
                                continue;
                            case -524995279:
                                state = "\u06e1\u06e7\u06e8\u06e0\u06db\u06da\u06df\u06e7\u06d9\u06e6\u06d9\u06e2\u06d9\u06e1\u06e0\u06e5\u06d8\u06d8";
                                continue outer;
                            case 975584596:
                                break branch;
                            default:
                                continue;
                        }
                    }
                }
                case 259708173:
                case 1971608063:
                    return;
                case 1353607426:
                    state = "\u06e4\u06df\u06e2\u06dc\u06df\u06e8\u06d8\u06e7\u06ec\u06e0\u06d9\u06e2\u06e8\u06e1\u06d6\u06d8\u06e2\u06d7\u06e6\u06d8\u06d7\u06e0\u06e6\u06dc\u06dc\u06df\u06d8\u06e7\u06e4";
                    continue;
                case 1994358789:
                    // The first path is handled as an album photo, with fromAlbum true, so
                    // handleImage never requests front-camera treatment for it.
                    handleImage(stringList.get(0), true);
                    state = "\u06d7\u06e6\u06e5\u06d8\u06e0\u06dc\u06e8\u06e5\u06da\u06d7\u06e1\u06e4\u06e7\u06eb\u06d6\u06d8\u06e6\u06e1\u06e5\u06e7\u06d6\u06e4\u06d9\u06e8\u06e8";
                    continue;
                case 2005645144:
                    state = "\u06e2\u06d7\u06ec\u06e5\u06e0\u06db\u06e6\u06e0\u06d8\u06e7\u06ec\u06e1\u06e0\u06e6\u06d6";
                    continue;
                default:
                    continue;
            }
            // a failed check leaves the switch and ends the handling
            state = "\u06d7\u06e6\u06e5\u06d8\u06e0\u06dc\u06e8\u06e5\u06da\u06d7\u06e1\u06e4\u06e7\u06eb\u06d6\u06d8\u06e6\u06e1\u06e5\u06e7\u06d6\u06e4\u06d9\u06e8\u06e8";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built inside this method and then stored in orientationEventListener, which onDestroy
        // disables.
        OrientationEventListener listener = null;
        // Each state string selects the next step through its hash.
        String str = "\u06eb\u06dc\u06e1\u06d8\u06d6\u06df\u06d8\u06e2\u06db\u06dc\u06d8\u06e2\u06e5\u06e7\u06d8\u06e2\u06da\u06ec\u06df\u06e6\u06e5\u06da\u06eb\u06da\u06eb\u06e1\u06e5\u06d8\u06e2\u06e4\u06e7";
        loop:
        while (true) {
            switch ((str.hashCode() ^ 0x15a) ^ 0xc323c0ff) {
                case -1975300824:
                    str = "\u06e8\u06d9\u06d8\u06d8\u06da\u06eb\u06d6\u06ec\u06e0\u06dc\u06e7\u06e1\u06e6\u06d8\u06ec\u06db\u06e2\u06e6\u06e5\u06e4\u06e5\u06d9\u06db\u06ec\u06e5\u06e4";
                    break;
                case -1912647024:
                    // Each orientation report writes the raw angle into displayOrientation through
                    // access$002, and takePicture reads it. An exception during the write is only
                    // logged.
                    listener = new OrientationEventListener(this) {
                        @Override
                        public void onOrientationChanged(int orientation) {
                            try {
                                IdPhotoCameraActivity.access$002(IdPhotoCameraActivity.this, orientation);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    str = "\u06df\u06e0\u06d8\u06d8\u06d7\u06e8\u06da\u06d9\u06dc\u06da\u06da\u06d7\u06dc\u06d8\u06e2\u06d7";
                    break;
                case -1908864921:
                    // The ViewModel is scoped to this activity, so it outlives configuration
                    // changes. Its factory is built from the application returned by WMCommon.
                    this.cameraViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(CameraViewModel.class);
                    str = "\u06e5\u06ec\u06dc\u06d8\u06d6\u06d8\u06d9\u06e5\u06e0\u06ec\u06e7\u06d7\u06dc\u06d8\u06e1\u06e2\u06e5\u06d8";
                    break;
                case -1299751741:
                    // Analytics event recorded when the camera screen opens.
                    TrackHelper.track("ipk_camera");
                    str = "\u06dc\u06ec\u06ec\u06d8\u06df\u06e4\u06eb\u06d9\u06dc\u06d8\u06d6\u06e7\u06d8\u06d8\u06eb\u06ec\u06dc\u06da\u06dc\u06e2\u06dc\u06d6\u06e0\u06d6\u06da\u06e6\u06d6\u06d6\u06e7\u06d8";
                    break;
                case -793791845: {
                    String str2 = "\u06eb\u06d7\u06e5\u06da\u06eb\u06e8\u06d8\u06db\u06e5\u06e7\u06d8\u06e0\u06db\u06e4\u06d9\u06e5\u06db\u06ec\u06d9\u06d8\u06d8\u06db\u06d6\u06d9\u06db\u06ec\u06db\u06e8\u06df";
                    while (true) {
                        switch (str2.hashCode() ^ 0xc7654415) {
                            case -1415589506:
                                // Reports whether the device has a sensor the listener can use.
                                // Without one, no reports arrive and displayOrientation keeps its
                                // starting value of 1.
                                str2 = listener.canDetectOrientation() ? "\u06e7\u06e6\u06d6\u06ec\u06db\u06e1\u06d8\u06e0\u06d7\u06d8\u06d8\u06e1\u06e5\u06dc\u06db\u06dc\u06d8\u06d8\u06d9\u06e5\u06d8\u06e2\u06ec\u06e8\u06db\u06d9\u06e8" : "\u06e2\u06d6\u06da\u06eb\u06e6\u06e8\u06d8\u06db\u06e8\u06dc\u06e2\u06e2\u06e7\u06dc\u06e6\u06e6\u06d8\u06d8\u06d9\u06e8\u06db\u06e4";
                                break;
                            case -311323778:
                                str = "\u06e7\u06e8\u06dc\u06d7\u06df\u06e6\u06db\u06d7\u06d6\u06d8\u06ec\u06e1\u06e7\u06e2\u06e4\u06e4\u06e5\u06df\u06e4\u06d9\u06e8\u06e1\u06d8\u06d7\u06db\u06e1";
                                continue loop;
                            case -10523485:
                                str = "\u06e2\u06e4\u06e1\u06d8\u06e5\u06e0\u06e8\u06ec\u06d8\u06e7\u06e8\u06e0\u06d6\u06ec\u06d8\u06e1\u06d8\u06d9\u06d6\u06d8";
                                continue loop;
                            case 902505574:
                                str2 = "\u06da\u06e0\u06e5\u06d8\u06e1\u06e2\u06d6\u06d9\u06db\u06eb\u06df\u06d9\u06d8\u06df\u06e1\u06e4\u06e8\u06e5\u06e4";
                                break;
                            default:
                                break;
                        }
                    }
                }
                case -793272712:
                    initView();
                    str = "\u06df\u06ec\u06da\u06e8\u06dc\u06dc\u06db\u06df\u06dc\u06eb\u06d9\u06e8\u06e2\u06e5\u06d6\u06e1\u06e1\u06d6\u06e1\u06df\u06d6\u06d8\u06d8\u06d6";
                    break;
                case 60117307:
                    return;
                case 158492888:
                    this.orientationEventListener = listener;
                    str = "\u06e1\u06e4\u06e4\u06e7\u06e0\u06d8\u06d8\u06e7\u06eb\u06e7\u06df\u06e1\u06e5\u06e0\u06e6\u06da\u06dc\u06dc\u06e5\u06d8\u06d6\u06d6\u06eb";
                    break;
                case 362015167:
                    // As for any Activity, super.onCreate has to run before setContentView and the
                    // view lookups.
                    super.onCreate(savedInstanceState);
                    str = "\u06e2\u06e1\u06d9\u06e5\u06e0\u06dc\u06e8\u06e8\u06e7\u06d8\u06e8\u06e2\u06d7\u06dc\u06e4\u06da\u06e0\u06e8\u06da\u06d6\u06d6";
                    break;
                case 444373824:
                    // The layout supplies the views that initView looks up by id.
                    setContentView(R.layout.activity_id_photo_camera);
                    str = "\u06db\u06e0\u06d6\u06d8\u06db\u06d7\u06dc\u06e4\u06e2\u06e0\u06ec\u06e2\u06e8\u06d8\u06e7\u06da\u06e6\u06e1\u06e6\u06e1\u06e1\u06db\u06e2\u06d9\u06e5\u06db\u06ec\u06e0\u06d9";
                    break;
                case 545822148:
                    // The shared DataHolder instance is cleared when this screen is created.
                    DataHolder.getInstance().clear();
                    str = "\u06db\u06e6\u06da\u06d6\u06db\u06e0\u06e5\u06e5\u06eb\u06e2\u06d6\u06e1\u06d9\u06e7\u06d7\u06e2\u06eb\u06df\u06d9\u06e4\u06e6\u06ec\u06eb\u06e5\u06d8\u06e0\u06d7\u06eb";
                    break;
                case 1182375795:
                    str = "\u06d6\u06eb\u06e8\u06d8\u06d8\u06db\u06e5\u06d8\u06e4\u06e4\u06eb\u06e2\u06eb\u06e0\u06da\u06df\u06e7\u06eb\u06e4\u06d8\u06d8\u06eb\u06df\u06e2";
                    break;
                case 1499294475:
                    // Second analytics event, a button-click record for the same entry into the
                    // camera.
                    AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_camera");
                    str = "\u06e1\u06d8\u06e1\u06d8\u06e2\u06d8\u06dc\u06e4\u06e4\u06e2\u06e0\u06e6\u06e8\u06d8\u06e1\u06db\u06db";
                    break;
                case 1638418500:
                    // enable starts the sensor callbacks; the disable call in onDestroy stops
                    // them.
                    this.orientationEventListener.enable();
                    str = "\u06e7\u06e8\u06dc\u06d7\u06df\u06e6\u06db\u06d7\u06d6\u06d8\u06ec\u06e1\u06e7\u06e2\u06e4\u06e4\u06e5\u06df\u06e4\u06d9\u06e8\u06e1\u06d8\u06d7\u06db\u06e1";
                    break;
                case 1758551547:
                    // initData reads cameraSurfaceView, so initView has to run before it.
                    initData();
                    str = "\u06da\u06dc\u06ec\u06e5\u06d7\u06dc\u06d8\u06d6\u06e0\u06e4\u06dc\u06da\u06e5\u06d6\u06e1\u06e5\u06d8\u06d8\u06e7\u06eb\u06e2\u06e2\u06d6\u06d8\u06e7\u06d9\u06e2";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Local copy of orientationEventListener, tested for null before disable is called.
        OrientationEventListener listener = null;
        String str = "\u06d6\u06db\u06dc\u06d8\u06eb\u06e5\u06e8\u06df\u06eb\u06e0\u06e7\u06e4\u06e5\u06e8\u06d8\u06e8\u06d8";
        loop:
        while (true) {
            switch ((str.hashCode() ^ 0x273) ^ 0x603c1dc9) {
                case -1923745376:
                    listener = this.orientationEventListener;
                    str = "\u06eb\u06df\u06e5\u06e0\u06e4\u06ec\u06d6\u06d6\u06e7\u06e8\u06d8\u06df\u06eb\u06d6\u06d8\u06d6\u06d8\u06dc\u06d8\u06e7\u06e4\u06e1\u06d8\u06d6\u06d6\u06e7\u06dc\u06da";
                    break;
                case -1733523653:
                    str = "\u06e0\u06e4\u06da\u06d6\u06e0\u06e7\u06d9\u06dc\u06e5\u06e6\u06e2\u06e6\u06d8\u06e4\u06eb\u06da";
                    break;
                case -1377187243:
                    // Stops the sensor callbacks, which would otherwise keep writing into this
                    // activity after it is gone.
                    listener.disable();
                    str = "\u06eb\u06ec\u06d6\u06d8\u06dc\u06d6\u06e6\u06d7\u06d9\u06ec\u06e4\u06e6\u06d7\u06e0\u06d9\u06d8\u06d8\u06da\u06e4\u06da\u06ec\u06d9\u06e4\u06e0\u06e5\u06e1\u06d8\u06e2\u06e0\u06db";
                    break;
                case -1020358000:
                    super.onDestroy();
                    str = "\u06e8\u06e5\u06e8\u06e1\u06e2\u06e2\u06df\u06e1\u06df\u06e2\u06eb\u06db\u06e5\u06d8\u06e0\u06da\u06d9\u06d6\u06d8\u06dc\u06e5\u06e7\u06d8\u06da\u06e4\u06e0\u06d9\u06ec\u06e6";
                    break;
                case -754087809: {
                    String str2 = "\u06e1\u06d9\u06e1\u06e6\u06e6\u06eb\u06e8\u06e2\u06d8\u06d8\u06e5\u06d8\u06e6\u06d7\u06d6\u06e4\u06df\u06e4\u06d8\u06d8\u06e7\u06d7\u06dc\u06d8\u06dc\u06e6\u06d8\u06df\u06e1\u06ec";
                    while (true) {
                        switch (str2.hashCode() ^ 0x1fcdb2f) {
                            case 259321884:
                                str = "\u06d7\u06dc\u06e2\u06dc\u06e7\u06ec\u06e0\u06db\u06e5\u06d8\u06d8\u06da\u06d6\u06e4\u06da\u06e7";
                                continue loop;
                            case 445948052:
                                str2 = listener != null ? "\u06ec\u06ec\u06e1\u06d7\u06ec\u06dc\u06ec\u06e4\u06e1\u06d8\u06d9\u06d8\u06ec\u06d8\u06e0\u06e1\u06e0\u06da\u06e8\u06d8\u06ec\u06e6\u06e7\u06d7\u06e8\u06e1\u06d8" : "\u06e2\u06e4\u06d9\u06e6\u06e1\u06db\u06d8\u06da\u06eb\u06df\u06eb\u06df\u06e0\u06df\u06da\u06e0\u06e0\u06ec\u06e4\u06e6\u06dc\u06d7\u06eb\u06e1\u06e4";
                                break;
                            case 518867394:
                                str = "\u06eb\u06ec\u06d6\u06d8\u06dc\u06d6\u06e6\u06d7\u06d9\u06ec\u06e4\u06e6\u06d7\u06e0\u06d9\u06d8\u06d8\u06da\u06e4\u06da\u06ec\u06d9\u06e4\u06e0\u06e5\u06e1\u06d8\u06e2\u06e0\u06db";
                                continue loop;
                            case 1325064037:
                                str2 = "\u06e6\u06d9\u06e0\u06eb\u06e1\u06e8\u06e7\u06eb\u06e5\u06d8\u06dc\u06e0\u06e0\u06d9\u06e8\u06d8\u06e8\u06e5\u06e7\u06d8\u06e1\u06dc\u06e5\u06dc\u06d6\u06e8\u06eb\u06e7\u06dc\u06d8";
                                break;
                            default:
                                break;
                        }
                    }
                }
                case 1249327287:
                    // Releases the camera again in case it is still held. releaseCamera does
                    // nothing when mCamera is already null.
                    releaseCamera();
                    str = "\u06d7\u06e4\u06e5\u06d8\u06d6\u06ec\u06e6\u06d8\u06d6\u06e4\u06e5\u06e4\u06d6\u06e6\u06e6\u06eb\u06e7\u06e5\u06e1\u06dc\u06d6\u06e4\u06eb\u06e6\u06db\u06e6";
                    break;
                case 1550222573:
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        String str = "\u06db\u06d9\u06db\u06dc\u06db\u06e5\u06d8\u06d7\u06ec\u06df\u06e5\u06e6\u06df\u06dc\u06df";
        while (true) {
            switch ((str.hashCode() ^ 0x196) ^ 0x21d62a63) {
                case -1183268503:
                    return;
                case -422322076:
                    super.onPause();
                    str = "\u06d6\u06d6\u06e4\u06e6\u06e4\u06e7\u06eb\u06eb\u06da\u06ec\u06df\u06eb\u06e1\u06eb\u06e5\u06d8\u06d7\u06d9\u06e8\u06d8\u06e0\u06dc\u06e8\u06eb\u06d9\u06d8\u06e8\u06e5\u06e6\u06d8";
                    break;
                case 684775379:
                    str = "\u06df\u06e5\u06df\u06e8\u06d7\u06e7\u06e2\u06dc\u06e1\u06e4\u06e2\u06d7\u06e4\u06e7\u06d7\u06e6\u06dc\u06e6\u06eb\u06e5\u06d8";
                    break;
                case 1143489034:
                    // The camera is given up whenever the activity leaves the foreground. onResume
                    // or surfaceChanged opens it again.
                    releaseCamera();
                    str = "\u06dc\u06da\u06e1\u06d8\u06d7\u06e5\u06ec\u06d9\u06db\u06d8\u06da\u06e2\u06e0\u06e6\u06e6\u06e7";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // The base onResume runs before the camera check.
        super.onResume();
        String str = "\u06e5\u06e8\u06df\u06e4\u06dc\u06d8\u06d8\u06db\u06d7\u06e8\u06e7\u06e7\u06e6\u06db\u06d8\u06e8\u06e1\u06e2\u06e8\u06e0\u06e0\u06e6\u06d7\u06dc\u06df";
        while (true) {
            switch (str.hashCode() ^ 0xebe9e7d4) {
                case -1893279101:
                    return;
                case -709897245:
                    try {
                        initCamera();
                        return;
                    } catch (Exception e) {
                        // Unlike the other callers of initCamera, this catch shows the toast
                        // without printing the stack trace.
                        showCameraError(e);
                        return;
                    }
                case 934915256:
                    str = "\u06e8\u06d9\u06e4\u06e0\u06e1\u06d7\u06e0\u06e6\u06e4\u06e5\u06ec\u06e7\u06d9\u06dc\u06d7\u06d6\u06e4\u06d6\u06e6\u06db\u06e8\u06e4\u06e1";
                    break;
                case 1230652298:
                    // The mCamera null test decides whether initCamera is tried here.
                    str = this.mCamera == null ? "\u06d9\u06e2\u06e5\u06d8\u06e0\u06e1\u06df\u06d7\u06d7\u06e4\u06e8\u06d7\u06e4\u06d6\u06ec\u06eb\u06e8\u06df\u06e5" : "\u06e4\u06e5\u06db\u06d8\u06ec\u06e1\u06e7\u06db\u06e6\u06e8\u06dc\u06ec\u06dc\u06e1\u06dc\u06e5\u06d7\u06e0\u06e1\u06ec\u06dc\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    // Static accessors used by the surface callback and the orientation listener
    static void access$002(IdPhotoCameraActivity activity, int orientation) {
        // Stores the raw listener angle without converting it; CameraHelper.setCameraRotation
        // receives it as it is.
        activity.displayOrientation = orientation;
    }

    /**
     * Gives code outside the class the activity's view model through the private getter.
     */
    static CameraViewModel cameraViewModelOf(IdPhotoCameraActivity activity) {
        return activity.getCameraViewModel();
    }

    /**
     * Sends a saved picture path into the handleImage stages. fromAlbum decides whether the
     * front-camera flag can be set.
     */
    static void takePictureFinishedOf(IdPhotoCameraActivity activity, String path, boolean fromAlbum) {
        activity.onTakePictureFinish(path, fromAlbum);
    }

    private CameraViewModel getCameraViewModel() {
        return cameraViewModel;
    }

    /**
     * Opens the camera of mCameraId (once; releaseCamera closes it) and starts its preview.
     */
    private void initCamera() throws Exception {
        // A camera is opened only when none is held, so a repeated call restarts the preview on
        // the same instance.
        if (mCamera == null) {
            mCamera = getCamera(mCameraId);
        }
        if (mCamera == null) {
            // Turns the null from getCamera into an exception carrying the camera id. Every caller
            // of initCamera catches it.
            throw new Exception("camera " + mCameraId + " not available");
        }
        // startPreview also sizes the camera to the surface through setupCamera.
        startPreview(mCamera, mHolder);
    }

    /**
     * Picture and preview sizes that fit the preview surface, continuous focus where offered, and
     * the camera's exposure range for the drag gesture.
     */
    private void setupCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // Surface size at the time of the call. Before layout, both values are 0.
        int width = cameraSurfaceView.getWidth();
        int height = cameraSurfaceView.getHeight();
        android.util.Size pictureSize = CameraHelper.getBestPictureSize(parameters.getSupportedPictureSizes(), width, height);
        // A size with a width that is not positive is not applied, so the camera keeps its current
        // picture size.
        if (pictureSize.getWidth() > 0) {
            parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
        }
        android.util.Size previewSize = CameraHelper.getBestPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
        // The same guard applies to the preview size.
        if (previewSize.getWidth() > 0) {
            parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
        }
        // The focus mode list is checked for null before contains is called, and
        // continuous-picture focus is set only where it is listed.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // The range is read on every setup, so switching cameras picks up the new camera's range.
        // If one camera reports -12 to 12 and another reports 0 to 0, the drag gesture does
        // nothing on the second.
        minExposureCompensation = parameters.getMinExposureCompensation();
        maxExposureCompensation = parameters.getMaxExposureCompensation();
        camera.setParameters(parameters);
        // The parameters are read back after setParameters, so the cache holds what the camera now
        // reports. adjustExposureCompensation and switchFlashMode then modify this copy.
        mParameters = camera.getParameters();
    }

    /**
     * A taken (fromAlbum false) or picked photo: optimized first, then analysed and cut out.
     */
    private void handleImage(String path, boolean fromAlbum) {
        // The dialog stays open across optimization until a later stage replaces or dismisses it.
        showLoadingDialog("正在优化照片...");
        // Only a capture from the front camera is flagged. An album photo is never flagged,
        // whichever camera is selected.
        boolean isFrontCamera = !fromAlbum && mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The LiveData is observed with this activity as owner, and
        // IdPhotoCameraHandleImageObserver receives the optimized result.
        cameraViewModel.optimizePhoto(path, "优化", isFrontCamera)
                .observe(this, new IdPhotoCameraHandleImageObserver(this));
    }

    private void onTakePictureFinish(String path, boolean fromAlbum) {
        // Forwards unchanged to handleImage.
        handleImage(path, fromAlbum);
    }

    public boolean _lambda$initData$0$IdPhotoCameraActivity(View view, MotionEvent event) {
        // Returns what handleCameraViewTouch returns, which is always true.
        return handleCameraViewTouch(event);
    }

    /**
     * Optimized photo: on to the body analysis, which checks the person count and crops to the
     * chosen size.
     */
    public void _lambda$handleImage$3$IdPhotoCameraActivity(PhotoEditStatus photoEditStatus) {
        // The payload is cast to Bitmap. A null means optimization failed, and the flow stops with
        // the dialog closed and a toast built from getErrorMsg.
        Bitmap bitmap = (Bitmap) photoEditStatus.getT();
        if (bitmap == null) {
            dismissLoadingDialog();
            Toast.makeText(WMCommon.getApp(), "图片加载失败 - " + photoEditStatus.getErrorMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog("正在进行人体分析...");
        // bodyAnalysis receives infoBean along with the bitmap. IdPhotoCameraEditStatusObserver
        // gets the resulting status, with this activity owning the observation.
        cameraViewModel.bodyAnalysis(bitmap, "人体分析", infoBean)
                .observe(this, new IdPhotoCameraEditStatusObserver(this));
    }

    public void _lambda$null$1$IdPhotoCameraActivity(PhotoEditStatus photoEditStatus) {
        // Forwards the status unchanged to onCutoutResult.
        onCutoutResult(photoEditStatus);
    }

    /**
     * Cut-out result: the person on a transparent ground goes to the editor.
     */
    public void onCutoutFinished(PhotoEditStatus photoEditStatus) {
        // The dialog is closed first, so both success and failure end with no dialog showing.
        dismissLoadingDialog();
        // The payload is cast to String. A null path is the failure signal, and the toast then
        // carries getErrorMsg.
        String path = (String) photoEditStatus.getT();
        if (path == null) {
            Toast.makeText(WMCommon.getApp(), "抠图失败 - " + photoEditStatus.getErrorMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        navigateToPhotoEdit(path);
    }

    public void onTakePhotoClick(View view) {
        // takePicture shows a toast and returns when no camera is open.
        takePicture();
    }

    public void onFlashClick(View view) {
        // The boolean result is dropped. A failed switch never reaches setSelected, so the icon
        // keeps its previous state.
        switchFlashMode();
    }

    public void onSwitchCameraClick(View view) {
        // Any id other than back becomes back. The new id is stored before switchCamera runs, so a
        // failed open still leaves the new id in place.
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        switchCamera();
    }

    public void onAlbumClick(View view) {
        // Both the request code and its string form come from REQUEST_CODE_PICK_IMAGE. The picked
        // paths come back through onActivityResult.
        ImageSelector.startImagePicker(this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 1);
    }

    public void onCameraBackClick(View view) {
        // finish leads to onPause and onDestroy, which release the camera and disable the
        // orientation listener.
        finish();
    }
}
