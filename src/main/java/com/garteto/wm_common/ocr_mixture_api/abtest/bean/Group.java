/*
 * Abstract test group carrying its test name, group name and traffic share.
 * GroupHelper.generateGroup picks one from a list by accumulating these shares.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.bean;

import java.util.Objects;

public abstract class Group {
    public String testName;
    /**
     * 分组在实验中的名字
     */
    public String groupName;

    /**
     * 实验流量占比
     */
    public double probability;

    /**
     * Probability is a double, so shares built from Integer flows widen without loss.
     */
    public Group(String testName, String groupName, double probability) {
        this.testName = testName;
        this.groupName = groupName;
        this.probability = probability;
    }

    /**
     * Two groups are equal when they have the same runtime class and equal group names. Test name
     * and probability are ignored, so groups A/50 and A/30 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Group group = (Group) o;
        return Objects.equals(groupName, group.groupName);
    }

    public String getGroupName() {
        return groupName;
    }

    public double getProbability() {
        return probability;
    }

    public String getTestName() {
        return testName;
    }

    /**
     * Hashes the group name alone to match equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(groupName);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    @Override
    public String toString() {
        return "Group{" +
                "testName='" + testName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", probability=" + probability +
                '}';
    }
}
