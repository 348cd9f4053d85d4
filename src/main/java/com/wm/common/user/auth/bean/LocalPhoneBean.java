/*
 * Holds one local phone entry as three public strings, a number prefix, a SIM card type and the
 * number, with a no-argument constructor, a three-argument constructor and a getter and setter for
 * each. Each accessor runs a loop that switches on the hash of a local string, mixed with two
 * constants. Cases either move that string to a new value or do the field work and leave the
 * method.
 */
package com.wm.common.user.auth.bean;

/**
 * 功能：本地电话号
 *
 */

public class LocalPhoneBean {
    /**
     * Number prefix. It is public, so callers can read or write it directly and skip the accessors
     * below.
     */
    public String prePhoneNumber;
    //手机的卡的类型
    public String simType;
    /**
     * Number part. Like the other fields it stays null until a constructor argument or setter
     * supplies it.
     */
    public String phoneNumber;

    /**
     * Leaves all three fields null, for callers that fill them through the setters.
     */
    public LocalPhoneBean() {
    }

    /**
     * The parameter order differs from the field order, with SIM type first and then prefix. For
     * example new LocalPhoneBean(t, p, n) stores p as prePhoneNumber and t as simType, so swapping
     * the first two arguments silently swaps the fields.
     */
    public LocalPhoneBean(String simType, String phonePrefix, String phoneNumber) {
        this.prePhoneNumber = phonePrefix;
        this.simType = simType;
        this.phoneNumber = phoneNumber;
    }


    /**
     * Returns the stored number as is, with no formatting or null check.
     */
    public String getPhoneNumber() {
        String a = "\u06d7\u06df\u06d8\u06e8\u06e4\u06e5\u06d9\u06ec\u06e8\u06d8\u06dc\u06e0\u06ec\u06df\u06d6\u06dc\u06eb\u06da\u06e2";
        String b = a;
        while (true) {
            // The hash of b, mixed with the two constants, picks the case. A case that reassigns b
            // sends the loop round again, and the matching case returns the field.
            switch (b.hashCode() ^ 0x245 ^ 0xe6ee2ac4) {
                case -1448912736:
                    return phoneNumber;
                case 587425787:
                    b = "\u06e1\u06d6\u06e6\u06d8\u06ec\u06d8\u06e1\u06ec\u06e1\u06e8\u06d8\u06e8\u06d6\u06e5\u06d8\u06d6\u06d9\u06d9\u06e4\u06da\u06d6\u06d7\u06e4\u06e8\u06da\u06da\u06df\u06d9\u06d8\u06e2";
                    break;
            }
        }
    }

    /**
     * Returns the prefix set by the constructor or setter.
     */
    public String getPrePhoneNumber() {
        String a = "\u06e6\u06da\u06e4\u06e5\u06e6\u06e5\u06eb\u06ec\u06e6\u06d8\u06df\u06ec\u06e8\u06d8\u06e7\u06e5\u06e0\u06e1\u06d6\u06eb\u06d7\u06db\u06e5\u06e6";
        String b = a;
        while (true) {
            switch (b.hashCode() ^ 0x1f0 ^ 0xd576e69d) {
                case -293972240:
                    b = "\u06d8\u06e2\u06e1\u06d8\u06ec\u06e5\u06ec\u06e4\u06ec\u06e8\u06db\u06e7\u06ec\u06da\u06e8\u06e1\u06e4\u06eb\u06e5\u06df\u06d6\u06e1\u06d8\u06da\u06e6";
                    break;
                case -18135206:
                    return prePhoneNumber;
            }
        }
    }

    /**
     * Returns the stored SIM type string unchanged.
     */
    public String getSimType() {
        String a = "\u06e5\u06e2\u06e1\u06db\u06e0\u06e6\u06d8\u06e8\u06e8\u06e0\u06d9\u06ec\u06d9\u06e0\u06d9\u06d9\u06d8\u06e7\u06e6\u06e8\u06e5\u06d8\u06d8";
        String b = a;
        while (true) {
            switch (b.hashCode() ^ 0x21b ^ 0x7484e15a) {
                case -754300652:
                    b = "\u06e5\u06eb\u06db\u06d7\u06e2\u06e8\u06da\u06ec\u06eb\u06d6\u06d9\u06da\u06e5\u06e4\u06da";
                    break;
                case -362583212:
                    return simType;
            }
        }
    }



