/*
 * Holds a page's layout content, meaning text runs, pictures, formula pictures and tables with
 * their positions, in a form that can be passed through an Android Parcel. It also has a pass that
 * rewrites table rows covered by merged cells. Each bean writes its fields to a Parcel in a fixed
 * order. Its Parcel constructor, reached through its CREATOR, reads them back in that same order,
 * so the nested TextBean, PictureBean, TableBean, Row and Cell lists round-trip with the outer
 * WordBean. fixTableData reads the merge entries stored on rows, refills the rows those entries
 * cover, and sets isFixedTableData.
 */
package com.garteto.wm_common.bean;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.garteto.wm_common.comparator.CellXBeanComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Any of the four lists may be null: writeTypedList records a null list as absent, and
 * createTypedArrayList then returns null. fixTableData, however, needs mTables to be non-null.
 */
public class WordBean implements Parcelable {
    public List<TextBean> mTexts;
    public List<PictureBean> mPictures;
    /**
     * 公式图片
     */
    public List<PictureBean> mLaTeXPictures;
    public List<TableBean> mTables;
    public String content;
    public int oriBitmapHeight;
    public int oriBitmapWidth;
    public Point minPoint;
    public Point maxPoint;
    public int wordBeanRequestType;
    /**
     * 是否只有图片
     */
    public boolean isOnlyPicture;
    /**
     * 表格数据合并是否已处理
     */
    public boolean isFixedTableData;

    public WordBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. The two flags come back true only for the value -1 that
     * writeToParcel writes for true, and any other int reads as false.
     */
    protected WordBean(Parcel in) {
        mTexts = in.createTypedArrayList(TextBean.CREATOR);
        mPictures = in.createTypedArrayList(PictureBean.CREATOR);
        mLaTeXPictures = in.createTypedArrayList(PictureBean.CREATOR);
        mTables = in.createTypedArrayList(TableBean.CREATOR);
        content = in.readString();
        oriBitmapHeight = in.readInt();
        oriBitmapWidth = in.readInt();
        wordBeanRequestType = in.readInt();
        // Point is read with its class loader because writeParcelable stores the class name ahead
        // of the data; a null Point written there comes back as null.
        minPoint = in.readParcelable(Point.class.getClassLoader());
        maxPoint = in.readParcelable(Point.class.getClassLoader());
        isOnlyPicture = in.readInt() == -1;
        isFixedTableData = in.readInt() == -1;
    }

    /**
     * The platform looks up this static field by name to rebuild a WordBean from a Parcel;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {
        @Override
        public WordBean createFromParcel(Parcel in) {
            return new WordBean(in);
        }

        @Override
        public WordBean[] newArray(int size) {
            return new WordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as the int -1 for true and 0 for false. Cell instead uses a single byte 1 or
     * 0, so each reader must use the matching check.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mTexts);
        dest.writeTypedList(mPictures);
        dest.writeTypedList(mLaTeXPictures);
        dest.writeTypedList(mTables);
        dest.writeString(content);
        dest.writeInt(oriBitmapHeight);
        dest.writeInt(oriBitmapWidth);
        dest.writeInt(wordBeanRequestType);
        dest.writeParcelable(minPoint, flags);
        dest.writeParcelable(maxPoint, flags);
        dest.writeInt(isOnlyPicture ? -1 : 0);
        dest.writeInt(isFixedTableData ? -1 : 0);
    }

    /**
     * One text run with its top-left Point, size and font size; recClassify, mergeWidth and
     * mergeLastWidth travel through the Parcel but are left out of toString.
     */
    public static class TextBean implements Parcelable {
        public String tid;
        public String text;
        public Point textLeftTopCoordinate;
        public int textWidth;
        public int textHeight;
        public int fontSize;
        public int recClassify;
        public int mergeWidth;
        public int mergeLastWidth;

        public TextBean() {
        }

        protected TextBean(Parcel in) {
            tid = in.readString();
            text = in.readString();
            textLeftTopCoordinate = in.readParcelable(Point.class.getClassLoader());
            textWidth = in.readInt();
            textHeight = in.readInt();
            fontSize = in.readInt();
            recClassify = in.readInt();
            mergeWidth = in.readInt();
            mergeLastWidth = in.readInt();
        }

