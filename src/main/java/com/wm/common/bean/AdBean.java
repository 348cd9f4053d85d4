/*
 * Holds one ad record: three text identifiers (type, adId, appId), a platform string, two ints
 * named first and second, and request, show and click counts, each paired with a double frequency.
 * All fields are public, so callers can use the fields directly or go through the get/set pairs,
 * and both routes reach the same storage. No accessor validates, clamps or derives a value. Each
 * accessor, and toString, runs a while(true) switch on the state string's hashCode() XORed with
 * two constants. In that switch, a case either does one step and assigns a new state, or returns.
 * The fields are the only state shared between calls, and no method takes a lock.
 */
package com.wm.common.bean;

/**
 * Ad slot settings and counters. Every accessor runs a loop over a state
 * string whose hash picks the next step.
 */
public class AdBean {

   /**
    * Free text stored exactly as passed to setType, with no trimming or null check; toString pairs
    * it with the AdBean{type=' label piece.
    */
   public String type;
   /**
    * Identifier text held as given; toString shows it beside the , adId=' label.
    */
   public String adId;
   /**
    * Text that setAppId stores as passed, null included.
    */
   public String appId;
   /**
    * Int that is 0 on a new instance until set; setFirst accepts any int, negatives included.
    */
   public int first;
   /**
    * Int that is also 0 until set; nothing here range-checks it or relates it to first.
    */
   public int second;
   public int requestNum; // 请求次数
   /**
    * Double with no bound or unit check; the setter stores NaN, infinities and negatives as given.
    */
   public double requestFrequency; // 请求频次
   public int showNum; // 显示次数
   public double showFrequency; // 显示频次
   public int clickNum; // 点击次数
   public double clickFrequency; // 点击频次
   public String platform; // 平台

   /**
    * Returns type unchanged. The walk has two cases: one only swaps in a new state string and the
    * other returns the field. Neither writes anything, so calls have no side effects, and repeated
    * calls give the same value until the field is written.
    */
   public String getType() {
      String state = "\u06da\u06e1\u06e6\u06eb\u06df\u06e6\u06ec\u06d8\u06d8\u06db\u06e6\u06eb\u06e5\u06eb\u06df\u06d8";
      while (true) {
         // The selector is the state's String.hashCode XORed with two constants. The Java spec
         // fixes how String.hashCode is computed, so a given state reaches the same case on every
         // run and every JVM.
         switch (state.hashCode() ^ 0x346 ^ 0x16dedd97) {
            case -1365661045:
               return this.type;
            case 923775031:
               // Only swaps the state. The switch has no default, so a state that matches no case
               // goes round the loop again unchanged.
               state = "\u06e5\u06e1\u06d8\u06d8\u06eb\u06da\u06d8\u06d8\u06e8\u06e2\u06eb\u06d7\u06ec\u06d9\u06ec\u06e6\u06e5\u06d8\u06ec\u06e1\u06e2\u06d9\u06ec\u06d8\u06d8\u06e4\u06e0\u06e6\u06d8\u06d7\u06da\u06e0";
               break;
         }
      }
   }

   /**
    * Writes the argument to type with no check, null included. Of its four cases only one writes
    * the field and only one returns, so the write takes effect only on a walk that visits the
    * writing case before the return case.
    */
   public void setType(String type) {
      String state = "\u06e4\u06da\u06d7\u06df\u06e0\u06e7\u06e8\u06e4\u06d8\u06eb\u06ec\u06e5\u06e2\u06e8\u06e7\u06e1\u06e5\u06d8\u06db\u06e6\u06e8";
      while (true) {
         switch (state.hashCode() ^ 0x38a ^ 0xf38c915) {
            case 1068122344:
               return;
            case 966531594:
               // Assigns the reference itself; Strings are immutable, so the caller cannot later
               // change what the bean holds through this value.
               this.type = type;
               state = "\u06e7\u06d6\u06d8\u06e5\u06d8\u06e7\u06d8\u06da\u06eb\u06ec\u06ec\u06db\u06db\u06eb\u06e2\u06d7\u06e1\u06d8\u06d8\u06d8\u06e7\u06e8\u06e1\u06e4\u06dc\u06d6";
               break;
            case 890483399:
               // Step that only changes the state; it writes no field and does not return.
               state = "\u06d9\u06df\u06df\u06dc\u06e0\u06e0\u06e8\u06e8\u06df\u06eb\u06d7\u06e0\u06e5\u06e0\u06eb\u06ec\u06e8\u06ec\u06e7\u06d8\u06ec\u06d8";
               break;
            case 1321056866:
               state = "\u06e5\u06d8\u06d8\u06d8\u06e8\u06d7\u06dc\u06d7\u06ec\u06d9\u06eb\u06e1\u06dc\u06dc\u06d8";
               break;
         }
      }
   }

   /**
    * Returns adId as stored, null if it was never set. The walk holds one state-only case and one
    * return case.
    */
   public String getAdId() {
      String state = "\u06e2\u06ec\u06e1\u06e2\u06da\u06e7\u06e4\u06e0\u06ec\u06ec\u06eb\u06e5\u06d8\u06d9\u06e6\u06df\u06d6\u06d6\u06dc\u06d9\u06da\u06e0\u06d6\u06d7\u06e1\u06db";
      while (true) {
         // Same selector scheme with different constants, so case labels here carry no meaning
         // outside this method.
         switch (state.hashCode() ^ 0x161 ^ 0xf80fd9d7) {
            case 600784524:
               return this.adId;
            case -363298032:
               state = "\u06e4\u06e7\u06e6\u06e8\u06e2\u06dc\u06d8\u06e8\u06d8\u06eb\u06e7\u06db\u06e4\u06e2\u06d8\u06da\u06e2\u06e6";
               break;
         }
      }
   }

