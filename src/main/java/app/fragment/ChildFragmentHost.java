package app.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches the children of a fragment manager: a child whose tag was passed to awaitAttach gets
 * lifecycleObserver once, when it attaches (ChildFragmentDetachListener does the hooking).
 */
public final class ChildFragmentHost {
    public final Set<String> pendingTags = new HashSet<>();
    public final LifecycleObserver lifecycleObserver;

    public ChildFragmentHost(FragmentManager fragmentManager, LifecycleObserver lifecycleObserver) {
        this.lifecycleObserver = lifecycleObserver;
        fragmentManager.addFragmentOnAttachListener(new ChildFragmentDetachListener(this));
    }

    /** The next child to attach with this tag gets the observer. */
    public void awaitAttach(String tag) {
        pendingTags.add(tag);
    }
}
