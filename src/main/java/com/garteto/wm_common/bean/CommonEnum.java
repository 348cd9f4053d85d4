/*
 * Holds two lookup enums. FileAppleTypeEnum gives a root directory to search for files per source.
 * FileTypeEnum links a document kind to its file suffixes, an icon resource and a numeric type
 * code.
 */
package com.garteto.wm_common.bean;

import android.os.Environment;

import com.garteto.wm_common.R;

import java.io.File;

public class CommonEnum {

    public static enum FileAppleTypeEnum{

        /**
         * Paths are built once, when the enum class first loads, from the external storage root;
         * the first three point into other apps' folders under Android/data.
         */
        QQ( Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Android" +File.separator+"data" +File.separator+ "com.tencent.mobileqq" +File.separator+"Tencent"+File.separator + "QQfile_recv"),
        WeChat(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Android" +File.separator+"data" +File.separator+ "com.tencent.mm" +File.separator+"MicroMsg"+File.separator + "Download"),
        /**
         * Unlike the other paths, this one ends with a separator.
         */
        WPS(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"Android" +File.separator+"data" +File.separator+ "cn.wps.moffice_eng" +File.separator+".lCoud"+File.separator+"cn"+File.separator),
        MYPDF(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyPdf"),
        SD(Environment.getExternalStorageDirectory().getAbsolutePath()),
        System(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath())
        ;


        private String rootPath;

        FileAppleTypeEnum(String rootPath) {
            this.rootPath = rootPath;
        }

        public String getRootPath() {
            return rootPath;
        }
    }

    public  enum FileTypeEnum{
        /**
         * Suffixes are one string separated by spaces, e.g. ".docx .doc". Type codes equal the
         * ConvertDocType constants, so word 2 is WORD and image 5 is IMAGE.
         */
        word(".docx .doc", R.drawable.ic_word1,2),
        pdf(".pdf",R.drawable.safe_ic_doc_pdf,1),
        excel(".xlsx .xls",R.drawable.ic_excel,4),
        ppt(".pptx .ppt", R.drawable.ic_ppt1,3),
        image(".jpg .png .jpeg", R.drawable.vector_doc_convert_image,5);

        private String suffixs;

        private int icon;

        private int type;

        FileTypeEnum(String suffixs, int icon, int type) {
            this.suffixs = suffixs;
            this.icon = icon;
            this.type = type;
        }

        public int getIcon() {
            return icon;
        }

        public String getSuffixs() {
            return suffixs;
        }

        public int getType() {
            return type;
        }
    }

}
