/*
 * Computes screen coordinates for a popup shown next to an anchor view. calculatePopupWindowPos
 * measures the popup to learn its height and asks isShowDown whether it fits below the anchor. It
 * then picks an x from the menu width, the anchor width and the anchor's left edge, and a y either
 * below or above the anchor. getPositionViewCenterPos returns a view's center on screen. Results
 * are only meaningful once the views have been laid out, because they rely on measured sizes and
 * screen locations.
 */
package com.quavarix.android.popcorn.utils;

import android.view.View;

public class WindowUtil {
    public static int[] calculatePopupWindowPos(View popupView, View anchorView, int offsetMag, int menuWidth) {
        int windowPos[] = new int[2];
        int anchorLoc[] = new int[2];

        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getMeasuredHeight();
        int anchorWidth = anchorView.getMeasuredWidth();
        // 获取屏幕的宽
        int screenWidth = ScreenUtil.getScreenWidth(anchorView.getContext());
        //需要获取高度进行margein计算
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight=popupView.getMeasuredHeight();
        // The two branches choose x the same way and differ only in y.
        if (isShowDown(popupView, anchorView,offsetMag)){
            if (menuWidth <= anchorWidth){
                // Centers a narrower menu under the anchor: anchor at x 100, width 300, menu 200
                // gives 100 + 50 = 150.
                windowPos[0] = anchorLoc[0]+(anchorWidth - menuWidth)/2;
            }else {
                if (anchorLoc[0]<menuWidth){//view宽度在窗口左边
                    windowPos[0]=anchorLoc[0]/2;
                }else {
                    if ((screenWidth- anchorLoc[0]) > menuWidth) { // 需要向右移动
                        windowPos[0] = anchorLoc[0] - Math.abs(menuWidth -anchorWidth)/2;
                    }else {//先判断窗口宽度，在判断view宽度
                        windowPos[0] = screenWidth - menuWidth -anchorWidth/2;
                    }
                }
            }
            // Places the popup's top below the anchor's bottom edge, separated by offsetMag.
            windowPos[1] = anchorLoc[1] + anchorHeight + offsetMag;
        }else {
            if (menuWidth <= anchorWidth){
                windowPos[0] = anchorLoc[0]+(anchorWidth - menuWidth)/2;
            }else if (anchorLoc[0]<menuWidth){//view宽度在窗口左边
                windowPos[0]=anchorLoc[0]/2;
            }else {
                if ((screenWidth- anchorLoc[0]) > menuWidth) { // 需要向右移动
                    windowPos[0] = anchorLoc[0] - Math.abs(menuWidth -anchorWidth)/2;
                }else {//先判断窗口宽度，在判断view宽度
                    windowPos[0] = screenWidth - menuWidth -anchorWidth/2;
                }
            }
            // Places the popup's bottom above the anchor's top edge, separated by offsetMag.
            windowPos[1] = anchorLoc[1] - popupHeight - offsetMag;
        }
        return windowPos;
    }

    public static int[] getPositionViewCenterPos(View positionView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        positionView.getLocationOnScreen(anchorLoc);
        int anchorHeight = positionView.getMeasuredHeight();
        int anchorWidth = positionView.getMeasuredWidth();
        // Integer division rounds an odd width or height down, so the center can be half a pixel
        // to the left or up.
        windowPos[0]=anchorLoc[0]+anchorWidth/2;
        windowPos[1]=anchorLoc[1]+anchorHeight/2;
        return windowPos;
    }

    /**
     * 下方是否有足够空间
     * @param popupView
     * @param anchorView
     * @param offsetMag
     * @return
     */
    public static boolean isShowDown(View popupView,View anchorView,int offsetMag){
        int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getMeasuredHeight();
        int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight=popupView.getMeasuredHeight();
        // With a screen height of 1920 and an anchor at y 1500 that is 100 tall, 320 pixels remain
        // below it; a popup 300 tall with offset 20 needs 320, so the popup goes above.
        boolean isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight <= popupHeight + offsetMag;
        if (isNeedShowUp) {
            return false;
        }else {
            return true;
        }
    }
}
