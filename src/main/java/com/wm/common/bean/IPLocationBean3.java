/*
 * Holds an IP-based location (province, region, city, city code and IP address) as mutable public
 * strings and serves it through the IPLocation interface. Every method runs the same pattern: a
 * local state string is hashed, the hash is XORed with constants and switched on inside an endless
 * loop, and the method can leave only through its return statement, so what it yields is fixed by
 * that statement. Nation, latitude and longitude have no backing field, and their only possible
 * result is an empty string. The setters are the only methods that assign fields, and isHasValue
 * tests pro and city for null or emptiness to steer its path to a boolean result.
 */
package com.wm.common.bean;

import android.text.TextUtils;

/**
 * The five fields are public, so callers can assign them directly as well as through the setters,
 * and nothing in the class rejects null.
 */
public class IPLocationBean3 implements IPLocation {
    /**
     * Province name; it is read by getProvince and tested by isHasValue.
     */
    public String pro;
    /**
     * Returned by getDistrict; no method here is named for a region.
     */
    public String region;
    public String city;
    /**
     * Returned by getAdcode and assigned by setCityCode.
     */
    public String cityCode;
    public String ip;

    @Override
    public String getNation() {
        // The state string is used only for its hashCode; the switch value is that hash XORed with
        // two constants, and the loop keeps reassigning the string until a case that returns is
        // reached.
        String uiStatus = "\u06dc\u06e4\u06e5\u06d6\u06e2\u06e8\u06e5\u06d6\u06e0\u06dc\u06e6\u06d9\u06e2\u06db\u06dc\u06d8";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x297 ^ 0x6c79a1eb) {
                case -1257174262:
                    // Only exit of the method; there is no nation field, so the result is an empty
                    // string and never null.
                    return "";
                case 827620328:
                    uiStatus = "\u06dc\u06d6\u06dc\u06e4\u06d6\u06d8\u06d8\u06e7\u06d9\u06e8\u06d8\u06e0\u06e6\u06da\u06da\u06e7\u06e1\u06d8\u06dc\u06d9\u06e1\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getProvince() {
        String uiStatus = "\u06e4\u06e4\u06e8\u06d8\u06da\u06d7\u06ec\u06e8\u06d6\u06e8\u06d8\u06df\u06e8\u06e6\u06d8\u06eb\u06d6\u06e5";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x71 ^ 0xa5cd24d2) {
                case -1251223103:
                    uiStatus = "\u06e6\u06eb\u06e6\u06d8\u06df\u06e6\u06d8\u06d7\u06e7\u06dc\u06e0\u06dc\u06e5\u06d8\u06dc\u06e1\u06df\u06ec\u06e6\u06da";
                    break;
                case 1245224196:
                    // Single return, so the result is whatever pro currently holds, including null
                    // if it was never set.
                    return pro;
                default:
                    break;
            }
        }
    }

    @Override
    public String getCity() {
        String uiStatus = "\u06dc\u06e2\u06e1\u06d8\u06e8\u06db\u06dc\u06d8\u06d9\u06e6\u06e5\u06e7\u06db\u06e5\u06e8\u06df\u06e8\u06e0\u06db\u06e2\u06e2\u06e2\u06d6\u06d8\u06e5\u06dc\u06d9\u06dc\u06db\u06d8";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x123 ^ 0xe229f1b7) {
                case -1013501536:
                    uiStatus = "\u06e2\u06db\u06e1\u06d8\u06d6\u06e5\u06db\u06da\u06e1\u06eb\u06e5\u06df\u06d8\u06d8\u06e8\u06e0\u06eb\u06db\u06e6\u06e8";
                    break;
                case 1186585432:
                    // Only exit; it yields the city field exactly as stored, null included.
                    return city;
                default:
                    break;
            }
        }
    }

    @Override
    public String getDistrict() {
        String uiStatus = "\u06d9\u06db\u06e6\u06d8\u06d8\u06e1\u06e7\u06d8\u06d6\u06ec\u06da\u06eb\u06d9\u06dc\u06e2\u06d6\u06d8\u06e4\u06da\u06da\u06d7\u06e5\u06dc\u06dc\u06eb\u06e4";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x20d ^ 0x437607af) {
                case -939870646:
                    // Returns region, so a caller asking for the district gets the value stored by
                    // setRegion.
                    return region;
                case 1742619933:
                    uiStatus = "\u06df\u06e8\u06e4\u06df\u06d6\u06e1\u06d8\u06e4\u06d8\u06d7\u06d9\u06e5\u06eb\u06db\u06d8\u06df\u06e2\u06ec\u06e1\u06d8\u06ec\u06e7\u06e2\u06ec\u06ec\u06d7\u06e7\u06d8\u06e7";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getLat() {
        String uiStatus = "\u06e4\u06e2\u06d6\u06d9\u06ec\u06e5\u06e0\u06e6\u06df\u06d9\u06e5\u06e6\u06e1\u06e5\u06db";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x16d ^ 0xc3f4fd97) {
                case -2021108698:
                    uiStatus = "\u06d7\u06ec\u06dc\u06d8\u06d6\u06da\u06db\u06e2\u06e2\u06e6\u06d8\u06d9\u06e1\u06eb\u06d9\u06df\u06ec\u06df\u06e1\u06d8\u06e0\u06e0\u06e0\u06e5\u06d9\u06e0\u06eb\u06e5\u06da";
                    break;
                case -731744765:
                    // No latitude is stored, so the only possible result is an empty string.
                    return "";
                default:
                    break;
            }
        }
    }

    @Override
    public String getLng() {
        String uiStatus = "\u06ec\u06dc\u06e5\u06eb\u06e1\u06e8\u06e8\u06d8\u06e8\u06d8\u06eb\u06dc\u06dc\u06d8\u06d8\u06e4\u06e4\u06e4\u06e4\u06e6\u06e7\u06e1\u06e8\u06dc\u06df\u06ec";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x3c7 ^ 0xe9378200) {
                case -1978974284:
                    uiStatus = "\u06e0\u06e0\u06e8\u06e4\u06dc\u06e0\u06d8\u06e7\u06e6\u06d8\u06e8\u06e0\u06df\u06e7\u06e8\u06e0\u06e0\u06d8\u06df\u06e2\u06d8\u06e1\u06d9\u06e8\u06e1";
                    break;
                case -122646094:
                    // Like getLat, the only result is an empty string because no longitude field
                    // exists.
                    return "";
                default:
                    break;
            }
        }
    }


    @Override
    public String getAdcode() {
        String uiStatus = "\u06e4\u06d6\u06e7\u06d8\u06e6\u06d7\u06dc\u06d6\u06e1\u06e2\u06e0\u06ec\u06df\u06e2\u06d8\u06e4\u06d9\u06e0\u06d6\u06eb\u06e1\u06d8\u06da\u06e2\u06e7\u06db";
        while (true) {
            switch (uiStatus.hashCode() ^ 0xd2 ^ 0x6427958b) {
                case 358226005:
                    // Returns cityCode, the value passed to setCityCode or written to the public
                    // field.
                    return cityCode;
                case 1243043680:
                    uiStatus = "\u06d7\u06dc\u06df\u06e4\u06e0\u06d8\u06e8\u06d8\u06e6\u06d8\u06e6\u06e4\u06e1\u06e7\u06dc\u06d7\u06d8\u06d6\u06e6\u06d8\u06e6\u06df\u06dc\u06e4\u06e7\u06df\u06d6\u06d6\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getIp() {
        String uiStatus = "\u06e2\u06d9\u06da\u06d9\u06e8\u06e7\u06d8\u06df\u06e2\u06d9\u06e8\u06da\u06e0\u06e4\u06e2\u06ec";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x332 ^ 0xe954e072) {
                case -1796143501:
                    uiStatus = "\u06eb\u06d6\u06e2\u06d8\u06da\u06e0\u06dc\u06db\u06dc\u06e5\u06db\u06ec\u06eb\u06dc\u06e6\u06e8\u06d8\u06e7\u06d6\u06e8\u06d6";
                    break;
                case 688462562:
                    // Only exit; it yields the ip field as last assigned.
                    return ip;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isHasValue() {
        String uiStatus = "\u06e8\u06e0\u06e2\u06e2\u06e7\u06d6\u06d8\u06da\u06d9\u06e2\u06d8\u06e6\u06da\u06e6\u06d7\u06da";
        // isHasValue is the result and starts false; hasValue is an intermediate flag that reaches
        // the result only through the copy in one state.
        boolean isHasValue = false;
        boolean hasValue = false;
        // The outer label lets the nested state loops jump straight to the next outer pass with a
        // new uiStatus via continue outer.
        outer:
        while (true) {
            // Leaving through break check drops out of this switch to the reset at the bottom of
            // the outer loop.
            check:
            switch (uiStatus.hashCode() ^ 0x35f ^ 0xe6554686) {
                case -2014415048: {
                    // Nested state loop that consults city; its own switch XORs the hash with a
                    // single constant.
                    String pointStatus = "\u06dc\u06eb\u06e0\u06eb\u06df\u06e4\u06ec\u06e1\u06d9\u06d9\u06e4\u06e4\u06d6\u06db\u06e5\u06dc\u06e7\u06e8\u06d8\u06dc\u06d8\u06e8";
                    while (true) {
                        switch (pointStatus.hashCode() ^ 0xd0b627d3) {
                            case -1987077369:
                                break check;
                            case 131766927:
                                uiStatus = "\u06db\u06e4\u06e1\u06df\u06e6\u06d9\u06e1\u06e6\u06d8\u06dc\u06dc\u06d9\u06e2\u06dc\u06df\u06ec\u06e8\u06e5\u06d8";
                                continue outer;
                            case 708659329:
                                pointStatus = "\u06e6\u06ec\u06e6\u06e6\u06e7\u06df\u06d7\u06e8\u06e2\u06e2\u06eb\u06e6\u06e6\u06e6\u06e6\u06d8";
                                continue;
                            case 1207866870:
                                // TextUtils.isEmpty is true for null or a zero-length string, so a
                                // null city and an empty city take the same branch.
                                pointStatus = !TextUtils.isEmpty(city)
                                        ? "\u06e0\u06e7\u06d8\u06d8\u06da\u06d7\u06e8\u06d8\u06dc\u06d8\u06ec\u06e6\u06d6\u06e5\u06d8\u06e0\u06e7\u06e8\u06d8\u06e0\u06e6\u06e5\u06d8\u06d8\u06db\u06da\u06dc\u06d8\u06da\u06e0\u06d8\u06e0"
                                        : "\u06e4\u06db\u06e4\u06da\u06db\u06d8\u06e6\u06e1\u06e6\u06d8\u06d9\u06db\u06d6\u06d8\u06e0\u06e6\u06e6\u06d9\u06db\u06e8\u06d8\u06e0\u06eb\u06d6";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -1867959453:
                    uiStatus = "\u06e0\u06e0\u06e0\u06dc\u06eb\u06e7\u06e1\u06da\u06df\u06d9\u06e0\u06db\u06e5\u06e5\u06e0\u06db\u06d7\u06e7";
                    continue;
                case 297562166:
                    uiStatus = "\u06e6\u06db\u06e4\u06d7\u06e4\u06d7\u06ec\u06db\u06eb\u06db\u06eb\u06e0\u06e5\u06dc\u06e6\u06d8\u06e2\u06e2\u06e6\u06d8\u06e0\u06db\u06d7\u06d7\u06eb\u06e7";
                    continue;
                case 690736739:
                    uiStatus = "\u06e0\u06e0\u06e0\u06dc\u06eb\u06e7\u06e1\u06da\u06df\u06d9\u06e0\u06db\u06e5\u06e5\u06e0\u06db\u06d7\u06e7";
                    // This state forces the result back to false.
                    isHasValue = false;
                    continue;
                case 878845000:
                    // The method's only exit; the loop runs until this state is reached.
                    return isHasValue;
                case 925207733:
                    // Set on this path only; the result sees it solely through the copy below.
                    hasValue = true;
                    uiStatus = "\u06e6\u06d7\u06d8\u06e2\u06d6\u06e0\u06e7\u06e0\u06d8\u06d8\u06e4\u06e5\u06e1\u06d9\u06d7\u06eb\u06e5\u06d9\u06e5\u06d8\u06e2\u06e5\u06d7\u06d7\u06e8\u06d8";
                    continue;
                case 1032689980:
                    uiStatus = "\u06d9\u06e2\u06da\u06dc\u06d9\u06e1\u06e8\u06e6\u06dc\u06df\u06e2\u06e1\u06e1\u06e8";
                    // Copies the intermediate flag into the result.
                    isHasValue = hasValue;
                    continue;
                case 1069120401:
                    uiStatus = "\u06eb\u06d9\u06d7\u06d7\u06e1\u06ec\u06e4\u06df\u06e7\u06e8\u06e1\u06e0\u06e4\u06d9\u06dc\u06d8\u06eb\u06e6\u06da";
                    continue;
                case 1391906637: {
                    // Second nested state loop, testing pro in the same way that city is tested
                    // above.
                    String subStatus = "\u06da\u06eb\u06e6\u06d8\u06dc\u06db\u06d6\u06e7\u06da\u06d6\u06d8\u06ec\u06e0\u06d8\u06d8\u06d7\u06e8\u06e8\u06df\u06da\u06e4";
                    while (true) {
                        switch (subStatus.hashCode() ^ 0x3101d8fd) {
                            case -197040510:
                                break check;
                            case -157901966:
                                // As with city, a null or empty pro chooses the second state
                                // string.
                                subStatus = !TextUtils.isEmpty(pro)
                                        ? "\u06e5\u06e7\u06db\u06e5\u06eb\u06ec\u06e2\u06d6\u06df\u06db\u06e5\u06e1\u06e7\u06e1\u06d8\u06e6\u06e2\u06e8"
                                        : "\u06d9\u06df\u06e8\u06d8\u06db\u06df\u06e8\u06d8\u06ec\u06e8\u06e6\u06d8\u06da\u06e6\u06e6\u06d8\u06df\u06e2\u06d8\u06d8\u06e7\u06e5\u06e4\u06e7\u06d6\u06e7\u06d9\u06d9\u06e4\u06e7\u06e8\u06d9";
                                continue;
                            case 1360467567:
                                uiStatus = "\u06d9\u06e6\u06d8\u06d8\u06e2\u06d9\u06dc\u06da\u06e8\u06e5\u06da\u06e8\u06db\u06d6\u06da\u06e5\u06e1\u06e8\u06e6\u06d8";
                                continue outer;
                            case 1522723898:
                                subStatus = "\u06d9\u06e1\u06da\u06e8\u06d9\u06d9\u06d6\u06dc\u06e5\u06e5\u06d7\u06d6\u06d8\u06dc\u06d6\u06e5\u06eb\u06eb\u06e0";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
            // Reached only after break check; assigns a fixed state before the next outer pass.
            uiStatus = "\u06d6\u06dc\u06e7\u06d8\u06d6\u06e6\u06dc\u06df\u06df\u06d6\u06eb\u06eb\u06dc\u06ec\u06d9";
        }
    }

    public void setIp(String ip) {
        String uiStatus = "\u06eb\u06db\u06e0\u06e2\u06eb\u06dc\u06d8\u06d6\u06e4\u06eb\u06d6\u06dc\u06e6\u06e4\u06d6\u06ec\u06e7\u06e5\u06e6\u06e2\u06df\u06da\u06e6\u06e7\u06e6\u06e6\u06ec\u06db";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x2d1 ^ 0xf6bdaed) {
                case -651947458:
                    return;
                case -168166620:
                    // Plain assignment with no validation; null or empty strings are stored as
                    // given.
                    this.ip = ip;
                    uiStatus = "\u06d6\u06df\u06e7\u06d9\u06e5\u06ec\u06e5\u06d8\u06eb\u06e5\u06e1\u06e4\u06d7\u06e4\u06e6\u06e7\u06d6\u06d8";
                    break;
                case 1536173467:
                    uiStatus = "\u06e8\u06e4\u06e4\u06d6\u06e0\u06d8\u06e6\u06d8\u06e0\u06db\u06e0\u06eb\u06e8\u06da\u06e8\u06d6\u06da\u06e1\u06d8\u06ec\u06dc\u06d9";
                    break;
                case 1591959722:
                    uiStatus = "\u06e7\u06e2\u06e8\u06d8\u06d6\u06e4\u06e5\u06d8\u06e5\u06e4\u06d8\u06d8\u06ec\u06da\u06e5\u06eb\u06d6\u06e1\u06d8\u06e6\u06e2\u06df\u06e7\u06e8\u06d6\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    public void setPro(String pro) {
        String uiStatus = "\u06e8\u06e4\u06e6\u06d8\u06da\u06e0\u06dc\u06d9\u06e5\u06e5\u06db\u06db\u06e8\u06d6\u06e0\u06e5\u06d8\u06e8\u06db\u06e8\u06d8\u06e2\u06e2\u06db";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x1e0 ^ 0x55310d70) {
                case -2143074636:
                    uiStatus = "\u06e0\u06ec\u06e5\u06d8\u06e0\u06e7\u06e2\u06d6\u06e0\u06d8\u06dc\u06dc\u06dc\u06d8\u06e1\u06e5\u06e1\u06e6\u06e1\u06e1\u06d8";
                    break;
                case -1004942447:
                    uiStatus = "\u06d9\u06e8\u06dc\u06df\u06df\u06df\u06e4\u06e7\u06e0\u06eb\u06e8\u06df\u06e0\u06dc\u06d7\u06e5\u06ec\u06e7\u06e0\u06d6\u06d8\u06da\u06e4\u06e5";
                    break;
                case 1129187877:
                    // Stores pro, which getProvince returns and isHasValue tests.
                    this.pro = pro;
                    uiStatus = "\u06e4\u06ec\u06df\u06df\u06da\u06d7\u06d9\u06eb\u06e6\u06d8\u06d9\u06db\u06e7\u06e6\u06e4\u06e6\u06d8\u06e8\u06d6\u06d7\u06e0\u06e7\u06e5\u06d8";
                    break;
                case 1640925479:
                    return;
                default:
                    break;
            }
        }
    }

    public void setRegion(String region) {
        String uiStatus = "\u06d9\u06e0\u06e5\u06e2\u06eb\u06dc\u06d7\u06e1\u06eb\u06db\u06e6\u06d8\u06df\u06e5\u06df\u06e0\u06d6\u06d8";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x147 ^ 0xbbef2d2) {
                case -2089357477:
                    return;
                case -695810401:
                    uiStatus = "\u06e8\u06eb\u06d7\u06da\u06e0\u06da\u06e8\u06dc\u06d7\u06e5\u06db\u06ec\u06e6\u06e0\u06e7\u06e6\u06e5\u06e1\u06d8\u06e6\u06eb\u06db";
                    break;
                case 479876259:
                    // Stores region, which getDistrict later returns.
                    this.region = region;
                    uiStatus = "\u06ec\u06e2\u06d6\u06e6\u06d6\u06e7\u06d6\u06d7\u06e6\u06d8\u06eb\u06ec\u06e7\u06e2\u06e2\u06e8\u06e2\u06db\u06d9\u06e1\u06eb\u06ec";
                    break;
                case 1235401747:
                    uiStatus = "\u06e4\u06e8\u06e5\u06d7\u06d9\u06eb\u06d6\u06e5\u06e0\u06df\u06d9\u06e1\u06e5\u06d8\u06e6\u06d8\u06d9";
                    break;
                default:
                    break;
            }
        }
    }

    public void setCity(String city) {
        String uiStatus = "\u06db\u06df\u06d9\u06e6\u06e6\u06da\u06df\u06e6\u06da\u06db\u06e0\u06d6\u06e1\u06e5\u06e2\u06ec\u06e2";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x287 ^ 0xd0042376) {
                case -1415815978:
                    // Stores city, which getCity returns and isHasValue tests.
                    this.city = city;
                    uiStatus = "\u06e5\u06d6\u06e1\u06d8\u06da\u06e5\u06df\u06e2\u06dc\u06e7\u06d8\u06e7\u06db\u06ec\u06d6\u06e4\u06e0\u06df\u06db\u06e8";
                    break;
                case -1189063552:
                    uiStatus = "\u06e6\u06e2\u06df\u06da\u06e5\u06d8\u06d8\u06ec\u06e4\u06e8\u06d8\u06e8\u06d7\u06e0\u06d7\u06d8\u06da\u06da\u06e6\u06d8\u06ec\u06e2\u06e8\u06d8\u06e1\u06ec\u06d8\u06d8\u06dc\u06db";
                    break;
                case -292402961:
                    uiStatus = "\u06d6\u06e8\u06d9\u06df\u06d8\u06dc\u06d8\u06db\u06dc\u06e6\u06d8\u06e5\u06d7\u06e0\u06e1\u06e5\u06e1\u06e5\u06e4\u06e1\u06d8\u06dc\u06e2\u06d7\u06d9\u06d9\u06e8\u06da\u06d6\u06d8\u06d8";
                    break;
                case 74875434:
                    return;
            }
        }
    }

    public void setCityCode(String cityCode) {
        String uiStatus = "\u06e1\u06e1\u06e5\u06d8\u06d6\u06e6\u06df\u06d7\u06d6\u06e7\u06d8\u06d8\u06d8\u06d6\u06e0\u06ec\u06df\u06e7\u06d6\u06e4\u06d8\u06da\u06e7\u06df\u06e2\u06d6";
        while (true) {
            switch (uiStatus.hashCode() ^ 0x347 ^ 0x41f7886e) {
                case -683744749:
                    uiStatus = "\u06e6\u06ec\u06e8\u06dc\u06db\u06d6\u06d6\u06e7\u06e8\u06da\u06e8\u06d8\u06ec\u06da\u06d6\u06df\u06d8\u06d8\u06e0\u06e1\u06d8\u06d8\u06e5\u06eb\u06d8";
                    break;
                case 80949659:
                    uiStatus = "\u06d8\u06db\u06e8\u06df\u06e5\u06e8\u06e6\u06e7\u06e6\u06e2\u06e1\u06e8\u06e2\u06d7\u06e6\u06d8";
                    break;
                case 1669051722:
                    return;
                case 2125598657:
                    // Stores cityCode, which getAdcode returns.
                    this.cityCode = cityCode;
                    uiStatus = "\u06e4\u06df\u06e5\u06d8\u06e4\u06d8\u06dc\u06d8\u06d6\u06d9\u06dc\u06d8\u06d6\u06e7\u06e7\u06e2\u06ec";
                    break;
            }
        }
    }
}
