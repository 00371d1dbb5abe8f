/*
 * Represents one note stored in Realm: its text, author username, date-time string, own id, the id
 * of the pickup it belongs to and an order number. Public getters forward to the realmGet$
 * accessors so a Realm-managed subclass can supply stored values, while writing happens only
 * through realmSet$. No field is a primary key.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.NoteRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("unused")
public class Note extends RealmObject implements NoteRealmProxyInterface {

    /**
     * Date and time come back as the stored string, unparsed.
     */
    public String getDatetime() {
        return realmGet$datetime();
    }

    public Integer getId() {
        return realmGet$id();
    }

    /**
     * The pickup is tied by integer id, not by a Realm link, so loading the pickup needs a
     * separate query on that id, and the value may be null.
     */
    public Integer getPickupId() {
        return realmGet$pickupId();
    }

    public String getText() {
        return realmGet$text();
    }

    public String getTrouvaOrderNumber() {
        return realmGet$trouvaOrderNumber();
    }

    public String getUsername() {
        return realmGet$username();
    }

    private String datetime;

    private Integer id;

    private Integer pickupId;

    private String text;

    private String trouvaOrderNumber;

    private String username;

    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$pickupId() {
        return pickupId;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$trouvaOrderNumber() {
        return trouvaOrderNumber;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$pickupId(Integer pickupId) {
        this.pickupId = pickupId;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$trouvaOrderNumber(String trouvaOrderNumber) {
        this.trouvaOrderNumber = trouvaOrderNumber;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
