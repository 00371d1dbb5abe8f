package uk.co.ixnelio.android.ui.flow_menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.Robolectric;

import uk.co.ixnelio.android.ui.screen_main.MainActivity;

/** Opens a menu screen as the user does: the main screen's menu item, then the activity it starts */
public final class MenuScreens {

    /**
     * Each call builds a new main screen; the menu click only records the started intent, which is
     * then built into the requested screen.
     */
    public static <T extends Activity> T open(int menuItemId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItemId);
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
