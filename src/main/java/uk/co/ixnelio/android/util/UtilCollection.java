/*
 * Provides static helpers for collections and arrays: overlap and unordered equality checks, index
 * range checks, value lookup, array-to-list conversion and a non-empty test.
 */
package uk.co.ixnelio.android.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Java collection util class
 */
public final class UtilCollection {

  /**
   * Returns true as soon as any element of l1 is found in l2 through l2.contains. An empty l1
   * gives false, and both arguments must be non-null.
   */
  public static boolean containsAny(Collection l1, Collection l2) {
    for (Object o : l1) {
      if (l2.contains(o)) {
        return true;
      }
    }

    return false;
  }

  /** Compares two collection objects */
  public static boolean equals(Collection l1, Collection l2) {
    // Two nulls count as equal. Otherwise the sizes must match and each must contain all of the
    // other's elements, ignoring order. Duplicates are not counted: [a, a, b] and [a, b, b] are
    // equal because both have size 3 and each contains every element of the other.
    return (l1 == null && l2 == null) || (l1 != null && l2 != null && l1.size() == l2.size() && l1.containsAll(l2) && l2.containsAll(l1));
  }

  /**
   * Returns true only when 0 <= position < length. For a length of 3, position 2 gives true, while
   * 3 and -1 give false. A null array gives false.
   */
  public static boolean hasPosition(Object[] lst, int position) {

    if (lst != null) {
      int size = lst.length;
      for (int i = 0; i < size; i++) {
        if (i == position) {
          return true;
        }
      }
    }

    return false;
  }

  public static boolean hasValue(int[] source, int value) {

    // The source array must be non-null.
    for (int aSource : source) {
      if (aSource == value) {
        return true;
      }
    }

    return false;
  }

  public static boolean hasValue(Collection<String> lst, String value) {

    if (lst != null && value != null) {
      for (String n : lst) {
        // Comparison is by string content. A null list or a null value gives false.
        if (TextUtils.equals(n, value)) {
          return true;
        }
      }
    }

    return false;
  }

  public static boolean hasPosition(Collection<?> lst, int position) {

    if (lst != null) {
      int size = lst.size();
      for (int i = 0; i < size; i++) {
        if (i == position) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns a new mutable ArrayList that holds the array's elements in order.
   */
  public static List<String> stringList(String[] array) {
    List<String> list = new ArrayList<>();
    Collections.addAll(list, array);
    return list;
  }

  public static boolean hasItems(Collection<?> list) {
    return list != null && list.size() > 0;
  }
}
