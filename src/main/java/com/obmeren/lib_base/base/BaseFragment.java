package com.obmeren.lib_base.base;

import android.support.v4.app.Fragment;

/**
 * Common base of the app's fragments; TAG is the fragment's class name for its log lines.
 */
public class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
}
