/*
 * Event object carrying an integer type; the no-argument constructor leaves the type at 0.
 */
package com.garteto.id_photo_maker.bean;

/**
 * 用来弹出增值服务
 */
public class AddIncrementServiceEvent {

    private int type;

    public AddIncrementServiceEvent() {
    }

    public AddIncrementServiceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
