package org.telegram.dark.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.dark.Ads.Helper.MultiAccountsHelper;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;

/**
 * Get value by setting
 */
public class Setting {

	private final int PRIVATE_MODE = 0;

	protected String PREF_NAME  ;
	private Context _context;

	private SharedPreferences pref;
	private SharedPreferences.Editor editor;

	/**
	 * Setup var
	 */
	protected void setupSetting(String Setting_Name){
		// Setup runs once per instance, and later calls ignore Setting_Name. The first call must
		// therefore pass the real name.
		if(pref==null) {
            String user_id= String.valueOf(UserConfig.getInstance( MultiAccountsHelper.getCurrentAccount()).getClientUserId());
			_context = ApplicationLoader.applicationContext;
			PREF_NAME = Setting_Name;
			// The file name is PREF_NAME followed by the account's user id, for example "prefs"
			// and 123 give "prefs123". The account is fixed at first use.
			pref = _context.getSharedPreferences(PREF_NAME+user_id, PRIVATE_MODE);
			editor = pref.edit();
		}
	}

	/**
	 * Get boolean by key
	 */
	protected Boolean getBoolean(String key,boolean defaultvalue) {
		// If PREF_NAME is still null on the first call, the file name starts with "null".
		setupSetting(PREF_NAME);
		return pref.getBoolean(key, defaultvalue);
	}

	/**
	 * Set boolean
	 */
	protected void setBoolean(String key, boolean value) {
		setupSetting(PREF_NAME);
		editor.putBoolean(key, value); // Storing boolean - true/false
		// commit writes synchronously on the calling thread.
		editor.commit(); // commit changes
	}

	/**
	 * Get string by key
	 */
	protected String getString(String key) {
		setupSetting(PREF_NAME);
		String  value = pref.getString(key, null);
		// An empty stored string reads back as null.
		return (value !=null && value.equals(""))? null:value;
	}

	/**
	 * Get string by key and default value
	 */
	protected String getString(String key,String defaultvalue) {
		setupSetting(PREF_NAME);
		return pref.getString(key, defaultvalue);
	}

	/**
	 * Set string
	 */
	protected void setString(String key, String value) {
		setupSetting(PREF_NAME);
		editor.putString(key, value); // Storing string
		editor.commit(); // commit changes
	}


	/**
	 * Get int by key
	 */
	protected int getInt(String key,int defaultvalue) {
		setupSetting(PREF_NAME);
		return pref.getInt(key, defaultvalue);
	}

	/**
	 * Set int
	 */
	protected void setInt(String key, int value) {
		setupSetting(PREF_NAME);
		editor.putInt(key, value); // Storing integer
		editor.commit(); // commit changes
	}



}
