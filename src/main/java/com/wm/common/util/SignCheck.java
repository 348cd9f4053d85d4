/*
 * Computes a fingerprint of the app's own signing certificate and compares it with expected values
 * held by CommonConfig. getCertificateSHA1Fingerprint asks PackageManager for this package's
 * signers, parses the first one as an X.509 certificate, hashes its encoded form with the
 * algorithm named by the static type field, and hands the digest bytes to byte2HexFormatted for
 * colon-separated hex. check() stores that string in cer, compares it case-insensitively with the
 * SHA1 or MD5 reference selected by type, logs the outcome and returns it. getSign() only reads
 * cer back, so it depends on check() having run first on the same instance.
 */
package com.wm.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.wm.common.CommonConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Each instance owns its context, its last computed fingerprint and its two reference values, but
 * the hash algorithm lives in a static field and so is common to all instances.
 */
public class SignCheck {

    public static final String TAG = "SignCheck";
    /**
     * Used only to reach this app's PackageManager and package name, so the certificate examined
     * is always the calling app's own.
     */
    public final Context context;
    /**
     * Fingerprint produced by the most recent check() on this instance; within this class only
     * check() assigns it, so it stays null until check() runs.
     */
    public String cer = null;

    /**
     * The two constants are public, static and not final, so the strings that check() compares
     * against in TextUtils.equals are the literals "MD5" and "SHA1", not these fields.
     */
    public static String MD5 = "MD5";
    public static String SHA1 = "SHA1";
    /**
     * Static and mutable, so a value set through setType or the two-argument constructor changes
     * the digest and the comparison branch for every instance, including ones already created. It
     * is read when getCertificateSHA1Fingerprint and check() run, not when an instance is built.
     */
    public static String type = MD5;

    /**
     * 公钥的指纹字符串
     */
    public final String sha1RealCer = CommonConfig.getInstance().getSignSHA1();
    /**
     * Both reference fingerprints are instance field initializers, so CommonConfig's singleton is
     * queried once per construction and later config changes aren't seen by an existing instance.
     * Either may be null, and check() tests for null before comparing.
     */
    public final String md5RealCer = CommonConfig.getInstance().getSignMd5();

    /**
     * Leaves type untouched, so it inherits whatever algorithm the last setType or two-argument
     * constructor chose, MD5 if neither ever ran.
     */
    public SignCheck(Context context) {
        this.context = context;
    }

    public SignCheck(Context context, String type) {
        this.context = context;
        // Writes the shared static field, not an instance field, so this constructor also switches
        // the algorithm for all other SignCheck objects.
        SignCheck.type = type;
    }

    /**
     * Takes effect on the next fingerprint or check() call of any instance; values other than
     * "MD5" and "SHA1" pass neither of check()'s type tests.
     */
    public static void setType(String type) {
        SignCheck.type = type;
    }

