// Stand-in for PinLockView (com.andrognito.pinlockview), which no registry serves: hears the PIN
// being typed, cleared, and completed.
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
