/*
 * Models a shipment stored through Realm and shown in lists: tracking data, real and estimated
 * dimensions, cost, image, customs items and shipping options with the id of the chosen one.
 * Public getters and setters go through the realmGet$/realmSet$ accessors of
 * ShipmentRealmProxyInterface. Helpers derive the selected option, a cost string and an estimated
 * weight in kilograms. The one-argument constructor gives a shipment an id carrying
 * Constants.PREFIX_TMP_ID, which isTmp later detects, and customs items are looked up and upserted
 * by id.
 */
package uk.co.ixnelio.android.data.api.model;

import android.text.TextUtils;

import io.c0nnector.github.least.ItemViewType;
import io.c0nnector.github.least.util.UtilList;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ShipmentRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Iterator;
import java.util.List;

import uk.co.ixnelio.android.util.Constants;
import uk.co.ixnelio.android.util.MetricUnits;

public class Shipment extends RealmObject implements ItemViewType, ShipmentRealmProxyInterface
{
	/**
	 * These keys equal the names of the datetime and id fields, so other code can name those
	 * fields without spelling out the strings.
	 */
	public static final String KEY_DATE = "datetime";
	public static final String KEY_ID = "id";

	/**
	 * id is the Realm primary key, so stored shipments are unique by it.
	 */
	@PrimaryKey
	private String id;

	/**
	 * Builds a local shipment whose id is Constants.PREFIX_TMP_ID followed by the given id, so
	 * passing "42" yields the prefix plus "42" and isTmp then returns true. The field is set
	 * directly, not through realmSet$id.
	 */
	public Shipment(String id)
	{
		this.id = Constants.PREFIX_TMP_ID + id;
	}

	/**
	 * Request body that carries only a recipient id.
	 */
	public static class Body
	{
		private String recipientId;

		public Body(String recipientId)
		{
			this.recipientId = recipientId;
		}
	}

	private String aftershipSlug;
	private String aftershipToken;
	private String aftershipTrackingId;
	private String aftershipTrackingNumber;
	private String aftershipURL;
	private RealmList<Customsitem> customsitems;
	private String datetime;
	private Double depth;
	private String ebayId;
	private String ebayUrl;
	private Double estDepth;
	private Double estHeight;
	private Double estWeight;
	private Double estWidth;
	private Double height;
	private String imageURL;
	private Integer isEbay;
	private Integer isTrouva;
	private Label label;
	private Integer pickupId;
	private Recipient recipient;
	private String shipoptionId;
	private RealmList<Shipoption> shipoptions;
	private Double shippingCost;
	private String trackingInfo;
	private TrouvaInfo trouvaInfo;
	private User user;
	private Integer weight;
	private Integer width;

	/**
	 * imageUri is separate from imageURL: hasLocalImage checks this one and hasImage checks
	 * imageURL, so either can be set without the other.
	 */
	private String imageUri;

	/**
	 * Leaves id null, so isTmp stays false until setId supplies an id.
	 */
	public Shipment()
	{
	}

	public void setId(String id)
	{
		realmSet$id(id);
	}

	public void setShipoptionId(String shipoptionId)
	{
		realmSet$shipoptionId(shipoptionId);
	}

	public String getAftershipSlug()
	{
		return realmGet$aftershipSlug();
	}

	public String getAftershipToken()
	{
		return realmGet$aftershipToken();
	}

	public String getAftershipTrackingId()
	{
		return realmGet$aftershipTrackingId();
	}

	public String getAftershipTrackingNumber()
	{
		return realmGet$aftershipTrackingNumber();
	}

	public String getAftershipURL()
	{
		return realmGet$aftershipURL();
	}

	public List<Customsitem> getCustomsitems()
	{
		return realmGet$customsitems();
	}

	public String getDatetime()
	{
		return realmGet$datetime();
	}

	public Double getDepth()
	{
		return realmGet$depth();
	}

	public String getEbayId()
	{
		return realmGet$ebayId();
	}

	public String getEbayUrl()
	{
		return realmGet$ebayUrl();
	}

	public Double getEstDepth()
	{
		return realmGet$estDepth();
	}

	public Double getEstHeight()
	{
		return realmGet$estHeight();
	}

	public Double getEstWeight()
	{
		return realmGet$estWeight();
	}

