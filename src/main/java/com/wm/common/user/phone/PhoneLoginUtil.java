/*
 * Ties the visibility of icons beside login text fields to the field's focus, and switches a
 * password field between masked and plain text with a matching eye icon and the cursor moved to
 * the end. Every method, and each focus listener a method installs, runs as a loop that switches
 * on the hash of a state string: each case does one small step, sets the next state string and
 * continues, until a case returns. The order of steps is fixed by the chain of state strings, not
 * by where the cases sit in the source. The listeners read only their hasFocus flag and the icons
 * captured from the enclosing call, so no state is shared between focus events or between methods.
 */
package com.wm.common.user.phone;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wm.common.R;

/**
 * <pre>
 *     desc   : 手机登录注册工具类
 * </pre>
 */
@Deprecated
public final class PhoneLoginUtil {

    /**
     * Shows the delete icon while the phone field has focus, hides it otherwise.
     */
    public static void observePhone(EditText text, ImageView deleteIcon) {
        // The initial state string picks the first case the loop runs; from then on, each case
        // names its successor by assigning a new string, so this value is the entry point of the
        // whole method.
        String str = "\u06df\u06e1\u06e5\u06e2\u06e2\u06e6\u06e6\u06df\u06e6\u06d6\u06e5\u06e1\u06e0\u06e4\u06e5\u06d8\u06da\u06d6\u06d8\u06d8\u06e8\u06da\u06d7\u06db\u06e2";

        while (true) {
            // XOR is associative, so the two constants act as the single mask 0x5dd576d0; the case
            // labels are hash values after this mask, and changing either constant or any state
            // string would send the loop to a different case.
            switch (str.hashCode() ^ 0x216 ^ 0x5dd574c6) {
                case -1718401129:
                    str = "\u06d9\u06e8\u06e4\u06da\u06e8\u06e5\u06d8\u06d7\u06e2\u06da\u06d9\u06d8\u06d6\u06eb\u06e8\u06e8\u06d8\u06df\u06dc\u06e5\u06d8";
                    continue;
                case -1590570359:
                    // The only exit from this method; it returns nothing and does not wait for any
                    // focus event, since the real work happens later inside the registered
                    // listener.
                    return;
                case -618050485:
                    // An Android view holds one OnFocusChangeListener, so this replaces any
                    // listener already on the field; calling another method of this class that
                    // also sets a focus listener on the same field leaves only the later one in
                    // effect.
                    text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            // These locals are created fresh on every focus event, so nothing
                            // carries over from the previous event; deleteView stays null until
                            // the case that copies deleteIcon into it has run.
                            ImageView deleteView = null;
                            String str = "\u06ec\u06e1\u06e2\u06db\u06d8\u06e5\u06e7\u06d7\u06e6\u06d8\u06dc\u06e1\u06e8\u06e7\u06d7\u06e7\u06dc\u06d8\u06e1\u06e7\u06dc\u06da\u06db\u06e6\u06e7\u06d8\u06db\u06e4\u06e6\u06d8";
                            // Holds the hidden visibility value once its case assigns it; until
                            // then it is 0, the same value as the visible case.
                            int hidden = 0;
                            int deleteVisibility = 0;
                            outer:
                            while (true) {
                                // The inner dispatch uses its own mask, 0x293 combined with
                                // 0xbf30ea7a, which is 0xbf30e8e9, so its state strings are
                                // separate from those of the enclosing method.
                                switch (str.hashCode() ^ 0x293 ^ 0xbf30ea7a) {
                                    case -1722571420:
                                        str = "\u06df\u06dc\u06d7\u06e4\u06e1\u06dc\u06d8\u06da\u06e0\u06e0\u06d8\u06eb\u06e8\u06d8\u06e7\u06d9\u06dc\u06d8\u06d7\u06d8\u06da\u06ec\u06eb\u06da\u06d9\u06e4\u06eb\u06d8\u06db\u06eb";
                                        // 0 is View.VISIBLE, so taking this case makes the later
                                        // setVisibility call show the delete icon.
                                        deleteVisibility = 0;
                                        continue;
                                    case -881284543:
                                        str = "\u06e6\u06e1\u06e4\u06ec\u06e0\u06d6\u06d8\u06e8\u06df\u06d8\u06ec\u06da\u06e6\u06d8\u06e8\u06da\u06d7\u06d7\u06e4\u06e5\u06d8\u06e5\u06e1\u06e8\u06d8";
                                        continue;
                                    case -350502133:
                                        str = "\u06d9\u06ec\u06dc\u06df\u06eb\u06eb\u06df\u06e6\u06e8\u06df\u06e1\u06e6\u06e4\u06e7\u06dc\u06eb\u06e7\u06e8\u06d8\u06e6\u06dc\u06d7\u06e7\u06e7\u06e5\u06d8\u06e8\u06e7\u06dc\u06d8";
                                        continue;
                                    case -246676144: {
                                        // This nested loop is where hasFocus enters the result: it
                                        // picks one of two branch strings from the flag, and each
                                        // of those leads to a different exit that resumes the
                                        // outer loop at a different state.
                                        String branch = "\u06e1\u06dc\u06e7\u06e2\u06db\u06e5\u06e5\u06e0\u06dc\u06e4\u06e7\u06e6\u06d8\u06df\u06e0\u06e1\u06d8\u06ec\u06e8\u06dc\u06d8\u06e8\u06d6\u06d6\u06d6\u06d6\u06e2\u06d6\u06e1\u06d8";
                                        while (true) {
                                            // This inner switch XORs with one constant only; its
                                            // cases are reached by the branch strings, and the two
                                            // cases that end in continue outer are its only ways
                                            // out.
                                            switch (branch.hashCode() ^ 0xdacea433) {
                                                case -1611006898:
                                                    branch = "\u06e8\u06e0\u06e1\u06ec\u06eb\u06d8\u06ec\u06dc\u06db\u06eb\u06e0\u06db\u06e4\u06e2\u06d8\u06e1\u06ec\u06e6\u06d8";
                                                    continue;
                                                case 657963135:
                                                    str = "\u06eb\u06eb\u06e7\u06ec\u06dc\u06d6\u06df\u06e1\u06dc\u06e0\u06e5\u06d6\u06d8\u06e7\u06e1\u06d8\u06d8\u06e2\u06e6\u06d7\u06ec\u06da\u06d6\u06d8\u06d7\u06dc\u06dc\u06d8";
                                                    // Labelled continue leaves the nested branch loop
                                                    // and restarts the outer switch with the state
                                                    // string just chosen; a plain continue would only
                                                    // re-run the branch switch.
                                                    continue outer;
                                                case 1111722025:
                                                    str = "\u06e2\u06d7\u06dc\u06e0\u06e4\u06e8\u06d7\u06e2\u06db\u06db\u06e6\u06d8\u06da\u06d6\u06e6\u06d9\u06d8\u06d9\u06e5\u06d8\u06e6\u06ec\u06e4\u06e0";
                                                    continue outer;
                                                case 2028308862:
                                                    // The flag is read once here per event, and the
                                                    // chosen string decides which of the two outer exits
                                                    // follows, so the icon ends up either at 0 or at the
                                                    // hidden value.
                                                    branch = hasFocus ? "\u06d8\u06e6\u06d6\u06d8\u06e4\u06e4\u06d8\u06d8\u06ec\u06e7\u06e0\u06e2\u06df\u06d8\u06eb\u06d7\u06e5\u06d8\u06e8\u06e8\u06d6\u06db\u06e6\u06d9"
                                                            : "\u06e4\u06da\u06dc\u06d7\u06e8\u06e5\u06d7\u06e0\u06e2\u06e4\u06e4\u06d8\u06d6\u06d8\u06dc\u06d8\u06df\u06db\u06e1";
                                                    continue;
                                                default:
                                                    // A branch string whose hash matches no case stays
                                                    // unchanged, and the nested loop repeats it; each
                                                    // branch string must therefore hash to one of the
                                                    // listed cases.
                                                    continue;
                                            }
                                        }
                                    }
                                    case -82627690:
                                        // Copying the captured icon into deleteView must happen
                                        // before the case that calls setVisibility on it, because
                                        // deleteView starts as null and a call on it before this
                                        // case would throw NullPointerException.
                                        deleteView = deleteIcon;
                                        str = "\u06df\u06e0\u06e2\u06d6\u06e0\u06e5\u06d8\u06d9\u06d8\u06e5\u06d8\u06e5\u06da\u06e8\u06d8\u06e1\u06df\u06ec";
                                        continue;
                                    case 306542742:
                                        // 4 is View.INVISIBLE, which hides the icon but keeps its
                                        // layout space, unlike View.GONE (8), so the row around
                                        // the field does not shift when the icon hides.
                                        hidden = 4;
                                        str = "\u06d7\u06db\u06e7\u06e5\u06e0\u06eb\u06e6\u06e1\u06df\u06d8\u06d7\u06da\u06eb\u06e2\u06e4\u06e6\u06d8\u06df\u06e4\u06ec";
                                        continue;
                                    case 397160523:
                                        str = "\u06e5\u06e7\u06eb\u06e7\u06d6\u06ec\u06d8\u06e4\u06df\u06e7\u06d6\u06d6\u06df\u06dc\u06dc\u06d8\u06d6\u06e1\u06e2\u06d6\u06df";
                                        continue;
                                    case 1394684229:
                                        str = "\u06d9\u06ec\u06dc\u06df\u06eb\u06eb\u06df\u06e6\u06e8\u06df\u06e1\u06e6\u06e4\u06e7\u06dc\u06eb\u06e7\u06e8\u06d8\u06e6\u06dc\u06d7\u06e7\u06e7\u06e5\u06d8\u06e8\u06e7\u06dc\u06d8";
                                        // Copies hidden into the value to apply; if this case runs
                                        // before the one assigning 4, the icon receives 0 and
                                        // stays visible, so the state chain must reach that
                                        // assignment first.
                                        deleteVisibility = hidden;
                                        continue;
                                    case 1522636330:
                                        // The single place the listener changes the view;
                                        // deleteVisibility holds either 0 (visible) or the hidden
                                        // value chosen on the path through the branch loop.
                                        deleteView.setVisibility(deleteVisibility);
                                        str = "\u06ec\u06dc\u06db\u06dc\u06e0\u06dc\u06d8\u06e5\u06e8\u06e4\u06da\u06e7\u06eb\u06d7\u06d8";
                                        continue;
                                    case 1703584608:
                                        // Ends this focus event; the listener stays registered and
                                        // runs its state machine again from the initial string on
                                        // the next focus change.
                                        return;
                                    case 1931845126:
                                        str = "\u06e4\u06d9\u06da\u06d6\u06e2\u06d8\u06d8\u06e4\u06e6\u06d9\u06d8\u06e7\u06e8\u06d8\u06d6\u06e7\u06e6\u06d6\u06ec\u06d9\u06da\u06ec\u06e6\u06d8\u06d9\u06d8\u06d8";
                                        continue;
                                    case 1998498113:
                                        str = "\u06dc\u06e7\u06d9\u06dc\u06da\u06dc\u06d8\u06eb\u06e6\u06d9\u06e7\u06db\u06e1\u06dc\u06e2\u06e8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    // After the listener is registered, the outer loop moves on to further states,
                    // which end at the returning case; registering is the only side effect of this
                    // method.
                    str = "\u06d9\u06dc\u06e8\u06d8\u06db\u06d8\u06ec\u06e8\u06e0\u06df\u06d7\u06e1\u06eb\u06e6\u06e0\u06e6\u06e7\u06df\u06e7\u06ec\u06d6\u06e7\u06d8\u06e4\u06e7\u06d6\u06d8";
                    continue;
                case 1883892417:
                    str = "\u06e2\u06eb\u06e1\u06e1\u06e8\u06d6\u06d8\u06eb\u06eb\u06d7\u06e8\u06e5\u06e7\u06d8\u06e0\u06e8\u06db\u06d7\u06df\u06ec\u06e2\u06e7\u06e1";
                    continue;
                default:
                    // A state string matching no case is left unchanged, so the loop would repeat
                    // the same switch without end; every string assigned in this method must hash
                    // to one of its cases.
                    continue;
            }
        }
    }

    /**
     * Shows the delete and show/hide icons while the password field has focus, hides them otherwise.
     */
    public static void observePassword(EditText text, ImageView deleteIcon, ImageView showOrHideIcon) {
        // Entry state for the outer loop that registers the password field's focus listener.
        String str = "\u06df\u06ec\u06d9\u06d9\u06e1\u06db\u06e4\u06e8\u06d6\u06e7\u06dc\u06d6\u06e8\u06e4\u06d7\u06e7\u06e8\u06ec\u06e6\u06e4\u06e1\u06d9\u06d9\u06d6\u06d8\u06e4\u06e2\u06d6\u06d8";

        while (true) {
            // The two constants combine into the single mask 0x4d50c608 applied to each state
            // string's hash.
            switch (str.hashCode() ^ 0x15f ^ 0x4d50c757) {
                case -1223133353:
                    str = "\u06d9\u06df\u06e5\u06d8\u06d6\u06ec\u06e6\u06d8\u06e0\u06ec\u06e8\u06e7\u06df\u06dc\u06e0\u06e5\u06e6\u06d8\u06db\u06eb\u06e7\u06d7\u06e2\u06d8\u06e5\u06d6\u06d6\u06e1\u06ec\u06e1\u06d8";
                    continue;
                case -1217746534:
                    // Replaces any focus listener already on the field, including one set by the
                    // phone or delete helpers on the same EditText.
                    text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            // Two independent sets of locals drive the two icons: the toggle ones
                            // feed the show/hide icon and the delete ones feed the delete icon,
                            // and all start at 0 or null on each event.
                            String str = "\u06d9\u06e8\u06df\u06e8\u06e8\u06e4\u06eb\u06eb\u06e8\u06e0\u06d6\u06e7\u06db\u06e4\u06e6\u06d8\u06db\u06d8\u06d8\u06d8\u06e0\u06e8\u06e5";
                            int toggleHidden = 0;
                            int toggleVisibility = 0;
                            ImageView toggleView = null;
                            int deleteHidden = 0;
                            int deleteVisibility = 0;
                            ImageView deleteView = null;
                            outer:
                            while (true) {
                                // The listener's own mask is 0x83 combined with 0x8a028911, giving
                                // 0x8a028992.
                                switch (str.hashCode() ^ 0x83 ^ 0x8a028911) {
                                    case -1862417527:
                                        str = "\u06d9\u06e1\u06e8\u06d8\u06d8\u06da\u06e7\u06e5\u06e8\u06e7\u06e4\u06d9\u06e1\u06db\u06e6\u06e4";
                                        continue;
                                    case -1162515622:
                                        str = "\u06e6\u06d8\u06d6\u06d9\u06d8\u06db\u06e1\u06eb\u06e8\u06d8\u06e1\u06e8\u06e8\u06d8\u06e7\u06da\u06e5\u06e7\u06eb\u06e2\u06df\u06e2\u06e8\u06db\u06e5\u06e7\u06e5\u06e4\u06e5\u06d8";
                                        continue;
                                    case -901589938:
                                        str = "\u06e7\u06e4\u06dc\u06e5\u06eb\u06e2\u06e7\u06e7\u06e6\u06eb\u06e7\u06df\u06d9\u06d9\u06e4\u06ec\u06e7\u06df\u06db\u06e6\u06d8";
                                        continue;
                                    case -667783509:
                                        str = "\u06db\u06dc\u06e8\u06df\u06eb\u06e5\u06d8\u06e2\u06e4\u06df\u06db\u06eb\u06dc\u06e8\u06e8\u06d8\u06d8\u06d6\u06e7\u06e2\u06e2\u06d7\u06db";
                                        continue;
                                    case -71902120:
                                        // Must run before the case that calls setVisibility on
                                        // deleteView, since deleteView starts as null on every
                                        // event.
                                        deleteView = deleteIcon;
                                        str = "\u06ec\u06e4\u06d7\u06df\u06e4\u06e8\u06d8\u06eb\u06d7\u06e6\u06d8\u06e7\u06e6\u06d6\u06d8\u06dc\u06da\u06e2\u06d9\u06e2\u06e8\u06d8\u06db\u06e5\u06d9\u06dc\u06ec\u06e2\u06dc\u06d9\u06e6";
                                        continue;
                                    case -63148736:
                                        str = "\u06d9\u06e1\u06e8\u06d8\u06d8\u06da\u06e7\u06e5\u06e8\u06e7\u06e4\u06d9\u06e1\u06db\u06e6\u06e4";
                                        // Takes the toggle icon's hidden value; it is 4 only if
                                        // the case assigning toggleHidden ran earlier on this
                                        // path, otherwise 0.
                                        toggleVisibility = toggleHidden;
                                        continue;
                                    case -46052493:
                                        str = "\u06e1\u06da\u06db\u06e8\u06e6\u06da\u06d9\u06e4\u06dc\u06d8\u06d9\u06e0\u06e5\u06d8\u06da\u06dc\u06e1\u06d8\u06db\u06db\u06e4\u06e7\u06db\u06eb\u06e2\u06d6\u06da\u06e1\u06e1\u06dc\u06d8";
                                        // 0 is View.VISIBLE; this is the path where the show/hide
                                        // icon is shown.
                                        toggleVisibility = 0;
                                        continue;
                                    case 115564289:
                                        return;
                                    case 260192352:
                                        str = "\u06ec\u06eb\u06df\u06ec\u06d6\u06e4\u06da\u06e6\u06d8\u06d8\u06d7\u06e0\u06df\u06ec\u06e6\u06db\u06e5\u06ec\u06e5\u06e2\u06e2\u06e4";
                                        // Takes the delete icon's hidden value, which is 4 only
                                        // after the case assigning deleteHidden has run, otherwise
                                        // 0.
                                        deleteVisibility = deleteHidden;
                                        continue;
                                    case 600851615:
                                        str = "\u06ec\u06e0\u06d6\u06e6\u06ec\u06e4\u06dc\u06e4\u06d7\u06e8\u06dc\u06e5\u06e2\u06e5\u06e6\u06d8\u06da\u06e1\u06e8\u06d8\u06d7\u06e4\u06e2\u06e2\u06e4\u06d6\u06d8\u06e2\u06d6\u06da";
                                        continue;
                                    case 660155963:
                                        str = "\u06ec\u06eb\u06df\u06ec\u06d6\u06e4\u06da\u06e6\u06d8\u06d8\u06d7\u06e0\u06df\u06ec\u06e6\u06db\u06e5\u06ec\u06e5\u06e2\u06e2\u06e4";
                                        continue;
                                    case 1055572956:
                                        // Must run before the case that calls setVisibility on
                                        // toggleView, which starts as null on each event.
                                        toggleView = showOrHideIcon;
                                        str = "\u06d6\u06da\u06d9\u06e5\u06e6\u06d8\u06db\u06d9\u06e1\u06e7\u06d7\u06e5\u06d8\u06df\u06ec\u06e6\u06d8\u06e1\u06e0\u06dc\u06d8";
                                        continue;
                                    case 1156891629:
                                        str = "\u06d8\u06e2\u06e5\u06d9\u06d8\u06e5\u06d8\u06e5\u06e4\u06e2\u06dc\u06df\u06e1\u06e5\u06e2\u06e6\u06d8\u06d9\u06e4\u06db\u06eb\u06e1\u06da\u06eb\u06df\u06e5\u06d8";
                                        // 4 is View.INVISIBLE, hiding the delete icon without
                                        // removing its layout space.
                                        deleteHidden = 4;
                                        continue;
                                    case 1304615821:
                                        str = "\u06dc\u06ec\u06e5\u06d7\u06e8\u06eb\u06e8\u06d9\u06e5\u06df\u06e8\u06e2\u06e5\u06eb\u06d6\u06d8\u06e4\u06df\u06e6";
                                        continue;
                                    case 1366830444: {
                                        // First of two branch loops reading hasFocus; each icon
                                        // gets its own branch, so the flag is consulted once per
                                        // icon on each event, and both icons follow the same flag.
                                        String branch = "\u06e8\u06e2\u06eb\u06dc\u06d7\u06df\u06e5\u06e0\u06ec\u06e2\u06da\u06e8\u06e4\u06e5\u06d8\u06d8\u06e0\u06d9\u06d6\u06d8\u06db\u06e6\u06d8";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0x9f2522db) {
                                                case -2033603616:
                                                    str = "\u06d8\u06dc\u06e4\u06d9\u06da\u06dc\u06d9\u06e4\u06d9\u06e8\u06d6\u06d7\u06e6\u06e2\u06e2\u06da\u06db\u06e8\u06d8\u06ec\u06eb\u06e1";
                                                    continue outer;
                                                case -1978101148:
                                                    // The flag picks one of two branch strings, and each
                                                    // one leads to a different continue outer exit,
                                                    // selecting either the visible or the hidden path
                                                    // for this icon.
                                                    branch = hasFocus ? "\u06d6\u06e2\u06e0\u06d9\u06e0\u06e8\u06d7\u06eb\u06d7\u06d7\u06d6\u06e1\u06d8\u06dc\u06eb\u06d6\u06d8\u06e4\u06e2\u06e1\u06d8\u06ec\u06d6\u06e6\u06d7\u06e4\u06dc\u06d8"
                                                            : "\u06eb\u06e7\u06ec\u06e8\u06df\u06d6\u06d8\u06eb\u06ec\u06e0\u06d6\u06e7\u06d8\u06d8\u06db\u06e2\u06da\u06d7\u06df\u06e7\u06e1\u06db\u06dc";
                                                    continue;
                                                case -1544363820:
                                                    str = "\u06e4\u06e6\u06d8\u06e6\u06df\u06e6\u06d8\u06db\u06d8\u06d6\u06e0\u06e8\u06d9\u06e0\u06e5\u06d8\u06d6\u06db\u06db";
                                                    continue outer;
                                                case 1045555528:
                                                    branch = "\u06e0\u06dc\u06e6\u06e2\u06e6\u06db\u06d7\u06d9\u06d7\u06e6\u06e6\u06d6\u06d8\u06e2\u06ec\u06d9\u06d8\u06d6\u06e2\u06df\u06e0\u06d8\u06d6\u06d9\u06dc\u06e4\u06df\u06d7";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1546573334:
                                        // Applies the show/hide icon's visibility, 0 or 4, chosen
                                        // on the path through its branch loop.
                                        toggleView.setVisibility(toggleVisibility);
                                        str = "\u06e1\u06d7\u06df\u06dc\u06d9\u06d8\u06e5\u06d8\u06ec\u06eb\u06e7\u06d6\u06e6\u06d8\u06d8";
                                        continue;
                                    case 1921576069:
                                        // Applies the delete icon's visibility; this and the
                                        // toggle update are separate steps, so one icon may change
                                        // before the other within the same event.
                                        deleteView.setVisibility(deleteVisibility);
                                        str = "\u06e7\u06e6\u06d9\u06e1\u06ec\u06d7\u06e2\u06e4\u06e6\u06d8\u06e7\u06eb\u06d7\u06d6\u06da\u06e1\u06d8\u06d8\u06d9\u06d7";
                                        continue;
                                    case 1965506177: {
                                        // Second branch loop on hasFocus, with its own mask
                                        // 0x9f4768d9, feeding the other icon's path.
                                        String branch = "\u06dc\u06ec\u06e0\u06e1\u06da\u06e5\u06e8\u06e4\u06db\u06e4\u06eb\u06e5\u06e6\u06d8\u06e8\u06da\u06da\u06e5\u06d8\u06ec\u06d6\u06e6\u06d7\u06db\u06d9";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0x9f4768d9) {
                                                case -1555977378:
                                                    // As in the first branch, the flag selects the
                                                    // string that determines which continue outer exit
                                                    // runs next.
                                                    branch = hasFocus ? "\u06e6\u06e5\u06da\u06e2\u06eb\u06da\u06e4\u06d9\u06db\u06ec\u06e7\u06e4\u06d7\u06d8\u06df\u06e0\u06d9\u06e6\u06d8"
                                                            : "\u06eb\u06e6\u06e7\u06d7\u06e7\u06e5\u06d7\u06d8\u06e8\u06e8\u06eb\u06e4\u06e2\u06ec\u06e7";
                                                    continue;
                                                case -1369499229:
                                                    str = "\u06ec\u06e2\u06d6\u06d8\u06e5\u06e5\u06d9\u06df\u06e4\u06e4\u06df\u06e5\u06e8\u06d8\u06d9\u06e2\u06e6\u06d8\u06d9\u06d6\u06d9\u06d8\u06da\u06e8\u06d8";
                                                    continue outer;
                                                case -920609591:
                                                    branch = "\u06db\u06da\u06e8\u06e1\u06e5\u06da\u06d9\u06dc\u06e7\u06e0\u06db\u06eb\u06da\u06da\u06da\u06d7\u06e5\u06d8\u06d8\u06dc\u06d7\u06d9";
                                                    continue;
                                                case 1435014742:
                                                    str = "\u06da\u06e1\u06db\u06d9\u06e6\u06e7\u06d8\u06e8\u06ec\u06e8\u06d8\u06d8\u06d7\u06e0\u06e8\u06d8\u06d6\u06d8";
                                                    continue outer;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1998441093:
                                        str = "\u06d7\u06e0\u06da\u06e8\u06e4\u06e0\u06dc\u06ec\u06e5\u06dc\u06eb\u06d7\u06d9\u06d6\u06da\u06d9\u06eb\u06d8\u06d8";
                                        // 0 is View.VISIBLE; this is the delete icon's shown path.
                                        deleteVisibility = 0;
                                        continue;
                                    case 2019736622:
                                        str = "\u06e8\u06e4\u06dc\u06e1\u06e2\u06ec\u06df\u06df\u06d9\u06d8\u06db\u06da\u06d6\u06e0\u06e5";
                                        // 4 is View.INVISIBLE, hiding the show/hide icon while
                                        // keeping its place in the layout.
                                        toggleHidden = 4;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    str = "\u06e5\u06d6\u06e0\u06db\u06d6\u06ec\u06db\u06d7\u06d6\u06d8\u06d8\u06e8\u06e8\u06d8\u06e2\u06eb\u06e8\u06d8\u06e5\u06dc\u06dc\u06d8\u06e0\u06e8\u06d8\u06e1\u06df\u06d8\u06d8";
                    continue;
                case -1148374247:
                    str = "\u06e4\u06d8\u06e5\u06d8\u06e5\u06e6\u06eb\u06e1\u06e5\u06e8\u06d8\u06e0\u06e6\u06db\u06e6\u06ec\u06d8\u06d8\u06db\u06d8\u06e8\u06d8";
                    continue;
                case -399099670:
                    // Returns right after registration; all icon updates happen later on focus
                    // events.
                    return;
                case 1997278457:
                    str = "\u06eb\u06e2\u06e1\u06df\u06d7\u06e1\u06d7\u06e4\u06d9\u06d6\u06d6\u06d8\u06e6\u06e5\u06da\u06e7\u06eb\u06e6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Switches the field between plain and masked text, updates the eye icon and keeps the cursor at the end.
     */
    public static void showPwd(Activity activity, EditText text, ImageView view, boolean isVisible) {
        // Entry state; unlike the observe methods, this one does its work right away instead of
        // registering a listener.
        String str = "\u06df\u06dc\u06dc\u06d8\u06e5\u06eb\u06d6\u06e0\u06db\u06e1\u06d8\u06db\u06e0\u06e8\u06e5\u06d8\u06e8";

        outer:
        while (true) {
            // The two constants combine into the single mask 0x685428bf.
            switch (str.hashCode() ^ 0x14a ^ 0x685429f5) {
                case -2104750059:
                    str = "\u06da\u06ec\u06d6\u06d8\u06dc\u06df\u06df\u06df\u06e2\u06d7\u06eb\u06d7\u06d7\u06e4\u06d7\u06dc\u06da\u06e7\u06ec\u06e0\u06d9\u06e8\u06d8";
                    continue;
                case -1689987481:
                    str = "\u06eb\u06d8\u06e6\u06d8\u06dc\u06e1\u06d8\u06e8\u06e6\u06ec\u06db\u06e1\u06d6\u06d8\u06e4\u06e1\u06d6\u06d8\u06e1\u06da\u06ec\u06e2\u06db\u06eb\u06eb\u06e1\u06d7\u06d9\u06e8\u06e5\u06d8";
                    continue;
                case -1411187391:
                    // Sets the eye icon to the visible drawable; the activity is used only to
                    // reach its resources, so any Activity whose resources hold this drawable
                    // works.
                    view.setImageDrawable(activity.getResources().getDrawable(R.drawable.wm_ic_password_visible));
                    str = "\u06e2\u06e8\u06e1\u06e1\u06d6\u06d8\u06d8\u06ec\u06e5\u06dc\u06eb\u06d9\u06d9\u06e5\u06e8\u06d8\u06db\u06d6\u06d6\u06d8\u06e7\u06e2\u06d7";
                    continue;
                case -1204004656:
                    str = "\u06e4\u06eb\u06d6\u06e1\u06eb\u06d6\u06d8\u06e0\u06e5\u06d8\u06dc\u06d6\u06e1\u06d8\u06e0\u06da\u06eb";
                    continue;
                case -752789370:
                    // Sets the eye icon to the invisible drawable; which icon is set follows the
                    // path chosen from isVisible.
                    view.setImageDrawable(activity.getResources().getDrawable(R.drawable.wm_ic_password_invisible));
                    str = "\u06d6\u06e6\u06e8\u06d8\u06ec\u06e1\u06dc\u06d8\u06e5\u06e6\u06e0\u06e5\u06d6\u06e4\u06d7\u06e0\u06ec\u06e1\u06e1\u06d8\u06e0\u06e1\u06dc\u06d8";
                    continue;
                case -709454780:
                    str = "\u06df\u06d8\u06e4\u06e8\u06e0\u06df\u06d8\u06ec\u06e2\u06dc\u06d7\u06df\u06eb\u06eb\u06dc";
                    continue;
                case 74259752:
                    // PasswordTransformationMethod shows each character as a dot, so this is the
                    // masked path.
                    text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    str = "\u06e4\u06eb\u06d6\u06e1\u06eb\u06d6\u06d8\u06e0\u06e5\u06d8\u06dc\u06d6\u06e1\u06d8\u06e0\u06da\u06eb";
                    continue;
                case 81654711:
                    // Moves the cursor to the end of the current text after the display mode
                    // changes; for the text abc123 the length is 6, so the caret lands after the
                    // 3, and for empty text the position is 0, which is still valid.
                    text.setSelection(text.getText().toString().length());
                    str = "\u06dc\u06db\u06e7\u06e0\u06eb\u06df\u06e1\u06e2\u06eb\u06d8\u06eb\u06e4\u06e7\u06e8\u06e5\u06e8\u06e2\u06da\u06e5\u06e5\u06e4\u06db\u06e2\u06eb\u06e1\u06eb\u06e1\u06d8";
                    continue;
                case 167537263:
                    // Single exit; nothing is returned and no listener is left behind.
                    return;
                // isVisible enters the result only here: the branch loop turns it into one of two
                // outer states, so the masked path and the plain path each run their own
                // transformation and icon steps.
                case 630982204: {
                    String branch = "\u06e2\u06e6\u06e1\u06e4\u06df\u06e5\u06d8\u06ec\u06d6\u06d7\u06e2\u06e4\u06dc\u06e4\u06e0\u06e0";
                    while (true) {
                        switch (branch.hashCode() ^ 0xed5df3b2) {
                            case -1440015021:
                                str = "\u06e7\u06e8\u06e5\u06d8\u06e0\u06e1\u06e5\u06d8\u06d8\u06da\u06d6\u06d8\u06e2\u06e1\u06e2\u06d8\u06d8\u06e5\u06d6\u06e8\u06df\u06e8\u06e8\u06d8";
                                continue outer;
                            case -1380121442:
                                // The flag selects the branch string that decides which continue
                                // outer exit runs next, and so which transformation method and
                                // drawable are applied.
                                branch = isVisible ? "\u06dc\u06e8\u06e7\u06dc\u06da\u06e5\u06e4\u06df\u06d8\u06d8\u06e1\u06db\u06e4\u06eb\u06ec\u06eb\u06e7\u06e8\u06d9\u06e1\u06d6\u06d8\u06d9\u06db\u06e7"
                                        : "\u06e1\u06e4\u06e4\u06e1\u06db\u06e5\u06d7\u06e7\u06e7\u06e5\u06e2\u06e7\u06e4\u06eb\u06dc\u06d9\u06d8\u06d8";
                                continue;
                            case -814294571:
                                str = "\u06d6\u06ec\u06e7\u06e5\u06d6\u06e8\u06d9\u06e8\u06e2\u06da\u06db\u06ec\u06e5\u06e0\u06e2\u06da\u06e8\u06e5\u06e4\u06e0\u06e2\u06e1\u06da\u06e8\u06da\u06e1";
                                continue outer;
                            case 56463809:
                                branch = "\u06e1\u06e8\u06e0\u06da\u06e5\u06d6\u06d6\u06d8\u06e6\u06eb\u06d7\u06d6\u06db\u06e1\u06d7\u06eb\u06e6\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 800477949:
                    // HideReturnsTransformationMethod shows the characters as typed, so this is
                    // the plain-text path.
                    text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    str = "\u06e2\u06e7\u06e0\u06d9\u06d6\u06ec\u06db\u06eb\u06e1\u06d8\u06ec\u06df\u06db\u06e4\u06eb\u06e5\u06d8\u06d7\u06e4\u06e5\u06db\u06db\u06d8\u06d8\u06df\u06d7\u06e8\u06e0\u06d9\u06e7";
                    continue;
                case 923222817:
                    str = "\u06df\u06e2\u06e1\u06d8\u06dc\u06dc\u06da\u06dc\u06db\u06dc\u06e6\u06db\u06e8\u06da\u06da\u06d8\u06db\u06dc\u06e8\u06d9\u06d9\u06d9\u06eb\u06d8\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Switches the field between plain and masked text, updates the eye icon and keeps the cursor at the end.
     */
    public static void showPsw(Activity activity, EditText text, ImageView view, boolean isVisible) {
        // Entry state; this method applies the same calls as showPwd, a transformation method, an
        // eye drawable and a cursor move, but through its own chain of state strings.
        String str = "\u06df\u06e5\u06e2\u06df\u06e1\u06eb\u06e7\u06e8\u06e2\u06e4\u06e1\u06df\u06df\u06e4\u06e8\u06d8\u06d6\u06d7\u06dc\u06d8\u06eb\u06d6\u06e0";

        outer:
        while (true) {
            // The two constants combine into the single mask 0xa59455e7.
            switch (str.hashCode() ^ 0x247 ^ 0xa59457a0) {
                case -2010549038:
                    return;
                case -1490759848:
                    // Sets the eye icon to the visible drawable through the activity's resources.
                    view.setImageDrawable(activity.getResources().getDrawable(R.drawable.wm_ic_password_visible));
                    str = "\u06d6\u06e4\u06d6\u06d8\u06d7\u06dc\u06eb\u06d9\u06d8\u06db\u06e7\u06e7\u06e4\u06e7\u06ec\u06e1\u06d8";
                    continue;
                case -1317187406:
                    str = "\u06d9\u06e5\u06e5\u06d8\u06db\u06e6\u06d9\u06dc\u06d9\u06e1\u06eb\u06ec\u06e0\u06d6\u06e1\u06df\u06df\u06e4\u06df\u06e4\u06e2\u06da\u06db\u06e2\u06e2\u06ec\u06eb\u06dc";
                    continue;
                case -1053255371: {
                    String branch = "\u06df\u06e1\u06d8\u06da\u06d9\u06dc\u06db\u06d6\u06d9\u06d7\u06e0\u06db\u06e1\u06e1\u06d8";
                    while (true) {
                        switch (branch.hashCode() ^ 0x2df1ea33) {
                            case 269112878:
                                // isVisible picks one of two branch strings, and each one leads to
                                // a different continue outer exit, choosing between the masked and
                                // the plain path.
                                branch = isVisible ? "\u06d6\u06da\u06db\u06e2\u06e6\u06e8\u06d8\u06e7\u06db\u06e6\u06d8\u06db\u06e4\u06e6\u06eb\u06e0\u06db\u06da\u06e8\u06e4"
                                        : "\u06d6\u06db\u06dc\u06d8\u06e6\u06d8\u06dc\u06e7\u06eb\u06d7\u06da\u06e1\u06df\u06db\u06e4\u06e8\u06d8\u06e2\u06dc\u06e7\u06d8";
                                continue;
                            case 820124463:
                                branch = "\u06da\u06e7\u06e7\u06e2\u06e4\u06e7\u06da\u06e8\u06e2\u06e6\u06e0\u06e6\u06d8\u06e4\u06da\u06d6\u06db\u06d6\u06d6\u06da\u06d7\u06e8\u06e7\u06da\u06d7\u06ec\u06df";
                                continue;
                            case 1562141935:
                                str = "\u06ec\u06e5\u06dc\u06d8\u06e1\u06e1\u06e5\u06d8\u06e7\u06e8\u06d6\u06e1\u06e5\u06e2\u06e2\u06df\u06d6\u06e7\u06e0\u06d7\u06dc\u06e7\u06e4\u06da\u06e2\u06e5\u06d8\u06d6\u06e0\u06e7";
                                continue outer;
                            case 1597997665:
                                str = "\u06dc\u06d6\u06e6\u06d8\u06e0\u06d6\u06eb\u06e7\u06e2\u06d8\u06d8\u06da\u06e0\u06ec\u06eb\u06e8\u06e5\u06e5\u06e4\u06ec";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -382099072:
                    // Puts the cursor after the last character; for text of length 6 the selection
                    // becomes 6, and for empty text it becomes 0.
                    text.setSelection(text.getText().toString().length());
                    str = "\u06ec\u06d7\u06e1\u06d8\u06e4\u06dc\u06eb\u06d7\u06df\u06da\u06dc\u06d9\u06d8\u06d8\u06eb\u06db\u06e0\u06d9\u06d9\u06d6\u06d8\u06df\u06d8\u06e4\u06d7\u06e1\u06d6";
                    continue;
                case 686172126:
                    str = "\u06e2\u06d7\u06d6\u06df\u06d6\u06dc\u06e8\u06e4\u06db\u06df\u06dc\u06d6\u06d8\u06d6\u06ec\u06e2";
                    continue;
                case 689365186:
                    // Masked path: PasswordTransformationMethod hides each character behind a dot.
                    text.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    str = "\u06e6\u06e6\u06e7\u06d8\u06db\u06da\u06dc\u06d8\u06eb\u06dc\u06e1\u06d7\u06e4\u06db\u06e2\u06ec\u06e5\u06d8";
                    continue;
                case 749484309:
                    str = "\u06e6\u06e6\u06e7\u06d8\u06db\u06da\u06dc\u06d8\u06eb\u06dc\u06e1\u06d7\u06e4\u06db\u06e2\u06ec\u06e5\u06d8";
                    continue;
                case 882553031:
                    str = "\u06e0\u06dc\u06e2\u06da\u06df\u06d6\u06d8\u06d7\u06df\u06db\u06e5\u06e0\u06e5\u06d7\u06db\u06ec\u06d6\u06d9\u06dc\u06e5\u06d7\u06e0";
                    continue;
                case 1074357341:
                    // Plain path: HideReturnsTransformationMethod shows the characters as typed.
                    text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    str = "\u06db\u06df\u06dc\u06d8\u06e4\u06e5\u06da\u06eb\u06eb\u06e1\u06d8\u06e8\u06e1\u06e7\u06e1\u06d6\u06e2\u06d8\u06e1\u06e6\u06e2\u06e6\u06e4";
                    continue;
                case 1182032544:
                    // Sets the eye icon to the invisible drawable; the drawable follows the branch
                    // taken from isVisible.
                    view.setImageDrawable(activity.getResources().getDrawable(R.drawable.wm_ic_password_invisible));
                    str = "\u06d8\u06e7\u06d6\u06da\u06e4\u06df\u06df\u06db\u06e8\u06e8\u06e2\u06e1\u06df\u06e1\u06d8\u06dc\u06e5\u06db";
                    continue;
                case 2085599881:
                    str = "\u06d7\u06dc\u06d8\u06dc\u06dc\u06d8\u06d8\u06e8\u06dc\u06e7\u06d8\u06d8\u06da\u06d7\u06d9\u06ec\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Shows the given icon while the field has focus, hides it otherwise.
     */
    public static void showDelete(EditText text, ImageView imageView) {
        // Entry state for registering a generic focus listener; the logic matches observePhone,
        // but the icon is any ImageView the caller passes in.
        String str = "\u06e5\u06e6\u06e1\u06d8\u06e2\u06d8\u06db\u06da\u06e5\u06e1\u06d8\u06e6\u06d8\u06e0\u06da\u06e4\u06db\u06db\u06e6\u06e5\u06e8\u06d8\u06e2";

        while (true) {
            // The two constants combine into the single mask 0xdc909a1a.
            switch (str.hashCode() ^ 0x34 ^ 0xdc909a2e) {
                case -1210980258:
                    str = "\u06d7\u06e6\u06d8\u06e2\u06ec\u06d6\u06d7\u06df\u06da\u06dc\u06dc\u06e0\u06d9\u06e6\u06e7\u06d8\u06e5\u06e8\u06d8\u06d8\u06e5\u06db\u06e7";
                    continue;
                case -426709040:
                    str = "\u06e4\u06e5\u06d9\u06d8\u06d9\u06da\u06e7\u06e4\u06e2\u06e7\u06e6\u06da\u06e8\u06d8\u06d9\u06df\u06da\u06d8\u06d8\u06e6\u06df\u06e7\u06e1\u06e2\u06db\u06d8\u06e7\u06ec";
                    continue;
                case -76465713:
                    return;
                case 309129669:
                    // Replaces any existing focus listener on the field, so this cannot be stacked
                    // with the observe methods on the same EditText.
                    text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            // Fresh on every focus event; iconView stays null until its assignment
                            // case runs, and that case must come before the setVisibility call.
                            ImageView iconView = null;
                            String str = "\u06ec\u06df\u06e5\u06d8\u06d8\u06d8\u06e6\u06d8\u06e6\u06ec\u06e8\u06e0\u06ec\u06d8\u06d8\u06d6\u06e7\u06eb\u06e5\u06e5\u06da\u06ec\u06d7\u06db\u06e0\u06df\u06da\u06d6\u06e2\u06d9";
                            int hidden = 0;
                            int iconVisibility = 0;
                            outer:
                            while (true) {
                                // The listener's mask is 0x14f combined with 0x7da2db87, giving
                                // 0x7da2dac8.
                                switch (str.hashCode() ^ 0x14f ^ 0x7da2db87) {
                                    case -2071541582:
                                        str = "\u06d7\u06eb\u06e1\u06d8\u06d8\u06e6\u06d7\u06e2\u06d8\u06e6\u06ec\u06db\u06e2\u06dc\u06db\u06e5\u06d8\u06eb\u06e0\u06e8\u06da\u06e5\u06dc\u06d9\u06dc\u06dc\u06d6\u06e0";
                                        continue;
                                    case -1372736772:
                                        // 4 is View.INVISIBLE, which hides the icon but keeps its
                                        // layout space.
                                        hidden = 4;
                                        str = "\u06d8\u06dc\u06e4\u06ec\u06db\u06ec\u06e1\u06e8\u06e5\u06d8\u06e4\u06e0\u06dc\u06d8\u06d7\u06d6\u06e4\u06e6\u06eb\u06e8\u06d8\u06e6\u06ec\u06ec\u06da\u06e6\u06e1\u06db\u06dc\u06da";
                                        continue;
                                    case -975561081:
                                        str = "\u06e4\u06d6\u06e1\u06d8\u06da\u06db\u06e2\u06d9\u06dc\u06e8\u06d8\u06e0\u06e7\u06e0\u06d6\u06e7\u06dc\u06d7\u06e0\u06e2\u06e4\u06e0\u06d9";
                                        continue;
                                    case -256252731:
                                        str = "\u06d8\u06e8\u06e8\u06d8\u06da\u06e7\u06df\u06e1\u06d7\u06e4\u06da\u06e6\u06e4\u06db\u06e7\u06d6\u06d8\u06e1\u06d6\u06e5\u06d8\u06e1\u06d8\u06d8";
                                        continue;
                                    case 277998106:
                                        // The single view change per event; iconVisibility holds
                                        // either 0 or the hidden value chosen on the path through
                                        // the branch loop.
                                        iconView.setVisibility(iconVisibility);
                                        str = "\u06d8\u06d6\u06da\u06e2\u06db\u06e5\u06e7\u06db\u06e2\u06d6\u06d8\u06d8\u06df\u06d9\u06df\u06d8\u06dc\u06d8\u06e4\u06e6\u06e8\u06e0\u06df\u06d6";
                                        continue;
                                    case 594333865:
                                        // Copies the captured icon into the local used for the
                                        // setVisibility call.
                                        iconView = imageView;
                                        str = "\u06e4\u06d6\u06dc\u06ec\u06e0\u06df\u06da\u06df\u06dc\u06d8\u06da\u06e4\u06d6\u06ec\u06e0\u06eb\u06d8\u06db\u06e6\u06d8\u06e6\u06e4\u06ec\u06ec\u06e1\u06d7";
                                        continue;
                                    case 887768317:
                                        str = "\u06eb\u06dc\u06d6\u06d9\u06e7\u06d6\u06d8\u06d8\u06e7\u06d7\u06da\u06d7\u06e5\u06e1\u06d7\u06d8\u06d9\u06df\u06e1\u06d8\u06d8\u06df\u06e6\u06d8\u06ec\u06e6\u06d6\u06db\u06da\u06d6\u06d8";
                                        // 0 is View.VISIBLE; this is the path where the icon is
                                        // shown.
                                        iconVisibility = 0;
                                        continue;
                                    case 1128165648:
                                        str = "\u06e5\u06da\u06e1\u06db\u06e7\u06e5\u06e4\u06df\u06db\u06d9\u06e4\u06d6\u06d8\u06ec\u06e1\u06e1\u06d8\u06e6\u06e4\u06e6\u06d8\u06eb\u06db\u06db\u06e7\u06e5\u06df\u06e5\u06d9\u06db";
                                        continue;
                                    case 1206155888:
                                        return;
                                    case 1475371710: {
                                        String branch = "\u06db\u06e4\u06d9\u06d6\u06e5\u06e6\u06e0\u06d6\u06e4\u06e1\u06e6\u06e1\u06e6\u06e8\u06d8\u06e8\u06eb\u06d8\u06d8\u06d8\u06e1\u06d8\u06e2\u06e2\u06df\u06e2\u06d7\u06dc\u06d8";
                                        while (true) {
                                            switch (branch.hashCode() ^ 0x8b894ccc) {
                                                case -1694230423:
                                                    // hasFocus picks the branch string that decides
                                                    // which continue outer exit follows, and so whether
                                                    // the icon gets 0 or the hidden value.
                                                    branch = hasFocus ? "\u06da\u06d9\u06e5\u06e6\u06e6\u06df\u06d8\u06e2\u06db\u06e4\u06d8\u06e1\u06d8\u06df\u06e6\u06db\u06e0\u06d7\u06e8\u06d8\u06e0\u06e4\u06e5\u06ec\u06df\u06e2"
                                                            : "\u06e1\u06e8\u06d8\u06d8\u06e2\u06df\u06e5\u06d8\u06e2\u06d6\u06eb\u06d8\u06e8\u06e0\u06e4\u06e1\u06e5\u06d9\u06e7\u06e0\u06e8\u06d9\u06d8\u06e5\u06eb\u06e5\u06dc\u06d9\u06e4";
                                                    continue;
                                                case -552647286:
                                                    branch = "\u06e6\u06db\u06d8\u06d7\u06ec\u06e1\u06d9\u06e1\u06e0\u06e1\u06e6\u06dc\u06d8\u06e6\u06ec\u06e5\u06d8";
                                                    continue;
                                                case -167888091:
                                                    str = "\u06e8\u06e6\u06ec\u06df\u06ec\u06dc\u06e5\u06e8\u06df\u06da\u06e0\u06d6\u06d9\u06dc\u06d8\u06e6\u06d6\u06dc\u06eb\u06e8\u06d8\u06db\u06e4\u06e0\u06e4\u06db\u06d7";
                                                    continue outer;
                                                case 65656089:
                                                    str = "\u06e5\u06e6\u06e2\u06e6\u06eb\u06ec\u06e6\u06dc\u06d6\u06d8\u06d6\u06e8\u06da\u06ec\u06e4\u06d7\u06d6\u06d8\u06e1\u06e4\u06db\u06e5\u06d8";
                                                    continue outer;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                    case 1631216772:
                                        str = "\u06db\u06dc\u06e0\u06d8\u06e7\u06e8\u06d8\u06d8\u06dc\u06ec\u06e8\u06e5\u06da\u06d9\u06ec\u06e6\u06d8\u06db\u06db\u06dc\u06e7\u06d8\u06d8\u06e1\u06d9\u06e6\u06d8";
                                        continue;
                                    case 1634875863:
                                        str = "\u06d7\u06eb\u06e1\u06d8\u06d8\u06e6\u06d7\u06e2\u06d8\u06e6\u06ec\u06db\u06e2\u06dc\u06db\u06e5\u06d8\u06eb\u06e0\u06e8\u06da\u06e5\u06dc\u06d9\u06dc\u06dc\u06d6\u06e0";
                                        // Takes the hidden value, which is 4 only if its
                                        // assignment case ran earlier on this path, otherwise 0.
                                        iconVisibility = hidden;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    });
                    str = "\u06e7\u06e8\u06e1\u06e5\u06e0\u06e8\u06dc\u06e1\u06e7\u06e4\u06eb\u06d8\u06df\u06dc\u06dc\u06d8";
                    continue;
                default:
                    // A state string with no matching case is left unchanged and repeats forever,
                    // so every state this method assigns must hash to one of its cases.
                    continue;
            }
        }
    }
}
