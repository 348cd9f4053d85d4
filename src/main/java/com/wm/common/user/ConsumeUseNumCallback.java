package com.wm.common.user;

public interface ConsumeUseNumCallback {
    void onSuccess();

    void onError();
}
