// Stand-in for ItemTouchHelperExtension (com.loopeer.itemtouchhelperextension): a row with an action revealed by a swipe.
package com.loopeer.itemtouchhelperextension;

public interface Extension {

    float getActionWidth();
}
