/*
 * Static helpers only. surface and gl read Main's current renderer by reflection, so they must
 * follow the onCreateEngine whose renderer is wanted. openSettings finds the activity through the
 * installed metadata rather than by class, and openDialog needs the list of a fragment that has a
 * view.
 */
package com.CytaBex.SpringFlowers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.CytaBex.blurengine.GLES20Renderer;

import libblur.ShadowGLESRendererNative;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the host's part for the tests and the start: the GL thread's calls, which need an EGL
 * surface that Robolectric does not make, the wallpaper picker's opening of the settings, and a
 * tap on a preference in the settings list.
 */
final class WallpaperHost
{
	/** The renderer that the service's newest engine draws with. */
	static GLES20Renderer renderer(Main main)
	{
		// Reads Main's private field, which each onCreateEngine call sets for its new engine.
		return ReflectionHelpers.getField(main, "mRenderer");
	}

	/** What the renderer stand-in holds for the newest renderer. */
	static ShadowGLESRendererNative.Instance gl(Main main)
	{
		// Instances are keyed by the renderer's mInstanceID.
		return ShadowGLESRendererNative.instances.get(renderer(main).mInstanceID);
	}

	/** A new surface of the given size for the newest renderer, and a frame drawn on it. */
	static ShadowGLESRendererNative.Instance surface(Main main, int width, int height)
	{
		GLES20Renderer renderer = renderer(main);
		// Follows the GL thread's order: created, then changed with the size, then a frame. The GL
		// and config arguments are passed as null.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, width, height);
		renderer.onDrawFrame(null);
		return gl(main);
	}

	/** Opens the settings activity that the wallpaper's metadata names, as a wallpaper picker does. */
	@SuppressWarnings("unchecked")
	static PrefsFragment openSettings(Context context) throws Exception
	{
		ResolveInfo wallpaper = new ResolveInfo();
		// GET_META_DATA is requested so that WallpaperInfo can read the wallpaper XML the
		// service's metadata points to.
		wallpaper.serviceInfo = context.getPackageManager().getServiceInfo(new ComponentName(context, Main.class), PackageManager.GET_META_DATA);
		String settings = new WallpaperInfo(context, wallpaper).getSettingsActivity();
		// setup runs the activity through create, start and resume, so its fragment has a view by
		// the time it is returned.
		Activity activity = Robolectric.buildActivity((Class<Activity>)Class.forName(settings)).setup().get();
		return (PrefsFragment)activity.getFragmentManager().findFragmentById(R.id.prefs_fragment);
	}

	/** Taps the preference at the list's position and returns the dialog that it opens. */
	static AlertDialog openDialog(ListView list, int position)
	{
		// Idling runs the work that the row click posted, so the preference's dialog is showing
		// before it is fetched.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
		// The latest dialog Robolectric saw is the one this tap opened.
		return (AlertDialog)ShadowDialog.getLatestDialog();
	}

	static String text(AlertDialog dialog, int id)
	{
		return ((TextView)dialog.findViewById(id)).getText().toString();
	}
}
