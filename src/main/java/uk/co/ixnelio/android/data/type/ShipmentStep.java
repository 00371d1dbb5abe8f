/*
 * String keys for the steps of creating a shipment, held by a source-only annotation type.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShipmentStep {
    String COST_ESTIMATION = "cost_estimation";
    String DELIVERY_TIME = "delivery_time";
    String CAMERA_PREVIEW = "camera_preview";
    String CAMERA_TAKE = "camera_take";
    String CUSTOMS_PREVIEW = "customs_preview";
    /**
     * The key text is "customs_add", not "customs_edit", so match stored values against the
     * constant rather than its name.
     */
    String CUSTOMS_EDIT = "customs_add";
    String ADDRESS_SEARCH = "address_search";
    String ADDRESS_EDIT = "address_edit";
    String SUMMARY = "summary";


}
