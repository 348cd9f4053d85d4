// Part of the stand-in for the outside OCR services (see OutsideServer): runs Debian's
// tesseract-ocr on an image and groups its words into lines and paragraphs with their boxes.
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Tesseract {

    /** A word or a line: its text and its box in image pixels. */
    public static final class Box {
        public String text;
        public int left, top, width, height;
        public int paragraph;
        public float confidence;
        public final List<Box> words = new ArrayList<>();
    }

    /** The image bytes could not be read as an image. */
    public static final class BadImageException extends Exception {
        BadImageException(String message) {
            super(message);
        }
    }

    private Tesseract() {
    }

    /** language: "eng" for English only, anything else Chinese and English. */
    public static List<Box> lines(byte[] image, String language) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        try {
            Files.write(file.toPath(), image);
            String langs = "eng".equals(language) ? "eng" : "chi_sim+eng";
            ProcessBuilder pb = new ProcessBuilder("tesseract", file.getAbsolutePath(), "stdout", "-l", langs, "tsv");
            // one thread: OpenMP's spinning threads slow tesseract down many times on a busy machine
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.redirectErrorStream(false).start();
            String out = read(p.getInputStream());
            String err = read(p.getErrorStream());
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IllegalStateException("tesseract timed out");
            }
            if (p.exitValue() != 0 || out.isEmpty()) {
                throw new BadImageException(err.trim());
            }
            return parse(out);
        } finally {
            file.delete();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    // TSV columns: level page block par line word left top width height conf text
    private static List<Box> parse(String tsv) {
        Map<String, Box> lines = new LinkedHashMap<>();
        Map<String, Integer> paragraphs = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !"5".equals(c[0])) {
                continue;
            }
            String text = c[11].trim();
            if (text.isEmpty()) {
                continue;
            }
            Box word = new Box();
            word.text = text;
            word.left = Integer.parseInt(c[6]);
            word.top = Integer.parseInt(c[7]);
            word.width = Integer.parseInt(c[8]);
            word.height = Integer.parseInt(c[9]);
            word.confidence = Float.parseFloat(c[10]);
            String parKey = c[2] + "/" + c[3];
            String lineKey = parKey + "/" + c[4];
            Integer par = paragraphs.get(parKey);
            if (par == null) {
                par = paragraphs.size();
                paragraphs.put(parKey, par);
            }
            Box line = lines.get(lineKey);
            if (line == null) {
                line = new Box();
                line.text = "";
                line.paragraph = par;
                line.left = word.left;
                line.top = word.top;
                lines.put(lineKey, line);
            }
            int right = Math.max(line.left + line.width, word.left + word.width);
            int bottom = Math.max(line.top + line.height, word.top + word.height);
            line.left = Math.min(line.left, word.left);
            line.top = Math.min(line.top, word.top);
            line.width = right - line.left;
            line.height = bottom - line.top;
            if (!line.text.isEmpty() && !(isCjk(line.text.charAt(line.text.length() - 1)) && isCjk(text.charAt(0)))) {
                line.text += " ";
            }
            line.text += text;
            line.words.add(word);
            line.confidence = (line.confidence * (line.words.size() - 1) + word.confidence) / line.words.size();
        }
        return new ArrayList<>(lines.values());
    }

    private static boolean isCjk(char ch) {
        return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
