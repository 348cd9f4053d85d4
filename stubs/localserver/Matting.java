// Part of the stand-in for the outside services (see OutsideServer): the picture work of the ID
// photo services (Baidu body analysis and body segmentation, picup matting, clothes change,
// make-up, Face++ beautify), done on this machine with OpenCV (org.openpnp:opencv). The person is
// told from a plain ground: the ground is flooded from the picture's border, what is left is the
// person; head, ears and shoulders are read from the width of that shape row by row.
package localserver;

import org.opencv.android.OpenCVLoader;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

public final class Matting {

    /** The bytes could not be read as a picture. */
    public static final class BadImageException extends Exception {
        BadImageException() {
            super("image format error");
        }
    }

    /** One person: its box and the key points that the ID photo maker reads. */
    public static final class Person {
        public Rect box;
        public Point leftEar, rightEar, leftShoulder, rightShoulder;
        int neckRow;
    }

    private Matting() {
    }

    /** The picture as BGR (also for PhotoLab). */
    static Mat decode(byte[] image) throws BadImageException {
        if (!OpenCVLoader.initDebug()) {
            throw new IllegalStateException("OpenCV natives not loaded");
        }
        Mat bgr = image == null || image.length == 0 ? new Mat() : Imgcodecs.imdecode(new MatOfByte(image), Imgcodecs.IMREAD_COLOR);
        if (bgr.empty()) {
            throw new BadImageException();
        }
        return bgr;
    }

