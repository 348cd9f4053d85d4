/*
 * Picks and draws the overlay that frames a card, document or photo during scanning: the static
 * factory maps a type string to a subclass, and the host view then calls init to hand over its
 * paints, rects and paths before anything can be drawn. draw is a fixed template that runs the
 * border, the darkened surroundings, tips, icon and dotted line in that order. Subclasses override
 * the hooks and reuse the shared helpers for corner arrows, the middle dotted line and text placed
 * above, left of or below the border rectangle. photoNumber is pushed in separately through
 * refreshPhotoNumber.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.TypedValue;

import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.BankCard1MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.BankCard2MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.BankCard3MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.BankCard4MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.BusinessLMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.CommonMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.DegreeCertMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.DriverLLinkMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.DriverLMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.DrivingLMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.GraduationCertMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.HR1MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.HR2MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.HR4MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.HRLinkMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.HousePCMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.IDCard1MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.IDCard3MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.IDCard4MaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.IDCardMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.InvoiceMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.NoneMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.PassportMaskImpl;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.impl.SingleSideMaskImpl;
import com.garteto.wm_common.WMCommon;

/**
 * Every field holding a Paint, rect or Path is a reference to an object owned by the caller of
 * init, so instances initialised from the same source write into the same objects.
 */
public abstract class CardMaskDelete {
    protected String strCardMaskType;

    protected Paint borderPaint;

    protected Paint arrowPaint;

    protected Paint dotLinePaint;

    protected Paint textPaint;

    protected Paint maskPaint;

    /**
     * Used only until init replaces it with the caller's value.
     */
    protected float arrowLength = 30f;

    protected RectF borderRectF;

    protected RectF maskRectF;

    protected Rect frameRect;

    protected Rect textRect;

    protected Path commonPath;

    protected Path maskPath;

    protected int textColor = 0;

    protected int textBgColor = 0;

    /**
     * Stays false until init runs, which keeps draw from touching the still-null paints and paths.
     */
    private boolean hasInit = false;

    protected int photoNumber = 0;

    protected float textSize1;

    protected float textSize2;

    protected float margin1;

    protected float margin2;

    /**
     * A null or empty type gives NoneMaskImpl, and so does the literal "NoneMaskImpl" key. Any
     * string not listed, such as "ID_CARD_2", falls through to CommonMaskImpl rather than failing.
     */
    public static CardMaskDelete generate(String strCardMaskType) {
        if (TextUtils.isEmpty(strCardMaskType)) {
            return new NoneMaskImpl(strCardMaskType);
        }
        switch (strCardMaskType) {
            case "ID_CARD":
                return new IDCardMaskImpl(strCardMaskType);
            case "ID_CARD_1":
                return new IDCard1MaskImpl(strCardMaskType);
            case "ID_CARD_3":
                return new IDCard3MaskImpl(strCardMaskType);
            case "ID_CARD_4":
                return new IDCard4MaskImpl(strCardMaskType);
            case "BUSINESS_LICENSE":
                return new BusinessLMaskImpl(strCardMaskType);
            case "BANK_CARD":
                return new BankCard1MaskImpl(strCardMaskType);
            case "BANK_CARD_2":
                return new BankCard2MaskImpl(strCardMaskType);
            case "BANK_CARD_3":
                return new BankCard3MaskImpl(strCardMaskType);
            case "BANK_CARD_4":
                return new BankCard4MaskImpl(strCardMaskType);
            case "DRIVER_LICENSE":
                return new DriverLMaskImpl(strCardMaskType);
            case "HOUSEHOLD_REGISTER_SINGLE":
                return new HR1MaskImpl(strCardMaskType);
            case "HOUSEHOLD_REGISTER":
                return new HR2MaskImpl(strCardMaskType);
            case "HOUSEHOLD_REGISTER_4":
                return new HR4MaskImpl(strCardMaskType);
            case "HOUSEHOLD_REGISTER_LINK":
                return new HRLinkMaskImpl(strCardMaskType);
            case "DRIVER_LICENSE_LINK":
                return new DriverLLinkMaskImpl(strCardMaskType);
            case "SINGLE_SIDE_ONLY":
                return new SingleSideMaskImpl(strCardMaskType);
            case "GRADUATION_CERTIFICATE":
                return new GraduationCertMaskImpl(strCardMaskType);
            case "DEGREE_CERTIFICATE":
                return new DegreeCertMaskImpl(strCardMaskType);
            case "PASSPORT":
                return new PassportMaskImpl(strCardMaskType);
            case "DRIVING_LICENSE":
                return new DrivingLMaskImpl(strCardMaskType);
            case "HOUSE_PROPERTY_CERTIFICATE":
                return new HousePCMaskImpl(strCardMaskType);
            case "INVOICE":
                return new InvoiceMaskImpl(strCardMaskType);
            case "NoneMaskImpl":
                return new NoneMaskImpl(strCardMaskType);
            default:
                return new CommonMaskImpl(strCardMaskType);
        }
    }

