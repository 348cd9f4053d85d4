/*
 * Gives a TextView a rounded GradientDrawable background that fades from top to bottom. The
 * colours come from resource IDs passed in as startColor and endColor, and a 0 endColor means a
 * solid startColor. The two- and three-argument forms build the drawable at once. The
 * four-argument form waits for the first global layout so it can size a radial gradient from the
 * view's width.
 */
package com.garteto.id_photo_maker.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class GradientTextView extends AppCompatTextView {
    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGradientBackground(int startColor, int endColor) {
        if (startColor == 0) {
            // A startColor of 0 throws IllegalArgumentException before any drawable is built.
            // Passing 0 as the stroke colour means no stroke is drawn.
            throw new IllegalArgumentException("startColor must not be null!");
        }
        setGradientBackground(startColor,endColor, 0);
    }

    public void setGradientBackground(int startColor, int endColor, int strokeColor){
        android.graphics.drawable.GradientDrawable gradientDrawable;
        // Both colours are resolved through ContextCompat.getColor, so both are resource IDs. When
        // endColor is 0, both stops use startColor and the fill is solid.
        if (endColor == 0) {
            gradientDrawable = new android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            ContextCompat.getColor(getContext(),startColor),
                            ContextCompat.getColor(getContext(), startColor)
                    });
        } else {
            gradientDrawable = new android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            ContextCompat.getColor(getContext(),startColor),
                            ContextCompat.getColor(getContext(), endColor)
                    });
        }
        // mutate() gives the drawable its own state before its corners and stroke are set.
        gradientDrawable.mutate();
        float cornerRadius = 8;
        // The eight values are x/y radius pairs for the four corners, all 8 pixels.
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}
        );
        if(strokeColor != 0) {
            // The stroke is 1 pixel wide, and strokeColor is applied as is, not resolved as a
            // resource.
            gradientDrawable.setStroke(1, strokeColor);
        }

        setBackgroundDrawable(gradientDrawable);
        invalidate();
    }

    /**
     * gradientType:
     * The gradient type, may be LINEAR_GRADIENT, RADIAL_GRADIENT, or SWEEP_GRADIENT
     */
    public void setGradientBackground(final int startColor, final int endColor,
                                      final int gradientType, final int strokeColor){
        // The listener removes itself on its first call, so the background is built once, after
        // layout, when getWidth() is known. Each call adds its own listener, so if several calls
        // run before layout, they all apply in order and the last one wins.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                android.graphics.drawable.GradientDrawable gradientDrawable;
                if (endColor == 0) {
                    gradientDrawable = new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    ContextCompat.getColor(getContext(),startColor),
                                    ContextCompat.getColor(getContext(), startColor)
                            });
                } else {
                    gradientDrawable = new android.graphics.drawable.GradientDrawable(
                            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{
                                    ContextCompat.getColor(getContext(),startColor),
                                    ContextCompat.getColor(getContext(), endColor)
                            });
                }
                gradientDrawable.mutate();
                // Type 1 is GradientDrawable.RADIAL_GRADIENT, which needs a radius. Half the width
                // is used, so a 120-pixel-wide view gets radius 60.
                gradientDrawable.setGradientType(gradientType);
                if(1 == gradientType){
                    gradientDrawable.setGradientRadius(getWidth() / 2);
                }

                float cornerRadius = 8;
                gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}
                );
                if(strokeColor != 0) {
                    gradientDrawable.setStroke(1, strokeColor);
                }

                // The remaining steps are the same as in the three-argument form: 8-pixel corners,
                // an optional 1-pixel stroke, then the drawable is set as the background.
                setBackgroundDrawable(gradientDrawable);
                invalidate();
            }
        });
    }
}
