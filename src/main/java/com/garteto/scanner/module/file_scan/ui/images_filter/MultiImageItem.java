/*
 * Models one cell of the filter grid: an image path or a placeholder type (normal 0, stitch 1,
 * take-photo 2), plus selection and loading flags. originImagePath is fixed at construction, while
 * imagePath changes as filters are applied. Equality compares the current path and flags, not the
 * original path.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class MultiImageItem {
    public static final int TYPE_NORMAL=0;
    public static final int TYPE_STITCH=1;
    public static final int TYPE_TAKE_PHOTO=2;

    /**
     * Source-only marker with no list of allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType{}

    private String imagePath;
    /**
     * Has no setter, so every filter pass can start again from the path first given.
     */
    private String originImagePath;
    private boolean checked;
    @ItemType
    private int itemType;
    private boolean isLoading;

    public MultiImageItem(String imagePath, @ItemType int itemType, boolean checked, boolean isLoading) {
        this.imagePath = imagePath;
        this.originImagePath=imagePath;
        this.itemType = itemType;
        this.checked = checked;
        this.isLoading=isLoading;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOriginImagePath() {
        return originImagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @ItemType
    public int getItemType() {
        return itemType;
    }

    /**
     * Because checked and isLoading are compared, changing either flag changes equality and hash.
     * An item kept in a hashed set or map would then no longer be found.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MultiImageItem imageItem = (MultiImageItem) obj;
        return checked == imageItem.checked &&
                itemType == imageItem.itemType &&
                isLoading == imageItem.isLoading &&
                Objects.equals(imagePath, imageItem.imagePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imagePath, checked, itemType, isLoading);
    }
}
