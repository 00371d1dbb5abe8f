/*
 * Holds a sign-in request body of email, password and a device OS preset from Constants.OS, and a
 * response holding a User.
 */
package uk.co.ixnelio.android.data.api.model;

import uk.co.ixnelio.android.util.Constants;

public class Signin
{
	public static class Body
	{
		String email;
		String password;
		String deviceOS = Constants.OS;

		public Body(String email, String password)
		{
			this.email = email;
			this.password = password;
		}
	}

	private User user;

	public User getUser()
	{
		return user;
	}
}
