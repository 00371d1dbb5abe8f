/*
 * String codes for the two weight units, kilograms and pounds.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WeightUnit {
    String KG = "kg";
    String LB = "lb";
}
