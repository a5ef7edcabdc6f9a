/*
 * Binds the notification settings screen. The private constructor looks up two switches, a text
 * view and the toolbar's children once, and the public fields hand them to callers. inflate is the
 * only way to build it. It inflates with no parent, so the root's layout_ attributes are not
 * resolved until a caller adds the view to a container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout notification_settings. */
public final class NotificationSettingsBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final SwitchCompat newsletterSwitch;
    @NonNull public final SwitchCompat notificationsSwitch;
    @NonNull public final TextView tvPushNotifications;
    @NonNull public final Toolbar toolbar;

    private NotificationSettingsBinding(View view) {
        root = view;
        newsletterSwitch = view.findViewById(R.id.newsletterSwitch);
        notificationsSwitch = view.findViewById(R.id.notificationsSwitch);
        tvPushNotifications = view.findViewById(R.id.tvPushNotifications);
        // Toolbar searches the whole root, not a toolbar sub-view, so tvTitle and btnBack are
        // resolved against the full layout. If an id repeats, findViewById returns the first match
        // in the tree.
        toolbar = new Toolbar(view);
    }

    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return new NotificationSettingsBinding(inflater.inflate(R.layout.notification_settings, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        @NonNull public final TextView tvTitle;
        @NonNull public final View btnBack;

        Toolbar(View view) {
            tvTitle = view.findViewById(R.id.tvTitle);
            btnBack = view.findViewById(R.id.btnBack);
        }
    }
}