   /**
    * Stores adId as given, with no null, empty or format check. Of its four cases, only the one
    * assigning adId changes the bean; the rest move the state or return.
    */
   public void setAdId(String adId) {
      String state = "\u06e1\u06e4\u06e4\u06e4\u06da\u06e7\u06da\u06e1\u06e8\u06d8\u06e8\u06e6\u06d9\u06d6\u06dc\u06e4\u06eb\u06e8\u06d8\u06eb\u06ec\u06e4\u06d7\u06e0\u06e4";
      while (true) {
         switch (state.hashCode() ^ 0x2b9 ^ 0xb70c6219) {
            case 174878473:
               state = "\u06e2\u06d8\u06e6\u06d8\u06e1\u06e0\u06ec\u06e8\u06d8\u06e2\u06e0\u06e8\u06e8\u06e5\u06d9\u06e2\u06dc\u06ec\u06dc\u06d8\u06d6\u06e4\u06d6\u06db\u06d8\u06e6\u06d8";
               break;
            case 418402512:
               state = "\u06e1\u06e5\u06e7\u06d8\u06e8\u06e1\u06e4\u06dc\u06e8\u06e2\u06e8\u06db\u06d8\u06d8\u06e2\u06e6\u06e8\u06ec\u06e7\u06e0\u06e8\u06eb\u06d7\u06e2\u06da\u06d6";
               break;
            case 1754492094:
               // A later call with another value overwrites this one; the setter keeps no history.
               this.adId = adId;
               state = "\u06e0\u06e4\u06da\u06d6\u06e5\u06e4\u06e5\u06d8\u06e2\u06d9\u06e6\u06e4\u06e8\u06e2\u06db\u06e4\u06ec\u06e8\u06d8";
               break;
            case 185152754:
               return;
         }
      }
   }

   /**
    * Reads appId with no side effect; the return case hands back the current reference, which may
    * be null.
    */
   public String getAppId() {
      String state = "\u06d7\u06d7\u06d9\u06eb\u06e2\u06da\u06dc\u06eb\u06e4\u06d9\u06e7\u06e6\u06e6\u06e1\u06e5\u06d9\u06d9\u06d8\u06d8\u06d9\u06e8\u06db\u06d6\u06d8\u06e4";
      while (true) {
         switch (state.hashCode() ^ 0x1a3 ^ 0x1a92f8f0) {
            case -2105950112:
               state = "\u06e8\u06e5\u06e8\u06e0\u06df\u06dc\u06d8\u06eb\u06e6\u06eb\u06dc\u06d6\u06e6\u06e2\u06df\u06d9";
               break;
            case 1923808937:
               return this.appId;
         }
      }
   }

   /**
    * Stores appId as given. Two cases only swap the state, one writes and swaps, and one returns;
    * no field other than appId is touched.
    */
   public void setAppId(String appId) {
      String state = "\u06eb\u06e2\u06e1\u06e0\u06d6\u06d9\u06eb\u06e4\u06ec\u06db\u06e1\u06da\u06e0\u06e4";
      while (true) {
         switch (state.hashCode() ^ 0x92 ^ 0x54ee4b3d) {
            case -1691567518:
               // Plain reference assignment; an empty string is kept as empty rather than turned
               // into null, or the reverse.
               this.appId = appId;
               state = "\u06e4\u06e2\u06e1\u06e6\u06eb\u06e1\u06d8\u06d6\u06e2\u06d8\u06e6\u06d9\u06e1\u06ec\u06eb\u06e2\u06db\u06e5\u06e4";
               break;
            case 520134129:
               state = "\u06e7\u06e4\u06e1\u06e2\u06dc\u06dc\u06d8\u06e4\u06e0\u06e6\u06e7\u06d6\u06ec\u06da\u06df\u06d8\u06e0\u06eb\u06ec\u06e0\u06db\u06d8\u06d7\u06e5\u06d8";
               break;
            case 1637030903:
               return;
            case 1959462151:
               state = "\u06e4\u06e2\u06d7\u06d6\u06d6\u06d6\u06e7\u06e5\u06d9\u06d7\u06e1\u06e0\u06d7\u06e0\u06e2\u06d9\u06e5";
               break;
         }
      }
   }

   /**
    * Returns first as a primitive int, so an unset value reads as 0 rather than null.
    */
   public int getFirst() {
      String state = "\u06e2\u06e0\u06d7\u06e5\u06dc\u06e6\u06d7\u06da\u06dc\u06d8\u06d7\u06ec\u06e0\u06ec\u06e2\u06db";
      while (true) {
         switch (state.hashCode() ^ 0xec ^ 0xaa539d61) {
            case -453400156:
               return this.first;
            case 1517638978:
               state = "\u06d7\u06d6\u06e6\u06eb\u06e1\u06e6\u06d8\u06da\u06db\u06da\u06dc\u06d7\u06dc\u06d8\u06e1\u06e1\u06e1\u06db\u06e2\u06dc\u06d8\u06da\u06da\u06ec";
               break;
         }
      }
   }

