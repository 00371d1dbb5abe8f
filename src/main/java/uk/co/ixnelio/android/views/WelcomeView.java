/*
 * A welcome panel that inflates its own layout, greets the current user by first name and hosts a
 * list whose adapter the caller supplies. Butter Knife binds the fields during construction, so
 * setup and setupRecyclerview need a fully constructed view outside edit mode. show switches
 * between VISIBLE and GONE.
 */
package uk.co.ixnelio.android.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.c0nnector.github.least.LeastAdapter;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.data.api.model.User;
import uk.co.ixnelio.android.util.UtilScreen;

/**
 * Welcome screen containing view
 */
public class WelcomeView extends RelativeLayout {

    @BindView(R.id.imgBear)
    ImageView imgBear;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubtitle)
    TextView txtSubtitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    public WelcomeView(Context context) {
        super(context);
        init();
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each of the three constructors calls init once, so the layout is inflated exactly once
        // whichever constructor the framework uses.
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.layout_first_time_shipments, this);

        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Setup user.
     */
    public void setup(User currentUser) {
        // currentUser must be non-null, and its first name is the only value read from it.
        setWelcomeTitle(currentUser.getFirstName());
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Set the welcome title.
     */
    private void setWelcomeTitle(final String name) {
        // The first name fills the placeholder in the title string resource, using String.format's
        // default locale.
        txtTitle.setText(String.format(getContext().getString(R.string.title_firsttime_welcome), name));
    }

    /**
     * Set the subtitle text.
     */
    private void setSubtitle(final String subtitle) {
        txtSubtitle.setText(subtitle);
    }

    /**
     * Setup the recyclerview.
     */
    public void setupRecyclerview(LeastAdapter adapter) {
        // One density-independent pixel is converted to pixels, so the divider thickness scales
        // with screen density.
        int dividerWidth = UtilScreen.dpToPixel(1);

        HorizontalDividerItemDecoration.Builder dividerDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(dividerWidth);

        HorizontalDividerItemDecoration itemDecoration = dividerDecoration.build();
        // addItemDecoration appends, so each call adds another divider decoration alongside any
        // earlier ones.
        recyclerview.addItemDecoration(itemDecoration);

        // LinearLayoutManager defaults to vertical orientation, which matches the horizontal
        // dividers drawn between rows.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
    }
}
