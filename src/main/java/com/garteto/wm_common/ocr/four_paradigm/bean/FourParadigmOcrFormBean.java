/*
 * Plain data classes mirroring the nested result of form-style OCR. `data` holds a result file
 * reference and a json object. Its `general_ocr_res` carries the recognised text, boxes and
 * scores, and its `table_result` lists tables as row and column counts plus cells. The classes
 * hold public fields only and no behaviour, so the field structure and list nesting depth are the
 * whole contract.
 */
package com.garteto.wm_common.ocr.four_paradigm.bean;

import java.util.List;

public class FourParadigmOcrFormBean {

    //data
    public DataBean data;

    public static class DataBean {

        public String resultFile;
        public JsonBean json;

        //json
        public static class JsonBean {

            public Object raw_result;
            public GeneralOcrResBean general_ocr_res;
            /**
             * Four levels of integer lists, the same nesting as bboxes in the general result
             * below.
             */
            public List<List<List<List<Integer>>>> tablenetIns_res;
            public List<TableResultBean> table_result;

            //table_result
            public static class TableResultBean {

                public int rows;
                public int cols;
                /**
                 * Each cell carries its own row and col next to the table's rows and cols totals.
                 */
                public List<CellInfosBean> cell_infos;

                //cell_infos
                public static class CellInfosBean {

                    public int row;
                    public int col;
                    /**
                     * A cell's text is a list of strings rather than a single string.
                     */
                    public List<String> text;
                }
            }

            //general_ocr_res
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
                //texts
                public List<List<String>> texts;
                //bboxes
                public List<List<List<List<Integer>>>> bboxes;
                public List<Double> text_direction;
                public List<List<Integer>> row_col_info;
                public List<Double> scores;
            }
        }
    }
}
