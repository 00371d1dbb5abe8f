package uk.co.ixnelio.android.data.api.model;

public class Signin
{
	public static class Body
	{
		String email;
		String password;
		String deviceOS = "Android";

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
