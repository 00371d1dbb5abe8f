package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import uk.co.ixnelio.android.util.Constants;

@SuppressWarnings("unused")
public class User extends RealmObject {

    /**
     * Both keys must match the field names, since Realm queries resolve fields by these strings.
     */
    public static final String KEY_TOKEN = "token";
    public static final String KEY_ID = "id";

    @PrimaryKey
    private String id;

    private String dateRegistered;
    private String dateActivated;
    /**
     * Plain int, so a missing value stays 0 and reads as not allowed. The Integer fields below can
     * be null, so callers must check before unboxing them.
     */
    private int allowEditingWhilePickup;
    private String avatar;
    private Integer birthYear;
    private String city;
    private Integer cityId;
    private String country;
    private String email;
    private String firstName;
    private String fbId;
    private String fbToken;
    private Integer gender;
    private String globalId;
    private String lastName;
    private String name;
    private Integer pushPickup;
    private Integer pushShipped;
    private String phone;
    private String postcode;
    private String pickupMessage;
    private String region;
    private String token;
    private String deviceToken;
    /**
     * New instances start with this platform value unless it is overwritten through setDeviceOS.
     */
    private String deviceOS = Constants.OS;
    private Integer unreadNotifications;

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    /**
     * Only exactly 1 grants editing; Status.isShipmentEditingAllowed consults this during an
     * active pickup.
     */
    public boolean allowEditingWhilePickup() {
        return getAllowEditingWhilePickup() == 1;
    }

    private int getAllowEditingWhilePickup() {
        return allowEditingWhilePickup;
    }

    public String getId() {
        return id;
    }

    public String getDateActivated() {
        return dateActivated;
    }

    public String getDateRegistered() {
        return dateRegistered;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getFbId() {
        return fbId;
    }

    public String getFbToken() {
        return fbToken;
    }

    public String getGlobalId() {
        return globalId;
    }

    public String getPickupMessage() {
        return pickupMessage;
    }

    public String getToken() {
        return token;
    }

    public Integer getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getBirthYear() {
        return birthYear;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public Integer getPushPickup() {
        return pushPickup;
    }

    public Integer getPushShipped() {
        return pushShipped;
    }

    public String getRegion() {
        return region;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Both a null token and an empty one count as no token.
     */
    public boolean hasDeviceToken() {
        return !TextUtils.isEmpty(getDeviceToken());
    }

    /**
     * Request body that carries only the email address.
     */
    public static class PasswordResetBody {

        private String email;

        public PasswordResetBody(String email) {
            this.email = email;
        }
    }

    /**
     * Wrapper whose user is null if the payload had none, so callers should check getUser before
     * use.
     */
    public static class Response {

        private User user;

        public User getUser() {
            return user;
        }

    }
}