	/**
	 * A missing estimated weight is treated as 0 before it is passed to MetricUnits.grams2kg, so a
	 * null estWeight gives grams2kg(0) rather than a NullPointerException.
	 */
	public Double getEstWeightKg()
	{
		return MetricUnits.grams2kg(getEstWeight() == null ? 0 : getEstWeight());
	}

	public Double getEstWidth()
	{
		return realmGet$estWidth();
	}

	public Double getHeight()
	{
		return realmGet$height();
	}

	public String getId()
	{
		return realmGet$id();
	}

	public String getImageURL()
	{
		return realmGet$imageURL();
	}

	public Integer getIsEbay()
	{
		return realmGet$isEbay();
	}

	public Integer getIsTrouva()
	{
		return realmGet$isTrouva();
	}

	public Label getLabel()
	{
		return realmGet$label();
	}

	public Integer getPickupId()
	{
		return realmGet$pickupId();
	}

	public Recipient getRecipient()
	{
		return realmGet$recipient();
	}

	public String getShipoptionId()
	{
		return realmGet$shipoptionId();
	}

	public List<Shipoption> getShipoptions()
	{
		return realmGet$shipoptions();
	}

	public Double getShippingCost()
	{
		return realmGet$shippingCost();
	}

	/**
	 * True only for a non-null cost above zero; null, 0.0 or a negative value all give false.
	 */
	public boolean hasCost()
	{
		return getShippingCost() != null && getShippingCost() > 0;
	}

	public String getTrackingInfo()
	{
		return realmGet$trackingInfo();
	}

	public TrouvaInfo getTrouvaInfo()
	{
		return realmGet$trouvaInfo();
	}

	public User getUser()
	{
		return realmGet$user();
	}

	public Integer getWeight()
	{
		return realmGet$weight();
	}

	public Integer getWidth()
	{
		return realmGet$width();
	}

	/**
	 * Walks the options in order and returns the first whose id equals shipoptionId, or null when
	 * the list is null or nothing matches. TextUtils.equals counts two nulls as equal, so when no
	 * shipoptionId is set, an option with a null id is returned.
	 */
	public Shipoption getSelectedOption()
	{
		if (getShipoptions() != null)
		{
			for (Shipoption o : getShipoptions())
			{
				if (TextUtils.equals(o.getId(), getShipoptionId()))
				{
					return o;
				}
			}
		}
		return null;
	}

	public String getImageUri()
	{
		return realmGet$imageUri();
	}

	public boolean hasImage()
	{
		return !TextUtils.isEmpty(getImageURL());
	}

	public boolean hasLocalImage()
	{
		return !TextUtils.isEmpty(getImageUri());
	}

	public void setImageUri(String imageUri)
	{
		realmSet$imageUri(imageUri);
	}

	/**
	 * Uses contains rather than a prefix test, so the marker counts anywhere in the id; a null id
	 * gives false.
	 */
	public boolean isTmp()
	{
		return getId() != null && getId().contains(Constants.PREFIX_TMP_ID);
	}

	/**
	 * Wraps a single shipment; ResponseArray below wraps a list of them.
	 */
	public static class Response
	{
		private Shipment shipment;

		public Shipment getShipment()
		{
			return shipment;
		}
	}

	public static class ResponseArray
	{
		private List<Shipment> shipments;

		public List<Shipment> getShipments()
		{
			return shipments;
		}
	}

	public void setEstDepth(Double estDepth)
	{
		realmSet$estDepth(estDepth);
	}

	public void setEstHeight(Double estHeight)
	{
		realmSet$estHeight(estHeight);
	}

	public void setEstWeight(Double estWeight)
	{
		realmSet$estWeight(estWeight);
	}

	public void setEstWidth(Double estWidth)
	{
		realmSet$estWidth(estWidth);
	}

	/**
	 * False for a null list as well as for an empty one.
	 */
	public boolean hasCustomsItems()
	{
		return getCustomsitems() != null && getCustomsitems().size() > 0;
	}

	/**
	 * Linear search that returns the first customs item whose id equals customsItemId. It returns
	 * null when nothing matches or the list is null or empty. equals is called on each item's id,
	 * so stored items need non-null ids.
	 */
	public Customsitem getCustomsItem(String customsItemId)
	{
		if (hasCustomsItems())
		{
			for (Customsitem c : getCustomsitems())
			{
				if (c.getId().equals(customsItemId))
				{
					return c;
				}
			}
		}
		return null;
	}

