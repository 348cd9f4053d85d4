/*
 * Shared constants: the log tag used by the view models, the ".edu.cn" email suffix, and device
 * model names.
 */
package com.garteto.scanner.module.usercenter;

import java.util.Arrays;
import java.util.List;

public interface UserCenterConst {

    String TAG = "UserCenter";

    String SUFFIX_EDU_EMAIL = ".edu.cn";

    interface Model{
        List<String> SPECIAL_MODELS = Arrays.asList("els-an00","lio-an00","noh-an00");
        String SINGLE_SPECIAL_MODEL = "sea-al10";
    }
}
