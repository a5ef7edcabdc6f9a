/*
 * Watches fragments attaching to a FragmentManager and hands the lifecycle of any child whose tag
 * the host is still waiting for to the host's lifecycle observer.
 */
package app.fragment;

import app.helpers.AppHelpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class ChildFragmentDetachListener implements FragmentOnAttachListener {
    public final ChildFragmentHost host;

    public ChildFragmentDetachListener(ChildFragmentHost host) {
        this.host = host;
    }

    // Starts observing a child fragment once the tag it was waiting for attaches.
    @Override
    public final void onAttachFragment(FragmentManager fm, Fragment fragment) {
        ChildFragmentHost host = this.host;
        AppHelpers.checkParameterNotNull(host, "this$0");
        AppHelpers.checkParameterNotNull(fragment, "childFragment");
        // remove is true only while the tag is still pending and drops it at the same time, so
        // each pending tag adds the observer once.
        if (host.pendingTags.remove(fragment.getTag())) {
            fragment.getLifecycle().addObserver(host.lifecycleObserver);
        }
    }
}