	public boolean hasCustomsItem(String customsItemId)
	{
		return getCustomsItem(customsItemId) != null;
	}

	/**
	 * Upserts by id: an item whose id matches one in the list replaces it at the same index, and
	 * any other item is appended. With [A, B] and an incoming item carrying B's id, the list
	 * becomes [A, B'] and keeps size 2; with a new id C it becomes [A, B, C].
	 */
	public void addOrUpdateCustomsItem(Customsitem customsitem)
	{
		// A null or empty list is replaced by a fresh RealmList, so the loop and add below always
		// have a list to work on.
		if (!hasCustomsItems())
		{
			realmSet$customsitems(new RealmList<Customsitem>());
		}

		boolean hasItem = false;

		for (int j = 0; j < getCustomsitems().size(); j++)
		{
			Customsitem current = getCustomsitems().get(j);
			if (current.getId().equals(customsitem.getId()))
			{
				getCustomsitems().set(j, customsitem);
				hasItem = true;
				// Stops at the first match, so only one entry is replaced even if ids repeat.
				break;
			}
		}

		if (!hasItem)
		{
			getCustomsitems().add(customsitem);
		}
	}

	/**
	 * Prepends Constants.getCurrencySymbol only when hasCost holds, so 12.5 becomes the symbol
	 * followed by "12.5". Otherwise the cost is returned as plain text, so 0.0 becomes "0.0".
	 */
	public String getCostWithCurrencySymbol()
	{
		return hasCost() ? Constants.getCurrencySymbol() + getShippingCost() : String.valueOf(getShippingCost());
	}

	/**
	 * The id comes from the class, not the data, so every Shipment shares one list view type.
	 */
	@Override
	public int getViewType()
	{
		return UtilList.getClassId(Shipment.class);
	}

	/**
	 * The realmGet$/realmSet$ methods below are the ShipmentRealmProxyInterface accessors that the
	 * public getters and setters call. A Realm proxy can override them, so public code should go
	 * through them rather than the fields.
	 */
	@Override
	public String realmGet$aftershipSlug()
	{
		return aftershipSlug;
	}

	@Override
	public String realmGet$aftershipToken()
	{
		return aftershipToken;
	}

	@Override
	public String realmGet$aftershipTrackingId()
	{
		return aftershipTrackingId;
	}

	@Override
	public String realmGet$aftershipTrackingNumber()
	{
		return aftershipTrackingNumber;
	}

	@Override
	public String realmGet$aftershipURL()
	{
		return aftershipURL;
	}

	@Override
	public RealmList realmGet$customsitems()
	{
		return customsitems;
	}

	@Override
	public String realmGet$datetime()
	{
		return datetime;
	}

	@Override
	public Double realmGet$depth()
	{
		return depth;
	}

	@Override
	public String realmGet$ebayId()
	{
		return ebayId;
	}

	@Override
	public String realmGet$ebayUrl()
	{
		return ebayUrl;
	}

	@Override
	public Double realmGet$estDepth()
	{
		return estDepth;
	}

	@Override
	public Double realmGet$estHeight()
	{
		return estHeight;
	}

	@Override
	public Double realmGet$estWeight()
	{
		return estWeight;
	}

	@Override
	public Double realmGet$estWidth()
	{
		return estWidth;
	}

	@Override
	public Double realmGet$height()
	{
		return height;
	}

	@Override
	public String realmGet$id()
	{
		return id;
	}

	@Override
	public String realmGet$imageURL()
	{
		return imageURL;
	}

	@Override
	public String realmGet$imageUri()
	{
		return imageUri;
	}

	@Override
	public Integer realmGet$isEbay()
	{
		return isEbay;
	}

	@Override
	public Integer realmGet$isTrouva()
	{
		return isTrouva;
	}

	@Override
	public Label realmGet$label()
	{
		return label;
	}

	@Override
	public Integer realmGet$pickupId()
	{
		return pickupId;
	}

	@Override
	public Recipient realmGet$recipient()
	{
		return recipient;
	}

	@Override
	public String realmGet$shipoptionId()
	{
		return shipoptionId;
	}

	@Override
	public RealmList realmGet$shipoptions()
	{
		return shipoptions;
	}

