/*
 * Abstract task that reads the device token cached in private shared preferences and passes it to
 * the subclass's onTokenReceive on the main thread. The background step reads the preference but
 * discards the value. The token passed on is read again in onPostExecute and is null when nothing
 * is stored.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.welnelor.Utils.Utility;

public abstract class RegisterGCM extends AsyncTask<Void, Void, Boolean> {

	private Context mContext;

	protected abstract void onTokenReceive(String regid);

	public RegisterGCM(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		getDeviceToken();
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		String token = getDeviceToken();
		onTokenReceive(token);
	}

	private void storeRegistrationId(String token) {
		final SharedPreferences prefs = getGCMPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(Utility.GCM_DEVICE_TOKEN, token);
		editor.commit();
	}

	private SharedPreferences getGCMPreferences() {
		return mContext.getSharedPreferences(Utility.GCM_PREF,
				Context.MODE_PRIVATE);
	}

	private String getDeviceToken() {
		final SharedPreferences prefs = getGCMPreferences();
		return prefs.getString(Utility.GCM_DEVICE_TOKEN, null);
	}
	
}
