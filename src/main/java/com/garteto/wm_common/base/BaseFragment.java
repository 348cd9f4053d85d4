/*
 * Empty base for support-library fragments; it adds no behavior.
 */
package com.garteto.wm_common.base;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {

}
