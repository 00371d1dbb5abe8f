package uk.co.ixnelio.android.util;

public final class UtilStrings {

    /**
     * Whether the text reads as a number (Double.valueOf accepts it)
     */
    public static boolean isNumeric(String text) {
        // Null gives false instead of throwing.
        if (text == null) {
            return false;
        }
        try {
            // Also true for "1e3", "NaN", "Infinity" and text with surrounding spaces; empty text
            // throws and gives false.
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
