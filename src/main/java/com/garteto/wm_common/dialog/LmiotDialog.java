package com.garteto.wm_common.dialog;

/**
 * 加载中弹窗：show(Context, String) 打开，hidden() 关闭；与 loaddialoglibrary 的 LmiotDialog 为同一个弹窗
 */
public class LmiotDialog extends com.example.yideng.loaddialoglibrary.LmiotDialog {
}
