/*
 * Money helpers that parse decimal strings into BigDecimal, add, subtract, multiply, divide and
 * compare them, and print String results through one shared two-decimal DecimalFormat, plus a
 * routine that inserts thousands commas. Every method runs a loop where a state string's hashCode,
 * XORed with constants, selects a switch case. Most cases either swap in a new state and loop
 * again or do one step, such as parsing an operand, so the steps happen in the order the states
 * lead. Each String-returning method except addComma prints its result through formatShared, which
 * locks the static fnum. The BigDecimal overloads return the raw result without formatting.
 */
package com.garteto.wm_common.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Static-only helpers: nothing is kept per instance, and fnum is the single shared field.
 */
public class MoneyUtil {

   /**
    * Shared formatter. The pattern ##0.00 prints at least one integer digit and exactly two
    * decimals. It rounds with DecimalFormat's default HALF_EVEN, so 2.345 prints 2.34 and 2.355
    * prints 2.36. The pattern has no grouping separator, so results never carry commas unless
    * passed through addComma.
    */
   public static DecimalFormat fnum;
    static {
        String state = "\u06e4\u06e4\u06e5\u06df\u06d6\u06d7\u06dc\u06e0\u06e7\u06ec\u06d6\u06db\u06e1\u06df\u06e8\u06db\u06e1\u06d7\u06d6\u06e4\u06d9\u06eb\u06d8\u06e7\u06d8";
        while (true){
            // The state's hash, XORed with two constants, picks the case. Default leaves state
            // unchanged and loops again with it.
            switch (state.hashCode() ^ 0x1cd ^ 0x41b16c63){
                case 190780125:
                    // This break only leaves the switch; the break right after the switch then
                    // ends the loop and class initialisation.
                    break;
                case 487619799:
                    // This is the only assignment of fnum in the class. The JVM runs this static
                    // block before any static method here can use fnum.
                    fnum = new DecimalFormat("##0.00");
                    state = "\u06da\u06e7\u06eb\u06e0\u06ec\u06dc\u06d8\u06e8\u06d6\u06e5\u06dc\u06df\u06d6\u06d8\u06df\u06e5\u06e1\u06d8\u06db\u06da\u06e5\u06eb\u06eb";
                    continue;
                default:
                    continue;
            }break;
        }
    }
    /**
     * Formats under a lock on fnum because a DecimalFormat instance keeps working state between
     * calls and is not thread-safe. formatMoney, moneyAdd, moneyMul, moneyMulOfNotPoint, moneySub
     * and moneydiv all print their result here.
     */
    private static String formatShared(BigDecimal value){
        synchronized (fnum){
            return fnum.format(value);
        }
    }

