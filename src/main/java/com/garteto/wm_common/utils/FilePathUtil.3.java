package com.garteto.wm_common.utils;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;

import java.io.File;

/**
 * Resolves per-feature working directories, choosing between a directory under external storage
 * and one under getFilesDir(), and creating it on disk.
 */
public class FilePathUtil {

    /**
     * 证件照制作目录
     */
    public static File getIdPhotoDir() {
        // All five locals start as null because Java requires them to be definitely assigned
        // before use, and the compiler cannot see which case runs first.
        StringBuilder strBuilder = null;
        String dir_name = null;
        File externalDir = null;
        File memeryDir = null;
        File result = null;

        String $ = "\u06d6\u06ec\u06e1\u06d8\u06d8\u06e5\u06da\u06ec\u06e8\u06d9\u06da\u06e0\u06e8\u06da\u06e6\u06d8\u06d7\u06e8\u06d6\u06e6\u06d8\u06db\u06d8\u06eb\u06e1\u06df\u06e1\u06d7";
        F: for (;;) {
            // Each case sets the next state string and continues, so the order of steps lives in
            // those strings, not in the order of the cases. A string whose hash matches no case
            // hits default and spins forever with the same state, so every state string must map
            // to a case.
            S: switch ($.hashCode() ^ 0x152 ^ 0xf7fe68cb) {
            case -1927169832:
                $ = "\u06e2\u06e0\u06e8\u06d8\u06d7\u06eb\u06eb\u06da\u06e6\u06e0\u06db\u06e6\u06e7\u06dc\u06eb\u06db\u06df\u06e4\u06d7\u06da\u06e2\u06df\u06d7\u06db";
                strBuilder.append("id_photo_make");
                continue F;
            case -1815204274: {
                // falls back when the external directory cannot be created
                String check = "\u06dc\u06e4\u06e6\u06e6\u06d6\u06d6\u06d7\u06db\u06e1\u06d8\u06e5\u06eb\u06ec\u06d9\u06e1\u06e5\u06e5\u06e0\u06e7\u06e6\u06e4\u06e5\u06d6\u06d6\u06d8\u06e6\u06df\u06da";
                for (;;) {
                    switch (check.hashCode() ^ 0xe445b95f) {
                    case -1031262247:
                        check = "\u06e5\u06e5\u06e8\u06ec\u06e6\u06ec\u06df\u06e5\u06e8\u06e2\u06e5\u06da\u06d9\u06e2\u06d8\u06ec\u06dc\u06e1\u06d8\u06e4\u06df\u06e6";
                        continue;
                    case -498287871:
                        // mkdirs() creates the directory and any missing parents as a side effect,
                        // and its boolean picks the next check state. It also returns false when
                        // the directory already exists, not only when creation fails.
                        check = (!externalDir.mkdirs()) ? "\u06e4\u06e5\u06ec\u06e1\u06df\u06eb\u06e0\u06da\u06e5\u06d8\u06d9\u06e1\u06e0\u06e8\u06e5\u06d7\u06ec\u06ec\u06e1\u06dc\u06e6\u06e0"
                                : "\u06d7\u06e6\u06e6\u06d9\u06da\u06e0\u06e7\u06dc\u06d8\u06d8\u06d8\u06d9\u06e1\u06d8\u06e0\u06e1\u06e6\u06e8\u06db\u06d6\u06d8\u06db\u06d6\u06e8\u06d8\u06eb\u06d6\u06d6";
                        continue;
                    case 181237956:
                        break S;
                    case 2047900427:
                        $ = "\u06d6\u06e4\u06d8\u06e5\u06e0\u06d8\u06d8\u06e4\u06e6\u06d9\u06e1\u06d8\u06e2\u06d9\u06d7";
                        continue F;
                    default:
                        continue;
                    }
                }
            }
            case -1696558155:
                $ = "\u06d7\u06e8\u06d7\u06e5\u06e1\u06dc\u06d8\u06e7\u06d9\u06e1\u06d8\u06e5\u06da\u06eb\u06da\u06e8\u06e4\u06e7\u06e8\u06eb\u06df\u06da\u06e6\u06d8\u06dc\u06e1\u06da\u06e6\u06d6\u06e7\u06d8";
                result=memeryDir;
                continue F;
            case -1191313978:
                $ = "\u06e1\u06df\u06e5\u06d8\u06ec\u06e6\u06e1\u06d8\u06d8\u06da\u06d6\u06d8\u06e6\u06e4\u06e2\u06e4\u06ec\u06e5\u06e5\u06d7\u06db\u06e4\u06e4\u06e1\u06d8";
                strBuilder.append(File.separator);
                continue F;
            case -1173657014:
                $ = "\u06df\u06db\u06dc\u06df\u06da\u06e1\u06e5\u06df\u06e0\u06e4\u06db\u06e5\u06dc\u06e7\u06df\u06e4\u06e8\u06d8\u06d6\u06df";
                result=externalDir;
                continue F;
            case -1146979587:
                $ = "\u06e7\u06ec\u06d6\u06e6\u06e7\u06e8\u06dc\u06d7\u06e8\u06da\u06d6\u06e6\u06e8\u06df\u06e6\u06d8\u06db\u06e1\u06e7";
                // dir_name is fixed here from whatever has been appended so far ("mirolix",
                // File.separator and "id_photo_make"). Appends after this point do not change it.
                dir_name = strBuilder.toString();
                continue F;
            case -756662552: {
                // checks whether the external directory already exists
                String check = "\u06db\u06d8\u06db\u06e0\u06d6\u06d8\u06d8\u06dc\u06eb\u06d8\u06e6\u06dc\u06e1\u06d8\u06db\u06e4\u06e1\u06d8";
                for (;;) {
                    switch (check.hashCode() ^ 0x1b6dca8) {
                    case -1013616484:
                        $ = "\u06eb\u06df\u06d7\u06dc\u06e2\u06dc\u06d8\u06eb\u06ec\u06e8\u06e8\u06df\u06d9\u06e2\u06e7\u06db\u06d6\u06d6\u06dc\u06d8\u06e4\u06e1\u06d7\u06eb\u06e8\u06d8";
                        continue F;
                    case 434773390:
                        break S;
                    case 1420472458:
                        // exists() only steers the next check state; this step creates nothing.
                        check = (!externalDir.exists()) ? "\u06e0\u06e2\u06e7\u06dc\u06e7\u06d8\u06e1\u06df\u06d7\u06e4\u06e0\u06da\u06e2\u06e0\u06db\u06d9\u06e5\u06e0\u06d8\u06d9\u06d6\u06e5\u06e6\u06d8"
                                : "\u06da\u06e2\u06e1\u06e1\u06e1\u06d6\u06d8\u06dc\u06da\u06e5\u06d8\u06d6\u06da\u06e4\u06e0\u06e2\u06df\u06da\u06da\u06da\u06ec\u06d8\u06e5\u06dc\u06d8\u06d6\u06d8";
                        continue;
                    case 2025555406:
                        check = "\u06da\u06db\u06dc\u06da\u06eb\u06ec\u06e1\u06e7\u06eb\u06d6\u06d6\u06e7\u06d6\u06e2\u06dc\u06db\u06ec\u06db\u06dc\u06e0\u06e6\u06dc\u06d8\u06dc\u06d8\u06e8\u06e2\u06ec";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case -674101220:
                // The same relative dir_name is used under the external storage root and under
                // getFilesDir(), so both candidate directories share one layout. dir_name must be
                // built before this case runs, or the path ends up relative to the root itself.
                externalDir = new File(Environment.getExternalStorageDirectory(), dir_name);
                $ = "\u06db\u06e8\u06da\u06d9\u06ec\u06e6\u06d8\u06d6\u06e4\u06da\u06e6\u06dc\u06dc\u06eb\u06d6\u06dc\u06d8\u06e8\u06df\u06d7";
                continue F;
            case -466253525:
                $ = "\u06eb\u06d8\u06d7\u06da\u06e8\u06dc\u06d6\u06d7\u06d9\u06d7\u06eb\u06db\u06d9\u06e6\u06e2\u06e1\u06e1\u06df\u06e6\u06e2\u06d9\u06d9\u06e7\u06d6";
                // strBuilder stays null until this case runs, so any append state reached before
                // it would throw NullPointerException.
                strBuilder = new StringBuilder();
                continue F;
            case -331749913:
                $ = "\u06db\u06d9\u06ec\u06e8\u06d8\u06dc\u06d8\u06d8\u06db\u06d7\u06e8\u06db\u06d8\u06e8\u06e6\u06dc\u06ec\u06dc\u06dc\u06d8";
                strBuilder.append("mirolix");
                continue F;
            case 45631470:
                // Relative name placed under getFilesDir() of the object WMCommon.getApp()
                // returns; this gives the fallback candidate.
                memeryDir = new File(WMCommon.getApp().getFilesDir(), dir_name);
                $ = "\u06e8\u06e6\u06d7\u06d6\u06da\u06d6\u06d8\u06e2\u06df\u06e5\u06d8\u06e0\u06e1\u06da\u06eb\u06d6\u06e8\u06d8\u06e2\u06e5\u06e1\u06dc\u06eb\u06e1\u06e0\u06e6\u06dc\u06da\u06e2\u06e1";
                continue F;
            case 146022917:
                $ = "\u06d6\u06e2\u06d6\u06d8\u06d6\u06dc\u06d8\u06d7\u06d8\u06dc\u06d8\u06d9\u06e7\u06db\u06e1\u06eb\u06e1\u06e2\u06e2\u06e5\u06eb\u06dc\u06db\u06ec\u06df\u06e8\u06d8\u06d6\u06e6\u06d9";
                result=memeryDir;
                continue F;
            case 281302420:
                $ = "\u06d9\u06e1\u06d6\u06d8\u06df\u06da\u06d7\u06e1\u06d6\u06d8\u06df\u06dc\u06e5\u06e8\u06e8\u06e8";
                result=externalDir;
                continue F;
            case 349745935: {
                // checks whether the internal files directory already exists
                String check = "\u06e0\u06e5\u06e7\u06e4\u06e2\u06e8\u06d8\u06d8\u06df\u06e5\u06e7\u06e6\u06e4\u06e1\u06e6\u06eb\u06db\u06db\u06d7\u06da\u06e8\u06db";
                for (;;) {
                    switch (check.hashCode() ^ 0x48bfe3cb) {
                    case -1754271314:
                        // exists() only steers the next check state; the internal directory is
                        // created separately by the case at 138.
                        check = (!memeryDir.exists()) ? "\u06da\u06d8\u06dc\u06e2\u06e0\u06e6\u06d8\u06d6\u06db\u06e5\u06e1\u06e7\u06e6\u06d9\u06db\u06db\u06dc\u06e4\u06dc\u06d8\u06d8\u06e7\u06eb"
                                : "\u06e8\u06e5\u06dc\u06dc\u06e0\u06da\u06eb\u06eb\u06e8\u06ec\u06ec\u06e1\u06e5\u06d6\u06e5\u06dc\u06d7\u06db";
                        continue;
                    case 972766909:
                        $ = "\u06e0\u06d6\u06d6\u06e4\u06dc\u06d6\u06d6\u06e2\u06e5\u06d8\u06e4\u06db\u06e8\u06e1\u06d8\u06e8\u06d8\u06e1\u06e4\u06e2\u06e2\u06e0\u06d8";
                        continue F;
                    case 1563614871:
                        break S;
                    case 1983979366:
                        check = "\u06db\u06d9\u06df\u06e4\u06e1\u06d6\u06d8\u06eb\u06db\u06dc\u06e0\u06e1\u06d6\u06d8\u06e8\u06e2\u06df";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 514178399:
                // Returns whichever of externalDir or memeryDir was last assigned to result.
                return result;
            case 746671983:
                $ = "\u06dc\u06df\u06d8\u06d8\u06d7\u06e1\u06d9\u06ec\u06e1\u06da\u06e8\u06e7\u06e0\u06e8\u06e7\u06d8\u06e5\u06e2\u06d6\u06da\u06ec\u06e6";
                // The boolean from mkdirs() is ignored here, so the internal directory is handed
                // back even if it could not be created.
                memeryDir.mkdirs();
                continue F;
            case 1499525009:
                $ = "\u06e8\u06e1\u06df\u06da\u06ec\u06d8\u06d8\u06e4\u06e0\u06ec\u06e0\u06e1\u06d8\u06eb\u06eb\u06e4\u06e4\u06e8\u06e7";
                strBuilder.append(File.separator);
                continue F;
            default:
                continue F;
            }
            // Reached only through "break S" from an inner check loop. It resumes at the same
            // state that follows assigning memeryDir to result in the case at 51, since the two
            // strings are identical.
            $ = "\u06d7\u06e8\u06d7\u06e5\u06e1\u06dc\u06d8\u06e7\u06d9\u06e1\u06d8\u06e5\u06da\u06eb\u06da\u06e8\u06e4\u06e7\u06e8\u06eb\u06df\u06da\u06e6\u06d8\u06dc\u06e1\u06da\u06e6\u06d6\u06e7\u06d8";
        }
    }

    /**
     * 获取图片保存的目录
     */
    public static File getImageDir() {
        // Initialised to null for definite assignment across the switch cases.
        StringBuilder strBuilder = null;
        String dir_name = null;
        File externalDir = null;
        File memeryDir = null;
        File result = null;

        String $ = "\u06e6\u06e7\u06e1\u06d8\u06e2\u06db\u06e2\u06d6\u06e1\u06e7\u06eb\u06e5\u06e8\u06d8\u06e2\u06e2\u06e2\u06d9\u06e8\u06d8";
        F: for (;;) {
            // Same state-driven dispatch as getIdPhotoDir; unmatched hashes loop forever under
            // default.
            S: switch ($.hashCode() ^ 0xf7 ^ 0xf69f330) {
            case -2143438738:
                $ = "\u06eb\u06d6\u06e8\u06d8\u06e8\u06d9\u06e0\u06e4\u06d6\u06d8\u06d8\u06e4\u06e6\u06df\u06e6\u06e2";
                // The mkdirs() result is ignored, so memeryDir may be returned without existing on
                // disk.
                memeryDir.mkdirs();
                continue F;
            case -1715052274:
                $ = "\u06e7\u06e1\u06e4\u06e2\u06d7\u06e0\u06d9\u06e0\u06d8\u06e8\u06e1\u06dc\u06dc\u06d6\u06d8";
                strBuilder.append(File.separator);
                continue F;
            case -1482452846:
                $ = "\u06d7\u06e6\u06e5\u06d8\u06e8\u06e0\u06e5\u06d8\u06d8\u06e5\u06e5\u06d8\u06d9\u06df\u06e1\u06e4\u06e8\u06e6\u06d8\u06e6\u06ec\u06d9\u06e2\u06ec\u06e0\u06e1\u06df\u06df";
                result=externalDir;
                continue F;
            case -1318916069:
                $ = "\u06e6\u06db\u06e6\u06d9\u06e5\u06e4\u06e5\u06e7\u06d8\u06e7\u06e5\u06e7\u06d8\u06db\u06d7\u06e2\u06e4\u06da\u06dc\u06d8\u06d7\u06e2\u06da\u06d6\u06d9\u06e2\u06e2\u06e1";
                // strBuilder is null until this case runs, so the append cases at 170, 190, 250
                // and 256 depend on it running first.
                strBuilder = new StringBuilder();
                continue F;
            case -771955338:
                $ = "\u06e2\u06d8\u06dc\u06e6\u06da\u06dc\u06d8\u06df\u06ec\u06db\u06e6\u06ec\u06d6\u06eb\u06d6\u06d8";
                // Shares dir_name with memeryDir at 202, so external and internal image
                // directories have the same relative path.
                externalDir = new File(Environment.getExternalStorageDirectory(), dir_name);
                continue F;
            case -688167975:
                $ = "\u06eb\u06df\u06d6\u06e6\u06e0\u06e7\u06db\u06e5\u06e2\u06e4\u06eb\u06d8\u06d8\u06da\u06e7\u06e6\u06d8";
                result=memeryDir;
                continue F;
            case -516189140:
                $ = "\u06dc\u06d7\u06e0\u06df\u06e2\u06d7\u06df\u06d6\u06db\u06e7\u06e6\u06eb\u06d9\u06db\u06d8";
                strBuilder.append("mirolix");
                continue F;
            case -240523276:
                $ = "\u06dc\u06e4\u06e6\u06e5\u06e5\u06d6\u06d8\u06e2\u06db\u06e1\u06df\u06da\u06e7\u06da\u06d8\u06da";
                result = memeryDir;
                continue F;
            case 514046303:
                $ = "\u06e2\u06e2\u06d8\u06d7\u06d6\u06d8\u06df\u06d8\u06e1\u06d8\u06d6\u06eb\u06d6\u06e1\u06db\u06d7\u06db\u06da\u06d8\u06d8\u06d7\u06ec\u06d8\u06e7\u06eb\u06ec";
                // dir_name is fixed here from the pieces appended so far ("mirolix", File.separator
                // and "images").
                dir_name = strBuilder.toString();
                continue F;
            case 520304031:
                $ = "\u06eb\u06e8\u06eb\u06d9\u06e6\u06e5\u06d8\u06e4\u06d9\u06e1\u06d8\u06d7\u06d7\u06e1\u06d8\u06e6\u06e7\u06e1\u06d8\u06e5\u06db\u06d8\u06d8\u06e7\u06e2\u06d6\u06e6\u06e8";
                memeryDir=new File(WMCommon.getApp().getFilesDir(), dir_name);
                continue F;
            case 719806489: {
                // falls back when the external directory cannot be created
                String check = "\u06df\u06ec\u06db\u06e8\u06e8\u06d7\u06d9\u06e4\u06e1\u06d8\u06e7\u06da\u06e0\u06e1\u06da\u06d7\u06d9\u06d6\u06e7";
                for (;;) {
                    switch (check.hashCode() ^ 0x17c65ceb) {
                    case -2137280847:
                        break S;
                    case -572632649:
                        $ = "\u06d9\u06d9\u06d9\u06e7\u06dc\u06e8\u06d8\u06e8\u06d9\u06e5\u06df\u06da\u06dc\u06e5\u06dc\u06e6\u06d8\u06e7\u06e5\u06d8\u06e6\u06e1\u06d8\u06d8\u06e1\u06ec\u06e4";
                        continue F;
                    case -283567825:
                        check = "\u06df\u06eb\u06d8\u06e1\u06d8\u06d6\u06dc\u06dc\u06e7\u06d8\u06da\u06dc\u06e4\u06df\u06da\u06da\u06d8\u06e5\u06e0\u06d8\u06e1\u06db\u06e2\u06d6\u06d7\u06e4\u06e7\u06e2";
                        continue;
                    case 1097146789:
                        // mkdirs() creates the directory as a side effect and also returns false
                        // when it already exists; its result only picks the next check state.
                        check = (!externalDir.mkdirs()) ? "\u06d8\u06e2\u06e8\u06d7\u06da\u06d7\u06e2\u06e1\u06e1\u06df\u06e4\u06e7\u06e1\u06d8\u06e2\u06e4\u06d6\u06d7\u06da\u06d7\u06e7\u06d6\u06d8\u06e0\u06dc\u06dc"
                                : "\u06e6\u06db\u06e1\u06d8\u06dc\u06ec\u06db\u06e7\u06eb\u06ec\u06eb\u06e0\u06e7\u06dc\u06dc\u06e2\u06e7\u06e6\u06e7\u06e8\u06e4\u06e0\u06e4\u06d7\u06db\u06e4\u06d9\u06e2";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 931222109: {
                // checks whether the external directory already exists
                String check = "\u06d9\u06eb\u06e6\u06d8\u06e7\u06dc\u06e4\u06d6\u06d6\u06d9\u06e1\u06e8\u06e1\u06d8\u06e2\u06df\u06e6\u06d8\u06df\u06eb\u06ec\u06e0\u06da\u06e6\u06e8\u06dc\u06e4";
                for (;;) {
                    switch (check.hashCode() ^ 0xc85ebc46) {
                    case -2059530944:
                        check = "\u06d7\u06ec\u06e8\u06eb\u06dc\u06e5\u06eb\u06e6\u06d9\u06dc\u06ec\u06e4\u06e5\u06d6\u06df\u06e6\u06e1\u06e4\u06dc\u06d8\u06d8\u06db\u06d9\u06d6\u06e1\u06e6";
                        continue;
                    case -1566752235:
                        $ = "\u06e6\u06e2\u06d6\u06d8\u06e0\u06dc\u06e1\u06e4\u06d7\u06dc\u06d8\u06dc\u06e6\u06eb\u06e0\u06e2\u06dc\u06d8\u06d7\u06df\u06e6\u06d7\u06e1\u06dc\u06d8\u06ec\u06e5\u06e4";
                        continue F;
                    case 1652881723:
                        break S;
                    case 1775282511:
                        // exists() only steers the next check state and creates nothing.
                        check = (!externalDir.exists()) ? "\u06eb\u06d7\u06e7\u06e4\u06e6\u06e1\u06e4\u06e4\u06d8\u06da\u06dc\u06d6\u06d8\u06e4\u06df\u06d9"
                                : "\u06e8\u06e0\u06dc\u06ec\u06e5\u06d6\u06d8\u06d6\u06e0\u06df\u06e8\u06e0\u06e5\u06df\u06e6\u06d8\u06da\u06d6\u06e5\u06d9\u06d6\u06d8\u06db\u06dc\u06e8\u06d8";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 1243315224:
                $ = "\u06ec\u06e0\u06e8\u06d8\u06db\u06ec\u06e8\u06d8\u06e4\u06e5\u06e7\u06df\u06e6\u06e0\u06e7\u06d6\u06e4\u06e0\u06e8\u06dc";
                strBuilder.append(File.separator);
                continue F;
            case 1459781567:
                // Returns whichever of externalDir or memeryDir was last assigned to result.
                return result;
            case 1840960208:
                $ = "\u06e1\u06e0\u06e7\u06d8\u06e7\u06e0\u06d6\u06e4\u06e4\u06e5\u06d7\u06d7\u06e6\u06dc\u06e4\u06e0\u06e0\u06d6\u06e7\u06d6\u06e5\u06da\u06ec\u06df\u06d8\u06e2\u06e1\u06d8";
                strBuilder.append("images");
                continue F;
            case 1920357236: {
                // checks whether the internal files directory already exists
                String check = "\u06df\u06e0\u06e7\u06d8\u06ec\u06d8\u06d8\u06d7\u06db\u06dc\u06e8\u06e8\u06d6\u06d8\u06dc\u06d6\u06d6\u06d8\u06e8\u06da\u06e2\u06dc\u06e6\u06e8\u06d8";
                for (;;) {
                    switch (check.hashCode() ^ 0x43743889) {
                    case -1932176482:
                        check = "\u06e0\u06e0\u06e1\u06eb\u06e7\u06d9\u06da\u06d6\u06db\u06e5\u06db\u06e8\u06d8\u06e5\u06eb\u06d9\u06d7\u06e8\u06d8";
                        continue;
                    case -1132289414:
                        break S;
                    case -1114277465:
                        check = (!memeryDir.exists()) ? "\u06da\u06d7\u06e5\u06ec\u06e6\u06d8\u06d8\u06db\u06e6\u06e8\u06da\u06d6\u06eb\u06d8\u06e5\u06d8\u06db\u06db\u06e1\u06ec\u06d9"
                                : "\u06dc\u06e8\u06da\u06db\u06e4\u06da\u06e8\u06e6\u06d8\u06e1\u06df\u06e8\u06d8\u06eb\u06eb\u06df\u06df\u06d9\u06df\u06db\u06d9\u06dc";
                        continue;
                    case 731134356:
                        $ = "\u06dc\u06da\u06d7\u06e6\u06e1\u06d8\u06eb\u06d8\u06df\u06e1\u06d7\u06e1\u06d8\u06e8\u06e6\u06d9\u06e2\u06e6\u06e8\u06d8\u06e2\u06e4\u06e2\u06d6\u06dc\u06ec\u06eb\u06e1\u06d9";
                        continue F;
                    default:
                        continue;
                    }
                }
            }
            case 1967294903:
                $ = "\u06eb\u06df\u06dc\u06d8\u06da\u06e8\u06d8\u06e8\u06d7\u06d8\u06d8\u06dc\u06d8\u06db\u06e6\u06eb\u06da\u06d8\u06e2\u06e6\u06e7\u06e8\u06d8\u06e6\u06d8\u06e5\u06e4\u06d9\u06ec";
                result=externalDir;
                continue F;
            default:
                continue F;
            }
            // Reached only through "break S". It resumes at the same state that follows assigning
            // memeryDir to result in the case at 193, since the two strings are identical.
            $ = "\u06dc\u06e4\u06e6\u06e5\u06e5\u06d6\u06d8\u06e2\u06db\u06e1\u06df\u06da\u06e7\u06da\u06d8\u06da";
        }
    }
}
