/*
 * Base for settings rows: each constructor inflates the subclass's layout into this RelativeLayout
 * and binds views with ButterKnife, skipping binding in the layout editor.
 */
package uk.co.ixnelio.android.ui.flow_menu.screen_settings.settings_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseSettingsView extends RelativeLayout {

    public BaseSettingsView(Context context) {
        super(context);
        init();
    }

    public BaseSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), getLayoutId(), this);
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    /**
     * Called during the superclass constructor, before subclass fields are set, so it must not
     * depend on them.
     */
    public abstract int getLayoutId();
}
