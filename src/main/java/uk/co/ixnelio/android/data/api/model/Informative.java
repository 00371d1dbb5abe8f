/*
 * Holds one informative item as six text values stored in Realm: title, type, icon URL, short
 * text, text URL and full text. Each public getter reads through the matching realmGet$ accessor
 * rather than the field, so a Realm-managed subclass can override the accessor while an unmanaged
 * instance just returns the field. There are no public setters; values are written through the
 * realmSet$ methods. The nested ResponseArray wraps a list of these items.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.InformativeRealmProxyInterface;
import io.realm.RealmObject;

import java.util.List;

@SuppressWarnings("unused")
public class Informative extends RealmObject implements InformativeRealmProxyInterface {

    /**
     * Every getter may return null, since nothing here gives the fields defaults.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public String getShortText() {
        return realmGet$shortText();
    }

    public String getTextURL() {
        return realmGet$textURL();
    }

    public String getText() {
        return realmGet$text();
    }

    private String title;

    private String type;

    private String iconUrl;

    private String shortText;

    private String textURL;

    private String text;

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public String realmGet$shortText() {
        return shortText;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$textURL() {
        return textURL;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$shortText(String shortText) {
        this.shortText = shortText;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$textURL(String textURL) {
        this.textURL = textURL;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Plain list holder that does not extend RealmObject; informatives has no setter here and
     * stays null until the field is assigned.
     */
    public static class ResponseArray {

        private List<Informative> informatives;

        public List<Informative> getInformatives() {
            return informatives;
        }
    }

}
