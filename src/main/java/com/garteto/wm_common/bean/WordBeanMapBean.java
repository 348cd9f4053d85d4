/*
 * Holds WordBean objects in a HashMap keyed by Integer, created empty.
 */
package com.garteto.wm_common.bean;

import java.util.HashMap;
import java.util.Map;

public class WordBeanMapBean {
    public Map<Integer, WordBean> wordBeanMap = new HashMap<>();
}
