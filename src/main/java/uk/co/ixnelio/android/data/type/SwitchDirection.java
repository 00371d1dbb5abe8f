/*
 * String values for the two switch directions, left and right.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SwitchDirection {
    String LEFT = "left";
    String RIGHT = "right";
}
