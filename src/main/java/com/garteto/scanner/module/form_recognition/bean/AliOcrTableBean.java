/*
 * Gson binding for an OCR table response. The root holds a content string, two pairs of size
 * values, a list of detected tables and a flat list of recognized words. Gson fills each field
 * from the JSON key named in its @SerializedName annotation, so the annotation string, not the
 * Java field name, must match the response. A key missing from the JSON leaves its boxed field
 * null. Each table holds a list of cells, and each cell holds a list of points. Each word carries
 * its own point list, which uses a separate PosBean type.
 */
package com.garteto.scanner.module.form_recognition.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed response. Every member is a boxed number, a String or a List, so any of them
 * may be null after parsing and must be checked before unboxing or iterating.
 */
public class AliOcrTableBean {
    /**
     * Holds the top-level content string exactly as received; nothing in this class splits it or
     * relates it to the words in prismWordsinfo.
     */
    @SerializedName("content")
    private String content;
    /**
     * height and width are separate keys from orgHeight and orgWidth. This class stores both pairs
     * unchanged and does not derive one pair from the other, so any scaling between them is left
     * to the caller.
     */
    @SerializedName("height")
    private Integer height;
    @SerializedName("orgHeight")
    private Integer orgHeight;
    @SerializedName("orgWidth")
    private Integer orgWidth;
    /**
     * The key is prism_tablesInfo with a capital I, while the field is spelled prismTablesinfo.
     * Only the annotation governs matching, so renaming the field is harmless, but changing the
     * string leaves the table list null.
     */
    @SerializedName("prism_tablesInfo")
    private List<PrismTablesInfoBean> prismTablesinfo;
    @SerializedName("prism_version")
    private String prismVersion;
    /**
     * prism_wnum is stored as received; this class never checks it against the size of
     * prismWordsinfo.
     */
    @SerializedName("prism_wnum")
    private Integer prismWnum;
    /**
     * Words are kept in one flat list rather than nested under tables. Each PrismWordsInfoBean has
     * its own tableId and tableCellId fields, which share their names with the ids on
     * PrismTablesInfoBean and CellInfosBean.
     */
    @SerializedName("prism_wordsInfo")
    private List<PrismWordsInfoBean> prismWordsinfo;
    @SerializedName("sid")
    private String sid;
    @SerializedName("width")
    private Integer width;

