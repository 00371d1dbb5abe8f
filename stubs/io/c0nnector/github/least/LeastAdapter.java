// Stand-in for Least (io.c0nnector.github.least): a RecyclerView adapter showing each item with the binder
// of its class; the binder's layout is inflated and its holder made through the holder's (View) constructor.
package io.c0nnector.github.least;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LeastAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<Binder> binders;
    private final List<T> items = new ArrayList<>();

    LeastAdapter(List<Binder> binders, List<? extends T> items) {
        this.binders = binders;
        if (items != null) this.items.addAll(items);
    }

    public void replace(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(List<? extends T> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeAll() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** The position of the last item. */
    public int getItemPositions() {
        return items.size() - 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).getItemClass().isInstance(item)) return i;
        }
        throw new IllegalStateException("No binder for " + item.getClass().getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Binder binder = binders.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        try {
            return (BaseViewHolder) binder.getViewHolderClass().getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + binder.getViewHolderClass().getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Binder binder = binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), position);
        ListItemListener listener = binder.listItemListener;
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) listener.onListItemClick(holder, items.get(at), at);
            });
        }
    }

    public static class Builder {
        private final List<Binder> binders = new ArrayList<>();
        private List items;

        public Builder binder(Binder binder) {
            binders.add(binder);
            return this;
        }

        public Builder items(List items) {
            this.items = items;
            return this;
        }

        @SuppressWarnings("unchecked")
        public LeastAdapter build(Context context) {
            for (Binder binder : binders) {
                if (binder.context == null) binder.context = context;
            }
            return new LeastAdapter(binders, items);
        }
    }
}
