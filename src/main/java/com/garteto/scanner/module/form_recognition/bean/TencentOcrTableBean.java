/*
 * Gson binding for a table-recognition response whose root JSON key, Response, holds one
 * ResponseBean. That bean carries an Angle number, a raw Data string, a PdfPageSize value, a
 * request id and a list of TableDetectionsBean. Each detection lists its cells, the points in
 * TableCoordPoint, its titles and an integer Type. Each cell has a text, a String type, the
 * integers RowTl, ColTl, RowBr and ColBr, a confidence, polygon points and content entries. Every
 * nested class overrides toString, so printing the root prints the whole tree.
 */
package com.garteto.scanner.module.form_recognition.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root wrapper whose only parsed field is response.
 */
public class TencentOcrTableBean {
    /**
     * Gson skips static fields, so these three strings are never read from or written to JSON.
     * Compare other strings against them with equals, not ==.
     */
    public static final String CELL_TYPE_HEADER = "header";
    public static final String CELL_TYPE_BODY = "body";
    public static final String CELL_TYPE_FOOTER = "footer";
    /**
     * The key is matched exactly, capital R included, so a response that spells it in another case
     * leaves response null.
     */
    @SerializedName("Response")
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Concatenation calls ResponseBean.toString, or prints null when the key was absent.
     */
    @Override
    public String toString() {
        return "TencentOcrTableBean{"
                + "response=" + response +
                '}';
    }

    /**
     * Body of the response. Boxed types mean a missing key yields null rather than 0, so callers
     * must null-check angle, pdfPageSize and tableDetections before unboxing or iterating.
     */
    public static class ResponseBean {
        /**
         * Angle is parsed as a Double, unlike the integer coordinates elsewhere in this file, so a
         * fractional value keeps its fraction.
         */
        @SerializedName("Angle")
        private Double angle;
        /**
         * Data is kept as one raw string; this class does not parse it further.
         */
        @SerializedName("Data")
        private String data;
        @SerializedName("PdfPageSize")
        private Integer pdfPageSize;
        @SerializedName("RequestId")
        private String requestId;
        /**
         * The detection list is returned by its getter without copying, so callers share and can
         * modify the parsed list.
         */
        @SerializedName("TableDetections")
        private List<TableDetectionsBean> tableDetections;

        public Double getAngle() {
            return angle;
        }

        public String getData() {
            return data;
        }