   /**
    * Stores first with no range check, so 0 and negatives are kept as they are. The write sits in
    * one of four cases; the others only step the state or return.
    */
   public void setFirst(int first) {
      String state = "\u06e4\u06e1\u06e0\u06ec\u06e0\u06d8\u06e7\u06e2\u06d9\u06e8\u06e6\u06e1\u06e8\u06e0\u06ec\u06e2\u06d8\u06e5\u06d8\u06e6\u06df\u06e1\u06d8\u06d7\u06d6\u06e6";
      while (true) {
         switch (state.hashCode() ^ 0x21b ^ 0x67f00a29) {
            case -1878059758:
               return;
            case -1059333646:
               state = "\u06ec\u06db\u06ec\u06e8\u06ec\u06e0\u06d9\u06e0\u06d6\u06d8\u06d8\u06e7\u06db\u06d6\u06e5\u06e7\u06d8\u06e7\u06e6\u06ec\u06e8\u06dc\u06df\u06da\u06e4\u06d8\u06d8";
               break;
            case 635147939:
               this.first = first;
               state = "\u06e6\u06e8\u06d8\u06d8\u06db\u06eb\u06e1\u06d8\u06e8\u06da\u06e6\u06d8\u06ec\u06d8\u06d6\u06df\u06e4\u06e2";
               break;
            case 1165026078:
               state = "\u06da\u06e1\u06e6\u06d8\u06e5\u06da\u06d8\u06ec\u06e7\u06ec\u06d8\u06e7\u06e8\u06da\u06e2\u06e8\u06d9\u06d8\u06e5\u06ec\u06e8\u06e4\u06eb\u06dc\u06e8\u06d8";
               break;
         }
      }
   }

   /**
    * Returns the int second: 0 by default, with no computation.
    */
   public int getSecond() {
      String state = "\u06eb\u06da\u06e8\u06dc\u06d6\u06e5\u06d8\u06e6\u06df\u06dc\u06d8\u06d7\u06ec\u06d7\u06d9\u06eb\u06dc\u06d7\u06db";
      while (true) {
         switch (state.hashCode() ^ 0xed ^ 0x5aee4304) {
            case -1746318416:
               return this.second;
            case 1539953262:
               state = "\u06e7\u06df\u06d8\u06d8\u06eb\u06e7\u06df\u06dc\u06e0\u06e2\u06e4\u06dc\u06db\u06e4\u06e8\u06e8\u06e5\u06dc\u06df\u06d9\u06e6\u06da";
               break;
         }
      }
   }

   /**
    * Overwrites second with the argument; the value is not validated or compared against first.
    */
   public void setSecond(int second) {
      String state = "\u06d7\u06e8\u06e1\u06d8\u06dc\u06d6\u06db\u06e0\u06d9\u06d8\u06d7\u06ec\u06d9\u06e6\u06e1\u06e1";
      while (true) {
         switch (state.hashCode() ^ 0x164 ^ 0x7a5d4688) {
            case -221002908:
               state = "\u06e1\u06dc\u06d6\u06d8\u06eb\u06d6\u06e0\u06df\u06eb\u06d9\u06e4\u06da\u06eb\u06da\u06e1\u06dc\u06e8\u06d6\u06e6\u06e8\u06d8";
               break;
            case 246579371:
               this.second = second;
               state = "\u06e4\u06e0\u06d9\u06e2\u06eb\u06d8\u06e4\u06e1\u06eb\u06da\u06dc\u06e2\u06d8\u06e5\u06e0";
               break;
            case 550075203:
               return;
            case 1029290847:
               state = "\u06d6\u06eb\u06e1\u06d8\u06df\u06ec\u06d8\u06da\u06db\u06e2\u06d8\u06e0\u06ec\u06d7\u06d7\u06e1\u06d8\u06e5\u06da\u06e4\u06e0\u06ec\u06e2\u06eb\u06db\u06e1\u06d8";
               break;
         }
      }
   }

   /**
    * Returns the stored request count. The bean keeps only what a caller sets and does no counting
    * of its own.
    */
   public int getRequestNum() {
      String state = "\u06dc\u06e0\u06d9\u06ec\u06e7\u06d9\u06d8\u06e6\u06e4\u06dc\u06d7\u06da\u06d7\u06d8\u06e8\u06d8\u06dc\u06e1\u06ec\u06dc\u06e7\u06e8";
      while (true) {
         switch (state.hashCode() ^ 0x69 ^ 0xe6b97383) {
            case -1054384909:
               state = "\u06d9\u06e6\u06da\u06e7\u06e0\u06ec\u06e6\u06d6\u06e0\u06da\u06e0\u06e5\u06d8\u06d7\u06e6\u06e8\u06d8\u06e5\u06e8\u06d9\u06e7\u06e0\u06d7\u06ec\u06d7\u06e5\u06d8\u06db\u06d6\u06e6";
               break;
            case 168777513:
               return this.requestNum;
         }
      }
   }

   /**
    * Replaces the count outright rather than adding to it, so a caller counting a new request must
    * read, add one and set. A caller's add at Integer.MAX_VALUE wraps to Integer.MIN_VALUE before
    * it reaches here.
    */
   public void setRequestNum(int requestNum) {
      String state = "\u06e7\u06d8\u06dc\u06d7\u06e7\u06dc\u06e6\u06ec\u06e8\u06d8\u06d7\u06d6\u06e7\u06d8\u06d6\u06e4\u06e7\u06e5\u06e5\u06e7\u06d8";
      while (true) {
         switch (state.hashCode() ^ 0xf4 ^ 0xe03da17e) {
            case -1098232854:
               this.requestNum = requestNum;
               state = "\u06e0\u06e4\u06e6\u06db\u06d8\u06d8\u06d8\u06e5\u06df\u06da\u06da\u06e2\u06d8\u06d9\u06d8\u06e7";
               break;
            case -713200013:
               return;
            case -290903191:
               state = "\u06e6\u06e5\u06e8\u06d8\u06e7\u06db\u06d7\u06e1\u06eb\u06e7\u06df\u06d7\u06df\u06da\u06d9\u06e8\u06d8\u06d6\u06e7\u06ec\u06e0\u06d8\u06e6\u06d8\u06e4\u06e0\u06da";
               break;
            case 1550145068:
               state = "\u06e0\u06eb\u06e2\u06d6\u06db\u06e6\u06d8\u06e8\u06db\u06e2\u06d9\u06dc\u06df\u06da\u06df";
               break;
         }
      }
   }

