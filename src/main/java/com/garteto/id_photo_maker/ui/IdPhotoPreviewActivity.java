/*
 * Shows a finished ID photo. onCreate first lets ARouter copy intent extras into the public path
 * fields, then inflates activity_id_photo_preview, finds two image views and a text view, has
 * Glide load imagePath and composeImagePath into the image views, and records an "ipk_preview"
 * event through TrackHelper and AnalysisUtil. The steps run in a string-keyed switch loop that
 * ends at one returning case. Because of that loop, the required ordering is carried by which
 * string each case assigns next. The back handler closes the screen with finish().
 */
package com.garteto.id_photo_maker.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;

/**
 * The public fields below are written by IdPhotoPreviewActivity$$ARouter$$Autowired, so their
 * names must stay public and unchanged for injection to reach them.
 */
public class IdPhotoPreviewActivity extends IdPhotoBaseActivity {

    /**
     * Injected from the "foreground_image_path" extra.
     */
    public String foregroundImagePath;
    /**
     * Injected from the "preview_image_path" extra and shown in ivPhoto.
     */
    public String imagePath;
    /**
     * Injected from the "compose_image_path" extra and shown in ivComposePhoto.
     */
    public String composeImagePath;
    /**
     * Injected as a String from the "id_photo_info" extra.
     */
    public String photoTypeInfo;

    /**
     * Views are looked up in onCreate after setContentView. Before that they are null.
     */
    ImageView ivComposePhoto;
    ImageView ivPhoto;
    TextView tvPhotoInfo;

