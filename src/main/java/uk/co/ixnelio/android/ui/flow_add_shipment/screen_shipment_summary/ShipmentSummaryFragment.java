/*
 * Shows the final summary of a shipment being created (picture, recipient, address, note, delivery
 * option and cost) and lets the user reopen one section for editing. The fragment is the view half
 * of an MVP pair with Presenter. onViewCreated hands the arguments, at most a shipment id, to the
 * presenter; onResume starts the presenter's observables and onPause unsubscribes them.
 * setSummaryViews fills every section from one Shipment. Section taps open ShipmentEditActivity
 * with the presenter's shipment id and a ShipmentEditStep, while the done button reports to the
 * Listener.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_summary;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rafakob.drawme.DrawMeFrameLayout;
import com.rafakob.drawme.DrawMeTextView;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Recipient;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.data.api.model.Shipoption;
import uk.co.ixnelio.android.data.type.ShipmentEditStep;
import uk.co.ixnelio.android.data.type.ShipmentStep;
import uk.co.ixnelio.android.ui.BaseFlowListener;
import uk.co.ixnelio.android.ui.flow_add_shipment.BaseShipmentFragment;
import uk.co.ixnelio.android.ui.flow_add_shipment.screen_shipment_edit.ShipmentEditActivity;
import uk.co.ixnelio.android.util.Extras;

public class ShipmentSummaryFragment extends BaseShipmentFragment<ShipmentSummaryView, Presenter, ShipmentSummaryFragment.Listener> implements ShipmentSummaryView {

    /**
     * Implemented by the host; onSummaryDone is called when the done button is tapped.
     */
    public interface Listener extends BaseFlowListener {
        void onSummaryDone();
    }

    /**
     * Package-private so the binder in this package can assign them; filled in onCreateView and
     * set to null again by the unbinder.
     */
    @BindView(R.id.imgPhoto) ImageView imgPicture;
    @BindView(R.id.imgContainer) RelativeLayout imgContainer;
    @BindView(R.id.imgFrameContainer) DrawMeFrameLayout imgFrameContainer;
    @BindView(R.id.imgEditPicture) ImageView imgEditPicture;

    @BindView(R.id.btnChangeRecipient) DrawMeTextView btnChangeRecipient;
    @BindView(R.id.txtName) TextView txtName;
    @BindView(R.id.txtCompany) TextView txtCompany;
    @BindView(R.id.txtPhoneNumber) TextView txtPhoneNumber;

    @BindView(R.id.btnChangeAddress) DrawMeTextView btnChangeAddress;
    @BindView(R.id.txtAddress1) TextView txtAddress1;
    @BindView(R.id.txtAddress2) TextView txtAddress2;
    @BindView(R.id.txtCountry) TextView txtCountry;

    @BindView(R.id.txtTitleNote) TextView txtTitleNote;
    @BindView(R.id.btnAddNote) DrawMeTextView btnAddNote;
    @BindView(R.id.txtNote) TextView txtNote;

    @BindView(R.id.txtTitleAddress1) TextView txtTitleAddress1;
    @BindView(R.id.btnChangeDeliveryTime) DrawMeTextView btnChangeDeliveryTime;
    @BindView(R.id.txtDeliveryTimeLine1) TextView txtDeliveryTimeLine1;
    @BindView(R.id.txtDeliveryTimeLine2) TextView txtDeliveryTimeLine2;

    @BindView(R.id.txtShippingCostDescription) TextView txtShippingCostDescription;
    @BindView(R.id.btnShippingCostChange) DrawMeTextView btnShippingCostChange;
    @BindView(R.id.txtCost) TextView txtCost;

    /**
     * A null or empty id leaves SHIPMENT_ID out, so the arguments are never null but may lack the
     * key; for example, newInstance("") yields an empty Bundle.
     */
    public static ShipmentSummaryFragment newInstance(String shipmentId) {
        Bundle args = new Bundle();
        if(!TextUtils.isEmpty(shipmentId))
            args.putString(Extras.SHIPMENT_ID, shipmentId);

        ShipmentSummaryFragment fragment = new ShipmentSummaryFragment();
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipment_summary, container, false);
        // Binding here fills the @BindView fields and attaches the click listeners before any
        // set*View method or tap can reach them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public Presenter createPresenter() {
        return new Presenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //up to now we just have shipmentId to prepare
        presenter.setupExtras(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing in onResume and unsubscribing in onPause means updates reach the view only
        // while it is in front, and each resume starts a fresh subscription.
        presenter.setupObservables();
        getListener().updateToolbarTitle(R.string.title_shipment_summary);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribeAll();
    }

    @Override
    public void setSummaryViews(Shipment shipment) {
        // beginDelayedTransition exists only from KITKAT on; the guard skips the animation on
        // older devices. It animates the changes made by the setters below, such as txtCost
        // switching to GONE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        TransitionManager.beginDelayedTransition((ViewGroup) getView());

        setPictureView(shipment);
        setRecipientView(shipment);
        setAddressView(shipment);
        setNoteView(shipment);
        setDeliveryTimeView(shipment);
        setCostEstimationView(shipment);
    }

    @Override
    public void setPictureView(Shipment shipment) {
        // Image loading is left to the presenter, which gets the context, the target ImageView and
        // the shipment.
        presenter.displayImage(getContext(), imgPicture, shipment);
    }

    @Override
    public void setRecipientView(Shipment shipment) {
        // Assumes getRecipient() is non-null; the recipient, address and note setters all
        // dereference it.
        txtName.setText(shipment.getRecipient().getName());
        txtCompany.setText(shipment.getRecipient().getCompany());
        txtPhoneNumber.setText(shipment.getRecipient().getPhone());
    }

    @Override
    public void setAddressView(Shipment shipment) {
        Recipient recipient = shipment.getRecipient();
        txtAddress1.setText(recipient.getAddressStreetCombined());
        txtAddress2.setText(recipient.getAddressCityCombined());
        txtCountry.setText(recipient.getCountry());
    }

    @Override
    public void setNoteView(Shipment shipment) {
        txtNote.setText(shipment.getRecipient().getInstructions());
    }

    @Override
    public void setDeliveryTimeView(Shipment shipment) {
        // A selected option is a precondition here, unlike in setCostEstimationView. Called from
        // setSummaryViews, a missing option throws after the picture, recipient, address and note
        // are set and before the cost section is touched.
        Shipoption shipoption = shipment.getSelectedOption();
        if (shipoption == null) {
            throw new NullPointerException("Shipment option should not be empty");
        }
        txtDeliveryTimeLine1.setText(shipoption.getLine1());
        txtDeliveryTimeLine2.setText(shipoption.getLine2());
    }

    @Override
    public void setCostEstimationView(Shipment shipment) {
        Shipoption shipoption = shipment.getSelectedOption();
        // Without a selected option the cost views keep whatever they showed before.
        if(shipoption != null) {
            // With an estimate: txtCost visible, button reads label_change, description is the
            // "added" hint. Without one: txtCost GONE, button reads label_estimate, description is
            // the "empty" hint. The cost text is set in both cases.
            boolean hasEstimatedCost = shipoption.hasEstimatedCost();
            txtCost.setVisibility(hasEstimatedCost ? View.VISIBLE : View.GONE);
            btnShippingCostChange.setText(hasEstimatedCost ? R.string.label_change : R.string.label_estimate);
            txtCost.setText(shipoption.getCostEmptyMessage(getContext()));
            txtShippingCostDescription.setText(hasEstimatedCost ? R.string.hint_summary_cost_estimation_added : R.string.hint_summary_cost_estimation_empty);
        }
    }

    /**
     * Handles only btnDone; it has no parameter, which tells it apart from the section handler
     * below.
     */
    @OnClick({R.id.btnDone})
    public void onClick() {
        getListener().onSummaryDone();
    }

    @OnClick({R.id.btnChangeRecipient, R.id.imgContainer, R.id.btnAddNote, R.id.btnChangeDeliveryTime, R.id.btnShippingCostChange, R.id.btnChangeAddress})
    public void onClick(View view) {
        // Each id maps to one edit step; the photo area (imgContainer) opens the picture step. An
        // id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btnChangeRecipient:
                openStep(ShipmentEditStep.RECIPIENT);
                break;
            case R.id.btnChangeAddress:
                openStep(ShipmentEditStep.ADDRESS);
                break;
            case R.id.btnChangeDeliveryTime:
                openStep(ShipmentEditStep.DELIVERY_TIME);
                break;
            case R.id.btnAddNote:
                openStep(ShipmentEditStep.NOTE);
                break;
            case R.id.imgContainer:
                openStep(ShipmentEditStep.PICTURE);
                break;
            case R.id.btnShippingCostChange:
                openStep(ShipmentEditStep.COST_ESTIMATION);
                break;
        }
    }

    /**
     * step is one of the ShipmentEditStep String constants.
     */
    private void openStep(String step) {
        //to edit a step we need the shipmentId and the step
        ShipmentEditActivity.start(getActivity(), presenter.getShipmentId(), step);
    }

    @Override
    public String getStep() {
        // Identifies this screen within the add-shipment flow.
        return ShipmentStep.SUMMARY;
    }

    @Override
    public void onProgress(boolean progressDisplayed) {
        // Progress display is left entirely to the host.
        getListener().onProgress(progressDisplayed);
    }

    @Override
    public void showMessage(int messageId) {

    }
}
