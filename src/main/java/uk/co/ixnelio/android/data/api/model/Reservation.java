/*
 * Holds one reservation record as a Realm object: object id, description, photo and page URLs, a
 * quantity and a reservation id. Each public getter reads through the matching realmGet$ accessor
 * instead of the field. The realmGet$/realmSet$ pairs implement ReservationRealmProxyInterface,
 * and a Realm proxy subclass can override them, so reads still return stored values when the
 * object is managed.
 */
package uk.co.ixnelio.android.data.api.model;

import io.realm.RealmObject;
import io.realm.ReservationRealmProxyInterface;

public class Reservation extends RealmObject implements ReservationRealmProxyInterface
{
	private String objectDescription;
	private String objectId;
	private String objectPhotoURL;
	private String objectURL;
	/**
	 * quantity is a boxed Integer and can be null, so a caller that unboxes it to int would throw.
	 */
	private Integer quantity;
	private String reservationId;

	/**
	 * Every public getter delegates to realmGet$ rather than reading the field. Keep that pattern
	 * when adding one, since reading the field would skip a proxy's override.
	 */
	public String getObjectDescription()
	{
		return realmGet$objectDescription();
	}

	public String getObjectId()
	{
		return realmGet$objectId();
	}

	public String getObjectPhotoURL()
	{
		return realmGet$objectPhotoURL();
	}

	public String getObjectURL()
	{
		return realmGet$objectURL();
	}

	public Integer getQuantity()
	{
		return realmGet$quantity();
	}

	public String getReservationId()
	{
		return realmGet$reservationId();
	}

	// ########## GETTERS REALM FIELDS ##########

	public String realmGet$objectDescription()
	{
		return objectDescription;
	}

	public String realmGet$objectId()
	{
		return objectId;
	}

	public String realmGet$objectPhotoURL()
	{
		return objectPhotoURL;
	}

	public String realmGet$objectURL()
	{
		return objectURL;
	}

	public Integer realmGet$quantity()
	{
		return quantity;
	}

	public String realmGet$reservationId()
	{
		return reservationId;
	}

	// ########## SETTERS REALM FIELDS ##########

	public void realmSet$objectDescription(String objectDescription)
	{
		this.objectDescription = objectDescription;
	}

	public void realmSet$objectId(String objectId)
	{
		this.objectId = objectId;
	}

	public void realmSet$objectPhotoURL(String objectPhotoURL)
	{
		this.objectPhotoURL = objectPhotoURL;
	}

	public void realmSet$objectURL(String objectURL)
	{
		this.objectURL = objectURL;
	}

	public void realmSet$quantity(Integer quantity)
	{
		this.quantity = quantity;
	}

	public void realmSet$reservationId(String reservationId)
	{
		this.reservationId = reservationId;
	}
}
