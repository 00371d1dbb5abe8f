/*
 * Returns true only when the RecyclerView has an adapter holding at least one item; a missing
 * adapter counts as empty.
 */
package uk.co.ixnelio.android.util;

import android.support.v7.widget.RecyclerView;

public final class UtilRecyclerView {

  public static boolean hasItems(RecyclerView recyclerView) {
    return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
  }
}
