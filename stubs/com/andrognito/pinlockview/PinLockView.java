// Stand-in for PinLockView (com.andrognito.pinlockview), which no registry serves: a number pad
// (1-9, 0 and a delete key) that builds a PIN of pinLength digits, shows it on the attached
// IndicatorDots, and tells the listener of each change, of clearing, and of the full PIN.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PinLockView extends LinearLayout {

    private static final String DELETE = "\u232B";

    private final List<TextView> keys = new ArrayList<>();
    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String label : row) {
                TextView key = new TextView(context);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                key.setTextColor(Color.WHITE);
                int pad = (int) (14 * getResources().getDisplayMetrics().density);
                key.setPadding(0, pad, 0, pad);
                if (!label.isEmpty()) {
                    key.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DELETE.equals(label)) {
                                deleteDigit();
                            } else {
                                addDigit(label);
                            }
                        }
                    });
                }
                keys.add(key);
                line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addDigit(String digit) {
        if (pin.length() >= pinLength) {
            return;
        }
        pin.append(digit);
        changed();
        if (pin.length() == pinLength && listener != null) {
            listener.onComplete(pin.toString());
        }
    }

    private void deleteDigit() {
        if (pin.length() == 0) {
            return;
        }
        pin.deleteCharAt(pin.length() - 1);
        changed();
        if (pin.length() == 0 && listener != null) {
            listener.onEmpty();
        }
    }

    private void changed() {
        if (indicatorDots != null) {
            indicatorDots.updateDot(pin.length());
        }
        if (listener != null) {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.setPinLength(pinLength);
        indicatorDots.updateDot(pin.length());
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        if (pin.length() > pinLength) {
            pin.setLength(pinLength);
        }
        if (indicatorDots != null) {
            indicatorDots.setPinLength(pinLength);
            indicatorDots.updateDot(pin.length());
        }
    }

    public void setTextColor(int textColor) {
        for (TextView key : keys) {
            key.setTextColor(textColor);
        }
    }
}
