/*
 * Holds one IP-geolocation result as six public string fields and serves it through the IPLocation
 * getters. query is returned as the IP, regionName as the province, country as the nation, and lat
 * and lon as the coordinates, while adcode and district come back as empty strings. Every accessor
 * runs a loop that switches on the hash of a local state string XORed with constants, and each
 * read or write happens inside one case before the method returns. isHasValue combines emptiness
 * checks on city and regionName into its boolean. The object keeps no other state and needs no
 * call order.
 */
package com.wm.common.bean;

import android.text.TextUtils;

/**
 * The fields are public and are also written by the setters, so a value can arrive either way.
 * Each getter reads its field as it stands with no defaulting, so a field that was never set
 * yields null.
 */
public class IPLocationBean2 implements IPLocation {

    /**
     * Read by getNation and written by setCountry; the names differ but the data is the same.
     */
    public String country;
    /**
     * Holds what getIp returns; nothing here checks that it has the form of an address.
     */
    public String query;
    /**
     * Read by getCity and tested by isHasValue, so an empty value here can change that method's
     * answer.
     */
    public String city;
    /**
     * Surfaces through the interface as the province, via getProvince, and is the second field
     * isHasValue tests.
     */
    public String regionName;
    /**
     * Coordinates are kept as strings and never parsed here, so any numeric check or conversion is
     * left to callers.
     */
    public String lat;
    public String lon;

