package com.garteto.imageselector.bean;

/**
 * A picture of the media store: its id and path (a file path, or a content URI from Android Q on),
 * and its state in the picker: selected, the number it got when clicked (-1 none) and its position.
 * Two pictures are equal when their paths are.
 */
public class Picture {
    private final long id;
    private final String picturePath;
    private boolean select;
    private int clickOrderNumber = -1;
    private int position = -1;

    public Picture(long id, String picturePath) {
        this.id = id;
        this.picturePath = picturePath;
    }

    public long getId() {
        return id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getClickOrderNumber() {
        return clickOrderNumber;
    }

    public void setClickOrderNumber(int clickOrderNumber) {
        this.clickOrderNumber = clickOrderNumber;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Picture)) return false;
        Picture other = (Picture) o;
        return picturePath == null ? other.picturePath == null : picturePath.equals(other.picturePath);
    }

    @Override
    public int hashCode() {
        return picturePath == null ? 0 : picturePath.hashCode();
    }
}
