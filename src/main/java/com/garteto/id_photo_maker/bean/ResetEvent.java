package com.garteto.id_photo_maker.bean;

/**
 * 用来重置界面
 */
public class ResetEvent {
}
