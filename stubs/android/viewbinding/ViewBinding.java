// Stand-in for android.viewbinding.ViewBinding (artifact androidx/com.android.databinding:viewbinding,
// which no registry serves at a usable version): the one-method interface that every generated
// *Binding class and the data-binding library's ViewDataBinding implement.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
