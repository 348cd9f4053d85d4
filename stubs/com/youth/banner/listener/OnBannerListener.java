// Stand-in for the Banner library (com.youth.banner), which no registry serves: hears a tap on the
// banner page at a position of the image list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
