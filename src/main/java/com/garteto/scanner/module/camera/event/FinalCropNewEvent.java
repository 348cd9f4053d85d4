package com.garteto.scanner.module.camera.event;

/**
 * Posted sticky on the default EventBus once a captured picture is saved, carrying its path to
 * the crop screen that opened before the save finished.
 */
public class FinalCropNewEvent {
    private final String imagePath;

    public FinalCropNewEvent(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
