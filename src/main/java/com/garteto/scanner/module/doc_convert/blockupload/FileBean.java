/*
 * Holds the mutable state of one file upload. DoBlockUpload reads the local path, the offset
 * already sent, the block length, the part number and the id used in the signed upload path. The
 * progress listener gets the same object on every transferred callback.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

public class FileBean {

    public String id;
    public String md5;
    public String name;
    public String type;
    public String size;
    public String path;
    public String fileid;
    public long expire;
    /**
     * Sent as the Upload-Part header of the next block request.
     */
    public int nextpart;
    public long nextsize;
    /**
     * Used as the byte offset where the next block is read from the file.
     */
    public long hasUploadedSize;
    public long nextsleep;
    /**
     * Used as the read length for each block and narrowed to int when the request is built.
     */
    public long blockSize;
    public String convertFileType;

    @Override
    public String toString() {
        return "FileBean{" +
                "id='" + id + '\'' +
                ", md5='" + md5 + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", size='" + size + '\'' +
                ", path='" + path + '\'' +
                ", fileid='" + fileid + '\'' +
                ", expire=" + expire +
                ", nextpart=" + nextpart +
                ", nextsize=" + nextsize +
                ", hasUploadedSize=" + hasUploadedSize +

                ", nextsleep=" + nextsleep +
                ", blockSize=" + blockSize +
                ", convertFileType='" + convertFileType + '\'' +
                '}';
    }
}
