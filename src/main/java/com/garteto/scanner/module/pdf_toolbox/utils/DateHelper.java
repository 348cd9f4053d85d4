package com.garteto.scanner.module.pdf_toolbox.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for the names of the files the toolbox writes.
 */
public class DateHelper {

    /**
     * Today's date and the time down to the millisecond, e.g. "20240131_154502_123", so files
     * written one after another get different names.
     */
    public static String getTodayUniqueString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
    }
}
