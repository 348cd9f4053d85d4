/*
 * Shows a student-certification coupon image whose selected state marks it as claimed, with the
 * claim flag held by StudentCertAccountManager. At build time an existing claim notifies observers
 * with the bean array. A tap on an unclaimed coupon tracks the click, notifies observers, selects
 * the image and stores the flag. reset notifies observers with null.
 */
package com.garteto.scanner.module.usercenter.ui.vip.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.CouponImpl;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.tracker.TrackHelper;

/**
 * 学生认证优惠券
 */
public class Coupon3 extends CouponImpl {

    private CouponBean[] couponBeans;

    public Coupon3(CouponBean... couponBeans) {
        this.couponBeans = couponBeans;
    }

    private ImageView iv_student_cert_coupon;

    private void initView(View parent) {
        iv_student_cert_coupon = parent.findViewById(R.id.iv_student_cert_coupon);
        // Observers are notified here as well, so the host learns of an earlier claim each time
        // the view is built.
        if(StudentCertAccountManager.hasStudentCertCoupon()){
            iv_student_cert_coupon.setSelected(true);
            setChanged();
            notifyObservers((Object[]) couponBeans);
        }else {
            iv_student_cert_coupon.setSelected(false);
        }

        iv_student_cert_coupon.setOnClickListener(view -> {
            // The guard reads the stored flag on each tap rather than a field, so once the flag is
            // stored every later tap returns early.
            if(StudentCertAccountManager.hasStudentCertCoupon()) {
                return;
            }
            TrackHelper.track("discount_click","click_from","vippage");
            setChanged();
            notifyObservers((Object[]) couponBeans);
            iv_student_cert_coupon.setSelected(true);
            StudentCertAccountManager.putStudentCertCoupon(true);
        });

    }

    @Override
    public View createCouponView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.uc_subscribe_coupon_adapter3, null, false);
        initView(view);
        return view;
    }

    @Override
    public boolean hasReceived() {
        // Returns false whatever the claim state; the claim is read from
        // StudentCertAccountManager.
        return false;
    }

    @Override
    public void receiveCoupon() {
        // Null until createCouponView has run; the click takes the same path as a user tap.
        if(iv_student_cert_coupon != null) {
            iv_student_cert_coupon.performClick();
        }
    }

    @Override
    public void reset() {
        setChanged();
        notifyObservers(null);
    }
}