    // Formats the digest as upper-case hex pairs separated by ':'
    private String byte2HexFormatted(byte[] arr) {
        // Each byte goes through Integer.toHexString, which sign-extends the byte to an int, then
        // is cut or padded to exactly two hex digits and upper-cased. Worked example for bytes
        // {10, -100, 0}: "a" padded to "0A", "ffffff9c" cut to "9C", "0" padded to "00", giving
        // "0A:9C:00". The locals below are shared scratch slots that the state cases fill one step
        // at a time.
        StringBuilder str = null;
        String head_str = null;
        int length = 0;
        StringBuilder padded = null;
        String padded_str = null;
        String prev = null;
        String trimmed = null;
        String next = null;
        int nextIndex = 0;
        int i = 0;
        // Control flow runs through this state string: each case of the switch does one step and
        // assigns the next state, and nested loops choose the next state for conditions.
        String state = "\u06e4\u06e8\u06e0\u06ec\u06eb\u06d8\u06d8\u06ec\u06da\u06d9\u06d9\u06e6\u06d7\u06d6\u06d6\u06e7\u06d8\u06e4\u06e5\u06e6\u06d8\u06da\u06e6\u06e5\u06d8";
        outer:
        while (true) {
            // The dispatch key is state's hashCode XORed with two constants, so which case runs is
            // fixed entirely by the string last assigned to state.
            switch (state.hashCode() ^ 0x14a ^ 0x4853fd6) {
                case -1975925040:
                    // Capacity of two chars per byte is only an initial size; with one ':' between
                    // pairs the output reaches 3n−1 chars, for example 8 for three bytes, and the
                    // builder grows as needed.
                    str = new StringBuilder(arr.length * 2);
                    state = "\u06dc\u06e5\u06e5\u06d8\u06e8\u06e8\u06e8\u06d8\u06e0\u06db\u06dc\u06db\u06e1\u06ec\u06dc\u06db\u06e7";
                    continue;
                case -1903797267:
                    // Computes the following index separately and commits it in the case that
                    // assigns i = nextIndex, which together form the loop's increment.
                    nextIndex = i + 1;
                    state = "\u06d8\u06e2\u06ec\u06e1\u06d9\u06df\u06d6\u06e5\u06dc\u06d8\u06df\u06eb\u06e5\u06e7\u06e7\u06e6\u06d8\u06e0\u06e0\u06da\u06ec\u06e6\u06d8";
                    continue;
                case -1685695985:
                    state = "\u06da\u06e5\u06e2\u06db\u06ec\u06e4\u06d7\u06e0\u06e6\u06dc\u06e0\u06e5\u06e6\u06e2\u06db\u06e7\u06e2\u06e7\u06d6\u06d9\u06dc\u06d8";
                    continue;
                case -1670009276:
                    str.append(':');
                    state = "\u06d8\u06eb\u06e6\u06d8\u06dc\u06dc\u06da\u06da\u06d7\u06e6\u06e7\u06e0\u06e6\u06d7\u06e7\u06d8\u06e4\u06e7\u06dc\u06e2\u06e1\u06da";
                    continue;
                case -1571932047: {
                    String lam = "\u06d8\u06da\u06d7\u06d7\u06e2\u06e8\u06d8\u06e4\u06e5\u06dc\u06d8\u06eb\u06e6\u06e5\u06d8\u06d9\u06eb\u06e0\u06d8\u06d7\u06df\u06e4\u06d6\u06da";
                    while (true) {
                        switch (lam.hashCode() ^ 0x22d70a) {
                            case -2027993967:
                                // A byte with its high bit set becomes eight hex digits after sign
                                // extension, so a length above 2 selects the trimming path, e.g.
                                // -1 gives "ffffffff".
                                lam = length > 2 ? "\u06e1\u06e0\u06e1\u06eb\u06e6\u06da\u06e4\u06d8\u06e8\u06d8\u06d9\u06e4\u06d6\u06e1\u06e1\u06d9\u06e8\u06e1\u06d6\u06d8\u06e2\u06e1\u06d8\u06e6\u06db\u06e8" : "\u06e0\u06e8\u06dc\u06d8\u06e4\u06e6\u06e5\u06d8\u06e5\u06e1\u06d8\u06d8\u06db\u06e8\u06ec\u06e1\u06d9\u06d6\u06d6\u06d7\u06e1\u06ec\u06da\u06e6\u06d8\u06e4\u06e0\u06e2\u06e0\u06db\u06e6\u06d8";
                                continue;
                            case -1276068691:
                                state = "\u06db\u06db\u06e8\u06e8\u06dc\u06dc\u06e4\u06d6\u06df\u06e7\u06da\u06e0\u06dc\u06e0\u06e1\u06d8\u06dc\u06ec\u06d6";
                                continue outer;
                            case 595926830:
                                lam = "\u06db\u06d7\u06db\u06df\u06da\u06e5\u06d7\u06ec\u06e7\u06e5\u06e7\u06dc\u06dc\u06d9";
                                continue;
                            case 1904079674:
                                state = "\u06d8\u06e7\u06d9\u06e6\u06df\u06e6\u06e8\u06e7\u06e8\u06d8\u06d6\u06e6\u06e1\u06d7\u06e5\u06d8\u06d6\u06d7\u06e1\u06d8\u06eb\u06eb\u06d8\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1531011066:
                    state = "\u06db\u06db\u06e8\u06e8\u06dc\u06dc\u06e4\u06d6\u06df\u06e7\u06da\u06e0\u06dc\u06e0\u06e1\u06d8\u06dc\u06ec\u06d6";
                    // Keeps the two-digit tail as the value to append.
                    next = trimmed;
                    continue;
                case -1441762442:
                    state = "\u06df\u06e7\u06df\u06d6\u06e1\u06eb\u06e6\u06e0\u06d8\u06d8\u06e5\u06d6\u06e5\u06d8\u06e0\u06e1\u06d8\u06e2\u06d9";
                    // The zero-padded form replaces the raw digits as the value carried forward.
                    prev = padded_str;
                    continue;
                case -1343200470:
                    state = "\u06d7\u06df\u06d6\u06e0\u06eb\u06e1\u06dc\u06df\u06df\u06dc\u06e6\u06d6\u06e6\u06d6\u06da\u06e0\u06e5\u06e6\u06d8\u06e2\u06d9\u06ec\u06e4\u06e2";
                    continue;
                case -1305176853:
                    state = "\u06e2\u06db\u06e2\u06e6\u06dc\u06e6\u06d8\u06d8\u06e6\u06eb\u06e6\u06e5\u06df\u06dc\u06e1\u06ec";
                    continue;
                case -1236974257:
                    state = "\u06d7\u06df\u06d6\u06e0\u06eb\u06e1\u06dc\u06df\u06df\u06dc\u06e6\u06d6\u06e6\u06d6\u06da\u06e0\u06e5\u06e6\u06d8\u06e2\u06d9\u06ec\u06e4\u06e2";
                    // Byte walk starts at index 0 of the digest.
                    i = 0;
                    continue;
                case -1075327249:
                    length = head_str.length();
                    state = "\u06e1\u06d6\u06db\u06d7\u06dc\u06d7\u06d7\u06ec\u06e6\u06d8\u06d6\u06da\u06dc\u06d8\u06d7\u06d8\u06dc\u06ec\u06df\u06e7";
                    continue;
                case -902045529:
                    // Sign extension happens here: -100 yields "ffffff9c" rather than "9c", and 10
                    // yields just "a" with no leading zero.
                    head_str = Integer.toHexString(arr[i]);
                    state = "\u06e5\u06dc\u06e8\u06e1\u06d9\u06d6\u06d6\u06df\u06db\u06df\u06e4\u06d9\u06eb\u06e0\u06d8\u06d8\u06d9\u06e5\u06e5\u06d7\u06e0\u06db\u06e1\u06d8\u06e7";
                    continue;
                case -887939152:
                    state = "\u06e5\u06e5\u06e6\u06d8\u06ec\u06d9\u06d8\u06d8\u06dc\u06e6\u06ec\u06da\u06e4\u06d9\u06e7";
                    // Copies the raw hex into prev so the trimming and pass-through steps read
                    // from one variable.
                    prev = head_str;
                    continue;
                case -621171773:
                    state = "\u06d7\u06df\u06da\u06da\u06e8\u06e7\u06eb\u06e0\u06e1\u06db\u06da\u06e7\u06e0\u06e1\u06d7\u06d8\u06d6\u06d8\u06db\u06d7\u06e5\u06d8";
                    // Commits the advanced index before the loop test is evaluated again.
                    i = nextIndex;
                    continue;
                case -589185113: {
                    String logic = "\u06ec\u06e4\u06e7\u06d8\u06e8\u06d7\u06ec\u06db\u06d8\u06d8\u06db\u06e7\u06e8\u06e2\u06e8\u06d8\u06d8\u06e4\u06d8\u06dc\u06d8\u06d7\u06da\u06da\u06ec\u06e4\u06e5\u06d8";
                    while (true) {
                        switch (logic.hashCode() ^ 0x18ab44ad) {
                            case -2092021382:
                                // One digit means the byte was 0–15, which needs a leading zero to
                                // keep every pair two characters wide, e.g. 0 becomes "00".
                                logic = length == 1 ? "\u06e8\u06d7\u06e1\u06d8\u06dc\u06e7\u06e2\u06e6\u06e2\u06d9\u06e1\u06d9\u06ec\u06d9\u06e0\u06d8\u06d8" : "\u06e8\u06df\u06df\u06e7\u06df\u06df\u06e1\u06ec\u06e1\u06e4\u06e7\u06df\u06e5\u06e0\u06d8\u06d8\u06e4\u06e2\u06e6\u06e2\u06e6\u06dc\u06d8\u06e8\u06e5\u06e8\u06df\u06e0";
                                continue;
                            case -1231959895:
                                state = "\u06df\u06e7\u06df\u06d6\u06e1\u06eb\u06e6\u06e0\u06d8\u06d8\u06e5\u06d6\u06e5\u06d8\u06e0\u06e1\u06d8\u06e2\u06d9";
                                continue outer;
                            case -802424638:
                                logic = "\u06e2\u06d6\u06da\u06d7\u06e0\u06e7\u06e1\u06da\u06d6\u06ec\u06da\u06e6\u06d8\u06e4\u06e0\u06da\u06e8\u06e2\u06e2\u06eb\u06e2\u06df\u06d8\u06dc\u06da\u06ec\u06db\u06d9";
                                continue;
                            case 545849920:
                                state = "\u06df\u06d8\u06e5\u06d9\u06d8\u06dc\u06d8\u06e5\u06dc\u06eb\u06e6\u06d6\u06eb\u06ec\u06e5\u06d7\u06e5\u06e1\u06d9";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -567310807:
                    // The only exit of the method; it returns the fully built colon-separated
                    // string.
                    return str.toString();
                case 24676895:
                    // Keeps the last two digits of a sign-extended value: "ffffff9c" has length 8,
                    // so substring(6, 8) gives "9c", the byte's own two digits.
                    trimmed = prev.substring(length - 2, length);
                    state = "\u06e8\u06e8\u06e4\u06ec\u06e0\u06e5\u06e4\u06e4\u06d6\u06d8\u06e8\u06d9\u06e4\u06dc\u06df\u06ec\u06df\u06eb\u06e6\u06e7\u06e5\u06db\u06e8\u06da\u06d8\u06d8";
                    continue;
                case 83316839:
                    // Materializes "0" plus the single digit, e.g. "0a".
                    padded_str = padded.toString();
                    state = "\u06d7\u06ec\u06e4\u06d7\u06e5\u06d6\u06db\u06e5\u06d8\u06d7\u06d8\u06e5\u06d8\u06e4\u06e2\u06d7\u06da\u06d8\u06d8";
                    continue;
                case 132405451: {
                    String sda = "\u06dc\u06d7\u06d8\u06d8\u06ec\u06dc\u06e8\u06d8\u06e8\u06df\u06dc\u06d8\u06e5\u06dc\u06e1\u06d8\u06da\u06e2\u06e1\u06d8\u06d9\u06e6\u06ec";
                    while (true) {
                        switch (sda.hashCode() ^ 0x3a5ac341) {
                            case -1020599081:
                                sda = "\u06d9\u06d9\u06e7\u06d9\u06d6\u06d9\u06d9\u06e4\u06df\u06d6\u06dc\u06d8\u06e4\u06e6\u06e7";
                                continue;
                            case 297957203:
                                state = "\u06e2\u06d9\u06e4\u06e2\u06eb\u06e8\u06d6\u06dc\u06e7\u06d8\u06d8\u06e5\u06e8\u06df\u06e2\u06df\u06e8\u06d6\u06d8\u06d8";
                                continue outer;
                            case 577812773:
                                // A colon is due only while i is below the last index, so none
                                // trails the final pair; three bytes get colons after indices 0
                                // and 1.
                                sda = i < arr.length - 1 ? "\u06d8\u06e0\u06e0\u06e5\u06eb\u06d9\u06e2\u06ec\u06d8\u06d8\u06e8\u06e1\u06e7\u06d8\u06e0\u06e1\u06e1\u06e6\u06ec\u06eb\u06e1\u06ec\u06e1\u06d8" : "\u06ec\u06d8\u06d6\u06d7\u06d6\u06e5\u06e5\u06dc\u06e1\u06d8\u06d8\u06e7\u06e8\u06d8\u06da\u06e8\u06e6\u06d8";
                                continue;
                            case 1372229544:
                                state = "\u06d8\u06eb\u06e6\u06d8\u06dc\u06dc\u06da\u06da\u06d7\u06e6\u06e7\u06e0\u06e6\u06d7\u06e7\u06d8\u06e4\u06e7\u06dc\u06e2\u06e1\u06da";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case 223113499:
                    state = "\u06e8\u06e8\u06d8\u06d7\u06e5\u06d6\u06e1\u06e7\u06dc\u06da\u06dc\u06e2\u06ec\u06df\u06e6\u06d8\u06e5\u06eb\u06e1\u06d7\u06eb\u06e1\u06d8\u06ec\u06e2\u06eb\u06df\u06e5\u06e1";
                    // A value already exactly two digits long, as for bytes 16–127, is appended
                    // unchanged.
                    next = prev;
                    continue;
                case 385604771:
                    // Leading zero goes in first so the single digit follows it.
                    padded.append("0");
                    state = "\u06df\u06e1\u06e8\u06ec\u06e1\u06e6\u06e7\u06e2\u06d6\u06d8\u06d7\u06db\u06d7\u06dc\u06e1\u06d8\u06d8\u06ec\u06e0\u06dc\u06e6\u06e5\u06ec\u06d8\u06d6\u06e6\u06d8\u06dc\u06eb\u06e0";
                    continue;
                case 416721377:
                    state = "\u06d8\u06db\u06e2\u06e2\u06e7\u06d6\u06d8\u06ec\u06df\u06d6\u06d7\u06e7\u06eb\u06d9\u06db\u06df\u06d6\u06e7\u06e8\u06d8\u06e8\u06d7\u06d6\u06e1\u06dc\u06e7\u06d8";
                    continue;
                case 689702097:
                    // A fresh builder per padded byte keeps an earlier byte's padding from leaking
                    // into this one.
                    padded = new StringBuilder();
                    state = "\u06e5\u06e0\u06d8\u06d8\u06e1\u06e2\u06e1\u06d7\u06d7\u06d8\u06e4\u06db\u06d8\u06d8\u06d6\u06d7\u06d6\u06e6\u06db\u06d8\u06e5\u06d9\u06d6\u06d6\u06d6\u06df\u06e2\u06e8\u06da";
                    continue;
                case 1657011696:
                    padded.append(head_str);
                    state = "\u06df\u06e6\u06e4\u06e6\u06eb\u06d9\u06e1\u06e7\u06d7\u06e5\u06d8\u06d6\u06e8\u06db\u06e2\u06d9\u06e2\u06e1\u06d8\u06e2\u06e2\u06e1\u06d8\u06df\u06d7\u06e8\u06e7\u06e5\u06ec";
                    continue;
                case 1875005143:
                    // toHexString emits lower case, so upper-casing here turns "9c" into "9C"; the
                    // leading zero from padding is unaffected.
                    str.append(next.toUpperCase());
                    state = "\u06da\u06d8\u06e7\u06e0\u06e7\u06e2\u06d7\u06d7\u06d7\u06ec\u06e4\u06d8\u06d8\u06d6\u06eb\u06d6\u06e2\u06e5\u06da\u06e8\u06eb\u06dc\u06d9\u06d7\u06db";
                    continue;
                case 2084588086: {
                    String toadline = "\u06e5\u06d7\u06d6\u06e6\u06d6\u06e1\u06d8\u06df\u06e1\u06e2\u06df\u06dc\u06d6\u06dc\u06e5";
                    while (true) {
                        switch (toadline.hashCode() ^ 0x59ff1b42) {
                            case -1291568861:
                                toadline = "\u06da\u06da\u06e6\u06d8\u06e6\u06e1\u06e2\u06e0\u06d8\u06e7\u06d8\u06e5\u06db\u06d8\u06e6\u06e0\u06e1";
                                continue;
                            case -378218577:
                                // Loop test over the digest bytes; when i reaches arr.length the
                                // walk ends and control moves toward the return.
                                toadline = i < arr.length ? "\u06e1\u06ec\u06e2\u06dc\u06e5\u06e7\u06df\u06e4\u06e6\u06d8\u06db\u06da\u06eb\u06df\u06db\u06d8\u06e7\u06d8\u06d7\u06d9" : "\u06db\u06e0\u06dc\u06e8\u06d8\u06e2\u06e0\u06dc\u06e5\u06e8\u06d8\u06e7\u06d8\u06e0\u06dc\u06d9\u06da\u06e8\u06e5\u06d8";
                                continue;
                            case -167118387:
                                state = "\u06d7\u06d6\u06e8\u06d8\u06e7\u06d7\u06e8\u06d7\u06e7\u06e5\u06d8\u06da\u06d8\u06e8\u06eb\u06e4\u06ec";
                                continue outer;
                            case 276322305:
                                state = "\u06e0\u06e1\u06e8\u06e6\u06d8\u06e0\u06db\u06e1\u06e6\u06d8\u06da\u06e6\u06db\u06e0\u06e6\u06d6\u06d8\u06d7\u06e2\u06e1\u06d7\u06da\u06e8\u06d8\u06e2\u06e0\u06db\u06e8\u06e0\u06e1\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
        }
    }

    /**
     * 得到公钥指纹
     */
    public String getCertificateSHA1Fingerprint() {
        // Despite its name, the digest uses whatever algorithm type names at call time, MD5 by
        // default. Any exception along the way is printed and swallowed, so callers receive an
        // empty string on failure and a colon-separated hex string on success, never null.
        PackageManager pm = context.getPackageManager();

        String packageName = context.getPackageName();
        // GET_SIGNATURES populates PackageInfo.signatures, which the older of the two lookups
        // below reads.
        int flags = PackageManager.GET_SIGNATURES;

        // Starts empty so every caught failure still returns a non-null value.
        String cert = "";
        try {
            Signature[] signatures;
            String aaaaaaaaa = "\u06df\u06e1\u06eb\u06e6\u06da\u06ec\u06e5\u06d6\u06d8\u06d8\u06e5\u06d6\u06da\u06eb\u06e1\u06e4\u06da\u06e8\u06eb\u06db\u06e1\u06e7\u06e2\u06df";
            while (true) {
                switch (aaaaaaaaa.hashCode() ^ 0xA28F501) {
                    case 1271791335:
                        // Chooses the signer lookup by platform level: the comparison with
                        // Build.VERSION_CODES.P decides which of the two PackageManager calls
                        // below runs.
                        aaaaaaaaa = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? "\u06d8\u06d9\u06e5\u06d8\u06d9\u06e1\u06e2\u06e6\u06eb\u06e1\u06d8\u06e0\u06eb\u06e0\u06e1\u06ec\u06eb\u06e1\u06da\u06e8\u06d8" : "\u06df\u06e2\u06e8\u06e7\u06dc\u06ec\u06d7\u06da\u06ec\u06e0\u06d9\u06e8\u06dc\u06d6\u06ec\u06ec\u06d7";
                        continue;
                    case -1827861225:
                        aaaaaaaaa = "\u06e7\u06e0\u06d8\u06d8\u06dc\u06dc\u06e8\u06d8\u06d8\u06e2\u06d8\u06e0\u06ec\u06e1\u06d8\u06d9\u06d6\u06e7\u06d8\u06df\u06eb\u06e7\u06eb\u06d6\u06d8\u06da\u06e0\u06e5\u06d8\u06e0\u06e2\u06e0";
                        continue;
                    case -1082139932:
                        // Reads the legacy signatures array requested with the GET_SIGNATURES
                        // flag.
                        signatures = pm.getPackageInfo(packageName, flags).signatures;
                        break;
                    case -1776385060:
                        // Uses the signing-info API with GET_SIGNING_CERTIFICATES;
                        // getApkContentsSigners returns the certificates that signed the APK
                        // contents.
                        signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                        break;
                    default:
                        continue;
                }
                break;
            }
            // Only the first signer is used; an empty array throws an index exception, which the
            // generic catch turns into an empty result.
            byte[] cert_bytes = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert_bytes);
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            // The signature bytes are DER certificate data, so the factory can rebuild the
            // certificate object from them.
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            // A name the installed providers don't recognize raises NoSuchAlgorithmException,
            // which is caught below and leaves cert empty.
            MessageDigest md = MessageDigest.getInstance(type);
            // The digest covers the whole encoded certificate returned by getEncoded, not just the
            // key inside it, so it matches a certificate fingerprint as usually computed.
            byte[] publicKey = md.digest(c.getEncoded());
            cert = byte2HexFormatted(publicKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Catches every remaining failure, such as the index or null errors possible in the
            // steps above, so this method itself never throws.
            e.printStackTrace();
        }
        // Returns the empty string on any failure; the hex output has no surrounding whitespace,
        // so trimming only guards the string's ends.
        return cert.trim();
    }

    /**
     * 获取应用指纹
     */
    public String getSign() {
        // The state loop's only exit returns cer, so this yields the fingerprint stored by the
        // last check() on this instance, or null if check() hasn't run.
        String s = "\u06e6\u06e6\u06d7\u06e5\u06e6\u06e2\u06d9\u06db\u06e1\u06d8\u06e4\u06db\u06d6\u06d8\u06df\u06d8\u06d9";
        while (true) {
            switch (s.hashCode() ^ 0x78 ^ 0x7B09A1AC) {
                case 328721360:
                    s = "\u06d9\u06e4\u06d8\u06d8\u06e0\u06e1\u06da\u06d9\u06e7\u06d9\u06e0\u06d6\u06e5\u06d6\u06dc\u06d8\u06eb\u06e1\u06e7\u06dc\u06e8\u06da\u06e0\u06e1\u06df\u06e6\u06db\u06e5";
                    continue;
                case -1233618437:
                    return cer;

            }
        }
    }

    /**
     * 校验应用签名指纹是否与配置一致
     */
    public boolean check() {
        // Builds a log line of the form "check: true" or "check: false".
        StringBuilder message = null;
        String state = "\u06d9\u06e8\u06e8\u06d9\u06e6\u06e1\u06d8\u06da\u06e8\u06da\u06e4\u06e8\u06e2\u06ec\u06e5\u06e6\u06d8\u06e7\u06db\u06ec";
        // Both flags start false, so a path that never reaches the matching case reports false;
        // matched records a successful comparison and is copied into result later.
        boolean result = false;
        boolean matched = false;
        outer:
        while (true) {
            // Label used by the nested loops' break dispatch, which leaves the switch and reaches
            // the state assignment at the bottom of the outer loop.
            dispatch:
            switch (state.hashCode() ^ 0x1AF ^ 0xFBD909A5) {
                case -1797422988:
                    state = "\u06e4\u06e2\u06e6\u06d6\u06e6\u06d7\u06db\u06e6\u06e1\u06d8\u06dc\u06e5\u06d9\u06db\u06ec\u06e1\u06eb\u06e6\u06e6\u06ec\u06eb\u06e6\u06d8\u06da\u06dc\u06dc";
                    continue;
                case -1691963934:
                    state = "\u06e1\u06e8\u06d7\u06e6\u06df\u06e8\u06e4\u06e5\u06ec\u06e7\u06eb\u06e8\u06d6\u06e7\u06d7\u06e6\u06d9\u06d6";
                    // Copies the comparison outcome into the value that is logged and returned.
                    result = matched;
                    continue;
                case -1619565638:
                    return result;
                case -1583384171:
                    // Set only after a case-insensitive match against the reference fingerprint
                    // for the current algorithm.
                    matched = true;
                    state = "\u06db\u06e5\u06dc\u06d7\u06d9\u06e6\u06d8\u06e8\u06e6\u06dc\u06d8\u06e1\u06e5\u06dc\u06e4\u06ec\u06e8";
                    continue;
                case -1392770621: {
                    String branch = "\u06db\u06d9\u06e8\u06e8\u06e1\u06e6\u06db\u06db\u06e5\u06d8\u06e5\u06e5\u06e2\u06d6\u06d8\u06dc\u06d8\u06d6\u06e4\u06e8\u06d8\u06e5\u06e6\u06d8";
                    while (true) {
                        switch (branch.hashCode() ^ 0x297ba0f1) {
                            case -1098020034:
                                // equalsIgnoreCase makes "0a:9c" and "0A:9C" equal, so a reference
                                // stored in lower case still matches. The test is negated, so the
                                // first successor state is for a mismatch.
                                branch = !cer.equalsIgnoreCase(sha1RealCer) ? "\u06e2\u06e5\u06da\u06dc\u06e5\u06d7\u06ec\u06d8\u06e8\u06eb\u06e0\u06d8\u06d8\u06d9\u06ec\u06dc\u06d8\u06e0\u06e1\u06d7\u06dc\u06db\u06d8\u06db\u06e6\u06e6\u06d7\u06df" : "\u06da\u06df\u06da\u06dc\u06e7\u06e4\u06e1\u06e0\u06dc\u06d8\u06e4\u06da\u06d8\u06dc\u06d9\u06e4";
                                continue;
                            case -624038074:
                                branch = "\u06df\u06df\u06e1\u06e4\u06da\u06d8\u06dc\u06d7\u06da\u06e4\u06d6\u06ec\u06d8\u06e5\u06d8\u06e5\u06d8\u06d6\u06d8\u06df\u06e7\u06db";
                                continue;
                            case 85764414:
                                state = "\u06e5\u06d8\u06d6\u06d8\u06e0\u06db\u06df\u06db\u06ec\u06e5\u06e5\u06d9\u06da\u06e8\u06d8\u06d8\u06e2\u06e8\u06e4\u06d6\u06e4\u06d6\u06d8\u06d7\u06df\u06ec";
                                continue outer;
                            case 943875413:
                                state = "\u06d6\u06e2\u06db\u06d9\u06e4\u06ec\u06e5\u06e7\u06e8\u06d8\u06e6\u06db\u06e6\u06d8\u06e0\u06d6\u06e8\u06d8\u06e4\u06d8\u06e5\u06d8\u06e2\u06dc\u06d8\u06d8\u06da\u06e1\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -1038379839:
                    // StringBuilder.append(boolean) writes the literal "true" or "false".
                    message.append(result);
                    state = "\u06d6\u06df\u06ec\u06e7\u06e5\u06e4\u06dc\u06ec\u06db\u06d8\u06df\u06d6\u06d8\u06e6\u06d8\u06e5\u06d8\u06dc\u06e7\u06ec\u06eb\u06da\u06eb\u06d9\u06d9";
                    continue;
                case -804059049: {
                    String branch = "\u06eb\u06db\u06ec\u06d9\u06e1\u06e8\u06d8\u06db\u06e7\u06e2\u06e4\u06e1\u06df\u06d9\u06da\u06dc\u06e2\u06e4\u06e5\u06e1\u06da\u06d8\u06d8\u06e5\u06e4\u06e1\u06db\u06e2";
                    while (true) {
                        switch (branch.hashCode() ^ 0x66654a32) {
                            case -1432997209:
                                state = "\u06e0\u06e8\u06e4\u06e4\u06e5\u06e6\u06d8\u06ec\u06d8\u06e1\u06d8\u06d9\u06e1\u06d8\u06eb\u06e4\u06e6\u06d8\u06d6\u06db\u06e7\u06e7\u06d7\u06e5";
                                continue outer;
                            case 651036570:
                                // TextUtils.equals handles null, so a null type just fails this
                                // test; it compares with the literal "MD5", not the MD5 field.
                                branch = TextUtils.equals(type, "MD5") ? "\u06e4\u06e8\u06d6\u06d8\u06dc\u06e6\u06e1\u06d8\u06eb\u06db\u06e2\u06df\u06d8\u06e0\u06db\u06e7\u06e4\u06e6\u06e2\u06e8\u06d6\u06d8\u06e5\u06d7\u06da\u06e7\u06d9\u06e8\u06d8" : "\u06e7\u06e0\u06dc\u06d8\u06ec\u06e1\u06dc\u06ec\u06ec\u06eb\u06df\u06da\u06e5\u06d8\u06d6\u06e5\u06d7";
                                continue;
                            case 763196211:
                                break dispatch;
                            case 1071201194:
                                branch = "\u06e4\u06e0\u06e4\u06d7\u06e8\u06db\u06e0\u06e5\u06da\u06e4\u06e0\u06d8\u06eb\u06d7\u06e1\u06e4\u06d6\u06e1\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -730076234: {
                    String branch = "\u06e1\u06ec\u06d8\u06e0\u06e6\u06e5\u06e0\u06e7\u06df\u06d7\u06eb\u06e5\u06da\u06ec\u06db";
                    while (true) {
                        switch (branch.hashCode() ^ 0x31091065) {
                            case -897111970:
                                state = "\u06d6\u06e2\u06db\u06d9\u06e4\u06ec\u06e5\u06e7\u06e8\u06d8\u06e6\u06db\u06e6\u06d8\u06e0\u06d6\u06e8\u06d8\u06e4\u06d8\u06e5\u06d8\u06e2\u06dc\u06d8\u06d8\u06da\u06e1\u06d8";
                                continue outer;
                            case -613464749:
                                break dispatch;
                            case 732494698:
                                branch = "\u06e0\u06e0\u06d8\u06e7\u06e5\u06e4\u06dc\u06e1\u06d8\u06e5\u06e1\u06e6\u06d6\u06ec\u06d8\u06d8";
                                continue;
                            case 854341467:
                                // Same case-insensitive comparison as the SHA1 branch, against the
                                // MD5 reference value.
                                branch = cer.equalsIgnoreCase(md5RealCer) ? "\u06d8\u06e8\u06e7\u06d8\u06d7\u06e8\u06eb\u06d9\u06d8\u06e5\u06ec\u06e0\u06df\u06e7\u06e8\u06e6\u06eb\u06d7\u06db\u06ec\u06e1\u06e1\u06d6\u06e5\u06e2" : "\u06e6\u06df\u06ec\u06e0\u06e8\u06e6\u06d6\u06d8\u06e1\u06db\u06e7\u06df\u06e7\u06d9\u06e7\u06e5\u06e0\u06d6\u06d8\u06df\u06e2\u06e7\u06e4\u06dc\u06df";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -678154862:
                    state = "\u06e1\u06e7\u06eb\u06e2\u06db\u06d7\u06df\u06e2\u06d7\u06e6\u06db\u06da\u06da\u06d9\u06e7\u06e0\u06e8\u06e6\u06d8";
                    continue;
                case -625845070:
                    state = "\u06d8\u06e2\u06d8\u06e4\u06d7\u06e1\u06d8\u06e4\u06d9\u06df\u06e6\u06e7\u06d8\u06e8\u06d7\u06e4\u06d9\u06d7\u06e0\u06d7\u06e8\u06eb\u06e7\u06d7\u06ec\u06e6\u06db\u06e5";
                    // Explicitly records a failed check, for example when the algorithm test or
                    // the reference value doesn't allow a comparison.
                    result = false;
                    continue;
                case -318891595: {
                    String branch = "\u06d9\u06e4\u06e6\u06d8\u06e6\u06e6\u06e7\u06e6\u06e2\u06e4\u06e7\u06d6\u06e6\u06d8\u06e4\u06e0\u06e0\u06d8\u06eb\u06d8\u06e8\u06e4\u06d7\u06eb\u06e7\u06d8\u06d8";
                    while (true) {
                        switch (branch.hashCode() ^ 0x59cd5132) {
                            case -1322884701:
                                branch = "\u06e5\u06e8\u06da\u06dc\u06e6\u06db\u06df\u06eb\u06d6\u06d8\u06e5\u06e1\u06db\u06e1\u06dc\u06d9\u06e0\u06da\u06e1\u06e6\u06eb\u06e4";
                                continue;
                            case -1292570611:
                                state = "\u06da\u06e6\u06e0\u06d8\u06d8\u06e8\u06e5\u06e5\u06db\u06e4\u06d8\u06e1\u06db\u06e4\u06d6";
                                continue outer;
                            case -1150237883:
                                // Tests the SHA1 reference for null before the comparison branch
                                // that reads it.
                                branch = sha1RealCer == null ? "\u06db\u06ec\u06e5\u06d8\u06e8\u06d9\u06e0\u06e0\u06da\u06e5\u06d9\u06e0\u06ec\u06d9\u06e5\u06d8\u06d8\u06d7\u06e4\u06e5\u06d8" : "\u06d8\u06e0\u06e1\u06d8\u06da\u06db\u06e1\u06d8\u06d8\u06d8\u06db\u06e1\u06d6\u06d6\u06d8\u06da\u06e2\u06e4\u06e8\u06e0\u06d8\u06d8\u06db\u06e8\u06e5\u06e7\u06d8\u06d9";
                                continue;
                            case 1765296923:
                                state = "\u06e2\u06e2\u06e8\u06d8\u06d8\u06e5\u06e6\u06d8\u06d9\u06eb\u06e5\u06da\u06df\u06e8\u06d9\u06db\u06db\u06e2\u06eb";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -297857217:
                    state = "\u06d8\u06e2\u06d8\u06e4\u06d7\u06e1\u06d8\u06e4\u06d9\u06df\u06e6\u06e7\u06d8\u06e8\u06d7\u06e4\u06d9\u06d7\u06e0\u06d7\u06e8\u06eb\u06e7\u06d7\u06ec\u06e6\u06db\u06e5";
                    continue;
                case 144205467:
                    // Writes the outcome message under this class's TAG through LogUtil.
                    LogUtil.e(TAG, message.toString());
                    state = "\u06ec\u06d7\u06ec\u06ec\u06e7\u06dc\u06d8\u06d8\u06eb\u06e2\u06d8\u06e8\u06d8\u06d8\u06e6\u06e7\u06d8";
                    continue;
                case 444808786: {
                    String branch = "\u06d8\u06df\u06e4\u06e5\u06d7\u06d8\u06d8\u06d8\u06e1\u06e7\u06d8\u06db\u06db\u06e0\u06eb\u06e1\u06e5\u06e6\u06da\u06e0\u06e2\u06e8\u06dc\u06d8\u06e4\u06d8\u06e4";
                    while (true) {
                        switch (branch.hashCode() ^ 0x56775433) {
                            case -1054759172:
                                state = "\u06e5\u06d8\u06d6\u06d8\u06e0\u06db\u06df\u06db\u06ec\u06e5\u06e5\u06d9\u06da\u06e8\u06d8\u06d8\u06e2\u06e8\u06e4\u06d6\u06e4\u06d6\u06d8\u06d7\u06df\u06ec";
                                continue outer;
                            case -399536747:
                                state = "\u06d8\u06da\u06d9\u06e0\u06d6\u06e6\u06e7\u06ec\u06eb\u06db\u06e5\u06ec\u06df\u06e7\u06e7\u06dc\u06d9\u06e7\u06e0\u06d6\u06e5\u06d8";
                                continue outer;
                            case -62802807:
                                // Compares with the literal "SHA1", so another spelling such as
                                // "SHA-1" passed to setType matches neither this branch nor the
                                // MD5 one.
                                branch = TextUtils.equals(type, "SHA1") ? "\u06e1\u06e0\u06e2\u06e5\u06dc\u06da\u06dc\u06e0\u06e6\u06d9\u06e6\u06d6\u06d7\u06d7\u06e6\u06d8\u06e4\u06e0\u06d8\u06e8\u06e7\u06d6" : "\u06da\u06e1\u06da\u06e7\u06e2\u06db\u06d8\u06d7\u06e8\u06d8\u06e8\u06dc\u06d6\u06d8\u06d7\u06ec\u06d6";
                                continue;
                            case 237724999:
                                branch = "\u06da\u06eb\u06e2\u06df\u06d7\u06df\u06d7\u06e1\u06e6\u06d8\u06eb\u06d8\u06d9\u06d7\u06e0\u06e1\u06d6\u06e8\u06e4\u06db\u06e6\u06e6\u06d8\u06e8\u06db\u06d6\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 805003083:
                    // Prefix written before the boolean outcome.
                    message.append("check: ");
                    state = "\u06d6\u06db\u06e2\u06d6\u06e4\u06d6\u06dc\u06dc\u06e0\u06d6\u06e5\u06e7\u06d7\u06da\u06e5\u06ec\u06d8\u06e8\u06d9\u06e8\u06e6\u06e8\u06da\u06d7";
                    continue;
                case 1294834057:
                    // Recomputed on every check() using the current type, so changing the
                    // algorithm between calls changes both this value and which reference it is
                    // compared with. The result is never null, so the equalsIgnoreCase calls on
                    // cer can't throw once this has run.
                    cer = getCertificateSHA1Fingerprint();
                    state = "\u06eb\u06e2\u06ec\u06eb\u06e2\u06e2\u06da\u06d6\u06d6\u06e5\u06e7\u06e1\u06d8\u06e5\u06e2\u06e7\u06e8\u06e2\u06eb\u06e4\u06e1\u06e1\u06d8";
                    continue;
                case 1720618358:
                    // Created once per check() call; the message isn't kept between calls.
                    message = new StringBuilder();
                    state = "\u06e6\u06d9\u06e0\u06dc\u06e4\u06dc\u06e2\u06e4\u06d6\u06d8\u06d6\u06db\u06d8\u06e2\u06d8\u06df";
                    continue;
                case 1919777453: {
                    String branch = "\u06d9\u06e7\u06d6\u06d8\u06d7\u06e5\u06e4\u06d8\u06e1\u06e7\u06d8\u06e4\u06e6\u06d6\u06d8\u06d8\u06df\u06e4";
                    while (true) {
                        switch (branch.hashCode() ^ 0x19d67f97) {
                            case -196862253:
                                state = "\u06e2\u06e2\u06e8\u06d8\u06d8\u06e5\u06e6\u06d8\u06d9\u06eb\u06e5\u06da\u06df\u06e8\u06d9\u06db\u06db\u06e2\u06eb";
                                continue outer;
                            case -76827524:
                                break dispatch;
                            case 1698196494:
                                // Tests the MD5 reference for null before the comparison branch
                                // that reads it.
                                branch = md5RealCer != null ? "\u06e4\u06e5\u06e0\u06ec\u06dc\u06e0\u06e4\u06e0\u06d8\u06e0\u06d8\u06d8\u06e4\u06e4\u06e8\u06ec\u06e8\u06d8\u06e1\u06dc\u06e2\u06e8\u06eb\u06e7\u06db\u06e4\u06d6" : "\u06e5\u06d8\u06e4\u06d9\u06e1\u06d8\u06d8\u06d9\u06d6\u06e8\u06da\u06d7\u06eb\u06da\u06e7\u06d9\u06d8\u06e6\u06d7\u06d7\u06d7\u06e4";
                                continue;
                            case 1726752080:
                                branch = "\u06da\u06e2\u06e1\u06d8\u06da\u06e1\u06d6\u06e4\u06d8\u06e7\u06d9\u06d8\u06d7\u06e2\u06e1\u06d8\u06d8\u06d8\u06e1\u06e7\u06e6\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
            // Reached only through a break dispatch from one of the nested branch loops, since
            // every other case ends with continue or return; it sets the state the next pass will
            // dispatch on.
            state = "\u06d8\u06d7\u06eb\u06df\u06e1\u06e5\u06d8\u06e4\u06da\u06d6\u06d6\u06d9\u06d6\u06d7\u06e8\u06e5\u06d8";
        }
    }
}