    /**
     * Each step sits in its own case, and a step moves to the next by assigning a new str before
     * breaking out of the switch. Dependencies that must hold: super.onCreate runs before anything
     * else, inject runs before the Glide loads (otherwise the paths are null), and setContentView
     * plus the findViewById calls run before the views are used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String str = "\u06d7\u06df\u06dc\u06e2\u06dc\u06e1\u06d8\u06d7\u06df\u06e0\u06e0\u06ec\u06e8\u06d8\u06d8\u06d7\u06e8";
        while (true) {
            switch ((str.hashCode() ^ 0xe5) ^ 0xb5439128) {
                case 2115581123:
                    // Copies the intent extras into the four public String fields through the
                    // generated injector.
                    ARouter.getInstance().inject(this);
                    str = "\u06e2\u06d7\u06d7\u06da\u06ec\u06dc\u06d8\u06e4\u06da\u06e0\u06e2\u06e2\u06d9\u06da\u06dc\u06ec\u06df\u06e5\u06e4\u06e1\u06eb\u06db";
                    break;
                case -198606057:
                    str = "\u06d9\u06e7\u06d9\u06e2\u06e8\u06d6\u06df\u06eb\u06da\u06dc\u06e0\u06e6\u06e2\u06d9\u06e7\u06e1\u06ec\u06dc\u06da\u06e4";
                    break;
                case 49929289:
                    str = "\u06e6\u06e0\u06eb\u06d7\u06d9\u06eb\u06e8\u06e8\u06e5\u06e7\u06da\u06d8\u06dc\u06d6\u06e1\u06d8\u06e8\u06d9\u06e5\u06da\u06df\u06e4\u06eb\u06e5\u06e7";
                    break;
                case 161491746:
                    // If the preview_image_path extra was missing, imagePath is null at this point
                    // and Glide is handed a null model.
                    Glide.with(this).load(this.imagePath).into(this.ivPhoto);
                    str = "\u06db\u06da\u06e4\u06e4\u06e7\u06dc\u06e8\u06df\u06d7\u06d6\u06e2\u06dc\u06d8\u06db\u06db\u06db\u06e2\u06e2\u06ec\u06e4\u06eb\u06eb\u06dc\u06d9\u06e2\u06e2\u06d7";
                    break;
                case 960757550:
                    // findViewById returns null if the inflated layout lacks this id, which would
                    // make the later Glide into call fail.
                    this.ivComposePhoto = (ImageView) findViewById(R.id.iv_id_compose_photo);
                    str = "\u06d9\u06d9\u06d8\u06e5\u06e4\u06e8\u06d8\u06df\u06df\u06e0\u06db\u06e4\u06e7\u06d8\u06e2\u06e5\u06d6\u06e2\u06d9\u06df\u06d9\u06e6";
                    break;
                case 1594526515:
                    TrackHelper.track("ipk_preview");
                    str = "\u06e5\u06dc\u06dc\u06d7\u06e7\u06d7\u06d9\u06da\u06e1\u06d8\u06e4\u06dc\u06d9\u06dc\u06e5\u06eb\u06eb\u06e6\u06e4\u06e4\u06e4\u06dc\u06d8";
                    break;
                case -516506969:
                    // The first argument is the fixed label "MainV4Activity", not this activity's
                    // name. Changing it would change how the event is grouped in the analysis
                    // data.
                    AnalysisUtil.onButtonClickEvent("MainV4Activity", "ipk_preview");
                    str = "\u06e7\u06db\u06e8\u06d8\u06eb\u06e5\u06e1\u06da\u06e1\u06e6\u06e0\u06e7\u06d8\u06e0\u06d6\u06df\u06dc\u06d8\u06d9\u06e2\u06e6\u06d8\u06d9\u06d7\u06e2\u06d7\u06e6\u06e4";
                    break;
                case 741930705:
                    this.ivPhoto = (ImageView) findViewById(R.id.iv_id_photo);
                    str = "\u06e2\u06e7\u06e7\u06d7\u06d8\u06db\u06e5\u06d9\u06e0\u06e2\u06e6\u06e7\u06d8\u06eb\u06e6\u06da\u06e6\u06d9\u06ec";
                    break;
                case 1512707862:
                    Glide.with(this).load(this.composeImagePath).into(this.ivComposePhoto);
                    str = "\u06ec\u06e5\u06e5\u06d8\u06e5\u06e0\u06e8\u06d8\u06e5\u06dc\u06da\u06da\u06da\u06e4\u06d6\u06db\u06ec\u06ec\u06e1\u06d7\u06e8\u06d9\u06d6\u06e5\u06e1\u06eb\u06dc\u06e2\u06d8";
                    break;
                case -766773256:
                    this.tvPhotoInfo = (TextView) findViewById(R.id.tv_photo_info);
                    str = "\u06d8\u06d9\u06da\u06da\u06d6\u06e1\u06e2\u06d9\u06e8\u06e1\u06e8\u06e4\u06db\u06df\u06e5\u06d8";
                    break;
                case 1917650804:
                    super.onCreate(savedInstanceState);
                    str = "\u06da\u06d7\u06e5\u06e0\u06e6\u06d8\u06df\u06d8\u06e7\u06da\u06e7\u06da\u06e5\u06d9\u06e1\u06d8\u06e8\u06e8\u06e7\u06d8\u06eb\u06dc\u06dc\u06d8\u06e7\u06ec\u06da\u06ec\u06dc\u06e5";
                    break;
                case -162731617:
                    // This must come before the findViewById cases, which search the view tree it
                    // inflates.
                    setContentView(R.layout.activity_id_photo_preview);
                    str = "\u06e0\u06e2\u06e1\u06d8\u06db\u06e2\u06d6\u06d8\u06ec\u06e2\u06e7\u06df\u06e7\u06e5\u06eb\u06d9\u06e6\u06d8\u06d9\u06e7\u06e6\u06d8";
                    break;
                case 1997642616:
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * The method is public and takes a single View parameter, the shape a layout's android:onClick
     * attribute requires. It ignores the view and only finishes the activity.
     */
    public void onPreviewBackClick(View view) {
        String str = "\u06e5\u06e4\u06db\u06e7\u06eb\u06e4\u06ec\u06e0\u06d9\u06da\u06dc\u06d9\u06da\u06e5\u06e8";
        while (true) {
            switch ((str.hashCode() ^ 0x4f) ^ 0x3dba6a37) {
                case 157161983:
                    str = "\u06dc\u06ec\u06e6\u06e1\u06e2\u06ec\u06eb\u06e8\u06df\u06e1\u06d8\u06e5\u06e2\u06d7";
                    break;
                case 1930502446:
                    str = "\u06e4\u06e4\u06e5\u06db\u06ec\u06e8\u06d8\u06d9\u06e2\u06e7\u06e1\u06e7\u06df\u06e1\u06e6\u06d8\u06e8\u06e7\u06e5\u06d8\u06e7\u06e0\u06df";
                    break;
                case 1857101633:
                    return;
                case -322747910:
                    // Closing with finish() returns to whatever activity is below in the task,
                    // without setting a result.
                    finish();
                    str = "\u06e5\u06e8\u06e5\u06db\u06df\u06e1\u06d8\u06d9\u06e1\u06e5\u06e2\u06d6\u06e1\u06e7\u06db\u06e8\u06d8\u06ec\u06ec\u06e8\u06d8\u06db\u06d7\u06dc\u06d8";
                    break;
                default:
                    break;
            }
        }
    }
}
