/*
 * Plain data classes for a general OCR response: status, id and message wrap `data`. `data` offers
 * both a structured result list of named elements and the raw json output with texts, boxes and
 * row and column info. ParagraphUtil reads result first and falls back to
 * `json.general_ocr_res.texts`, using `row_col_info` to join lines.
 */
package com.garteto.wm_common.ocr.four_paradigm.bean;

import java.util.List;

public class FourParadigmOcrGeneralBean {

    public DataBeanX data;
    public String status;
    public String id;
    public Object message;

    public static class DataBeanX {

        public JsonBean json;
        public Object resultImg;
        public Object resultFile;
        public List<ResultBean> result;

        public static class JsonBean {

            public Object raw_result;
            public GeneralOcrResBean general_ocr_res;
            public Object table_result;
            public Object tablenetIns_res;

            public static class GeneralOcrResBean {

                public String server;
                public String mode;
                public String det;
                public String recog;
                public int code;
                public String message;
                public int rotate_angle;
                public boolean rotateupright;
                public List<Double> bbox_scores;
                public List<Integer> image_size;
                /**
                 * A flat list of strings, one per recognised line, unlike the nested texts list in
                 * the form bean.
                 */
                public List<String> texts;
                public List<List<List<Integer>>> bboxes;
                public List<Double> text_direction;
                /**
                 * ParagraphUtil looks entries up by the running index of the line it read and
                 * treats element 0 as the row number; lines whose rows are equal get joined.
                 */
                public List<List<Integer>> row_col_info;
                public List<Double> scores;
            }
        }

        public static class ResultBean {

            public boolean showHeaders;
            public List<HeadersBean> headers;
            public List<DataBean> data;

            public static class HeadersBean {

                public String name;
                public String displayName;
            }

            public static class DataBean {

                public String element_name;
                public String element_value;
            }
        }
    }
}
