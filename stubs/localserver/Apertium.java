// Part of the stand-ins for the outside translation services (OutsideServer's Baidu translate and
// picture translate, com.baidu.TransApi): hands the lines on to Debian's apertium when a mode for
// the pair is installed (apertium-eng-spa: English to Spanish and back); for any other pair, or
// without apertium, each line comes back as it is.
package localserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Apertium {
    /** The app's (Baidu's) language codes as apertium names them. */
    private static final Map<String, String> CODES = Map.of("en", "eng", "spa", "spa");

    private Apertium() {
    }

    /**
     * The language of text for from: "auto" is Chinese for text with Chinese characters; other text
     * is Spanish when asked into English, else English (the one pair served).
     */
    public static String source(String text, String from, String to) {
        if (!"auto".equals(from)) {
            return from;
        }
        if (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)) {
            return "zh";
        }
        return "en".equals(to) ? "spa" : "en";
    }

    /** Each line translated from one language to the other, or as it is when no installed mode translates the pair. */
    public static String[] translate(String[] lines, String from, String to) throws Exception {
        String mode = CODES.get(from) + "-" + CODES.get(to);
        if (!CODES.containsKey(from) || !CODES.containsKey(to) || !Arrays.asList(run(null, "apertium", "-l").trim().split("\\s+")).contains(mode)) {
            return lines;
        }
        // a blank line between two lines ends a sentence: apertium moves no word across it
        List<Integer> at = new ArrayList<>();
        List<String> text = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].trim().isEmpty()) {
                at.add(i);
                text.add(lines[i]);
            }
        }
        String[] done = run(String.join("\n\n", text), "apertium", "-u", mode).split("\n\n");
        String[] result = lines.clone();
        for (int k = 0; k < at.size() && done.length == at.size(); k++) {
            result[at.get(k)] = done[k];
        }
        return result;
    }

    /** The command's output for input (none when null); empty when the command is not installed. */
    private static String run(String input, String... command) throws Exception {
        File in = File.createTempFile("apertium", ".txt");
        try {
            Files.write(in.toPath(), input == null ? new byte[0] : input.getBytes(StandardCharsets.UTF_8));
            Process p;
            try {
                p = new ProcessBuilder(command).redirectInput(in).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            } catch (java.io.IOException e) {
                return "";
            }
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(60, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IllegalStateException("apertium timed out");
            }
            return out;
        } finally {
            in.delete();
        }
    }
}
