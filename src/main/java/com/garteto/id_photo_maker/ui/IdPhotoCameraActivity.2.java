package com.garteto.id_photo_maker.ui;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;

/**
 * Converts vertical drags on the camera preview into exposure compensation steps between the min
 * and max fields.
 */
public class IdPhotoCameraActivity extends IdPhotoBaseActivity {

    SurfaceView cameraSurfaceView;

    /**
     * Y of the last recorded touch-down. It is kept between events, so each move is measured from
     * the press, not from the previous move. Before any press is recorded it is 0, so the delta
     * equals the absolute Y.
     */
    float downY;

    /**
     * Both stay 0 until assigned. While they are equal, the range divisor in
     * handleExposureCompensation is 0 and the integer division throws ArithmeticException.
     */
    int minExposureCompensation = 0;
    int maxExposureCompensation = 0;

    // Records the touch-down position and turns vertical drags into exposure changes.
    private boolean handleCameraViewTouch(MotionEvent event) {
        // Set to 0 so the compiler sees it definitely assigned. Its real value comes from
        // getAction in a later case.
        int action = 0;
        // Each pass switches on the hash of this key mixed with fixed constants, and each case
        // body reassigns it to choose the next step. The key strings and the case constants are
        // coupled, so editing either one changes which step runs next.
        String myKey = "\u06e1\u06d6\u06e4\u06e8\u06dc\u06e8\u06e8\u06dc\u06d8\u06d8\u06d7\u06e1\u06da\u06e2\u06df\u06e6\u06da\u06db\u06e4";
        outer:
        while (true) {
            switch (myKey.hashCode() ^ 0x114 ^ 0x1ff5341e) {
                case -2124406509:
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
                                    // 2 is MotionEvent.ACTION_MOVE. Any other action value takes
                                    // the first branch.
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
                    // This is the only exit, so every event is reported as handled.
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
                                    // 0 is MotionEvent.ACTION_DOWN.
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
                    // The raw getAction value is used, not the masked action. Secondary-pointer
                    // events carry index bits and so match neither the 0 nor the 2 test.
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
                    // Passes the signed drag distance since touch-down. A move of 120 px down from
                    // the press gives 120, and a move up gives a negative value.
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
        // These are zeroed only to satisfy definite assignment, because the values are filled in
        // across separate switch cases.
        int stepCount = 0;
        int exposureStep = 0;
        int negativeStepCount = 0;
        float steps = 0.0F;
        int halfHeight = 0;
        outer:
        while (true) {
            switch (key.hashCode() ^ 0x225 ^ 0xa71287a2) {
                case -1696957798:
                    // getHeight is 0 before layout. Integer division drops the odd pixel, so 1001
                    // gives 500.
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
                                    // Branches on whether the surface has a positive half height.
                                    // The step divisor is built from this value.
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
                                    // The drag's sign chooses between the positive and the negated
                                    // step count. A zero drag counts as not positive.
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
                    // Receives a whole number of steps taken from the truncated float.
                    adjustExposureCompensation(exposureStep);
                    key = "\u06d6\u06d6\u06ec\u06ec\u06e5\u06e1\u06d7\u06d6\u06e1\u06da\u06e7\u06e1\u06d8\u06e0\u06d9\u06e1\u06d8\u06e1\u06e8\u06e1";
                    continue;
                case -414008451:
                    key = "\u06e8\u06eb\u06d9\u06df\u06e2\u06d8\u06e6\u06db\u06e0\u06ec\u06e0\u06dc\u06e6\u06df\u06dc\u06d8\u06e4\u06e0\u06db\u06eb\u06e5\u06e5";
                    continue;
                case -176556688:
                    // steps is never negative because of Math.abs, so this gives zero or a
                    // negative count. The cast truncates toward zero, so 3.7 becomes -3.
                    negativeStepCount = (int) -steps;
                    key = "\u06da\u06d8\u06e6\u06dc\u06d6\u06e1\u06e8\u06d9\u06e7\u06ec\u06e8\u06e8\u06d8\u06e7\u06e6\u06e5\u06d8";
                    continue;
                case 219946611:
                    key = "\u06d9\u06e5\u06dc\u06d7\u06eb\u06da\u06d6\u06e5\u06e8\u06e0\u06e4\u06d9\u06e6\u06dc\u06e1\u06d8\u06d7\u06d7\u06e5\u06e7\u06e7\u06d6\u06e4\u06e8\u06e4";
                    continue;
                case 1052963833:
                    // The cast truncates, so 5.9 steps becomes 5.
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
                    // Both divisions inside the parentheses are integer divisions. For a 1000 px
                    // view with a -12..12 range, 500 / 24 = 20 px per step, and a 100 px drag
                    // gives 5.0. If halfHeight is smaller than the range, the pixels per step
                    // become 0 and the float division yields Infinity, which the int casts turn
                    // into Integer.MAX_VALUE.
                    steps = Math.abs(spanY / (halfHeight / (maxExposureCompensation - minExposureCompensation)));
                    key = "\u06e7\u06e6\u06e2\u06dc\u06da\u06e5\u06e4\u06dc\u06e6\u06e5\u06e7\u06d8\u06e6\u06dc\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }
}
