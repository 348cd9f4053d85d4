/*
 * Result record with a local file path, a nested image URL, message, time, status code and a
 * success flag.
 */
package com.garteto.id_photo_maker.bean;

public class MakeupResult {
    public String localFile;
    public DataDTO data;
    public String msg;
    public long time;
    public int statusCode;

    public boolean succ;

    public static class DataDTO {
        public String imageURL;

    }
}
