/*
 * Records analytics events through BriefAnalysisManager. Each of the four helpers builds a string
 * map of named fields and hands it to onEvent under a fixed event name: "page_analysis",
 * "display_event", "bt_click" or "dialog_show". onEvent chooses between the caller's map and a
 * fresh local map, then forwards the event with the application context from CommonConfig. Every
 * method runs as a state loop: a String state is hashed, mixed with constants and switched on, and
 * each case does one step and assigns the next state until a case returns. The button, dialog and
 * onEvent paths also read the stored "isPrivacyPolicyAgree" flag through SPUtil and branch on it,
 * and nothing is kept between calls.
 */
package com.garteto.wm_common.utils;

import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.util.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class AnalysisUtil {

	/**
	 * Sends "page_analysis" with "page_name" and "event_name" set from the two arguments; for
	 * example ("home", "open") yields {page_name=home, event_name=open}.
	 */
	public static void onPageAnalysisEvent(String page_name, String event_name) {
		String cpt = "\u06df\u06e5\u06d6\u06dc\u06e7\u06e5\u06e7\u06db\u06dc\u06d8\u06d6\u06ec\u06e6\u06d8\u06eb\u06e0\u06e8\u06e1\u06db\u06e1\u06d8\u06db\u06d8\u06da\u06df\u06d9\u06e4\u06d9\u06db";
		// Starts null and is only created by the HashMap case, so that case has to run before
		// either put case or a NullPointerException follows.
		Map<String, String> map = null;
		while (true) {
			// The switch key is the state string's hashCode XORed with two constants, and each
			// case label matches one state string; break only leaves the switch, so the while loop
			// dispatches again on the newly assigned state.
			switch (cpt.hashCode() ^ 0x1a ^ 0x38856992) {
			case -1892977125:
				// Hands the filled map to onEvent, which does the consent check and the actual
				// forwarding to the analysis manager.
				onEvent("page_analysis", map);
				cpt = "\u06ec\u06ec\u06da\u06e5\u06e2\u06e8\u06d8\u06da\u06e5\u06d7\u06d8\u06e5\u06eb\u06da\u06ec\u06e5\u06d8\u06e6\u06d6\u06da\u06d6\u06e5\u06eb";
				break;
			case -1646894390:
				map.put("page_name", page_name);
				cpt = "\u06e0\u06dc\u06e5\u06eb\u06db\u06e5\u06e6\u06d7\u06e6\u06e4\u06d6\u06ec\u06e0\u06e6\u06e4\u06db\u06e7\u06e8\u06d8\u06db\u06d8\u06d6";
				break;
			case -980584903:
				cpt = "\u06da\u06dc\u06e8\u06d8\u06d6\u06e6\u06e6\u06e6\u06d8\u06e7\u06d8\u06e4\u06df\u06ec\u06e8\u06e5\u06e4\u06da\u06e5\u06e6\u06d9\u06db\u06e2\u06e4\u06d9";
				break;
			case -739452424:
				// The only way out of the loop; nothing is returned to the caller.
				return;
			case 366432504:
				map.put("event_name", event_name);
				cpt = "\u06e7\u06d6\u06e6\u06e1\u06e2\u06e7\u06e1\u06e6\u06e6\u06d7\u06d9\u06d8\u06e1\u06db\u06e6\u06d8\u06e8\u06e6\u06e5\u06e2\u06d8\u06e5\u06d8\u06d6\u06df\u06dc";
				break;
			case 1486112223:
				cpt = "\u06d6\u06e4\u06ec\u06e8\u06e6\u06e1\u06d8\u06e7\u06ec\u06df\u06df\u06df\u06ec\u06eb\u06e6\u06d8\u06d8\u06db\u06db\u06eb";
				break;
			case 1745966467:
				map = new HashMap<>();
				cpt = "\u06e0\u06da\u06e1\u06e5\u06db\u06e2\u06d8\u06e6\u06d6\u06e7\u06e8\u06e7\u06d8\u06d7\u06e8\u06e7\u06d8\u06d8\u06e5\u06e6";
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sends "display_event" with a single "name" entry holding the argument, using the same
	 * state-loop pattern as onPageAnalysisEvent.
	 */
	public static void onDisplayEvent(String name) {
		String cpt = "\u06e8\u06d7\u06ec\u06d7\u06e7\u06e2\u06e5\u06d6\u06dc\u06e8\u06e1\u06e1\u06d6\u06eb\u06e8\u06db\u06e1\u06d8\u06d8\u06e0\u06d8\u06e2\u06da\u06df\u06e8\u06e0\u06df";
		Map<String, String> map = null;
		while (true) {
			// Uses its own pair of XOR constants, so the state strings only have meaning inside
			// this method.
			switch (cpt.hashCode() ^ 0x2d5 ^ 0xbbbd91fb) {
			case -1815439471:
				cpt = "\u06df\u06e5\u06e5\u06d8\u06df\u06e4\u06e5\u06d8\u06d8\u06eb\u06e5\u06d8\u06d7\u06e4\u06e1\u06da\u06dc\u06e1";
				break;
			case -603823126:
				// A null name is stored as a null value, since HashMap accepts null values.
				map.put("name", name);
				cpt = "\u06ec\u06e6\u06e8\u06d8\u06e0\u06d9\u06eb\u06df\u06df\u06e5\u06d6\u06ec\u06d6\u06ec\u06d6\u06d7\u06e2\u06dc\u06da\u06e5\u06e1\u06d8";
				break;
			case -4383860:
				map = new HashMap<>();
				cpt = "\u06da\u06da\u06e7\u06e1\u06d6\u06d8\u06e1\u06df\u06d9\u06da\u06d9\u06dc\u06d8\u06eb\u06dc\u06d8\u06d8\u06d7\u06da\u06e6\u06db\u06e7\u06d8\u06d8";
				break;
			case 850682386:
				return;
			case 1824527752:
				onEvent("display_event", map);
				cpt = "\u06e4\u06d7\u06ec\u06e5\u06e0\u06e4\u06eb\u06df\u06e6\u06e4\u06df\u06dc\u06e7\u06d8\u06ec";
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Sends "bt_click" with "page_name" and a second key built from the page; the stored privacy
	 * consent flag is read in its own case, and the result chooses the next state.
	 */
	public static void onButtonClickEvent(String page, String button) {
		String cpt = "\u06d9\u06e2\u06d7\u06e5\u06e4\u06db\u06eb\u06e5\u06da\u06dc\u06da\u06e6\u06e0\u06ec\u06df";
		Map<String, String> map = null;
		// The label lets the nested consent loop jump straight back to the main dispatch with
		// continue outer.
		outer:
		while (true) {
			switch (cpt.hashCode() ^ 0x2d4 ^ 0xe2cd96f4) {
			case -1858582979:
				cpt = "\u06d6\u06e2\u06e5\u06e5\u06dc\u06dc\u06eb\u06d8\u06e1\u06e2\u06ec\u06db\u06e5\u06e0\u06d8\u06d8\u06e7\u06e1\u06e5\u06d8\u06d6\u06e2\u06d6";
				break;
			// The inner while(true) is left only through continue outer, so control never falls
			// from this block into the case below it even though the block has no break.
			case -1171364392: {
				// branches on whether the privacy policy has been agreed to
				String check = "\u06d6\u06eb\u06e8\u06d8\u06e5\u06e0\u06dc\u06d8\u06da\u06d7\u06e5\u06d8\u06d7\u06d6\u06e8\u06dc\u06e0\u06d8\u06da\u06e1\u06dc\u06ec\u06d6\u06d7\u06d9\u06e2";
				while (true) {
					switch (check.hashCode() ^ 0xc718d363) {
					case -458291941:
						// getBoolean defaults to false, so a missing preference counts as not
						// agreed; the two result strings send the inner loop to different cases,
						// and each of those sets a different outer state.
						check = !SPUtil.getBoolean("isPrivacyPolicyAgree", false)
								? "\u06d6\u06e5\u06d9\u06e1\u06e5\u06e5\u06e4\u06e7\u06e8\u06da\u06df\u06dc\u06e4\u06e6\u06df\u06dc\u06e8\u06e8\u06d8\u06d7\u06db\u06d8\u06d8\u06e8\u06e8\u06d8\u06d8"
								: "\u06e8\u06e8\u06e1\u06d8\u06e6\u06da\u06da\u06d8\u06d6\u06e6\u06da\u06e8\u06d8\u06d8\u06e4\u06e5\u06da\u06d6\u06e1\u06da\u06d9\u06d8\u06dc\u06e4\u06d7";
						break;
					case 312126039:
						check = "\u06d8\u06e0\u06e6\u06e6\u06d7\u06e5\u06d8\u06db\u06ec\u06e6\u06d8\u06e0\u06df\u06e6\u06e0\u06e0\u06ec\u06eb\u06e8\u06e7\u06d8\u06e7\u06d7\u06da\u06e5\u06d7\u06ec";
						break;
					case 532675179:
						cpt = "\u06e5\u06d8\u06e2\u06e2\u06e5\u06dc\u06e5\u06d8\u06e8\u06eb\u06df\u06db\u06dc\u06d9\u06e2";
						continue outer;
					case 661781264:
						cpt = "\u06e4\u06e2\u06d6\u06d8\u06e5\u06ec\u06e6\u06e6\u06e4\u06e5\u06d7\u06ec\u06d9\u06e0\u06e4\u06e4\u06d6\u06d6\u06e8\u06d7\u06e4\u06d6\u06e8\u06e8\u06da";
						continue outer;
					default:
						break;
					}
				}
			}
			case -502886171:
				// The key is "bt_name" with the page appended, so page "home" and button "ok"
				// store bt_namehome=ok; concat throws NullPointerException if page is null.
				map.put("bt_name".concat(page), button);
				cpt = "\u06d7\u06d6\u06e5\u06e4\u06d9\u06e8\u06ec\u06d7\u06e0\u06d9\u06e6\u06d8\u06e1\u06eb\u06dc\u06d9\u06e6\u06d9\u06d7\u06d8\u06df";
				break;
			case -416541439:
				onEvent("bt_click", map);
				cpt = "\u06d7\u06db\u06e1\u06e0\u06d8\u06d8\u06e1\u06e8\u06e0\u06ec\u06e4\u06e1\u06d8\u06e7\u06d8\u06d6\u06ec\u06dc\u06e1";
				break;
			case -81169735:
				cpt = "\u06e1\u06eb\u06e4\u06e0\u06eb\u06d8\u06e7\u06d8\u06d8\u06d9\u06dc\u06ec\u06eb\u06e2\u06e4";
				break;
			// Two labels share this exit, so the method can end from more than one state.
			case 628837833:
			case 1794710097:
				return;
			case 1285044213:
				map = new HashMap<>();
				cpt = "\u06e0\u06d8\u06df\u06d7\u06df\u06d6\u06d8\u06e6\u06d9\u06e0\u06e0\u06e6\u06d7\u06eb\u06e6\u06eb";
				break;
			case 1913179067:
				map.put("page_name", page);
				cpt = "\u06d9\u06e6\u06e8\u06e2\u06e1\u06e6\u06df\u06e1\u06df\u06d7\u06dc\u06eb\u06eb\u06d8\u06e5\u06e6\u06db\u06da\u06da\u06e6\u06d6\u06d8\u06e0\u06e1\u06d8\u06d8\u06d6\u06da\u06da";
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sends "dialog_show" with "page_name", "show_name" and "selected"; like the button helper, it
	 * reads the consent flag in one case to choose the next state.
	 */
	public static void onDialogShowEvent(String page_name, String show_name) {
		String cpt = "\u06d6\u06e7\u06d8\u06eb\u06e1\u06d7\u06d9\u06d9\u06e8\u06d8\u06e4\u06e1\u06da\u06e0\u06e7\u06e5\u06d8\u06df\u06df\u06e0\u06db\u06ec\u06e5\u06e4\u06d6\u06d8\u06da\u06da\u06d6\u06d8";
		Map<String, String> map = null;
		outer:
		while (true) {
			switch (cpt.hashCode() ^ 0x110 ^ 0x26179873) {
			case -1187134778:
				// "selected" gets the same show_name value that "show_name" holds, so the map
				// carries that value under both keys.
				map.put("selected", show_name);
				cpt = "\u06e6\u06db\u06d8\u06eb\u06e5\u06e4\u06d7\u06e1\u06e7\u06dc\u06d7\u06da\u06dc\u06e5\u06e2\u06d6\u06d6\u06e8\u06d8\u06d9\u06d7\u06e6\u06e4\u06e2\u06e6\u06e0\u06d6\u06d9";
				break;
			case -1069707199:
			case 1534416385:
				return;
			case -749835872:
				onEvent("dialog_show", map);
				cpt = "\u06e6\u06db\u06e1\u06d8\u06d6\u06dc\u06dc\u06df\u06d9\u06eb\u06e5\u06d7\u06e1\u06d8\u06d6\u06e8\u06e4";
				break;
			// The same consent branch as in onButtonClickEvent: the nested loop exits only through
			// continue outer and picks one of two outer states from the flag.
			case -602117188: {
				// branches on whether the privacy policy has been agreed to
				String check = "\u06e1\u06df\u06ec\u06d8\u06e2\u06da\u06e2\u06ec\u06e6\u06e5\u06eb\u06e6\u06d8\u06e7\u06dc\u06dc\u06d8\u06d7\u06e7\u06e0\u06d6\u06e6";
				while (true) {
					switch (check.hashCode() ^ 0x59557409) {
					case -1840148502:
						cpt = "\u06d8\u06d8\u06da\u06e4\u06d6\u06d8\u06d8\u06d7\u06dc\u06d8\u06da\u06db\u06e1\u06db\u06ec\u06e7\u06e6\u06e6\u06df";
						continue outer;
					case -1138664394:
						check = "\u06dc\u06e4\u06e4\u06e0\u06d7\u06d6\u06dc\u06e2\u06e8\u06d8\u06e8\u06d6\u06dc\u06d8\u06d7\u06d7";
						break;
					case -709595948:
						check = !SPUtil.getBoolean("isPrivacyPolicyAgree", false)
								? "\u06e7\u06e0\u06da\u06d7\u06d6\u06e8\u06d8\u06e4\u06d8\u06e6\u06e6\u06df\u06dc\u06d8\u06e4\u06e7\u06e6\u06da\u06d8\u06d6\u06d8\u06e6\u06e0\u06e6\u06d8\u06d7"
								: "\u06e8\u06d6\u06d6\u06d8\u06eb\u06e1\u06df\u06ec\u06df\u06e6\u06e2\u06d6\u06da\u06e0\u06da\u06e7\u06e8\u06db\u06d8\u06d8";
						break;
					case 253305245:
						cpt = "\u06d8\u06d9\u06e1\u06e5\u06eb\u06e1\u06d7\u06e6\u06e1\u06d7\u06e0\u06d8\u06d8\u06e1\u06d7\u06eb\u06e1\u06df\u06d9";
						continue outer;
					default:
						break;
					}
				}
			}
			case -555755387:
				map = new HashMap<>();
				cpt = "\u06e4\u06e2\u06d9\u06e7\u06e8\u06d6\u06d7\u06eb\u06d7\u06e5\u06eb\u06da\u06e8\u06ec\u06e6\u06d8\u06d9\u06da\u06d8\u06d8\u06e4\u06d8\u06e8\u06d8\u06e8\u06e0\u06e5\u06d8\u06db\u06da\u06dc\u06d8";
				break;
			case -495622908:
				cpt = "\u06df\u06da\u06d8\u06da\u06df\u06e4\u06eb\u06d6\u06e8\u06d8\u06e4\u06dc\u06e2\u06e2\u06d7\u06e1\u06d8\u06e8\u06e8\u06e4";
				break;
			case 42051087:
				map.put("page_name", page_name);
				cpt = "\u06e5\u06e7\u06e5\u06d8\u06e2\u06d9\u06db\u06d7\u06e7\u06e5\u06e2\u06e4\u06e8\u06d7\u06df\u06e0\u06d9";
				break;
			case 220618306:
				map.put("show_name", show_name);
				cpt = "\u06e8\u06eb\u06d9\u06eb\u06d6\u06ec\u06d9\u06d6\u06e8\u06e2\u06e5\u06e1\u06da\u06e5\u06e2\u06d9\u06dc\u06e2\u06dc\u06d8\u06d8\u06d8\u06e0\u06ec\u06e2\u06e5\u06eb\u06df";
				break;
			case 1828081864:
				cpt = "\u06d8\u06e7\u06d7\u06d9\u06e8\u06e4\u06e7\u06e8\u06e1\u06d8\u06e0\u06e1\u06da\u06ec\u06db\u06dc\u06d8";
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Forwards an event to BriefAnalysisManager, passing event_name as both of its two name
	 * arguments and 255 as the last argument; the map argument may be null.
	 */
	public static void onEvent(String event_name, Map<String, String> map) {
		// params is the locally created map, and obj is what is actually sent; obj holds whichever
		// of params or the caller's map the chosen path assigns.
		Map<String, String> params = null;
		Map<String, String> obj = null;
		String cpt = "\u06e1\u06db\u06e8\u06e8\u06e6\u06e6\u06e5\u06d7\u06e7\u06d7\u06e1\u06e1\u06d8\u06dc\u06d8\u06eb\u06da\u06e8\u06e6\u06d8\u06dc\u06e6\u06e6\u06d8\u06eb\u06e6\u06eb\u06da\u06df\u06ec";
		outer:
		while (true) {
			// Same dispatch scheme as the helpers, with its own XOR constants.
			switch (cpt.hashCode() ^ 0x7e ^ 0xb9fa7a26) {
			// Reads the consent flag; the two outcomes continue the outer loop at different
			// states, so consent decides which path onEvent takes next.
			case -1889817096: {
				// branches on whether the privacy policy has been agreed to
				String check = "\u06e2\u06db\u06e2\u06db\u06d6\u06df\u06d8\u06da\u06d9\u06d7\u06e1\u06d6\u06e8\u06eb\u06d7\u06e5\u06e4\u06e6\u06d6\u06ec\u06e7\u06e6\u06d8\u06e6\u06eb\u06e8\u06d8";
				while (true) {
					switch (check.hashCode() ^ 0xe553f9f5) {
					case -2067082116:
						cpt = "\u06dc\u06e0\u06e6\u06e0\u06e5\u06ec\u06db\u06d7\u06e0\u06ec\u06eb\u06e1\u06eb\u06dc\u06db\u06e8\u06d6";
						continue outer;
					case -827557925:
						cpt = "\u06d6\u06e0\u06e6\u06d8\u06e0\u06d6\u06e6\u06d8\u06e1\u06e8\u06e5\u06d8\u06e7\u06e8\u06e0\u06d7\u06d6\u06e8\u06e1\u06e8\u06e5\u06d8\u06e8\u06e2\u06e7\u06e5\u06e4\u06e1\u06d8\u06e5\u06e5\u06da";
						continue outer;
					case 1306081810:
						check = "\u06dc\u06dc\u06e4\u06d8\u06d9\u06dc\u06d8\u06db\u06d9\u06e7\u06e0\u06e0\u06df\u06dc\u06dc\u06e5";
						break;
					case 1307975104:
						check = !SPUtil.getBoolean("isPrivacyPolicyAgree", false)
								? "\u06e4\u06d7\u06eb\u06db\u06e2\u06d6\u06d8\u06e8\u06e1\u06e0\u06df\u06d7\u06d7\u06e5\u06e2\u06e8\u06d8\u06d6\u06db\u06dc\u06d8"
								: "\u06ec\u06da\u06e7\u06e5\u06dc\u06dc\u06d7\u06e4\u06db\u06d6\u06e8\u06d9\u06eb\u06e1\u06e2\u06d8\u06d8\u06d6\u06d8\u06e4\u06e2\u06dc\u06d8\u06e7\u06db\u06e0";
						break;
					default:
						break;
					}
				}
			}
			case -641612813:
				cpt = "\u06e7\u06e0\u06e8\u06e7\u06e1\u06d8\u06eb\u06d9\u06e1\u06d8\u06df\u06d7\u06e5\u06d8\u06e5\u06eb\u06e1\u06d8\u06e4\u06e8\u06e5\u06df\u06d6\u06e2\u06e0\u06e0\u06d8\u06e4\u06e0\u06e6\u06d8";
				break;
			case -417867202:
			case 1596590177:
				return;
			case -371776482:
				cpt = "\u06ec\u06d7\u06e6\u06dc\u06ec\u06e8\u06d6\u06e2\u06d9\u06e5\u06da\u06e8\u06da\u06e2";
				break;
			case 685197773:
				cpt = "\u06df\u06da\u06da\u06e7\u06e1\u06e8\u06d8\u06e2\u06d7\u06e6\u06eb\u06ec\u06da\u06df\u06e1\u06db\u06db\u06db\u06e5\u06d7\u06e8\u06d8\u06e7\u06d8\u06d7";
				// Uses the caller's map as given; no copy is made here, so the manager receives
				// the same map object the helper filled.
				obj = map;
				break;
			case 702925180:
				cpt = "\u06e2\u06da\u06e6\u06d9\u06e6\u06e1\u06e5\u06d9\u06e2\u06e6\u06eb\u06e4\u06e0\u06dc\u06e0\u06dc\u06e7\u06d8";
				// Uses the locally created map, which has no entries because nothing in this
				// method puts into it.
				obj = params;
				break;
			case 1396564088:
				// The context is fetched from the CommonConfig singleton on each call rather than
				// stored by this class.
				BriefAnalysisManager.getInstance()
						.onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), event_name, event_name, obj, 255);
				cpt = "\u06d8\u06dc\u06e7\u06d8\u06e7\u06e8\u06d7\u06d9\u06e0\u06d8\u06d8\u06e4\u06e2\u06d6\u06e1\u06d6\u06d6\u06d8\u06d7\u06e5\u06e7\u06d8";
				break;
			// Tests map against null; the two outcomes continue the outer loop at different
			// states, and one of them is the same state string that the params assignment sets
			// next.
			case 1991034788: {
				// branches on whether a parameter map was passed
				String check = "\u06d6\u06e8\u06e8\u06e0\u06e8\u06e8\u06e2\u06df\u06e1\u06d7\u06ec\u06db\u06e0\u06da\u06d6";
				while (true) {
					switch (check.hashCode() ^ 0xf470286d) {
					case -1941660652:
						cpt = "\u06e0\u06e2\u06e1\u06d9\u06e5\u06d6\u06d8\u06e2\u06e7\u06dc\u06d8\u06d8\u06ec\u06d8\u06d8\u06df\u06e4\u06d7\u06d7\u06e7\u06d6\u06e2\u06d8\u06d9\u06e7\u06e8\u06db\u06e1\u06eb\u06d8\u06d8";
						continue outer;
					case -1009977797:
						cpt = "\u06e2\u06da\u06e6\u06d9\u06e6\u06e1\u06e5\u06d9\u06e2\u06e6\u06eb\u06e4\u06e0\u06dc\u06e0\u06dc\u06e7\u06d8";
						continue outer;
					case -94455015:
						check = "\u06eb\u06d6\u06ec\u06e8\u06e5\u06e8\u06e2\u06e0\u06dc\u06d8\u06da\u06eb\u06e2\u06e5\u06e1\u06da\u06d9\u06e1";
						break;
					case 375142141:
						check = map == null
								? "\u06d8\u06dc\u06e8\u06da\u06d8\u06e2\u06df\u06e0\u06e7\u06db\u06da\u06e6\u06e6\u06d9"
								: "\u06e7\u06e0\u06e1\u06e6\u06d9\u06e2\u06d9\u06d9\u06df\u06d7\u06da\u06e8\u06d6\u06e0\u06d6\u06e1\u06e7\u06db";
						break;
					default:
						break;
					}
				}
			}
			case 2004932079:
				// Creates the fallback map that obj may be set to, so the manager can be given an
				// empty map instead of null.
				params = new HashMap<>();
				cpt = "\u06e0\u06d7\u06e1\u06d8\u06e2\u06e4\u06db\u06e5\u06e7\u06e5\u06dc\u06da\u06d6\u06ec\u06e0\u06d6\u06d8\u06d9\u06e6\u06e7";
				break;
			default:
				break;
			}
		}
	}
}