    @Override
    public String getCity() {
        // This first string seeds the dispatch. The method's only return hands back city
        // unchanged, so any value it returns is the field itself, null if it was never set.
        String state = "\u06e7\u06ec\u06d7\u06da\u06d9\u06dc\u06eb\u06dc\u06d8\u06e5\u06e1\u06d8\u06e2\u06dc\u06e6\u06d7\u06d6\u06d8";
        while (true) {
            // XORing with two constants is the same as XORing once with their combination. Each
            // case label is compared against that mixed value, and unmatched values fall to
            // default, which loops again without changing state.
            switch (state.hashCode() ^ 0x18a ^ 0x8023bcf) {
                case -1564802990:
                    return city;
                case -1097293624:
                    // This case only swaps in the next state string and repeats the loop; it reads
                    // and writes no field.
                    state = "\u06e8\u06db\u06dc\u06d8\u06d6\u06db\u06d6\u06d8\u06ec\u06df\u06df\u06d6\u06e2\u06dc\u06d7\u06eb\u06e6\u06d7\u06d7\u06d6\u06e1\u06ec\u06dc\u06e8\u06db\u06d6\u06d8\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    public void setCity(String city) {
        // The assignment sits in case -672358039, which moves on to another state afterwards, and
        // the method returns only from case -702907170. No step checks the argument, so null or an
        // empty string is stored as given.
        String state = "\u06d9\u06d8\u06d9\u06ec\u06d9\u06e7\u06e2\u06ec\u06e5\u06d8\u06d8\u06eb\u06d6\u06e8\u06df\u06d8\u06d8\u06ec\u06e2\u06db\u06e2\u06e7\u06d9";
        while (true) {
            switch (state.hashCode() ^ 0xe2 ^ 0x25d52aa8) {
                case -2140307066:
                    state = "\u06eb\u06ec\u06dc\u06df\u06da\u06db\u06d6\u06d6\u06e1\u06e1\u06e6\u06d6\u06ec\u06e7\u06d8";
                    continue;
                case -702907170:
                    return;
                case -672358039:
                    this.city = city;
                    state = "\u06d9\u06e6\u06e8\u06d8\u06d9\u06e1\u06d6\u06d8\u06dc\u06eb\u06ec\u06da\u06e5\u06db\u06ec\u06e6";
                    continue;
                case 1493149602:
                    state = "\u06e7\u06e2\u06ec\u06ec\u06d8\u06eb\u06d6\u06e1\u06e5\u06e6\u06e7\u06e2\u06e1\u06dc\u06da\u06e8\u06d8\u06da\u06e6\u06e7\u06e2\u06d6\u06d9\u06d6\u06db\u06ec";
                    continue;
                default:
                    continue;
            }
        }
    }

    public void setCountry(String country) {
        // Same shape as setCity: one case writes the field, other cases only advance the state,
        // and one case returns.
        String state = "\u06d8\u06db\u06e8\u06eb\u06e2\u06e1\u06d8\u06d7\u06e0\u06e6\u06e4\u06e7\u06db\u06db\u06db\u06db";
        while (true) {
            switch (state.hashCode() ^ 0xf7 ^ 0x2b7cb4bc) {
                case -2142279835:
                    // Stores the argument as is, so a later getNation returns exactly this
                    // reference.
                    this.country = country;
                    state = "\u06ec\u06e2\u06e5\u06d8\u06e0\u06e7\u06dc\u06e1\u06d8\u06e8\u06d8\u06d6\u06e1\u06d7\u06d9\u06da\u06e8\u06d8\u06e6\u06d8\u06ec\u06db\u06e4\u06e4\u06d7\u06db\u06da\u06e1\u06db\u06e1\u06d8";
                    continue;
                case -761580009:
                    return;
                case 643081542:
                    state = "\u06e4\u06e0\u06e2\u06dc\u06df\u06d9\u06e6\u06dc\u06e8\u06d8\u06e7\u06d7\u06dc\u06df\u06df\u06d6\u06e1\u06eb\u06e6";
                    continue;
                case 1754524823:
                    state = "\u06e1\u06d6\u06e7\u06e8\u06ec\u06d9\u06df\u06dc\u06dc\u06d8\u06db\u06e7\u06d6\u06e5\u06e5\u06d8\u06db\u06df";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getProvince() {
        // The province reported through the interface is the regionName field; this method has no
        // other data source.
        String state = "\u06e1\u06db\u06e0\u06d6\u06db\u06e5\u06d7\u06dc\u06e5\u06d8\u06e4\u06dc\u06e5\u06e5\u06d6\u06dc\u06e5\u06e7\u06d8\u06e5\u06e4\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0x84 ^ 0x2795065b) {
                case -1440835934:
                    state = "\u06d7\u06e7\u06e0\u06d7\u06e1\u06d7\u06dc\u06d9\u06e8\u06e4\u06e7\u06e8\u06eb\u06d7\u06e0";
                    continue;
                case -761467262:
                    return regionName;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getAdcode() {
        // No field backs the adcode, and the only return in this method gives an empty string.
        String state = "\u06e2\u06e6\u06d8\u06d8\u06e5\u06eb\u06e6\u06d6\u06e8\u06da\u06da\u06e8\u06e6\u06d8\u06e6\u06d6\u06e4";
        while (true) {
            switch (state.hashCode() ^ 0x9b ^ 0xe10eca54) {
                case -316503705:
                    state = "\u06d6\u06d8\u06dc\u06d8\u06db\u06df\u06e6\u06ec\u06e1\u06e1\u06e0\u06d7\u06e1\u06d8\u06e2\u06e5\u06eb\u06d7\u06eb\u06e6\u06d8\u06df\u06dc\u06ec";
                    continue;
                case -254836776:
                    return "";
                default:
                    continue;
            }
        }
    }

    @Override
    public String getNation() {
        // Nation is answered from the country field that setCountry or a direct field write fills.
        String state = "\u06ec\u06e6\u06d7\u06d9\u06dc\u06df\u06d8\u06eb\u06df\u06e2\u06e7\u06d6\u06d8\u06e4\u06e0\u06df\u06df\u06e8";
        while (true) {
            switch (state.hashCode() ^ 0x9c ^ 0x6c32b2a) {
                case -926466706:
                    state = "\u06db\u06db\u06e4\u06e5\u06db\u06db\u06d9\u06e4\u06ec\u06e8\u06d6\u06ec\u06da\u06d8\u06df\u06dc\u06eb\u06ec\u06d7\u06e2\u06e4\u06e2\u06e8\u06d8";
                    continue;
                case -897959067:
                    return country;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getDistrict() {
        // Like getAdcode, the district has no backing field, and the only return yields an empty
        // string.
        String state = "\u06d8\u06d8\u06e7\u06df\u06ec\u06e0\u06e2\u06e5\u06e8\u06d8\u06da\u06d9\u06ec\u06d7\u06d7\u06da\u06e4\u06ec\u06e7\u06e7\u06d8\u06dc\u06d8\u06df\u06e5\u06e7\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x122 ^ 0x79a6a7a6) {
                case -1376894489:
                    return "";
                case 715535187:
                    state = "\u06e7\u06e8\u06d8\u06d8\u06eb\u06e0\u06e5\u06d8\u06eb\u06e5\u06da\u06eb\u06e2\u06e6\u06d8\u06db\u06da\u06d8\u06eb\u06d9\u06e4\u06eb\u06d9\u06d6\u06d8\u06e1\u06e0\u06dc\u06e2\u06e5\u06e8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getIp() {
        // The IP comes from the query field, which setQuery fills.
        String state = "\u06e6\u06e8\u06e8\u06e8\u06d6\u06da\u06da\u06e4\u06e6\u06db\u06d8\u06d6\u06d8\u06e5\u06e7\u06e0\u06d9\u06d9\u06ec\u06d9\u06e4\u06e2";
        while (true) {
            switch (state.hashCode() ^ 0x30 ^ 0xda964e7f) {
                case 1613073339:
                    state = "\u06d8\u06d9\u06ec\u06d9\u06e5\u06e8\u06e4\u06d8\u06da\u06e2\u06e8\u06e4\u06eb\u06ec\u06d9\u06e4\u06dc\u06e5\u06e7\u06e0\u06e5\u06d8\u06e5\u06e8\u06e1\u06e2\u06d6\u06e6";
                    continue;
                case -1158904943:
                    return query;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getLat() {
        // Returns latitude as stored text, with no parsing or range check.
        String state = "\u06e4\u06da\u06d8\u06d8\u06df\u06e1\u06e8\u06d8\u06e8\u06d7\u06d6\u06e5\u06da\u06e6\u06d8\u06d7\u06d8\u06e8\u06d8\u06db\u06ec\u06e2\u06d9\u06e5\u06e5";
        while (true) {
            switch (state.hashCode() ^ 0x24e ^ 0x948fbb0f) {
                case -650899426:
                    state = "\u06e2\u06dc\u06e5\u06d8\u06d6\u06d9\u06e7\u06db\u06eb\u06da\u06eb\u06d7\u06e4\u06e4\u06e4\u06dc\u06d8\u06e1\u06e8\u06e5\u06e6\u06e0\u06d8\u06d8\u06e0\u06df\u06df";
                    continue;
                case -248946648:
                    return lat;
                default:
                    continue;
            }
        }
    }

    @Override
    public String getLng() {
        // Although the getter is named Lng, it reads the lon field that setLon writes.
        String state = "\u06ec\u06eb\u06e1\u06d8\u06e5\u06e1\u06d8\u06e2\u06da\u06ec\u06ec\u06db\u06e7\u06d8\u06df\u06d9\u06dc\u06dc\u06d8\u06eb\u06d6\u06d9\u06e5\u06d8\u06e1\u06da\u06e6\u06e7";
        while (true) {
            switch (state.hashCode() ^ 0x26e ^ 0xbb98b98d) {
                case -968504696:
                    state = "\u06e1\u06ec\u06e1\u06e2\u06d7\u06da\u06d7\u06e6\u06e8\u06e7\u06e2\u06d7\u06df\u06da\u06e7";
                    continue;
                case 779385337:
                    return lon;
                default:
                    continue;
            }
        }
    }

    public void setLon(String lon) {
        // Same shape as the other setters; only case 1341590576 touches the field, then it moves
        // to a new state that leads toward the return.
        String state = "\u06e8\u06e7\u06d9\u06e2\u06e7\u06d9\u06dc\u06d8\u06d8\u06eb\u06dc\u06db\u06ec\u06eb\u06e1";
        while (true) {
            switch (state.hashCode() ^ 0x177 ^ 0x2a8635df) {
                case -1336679718:
                    return;
                case 1341590576:
                    this.lon = lon;
                    state = "\u06e4\u06ec\u06e1\u06d8\u06eb\u06d6\u06db\u06d9\u06d6\u06d8\u06d7\u06df\u06e6\u06d8\u06d7\u06e5\u06e2\u06e6\u06eb\u06d8\u06d8\u06ec\u06e7\u06d6\u06d8\u06d9\u06ec\u06d7";
                    continue;
                case 1545742738:
                    state = "\u06e2\u06e8\u06d8\u06e5\u06e2\u06d8\u06d8\u06ec\u06e7\u06e1\u06d8\u06ec\u06db\u06e8\u06e5\u06db\u06e8\u06d8\u06da\u06e0\u06e0";
                    continue;
                case 1692612980:
                    state = "\u06ec\u06dc\u06df\u06e7\u06eb\u06db\u06e7\u06d8\u06d8\u06e7\u06e1\u06e4\u06e6\u06d7\u06d8\u06e6\u06e1\u06d8\u06e4\u06e0\u06e4\u06da\u06d8\u06e6\u06da\u06da\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    public void setLat(String lat) {
        // The write happens in case 1001321033; the other cases only advance the state or return.
        String state = "\u06db\u06e1\u06d6\u06e4\u06eb\u06eb\u06e6\u06d9\u06d8\u06e7\u06dc\u06d8\u06d8\u06e6\u06e5\u06e8\u06e5\u06e7\u06d6\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x2cc ^ 0xad6a2086) {
                case -796426454:
                    return;
                case -768060356:
                    state = "\u06e7\u06db\u06d9\u06db\u06da\u06d8\u06db\u06ec\u06d6\u06e4\u06d8\u06d8\u06df\u06d8\u06dc\u06e4\u06e5\u06df\u06ec\u06db\u06e0\u06ec\u06d7\u06d8\u06e1\u06d9\u06e5";
                    continue;
                case -687947027:
                    state = "\u06e0\u06d8\u06e1\u06d8\u06e5\u06e6\u06e5\u06d7\u06e5\u06d8\u06d8\u06e8\u06d7\u06d9\u06dc\u06d8\u06d9";
                    continue;
                case 1001321033:
                    this.lat = lat;
                    state = "\u06d6\u06d9\u06e8\u06df\u06ec\u06d6\u06dc\u06e5\u06d8\u06e6\u06e7\u06dc\u06da\u06e7\u06da\u06d6\u06e1\u06db\u06df\u06e2\u06e7\u06e5\u06e5\u06e0\u06d7\u06e2\u06da";
                    continue;
                default:
                    continue;
            }
        }
    }

    public void setQuery(String query) {
        // Writing query here changes what getIp reports.
        String state = "\u06e5\u06d7\u06da\u06e0\u06db\u06e5\u06d8\u06d7\u06d8\u06e7\u06d8\u06d7\u06e0\u06db\u06d9\u06e7\u06d9\u06ec\u06e4\u06df\u06e6\u06e7\u06e5\u06d8\u06dc\u06e7\u06e8\u06d8";
        while (true) {
            switch (state.hashCode() ^ 0x172 ^ 0xd1989854) {
                case -1917847645:
                    state = "\u06d7\u06d6\u06e7\u06d8\u06e5\u06e5\u06e6\u06db\u06e6\u06e7\u06d8\u06d8\u06d7\u06e7\u06e8\u06df\u06d9";
                    continue;
                case -1602988067:
                    return;
                case 1065014378:
                    this.query = query;
                    state = "\u06e6\u06d9\u06e0\u06df\u06d7\u06d7\u06e0\u06da\u06e7\u06dc\u06e4\u06e5\u06d8\u06d6\u06e5\u06e0";
                    continue;
                case 1108356755:
                    state = "\u06e2\u06ec\u06e8\u06d8\u06d9\u06d9\u06d7\u06df\u06e2\u06dc\u06e6\u06e0\u06e6\u06df\u06d7\u06e6\u06eb\u06db\u06d7\u06e0\u06e1\u06e6\u06db\u06e4\u06d6\u06d7\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }

    public void setRegionName(String regionName) {
        // The stored value feeds both getProvince and the second emptiness check in isHasValue.
        String state = "\u06d7\u06d8\u06db\u06ec\u06e1\u06e1\u06d8\u06e7\u06db\u06e2\u06e1\u06eb\u06e7\u06e6\u06d6\u06d8\u06e1\u06d7\u06dc\u06eb\u06e7\u06e1\u06d7\u06e1\u06e8\u06d8\u06df\u06da\u06eb";
        while (true) {
            switch (state.hashCode() ^ 0x36c ^ 0x9cc8eb60) {
                case -1304202584:
                    state = "\u06d7\u06d9\u06d8\u06d8\u06e6\u06e5\u06e5\u06e8\u06e6\u06e2\u06e7\u06da\u06d9\u06e6\u06e1\u06e5\u06e8\u06e1\u06e4\u06d9\u06e6\u06eb";
                    continue;
                case -1269442917:
                    state = "\u06e5\u06df\u06e1\u06d9\u06e5\u06e6\u06d6\u06e0\u06d6\u06dc\u06d6\u06e0\u06e1\u06da\u06e0\u06e8\u06e5\u06ec\u06d9\u06e0\u06e5\u06d8";
                    continue;
                case 1333485527:
                    return;
                case -230211101:
                    this.regionName = regionName;
                    state = "\u06d9\u06e0\u06e4\u06e5\u06dc\u06d7\u06e4\u06e8\u06db\u06e0\u06d6\u06e6\u06d8\u06da\u06e5\u06d8\u06d8\u06dc\u06e5\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }

    // State machine over city and regionName; the inner loops test each for emptiness.
    @Override
    public boolean isHasValue() {
        // Outer state machine; cases either advance state, change result or found, run an inner
        // check, or return.
        String state = "\u06e2\u06ec\u06e4\u06da\u06d9\u06db\u06da\u06e2\u06eb\u06eb\u06d7\u06e0\u06df\u06e1\u06d8\u06df\u06d8\u06e1\u06d8";
        // The returned value starts false and is changed only by the case that clears it and the
        // case that copies found into it.
        boolean result = false;
        // found is set true in exactly one case, so result can be true only if that case runs and
        // case 1112355163 later copies found.
        boolean found = false;
        // loop labels the outer while so the inner loops can restart it with a new outer state via
        // continue loop.
        loop:
        while (true) {
            // dispatch labels the outer switch, so break dispatch jumps past every case to the
            // fixed state assignment at the bottom of the loop.
            dispatch:
            switch (state.hashCode() ^ 0x26b ^ 0xd526c790) {
                case -1612288280:
                    state = "\u06e7\u06e1\u06d8\u06dc\u06df\u06e7\u06da\u06da\u06ec\u06d8\u06d9\u06d7\u06e2\u06e4\u06db\u06d7\u06df\u06d7";
                    continue;
                case -1450124546:
                    // The single exit of this method; whatever result holds at that moment is the
                    // answer.
                    return result;
                case -207698748:
                    found = true;
                    state = "\u06e4\u06d9\u06dc\u06e4\u06e5\u06e4\u06da\u06e0\u06df\u06d8\u06e1\u06e2\u06e6\u06d9\u06d7\u06d7\u06d8\u06e7\u06d6\u06db\u06e5\u06dc\u06d6\u06dc";
                    continue;
                case 414348413: {
                    // Inner machine for city. It switches on innerState's hash XORed with a single
                    // constant, and leaves either by continue loop after setting the outer state
                    // or by break dispatch.
                    String innerState = "\u06da\u06db\u06d9\u06eb\u06da\u06ec\u06e0\u06e2\u06db\u06eb\u06e1\u06da\u06dc\u06d6\u06d8\u06d8\u06e6\u06dc\u06d9";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xe42b1972) {
                            case -1720530919:
                                innerState = "\u06d8\u06e0\u06d6\u06d8\u06e4\u06d9\u06eb\u06db\u06e7\u06d6\u06e0\u06ec\u06dc\u06e5\u06e1\u06d8\u06e5\u06e0\u06e4\u06da\u06dc\u06e7\u06d8";
                                continue;
                            case -1374965971:
                                // Leaving the switch this way lands on the state assignment after
                                // the switch, not on any case below.
                                break dispatch;
                            case -148005568:
                                state = "\u06e1\u06ec\u06d9\u06d9\u06eb\u06e4\u06e5\u06d8\u06d8\u06d9\u06d7\u06da\u06df\u06d8\u06e1\u06ec\u06d8\u06dc\u06d8\u06d6\u06e2\u06e6";
                                continue loop;
                            case 2068641899:
                                // TextUtils.isEmpty treats null and a zero-length string alike, so
                                // a city that was never set takes the same branch as an empty one.
                                // A string of spaces counts as present.
                                innerState = !TextUtils.isEmpty(city)
                                        ? "\u06e4\u06d6\u06e7\u06d8\u06e7\u06eb\u06d8\u06d8\u06e8\u06e0\u06e7\u06e5\u06d8\u06e5\u06d8\u06e7\u06e2\u06e5\u06d8\u06e6\u06d8\u06d9"
                                        : "\u06dc\u06da\u06df\u06e2\u06e6\u06d8\u06d8\u06db\u06d6\u06e6\u06da\u06e4\u06df\u06d7\u06e7";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 779439785:
                    state = "\u06d7\u06e7\u06d8\u06d8\u06eb\u06eb\u06e1\u06d8\u06e6\u06d9\u06e6\u06d8\u06dc\u06e7\u06df\u06e6\u06e2\u06e6\u06e1\u06e5\u06e1\u06d8\u06e8\u06e2\u06e6\u06d8\u06e5\u06e1\u06d8\u06d8";
                    // Clears result, so passing through this case overrides any earlier copy of
                    // found.
                    result = false;
                    continue;
                case 1112355163:
                    state = "\u06ec\u06dc\u06e2\u06e8\u06d9\u06d7\u06d7\u06d9\u06d7\u06d8\u06d8\u06d6\u06e7\u06d7\u06e8\u06eb\u06e2\u06e6\u06d7\u06d6\u06e2\u06d8";
                    // Copies found into result; this is the only path by which a true value can
                    // reach the return.
                    result = found;
                    continue;
                case 1380864146:
                    state = "\u06dc\u06e7\u06e5\u06d8\u06d8\u06d6\u06d6\u06db\u06e1\u06e4\u06e4\u06e6\u06df\u06e8\u06db\u06d8\u06e5\u06e4\u06e1\u06d8\u06da\u06e0\u06e8\u06e2\u06dc\u06e8\u06d9\u06da\u06e1";
                    continue;
                case 1726823262: {
                    // Inner machine for regionName, built like the city one but with its own XOR
                    // constant and exits.
                    String innerState = "\u06e0\u06e6\u06e6\u06ec\u06e7\u06e0\u06da\u06e8\u06df\u06db\u06e7\u06d6\u06d9\u06db\u06ec\u06d8\u06e5\u06e2\u06e5\u06eb\u06dc\u06d8\u06e7\u06d6\u06e7\u06df\u06e0\u06ec";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xf3fc25bb) {
                            case -613263925:
                                state = "\u06e0\u06e4\u06e1\u06d8\u06e2\u06d9\u06d8\u06e1\u06d8\u06e8\u06eb\u06d6\u06e7\u06d8\u06e7\u06d8\u06e4\u06da\u06d8\u06d8\u06df\u06d9\u06e7";
                                continue loop;
                            case -443226834:
                                break dispatch;
                            case 1547292159:
                                innerState = "\u06eb\u06e7\u06e2\u06d9\u06dc\u06d9\u06d6\u06e2\u06d8\u06e7\u06e0\u06ec\u06e4\u06d6\u06e8\u06e7\u06dc\u06e4";
                                continue;
                            case 1711041957:
                                // The same null-or-empty rule as the city check applies to
                                // regionName.
                                innerState = !TextUtils.isEmpty(regionName)
                                        ? "\u06df\u06da\u06df\u06d9\u06da\u06e1\u06d8\u06d7\u06e1\u06e6\u06d7\u06d8\u06e6\u06d8\u06da\u06e7\u06d7\u06dc\u06d9\u06e1\u06d8\u06db\u06ec\u06e0"
                                        : "\u06e6\u06e6\u06dc\u06e5\u06e2\u06d9\u06ec\u06d6\u06da\u06e7\u06da\u06dc\u06d8\u06e7\u06e4\u06e5\u06d8\u06ec\u06e2\u06e6\u06e4\u06df\u06e8\u06d8\u06d6\u06eb\u06ec\u06eb\u06e2\u06e5\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 2003689274:
                    // Moves to the same next state as case 779439785 but leaves result untouched.
                    state = "\u06d7\u06e7\u06d8\u06d8\u06eb\u06eb\u06e1\u06d8\u06e6\u06d9\u06e6\u06d8\u06dc\u06e7\u06df\u06e6\u06e2\u06e6\u06e1\u06e5\u06e1\u06d8\u06e8\u06e2\u06e6\u06d8\u06e5\u06e1\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
            // Reached only by break dispatch from an inner loop, because every case ends in
            // continue or return. This fixed state is therefore the single join point after an
            // inner check.
            state = "\u06e5\u06e6\u06e5\u06e0\u06da\u06d6\u06df\u06e0\u06e8\u06d8\u06d9\u06d6\u06df\u06e1\u06eb\u06db\u06e5\u06eb\u06e2\u06d8\u06e6\u06d8\u06e7\u06dc\u06e2\u06d7\u06d9\u06d8\u06d8";
        }
    }
}