   /**
    * Returns the stored double unchanged; nothing here derives it from requestNum or from any time
    * span.
    */
   public double getRequestFrequency() {
      String state = "\u06db\u06dc\u06db\u06e5\u06e8\u06e2\u06e2\u06e7\u06d6\u06d6\u06da\u06e8\u06d8\u06e8\u06df\u06e5\u06e7\u06e0\u06e4\u06e2\u06eb\u06e0\u06d7\u06d8\u06eb";
      while (true) {
         switch (state.hashCode() ^ 0x3d8 ^ 0x283c3068) {
            case 369966295:
               return this.requestFrequency;
            case 1593071168:
               state = "\u06e0\u06d8\u06e1\u06d8\u06d9\u06e0\u06e5\u06da\u06d6\u06e0\u06e0\u06e7\u06df\u06db\u06d9\u06e7\u06ec\u06d6\u06da\u06e1\u06dc\u06db\u06e6\u06e1\u06d8";
               break;
         }
      }
   }

   /**
    * Stores any double, NaN included. Example: after setRequestFrequency(0.5) reaches its writing
    * case, the field holds 0.5 and toString renders it as 0.5, while a stored 2 renders as 2.0.
    */
   public void setRequestFrequency(double requestFrequency) {
      String state = "\u06e7\u06d6\u06da\u06eb\u06d9\u06e0\u06e7\u06d8\u06df\u06dc\u06db\u06e1\u06da\u06df\u06dc\u06e4\u06df\u06d9";
      while (true) {
         switch (state.hashCode() ^ 0xcd ^ 0x38722d9c) {
            case -2016471137:
               return;
            case -1164679725:
               state = "\u06d9\u06d8\u06d6\u06df\u06e2\u06e5\u06e2\u06e4\u06d6\u06d8\u06e8\u06ec\u06e7\u06eb\u06e8\u06e2\u06d6\u06e2\u06e6\u06d8";
               break;
            case -936807586:
               state = "\u06e4\u06e8\u06eb\u06d6\u06df\u06eb\u06e6\u06e4\u06e6\u06d8\u06e6\u06db\u06ec\u06da\u06e5\u06d6\u06d8\u06e2\u06e4\u06df";
               break;
            case 123334197:
               this.requestFrequency = requestFrequency;
               state = "\u06e7\u06d7\u06d8\u06d8\u06ec\u06d8\u06d8\u06d8\u06e7\u06e7\u06e0\u06e8\u06dc\u06e4\u06eb\u06da\u06e5\u06d8";
               break;
         }
      }
   }

   /**
    * Returns the show count as stored; it is 0 until set.
    */
   public int getShowNum() {
      String state = "\u06e8\u06e1\u06d8\u06e2\u06db\u06db\u06e1\u06e7\u06e8\u06d7\u06da\u06df\u06dc\u06ec\u06d6\u06d8\u06eb\u06da\u06d7";
      while (true) {
         switch (state.hashCode() ^ 0xf2 ^ 0xce505c14) {
            case -1927551585:
               state = "\u06ec\u06db\u06dc\u06d8\u06e0\u06e6\u06da\u06e4\u06d8\u06e8\u06d8\u06da\u06dc\u06d6\u06d8\u06e4\u06e2\u06d6\u06d8\u06db\u06e5\u06d8\u06e4\u06e2\u06da\u06e8\u06e1\u06d8\u06df\u06e4\u06e2";
               break;
            case 756054395:
               return this.showNum;
         }
      }
   }

   /**
    * Replaces showNum; no link to requestNum is enforced, so a show count above the request count
    * is accepted.
    */
   public void setShowNum(int showNum) {
      String state = "\u06e2\u06d6\u06e5\u06d8\u06e6\u06e6\u06e5\u06d8\u06dc\u06dc\u06d6\u06d8\u06d6\u06e5\u06d7\u06e6\u06e1\u06e1\u06d8\u06e5\u06d7\u06e5\u06d8\u06e1\u06e1\u06e1\u06d8\u06e5\u06e2\u06e2";
      while (true) {
         switch (state.hashCode() ^ 0xcf ^ 0xcbf4f10a) {
            case -428154137:
               this.showNum = showNum;
               state = "\u06db\u06e4\u06e1\u06e4\u06d9\u06e6\u06eb\u06e1\u06e8\u06d6\u06e1\u06e8\u06dc\u06d6\u06e8";
               break;
            case 488958654:
               state = "\u06db\u06e1\u06e6\u06d8\u06da\u06e2\u06d9\u06e8\u06d8\u06e6\u06d8\u06ec\u06e0\u06e8\u06d7\u06da\u06ec\u06e6\u06df\u06e7\u06e0";
               break;
            case 782289006:
               state = "\u06df\u06ec\u06e8\u06d8\u06ec\u06e5\u06da\u06e2\u06e1\u06dc\u06e0\u06ec\u06d8\u06e2\u06e8\u06d6\u06d8";
               break;
            case 1117062223:
               return;
         }
      }
   }

