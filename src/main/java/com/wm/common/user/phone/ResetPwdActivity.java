/*
 * Shows a screen with two new-password fields for the phone number passed in the launching intent,
 * and sends both entries to PhoneUserManager. onCreate sets the layout and runs initView,
 * initEvent and initData. These look up the fields and their icons, wire clicks and password
 * observers, and read the "mobile" extra into the field that resetPwd later sends. onClick tests
 * the clicked view id to flip a per-field display flag and redraw through PhoneLoginUtil.showPwd,
 * clear a field, finish, or start the reset; a successful reset also finishes the activity. Every
 * method advances by taking a state string's hashCode XOR constants, running the matching case,
 * and letting that case assign the next state until a case returns.
 */
package com.wm.common.user.phone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.util.AntiHijackingUtil;

/**
 * 重置密码页面
 */
@Deprecated
public class ResetPwdActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Clear icons for the first and second new-password fields. initView finds them and sets them
     * INVISIBLE; a click on one can empty its EditText through setText("").
     */
    public ImageView newPwdDelete, newPwdDelete1;
    /**
     * Show/hide icons for the two fields, also set INVISIBLE by initView. They are handed to
     * PhoneLoginUtil.showPwd together with the matching field and showPassword flag.
     */
    public ImageView newPwdShowOrHide, newPwdShowOrHide1;
    /**
     * The two entry fields. resetPwd reads both, trimmed, and passes them on together; this class
     * does no comparison or length check of its own before sending them.
     */
    public EditText newPwd, newPwd1;
    /**
     * Phone number read from the launching intent's "mobile" extra in initData. It stays null when
     * there is no intent or no such extra, and resetPwd passes it on unchanged either way.
     */
    public String mobile;
    /**
     * Display flag for the first field, starting true. onClick negates it in one case and passes
     * it to showPwd in another. It is not written to any Bundle, so a recreated activity starts
     * from true again.
     */
    public boolean showPassword0 = true;
    /**
     * Display flag for the second field. It works like showPassword0 but is toggled and passed on
     * its own, so the two fields can show different states.
     */
    public boolean showPassword1 = true;

    /**
     * The switch value is the state string's hashCode XOR two constants. Each matching case does
     * one setup step and names the next state, and the method ends only at the case that returns.
     * initView needs the inflated layout, because findViewById searches it. initEvent needs the
     * view fields that initView stores.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starting state. Which step runs first depends only on this string's hash, so editing any
        // state string or XOR constant here reroutes the whole sequence.
        String state = "\u06eb\u06e5\u06dc\u06d8\u06e2\u06eb\u06db\u06eb\u06dc\u06d8\u06d9\u06df\u06ec\u06e0\u06d6\u06e7\u06d8\u06d7\u06ec\u06da\u06ec\u06e0\u06e5\u06eb\u06e1\u06e5\u06eb\u06e5\u06d7";
        while (true) {
            // Worked case: a state whose hashCode XOR 0x2ef XOR 0xacd55be9 gives 1609871339 runs
            // super.onCreate. A result matching no case returns to the loop with the state
            // unchanged.
            switch (state.hashCode() ^ 0x2ef ^ 0xacd55be9) {
                case 1225680289:
                    // The only exit from onCreate.
                    return;
                case -2138940931:
                    // Sets listeners on the fields that initView filled. If those fields are still
                    // null, each setOnClickListener call here throws NullPointerException.
                    initEvent();
                    state = "\u06e0\u06e4\u06d8\u06d8\u06db\u06e4\u06d6\u06d8\u06e0\u06eb\u06e8\u06da\u06d8\u06e0\u06d8\u06da\u06df\u06e4\u06e1\u06ec\u06e2\u06d9\u06dc";
                    continue;
                case -128451856:
                    // Inflates wm_activity_reset_pwd. Every id that initView looks up and onClick
                    // compares against has to exist in this layout, or findViewById returns null
                    // for it.
                    setContentView(R.layout.wm_activity_reset_pwd);
                    state = "\u06e2\u06d6\u06d8\u06d8\u06e7\u06e0\u06e8\u06e2\u06df\u06e6\u06d8\u06e1\u06d6\u06d8\u06e8\u06ec\u06eb\u06d7\u06e4\u06db\u06dc\u06d8\u06e2\u06e8\u06e1\u06df";
                    continue;
                case 2100979257:
                    // Fills mobile from the intent; it touches no views, so it only has to run
                    // before the user can press the reset button.
                    initData();
                    state = "\u06e1\u06d7\u06e1\u06d8\u06dc\u06d8\u06e6\u06d8\u06d8\u06dc\u06d7\u06d7\u06e1\u06df\u06d8\u06dc\u06e6\u06db\u06e2\u06db\u06d6";
                    continue;
                case 1609871339:
                    // The AppCompat base sets up its delegate here, so it has to run before
                    // setContentView inflates the layout.
                    super.onCreate(savedInstanceState);
                    state = "\u06eb\u06eb\u06e5\u06d8\u06d6\u06e2\u06da\u06e7\u06dc\u06e7\u06eb\u06da\u06d9\u06e4\u06df\u06d6\u06eb\u06d6\u06e8\u06d8\u06db\u06d9\u06d7";
                    continue;
                case -1310900506:
                    // This case does no work and only hands over to another state; removing it
                    // breaks the chain that reaches the next real step.
                    state = "\u06ec\u06eb\u06d8\u06d8\u06dc\u06da\u06e5\u06d8\u06dc\u06d9\u06d6\u06d6\u06d7\u06e2\u06da\u06e2\u06ec\u06e6\u06e7";
                    continue;
                case -1192285638:
                    state = "\u06e7\u06e7\u06e8\u06d9\u06db\u06df\u06e1\u06e4\u06dc\u06e1\u06db\u06d6\u06d8\u06e5\u06d8\u06d8\u06da\u06d7\u06e7\u06ec\u06dc\u06d8\u06d8\u06eb\u06e6\u06e8\u06d8";
                    continue;
                case 1882428646:
                    // Stores the EditText and ImageView references that initEvent, onClick and
                    // resetPwd all read later.
                    initView();
                    state = "\u06d7\u06d8\u06e6\u06e7\u06d8\u06e1\u06d9\u06e0\u06df\u06d8\u06e1\u06e6\u06d8\u06ec\u06df\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Runs super.onStop and AntiHijackingUtil.check each time the activity stops, including after
     * finish() when the screen closes.
     */
    @Override
    public void onStop() {
        // Start state of the stop sequence. Its hash XOR 0x18b XOR 0xf6c7c9be picks the first
        // case.
        String state = "\u06db\u06d8\u06e8\u06df\u06e2\u06d8\u06d8\u06d6\u06d6\u06dc\u06d8\u06e1\u06e5\u06d9\u06d9\u06e0\u06e8\u06d8\u06e1\u06dc\u06e6\u06e7\u06e4\u06e6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x18b ^ 0xf6c7c9be) {
                case -1004563720:
                    return;
                case -943445043:
                    state = "\u06e0\u06d7\u06e7\u06e0\u06e5\u06d8\u06d8\u06e4\u06e8\u06e1\u06df\u06d7\u06d8\u06d8\u06d6\u06e2\u06da";
                    continue;
                case -120511704:
                    // Passes the context held by the CommonConfig singleton rather than this
                    // activity, so that context must already be configured when the screen stops.
                    AntiHijackingUtil.check(CommonConfig.getInstance().getContext());
                    state = "\u06dc\u06ec\u06d7\u06e5\u06d6\u06d8\u06e0\u06e4\u06e1\u06e1\u06e6\u06dc\u06e1\u06e4\u06d6\u06e6\u06e2\u06e2";
                    continue;
                case 462382523:
                    // Android requires an onStop override to call through to super.onStop;
                    // skipping it raises SuperNotCalledException.
                    super.onStop();
                    state = "\u06df\u06eb\u06d6\u06d8\u06e4\u06e4\u06e5\u06d8\u06d8\u06e2\u06d6\u06e2\u06e1\u06e8\u06d8\u06e8\u06e8\u06d8\u06d8\u06e2\u06e6\u06d6\u06d8\u06dc\u06d9";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Copies the "mobile" extra into the mobile field when the activity has an intent. Otherwise
     * the field keeps its default null.
     */
    private void initData() {
        String state = "\u06da\u06eb\u06e1\u06e5\u06e4\u06da\u06e1\u06db\u06e4\u06e0\u06d7\u06e6\u06e8\u06e5\u06e0\u06e5\u06e0\u06e5\u06d8";
        // The label lets the nested loop leave with continue l1, going straight back to this outer
        // loop with a new outer state.
        l1: while (true) {
            switch (state.hashCode() ^ 0x36c ^ 0x8275647a) {
                case 1035365269: {
                    // Only read the extra when an intent is present
                    String innerState = "\u06e4\u06eb\u06e6\u06e2\u06df\u06e4\u06d8\u06e5\u06e6\u06e6\u06d6\u06d8\u06db\u06d8\u06eb\u06d7\u06e0\u06e1\u06d8\u06ec\u06e6\u06dc";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x5caa72d) {
                            case 1377286086:
                                // One of the two exit states of this test is the same string that
                                // follows the read below. The branch that skips the read therefore
                                // rejoins the path that comes after it.
                                innerState = getIntent() != null
                                    ? "\u06eb\u06ec\u06e8\u06e5\u06df\u06e7\u06e2\u06d6\u06e5\u06e5\u06e8\u06e0\u06db\u06da\u06d6\u06e5\u06d9\u06e1\u06d9\u06e8\u06eb\u06eb\u06e6\u06db"
                                    : "\u06ec\u06d8\u06ec\u06e4\u06e8\u06d9\u06d8\u06e4\u06e6\u06eb\u06d8\u06dc\u06db\u06dc\u06e4\u06ec\u06da\u06e1\u06eb\u06dc\u06d7\u06ec\u06e6\u06e5\u06d8";
                                continue;
                            case -839713484:
                                state = "\u06d7\u06da\u06d6\u06d7\u06e7\u06eb\u06d9\u06dc\u06e8\u06d8\u06e7\u06e0\u06dc\u06d8\u06df\u06e7\u06e5\u06d8\u06eb\u06e6\u06e8\u06d8\u06d9\u06e4\u06df";
                                continue l1;
                            case -1000115167:
                                state = "\u06e7\u06d9\u06df\u06d8\u06d6\u06d9\u06e7\u06d8\u06e6\u06d8\u06e1\u06e7\u06d6\u06d8\u06ec\u06db\u06e5\u06ec\u06d7\u06db\u06d8";
                                continue l1;
                            case 386109697:
                                innerState = "\u06d6\u06df\u06db\u06db\u06d9\u06d9\u06e7\u06e8\u06e0\u06d9\u06e8\u06d8\u06e0\u06d8\u06e4\u06db\u06e5\u06dc\u06d8\u06d8\u06d6\u06e1\u06d9\u06db\u06e0\u06da\u06d8\u06e4";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1313528056:
                    return;
                case 714176499:
                    // getStringExtra returns null when the key is absent. The key "mobile" must
                    // match the name the caller used when building the intent.
                    mobile = getIntent().getStringExtra("mobile");
                    state = "\u06d7\u06da\u06d6\u06d7\u06e7\u06eb\u06d9\u06dc\u06e8\u06d8\u06e7\u06e0\u06dc\u06d8\u06df\u06e7\u06e5\u06d8\u06eb\u06e6\u06e8\u06d8\u06d9\u06e4\u06df";
                    continue;
                case 1641813463:
                    state = "\u06d9\u06e7\u06e6\u06d8\u06ec\u06dc\u06dc\u06d8\u06df\u06e2\u06e1\u06d8\u06e2\u06e5\u06dc\u06d8\u06db\u06da\u06dc\u06e5\u06da\u06e0\u06eb\u06e5\u06d8\u06e8\u06e1\u06e7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Makes this activity the click listener for the reset button, the back view, both clear icons
     * and both show/hide icons. It also hands each field with its own clear and toggle icons to
     * PhoneLoginUtil.observePassword.
     */
    private void initEvent() {
        String state = "\u06ec\u06e6\u06d9\u06e4\u06da\u06ec\u06d7\u06e4\u06dc\u06e0\u06d8\u06e8\u06d8\u06e2\u06d8\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x1a1 ^ 0x1af03dd1) {
                case -1452769702:
                    // Reset button click reaches onClick, where the tv_reset_pwd test decides the
                    // path toward resetPwd.
                    findViewById(R.id.tv_reset_pwd).setOnClickListener(this);
                    state = "\u06e0\u06e1\u06d7\u06d6\u06e5\u06d9\u06d8\u06e4\u06d7\u06e0\u06eb\u06e2\u06e7\u06e6\u06db\u06ec\u06d6\u06d8\u06dc\u06d7\u06d8\u06e5\u06da\u06da";
                    continue;
                case 183724377:
                    newPwdShowOrHide1.setOnClickListener(this);
                    state = "\u06e0\u06e0\u06ec\u06dc\u06e6\u06eb\u06da\u06e5\u06dc\u06d8\u06d6\u06d7\u06e4\u06e6\u06e2\u06e0\u06eb\u06e5\u06e5\u06d8";
                    continue;
                case 1600462213:
                    // Second field with its own clear and toggle icons. All three arguments must
                    // belong to the same field, matching the pairing onClick uses for clear and
                    // showPwd.
                    PhoneLoginUtil.observePassword(newPwd1, newPwdDelete1, newPwdShowOrHide1);
                    state = "\u06da\u06eb\u06e1\u06d8\u06eb\u06e8\u06e8\u06d7\u06e0\u06e8\u06d6\u06d8\u06e5\u06d8\u06d7\u06d9\u06e2\u06e7\u06d9\u06d8";
                    continue;
                case 584514216:
                    // Back view click is routed through onClick like the others; its id is tested
                    // against iv_back there.
                    findViewById(R.id.iv_back).setOnClickListener(this);
                    state = "\u06e7\u06e6\u06df\u06eb\u06df\u06d8\u06d8\u06e8\u06e6\u06dc\u06d8\u06e0\u06df\u06eb\u06df\u06d8\u06e6\u06d8\u06eb\u06d8\u06e8";
                    continue;
                case -939469206:
                    // First field with its clear and toggle icons, in the same order as the call
                    // for the second field.
                    PhoneLoginUtil.observePassword(newPwd, newPwdDelete, newPwdShowOrHide);
                    state = "\u06e7\u06e7\u06e7\u06ec\u06d6\u06e4\u06e4\u06d9\u06e6\u06d8\u06e4\u06e1\u06dc\u06d8\u06da\u06da\u06d6\u06d8";
                    continue;
                case -1693114073:
                    return;
                case -1955170062:
                    state = "\u06e8\u06ec\u06d9\u06d6\u06df\u06e8\u06dc\u06e2\u06ec\u06d7\u06e5\u06d8\u06d8\u06e1\u06ec\u06e7\u06d9\u06db\u06e1\u06d8\u06dc\u06d8\u06e6\u06e6\u06e7\u06d8";
                    continue;
                case -1028647820:
                    newPwdDelete1.setOnClickListener(this);
                    state = "\u06dc\u06e0\u06db\u06d8\u06e6\u06e6\u06d8\u06e2\u06d6\u06e5\u06df\u06e5\u06dc\u06d8\u06eb\u06e5\u06df";
                    continue;
                case 1758123961:
                    newPwdShowOrHide.setOnClickListener(this);
                    state = "\u06da\u06dc\u06ec\u06d9\u06e5\u06e7\u06e8\u06e2\u06df\u06e5\u06d8\u06df\u06df\u06d6\u06e8\u06d8\u06e4\u06e2\u06d6\u06e1\u06e8\u06e4";
                    continue;
                case 664143618:
                    newPwdDelete.setOnClickListener(this);
                    state = "\u06d6\u06d9\u06dc\u06d8\u06d7\u06df\u06e7\u06d7\u06e4\u06e5\u06e6\u06df\u06d8\u06e4\u06d8\u06d8\u06e7\u06dc\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Looks up both fields and all four icons from the inflated layout, then hides every icon. The
     * casts throw ClassCastException if the layout declares a different view type under one of
     * these ids.
     */
    private void initView() {
        String state = "\u06e4\u06e4\u06df\u06eb\u06e6\u06ec\u06e8\u06e0\u06e5\u06dc\u06e6\u06dc\u06d8\u06df\u06dc\u06e7\u06d9\u06e0\u06dc\u06e6\u06dc\u06e0\u06dc\u06d9\u06e6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x3da ^ 0xf60d96db) {
                case -1855774747:
                    return;
                case 828026033:
                    // Every setVisibility call below needs its lookup to have run first; calling
                    // it on a field that is still null throws NullPointerException.
                    newPwdShowOrHide = (ImageView) findViewById(R.id.iv_new_pwd_show_or_hide);
                    state = "\u06da\u06d6\u06e1\u06e0\u06e4\u06d7\u06d7\u06df\u06dc\u06db\u06e8\u06d8\u06eb\u06e7";
                    continue;
                case 994426331:
                    newPwd = (EditText) findViewById(R.id.et_new_pwd);
                    state = "\u06df\u06d7\u06d8\u06d8\u06d8\u06e1\u06d9\u06e1\u06df\u06d8\u06d7\u06e5\u06d7\u06d9\u06e2\u06df\u06eb\u06dc\u06e6\u06d8\u06df\u06e8\u06d9\u06dc\u06d9\u06dc\u06d8\u06e4\u06d8\u06d6";
                    continue;
                case 784054187:
                    newPwdDelete1 = (ImageView) findViewById(R.id.iv__new_pwd_delete_1);
                    state = "\u06e6\u06e1\u06d8\u06e0\u06dc\u06d7\u06d7\u06e0\u06df\u06df\u06e2\u06e6\u06d8\u06e4\u06e1\u06e0";
                    continue;
                case -1674500017:
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE, so the fields
                    // do not shift when an icon is shown later.
                    newPwdShowOrHide1.setVisibility(View.INVISIBLE);
                    state = "\u06e1\u06e6\u06df\u06d9\u06e6\u06d8\u06d9\u06eb\u06d6\u06d7\u06e5\u06e6\u06d8\u06e0\u06e1\u06d8";
                    continue;
                case 1881476983:
                    newPwdShowOrHide1 = (ImageView) findViewById(R.id.iv_new_pwd_show_or_hide_1);
                    state = "\u06e1\u06e8\u06e4\u06d9\u06e8\u06e2\u06df\u06dc\u06df\u06e8\u06e5\u06da\u06e1\u06d8\u06dc\u06d8\u06d6\u06da\u06e0\u06df\u06e5\u06d6";
                    continue;
                case 74789593:
                    // Second field's clear icon starts hidden, like the other three icons.
                    newPwdDelete1.setVisibility(View.INVISIBLE);
                    state = "\u06e2\u06d8\u06e8\u06d8\u06e5\u06e0\u06dc\u06e8\u06da\u06e5\u06d8\u06d8\u06e1\u06d8\u06d8\u06da\u06da\u06df\u06e6\u06eb\u06d7\u06e2\u06e8\u06e8\u06d8\u06e5\u06e1";
                    continue;
                case 1620023056:
                    newPwdShowOrHide.setVisibility(View.INVISIBLE);
                    state = "\u06da\u06ec\u06ec\u06e0\u06e6\u06e7\u06d8\u06dc\u06ec\u06e6\u06d8\u06d9\u06da\u06e0\u06e5\u06e4\u06dc\u06ec\u06df\u06e7\u06e0\u06e5\u06d8";
                    continue;
                case -433586624:
                    // First field's clear icon starts hidden; nothing in this class shows it
                    // again, so that is left to observePassword or showPwd.
                    newPwdDelete.setVisibility(View.INVISIBLE);
                    state = "\u06df\u06d9\u06e5\u06e4\u06e4\u06e8\u06d8\u06df\u06e8\u06e1\u06e6\u06e7\u06e2\u06e0\u06d7\u06e6\u06d8\u06e6\u06eb\u06dc\u06d8\u06e2\u06e8\u06e5";
                    continue;
                case 1862100650:
                    newPwdDelete = (ImageView) findViewById(R.id.iv_new_pwd_delete);
                    state = "\u06e6\u06db\u06e4\u06e6\u06df\u06e4\u06db\u06e8\u06d6\u06db\u06d6\u06e7\u06eb\u06e2\u06e6";
                    continue;
                case -490496788:
                    state = "\u06e7\u06d7\u06e7\u06e8\u06d7\u06d8\u06dc\u06df\u06e6\u06d8\u06da\u06e2\u06e1\u06df\u06e2\u06da\u06ec\u06e6\u06d9";
                    continue;
                case 797138161:
                    newPwd1 = (EditText) findViewById(R.id.et_new_pwd_1);
                    state = "\u06da\u06d6\u06e1\u06df\u06ec\u06e0\u06dc\u06d9\u06e1\u06eb\u06e6\u06dc\u06d8\u06e7\u06e6\u06d6";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Six blocks each compare v.getId() with one registered id: the two show/hide icons, the two
     * clear icons, the reset button and the back view. Each block picks one of two outer states
     * and jumps back with continue l1. The action cases flip a flag, call showPwd, clear a field,
     * call finish or call resetPwd before moving on. The handler ends at the case that returns.
     */
    @Override
    public void onClick(View v) {
        String state = "\u06e6\u06d9\u06eb\u06e4\u06e5\u06dc\u06d8\u06df\u06e6\u06e7\u06df\u06d7\u06e6\u06d8\u06e1\u06e7\u06d8\u06e2\u06d9\u06d6\u06e6\u06d7\u06db";
        l1: while (true) {
            // The l2 label belongs to the switch, so break l2 from a nested loop ends only the
            // switch and lands on the state assignment at the bottom of the outer loop.
            l2: switch (state.hashCode() ^ 0x14b ^ 0x1b762b85) {
                case -2136432162: {
                    // Inner state for the first show/hide test; its hash XOR 0xaa12c8af chooses
                    // the case that runs the id comparison.
                    String innerState = "\u06db\u06e8\u06e1\u06d8\u06e1\u06e1\u06ec\u06e7\u06e8\u06e1\u06dc\u06e0\u06e6\u06e7\u06e7\u06e8\u06d8\u06e7\u06da\u06e4\u06eb\u06e0\u06e1\u06eb";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xaa12c8af) {
                            case -1667267847:
                                // The true and false strings lead to different outer states, so
                                // only the branch for the clicked view goes on to the first
                                // field's toggle work.
                                innerState = v.getId() == R.id.iv_new_pwd_show_or_hide
                                    ? "\u06da\u06e4\u06e6\u06e0\u06d6\u06d8\u06d8\u06e0\u06df\u06e8\u06d8\u06e1\u06ec\u06eb\u06e0\u06e8\u06d8"
                                    : "\u06e5\u06e2\u06eb\u06e2\u06e5\u06e7\u06e5\u06da\u06e6\u06d8\u06e7\u06e2\u06d8\u06d8\u06df\u06eb\u06eb";
                                continue;
                            case 362820392:
                                state = "\u06df\u06e1\u06e4\u06dc\u06e4\u06df\u06db\u06d8\u06d8\u06d8\u06e0\u06d7\u06e5\u06d8\u06ec\u06df\u06e1\u06d8\u06e0\u06ec\u06e8\u06d8\u06da\u06e4\u06e6";
                                continue l1;
                            case 867975134:
                                innerState = "\u06e8\u06e6\u06d7\u06e4\u06da\u06e1\u06d9\u06d9\u06d6\u06d8\u06d6\u06eb\u06e4\u06e1\u06da";
                                continue;
                            case 1347239195:
                                state = "\u06e6\u06d7\u06d7\u06e5\u06da\u06e6\u06d8\u06da\u06e5\u06d9\u06d8\u06e4\u06dc\u06d8\u06e2\u06d8\u06d7\u06e7\u06ec\u06d8\u06d7";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                // These five values share one exit: break leaves the switch, and the loop then
                // sets the same state that follows the resetPwd call.
                case -1746264971:
                case -1032303656:
                case 106307122:
                case 290822664:
                case 1948024927:
                    break;
                case -1363826789: {
                    String innerState = "\u06ec\u06d7\u06da\u06db\u06e4\u06db\u06df\u06d8\u06d8\u06e0\u06e5\u06dc\u06e1\u06eb\u06e6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x95d674fd) {
                            case -1330889318:
                                state = "\u06d8\u06e2\u06d6\u06e0\u06e1\u06d8\u06e1\u06da\u06d7\u06e5\u06e5\u06dc\u06d8\u06e5\u06e8\u06e2\u06e2\u06e6\u06e4";
                                continue l1;
                            case -1248789760:
                                innerState = "\u06e6\u06e4\u06dc\u06d8\u06e7\u06e8\u06e1\u06d8\u06db\u06da\u06e8\u06d8\u06eb\u06db\u06dc\u06d8\u06e8\u06dc\u06e0\u06e2\u06db\u06df\u06d8\u06da\u06e6\u06e0\u06e5\u06d8";
                                continue;
                            case -660676356:
                                // Compares against the first field's clear icon; the matching
                                // branch leads toward emptying newPwd.
                                innerState = v.getId() == R.id.iv_new_pwd_delete
                                    ? "\u06df\u06da\u06e6\u06d8\u06e4\u06e8\u06d6\u06e8\u06d6\u06dc\u06ec\u06ec\u06e5\u06d8\u06e0\u06d6\u06d7\u06e2\u06e7\u06e5\u06d8"
                                    : "\u06e8\u06df\u06e7\u06da\u06e6\u06d6\u06d8\u06d6\u06e4\u06d9\u06d6\u06e1\u06e6\u06d8\u06e4\u06e4\u06e4\u06db\u06d9\u06d8\u06d8\u06df\u06e8\u06e8\u06d8\u06db\u06d8\u06e8\u06e6\u06e5\u06e0";
                                continue;
                            case 1266465547:
                                state = "\u06e6\u06e6\u06e6\u06e0\u06e2\u06df\u06dc\u06e6\u06e0\u06d8\u06d7\u06dc\u06d8\u06d8\u06d7\u06d6\u06d9\u06e5\u06e8";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -1180351437:
                    // Negation worked through: starting at true, the first toggle click gives
                    // false, the second true again, and so on, independently of showPassword1.
                    showPassword0 = !showPassword0;
                    state = "\u06e4\u06d9\u06d6\u06d8\u06e6\u06e8\u06eb\u06df\u06da\u06e0\u06e7\u06e8\u06da\u06e5\u06d8\u06d8\u06e1\u06e2\u06e6";
                    continue;
                case -1072316789:
                    // Hands the activity, the second field, its toggle icon and its current flag
                    // to showPwd, which decides what the field and icon display.
                    PhoneLoginUtil.showPwd(this, newPwd1, newPwdShowOrHide1, showPassword1);
                    state = "\u06e5\u06eb\u06e5\u06e7\u06df\u06e1\u06e0\u06e8\u06d8\u06e8\u06e7\u06e5\u06e6\u06e2\u06da";
                    continue;
                case -817561327:
                    // Empties only the first field; the second field and both display flags keep
                    // their values.
                    newPwd.setText("");
                    state = "\u06eb\u06d8\u06d8\u06d8\u06db\u06d9\u06d6\u06d8\u06d9\u06eb\u06e0\u06eb\u06e7\u06e4\u06e4\u06e1\u06e5\u06da\u06da\u06e5\u06d8\u06e2\u06d6\u06e1\u06d9\u06e8\u06e5\u06d8\u06e8\u06dc\u06e0";
                    continue;
                case -734680074: {
                    String innerState = "\u06e2\u06e6\u06e4\u06e5\u06dc\u06d8\u06ec\u06df\u06d8\u06d8\u06e5\u06e8\u06d8\u06d8\u06e2\u06e0\u06e4\u06da\u06d7\u06ec\u06df\u06e7\u06df";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xd3c0b28e) {
                            case -1098387655:
                                innerState = "\u06e4\u06e1\u06e5\u06d8\u06e2\u06eb\u06da\u06e5\u06e8\u06d9\u06e0\u06eb\u06dc\u06d8\u06e2\u06e4\u06d8\u06e0\u06da\u06e2\u06e2\u06db\u06e8\u06eb\u06d9\u06d8\u06d8\u06e2\u06d7\u06d9";
                                continue;
                            case -917385863:
                                // Tests for the reset button; one branch can also end the switch
                                // through break l2.
                                innerState = v.getId() == R.id.tv_reset_pwd
                                    ? "\u06e4\u06dc\u06d8\u06d7\u06e1\u06ec\u06e2\u06d9\u06e5\u06d8\u06df\u06d6\u06d8\u06e5\u06e6\u06d7\u06e1\u06e1\u06e7\u06d8\u06d7\u06df\u06e8\u06d8\u06e2\u06e5\u06d8\u06d7\u06e1\u06ec"
                                    : "\u06db\u06d6\u06d8\u06d8\u06eb\u06d6\u06e5\u06d8\u06d6\u06e0\u06e7\u06dc\u06d9\u06db\u06e7\u06e6\u06d6";
                                continue;
                            case 426981883:
                                state = "\u06ec\u06d8\u06d8\u06d8\u06db\u06e2\u06ec\u06e2\u06e0\u06dc\u06e8\u06e5\u06d8\u06d8\u06e1\u06eb\u06e5\u06e2\u06e4\u06d8\u06d8\u06e5\u06e8\u06e1\u06e8\u06e5\u06da\u06d6\u06d6\u06d8";
                                continue l1;
                            case 2001720851:
                                // Leaves the switch, not the loops, so control reaches the
                                // assignment at the bottom of the outer loop.
                                break l2;
                            default:
                                continue;
                        }
                    }
                }
                case -664751788: {
                    String innerState = "\u06e7\u06e8\u06e6\u06d8\u06df\u06e5\u06e1\u06d8\u06e5\u06d7\u06e2\u06e7\u06db\u06da\u06e0\u06e6\u06e5\u06dc\u06d9\u06e0";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x1b2b25a5) {
                            case -1090968721:
                                // The id spelled iv__new_pwd_delete_1 has to match the layout and
                                // the lookup in initView exactly for this test to succeed.
                                innerState = v.getId() == R.id.iv__new_pwd_delete_1
                                    ? "\u06e1\u06d6\u06e2\u06da\u06e5\u06da\u06dc\u06ec\u06e0\u06e6\u06da\u06e4\u06e6\u06e1\u06e7\u06d8\u06eb\u06e8\u06e7"
                                    : "\u06da\u06e0\u06e4\u06e4\u06dc\u06e7\u06d8\u06d8\u06e1\u06e0\u06d9\u06e5\u06e5\u06e5\u06d8\u06df\u06e0\u06ec\u06d6\u06d8\u06ec\u06db\u06e6\u06d8";
                                continue;
                            case 49098233:
                                innerState = "\u06d9\u06e7\u06e1\u06d8\u06da\u06dc\u06e5\u06e2\u06dc\u06e8\u06d8\u06e7\u06e5\u06e1\u06d8\u06da\u06dc\u06e8\u06d8\u06db\u06da\u06d8\u06df\u06db\u06db\u06d6\u06da\u06e8\u06d8\u06d8\u06e2\u06e6";
                                continue;
                            case 1260068439:
                                state = "\u06da\u06dc\u06e2\u06e1\u06eb\u06d9\u06d9\u06da\u06d6\u06d8\u06df\u06e1\u06da\u06e8\u06dc\u06db\u06e0\u06eb\u06d6\u06d8";
                                continue l1;
                            case 1696382742:
                                state = "\u06df\u06df\u06e2\u06d8\u06e1\u06e0\u06e8\u06e4\u06e7\u06eb\u06e8\u06d6\u06da\u06d9\u06e2\u06ec\u06e0\u06e6\u06e0\u06e0\u06e1\u06e6\u06d6\u06e2";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case -560201323:
                    state = "\u06d8\u06ec\u06d6\u06d8\u06d6\u06d9\u06e7\u06da\u06e4\u06e5\u06d8\u06dc\u06d8\u06d6\u06d8\u06eb\u06e2\u06e2\u06e4\u06e2\u06d8\u06e4\u06d6\u06e6";
                    continue;
                case -293775086:
                    // Same showPwd call as for the second field, using the first field, its icon
                    // and showPassword0.
                    PhoneLoginUtil.showPwd(this, newPwd, newPwdShowOrHide, showPassword0);
                    state = "\u06e6\u06e1\u06da\u06e6\u06e2\u06d6\u06d8\u06e2\u06e0\u06e1\u06e7\u06d7\u06d8\u06e7\u06e1\u06e7\u06ec\u06ec\u06e8";
                    continue;
                case -219173397:
                    return;
                case -17296058:
                    state = "\u06df\u06d6\u06e5\u06e7\u06da\u06d6\u06d8\u06d9\u06dc\u06e0\u06da\u06e5\u06d8\u06e8\u06d8\u06d6\u06eb\u06dc\u06d8\u06d8\u06e2\u06ec\u06d7\u06e1\u06e2\u06e5";
                    continue;
                case 294051248:
                    // Flips the second field's flag; the first field's flag is untouched.
                    showPassword1 = !showPassword1;
                    state = "\u06e1\u06df\u06d7\u06db\u06d7\u06d7\u06df\u06e1\u06da\u06d8\u06ec\u06d9\u06ec\u06dc\u06e8\u06d8\u06dc\u06d8\u06d8\u06d8\u06d7\u06d8\u06e8";
                    continue;
                case 785709625:
                    // Closes the activity; onStop, and with it the AntiHijackingUtil check, runs
                    // as part of leaving.
                    finish();
                    state = "\u06db\u06e7\u06da\u06e7\u06e6\u06e2\u06d7\u06d8\u06e1\u06db\u06e4\u06d7\u06e1\u06e2\u06da";
                    continue;
                case 1010117714: {
                    String innerState = "\u06e7\u06e7\u06e4\u06d6\u06e1\u06d8\u06e2\u06e6\u06da\u06db\u06da\u06eb\u06e5\u06df\u06dc\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x8b6ad6bf) {
                            case -1094076531:
                                innerState = "\u06da\u06d6\u06e4\u06e8\u06db\u06d9\u06e4\u06da\u06e8\u06e5\u06e7\u06e1\u06eb\u06e6\u06e5\u06e6\u06e1\u06e8\u06df\u06e1\u06e1\u06d8";
                                continue;
                            case -182100278:
                                state = "\u06e1\u06ec\u06dc\u06e6\u06e7\u06e1\u06d8\u06e0\u06d7\u06e0\u06dc\u06e4\u06d6\u06dc\u06e1\u06d6\u06d8";
                                continue l1;
                            case 411472490:
                                // Compares against the back view; its result picks one of two
                                // outer states.
                                innerState = v.getId() == R.id.iv_back
                                    ? "\u06d7\u06df\u06e7\u06dc\u06db\u06e4\u06e4\u06df\u06e6\u06e5\u06d6\u06e1\u06d8\u06d6\u06d6\u06e2\u06e7\u06da\u06e6\u06e4\u06ec\u06d8\u06d8\u06e5\u06d6\u06d7\u06e4\u06d6"
                                    : "\u06e1\u06db\u06d7\u06ec\u06e4\u06e1\u06e8\u06e0\u06db\u06e2\u06dc\u06d8\u06e7\u06d7\u06e1\u06d8\u06e7\u06df\u06df\u06db\u06ec\u06df";
                                continue;
                            case 1429287160:
                                state = "\u06db\u06e6\u06da\u06db\u06d7\u06e4\u06eb\u06e0\u06e5\u06d8\u06e7\u06e4\u06d8\u06e8\u06e2\u06eb";
                                continue l1;
                            default:
                                continue;
                        }
                    }
                }
                case 1538825648:
                    // Starts the request; the outcome comes back only through the Callback created
                    // in resetPwd.
                    resetPwd();
                    state = "\u06e7\u06e4\u06d8\u06d8\u06eb\u06e2\u06e1\u06e8\u06e5\u06e0\u06e1\u06e2\u06e6\u06e5\u06e8\u06ec\u06df\u06d9\u06d9";
                    continue;
                case 1607799949:
                    // Empties only the second field.
                    newPwd1.setText("");
                    state = "\u06df\u06e5\u06e5\u06e8\u06e8\u06d9\u06da\u06d8\u06e4\u06d9\u06d8\u06d7\u06e0\u06e0\u06eb\u06e4\u06e2\u06d6\u06d8\u06eb\u06df\u06df\u06d9\u06db\u06d8\u06dc\u06d7\u06e0";
                    continue;
                case 1984469152: {
                    String innerState = "\u06e5\u06e7\u06dc\u06d6\u06e8\u06e7\u06d7\u06df\u06e4\u06d8\u06dc\u06da\u06e1\u06ec\u06e4\u06e2\u06eb\u06e1\u06e7\u06e7\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x392d19f0) {
                            case -1335778246:
                                state = "\u06e8\u06e2\u06e2\u06e4\u06ec\u06e1\u06d8\u06e7\u06e0\u06e5\u06e5\u06ec\u06e2\u06e6\u06e6\u06e6\u06d8\u06e0\u06e2\u06e6\u06e5\u06ec\u06e5\u06d6\u06ec";
                                continue l1;
                            case -1222413068:
                                // Tests for the second field's show/hide icon, whose branch leads
                                // to flipping showPassword1 and calling showPwd with newPwd1.
                                innerState = v.getId() == R.id.iv_new_pwd_show_or_hide_1
                                    ? "\u06d8\u06e2\u06e8\u06d8\u06d8\u06e8\u06e6\u06e7\u06dc\u06e8\u06d8\u06d7\u06e2\u06ec\u06da\u06db\u06e5\u06d8\u06eb\u06e4\u06e8\u06e4\u06db\u06e1\u06e0\u06d7\u06e5\u06d8"
                                    : "\u06d6\u06db\u06d9\u06d7\u06d7\u06e7\u06e7\u06eb\u06e1\u06ec\u06eb\u06e7\u06db\u06dc\u06eb\u06d8\u06d8\u06d8\u06d9\u06d9\u06d7\u06e0\u06df";
                                continue;
                            case 380246552:
                                state = "\u06e8\u06e1\u06d9\u06e2\u06eb\u06d7\u06d8\u06df\u06e8\u06e5\u06db\u06e8\u06da\u06dc\u06e7\u06eb\u06d6\u06e8\u06e2\u06e1\u06d7\u06e1\u06da\u06dc\u06d8\u06d8\u06e4\u06e7";
                                continue l1;
                            case 419995337:
                                innerState = "\u06df\u06d9\u06e4\u06dc\u06eb\u06ec\u06d8\u06ec\u06d6\u06d8\u06db\u06e6\u06e5\u06e2\u06d7\u06e1\u06d8\u06dc\u06d7\u06e8\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
            // The same state string that follows the resetPwd call, so the break paths and the
            // reset path meet here.
            state = "\u06e7\u06e4\u06d8\u06d8\u06eb\u06e2\u06e1\u06e8\u06e5\u06e0\u06e1\u06e2\u06e6\u06e5\u06e8\u06ec\u06df\u06d9\u06d9";
        }
    }

    /**
     * Reads both fields, trims them, and sends them with mobile and a Callback to
     * PhoneUserManager.resetPwd. onSuccess finishes the activity. onFail leaves the screen open
     * with the typed text in place.
     */
    private void resetPwd() {
        String state = "\u06e2\u06df\u06e5\u06d8\u06e0\u06d8\u06eb\u06eb\u06e0\u06d8\u06d8\u06db\u06e7\u06ec\u06d6\u06e0\u06eb";
        // Both stay null until their read cases run; the send case must come after both reads, or
        // null is passed for the missing one.
        String newPwdText = null;
        String newPwd1Text = null;
        while (true) {
            switch (state.hashCode() ^ 0x18f ^ 0x2ab26054) {
                case 502973314:
                    state = "\u06d9\u06e4\u06db\u06e8\u06df\u06d8\u06d8\u06e4\u06d7\u06e0\u06e5\u06e0\u06dc\u06d8\u06d8\u06e5\u06d9";
                    continue;
                case 797040961:
                    return;
                case -2048324744:
                    // trim drops leading and trailing whitespace, for example " abc123 " becomes
                    // "abc123"; an empty or all-space field becomes "".
                    newPwd1Text = newPwd1.getText().toString().trim();
                    state = "\u06e2\u06e7\u06dc\u06d8\u06e6\u06e7\u06eb\u06e4\u06da\u06ec\u06d8\u06e6\u06d8\u06e1\u06d7\u06e1\u06e0\u06e0\u06d6\u06e1\u06d8\u06e7\u06d8";
                    continue;
                case 1369015316:
                    // Read from the first field under the same trimming rule as the second.
                    newPwdText = newPwd.getText().toString().trim();
                    state = "\u06e4\u06dc\u06e4\u06d8\u06e6\u06df\u06d7\u06d7\u06db\u06e1\u06e4\u06e5\u06da\u06e1\u06e8\u06d8";
                    continue;
                case 170123531:
                    // The anonymous Callback is created inside the activity, so it holds a
                    // reference to it until PhoneUserManager drops the callback.
                    PhoneUserManager.getInstance().resetPwd(this, mobile, newPwdText, newPwd1Text, new PhoneUserManager.Callback() {
                        @Override
                        public void onSuccess() {
                            // The callback's own state machine. Its cases use break, which ends
                            // only the switch, and the while loop then re-evaluates the new state.
                            String state = "\u06db\u06db\u06d6\u06d8\u06e2\u06d7\u06e8\u06d8\u06e5\u06d6\u06dc\u06d8\u06d7\u06e6\u06d8\u06da\u06e6\u06d6\u06d8";
                            while (true) {
                                switch (state.hashCode() ^ 0x174 ^ 0x4491eba0) {
                                    case -1929946537:
                                        // ResetPwdActivity.this is needed because inside the
                                        // anonymous Callback a bare this refers to the callback,
                                        // not the activity.
                                        ResetPwdActivity.this.finish();
                                        state = "\u06d9\u06df\u06ec\u06d7\u06e5\u06e7\u06d7\u06df\u06d7\u06e7\u06ec\u06d8\u06d8\u06d9\u06eb\u06d6\u06d9\u06e5\u06ec";
                                        break;
                                    case -1825035383:
                                        return;
                                    case 337893975:
                                        state = "\u06df\u06dc\u06e6\u06e5\u06e0\u06d7\u06e8\u06df\u06e7\u06e5\u06e5\u06ec\u06d9\u06e0\u06d7\u06d9\u06e7\u06e2\u06eb\u06d7\u06e5\u06d8\u06e8\u06ec\u06d9";
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onFail() {
                            // onFail only steps through states and returns. Nothing on screen
                            // changes, so both fields keep what the user typed for another try.
                            String state = "\u06eb\u06ec\u06e1\u06dc\u06e5\u06eb\u06da\u06e7\u06e6\u06e2\u06d9\u06db\u06df\u06d7\u06e5\u06d8\u06e7\u06e7\u06d6\u06d8\u06e6\u06e4\u06d6\u06d8";
                            while (true) {
                                switch (state.hashCode() ^ 0x23 ^ 0x31329bc9) {
                                    case -36844944:
                                        state = "\u06dc\u06db\u06e6\u06ec\u06eb\u06dc\u06d6\u06e6\u06e5\u06d8\u06e0\u06e0\u06e8\u06d8\u06d7\u06d8\u06e7\u06d8";
                                        break;
                                    case -1648790607:
                                        return;
                                }
                            }

                        }
                    });
                    // State after the request is issued; the path from here leads on to the case
                    // that returns.
                    state = "\u06da\u06d6\u06e7\u06e6\u06d7\u06e1\u06d8\u06e6\u06e5\u06d8\u06e7\u06e0\u06e2\u06db\u06e0\u06e5\u06db\u06da\u06eb\u06dc\u06d8\u06db\u06d8\u06e6\u06d8";
                    continue;
            }
        }

    }
}
