/* Stand-in for the androidx view-binding runtime (androidx.viewbinding, not served here). */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding that holds a layout's views; getRoot() is the layout's outermost view.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
