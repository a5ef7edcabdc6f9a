/*
 * Wraps an already inflated badge layout, exposing its icon, title and description; bind does no
 * inflation, and the constructor looks each child up once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout item_badge_layout (app.ui.BadgeView): icon, title and description. */
public final class ItemBadgeBinding implements ViewBinding {
    private final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    private ItemBadgeBinding(View root) {
        this.root = root;
        // There is no null check, so a view lacking one of these ids leaves that field null.
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
    }

    public static ItemBadgeBinding bind(View root) {
        return new ItemBadgeBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
