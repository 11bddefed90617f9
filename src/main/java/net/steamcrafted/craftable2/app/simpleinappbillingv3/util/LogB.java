package net.steamcrafted.craftable2.app.simpleinappbillingv3.util;

import android.util.Log;

/**
 * Simple Log wrapper which logs with the tag INAPP.
 */
public class LogB
{
	/**
	 * Every message is logged at debug level under the fixed tag INAPP.
	 */
	public static void d(String msg)
	{
		Log.d("INAPP", msg);
	}
}
