package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.CardMaskHintView;

/**
 * The card hint of the old card camera (CameraView): it shows the sample of the type picked in
 * the card indicator until the user confirms that type ("make now" or the shutter).
 */
public class MaskHintView extends CardMaskHintView {

    /**
     * The card type of each CardIndicatorView item, in the order of CardIndicatorView.items.
     */
    private static final String[] TYPES = {"SINGLE_SIDE_ONLY", "ID_CARD", "BANK_CARD", "COMBINATION",
            "COMBINATION_3", "HOUSEHOLD_REGISTER", "PASSPORT", "DRIVER_LICENSE", "DRIVING_LICENSE",
            "HOUSE_PROPERTY_CERTIFICATE", "BUSINESS_LICENSE", "GRADUATION_CERTIFICATE", "DEGREE_CERTIFICATE"};

    public interface OnMaskHintViewListener {
        void onClickPrivacyAgreement();

        void onClickMakeNow();

        void onPreSwitchUIByType();
    }

    private OnMaskHintViewListener listener;

    public MaskHintView(Context context) {
        this(context, null);
    }

    public MaskHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCardMaskHintViewListener(type -> {
            if (listener != null) {
                listener.onClickMakeNow();
            }
        });
        findViewById(R.id.layout_main_bottom_text).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickPrivacyAgreement();
            }
        });
    }

    public void setOnMaskHintViewListener(OnMaskHintViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the hint of the indicator item at index; the screen first hides its capture UI. An
     * index outside the items hides the hint.
     */
    public void setMaskHintType(int index) {
        if (listener != null) {
            listener.onPreSwitchUIByType();
        }
        switchUIByBasicCardType(index >= 0 && index < TYPES.length ? TYPES[index] : null);
    }

    /**
     * Confirms the shown type as "make now" does: the hint hides and the screen applies the mask
     * of the selected item.
     */
    public void setMaskHintTypeMakeDone(int index) {
        switchUIByBasicCardType(null);
        if (listener != null) {
            listener.onClickMakeNow();
        }
    }
}
