/*
 * Describes one purchasable item for the payment flow: a function id, a pay type fixed by the
 * constructor used, and a price, plus a duration, a use count or both. The "subscribe" constructor
 * takes a duration, the "times" constructor takes a count, and the "subscribe_times" constructor
 * takes both. Each constructor checks its numeric arguments and throws IllegalArgumentException
 * instead of returning a bean with a negative price or a non-positive count. The getters hand back
 * the fields, but duration, num, price and source are also public and writable, so the constructor
 * checks cover only the values passed in at construction.
 */
package com.wm.common.pay;

public final class PayInfoBean {
    /**
     * Final and stored as given by every constructor, with no null or empty check.
     */
    public final String funcId;
    /**
     * Set only through the choice of constructor: "subscribe", "times" or "subscribe_times".
     */
    public final String payType;
    /**
     * Left null by the count-only constructor, which never assigns it.
     */
    public String duration;
    /**
     * Left at 0 by the duration-only constructor, which never assigns it; the other two
     * constructors reject values of 0 or below.
     */
    public int num;
    /**
     * Only negative values are rejected, so 0.0 is accepted; -0.0 and NaN also pass, because
     * neither compares less than 0.0.
     */
    public double price;
    /**
     * The screen that asked for the purchase (e.g. "id_photo_save"); set by the caller.
     */
    public String source;

