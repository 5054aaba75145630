/*
 * Opens the settings activity the way a wallpaper picker finds it and works its preferences as a
 * user would. Tapping a row opens its dialog, and the main looper is idled so the posted work
 * runs. Stored values are checked in the default preferences. They are also checked against Main,
 * by showing an engine and reading the settings that ShadowGLESRendererNative received.
 */
package com.CytaBex.SpringFlowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.CytaBex.blurengine.ImageViewPreference;

import libblur.ShadowGLESRendererNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

/**
 * The settings screen as the wallpaper's metadata names it, and what its preferences store.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest
{
	private final Context mContext = RuntimeEnvironment.getApplication();
	private final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
	private ListView mList;
	private ListAdapter mAdapter;

	private void open() throws Exception
	{
		PrefsFragment fragment = WallpaperHost.openSettings(mContext);
		mList = (ListView)fragment.getView().findViewById(android.R.id.list);
		// The root adapter lists the screen's preferences in row order, so its positions match the
		// list's rows.
		mAdapter = fragment.getPreferenceScreen().getRootAdapter();
	}

	private int position(String key)
	{
		// The key must be on the screen, because the loop has no other exit.
		for (int i = 0; ; i++)
			if (key.equals(((Preference)mAdapter.getItem(i)).getKey()))
				return i;
	}

	@Test
	public void slidersStoreTheDefaultsOfTheKeysThatMainReads() throws Exception
	{
		Main main = Robolectric.buildService(Main.class).create().get();
		WallpaperService.Engine engine = main.onCreateEngine();
		engine.onVisibilityChanged(true);
		// Copied while nothing is stored, so these are the values Main sends by default.
		Map<Integer, Float> defaults = new TreeMap<>(ShadowGLESRendererNative.settings);

		open();
		int sliders = 0;
		for (int i = 0; i < mAdapter.getCount(); i++)
			sliders += mAdapter.getItem(i) instanceof SeekBarSF ? 1 : 0;
		// Every setting has a slider except one, which the checkbox sets.
		assertEquals(Main.Settings.values().length - 1, sliders);
		assertTrue(mAdapter.getItem(position("lockbackground_check")) instanceof CheckBoxPreference);
		assertEquals(10, ((ImageViewPreference)mAdapter.getItem(position("scene_imageview"))).mImageViewThumbIds.length);
		engine.onVisibilityChanged(true);
		// The defaults that the sliders stored on opening equal what Main sends when nothing is
		// stored.
		assertEquals(defaults, ShadowGLESRendererNative.settings);

		SharedPreferences.Editor editor = mPrefs.edit();
		for (String key : mPrefs.getAll().keySet())
			editor.putInt(key, mPrefs.getInt(key, 0) + 1);
		editor.commit();
		int changed = 0;
		for (Map.Entry<Integer, Float> setting : defaults.entrySet())
			changed += setting.getValue().equals(ShadowGLESRendererNative.settings.get(setting.getKey())) ? 0 : 1;
		// Each slider's key changes exactly one distinct setting.
		assertEquals(sliders, changed);
	}

	@Test
	public void sliderStoresItsValueFromItsMinimumOnOkOnly() throws Exception
	{
		open();
		AlertDialog dialog = WallpaperHost.openDialog(mList, position("setfps_seekbar"));
		// FPS runs from 10 to 60 and opens at its default of 50.
		assertEquals("10 60 50", WallpaperHost.text(dialog, R.id.min_value) + " " + WallpaperHost.text(dialog, R.id.max_value) + " " + WallpaperHost.text(dialog, R.id.current_value));
		((SeekBar)dialog.findViewById(R.id.seek_bar)).setProgress(5);
		// Progress 5 plus the minimum of 10 shows 15.
		assertEquals("15", WallpaperHost.text(dialog, R.id.current_value));
		dialog.dismiss();
		// Idling runs the dialog's close callbacks before the check.
		shadowOf(Looper.getMainLooper()).idle();
		// Dismissing is not OK, so the stored 50 stays.
		assertEquals(50, mPrefs.getInt("setfps_seekbar", 0));

		dialog = WallpaperHost.openDialog(mList, position("setfps_seekbar"));
		((SeekBar)dialog.findViewById(R.id.seek_bar)).setProgress(5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK stores the 15 that was shown.
		assertEquals(15, mPrefs.getInt("setfps_seekbar", 0));
	}

	@Test
	public void pickerShowsTheThumbnailsAndStoresThePickedSceneNumber() throws Exception
	{
		open();
		AlertDialog dialog = WallpaperHost.openDialog(mList, position("scene_imageview"));
		GridView grid = (GridView)dialog.findViewById(R.id.grid_view);
		assertEquals(10, grid.getCount());
		ImageView cell = (ImageView)grid.getAdapter().getView(9, null, grid).findViewById(R.id.grid_view_cell_image);
		assertEquals(R.drawable.bg10_tn, shadowOf(cell.getDrawable()).getCreatedFromResId());
		// Nothing is stored yet, so the first thumbnail is the one checked.
		assertEquals(0, grid.getCheckedItemPosition());

		grid.performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Position 3 is stored as scene 4, and the dialog closes itself.
		assertEquals(4, mPrefs.getInt("scene_imageview", 0));
		grid = (GridView)WallpaperHost.openDialog(mList, position("scene_imageview")).findViewById(R.id.grid_view);
		// Reopening checks the stored scene's cell again.
		assertEquals(3, grid.getCheckedItemPosition());
	}
}
