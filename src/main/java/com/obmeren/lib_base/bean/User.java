package com.obmeren.lib_base.bean;

/**
 * A row of the document list (greenDAO entity, table USER): a folder or document (isDir 1; fileType
 * -1 document, -2 folder) or a file in one (isDir 0; fileType tells the kind of scan, parentDirId
 * the fileId of its folder). Rows of the old layout group their pages by fileParentName and carry
 * an imageType instead.
 */
public class User {
    private Long id;
    private String name;
    private String displayName;
    private String userId;
    private String fileId;
    private String parentDirId;
    private String fileParentName;
    private Integer isDir;
    private Integer fileType;
    private Integer filterType;
    private Integer imageType;
    private String filePath;
    private String filterFilePath;
    private String textStr;
    private String lastTime;
    private String extraData;
    private String extend1;
    private String extend2;

    public User() {
    }

    /** Old layout: one recognised picture with its text. */
    public User(Long id, String name, String filePath, String textStr) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.textStr = textStr;
    }

    /** Old layout: a scan with its text, grouped by fileParentName ("" for a single one). */
    public User(Long id, String name, String filePath, String textStr, String fileParentName, Integer imageType) {
        this(id, name, filePath, textStr);
        this.fileParentName = fileParentName;
        this.imageType = imageType;
    }

    /** A folder or document. */
    public User(Long id, String displayName, String userId, String fileId, String parentDirId,
                Integer isDir, Integer fileType, String lastTime) {
        this.id = id;
        this.displayName = displayName;
        this.userId = userId;
        this.fileId = fileId;
        this.parentDirId = parentDirId;
        this.isDir = isDir;
        this.fileType = fileType;
        this.lastTime = lastTime;
    }

    /** A file inside the folder or document parentDirId. */
    public User(String displayName, String userId, String fileId, String parentDirId, Integer isDir,
                Integer fileType, Integer filterType, String filePath, String textStr, String lastTime) {
        this.displayName = displayName;
        this.userId = userId;
        this.fileId = fileId;
        this.parentDirId = parentDirId;
        this.isDir = isDir;
        this.fileType = fileType;
        this.filterType = filterType;
        this.filePath = filePath;
        this.textStr = textStr;
        this.lastTime = lastTime;
    }

    /** Every column, in table order (used by UserDao.readEntity). */
    public User(Long id, String name, String displayName, String userId, String fileId,
                String parentDirId, String fileParentName, Integer isDir, Integer fileType,
                Integer filterType, Integer imageType, String filePath, String filterFilePath,
                String textStr, String lastTime, String extraData, String extend1, String extend2) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.userId = userId;
        this.fileId = fileId;
        this.parentDirId = parentDirId;
        this.fileParentName = fileParentName;
        this.isDir = isDir;
        this.fileType = fileType;
        this.filterType = filterType;
        this.imageType = imageType;
        this.filePath = filePath;
        this.filterFilePath = filterFilePath;
        this.textStr = textStr;
        this.lastTime = lastTime;
        this.extraData = extraData;
        this.extend1 = extend1;
        this.extend2 = extend2;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getParentDirId() {
        return parentDirId;
    }

    public void setParentDirId(String parentDirId) {
        this.parentDirId = parentDirId;
    }

    public String getFileParentName() {
        return fileParentName;
    }

    public void setFileParentName(String fileParentName) {
        this.fileParentName = fileParentName;
    }

    public Integer getIsDir() {
        return isDir;
    }

    public void setIsDir(Integer isDir) {
        this.isDir = isDir;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilterFilePath() {
        return filterFilePath;
    }

    public void setFilterFilePath(String filterFilePath) {
        this.filterFilePath = filterFilePath;
    }

    public String getTextStr() {
        return textStr;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }
}