    //整数部分每三位加上逗号分隔，小数部分原样保留
    public static String addComma(String money){
        // attachtemp holds the fraction with its leading point, or is empty, and is appended
        // unchanged after grouping. In between, money is narrowed to the integer digits. By these
        // steps -1234567.89 splits into sign -, digits 1234567 and fraction .89, and comes out as
        // -1,234,567.89.
        String attachtemp;
        split:
        {
            String[] str;
            try {
                String state = "\u06d9\u06d9\u06dc\u06d8\u06db\u06e2\u06df\u06e8\u06dc\u06e1\u06e4\u06e5\u06e6\u06e4\u06e5\u06d8\u06e5\u06e1\u06e1\u06d8";
                parse:
                while (true){
                    check:
                    switch (state.hashCode() ^ 0xad1aaeae){
                        case -128612259:
                            // A plain break here, like break check, lands on the no-fraction path
                            // below. That path empties attachtemp and jumps to grouping with money
                            // untouched.
                            break;
                        case 18342232:
                            // The next state depends on whether a point is present. contains takes
                            // a literal string, so no escaping is needed here, unlike split below.
                            state = money.contains(".")?"\u06e6\u06d6\u06da\u06e7\u06e5\u06e7\u06e8\u06e0\u06e6\u06e7\u06e0\u06da\u06d8\u06e1\u06db\u06e6\u06eb\u06d8":"\u06eb\u06e7\u06e2\u06e8\u06e6\u06df\u06e8\u06d7\u06e5\u06d9\u06e8\u06e8\u06d8\u06ec\u06db\u06e5\u06df\u06eb\u06d8\u06d8\u06eb\u06e7\u06d7";
                            continue;
                        case 108706779:
                            // split takes a regex, hence the escaped point. Trailing empty pieces
                            // are dropped, so 12. splits to {12} and 1.2.3 to three pieces.
                            str = money.split("\\.");
                            String state2 = "\u06e5\u06e5\u06eb\u06e1\u06d6\u06e8\u06d8\u06da\u06d7\u06e6\u06d8\u06d6\u06da\u06dc\u06d8\u06d6\u06e1\u06e7\u06d8\u06e2\u06e6\u06d8\u06e2\u06e6\u06df\u06d9\u06ec\u06d6\u06d8";
                            while (true){
                                switch (state2.hashCode() ^ 0x7ec7497d){
                                    case 276618600:
                                        state2 = "\u06ec\u06e2\u06d9\u06d8\u06db\u06e6\u06d8\u06df\u06e5\u06e7\u06df\u06df\u06e4\u06da\u06d9\u06e6\u06d8\u06e0\u06e0\u06df";
                                        continue;
                                    case 926893738:
                                        // The next state depends on whether the split gave exactly
                                        // two pieces, the integer part and the fraction.
                                        state2 = str.length==2?"\u06da\u06eb\u06db\u06d7\u06e5\u06d8\u06ec\u06e7\u06e6\u06db\u06df\u06e7\u06d7\u06d8\u06e5\u06e5\u06dc\u06d8\u06d8\u06e0\u06dc\u06d8\u06e4\u06d9\u06dc\u06d8\u06d9\u06dc\u06e2":"\u06df\u06db\u06d8\u06d8\u06d8\u06d8\u06e1\u06d8\u06e1\u06e8\u06e6\u06d8\u06db\u06df\u06e8\u06d8\u06eb\u06d8\u06d8\u06dc\u06d6\u06e5\u06df\u06e5";
                                        continue;
                                    case 1340661774:
                                        // Leaving the parse loop this way is the only route to
                                        // str[0] and str[1] below, which is why str is always
                                        // assigned by then.
                                        break parse;
                                    case 1851755035:
                                        break check;
                                    default:
                                        continue;
                                }
                            }
                        case 1835885629:
                            state = "\u06e6\u06e4\u06e1\u06ec\u06d9\u06df\u06d6\u06df\u06dc\u06e0\u06e8\u06e2\u06d8\u06e5\u06d9\u06da\u06dc\u06da\u06ec\u06d9\u06da\u06e4\u06e1\u06d6\u06d8\u06d6\u06db\u06e4";
                            continue;
                        default:
                            continue;
                    }
                    //没有小数部分
                    attachtemp = "";
                    // The labelled break skips the fraction handling and goes straight to
                    // grouping.
                    break split;
                }
            }catch (Exception ex){
                // Reached on any exception in the parse loop. For example, null money makes
                // contains throw NullPointerException, and null comes back.
                return money;
            }
            // From here on, money holds only the text before the first point, so an early return
            // below gives back that part without its fraction.
            money=str[0];
            try {
                // str has a single element when the input ends in a point, because split drops the
                // trailing empty piece. str[1] then throws, and 12. returns as 12.
                attachtemp="."+str[1];
            }catch (Exception ex){
                return money;
            }
        }
        String m="";
        try {
            // The sign is set aside so a minus never ends up inside a digit group. Only a leading
            // minus is recognised.
            String sign = money.startsWith("-")?"-":"";
            // Reversing lets groups be cut from the left in threes, which matches grouping from
            // the units digit. For example, 1234567 becomes 7654321.
            String temp = new StringBuilder(money.substring(sign.length())).reverse().toString();
            // i counts finished groups, so group i covers reversed positions 3i up to 3i+3.
            int i = 0;
            group:
            while (true){
                String state2 = "\u06df\u06e1\u06e0\u06e1\u06ec\u06eb\u06d8\u06e8\u06e7\u06e4\u06eb\u06e8\u06e5\u06e6\u06e0\u06d6\u06db\u06e0\u06dc\u06e2\u06d8\u06e4\u06dc\u06d9\u06dc\u06d8";
                while (true){
                    step:
                    switch (state2.hashCode() ^ 0x95714d7e){
                        case -1928362009:
                            // For i = 1 on 7654321, x = 3 and y = 6, which selects the slice 432.
                            int x = i*3;
                            int y = x+3;
                            String str32 = "\u06d8\u06e5\u06db\u06da\u06d6\u06d6\u06e0\u06df\u06da\u06e2\u06da\u06e2\u06db\u06d6\u06e0\u06db\u06e5\u06d8";
                            while (true){
                                switch (str32.hashCode() ^ 0xe5401ec1){
                                    case -1894018557:
                                        // Copies the remaining tail, which may be short or empty,
                                        // and leaves the step. When the digit count is a multiple
                                        // of three, x equals the length and nothing is added. For
                                        // 654321 at i = 2, x = 6, so m still ends in the comma put
                                        // after 321.
                                        m += temp.substring(x,temp.length());
                                        break step;
                                    case -282862427:
                                        // The next state depends on whether this group's end y
                                        // runs past the digits. One resulting case copies the
                                        // leftover tail without a comma. The other copies a full
                                        // slice of three plus a comma and advances i.
                                        str32 = y>temp.length()?"\u06da\u06e1\u06d8\u06d8\u06e5\u06e1\u06e7\u06d8\u06ec\u06da\u06e8\u06d8\u06e1\u06e1\u06e7\u06d8\u06db\u06dc":"\u06dc\u06d9\u06eb\u06e6\u06e7\u06da\u06df\u06d9\u06e4\u06e0\u06e6\u06d6\u06d8\u06e0\u06e5\u06db\u06e4\u06d7\u06e0";
                                        continue;
                                    case 799157285:
                                        str32 = "\u06d8\u06d8\u06da\u06e2\u06d6\u06d8\u06d8\u06ec\u06db\u06d9\u06e4\u06d6\u06e1\u06d8\u06d9\u06df\u06e1\u06d8";
                                        continue;
                                    case 1411343071:
                                        // continue group restarts the outer loop, which also
                                        // resets state2 to its starting value for the next group.
                                        m += temp.substring(x,y)+",";
                                        i++;
                                        continue group;
                                    default:
                                        continue;
                                }
                            }
                        case 37974029:
                            // Compares the group count i, not a character position, with the
                            // number of digits.
                            state2 = i<temp.length()?"\u06df\u06d7\u06e8\u06d8\u06d8\u06db\u06e4\u06e6\u06d6\u06e2\u06d6\u06dc\u06e1\u06d8\u06e5\u06d7\u06e0\u06e5\u06d9\u06e2\u06e8\u06e6\u06d8\u06d8\u06db\u06d8\u06e0":"\u06e2\u06e7\u06e8\u06d8\u06d6\u06d8\u06e7\u06d8\u06d7\u06e6\u06e1\u06e2\u06e6\u06df\u06e2\u06e1\u06e8";
                            continue;
                        case 1907341137:
                            state2 = "\u06eb\u06e6\u06dc\u06d7\u06da\u06df\u06e4\u06e8\u06e8\u06d8\u06e4\u06e1\u06e2\u06e2\u06ec\u06d7\u06df\u06ec\u06e5\u06eb\u06dc\u06eb\u06e6\u06e8\u06d8\u06d6\u06e0\u06e0";
                            continue;
                        case 2119522086:
                            // A plain break leaves the switch and falls through to the
                            // trailing-comma removal below, as break step does.
                            break;
                        default:
                            continue;
                    }
                    //去掉末尾多余的逗号
                    String state21 = "\u06dc\u06df\u06dc\u06d6\u06e0\u06d6\u06e4\u06e2\u06e6\u06e6\u06e2\u06db\u06eb\u06d9\u06e5\u06e1\u06e1\u06d8\u06e1\u06dc\u06e8\u06df\u06e8";
                    while (true){
                        switch (state21.hashCode() ^ 0x81fab149){
                            case -1615896766:
                                // A trailing comma is left when the last full group got its comma
                                // and the tail after it was empty.
                                state21 = m.endsWith(",")?"\u06e6\u06db\u06e5\u06d8\u06d9\u06e8\u06df\u06da\u06d6\u06e5\u06e2\u06d9\u06dc\u06d8\u06eb\u06ec\u06e6\u06e1\u06d6\u06e7\u06d8":"\u06d7\u06e2\u06ec\u06ec\u06e7\u06d7\u06e8\u06d9\u06e0\u06e1\u06e6\u06e6\u06e6\u06db\u06eb\u06da\u06e6\u06da\u06d7\u06d8\u06da\u06d6\u06db\u06e7\u06da\u06e0\u06eb";
                                continue;
                            case -1415242639:
                                // Removes exactly one trailing comma, so 654,321, becomes 654,321.
                                m = m.substring(0,m.length()-1);
                                break;
                            case -208210818:
                                state21 = "\u06e1\u06eb\u06d7\u06d7\u06db\u06e8\u06d8\u06e8\u06dc\u06e7\u06e5\u06e0\u06db\u06db\u06d7\u06e1\u06e4\u06e1\u06d8\u06eb\u06d6\u06e8\u06e7\u06dc\u06d8\u06d8\u06e2\u06ec";
                                continue;
                            case 433905022:
                                break;
                            default:
                                continue;
                        }
                        // Reverses the groups back into reading order, then re-attaches sign and
                        // fraction. 654,321 reads 123,456, and -123456.5 comes out as -123,456.5.
                        return sign+new StringBuilder(m).reverse().toString()+attachtemp;
                    }
                }
            }
        }catch (Exception ex){
            // Any exception during grouping returns money, which at this point may hold only the
            // integer part.
            return money;
        }

    }

