/*
 * Collects the log tag and the remote JSON addresses for the self-run A/B tests on resolution,
 * focus, word display and camera settings.
 */
package com.garteto.wm_common.self_abtest;

public interface AbConfigApi {

    String TAG = "AbRemoteConfig";

    String RESOLUTION_CFG_URL = "https://remote-config.example/config/ab_test_resolution.json";

    String FOCUS_CFG_URL = "https://remote-config.example/config/ab_test_focus.json";

    String WORD_DISPLAY_CFG_URL = "https://remote-config.example/config/ab_test_word_display.json";

    String CAMERA_2_SPECIAL_MODEL = "https://remote-config.example/config/ab_test_camera.json";
}
