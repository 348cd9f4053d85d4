package com.quavarix.office.charts;

/**
 * A trendline type in this library represents type of trendline.
 */
public enum TrendlineType {
    /**
     * An exponential trendline.
     */
    EXPONENTIAL,
    /**
     * A linear trendline.
     */
    LINEAR,
    /**
     * A logarithmic trendline.
     */
    LOGARITHMIC,
    /**
     * A moving average trendline.
     */
    MOVING_AVERAGE,
    /**
     * A polynomial trendline.
     */
    POLYNOMIAL,
    /**
     * A power trendline.
     */
    POWER,
    /**
     * No trendline.
     */
    NONE
}
