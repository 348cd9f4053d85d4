package com.garteto.id_photo_maker.ui;
import android.arch.lifecycle.ViewModelProvider;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.OrientationEventListener;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.id_photo_maker.viewmodel.CameraViewModel;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;

/**
 * Camera screen. It resets DataHolder and starts an orientation listener on create, releases the
 * camera in both onPause and onDestroy, and re-initializes the camera on resume. Each lifecycle
 * method runs its steps through a string-keyed state loop that exits only at a case that returns.
 */
public class IdPhotoCameraActivity extends IdPhotoBaseActivity {
    private CameraViewModel cameraViewModel;

    private Camera mCamera;

    /**
     * Assigned and enabled in onCreate, and disabled in onDestroy. The anonymous listener holds a
     * reference to this activity, so it must be disabled before the activity is dropped.
     */
    private OrientationEventListener orientationEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stays null until its state builds it. The canDetectOrientation state dereferences it, so
        // that state must come after construction.
        OrientationEventListener listener = null;
        // Each state string selects the next step through its hash.
        String str = "\u06eb\u06dc\u06e1\u06d8\u06d6\u06df\u06d8\u06e2\u06db\u06dc\u06d8\u06e2\u06e5\u06e7\u06d8\u06e2\u06da\u06ec\u06df\u06e6\u06e5\u06da\u06eb\u06da\u06eb\u06e1\u06e5\u06d8\u06e2\u06e4\u06e7";
        loop:
        while (true) {
            // Every state string, both XOR constants and the case labels must stay matched. A key
            // that matches no case hits default with str unchanged, so the loop spins forever.
            switch ((str.hashCode() ^ 0x15a) ^ 0xc323c0ff) {
                case -1975300824:
                    str = "\u06e8\u06d9\u06d8\u06d8\u06da\u06eb\u06d6\u06ec\u06e0\u06dc\u06e7\u06e1\u06e6\u06d8\u06ec\u06db\u06e2\u06e6\u06e5\u06e4\u06e5\u06d9\u06db\u06ec\u06e5\u06e4";
                    break;
                case -1912647024:
                    listener = new OrientationEventListener(this) {
                        @Override
                        public void onOrientationChanged(int orientation) {
                            try {
                                // Orientation arrives as 0 to 359 degrees, or ORIENTATION_UNKNOWN
                                // (-1) when the device lies flat. Exceptions are caught here so
                                // that none escapes from the sensor callback.
                                IdPhotoCameraActivity.access$002(IdPhotoCameraActivity.this, orientation);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    str = "\u06df\u06e0\u06d8\u06d8\u06d7\u06e8\u06da\u06d9\u06dc\u06da\u06da\u06d7\u06dc\u06d8\u06e2\u06d7";
                    break;
                case -1908864921:
                    // The provider is scoped to this activity, so a recreated activity gets back
                    // the same CameraViewModel instance.
                    this.cameraViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(CameraViewModel.class);
                    str = "\u06e5\u06ec\u06dc\u06d8\u06d6\u06d8\u06d9\u06e5\u06e0\u06ec\u06e7\u06d7\u06dc\u06d8\u06e1\u06e2\u06e5\u06d8";
                    break;
                case -1299751741:
                    TrackHelper.track("ipk_camera");
                    str = "\u06dc\u06ec\u06ec\u06d8\u06df\u06e4\u06eb\u06d9\u06dc\u06d8\u06d6\u06e7\u06d8\u06d8\u06eb\u06ec\u06dc\u06da\u06dc\u06e2\u06dc\u06d6\u06e0\u06d6\u06da\u06e6\u06d6\u06d6\u06e7\u06d8";
                    break;
                case -793791845: {
                    String str2 = "\u06eb\u06d7\u06e5\u06da\u06eb\u06e8\u06d8\u06db\u06e5\u06e7\u06d8\u06e0\u06db\u06e4\u06d9\u06e5\u06db\u06ec\u06d9\u06d8\u06d8\u06db\u06d6\u06d9\u06db\u06ec\u06db\u06e8\u06df";
                    while (true) {
                        // The next outer state depends on whether the device can report
                        // orientation. This inner loop leaves only through the cases that continue
                        // the outer loop.
                        switch (str2.hashCode() ^ 0xc7654415) {
                            case -1415589506:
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
                // The block above never falls through into this case, because its inner loop exits
                // only by continue loop.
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
                    super.onCreate(savedInstanceState);
                    str = "\u06e2\u06e1\u06d9\u06e5\u06e0\u06dc\u06e8\u06e8\u06e7\u06d8\u06e8\u06e2\u06d7\u06dc\u06e4\u06da\u06e0\u06e8\u06da\u06d6\u06d6";
                    break;
                case 444373824:
                    setContentView(R.layout.activity_id_photo_camera);
                    str = "\u06db\u06e0\u06d6\u06d8\u06db\u06d7\u06dc\u06e4\u06e2\u06e0\u06ec\u06e2\u06e8\u06d8\u06e7\u06da\u06e6\u06e1\u06e6\u06e1\u06e1\u06db\u06e2\u06d9\u06e5\u06db\u06ec\u06e0\u06d9";
                    break;
                case 545822148:
                    // Resets the shared DataHolder instance every time this screen is created.
                    DataHolder.getInstance().clear();
                    str = "\u06db\u06e6\u06da\u06d6\u06db\u06e0\u06e5\u06e5\u06eb\u06e2\u06d6\u06e1\u06d9\u06e7\u06d7\u06e2\u06eb\u06df\u06d9\u06e4\u06e6\u06ec\u06eb\u06e5\u06d8\u06e0\u06d7\u06eb";
                    break;
                case 1182375795:
                    str = "\u06d6\u06eb\u06e8\u06d8\u06d8\u06db\u06e5\u06d8\u06e4\u06e4\u06eb\u06e2\u06eb\u06e0\u06da\u06df\u06e7\u06eb\u06e4\u06d8\u06d8\u06eb\u06df\u06e2";
                    break;
                case 1499294475:
                    // Logs the same "ipk_camera" key as the TrackHelper call, this time through
                    // AnalysisUtil.
                    AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_camera");
                    str = "\u06e1\u06d8\u06e1\u06d8\u06e2\u06d8\u06dc\u06e4\u06e4\u06e2\u06e0\u06e6\u06e8\u06d8\u06e1\u06db\u06db";
                    break;
                case 1638418500:
                    // Starts sensor updates. onDestroy's disable() is the only call that stops
                    // them.
                    this.orientationEventListener.enable();
                    str = "\u06e7\u06e8\u06dc\u06d7\u06df\u06e6\u06db\u06d7\u06d6\u06d8\u06ec\u06e1\u06e7\u06e2\u06e4\u06e4\u06e5\u06df\u06e4\u06d9\u06e8\u06e1\u06d8\u06d7\u06db\u06e1";
                    break;
                case 1758551547:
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
        OrientationEventListener listener = null;
        // The field is copied to a local and null-tested before disable(), so a field that was
        // never assigned does not throw.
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
                    // In the normal lifecycle onPause has already called releaseCamera, so it runs
                    // a second time here.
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
                    // An android.hardware.Camera can be held by only one client at a time.
                    // Releasing it on pause frees it for other apps, and onResume opens it again.
                    super.onPause();
                    str = "\u06d6\u06d6\u06e4\u06e6\u06e4\u06e7\u06eb\u06eb\u06da\u06ec\u06df\u06eb\u06e1\u06eb\u06e5\u06d8\u06d7\u06d9\u06e8\u06d8\u06e0\u06dc\u06e8\u06eb\u06d9\u06d8\u06e8\u06e5\u06e6\u06d8";
                    break;
                case 684775379:
                    str = "\u06df\u06e5\u06df\u06e8\u06d7\u06e7\u06e2\u06dc\u06e1\u06e4\u06e2\u06d7\u06e4\u06e7\u06d7\u06e6\u06dc\u06e6\u06eb\u06e5\u06d8";
                    break;
                case 1143489034:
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
        // Unlike the other lifecycle methods, super is called here before the state loop rather
        // than from inside it.
        super.onResume();
        String str = "\u06e5\u06e8\u06df\u06e4\u06dc\u06d8\u06d8\u06db\u06d7\u06e8\u06e7\u06e7\u06e6\u06db\u06d8\u06e8\u06e1\u06e2\u06e8\u06e0\u06e0\u06e6\u06d7\u06dc\u06df";
        while (true) {
            switch (str.hashCode() ^ 0xebe9e7d4) {
                case -1893279101:
                    return;
                case -709897245:
                    // Any exception from initCamera goes to showCameraError instead of crashing
                    // the activity. onResume returns on both paths.
                    try {
                        initCamera();
                        return;
                    } catch (Exception e) {
                        showCameraError(e);
                        return;
                    }
                case 934915256:
                    str = "\u06e8\u06d9\u06e4\u06e0\u06e1\u06d7\u06e0\u06e6\u06e4\u06e5\u06ec\u06e7\u06d9\u06dc\u06d7\u06d6\u06e4\u06d6\u06e6\u06db\u06e8\u06e4\u06e1";
                    break;
                case 1230652298:
                    // Whether mCamera is null decides the next state, so the camera is initialized
                    // only along one branch.
                    str = this.mCamera == null ? "\u06d9\u06e2\u06e5\u06d8\u06e0\u06e1\u06df\u06d7\u06d7\u06e4\u06e8\u06d7\u06e4\u06d6\u06ec\u06eb\u06e8\u06df\u06e5" : "\u06e4\u06e5\u06db\u06d8\u06ec\u06e1\u06e7\u06db\u06e6\u06e8\u06dc\u06ec\u06dc\u06e1\u06dc\u06e5\u06d7\u06e0\u06e1\u06ec\u06dc\u06d8";
                    break;
                default:
                    break;
            }
        }
    }
}
