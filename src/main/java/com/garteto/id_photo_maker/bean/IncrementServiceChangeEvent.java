/*
 * Event with three selection flags and an event type, built by createEvent.
 */
package com.garteto.id_photo_maker.bean;

public class IncrementServiceChangeEvent {

    //是否选择了换装
    public boolean selectClothes;

    //是否选择了美颜
    public boolean selectBeauty;

    //事件类型
    public int eventType;

    //是否选择了美妆
    public boolean selectMakeup;

    /**
     * Argument order is type, clothes, beauty, makeup; the three booleans can be swapped by a
     * caller without a compile error.
     */
    public static IncrementServiceChangeEvent createEvent(int type, boolean selectClothes, boolean selectBeauty, boolean selectMakeup) {
        IncrementServiceChangeEvent event = new IncrementServiceChangeEvent();
        event.eventType = type;
        event.selectMakeup = selectMakeup;
        event.selectBeauty = selectBeauty;
        event.selectClothes = selectClothes;
        return event;
    }

}
