package androidx.fragment.app;

import app.locationpicker.LocationPickerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared text-change function; {@code kind} selects the screen {@code target} is.
 * Kind 1: the location picker's search field; an emptied field shows the search hint.
 */
public final class TextChangedFunction implements Function1<CharSequence, Unit> {
    public final Object target;
    public final int kind;

    public TextChangedFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(CharSequence text) {
        switch (kind) {
            case 1: {
                final LocationPickerController picker = (LocationPickerController) target;
                picker.onSearchTextEdited(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
