package com.garteto.wm_common.constants;

/**
 * Values run from 0 to 9 with no gaps; a new type would take 10.
 */
public interface PDFToolType {

    int PDF2IIMAGES = 0;//pdf转图片
    int PDF2LONG_PIC = 1;//pdf转长图
    int PDF_ADJUST_PAGE = 2;//pdf调页
    int PDF_SIGN = 3;//pdf签字盖章
    int PDF_WATERMARK = 4;//pdf水印
    int PDF_SLIMMING = 5;//pdf瘦身
    int PDF_ENCRYPT = 6;//pdf加密


    int PDF2EXCEL = 7;//pdf转excel
    int PDF2WORD = 8;//pdf转word
    int PDF2PPT = 9;//pdf转ppt


}
