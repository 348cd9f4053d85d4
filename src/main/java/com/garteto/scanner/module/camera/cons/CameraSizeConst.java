/*
 * Declares three int pixel-count limits, split by name into lock and unlock bounds.
 */
package com.garteto.scanner.module.camera.cons;

/**
 * 参数配置
 */
public interface CameraSizeConst {

    int LOCK_MIN_PIXELX = 7500000;

    int UNLOCK_MIN_PIXELX = 1000000;

    int UNLOCK_MAX_PIXELX = 5000000;

}
