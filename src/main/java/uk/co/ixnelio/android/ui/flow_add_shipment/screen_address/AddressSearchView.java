/*
 * Callbacks the presenter uses to drive the address screen: toggling progress, delivering place
 * search results and delivering the user's previous addresses.
 */
package uk.co.ixnelio.android.ui.flow_add_shipment.screen_address;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import uk.co.ixnelio.android.data.api.model.GooglePlace;
import uk.co.ixnelio.android.data.api.model.Recipient;

interface AddressSearchView extends MvpView {

    void onProgress(boolean showProgress);

    void onSearchResults(List<GooglePlace> places);

    void onPreviousAddresses(List<Recipient> recipients);
}
