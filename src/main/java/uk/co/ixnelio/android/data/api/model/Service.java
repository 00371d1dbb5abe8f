/*
 * Holds a request body of country, city and postcode, and a response that says whether to show a
 * popup and gives its title, message and button labels.
 */
package uk.co.ixnelio.android.data.api.model;

public class Service
{
	public static class Body
	{
		private String country;
		private String city;
		private String postcode;

		public Body(String country, String city, String postcode)
		{
			this.country = country;
			this.city = city;
			this.postcode = postcode;
		}
	}

	private int popup;
	private String popupTitle;
	private String popupMessage;
	private String popupOKbutton;
	private String popupCancelButton;

	/**
	 * Only a popup value of exactly 1 shows the popup; 0, 2 or any other value hides it.
	 */
	public boolean showPopup()
	{
		return getPopup() == 1;
	}

	private int getPopup()
	{
		return popup;
	}

	public String getPopupTitle()
	{
		return popupTitle;
	}

	public String getPopupMessage()
	{
		return popupMessage;
	}

	public String getPopupOKbutton()
	{
		return popupOKbutton;
	}

	public String getPopupCancelButton()
	{
		return popupCancelButton;
	}
}
