/*
 * Lists background colors for photo editing, each defined by start and end color resource ids,
 * with plain colors using the same id twice, plus border and advance flags. getColor maps either a
 * resource id or a resolved color int back to a constant. The getStartIntColor and getEndIntColor
 * methods resolve resources into 24-bit RGB ints through the app context held by CommonConfig.
 */
package com.garteto.id_photo_maker.bean;

import android.content.res.Resources;

import com.garteto.id_photo_maker.R;
import com.wm.common.CommonConfig;

import java.util.ArrayList;

/**
 * 图片背景颜色
 */
public enum EditBgColorType {

    BLUE(R.color.load_blue, R.color.load_blue, 0, false, false),
    WHITE(R.color.whiteColor, R.color.whiteColor, 0, true, false),
    RED(R.color.red_color, R.color.red_color, 0,  false, false),
    CYAN_BLUE(R.color.cyanblue, R.color.cyanblue, 0, false, false),

    GRAD_BLUE(R.color.startBlue, R.color.endBlue, 0, false, false),
    GRAD_GRAY(R.color.startGray, R.color.endGray, 0, false, false),

    ADVANCE_YELLOW(R.color.advance_yellow_start,  R.color.advance_yellow_end, 0,  false, true),
    ADVANCE_CYAN_BLUE(R.color.advance_cyan_blue_start,  R.color.advance_cyan_blue_end, 0,  false, true),
    ADVANCE_RED(R.color.advance_red_start,  R.color.advance_red_end, 0,  false, true),
    ADVANCE_BLUE(R.color.advance_blue_start,  R.color.advance_blue_end, 0,  false, true),
    ADVANCE_DARK_BLUE(R.color.advance_dark_blue_start,  R.color.advance_dark_blue_end, 0,  false, true),
    ADVANCE_GRAD_GRAY(R.color.advance_grad_gray_start,  R.color.advance_grad_gray_end, 0,  false, true);

    /**
     * gradientType is 0 for every constant; only WHITE sets isBorder, and only the ADVANCE_
     * constants set isAdvanceColor.
     */
    EditBgColorType(int startColor, int endColor, int gradientType, boolean isBorder, boolean isAdvanceColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradientType = gradientType;
        this.isBorder = isBorder;
        this.isAdvanceColor =isAdvanceColor;
    }


    final int startColor;
    final int endColor;
    final int gradientType;
    final boolean isBorder;
    final boolean  isAdvanceColor;

    public static EditBgColorType getColor(int colorId){
        Resources resources = CommonConfig.getInstance().getContext().getResources();
        for (EditBgColorType type:EditBgColorType.values()){
            // Matches either the resolved color value or the raw resource id of startColor, so
            // callers can pass either; the first match in declaration order wins, and an unmatched
            // value falls back to BLUE.
            if(resources.getColor(type.getStartColor()) == colorId ||  type.getStartColor()==colorId){
                return type;
            }

        }

        return BLUE;
    }




    private int getColorHex(int colorId) {
        int color = 0;
        // A colorId of 0 skips the resource lookup and yields 0.
        if(colorId!=0){
            // Resources return ARGB, so an opaque color such as 0xFF2196F3 becomes "ff2196f3";
            // dropping the first two characters leaves "2196f3", since parsing all eight digits
            // would exceed int range and throw.
            String colorHex= Integer.toHexString(CommonConfig.getInstance().getContext().getResources().getColor(colorId));
            if(colorHex.length()>6){
                colorHex = colorHex.substring(2);
            }
            color= Integer.parseInt(colorHex, 16);
        }
        return color;
    }

    public ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(startColor);
        colors.add(endColor);
        return colors;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getEndIntColor() {
        return getColorHex(endColor);
    }

    public int getGradientType() {
        return gradientType;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getStartIntColor() {
        return getColorHex(startColor);
    }

    public boolean isAdvanceColor() {
        return isAdvanceColor;
    }

    public boolean isBorder() {
        return isBorder;
    }
}
