package com.garteto.imageselector.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (media store bucket) of pictures with its cover. Two folders are equal when their ids
 * are, so pictures are grouped by bucket id.
 */
public class Folder {
    private String id;
    private String folderName;
    private String coverPath;
    private final List<Picture> pictureList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void addPicture(Picture picture) {
        pictureList.add(picture);
    }

    public List<Picture> getPictureList() {
        return pictureList;
    }

    public int getPictureCount() {
        return pictureList.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Folder)) return false;
        Folder other = (Folder) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
