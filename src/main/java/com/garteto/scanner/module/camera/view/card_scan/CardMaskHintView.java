/*
 * Shows a preview hint for a chosen card type, with a centre image picked by type string, a
 * make-now button and a privacy-policy link. switchUIByBasicCardType drives all of it. An empty or
 * unrecognised type hides the view, and a known type shows the view and sets the centre image. The
 * view starts hidden because curType is still null when init runs. Tapping make-now reports the
 * current type to the listener and then hides the view by switching to null, so one selection
 * gives at most one callback until a type is set again.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.helper.AnimHelper;
import com.garteto.wm_common.old.pref.Utils;
import com.wm.common.privacy.PrivacyManager;

public class CardMaskHintView extends FrameLayout {

    private static final String A4_DIMENSION_RATIO = "210:297";
    private static final String A4_DIMENSION_RATIO_R = "297:210";

    private Context context;

    /**
     * Holds the last type passed to switchUIByBasicCardType. It is kept even when that type is
     * unrecognised and the view is hidden, and it becomes null again after make-now is tapped.
     */
    private String curType;

    private ConstraintLayout layoutRoot;
    private ViewGroup layoutTopA4;

    private TextView tvMainHeadText;
    private ImageView ivMainCenterImg;

    private TextView tvMakeNow;
    private TextView tvPolicyInfo;

    /**
     * Optional; the make-now handler checks it for null before calling.
     */
    private OnCardMaskHintViewListener listener;

    public CardMaskHintView(@NonNull Context context) {
        this(context, null);
    }

    public CardMaskHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMaskHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CardMaskHintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Every constructor chains here, so init runs once per instance, after the FrameLayout is
        // built.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's views directly under this FrameLayout,
        // which is why the lookups below work on this view.
        LayoutInflater.from(context).inflate(R.layout.view_card_mask_hint, this);
        layoutRoot = findViewById(R.id.layout_root);
        layoutTopA4 = findViewById(R.id.layout_top_a4);
        tvMainHeadText = findViewById(R.id.tv_main_head_text);
        ivMainCenterImg = findViewById(R.id.iv_main_center_img);
        tvMakeNow = findViewById(R.id.tv_make_now);
        tvPolicyInfo = findViewById(R.id.tv_main_bottom_text);

        String contentBefore = context.getString(R.string.tips_id_safe_to_make);
        String contentAfter = context.getString(R.string.tips_private_policy);
        // Only the policy part, after contentBefore, is coloured and underlined. For example, if
        // contentBefore is 10 characters and contentAfter is 6, both spans cover indexes 10 to 16
        // of the joined text.
        SpannableString span = new SpannableString(contentBefore + contentAfter);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#2E76FE")), contentBefore.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new UnderlineSpan(), contentBefore.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicyInfo.setText(span);

        // The tap target is the surrounding layout, so a tap anywhere in that row opens the
        // policy, not only a tap on the text.
        findViewById(R.id.layout_main_bottom_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the policy page from the current top activity. Any exception here is
                    // swallowed, so a failed lookup leaves the tap with no effect.
                    PrivacyManager.getInstance().toPrivacyPolicyWeb(Utils.getActivityLifecycle().getTopActivity());
                } catch (Exception exception) {

                }
            }
        });


        // The make-now animation starts at construction, even though the view is still hidden at
        // that point.
        AnimHelper.startAnimation(tvMakeNow);
        //立即制作
        tvMakeNow.setOnClickListener(v -> {
            // No callback fires without a type. The view is hidden whether or not the listener
            // ran.
            if (curType != null) {
                if (listener != null) {
                    listener.onClickMakeNow(curType);
                }
            }
            switchUIByBasicCardType(null);
        });
        // curType is always null at this point during construction, so every new instance starts
        // as GONE.
        if (TextUtils.isEmpty(curType)) {
            setVisibility(GONE);
        }
    }

    /**
     * Public entry point that simply applies the given type through the same path as any later
     * switch.
     */
    public void setDefaultSelectCardType(String defaultSelectCardType) {
        switchUIByBasicCardType(defaultSelectCardType);
    }

    public void setOnCardMaskHintViewListener(OnCardMaskHintViewListener listener) {
        this.listener = listener;
    }

    /**
     * 切换UI
     *
     * @param type 证件类型，为空或未知类型时隐藏
     */
    public void switchUIByBasicCardType(String type) {
        // The type is stored before validation, so an unknown type is remembered even though the
        // view ends up hidden.
        this.curType = type;
        if (TextUtils.isEmpty(type)) {
            setVisibility(GONE);
            return;
        }
        // Shown first and hidden again at the end for unknown types, so the final visibility
        // depends on which branch matched.
        setVisibility(VISIBLE);

        // Each of the 16 names in this first group has a matching case below, so any type that
        // passes this check always sets an image.
        if ("SINGLE_SIDE_ONLY".equals(type)
                || "ID_CARD".equals(type)
                || "ID_CARD_1".equals(type)
                || "ID_CARD_3".equals(type)
                || "ID_CARD_4".equals(type)
                || "BANK_CARD".equals(type)
                || "BANK_CARD_2".equals(type)
                || "BANK_CARD_3".equals(type)
                || "BANK_CARD_4".equals(type)
                || "COMBINATION".equals(type)
                || "COMBINATION_3".equals(type)
                || "HOUSEHOLD_REGISTER_SINGLE".equals(type)
                || "HOUSEHOLD_REGISTER".equals(type)
                || "HOUSEHOLD_REGISTER_LINK".equals(type)
                || "HOUSEHOLD_REGISTER_4".equals(type)
                || "PASSPORT".equals(type)) {

            // Each case replaces the centre image. "ID_CARD_1" and "SINGLE_SIDE_ONLY" share the
            // same drawable.
            switch (type) {
                case "ID_CARD":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_id_card2);
                    break;
                case "ID_CARD_1":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_id_card1);
                    break;
                case "ID_CARD_3":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_id_card3);
                    break;
                case "ID_CARD_4":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_id_card4);
                    break;
                case "BANK_CARD":
                      ivMainCenterImg.setImageResource(R.drawable.n_pre_bank_card1);
                    break;
                case "BANK_CARD_2":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_bank_card2);
                    break;
                case "BANK_CARD_3":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_bank_card3);
                    break;
                case "BANK_CARD_4":
                   ivMainCenterImg.setImageResource(R.drawable.n_pre_bank_card4);
                    break;
                case "HOUSEHOLD_REGISTER_SINGLE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_account_card1);
                    break;
                case "HOUSEHOLD_REGISTER":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_account_card2);
                    break;
                case "HOUSEHOLD_REGISTER_4":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_account_card4);
                    break;
                case "HOUSEHOLD_REGISTER_LINK":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_account_inkpage);
                    break;
                case "COMBINATION":
                    ivMainCenterImg.setImageResource(R.drawable.img_combination);
                    break;
                case "COMBINATION_3":
                    ivMainCenterImg.setImageResource(R.drawable.img_combination_3card);
                    break;
                case "SINGLE_SIDE_ONLY":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_id_card1);
                    break;
                case "PASSPORT":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_passport);
                    break;
            }

        } else if ("INVOICE".equals(type) || "DRIVER_LICENSE".equals(type) || "DRIVER_LICENSE_LINK".equals(type)
                || "DRIVING_LICENSE".equals(type) || "HOUSE_PROPERTY_CERTIFICATE".equals(type) || "BUSINESS_LICENSE".equals(type)
                || "GRADUATION_CERTIFICATE".equals(type) || "DEGREE_CERTIFICATE".equals(type)) {
            // Each of the 8 names in the second group has its own case here, so this group also
            // always sets an image.
            switch (type) {
                case "INVOICE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_bill);
                    break;
                case "DRIVER_LICENSE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_license_card2);
                    break;
                case "DRIVER_LICENSE_LINK":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_license_inkpage);
                    break;
                case "DRIVING_LICENSE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_driving);
                    break;
                case "HOUSE_PROPERTY_CERTIFICATE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_house);
                    break;
                case "BUSINESS_LICENSE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_business);
                    break;

                case "GRADUATION_CERTIFICATE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_graduate);
                    break;
                case "DEGREE_CERTIFICATE":
                    ivMainCenterImg.setImageResource(R.drawable.n_pre_degree);
                    break;

            }
        } else {
            // Types outside both groups, such as an unlisted string, hide the view again. The
            // centre image keeps whatever an earlier type set.
            setVisibility(GONE);
        }
    }

    /**
     * Receives the type that was current when make-now was tapped, which is never null at the call
     * site.
     */
    public interface OnCardMaskHintViewListener {
        void onClickMakeNow(@NonNull String type);
    }

}
