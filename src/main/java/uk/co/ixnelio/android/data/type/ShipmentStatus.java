/*
 * Two string values for a shipment that is still to send or already shipped.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShipmentStatus {
    String TO_SEND  = "toSend";
    String SHIPPED  = "shipped";
}
