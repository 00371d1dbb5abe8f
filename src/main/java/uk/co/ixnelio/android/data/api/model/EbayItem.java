/*
 * Models an eBay item with its id, title, date, photo, buyer and price, as returned page by page
 * from the eBay items endpoint in Response. isSelected is a local selection flag that the item's
 * fields carry along. Body sends chosen items to create shipments, either from a list or starting
 * from one item.
 */
package uk.co.ixnelio.android.data.api.model;

import java.util.ArrayList;
import java.util.List;

public class EbayItem {
    private String itemId;
    private String title;
    private String date;
    private String photo;
    private String buyer;
    private String price;
    /**
     * Not part of the server data; setSelected toggles it, and because it is an ordinary field it
     * goes out with the item when a Body is serialized.
     */
    private boolean isSelected;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getBuyer() {
        return buyer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static class Response {
        private List<EbayItem> items;

        public List<EbayItem> getItems() {
            return items;
        }
    }

    public static class Body {
        private List<EbayItem> items;

        /**
         * Keeps the caller's list itself, so a later addItem also adds to that list.
         */
        public Body(List<EbayItem> selectedItems) {
            items = selectedItems;
        }

        public Body(EbayItem ebayItem) {
            items = new ArrayList<>();
            addItem(ebayItem);
        }

        public void addItem(EbayItem ebayItem) {
            // Lazily creates the list, covering a Body built from a null list.
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(ebayItem);
        }
    }
}
