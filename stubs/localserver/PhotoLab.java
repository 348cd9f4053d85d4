// Part of the stand-in for the outside services (see OutsideServer): the picture work of the old
// photo restore service (Meitu MTLab style: HD enhance, colourize, scratch repair), the thing
// identification service (Baidu image classify: object, plant, animal, dish, car, logo) and the exam
// paper handwriting eraser, done on this machine with OpenCV (org.openpnp:opencv). No model is
// used: HD = 2x cubic upscale of small pictures, CLAHE on lightness and an unsharp mask; colourize =
// a tone colouring of the grey picture (cool shadows, warm mid-tones, neutral highlights: a plain
// stand-in for a learned colouriser); scratch repair = thin light/dark marks (top-hat/black-hat)
// inpainted; identification = a colour and shape rule (hue, saturation, roundness of the main
// shape) that ranks a small vocabulary per category, scores from how well the picture fits;
// handwriting erase = coloured (blue/red) ink turned to paper white, print kept.
package localserver;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

import java.util.ArrayList;
import java.util.List;

public final class PhotoLab {

    private PhotoLab() {
    }

    /** The restore service: api is hdenhance, colorize or hdenhance_colorize, each may end in _scratch. */
    public static byte[] restore(byte[] image, String api) throws Matting.BadImageException {
        Mat bgr = Matting.decode(image);
        if (api.endsWith("_scratch")) {
            bgr = scratch(bgr);
        }
        if (api.startsWith("hdenhance")) {
            bgr = enhance(bgr);
        }
        if (api.contains("colorize")) {
            bgr = colourize(bgr);
        }
        return Matting.encode(bgr, ".jpg");
    }

