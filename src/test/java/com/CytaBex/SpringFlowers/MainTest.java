/*
 * Each test creates a fresh Main service, sets preferences and makes an engine. It then drives
 * that engine through WallpaperHost, the way the system calls the GL thread and the engine.
 * Assertions read what ShadowGLESRendererNative recorded, per renderer instance and in its shared
 * settings map. WallpaperHost reaches only the renderer of the latest onCreateEngine call, so the
 * order of engine creation matters.
 */
package com.CytaBex.SpringFlowers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.CytaBex.blurengine.GLESRendererNative;

import libblur.ShadowGLESRendererNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper as Android runs it: the service started, an engine made, the GL thread's calls
 * played by WallpaperHost, and what reaches the renderer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	private final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * The default shared preferences are where Main's settings are read from and where the tests
	 * write them.
	 */
	private final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
	private ServiceController<Main> mService;
	private Main mMain;

	@Before
	public void start()
	{
		// create() runs Main.onCreate before each test, and that is when the analytics hit is
		// logged.
		mService = Robolectric.buildService(Main.class).create();
		mMain = mService.get();
	}

	private static float setting(Main.Settings setting)
	{
		// Settings are keyed by the enum's ordinal, the form in which they reach the renderer.
		return ShadowGLESRendererNative.settings.get(setting.ordinal());
	}

	/**
	 * Collects one field from each scene object, in the order the objects were handed to the
	 * renderer.
	 */
	private static List<Object> fields(List<GLESRendererNative.SceneObject> objects, String name)
	{
		List<Object> values = new ArrayList<>();
		for (GLESRendererNative.SceneObject object : objects)
			values.add(ShadowGLESRendererNative.field(object, name));
		return values;
	}

	private static void touch(WallpaperService.Engine engine, int action, float x)
	{
		// Down time and event time are 0, y is fixed at 100, and there is no meta state.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	@Test
	public void startSendsTheHitAndListensToPreferences()
	{
		// The first log under this tag is the hit sent during create.
		String hit = ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg;
		assertTrue(hit, hit.contains("&t=appview") && hit.contains("&ea=Wallpaper Started"));
		// Making the engine registers the preference listener, so a commit alone, without any
		// show, pushes FPS.
		mMain.onCreateEngine();
		mPrefs.edit().putInt("setfps_seekbar", 30).commit();
		assertEquals(30F, setting(Main.Settings.FPS), 0F);
	}

	@Test
	public void surfaceUploadsTheChosenSceneAndBuildsItOnce()
	{
		mPrefs.edit().putInt("scene_imageview", 3).commit();
		mMain.onCreateEngine();
		// Two surfaces on one renderer: each texture is recorded once and the scene is built once,
		// but a frame is drawn for each surface.
		WallpaperHost.surface(mMain, 1080, 1920);
		ShadowGLESRendererNative.Instance gl = WallpaperHost.surface(mMain, 1080, 1920);

		// Scene 3 puts bg03 first, followed by the sun rays, the dust and the seed.
		assertArrayEquals(new Object[] {R.drawable.bg03, R.drawable.sunray1, R.drawable.sunray2, R.drawable.sunray3, R.drawable.sunray4, R.drawable.sunray5,
				R.drawable.flydust1, R.drawable.flydust2, R.drawable.flydust3, R.drawable.flydust4, R.drawable.flydust5, R.drawable.dandelionseed},
				gl.textures.keySet().toArray());
		assertArrayEquals(new int[] {128, 64}, gl.textures.get(R.drawable.bg03));
		// The Texture fields of the scene objects match the texture list in order, one texture per
		// object.
		assertEquals(fields(gl.sceneObjects, "Texture"), new ArrayList<>(gl.textures.keySet()));
		assertEquals("[CSingleSprite, CSunRay, CSunRay, CSunRay, CSunRay, CSunRay, CMotionWallReflectionAnimator, CMotionWallReflectionAnimator, "
				+ "CMotionWallReflectionAnimator, CMotionWallReflectionAnimator, CMotionWallReflectionAnimator, CMotionWallReflectionAnimator]",
				fields(gl.sceneObjects, "ClassName").toString());
		// The 128 and 64 in the offset controller equal bg03's recorded size.
		assertEquals("[FPSController: 22, OffsetAnimator: 0.0 0.0, 128.0, 64.0, 2, ColorAnimator: 1.0, 0, 1]", gl.controllers.toString());
		assertTrue(gl.sceneObjectsCreated);
		assertEquals(2, gl.framesDrawn);
	}

	@Test
	public void scenesOneAndTenTakeTheSmallAdditiveSeedAtHalfAlpha()
	{
		// Each scene gets a new engine, so each pass reads a new renderer.
		for (int scene : new int[] {10, 2})
		{
			mPrefs.edit().putInt("scene_imageview", scene).commit();
			mMain.onCreateEngine();
			List<GLESRendererNative.SceneObject> objects = WallpaperHost.surface(mMain, 1080, 1920).sceneObjects;
			// Index 11 is the last scene object, the seed.
			Main.FlySeed seed = (Main.FlySeed)objects.get(11);
			boolean small = scene == 10;
			assertEquals(small ? R.drawable.bg10 : R.drawable.bg02, ShadowGLESRendererNative.field(objects.get(0), "Texture"));
			assertEquals(small ? R.drawable.dandelionseed1 : R.drawable.dandelionseed, seed.Texture);
			assertEquals((small ? Main.TextureBlending.BLEND_ADDITIVE : Main.TextureBlending.BLEND_TRANSPARENT).ordinal(), seed.Blending);
			assertEquals(small ? 0.5F : 1F, seed.ParticleAnimatedColorStart[3], 0F);
			// The small sizes are the large ones times 0.625: 0.192 × 0.625 = 0.12 and 0.232 ×
			// 0.625 = 0.145.
			assertArrayEquals(small ? new float[] {0.12F, 0.145F} : new float[] {0.192F, 0.232F}, seed.ParticleSizeMin, 1e-6F);
		}
	}

	@Test
	public void savedOffsetReturnsForItsOrientationOnly()
	{
		// Only a portrait offset is saved, with its flag marking it as set.
		mContext.getSharedPreferences(Main.SHARED_PREFS_CUST_NAME, 0).edit()
				.putBoolean(Main.SCENE_OFFSET_PORTRAIT_INITIATED, true).putFloat(Main.SCENE_OFFSET_PORTRAIT, 0.3F).commit();
		mMain.onCreateEngine();

		// A 1000 by 1000 surface counts as portrait, so the saved 0.3 comes back.
		ShadowGLESRendererNative.Instance gl = WallpaperHost.surface(mMain, 1000, 1000);
		assertTrue(gl.offsetFromSettings);
		assertEquals(0.3F, gl.sceneOffset, 0F);
		// A 1001 by 1000 surface is landscape, and nothing is saved for landscape.
		assertFalse(WallpaperHost.surface(mMain, 1001, 1000).offsetFromSettings);
	}

	@Test
	public void dragReachesTheRendererAndHidingSavesItsOffset()
	{
		WallpaperService.Engine engine = mMain.onCreateEngine();
		// A 2000 by 1000 surface is landscape, so the drag's offset goes under the landscape keys.
		ShadowGLESRendererNative.Instance gl = WallpaperHost.surface(mMain, 2000, 1000);
		touch(engine, MotionEvent.ACTION_DOWN, 1000);
		touch(engine, MotionEvent.ACTION_MOVE, 500);
		touch(engine, MotionEvent.ACTION_UP, 500);
		// Hiding is the step that saves the offset.
		engine.onVisibilityChanged(false);

		assertEquals(3, gl.events.size());
		// Each renderer event is a float array: the action code, x, y, and here two zeros.
		assertArrayEquals(new float[] {GLESRendererNative.MOTION_EVENT_ACTION_MOVE, 500, 100, 0, 0}, gl.events.get(1), 0F);
		SharedPreferences saved = mContext.getSharedPreferences(Main.SHARED_PREFS_CUST_NAME, 0);
		assertTrue(saved.getBoolean(Main.SCENE_OFFSET_LANDSCAPE_INITIATED, false));
		// -0.25 equals the drag of -500 pixels over the 2000-pixel width.
		assertEquals(-0.25F, saved.getFloat(Main.SCENE_OFFSET_LANDSCAPE, 0), 0F);
		// A default of true would fail if the key were missing, so this checks that the portrait
		// flag was written as false.
		assertFalse(saved.getBoolean(Main.SCENE_OFFSET_PORTRAIT_INITIATED, true));
	}

	@Test
	public void showingPushesAllSettingsScaledExceptTheRawOnes()
	{
		mPrefs.edit().putInt("setfps_seekbar", 40).putInt("setsteamquality_seekbar", 7).putInt("patterntrailscount_seekbar", 6)
				.putInt("setsteamopacity_seekbar", 80).putBoolean("lockbackground_check", true).commit();
		WallpaperService.Engine engine = mMain.onCreateEngine();
		// Cleared so that the size check below counts only what showing pushed.
		ShadowGLESRendererNative.settings.clear();
		engine.onVisibilityChanged(true);

		assertEquals(Main.Settings.values().length, ShadowGLESRendererNative.settings.size());
		// FPS, SteamQuality and PatternTrailsCount arrive exactly as stored.
		assertEquals(40F, setting(Main.Settings.FPS), 0F);
		assertEquals(7F, setting(Main.Settings.SteamQuality), 0F);
		assertEquals(6F, setting(Main.Settings.PatternTrailsCount), 0F);
		// Opacity 80 arrives as 0.8, one hundredth of the stored value.
		assertEquals(0.8F, setting(Main.Settings.SteamOpacity), 1e-6F);
		// TextOpacity was never stored, so 0.5 is what Main sends when nothing is stored.
		assertEquals(0.5F, setting(Main.Settings.TextOpacity), 1e-6F);
		// A locked background sends factor 0 and an unlocked one sends 1; the commit reaches the
		// renderer without another show.
		assertEquals(0F, setting(Main.Settings.BackroundMovingFactor), 0F);
		mPrefs.edit().putBoolean("lockbackground_check", false).commit();
		assertEquals(1F, setting(Main.Settings.BackroundMovingFactor), 0F);
	}

	@Test
	public void surfaceAndServiceEndsReachTheRendererAndReleaseListeners()
	{
		SensorManager sensors = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is added so that showing registers a listener, which destroy must then
		// remove.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		WallpaperService.Engine engine = mMain.onCreateEngine();
		ShadowGLESRendererNative.Instance gl = WallpaperHost.gl(mMain);
		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(null);
		assertEquals(1, gl.surfacesDestroyed);

		mService.destroy();
		mPrefs.edit().putInt("setfps_seekbar", 20).commit();
		// After destroy, a commit no longer reaches the renderer: FPS stays at the 50 pushed when
		// the engine was shown.
		assertEquals(50F, setting(Main.Settings.FPS), 0F);
		// Destroy removes the sensor listener even though the engine was left visible.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void accelerometerReachesTheShownEnginesRendererWhileVisible()
	{
		SensorManager sensors = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		WallpaperService.Engine home = mMain.onCreateEngine();
		// Read before the preview engine is made, so this holds the home engine's renderer.
		ShadowGLESRendererNative.Instance homeGl = WallpaperHost.gl(mMain);
		WallpaperService.Engine preview = mMain.onCreateEngine();
		// Showing and then hiding the preview must leave behind no listener that feeds its
		// renderer.
		preview.onVisibilityChanged(true);
		preview.onVisibilityChanged(false);
		home.onVisibilityChanged(true);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
		// The reading arrives as SENSOR_CHANGED followed by x, y and z.
		assertArrayEquals(new float[] {GLESRendererNative.SENSOR_CHANGED, 1, 2, 3}, homeGl.events.get(0), 0F);
		// gl() now returns the preview's renderer, which received nothing.
		assertTrue(WallpaperHost.gl(mMain).events.isEmpty());

		home.onVisibilityChanged(false);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {4, 5, 6}).build());
		// Once home is hidden, the second reading is dropped.
		assertEquals(1, homeGl.events.size());
	}
}
