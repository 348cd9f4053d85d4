/*
 * Carries one user action to UserBehaviorObservable. The action has a name, an optional group, a
 * timestamp and a running count. A zero timestamp or count is filled in before observers see the
 * bean.
 */
package com.garteto.wm_common.tracker.user_behavior;

public class BehaviorBean {

    /**
     * Private, so every bean must be created with a name.
     */
    private BehaviorBean() {
    }

    public BehaviorBean(String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public BehaviorBean(String behaviorName, String behaviorGroupName) {
        this.behaviorName = behaviorName;
        this.behaviorGroupName = behaviorGroupName;
    }

    public String behaviorName;
    public String behaviorGroupName;
    /**
     * 0 means unset. UserBehaviorObservable then sets the current time in milliseconds.
     */
    public long behaviorWhen;
    /**
     * 0 means unset. UserBehaviorObservable then loads, increments and stores the count kept under
     * behaviorName.
     */
    public long behaviorTimes;


    @Override
    public String toString() {
        return "BehaviorBean{" +
                "behaviorName='" + behaviorName + '\'' +
                ", behaviorGroupName='" + behaviorGroupName + '\'' +
                ", behaviorWhen=" + behaviorWhen +
                ", behaviorTimes=" + behaviorTimes +
                '}';
    }
}
