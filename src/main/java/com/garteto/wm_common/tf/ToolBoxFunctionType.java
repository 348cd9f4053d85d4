/*
 * Lists tool-box entries by display title and icon, and keeps a most-recently-used list in
 * preferences under "tool_box_recent". The list is stored as a JSON array of titles. putType reads
 * the list, reorders it or inserts into it, and writes it back. getTypes reads it and maps each
 * title back through create. Titles are the persisted key, so changing a title makes entries
 * already stored under the old title resolve to NORMAL_FILE.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.R;
import com.garteto.wm_common.old.pref.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ToolBoxFunctionType {

    IMAGE_2_WORD("图片转Word", R.drawable.ic_tool_box_pdf2word),
    MAKE_ID_PHOTO("制作证件照", R.drawable.ic_tool_box_make_photo),
    PIC_2_PDF("图片转PDF", R.drawable.ic_pic_2_pdf),
    HOME_HANDWRITING("手写识别", R.drawable.ic_tool_box_handwriting),
    PLSM("批量扫描", R.drawable.ic_plsm_main_v4),
    GSZH("格式转换", R.drawable.safe_ic_gszh_main_v4),
    PLSB("批量识别", R.drawable.ic_plsb_main_v4),
    PDF_TOOL("PDF工具", R.drawable.ic_pdf_tool_main_v4),

    NORMAL_FILE("普通文件", R.drawable.ic_tool_box_file),
    CARD("证件", R.drawable.ic_tool_box_certificate),
    BOOK("书籍", R.drawable.ic_tool_box_books),
    ID_PHOTO("证件照", R.drawable.ic_tool_box_make_photo),
    RESTORE("老照片修复", R.drawable.ic_tool_box_restore),
    TRANSLATE("拍照翻译", R.drawable.ic_tool_box_translate),
    SCAN_THING("拍照识物", R.drawable.ic_tool_scan_thing),
    OCR("印刷体文字", R.drawable.ic_tool_box_ocr),
    FORM("表格", R.drawable.ic_tool_box_form),
    HANDWRITING("手写文字", R.drawable.ic_tool_box_handwriting),
    PZST("拍照搜题", R.drawable.ic_tool_box_pzst),
    NET_WORD("网络字识别", R.drawable.ic_tool_net_word),

    PICTURE2PDF("图片转pdf", R.drawable.ic_tool_box_picture2pdf),
    PDF2PICTURE("pdf输出长图", R.drawable.ic_tool_box_pdf2picture),
    PDF_EXTRACT("pdf提取图片", R.drawable.ic_tool_box_pdf_extract),
    PDF2EXCEL("pdf转excel", R.drawable.ic_tool_box_pdf2excel),
    PDF2WROD("pdf转word", R.drawable.ic_tool_box_pdf2word),
    PDF2PPT("pdf转ppt", R.drawable.iic_tool_box_pdf2ppt),
    PDF_SIGNATURE("PDF加签名", R.drawable.ic_tool_box_pdf_signature),
    WATERMARK("加水印", R.drawable.ic_tool_box_watermark),
    AJUSTMENT_PAGE("页面调整", R.drawable.ic_tool_box_ajustment_page),
    PDF_SLIMMING("瘦身", R.drawable.ic_tool_box_pdf_slimming),
    BOX_ENCRYPTION("加密", R.drawable.ic_tool_box_encryption),
    ;

    /**
     * Display title, which is also the value persisted and matched by create; matching is exact
     * and case-sensitive, so "图片转PDF" and "图片转pdf" are distinct entries.
     */
    final String name;
    final int icon;

    ToolBoxFunctionType(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public static ToolBoxFunctionType create(String key) {
        // Null or unmatched keys yield NORMAL_FILE; the loop stops at the first matching title, so
        // the earlier-declared constant wins if titles ever repeat.
        ToolBoxFunctionType defaultType = NORMAL_FILE;
        for (ToolBoxFunctionType item : ToolBoxFunctionType.values()) {
            if (TextUtils.equals(item.name, key)) {
                defaultType = item;
                break;
            }
        }
        return defaultType;
    }

    public static ToolBoxFunctionType[] getTypes() {
        // Returns null rather than an empty array when nothing is stored or the stored array is
        // empty.
        ToolBoxFunctionType[] types = null;
        String titleJsonString = SPUtils.getInstance().getString("tool_box_recent");
        if (!TextUtils.isEmpty(titleJsonString)) {
            List<String> recentTitles = JSON.parseArray(titleJsonString, String.class);
            if (recentTitles != null && !recentTitles.isEmpty()) {
                String[] baseModels = recentTitles.toArray(new String[recentTitles.size()]);
                types = new ToolBoxFunctionType[recentTitles.size()];
                for (int i = 0; i < baseModels.length; i++) {
                    // A stored title that no longer matches any constant becomes NORMAL_FILE, so
                    // the result can contain NORMAL_FILE entries.
                    types[i] = create(baseModels[i]);
                }
            }
        }
        return types;
    }

    public static boolean hasType() {
        ToolBoxFunctionType[] types = getTypes();
        return types != null && types.length > 0;
    }

    public static void putType(ToolBoxFunctionType typeName) {
        if (typeName == null) {
            return;
        }
        String titleJsonString = SPUtils.getInstance().getString("tool_box_recent");
        List<String> recentTitles = new ArrayList<>();
        if (!TextUtils.isEmpty(titleJsonString)) {
            List<String> str = JSON.parseArray(titleJsonString, String.class);
            if (str != null && !str.isEmpty()) {
                recentTitles.addAll(str);
            }
        }
        // A title already present is swapped with the first, not moved to the front: for [A, B,
        // C], using C gives [C, B, A].
        if (recentTitles.contains(typeName.name)) {
            //已存在且不在第一个时，与第一个交换位置
            int indexOf = recentTitles.indexOf(typeName.name);
            if (indexOf != 0) {
                //交换位置
                Collections.swap(recentTitles, indexOf, 0);
            }
        } else {
            //最多保存8条最近使用记录
            if (recentTitles.size() == 8) {
                // Only a list of exactly 8 is trimmed, by dropping the last entry, before the new
                // title goes in front, so a full list stays at 8.
                recentTitles.remove(7);
            }
            recentTitles.add(0, typeName.getName());
        }
        // The whole list is written back each time, replacing the stored JSON.
        SPUtils.getInstance().put("tool_box_recent", JSON.toJSONString(recentTitles));
    }

    public static void putType(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            return;
        }
        // An unknown title is recorded as NORMAL_FILE's title rather than skipped.
        putType(create(typeName));
    }

}
