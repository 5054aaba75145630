/*
 * Walks through a wallpaper's life in order and prints each step instead of asserting. The steps
 * are service create, a portrait surface, a sensor reading, a drag, hiding, the surface and engine
 * ends, and a second engine's text points. Every preference on the settings screen follows, then a
 * show that pushes the edited settings and a landscape surface. Each print reads what
 * ShadowGLESRendererNative recorded for the newest renderer.
 */
package com.CytaBex.SpringFlowers;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.CytaBex.blurengine.GLES20Renderer;
import com.CytaBex.blurengine.GLESRendererNative;
import com.CytaBex.blurengine.ImageViewPreference;

import libblur.ShadowGLESRendererNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;
import java.util.Map;

/**
 * The start (see README): runs the wallpaper and its settings screen under Robolectric as Android
 * would, playing the GL thread's part, and prints what the renderer stand-in got. The test run
 * leaves it out; `mvn test -Dtest=WallpaperStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStart
{
	private final Context mContext = RuntimeEnvironment.getApplication();
	private final SensorManager mSensors = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
	private Main mMain;

	@Test
	public void start() throws Exception
	{
		// Scene 3 is stored before create, so the first surface builds it.
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("scene_imageview", 3).commit();
		// The accelerometer must exist before showing, or showing has no sensor to register for.
		shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ServiceController<Main> service = Robolectric.buildService(Main.class).create();
		mMain = service.get();
		// The first GoogleAnalytics log line is the hit sent by create.
		System.out.println("analytics: " + ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);

		System.out.println("== The wallpaper starts with scene 3, a portrait surface 1080x1920");
		WallpaperService.Engine engine = mMain.onCreateEngine();
		// Three frames on a 1080 by 1920 surface, printed with its textures and scene objects.
		ShadowGLESRendererNative.Instance gl = newSurface(1080, 1920);
		// Showing pushes every setting, and printSettings lists them.
		engine.onVisibilityChanged(true);
		printSettings();

		System.out.println("== A reading while visible, a drag from x 540 to 270, hidden, a reading");
		// Sent while visible, so it reaches the renderer.
		sendReading(1F, 2F, 9.8F);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 900, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 270, 900, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 270, 900, 0));
		// Hiding saves the scene offset and unregisters the sensor listener.
		engine.onVisibilityChanged(false);
		// Sent while hidden, so the event list printed next ends before it.
		sendReading(3F, 4F, 9.8F);
		for (float[] event : gl.events)
			System.out.println("renderer event: action " + (int)event[0] + " " + Arrays.toString(Arrays.copyOfRange(event, 1, event.length)));
		System.out.println("scene offset " + gl.sceneOffset);
		System.out.println("saved in " + Main.SHARED_PREFS_CUST_NAME + ": " + mContext.getSharedPreferences(Main.SHARED_PREFS_CUST_NAME, 0).getAll());
		engine.onSurfaceDestroyed(null);
		engine.onDestroy();
		// The number of onSurfaceDestroyed calls that the renderer received.
		System.out.println("surface destroyed: renderer heard " + gl.surfacesDestroyed);

		System.out.println("== A new engine's portrait surface");
		// A new engine brings a new renderer, so newSurface reports a fresh instance.
		engine = mMain.onCreateEngine();
		gl = newSurface(1080, 1920);
		WallpaperHost.renderer(mMain).CreateTextPoints("Spring", "Flowers", Main.POINT_ARRAY_TEXT);
		// Each point takes two floats, so half the array's length is the point count.
		System.out.println("text \"Spring\" / \"Flowers\": " + gl.pointArrays.get(Main.POINT_ARRAY_TEXT).length / 2 + " points");

		System.out.println("== The settings screen");
		PrefsFragment fragment = WallpaperHost.openSettings(mContext);
		ListView list = (ListView)fragment.getView().findViewById(android.R.id.list);
		ListAdapter adapter = fragment.getPreferenceScreen().getRootAdapter();
		// Goes by position, because openDialog taps the row at that index.
		for (int i = 0; i < adapter.getCount(); i++)
		{
			Preference preference = (Preference)adapter.getItem(i);
			String line = preference.getClass().getSimpleName() + " " + preference.getTitle() + (preference.getKey() == null ? "" : " (" + preference.getKey() + ")");
			if (preference instanceof SeekBarSF)
			{
				AlertDialog dialog = WallpaperHost.openDialog(list, i);
				System.out.println(line + ": " + WallpaperHost.text(dialog, R.id.min_value) + ".." + WallpaperHost.text(dialog, R.id.max_value) + ", value " + WallpaperHost.text(dialog, R.id.current_value));
				// Only the steam opacity slider is moved and confirmed; every other slider dialog
				// is dismissed, which leaves its value as it was.
				if (preference.getKey().equals("setsteamopacity_seekbar"))
				{
					((SeekBar)dialog.findViewById(R.id.seek_bar)).setProgress(80);
					// The label shows the progress plus that slider's minimum.
					System.out.println("  moved to " + WallpaperHost.text(dialog, R.id.current_value) + ", OK");
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				}
				else
					dialog.dismiss();
				// Lets the close run before the next row is tapped.
				shadowOf(Looper.getMainLooper()).idle();
			}
			else if (preference instanceof ImageViewPreference)
			{
				GridView grid = (GridView)WallpaperHost.openDialog(list, i).findViewById(R.id.grid_view);
				System.out.println(line + ": " + grid.getCount() + " thumbnails, chosen " + (grid.getCheckedItemPosition() + 1) + "; picking the fourth");
				// Tapping the fourth cell stores scene 4 and closes the dialog.
				grid.performItemClick(null, 3, 3);
				shadowOf(Looper.getMainLooper()).idle();
			}
			else
				System.out.println(line);
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// A value of -1 would mean the key was never stored.
		System.out.println("stored: setsteamopacity_seekbar " + prefs.getInt("setsteamopacity_seekbar", -1) + ", scene_imageview " + prefs.getInt("scene_imageview", -1));

		System.out.println("== The wallpaper shown again and its next surface");
		engine.onVisibilityChanged(true);
		// Prints the pushed opacity, which is the stored value divided by 100.
		System.out.println("SteamOpacity " + ShadowGLESRendererNative.settings.get(Main.Settings.SteamOpacity.ordinal()));
		// A landscape surface on the same renderer, drawn after the edits.
		newSurface(1920, 1080);
		engine.onDestroy();
		// Destroying the service runs Main's teardown last.
		service.destroy();
	}

	/** A new surface for the newest renderer, three frames, and what the renderer stand-in got. */
	private ShadowGLESRendererNative.Instance newSurface(int width, int height)
	{
		// surface draws one frame and these two calls draw two more.
		ShadowGLESRendererNative.Instance gl = WallpaperHost.surface(mMain, width, height);
		GLES20Renderer renderer = WallpaperHost.renderer(mMain);
		renderer.onDrawFrame(null);
		renderer.onDrawFrame(null);
		System.out.println("renderer " + renderer.mInstanceID + ": surface " + gl.width + "x" + gl.height + ", " + gl.framesDrawn + " frames, scene objects created "
				+ gl.sceneObjectsCreated + ", offset from settings " + gl.offsetFromSettings + ", scene offset " + gl.sceneOffset);
		for (Map.Entry<Integer, int[]> texture : gl.textures.entrySet())
			System.out.println("texture " + name(texture.getKey()) + " " + texture.getValue()[0] + "x" + texture.getValue()[1]);
		for (String controller : gl.controllers)
			System.out.println(controller);
		for (GLESRendererNative.SceneObject object : gl.sceneObjects)
			System.out.println("scene object " + ShadowGLESRendererNative.field(object, "ClassName") + " " + name((Integer)ShadowGLESRendererNative.field(object, "Texture")));
		return gl;
	}

	private void printSettings()
	{
		for (Main.Settings setting : Main.Settings.values())
			System.out.println("setting " + setting.ordinal() + " " + setting + " = " + ShadowGLESRendererNative.settings.get(setting.ordinal()));
	}

	private void sendReading(float x, float y, float z)
	{
		// The sensor that start added; every listener registered for it gets the reading.
		Sensor accelerometer = mSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(mSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	private String name(int id)
	{
		// Prints resource ids as entry names, such as bg03, instead of numbers.
		return mContext.getResources().getResourceEntryName(id);
	}
}
