// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: hears a tap on a
// tab (another tab, or the current one again).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