    /**
     * Subscription item: stores the id and duration without checks, then checks only the price.
     */
    public PayInfoBean(String funcId, String duration, double price) {
        this.payType = "subscribe";
        this.funcId = funcId;
        this.duration = duration;
        // The state string drives the checks below; the loop is left only by the throw or by the
        // return after price is stored.
        String state = "\u06e4\u06eb\u06da\u06db\u06d8\u06e0\u06d6\u06d6\u06dc\u06d8\u06d8\u06d6\u06e2\u06e2\u06e1\u06d6\u06e8\u06e2\u06e1\u06d8\u06d8\u06d9\u06d6\u06d6\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0xe06cfa36) {
                case 337053454:
                    throw new IllegalArgumentException("price cant less than 0");
                case 362270950:
                    state = "\u06d6\u06e6\u06e2\u06dc\u06e5\u06e8\u06db\u06e1\u06d8\u06e1\u06da\u06e8\u06d8\u06d9\u06df\u06d8\u06d8\u06e8\u06dc\u06e5\u06d8";
                    break;
                case 745554417:
                    // The comparison chooses the next state: for example -0.01 leads toward the
                    // exception, while 0.0 or 9.9 leads toward storing the price.
                    state = price < 0.0D ? "\u06e7\u06d8\u06d6\u06d7\u06d8\u06e6\u06e1\u06da\u06d8\u06d8\u06da\u06e4\u06df\u06d8\u06d8\u06ec\u06e2\u06e6\u06e8\u06d8\u06db\u06d6\u06d7" : "\u06e7\u06ec\u06d7\u06e5\u06d8\u06e5\u06d9\u06e5\u06e1\u06d8\u06db\u06d7\u06d7\u06e8\u06d9\u06e0\u06da\u06e7\u06dc\u06d8\u06e4\u06d8\u06e4";
                    break;
                case 1414594157:
                    // Price is assigned only after the comparison has been made, and the return
                    // ends the constructor.
                    this.price = price;
                    return;
            }
        }
    }

    /**
     * Pay-per-use item: no duration is set, num must be positive and price must not be negative.
     */
    public PayInfoBean(String funcId, int num, double price) {
        this.payType = "times";
        this.funcId = funcId;
        String state = "\u06e8\u06e7\u06e0\u06e0\u06e5\u06eb\u06ec\u06d8\u06d6\u06ec\u06ec\u06d6\u06e5\u06e2\u06ec\u06eb\u06e0\u06e8\u06e1\u06e6\u06e2\u06ec\u06e0";

        while (true) {
            switch (state.hashCode() ^ 0x40ea1e64) {
                case -1880129605:
                    throw new IllegalArgumentException("num must greater than 0");
                case -1727248232:
                    // For example num 0 or -3 selects the state for the "num must greater than 0"
                    // exception, while num 1 selects the way to the storing step.
                    state = num > 0 ? "\u06da\u06eb\u06e8\u06eb\u06d6\u06e8\u06df\u06db\u06e7\u06e2\u06eb\u06d6\u06e1\u06dc\u06d8" : "\u06d7\u06e6\u06d8\u06d7\u06eb\u06d8\u06d8\u06e1\u06d7\u06e4\u06e8\u06e2\u06e7\u06dc\u06df";
                    break;
                case -10282991:
                    state = "\u06ec\u06d7\u06e1\u06d8\u06e6\u06d7\u06e8\u06d8\u06e7\u06da\u06e5\u06d9\u06d8\u06e0\u06e0\u06dc\u06e7\u06d8\u06dc\u06e2\u06e4";
                    break;
                case 2040655483:
                    // num is stored before the price check runs; if price is then rejected, the
                    // exception still keeps the caller from getting this object.
                    this.num = num;
                    // A second, nested state loop checks the price; the return inside it leaves
                    // the whole constructor, not just the inner loop.
                    String priceState = "\u06e6\u06e0\u06dc\u06db\u06da\u06dc\u06d8\u06e1\u06d6\u06e1\u06e8\u06e8\u06df\u06e4\u06d8\u06d7";
                    while (true) {
                        switch (priceState.hashCode() ^ 0xdfe7b489) {
                            case -2106735683:
                                priceState = "\u06e0\u06e6\u06e8\u06e5\u06da\u06e2\u06db\u06d9\u06e1\u06df\u06e0\u06da\u06da\u06db\u06e6\u06d8\u06d8\u06e6\u06e1\u06e1\u06d6\u06e5\u06d8\u06e7\u06d8\u06e7\u06df\u06e8";
                                break;
                            case -437114694:
                                // Same rule as the subscription constructor: a negative price such
                                // as -5.0 selects the exception state, and 0.0 selects the storing
                                // state.
                                priceState = price < 0.0D ? "\u06e8\u06e8\u06d6\u06d8\u06e1\u06eb\u06d6\u06eb\u06ec\u06e8\u06e8\u06db\u06e5\u06d8\u06e7\u06dc\u06e5\u06d8\u06e0\u06d7\u06d9\u06e7\u06da\u06e5\u06e1\u06d6\u06dc\u06dc\u06e0\u06d9" : "\u06e4\u06e8\u06d9\u06e7\u06df\u06dc\u06e6\u06ec\u06e8\u06d8\u06e8\u06e4\u06e1\u06d8\u06e6\u06eb\u06d8\u06d7\u06e0\u06e8\u06d8\u06da\u06dc\u06e0\u06d6\u06e0\u06e8";
                                break;
                            case 1464636273:
                                this.price = price;
                                return;
                            case 2076928480:
                                throw new IllegalArgumentException("price cant less than 0");
                        }
                    }
            }
        }
    }

    /**
     * Combined item: stores id and duration without checks, then applies the same num and price
     * rules as the count-only constructor.
     */
    public PayInfoBean(String funcId, String duration, int num, double price) {
        this.payType = "subscribe_times";
        this.funcId = funcId;
        this.duration = duration;
        String state = "\u06df\u06e1\u06d7\u06eb\u06eb\u06d9\u06dc\u06db\u06e1\u06d7\u06df\u06e0\u06e7\u06d9\u06e7\u06e6\u06d6\u06df\u06db";

        while (true) {
            switch (state.hashCode() ^ 0x23663381) {
                case -1770062977:
                    state = "\u06ec\u06d8\u06e2\u06e6\u06e6\u06d8\u06d8\u06e4\u06d8\u06e6\u06d8\u06eb\u06e6\u06d6\u06d8\u06e8\u06e4\u06d6\u06d8\u06e4\u06d9\u06d8\u06df\u06df\u06e1\u06d8\u06d6\u06da\u06dc\u06e5\u06e4\u06e7";
                    break;
                case -1231984132:
                    throw new IllegalArgumentException("num must greater than 0");
                case -14172154:
                    // Only a num above 0 avoids the exception; for example 2 passes and 0 fails.
                    state = num > 0 ? "\u06df\u06eb\u06e5\u06dc\u06e5\u06d8\u06e5\u06e4\u06e8\u06d8\u06db\u06e7\u06dc\u06dc\u06d6\u06e7\u06d8\u06e0\u06eb\u06e8\u06e6\u06e4\u06db\u06e7\u06df\u06d6\u06d8\u06e4\u06d6\u06dc\u06d8" : "\u06d9\u06d7\u06d6\u06d8\u06e6\u06d6\u06df\u06dc\u06e0\u06d8\u06e8\u06d8\u06d8\u06d8\u06df\u06e5\u06d8";
                    break;
                case 2049391858:
                    // The price check is nested inside this step, so it runs only after the step
                    // that stores num has been reached.
                    this.num = num;
                    String priceState = "\u06dc\u06db\u06e1\u06eb\u06e5\u06e5\u06df\u06d6\u06d8\u06d8\u06eb\u06e2\u06d7\u06e4\u06d7\u06e2\u06e1\u06d8\u06eb\u06d7\u06e1\u06ec";
                    while (true) {
                        switch (priceState.hashCode() ^ 0x13a7b4d4) {
                            case 50434984:
                                throw new IllegalArgumentException("price cant less than 0");
                            case 59622757:
                                this.price = price;
                                return;
                            case 693868489:
                                // price < 0.0 decides between the exception and storing the price;
                                // for example -1.0 throws and 12.0 is kept.
                                priceState = price < 0.0D ? "\u06e2\u06ec\u06e1\u06d8\u06e6\u06ec\u06e1\u06e7\u06e6\u06e6\u06dc\u06d6\u06d6\u06d9\u06dc\u06d9\u06e1\u06d6\u06d8" : "\u06e4\u06e6\u06df\u06eb\u06da\u06e8\u06e0\u06dc\u06e8\u06e8\u06e1\u06d7\u06da\u06e8\u06e0\u06ec\u06d9\u06e5\u06d8";
                                break;
                            case 1788317008:
                                priceState = "\u06eb\u06e7\u06e6\u06eb\u06ec\u06e6\u06eb\u06ec\u06da\u06ec\u06e8\u06e4\u06eb\u06eb\u06e8\u06d8\u06db\u06e1\u06e7\u06d8\u06db\u06e5\u06e1\u06e5\u06e0\u06dc\u06ec";
                                break;
                        }
                    }
            }
        }
    }

    /**
     * Returns funcId unchanged; the other case only moves the state before the return is reached.
     */
    public String getFuncId() {
        String state = "\u06e7\u06e4\u06ec\u06ec\u06da\u06dc\u06d8\u06da\u06d7\u06d8\u06df\u06e6\u06db\u06d9\u06e7\u06e8\u06d8\u06d7\u06da\u06d8\u06e5\u06e0\u06e0\u06da\u06e1\u06e7\u06d8";

        while (true) {
            switch (state.hashCode() ^ 0x3c1 ^ 0x6d0f6475) {
                case 1541513914:
                    return this.funcId;
                case -1686583028:
                    state = "\u06d6\u06df\u06e6\u06e8\u06e2\u06d8\u06e6\u06db\u06e1\u06d8\u06d8\u06e2\u06e2\u06e5\u06ec\u06dc\u06d8";
            }
        }
    }

    /**
     * Returns duration as stored; it can be null for a bean built by the count-only constructor.
     */
    public String getDuration() {
        String state = "\u06d6\u06dc\u06e5\u06d8\u06ec\u06dc\u06da\u06e0\u06e5\u06d6\u06e2\u06e8\u06d7\u06dc\u06e7\u06df";

        while (true) {
            switch (state.hashCode() ^ 0x34b ^ 0x999fb76e) {
                case 440064646:
                    state = "\u06e2\u06d6\u06da\u06e1\u06ec\u06e7\u06e6\u06e8\u06e5\u06d8\u06d7\u06e5\u06e8\u06d9\u06e2\u06e2";
                    break;
                case -500670577:
                    return this.duration;
            }
        }
    }

    /**
     * Returns num; it is 0 for a bean built by the duration-only constructor.
     */
    public int getNum() {
        String state = "\u06e2\u06df\u06d8\u06d8\u06dc\u06d6\u06e5\u06e5\u06eb\u06d7\u06e8\u06e7\u06e6\u06d8\u06da\u06eb\u06e6";

        while (true) {
            switch (state.hashCode() ^ 0x107 ^ 0x319c8b83) {
                case 837475493:
                    state = "\u06db\u06e4\u06e8\u06d8\u06e6\u06dc\u06d8\u06e6\u06e4\u06e8\u06d8\u06e4\u06df\u06d6\u06e0\u06df\u06d8\u06e2\u06e7\u06dc\u06e1\u06e2\u06d6\u06d8";
                    break;
                case -203694207:
                    return this.num;
            }
        }
    }

    /**
     * Returns the stored price; because the field is public, it may no longer be the value checked
     * in the constructor.
     */
    public double getPrice() {
        String state = "\u06d7\u06e0\u06dc\u06e7\u06e8\u06e1\u06db\u06db\u06d6\u06e5\u06ec\u06d9\u06eb\u06e6\u06dc\u06d8\u06da\u06da\u06e1\u06d8\u06d8\u06e0\u06e5\u06e5\u06e7\u06d8\u06eb\u06e1\u06d9";

        while (true) {
            switch (state.hashCode() ^ 0x273 ^ 0x38273be2) {
                case 311957844:
                    return this.price;
                case 548237890:
                    state = "\u06e4\u06eb\u06dc\u06e7\u06d7\u06db\u06e1\u06e5\u06d8\u06d6\u06d9\u06e2\u06e7\u06e2\u06e1";
            }
        }
    }

    /**
     * Returns the type fixed at construction; being final, it cannot change afterwards.
     */
    public String getPayType() {
        String state = "\u06e8\u06e5\u06d6\u06e0\u06e8\u06e5\u06d8\u06d7\u06d9\u06dc\u06d8\u06d6\u06e0\u06d8\u06d8\u06eb\u06ec\u06e1";

        while (true) {
            switch (state.hashCode() ^ 0x361 ^ 0x7c8fd619) {
                case -964287476:
                    return this.payType;
                case 822109980:
                    state = "\u06d8\u06e4\u06db\u06dc\u06d8\u06e6\u06e0\u06da\u06e7\u06e8\u06e8\u06e1\u06d8\u06e2\u06eb\u06d6\u06d8";
            }
        }
    }
}