   /**
    * Returns the show frequency double with no rounding or formatting.
    */
   public double getShowFrequency() {
      String state = "\u06da\u06ec\u06e8\u06d9\u06db\u06ec\u06e2\u06e6\u06ec\u06e1\u06e1\u06d6\u06e2\u06d6\u06e7\u06d9\u06e8\u06d8\u06da\u06df\u06ec";
      while (true) {
         switch (state.hashCode() ^ 0x3da ^ 0x1a27a9cc) {
            case -1058148519:
               state = "\u06e5\u06eb\u06d7\u06e5\u06ec\u06e4\u06db\u06e0\u06d8\u06e5\u06dc\u06e8\u06e8\u06db\u06d6\u06d8\u06e4\u06e0\u06e6\u06d8";
               break;
            case 29149307:
               return this.showFrequency;
         }
      }
   }

   /**
    * Stores the show frequency as given. Its four cases follow the same shape as the other
    * setters, with a single case writing the field.
    */
   public void setShowFrequency(double showFrequency) {
      String state = "\u06e7\u06e7\u06e5\u06dc\u06e4\u06dc\u06d8\u06e8\u06e5\u06e7\u06e4\u06e8\u06d9\u06da\u06e2\u06e5";
      while (true) {
         switch (state.hashCode() ^ 0xef ^ 0x516fce08) {
            case -143057373:
               this.showFrequency = showFrequency;
               state = "\u06d9\u06ec\u06e5\u06d8\u06ec\u06e7\u06d6\u06e4\u06e4\u06e1\u06d8\u06e1\u06ec\u06e6\u06d8\u06eb\u06d7\u06df\u06da\u06dc\u06e1\u06d8\u06eb\u06ec\u06eb\u06e1\u06e4\u06dc\u06d8";
               break;
            case 1189679022:
               state = "\u06e6\u06d6\u06d6\u06e2\u06e4\u06dc\u06ec\u06e0\u06e2\u06e0\u06d6\u06da\u06dc\u06e7\u06ec\u06db\u06e4\u06e6\u06d8\u06dc\u06df\u06ec";
               break;
            case 1433056880:
               state = "\u06d9\u06df\u06e8\u06eb\u06e5\u06dc\u06e0\u06e2\u06d9\u06e6\u06d9\u06d6\u06d8\u06e0\u06e0\u06d9\u06d8\u06d7\u06da\u06eb\u06d8\u06e1\u06e6\u06d7\u06ec\u06d9";
               break;
            case 1531439841:
               return;
         }
      }
   }

   /**
    * Returns the click count unchanged, or 0 for a bean where it was never set.
    */
   public int getClickNum() {
      String state = "\u06eb\u06db\u06d8\u06db\u06d6\u06e0\u06d7\u06e8\u06dc\u06d8\u06db\u06e6\u06d8\u06e8\u06d8\u06e7\u06d7\u06e8\u06d8";
      while (true) {
         switch (state.hashCode() ^ 2 ^ 0x5511f6fb) {
            case -1708911606:
               state = "\u06df\u06e4\u06d8\u06d8\u06e2\u06e1\u06e8\u06d9\u06dc\u06e5\u06d8\u06d9\u06d7\u06df\u06e1\u06e2\u06d8";
               break;
            case 292068617:
               return this.clickNum;
         }
      }
   }

   /**
    * Replaces clickNum; it is not checked against showNum, so clicks may exceed shows.
    */
   public void setClickNum(int clickNum) {
      String state = "\u06e1\u06e5\u06e5\u06d8\u06e2\u06da\u06d8\u06d8\u06eb\u06e5\u06db\u06ec\u06d7\u06e8\u06d8\u06df\u06d6\u06e6\u06d8\u06d8\u06e2\u06e0";
      while (true) {
         switch (state.hashCode() ^ 0x146 ^ 0xc5926a24) {
            case -687341803:
               this.clickNum = clickNum;
               state = "\u06e0\u06e1\u06e5\u06e1\u06db\u06d7\u06dc\u06eb\u06e4\u06d7\u06df\u06d9\u06db\u06e2\u06d8\u06e7\u06d9\u06ec\u06dc\u06e7\u06d8\u06dc\u06df\u06da";
               break;
            case 1266999347:
               state = "\u06d9\u06db\u06dc\u06d8\u06dc\u06e0\u06e0\u06e2\u06d8\u06e8\u06e7\u06e5\u06eb\u06e6\u06da\u06e4";
               break;
            case 1453333002:
               return;
            case 1942480610:
               state = "\u06e5\u06e0\u06e8\u06eb\u06ec\u06e7\u06d8\u06d8\u06e7\u06d8\u06e1\u06d9\u06d8\u06ec\u06e4\u06df";
               break;
         }
      }
   }

   /**
    * Returns the click frequency double as last stored, with no side effect.
    */
   public double getClickFrequency() {
      String state = "\u06e1\u06df\u06e1\u06d6\u06e4\u06dc\u06d8\u06e5\u06df\u06d8\u06eb\u06ec\u06d7\u06e7\u06e2\u06da\u06e2\u06e1\u06e2";
      while (true) {
         switch (state.hashCode() ^ 0x100 ^ 0x4eea4b12) {
            case -2065414132:
               return this.clickFrequency;
            case -201739141:
               state = "\u06da\u06d6\u06e1\u06d8\u06d9\u06e7\u06e8\u06d8\u06d6\u06d7\u06e5\u06da\u06e2\u06d8\u06e5\u06d9\u06da\u06da\u06db\u06e5\u06d8\u06d9\u06da";
               break;
         }
      }
   }

