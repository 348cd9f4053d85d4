/*
 * Serializable response record: a code and error string, an origin picture name, lists of final,
 * wm and print picture names or URLs, one_sheet_num, and two extra path fields.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抠图换装结果返回的bean
 */
public class CutChangeClothesResult implements Serializable {

    public int code;
    public String origin_pic_name;
    public List<String> final_pic_name;

    public List<String> wm_pic_url;
    public List<String> print_pic_name;
    public List<String> print_wm_pic_url;

    public int one_sheet_num;
    public String error;

    //带背景色图片路径
    public String waterImageFile;
    //原始抠图结果
    public String source_file;

}
