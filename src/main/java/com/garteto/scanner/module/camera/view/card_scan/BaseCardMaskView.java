/*
 * Declares the contract for card-scan mask overlays, which are FrameLayouts that switch their mask
 * by a type string, reset their UI and report a frame rectangle.
 */
package com.garteto.scanner.module.camera.view.card_scan;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseCardMaskView extends FrameLayout {
    protected static final String TAG 				       = "BaseCardMaskView";

    public BaseCardMaskView(@NonNull Context context) {
        super(context);
    }

    public BaseCardMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCardMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseCardMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Subclasses must implement this overload. The two-argument overload below has an empty body
     * here, so a title height passed to it is ignored unless a subclass overrides it.
     */
    public abstract void setCardMaskType(String type);

    /**
     *  设置卡片遮罩类型
     */
    public void setCardMaskType(String type, int titleHeight){

    }

    public abstract void resetUI();

    public abstract Rect getFrameRect();
}
