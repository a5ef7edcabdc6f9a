package androidx.fragment.app;

import android.text.Editable;

import app.locationpicker.LocationPickerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared text-change function; {@code kind} selects the screen {@code target} is.
 * Kind 1: the location picker's search field, whose text is searched for.
 */
public final class AfterTextChangedFunction implements Function1<Editable, Unit> {
    public final Object target;
    public final int kind;

    public AfterTextChangedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Editable text) {
        switch (kind) {
            case 1: {
                final LocationPickerController picker = (LocationPickerController) target;
                picker.onSearchTextChanged(text == null ? "" : text.toString());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
