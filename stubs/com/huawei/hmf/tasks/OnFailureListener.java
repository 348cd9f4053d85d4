// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): task failure callback.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
