package app.runnables;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.checkout.PaymentComponentFragment;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

// Actions posted to run later on a screen; the kind selects the screen and what runs.
public final class PostedAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // A redirect to the payment app failed: the payment ends with its error.
                ((PaymentComponentFragment) target).onPaymentError();
                return;
            case 12:
                // The order list reached its end: the next page loads.
                ((OrderListActivity) target).loadData();
                return;
            case 4: {
                // The favourites' empty state has faded in: its animation plays, if the view is still there.
                View view = ((Fragment) target).getView();
                LottieAnimationView animation = view == null ? null : view.findViewById(R.id.animationView);
                if (animation != null) animation.playAnimation();
                return;
            }
        }
    }
}
