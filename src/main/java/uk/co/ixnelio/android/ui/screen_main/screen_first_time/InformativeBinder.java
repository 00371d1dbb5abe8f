/*
 * Tells the list adapter how to show Informative items: which row layout to inflate, which Holder
 * class to build, and which item class it handles. Binding a row sets only its text to the item's
 * title. The image view is bound but not changed here.
 */
package uk.co.ixnelio.android.ui.screen_main.screen_first_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Informative;

public class InformativeBinder extends Binder<InformativeBinder.Holder, Informative> {
  @Override public void onBindViewHolder( Holder holder, Informative item, int position ) {
    holder.textView.setText(item.getTitle());
  }

  @Override public int getLayoutId() { return R.layout.list_item_informative; }

  @Override public Class<Holder> getViewHolderClass() { return Holder.class; }

  @Override public Class<Informative> getItemClass() { return Informative.class; }

  public static class Holder extends BaseViewHolder {
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.imageView6) ImageView imageView6;

    public Holder( View itemView ) {
      super(itemView);
      // Fills the annotated view fields from the row before the holder is used.
      ButterKnife.bind(this, itemView);
    }
  }
}
