// Stand-in for ItemTouchHelperExtension (com.loopeer.itemtouchhelperextension), on the support ItemTouchHelper:
// a swipe reveals the row's action (Extension) and the row stays open by the action width instead of leaving.
package com.loopeer.itemtouchhelperextension;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ItemTouchHelperExtension implements RecyclerView.OnChildAttachStateChangeListener {

    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    private final Callback callback;
    private final ItemTouchHelper helper;
    private final Map<RecyclerView.ViewHolder, Move> moves = new HashMap<>();
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder open;

    public ItemTouchHelperExtension(Callback callback) {
        this.callback = callback;
        this.helper = new ItemTouchHelper(new OpenRowCallback());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            close();
            this.recyclerView.removeOnChildAttachStateChangeListener(this);
        }
        this.recyclerView = recyclerView;
        helper.attachToRecyclerView(recyclerView);
        if (recyclerView != null) recyclerView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (open != null && open.itemView == view) close();
    }

    private void close() {
        if (open == null) return;
        RecyclerView.ViewHolder holder = open;
        open = null;
        callback.clearView(recyclerView, holder);
    }

    private static float actionWidth(RecyclerView.ViewHolder holder) {
        return holder instanceof Extension ? ((Extension) holder).getActionWidth() : 0;
    }

    /** One swipe of a row: where it started, where it was let go and where it settles. */
    private static class Move {
        float start, x, from, to, releasedDx = Float.NaN;
    }

    /**
     * Hands the support helper's events on to the callback. The helper is never let finish a swipe, so on
     * release it animates dX back to 0; that animation is mapped onto the way from the release point to the
     * row's resting place: open (minus the action width) when let go past half of it, else closed.
     */
    private class OpenRowCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int flags = callback.getMovementFlags(recyclerView, viewHolder);
            return viewHolder == open ? flags | makeMovementFlags(0, ItemTouchHelper.END) : flags;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return callback.onMove(recyclerView, viewHolder, target);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            callback.onSwiped(viewHolder, direction);
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return Float.MAX_VALUE;
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            return Float.MAX_VALUE;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (open != viewHolder) close();
                Move move = new Move();
                move.start = open == viewHolder ? -actionWidth(viewHolder) : 0;
                moves.put(viewHolder, move);
            }
            callback.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            Move move = moves.get(viewHolder);
            if (move != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (isCurrentlyActive) {
                    move.x = move.start + dX;
                } else {
                    if (Float.isNaN(move.releasedDx)) {
                        float width = actionWidth(viewHolder);
                        move.releasedDx = dX;
                        move.from = move.x;
                        move.to = width > 0 && move.x < -width / 2 ? -width : 0;
                        open = move.to != 0 ? viewHolder : open == viewHolder ? null : open;
                    }
                    move.x = move.to + (move.releasedDx == 0 ? 0 : (move.from - move.to) * dX / move.releasedDx);
                }
                dX = move.x;
            }
            callback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            moves.remove(viewHolder);
            if (viewHolder != open) callback.clearView(recyclerView, viewHolder);
        }
    }
}