        public Integer getPdfPageSize() {
            return pdfPageSize;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<TableDetectionsBean> getTableDetections() {
            return tableDetections;
        }

        public void setAngle(Double angle) {
            this.angle = angle;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setPdfPageSize(Integer pdfPageSize) {
            this.pdfPageSize = pdfPageSize;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setTableDetections(List<TableDetectionsBean> tableDetections) {
            this.tableDetections = tableDetections;
        }

        /**
         * Prints tableDetections through List.toString, which calls each
         * TableDetectionsBean.toString in turn. The whole nested tree appears in one string, which
         * grows with the number of cells.
         */
        @Override
        public String toString() {
            return "ResponseBean{"
                    + "angle=" + angle +
                    ", data='" + data + '\'' +
                    ", pdfPageSize=" + pdfPageSize +
                    ", requestId='" + requestId + '\'' +
                    ", tableDetections=" + tableDetections +
                    '}';
        }

        /**
         * One detected table: its cells, the points in TableCoordPoint, its titles and an integer
         * Type.
         */
        public static class TableDetectionsBean {
            @SerializedName("Cells")
            private List<CellsBean> cells;
            @SerializedName("TableCoordPoint")
            private List<TableCoordPointBean> tableCoordPoint;
            @SerializedName("Titles")
            private List<TableTitle> titles;
            /**
             * This Type is an Integer, while CellsBean has its own Type field that is a String;
             * they are separate keys at different levels and parse to different Java types.
             */
            @SerializedName("Type")
            private Integer type;

            public List<CellsBean> getCells() {
                return cells;
            }

            public List<TableCoordPointBean> getTableCoordPoint() {
                return tableCoordPoint;
            }

            public List<TableTitle> getTitles() {
                return titles;
            }

            public Integer getType() {
                return type;
            }

            public void setCells(List<CellsBean> cells) {
                this.cells = cells;
            }

            public void setTableCoordPoint(List<TableCoordPointBean> tableCoordPoint) {
                this.tableCoordPoint = tableCoordPoint;
            }

            public void setTitles(List<TableTitle> titles) {
                this.titles = titles;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            /**
             * Each list is printed through its elements' own toString methods, so points appear in
             * the compact (x, y) form.
             */
            @Override
            public String toString() {
                return "TableDetectionsBean{"
                        + "cells=" + cells +
                        ", tableCoordPoint=" + tableCoordPoint +
                        ", titles=" + titles +
                        ", type=" + type +
                        '}';
            }

            /**
             * Integer point mapped from the uppercase X and Y keys; either one is null if its key
             * is missing.
             */
            public static class TableCoordPointBean {
                @SerializedName("X")
                private Integer x;
                @SerializedName("Y")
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

                /**
                 * Prints compactly: x = 10 and y = 20 give (10, 20), and a missing coordinate
                 * prints as null.
                 */
                @Override
                public String toString() {
                    return "(" + x +
                            ", " + y +
                            ')';
                }
            }

            /**
             * One cell of a detected table, with its text, a String type, a confidence, polygon
             * points, content entries and the four integers RowTl, ColTl, RowBr and ColBr.
             */
            public static class CellsBean {
                @SerializedName("AdvancedInfo")
                private String advancedInfo;
                /**
                 * ColBr, ColTl, RowBr and RowTl are boxed Integers stored as received, with no
                 * check that one is less than or equal to another.
                 */
                @SerializedName("ColBr")
                private Integer colBr;
                @SerializedName("ColTl")
                private Integer colTl;
                /**
                 * Confidence is a Double held as received; nothing here checks its range.
                 */
                @SerializedName("Confidence")
                private Double confidence;
                /**
                 * Each ContentsBean in this list pairs a ParagNo with a WordSize.
                 */
                @SerializedName("Contents")
                private List<ContentsBean> contents;
                @SerializedName("Polygon")
                private List<PolygonBean> polygon;
                @SerializedName("RowBr")
                private Integer rowBr;
                @SerializedName("RowTl")
                private Integer rowTl;
                /**
                 * Text is the cell's string as received, separate from the per-entry values in
                 * contents.
                 */
                @SerializedName("Text")
                private String text;
                /**
                 * Type here is a String, unlike the Integer Type on TableDetectionsBean.
                 */
                @SerializedName("Type")
                private String type;

                public String getAdvancedInfo() {
                    return advancedInfo;
                }

                public Integer getColBr() {
                    return colBr;
                }

                public Integer getColTl() {
                    return colTl;
                }

                public Double getConfidence() {
                    return confidence;
                }

                public List<ContentsBean> getContents() {
                    return contents;
                }

                public List<PolygonBean> getPolygon() {
                    return polygon;
                }

                public Integer getRowBr() {
                    return rowBr;
                }

                public Integer getRowTl() {
                    return rowTl;
                }

                public String getText() {
                    return text;
                }

                public String getType() {
                    return type;
                }

                public void setAdvancedInfo(String advancedInfo) {
                    this.advancedInfo = advancedInfo;
                }

                public void setColBr(Integer colBr) {
                    this.colBr = colBr;
                }

                public void setColTl(Integer colTl) {
                    this.colTl = colTl;
                }

                public void setConfidence(Double confidence) {
                    this.confidence = confidence;
                }

                public void setContents(List<ContentsBean> contents) {
                    this.contents = contents;
                }

                public void setPolygon(List<PolygonBean> polygon) {
                    this.polygon = polygon;
                }

                public void setRowBr(Integer rowBr) {
                    this.rowBr = rowBr;
                }

                public void setRowTl(Integer rowTl) {
                    this.rowTl = rowTl;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * The output order differs from the declaration order: the row and column values
                 * come after polygon, and text and type come last.
                 */
                @Override
                public String toString() {
                    return "CellsBean{"
                            + "advancedInfo='" + advancedInfo + '\'' +
                            ", confidence=" + confidence +
                            ", contents=" + contents +
                            ", polygon=" + polygon +
                            ", rowTl=" + rowTl +
                            ", colTl=" + colTl +
                            ", rowBr=" + rowBr +
                            ", colBr=" + colBr +
                            ", text='" + text + '\'' +
                            ", type='" + type + '\'' +
                            '}';
                }

                /**
                 * One polygon point. It uses the same X and Y keys as TableCoordPointBean but is a
                 * separate type with a longer toString format.
                 */
                public static class PolygonBean {
                    @SerializedName("X")
                    private Integer x;
                    @SerializedName("Y")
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

                    /**
                     * Prints as PolygonBean{x=.., y=..}, unlike the bare (x, y) form of
                     * TableCoordPointBean.
                     */
                    @Override
                    public String toString() {
                        return "PolygonBean{"
                                + "x=" + x +
                                ", y=" + y +
                                '}';
                    }
                }

                /**
                 * Pair of integers read from ParagNo and WordSize and kept as received.
                 */
                public static class ContentsBean {
                    @SerializedName("ParagNo")
                    private Integer paragNo;
                    @SerializedName("WordSize")
                    private Integer wordSize;

                    public Integer getParagNo() {
                        return paragNo;
                    }

                    public Integer getWordSize() {
                        return wordSize;
                    }

                    public void setParagNo(Integer paragNo) {
                        this.paragNo = paragNo;
                    }

                    public void setWordSize(Integer wordSize) {
                        this.wordSize = wordSize;
                    }

                    /**
                     * A missing ParagNo or WordSize prints as null.
                     */
                    @Override
                    public String toString() {
                        return "ContentsBean{"
                                + "paragNo=" + paragNo +
                                ", wordSize=" + wordSize +
                                '}';
                    }
                }
            }

            /**
             * One title string read from the Text key; a detection may hold several of these in
             * its titles list.
             */
            public static class TableTitle {
                @SerializedName("Text")
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                /**
                 * Wraps the text in single quotes, so an empty title shows as text='' and a
                 * missing one as text='null'.
                 */
                @Override
                public String toString() {
                    return "TableTitle{"
                            + "text='" + text + '\'' +
                            '}';
                }
            }
        }
    }
}
