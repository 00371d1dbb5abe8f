/*
 * Stores user-level settings in a private preferences file named after the class: dimension and
 * weight units, a first-time flag and a previous pickup address count. Defaults are applied on
 * read, and one shared instance is handed out by getInstance.
 */
package uk.co.ixnelio.android.data;

import android.content.Context;

import com.shawnlin.preferencesmanager.PreferencesManager;

import uk.co.ixnelio.android.data.type.DimensionUnit;
import uk.co.ixnelio.android.data.type.WeightUnit;

public class GeneralPreferences extends PreferencesManager {

    public static final String KEY_PREVIOUS_PICKUP_ADDRESSES = "previous_pickup_addresses";
    private static GeneralPreferences instance;
    private static final String KEY_DIMENSION_UNIT = "dimension_unit";
    private static final String KEY_WEIGHT_UNIT = "weight_unit";
    private static final String KEY_FIRST_TIME = "firstTimeShipment";

    /**
     * The Context given on the first call is kept; later arguments are ignored.
     */
    public static GeneralPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new GeneralPreferences(context);
        }
        return instance;
    }

    public GeneralPreferences(Context context) {
        super(context);
    }

    @Override
    protected String getName() {
        return GeneralPreferences.class.getSimpleName();
    }

    @Override
    protected int getMode() {
        return Context.MODE_PRIVATE;
    }

    /**
     * Clears every key in this file, so units fall back to CM and KG, isFirstTime returns true
     * again and the pickup count reads as 0.
     */
    public void deleteSession() {
        clear();
    }

    public void setDimensionUnit(String dimensionUnit) {
        putString(KEY_DIMENSION_UNIT, dimensionUnit);
    }

    public void setWeightUnit(String weightUnit) {
        putString(KEY_WEIGHT_UNIT, weightUnit);
    }

    public String getDimensionUnit() {
        return getString(KEY_DIMENSION_UNIT, DimensionUnit.CM);
    }

    public String getWeightUnit() {
        return getString(KEY_WEIGHT_UNIT, WeightUnit.KG);
    }

    public void setFirstTimeState(boolean state) {
        putBoolean(KEY_FIRST_TIME, state);
    }

    public boolean isFirstTime() {
        return getBoolean(KEY_FIRST_TIME, true);
    }

    public void setPreviousPickupAddresses(int count) {
        putInt(KEY_PREVIOUS_PICKUP_ADDRESSES, count);
    }

    /**
     * Only whether the count is positive matters: a stored 3 gives true, while 0 or an unset key
     * gives false.
     */
    public boolean hasPreviousPickupAddresses() {
        return getInt(KEY_PREVIOUS_PICKUP_ADDRESSES, 0) > 0;
    }

}
