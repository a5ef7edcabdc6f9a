package androidx.fragment.app;

import android.view.View;

import app.locationpicker.LocationPickerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared click function; {@code kind} selects the screen {@code target} is.
 * Kind 2: the location picker's hide button closes the search list.
 */
public final class ViewClickFunction implements Function1<View, Unit> {
    public final Object target;
    public final int kind;

    public ViewClickFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        switch (kind) {
            case 2: {
                final LocationPickerController picker = (LocationPickerController) target;
                picker.hideBottomSheet();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
