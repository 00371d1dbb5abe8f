/*
 * Declares accessor pairs for the six String fields of an informative message: short and full
 * text, type, title and two URLs.
 */
package io.realm;

public interface InformativeRealmProxyInterface {
    public String realmGet$shortText();
    public void realmSet$shortText(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * textURL and iconUrl differ in capitalisation, and each accessor name follows its field
     * exactly.
     */
    public String realmGet$textURL();
    public void realmSet$textURL(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
}
