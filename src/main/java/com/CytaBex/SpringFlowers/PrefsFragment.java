/*
 * Builds the wallpaper settings screen from an XML preference resource, then walks the screen's
 * root adapter to give the scene-picker preference its thumbnail images. onCreate must load the
 * preferences before setupResources runs, because the adapter has no items until they are added.
 * setupResources is static, so another host can run the same setup on its own adapter.
 */
package com.CytaBex.SpringFlowers;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;

import com.CytaBex.blurengine.ImageViewPreference;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PrefsFragment extends PreferenceFragment
{
	

	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.wallpapersettings);
        ListAdapter adapter = getPreferenceScreen().getRootAdapter();
        setupResources(adapter);
    }
	
	public static void setupResources(ListAdapter adapter)
	{
        
        // Scans every adapter entry by index. Entries that are not ImageViewPreference, or that
        // carry another key, are left untouched, and an empty adapter does nothing.
        for(int idx = 0; idx< adapter.getCount(); idx++)
        {
            Object object = adapter.getItem(idx);
            
            if(object instanceof ImageViewPreference)
            {
                ImageViewPreference imageView = (ImageViewPreference)object;
                //####### Setup thumbnails array for the scene picker ####################
                if(imageView.getKey().equals("scene_imageview"))
                {
                    // Ten slots are filled in order with bg01_tn through bg10_tn, so slot 0 holds
                    // the first scene thumbnail; the array is replaced, not appended to, each time
                    // this runs.
                    imageView.mImageViewThumbIds = new Integer[10];
                    
                    imageView.mImageViewThumbIds[0] = R.drawable.bg01_tn;
                    imageView.mImageViewThumbIds[1] = R.drawable.bg02_tn;
                    imageView.mImageViewThumbIds[2] = R.drawable.bg03_tn;
                    imageView.mImageViewThumbIds[3] = R.drawable.bg04_tn;
                    imageView.mImageViewThumbIds[4] = R.drawable.bg05_tn;
                    imageView.mImageViewThumbIds[5] = R.drawable.bg06_tn;
                    imageView.mImageViewThumbIds[6] = R.drawable.bg07_tn;
                    imageView.mImageViewThumbIds[7] = R.drawable.bg08_tn;
                    imageView.mImageViewThumbIds[8] = R.drawable.bg09_tn;
                    imageView.mImageViewThumbIds[9] = R.drawable.bg10_tn;
                   
                }
            }
        }
    
        
	}

	
}
