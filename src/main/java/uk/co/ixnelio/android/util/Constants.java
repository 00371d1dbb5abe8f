/*
 * Holds shared constant values: the Facebook permission list, marker strings, sync keys, the UK
 * country code, a temporary id prefix and a gallery type. It also provides a currency symbol
 * lookup and a date parser.
 */
package uk.co.ixnelio.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constants {

  public static final String OS = "Android";
  public static final List<String> FB_PERMISSIONS = Arrays.asList("public_profile", "email");

  public static final String FB_CONNECTION_FAILURE = "CONNECTION_FAILURE";
  public static final String EBAY_URL_SUCCESS = "isAuthSuccessful=true";

  public static final String SYNC_COUNTRIES = "sync_countries";
  public static final String SYNC_DEVICE_TOKEN = "sync_device_token";

  public static final String COUNTRY_CODE_UK = "253";
  private static final String TMP_CURRENCY_CHAR = "£";

  public static final String PREFIX_TMP_ID = "id_tmp_";

  public static final int GALLERY_TYPE = 0;

  /**
   * One formatter instance is shared by every call to getDateFormatted.
   */
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

  public static String getCurrencySymbol() {
    return TMP_CURRENCY_CHAR;
  }

  /**
   * Parses text in the "yyyy-MM-dd HH:mm:ss" pattern using the default locale and time zone. If
   * the text does not parse, it prints the stack trace and returns null, so callers must handle a
   * null Date.
   */
  public static Date getDateFormatted(String dateString) {

    Date convertedDate = null;
    try {
      convertedDate = DATE_FORMAT.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return convertedDate;
  }
}
