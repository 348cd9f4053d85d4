/*
 * Parcelable record of one page image: its imagePath, an optImagePath, paths for left and right
 * halves, two width/height pairs and a crop point array. Setters and getters only store and return
 * values. The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * the four strings first, then the point array, then the four ints. Otherwise values land in the
 * wrong fields.
 */
package com.garteto.wm_common.bean;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class BookPageBean implements Parcelable {
    private String imagePath;

    private String optImagePath;

    private String leftImagePath;

    private String rightImagePath;

    private int width, height;

    private int  actualWidth, actualHeight;

    /**
     * May stay null; Parcel writes a null array as length -1, and createTypedArray reads it back
     * as null.
     */
    private Point[] cropPoints;

    /**
     * Only imagePath is set; the other paths start null and the sizes start at 0 until their
     * setters run.
     */
    public BookPageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through here.
     */
    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getActualHeight() {
        return actualHeight;
    }

    public int getActualWidth() {
        return actualWidth;
    }

    public void setActualWidth(int actualWidth) {
        this.actualWidth = actualWidth;
    }

    public void setActualHeight(int actualHeight) {
        this.actualHeight = actualHeight;
    }

    public void setLeftImagePath(String leftImagePath) {
        this.leftImagePath = leftImagePath;
    }

    public void setRightImagePath(String rightImagePath) {
        this.rightImagePath = rightImagePath;
    }

    public String getLeftImagePath() {
        return leftImagePath;
    }

    public String getRightImagePath() {
        return rightImagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getOptImagePath() {
        return optImagePath;
    }

    public void setOptImagePath(String optImagePath) {
        this.optImagePath = optImagePath;
    }

    @Override
    public String toString() {
        return "BookPageBean{" +
                "imagePath='" + imagePath + '\'' +
                ", optImagePath='" + optImagePath + '\'' +
                ", leftImagePath='" + leftImagePath + '\'' +
                ", rightImagePath='" + rightImagePath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", actualWidth=" + actualWidth +
                ", actualHeight=" + actualHeight +
                ",\n cropPoints=" + Arrays.toString(cropPoints) +
                '}';
    }

    /**
     * Mirrors writeToParcel field for field; change both together.
     */
    protected BookPageBean(Parcel in) {
        imagePath = in.readString();
        optImagePath = in.readString();

        leftImagePath = in.readString();
        rightImagePath = in.readString();
        cropPoints = in.createTypedArray(Point.CREATOR);
        width = in.readInt();
        height = in.readInt();
        actualWidth = in.readInt();
        actualHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(optImagePath);

        dest.writeString(leftImagePath);
        dest.writeString(rightImagePath);
        dest.writeTypedArray(cropPoints,flags);

        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(actualWidth);
        dest.writeInt(actualHeight);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so that Bundles and Intent extras can rebuild instances through the
     * protected Parcel constructor.
     */
    public static final Creator<BookPageBean> CREATOR = new Creator<BookPageBean>() {
        @Override
        public BookPageBean createFromParcel(Parcel in) {
            return new BookPageBean(in);
        }

        @Override
        public BookPageBean[] newArray(int size) {
            return new BookPageBean[size];
        }
    };
}
