/*
 * Turns a WordBean, which describes text items, tables and pictures measured on a source bitmap,
 * into a .docx file, and stores or loads such beans as JSON in a User row's extend2 column. Each
 * public export method records cropTypeName, then calls a private builder. The builder sizes the
 * page and margins from the bitmap and its content bounds (minPoint/maxPoint) and lets the handle*
 * methods append body content. It then saves the file and returns its path, which may be offered
 * through a share chooser. Pixel values become inches by dividing by 96, then twips (×1440) or
 * points (×72).
 */
package com.garteto.wm_common.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.anye.greendao.gen.UserDao;
import com.quavarix.office.ExtendedBoolean;
import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;
import com.quavarix.office.drawing.Extents;
import com.quavarix.office.drawing.FillRectangle;
import com.quavarix.office.drawing.Offset;
import com.quavarix.office.drawing.Picture;
import com.quavarix.office.drawing.PresetGeometry;
import com.quavarix.office.drawing.ShapeType;
import com.quavarix.office.drawing.Stretch;
import com.quavarix.office.drawing.Transform2D;
import com.quavarix.office.vml.HorizontalPosition;
import com.quavarix.office.vml.Position;
import com.quavarix.office.vml.RelativeHorizontalPosition;
import com.quavarix.office.vml.RelativeVerticalPosition;
import com.quavarix.office.vml.Shape;
import com.quavarix.office.vml.ShapeStyle;
import com.quavarix.office.vml.TextAlignment;
import com.quavarix.office.vml.TextBox;
import com.quavarix.office.vml.VerticalPosition;
import com.quavarix.office.word.DrawingObject;
import com.quavarix.office.word.HeightRule;
import com.quavarix.office.word.HorizontalAlignmentType;
import com.quavarix.office.word.Indentation;
import com.quavarix.office.word.Paragraph;
import com.quavarix.office.word.Run;
import com.quavarix.office.word.Spacing;
import com.quavarix.office.word.StandardBorderStyle;
import com.quavarix.office.word.VerticalAlignmentType;
import com.quavarix.office.word.VerticalTextAlignment;
import com.quavarix.office.word.VmlObject;
import com.quavarix.office.word.WordDocument;
import com.quavarix.office.word.drawing.Anchor;
import com.quavarix.office.word.drawing.DrawingObjectSize;
import com.quavarix.office.word.drawing.HorizontalPositioning;
import com.quavarix.office.word.drawing.HorizontalRelativePositioning;
import com.quavarix.office.word.drawing.Inline;
import com.quavarix.office.word.drawing.SimplePositioningCoordinates;
import com.quavarix.office.word.drawing.VerticalPositioning;
import com.quavarix.office.word.drawing.VerticalRelativePositioning;
import com.quavarix.office.word.drawing.WrapSquare;
import com.quavarix.office.word.drawing.WrapText;
import com.quavarix.office.word.sections.PageMargins;
import com.quavarix.office.word.sections.PageSize;
import com.quavarix.office.word.sections.Section;
import com.quavarix.office.word.styles.Style;
import com.quavarix.office.word.styles.StyleDefinitions;
import com.quavarix.office.word.styles.StyleType;
import com.quavarix.office.word.tables.Cell;
import com.quavarix.office.word.tables.FloatingTablePositioning;
import com.quavarix.office.word.tables.MergeCellType;
import com.quavarix.office.word.tables.Row;
import com.quavarix.office.word.tables.RowHeight;
import com.quavarix.office.word.tables.Table;
import com.quavarix.office.word.tables.TableWidthUnit;
import com.quavarix.office.word.tables.VerticallyMergedCell;
import com.quavarix.office.word.tables.Width;
import com.google.gson.Gson;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.bean.WordBeanMapBean;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.utils.IdGenerator;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Singleton whose only mutable state is cropTypeName. Callers reach it through getInstance and
 * choose between a full export (text boxes, tables, pictures), a text-only export, or a temporary
 * file in the cache directory.
 */
public class Word1v1ExportHelper {
    private static final String TAG = "Word1v1ExportHelper";

    /**
     * Crop mode name stored by every public export entry point before building starts.
     * handleTextV2 and handleTextV3 compare it with P2WSelectMode.VERTICAL_WORDS.name() to decide
     * whether to skip grouping. Because the singleton is shared, the value seen during a build is
     * whatever the most recent entry point stored.
     */
    private String cropTypeName;

    /**
     * Private so that the single instance can only come from Holder.
     */
    private Word1v1ExportHelper() {
    }

    /**
     * Holder idiom: the JVM initializes Holder, and so creates INSTANCE, the first time
     * getInstance reads it. Class initialization is serialized, so one instance is built without
     * explicit locking.
     */
    private static final class Holder {
        private static final Word1v1ExportHelper INSTANCE = new Word1v1ExportHelper();
    }

