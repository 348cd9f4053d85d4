/*
 * Fetches the questionnaire switch from a remote JSON file and keeps the result in one instance,
 * created on first use. fetchConfig asks RemoteConfig to request the address returned by
 * OutsideServerSetting. The OkHttp callback passes the response to handleResponse, which parses it
 * into QuestionnaireBean, appends its flavors and sets the enabled flag. Until a response is
 * handled, questionnaireEnable returns false and the flavor list is empty. Failures are only
 * logged, so the earlier state stays.
 */
package com.garteto.wm_common.remote_config.questionnaire_control;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.remote_config.RemoteConfig;
import com.obmeren.lib_base.log.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class QuestionnaireControl {

    private static final String TAG = "QuestionnaireControl";

    private static final String URL = "https://remote-config.example/config/config_questionnaire_control.json";

    /**
     * Only ever appended to, so the flavors from each handled response are added to those already
     * present instead of replacing them.
     */
    private final List<String> enableFlavors = new ArrayList<>();

    /**
     * Starts false and changes only when a response with a non-empty body is handled or when
     * setEnable is called.
     */
    private boolean enable = false;


    public static void fetchConfig() {
        // Catches anything thrown while issuing the request so the caller never sees it; network
        // failures arrive later in onFailure.
        try {
            getInstance().fetchConfigZ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchConfigZ() {
        RemoteConfig.getInstance().get(OutsideServerSetting.url(URL), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG , "fetchConfig onFailure ==> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Catching Throwable keeps a malformed body or a null bean from escaping the
                // callback; the error is logged and the current state is kept.
                try {
                    handleResponse(response);
                } catch (Throwable throwable) {
                    L.e(TAG , "fetchConfig onResponse throwable ==> " + throwable.getMessage());
                }
            }
        });
    }

    public static QuestionnaireControl getInstance(){
        return SingleHolder._INSTANCE;
    }

    private void handleResponse(Response response) throws Throwable {
        if (response != null) {
            // An OkHttp body can be read only once, so the whole text is taken here in one call.
            String json = response.body().string();
            if (!TextUtils.isEmpty(json)) {
                QuestionnaireBean bean = GsonUtils.fromJson(json, QuestionnaireBean.class);
                L.e(TAG , "handleResponse ==> " + bean);
                List<String> flavors = bean.getFlavors();
                if (flavors != null) {
                    enableFlavors.addAll(flavors);
                }
                // Only the exact string "true" enables the questionnaire; a missing status, "True"
                // or "1" sets it to false.
                setEnable(TextUtils.equals("true" , bean.getQuestionnaireStatus()));
            }
        }
    }


    public static boolean questionnaireEnable() {
        return getInstance().isEnable();
    }


    public List<String> getEnableFlavors() {
        return enableFlavors;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The instance is built when getInstance first touches this holder, and class initialization
     * makes that happen only once.
     */
    private static class SingleHolder {
        private static final QuestionnaireControl _INSTANCE = new QuestionnaireControl();
    }
}
