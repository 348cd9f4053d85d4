/*
 * A floating promo badge that inflates its own layout, pulses it with an endless scale animation,
 * and shows a price. The price comes from the channel flavor and A/B test buckets. While the page
 * scrolls, the badge fades to half alpha and slides aside; it slides back 2 seconds after
 * scrolling stops. initFloatView must be called once after construction to wire the close button,
 * start the pulse and set the price. release removes any pending slide-back.
 */
package com.mellario.textscanner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellario.textscanner.R;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.wm.common.CommonConfig;

public class FloatLayout extends RelativeLayout{
    /**
     * Inflating with this view as the attached root returns the root, so this field is the
     * FloatLayout itself, and hiding it hides the whole badge.
     */
    private RelativeLayout floatLayout;//浮窗布局主体
    private RelativeLayout floatAnimLayout;
    private TextView floatReceiveText;
    private AnimatorSet animatorSetsuofang;
    private ImageView closeImg;

    public FloatLayout(Context context) {
        super(context);
        initView(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        floatLayout = (RelativeLayout) layoutInflater.inflate(R.layout.layout_float, this);
        floatAnimLayout=findViewById(R.id.floatAnimLayout);
        floatReceiveText = (TextView) findViewById(R.id.floatReceiveText);
        closeImg=findViewById(R.id.closeFloatImage);
    }

    /**
     * The set is built and started on the first call only. It scales 1.0 to 1.2 and back over 800
     * ms, and both axes repeat forever. Later calls only resume it if it is not started.
     */
    private void startFloatAnim() {
        if (null==animatorSetsuofang){
            animatorSetsuofang = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(floatAnimLayout, "scaleX", 1.0f, 1.2f,1.0f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(floatAnimLayout, "scaleY", 1.0f, 1.2f,1.0f);
            animatorX.setRepeatCount(ValueAnimator.INFINITE);
            animatorY.setRepeatCount(ValueAnimator.INFINITE);
            animatorSetsuofang.setDuration(800);
            animatorSetsuofang.play(animatorX).with(animatorY);
            animatorSetsuofang.start();
        }else if (!animatorSetsuofang.isStarted()){
            animatorSetsuofang.resume();
        }

    }

    private int resultPrice;
    /**
     * Selects the larger fixed discount: 30 when true, 20 when false.
     */
    private boolean isTwo=true;
    private int originalPrice = 88;

    public void initFloatView() {
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole badge. Nothing here shows it again.
                floatLayout.setVisibility(GONE);
            }
        });
        startFloatAnim();


        String channel= CommonConfig.getInstance().getFlavor();
        // Channels matching none of these branches keep the field values, which start as isTwo
        // true and 88.
        if ("vivo".equalsIgnoreCase(channel)){
            isTwo=false;
            originalPrice = 88;
        }else if ("xiaomi".equalsIgnoreCase(channel)){
            int xiaomiPrice = ABTestMoFan.xiaomiPriceTest();
            // The A/B bucket chooses both the base price and the discount tier.
            switch (xiaomiPrice){
                case 1:isTwo=true;originalPrice = 76;break;
                case 2:isTwo=true;originalPrice = 72;break;
                case 3:isTwo=false;originalPrice = 62;break;
                default:isTwo=true;originalPrice = 78;break;
            }

        }else if ("oppo".equalsIgnoreCase(channel)){
            isTwo=false;
            int oppoPrice = ABTestMoFan.oppoPriceTest();
            switch (oppoPrice){
                case 0:originalPrice = 98;break;
                case 1:originalPrice = 88;break;
                case 2:originalPrice = 98;break;
                case 3:originalPrice = 98;break;
                case 4:originalPrice = 98;break;
                default:originalPrice = 98;break;
            }
        }
        //判断当前手机推荐的价格
        if (ABTestMoFan.phoneModelTest()==1){
            originalPrice= originalPrice +10;
        }
        int extraPrice;
        if (isTwo){
            extraPrice=30;
        }else{
            extraPrice=20;
        }
        // Example: with an unmatched channel, 88 - 30 = 58, or 98 - 30 = 68 when the phone model
        // bucket is 1. With bucket 3 in the second channel branch, 62 - 20 = 42.
        resultPrice= originalPrice - extraPrice;
        ((TextView)findViewById(R.id.priceTv)).setText(resultPrice+"元");


    }

    /**
     * Call when the view goes away so a pending slide-back does not run on a detached view.
     */
    public void release(){
        showAnimHandler.removeCallbacks(showAnimRunnable);
    }
    public void startScroll(){
        //关闭显示逻辑
        showAnimHandler.removeCallbacks(showAnimRunnable);
        // The alpha check keeps repeated scroll events from restarting the slide-out animation.
        if (floatLayout.getAlpha()!=0.5){
            floatLayout.setAlpha(0.5f);
            // Slides right by the dp_40 dimension, converted to pixels for this device.
            floatLayout.animate().setDuration(400).translationX(getResources().getDimension(R.dimen.dp_40));
        }
    }
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * view.
     */
    private Handler showAnimHandler=new Handler();
    private Runnable showAnimRunnable=new Runnable() {
        @Override
        public void run() {
            // Skips the animation if the badge is already fully shown.
            if (floatLayout.getAlpha()!=1){
                floatLayout.setAlpha(1f);
                floatLayout.animate().setDuration(400).translationX(0);
            }
        }
    };
    public void stopScroll(){
        //显示,延迟显示
        showAnimHandler.postDelayed(showAnimRunnable,2000);
    }
}
