/*
 * Turns a raw server response string into a T, reporting failures as OCRError.
 */
package com.garteto.scanner.baidu_ocr.utils;

import com.baidu.ocr.sdk.exception.OCRError;

public interface Parser<T> {
    T parse(String result) throws OCRError;
}