    public static Word1v1ExportHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Scales dp by display density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Like dp2px but uses scaledDensity, which also carries the user's font-size preference, so
     * the same sp value can give different pixel sizes on the same screen.
     */
    private int sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * Inverse of dp2px without rounding, so the fractional dp value is kept for the callers that
     * convert it back.
     */
    private float px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (px / scale);
    }

    /**
     * Divides the pixel size by scaleY, multiplies by 0.85, converts to dp and then back to pixels
     * through sp2px. With a font scale of 1 the two conversions cancel apart from rounding, so 40
     * px at scaleY 1 gives 34 px. Its result is only written to the log in handleText.
     */
    private float fpntSize(Context context, float fontSize, float scaleY) {
        return sp2px(context, px2dp(context, fontSize / scaleY * 0.85f));
    }


    /**
     * Same as fpntSize but goes back through dp2px, so density always cancels and the result is
     * fontSize / scaleY × 0.85 rounded to the nearest pixel, independent of font scaling.
     */
    private float fpntSize1(Context context, float fontSize, float scaleY) {
        return dp2px(context, px2dp(context, fontSize / scaleY * 0.85f));
    }

    /**
     * Builds the full document in the app-specific external Documents directory and, when a path
     * comes back, opens a share chooser for it. Returns false when the builder returns an empty
     * path, which happens for a null bean or any exception while building or saving. Exceptions
     * from the chooser step itself are not caught here.
     */
    public boolean export(Context activity, String title, WordBean originalBean, String cropTypeName) {
        this.cropTypeName = cropTypeName;
        String savePath = export(activity, title, originalBean, activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        if (!TextUtils.isEmpty(savePath)) {
            // The share step turns this absolute path back into a File and then into a URI the
            // receiving app can open.
            getWordFileIntent(activity, savePath, "导出WORD");
            return true;
        }
        return false;
    }

    /**
     * Text-only variant: the builder used here adds only handleTextV3 output, so tables and
     * pictures in the bean are left out of the file.
     */
    public boolean exportOnlyText(Context activity, String title, WordBean originalBean, String cropTypeName) {
        // Must be set before building, because handleTextV3 reads this field to decide whether
        // every text item becomes a free-standing box.
        this.cropTypeName = cropTypeName;
        String savePath = exportOnlyText(activity, title, originalBean, activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        if (!TextUtils.isEmpty(savePath)) {
            getWordFileIntent(activity, savePath, "导出WORD");
            return true;
        }
        return false;
    }

    /**
     * Writes to the cache directory under a fixed name, so each call replaces the previous
     * temporary file, and opens no chooser. The title already ends in .docx; the builder cuts it
     * at the last dot and re-appends .docx, giving tempWord.docx. Returns the absolute path, or an
     * empty string on failure.
     */
    public String exportTempWord(Context activity, WordBean originalBean, String cropTypeName) {
        this.cropTypeName = cropTypeName;
        return export(activity, "tempWord".concat(".docx"), originalBean, activity.getCacheDir());
    }

    /**
     * 获取word的实体
     * @param extName
     * @return
     */
    public WordBean getWordBeanFromDatabase(String extName) {
        // Looks up User rows whose FileId equals extName and parses the first row's extend2 as a
        // WordBean. Returns null for an empty extName, for no match, for a parse failure, and for
        // a bean with both minPoint and maxPoint null. The builder reads both points to set the
        // page margins.
        if(TextUtils.isEmpty(extName)){
            return null;
        }
        // When several rows share the same FileId, only the first one returned by the query is
        // used; the others are ignored.
        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.isNotNull(), UserDao.Properties.FileId.eq(extName)).build().list();
        if (list.size() > 0) {
            User user = list.get(0);
            try {
                String extend2 = user.getExtend2();
                // Gson returns null for a null or empty JSON string. The field access below then
                // throws a NullPointerException, which the catch turns into a null result like any
                // other parse failure.
                WordBean wordBean = new Gson().fromJson(extend2, WordBean.class);
                if(wordBean.minPoint == null && wordBean.maxPoint == null){
                    return null;
                }else{
                    return wordBean;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取存储word的实体
     * @param extName
     * @return
     */
    public WordBeanMapBean getWordBeanMapFromDatabase(String extName) {
        // Same lookup as getWordBeanFromDatabase, but parses the same extend2 column as a
        // WordBeanMapBean with no field check. Parse failures are swallowed and give null. Gson
        // ignores JSON members the target class lacks, so a row holding a plain WordBean can parse
        // into a map bean with unset fields instead of failing.
        if(TextUtils.isEmpty(extName)){
            return null;
        }
        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.isNotNull(), UserDao.Properties.FileId.eq(extName)).build().list();
        if (list.size() > 0) {
            User user = list.get(0);
            try {
                String extend2 = user.getExtend2();
                WordBeanMapBean wordBeanMapBean = new Gson().fromJson(extend2, WordBeanMapBean.class);
                return wordBeanMapBean;
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 保存word 为json字符串
     * @param wordBean
     * @param extName
     */
    public void saveWordJson2Database(WordBean wordBean, String extName){
        // Serializes the bean into extend2 of the first User row matching extName and writes the
        // row back through DbOperator. It does nothing for an empty extName, a null bean or no
        // matching row. Serialization and update exceptions are swallowed, so the caller gets no
        // signal that nothing was saved.
        if(TextUtils.isEmpty(extName)){
            return;
        }
        if(wordBean == null){
            return;
        }
        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.isNotNull(), UserDao.Properties.FileId.eq(extName)).build().list();
        if (list.size() > 0) {
            User user = list.get(0);
            try {
                String extend2 = new Gson().toJson(wordBean);
                user.setExtend2(extend2);
                DbOperator.getInstance().updateUser(user);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 保存word map 为json字符串
     * @param wordBeanMapBean
     * @param extName
     */
    public void saveWordMapJson2Database(WordBeanMapBean wordBeanMapBean, String extName){
        // Writes to the same extend2 column as saveWordJson2Database, so saving a map bean
        // replaces a WordBean stored for that row, and the reverse. Readers must know which shape
        // was written last.
        if(TextUtils.isEmpty(extName)){
            return;
        }
        if(wordBeanMapBean == null){
            return;
        }
        List<User> list = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.isNotNull(), UserDao.Properties.FileId.eq(extName)).build().list();
        if (list.size() > 0) {
            User user = list.get(0);
            try {
                String extend2 = new Gson().toJson(wordBeanMapBean);
                user.setExtend2(extend2);
                DbOperator.getInstance().updateUser(user);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a document holding text boxes, tables and pictures, writes it into the given
     * directory and returns its absolute path. It returns an empty string for a null bean or when
     * anything in the try throws; a bean without minPoint or maxPoint throws a
     * NullPointerException that ends up there.
     */
    private String export(Context activity, String title, WordBean originalBean, File file) {
        if (originalBean == null) {
            return "";
        }
        String destExportFile = "";
        try {
            // Titles containing .doc are cut at their last dot before .docx is appended, so
            // report.doc and report.docx both become report.docx. A name without .doc keeps all
            // its dots: my.scan becomes my.scan.docx.
            if (title.contains(".doc")) {
                title = title.substring(0, title.lastIndexOf("."));
            }
            destExportFile = title.concat(".docx");
            File newPath = new File(file, destExportFile);
            WordDocument document = new WordDocument();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            float density = metrics.density;
            float xdpi = metrics.xdpi;
            float v = density / xdpi;

            float originalBitWidth = originalBean.oriBitmapWidth;
            float originalBitHeight = originalBean.oriBitmapHeight;

            float pageWidth = px2dp(activity, originalBean.oriBitmapWidth);
            float pageHeight = px2dp(activity, originalBean.oriBitmapHeight);

            // Bitmap pixels are treated as 1/96 inch, so a 1920 px wide bitmap describes a
            // 20-inch-wide page.
            double originalWidth = originalBean.oriBitmapWidth / 96.0f ;
            double originalHeight = originalBean.oriBitmapHeight / 96.0f ;

            // Margins are the blank bands around the content bounds, in inches. minPoint gives
            // left and top; the distance from maxPoint to the bitmap's right or bottom edge gives
            // right and bottom. For example, width 960 px and maxPoint.x 864 give a right margin
            // of 96 / 96 = 1 inch.
            double leftMargin = (originalBean.minPoint.x / 96.0f / 1);
            double topMargin = originalBean.minPoint.y / 96.0f / 1;
            double rightMargin = (originalBitWidth - originalBean.maxPoint.x) / 96.0f / 1;
            double bottomMargin = (originalBitHeight - originalBean.maxPoint.y) / 96.0f / 1;

            L.e(TAG, "original--" + originalWidth + "--" + originalHeight);

            //设置纸张大小
            Section defaultSection = new Section();
            // Page width in twips (1440 per inch), rounded up so the page is never narrower than
            // the bitmap. For example, 20 inches gives 28800.
            int pageSizeWidth = (int) Math.ceil(1440 * originalWidth);
            //底部边距过小时增加页面高度
            int pageSizeHeight = bottomMargin < 0.1 ? (int) Math.ceil(1440 * originalHeight) + 540 : (int) Math.ceil(1440 * originalHeight);
            defaultSection.setPageSize(new PageSize(pageSizeWidth, pageSizeHeight));
            L.e(TAG, "PageSize--" + (int) Math.ceil(1440 * originalWidth) + "--" + (int) Math.ceil(1440 * originalHeight));
            L.e(TAG, "originalSize--" + originalBean.oriBitmapWidth + "--" + originalBean.oriBitmapHeight);

            //设置页边距
            PageMargins pageMargins = new PageMargins();
            // Margins are truncated to whole twips while the page size is rounded up, so the area
            // between the margins is never narrower or shorter than the content bounds.
            pageMargins.setLeft((int) (leftMargin * 1440));
            pageMargins.setTop((int) (topMargin * 1440));
            pageMargins.setRight((int) (rightMargin * 1440));
            pageMargins.setBottom((int) (bottomMargin * 1440));
            // Header and footer distances reuse the top and bottom margins, so header and footer
            // start at the edge of the body area.
            pageMargins.setFooter((int) (bottomMargin * 1440));
            pageMargins.setHeader((int) (topMargin * 1440));
            defaultSection.setPageMargins(pageMargins);
            L.e(TAG, "-" + leftMargin + "-" + topMargin + "-" + rightMargin + "-" + bottomMargin);
            Log.e("Main", v + "--" + pageWidth + "--" + pageHeight);
            document.getBody().setSection(defaultSection);

            // Picture-only beans get pictures alone. Otherwise text, tables and pictures are
            // appended in that order, each handler adding its own body elements. Scale is always 1
            // here, so one bitmap pixel maps to 1/96 inch. The margins are passed so positions can
            // be expressed relative to the margin corner.
            if (originalBean.isOnlyPicture) {
                handlePicture(originalBean, document, 1, 1, leftMargin, topMargin);
            } else {
                handleText(activity, originalBean, document, 1, 1, leftMargin, topMargin);
                handleTable(originalBean, document, 1, 1, leftMargin, topMargin);
                handlePicture(originalBean, document, 1, 1, leftMargin, topMargin);
            }

            document.save(newPath.getAbsolutePath(), true);
            return newPath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same page and margin setup as the full builder, but content comes only from handleTextV3.
     * The caller's bean is not changed by the text grouping because that method works on a copy.
     */
    private String exportOnlyText(Context activity, String title, WordBean originalBean, File file) {
        if (originalBean == null) {
            return "";
        }
        try {
            if (title.contains(".doc")) {
                title = title.substring(0, title.lastIndexOf("."));
            }
            File newPath = new File(file, title.concat(".docx"));
            WordDocument document = new WordDocument();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            float density = metrics.density;
            float xdpi = metrics.xdpi;
            float v = density / xdpi;

            float originalBitWidth = originalBean.oriBitmapWidth;
            float originalBitHeight = originalBean.oriBitmapHeight;

            float pageWidth = px2dp(activity, originalBean.oriBitmapWidth);
            float pageHeight = px2dp(activity, originalBean.oriBitmapHeight);

            double originalWidth = originalBean.oriBitmapWidth / 96.0f ;
            double originalHeight = originalBean.oriBitmapHeight / 96.0f ;

            double leftMargin = (originalBean.minPoint.x / 96.0f / 1);
            double topMargin = originalBean.minPoint.y / 96.0f / 1;
            double rightMargin = (originalBitWidth - originalBean.maxPoint.x) / 96.0f / 1;
            double bottomMargin = (originalBitHeight - originalBean.maxPoint.y) / 96.0f / 1;

            L.e(TAG, "original--" + originalWidth + "--" + originalHeight);

            //设置纸张大小
            Section defaultSection = new Section();
            int pageSizeWidth = (int) Math.ceil(1440 * originalWidth);
            //底部边距过小时增加页面高度
            int pageSizeHeight = bottomMargin < 0.1 ? (int) Math.ceil(1440 * originalHeight) + 540 : (int) Math.ceil(1440 * originalHeight);
            defaultSection.setPageSize(new PageSize(pageSizeWidth, pageSizeHeight));
            L.e(TAG, "PageSize--" + (int) Math.ceil(1440 * originalWidth) + "--" + (int) Math.ceil(1440 * originalHeight));
            L.e(TAG, "originalSize--" + originalBean.oriBitmapWidth + "--" + originalBean.oriBitmapHeight);

            //设置页边距
            PageMargins pageMargins = new PageMargins();
            pageMargins.setLeft((int) (leftMargin * 1440));
            pageMargins.setTop((int) (topMargin * 1440));
            pageMargins.setRight((int) (rightMargin * 1440));
            pageMargins.setBottom((int) (bottomMargin * 1440));
            pageMargins.setFooter((int) (bottomMargin * 1440));
            pageMargins.setHeader((int) (topMargin * 1440));
            defaultSection.setPageMargins(pageMargins);
            L.e(TAG, "-" + leftMargin + "-" + topMargin + "-" + rightMargin + "-" + bottomMargin);
            Log.e("Main", v + "--" + pageWidth + "--" + pageHeight);
            document.getBody().setSection(defaultSection);

            // Scale arguments are 1 and the margin arguments are not used by handleTextV3, which
            // measures positions from minPoint itself; that is the same margin corner the page
            // setup above uses.
            handleTextV3(activity, originalBean, document, 1, 1, leftMargin, topMargin);

            document.save(newPath.getAbsolutePath(), true);
            return newPath.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void getWordFileIntent(Context activity, String param, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Required because the Context passed in need not be an Activity, and starting an activity
        // from a non-Activity context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the chosen app open the content URI; without the read grant the receiver cannot
        // read the document.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        File file = new File(param);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.example.textscanner.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/*");
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Puts every picture (mPictures first, then mLaTeXPictures) into its own absolutely positioned
     * VML text box holding an anchored drawing; all boxes are runs of a single body paragraph. The
     * combined list is walked from last to first, so the last picture's run comes first in that
     * paragraph.
     */
    private void handleLateX(WordBean originalBean, WordDocument document, double scaleX, double scaleY, double exportMarginLeftInches, double exportMarginTopInches) throws IOException {
        if (originalBean == null) {
            return;
        }
        if (originalBean.mLaTeXPictures == null && originalBean.mPictures == null) {
            return;
        }

        List<WordBean.PictureBean> latexList = new ArrayList<>();
        if (originalBean.mPictures != null) {
            latexList.addAll(originalBean.mPictures);
        }
        if (originalBean.mLaTeXPictures != null) {
            latexList.addAll(originalBean.mLaTeXPictures);
        }
        Paragraph paragraphParent = new Paragraph();
        for (int i = latexList.size() - 1; i >= 0; i--) {
            WordBean.PictureBean pictureBean = latexList.get(i);
            Style style = new Style();
            style.setID("Heading2");
            style.setName("Heading2");
            style.setType(StyleType.PARAGRAPH);

            // Each pass installs a new StyleDefinitions holding only Heading2, so after the loop
            // the document's style list is that single entry, replacing anything added earlier.
            document.setStyleDefinitions(new StyleDefinitions());
            document.getStyleDefinitions().getStyles().add(style);

            L.e("Main", "-mPicture-" + pictureBean.toString());
            Picture picture = new Picture(pictureBean.pictureSrc);
            // Drawing extent in points: pixels / 96 inches / scale × 72, rounded up. For example,
            // 200 px at scale 1 gives 150 pt.
            Unit cx = new Unit(Math.ceil(pictureBean.pictureWidth / 96.0f / scaleX * 72), UnitType.POINT);
            Unit cy = new Unit(Math.ceil(pictureBean.pictureHeight / 96.0f / scaleY * 72), UnitType.POINT);
            Offset offset = new Offset(0, 0);
            Extents extents = new Extents(cx, cy);
            picture.getShapeProperties().setPresetGeometry(new PresetGeometry(ShapeType.RECTANGLE));
            picture.getShapeProperties().setTransform2D(new Transform2D(offset, extents));
            // Ids come from the list index, so within this call they are unique per picture; other
            // handlers' objects are not taken into account.
            picture.setID(String.valueOf(i));
            picture.setName("image.jpg");
            Anchor anchor = new Anchor(picture);
            anchor.setSize(new DrawingObjectSize(cx, cy));
            anchor.setID(String.valueOf(i));
            anchor.setName("image.jpg");
            anchor.setDescription("showimage.jpg");
            anchor.setWrapType(new WrapSquare(WrapText.BOTH_SIDES));
            anchor.setSimplePositioningCoordinates(new SimplePositioningCoordinates(0, 0));
            // The anchor sits at column offset 0 and one inch below its paragraph inside the text
            // box; the page position comes from the margins of the enclosing VML shape.
            anchor.setHorizontalPositioning(new HorizontalPositioning(HorizontalRelativePositioning.COLUMN, 0));
            Unit unitLine = new Unit(1, UnitType.INCH);

            anchor.setVerticalPositioning(new VerticalPositioning(VerticalRelativePositioning.PARAGRAPH, unitLine));
            DrawingObject drawingObject = new DrawingObject(anchor);
            Run run = new Run();
            run.add(drawingObject);

            Paragraph paragraph = new Paragraph();
            paragraph.add(run);

            TextBox textBox = new TextBox();
            textBox.getContent().add(paragraph);

            // Bitmap position converted to points and made relative to the page margin. For
            // example, x 480 px with a 1-inch left margin gives 360 − 72 = 288 pt, so the box
            // lands where the picture was on the bitmap.
            long realLeftMarginPt = Math.round((pictureBean.pictureLeftTopCoordinate.x / 96.0f / scaleX * 72) - (exportMarginLeftInches * 72));
            long realTopMarginPt = Math.round((pictureBean.pictureLeftTopCoordinate.y / 96.0f / scaleY * 72) - (exportMarginTopInches * 72));
            // The shape is 1.2 times the picture's width and 1.1 times its height, so the box is
            // larger than the drawing it holds.
            long realWidthPt = Math.round(((pictureBean.pictureWidth / 96.0f / scaleX) * 72) * 1.2);
            long realHeightPt = Math.round(((pictureBean.pictureHeight / 96.0f / scaleY) * 72) * 1.1);

            Log.e("Main", "-leftMargin-" + exportMarginLeftInches);

            Log.e("Main", "-realLeftMarginPt-" + realLeftMarginPt);
            Log.e("Main", "-realTopMarginPt-" + realTopMarginPt);
            Log.e("Main", "-realWidthPt-" + realWidthPt + "realHeightPt" + realHeightPt);

            // Absolutely positioned against the margin, with no fill and no stroke, so only the
            // picture shows and the box has no visible frame.
            Shape shapePicture = new Shape();
            shapePicture.setStyle(new ShapeStyle());
            shapePicture.getStyle().setPosition(Position.RELATIVE);
            shapePicture.getStyle().setWidth(realWidthPt + "pt");
            shapePicture.getStyle().setHeight(realHeightPt + "pt");
            shapePicture.getStyle().setLeftMargin(realLeftMarginPt + "pt");
            shapePicture.getStyle().setTopMargin(realTopMarginPt + "pt");
            shapePicture.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
            shapePicture.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
            shapePicture.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
            shapePicture.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
            shapePicture.getStyle().setTextAlignment(TextAlignment.LEFT);
            shapePicture.setFilled(false);
            shapePicture.setStroked(false);
            shapePicture.getContent().add(textBox);

            VmlObject vmlObjectPicture = new VmlObject();
            vmlObjectPicture.getContent().add(shapePicture);
            Run runPicture = new Run();
            runPicture.add(vmlObjectPicture);
            paragraphParent.add(runPicture);
        }
        document.getBody().add(paragraphParent);
    }

    /**
     * Same layout as handleLateX, but the list is walked from first to last, so pictures appear in
     * list order. It uses an inline drawing instead of an anchor, sets a stretch fill and adds no
     * style. The box height gets 10 pt extra. All boxes are runs of one body paragraph.
     */
    private void handlePicture(WordBean originalBean, WordDocument document, double scaleX, double scaleY, double exportMarginLeftInches, double exportMarginTopInches) throws IOException {
        if (originalBean == null) {
            return;
        }
        if (originalBean.mLaTeXPictures == null && originalBean.mPictures == null) {
            return;
        }

        List<WordBean.PictureBean> latexList = new ArrayList<>();
        if (originalBean.mPictures != null) {
            latexList.addAll(originalBean.mPictures);
        }
        if (originalBean.mLaTeXPictures != null) {
            latexList.addAll(originalBean.mLaTeXPictures);
        }
        Paragraph paragraphParent = new Paragraph();
        for (int i = 0; i < latexList.size(); i++) {
            WordBean.PictureBean pictureBean = latexList.get(i);
            L.e("Main", "-mPicture-" + pictureBean.toString());
            Picture picture = new Picture(pictureBean.pictureSrc);
            Unit cx = new Unit(Math.ceil(pictureBean.pictureWidth / 96.0f / scaleX * 72), UnitType.POINT);
            Unit cy = new Unit(Math.ceil(pictureBean.pictureHeight / 96.0f / scaleY * 72), UnitType.POINT);
            Offset offset = new Offset(0, 0);
            Extents extents = new Extents(cx, cy);
            picture.getShapeProperties().setPresetGeometry(new PresetGeometry(ShapeType.RECTANGLE));
            picture.getShapeProperties().setTransform2D(new Transform2D(offset, extents));
            picture.setID(String.valueOf(i));
            picture.setName("image.jpg");


            // A stretch with an empty fill rectangle makes the image fill the whole drawing extent
            // computed above.
            Stretch stretch = new Stretch();
            stretch.setFillRectangle(new FillRectangle());
            picture.setStretch(stretch);

            // Inline places the drawing in the text flow of the paragraph inside the text box, so
            // only the VML shape's margins decide the picture's position on the page.
            Inline inline = new Inline(picture);
            inline.setSize(new DrawingObjectSize(cx, cy));
            inline.setID(String.valueOf(i));
            inline.setName("image.jpg");
            inline.setDescription("showimage.jpg");

            DrawingObject drawingObject = new DrawingObject(inline);
            Run run = new Run();
            run.add(drawingObject);

            Paragraph paragraph = new Paragraph();
            paragraph.add(run);

            TextBox textBox = new TextBox();
            textBox.getContent().add(paragraph);


            // Same margin-relative conversion as the text boxes. For example, y 288 px with a
            // 0.5-inch top margin gives 216 − 36 = 180 pt from the top margin.
            long realLeftMarginPt = Math.round((pictureBean.pictureLeftTopCoordinate.x / 96.0f / scaleX * 72) - (exportMarginLeftInches * 72));
            long realTopMarginPt = Math.round((pictureBean.pictureLeftTopCoordinate.y / 96.0f / scaleY * 72) - (exportMarginTopInches * 72));
            long realWidthPt = Math.round(((pictureBean.pictureWidth / 96.0f / scaleX) * 72) * 1.2);
            // For example, 120 px high at scale 1: 90 pt × 1.1 = 99, plus 10 gives 109 pt of box
            // height for a 90 pt drawing.
            long realHeightPt = Math.round(((pictureBean.pictureHeight / 96.0f / scaleY) * 72) * 1.1 + 10);

            Log.e("Main", "-leftMargin-" + exportMarginLeftInches);

            Log.e("Main", "-realLeftMarginPt-" + realLeftMarginPt);
            Log.e("Main", "-realTopMarginPt-" + realTopMarginPt);
            Log.e("Main", "-realWidthPt-" + realWidthPt + "realHeightPt" + realHeightPt);

            Shape shapePicture = new Shape();
            shapePicture.setStyle(new ShapeStyle());
            shapePicture.getStyle().setPosition(Position.RELATIVE);
            shapePicture.getStyle().setWidth(realWidthPt + "pt");
            shapePicture.getStyle().setHeight(realHeightPt + "pt");
            shapePicture.getStyle().setLeftMargin(realLeftMarginPt + "pt");
            shapePicture.getStyle().setTopMargin(realTopMarginPt + "pt");
            shapePicture.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
            shapePicture.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
            shapePicture.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
            shapePicture.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
            shapePicture.getStyle().setTextAlignment(TextAlignment.LEFT);
            shapePicture.setFilled(false);
            shapePicture.setStroked(false);
            shapePicture.getContent().add(textBox);

            VmlObject vmlObjectPicture = new VmlObject();
            vmlObjectPicture.getContent().add(shapePicture);
            Run runPicture = new Run();
            runPicture.add(vmlObjectPicture);
            paragraphParent.add(runPicture);
        }
        // Pictures are appended after whatever text and table elements the builder added before
        // this call, as the last body paragraph.
        document.getBody().add(paragraphParent);
    }

    /**
     * 处理text
     */
    @Deprecated
    private void handleText(Context activity, WordBean originalBean, WordDocument document, double scaleX, double scaleY, double leftMargin, double topMargin) {
        // Places each text item in its own absolutely positioned VML text box with a single run;
        // all boxes are runs of one body paragraph. A null list returns early, but an empty list
        // still appends one empty paragraph.
        if (originalBean.mTexts == null) {
            return;
        }
        Paragraph paragraphParent = new Paragraph();
        for (int i = 0; i < originalBean.mTexts.size(); i++) {
            Style style = new Style();
            style.setID("Heading1");
            style.setName("Heading1");
            style.setType(StyleType.PARAGRAPH);

            document.setStyleDefinitions(new StyleDefinitions());
            document.getStyleDefinitions().getStyles().add(style);

            WordBean.TextBean textBean = originalBean.mTexts.get(i);
            Run run = new Run();
            // The measured text goes in unchanged as one run; line breaks or grouping with
            // neighbouring items are not applied here.
            run.addText(textBean.text);
            L.e(TAG, "font0" + textBean.textHeight);
            L.e(TAG, "font1" + (int) (textBean.textHeight / 96.0f / scaleY * 72));
            L.e(TAG, "font2" + fpntSize(activity, textBean.textHeight, (float) scaleY) / 96.0f * 72);
            L.e(TAG, "font3" + fpntSize1(activity, textBean.textHeight, (float) scaleY) / 96.0f * 72);

            // A fontSize of 0 falls back to the box height divided by 0.65; otherwise fontSize is
            // divided by 0.5. For example, textHeight 48 px at scale 1 gives 36 / 0.65 ≈ 55.4,
            // truncated to 55, and fontSize 24 gives 18 / 0.5 = 36.
            if (textBean.fontSize == 0) {
                run.setFontSize((int) (textBean.textHeight / 96.0f / scaleY * 72 / 0.65f));
            } else {
                run.setFontSize((int) (textBean.fontSize / 96.0f / scaleY * 72 / 0.5f));
            }

            Paragraph paragraph = new Paragraph();
            paragraph.add(run);

            Log.e("Main", textBean.text + "--" + textBean.textWidth + "--" + textBean.textHeight);
            TextBox textBox = new TextBox();
            textBox.getContent().add(paragraph);

            //单位pt
            long realLeftMarginPt = Math.round((textBean.textLeftTopCoordinate.x / 96.0f / scaleX * 72 - (leftMargin * 72)));
            long realTopMarginPt = Math.round(textBean.textLeftTopCoordinate.y / 96.0f / scaleY * 72 - (72 * topMargin));
            // Width adds 20% plus 13 pt and height is doubled, without dividing by scale, so the
            // box exceeds the measured text. For example, 200 × 30 px gives 193 × 45 pt.
            long realWidthPt = Math.round(textBean.textWidth / 96.0f * 72 * 1.2) + 13;
            long realHeightPt = Math.round(textBean.textHeight / 96.0f * 72 * 2);

            Log.e("Main", "-leftMargin-" + leftMargin);
            Log.e("Main", "-realLeftMarginPt-" + realLeftMarginPt);
            Log.e("Main", "-realTopMarginPt-" + realTopMarginPt);
            Log.e("Main", "-realWidthPt-" + realWidthPt + "realHeightPt" + realHeightPt);
            Shape shape = new Shape();
            shape.setStyle(new ShapeStyle());
            shape.getStyle().setPosition(Position.RELATIVE);
            shape.getStyle().setWidth(realWidthPt + "pt");
            shape.getStyle().setHeight(realHeightPt + "pt");
            shape.getStyle().setLeftMargin(realLeftMarginPt + "pt");
            shape.getStyle().setTopMargin(realTopMarginPt + "pt");
            shape.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
            shape.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
            shape.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
            shape.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
            shape.getStyle().setTextAlignment(TextAlignment.LEFT);
            shape.getStyle().setFitTextToShape(false);
            shape.setFilled(false);
            shape.setStroked(false);
            shape.getContent().add(textBox);

            VmlObject vmlObjectText = new VmlObject();
            vmlObjectText.getContent().add(shape);
            Run runText = new Run();
            runText.add(vmlObjectText);
            paragraphParent.add(runText);

        }
        document.getBody().add(paragraphParent);
    }


    /**
     * Rebuilds the page layout from text items. Items are grouped into blocks of lines. Each block
     * becomes one absolutely positioned text box whose inner paragraphs carry indentation, spacing
     * and an averaged font size. Items that fit no block (vertical text, overlaps) get boxes of
     * their own. It works directly on the caller's bean, so filled tids, merged text and widened
     * sizes are written back into it.
     */
    private void handleTextV2(Context activity, WordBean originalBean, WordDocument document, double scaleX, double scaleY, double leftMargin, double topMargin) {
        if (originalBean.mTexts == null || originalBean.mTexts.size() == 0) {
            return;
        }

        L.e("WordPreview", "info" + originalBean.oriBitmapWidth + "-" + originalBean.oriBitmapHeight);

        // Multiplies the averaged font size of multi-item paragraphs below. It stays 1.187 unless
        // the content ends within 10 px of the bitmap bottom, in which case it is 1.
        float offset = 1.187f;
        if ((originalBean.oriBitmapHeight - originalBean.maxPoint.y) < 10) {
            offset = 1f;
        }

        // Fresh definitions replace any earlier ones; only the single-item branch below adds a
        // style, so other layouts end with an empty style list.
        document.setStyleDefinitions(new StyleDefinitions());

        // Content bounds in bitmap pixels. Box positions are measured from pageLeft and pageTop,
        // which match the margin corner set by the builder. pageRight gives the blank space left
        // after a line.
        int pageLeft = originalBean.minPoint.x;
        int pageRight = originalBean.maxPoint.x;
        int pageTop = originalBean.minPoint.y;
        int pageBottom = originalBean.maxPoint.y;

        // pargraphList holds blocks whose items share one text box; spareTexts holds items that
        // each get a box of their own.
        List<List<WordBean.TextBean>> pargraphList = new ArrayList<>();
        List<WordBean.TextBean> spareTexts = new ArrayList<>();
        List<List<WordBean.TextBean>> singlePargraphs = new ArrayList<>();

        // A lone item becomes a plain body paragraph instead of a box. Its offset from the content
        // origin becomes the first-line value and the para0 style's spacing before, both in twips.
        // For example, 48 px right of pageLeft gives 720.
        if (originalBean.mTexts.size() == 1) {
            WordBean.TextBean textBean = originalBean.mTexts.get(0);
            Run run = new Run();
            run.addText("" + textBean.text);

            if (textBean.fontSize == 0) {
                run.setFontSize((int) (textBean.textHeight / 96.0f / scaleY * 72 / 0.65f));
            } else {
                run.setFontSize((int) (textBean.fontSize / 96.0f / scaleY * 72 / 0.5f));
            }

            int indentationFirstLineChars = (int) ((textBean.textLeftTopCoordinate.x - pageLeft) / 96.0f * 1440);
            int spacingBefore = (int) ((textBean.textLeftTopCoordinate.y - pageTop) / 96.0f * 1440);

            Paragraph paragraph = new Paragraph();
            Style style = new Style();
            style.setID("para0");
            style.setName("para0");
            style.setType(StyleType.PARAGRAPH);
            style.getParagraphProperties().setKeepNext(ExtendedBoolean.TRUE);
            style.getParagraphProperties().setKeepLines(ExtendedBoolean.TRUE);
            style.getParagraphProperties().setOutlineLevel(0);
            style.getParagraphProperties().setSpacing(new Spacing());
            style.getParagraphProperties().getSpacing().setBefore(spacingBefore);
            document.getStyleDefinitions().getStyles().add(style);

            //设置段落第一行缩进
            Indentation indentation = new Indentation();
            indentation.setFirstLineChars(indentationFirstLineChars);
            paragraph.setIndentation(indentation);
            paragraph.add(run);
            paragraph.setStyleName("para0");
            document.getBody().add(paragraph);
        } else {
            //处理空的tid
            for (WordBean.TextBean textBean : originalBean.mTexts) {
                if (TextUtils.isEmpty(textBean.tid)) {
                    textBean.tid = IdGenerator.getRandomId();
                }
            }

            L.e("WordPreview", "---" + cropTypeName);
            // In vertical-words mode no grouping is done: every item becomes a free-standing box
            // in input order.
            if (P2WSelectMode.VERTICAL_WORDS.name().equals(cropTypeName)) {
                for (int i = 0; i < originalBean.mTexts.size(); i++) {
                    spareTexts.add(originalBean.mTexts.get(i));
                }
            } else {
                for (int i = 0; i < originalBean.mTexts.size(); i++) {
                    //判断是否是段落
                    if (i == 0) {
                        WordBean.TextBean textBean = originalBean.mTexts.get(i);
                        if ((textBean.textHeight > 200) && (textBean.textWidth < textBean.textHeight)) {
                            //竖排文字
                            spareTexts.add(textBean);
                        } else {
                            List<WordBean.TextBean> linesList = new ArrayList<>();
                            linesList.add(originalBean.mTexts.get(0));
                            pargraphList.add(linesList);
                        }
                        continue;
                    }
                    WordBean.TextBean textBean = originalBean.mTexts.get(i);
                    WordBean.TextBean preTextBean = originalBean.mTexts.get(i - 1);

                    int x1 = textBean.textLeftTopCoordinate.x;
                    int y1 = textBean.textLeftTopCoordinate.y;
                    int textWidth = textBean.textWidth;
                    int textHeight = textBean.textHeight;

                    int textLeftTopCoordinateX = preTextBean.textLeftTopCoordinate.x;
                    int textLeftTopCoordinateY = preTextBean.textLeftTopCoordinate.y;
                    int pretextHeight = preTextBean.textHeight;
                    int preTextWidth = preTextBean.textWidth;

                    // Each later item is compared with the one just before it. Both over 200 px
                    // tall, with the current item narrower than tall, counts as vertical text.
                    // Tops more than 3 px apart with the current top less than 4 px below the
                    // previous bottom counts as overlap. Tops within 3 px count as the same line.
                    // Anything else starts at or below the previous bottom and joins the current
                    // block.
                    if ((preTextBean.textHeight > 200) && (textBean.textHeight > 200) && (textBean.textWidth < textBean.textHeight)) {
                        //竖排文字
                        spareTexts.add(textBean);
                    } else if ((Math.abs(y1 - textLeftTopCoordinateY) > 3) && ((y1 + 4) < (textLeftTopCoordinateY + pretextHeight))) {
                        // Overlap case. If the previous item is free-standing, the current one
                        // also goes free-standing when it overlaps the item two back, and
                        // otherwise starts a new block. If the previous item sits in a block, the
                        // current one is split off. After a split an empty block is pushed, unless
                        // this is the last item, so later items start fresh rather than rejoining
                        // the earlier block.
                        String tid = preTextBean.tid;
                        boolean isContain = false;
                        //判断是否有相同的tid
                        for (WordBean.TextBean targetBean : spareTexts) {
                            if (tid.equals(targetBean.tid)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain) {
                            if (i > 1) {
                                WordBean.TextBean preTextBeanSecond = originalBean.mTexts.get(i - 2);
                                if ((y1 + 3) < (preTextBeanSecond.textLeftTopCoordinate.y + preTextBeanSecond.textHeight)) {
                                    spareTexts.add(textBean);
                                    //添加到单独的段落中
                                    if (i < originalBean.mTexts.size() - 1) {
                                        List<WordBean.TextBean> textBeans = new ArrayList<>();
                                        pargraphList.add(textBeans);
                                    }
                                } else {
                                    //另起一段
                                    List<WordBean.TextBean> linesList = new ArrayList<>();
                                    linesList.add(textBean);
                                    pargraphList.add(linesList);
                                }
                            }
                        } else {
                            //单独剥离
                            spareTexts.add(textBean);
                            //添加到单独的段落中
                            if (i < originalBean.mTexts.size() - 1) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                pargraphList.add(textBeans);
                            }
                        }
                    } else if ((Math.abs(y1 - textLeftTopCoordinateY) <= 3)) {
                        // Same-line case. After a free-standing predecessor the item is
                        // free-standing too. Otherwise its text is appended to the last item of
                        // the current block, with two spaces per 8 px of gap, rounded. For
                        // example, a 20 px gap gives round(2.5) = 3 pairs, six spaces.
                        String tid = preTextBean.tid;
                        boolean isContain = false;
                        //判断是否有相同的tid
                        for (WordBean.TextBean targetBean : spareTexts) {
                            if (tid.equals(targetBean.tid)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain) {
                            spareTexts.add(textBean);
                        } else {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                WordBean.TextBean lastTextBean = textBeans.get(textBeans.size() - 1);
                                int spaceX = textBean.textLeftTopCoordinate.x - preTextBean.textLeftTopCoordinate.x - preTextBean.textWidth;
                                if (spaceX < 0) {
                                    spaceX = 0;
                                }
                                float wordWidthAvg = 8;//预设的平均字宽
                                int spaceLength = Math.round(spaceX * 1.0f / wordWidthAvg);
                                String spaceFixed = "";
                                for (int j = 0; j < spaceLength; j++) {
                                    spaceFixed = spaceFixed + "  ";
                                }
                                lastTextBean.text = lastTextBean.text + spaceFixed + textBean.text;
                                // mergeWidth adds the distance between the starts of consecutive
                                // same-line items and mergeLastWidth keeps the newest piece's
                                // width, so their sum spans the joined line from the first start
                                // to the last end.
                                lastTextBean.mergeLastWidth = textBean.textWidth;
                                lastTextBean.mergeWidth = lastTextBean.mergeWidth + (textBean.textLeftTopCoordinate.x - preTextBean.textLeftTopCoordinate.x);
                            }
                        }
                        // With tops within 3 px this holds only when the predecessor is at most
                        // about 7 px tall. Such an item is then added to the block on top of the
                        // text merge above.
                        if ((y1 + 4) >= (textLeftTopCoordinateY + pretextHeight)) {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                //添加到当前段落中
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                textBeans.add(textBean);
                            }
                        }
                    } else {
                        if ((y1 + 4) >= (textLeftTopCoordinateY + pretextHeight)) {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                //添加到当前段落中
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                textBeans.add(textBean);
                            }
                        }
                    }
                }
            }

            //处理空行
            Iterator<List<WordBean.TextBean>> iterator = pargraphList.iterator();
            while (iterator.hasNext()) {
                List<WordBean.TextBean> linesList = iterator.next();
                if (linesList.size() == 0) {
                    iterator.remove();
                }
            }

            for (int i = 0; i < pargraphList.size(); i++) {
                // A block whose first item absorbed same-line text and that has more lines gets
                // that item's width widened to the merged span and its height raised by 20%. This
                // changes the item itself.
                List<WordBean.TextBean> linesList = pargraphList.get(i);
                if (linesList.get(0).mergeWidth > 0) {
                    if (linesList.size() > 1) {
                        linesList.get(0).textWidth = linesList.get(0).mergeWidth + linesList.get(0).mergeLastWidth;
                        linesList.get(0).textHeight = (int) (linesList.get(0).textHeight * 1.2);
                    }
                }

                // Block extents in pixels. The top comes from the first item and the bottom from
                // the last item. Left is the smallest x, and the width is the largest right edge
                // measured from that left.
                int pargraphTextBottomCoordinateMaxY = linesList.get(linesList.size() - 1).textLeftTopCoordinate.y + linesList.get(linesList.size() - 1).textHeight;
                int pargraphTextTopCoordinateMinY = linesList.get(0).textLeftTopCoordinate.y;
                int pargraphTextLeftCoordinateMinX = Integer.MAX_VALUE;
                for (int j = 0; j < linesList.size(); j++) {
                    pargraphTextLeftCoordinateMinX = Math.min(pargraphTextLeftCoordinateMinX, linesList.get(j).textLeftTopCoordinate.x);
                }
                int pargraphTextRightCoordinateMaxX = 0;
                for (WordBean.TextBean textBean : linesList) {
                    pargraphTextRightCoordinateMaxX = Math.max(pargraphTextRightCoordinateMaxX, textBean.textLeftTopCoordinate.x + textBean.textWidth - pargraphTextLeftCoordinateMinX);
                }

                //把剥离出来的段落单独处理成word的段落
                TextBox textBox = new TextBox();
                // Margin-relative box position in points. Multi-line blocks get 1.17 times their
                // pixel height; for example, tops at 100 and bottom at 292 give 144 × 1.17 ≈ 168
                // pt. A single-item block uses 1.2 times its width (or its merged span) and twice
                // its height instead.
                long realLeftMarginPt = Math.round((pargraphTextLeftCoordinateMinX - pageLeft) / 96.0f * 72);
                long realTopMarginPt = Math.round(((pargraphTextTopCoordinateMinY - pageTop) / 96.0f) * 72);
                long realWidthPt = Math.round(pargraphTextRightCoordinateMaxX / 96.0f * 72);
                long realHeightPt = Math.round((pargraphTextBottomCoordinateMaxY - pargraphTextTopCoordinateMinY) / 96.0f * 72 * 1.17);
                if (linesList.size() == 1) {
                    WordBean.TextBean textBean = linesList.get(0);
                    if (textBean.mergeWidth > 0) {
                        realWidthPt = Math.round(((float) (textBean.mergeWidth + textBean.mergeLastWidth) / 96.0f * 72));
                    } else {
                        realWidthPt = Math.round((textBean.textWidth / 96.0f * 72) * 1.2);
                    }
                    realHeightPt = Math.round((textBean.textHeight / 96.0f * 72) * 2);
                }
                Shape shape = new Shape();
                shape.setStyle(new ShapeStyle());
                shape.getStyle().setPosition(Position.RELATIVE);
                shape.getStyle().setWidth(realWidthPt + "pt");
                shape.getStyle().setHeight(realHeightPt + "pt");
                shape.getStyle().setLeftMargin(realLeftMarginPt + "pt");
                shape.getStyle().setTopMargin(realTopMarginPt + "pt");
                shape.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
                shape.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
                shape.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
                shape.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
                shape.getStyle().setTextAlignment(TextAlignment.LEFT);
                shape.getStyle().setFitTextToShape(false);
                shape.setFilled(false);
                shape.setStroked(false);
                shape.getContent().add(textBox);

                VmlObject vmlObjectText = new VmlObject();
                vmlObjectText.getContent().add(shape);
                Run runText = new Run();
                runText.add(vmlObjectText);
                // Each block's box sits in a body paragraph of its own, added after the text box
                // has been filled below.
                Paragraph paragraph = new Paragraph();
                paragraph.add(runText);


                //处理单独剥离出来的段落中的每一行的数据
                LinkedHashMap<String, List<WordBean.TextBean>> entryHashMap = new LinkedHashMap<>();
                String group = "0";
                for (int j = 0; j < linesList.size(); j++) {
                    WordBean.TextBean currentTextBean = linesList.get(j);
                    List<WordBean.TextBean> textBeans = null;
                    if (j > 0) {
                        WordBean.TextBean preTextBeanFirst = linesList.get(j - 1);

                        int x1 = currentTextBean.textLeftTopCoordinate.x;
                        int y1 = currentTextBean.textLeftTopCoordinate.y;
                        int textWidth = currentTextBean.textWidth;
                        int textHeight = currentTextBean.textHeight;

                        int textLeftTopCoordinateX = preTextBeanFirst.textLeftTopCoordinate.x;
                        int textLeftTopCoordinateY = preTextBeanFirst.textLeftTopCoordinate.y;
                        int pretextHeight = preTextBeanFirst.textHeight;
                        int preTextWidth = preTextBeanFirst.textWidth;

                        int verticalSpace = y1 - textLeftTopCoordinateY;
                        int horizontalSpace = x1 - textLeftTopCoordinateX;
                        int horizontalSpaceOffsetLeftCoordinateMinX = x1 - pageLeft;
                        int horizontalSpaceOffsetLeftCoordinateMinX2 = textLeftTopCoordinateX - pageLeft;
                        int horizontalRemainingSpace = (pageRight - (textLeftTopCoordinateX + preTextWidth));

                        String text = currentTextBean.text;
                        String preStr = preTextBeanFirst.text;
                        boolean isPunctuation = preStr.endsWith("，") || preStr.endsWith(",") || preStr.endsWith("、");

                        // Rules are tried in order. A top more than 80 px below the previous top
                        // starts a new paragraph. So does an x right of the previous x that is
                        // over 50 px from pageLeft and over 10 px lower. A previous line ending
                        // within 15 px of pageRight and left-aligned within 15 px continues. Over
                        // 30 px free after the previous line starts a new paragraph. Under 20 px
                        // free continues. A previous line starting over 100 px from pageLeft
                        // starts a new one. Anything else continues.
                        if (verticalSpace > 80) {
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if (textLeftTopCoordinateX < x1 && horizontalSpaceOffsetLeftCoordinateMinX > 50 && verticalSpace > 10) {//缩进
                            L.e("WordPreview", "新的段落");
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if ((horizontalRemainingSpace < 15) && Math.abs(horizontalSpace) < 15) {//上一行右边空间小于15,并且与上一行左边基本对齐
                            L.e("WordPreview", "连续的行");
                            // For example, with pageRight 900, a previous line at x 100 and width
                            // 790 leaves 10 px free; a next line at x 105 is aligned within 15 px,
                            // so it joins the same paragraph.
                            entryHashMap.get(group).add(currentTextBean);
                        } else if ((horizontalRemainingSpace > 30)) {//当前右边空间大于30(白色区域足够大）
                            L.e("WordPreview", "new Paragraph2");
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if ((horizontalRemainingSpace < 20)) {
                            L.e("WordPreview", "连续的行 ， 以特殊符号结尾");
                            entryHashMap.get(group).add(currentTextBean);
                        } else if (horizontalSpaceOffsetLeftCoordinateMinX2 > 100) {
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else {
                            L.e("WordPreview", "其他情况的连续的行");
                            entryHashMap.get(group).add(currentTextBean);
                        }
                    } else {
                        group = String.valueOf(j);
                        textBeans = new ArrayList<>();
                        textBeans.add(currentTextBean);
                        entryHashMap.put(group, textBeans);
                    }
                }

                //各个段落中各行之间的空行处理完成
                int curBottomHeight = 0;
                // For each group the first-line indent is its first item's x offset from the
                // block's left, in twips; 48 px gives 720. Groups after the first get spacing
                // before equal to the gap from the previous group's bottom. The first gets none
                // because the box top already equals the first item's top.
                for (String key : entryHashMap.keySet()) {
                    List<WordBean.TextBean> value = entryHashMap.get(key);

                    Paragraph paragraphType = new Paragraph();

                    int currentTextLeftCoordinateX = value.get(0).textLeftTopCoordinate.x - pargraphTextLeftCoordinateMinX;
                    int currentTextLeftCoordinateY = value.get(0).textLeftTopCoordinate.y;

                    //首行缩进
                    Indentation indentation = new Indentation();
                    indentation.setFirstLine((int) (currentTextLeftCoordinateX / 96.0f * 1440));
                    paragraphType.setIndentation(indentation);

                    if (!"0".equals(key)) {
                        Spacing spacing = new Spacing();
                        // curBottomHeight holds the previous group's last bottom edge in pixels.
                        // For example, a previous bottom at 300 and this top at 324 give 24 / 96 ×
                        // 1440 = 360 twips.
                        spacing.setBefore((int) ((currentTextLeftCoordinateY - curBottomHeight) / 96.0f * 1440));
                        paragraphType.setSpacing(spacing);
                    }

                    // Per-item sizes use the same rule as elsewhere. For several items: average ×
                    // offset, truncated, × 0.9, truncated, but not below the smallest item. Sizes
                    // 20 and 24 with offset 1.187 give 22 → 26 → 23. A single item uses its own
                    // size × 1.01.
                    int fontAllSize = 0;
                    int fontMax = 0;
                    int fontMin = Integer.MAX_VALUE;
                    for (int j = 0; j < value.size(); j++) {
                        int currentFontSize = 0;
                        if (value.get(j).fontSize == 0) {
                            currentFontSize = (int) (value.get(j).textHeight / 96.0f / scaleY * 72 / 0.65f);
                        } else {
                            currentFontSize = (int) (value.get(j).fontSize / 96.0f / scaleY * 72 / 0.5f);
                        }

                        fontAllSize = fontAllSize + currentFontSize;
                        fontMax = Math.max(fontMax, currentFontSize);
                        fontMin = Math.min(fontMin, currentFontSize);
                    }
                    float fontAllSizeTmp = fontAllSize * 1.0f;
                    int currentTypeFontSize = Math.max(fontMin, (int) ((int) ((fontAllSizeTmp / value.size()) * offset) * 0.9f));

                    if (value.size() == 1) {
                        currentTypeFontSize = (int) ((fontAllSizeTmp / value.size()) * 1.01);
                    }

                    // Average gap in pixels between one item's bottom and the next item's top.
                    // Overlapping lines make it negative, and single-item groups keep 0.
                    int lineHeight = 0;
                    if (value.size() > 1) {
                        int bottomHeightAll = 0;
                        for (int j = 0; j < value.size(); j++) {
                            if (j > 0) {
                                WordBean.TextBean topTextBean = value.get(j);
                                WordBean.TextBean bottomTextBean = value.get(j - 1);
                                int topHeight = topTextBean.textLeftTopCoordinate.y;
                                int bottomHeight = bottomTextBean.textLeftTopCoordinate.y + bottomTextBean.textHeight;
                                bottomHeightAll = bottomHeightAll + (topHeight - bottomHeight);
                            }
                        }

                        lineHeight = (int) (bottomHeightAll * 1.0f / (value.size() - 1));
                    }

                    for (int j = 0; j < value.size(); j++) {
                        WordBean.TextBean textBean = value.get(j);
                        Run run = new Run();
                        run.addText("" + textBean.text);

                        L.e("WordPreview", "--" + currentTypeFontSize + "--" + lineHeight);
                        // The gap is converted to points and divided by 0.5. For example, a 16 px
                        // average gap gives 12 pt / 0.5 = 24, and every run in the group receives
                        // the same value.
                        run.setPosition((int) ((lineHeight / 96.0f * 72) / 0.5f));

                        run.setFontSize(currentTypeFontSize);
                        paragraphType.add(run);
                    }

                    textBox.getContent().add(paragraphType);

                    // Records this group's bottom so the next group's spacing before measures only
                    // the blank gap between them.
                    curBottomHeight = value.get(value.size() - 1).textLeftTopCoordinate.y + value.get(value.size() - 1).textHeight;
                }

                //单独剥离出来的段落的偏移全部处理完

                document.getBody().add(paragraph);

            }

            //把spareTextBeans处理到word中
            Paragraph paragraphParent = new Paragraph();

            // Free-standing items each get their own box measured from the content origin. The box
            // has 120% of the width plus 13 pt and double the height. All these boxes share one
            // body paragraph appended after every block's paragraph.
            for (WordBean.TextBean textBean : spareTexts) {
                L.e("WordPreview", "independence--" + textBean.toString());
                int textHeight = textBean.textHeight;
                int textTopCoordinateY = textBean.textLeftTopCoordinate.y - pageTop;
                int textLeftCoordinateX = textBean.textLeftTopCoordinate.x - pageLeft;
                int textWidth = textBean.textWidth;

                TextBox textBox = new TextBox();
                Run run = new Run();
                run.addText(textBean.text);

                if (textBean.fontSize == 0) {
                    run.setFontSize((int) (textBean.textHeight / 96.0f / scaleY * 72 / 0.65f));
                } else {
                    run.setFontSize((int) (textBean.fontSize / 96.0f / scaleY * 72 / 0.5f));
                }

                Paragraph paragraphText = new Paragraph();
                paragraphText.add(run);
                textBox.getContent().add(paragraphText);

                //单位pt
                long realLeftMarginPt = Math.round(textLeftCoordinateX / 96.0f * 72);
                long realTopMarginPt = Math.round(textTopCoordinateY / 96.0f * 72);
                long realWidthPt = Math.round((textWidth / 96.0f * 72) * 1.2) + 13;
                long realHeightPt = Math.round((textHeight / 96.0f * 72) * 2);

                Shape shape = new Shape();
                shape.setStyle(new ShapeStyle());
                shape.getStyle().setPosition(Position.RELATIVE);
                shape.getStyle().setWidth(realWidthPt + "pt");
                shape.getStyle().setHeight(realHeightPt + "pt");
                shape.getStyle().setLeftMargin(realLeftMarginPt + "pt");
                shape.getStyle().setTopMargin(realTopMarginPt + "pt");
                shape.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
                shape.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
                shape.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
                shape.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
                shape.getStyle().setTextAlignment(TextAlignment.LEFT);
                shape.getStyle().setFitTextToShape(false);
                shape.setFilled(false);
                shape.setStroked(false);
                shape.getContent().add(textBox);

                VmlObject vmlObjectText = new VmlObject();
                vmlObjectText.getContent().add(shape);
                Run runText = new Run();
                runText.add(vmlObjectText);
                paragraphParent.add(runText);
            }

            document.getBody().add(paragraphParent);
        }
    }


    /**
     * Same layout pass as handleTextV2, with four differences. It first works on a deep copy of
     * the bean. An overlapping second item whose predecessor is free-standing opens its own block.
     * The averaged font size of multi-item paragraphs is not multiplied by an offset. The
     * single-item indent goes through setFirstLine.
     */
    private void handleTextV3(Context activity, WordBean originalBean, WordDocument document, double scaleX, double scaleY, double leftMargin, double topMargin) {
        if (originalBean.mTexts == null || originalBean.mTexts.size() == 0) {
            return;
        }
        // A Gson serialize-then-parse gives independent beans, so the tid filling, text merging
        // and width changes below leave the caller's bean untouched. The whole bean, tables and
        // pictures included, is serialized for this.
        originalBean = new Gson().fromJson(new Gson().toJson(originalBean), WordBean.class);

        L.e("WordPreview", "info" + originalBean.oriBitmapWidth + "-" + originalBean.oriBitmapHeight);

        document.setStyleDefinitions(new StyleDefinitions());

        int pageLeft = originalBean.minPoint.x;
        int pageRight = originalBean.maxPoint.x;
        int pageTop = originalBean.minPoint.y;
        int pageBottom = originalBean.maxPoint.y;

        List<List<WordBean.TextBean>> pargraphList = new ArrayList<>();
        List<WordBean.TextBean> spareTexts = new ArrayList<>();
        List<List<WordBean.TextBean>> singlePargraphs = new ArrayList<>();

        // With one item, no grouping is needed, so it becomes a plain body paragraph styled para0
        // rather than a positioned box.
        if (originalBean.mTexts.size() == 1) {
            WordBean.TextBean textBean = originalBean.mTexts.get(0);
            Run run = new Run();
            run.addText("" + textBean.text);

            if (textBean.fontSize == 0) {
                run.setFontSize((int) (textBean.textHeight / 96.0f / scaleY * 72 / 0.65f));
            } else {
                run.setFontSize((int) (textBean.fontSize / 96.0f / scaleY * 72 / 0.5f));
            }

            // Offsets from the content origin in twips. For example, an item 96 px right of and 48
            // px below the origin gives a 1440-twip first line and 720 twips before.
            int indentationFirstLineChars = (int) ((textBean.textLeftTopCoordinate.x - pageLeft) / 96.0f * 1440);
            int spacingBefore = (int) ((textBean.textLeftTopCoordinate.y - pageTop) / 96.0f * 1440);

            Paragraph paragraph = new Paragraph();
            Style style = new Style();
            style.setID("para0");
            style.setName("para0");
            style.setType(StyleType.PARAGRAPH);
            style.getParagraphProperties().setKeepNext(ExtendedBoolean.TRUE);
            style.getParagraphProperties().setKeepLines(ExtendedBoolean.TRUE);
            style.getParagraphProperties().setOutlineLevel(0);
            style.getParagraphProperties().setSpacing(new Spacing());
            style.getParagraphProperties().getSpacing().setBefore(spacingBefore);
            document.getStyleDefinitions().getStyles().add(style);

            //设置段落第一行缩进
            Indentation indentation = new Indentation();
            indentation.setFirstLine(indentationFirstLineChars);
            paragraph.setIndentation(indentation);
            paragraph.add(run);
            paragraph.setStyleName("para0");
            document.getBody().add(paragraph);
        } else {
            //处理空的tid
            for (WordBean.TextBean textBean : originalBean.mTexts) {
                // Every tid must be non-null from here on, because the tid comparisons below call
                // tid.equals(...) on the previous item. This changes the copied TextBeans in
                // place.
                if (TextUtils.isEmpty(textBean.tid)) {
                    textBean.tid = IdGenerator.getRandomId();
                }
            }

            L.e("WordPreview", "---" + cropTypeName);
            if (P2WSelectMode.VERTICAL_WORDS.name().equals(cropTypeName)) {
                for (int i = 0; i < originalBean.mTexts.size(); i++) {
                    spareTexts.add(originalBean.mTexts.get(i));
                }
            } else {
                // Example trace: items A (y 100, h 30), B (y 102) and C (y 140). A opens a block.
                // B's top is within 3 px of A, so B's text merges into A. C's top is not above B's
                // bottom minus 4 (132), so C joins the block, giving [A+B, C].
                for (int i = 0; i < originalBean.mTexts.size(); i++) {
                    //判断是否是段落
                    if (i == 0) {
                        WordBean.TextBean textBean = originalBean.mTexts.get(i);
                        if ((textBean.textHeight > 200) && (textBean.textWidth < textBean.textHeight)) {
                            //竖排文字
                            spareTexts.add(textBean);
                        } else {
                            List<WordBean.TextBean> linesList = new ArrayList<>();
                            linesList.add(originalBean.mTexts.get(0));
                            pargraphList.add(linesList);
                        }
                        continue;
                    }
                    WordBean.TextBean textBean = originalBean.mTexts.get(i);
                    WordBean.TextBean preTextBean = originalBean.mTexts.get(i - 1);

                    int x1 = textBean.textLeftTopCoordinate.x;
                    int y1 = textBean.textLeftTopCoordinate.y;
                    int textWidth = textBean.textWidth;
                    int textHeight = textBean.textHeight;

                    int textLeftTopCoordinateX = preTextBean.textLeftTopCoordinate.x;
                    int textLeftTopCoordinateY = preTextBean.textLeftTopCoordinate.y;
                    int pretextHeight = preTextBean.textHeight;
                    int preTextWidth = preTextBean.textWidth;

                    if ((preTextBean.textHeight > 200) && (textBean.textHeight > 200) && (textBean.textWidth < textBean.textHeight)) {
                        //竖排文字
                        spareTexts.add(textBean);
                    } else if ((Math.abs(y1 - textLeftTopCoordinateY) > 3) && ((y1 + 4) < (textLeftTopCoordinateY + pretextHeight))) {
                        String tid = preTextBean.tid;
                        boolean isContain = false;
                        //判断是否有相同的tid
                        for (WordBean.TextBean targetBean : spareTexts) {
                            if (tid.equals(targetBean.tid)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain) {
                            if (i > 1) {
                                WordBean.TextBean preTextBeanSecond = originalBean.mTexts.get(i - 2);
                                if ((y1 + 3) < (preTextBeanSecond.textLeftTopCoordinate.y + preTextBeanSecond.textHeight)) {
                                    spareTexts.add(textBean);
                                    //添加到单独的段落中
                                    if (i < originalBean.mTexts.size() - 1) {
                                        List<WordBean.TextBean> textBeans = new ArrayList<>();
                                        pargraphList.add(textBeans);
                                    }
                                } else {
                                    //另起一段
                                    List<WordBean.TextBean> linesList = new ArrayList<>();
                                    linesList.add(textBean);
                                    pargraphList.add(linesList);
                                }
                            } else {
                                // When the free-standing predecessor is the first item (i is 1),
                                // there is no item two back to compare with, so the current item
                                // opens a block of its own.
                                List<WordBean.TextBean> linesList = new ArrayList<>();
                                linesList.add(textBean);
                                pargraphList.add(linesList);
                            }
                        } else {
                            //单独剥离
                            spareTexts.add(textBean);
                            //添加到单独的段落中
                            if (i < originalBean.mTexts.size() - 1) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                pargraphList.add(textBeans);
                            }
                        }
                    } else if ((Math.abs(y1 - textLeftTopCoordinateY) <= 3)) {
                        String tid = preTextBean.tid;
                        boolean isContain = false;
                        //判断是否有相同的tid
                        for (WordBean.TextBean targetBean : spareTexts) {
                            if (tid.equals(targetBean.tid)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain) {
                            spareTexts.add(textBean);
                        } else {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                WordBean.TextBean lastTextBean = textBeans.get(textBeans.size() - 1);
                                // Gap in pixels between the previous item's right edge and this
                                // item's left. Overlaps clamp to 0. For example, 3 px gives
                                // round(0.375) = 0, no spaces, and 12 px gives round(1.5) = 2
                                // pairs, four spaces.
                                int spaceX = textBean.textLeftTopCoordinate.x - preTextBean.textLeftTopCoordinate.x - preTextBean.textWidth;
                                if (spaceX < 0) {
                                    spaceX = 0;
                                }
                                float wordWidthAvg = 8;//预设的平均字宽
                                int spaceLength = Math.round(spaceX * 1.0f / wordWidthAvg);
                                String spaceFixed = "";
                                for (int j = 0; j < spaceLength; j++) {
                                    spaceFixed = spaceFixed + "  ";
                                }
                                lastTextBean.text = lastTextBean.text + spaceFixed + textBean.text;
                                lastTextBean.mergeLastWidth = textBean.textWidth;
                                lastTextBean.mergeWidth = lastTextBean.mergeWidth + (textBean.textLeftTopCoordinate.x - preTextBean.textLeftTopCoordinate.x);
                            }
                        }
                        if ((y1 + 4) >= (textLeftTopCoordinateY + pretextHeight)) {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                //添加到当前段落中
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                textBeans.add(textBean);
                            }
                        }
                    } else {
                        if ((y1 + 4) >= (textLeftTopCoordinateY + pretextHeight)) {
                            if (pargraphList.size() == 0) {
                                List<WordBean.TextBean> textBeans = new ArrayList<>();
                                textBeans.add(textBean);
                                pargraphList.add(textBeans);
                            } else {
                                //添加到当前段落中
                                List<WordBean.TextBean> textBeans = pargraphList.get(pargraphList.size() - 1);
                                textBeans.add(textBean);
                            }
                        }
                    }
                }
            }

            //处理空行
            Iterator<List<WordBean.TextBean>> iterator = pargraphList.iterator();
            while (iterator.hasNext()) {
                List<WordBean.TextBean> linesList = iterator.next();
                if (linesList.size() == 0) {
                    iterator.remove();
                }
            }

            for (int i = 0; i < pargraphList.size(); i++) {
                List<WordBean.TextBean> linesList = pargraphList.get(i);
                // For example, A at x 100 merged with B at x 300 and width 150 raises mergeWidth
                // by 200 and sets mergeLastWidth to 150, so A's width becomes 350 when its block
                // has more lines.
                if (linesList.get(0).mergeWidth > 0) {
                    if (linesList.size() > 1) {
                        linesList.get(0).textWidth = linesList.get(0).mergeWidth + linesList.get(0).mergeLastWidth;
                        linesList.get(0).textHeight = (int) (linesList.get(0).textHeight * 1.2);
                    }
                }

                int pargraphTextBottomCoordinateMaxY = linesList.get(linesList.size() - 1).textLeftTopCoordinate.y + linesList.get(linesList.size() - 1).textHeight;
                int pargraphTextTopCoordinateMinY = linesList.get(0).textLeftTopCoordinate.y;
                int pargraphTextLeftCoordinateMinX = Integer.MAX_VALUE;
                for (int j = 0; j < linesList.size(); j++) {
                    pargraphTextLeftCoordinateMinX = Math.min(pargraphTextLeftCoordinateMinX, linesList.get(j).textLeftTopCoordinate.x);
                }
                int pargraphTextRightCoordinateMaxX = 0;
                for (WordBean.TextBean textBean : linesList) {
                    pargraphTextRightCoordinateMaxX = Math.max(pargraphTextRightCoordinateMaxX, textBean.textLeftTopCoordinate.x + textBean.textWidth - pargraphTextLeftCoordinateMinX);
                }

                //把剥离出来的段落单独处理成word的段落
                TextBox textBox = new TextBox();
                // For example, a block left of 148 px with pageLeft 100 gives 48 / 96 × 72 = 36 pt
                // from the margin; a top equal to pageTop gives 0 pt.
                long realLeftMarginPt = Math.round((pargraphTextLeftCoordinateMinX - pageLeft) / 96.0f * 72);
                long realTopMarginPt = Math.round(((pargraphTextTopCoordinateMinY - pageTop) / 96.0f) * 72);
                long realWidthPt = Math.round(pargraphTextRightCoordinateMaxX / 96.0f * 72);
                long realHeightPt = Math.round((pargraphTextBottomCoordinateMaxY - pargraphTextTopCoordinateMinY) / 96.0f * 72 * 1.17);
                if (linesList.size() == 1) {
                    WordBean.TextBean textBean = linesList.get(0);
                    if (textBean.mergeWidth > 0) {
                        realWidthPt = Math.round(((float) (textBean.mergeWidth + textBean.mergeLastWidth) / 96.0f * 72));
                    } else {
                        realWidthPt = Math.round((textBean.textWidth / 96.0f * 72) * 1.2);
                    }
                    realHeightPt = Math.round((textBean.textHeight / 96.0f * 72) * 2);
                }
                Shape shape = new Shape();
                shape.setStyle(new ShapeStyle());
                shape.getStyle().setPosition(Position.RELATIVE);
                shape.getStyle().setWidth(realWidthPt + "pt");
                shape.getStyle().setHeight(realHeightPt + "pt");
                shape.getStyle().setLeftMargin(realLeftMarginPt + "pt");
                shape.getStyle().setTopMargin(realTopMarginPt + "pt");
                shape.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
                shape.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
                shape.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
                shape.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
                shape.getStyle().setTextAlignment(TextAlignment.LEFT);
                shape.getStyle().setFitTextToShape(false);
                shape.setFilled(false);
                shape.setStroked(false);
                shape.getContent().add(textBox);

                VmlObject vmlObjectText = new VmlObject();
                vmlObjectText.getContent().add(shape);
                Run runText = new Run();
                runText.add(vmlObjectText);
                Paragraph paragraph = new Paragraph();
                paragraph.add(runText);


                //处理单独剥离出来的段落中的每一行的数据
                LinkedHashMap<String, List<WordBean.TextBean>> entryHashMap = new LinkedHashMap<>();
                String group = "0";
                for (int j = 0; j < linesList.size(); j++) {
                    WordBean.TextBean currentTextBean = linesList.get(j);
                    List<WordBean.TextBean> textBeans = null;
                    if (j > 0) {
                        WordBean.TextBean preTextBeanFirst = linesList.get(j - 1);

                        int x1 = currentTextBean.textLeftTopCoordinate.x;
                        int y1 = currentTextBean.textLeftTopCoordinate.y;
                        int textWidth = currentTextBean.textWidth;
                        int textHeight = currentTextBean.textHeight;

                        int textLeftTopCoordinateX = preTextBeanFirst.textLeftTopCoordinate.x;
                        int textLeftTopCoordinateY = preTextBeanFirst.textLeftTopCoordinate.y;
                        int pretextHeight = preTextBeanFirst.textHeight;
                        int preTextWidth = preTextBeanFirst.textWidth;

                        int verticalSpace = y1 - textLeftTopCoordinateY;
                        int horizontalSpace = x1 - textLeftTopCoordinateX;
                        int horizontalSpaceOffsetLeftCoordinateMinX = x1 - pageLeft;
                        int horizontalSpaceOffsetLeftCoordinateMinX2 = textLeftTopCoordinateX - pageLeft;
                        int horizontalRemainingSpace = (pageRight - (textLeftTopCoordinateX + preTextWidth));

                        String text = currentTextBean.text;
                        String preStr = preTextBeanFirst.text;
                        boolean isPunctuation = preStr.endsWith("，") || preStr.endsWith(",") || preStr.endsWith("、");

                        // For example, with pageRight 900, a previous line at x 100 with width 795
                        // leaves 5 px, so an aligned next line continues. A previous line with
                        // width 500 leaves 300 px, so the next line starts a new paragraph.
                        if (verticalSpace > 80) {
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if (textLeftTopCoordinateX < x1 && horizontalSpaceOffsetLeftCoordinateMinX > 50 && verticalSpace > 10) {//缩进
                            L.e("WordPreview", "新的段落");
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if ((horizontalRemainingSpace < 15) && Math.abs(horizontalSpace) < 15) {//上一行右边空间小于15,并且与上一行左边基本对齐
                            L.e("WordPreview", "连续的行");
                            entryHashMap.get(group).add(currentTextBean);
                        } else if ((horizontalRemainingSpace > 30)) {//当前右边空间大于30(白色区域足够大）
                            L.e("WordPreview", "new Paragraph2");
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else if ((horizontalRemainingSpace < 20)) {
                            L.e("WordPreview", "连续的行 ， 以特殊符号结尾");
                            entryHashMap.get(group).add(currentTextBean);
                        } else if (horizontalSpaceOffsetLeftCoordinateMinX2 > 100) {
                            group = String.valueOf(j);
                            textBeans = new ArrayList<>();
                            textBeans.add(currentTextBean);
                            entryHashMap.put(group, textBeans);
                        } else {
                            L.e("WordPreview", "其他情况的连续的行");
                            entryHashMap.get(group).add(currentTextBean);
                        }
                    } else {
                        group = String.valueOf(j);
                        textBeans = new ArrayList<>();
                        textBeans.add(currentTextBean);
                        entryHashMap.put(group, textBeans);
                    }
                }

                //各个段落中各行之间的空行处理完成
                int curBottomHeight = 0;
                for (String key : entryHashMap.keySet()) {
                    List<WordBean.TextBean> value = entryHashMap.get(key);

                    Paragraph paragraphType = new Paragraph();

                    int currentTextLeftCoordinateX = value.get(0).textLeftTopCoordinate.x - pargraphTextLeftCoordinateMinX;
                    int currentTextLeftCoordinateY = value.get(0).textLeftTopCoordinate.y;

                    //首行缩进
                    Indentation indentation = new Indentation();
                    indentation.setFirstLine((int) (currentTextLeftCoordinateX / 96.0f * 1440));
                    paragraphType.setIndentation(indentation);

                    // The first group relies on the box top for its position; for later groups,
                    // curBottomHeight is already set by the previous iteration.
                    if (!"0".equals(key)) {
                        Spacing spacing = new Spacing();
                        spacing.setBefore((int) ((currentTextLeftCoordinateY - curBottomHeight) / 96.0f * 1440));
                        paragraphType.setSpacing(spacing);
                    }

                    int fontAllSize = 0;
                    int fontMax = 0;
                    int fontMin = Integer.MAX_VALUE;
                    for (int j = 0; j < value.size(); j++) {
                        int currentFontSize = 0;
                        if (value.get(j).fontSize == 0) {
                            currentFontSize = (int) (value.get(j).textHeight / 96.0f / scaleY * 72 / 0.65f);
                        } else {
                            currentFontSize = (int) (value.get(j).fontSize / 96.0f / scaleY * 72 / 0.5f);
                        }

                        fontAllSize = fontAllSize + currentFontSize;
                        fontMax = Math.max(fontMax, currentFontSize);
                        fontMin = Math.min(fontMin, currentFontSize);
                    }
                    float fontAllSizeTmp = fontAllSize * 1.0f;
                    // The average is used unchanged (factor 1.0), scaled by 0.9 and floored at the
                    // smallest size. For example, sizes 20 and 24 give 22 → 19.8 → 19, raised to
                    // the minimum 20.
                    int currentTypeFontSize = Math.max(fontMin, (int) ((int) ((fontAllSizeTmp / value.size()) * 1.0f) * 0.9f));

                    if (value.size() == 1) {
                        currentTypeFontSize = (int) ((fontAllSizeTmp / value.size()) * 1.01);
                    }

                    int lineHeight = 0;
                    if (value.size() > 1) {
                        int bottomHeightAll = 0;
                        for (int j = 0; j < value.size(); j++) {
                            if (j > 0) {
                                WordBean.TextBean topTextBean = value.get(j);
                                WordBean.TextBean bottomTextBean = value.get(j - 1);
                                int topHeight = topTextBean.textLeftTopCoordinate.y;
                                int bottomHeight = bottomTextBean.textLeftTopCoordinate.y + bottomTextBean.textHeight;
                                bottomHeightAll = bottomHeightAll + (topHeight - bottomHeight);
                            }
                        }

                        // For example, three items with tops 100, 140 and 180, each 30 high, give
                        // gaps of 10 and 10, averaging 10 px. The runs then get (10 / 96 × 72) /
                        // 0.5 = 15.
                        lineHeight = (int) (bottomHeightAll * 1.0f / (value.size() - 1));
                    }

                    for (int j = 0; j < value.size(); j++) {
                        WordBean.TextBean textBean = value.get(j);
                        Run run = new Run();
                        run.addText("" + textBean.text);

                        L.e("WordPreview", "--" + currentTypeFontSize + "--" + lineHeight);
                        run.setPosition((int) ((lineHeight / 96.0f * 72) / 0.5f));

                        run.setFontSize(currentTypeFontSize);
                        paragraphType.add(run);
                    }

                    textBox.getContent().add(paragraphType);

                    // Uses the last item of the group, so the next group's spacing is measured
                    // from the lowest line as listed, not from the tallest item.
                    curBottomHeight = value.get(value.size() - 1).textLeftTopCoordinate.y + value.get(value.size() - 1).textHeight;
                }

                //单独剥离出来的段落的偏移全部处理完

                document.getBody().add(paragraph);

            }

            //把spareTextBeans处理到word中
            Paragraph paragraphParent = new Paragraph();

            // For example, a 40 × 300 px vertical item at (500, 200) with origin (100, 100) gives
            // left 300 pt, top 75 pt, width round(30 × 1.2) + 13 = 49 pt and height 450 pt.
            for (WordBean.TextBean textBean : spareTexts) {
                L.e("WordPreview", "independence--" + textBean.toString());
                int textHeight = textBean.textHeight;
                int textTopCoordinateY = textBean.textLeftTopCoordinate.y - pageTop;
                int textLeftCoordinateX = textBean.textLeftTopCoordinate.x - pageLeft;
                int textWidth = textBean.textWidth;

                TextBox textBox = new TextBox();
                Run run = new Run();
                run.addText(textBean.text);

                // Same size rule as the other text paths: textHeight / 0.65 when fontSize is 0,
                // else fontSize / 0.5, each after the 96 → 72 conversion.
                if (textBean.fontSize == 0) {
                    run.setFontSize((int) (textBean.textHeight / 96.0f / scaleY * 72 / 0.65f));
                } else {
                    run.setFontSize((int) (textBean.fontSize / 96.0f / scaleY * 72 / 0.5f));
                }

                Paragraph paragraphText = new Paragraph();
                paragraphText.add(run);
                textBox.getContent().add(paragraphText);

                //单位pt
                long realLeftMarginPt = Math.round(textLeftCoordinateX / 96.0f * 72);
                long realTopMarginPt = Math.round(textTopCoordinateY / 96.0f * 72);
                long realWidthPt = Math.round((textWidth / 96.0f * 72) * 1.2) + 13;
                long realHeightPt = Math.round((textHeight / 96.0f * 72) * 2);

                Shape shape = new Shape();
                shape.setStyle(new ShapeStyle());
                shape.getStyle().setPosition(Position.RELATIVE);
                shape.getStyle().setWidth(realWidthPt + "pt");
                shape.getStyle().setHeight(realHeightPt + "pt");
                shape.getStyle().setLeftMargin(realLeftMarginPt + "pt");
                shape.getStyle().setTopMargin(realTopMarginPt + "pt");
                shape.getStyle().setHorizontalPosition(HorizontalPosition.ABSOLUTE);
                shape.getStyle().setRelativeHorizontalPosition(RelativeHorizontalPosition.MARGIN);
                shape.getStyle().setVerticalPosition(VerticalPosition.ABSOLUTE);
                shape.getStyle().setRelativeVerticalPosition(RelativeVerticalPosition.MARGIN);
                shape.getStyle().setTextAlignment(TextAlignment.LEFT);
                shape.getStyle().setFitTextToShape(false);
                shape.setFilled(false);
                shape.setStroked(false);
                shape.getContent().add(textBox);

                VmlObject vmlObjectText = new VmlObject();
                vmlObjectText.getContent().add(shape);
                Run runText = new Run();
                runText.add(vmlObjectText);
                paragraphParent.add(runText);
            }

            document.getBody().add(paragraphParent);
        }
    }

    /**
     * Appends each table as a floating, single-line bordered table positioned against the page
     * margin. Rows have exact heights and cells have widths in twips, and each non-empty line of
     * cell text becomes its own paragraph. fixTableData runs on the caller's bean before any table
     * is read.
     */
    private void handleTable(WordBean originalBean, WordDocument document, double scaleX, double scaleY, double leftMargin, double topMargin) {

        if (originalBean.mTables == null) {
            return;
        }
        originalBean.fixTableData();

        L.e("TAG", originalBean.toString());

        for (int i = 0; i < originalBean.mTables.size(); i++) {
            WordBean.TableBean tableBean = originalBean.mTables.get(i);

            Table table = new Table(StandardBorderStyle.SINGLE_LINE);
            FloatingTablePositioning floatingTablePositioning = new FloatingTablePositioning();

            // Values are twips (×1440) despite the Pt suffix. For example, x 192 px with a 1-inch
            // left margin gives 2880 − 1440 = 1440 twips from the margin.
            int tableLeftMarginPt = (int) Math.round((tableBean.tableLeftTopCoordinate.x / 96.0f / scaleX * 1440 - (leftMargin * 1440)));
            int tableTopMarginPt = (int) Math.round(tableBean.tableLeftTopCoordinate.y / 96.0f / scaleY * 1440 - (topMargin * 1440));

            floatingTablePositioning.setAbsoluteHorizontalPosition(tableLeftMarginPt);
            floatingTablePositioning.setAbsoluteVerticalPosition(tableTopMarginPt);

            table.setFloatingTablePositioning(floatingTablePositioning);

            L.e(TAG, "width" + originalBean.oriBitmapWidth);
            L.e(TAG, "width" + tableBean.tableWidth);

            L.e(TAG, "width" + (int) Math.ceil(tableBean.tableWidth * 1.0f / originalBean.oriBitmapWidth));
            L.e(TAG, "width" + (int) Math.round(tableBean.tableWidth / 96.0f / scaleX * 72));


            for (WordBean.TableBean.Row row : tableBean.mRows) {
                Row rowNew = new Row();
                // Exact height rule, so rows keep the measured height instead of growing with
                // content. For example, 40 px gives 600 twips.
                rowNew.setHeight(new RowHeight(HeightRule.EXACT, (int) (row.rowHeight / 96.0f / scaleY * 1440)));

                for (int j = 0; j < row.mCells.size(); j++) {
                    WordBean.TableBean.Row.Cell cell = row.mCells.get(j);

                    Cell cellNew = new Cell();

                    // xsc to xec are inclusive column indices, so xsc 1 and xec 3 give a span of 3
                    // grid columns. A negative difference leaves the span unset.
                    if (cell.xec - cell.xsc >= 0) {
                        cellNew.setGridSpan(cell.xec - cell.xsc + 1);
                    }

                    // Width is px / 96 × 1440 rounded up and passed with TableWidthUnit.POINT. For
                    // example, 100 px gives 1500.
                    int width = (int) Math.ceil((cell.cellWidth * 1.0f) / 96 / scaleX * 1440);
                    cellNew.setWidth(new Width(TableWidthUnit.POINT, width));

                    List<Paragraph> paragraphList = new ArrayList<>();
                    try {
                        if (!TextUtils.isEmpty(cell.content)) {
                            // Splits on newlines and skips blank pieces, so a cell reading
                            // "a\n\nb" yields two paragraphs, each left and top aligned.
                            String[] contentArr = cell.content.split("\\n");
                            for (String content : contentArr) {
                                if (TextUtils.isEmpty(content)) {
                                    continue;
                                }
                                Paragraph paragraph = new Paragraph();
                                Run run = new Run();
                                run.addText(content);

                                // Unlike the text boxes there is no textHeight fallback, so a
                                // fontSize of 0 gives a run size of 0.
                                int currentFontSize = (int) ((cell.fontSize / 96.0f / scaleY * 72) / 0.5f);

                                run.setFontSize(currentFontSize);
                                paragraph.add(run);
                                paragraph.setHorizontalTextAlignment(HorizontalAlignmentType.LEFT);
                                paragraph.setVerticalTextAlignment(VerticalTextAlignment.TOP);
                                //添加到list
                                paragraphList.add(paragraph);
                            }
                        }
                    } catch (Exception e) {

                    }


                    //单元格没有段落时添加一个段落
                    if (paragraphList.size() == 0) {
                        Paragraph paragraph = new Paragraph();
                        Run run = new Run();
                        run.addText(cell.content);

                        int currentFontSize = (int) ((cell.fontSize / 96.0f / scaleY * 72) / 0.5f);

                        run.setFontSize(currentFontSize);
                        paragraph.add(run);
                        paragraph.setHorizontalTextAlignment(HorizontalAlignmentType.LEFT);
                        paragraph.setVerticalTextAlignment(VerticalTextAlignment.TOP);
                        //添加到list
                        paragraphList.add(paragraph);
                    }

                    // A merged cell spanning more rows (yec > ysc) restarts a vertical merge and
                    // carries the text. Later cells of the same merge get the default merge marker
                    // and no paragraphs, so the text appears once.
                    if (cell.isVerticalMerge) {
                        if (cell.yec - cell.ysc > 0) {
                            cellNew.setVerticallyMergedCell(new VerticallyMergedCell(MergeCellType.RESTART));
                            for (Paragraph paragraph : paragraphList) {
                                cellNew.add(paragraph);
                            }
                        } else {
                            cellNew.setVerticallyMergedCell(new VerticallyMergedCell());
                        }
                    } else {
                        for (Paragraph paragraph : paragraphList) {
                            cellNew.add(paragraph);
                        }
                    }
                    cellNew.setVerticalAlignment(VerticalAlignmentType.TOP);

                    rowNew.add(cellNew);
                }
                table.add(rowNew);
            }
            // Each table becomes a body element of its own, placed after the text content and
            // before the pictures the builder adds next.
            document.getBody().add(table);
        }
    }

}
