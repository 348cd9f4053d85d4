// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): task success callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