    /**
     * Stores the value given, null included. The method returns only from a later case of the
     * loop, after the assignment case has reassigned b.
     */
    public void setPhoneNumber(String phoneNumber) {
        String a = "\u06e2\u06e5\u06d6\u06d8\u06eb\u06d7\u06e5\u06d8\u06d7\u06da\u06d8\u06d9\u06d8\u06dc\u06e1\u06d9\u06df\u06dc\u06d6\u06e0\u06e8\u06e8\u06eb";
        String b = a;
        while (true) {
            switch (b.hashCode() ^ 0xb7 ^ 0xfc9048f) {
                case -1676092090:
                    this.phoneNumber = phoneNumber;
                    b = "\u06d6\u06d9\u06e2\u06dc\u06ec\u06d8\u06d8\u06df\u06da\u06da\u06df\u06dc\u06ec\u06e5\u06e8\u06df\u06d6\u06db\u06e8";
                    break;
                case -293598818:
                    return;
                case -141137213:
                    b = "\u06e0\u06d8\u06e8\u06d8\u06e4\u06d7\u06d9\u06e7\u06e8\u06ec\u06dc\u06e1\u06e0\u06da\u06ec\u06eb\u06d6\u06d8\u06d8\u06db\u06d7\u06e5";
                    break;
                case 1280806136:
                    b = "\u06d9\u06d8\u06e1\u06df\u06da\u06d8\u06d9\u06e2\u06db\u06e2\u06dc\u06e6\u06d8\u06e7\u06e5\u06e2\u06da\u06d6\u06d8";
                    break;
            }
        }
    }

    /**
     * Same pattern as the other setters: one case assigns the prefix, other cases only reassign b,
     * and a separate case returns.
     */
    public void setPrePhoneNumber(String prePhoneNumber) {
        String a = "\u06e0\u06e8\u06df\u06e8\u06d6\u06db\u06e4\u06df\u06e7\u06e2\u06ec\u06e7\u06da\u06d6\u06e7\u06d8";
        String b = a;
        while (true) {
            switch (b.hashCode() ^ 0x210 ^ 0x943e2404) {
                case -1779427606:
                    return;
                case -1365329408:
                    b = "\u06ec\u06e5\u06e6\u06d8\u06e4\u06d8\u06e1\u06df\u06e5\u06e8\u06d8\u06d6\u06df\u06eb\u06e2\u06e2\u06dc\u06d8\u06da\u06d6\u06e7";
                    break;
                case 1858371057:
                    b = "\u06e2\u06e2\u06d9\u06e2\u06e6\u06d6\u06e0\u06d6\u06dc\u06d8\u06e4\u06e6\u06e5\u06d8\u06e0\u06d9\u06e1\u06e6\u06e2\u06d7";
                    break;
                case 2103682791:
                    // The assignment happens inside a case, so it runs only when the loop reaches
                    // this hash value.
                    this.prePhoneNumber = prePhoneNumber;
                    b = "\u06d6\u06d6\u06d6\u06e0\u06e1\u06db\u06e0\u06eb\u06d6\u06d9\u06dc\u06df\u06d7\u06e5\u06e7\u06e6\u06eb\u06d6\u06e0\u06e1\u06e8\u06d8";
                    break;
            }
        }
    }

    /**
     * Stores the SIM type without validation.
     */
    public void setSimType(String simType) {
        String a = "\u06db\u06da\u06e6\u06eb\u06e4\u06da\u06e5\u06dc\u06d8\u06e7\u06e4\u06d8\u06e8\u06ec\u06d8\u06d8\u06d6\u06d9\u06e2\u06e0\u06db\u06e8\u06e2\u06e0\u06df";
        String b = a;
        while (true) {
            switch (b.hashCode() ^ 0x381 ^ 0x432424) {
                case -1680309877:
                    // The field is written before b changes, so the following pass can reach the
                    // returning case.
                    this.simType = simType;
                    b = "\u06eb\u06e2\u06da\u06d6\u06d8\u06e7\u06da\u06e1\u06e8\u06d8\u06e6\u06d8\u06df\u06e1\u06e8\u06d9\u06db\u06da\u06d8\u06db\u06e8\u06d8\u06e4\u06e7\u06e7\u06ec\u06df\u06e6\u06d8";
                    break;
                case -1368350242:
                    b = "\u06e6\u06e5\u06e8\u06d7\u06e5\u06e7\u06db\u06dc\u06dc\u06e8\u06e2\u06d6\u06e2\u06db\u06e8\u06d6\u06d6\u06e8\u06d8";
                    break;
                case -847433378:
                    b = "\u06d8\u06d6\u06e5\u06d8\u06d6\u06eb\u06e7\u06e7\u06d8\u06d8\u06d8\u06e5\u06e0\u06e7\u06eb\u06e6\u06e5\u06d8\u06e6\u06e5\u06e2";
                    break;
                case -117623780:
                    return;
            }
        }
    }
}
