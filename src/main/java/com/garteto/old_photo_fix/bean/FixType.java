/*
 * Holds three independent on/off repair choices (clarity, colourising, scratch removal) and lets
 * them pass between Android components as a Parcelable. writeToParcel stores each flag as one
 * byte, 1 or 0. The Parcel constructor reads them back in the same order and treats any nonzero
 * byte as true.
 */
package com.garteto.old_photo_fix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FixType implements Parcelable{
    //清晰度修复
    private boolean typeHd;
    //上色
    private boolean typeColour;
    //划痕修复
    private boolean typeScratch;

    public FixType() {
    }

    public boolean isTypeColour() {
        return typeColour;
    }

    public boolean isTypeHd() {
        return typeHd;
    }

    public boolean isTypeScratch() {
        return typeScratch;
    }

    public void setTypeColour(boolean typeColour) {
        this.typeColour = typeColour;
    }

    public void setTypeHd(boolean typeHd) {
        this.typeHd = typeHd;
    }

    public void setTypeScratch(boolean typeScratch) {
        this.typeScratch = typeScratch;
    }

    @Override
    public String toString() {
        return "FixType{" +
                "typeHd=" + typeHd +
                ", typeColour=" + typeColour +
                ", typeScratch=" + typeScratch +
                '}';
    }

    /**
     * Reads must follow the write order in writeToParcel (hd, colour, scratch). If either side is
     * reordered, each byte lands in the wrong flag.
     */
    protected FixType(Parcel in) {
        typeHd = in.readByte() != 0;
        typeColour = in.readByte() != 0;
        typeScratch = in.readByte() != 0;
    }

    /**
     * The Parcelable contract needs this so the system can rebuild instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<FixType> CREATOR = new Creator<FixType>() {
        @Override
        public FixType createFromParcel(Parcel in) {
            return new FixType(in);
        }

        @Override
        public FixType[] newArray(int size) {
            return new FixType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (typeHd ? 1 : 0));
        dest.writeByte((byte) (typeColour ? 1 : 0));
        dest.writeByte((byte) (typeScratch ? 1 : 0));
    }
}
