package uk.co.ixnelio.android.views;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

final class AddressEditViewLambda21 implements View.OnTouchListener {
    private final AddressEditView addressEditView;
    private final List countries;

    AddressEditViewLambda21(AddressEditView addressEditView, List countries) {
        this.addressEditView = addressEditView;
        this.countries = countries;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.addressEditView._lambda$setupCountriesPickerListener$127(this.countries, view, motionEvent);
    }
}
