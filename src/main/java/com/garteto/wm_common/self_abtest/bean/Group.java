/*
 * Base type for an A/B test group holding its test name, group name and probability, all public
 * and settable. Equality and hashing use only groupName. As a result, two groups of different
 * tests or with different probabilities count as equal in sets and maps when their names match.
 */
package com.garteto.wm_common.self_abtest.bean;

import java.util.Objects;

public abstract class Group {

    public Group( String testName , String groupName , double probability) {
        this.testName = testName;
        this.groupName = groupName;
        this.probability = probability;
    }

    public String testName;

    public String groupName;

    public double probability;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a SimpleGroup never equals an instance of another Group
        // subclass, even when the names match.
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
