package uk.co.ixnelio.android.ui.flow_add_shipment.screen_cost_estimation;

import rx.functions.Func1;

final class PresenterLambda8 implements Func1 {
    private final Presenter presenter;

    private PresenterLambda8(Presenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 lambdaFactory$(Presenter presenter) {
        return new PresenterLambda8(presenter);
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(this.presenter.isFieldValid((CharSequence) obj));
    }
}
