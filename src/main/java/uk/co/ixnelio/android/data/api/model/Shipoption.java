/*
 * Models one shipping option stored through Realm, with carrier, service codes, delivery days,
 * display lines, icons and an estimated cost kept as text. Getters and setters route through the
 * realmGet$/realmSet$ accessors of ShipoptionRealmProxyInterface, except for a selection flag that
 * is read and written on the field itself. The cost helpers build on each other: hasEstimatedCost
 * decides whether getCostEmptyMessage returns getEstimatedCostWithCurrencySymbol or a string
 * resource saying the cost was not estimated.
 */
package uk.co.ixnelio.android.data.api.model;

import android.content.Context;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.ShipoptionRealmProxyInterface;

import uk.co.ixnelio.android.R;
import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.util.UtilStrings;

public class Shipoption extends RealmObject implements ShipoptionRealmProxyInterface
{
	/**
	 * isSelected has no realmGet$/realmSet$ pair and is read and written on the field directly,
	 * unlike every other field here.
	 */
	private boolean isSelected;

	private String carrier;
	private Integer days;
	private String daysDescription;
	private String description;
	/**
	 * estimatedCost is text, not a number, so the cost helpers below check and parse it before any
	 * comparison.
	 */
	private String estimatedCost;
	private String guaranteed;
	private String icon;
	private String iconSelected;
	private String id;
	private String line1;
	private String line2;
	private String service;
	private String serviceCode;
	private String serviceCodeAlt;
	private Integer shipmentId;
	private String source;
	private String title;

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}

	public String getCarrier()
	{
		return realmGet$carrier();
	}

	public Integer getDays()
	{
		return realmGet$days();
	}

	public String getDaysDescription()
	{
		return realmGet$daysDescription();
	}

	public String getDescription()
	{
		return realmGet$description();
	}

	public String getEstimatedCost()
	{
		return realmGet$estimatedCost();
	}

	public String getGuaranteed()
	{
		return realmGet$guaranteed();
	}

	public String getIcon()
	{
		return realmGet$icon();
	}

	public String getIconSelected()
	{
		return realmGet$iconSelected();
	}

	public String getId()
	{
		return realmGet$id();
	}

	public String getLine1()
	{
		return realmGet$line1();
	}

	public String getLine2()
	{
		return realmGet$line2();
	}

	public String getService()
	{
		return realmGet$service();
	}

	public String getServiceCode()
	{
		return realmGet$serviceCode();
	}

	public String getServiceCodeAlt()
	{
		return realmGet$serviceCodeAlt();
	}

	public Integer getShipmentId()
	{
		return realmGet$shipmentId();
	}

	public String getSource()
	{
		return realmGet$source();
	}

	public String getTitle()
	{
		return realmGet$title();
	}

	/**
	 * Setters go through realmSet$ for the same reason the getters use realmGet$. carrier and
	 * iconSelected have no public setter here.
	 */
	public void setDays(Integer days)
	{
		realmSet$days(days);
	}

	public void setDaysDescription(String daysDescription)
	{
		realmSet$daysDescription(daysDescription);
	}

	public void setDescription(String description)
	{
		realmSet$description(description);
	}

	public void setEstimatedCost(String estimatedCost)
	{
		realmSet$estimatedCost(estimatedCost);
	}

	public void setGuaranteed(String guaranteed)
	{
		realmSet$guaranteed(guaranteed);
	}

	public void setIcon(String icon)
	{
		realmSet$icon(icon);
	}

	public void setId(String id)
	{
		realmSet$id(id);
	}

	public void setLine1(String line1)
	{
		realmSet$line1(line1);
	}

	public void setLine2(String line2)
	{
		realmSet$line2(line2);
	}

	public void setService(String service)
	{
		realmSet$service(service);
	}

	public void setServiceCode(String serviceCode)
	{
		realmSet$serviceCode(serviceCode);
	}

	public void setServiceCodeAlt(String serviceCodeAlt)
	{
		realmSet$serviceCodeAlt(serviceCodeAlt);
	}

	public void setShipmentId(Integer shipmentId)
	{
		realmSet$shipmentId(shipmentId);
	}

	public void setSource(String source)
	{
		realmSet$source(source);
	}

	public void setTitle(String title)
	{
		realmSet$title(title);
	}

	/**
	 * Adds the currency symbol to any non-empty cost text without checking that it is numeric.
	 * "4.50" becomes the symbol plus "4.50", while null or "" comes back unchanged.
	 */
	public String getEstimatedCostWithCurrencySymbol()
	{
		return !TextUtils.isEmpty(getEstimatedCost()) ? Constants.getCurrencySymbol() + getEstimatedCost() : getEstimatedCost();
	}

	/**
	 * True only when UtilStrings.isNumeric accepts the text and it parses to more than zero. The
	 * && stops before Double.valueOf when the numeric check fails, and "0" or "0.00" give false.
	 */
	public boolean hasEstimatedCost()
	{
		return UtilStrings.isNumeric(getEstimatedCost()) && Double.valueOf(getEstimatedCost()) > 0;
	}

	/**
	 * For "4.50" this returns the symbol plus "4.50". For "0", null or text that isNumeric
	 * rejects, it returns the label_cost_not_estimated string, which is the only use of the
	 * context.
	 */
	public String getCostEmptyMessage(Context context)
	{
		return hasEstimatedCost() ? getEstimatedCostWithCurrencySymbol() : context.getString(R.string.label_cost_not_estimated);
	}

	/**
	 * The accessor pairs below implement ShipoptionRealmProxyInterface. The public getters and
	 * setters above delegate to them so that a Realm proxy's overrides take effect.
	 */
	@Override
	public String realmGet$carrier()
	{
		return carrier;
	}

	@Override
	public Integer realmGet$days()
	{
		return days;
	}

	@Override
	public String realmGet$daysDescription()
	{
		return daysDescription;
	}

	@Override
	public String realmGet$description()
	{
		return description;
	}

	@Override
	public String realmGet$estimatedCost()
	{
		return estimatedCost;
	}

	@Override
	public String realmGet$guaranteed()
	{
		return guaranteed;
	}

	@Override
	public String realmGet$icon()
	{
		return icon;
	}

	@Override
	public String realmGet$iconSelected()
	{
		return iconSelected;
	}

	@Override
	public String realmGet$id()
	{
		return id;
	}

	@Override
	public String realmGet$line1()
	{
		return line1;
	}

	@Override
	public String realmGet$line2()
	{
		return line2;
	}

	@Override
	public String realmGet$service()
	{
		return service;
	}

	@Override
	public String realmGet$serviceCode()
	{
		return serviceCode;
	}

	@Override
	public String realmGet$serviceCodeAlt()
	{
		return serviceCodeAlt;
	}

	@Override
	public Integer realmGet$shipmentId()
	{
		return shipmentId;
	}

	@Override
	public String realmGet$source()
	{
		return source;
	}

	@Override
	public String realmGet$title()
	{
		return title;
	}

	@Override
	public void realmSet$carrier(String carrier)
	{
		this.carrier = carrier;
	}

	@Override
	public void realmSet$days(Integer days)
	{
		this.days = days;
	}

	@Override
	public void realmSet$daysDescription(String daysDescription)
	{
		this.daysDescription = daysDescription;
	}

	@Override
	public void realmSet$description(String description)
	{
		this.description = description;
	}

	@Override
	public void realmSet$estimatedCost(String estimatedCost)
	{
		this.estimatedCost = estimatedCost;
	}

	@Override
	public void realmSet$guaranteed(String guaranteed)
	{
		this.guaranteed = guaranteed;
	}

	@Override
	public void realmSet$icon(String icon)
	{
		this.icon = icon;
	}

	@Override
	public void realmSet$iconSelected(String iconSelected)
	{
		this.iconSelected = iconSelected;
	}

	@Override
	public void realmSet$id(String id)
	{
		this.id = id;
	}

	@Override
	public void realmSet$line1(String line1)
	{
		this.line1 = line1;
	}

	@Override
	public void realmSet$line2(String line2)
	{
		this.line2 = line2;
	}

	@Override
	public void realmSet$service(String service)
	{
		this.service = service;
	}

	@Override
	public void realmSet$serviceCode(String serviceCode)
	{
		this.serviceCode = serviceCode;
	}

	@Override
	public void realmSet$serviceCodeAlt(String serviceCodeAlt)
	{
		this.serviceCodeAlt = serviceCodeAlt;
	}

	@Override
	public void realmSet$shipmentId(Integer shipmentId)
	{
		this.shipmentId = shipmentId;
	}

	@Override
	public void realmSet$source(String source)
	{
		this.source = source;
	}

	@Override
	public void realmSet$title(String title)
	{
		this.title = title;
	}
}
