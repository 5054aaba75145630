/*
 * Specializes the integer seek-bar preference for this app by returning the app package's resource
 * XML namespace and passing constructor arguments straight to the base class.
 */
package com.CytaBex.SpringFlowers;

import android.content.Context;
import android.util.AttributeSet;

import com.CytaBex.blurengine.SeekBarPreferenceInt;

public final class SeekBarSF extends SeekBarPreferenceInt
{
	@Override
	public String getPreferenceNamespace()
	{
		return "http://schemas.android.com/apk/res/com.CytaBex.SpringFlowers";
	}

	public SeekBarSF(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

}
