/*
 * Response shape whose nested data holds a numeric code and two file name strings.
 */
package com.garteto.id_photo_maker.bean;

/**
 * 抠图换装结果返回的bean
 */
public class CutChangeClothesFinalResult {

    public DataDTO data;

    public static class DataDTO {

        public int code;
        public String file_name;
        public String file_name_list;

    }
}
