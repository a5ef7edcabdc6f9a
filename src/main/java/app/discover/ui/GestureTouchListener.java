/*
 * Forwards each touch on a carousel to the carousel's gesture detector and returns the detector's
 * result as the consumed flag.
 */
package app.discover.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.helpers.AppHelpers;

public final class GestureTouchListener implements View.OnTouchListener {
    public final DiscoverCarouselView owner;

    public GestureTouchListener(DiscoverCarouselView discoverCarouselView) {
        this.owner = discoverCarouselView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DiscoverCarouselView discoverCarouselView = this.owner;
        AppHelpers.checkParameterNotNull(discoverCarouselView, "this$0");
        GestureDetector gestureDetector = discoverCarouselView.gestureDetector;
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(motionEvent);
        }
        // With no detector set, the helper reports an uninitialized "mDetector" property, and the
        // throw that follows keeps the method from returning normally.
        AppHelpers.throwUninitializedProperty("mDetector");
        throw null;
    }
}