   /**
    * Stores the click frequency with no check; frequencies are independent doubles and nothing
    * here recomputes them from clickNum.
    */
   public void setClickFrequency(double clickFrequency) {
      String state = "\u06db\u06d9\u06dc\u06d8\u06df\u06e4\u06dc\u06d9\u06da\u06e6\u06eb\u06e0\u06e1\u06d6\u06e7\u06dc\u06d8\u06db\u06e1\u06da\u06d9\u06dc\u06e1\u06dc\u06d9\u06ec\u06e2\u06dc\u06e1\u06d8";
      while (true) {
         switch (state.hashCode() ^ 0xfb ^ 0x258e2e54) {
            case -108818847:
               return;
            case 533382324:
               this.clickFrequency = clickFrequency;
               state = "\u06e0\u06e1\u06e0\u06d7\u06d6\u06e4\u06eb\u06d8\u06d6\u06d8\u06d8\u06df\u06eb\u06df\u06e7\u06e1\u06d8";
               break;
            case 566342196:
               state = "\u06d9\u06e1\u06eb\u06df\u06d8\u06da\u06e2\u06db\u06e6\u06d8\u06d7\u06dc\u06e0\u06e4\u06df\u06e8\u06d8\u06d7\u06e4\u06d9\u06e4\u06ec\u06e2\u06e1\u06db\u06e0";
               break;
            case 588113226:
               state = "\u06e7\u06d9\u06e5\u06d8\u06dc\u06dc\u06d8\u06d6\u06e6\u06ec\u06db\u06d7\u06d6\u06d8\u06d7\u06e0\u06e7\u06db\u06e1\u06d8";
               break;
         }
      }
   }

   /**
    * Returns the platform text as stored, null if it was never set.
    */
   public String getPlatform() {
      String state = "\u06d9\u06da\u06d7\u06db\u06e1\u06e0\u06e6\u06d8\u06da\u06e5\u06e1\u06d8\u06d8\u06d7\u06e4\u06e7\u06da\u06d6\u06e6\u06da\u06d9\u06d8\u06d8";
      while (true) {
         switch (state.hashCode() ^ 0x2e2 ^ 0xf485aeb7) {
            case -1441277370:
               return this.platform;
            case 1897088506:
               state = "\u06df\u06e6\u06e7\u06e8\u06e7\u06e8\u06d8\u06e7\u06e5\u06e4\u06dc\u06e0\u06dc\u06d9\u06eb";
               break;
         }
      }
   }

   /**
    * Stores platform as given. As in the other setters, one case writes, one returns and two only
    * move the state.
    */
   public void setPlatform(String platform) {
      String state = "\u06e5\u06df\u06e7\u06e6\u06da\u06e1\u06dc\u06e1\u06e8\u06e4\u06d6\u06ec\u06d9\u06d8\u06e0\u06e5\u06e4\u06e8";
      while (true) {
         switch (state.hashCode() ^ 0x3df ^ 0x56a74720) {
            case -1362063290:
               return;
            case -1218445164:
               this.platform = platform;
               state = "\u06e0\u06ec\u06e1\u06d8\u06d8\u06dc\u06e6\u06eb\u06e1\u06d8\u06d8\u06dc\u06da\u06e6\u06df\u06dc\u06dc\u06eb\u06d8";
               break;
            case -1156138796:
               state = "\u06e1\u06e7\u06e5\u06e0\u06db\u06e5\u06d8\u06da\u06e6\u06e8\u06e1\u06d7\u06e8\u06d8\u06eb\u06e7\u06e2\u06e8\u06dc\u06e2\u06db\u06e4\u06d6\u06d8\u06e2\u06d7\u06e6\u06d8\u06e6\u06e2\u06d8\u06d8";
               break;
            case -110906496:
               state = "\u06e1\u06d9\u06e1\u06dc\u06da\u06d6\u06eb\u06e6\u06e5\u06d6\u06d8\u06e6\u06e2\u06e4\u06e5\u06d8\u06e1\u06dc\u06e6\u06e6\u06e1\u06e7\u06d8\u06d7\u06d8\u06e7\u06d8";
               break;
         }
      }
   }

