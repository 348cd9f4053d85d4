/*
 * Describes the document types that can be picked and the storage folders that are searched for
 * them. FileTypeEnum ties each type to its file extensions, its icon and the numeric code from
 * ConvertDocType. FileAppleTypeEnum holds the root path of each searchable folder.
 */
package com.garteto.scanner.module.doc_convert.constant;

import android.os.Environment;

import com.garteto.scanner.module.doc_convert.R;

import java.io.File;

@SuppressWarnings("unused")
public class CommonEnum {

    public enum FileTypeEnum {

        /**
         * The third argument is the ConvertDocType code, so word is 2, pdf is 1, excel is 4, ppt
         * is 3 and image is 5.
         */
        word(".docx .doc",R.drawable.ic_word1,2),
        pdf(".pdf",R.drawable.ic_pdf1,1),
        excel(".xlsx .xls",R.drawable.ic_excel,4),
        ppt(".pptx .ppt",R.drawable.ic_ppt1,3),
        image(".jpg .png .jpeg",R.drawable.vector_doc_convert_image,5);

        /**
         * Several extensions are kept in one space-separated string, so callers must split it
         * before matching; word, for example, holds ".docx .doc".
         */
        private String suffixs;//详情参考枚举实例化方法
        private int    icon;   //icon资源
        private int    type;

        FileTypeEnum(String suffixs,int icon,int type) {
            this.suffixs = suffixs;
            this.icon = icon;
            this.type = type;
        }

        public String getSuffixs() {
            return suffixs;
        }
        public int getIcon() {
            return icon;
        }
        public int getType() {
            return type;
        }
    }

    /**
     * 设备文件夹根目录枚举
     */
    @SuppressWarnings("ConstantConditions")
    public enum FileAppleTypeEnum {
        /**
         * Each path is computed once, when the enum class is first loaded, from the external
         * storage directory at that moment.
         */
        QQ(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"),
        WeChat(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.tencent.mm/MicroMsg/Download"),
        WPS(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/cn.wps.moffice_eng/.lCoud/cn/"),

        //其他全局匹配
        MYPDF(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyPdf"),//MyPDF从SD卡保存,为提升检索效率,作为根目录从SD直接检索
        /**
         * Points at the whole external storage root, so any search under it also covers the MyPdf
         * folder.
         */
        SD(Environment.getExternalStorageDirectory().getAbsolutePath()),//SD目录
        /**
         * Uses the public Downloads directory and its path exactly as returned, not the absolute
         * path.
         */
        System(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());//系统Download目录

        private String rootPath;

        FileAppleTypeEnum(String rootPath) {
            this.rootPath = rootPath;
        }

        public String getRootPath() { return rootPath; }

    }
}
