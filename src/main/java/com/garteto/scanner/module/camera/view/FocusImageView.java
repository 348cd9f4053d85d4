/*
 * Draws a focus indicator that stays hidden until a focus starts. startFocus centres the view on a
 * point by setting RelativeLayout margins, shows the focusing image and starts the show animation.
 * onFocusSuccess and onFocusFailed change the image, cancel the animation, and hide the view after
 * 1000 ms. Each call clears all pending Handler work first, so only the latest hide can run, and a
 * new focus cancels an earlier hide.
 */
package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.utils.ViewFindUtils;

public class FocusImageView extends ImageView{

    private static final String TAG = "FocusImageView";

    private static final int NO_ID = -1;

    private Animation mAnimation;

    private int mFocusImg = NO_ID;
    private int mFocusSucceedImg = NO_ID;
    private int mFocusFailedImg = NO_ID;

    private Handler mHandler;

    private Context mContext;

    public FocusImageView(Context context){
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);
        setVisibility(GONE);
        // Created without an explicit Looper, so the delayed hides run on the thread that built
        // the view.
        mHandler = new Handler();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
        mFocusImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_focusing_id, NO_ID);
        // The success image comes from a fixed resource, not from attributes; setFocusSucceedImg
        // can replace it later.
        mFocusSucceedImg = R.mipmap.ic_focus;
        mFocusFailedImg = typedArray.getResourceId(R.styleable.FocusImageView_focus_fail_id, NO_ID);
        typedArray.recycle();

        // Building the view throws unless the layout provides both the focusing and the fail image
        // attributes.
        if(mFocusImg == NO_ID || mFocusSucceedImg == NO_ID || mFocusFailedImg == NO_ID)
            throw new RuntimeException("Animation is null");
    }

    public void onFocusFailed(){
        setVisibility(View.VISIBLE);
        mAnimation.cancel();
        setImageResource(mFocusFailedImg);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void onFocusSuccess(){
        setVisibility(View.VISIBLE);
        Log.d("devon1","onFocusSuccess  getWidth()"+getWidth()+"--- onFocusSuccess -getHeight() ==="+getHeight());
        mAnimation.cancel();
        setImageResource(mFocusSucceedImg);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void setFocusImg(int focusImg){
        this.mFocusImg = focusImg;
    }

    public void setFocusSucceedImg(int focusSucceedImg){
        this.mFocusSucceedImg = focusSucceedImg;
    }

    public void startFocus(int x, int y){

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Before the first layout getWidth is 0, so 75 dp is used instead. Example: a tap at (300,
        // 500) with width 150 gives topMargin 425 and leftMargin 225. The cast needs
        // RelativeLayout layout params.
        int width = getWidth()==0?ViewFindUtils.dip2px(mContext,75):getWidth();

        int halfWidth = width/2;
        params.topMargin = y - halfWidth;
        params.leftMargin = x - halfWidth;

        Log.d("devon1","width===="+width);
        setLayoutParams(params);
        // Clears a pending hide from an earlier result so it cannot hide this new focus.
        mHandler.removeCallbacksAndMessages(null);
        setVisibility(View.VISIBLE);
        setImageResource(mFocusImg);
        // REVERSE makes each repeat play the animation backwards.
        mAnimation.setRepeatMode(Animation.REVERSE);
        startAnimation(mAnimation);
    }

    public void startFocus(Point point){
        // Checked again here, since the setters can change the image ids after construction.
        if(mFocusImg == NO_ID || mFocusSucceedImg == NO_ID || mFocusFailedImg == NO_ID)
            throw new RuntimeException("focus image is null");

        startFocus(point.x, point.y);

    }

}
