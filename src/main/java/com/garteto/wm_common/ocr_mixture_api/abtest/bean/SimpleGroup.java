/*
 * Concrete Group with no extra state, created by MixtureRecConfig for each test version.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.bean;

public class SimpleGroup extends Group {

    public SimpleGroup(String testName, String groupName, double probability) {
        super(testName, groupName, probability);
    }
}
