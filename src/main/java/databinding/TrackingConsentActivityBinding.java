/*
 * Holds the consent switch of the tracking consent activity's layout. inflate builds the layout
 * with no parent, leaving the caller to place the root, and the constructor finds the switch once
 * by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout tracking_consent_activity: the tracking consent's switch. */
public final class TrackingConsentActivityBinding implements ViewBinding {
    private final View root;
    public final CompoundButton consentSwitch;

    private TrackingConsentActivityBinding(View root) {
        this.root = root;
        consentSwitch = root.findViewById(R.id.consentSwitch);
    }

    public static TrackingConsentActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params written on the XML root are not applied; the false
        // attach flag is the only valid choice without a parent.
        return new TrackingConsentActivityBinding(inflater.inflate(R.layout.tracking_consent_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
