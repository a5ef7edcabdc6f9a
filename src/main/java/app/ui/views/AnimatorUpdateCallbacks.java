package app.ui.views;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;

/**
 * Frame updates of the item screen's animations, by kind (the kinds the code creates): 2 sets the
 * sold-out module's container to the animated height.
 */
public final class AnimatorUpdateCallbacks implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimatorUpdateCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            View container = ((SoldOutStateModuleView) target).binding.container;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            container.setLayoutParams(params);
        }
    }
}
