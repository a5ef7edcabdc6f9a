package app.runnables;

import app.checkout.PaymentComponentFragment;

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
        }
    }
}
