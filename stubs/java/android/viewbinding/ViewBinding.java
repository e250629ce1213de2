/* Stand-in for android.viewbinding.ViewBinding, the one-method interface of the viewbinding artifact that no registry serves (the data-binding runtime implements it). */
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
