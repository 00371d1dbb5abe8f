/*
 * Binds each Shipment to a swipeable list row. It loads the photo, shows the recipient's name and
 * street address, and fills in the cost and delivery-time text. The delete area is shown only when
 * deletion is enabled. Taps on the row and on delete go to an optional Listener along with the
 * shipment and its position. setListener and setDeleteEnabled change state that is read at bind or
 * click time.
 */
package uk.co.ixnelio.android.ui.screen_shipments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.c0nnector.github.least.Binder;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Shipoption;
import uk.co.ixnelio.android.util.Pic;
import uk.co.ixnelio.android.views.BaseSwipeViewholder;

public class ShipmentBinder extends Binder<ShipmentBinder.Holder, Shipment> {

	// =============================================================================================
	// Interfaces
	// =============================================================================================

	public static interface Listener {
		/**
		 * Also receives the holder, so the caller can act on the tapped row's views.
		 */
		void onShipmentClick(Shipment shipment, int position, Holder holder);
		void onShipmentDelete(Shipment shipment, int position);
	}

	// =============================================================================================
	// Variables
	// =============================================================================================

	private Listener listener;
	/**
	 * False by default; onBindViewHolder reads it to show or hide containerDelete, so a change
	 * only reaches rows bound afterwards.
	 */
	private boolean isDeleteEnabled;

	// =============================================================================================
	// Constructors
	// =============================================================================================

	public ShipmentBinder(Context context) {
		super(context);
	}

	// =============================================================================================
	// Overriden/Implemented Methods
	// =============================================================================================

	@Override
	public void onBindViewHolder(Holder holder, final Shipment shipment, int position) {

		// Image
		Pic.loadShipmentImage(holder.imgPhoto, shipment.getImageURL());

		// Name
		holder.txtName.setText(shipment.getRecipient().getName());

		// Address
		holder.txtAddress.setText(shipment.getRecipient().getAddressStreetCombined());

		// Cost and Delivery time
		Shipoption shipoption = shipment.getSelectedOption();
		// The cost text is picked in order: the shipment's own cost, then the option's estimated
		// cost, then an empty-cost message.
		setShipmentCost(shipment, shipoption, holder);

		// Delete option
		holder.containerDelete.setVisibility(isDeleteEnabled ? View.VISIBLE : View.GONE);

		// New listeners are set on every bind so that a recycled row reports the shipment and
		// position it now shows. The null check runs at click time, so the listener may be set
		// after binding.
		holder.txtDelete.setOnClickListener(v -> {
			if(listener != null) {
				listener.onShipmentDelete(shipment, position);
			}
		});

		holder.containerCover.setOnClickListener(view -> {
			if(listener != null) listener.onShipmentClick(shipment, position, holder);
		});
	}

	private void setShipmentCost(Shipment shipment, Shipoption shipoption, Holder holder) {

		// shipoption may be null, and an estimated cost counts only when an option exists.
		boolean hasEstimatedCost = shipoption != null && shipoption.hasEstimatedCost();
		boolean hasCost = shipment.hasCost();

		if(hasCost) {
			holder.txtEstimatedCost.setText(shipment.getCostWithCurrencySymbol());
		} else if (hasEstimatedCost) {
			// Only the estimated cost goes through the label_cost_estimated template; the
			// shipment's own cost is shown as it is.
			holder.txtEstimatedCost.setText(getFormattedCost(shipoption.getEstimatedCostWithCurrencySymbol()));
		} else {
			// With no cost at all, the option supplies its own empty message; with no option, the
			// fixed not-estimated label is used.
			holder.txtEstimatedCost.setText(shipoption != null ? shipoption.getCostEmptyMessage(context)
					: context.getString(R.string.label_cost_not_estimated));
		}

		// A null option sets the delivery time to null instead of leaving a recycled row's old
		// text.
		holder.txtDeliveryTime.setText(shipoption != null ? shipoption.getLine1() : null);
		// The style follows the same test as the text, so the empty style is used only when
		// neither cost exists.
		holder.txtEstimatedCost.setTextAppearance(context,
				hasCost || hasEstimatedCost ? R.style.ShippingCostStyle : R.style.ShippingCostStyleEmpty);
	}

	private String getFormattedCost(String estimatedCost) {
		return String.format(context.getString(R.string.label_cost_estimated), estimatedCost);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_shipment_wrapper;
	}

	@Override
	public Class<Holder> getViewHolderClass() {
		return Holder.class;
	}

	@Override
	public Class<Shipment> getItemClass() {
		return Shipment.class;
	}

	// =============================================================================================
	// Setters/Getters
	// =============================================================================================

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setDeleteEnabled(boolean deleteEnabled) {
		isDeleteEnabled = deleteEnabled;
	}

	// =============================================================================================
	// View holder for the item in the list.
	// =============================================================================================

	public static class Holder extends BaseSwipeViewholder {

		@BindView(R.id.txtTitleAddress)
		TextView txtName;
		@BindView(R.id.txtAddress)
		TextView txtAddress;
		@BindView(R.id.txtDeliveryTime)
		TextView txtDeliveryTime;
		@BindView(R.id.txtEstimatedCost)
		TextView txtEstimatedCost;
		@BindView(R.id.imgPhoto)
		ImageView imgPhoto;

		@BindView(R.id.txtDelete)
		TextView txtDelete;
		@BindView(R.id.mainContainer)
		ViewGroup mainContainer;
		@BindView(R.id.containerCover)
		ViewGroup containerCover;
		@BindView(R.id.containerDelete)
		ViewGroup containerDelete;

		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Gives BaseSwipeViewholder the mainContainer view and, below, the current width of the
		 * delete text as the action width; getWidth returns zero before layout.
		 */
		@Override
		public ViewGroup getMainContainer() {
			return mainContainer;
		}

		@Override
		public float getActionWidth() {
			return txtDelete.getWidth();
		}
	}
}
