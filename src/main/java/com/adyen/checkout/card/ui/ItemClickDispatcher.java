package com.adyen.checkout.card.ui;

import android.view.View;
import android.widget.AdapterView;

import app.locationpicker.LocationPickerController;

/**
 * Shared list-item click listener; {@code kind} selects the screen {@code target} is.
 * Kind 1: the location picker's search results, where a tapped place becomes the place on the map.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                final LocationPickerController picker = (LocationPickerController) target;
                picker.selectSearchResult(position);
                break;
            }
        }
    }
}
