/*
 * Describes the ID photo size presets. Gson fills photoTypeList from the JSON array under
 * photo_type_size, and each PhotoTypeSizeBean entry holds one preset: its pixel and millimetre
 * dimensions, dpi, file format, file size limits, name, id and background colour. Both classes are
 * Parcelable so the list can move between Android components. The outer writeToParcel hands the
 * list to each entry's writeToParcel, and reading goes back through the two CREATOR objects, outer
 * first, then inner.
 */
package com.garteto.id_photo_maker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoTypeBean implements Parcelable {
    /**
     * Gson maps the JSON key photo_type_size here, and the field stays null if the key is absent.
     * toString prints null in that case, and parcelling writes it and reads it back as null.
     */
    @SerializedName("photo_type_size")
    private List<PhotoTypeSizeBean> photoTypeList;

    protected PhotoTypeBean(Parcel in) {
        // Rebuilds the list entry by entry through PhotoTypeSizeBean.CREATOR. This must mirror
        // writeTypedList in writeToParcel, and a list written as null comes back as null.
        photoTypeList = in.createTypedArrayList(PhotoTypeSizeBean.CREATOR);
    }

    /**
     * Required by Parcelable: Android uses this static CREATOR to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<PhotoTypeBean> CREATOR = new Creator<PhotoTypeBean>() {
        @Override
        public PhotoTypeBean createFromParcel(Parcel in) {
            return new PhotoTypeBean(in);
        }

        @Override
        public PhotoTypeBean[] newArray(int size) {
            return new PhotoTypeBean[size];
        }
    };

    public List<PhotoTypeSizeBean> getPhotoTypeList() {
        return photoTypeList;
    }

    public void setPhotoTypeList(List<PhotoTypeSizeBean> photoTypeList) {
        this.photoTypeList = photoTypeList;
    }

    @Override
    public String toString() {
        return "PhotoTypeBean{" +
                "photoTypeList=" + photoTypeList +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(photoTypeList);
    }

    /**
     * One size preset. The SerializedName annotations set the JSON key for each field, while dpi,
     * id and name use their own field names as keys.
     */
    public static class PhotoTypeSizeBean implements Parcelable {
        private int dpi;
        @SerializedName("file_format")
        private String format;
        @SerializedName("file_size_max")
        private int fileSizeMax;
        @SerializedName("file_size_min")
        private int fileSizeMin;
        private int id;
        @SerializedName("image_h")
        private int photoHeightPx;
        @SerializedName("image_w")
        private int photoWidthPx;
        @SerializedName("is_limit_file")
        private boolean isLimitFileSize;
        private String name;
        @SerializedName("photo_h")
        private int photoHeightMM;
        @SerializedName("photo_w")
        private int photoWidthMM;

        /**
         * 证件照背景颜色
         */
        @SerializedName("photoBackgroundColor")
        private EditBgColorType photoBackgroundColor;

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so reordering or adding a field on one side only shifts every later value and
         * corrupts the object.
         */
        protected PhotoTypeSizeBean(Parcel in) {
            dpi = in.readInt();
            format = in.readString();
            fileSizeMax = in.readInt();
            fileSizeMin = in.readInt();
            id = in.readInt();
            photoHeightPx = in.readInt();
            photoWidthPx = in.readInt();
            // The boolean travels as one byte, and any non-zero byte reads as true, matching the 1
            // or 0 written in writeToParcel.
            isLimitFileSize = in.readByte() != 0;
            name = in.readString();
            photoHeightMM = in.readInt();
            photoWidthMM = in.readInt();
            // Read last, as in writeToParcel. The cast relies on the written object being an
            // EditBgColorType, and a null colour reads back as null.
            photoBackgroundColor = (EditBgColorType) in.readSerializable();
        }

        public static final Creator<PhotoTypeSizeBean> CREATOR = new Creator<PhotoTypeSizeBean>() {
            @Override
            public PhotoTypeSizeBean createFromParcel(Parcel in) {
                return new PhotoTypeSizeBean(in);
            }

            @Override
            public PhotoTypeSizeBean[] newArray(int size) {
                return new PhotoTypeSizeBean[size];
            }
        };

        public int getDpi() {
            return dpi;
        }

        public void setDpi(int dpi) {
            this.dpi = dpi;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getFileSizeMax() {
            return fileSizeMax;
        }

        public void setFileSizeMax(int fileSizeMax) {
            this.fileSizeMax = fileSizeMax;
        }

        public int getFileSizeMin() {
            return fileSizeMin;
        }

        public void setFileSizeMin(int fileSizeMin) {
            this.fileSizeMin = fileSizeMin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPhotoHeightPx() {
            return photoHeightPx;
        }

        public void setPhotoHeightPx(int photoHeightPx) {
            this.photoHeightPx = photoHeightPx;
        }

        public int getPhotoWidthPx() {
            return photoWidthPx;
        }

        public void setPhotoWidthPx(int photoWidthPx) {
            this.photoWidthPx = photoWidthPx;
        }

        public boolean isIsLimitFileSize() {
            return isLimitFileSize;
        }

        public void setIsLimitFileSize(boolean isLimitFileSize) {
            this.isLimitFileSize = isLimitFileSize;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPhotoHeightMM() {
            return photoHeightMM;
        }

        public void setPhotoHeightMM(int photoHeightMM) {
            this.photoHeightMM = photoHeightMM;
        }

        public int getPhotoWidthMM() {
            return photoWidthMM;
        }

        public void setPhotoWidthMM(int photoWidthMM) {
            this.photoWidthMM = photoWidthMM;
        }

        @Override
        public String toString() {
            return "PhotoTypeSizeBean{" +
                    "dpi=" + dpi +
                    ", format='" + format + '\'' +
                    ", fileSizeMax=" + fileSizeMax +
                    ", fileSizeMin=" + fileSizeMin +
                    ", id=" + id +
                    ", photoHeightPx=" + photoHeightPx +
                    ", photoWidthPx=" + photoWidthPx +
                    ", isLimitFileSize=" + isLimitFileSize +
                    ", name='" + name + '\'' +
                    ", photoHeightMM=" + photoHeightMM +
                    ", photoWidthMM=" + photoWidthMM +
                    ", photoBackgroundColor=" + photoBackgroundColor +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public EditBgColorType getPhotoBackgroundColor() {
            return photoBackgroundColor;
        }

        public void setPhotoBackgroundColor(EditBgColorType photoBackgroundColor) {
            this.photoBackgroundColor = photoBackgroundColor;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dpi);
            dest.writeString(format);
            dest.writeInt(fileSizeMax);
            dest.writeInt(fileSizeMin);
            dest.writeInt(id);
            dest.writeInt(photoHeightPx);
            dest.writeInt(photoWidthPx);
            // Encodes true as 1 and false as 0 for the byte the constructor reads back.
            dest.writeByte((byte) (isLimitFileSize ? 1 : 0));
            dest.writeString(name);
            dest.writeInt(photoHeightMM);
            dest.writeInt(photoWidthMM);
            // Written with Java serialization rather than field by field, so EditBgColorType must
            // stay Serializable for both writer and reader.
            dest.writeSerializable(photoBackgroundColor);
        }
    }
}