    public String getContent() {
        return content;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getOrgHeight() {
        return orgHeight;
    }

    public Integer getOrgWidth() {
        return orgWidth;
    }

    /**
     * Returns the list held by this bean, not a copy, so edits made by the caller change this
     * bean; the result is null when the key was absent.
     */
    public List<PrismTablesInfoBean> getPrismTablesinfo() {
        return prismTablesinfo;
    }

    public String getPrismVersion() {
        return prismVersion;
    }

    public Integer getPrismWnum() {
        return prismWnum;
    }

    public List<PrismWordsInfoBean> getPrismWordsinfo() {
        return prismWordsinfo;
    }

    public String getSid() {
        return sid;
    }

    public Integer getWidth() {
        return width;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setOrgHeight(Integer orgHeight) {
        this.orgHeight = orgHeight;
    }

    public void setOrgWidth(Integer orgWidth) {
        this.orgWidth = orgWidth;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through
     * getPrismTablesinfo.
     */
    public void setPrismTablesinfo(List<PrismTablesInfoBean> prismTablesinfo) {
        this.prismTablesinfo = prismTablesinfo;
    }

    public void setPrismVersion(String prismVersion) {
        this.prismVersion = prismVersion;
    }

    public void setPrismWnum(Integer prismWnum) {
        this.prismWnum = prismWnum;
    }

    public void setPrismWordsinfo(List<PrismWordsInfoBean> prismWordsinfo) {
        this.prismWordsinfo = prismWordsinfo;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * One detected table: its integer id, the xCellSize and yCellSize values as received, and its
     * list of cells.
     */
    public static class PrismTablesInfoBean {
        @SerializedName("cellInfos")
        private List<CellInfosBean> cellInfos;
        @SerializedName("tableId")
        private Integer tableId;
        /**
         * The accessors are named getXCellSize and setXCellSize, but Gson reads and writes the
         * field directly, so only the annotation ties it to the xCellSize key.
         */
        @SerializedName("xCellSize")
        private Integer xCellSize;
        @SerializedName("yCellSize")
        private Integer yCellSize;

        public List<CellInfosBean> getCellInfos() {
            return cellInfos;
        }

        public Integer getTableId() {
            return tableId;
        }

        public Integer getXCellSize() {
            return xCellSize;
        }

        public Integer getYCellSize() {
            return yCellSize;
        }

        public void setCellInfos(List<CellInfosBean> cellInfos) {
            this.cellInfos = cellInfos;
        }

        public void setTableId(Integer tableId) {
            this.tableId = tableId;
        }

        public void setXCellSize(Integer xCellSize) {
            this.xCellSize = xCellSize;
        }

        public void setYCellSize(Integer yCellSize) {
            this.yCellSize = yCellSize;
        }

        /**
         * One table cell: its text in word, a list of points in pos, its tableCellId, and the
         * integer fields xsc, xec, ysc and yec kept exactly as received.
         */
        public static class CellInfosBean {
            @SerializedName("pos")
            private List<PosBean> pos;
            @SerializedName("tableCellId")
            private Integer tableCellId;
            @SerializedName("word")
            private String word;
            /**
             * xec, xsc, yec and ysc are plain boxed integers with no range or ordering check here;
             * a null means the key was missing from that cell's JSON object.
             */
            @SerializedName("xec")
            private Integer xec;
            @SerializedName("xsc")
            private Integer xsc;
            @SerializedName("yec")
            private Integer yec;
            @SerializedName("ysc")
            private Integer ysc;

            public List<PosBean> getPos() {
                return pos;
            }

            public Integer getTableCellId() {
                return tableCellId;
            }

            public String getWord() {
                return word;
            }

            public Integer getXec() {
                return xec;
            }

            public Integer getXsc() {
                return xsc;
            }

            public Integer getYec() {
                return yec;
            }

            public Integer getYsc() {
                return ysc;
            }

            public void setPos(List<PosBean> pos) {
                this.pos = pos;
            }

            public void setTableCellId(Integer tableCellId) {
                this.tableCellId = tableCellId;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setXec(Integer xec) {
                this.xec = xec;
            }

            public void setXsc(Integer xsc) {
                this.xsc = xsc;
            }

            public void setYec(Integer yec) {
                this.yec = yec;
            }

            public void setYsc(Integer ysc) {
                this.ysc = ysc;
            }

            /**
             * Point type for cells. It is a distinct class from PrismWordsInfoBean.PosBean even
             * though both map the same x and y keys, so a list of one cannot be assigned to a
             * field typed with the other.
             */
            public static class PosBean {
                @SerializedName("x")
                private Integer x;
                @SerializedName("y")
                private Integer y;

                public Integer getX() {
                    return x;
                }

                public Integer getY() {
                    return y;
                }

                public void setX(Integer x) {
                    this.x = x;
                }

                public void setY(Integer y) {
                    this.y = y;
                }
            }
        }
    }

    /**
     * One recognized word, together with the integer values and point list the response attaches
     * to it.
     */
    public static class PrismWordsInfoBean {
        @SerializedName("angle")
        private Integer angle;
        @SerializedName("direction")
        private Integer direction;
        @SerializedName("height")
        private Integer height;
        /**
         * This list uses PrismWordsInfoBean.PosBean, not the cell-level PosBean, although the JSON
         * shape of each point is the same.
         */
        @SerializedName("pos")
        private List<PosBean> pos;
        @SerializedName("tableCellId")
        private Integer tableCellId;
        @SerializedName("tableId")
        private Integer tableId;
        @SerializedName("width")
        private Integer width;
        @SerializedName("word")
        private String word;
        /**
         * These top-level x and y values are separate from the points in pos. The class keeps both
         * and does not compute one from the other.
         */
        @SerializedName("x")
        private Integer x;
        @SerializedName("y")
        private Integer y;

        public Integer getAngle() {
            return angle;
        }

        public Integer getDirection() {
            return direction;
        }

        public Integer getHeight() {
            return height;
        }

        public List<PosBean> getPos() {
            return pos;
        }

        public Integer getTableCellId() {
            return tableCellId;
        }

        public Integer getTableId() {
            return tableId;
        }

        public Integer getWidth() {
            return width;
        }

        public String getWord() {
            return word;
        }

        public Integer getX() {
            return x;
        }

        public Integer getY() {
            return y;
        }

        public void setAngle(Integer angle) {
            this.angle = angle;
        }

        public void setDirection(Integer direction) {
            this.direction = direction;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setPos(List<PosBean> pos) {
            this.pos = pos;
        }

        public void setTableCellId(Integer tableCellId) {
            this.tableCellId = tableCellId;
        }

        public void setTableId(Integer tableId) {
            this.tableId = tableId;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setX(Integer x) {
            this.x = x;
        }

        public void setY(Integer y) {
            this.y = y;
        }

        /**
         * Point type for words, parsed from the x and y keys inside each pos entry.
         */
        public static class PosBean {
            @SerializedName("x")
            private Integer x;
            @SerializedName("y")
            private Integer y;

            public Integer getX() {
                return x;
            }

            public Integer getY() {
                return y;
            }

            public void setX(Integer x) {
                this.x = x;
            }

            public void setY(Integer y) {
                this.y = y;
            }
        }
    }
}
