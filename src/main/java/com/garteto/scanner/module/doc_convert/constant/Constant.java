/*
 * Holds request-code constants; CHOOSE_FILE is the integer 1000, nested in ForResult.
 */
package com.garteto.scanner.module.doc_convert.constant;

public class Constant {

    public static class ForResult {
        public static final int CHOOSE_FILE = 1000;
    }
}
