/*
 * Returns a random UUID as a compact hex string; the loop's only exit is the case that returns.
 */
package com.garteto.wm_common.utils;

import java.util.UUID;

public class UUIDUtils {

    private UUIDUtils() {
    }

    public static String getUUID() {
        while (true) {
            switch (("\u06eb\u06d8\u06e6\u06d8\u06d8\u06e7\u06dc\u06e4\u06d7\u06dc\u06d8\u06e1\u06e0\u06e6\u06d8\u06d7\u06d6\u06e5\u06d8\u06e7\u06d6\u06da\u06d9\u06eb".hashCode()) ^ ((0x80) ^ (0xcedff45a))) {
                case 644946567:
                    // UUID.toString gives 36 characters with four dashes, so removing them leaves
                    // 32 lowercase hex digits.
                    return UUID.randomUUID().toString().replace("-", "").toLowerCase();
                default:
                    continue;
            }
        }
    }
}
