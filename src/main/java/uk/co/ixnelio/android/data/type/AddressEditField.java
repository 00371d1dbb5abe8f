/*
 * Integer codes for the fields of an address form, as a source-only annotation type, plus an array
 * listing the fields in a fixed order.
 */
package uk.co.ixnelio.android.data.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AddressEditField {

    int NAME = 1;
    int COMPANY = 2;
    int PHONE = 3;
    int STREET1 = 4;
    int STREET2 = 5;
    int CITY = 6;
    int AREA = 7;
    int AREA_CODE = 8;
    int COUNTRY = 9;
    int NOTE = 10;
    int EMAIL = 11;

    /**
     * Holds codes 1 to 10 in ascending order; EMAIL (11) is not in the array.
     */
    int[] LIST = {
            NAME,
            COMPANY,
            PHONE,
            STREET1,
            STREET2,
            CITY,
            AREA,
            AREA_CODE,
            COUNTRY,
            NOTE
    };
}