   /**
    * Builds a text form from every field. One case creates a StringBuilder; each other case
    * appends one piece (a label such as , showNum=, a field value, a quote or the closing brace)
    * and moves to the next state, until the return case hands back builder.toString(). The pieces
    * appear in the order the states are visited, not the order the cases are written.
    */
   @Override
   public String toString() {
      // Starts null and is assigned only in the case that creates the StringBuilder, so that case
      // must come before every append and before the return in the walk.
      StringBuilder builder = null;
      String state = "\u06e1\u06da\u06d8\u06d8\u06e2\u06dc\u06e0\u06df\u06e6\u06d7\u06db\u06d8\u06e1\u06d8\u06d9\u06df\u06e8\u06ec\u06e2\u06e1\u06d8\u06eb\u06d6\u06d8\u06d8";
      while (true) {
         // Its own pair of constants mixes the selector; the labels below are only meaningful
         // under this exact mixing.
         switch (state.hashCode() ^ 0xc6 ^ 0x2fb0b9e1) {
            case -1849151435:
               // An int appends as decimal digits: clickNum 12 becomes 12, and -3 keeps its minus
               // sign.
               builder.append(this.clickNum);
               state = "\u06e5\u06d7\u06d8\u06d8\u06db\u06d6\u06df\u06e0\u06e2\u06e6\u06df\u06ec\u06ec\u06eb\u06d6\u06d6\u06d8\u06e5\u06e8\u06d6\u06e5\u06d8";
               break;
            case -1724368156:
               // Closes the quote after one of the String values. There are four such quote cases,
               // matching the four labels that end in an opening quote: type, adId, appId and
               // platform.
               builder.append('\'');
               state = "\u06e2\u06e0\u06df\u06e6\u06e0\u06db\u06da\u06e8\u06d8\u06e8\u06e7\u06ec\u06da\u06e7\u06d7\u06e4\u06ec\u06dc\u06d8\u06e0\u06d6\u06e5\u06d8\u06dc\u06dc\u06dc";
               break;
            case -1706128380:
               // The only assignment to builder in the method, so every later append writes into
               // this one instance.
               builder = new StringBuilder();
               state = "\u06e7\u06e1\u06e4\u06e5\u06e1\u06e6\u06eb\u06d8\u06d8\u06da\u06e8\u06ec\u06e5\u06db\u06d8\u06d8";
               break;
            case -1366381265:
               // Doubles append in Double.toString form, so 0.25 prints as 0.25, 3 as 3.0 and NaN
               // as NaN.
               builder.append(this.requestFrequency);
               state = "\u06e1\u06e8\u06d8\u06d8\u06e4\u06df\u06d8\u06d8\u06e2\u06e8\u06e6\u06d8\u06d7\u06d7\u06d6\u06db\u06e1\u06d9\u06df\u06d6\u06d9\u06e7\u06e8\u06e6";
               break;
            case -1231680779:
               builder.append(", requestFrequency=");
               state = "\u06e2\u06d8\u06d8\u06e7\u06d9\u06e8\u06e2\u06da\u06ec\u06e2\u06e6\u06da\u06e1\u06e0\u06e8\u06d8\u06ec\u06ec\u06e6\u06d8\u06e6\u06d7\u06e2\u06d6\u06eb\u06da\u06df\u06e5\u06e1\u06d8";
               break;
            case -1226964825:
               builder.append(", appId='");
               state = "\u06e8\u06dc\u06db\u06d8\u06d8\u06d7\u06d6\u06ec\u06e4\u06df\u06ec\u06d6\u06d8\u06d8\u06e7\u06dc\u06d8\u06dc\u06e1\u06eb\u06e7\u06e0\u06d9\u06eb\u06e5\u06d6\u06d8";
               break;
            case -1163897727:
               builder.append(", adId='");
               state = "\u06df\u06e4\u06e6\u06d8\u06d7\u06e0\u06e8\u06eb\u06e1\u06e0\u06e0\u06e5\u06d6\u06d8\u06eb\u06ec\u06e0\u06df\u06d9\u06da\u06da\u06e8\u06e8\u06d8\u06e6\u06e6\u06d8";
               break;
            case -1156736214:
               builder.append(", requestNum=");
               state = "\u06eb\u06e7\u06eb\u06d6\u06d6\u06e4\u06dc\u06e1\u06e1\u06d7\u06da\u06e0\u06e0\u06dc\u06d8";
               break;
            case -1051402517:
               builder.append(", clickFrequency=");
               state = "\u06dc\u06df\u06eb\u06d8\u06e2\u06ec\u06e0\u06e5\u06d6\u06d8\u06e1\u06db\u06d8\u06d8\u06dc\u06da\u06dc\u06e1\u06d8\u06e5";
               break;
            case -966259743:
               builder.append(this.requestNum);
               state = "\u06d9\u06e4\u06eb\u06d8\u06e6\u06e5\u06d8\u06e5\u06ec\u06d9\u06e6\u06df\u06dc\u06df\u06e0\u06dc\u06da\u06e8\u06d6\u06d8\u06eb\u06e2\u06e4\u06e0\u06e6\u06ec";
               break;
            case -953517225:
               // StringBuilder.append of a null String writes the four letters null, so an unset
               // adId still prints rather than failing.
               builder.append(this.adId);
               state = "\u06e0\u06eb\u06e6\u06d6\u06d6\u06df\u06e7\u06db\u06ec\u06da\u06e2\u06e5\u06e7\u06d7\u06eb\u06db\u06e5\u06ec\u06d9\u06e7\u06e2\u06d8\u06eb\u06d6\u06d8\u06eb\u06e6\u06d7";
               break;
            case -938260868:
               builder.append('\'');
               state = "\u06db\u06e8\u06df\u06eb\u06d6\u06e6\u06d8\u06e5\u06eb\u06e5\u06d8\u06df\u06ec\u06da\u06eb\u06dc\u06d6";
               break;
            case -753242324:
               builder.append(this.first);
               state = "\u06eb\u06d8\u06da\u06d7\u06e6\u06e6\u06dc\u06da\u06db\u06e8\u06d8\u06d6\u06db\u06d8\u06e8\u06d9\u06dc\u06e0\u06e7\u06e8\u06e6";
               break;
            case -551001230:
               // Closing brace matching the one opened by the AdBean{type=' label.
               builder.append('}');
               state = "\u06d8\u06e5\u06d7\u06d7\u06e4\u06d8\u06d8\u06e8\u06e8\u06eb\u06d6\u06da\u06e5\u06eb\u06db\u06e6\u06e6\u06d9\u06e0\u06ec\u06e1\u06d8\u06d6\u06df\u06d8";
               break;
            case -497023204:
               builder.append(this.platform);
               state = "\u06d6\u06e2\u06e2\u06e7\u06d6\u06e6\u06d8\u06d7\u06d6\u06d9\u06db\u06e6\u06eb\u06e1\u06d7\u06d8\u06d8\u06d8\u06e5\u06d9\u06e4\u06e2\u06ec\u06da\u06d6\u06e1\u06d8\u06e4\u06e2\u06e1";
               break;
            case -182234865:
               builder.append(", first=");
               state = "\u06e7\u06e6\u06df\u06e7\u06e7\u06d8\u06e8\u06db\u06e2\u06e8\u06d6\u06e1\u06d8\u06e4\u06e4\u06e6\u06d9\u06db\u06d7";
               break;
            case -15030697:
               // The only exit of toString. A new String is built on each call, so later field
               // changes do not alter text already returned.
               return builder.toString();
            case 178756110:
               // Class-name prefix piece, which also opens the brace and the quote around type.
               builder.append("AdBean{type='");
               state = "\u06df\u06e8\u06ec\u06d9\u06d9\u06df\u06e5\u06eb\u06e2\u06d6\u06e5\u06da\u06e8\u06eb\u06dc\u06d8\u06eb\u06d7\u06e2\u06db\u06e6\u06e8\u06d7\u06e5\u06e4\u06e7\u06e2";
               break;
            case 189095217:
               builder.append(this.showNum);
               state = "\u06e2\u06e8\u06e0\u06e7\u06ec\u06da\u06d6\u06e8\u06e5\u06ec\u06d7\u06da\u06eb\u06e7\u06e7\u06eb\u06d9\u06d8\u06d8";
               break;
            case 334495997:
               builder.append(", showNum=");
               state = "\u06d8\u06d6\u06d9\u06e5\u06e4\u06eb\u06db\u06d6\u06e1\u06e2\u06e4\u06d8\u06e4\u06d6\u06d7\u06d8\u06db\u06dc\u06e6\u06d7\u06db\u06d9\u06e8\u06da";
               break;
            case 452529413:
               builder.append(", showFrequency=");
               state = "\u06ec\u06e7\u06eb\u06d8\u06e4\u06d9\u06e6\u06e1\u06d8\u06df\u06d8\u06e2\u06e2\u06d8\u06e8\u06db\u06d6\u06e7\u06ec\u06d7\u06df";
               break;
            case 485822380:
               builder.append(this.clickFrequency);
               state = "\u06e5\u06dc\u06e2\u06d6\u06e1\u06e6\u06d6\u06e0\u06d8\u06eb\u06d7\u06d8\u06e5\u06e2\u06e2\u06df\u06d6\u06e0\u06dc\u06e6\u06d8\u06e8\u06e0\u06e6\u06e7\u06eb\u06eb";
               break;
            case 855808073:
               builder.append(this.appId);
               state = "\u06db\u06e4\u06e2\u06eb\u06e1\u06e6\u06d8\u06eb\u06ec\u06ec\u06e2\u06e2\u06e6\u06dc\u06eb\u06e5\u06e5\u06e6\u06d8\u06dc\u06da\u06dc\u06d8\u06da\u06eb\u06e2\u06d6\u06db\u06dc\u06d8";
               break;
            case 927674457:
               builder.append(", platform='");
               state = "\u06ec\u06e6\u06e1\u06da\u06d8\u06d8\u06df\u06d6\u06e1\u06e8\u06da\u06e0\u06e5\u06e4\u06e1\u06d8\u06df\u06db\u06e1\u06d8\u06ec\u06eb\u06dc\u06d6\u06e2\u06e6\u06d8";
               break;
            case 1011717910:
               builder.append(", clickNum=");
               state = "\u06db\u06e7\u06df\u06d8\u06e7\u06e8\u06ec\u06d6\u06e8\u06e4\u06e5\u06e4\u06d7\u06eb\u06ec\u06e1\u06e6";
               break;
            case 1254262951:
               builder.append(", second=");
               state = "\u06d8\u06df\u06eb\u06d9\u06e1\u06e8\u06e6\u06e2\u06d6\u06d8\u06e0\u06e7\u06d8\u06e1\u06da\u06e5\u06d8\u06e6\u06e7\u06e6\u06d8\u06d6\u06d8\u06da";
               break;
            case 1363160854:
               builder.append(this.showFrequency);
               state = "\u06df\u06e4\u06d8\u06d8\u06d6\u06e7\u06d9\u06e5\u06e4\u06d6\u06d8\u06ec\u06d8\u06d9\u06da\u06eb\u06e1\u06da\u06db\u06d7\u06e5\u06dc\u06dc\u06d8\u06d8\u06d6\u06d8\u06d9\u06e2\u06e8\u06d8";
               break;
            case 1676765415:
               builder.append(this.type);
               state = "\u06ec\u06e4\u06d8\u06d9\u06d8\u06d6\u06e1\u06e7\u06e0\u06e4\u06eb\u06e8\u06e4\u06e7";
               break;
            case 1704522084:
               // State-only step that appends nothing and leaves builder as it is.
               state = "\u06e0\u06d7\u06d9\u06e7\u06e0\u06dc\u06da\u06e5\u06e7\u06ec\u06da\u06e5\u06d8\u06e4\u06e0\u06d6\u06d8\u06e8\u06d9\u06d8\u06d8\u06e8\u06d6\u06e5\u06d9\u06e6\u06dc";
               break;
            case 1773252316:
               builder.append('\'');
               state = "\u06e4\u06e8\u06e8\u06e7\u06d9\u06e2\u06d9\u06e4\u06d8\u06da\u06ec\u06e2\u06e6\u06e0\u06db\u06d8";
               break;
            case 1861082533:
               builder.append(this.second);
               state = "\u06d8\u06e4\u06e5\u06d8\u06d8\u06e0\u06da\u06dc\u06da\u06da\u06d6\u06d8\u06ec\u06d7\u06e5\u06e2\u06e0\u06ec\u06e6\u06db\u06e4\u06e5\u06e1\u06e0\u06e1";
               // Prints second as a plain int, e.g. 0 for a bean where setSecond was never called.
               break;
            case 1958237606:
               builder.append('\'');
               state = "\u06e4\u06d6\u06df\u06d7\u06d6\u06dc\u06d8\u06db\u06da\u06df\u06e0\u06e1\u06d6\u06d8\u06e8\u06e6\u06e7\u06e7\u06d6\u06db";
               break;
         }
      }
   }
}
