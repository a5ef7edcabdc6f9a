/*
 * Wraps the inflated list footer row and holds only its root view; inflate builds it with a null
 * parent, and no child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout list_footer (the loading row under a paged list). */
public final class ListFooterBinding implements ViewBinding {
    private final View root;

    private ListFooterBinding(View root) {
        this.root = root;
    }

    public static ListFooterBinding inflate(LayoutInflater inflater) {
        return new ListFooterBinding(inflater.inflate(R.layout.list_footer, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