        public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
            @Override
            public TextBean createFromParcel(Parcel in) {
                return new TextBean(in);
            }

            @Override
            public TextBean[] newArray(int size) {
                return new TextBean[size];
            }
        };

        @Override
        public String toString() {
            return "TextBean{" +
                    "tid='" + tid + '\'' +
                    ", text='" + text + '\'' +
                    ", textLeftTopCoordinate=" + textLeftTopCoordinate +
                    ", textWidth=" + textWidth +
                    ", textHeight=" + textHeight +
                    ", fontSize=" + fontSize +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tid);
            dest.writeString(text);
            dest.writeParcelable(textLeftTopCoordinate, flags);
            dest.writeInt(textWidth);
            dest.writeInt(textHeight);
            dest.writeInt(fontSize);
            dest.writeInt(recClassify);
            dest.writeInt(mergeWidth);
            dest.writeInt(mergeLastWidth);
        }
    }

    /**
     * One picture region, used by WordBean for both mPictures and mLaTeXPictures; offsetY is
     * parceled but left out of toString.
     */
    public static class PictureBean implements Parcelable {
        public String pid;
        public Point pictureLeftTopCoordinate;
        public int pictureWidth;
        public int pictureHeight;
        public String pictureSrc;
        public int offsetY;

        public PictureBean() {
        }

        protected PictureBean(Parcel in) {
            pid = in.readString();
            pictureLeftTopCoordinate = in.readParcelable(Point.class.getClassLoader());
            pictureWidth = in.readInt();
            pictureHeight = in.readInt();
            pictureSrc = in.readString();
            offsetY = in.readInt();
        }

        public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
            @Override
            public PictureBean createFromParcel(Parcel in) {
                return new PictureBean(in);
            }

            @Override
            public PictureBean[] newArray(int size) {
                return new PictureBean[size];
            }
        };

        @Override
        public String toString() {
            return "PictureBean{" +
                    "pid='" + pid + '\'' +
                    ", pictureLeftTopCoordinate=" + pictureLeftTopCoordinate +
                    ", pictureWidth=" + pictureWidth +
                    ", pictureHeight=" + pictureHeight +
                    ", pictureSrc='" + pictureSrc + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pid);
            dest.writeParcelable(pictureLeftTopCoordinate, flags);
            dest.writeInt(pictureWidth);
            dest.writeInt(pictureHeight);
            dest.writeString(pictureSrc);
            dest.writeInt(offsetY);
        }
    }

    /**
     * A table with its position and size; its rows are parceled as a nested typed list after the
     * scalar fields, so Row and Cell must stay Parcelable for a TableBean to round-trip.
     */
    public static class TableBean implements Parcelable {
        public String tid;
        public Point tableLeftTopCoordinate;
        public int tableWidth;
        public int tableHeight;
        public List<Row> mRows;

        public TableBean() {
        }

        /**
         * mRows is read last because writeToParcel writes it last; a table parceled with a null
         * row list comes back with mRows null.
         */
        protected TableBean(Parcel in) {
            tid = in.readString();
            tableLeftTopCoordinate = in.readParcelable(Point.class.getClassLoader());
            tableWidth = in.readInt();
            tableHeight = in.readInt();
            mRows = in.createTypedArrayList(Row.CREATOR);
        }

        public static final Creator<TableBean> CREATOR = new Creator<TableBean>() {
            @Override
            public TableBean createFromParcel(Parcel in) {
                return new TableBean(in);
            }

            @Override
            public TableBean[] newArray(int size) {
                return new TableBean[size];
            }
        };

        @Override
        public String toString() {
            return "TableBean{" +
                    "tid='" + tid + '\'' +
                    ", tableLeftTopCoordinate=" + tableLeftTopCoordinate +
                    ", tableWidth=" + tableWidth +
                    ", tableHeight=" + tableHeight +
                    ", mRows=" + mRows +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tid);
            dest.writeParcelable(tableLeftTopCoordinate, flags);
            dest.writeInt(tableWidth);
            dest.writeInt(tableHeight);
            dest.writeTypedList(mRows);
        }

        /**
         * One table row. mergeXIndexs holds text entries that fixTableData splits on '-' and then
         * ','; the list is parceled as a string list but left out of toString.
         */
        public static class Row implements Parcelable {
            public int rowHeight;
            public int rowNumber;
            public List<Cell> mCells;
            /**
             * 合并的x轴索引集合
             */
            public List<String> mergeXIndexs;

            public Row() {
            }

            protected Row(Parcel in) {
                rowHeight = in.readInt();
                rowNumber = in.readInt();
                mCells = in.createTypedArrayList(Cell.CREATOR);
                mergeXIndexs = in.createStringArrayList();
            }

            public static final Creator<Row> CREATOR = new Creator<Row>() {
                @Override
                public Row createFromParcel(Parcel in) {
                    return new Row(in);
                }

                @Override
                public Row[] newArray(int size) {
                    return new Row[size];
                }
            };

            @Override
            public String toString() {
                return "Row{" +
                        "rowHeight=" + rowHeight +
                        ", rowNumber=" + rowNumber +
                        ", mCells=" + mCells +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(rowHeight);
                dest.writeInt(rowNumber);
                dest.writeTypedList(mCells);
                // Written last to match the reader; a null list is written as absent and
                // createStringArrayList returns null for it.
                dest.writeStringList(mergeXIndexs);
            }

            /**
             * One table cell. In fixTableData, xsc and xec are compared with a merge entry's xs
             * and xe, while ysc and yec are copied from a matching cell or set to 0;
             * isVerticalMerge is parceled as one byte.
             */
            public static class Cell implements Parcelable {
                public String cid;
                public int cellWidth;
                public int fontSize;
                public String content;
                public Point contentLeftTopCoordinate;
                public boolean isVerticalMerge;
                public int rows;
                public int xsc;
                public int xec;
                public int ysc;
                public int yec;

                public Cell() {
                }

                protected Cell(Parcel in) {
                    cid = in.readString();
                    cellWidth = in.readInt();
                    fontSize = in.readInt();
                    content = in.readString();
                    contentLeftTopCoordinate = in.readParcelable(Point.class.getClassLoader());
                    // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
                    isVerticalMerge = in.readByte() != 0;
                    rows = in.readInt();
                    xsc = in.readInt();
                    xec = in.readInt();
                    ysc = in.readInt();
                    yec = in.readInt();
                }

                public static final Creator<Cell> CREATOR = new Creator<Cell>() {
                    @Override
                    public Cell createFromParcel(Parcel in) {
                        return new Cell(in);
                    }

                    @Override
                    public Cell[] newArray(int size) {
                        return new Cell[size];
                    }
                };

                @Override
                public String toString() {
                    return "Cell{" +
                            "cid='" + cid + '\'' +
                            ", cellWidth=" + cellWidth +
                            ", fontSize=" + fontSize +
                            ", content='" + content + '\'' +
                            ", contentLeftTopCoordinate=" + contentLeftTopCoordinate +
                            ", isVerticalMerge=" + isVerticalMerge +
                            ", rows=" + rows +
                            ", xsc=" + xsc +
                            ", xec=" + xec +
                            ", ysc=" + ysc +
                            ", yec=" + yec +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(cid);
                    dest.writeInt(cellWidth);
                    dest.writeInt(fontSize);
                    dest.writeString(content);
                    dest.writeParcelable(contentLeftTopCoordinate, flags);
                    dest.writeByte((byte) (isVerticalMerge ? 1 : 0));
                    dest.writeInt(rows);
                    dest.writeInt(xsc);
                    dest.writeInt(xec);
                    dest.writeInt(ysc);
                    dest.writeInt(yec);
                }
            }
        }
    }

    /**
     * For each table, each row i after the first that has a non-null merge list looks at row i-1's
     * merge entries. Every row an entry covers below its start row gets its cells rebuilt from the
     * merged column span plus its own spans, with duplicates dropped. Example: row 0 holds
     * "0,1-0,2", and rows 1 and 2 have cells spanning 2-3 and 4-5. Rows 1 and 2 each end up with
     * cells 0-1, 2-3 and 4-5, where 0-1 copies content, width and font size from row 0's cell
     * whose xec is 1, and gets ysc and yec 0.
     */
    public void fixTableData() {
        if (isFixedTableData) {
            return;
        }
        // The flag is set before any table is touched, so once a call starts, later calls return
        // at once even if this one stops partway.
        isFixedTableData = true;
        // mTables must be non-null here; a null list makes the for-each throw
        // NullPointerException.
        for (TableBean tableBean : mTables) {
            // A shallow copy holding the same Row objects, so cells replaced at the end are
            // visible through both this list and tableBean.mRows.
            List<TableBean.Row> mRows = new ArrayList<>(tableBean.mRows);
            for (int i = 0; i < mRows.size(); i++) {
                // Row i's own list is only tested for null, but the entries used come from row
                // i-1, whose list must then be non-null as well. Row 0 is never i here; its
                // entries are used when i is 1.
                if (mRows.get(i).mergeXIndexs != null && i > 0) {
                    if (mRows.get(i - 1).mergeXIndexs.size() > 0) {
                        int nextRowMinXsIndex = Integer.parseInt(mRows.get(i - 1).mergeXIndexs.get(0).split("-")[1].split(",")[1]);
                        for (int j = 0; j < mRows.get(i - 1).mergeXIndexs.size(); j++) {
                            if (j > 0) {
                                int currentRowXsIndex = Integer.parseInt(mRows.get(i - 1).mergeXIndexs.get(j).split("-")[1].split(",")[0]);
                                int currentRowXeIndex = Integer.parseInt(mRows.get(i - 1).mergeXIndexs.get(j).split("-")[1].split(",")[1]);
                                int lastRowXsIndex = Integer.parseInt(mRows.get(i - 1).mergeXIndexs.get(j - 1).split("-")[1].split(",")[0]);
                                int lastRowXeIndex = Integer.parseInt(mRows.get(i - 1).mergeXIndexs.get(j - 1).split("-")[1].split(",")[1]);
                                nextRowMinXsIndex = Math.min(nextRowMinXsIndex, Math.min(lastRowXeIndex, currentRowXeIndex));
                            }
                        }
                        // Merge info format: "xs,xe-ys,ye"
                        Map<String, List<CellXBean>> rowWidthMap = new HashMap<>();
                        for (String mergeInfo : mRows.get(i - 1).mergeXIndexs) {
                            // Each entry is split on '-' and then ','; a missing part throws
                            // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                            // NumberFormatException.
                            int xs = Integer.parseInt(mergeInfo.split("-")[0].split(",")[0]);
                            int xe = Integer.parseInt(mergeInfo.split("-")[0].split(",")[1]);
                            int ys = Integer.parseInt(mergeInfo.split("-")[1].split(",")[0]);
                            int ye = Integer.parseInt(mergeInfo.split("-")[1].split(",")[1]);
                            // Only rows strictly below ys up to ye are rebuilt, and ys and ye are
                            // positions in the row list, not rowNumber. An entry whose ye equals
                            // ys changes nothing, while a ye past the last row throws
                            // IndexOutOfBoundsException.
                            for (int j = ys + 1; j <= ye; j++) {
                                List<TableBean.Row.Cell> cells = mRows.get(j).mCells;
                                List<TableBean.Row.Cell> cellsCopy = new ArrayList<>(cells);
                                List<CellXBean> currentRowWidth = new ArrayList<>();
                                // Starts from the spans already gathered for this row by an
                                // earlier merge entry, so two entries covering the same row both
                                // contribute.
                                if (rowWidthMap.get(String.valueOf(j)) != null) {
                                    currentRowWidth.clear();
                                    currentRowWidth.addAll(rowWidthMap.get(String.valueOf(j)));
                                }
                                CellXBean cellXBean = new CellXBean(xs, xe);
                                // isXsExist stays true only when no gathered span has the same xs
                                // and xe, and only then is the span added; the same test below
                                // keeps the row's own cell spans from being listed twice.
                                boolean isXsExist = true;
                                for (CellXBean item : currentRowWidth) {
                                    if (item.xs == cellXBean.xs && item.xe == cellXBean.xe) {
                                        isXsExist = false;
                                        break;
                                    }
                                }
                                if (isXsExist) {
                                    currentRowWidth.add(cellXBean);
                                }
                                // Adds the row's current cell spans after the merged one, so the
                                // rebuilt row keeps its own columns as well as the merged span.
                                for (int k = 0; k < cellsCopy.size(); k++) {
                                    cellXBean = new CellXBean(cellsCopy.get(k).xsc, cellsCopy.get(k).xec);
                                    isXsExist = true;
                                    for (CellXBean item : currentRowWidth) {
                                        if (item.xs == cellXBean.xs && item.xe == cellXBean.xe) {
                                            isXsExist = false;
                                            break;
                                        }
                                    }
                                    if (isXsExist) {
                                        currentRowWidth.add(cellXBean);
                                    }
                                }
                                // The rebuilt cells follow whatever order CellXBeanComparator
                                // gives the spans.
                                Collections.sort(currentRowWidth, new CellXBeanComparator());
                                rowWidthMap.put(String.valueOf(j), currentRowWidth);
                            }
                        }
                        // Each collected row is rewritten once per value of i, after all its spans
                        // are known.
                        for (String key : rowWidthMap.keySet()) {
                            List<CellXBean> cellXBeans = rowWidthMap.get(key);
                            List<TableBean.Row.Cell> mCells = new ArrayList<>();
                            if (cellXBeans != null) {
                                for (CellXBean cellXBean : cellXBeans) {
                                    TableBean.Row.Cell mCell = new TableBean.Row.Cell();
                                    mCell.xsc = cellXBean.xs;
                                    mCell.xec = cellXBean.xe;
                                    // A new cell starts as a vertical merge with no content until
                                    // a source cell is found for its span.
                                    mCell.isVerticalMerge = true;
                                    boolean isOldCell = false;
                                    // An exact span match among the row's current cells keeps that
                                    // cell's data, including its ysc, yec and isVerticalMerge,
                                    // while cid becomes "0".
                                    for (TableBean.Row.Cell lastMCell : mRows.get(Integer.parseInt(key)).mCells) {
                                        if (lastMCell.xsc == cellXBean.xs && lastMCell.xec == cellXBean.xe) {
                                            mCell.isVerticalMerge = lastMCell.isVerticalMerge;
                                            mCell.ysc = lastMCell.ysc;
                                            mCell.yec = lastMCell.yec;
                                            mCell.cid = "0";
                                            mCell.contentLeftTopCoordinate = lastMCell.contentLeftTopCoordinate;
                                            mCell.content = lastMCell.content;
                                            mCell.cellWidth = lastMCell.cellWidth;
                                            mCell.fontSize = lastMCell.fontSize;
                                            isOldCell = true;
                                            break;
                                        }
                                    }
                                    // A span with no exact match came from a merge entry, so it
                                    // takes its data from row i-1's cell with the same xec. The
                                    // loop does not break, so when several cells there share that
                                    // xec the last one wins. When none does, the cell keeps only
                                    // xsc, xec and the merge flag.
                                    if (!isOldCell) {
                                        for (TableBean.Row.Cell lastMCell : mRows.get(i - 1).mCells) {
                                            if (lastMCell.xec == cellXBean.xe) {
                                                mCell.isVerticalMerge = true;
                                                mCell.ysc = 0;
                                                mCell.yec = 0;
                                                mCell.cid = "0";
                                                mCell.contentLeftTopCoordinate = lastMCell.contentLeftTopCoordinate;
                                                mCell.content = lastMCell.content;
                                                mCell.cellWidth = lastMCell.cellWidth;
                                                mCell.fontSize = lastMCell.fontSize;
                                            }
                                        }
                                    }
                                    mCells.add(mCell);
                                }
                            }
                            // Clears and refills the Row's existing list rather than assigning a
                            // new one, so any other holder of that list sees the new cells; the
                            // list must support clear and addAll.
                            tableBean.mRows.get(Integer.parseInt(key)).mCells.clear();
                            tableBean.mRows.get(Integer.parseInt(key)).mCells.addAll(mCells);
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves out mLaTeXPictures, wordBeanRequestType and both flags.
     */
    @Override
    public String toString() {
        return "WordBean{" +
                "mTexts=" + mTexts +
                ", mPictures=" + mPictures +
                ", mTables=" + mTables +
                ", content='" + content + '\'' +
                ", oriBitmapHeight=" + oriBitmapHeight +
                ", oriBitmapWidth=" + oriBitmapWidth +
                ", minPoint=" + minPoint +
                ", maxPoint=" + maxPoint +
                '}';
    }
}
