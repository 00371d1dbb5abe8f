/*
 * List binder for a single add-shipment button row. It gives the least Binder base its layout, its
 * holder class and a String item type. It does nothing for each item, and callers enable or
 * disable the button through btnAdd.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rafakob.drawme.DrawMeLinearLayout;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;

public class AddShipmentBinder extends Binder<AddShipmentBinder.Holder, String> {

	@BindView(R.id.btnAdd)
	DrawMeLinearLayout btnAdd;

	/**
	 * The String model holds no data that the row shows, so the inflated layout stays as it is.
	 */
	@Override
	public void onBindViewHolder(Holder holder, String model, int position) {
		// Do nothing.
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_shipment_button_add;
	}

	@Override
	public Class<Holder> getViewHolderClass() {
		return Holder.class;
	}

	@Override
	public Class<String> getItemClass() {
		return String.class;
	}

	public void enableAddShipment(boolean isEnabled) {
		btnAdd.setEnabled(isEnabled);
	}

	public static class Holder extends BaseViewHolder {
		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

}
