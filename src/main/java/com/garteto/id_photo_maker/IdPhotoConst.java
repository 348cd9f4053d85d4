/*
 * Groups constants for the ID photo feature in nested interfaces: a log tag, image size limits,
 * pay function and source ids, analytics page names, preference names for search history, and keys
 * for photo path and type. Interface fields are implicitly public static final.
 */
package com.garteto.id_photo_maker;

public interface IdPhotoConst {

    String TAG = "IdPhoto";

    interface Size {
        // dpi in idcard maker
        int DEFAULT_DPI = 300;

        interface BodyAnalysis {
            // 图片输入大小
            int SIZE = 1080;
            int MIN_SIZE = 50;
            int MAX_SIZE = 4096;
            /**
             * 4 * 1024 * 1024 is a compile-time constant equal to 4,194,304.
             */
            int BASE64_DATA_MAX = 4 * 1024 * 1024;
        }
    }

    interface Pay {
        String FUNC_ID_SAVE_PHOTO = "func_id_save_photo_one_time";

        String SOURCE_PAY_SAVE = "id_photo_save";
    }

    interface Event {
        String PAGE_CAMERA = "ipk_camera";
        String PAGE_CONFIRM_IMAGE = "ipk_confirm_image";
        String PAGE_ADJUST_BG = "ipk_adjust_bg";
        String PAGE_CHOOSE_SIZE = "ipk_choose_size";
        String PAGE_CONFIRM_BG = "ipk_confirm_bg";
        String PAGE_CONFIRM_SIZE = "ipk_confirm_size";
        String PAGE_PREVIEW = "ipk_preview";
        String PAGE_SAVE_IPK = "ipk_save_ipk";
        String PAGE_PREVIEW_PURCHASE = "ipk_preview_purchase";
    }

    interface History {
        String PREF_NAME = "id_photo_maker_pref_name";
        String KEY_SEARCH_HISTORY = "key_search_history";
    }

    interface Key {
        String KEY_PHOTO_PATH = "key_photo_path";

        String KEY_PHOTO_TYPE = "key_photo_type";
    }
}
