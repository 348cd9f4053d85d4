/*
 * Message object posted on the event bus, carrying whether one photo save succeeded.
 */
package com.garteto.scanner.module.camera.event;

public class TakeSinglePhotoSaveEvent {
    public boolean boolSaveSuccess = false;

    public TakeSinglePhotoSaveEvent(boolean success){
        this.boolSaveSuccess = success;
    }
}
