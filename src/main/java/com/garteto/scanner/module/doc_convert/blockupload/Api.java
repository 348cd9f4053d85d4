/*
 * Holds the server base address and the relative paths for the remote document service: uploading,
 * committing PDF conversions to other formats, querying conversion status and downloading results.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

public interface Api {
     /**
      * DoBlockUpload appends a slash and the file id to START_UPLOAD when it builds the request
      * signature.
      */
     String BASE_URL = "https://opendc.wps.cn";
    /* 上传*/
    String START_UPLOAD = "/api/v1/upload";

    /* 转换 */
    String CONVERT_PDF2WORD = "/api/v1/commit/pdf2docx/";
    String CONVERT_PDF2EXCEL = "/api/v1/commit/pdf2xlsx/";
    String CONVERT_PDF2PPT = "/api/v1/commit/pdf2pptx/";
    String CONVERT_PDF2PIC = "/api/v1/commit/pdf2pic/";

    /* 查询转换状态 */
    String CONVERT_QUERY = "/api/v1/query/";

    /* 下载*/
    String DOWNLOAD = "/api/v1/download/";

    /* 转换 */
    String COMMIT_CONVERT = "/api/v1/commit/";
}
