/*
 * Geometry helpers for rounding, point distances and triangle and quadrilateral areas, where
 * point-based areas become side lengths fed to Heron's formula. Also hands out a stored one-letter
 * A/B test variant.
 */
package com.garteto.wm_common.utils;

import android.graphics.Point;
import android.text.TextUtils;

import com.garteto.wm_common.old.pref.SPUtils;

import java.math.BigDecimal;
import java.util.Random;

public final class MathUtil {

    /**
     * BigDecimal(double) keeps the exact binary value before rounding to one decimal, so 2.25
     * becomes 2.3 but 0.15, stored as slightly below 0.15, becomes 0.1.
     */
    public static double getScale(double number) {
        return new BigDecimal(number).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double calculateTwoPointsDistance(float x1, float y1, float x2, float y2) {
        double distance = 0;
        try {
            // The coordinate differences are taken in float and then squared in double.
            distance = Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
        } catch (Exception e) {
        }
        return distance;
    }

    public static double calculateTwoPointsDistance(Point p1, Point p2) {
        if (p1 == null || p2 == null) {
            return 0;
        }
        double distance = 0;
        try {
            distance = Math.sqrt(Math.pow((p1.x - p2.x), 2) + Math.pow((p1.y - p2.y), 2));
        } catch (Exception e) {
        }
        return distance;
    }

    public static double calculateTriangleArea(Point p1, Point p2, Point p3) {
        if (p1 == null || p2 == null || p3 == null) {
            return 0;
        }
        // coincident vertices form no triangle
        if (p1.equals(p2) || p2.equals(p3) || p3.equals(p1)) {
            return 0;
        }
        double temp = 0;
        try {
            // Turns the vertices into the three side lengths so the Heron overload computes the
            // area.
            temp = calculateTriangleArea(calculateTwoPointsDistance(p1, p2),
                    calculateTwoPointsDistance(p2, p3),
                    calculateTwoPointsDistance(p3, p1));
        } catch (Exception e) {
        }
        return temp;
    }

    public static double calculateTriangleArea(double side1, double side2, double side3) {
        if (side1 <= 0 || side2 <= 0 || side3 <= 0) {
            return 0;
        }
        // Heron's formula
        double p = (side1 + side2 + side3) / 2;
        // Sides 3, 4, 5 give p = 6 and product 36, so area 6. Collinear points can leave product
        // slightly negative from rounding, which counts as 0.
        double product = (p - side3) * ((p - side1) * p * (p - side2));
        double temp = 0;
        try {
            temp = Math.sqrt(Math.max(product, 0));
        } catch (Exception e) {
        }
        return temp;
    }

    /**
     * 计算四边形面积
     */
    public static double calculateRegularQuadrilateralArea(Point p1, Point p2, Point p3, Point p4) {
        if (p1 == null || p2 == null || p3 == null || p4 == null) {
            return 0;
        }
        double sum = 0;
        try {
            // Splits the shape along diagonal p1–p3 into triangles p1p2p3 and p1p3p4. For the unit
            // square (0,0),(1,0),(1,1),(0,1) each triangle is 0.5, for a total of 1.
            sum = calculateTriangleArea(p1, p2, p3) + calculateTriangleArea(p1, p3, p4);
        } catch (Exception e) {
        }
        return sum;
    }

    public static String getLocalPriceABTestVer() {
        String vA[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};

        String abTestVer = SPUtils.getInstance().getString("local_price_abTestVer", "");
        // With nothing stored, one of the nine letters is drawn uniformly and written back, so
        // later calls return that same letter while the key holds it.
        if (TextUtils.isEmpty(abTestVer)) {
            int idx = new Random().nextInt(vA.length);
            abTestVer = vA[idx];
            SPUtils.getInstance().put("local_price_abTestVer", abTestVer);
        }
        return abTestVer;
    }
}
