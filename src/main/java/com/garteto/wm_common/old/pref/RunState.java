/*
 * Lists the app run states. toString returns each constant name prefixed with "RunState", so
 * Upgrade gives "RunStateUpgrade".
 */
package com.garteto.wm_common.old.pref;

public enum RunState {
    Unknown,
    NewlyInstalled,
    Upgrade,
    Latest;

    @Override
    public String toString() {
        // The initial "" would only be returned for a constant without a case. All four constants
        // are covered.
        String value = "";

        switch (this) {
            case Unknown:
                value = "RunStateUnknown";
                break;

            case NewlyInstalled:
                value = "RunStateNewlyInstalled";
                break;

            case Upgrade:
                value = "RunStateUpgrade";
                break;

            case Latest:
                value = "RunStateLatest";
                break;
        }

        return value;
    }
}
