/*
 * Carries no data; receivers react to the event class alone.
 */
package com.garvarex.cktv.eventbus;

/**
 * 退出登录通知其他界面
 */
public class LoginOutEvent {
    public LoginOutEvent() {
    }
}
