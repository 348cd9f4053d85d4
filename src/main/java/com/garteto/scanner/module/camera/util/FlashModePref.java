/*
 * Stores the camera flash mode as an int preference under key_flash_mode, reading 2 until one is
 * saved.
 */
package com.garteto.scanner.module.camera.util;

import com.garteto.wm_common.old.pref.SPUtils;

public class FlashModePref {

    public static int getFlashMode() {
        return SPUtils.getInstance().getInt("key_flash_mode", 2);
    }

    public static void saveFlashMode(int type) {
        SPUtils.getInstance().put("key_flash_mode", type);
    }

}
