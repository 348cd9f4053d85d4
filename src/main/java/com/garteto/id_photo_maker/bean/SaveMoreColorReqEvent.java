/*
 * Request event for saving more colours; createMoreColor builds one and records whether the free
 * image was selected.
 */
package com.garteto.id_photo_maker.bean;

public class SaveMoreColorReqEvent {
    public boolean isSelectFreeImage;

    public static SaveMoreColorReqEvent createMoreColor(boolean isSelectFreeImage){
        SaveMoreColorReqEvent saveMoreColorReqEvent=new SaveMoreColorReqEvent();
        saveMoreColorReqEvent.isSelectFreeImage=isSelectFreeImage;
        return saveMoreColorReqEvent;
    }

}
