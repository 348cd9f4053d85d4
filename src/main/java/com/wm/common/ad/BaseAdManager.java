/*
 * Holds two public lists, one of banner adapters and one of native ad adapters, and offers methods
 * that add to them or tear their adapters down. Every method runs as a loop that keeps a state
 * string, hashes it and switches on the result, and each case does one step and then sets the next
 * string. The add methods append one adapter. The destroy methods walk a list with an iterator and
 * call the adapter's own destroy method. The ByContainer variants test each adapter with
 * isCurrentAdContainer and remove only the matches from the list, using a second temporary list.
 */
package com.wm.common.ad;

import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract, so a subclass supplies the concrete manager, and both lists are reachable from it and
 * from any outside caller.
 */
public abstract class BaseAdManager {
    /**
     * Public and mutable, so code outside these methods can change it directly. Nothing here stops
     * nulls or duplicate entries, and a raw ArrayList is assigned to the typed List.
     */
    public List<BannerAdapter> banners = new ArrayList();
    /**
     * Same rules as banners, but holds native ad adapters and is read by addNative, destroyNative
     * and destroyNativeByContainer.
     */
    public List<NativeAdapter> natives = new ArrayList();

    // Each method is a state machine: the next step is picked from the hash of the current state string.
    public void addBanner(BannerAdapter adapter) {
        // Every state string this method assigns must hash, after the XOR below, to one of the
        // case labels. If it does not, the default branch loops again with fun unchanged and the
        // method never returns.
        String fun = "\u06e5\u06e0\u06e0\u06eb\u06d7\u06db\u06e5\u06e7\u06d8\u06d9\u06e0\u06d7\u06e5\u06e2\u06d7\u06e2\u06e8\u06d7\u06e8\u06df\u06e8\u06d8\u06ec\u06d9\u06d6\u06d8";
        while (true) {
            // The two XOR constants are fixed for this method, so changing either of them or any
            // state string changes which case runs. Labels and strings have to be edited together.
            switch ((fun.hashCode() ^ 0xc2 ^ 0x49cff53e)) {
                case -785053878:
                    // Appends without checking for null or an existing entry, so one adapter added
                    // twice appears twice and later gets two destroyBanner calls.
                    banners.add(adapter);
                    fun = "\u06ec\u06d7\u06ec\u06db\u06d7\u06e1\u06d8\u06dc\u06e1\u06db\u06e8\u06dc\u06e8\u06d8\u06dc\u06d7\u06e2\u06da\u06d9\u06d6\u06db\u06e0\u06d6\u06d8\u06d7\u06d6\u06e6";
                    continue;
                case -647361262:
                    fun = "\u06e8\u06e7\u06d6\u06d8\u06e6\u06e4\u06e1\u06db\u06ec\u06d8\u06d8\u06d8\u06e6\u06ec\u06eb\u06e5\u06d9\u06dc\u06e0\u06e1\u06d8\u06e1\u06d9\u06d8\u06d8\u06d7\u06e2\u06e0\u06e2\u06d7\u06e5\u06d8";
                    continue;
                // The only return in this method, and so the only way out of the loop.
                case 455472246:
                    return;
                case 1080570125:
                    fun = "\u06e6\u06d8\u06ec\u06d6\u06da\u06e8\u06d9\u06db\u06eb\u06e7\u06df\u06e6\u06e2\u06d9\u06d6\u06e5\u06e8\u06eb\u06d9\u06e7\u06df\u06db\u06eb\u06df\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Works the same way as addBanner but on natives, with its own state strings and XOR
     * constants.
     */
    public void addNative(NativeAdapter adapter) {
        String fun = "\u06dc\u06e7\u06d8\u06d8\u06df\u06da\u06e4\u06eb\u06d9\u06d6\u06d7\u06d8\u06e4\u06e8\u06db\u06e6\u06ec\u06d8\u06df\u06e7\u06e8\u06ec\u06eb\u06d8\u06d6";
        while (true) {
            switch ((fun.hashCode() ^ 0x5a ^ 0xcd471c9a)) {
                case -1690988105:
                    fun = "\u06e6\u06d8\u06d6\u06d8\u06ec\u06dc\u06d8\u06df\u06e2\u06e8\u06d8\u06e5\u06e4\u06e5\u06e2\u06e6\u06e0";
                    continue;
                case 145688884:
                    // Appends the adapter as given, with no null or duplicate check, just as
                    // addBanner does for banners.
                    natives.add(adapter);
                    fun = "\u06e2\u06dc\u06e0\u06e0\u06e6\u06e4\u06e7\u06e7\u06da\u06e1\u06d7\u06eb\u06da\u06da\u06d8";
                    continue;
                // The only return in this method.
                case 407695269:
                    return;
                case 1112663869:
                    fun = "\u06eb\u06e8\u06e6\u06e8\u06d6\u06e7\u06dc\u06e8\u06d8\u06d8\u06d7\u06e6\u06e0\u06dc\u06ec\u06e5\u06dc\u06d6\u06dc\u06d8\u06d9\u06db\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * The cases together fetch an iterator over banners, call destroyBanner on each adapter it
     * yields and empty the list with clear. The clear has to come after the walk, because changing
     * an ArrayList while its iterator is live makes the iterator's next call throw
     * ConcurrentModificationException.
     */
    public void destroyBanner() {
        String fun = "\u06d8\u06e2\u06d6\u06d8\u06e0\u06eb\u06d6\u06e6\u06eb\u06e8\u06d8\u06d7\u06df\u06d8\u06e8\u06d9\u06d6\u06d8\u06e7\u06ec\u06e5\u06da\u06e2\u06eb\u06eb\u06d9\u06e7";
        // Stays null until the case that calls banners.iterator runs. Any case that calls hasNext
        // or next before that point throws NullPointerException.
        Iterator<BannerAdapter> iterator = null;
        // The label lets the nested switch below jump straight to the outer loop with continue
        // loop and pick the next outer state.
        loop:
        while (true) {
            switch ((fun.hashCode() ^ 0x3d1 ^ 0x52745dc4)) {
                case -1862827230:
                    return;
                case -1001909269:
                    // Fetches and destroys one adapter in a single step. An exception thrown by an
                    // adapter's destroyBanner leaves the method at once and skips every later
                    // step, including the clear.
                    iterator.next().destroyBanner();
                    fun = "\u06e1\u06ec\u06e8\u06d8\u06ec\u06ec\u06d7\u06e2\u06e6\u06e4\u06d9\u06d6\u06e0\u06dc\u06e7\u06d8\u06e1\u06e5\u06e2\u06ec\u06e1\u06dc\u06d8\u06e2\u06ec\u06d7\u06db\u06e0\u06e2";
                    continue;
                case 318087634:
                    fun = "\u06d9\u06e4\u06ec\u06e2\u06d8\u06dc\u06d8\u06e7\u06e7\u06e8\u06d8\u06e6\u06ec\u06d7\u06e5\u06d7\u06e5\u06d8";
                    continue;
                case 404349604:
                    fun = "\u06db\u06e6\u06e8\u06db\u06d8\u06e2\u06e8\u06e7\u06e0\u06d7\u06dc\u06e7\u06d8\u06eb\u06e4\u06e7\u06e6\u06e8\u06db";
                    continue;
                case 822491509:
                    // Only drops the references. Each adapter's own teardown happens through the
                    // destroyBanner call above, not here.
                    banners.clear();
                    fun = "\u06eb\u06d6\u06d6\u06d8\u06d8\u06e5\u06d6\u06d8\u06dc\u06e5\u06dc\u06df\u06d7\u06e5\u06e2\u06e2\u06e4\u06df\u06e2\u06eb\u06e6\u06e1\u06d8\u06d8\u06ec\u06d8\u06d8\u06df\u06ec\u06db";
                    continue;
                case 1265188655: {
                    // A nested state machine with its own start string and XOR constant. Its only
                    // job is to pick one of two outer states, depending on whether the iterator
                    // has more elements.
                    String inner = "\u06d9\u06df\u06d9\u06e0\u06e8\u06dc\u06eb\u06e6\u06e0\u06e2\u06e2\u06e8\u06d8\u06dc\u06e4\u06e2\u06da\u06e6\u06e5";
                    while (true) {
                        switch (inner.hashCode() ^ 0xb5edf3e9) {
                            case -2048915886:
                                inner = "\u06df\u06e1\u06e6\u06df\u06db\u06e8\u06e7\u06df\u06d6\u06d8\u06ec\u06e7\u06e6\u06e1\u06d8\u06e8\u06db\u06d6\u06d6\u06d8";
                                continue;
                            case -1661375846:
                                // The result of hasNext chooses the next inner string. The cases
                                // reached from those strings then set fun and jump back to the
                                // outer loop.
                                inner = iterator.hasNext()
                                        ? "\u06d6\u06db\u06e0\u06e2\u06d9\u06e1\u06d6\u06d8\u06d7\u06ec\u06d6\u06e8\u06d8\u06e1\u06e7\u06e8\u06e4\u06db\u06db\u06df\u06d8"
                                        : "\u06da\u06da\u06e8\u06d6\u06e0\u06eb\u06e0\u06da\u06e1\u06e5\u06d7\u06d8\u06d8\u06e1\u06d9\u06dc\u06d8\u06d7\u06e7\u06dc\u06e2\u06db\u06d8\u06e8\u06e1\u06e8\u06d8\u06e0\u06d6\u06dc";
                                continue;
                            case 26406495:
                                fun = "\u06d8\u06e0\u06e6\u06d8\u06e7\u06e6\u06d8\u06d6\u06e4\u06eb\u06d7\u06e6\u06e4\u06e7\u06d8\u06e8";
                                continue loop;
                            case 1752947372:
                                fun = "\u06d7\u06db\u06d8\u06d8\u06e4\u06e5\u06e5\u06db\u06e4\u06e0\u06e5\u06d8\u06e6\u06df\u06e1\u06d8\u06e8\u06da\u06e6\u06d8";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                case 1544538214:
                    // A fresh iterator on each call, so it sees the list as it stands at this
                    // step.
                    iterator = banners.iterator();
                    fun = "\u06db\u06e6\u06e8\u06db\u06d8\u06e2\u06e8\u06e7\u06e0\u06d7\u06dc\u06e7\u06d8\u06eb\u06e4\u06e7\u06e6\u06e8\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Destroys and removes only the banners whose isCurrentAdContainer(layout) answers true and
     * leaves the rest in place. For example, with banners [A, B, C] where only B reports this
     * layout, B gets destroyBanner, the temporary list holds B, and removeAll leaves [A, C].
     */
    public void destroyBannerByContainer(BannerLayout layout) {
        String fun = "\u06df\u06e5\u06da\u06dc\u06d9\u06d9\u06d8\u06da\u06dc\u06e8\u06db\u06e8\u06d8\u06e2\u06e0\u06e0\u06e6\u06d6\u06e7\u06d8\u06df\u06eb\u06d8\u06d8";
        Iterator<BannerAdapter> iterator = null;
        // Created new on each call. It gathers matched adapters so they can be dropped in one
        // removeAll after the walk, rather than removed from banners while its iterator is live,
        // which would throw ConcurrentModificationException.
        ArrayList list = null;
        // Holds the current element across loop passes, because fetching it, testing it,
        // destroying it and recording it happen in separate cases.
        BannerAdapter adapter = null;
        loop:
        while (true) {
            // The label lets break state in a nested switch leave this switch entirely, so control
            // falls through to the assignment after it.
            state:
            switch ((fun.hashCode() ^ 0x3bf ^ 0xf4e21977)) {
                case -1294670331: {
                    // Nested dispatcher that checks iterator.hasNext and sends control back to one
                    // of two outer states.
                    String inner = "\u06db\u06d7\u06dc\u06d8\u06d6\u06d8\u06da\u06e6\u06d8\u06e6\u06e0\u06e8\u06e8\u06e2\u06d7\u06e8\u06d8\u06d9\u06d9\u06e8\u06d8\u06e8\u06eb\u06d7";
                    while (true) {
                        switch (inner.hashCode() ^ 0xeb862c99) {
                            case 299783125:
                                fun = "\u06d9\u06e6\u06eb\u06e5\u06d8\u06e8\u06e4\u06e8\u06d8\u06e2\u06d8\u06d6\u06d8\u06d8\u06d8\u06ec\u06db\u06dc\u06eb\u06e1\u06e1\u06d8\u06d8";
                                continue loop;
                            case 490549290:
                                // The choice between the two inner strings here decides whether
                                // the walk goes on to another element or leaves the loop over
                                // banners.
                                inner = iterator.hasNext()
                                        ? "\u06eb\u06e7\u06dc\u06e6\u06dc\u06d8\u06e4\u06e0\u06db\u06ec\u06d8\u06d8\u06e7\u06df\u06da\u06dc\u06e7\u06da\u06e7\u06e6\u06dc"
                                        : "\u06ec\u06ec\u06e6\u06e2\u06e8\u06d6\u06d8\u06df\u06d9\u06e1\u06dc\u06dc\u06d9\u06ec\u06e4\u06e4";
                                continue;
                            case 1066739822:
                                fun = "\u06eb\u06ec\u06ec\u06e7\u06e4\u06e8\u06da\u06e1\u06df\u06e1\u06d8\u06d8\u06d8\u06e0\u06db\u06da";
                                continue loop;
                            case 1133531320:
                                inner = "\u06d8\u06d7\u06e8\u06da\u06e7\u06e2\u06e7\u06e0\u06e6\u06e1\u06d9\u06e0\u06e6\u06e8\u06d9\u06e0\u06e2\u06e5\u06d8\u06e0\u06e0\u06dc";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1227121695: {
                    // Nested dispatcher for the container test. One branch ends with break state
                    // and the other jumps to an outer state with continue loop.
                    String inner = "\u06e5\u06e5\u06da\u06d8\u06e5\u06d8\u06ec\u06e4\u06d9\u06e7\u06dc\u06e8\u06e4\u06e6\u06ec\u06e1\u06e8\u06d8\u06e1\u06e7\u06e8\u06d8\u06eb\u06e7\u06da";
                    while (true) {
                        switch (inner.hashCode() ^ 0xc4b04473) {
                            case -1186840610:
                                fun = "\u06eb\u06e4\u06ec\u06dc\u06eb\u06ec\u06e1\u06d7\u06d8\u06d8\u06d8\u06e7\u06e5\u06d8\u06e8\u06d6\u06d6";
                                continue loop;
                            case -408816787:
                                // The adapter itself decides whether it belongs to this layout.
                                // The layout is passed on unchanged, even if it is null.
                                inner = adapter.isCurrentAdContainer(layout)
                                        ? "\u06e0\u06d6\u06d8\u06e8\u06e7\u06e6\u06e8\u06d8\u06ec\u06df\u06e8\u06dc\u06d8\u06df\u06e0\u06e6\u06df\u06d6\u06e7"
                                        : "\u06dc\u06e6\u06e4\u06dc\u06e0\u06df\u06e1\u06e6\u06d6\u06d8\u06e0\u06d6\u06e2\u06e8\u06e7\u06d8\u06e4\u06e5\u06e1\u06d8\u06d9\u06d6\u06e1\u06e5\u06dc\u06d8\u06d8\u06d8\u06e1\u06d8\u06d8";
                                continue;
                            case 593246372:
                                // Leaves the outer switch, not the loop, so the assignment after
                                // the switch sets the next state.
                                break state;
                            case 1582305844:
                                inner = "\u06db\u06ec\u06d6\u06e0\u06d9\u06e2\u06e1\u06e0\u06d8\u06d8\u06e4\u06d6\u06e7\u06e8\u06d8\u06e7\u06e0\u06d8\u06e8\u06e0\u06da\u06d8\u06d8\u06e1\u06eb\u06dc";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1003276681:
                    fun = "\u06db\u06e7\u06e5\u06d8\u06e8\u06e4\u06e0\u06dc\u06e6\u06e0\u06e5\u06d8\u06da\u06db\u06e0\u06d9\u06db\u06e0\u06e7\u06d7\u06e8\u06db\u06da\u06d8\u06d8";
                    continue;
                case -752822457:
                    // The only return in this method.
                    return;
                case 493380476:
                    // A new empty list on each call, so matches from an earlier call never carry
                    // over.
                    list = new ArrayList();
                    fun = "\u06da\u06da\u06e4\u06dc\u06e8\u06dc\u06eb\u06dc\u06d6\u06d8\u06e6\u06db\u06d6\u06d8\u06d6\u06e4\u06e5\u06d8";
                    continue;
                case 578550414:
                    // Tears down the matched adapter. Destroying it and taking it out of banners
                    // are separate steps, and the removal happens later through removeAll.
                    adapter.destroyBanner();
                    fun = "\u06d8\u06e4\u06dc\u06e6\u06e6\u06d9\u06d8\u06db\u06d8\u06d8\u06df\u06d6\u06e1\u06d6\u06e5\u06d8\u06e5\u06e6\u06db\u06da\u06e1\u06dc\u06d8";
                    continue;
                case 734984440:
                    // Stores the element in adapter so the test, destroy and record steps can all
                    // use it.
                    adapter = iterator.next();
                    fun = "\u06dc\u06da\u06e0\u06e7\u06d7\u06e5\u06d6\u06eb\u06e6\u06db\u06e2\u06e6\u06d8\u06d8\u06d9\u06e1";
                    continue;
                case 1242279794:
                    fun = "\u06db\u06eb\u06df\u06e5\u06df\u06d7\u06e2\u06e5\u06e8\u06eb\u06eb\u06e8\u06d6\u06db\u06e5\u06d8\u06d9\u06e4\u06e1\u06d8\u06d8\u06e8\u06da";
                    continue;
                case 1324837691:
                    // removeAll compares with equals, so every entry equal to a recorded adapter
                    // is removed, including every duplicate of a matched one.
                    banners.removeAll(list);
                    fun = "\u06e4\u06df\u06e7\u06e0\u06e2\u06df\u06eb\u06eb\u06dc\u06db\u06e7\u06ec\u06d8\u06e0\u06d6\u06dc\u06d8\u06e0\u06ec\u06dc\u06e5\u06e8\u06e6\u06d6\u06e5\u06e6";
                    continue;
                case 1616050911:
                    iterator = banners.iterator();
                    fun = "\u06ec\u06dc\u06e0\u06df\u06d8\u06d8\u06d8\u06df\u06e6\u06e2\u06e2\u06df\u06e8\u06d8\u06d8\u06d7\u06e8\u06d7";
                    continue;
                case 1773871994:
                    // Records the matched adapter for the removeAll step after the walk.
                    list.add(adapter);
                    fun = "\u06dc\u06dc\u06e5\u06d8\u06d7\u06e1\u06d7\u06e7\u06e7\u06e2\u06da\u06db\u06d8\u06d8\u06d7\u06e6\u06e4\u06e1\u06d8\u06df\u06e2\u06e1\u06e8\u06e8\u06e4\u06d8\u06d8\u06dc\u06e5\u06d7";
                    continue;
                case 2065592333:
                    // A plain break leaves only the switch, so control reaches the shared state
                    // assignment below.
                    break;
                default:
                    continue;
            }
            // Reached after either break. This is the same string assigned right after the
            // iterator is created, so both routes lead to the same next step.
            fun = "\u06ec\u06dc\u06e0\u06df\u06d8\u06d8\u06d8\u06df\u06e6\u06e2\u06e2\u06df\u06e8\u06d8\u06d8\u06d7\u06e8\u06d7";
        }
    }

    /**
     * Runs the native version of destroyBanner. It gets an iterator over natives, calls
     * destroyNative on each adapter and empties natives with clear. The clear has to follow the
     * walk for the same iterator reason.
     */
    public void destroyNative() {
        String fun = "\u06db\u06e4\u06e8\u06d8\u06e5\u06eb\u06e6\u06e6\u06e0\u06e5\u06df\u06e6\u06e5\u06e8\u06df\u06d6\u06e7\u06ec\u06e1\u06dc\u06db\u06e6\u06d8\u06d7\u06d7\u06e6\u06d8";
        // Null until the case that calls natives.iterator runs. Any step that uses it before then
        // throws NullPointerException.
        Iterator<NativeAdapter> iterator = null;
        loop:
        while (true) {
            switch ((fun.hashCode() ^ 0x187 ^ 0xadbac5e3)) {
                case -1989069472: {
                    // Nested dispatcher, with its own constant, that checks hasNext and returns to
                    // one of two outer states through continue loop.
                    String inner = "\u06d8\u06e5\u06dc\u06e6\u06dc\u06e8\u06d8\u06dc\u06df\u06e6\u06d8\u06db\u06e0\u06df\u06d6\u06ec\u06da";
                    while (true) {
                        switch (inner.hashCode() ^ 0x173d4f02) {
                            case -543255393:
                                fun = "\u06d8\u06e2\u06e8\u06d8\u06d8\u06e7\u06e1\u06d8\u06d6\u06ec\u06d7\u06e7\u06d8\u06e4\u06e1\u06e8\u06e8";
                                continue loop;
                            case -170032576:
                                fun = "\u06d9\u06db\u06d6\u06eb\u06d7\u06e4\u06e5\u06db\u06e8\u06ec\u06ec\u06e5\u06d8\u06e8\u06ec\u06e6\u06eb\u06da\u06e2\u06e5\u06eb\u06da\u06e8\u06e7\u06d8\u06db\u06e1\u06da";
                                continue loop;
                            case 534449398:
                                // Picks between two inner strings depending on whether natives has
                                // more elements left to destroy.
                                inner = iterator.hasNext()
                                        ? "\u06e2\u06e4\u06d6\u06d8\u06e2\u06e5\u06d6\u06e1\u06e6\u06d8\u06d8\u06ec\u06d8\u06e0\u06df\u06e8\u06e7"
                                        : "\u06d7\u06e2\u06e4\u06e5\u06d7\u06dc\u06d8\u06eb\u06d8\u06ec\u06d8\u06db\u06e1\u06d8\u06dc\u06db\u06d9\u06e0\u06e5\u06d9\u06eb\u06da\u06d8";
                                continue;
                            case 1732782844:
                                inner = "\u06df\u06d8\u06eb\u06e7\u06d8\u06e2\u06e8\u06e4\u06d9\u06e7\u06d6\u06e8\u06d8\u06ec\u06e8\u06ec\u06e1\u06d9\u06e1\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1830881383:
                    // Fetches and destroys one native adapter. If it throws, every later step is
                    // skipped, and natives keeps all its entries.
                    iterator.next().destroyNative();
                    fun = "\u06db\u06da\u06e7\u06e8\u06d6\u06da\u06ec\u06eb\u06d8\u06d8\u06e5\u06eb\u06df\u06da\u06d9\u06e7\u06e5\u06dc\u06e5\u06e8\u06e2\u06e8\u06d8\u06e8\u06dc\u06dc\u06d8\u06df\u06e2\u06e8";
                    continue;
                case -1405162293:
                    // Removes every reference from natives. The teardown itself comes from the
                    // destroyNative calls made on each adapter.
                    natives.clear();
                    fun = "\u06d9\u06d6\u06d7\u06e6\u06db\u06e1\u06e6\u06df\u06e6\u06e2\u06d6\u06dc\u06e0\u06df\u06e2\u06db\u06e8\u06eb\u06e5\u06dc\u06d8\u06e6\u06d6\u06e8";
                    continue;
                case 184562707:
                    // A fresh iterator reflecting natives at this step. Two different outer states
                    // both set the string that follows this one.
                    iterator = natives.iterator();
                    fun = "\u06e2\u06e5\u06da\u06e2\u06e2\u06d9\u06e6\u06e4\u06e1\u06dc\u06da\u06e6\u06d8\u06e4\u06da\u06eb";
                    continue;
                case 392058363:
                    // The only return in this method.
                    return;
                case 772362878:
                    fun = "\u06e0\u06e0\u06e6\u06d8\u06d9\u06da\u06dc\u06df\u06d7\u06d9\u06df\u06dc\u06d8\u06e2\u06d9\u06dc\u06d8\u06e0\u06e7\u06e1\u06d8\u06e8\u06e1\u06da\u06e0\u06da\u06e8\u06d8";
                    continue;
                case 2085558251:
                    fun = "\u06e2\u06e5\u06da\u06e2\u06e2\u06d9\u06e6\u06e4\u06e1\u06dc\u06da\u06e6\u06d8\u06e4\u06da\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * The native version of destroyBannerByContainer. Adapters whose isCurrentAdContainer(layout)
     * is true get destroyNative, are gathered in a temporary list and are then removed from
     * natives with removeAll, while non-matching adapters stay.
     */
    public void destroyNativeByContainer(NativeLayout layout) {
        String fun = "\u06eb\u06ec\u06e1\u06e2\u06e6\u06e5\u06ec\u06df\u06db\u06d8\u06d8\u06d6\u06ec\u06d6\u06e8\u06e8\u06e7\u06d8";
        Iterator<NativeAdapter> iterator = null;
        // Carries the current element between the fetch, test, destroy and record cases, which run
        // on separate loop passes.
        NativeAdapter adapter = null;
        // Raw ArrayList created anew on each call. It keeps natives unchanged while the iterator
        // walks it.
        ArrayList list = null;
        loop:
        while (true) {
            // Labelled so that break state in the nested switch exits it and reaches the
            // assignment after it.
            state:
            switch ((fun.hashCode() ^ 0x117 ^ 0x7dee4f7e)) {
                case -1964268604:
                    list = new ArrayList();
                    fun = "\u06e0\u06ec\u06e2\u06d7\u06e8\u06d8\u06e7\u06e6\u06d6\u06e2\u06eb\u06e6\u06d8\u06e0\u06d8\u06e0\u06d9\u06ec\u06e8\u06eb\u06e4\u06d6\u06d9\u06e4\u06d7";
                    continue;
                case -1842522344:
                    // Tears down the matched native adapter. It leaves natives only at the
                    // removeAll step.
                    adapter.destroyNative();
                    fun = "\u06d8\u06e1\u06e5\u06d8\u06e7\u06e2\u06e1\u06dc\u06e8\u06e7\u06d8\u06e5\u06e2\u06df\u06e7\u06ec\u06db\u06e1\u06df\u06d6\u06db\u06ec\u06e7";
                    continue;
                case -1478615640:
                    fun = "\u06e5\u06eb\u06e0\u06d7\u06e8\u06d7\u06ec\u06ec\u06d9\u06eb\u06eb\u06ec\u06e7\u06e8\u06e8\u06db\u06d6\u06df\u06d6\u06dc\u06e6\u06d8\u06e0\u06e8\u06e4\u06dc\u06e6\u06df";
                    continue;
                case -954599750: {
                    String inner = "\u06d6\u06db\u06e0\u06d7\u06da\u06e0\u06d9\u06d9\u06e6\u06d8\u06e5\u06d8\u06e7\u06e5\u06d8\u06ec";
                    while (true) {
                        switch (inner.hashCode() ^ 0xae91e094) {
                            case -1069467251:
                                // hasNext decides whether the walk fetches another adapter or goes
                                // on toward the removal and exit states.
                                inner = iterator.hasNext()
                                        ? "\u06e5\u06e6\u06d9\u06e8\u06e4\u06d6\u06e7\u06ec\u06d9\u06e4\u06e8\u06dc\u06d8\u06d6\u06e5\u06d8\u06d8\u06da\u06d8\u06e8\u06e7\u06e0\u06d9\u06e7\u06e5\u06e2\u06e5\u06e5\u06e1"
                                        : "\u06e6\u06e6\u06e6\u06e1\u06e5\u06eb\u06e0\u06ec\u06eb\u06db\u06e2\u06e2\u06d8\u06e5\u06e7\u06d9\u06ec\u06e5\u06d8";
                                continue;
                            case -948091337:
                                fun = "\u06e2\u06dc\u06d6\u06ec\u06ec\u06d9\u06d9\u06e8\u06e8\u06d8\u06e8\u06dc\u06d9\u06e1\u06eb\u06e4";
                                continue loop;
                            case -445813295:
                                fun = "\u06e1\u06df\u06e7\u06ec\u06e5\u06e8\u06e2\u06ec\u06e5\u06d8\u06ec\u06d7\u06da\u06d6\u06ec\u06e5\u06d8\u06db\u06e7\u06e1\u06d7\u06df\u06eb\u06d9\u06ec\u06d8\u06eb\u06d8\u06d8";
                                continue loop;
                            case 147566400:
                                inner = "\u06d8\u06d7\u06ec\u06ec\u06d8\u06d8\u06d8\u06da\u06d6\u06d6\u06d8\u06dc\u06ec\u06e7\u06dc\u06eb\u06e6\u06e1\u06da\u06eb\u06d8\u06d9\u06e6\u06d8\u06e8\u06d9\u06e4";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -891268816: {
                    // Nested dispatcher for the container test. One outcome breaks out of the
                    // outer switch and the other jumps to a chosen outer state.
                    String inner = "\u06d7\u06dc\u06e1\u06d8\u06e1\u06e8\u06dc\u06d7\u06e5\u06d8\u06eb\u06db\u06e0\u06e5\u06e6\u06d7\u06db\u06d9\u06e6";
                    while (true) {
                        switch (inner.hashCode() ^ 0xc08bdb5) {
                            case -72249494:
                                fun = "\u06df\u06da\u06e4\u06eb\u06e5\u06dc\u06d8\u06e0\u06e1\u06e1\u06d8\u06e5\u06e2\u06e6\u06d8\u06e1\u06d6\u06e1\u06d8\u06e4\u06e1\u06da\u06d8\u06e7\u06db\u06d8\u06eb\u06eb\u06e1\u06e5\u06ec";
                                continue loop;
                            case 5803805:
                                break state;
                            case 1492765714:
                                inner = "\u06d7\u06e6\u06df\u06dc\u06e7\u06e2\u06d9\u06e6\u06eb\u06e7\u06d9\u06e8\u06e7\u06d6\u06e1\u06e6\u06d7\u06e4\u06e5\u06e0\u06d8\u06e7\u06d7\u06e6\u06d8";
                                continue;
                            case 2102966404:
                                // The adapter decides whether it belongs to the given layout, and
                                // a null layout is passed through unchanged.
                                inner = adapter.isCurrentAdContainer(layout)
                                        ? "\u06db\u06ec\u06eb\u06d7\u06e5\u06e6\u06d8\u06e8\u06e0\u06e0\u06d7\u06e4\u06dc\u06e2\u06d9\u06eb\u06df\u06d7\u06e6\u06d9\u06d8\u06e1"
                                        : "\u06e6\u06d7\u06e6\u06d8\u06e6\u06e6\u06e8\u06d9\u06e0\u06e5\u06e1\u06eb\u06e6\u06d8\u06d6\u06db\u06e0\u06d6\u06ec\u06e4";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -618128752:
                    // Exits only the switch, so the shared assignment after it sets the next
                    // state.
                    break;
                case 597273744:
                    // Records the match so it can be removed after the iterator is done.
                    list.add(adapter);
                    fun = "\u06d7\u06ec\u06e7\u06d7\u06e4\u06d6\u06d8\u06e1\u06ec\u06d7\u06e6\u06e6\u06ec\u06e2\u06da\u06d7\u06d7\u06e6\u06e2\u06e0\u06d9\u06e7";
                    continue;
                case 603537571:
                    fun = "\u06e5\u06db\u06e7\u06e2\u06e6\u06d6\u06df\u06e5\u06e5\u06d8\u06e4\u06e0\u06eb\u06e1\u06dc\u06e1\u06d8\u06e2\u06e6\u06e4\u06dc\u06e4\u06e2";
                    continue;
                case 1566110026:
                    // The only return in this method.
                    return;
                case 1795434040:
                    // Comparison is by equals, so duplicates of a matched adapter are all removed,
                    // and an adapter that is not a match stays.
                    natives.removeAll(list);
                    fun = "\u06db\u06eb\u06d9\u06d6\u06dc\u06e2\u06d6\u06ec\u06da\u06e5\u06e4\u06db\u06db\u06dc\u06d9\u06d6\u06e8\u06d8\u06e0\u06d8\u06dc\u06d9\u06e7\u06dc";
                    continue;
                case 1842263648:
                    // Stores the next element for the cases that test, destroy and record it.
                    adapter = iterator.next();
                    fun = "\u06e2\u06d6\u06dc\u06d8\u06db\u06e2\u06e5\u06e4\u06d8\u06d7\u06e8\u06dc\u06d6\u06d8\u06ec\u06d9\u06e1\u06d9\u06df\u06e8";
                    continue;
                case 2146750292:
                    // Created on each call, so adapters added earlier by addNative are included in
                    // the walk.
                    iterator = natives.iterator();
                    fun = "\u06dc\u06db\u06e2\u06db\u06e5\u06e0\u06e8\u06e1\u06e2\u06ec\u06eb\u06e0\u06db\u06d9\u06dc\u06df\u06df\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
            // Matches the string set right after the iterator is created, so a break from either
            // switch leads back to the same next step.
            fun = "\u06dc\u06db\u06e2\u06db\u06e5\u06e0\u06e8\u06e1\u06e2\u06ec\u06eb\u06e0\u06db\u06d9\u06dc\u06df\u06df\u06d8\u06d8";
        }
    }
}
