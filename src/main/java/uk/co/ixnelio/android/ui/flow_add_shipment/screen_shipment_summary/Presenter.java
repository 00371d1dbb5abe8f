/*
 * Drives the shipment summary screen: it subscribes to the stored shipment, caches each emission
 * and hands it to the view, and loads the shipment picture as a bordered circle.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.util.UtilScreen;
import uk.co.ixnelio.android.util.picasso.BorderedCircleTransformation;

/**
 * Screen to confirm all details of a shipment
 */
class Presenter extends BaseShipmentPresenter<ShipmentSummaryView> {

    /**
     * Side of the square picture in dp; it is converted to pixels before loading.
     */
    private static final int IMAGE_SIZE = 120;

    void setupObservables() {
        setupShipmentObservable();
    }

    private void setupShipmentObservable() {
        // The shipment is cached before the view renders it, so getShipment matches what is shown;
        // the shipment id must already be set from the extras.
        addSubscription(getShipmentObservable(getShipmentId())
                .doOnNext(shipment -> setShipment(shipment))
                .doOnNext(shipment -> getView().setSummaryViews(shipment))
                .subscribe());
    }

    void displayImage(Context context, ImageView imgPicture, Shipment shipment) {
        // Px image size from dp
        final int imgSize = UtilScreen.dpToPixel(IMAGE_SIZE);
        final BorderedCircleTransformation transformation = new BorderedCircleTransformation(
                context.getResources().getColor(R.color.colorPrimary), 0);

        // picasso
        if (shipment.hasLocalImage()) {
            Picasso.with(context)
                    .load(shipment.getImageUri())
                    .resize(imgSize, imgSize)
                    .centerCrop()
                    .transform(transformation)
                    .into(imgPicture);
        } else if (shipment.hasImage()) {
            Picasso.with(context)
                    .load(shipment.getImageURL())
                    .resize(imgSize, imgSize)
                    .centerCrop()
                    .transform(transformation)
                    .into(imgPicture);
        }
    }
}