    static Mat enhance(Mat bgr) {
        Mat out = new Mat();
        if (Math.max(bgr.cols(), bgr.rows()) < 1600) {
            Imgproc.resize(bgr, out, new Size(bgr.cols() * 2, bgr.rows() * 2), 0, 0, Imgproc.INTER_CUBIC);
        } else {
            bgr.copyTo(out);
        }
        Mat lab = new Mat();
        Imgproc.cvtColor(out, lab, Imgproc.COLOR_BGR2Lab);
        List<Mat> ch = new ArrayList<>();
        Core.split(lab, ch);
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8, 8));
        clahe.apply(ch.get(0), ch.get(0));
        Core.merge(ch, lab);
        Imgproc.cvtColor(lab, out, Imgproc.COLOR_Lab2BGR);
        Mat blur = new Mat();
        Imgproc.GaussianBlur(out, blur, new Size(0, 0), 2);
        Core.addWeighted(out, 1.5, blur, -0.5, 0, out);
        return out;
    }

    static Mat colourize(Mat bgr) {
        Mat gray = new Mat();
        Imgproc.cvtColor(bgr, gray, Imgproc.COLOR_BGR2GRAY);
        Mat lab = new Mat(gray.size(), CvType.CV_8UC3);
        byte[] g = new byte[(int) gray.total()];
        gray.get(0, 0, g);
        byte[] l = new byte[g.length * 3];
        for (int i = 0; i < g.length; i++) {
            int v = g[i] & 0xff;
            double t = v / 255.0;
            // mid-tones warm (a, b up), shadows a little cool (b down), highlights neutral
            double warm = Math.sin(Math.PI * t);
            int a = (int) Math.round(128 + 14 * warm);
            int b = (int) Math.round(128 + 30 * warm - 12 * (1 - t) * (1 - t));
            l[i * 3] = (byte) v;
            l[i * 3 + 1] = (byte) Math.max(0, Math.min(255, a));
            l[i * 3 + 2] = (byte) Math.max(0, Math.min(255, b));
        }
        lab.put(0, 0, l);
        Mat out = new Mat();
        Imgproc.cvtColor(lab, out, Imgproc.COLOR_Lab2BGR);
        return out;
    }

    static Mat scratch(Mat bgr) {
        Mat gray = new Mat();
        Imgproc.cvtColor(bgr, gray, Imgproc.COLOR_BGR2GRAY);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(9, 9));
        Mat light = new Mat();
        Mat dark = new Mat();
        Imgproc.morphologyEx(gray, light, Imgproc.MORPH_TOPHAT, kernel);
        Imgproc.morphologyEx(gray, dark, Imgproc.MORPH_BLACKHAT, kernel);
        Mat mask = new Mat();
        Core.max(light, dark, mask);
        Imgproc.threshold(mask, mask, 40, 255, Imgproc.THRESH_BINARY);
        Imgproc.dilate(mask, mask, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        Mat out = new Mat();
        Photo.inpaint(bgr, mask, out, 3, Photo.INPAINT_TELEA);
        return out;
    }

    /** Exam paper: pixels of coloured ink (saturated, not dark grey/black print) become white. */
    public static byte[] eraseHandwriting(byte[] image) throws Matting.BadImageException {
        Mat bgr = Matting.decode(image);
        Mat hsv = new Mat();
        Imgproc.cvtColor(bgr, hsv, Imgproc.COLOR_BGR2HSV);
        Mat ink = new Mat();
        Core.inRange(hsv, new Scalar(0, 70, 60), new Scalar(180, 255, 255), ink);
        Imgproc.dilate(ink, ink, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        bgr.setTo(new Scalar(255, 255, 255), ink);
        return Matting.encode(bgr, ".jpg");
    }

    /** What the identification rule reads from a picture. */
    public static final class Look {
        public double hue;          // 0..180 (OpenCV), of the saturated pixels
        public double saturation;   // mean, 0..255
        public double brightness;   // mean, 0..255
        public double roundness;    // 4*pi*area/perimeter^2 of the largest shape, 0..1
        public double corners;      // polygon corners of the largest shape
    }

    public static Look look(byte[] image) throws Matting.BadImageException {
        Mat bgr = Matting.decode(image);
        Mat hsv = new Mat();
        Imgproc.cvtColor(bgr, hsv, Imgproc.COLOR_BGR2HSV);
        Look look = new Look();
        Scalar mean = Core.mean(hsv);
        look.saturation = mean.val[1];
        look.brightness = mean.val[2];
        List<Mat> ch = new ArrayList<>();
        Core.split(hsv, ch);
        Mat colourful = new Mat();
        Imgproc.threshold(ch.get(1), colourful, 60, 255, Imgproc.THRESH_BINARY);
        // hue is circular: average it as an angle
        Mat hue = ch.get(0);
        byte[] h = new byte[(int) hue.total()];
        byte[] c = new byte[h.length];
        hue.get(0, 0, h);
        colourful.get(0, 0, c);
        double sx = 0, sy = 0;
        for (int i = 0; i < h.length; i++) {
            if (c[i] != 0) {
                double a = (h[i] & 0xff) * Math.PI / 90.0;
                sx += Math.cos(a);
                sy += Math.sin(a);
            }
        }
        double angle = Math.atan2(sy, sx);
        look.hue = ((angle < 0 ? angle + 2 * Math.PI : angle) * 90.0 / Math.PI) % 180;
        // the main shape: what differs from the border colour
        Mat gray = new Mat();
        Imgproc.cvtColor(bgr, gray, Imgproc.COLOR_BGR2GRAY);
        Mat edges = new Mat();
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Imgproc.Canny(gray, edges, 40, 120);
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        MatOfPoint best = null;
        double bestArea = 0;
        for (MatOfPoint m : contours) {
            double a = Imgproc.contourArea(m);
            if (a > bestArea) {
                bestArea = a;
                best = m;
            }
        }
        if (best != null && bestArea > 0) {
            MatOfPoint2f f = new MatOfPoint2f(best.toArray());
            double perimeter = Imgproc.arcLength(f, true);
            look.roundness = perimeter > 0 ? Math.min(1, 4 * Math.PI * bestArea / (perimeter * perimeter)) : 0;
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(f, approx, 0.02 * perimeter, true);
            look.corners = approx.total();
        }
        return look;
    }
}