    /**
     * The text sizes and margins are converted from sp and dp once, using the application-wide
     * display metrics, so they are fixed for the life of the instance.
     */
    public CardMaskDelete(String strCardMaskType) {
        this.strCardMaskType = strCardMaskType;
        this.photoNumber = 0;
        textSize1 = sp2px(16);
        textSize2 = sp2px(20);
        margin1 = dp2px(25);
        margin2 = dp2px(15);
    }

    protected float sp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, WMCommon.getApp().getResources().getDisplayMetrics());
    }

    protected float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, WMCommon.getApp().getResources().getDisplayMetrics());
    }

    /**
     * The call order matters: drawAroundMask clips with maskPath, so a subclass can build that
     * path in drawCardBorder. Tips, icon and dotted line come after the mask so they are painted
     * over the darkened area and not under it.
     */
    public final void draw(Canvas canvas, int width, int height) {
        if (!hasInit) {
            return;
        }

        //绘制卡片边框
        drawCardBorder(canvas, width, height);

        //绘制卡片四周mask
        drawAroundMask(canvas, width, height);

        //绘制卡片Tips
        drawCardTips(canvas, width, height);

        //绘制Icon
        drawIcon(canvas, width, height);

        //绘制DotLine
        drawDotLine(canvas, width, height);
    }

    protected abstract void drawCardBorder(Canvas canvas, int width, int height);

    /**
     * Fills the whole view with maskPaint except the area inside maskPath. The DIFFERENCE clip
     * removes the path's interior, leaving the card window undarkened. save and restore keep the
     * clip from leaking into the later drawing steps.
     */
    protected void drawAroundMask(Canvas canvas, int width, int height) {
        maskRectF.set(0, 0, width, height);
        canvas.save();
        canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
        canvas.drawRect(this.maskRectF, maskPaint);
        canvas.restore();
    }

    protected void drawCardTips(Canvas canvas, int width, int height) {

    }

    protected final void drawCommonArrow(Canvas canvas) {
        // An empty border, such as before a subclass has sized it, draws no arrows.
        if (borderRectF.isEmpty()) {
            return;
        }
        commonPath.reset();
        // Half the stroke width insets the left and right edges so the vertical strokes stay
        // inside the border horizontally. For example, a stroke of 12 and a left edge of 100 give
        // mLeft 106. The top and bottom edges are not inset.
        float arrowLineWidth = arrowPaint.getStrokeWidth() / 2F;
        final float mLeft = borderRectF.left + arrowLineWidth;
        final float mTop = borderRectF.top;
        final float mRight = borderRectF.right - arrowLineWidth;
        final float mBottom = borderRectF.bottom;
        //top-left
        commonPath.moveTo(mLeft, mTop + arrowLength);
        // Each corner is one moveTo followed by two lineTo calls, forming an L whose legs are each
        // arrowLength long. Separate moveTo calls keep the four corners from being joined into one
        // outline.
        commonPath.lineTo(mLeft, mTop);
        commonPath.lineTo(mLeft + arrowLength, mTop);

        //top-right
        commonPath.moveTo(mRight - arrowLength, mTop);
        commonPath.lineTo(mRight, mTop);
        commonPath.lineTo(mRight, mTop + arrowLength);

        //bottom-right
        commonPath.moveTo(mRight, mBottom - arrowLength);
        commonPath.lineTo(mRight, mBottom);
        commonPath.lineTo(mRight - arrowLength, mBottom);

        //bottom-left
        commonPath.moveTo(mLeft + arrowLength, mBottom);
        commonPath.lineTo(mLeft, mBottom);
        commonPath.lineTo(mLeft, mBottom - arrowLength);
        canvas.drawPath(commonPath, arrowPaint);
    }

    protected void drawIcon(Canvas canvas, int width, int height) {

    }

    protected void drawDotLine(Canvas canvas, int width, int height) {
    }

    /**
     * Draws a horizontal line across the vertical middle of the border. For example, top 200 and
     * bottom 400 put the line at y 300, from the left edge to the right edge.
     */
    protected void realDrawDotLine(Canvas canvas) {
        final float x1 = borderRectF.left;
        final float y1 = (borderRectF.top + borderRectF.bottom) / 2F;
        final float x2 = borderRectF.right;
        final float y2 = y1;
        canvas.drawLine(x1, y1, x2, y2, dotLinePaint);
    }

    /**
     * Centres the text horizontally on the border. The baseline sits half the font height, descent
     * minus ascent, above dp25, so dp25 acts as the vertical reference the caller passes in.
     */
    protected void drawTopText(Canvas canvas, float dp25, String text) {
        float textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        canvas.drawText(text, borderRectF.centerX() - textWidth / 2f, dp25 - textHeight / 2f, textPaint);
    }

    /**
     * The origin moves to the middle of the gap between the view's left edge and the border (x1 /
     * 2), at the border's vertical centre. After the 90 degree rotation the text runs downward.
     */
    protected void drawLeftText(Canvas canvas, String text) {
        float x1 = borderRectF.left;
        float y1 = borderRectF.top;
        float y2 = borderRectF.bottom;
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        canvas.save();
        canvas.translate(x1 / 2, (y1 + y2) / 2f);
        canvas.rotate(90);
        // -width/2 centres the text along the rotated axis. Subtracting half of top and half of
        // bottom shifts the baseline so the glyph box is centred on the origin, because
        // fontMetrics.top is negative.
        canvas.drawText(text, -(textRect.width() / 2f), -(fontMetrics.top / 2f) - (fontMetrics.bottom / 2f), textPaint);
        canvas.restore();
    }

    /**
     * Centres the text in the strip between the border's bottom and the canvas bottom. For
     * example, a bottom of 600 and a canvas height of 1000 give a centre line of 800. It uses the
     * same baseline offset as drawLeftText.
     */
    protected void drawBottomText(Canvas canvas, String text) {
        float x1 = borderRectF.left;
        float x2 = borderRectF.right;
        float y2 = borderRectF.bottom;
        float y3 = canvas.getHeight();
        float y = (y2 + y3) / 2f;
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float x = (x1 + x2) / 2 - textRect.width() / 2f;
        canvas.drawText(text, x, y - (fontMetrics.top / 2f) - (fontMetrics.bottom / 2f), textPaint);
    }

    /**
     * Null means no centre tip; CardMaskView hides its tip view when this returns null or empty.
     */
    public String getTips() {
        return null;
    }

    /**
     * Must run before draw produces anything. The objects passed in are stored by reference, not
     * copied, so the caller and every instance it initialises keep working on the same paints,
     * rects and paths.
     */
    public final void init(Paint borderPaint,
                           Paint arrowPaint,
                           Paint dotLinePaint,
                           Paint textPaint,
                           Paint maskPaint,
                           float arrowLength,
                           RectF borderRectF,
                           RectF maskRectF,
                           Rect frameRect,
                           Rect textRect,
                           Path commonPath,
                           Path maskPath,
                           int textColor,
                           int textBgColor) {
        this.borderPaint = borderPaint;
        this.arrowPaint = arrowPaint;
        this.dotLinePaint = dotLinePaint;
        this.textPaint = textPaint;
        this.maskPaint = maskPaint;
        this.arrowLength = arrowLength;
        this.borderRectF = borderRectF;
        this.maskRectF = maskRectF;
        this.frameRect = frameRect;
        this.textRect = textRect;
        this.commonPath = commonPath;
        this.maskPath = maskPath;
        this.textColor = textColor;
        this.textBgColor = textBgColor;
        hasInit = true;
    }

    /**
     * Stores the value for subclasses to read on the next draw. It does not request a redraw by
     * itself.
     */
    public final void refreshPhotoNumber(int photoNumber) {
        this.photoNumber = photoNumber;
    }
}
