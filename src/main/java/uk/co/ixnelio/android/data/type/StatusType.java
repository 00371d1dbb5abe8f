/*
 * Three string status values, idle, summoned and on the way, as a source-only annotation type.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StatusType {
    String IDLE = "Idle";
    String SUMMONED = "Summoned";
    String ON_THE_WAY = "OnTheWay";
}
