/*
 * Converts inches to and from centimetres, kilograms to and from pounds, and grams to and from
 * kilograms. Each pair multiplies or divides by the same factor, so the two directions invert each
 * other.
 */
package uk.co.ixnelio.android.util;

public final class MetricUnits {

  private static final double CONVERSION_CONST_INCHES = 2.54d;
  /**
   * For example, 1 kg gives 2.2046 lbs, and 10 lbs gives about 4.536 kg.
   */
  private static final double CONVERSION_CONST_LBS = 2.2046d;
  private static final double CONVERSION_CONST_GRAMS = 1000d;

  public static double inches2Cm(double inches) {
    return inches * CONVERSION_CONST_INCHES;
  }

  public static double cm2Inches(double cm) {
    return cm / CONVERSION_CONST_INCHES;
  }

  public static double kg2lbs(double kg) {
    return kg * CONVERSION_CONST_LBS;
  }

  public static double lbs2kg(double lbs) {
    return lbs / CONVERSION_CONST_LBS;
  }

  public static double grams2kg(double grams) {
    return grams / CONVERSION_CONST_GRAMS;
  }

  public static double kg2grams(double kg) {
    return kg * CONVERSION_CONST_GRAMS;
  }
}