    //格式化为两位小数，null或空字符串按0.00处理
    public static String formatMoney(String money){
        // str is the text finally parsed: either money itself or allTemp, which holds 0.00 once
        // the case storing it has run. The single return below prints str with two decimals.
        String str = null;
        String allTemp = null;
        String str2 = "\u06e4\u06dc\u06d7\u06d6\u06d8\u06eb\u06da\u06db\u06d8\u06d8\u06dc\u06df\u06e6\u06d9\u06dc\u06d8\u06e7\u06e4\u06df\u06e7\u06eb\u06e0\u06e6\u06e7\u06e5";
        outer:
        while (true){
            // The hash of str2, XORed with two constants, picks the case. The inner loops choose
            // the next str2 and re-enter this switch through continue outer.
            switch (str2.hashCode() ^ 0x12 ^ 0x53f5a35c){
                case -1901514109:
                    String state = "\u06e6\u06e5\u06e6\u06d8\u06d6\u06ec\u06db\u06e8\u06d9\u06e8\u06da\u06e0\u06d8\u06d8\u06e6\u06e7\u06e8\u06eb\u06da\u06dc\u06dc\u06d9\u06d9\u06eb\u06d9\u06d7\u06e4\u06d9\u06e6";
                    while (true){
                        switch (state.hashCode() ^ 0x9c3e7a02){
                            case -1553174121:
                                // The null test comes first in this branch, so a null money is
                                // never dereferenced here.
                                state = money!=null?"\u06e6\u06e8\u06dc\u06eb\u06dc\u06d7\u06d7\u06d9\u06db\u06e2\u06e2\u06d6\u06d8\u06e0\u06e8\u06e7\u06eb\u06da\u06d7\u06e1\u06db\u06dc\u06e2\u06e2\u06d8\u06d8\u06e5\u06e5":"\u06e8\u06da\u06db\u06d9\u06d8\u06d7\u06ec\u06e6\u06e1\u06d8\u06dc\u06eb\u06e6\u06db\u06e8\u06d9\u06e7\u06da\u06d6\u06d8";
                                continue;
                            case 17425704:
                                str2= "\u06d9\u06df\u06d8\u06db\u06eb\u06ec\u06dc\u06d7\u06e4\u06d6\u06db\u06db\u06d6\u06eb\u06da";
                                continue outer;
                            case 182500168:
                                state = "\u06e2\u06e5\u06e7\u06db\u06db\u06d8\u06d9\u06d7\u06e2\u06e5\u06e8\u06e5\u06d6\u06d9\u06e4\u06e0\u06d7\u06d9\u06e6\u06da\u06e1\u06e2\u06dc\u06e1\u06d8\u06e8\u06e8\u06e4";
                                continue;
                            case 597092123:
                                str2 = "\u06e2\u06e4\u06e2\u06e2\u06db\u06e6\u06d8\u06d7\u06d6\u06e7\u06e1\u06d8\u06e6\u06eb\u06e7\u06db\u06dc\u06e4\u06e5";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                case -1792882426:
                    str2 = "\u06ec\u06ec\u06e5\u06d8\u06e0\u06e5\u06dc\u06e7\u06da\u06da\u06db\u06d9\u06d9\u06d8\u06dc\u06e6\u06d6\u06e4\u06dc\u06ec\u06e5\u06d8\u06d9\u06e8\u06d7";
                    // str takes whatever allTemp holds at this moment. The case that stores 0.00
                    // must therefore run before this one for null or empty input to print as 0.00.
                    str = allTemp;
                    continue;
                case -1675692834:
                    str2 = "\u06df\u06e0\u06dc\u06d8\u06e0\u06d9\u06e6\u06d8\u06e7\u06dc\u06e4\u06dc\u06d7\u06db\u06e7\u06e6\u06e8\u06dc\u06da\u06e1";
                    // Non-empty input is passed through unchanged. It must be a valid BigDecimal
                    // string, or new BigDecimal throws NumberFormatException, which this method
                    // does not catch.
                    str = money;
                    continue;
                case -690398755:
                    String state1 = "\u06d9\u06df\u06db\u06dc\u06eb\u06e7\u06d7\u06d6\u06df\u06eb\u06dc\u06d8\u06da\u06e1\u06dc\u06d8\u06ec\u06d6\u06df";
                    while (true){
                        switch (state1.hashCode() ^ 0x82d2f312){
                            case -818472462:
                                state1 = "\u06e5\u06eb\u06e2\u06db\u06e7\u06e4\u06ec\u06eb\u06dc\u06d8\u06e7\u06e6\u06d6\u06d8\u06dc\u06d6\u06e1\u06d8\u06e8\u06d8\u06e0\u06da\u06dc\u06e6";
                                continue;
                            case -434861446:
                                // "".equals(money) is used instead of money.equals, so a null
                                // money cannot throw here.
                                state1 = "".equals(money)?"\u06e8\u06da\u06e6\u06eb\u06d6\u06ec\u06e5\u06e8\u06d8\u06e7\u06d6\u06e1\u06d8\u06eb\u06db\u06e8\u06d8\u06e7\u06d9\u06e2\u06df\u06d8\u06db":"\u06e7\u06db\u06e0\u06ec\u06ec\u06e5\u06da\u06eb\u06e0\u06e8\u06d8\u06d9\u06db\u06d8\u06e5\u06dc\u06d8\u06e8";
                                continue;
                            case 1173885775:
                                str2="\u06d9\u06df\u06d8\u06db\u06eb\u06ec\u06dc\u06d7\u06e4\u06d6\u06db\u06db\u06d6\u06eb\u06da";
                                continue outer;
                            case 1520718309:
                                str2 = "\u06ec\u06ec\u06e5\u06d8\u06e0\u06e5\u06dc\u06e7\u06da\u06da\u06db\u06d9\u06d9\u06d8\u06dc\u06e6\u06d6\u06e4\u06dc\u06ec\u06e5\u06d8\u06d9\u06e8\u06d7";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                case 476020611:
                    // Parses str exactly and prints it with two decimals, HALF_EVEN. For example,
                    // 12.345 prints 12.34 and 7 prints 7.00.
                    return formatShared(new BigDecimal(str));
                case 812779232:
                    // Stored as text so the default follows the same parse-and-format path as real
                    // input.
                    allTemp = "0.00";
                    str2 = "\u06e7\u06e8\u06dc\u06d8\u06e4\u06e6\u06e5\u06d8\u06e8\u06eb\u06da\u06d6\u06e8\u06eb\u06df\u06e8\u06e8\u06d8\u06e5\u06e8\u06d7\u06df\u06e4\u06dc\u06d8\u06da\u06da\u06d8\u06d8";
                    continue;
                case 1391130979:
                    str2 = "\u06dc\u06e7\u06d6\u06db\u06d7\u06e5\u06db\u06d7\u06e7\u06e1\u06dc\u06e5\u06dc\u06d8\u06e8\u06dc\u06e0\u06e4\u06e6\u06d6\u06e5\u06d9\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 两个double 类型相加
     */
    public static String moneyAdd(String str1,String str2){
        // Both operands are parsed before adding. A null or malformed string throws out of the
        // method, since nothing here catches it.
        String state = "\u06dc\u06eb\u06e1\u06dc\u06e5\u06d8\u06d8\u06df\u06da\u06e5\u06dc\u06e6\u06e0\u06e8\u06d9\u06e7\u06db\u06e5\u06ec\u06eb\u06e8";
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        while (true){
            // The state's hash, XORed with two constants, orders the steps: parse str1, parse
            // str2, then add.
            switch (state.hashCode() ^ 0x260 ^ 0x1469311a){
                case -1947163382:
                    state = "\u06da\u06e4\u06d8\u06e2\u06e0\u06d7\u06e8\u06e8\u06e5\u06d8\u06e8\u06e0\u06d8\u06d8\u06d8\u06da\u06dc\u06e2\u06d6\u06d8\u06d8";
                    continue;
                case -1654492994:
                    b2 = new BigDecimal(str2);
                    state = "\u06e8\u06e8\u06e2\u06d6\u06d7\u06ec\u06e5\u06d9\u06e8\u06d8\u06ec\u06d7\u06e8\u06e1\u06e4\u06dc\u06d8\u06e8\u06e6\u06dc";
                    continue;
                case -1574753893:
                    b1 = new BigDecimal(str1);
                    state = "\u06d8\u06d9\u06d7\u06d6\u06df\u06db\u06e7\u06e1\u06df\u06e8\u06e5\u06e4\u06eb\u06df\u06e7\u06e6\u06d9\u06ec";
                    continue;
                case 1208844738:
                    state = "\u06d6\u06d8\u06e2\u06d7\u06e8\u06d9\u06da\u06e7\u06e6\u06d8\u06eb\u06d9\u06d7\u06e2\u06e7\u06ec\u06d6\u06e1\u06e7\u06d8";
                    continue;
                case 2109295797:
                    // The sum is exact and is rounded only when printed. 1.005 + 2 = 3.005 prints
                    // 3.00 under HALF_EVEN, while 1.015 + 2 = 3.015 prints 3.02.
                    return formatShared(b1.add(b2));
                default:
                    continue;
            }
        }
    }
    /**
     * 两个BigDecimal类型相加
     */
    public static BigDecimal moneyAdd(BigDecimal b1, BigDecimal b2){
        // Returns the exact sum, whose scale is the larger of the two scales: 1.5 + 2.25 = 3.75.
        // No two-decimal formatting or rounding is applied, and a null argument throws
        // NullPointerException.
        String s="\u06e7\u06df\u06dc\u06d8\u06ec\u06e4\u06d6\u06d8\u06d8\u06e6\u06dc\u06e2\u06eb\u06d9\u06d7\u06e2";
        while (true){
            switch (s.hashCode()^0x3f^0x9447894d){
                case -1038880825:
                    return b1.add(b2);
                case 1478757161:
                    s = "\u06d9\u06db\u06dc\u06e0\u06e8\u06e6\u06e1\u06e6\u06eb\u06e2\u06d8\u06d8\u06db\u06d8\u06e1\u06d9\u06dc\u06e1\u06d8\u06e6\u06da\u06d6\u06da\u06da\u06dc\u06d8\u06e1\u06e7\u06d8";
                    continue;
                case 1492914912:
                    s = "\u06d9\u06e1\u06e7\u06d6\u06e5\u06e5\u06d8\u06db\u06d7\u06e0\u06d6\u06df\u06d7\u06e8\u06ec\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 两个double 类型之间的比较，str1大于等于str2时返回true
     */
    public static boolean moneyComp(String str1,String str2){
        // Gives whether str1 >= str2 by value. compareTo ignores scale, so 2.0 against 2.00 gives
        // true and 1.99 against 2 gives false.
        String state = "\u06d6\u06e7\u06e0\u06d8\u06e5\u06e1\u06d8\u06d7\u06e7\u06dc\u06d8\u06dc\u06dc\u06d8\u06d8\u06d7\u06e2\u06e2\u06d8\u06e1\u06e6\u06e1\u06e5\u06da";
        outer:
        while (true){
            // flag is declared anew on each pass. The return below is reached only through the two
            // break cases, and each of them assigns flag first.
            boolean flag;
            switch (state.hashCode() ^ 0x53 ^ 0x4928aba9){
                case -397241749:
                    state = "\u06d6\u06e4\u06e6\u06e0\u06eb\u06dc\u06eb\u06df\u06d8\u06d8\u06d8\u06e8\u06d9\u06e2\u06e6\u06e6\u06d8\u06ec\u06ec\u06db";
                    continue;
                case -35973505:
                    flag = false;
                    // This break leaves only the switch, so control falls to return flag.
                    break;
                case 791630539:
                    flag = true;
                    break;
                case 942378579:
                    state = "\u06d7\u06da\u06e4\u06e1\u06d6\u06d8\u06e0\u06e1\u06e7\u06d8\u06d6\u06ec\u06db\u06e5\u06e2\u06da\u06e8\u06e5\u06e4\u06e8\u06d7\u06dc";
                    continue;
                case 1083537704:
                    String state1 = "\u06e6\u06e4\u06e4\u06ec\u06e4\u06e6\u06d8\u06e8\u06e1\u06e5\u06df\u06ec\u06dc\u06d8\u06e5\u06e7\u06e1\u06d8\u06dc\u06e5\u06d8\u06e2\u06da\u06d9\u06db\u06db\u06e1\u06d9\u06da";
                    while (true){
                        switch (state1.hashCode() ^ 0x5ff3b0c3){
                            case -1004188403:
                                // These cases hand control back to the outer switch by changing
                                // state and continuing outer. That is how the comparison outcome
                                // reaches the cases that set flag.
                                state = "\u06dc\u06e8\u06ec\u06da\u06e6\u06d8\u06e8\u06dc\u06e7\u06e0\u06d8\u06e2\u06e5\u06dc\u06e1\u06d8";
                                continue outer;
                            case 75781361:
                                // Both strings are parsed here. A malformed or null operand throws
                                // out of the method instead of producing false.
                                state1 = new BigDecimal(str1).compareTo(new BigDecimal(str2))>=0?"\u06dc\u06d9\u06da\u06d8\u06da\u06e2\u06e5\u06db\u06e5\u06d8\u06e2\u06dc\u06e5\u06d8\u06db\u06ec\u06e5\u06d8\u06d7\u06df\u06e5\u06d8\u06e4\u06e7\u06d9\u06e1\u06e5\u06e7":"\u06e0\u06e7\u06db\u06db\u06df\u06e6\u06d8\u06e2\u06d8\u06e2\u06dc\u06ec\u06d8\u06dc\u06e4\u06e7\u06d7\u06dc\u06e2";
                                continue;
                            case 586366407:
                                state = "\u06db\u06e6\u06e4\u06db\u06df\u06d7\u06d8\u06d6\u06e4\u06e5\u06df\u06eb\u06e2\u06d8\u06e6\u06e0\u06e0\u06d8\u06d8\u06e7\u06df\u06e8";
                                continue outer;
                            case 2009140038:
                                state1 = "\u06e6\u06e8\u06e8\u06d8\u06e2\u06e2\u06e8\u06ec\u06e8\u06e0\u06da\u06d9\u06e5\u06d8\u06dc\u06df\u06da\u06e4\u06e8\u06e4\u06e2\u06e8\u06e4\u06d6\u06d8\u06da\u06e1\u06eb\u06db";
                                continue;
                            default:
                                continue;
                        }
                    }
                default:
                    continue;
            }
            return flag;
        }
    }

    /**
     * BigDecimal form of the >= test, with the same nested-state layout. compareTo ignores scale,
     * so 5.0 against 5 gives true.
     */
    public static boolean moneyComp(BigDecimal b1, BigDecimal b2){
        String str = "\u06e6\u06e5\u06eb\u06d6\u06db\u06d8\u06d8\u06d9\u06dc\u06e6\u06e0\u06e5\u06e6\u06d8\u06e2\u06d9\u06e6\u06d8";
        outer:
        while (true){
            boolean flag;
            switch (str.hashCode() ^ 0x110 ^ 0xc413a374){
                case -1527311417:
                    flag =true;
                    break;
                case -1508699786:
                    str = "\u06da\u06e4\u06d8\u06eb\u06db\u06e5\u06e0\u06d8\u06d9\u06dc\u06df\u06e7\u06e4\u06d8\u06d6\u06d8\u06e1\u06e1\u06e2\u06ec\u06e2\u06ec\u06eb\u06e4";
                    continue;
                case 650823855:
                    flag = false;
                    break;
                case 700691061:
                    String state = "\u06df\u06e0\u06d6\u06d6\u06e4\u06d8\u06d8\u06e1\u06d6\u06d6\u06ec\u06e7\u06db\u06e1\u06ec\u06e5\u06dc\u06da\u06df\u06e7\u06e1\u06d9\u06d8\u06e6\u06eb";
                    while (true){
                        switch (state.hashCode() ^ 0xad52d7){
                            case -1236971449:
                                str="\u06dc\u06e6\u06e0\u06eb\u06eb\u06e6\u06d8\u06d7\u06ec\u06df\u06d8\u06d7\u06d8\u06df\u06e1\u06e5\u06d8\u06d6\u06e0\u06e6\u06d8\u06e4\u06e8\u06e1\u06d8";
                                continue outer;
                            case 112804400:
                                // The comparison only decides the next inner state. The outer
                                // cases that set flag to true or false supply the actual result.
                                state = b1.compareTo(b2)>=0?"\u06e2\u06ec\u06e5\u06d8\u06dc\u06e2\u06db\u06e4\u06eb\u06e1\u06df\u06d9\u06db\u06e1\u06e7\u06e1\u06d9\u06e8\u06e8\u06d8":"\u06e5\u06e0\u06d7\u06e2\u06dc\u06e8\u06e5\u06da\u06e6\u06d8\u06da\u06e8\u06e5\u06d7\u06e1\u06e4\u06d9\u06d9\u06d6";
                                continue;
                            case 388890701:
                                str = "\u06e6\u06eb\u06dc\u06e6\u06e8\u06eb\u06e4\u06dc\u06d7\u06d8\u06d7\u06eb\u06ec\u06e1\u06df";
                                continue outer;
                            case 1182215372:
                                state = "\u06d9\u06d6\u06e2\u06e0\u06df\u06e5\u06d7\u06e6\u06e8\u06d8\u06e0\u06e8\u06e6\u06d8\u06e8\u06e8\u06d7\u06e4\u06e4\u06e5\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                case 1184059049:
                    str="\u06e7\u06dc\u06d6\u06d8\u06e2\u06ec\u06e8\u06d8\u06da\u06d9\u06d6\u06d8\u06e5\u06da\u06da\u06da\u06e7\u06d7\u06df\u06e2\u06eb";
                    continue;
                default:
                    continue;
            }
            return flag;
        }
    }

    /**
     * 两个double 类型之间的乘积
     */
    public static String moneyMul(String str1,String str2){
        // Parses both operands, multiplies exactly, then prints once. 1.5 × 2.25 = 3.375 prints
        // 3.38, because HALF_EVEN rounds up when the kept digit, 7, is odd.
        String state1 = "\u06da\u06e4\u06e5\u06d8\u06e1\u06d6\u06e7\u06d8\u06e4\u06d8\u06e8\u06d8\u06e6\u06db\u06d7\u06df\u06e6\u06eb";
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        while (true){
            switch (state1.hashCode() ^ 0x379 ^ 0x3abfc482){
                case -1657272334:
                    state1 = "\u06e4\u06e4\u06e0\u06ec\u06d6\u06e1\u06ec\u06da\u06d6\u06d8\u06da\u06e4\u06eb\u06d8\u06e7";
                    continue;
                case -1328661271:
                    // Only this case returns, after the cases that assign b1 and b2 have set the
                    // operands.
                    return formatShared(b1.multiply(b2));
                case -1102528142:
                    state1 = "\u06e5\u06d7\u06e6\u06e1\u06ec\u06da\u06e1\u06e8\u06d8\u06e0\u06db\u06eb\u06e6\u06e1\u06d8\u06ec\u06e2\u06e2\u06dc\u06e5\u06dc\u06d8\u06d7\u06e6\u06e7\u06d8";
                    continue;
                case 632808661:
                    b1 = new BigDecimal(str1);
                    state1 = "\u06d6\u06db\u06ec\u06e4\u06e4\u06dc\u06d8\u06e1\u06e6\u06e5\u06e0\u06d9\u06e0\u06e4\u06ec\u06e2\u06d6\u06df\u06e5\u06d8\u06d6\u06d6\u06dc\u06d8\u06eb";
                    continue;
                case 692603608:
                    b2 = new BigDecimal(str2);
                    state1 = "\u06dc\u06e1\u06db\u06dc\u06e6\u06e5\u06d8\u06d9\u06e5\u06e1\u06d7\u06ec\u06d6\u06d8\u06df\u06e0\u06e1\u06e8\u06e8\u06da\u06e0\u06da\u06e5\u06d8\u06e5\u06df\u06ec\u06e8\u06e6\u06d6\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns the exact product, whose scale is the sum of the operand scales: 1.5 × 2.25 = 3.375,
     * scale 3. Nothing is rounded.
     */
    public static BigDecimal moneyMul(BigDecimal b1, BigDecimal b2){
        String s = "\u06d8\u06dc\u06d8\u06d8\u06da\u06e8\u06d8\u06d8\u06db\u06d6\u06e7\u06da\u06e2\u06e6\u06e0\u06d8\u06eb\u06e8\u06e6\u06e7";
        while (true){
            switch (s.hashCode()^0x131^0xbfed31bc){
                case -1368370473:
                    s = "\u06d7\u06d9\u06e1\u06d8\u06da\u06df\u06e1\u06e6\u06d9\u06e0\u06e7\u06e1\u06db\u06e8\u06e7\u06e5\u06d8\u06e1\u06dc\u06d7";
                    continue;
                case 757187177:
                    return b1.multiply(b2);
                case 1407276094:
                    s = "\u06d7\u06d6\u06d6\u06e1\u06e6\u06eb\u06e5\u06d7\u06db\u06d8\u06db\u06d7\u06db\u06e5\u06d8\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 两数相乘，去掉结果末尾的两位小数及小数点
     */
    public static String moneyMulOfNotPoint(String str1, String str2){
        // Rounds the product to two decimals, then drops the point and both decimals. 12.5 × 3 =
        // 37.50 gives 37, but 12.999 × 1 = 13.00 gives 13. The decimals are rounded first and
        // removed afterwards, rather than cut from the raw product.
        String state = "\u06e4\u06d9\u06e5\u06da\u06d6\u06e8\u06d8\u06e1\u06dc\u06da\u06eb\u06e5\u06e7\u06d8\u06e7\u06e0\u06d6";
        String allFlag = null;
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        while (true){
            switch (state.hashCode() ^ 0x22e ^ 0x53d756ef){
                case -516556777:
                    // allFlag keeps the printed product only for its length. The returning case
                    // must run after this one, or allFlag is still null there.
                    allFlag = formatShared(b1.multiply(b2));
                    state = "\u06d7\u06d6\u06eb\u06e0\u06e6\u06e1\u06e7\u06e2\u06e1\u06d9\u06d6\u06dc\u06ec\u06e4\u06da\u06e2\u06d9\u06d8\u06d8\u06eb\u06e4\u06e8\u06db\u06e1\u06e5\u06e2\u06d9\u06e8";
                    continue;
                case 473817342:
                    b2 = new BigDecimal(str2);
                    state =  "\u06e5\u06e6\u06e7\u06d8\u06e2\u06e0\u06d7\u06d7\u06e5\u06e1\u06d8\u06e6\u06db\u06da\u06e7\u06df\u06d6\u06e5\u06d6\u06d6\u06d8\u06e4\u06d7\u06d6\u06d8\u06d9\u06d7\u06e1\u06eb\u06e6\u06e7";
                    continue;
                case 603249301:
                    b1 = new BigDecimal(str1);
                    state = "\u06e1\u06e5\u06d7\u06df\u06eb\u06dc\u06d8\u06eb\u06e1\u06e0\u06d6\u06ec\u06e2\u06eb\u06eb\u06d8\u06e2\u06e0\u06e0\u06e7\u06e1\u06e5\u06d8\u06d9\u06df\u06d9";
                    continue;
                case 790161937:
                    // Prints the same product again and cuts it to allFlag's length minus three.
                    // Both strings are identical, so exactly the .xx suffix is removed.
                    return formatShared(b1.multiply(b2)).substring(0,allFlag.length()-3);
                case 839422222:
                    state = "\u06da\u06db\u06e4\u06d9\u06e6\u06d7\u06d7\u06e8\u06d9\u06e2\u06e1\u06eb\u06d9\u06e8\u06e1";
                    continue;
                case 1651057670:
                    state = "\u06da\u06eb\u06e8\u06e6\u06e5\u06e5\u06d9\u06e4\u06e7\u06e6\u06d9\u06e5\u06d8\u06df\u06df\u06e7";
                    continue;

                default:
                    continue;
            }
        }
    }

    /**
     * 两个double 类型之间的差值
     */
    public static String moneySub(String str1,String str2){
        // Prints the difference with two decimals. 5 - 7.125 = -2.125 prints -2.12 under
        // HALF_EVEN, and the minus comes from DecimalFormat's default negative prefix.
        String state1 = "\u06d8\u06df\u06d7\u06e8\u06d9\u06df\u06ec\u06e8\u06dc\u06d9\u06eb\u06d6\u06ec\u06e0\u06e1\u06d8\u06e7\u06e0\u06da\u06ec\u06e0\u06e7";
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        while (true){
            switch (state1.hashCode() ^ 0x12 ^ 0x993313e5){
                case -710206444:
                    state1 = "\u06eb\u06e7\u06d8\u06d8\u06d7\u06e8\u06e6\u06da\u06dc\u06e2\u06e6\u06ec\u06e7\u06db\u06e5\u06e7\u06d6\u06df\u06e0\u06e4\u06e2\u06e4\u06df\u06d7\u06d8\u06d8";
                    continue;
                case 1115367126:
                    return formatShared(b1.subtract(b2));
                case 1490603485:
                    b1 = new BigDecimal(str1);
                    state1 = "\u06e5\u06e5\u06e8\u06d7\u06e1\u06e0\u06d9\u06da\u06da\u06dc\u06d6\u06e8\u06e6\u06e1\u06e4\u06e8\u06d8";
                    continue;
                case 1553381160:
                    state1 = "\u06df\u06dc\u06e6\u06da\u06df\u06d6\u06e1\u06d7\u06df\u06d6\u06e8\u06e7\u06d8\u06d9\u06eb\u06db\u06df\u06df\u06da\u06e8\u06db\u06d6\u06d6\u06db\u06e8\u06d8";
                    continue;
                case 1921634689:
                    b2 = new BigDecimal(str2);
                    state1 = "\u06d9\u06e5\u06e8\u06e5\u06ec\u06e2\u06e5\u06da\u06da\u06e5\u06dc\u06e8\u06d9\u06e5\u06e5\u06e5\u06eb\u06e7\u06e7\u06d8\u06e5";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns the exact difference, whose scale is the larger of the two scales: 5 - 7.125 =
     * -2.125. Nothing is rounded.
     */
    public static BigDecimal moneySub(BigDecimal b1, BigDecimal b2){
        String s = "\u06e7\u06da\u06e2\u06db\u06d8\u06d8\u06d8\u06d7\u06d6\u06dc\u06d8\u06e1\u06e0\u06d8\u06d8\u06da\u06e5\u06d7\u06da\u06d8";
        while (true){
            switch (s.hashCode()^0x18c^0xc9085bed){
                case -1266032507:
                    return b1.subtract(b2);
                case -1178760609:
                    s="\u06d6\u06df\u06d8\u06d8\u06eb\u06e7\u06e7\u06df\u06d8\u06e8\u06d8\u06d7\u06db\u06e0\u06e0\u06df\u06d9\u06d8\u06ec\u06eb\u06df\u06d6\u06e6\u06d8\u06ec\u06e8\u06d7";
                    continue;
                case 1655518725:
                    s = "\u06eb\u06d8\u06ec\u06e7\u06dc\u06e1\u06d8\u06e8\u06e0\u06e1\u06e4\u06eb\u06da\u06e8\u06dc\u06db\u06d7\u06db\u06e1\u06d8\u06d8\u06d9\u06e7\u06dc\u06dc\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 两个double 类型之间的除法运算，保留两位小数，四舍五入
     */
    public static String moneydiv(String str1,String str2){
        // The division itself fixes scale 2, so the later formatting has nothing left to round.
        String state1 = "\u06d9\u06d6\u06db\u06e0\u06d6\u06e1\u06d8\u06e6\u06e4\u06dc\u06d8\u06e0\u06df\u06d8\u06d9\u06d6\u06e0\u06e0\u06e6\u06e4\u06e6\u06e8\u06d8\u06d8\u06e8\u06e1\u06ec\u06dc\u06e5\u06d8";
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        while (true){
            switch (state1.hashCode() ^ 0x2e3 ^ 0xd703e88f){
                case -1394698207:
                    state1 = "\u06ec\u06d7\u06eb\u06d9\u06df\u06e5\u06eb\u06e4\u06db\u06e7\u06d6\u06e2\u06e8\u06df\u06ec\u06e2\u06e2\u06d9";
                    continue;
                case -484380040:
                    state1 = "\u06ec\u06d8\u06e8\u06df\u06e1\u06dc\u06d8\u06eb\u06e8\u06df\u06e4\u06da\u06e0\u06e6\u06df\u06ec\u06df\u06d6\u06d8";
                    continue;
                case 140255548:
                    b1 =  new BigDecimal(str1);
                    state1 = "\u06da\u06e0\u06e0\u06df\u06e2\u06e5\u06e7\u06dc\u06e5\u06e1\u06e2\u06d6\u06d7\u06e8\u06db\u06d6\u06d9\u06df\u06e0\u06e6\u06e5\u06d8\u06df\u06d9\u06d6";
                    continue;
                case 323397478:
                    // Rounding mode 4 is BigDecimal's ROUND_HALF_UP, so 1 / 8 = 0.125 prints 0.13,
                    // where the formatter's HALF_EVEN would give 0.12. 10 / 3 gives 3.33, and a
                    // zero divisor throws ArithmeticException.
                    return formatShared(b1.divide(b2,2,4));
                case 1982702120:
                    b2 = new BigDecimal(str2);
                    state1 = "\u06e2\u06d8\u06df\u06d8\u06d9\u06ec\u06dc\u06df\u06db\u06df\u06d7\u06d8\u06d8\u06e7\u06e1\u06e7\u06d8\u06da\u06eb\u06d8\u06d8\u06eb\u06e5\u06d7\u06e0\u06e0\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    public static BigDecimal moneydiv(BigDecimal b1, BigDecimal b2){
        String s = "\u06e2\u06d6\u06e8\u06e6\u06d9\u06e8\u06d8\u06eb\u06e1\u06e5\u06d8\u06e2\u06d9\u06dc\u06e4\u06dc\u06df\u06e8\u06db\u06e5\u06e7\u06eb\u06e6\u06e1\u06d9";
        while (true){
            switch (s.hashCode()^0x3af^0x546c14fa){
                case -1751600314:
                    s = "\u06e6\u06d8\u06d8\u06d8\u06df\u06d9\u06db\u06db\u06ec\u06e2\u06e5\u06e7\u06e1\u06d8\u06ec\u06e7\u06eb\u06e6\u06e0\u06e1\u06d8\u06d8\u06e8\u06ec";
                    continue;
                case -1722640733:
                    // Same division, returned as a BigDecimal with scale 2: 1 / 8 returns 0.13 and
                    // 7 / 2 returns 3.50. A zero divisor throws ArithmeticException.
                    return b1.divide(b2,2,4);
                case -551149921:
                    s= "\u06e7\u06d6\u06dc\u06d8\u06e5\u06ec\u06e4\u06e5\u06eb\u06da\u06d8\u06db\u06e2\u06d7\u06e4\u06d6\u06e4\u06dc\u06da\u06e6\u06eb\u06d8\u06d8\u06e4\u06d8\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

}
