/*
 * Only inflates activity_settings; loading, showing and storing the preferences are left to the
 * fragment inside that layout.
 */
package com.CytaBex.SpringFlowers;

import android.app.Activity;
import android.os.Bundle;

/**
 * The wallpaper's settings screen: its layout holds PrefsFragment.
 */
public class SettingsActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
	}
}