    static byte[] encode(Mat mat, String ext) {
        MatOfByte out = new MatOfByte();
        Imgcodecs.imencode(ext, mat, out, ext.equals(".jpg") ? new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, 95) : new MatOfInt());
        return out.toArray();
    }

    /** 255 where the person is: everything the plain ground, flooded from the border, does not reach. */
    private static Mat personMask(Mat bgr) {
        Mat smooth = new Mat();
        Imgproc.GaussianBlur(bgr, smooth, new Size(5, 5), 0);
        Mat flood = Mat.zeros(bgr.rows() + 2, bgr.cols() + 2, CvType.CV_8UC1);
        Scalar diff = new Scalar(6, 6, 6);
        int flags = 4 | Imgproc.FLOODFILL_MASK_ONLY | (255 << 8);
        int step = Math.max(1, Math.min(bgr.rows(), bgr.cols()) / 40);
        List<Point> seeds = new ArrayList<>();
        for (int x = 0; x < bgr.cols(); x += step) {
            seeds.add(new Point(x, 0));
            seeds.add(new Point(x, bgr.rows() - 1));
        }
        for (int y = 0; y < bgr.rows(); y += step) {
            seeds.add(new Point(0, y));
            seeds.add(new Point(bgr.cols() - 1, y));
        }
        // Only border points of the ground's colour (the top corners') start a flood: the person's
        // shoulders reach the bottom border of a portrait.
        double[] left = smooth.get(0, 0);
        double[] right = smooth.get(0, bgr.cols() - 1);
        for (Point seed : seeds) {
            double[] c = smooth.get((int) seed.y, (int) seed.x);
            if (!near(c, left) && !near(c, right)) {
                continue;
            }
            if (flood.get((int) seed.y + 1, (int) seed.x + 1)[0] == 0) {
                Imgproc.floodFill(smooth, flood, seed, new Scalar(0), new Rect(), diff, diff, flags);
            }
        }
        Mat person = new Mat();
        Core.bitwise_not(flood.submat(1, bgr.rows() + 1, 1, bgr.cols() + 1), person);
        Imgproc.morphologyEx(person, person, Imgproc.MORPH_OPEN, Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(5, 5)));
        Imgproc.morphologyEx(person, person, Imgproc.MORPH_CLOSE, Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(7, 7)));
        return person;
    }

    private static boolean near(double[] a, double[] b) {
        return Math.abs(a[0] - b[0]) < 30 && Math.abs(a[1] - b[1]) < 30 && Math.abs(a[2] - b[2]) < 30;
    }

    /** The persons on the picture (shapes of at least 2% of it), largest first. */
    private static List<Person> persons(Mat mask) {
        Mat labels = new Mat();
        Mat stats = new Mat();
        int n = Imgproc.connectedComponentsWithStats(mask, labels, stats, new Mat(), 8, CvType.CV_32S);
        List<Person> persons = new ArrayList<>();
        double minArea = 0.02 * mask.rows() * mask.cols();
        for (int label = 1; label < n; label++) {
            int area = (int) stats.get(label, Imgproc.CC_STAT_AREA)[0];
            if (area < minArea) {
                continue;
            }
            Rect box = new Rect((int) stats.get(label, Imgproc.CC_STAT_LEFT)[0], (int) stats.get(label, Imgproc.CC_STAT_TOP)[0],
                    (int) stats.get(label, Imgproc.CC_STAT_WIDTH)[0], (int) stats.get(label, Imgproc.CC_STAT_HEIGHT)[0]);
            Mat own = new Mat();
            Core.compare(labels, new Scalar(label), own, Core.CMP_EQ);
            persons.add(keyPoints(own, box));
        }
        persons.sort((a, b) -> Integer.compare(b.box.width * b.box.height, a.box.width * a.box.height));
        return persons;
    }

    /**
     * Going down from the top of the shape: the head widens, narrows to the neck, and the shape
     * widens past the head at the shoulders. The ears are the sides of the head's widest row; the
     * shoulders the sides of the first row wider than 1.3 heads.
     */
    private static Person keyPoints(Mat own, Rect box) {
        int rows = box.height;
        int[] left = new int[rows];
        int[] right = new int[rows];
        byte[] line = new byte[box.width];
        for (int i = 0; i < rows; i++) {
            own.get(box.y + i, box.x, line);
            left[i] = -1;
            for (int x = 0; x < line.length; x++) {
                if (line[x] != 0) {
                    if (left[i] < 0) {
                        left[i] = x;
                    }
                    right[i] = x;
                }
            }
        }
        int headRow = 0;
        int headWidth = 0;
        int i = 0;
        for (; i < rows; i++) {
            int w = left[i] < 0 ? 0 : right[i] - left[i] + 1;
            if (w > headWidth) {
                headWidth = w;
                headRow = i;
            } else if (headWidth > 0 && w < 0.85 * headWidth) {
                break;
            }
        }
        int neckRow = i;
        int shoulderRow = rows - 1;
        for (; i < rows; i++) {
            int w = left[i] < 0 ? 0 : right[i] - left[i] + 1;
            if (w > 1.3 * headWidth) {
                shoulderRow = Math.min(rows - 1, i + Math.max(1, rows / 50));
                break;
            }
        }
        if (neckRow >= rows) {
            // No narrowing: a shape without a head; its upper quarter counts as the head.
            headRow = rows / 8;
            neckRow = rows / 4;
            shoulderRow = rows / 3;
        }
        Person p = new Person();
        p.box = box;
        p.neckRow = box.y + neckRow;
        p.rightEar = new Point(box.x + Math.max(0, left[headRow]), box.y + headRow);
        p.leftEar = new Point(box.x + right[headRow], box.y + headRow);
        p.rightShoulder = new Point(box.x + Math.max(0, left[shoulderRow]), box.y + shoulderRow);
        p.leftShoulder = new Point(box.x + right[shoulderRow], box.y + shoulderRow);
        return p;
    }

    /** The persons on the picture, for the body analysis. */
    public static List<Person> analyse(byte[] image) throws BadImageException {
        return persons(personMask(decode(image)));
    }

    /** The picture as a PNG with the ground made transparent. */
    public static byte[] cutout(byte[] image) throws BadImageException {
        Mat bgr = decode(image);
        Mat alpha = personMask(bgr);
        Imgproc.GaussianBlur(alpha, alpha, new Size(3, 3), 0);
        List<Mat> channels = new ArrayList<>();
        Core.split(bgr, channels);
        channels.add(alpha);
        Mat bgra = new Mat();
        Core.merge(channels, bgra);
        return encode(bgra, ".png");
    }

    /** Blends the person's head (above the neck) toward the make-up tone of resourceType. */
    public static byte[] makeup(byte[] image, int resourceType, double strength) throws BadImageException {
        int[] tones = {0x000000, 0xE8A0A0, 0xFF9EBB, 0xFFA46B, 0xC98AA0, 0xD9364F};
        int rgb = tones[Math.max(0, Math.min(tones.length - 1, resourceType))];
        Mat bgr = decode(image);
        Mat mask = personMask(bgr);
        List<Person> persons = persons(mask);
        if (resourceType <= 0 || persons.isEmpty()) {
            return encode(bgr, ".jpg");
        }
        Person p = persons.get(0);
        Mat head = Mat.zeros(mask.size(), CvType.CV_8UC1);
        mask.submat(p.box.y, Math.max(p.box.y + 1, p.neckRow), 0, mask.cols())
                .copyTo(head.submat(p.box.y, Math.max(p.box.y + 1, p.neckRow), 0, mask.cols()));
        Mat tone = new Mat(bgr.size(), bgr.type(), new Scalar(rgb & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 16) & 0xFF));
        Mat blended = new Mat();
        double a = 0.35 * Math.max(0, Math.min(1, strength));
        Core.addWeighted(bgr, 1 - a, tone, a, 0, blended);
        blended.copyTo(bgr, head);
        return encode(bgr, ".jpg");
    }

    /** Smooths (bilateral filter) and brightens the person by the Face++ values 0-100. */
    public static byte[] beautify(byte[] image, int whitening, int smoothing) throws BadImageException {
        Mat bgr = decode(image);
        Mat mask = personMask(bgr);
        Mat result = bgr.clone();
        if (smoothing > 0) {
            Mat smooth = new Mat();
            Imgproc.bilateralFilter(bgr, smooth, 9, 20 + smoothing, 20 + smoothing);
            smooth.copyTo(result, mask);
        }
        if (whitening > 0) {
            Mat light = new Mat();
            result.convertTo(light, -1, 1.0, whitening * 0.4);
            light.copyTo(result, mask);
        }
        return encode(result, ".jpg");
    }

    /**
     * The person in clothes of the colour the clothes name stands for (below the shoulders, with a
     * light collar), on a ground going from startColor to endColor (ARGB), at width x height.
     */
    public static byte[][] changeClothes(byte[] image, String clothes, int startColor, int endColor, int width, int height)
            throws BadImageException {
        int[] suits = {0x1F2A44, 0x222222, 0x4A4F57, 0x6B2737};
        int suit = suits[Math.floorMod(clothes == null ? 0 : clothes.hashCode(), suits.length)];
        Mat bgr = decode(image);
        Mat mask = personMask(bgr);
        List<Person> persons = persons(mask);
        Mat result = new Mat(bgr.size(), bgr.type());
        for (int y = 0; y < bgr.rows(); y++) {
            double t = bgr.rows() > 1 ? y / (double) (bgr.rows() - 1) : 0;
            Imgproc.line(result, new Point(0, y), new Point(bgr.cols() - 1, y), new Scalar(
                    mix(startColor, endColor, t, 0), mix(startColor, endColor, t, 8), mix(startColor, endColor, t, 16)));
        }
        bgr.copyTo(result, mask);
        if (!persons.isEmpty()) {
            Person p = persons.get(0);
            int top = (int) Math.min(p.leftShoulder.y, p.rightShoulder.y);
            Mat body = Mat.zeros(mask.size(), CvType.CV_8UC1);
            mask.submat(top, mask.rows(), 0, mask.cols()).copyTo(body.submat(top, mask.rows(), 0, mask.cols()));
            result.setTo(new Scalar(suit & 0xFF, (suit >> 8) & 0xFF, (suit >> 16) & 0xFF), body);
            int cx = p.box.x + p.box.width / 2;
            int collar = Math.max(2, (int) (p.leftShoulder.x - p.rightShoulder.x) / 8);
            Mat shirt = Mat.zeros(mask.size(), CvType.CV_8UC1);
            Imgproc.fillConvexPoly(shirt, new org.opencv.core.MatOfPoint(new Point(cx - collar, top), new Point(cx + collar, top),
                    new Point(cx, Math.min(mask.rows() - 1, top + 3 * collar))), new Scalar(255));
            Core.bitwise_and(shirt, body, shirt);
            result.setTo(new Scalar(245, 245, 245), shirt);
        }
        Mat sized = new Mat();
        Imgproc.resize(result, sized, new Size(Math.max(1, width), Math.max(1, height)), 0, 0, Imgproc.INTER_AREA);
        Mat marked = sized.clone();
        for (int d = -marked.rows(); d < marked.cols(); d += Math.max(20, marked.cols() / 4)) {
            Imgproc.line(marked, new Point(d, marked.rows()), new Point(d + marked.rows(), 0), new Scalar(200, 200, 200), 2);
        }
        Imgproc.putText(marked, "PREVIEW", new Point(4, marked.rows() / 2.0), Imgproc.FONT_HERSHEY_SIMPLEX,
                Math.max(0.4, marked.cols() / 300.0), new Scalar(230, 230, 230), 2);
        return new byte[][]{encode(sized, ".jpg"), encode(marked, ".jpg")};
    }

    private static int mix(int start, int end, double t, int shift) {
        int a = (start >> shift) & 0xFF;
        int b = (end >> shift) & 0xFF;
        return (int) Math.round(a + (b - a) * t);
    }
}
