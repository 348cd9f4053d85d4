/*
 * Concrete Group that adds nothing, so AbConfig has a type it can instantiate.
 */
package com.garteto.wm_common.self_abtest.bean;

public class SimpleGroup extends Group {
    public SimpleGroup(String testName, String groupName, double probability) {
        super(testName, groupName, probability);
    }
}
