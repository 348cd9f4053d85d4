/*
 * Parcelable holder of three strings, two image paths and a final picture name, so the result can
 * be passed between Android components. The create factory maps its bluePath argument to
 * waterImageFile and noWaterPath to noWaterImageFile.
 */
package com.garteto.id_photo_maker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 抠图换装结果返回的bean
 */
public class CutChangeClothesFinal implements Parcelable {
    //带背景色图片路径
    public String waterImageFile;
    //带背景色 无水印图片路径
    public String noWaterImageFile;
    //png最终结果
    public String final_pic_name;

    public CutChangeClothesFinal() {

    }

    /**
     * Reads strings in the same order writeToParcel writes them: waterImageFile, final_pic_name,
     * then noWaterImageFile. Changing one order without the other swaps values silently.
     */
    protected CutChangeClothesFinal(Parcel in) {
        waterImageFile = in.readString();
        final_pic_name = in.readString();
        noWaterImageFile = in.readString();
    }

    /**
     * Required static field the Android framework uses to recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<CutChangeClothesFinal> CREATOR = new Creator<CutChangeClothesFinal>() {
        @Override
        public CutChangeClothesFinal createFromParcel(Parcel in) {
            return new CutChangeClothesFinal(in);
        }

        @Override
        public CutChangeClothesFinal[] newArray(int size) {
            return new CutChangeClothesFinal[size];
        }
    };

    public static CutChangeClothesFinal create(String bluePath, String final_pic_name, String noWaterPath) {
        CutChangeClothesFinal temp = new CutChangeClothesFinal();
        temp.final_pic_name = final_pic_name;
        temp.waterImageFile = bluePath;
        temp.noWaterImageFile = noWaterPath;
        return temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(waterImageFile);
        parcel.writeString(final_pic_name);
        parcel.writeString(noWaterImageFile);
    }
}
