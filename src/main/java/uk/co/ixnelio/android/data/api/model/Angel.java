/*
 * Defines a Realm-persisted person record holding an avatar, email, names, status, team id and a
 * set of of-prefixed fields. It is populated from outside, and name is the only field it lets
 * callers change. It has no @PrimaryKey, so stored copies can't be looked up or replaced by key.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmObject;

public class Angel extends RealmObject {

    private String avatar;
    private String email;
    private String firstName;
    /**
     * Boxed Integer, so a record whose id or team id was never filled in returns null rather than
     * 0.
     */
    private Integer id;
    private String lastName;
    private String name;
    private String ofId;
    private String ofName;
    private String ofPhone;
    private String ofVehicleType;
    private String status;
    private Integer teamId;

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getOfId() {
        return ofId;
    }

    public String getOfName() {
        return ofName;
    }

    public String getOfPhone() {
        return ofPhone;
    }

    public String getOfVehicleType() {
        return ofVehicleType;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTeamId() {
        return teamId;
    }

    /**
     * The only mutator, so code can override the display name while every other field keeps the
     * loaded value.
     */
    public void setName(String name) {
        this.name = name;
    }
}
