package com.wm.common;

/**
 * Base of the common layer's screens: the app's base screen.
 */
public class BaseActivity extends com.obmeren.lib_base.base.BaseActivity {
}