	@Override
	public Double realmGet$shippingCost()
	{
		return shippingCost;
	}

	@Override
	public String realmGet$trackingInfo()
	{
		return trackingInfo;
	}

	@Override
	public TrouvaInfo realmGet$trouvaInfo()
	{
		return trouvaInfo;
	}

	@Override
	public User realmGet$user()
	{
		return user;
	}

	@Override
	public Integer realmGet$weight()
	{
		return weight;
	}

	@Override
	public Integer realmGet$width()
	{
		return width;
	}

	@Override
	public void realmSet$aftershipSlug(String aftershipSlug)
	{
		this.aftershipSlug = aftershipSlug;
	}

	@Override
	public void realmSet$aftershipToken(String aftershipToken)
	{
		this.aftershipToken = aftershipToken;
	}

	@Override
	public void realmSet$aftershipTrackingId(String aftershipTrackingId)
	{
		this.aftershipTrackingId = aftershipTrackingId;
	}

	@Override
	public void realmSet$aftershipTrackingNumber(String aftershipTrackingNumber)
	{
		this.aftershipTrackingNumber = aftershipTrackingNumber;
	}

	@Override
	public void realmSet$aftershipURL(String aftershipURL)
	{
		this.aftershipURL = aftershipURL;
	}

	/**
	 * Replacing the list drops the previous one; addOrUpdateCustomsItem uses this to start a fresh
	 * list.
	 */
	@Override
	public void realmSet$customsitems(RealmList customsitems)
	{
		this.customsitems = customsitems;
	}

	@Override
	public void realmSet$datetime(String datetime)
	{
		this.datetime = datetime;
	}

	@Override
	public void realmSet$depth(Double depth)
	{
		this.depth = depth;
	}

	@Override
	public void realmSet$ebayId(String ebayId)
	{
		this.ebayId = ebayId;
	}

	@Override
	public void realmSet$ebayUrl(String ebayUrl)
	{
		this.ebayUrl = ebayUrl;
	}

	@Override
	public void realmSet$estDepth(Double estDepth)
	{
		this.estDepth = estDepth;
	}

	@Override
	public void realmSet$estHeight(Double estHeight)
	{
		this.estHeight = estHeight;
	}

	@Override
	public void realmSet$estWeight(Double estWeight)
	{
		this.estWeight = estWeight;
	}

	@Override
	public void realmSet$estWidth(Double estWidth)
	{
		this.estWidth = estWidth;
	}

	@Override
	public void realmSet$height(Double height)
	{
		this.height = height;
	}

	@Override
	public void realmSet$id(String id)
	{
		this.id = id;
	}

	@Override
	public void realmSet$imageURL(String imageURL)
	{
		this.imageURL = imageURL;
	}

	@Override
	public void realmSet$imageUri(String imageUri)
	{
		this.imageUri = imageUri;
	}

	@Override
	public void realmSet$isEbay(Integer isEbay)
	{
		this.isEbay = isEbay;
	}

	@Override
	public void realmSet$isTrouva(Integer isTrouva)
	{
		this.isTrouva = isTrouva;
	}

	@Override
	public void realmSet$label(Label label)
	{
		this.label = label;
	}

	@Override
	public void realmSet$pickupId(Integer pickupId)
	{
		this.pickupId = pickupId;
	}

	@Override
	public void realmSet$recipient(Recipient recipient)
	{
		this.recipient = recipient;
	}

	@Override
	public void realmSet$shipoptionId(String shipoptionId)
	{
		this.shipoptionId = shipoptionId;
	}

	@Override
	public void realmSet$shipoptions(RealmList shipoptions)
	{
		this.shipoptions = shipoptions;
	}

	@Override
	public void realmSet$shippingCost(Double shippingCost)
	{
		this.shippingCost = shippingCost;
	}

	@Override
	public void realmSet$trackingInfo(String trackingInfo)
	{
		this.trackingInfo = trackingInfo;
	}

	@Override
	public void realmSet$trouvaInfo(TrouvaInfo trouvaInfo)
	{
		this.trouvaInfo = trouvaInfo;
	}

	@Override
	public void realmSet$user(User user)
	{
		this.user = user;
	}

	@Override
	public void realmSet$weight(Integer weight)
	{
		this.weight = weight;
	}

	@Override
	public void realmSet$width(Integer width)
	{
		this.width = width;
	}
}
