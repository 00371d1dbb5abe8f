/*
 * Fills pickup list rows for the Least adapter. onBindViewHolder loads the first shipment's photo,
 * sets two styled text lines and loads the status icon. Line one is a localized sentence ending in
 * the bolded date, and line two is the status text in bold and in the pickup's parsed status
 * color. Holder gets its views through ButterKnife when it is constructed. The three overrides at
 * the end tell the adapter which layout, holder class and item class this binder handles. The date
 * formatter and bold span are static, so every instance shares them.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_my_shipments.pickups;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rafakob.drawme.DrawMeFrameLayout;

import io.c0nnector.github.least.BaseViewHolder;
import io.c0nnector.github.least.Binder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.Pickup;
import uk.co.ixnelio.android.data.api.model.Shipment;
import uk.co.ixnelio.android.util.Pic;

public class PickupBinder extends Binder<PickupBinder.Holder, Pickup> {
    /**
     * Being static and final, it keeps the default locale read at class load, so a later locale
     * change does not reach it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private static final StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);

    public PickupBinder(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Holder holder, Pickup pickup, int position) {

        //Image
        List<Shipment> shipments = pickup.getShipments();
        // Only the first shipment's image is shown. With an empty list, imgPhoto is left as it
        // was.
        if(shipments.size() > 0) {
            String photoUrl = shipments.get(0).getImageURL();
            Pic.loadShipmentImage(holder.imgPhoto, photoUrl);
        }

        //Texts
        holder.txtLine1.setText(getLine1(pickup));
        holder.txtLine2.setText(getLine2(pickup));

        //Status Icon
        Pic.loadStatusIcon(holder.imgStatus, pickup.getStatusIcon());
    }

    /**
     * Dims a fully shipped pickup's row with a gray foreground and disables it, so it no longer
     * takes clicks. Otherwise it clears both the overlay and the disabled state, because rows are
     * reused for other items.
     */
    private void setSelectableStatus(Holder holder, Pickup pickup){
        if(pickup.isFullyShipped()){
            holder.frameLayout.setForeground(new ColorDrawable(ContextCompat.getColor(context, R.color.colorDimGray)));
            holder.itemView.setEnabled(false);

        }else{
            holder.frameLayout.setForeground(null);
            holder.itemView.setEnabled(true);
        }
    }

    private SpannableStringBuilder getLine1(Pickup pickup){
        String formattedDate                    = dateFormat.format(pickup.getDateFormatted());
        // label_pickup_of is a format string whose single argument is the formatted date.
        String txtSentence                      = String.format(context.getString(R.string.label_pickup_of), formattedDate);

        SpannableStringBuilder builder          = new SpannableStringBuilder(txtSentence);
        // Bolds the tail of the sentence on the assumption that the date ends it. For a sentence
        // such as "Pickup of Mar 05, 2017" (22 chars) and the date "Mar 05, 2017" (12 chars),
        // start is 10, so the last 12 characters are bold. If a translation places the date
        // elsewhere, the bold range lands on whatever text ends the sentence.
        int start                               = txtSentence.length() - formattedDate.length();

        // INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range inherit the bold
        // style.
        builder.setSpan(boldSpan, start, txtSentence.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder getLine2(Pickup pickup){
        ForegroundColorSpan colorSpan           = new ForegroundColorSpan(pickup.getStatusColorParsed());
        String sentence                         = pickup.getStatusText();
        SpannableStringBuilder builder          = new SpannableStringBuilder(sentence);

        // Both spans cover the whole status text and differ only in whether insertions at the end
        // inherit them. An empty status gives the range 0 to 0.
        builder.setSpan(boldSpan, 0, sentence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(colorSpan, 0, sentence.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Builds the same sentence as getLine1 without spans, for callers that only have a Context and
     * need plain text.
     */
    public static String getLine1FormattedText(Context context, Pickup pickup){
        String formattedDate                    = dateFormat.format(pickup.getDateFormatted());
        return String.format(context.getString(R.string.label_pickup_of), formattedDate);
    }

    public static class Holder extends BaseViewHolder{

        @BindView(R.id.imgMultipleItemsBg)
        ImageView imgMultipleItemsBg;
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.txtLine1)
        TextView txtLine1;
        @BindView(R.id.txtLine2)
        TextView txtLine2;
        @BindView(R.id.imgPhoto)
        ImageView imgPhoto;
        @BindView(R.id.imgFrameContainer)
        DrawMeFrameLayout imgFrameContainer;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;

        public Holder(View itemView) {
            super(itemView);
            // The fields are usable only after this call, and the binder reads them in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Together with the two methods below, this tells the adapter which layout to inflate, which
     * holder class to build and which item type this binder accepts.
     */
    @Override
    public int getLayoutId() {
        return R.layout.list_item_pickup;
    }

    @Override
    public Class<Holder> getViewHolderClass() {
        return Holder.class;
    }

    @Override
    public Class<Pickup> getItemClass() {
        return Pickup.class;
    }
}
