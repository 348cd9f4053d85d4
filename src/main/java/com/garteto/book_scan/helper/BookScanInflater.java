/*
 * Adds the book-scan guide and mask overlays to a parent view group, each sized to fill it. It
 * also keeps a flag in the "book_scan_pref" preferences recording whether the guide has been
 * shown. That flag reads false until putShowBookScanGuide(true) is called.
 */
package com.garteto.book_scan.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.garteto.book_scan.widget.BookScanGuideView;
import com.garteto.book_scan.widget.BookScanMaskView;
import com.garteto.wm_common.WMCommon;

public class BookScanInflater {
    private static final String KEY_BOOK_SCAN_SHOW_GUIDE = "key_show_guide";
    private static final String BOOK_SCAN_PREF_NAME = "book_scan_pref";

    /**
     * Each call creates and adds a new view, so calling twice stacks two overlays in the parent.
     */
    public static BookScanGuideView inflateBookScanGuideView(ViewGroup parent) {
        BookScanGuideView view = new BookScanGuideView(parent.getContext());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static BookScanMaskView inflateBookScanMaskView(ViewGroup parent) {
        BookScanMaskView view = new BookScanMaskView(parent.getContext());
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static boolean hasShowBookScanGuide() {
        SharedPreferences sp = WMCommon.getApp().getSharedPreferences(BOOK_SCAN_PREF_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_BOOK_SCAN_SHOW_GUIDE, false);
    }

    /**
     * apply writes to disk in the background, but the in-memory value is seen by
     * hasShowBookScanGuide right away.
     */
    public static void putShowBookScanGuide(boolean hasShow) {
        SharedPreferences sp = WMCommon.getApp().getSharedPreferences(BOOK_SCAN_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(KEY_BOOK_SCAN_SHOW_GUIDE, hasShow);
        edit.apply();
    }
}
