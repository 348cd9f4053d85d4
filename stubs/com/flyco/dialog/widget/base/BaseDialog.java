// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog), which no registry serves: a dialog on
// a full-screen, dimmed, transparent window whose subclass builds its content in onCreateView()
// and wires it in setUiBeforShow(); widthScale/heightScale size the content to a share of the
// screen, and a tap outside the content cancels it when the dialog allows that.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** Fills the window; holds mLlControlHeight, which holds the subclass's view. */
    protected LinearLayout mLlTop;
    protected LinearLayout mLlControlHeight;
    protected View mOnCreateView;
    protected DisplayMetrics mDisplayMetrics;
    /** Share of the screen width (0: as wide as the content). */
    protected float mWidthScale = 1;
    /** Share of the screen height (0: as high as the content). */
    protected float mHeightScale;
    /** A bottom sheet style dialog (content at the bottom of the screen). */
    protected boolean mIsPopupStyle;
    private boolean mCanceledOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Context context, boolean isPopupStyle) {
        this(context);
        this.mIsPopupStyle = isPopupStyle;
    }

    /** The dialog's content view. */
    public abstract View onCreateView();

    /** Called before each show, after onCreateView. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        mDisplayMetrics = mContext.getResources().getDisplayMetrics();

        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(mIsPopupStyle ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER);

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        // The content swallows its own taps, so only taps beside it reach mLlTop.
        mLlControlHeight.setClickable(true);

        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        mLlTop.addView(mLlControlHeight);

        setContentView(mLlTop, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCanceledOnTouchOutside) {
                    cancel();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        int width;
        if (mWidthScale == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            width = (int) (mDisplayMetrics.widthPixels * mWidthScale);
        }
        int height;
        if (mHeightScale == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mHeightScale == 1) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            height = (int) (mDisplayMetrics.heightPixels * mHeightScale);
        }
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.mCanceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.mHeightScale = heightScale;
        return (T) this;
    }
}
