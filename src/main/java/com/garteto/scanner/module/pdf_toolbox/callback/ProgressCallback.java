/*
 * Callback receiving a job's progress as the float pecent, plus current and total counts.
 */
package com.garteto.scanner.module.pdf_toolbox.callback;

public interface ProgressCallback {

    void process(float pecent,int current,int total);

}
