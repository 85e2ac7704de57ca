package com.garvarex.cktv.eventbus;

/**
 * 使用EventBus 模板 与 说明
 */
public class TestEvent {

    /**
     * Same shape as the other string-tagged events: one public tag field.
     */
    public String type;

    public TestEvent(String type) {
        this.type = type;
    }

}
