/*
 * Holds the consent switch of the tracking consent fragment's layout, found once by id when the
 * binding is built. inflate returns a root that has no parent, to be attached by the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout tracking_consent_fragment: the tracking consent's switch. */
public final class TrackingConsentFragmentBinding implements ViewBinding {
    private final View root;
    public final CompoundButton consentSwitch;

    private TrackingConsentFragmentBinding(View root) {
        this.root = root;
        consentSwitch = root.findViewById(R.id.consentSwitch);
    }

    public static TrackingConsentFragmentBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's XML layout params are dropped until the view is added
        // somewhere.
        return new TrackingConsentFragmentBinding(inflater.inflate(R.layout.tracking_consent_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
