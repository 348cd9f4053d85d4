/*
 * Carries one page's image paths, size, rotation and crop corners between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must move the fields in the same sequence
 * (imagePath, optImagePath, cropPoints, width, height, rotation), which differs from the
 * declaration order. CREATOR is the entry point the framework uses to rebuild an instance from a
 * parcel.
 */
package com.garteto.wm_common.bean;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PPTPageBean implements Parcelable{

    private String imagePath;
    private String optImagePath;
    private int width;
    private int height;
    private int rotation;
    /**
     * Crop corners; may be null, since writeTypedArray and createTypedArray carry a null array
     * through the parcel as null.
     */
    private Point[] cropPoints;

    /**
     * Reads in exactly the sequence writeToParcel writes; adding or reordering a field on only one
     * side shifts every later read.
     */
    protected PPTPageBean(Parcel in) {
        imagePath = in.readString();
        optImagePath = in.readString();
        cropPoints = in.createTypedArray(Point.CREATOR);
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
    }

    public static final Creator<PPTPageBean> CREATOR = new Creator<PPTPageBean>() {
        @Override
        public PPTPageBean createFromParcel(Parcel in) {
            return new PPTPageBean(in);
        }

        @Override
        public PPTPageBean[] newArray(int size) {
            return new PPTPageBean[size];
        }
    };

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public int getHeight() {
        return height;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOptImagePath() {
        return optImagePath;
    }

    public int getRotation() {
        return rotation;
    }

    public int getWidth() {
        return width;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOptImagePath(String optImagePath) {
        this.optImagePath = optImagePath;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the image path is set; optImagePath and cropPoints stay null, and width, height and
     * rotation stay 0 until their setters run.
     */
    public PPTPageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        // Puts a line break before the crop points; Arrays.toString prints a null array as null.
        return "PPTPageBean{" +
                "imagePath='" + imagePath + '\'' +
                ", optImagePath='" + optImagePath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ",\n cropPoints=" + Arrays.toString(cropPoints) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeString(optImagePath);
        dest.writeTypedArray(cropPoints, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
    }
}
