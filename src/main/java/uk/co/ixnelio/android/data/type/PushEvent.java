/*
 * Integer ids 1 to 6 for push event kinds; MessagingService switches on these values to choose
 * which screen a notification opens.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushEvent {
    int TYPE1_ANGEL_AN_ROUTE = 1;
    int TYPE2_ITEMS_PICKED_UP = 2;
    int TYPE3_ITEMS_ARRIVED_WAREHOUSE = 3;
    int TYPE4_ITEMS_BEING_PROCESSED = 4;
    int TYPE5_CHARGED_PICKUP = 5;
    int TYPE6_ITEMS_GOT_SHIPPED = 6;
}
