/*
 * String keys for the steps of editing a shipment, from recipient to summary; COST_ESTIMATION and
 * DELIVERY_TIME share their text with ShipmentStep.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShipmentEditStep {
    String RECIPIENT = "recipient";
    String ADDRESS = "address";
    String NOTE = "note";
    String PICTURE = "picture";
    String COST_ESTIMATION = "cost_estimation";
    String DELIVERY_TIME = "delivery_time";
    String SUMMARY = "summary";
}
