/*
 * Lets rows of type BaseSwipeViewholder swipe only toward the start, with no dragging. While a row
 * is drawn, its main container is shifted by the swipe, clamped between minus its action width and
 * zero. clearView puts it back.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;

import uk.co.ixnelio.android.views.BaseSwipeViewholder;

/** Swipe a row to the start to reveal its action behind the main container. */
public class SwipeCallback extends ItemTouchHelperExtension.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any other holder gets 0, so it can be neither swiped nor dragged.
        return viewHolder instanceof BaseSwipeViewholder ? makeMovementFlags(0, ItemTouchHelper.START) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // No move is ever accepted, so rows cannot be reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        BaseSwipeViewholder holder = (BaseSwipeViewholder) viewHolder;
        // Example: with an action width of 120, a dX of -200 gives -120 and a dX of 30 gives 0, so
        // the row never moves toward the end.
        holder.getMainContainer().setTranslationX(Math.min(0, Math.max(dX, -holder.getActionWidth())));
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ((BaseSwipeViewholder) viewHolder).getMainContainer().setTranslationX(0);
    }
}
