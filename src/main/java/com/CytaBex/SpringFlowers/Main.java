/*
 * Runs an OpenGL ES 2.0 live wallpaper that draws a scene chosen from ten backgrounds, with sun
 * rays, drifting dust and floating seeds. The service creates an engine and a WallpaperRenderer
 * for each onCreateEngine call, and builds textures and scene objects from the preferences. Each
 * preference change, and each time the wallpaper becomes visible, pushes every setting to the
 * newest renderer. Touches record a horizontal scene offset for each orientation. The offsets are
 * saved when the wallpaper is hidden and restored on the next surface change.
 */
package com.CytaBex.SpringFlowers;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.CytaBex.blurengine.GLES20Renderer;
import com.CytaBex.blurengine.GLESRendererNative;
import com.CytaBex.blurengine.GLWallpaperService;
import com.CytaBex.blurengine.SensorController;
import com.CytaBex.blurengine.TextureAtributes;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.util.Random;

public class Main extends GLWallpaperService  implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public Main() 
    {
    	super();
    }
  
    /**
     * Registering the preference listener here means any later settings edit calls
     * onSharedPreferenceChanged and so ApplyAllSettings. Until onCreateEngine has set mRenderer,
     * ApplyAllSettings does nothing.
     */
    @Override
    public void onCreate() {
        // Initialize the Google Analytics tracker.
    	super.onCreate();
    	
    	mTracker = GoogleAnalytics.getInstance(this).getTracker("UA-XXXXXXXX-X");
    	
		// Sends one app-view hit that carries an event-action parameter, once per service
		// creation.
		mTracker.send(MapBuilder.createAppView().set("&ea", "Wallpaper Started").build() );
		m_Prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    
	    m_Prefs.registerOnSharedPreferenceChangeListener(this);
    };
  
    @Override
    public void onDestroy() 
    {	
    	// The sensor controller is released and the listener unregistered before super.onDestroy,
    	// so no callback reaches a renderer that is being torn down.
    	if (m_SensorController != null)
    		m_SensorController.Destroy();
	    if (m_Prefs != null)
	    {
	    	m_Prefs.unregisterOnSharedPreferenceChangeListener(this);
	    }
    	super.onDestroy();
    }
  
    public static final String SHARED_PREFS_NAME = "wallpapersettings";
    public static final String SHARED_PREFS_CUST_NAME = "customwallpapersettings";
    public static final String SCENE_OFFSET_LANDSCAPE = "sceneoffsetlandscape";
    public static final String SCENE_OFFSET_PORTRAIT = "sceneoffsetportrait";
    public static final String SCENE_OFFSET_LANDSCAPE_INITIATED = "sceneoffsetlandscapeinitiated";
    public static final String SCENE_OFFSET_PORTRAIT_INITIATED = "sceneoffsetportraitinitiated";
    
    public static int POINT_ARRAY_TEXT = 0;
    public static int POINT_ARRAY_BACKGROUND_LIGHTS = 1;
    
    /**
     * Default opacity level for the wallpaper's configuration.
     */
    int confTransparent = 5;
    
    /**
     * Shared by all engines of this service; onVisibilityChanged replaces it, so at most one
     * controller is alive and it drives the renderer of the engine shown last.
     */
    public SensorController m_SensorController = null;
	
	public SharedPreferences m_Prefs = null;
	
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
    	// The key is ignored, and every setting is resent whatever changed.
    	ApplyAllSettings(key);
    }
    
    /**
     * Each constant's ordinal is the numeric parameter ID given to the renderer by
     * ApplySettingsParameter, createFPSController, createOffsetAnimator and createColorAnimator.
     * Reordering or inserting constants changes those IDs.
     */
    public enum Settings 
    {
    	BackroundColor, //Color value
    	BackroundColorIntensity, //0-1
    	BackroundMovingFactor, //1 = moving 0 = lock
    	
    	SteamColor, //Color value
    	SteamColorIntensity, //0 -1
    	
    	LightsColor, //Color value
    	LightsColorIntensity, //0 -1
    	
    	TextColor, //Color value
    	TextColorIntensity, //0 -1
    	TextOpacity,
    	
    	SteamQuality,
    	SteamOpacity, //0-1
    	
    	PatternTrailsCount,
    	PatternTrailsOpacity, //0-1
    	
    	PatternTrailsColor, //Color value
    	PatternTrailsColorIntensity, //0 -1
    	
    	BlinkLightsColor, //Color value
    	BlinkLightsColorIntensity, //0 -1
    	BlinkLightsOpacity, //0-1
    	
    	OnTouchLightsColor, //Color value
    	OnTouchLightsColorIntensity, //0 -1
    	OnTouchLightsOpacity, //0-1
    	FPS
    }

	/**
	 * Reads every seekbar and checkbox preference and sends it to the current renderer. Most
	 * seekbars store 0 to 100 and are scaled by 0.01, so the default 50 arrives as 0.5. FPS,
	 * SteamQuality and PatternTrailsCount are passed as raw integers. Nothing is sent when the
	 * renderer or the preferences do not exist yet.
	 */
	public void ApplyAllSettings(String key)
	{
		if (mRenderer != null && m_Prefs != null)
		{
			mRenderer.ApplySettingsParameter(Settings.FPS.ordinal(), m_Prefs.getInt("setfps_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.SteamQuality.ordinal(), m_Prefs.getInt("setsteamquality_seekbar", 5));
			mRenderer.ApplySettingsParameter(Settings.PatternTrailsOpacity.ordinal(), 0.01f * m_Prefs.getInt("patterntrailsopacity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.PatternTrailsCount.ordinal(), m_Prefs.getInt("patterntrailscount_seekbar", 3));
			mRenderer.ApplySettingsParameter(Settings.PatternTrailsColor.ordinal(), 0.01f * m_Prefs.getInt("patterntrailscolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.PatternTrailsColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("patterntrailscolorintensity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.BackroundColor.ordinal(), 0.01f * m_Prefs.getInt("setambient_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.BackroundColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("ambientintensity_seekbar", 50));
			// A checked lock box sends 0, which stops background movement; unchecked sends 1.
			mRenderer.ApplySettingsParameter(Settings.BackroundMovingFactor.ordinal(), m_Prefs.getBoolean("lockbackground_check", false)?0F:1F);
			mRenderer.ApplySettingsParameter(Settings.SteamColor.ordinal(), 0.01f * m_Prefs.getInt("setsteamcolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.SteamOpacity.ordinal(), 0.01f * m_Prefs.getInt("setsteamopacity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.SteamColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("steamcolorintensity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.LightsColor.ordinal(), 0.01f * m_Prefs.getInt("setlightscolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.LightsColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("lightscolorintensity_seekbar", 50));
			
			mRenderer.ApplySettingsParameter(Settings.TextOpacity.ordinal(), 0.01f * m_Prefs.getInt("textopacity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.TextColor.ordinal(), 0.01f * m_Prefs.getInt("settextscolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.TextColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("textscolorintensity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.BlinkLightsColor.ordinal(), 0.01f * m_Prefs.getInt("blinklightscolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.BlinkLightsColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("blinklightsintensity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.BlinkLightsOpacity.ordinal(), 0.01f * m_Prefs.getInt("blinklightsopasity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.OnTouchLightsColor.ordinal(), 0.01f * m_Prefs.getInt("ontouchlightscolor_seekbar", 0));
			mRenderer.ApplySettingsParameter(Settings.OnTouchLightsColorIntensity.ordinal(), 0.01f * m_Prefs.getInt("ontouchlightsintensity_seekbar", 50));
			mRenderer.ApplySettingsParameter(Settings.OnTouchLightsOpacity.ordinal(), 0.01f * m_Prefs.getInt("ontouchlightsopasity_seekbar", 50));
		};
	}
	
    /**
     * Holds the renderer of the engine created last; older engines keep their own reference in
     * LiveGLEngine.
     */
    private WallpaperRenderer mRenderer = null;
    
    @Override
    public WallpaperService.Engine onCreateEngine()
    {
    	// A new renderer is built for each engine, for example for a preview and the home screen,
    	// and it replaces the one ApplyAllSettings targets.
    	mRenderer = new WallpaperRenderer(getApplication());
    	
        return new LiveGLEngine(this, mRenderer)
        {
            {
                // The anonymous subclass's instance initializer runs after the LiveGLEngine
                // constructor, so the GL version is set before setRenderer, as GLSurfaceView-style
                // engines require.
                setEGLContextClientVersion(2);
                setRenderer(mRenderer);
                setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            }
        };
    }
        
    /**
     * Engine that forwards touches to its renderer and records the scene offset they produce. On
     * show it refreshes settings and sensors; on hide it saves the offsets.
     */
    public class LiveGLEngine extends GLEngine
    {
    	private WallpaperRenderer mRendererRef = null;
    	
    	private Main mService = null;
    	
        public LiveGLEngine(Main service, WallpaperRenderer renderer)
        {
            super();
            mService = service;
            mRendererRef = renderer;
        }

        @Override
        public synchronized void onTouchEvent(MotionEvent event)
        {
        	super.onTouchEvent(event);
        	
        	if (mRendererRef != null)
        	{
	            mRendererRef.ProcessEvent(event);
	            if (mRendererRef.mLandscapeView)
			{
	            	mLandscapeSceneOffsetInitated = true;
	            	mLandscapeSceneOffset = mRendererRef.getSceneOffset();
			}
	            else
	            {
	            	mPortraitSceneOffsetInitated = true;
	            	mPortraitSceneOffset = mRendererRef.getSceneOffset();
	            }
        	};
        }

        @Override
        public synchronized void onVisibilityChanged(boolean visible)
        {
        	super.onVisibilityChanged(visible);
        	
        	// Settings are reapplied on every show, so edits made while hidden take effect, and the
        	// sensor readings go to this engine's renderer.
        	if (visible)
        	{
    			mService.ApplyAllSettings("");
    	    	if (mService.m_SensorController != null)
    	    		mService.m_SensorController.Destroy();
    	    	mService.m_SensorController = new SensorController(mService, mRendererRef);
        	}
        	
        	if (mService.m_SensorController != null)
        		mService.m_SensorController.VisibilityChanged(visible);
        	
        	if (!visible)
        	{            		
            	// commit writes synchronously, so the saved offsets are on disk before the
            	// wallpaper may be killed while hidden. The flags are saved too, so
            	// onBeforeSurfaceChanged can tell a saved 0 from an orientation that was never
            	// set.
            	SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_CUST_NAME, Context.MODE_PRIVATE);
            	SharedPreferences.Editor editor = prefs.edit();
            	editor.putBoolean(SCENE_OFFSET_LANDSCAPE_INITIATED, mLandscapeSceneOffsetInitated);
            	editor.putBoolean(SCENE_OFFSET_PORTRAIT_INITIATED, mPortraitSceneOffsetInitated);
            	editor.putFloat(SCENE_OFFSET_LANDSCAPE, mLandscapeSceneOffset);
            	editor.putFloat(SCENE_OFFSET_PORTRAIT, mPortraitSceneOffset);
            	// Commit the edits!
            	editor.commit();
        	}
        }

        @Override
        public synchronized void onSurfaceDestroyed(SurfaceHolder holder)
        {
        	// The renderer is told before the base engine tears down the surface.
        	mRendererRef.SurfaceDestroyed();
        	super.onSurfaceDestroyed(holder);
        }
    }
    
    private Tracker mTracker = null;
    
    /**
     * Offsets and their flags live on the service rather than the engine, so every engine and
     * renderer of this service shares them.
     */
    private float mPortraitSceneOffset = 0;
    private float mLandscapeSceneOffset = 0;
    private boolean mPortraitSceneOffsetInitated = false;
    private boolean mLandscapeSceneOffsetInitated = false;
    /**
     * The background, seed texture, seed scale, seed alpha and seed blending arrays are parallel
     * and indexed by scene number minus one. Each holds ten entries, so the scene_imageview
     * preference must be 1 to 10.
     */
    public int BackgroundTextures[] = new int[] { R.drawable.bg01, R.drawable.bg02, R.drawable.bg03, R.drawable.bg04, R.drawable.bg05, R.drawable.bg06, R.drawable.bg07, R.drawable.bg08, R.drawable.bg09, R.drawable.bg10 };
    /*Dandelion seed*/
    public int FlySeedTextures[] = new int[]{ R.drawable.dandelionseed1, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed, R.drawable.dandelionseed1 };
    /**
     * Scenes 1 and 10 use the other seed texture at half size and half alpha with additive
     * blending; the other eight use full alpha and transparent blending at 0.8 scale.
     */
    public float SeedScale[] = new float[]{ 0.5F, 0.8F, 0.8F, 0.8F, 0.8F, 0.8F, 0.8F, 0.8F, 0.8F, 0.5F };
    public float SeedTransparent[] = new float[]{ 0.5F, 1F, 1F, 1F, 1F, 1F, 1F, 1F, 1F, 0.5F };
    public int SeedBlending[] = new int[]{ TextureBlending.BLEND_ADDITIVE.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_TRANSPARENT.ordinal(), TextureBlending.BLEND_ADDITIVE.ordinal() };

    public String sTestValue = "";
    
    /**
     * Scene-specific renderer: it loads this wallpaper's textures and declares its scene objects
     * to the shared native renderer.
     */
    public class WallpaperRenderer extends GLES20Renderer
    {
    	private TextureAtributes mAttrBackground = new TextureAtributes();

		public WallpaperRenderer(Context context)
		{
			super(context);
		};
		
		@Override
		public synchronized void CreateDeviceObjects(GLESRendererNative nativeRenderer, int instanceID) 
		{
			int nScene = m_Prefs.getInt("scene_imageview", 1);
			UpdateTextureFromResource(BackgroundTextures[nScene - 1], false, mAttrBackground);
			
			/*Sun rays*/
			UpdateTextureFromResource(R.drawable.sunray1, false);
			UpdateTextureFromResource(R.drawable.sunray2, false);
			UpdateTextureFromResource(R.drawable.sunray3, false);
			UpdateTextureFromResource(R.drawable.sunray4, false);
			UpdateTextureFromResource(R.drawable.sunray5, false);
			
			/*Fly dust*/
			UpdateTextureFromResource(R.drawable.flydust1, false);
			UpdateTextureFromResource(R.drawable.flydust2, false);
			UpdateTextureFromResource(R.drawable.flydust3, false);
			UpdateTextureFromResource(R.drawable.flydust4, false);
			UpdateTextureFromResource(R.drawable.flydust5, false);

			/*Fly seed*/
			UpdateTextureFromResource(FlySeedTextures[nScene - 1], true);
		}

		@Override
		public synchronized void CreateSceneObjects(final GLESRendererNative nativeRenderer, final int instanceID)
		{
			/*Sun position*/
			final Random rnd = new Random();
			// The sun's x is uniform in [-5, 5): for example nextFloat 0.3 gives 3 - 5 = -2. It is
			// drawn anew on each rebuild, and all five rays share the same array.
			final float xpos = rnd.nextFloat() * 10F - 5F;
			final float[] sunPos = {xpos, 10F};
			
			nativeRenderer.ClearSceneObjects(instanceID);
			
			// Read again rather than passed in, so it must match the scene whose textures
			// CreateDeviceObjects loaded.
			final int nScene = m_Prefs.getInt("scene_imageview", 1); 
			/*FPS controller*/
			nativeRenderer.createFPSController  (instanceID, Settings.FPS.ordinal());
			
			/*Background*/
		    nativeRenderer.createOffsetAnimator (instanceID, new float[]{0F, 0F}, mAttrBackground.mOriginalwidth, mAttrBackground.mOriginalheight, Settings.BackroundMovingFactor.ordinal());
		    // Background color and intensity are linked to the setting IDs that ApplyAllSettings
		    // sends.
		    nativeRenderer.createColorAnimator  (instanceID, 1F, Settings.BackroundColor.ordinal(), Settings.BackroundColorIntensity.ordinal());
		    
			nativeRenderer.AddSceneObject(new SimpleBackground()
			{
				{
					InstanceID   = instanceID;
					VisiblePoint = new float[]{1024.8F, 512F};
					Texture = BackgroundTextures[nScene - 1];
				};
			});
			
			/*Sun ray1*/
			nativeRenderer.AddSceneObject(new SunRay()
			{
				{
					InstanceID        	= instanceID;
					SunPosition 	  	= sunPos;
					// The five rays sit 0.75 apart, from -1.5 to 1.5, all aimed at the same sun
					// position.
					Position          	= new float[] {-1.5F, 0F};
					Texture           	= R.drawable.sunray1;
				};
			});
			
			/*Sun ray2*/
			nativeRenderer.AddSceneObject(new SunRay()
			{
				{
					InstanceID        		= instanceID;
					SunPosition 	  	    = sunPos;
					Position          		= new float[]{-0.75F, 0F};
					Texture           		= R.drawable.sunray2;
				};
			});
			
			/*Sun ray3*/
			nativeRenderer.AddSceneObject(new SunRay()
			{
				{
					InstanceID        		= instanceID;
					SunPosition 	  	    = sunPos;
					Position          		= new float[]{0F, 0F};
					Texture           		= R.drawable.sunray3;
				};
			});
			
			/*Sun ray4*/
			nativeRenderer.AddSceneObject(new SunRay()
			{
				{
					InstanceID        		= instanceID;
					SunPosition 	  	    = sunPos;
					Position          		= new float[]{0.75F, 0F};
					Texture           		= R.drawable.sunray4;
				};
			});
			
			/*Sun ray5*/
			nativeRenderer.AddSceneObject(new SunRay()
			{
				{
					InstanceID        		= instanceID;
					SunPosition 	  	    = sunPos;
					Position          		= new float[]{1.5F, 0F};
					Texture                 = R.drawable.sunray5;
				};
			});
			
			/*Fly dust1*/
			nativeRenderer.AddSceneObject(new FlyDust()
			{
				{
					InstanceID        		= instanceID;
					// Dust layers grow slightly in size from 0.01 to 0.016, one texture per layer,
					// and each layer has the FlyDust default of 150 particles.
					ParticleSize      		= new float[]{0.01F, 0.01F};
					Texture           		= R.drawable.flydust1;	
				};
			});
			
			/*Fly dust2*/
			nativeRenderer.AddSceneObject(new FlyDust()
			{
				{
					InstanceID        		= instanceID;
					ParticleSize      		= new float[]{0.011F, 0.011F};
					Texture           		= R.drawable.flydust2;
				};
			});
			
			/*Fly dust3*/
			nativeRenderer.AddSceneObject(new FlyDust()
			{
				{
					InstanceID        		= instanceID;
					ParticleSize      		= new float[]{0.013F, 0.013F};
					Texture           		= R.drawable.flydust3;
				};
			});
			
			/*Fly dust4*/
			nativeRenderer.AddSceneObject(new FlyDust()
			{
				{
					InstanceID        		= instanceID;
					ParticleSize      		= new float[]{0.014F, 0.014F};
					Texture           		= R.drawable.flydust4;
				};
			});
			
			/*Fly dust5*/
			nativeRenderer.AddSceneObject(new FlyDust()
			{
				{
					InstanceID        		= instanceID;
					ParticleSize      		= new float[]{0.016F, 0.016F};
					Texture           		= R.drawable.flydust5;
				};
			});
			
			/*Fly Seed a.k.a Dandelion seed*/
			nativeRenderer.AddSceneObject(new FlySeed()
			{
				{
					InstanceID        		= instanceID;
					ParticleSize      		= new float[] {0.3F, 0.3F};
					ParticlesCount    		= 5;
					Texture           		= FlySeedTextures[nScene - 1];
					// Start and end colors are equal and the color velocity is zero, so seed alpha
					// stays fixed at the scene's SeedTransparent value.
					ParticleAnimatedColorStart   		= new float[] {1.0F, 1.0F, 1.0F, 1.0F * SeedTransparent[nScene - 1]};
					ParticleAnimatedColorEnd     		= new float[] {1.0F, 1.0F, 1.0F, 1.0F * SeedTransparent[nScene - 1]};
					ParticleAnimatedColorVelocity		= new float[] {0.0F, 0.0F, 0.0F, 0.0F};
					ParticleMinVelocity		  			= 0.1F;
					ParticleMaxVelocity		  			= 0.4F;
					ParticleMinRotatioAngle				=-30.0F;
					ParticleMaxRotatioAngle				= 30.0F;
					ParticleMinRotatioVelocity 			= 0.5F;
					// Scales FlySeed's default size range in place. For scene 1 with scale 0.5,
					// the minimum becomes {0.12, 0.145} and the maximum {0.18, 0.155}.
					ParticleSizeMin[0]  = ParticleSizeMin[0]*SeedScale[nScene - 1];
					ParticleSizeMin[1]  = ParticleSizeMin[1]*SeedScale[nScene - 1];
					ParticleSizeMax[0]  = ParticleSizeMax[0]*SeedScale[nScene - 1];
					ParticleSizeMax[1]  = ParticleSizeMax[1]*SeedScale[nScene - 1];
					// Within FlySeed this name is FlySeed's own field, which hides the Blending
					// inherited from FlyDust.
					Blending = SeedBlending[nScene - 1];
				};
			});
		};
		
		@Override
		public synchronized void onBeforeSurfaceChanged(GLESRendererNative nativeRenderer, int instanceID, int w, int h) 
		{
        	// Saved offsets are loaded only while neither orientation is set in memory, so an offset
        	// dragged since the last save survives a rotation. Only the offset for the current
        	// orientation is applied, and only if that orientation was ever set by touch.
        	SharedPreferences prefs = getSharedPreferences(SHARED_PREFS_CUST_NAME, Context.MODE_PRIVATE);
        	if (!mLandscapeSceneOffsetInitated && !mPortraitSceneOffsetInitated)
        	{
		    // All four values are loaded together. Missing keys give false and 0, which later
		    // selects the non-settings branch.
		    mLandscapeSceneOffsetInitated = prefs.getBoolean(SCENE_OFFSET_LANDSCAPE_INITIATED, false);
		    mPortraitSceneOffsetInitated = prefs.getBoolean(SCENE_OFFSET_PORTRAIT_INITIATED, false);
		    mLandscapeSceneOffset = prefs.getFloat(SCENE_OFFSET_LANDSCAPE, 0);
		    mPortraitSceneOffset = prefs.getFloat(SCENE_OFFSET_PORTRAIT, 0);
        	}
		    
	    	if ((mLandscapeView && mLandscapeSceneOffsetInitated) || (!mLandscapeView && mPortraitSceneOffsetInitated)) 
	    	{
	    		nativeRenderer.setIsSceneOffsetFromSettings(instanceID, true);
	    		
	    		if (mLandscapeView)
	    			nativeRenderer.setSceneOffset(instanceID, mLandscapeSceneOffset);
	    		else
	    			nativeRenderer.setSceneOffset(instanceID, mPortraitSceneOffset);
	    	}
	    	else
	    	{
	    		nativeRenderer.setIsSceneOffsetFromSettings(instanceID, false);
	    	}
		};
    };
    
	/**
	 * Full-screen background sprite. The fields are plain data whose defaults the initializers in
	 * CreateSceneObjects override per scene.
	 */
	public class SimpleBackground extends GLESRendererNative.SceneObject
    {
		public SimpleBackground()
		{
			super();
		}
		
    	public String ClassName = "CSingleSprite";
    	
    	public float[] Position = new float[] {0, 0};
    	public float[] VisiblePoint = new float[] {0, 0};
    	public int Texture = 0;
    	/**
    	 * Package-private, unlike the public fields. It holds a TextureBlending ordinal, so the
    	 * enum's order must not change.
    	 */
    	int Blending = TextureBlending.BLEND_OPAQUE.ordinal();
    };
    
    /**
     * Sun ray object. By default its alpha runs from 0.15 to 0.3, with velocity only in the alpha
     * channel, so only opacity changes.
     */
    public class SunRay extends GLESRendererNative.SceneObject
    {
    	public SunRay()
    	{
    		super();
    	};
    	
    	public String ClassName = "CSunRay";

    	public int ParticlesCount = 1;
    	public float Position[] = new float[] {0,0};
    	public float AreaSize = 0.005F;
    	public float ParticleSize[] = new float[] {1F, 2.5F};
    	public float SunPosition[] = new float[] {-1.8F, 10F};
    	public float ParticleAnimatedColorStart[] = new float[] { 1F, 1F, 1F, 0.15F };
        public float ParticleAnimatedColorEnd[] = new float[] { 1F, 1F, 1F, 0.3F };
        public float ParticleAnimatedColorVelocity[] = new float[] { 0F, 0F, 0F, 2.5F };
        public boolean  ParticleAnimatedColorVelocityRecalc = true;
        
        public float ParticleMaxVelocity = .03F;
        public float ParticleMinRotatioVelocity = 0F;
        
        public int Texture = 0;
        int Blending = TextureBlending.BLEND_ADDITIVE.ordinal();
    };

    /**
     * Particle field with 150 particles inside Border. Each particle fades in from alpha 0 to 0.8
     * and spins through a full 360 degree range. FlySeed reuses these defaults.
     */
    public class FlyDust extends GLESRendererNative.SceneObject
    {
        public FlyDust()
		{
			super();
		};
    	
		public String ClassName = "CMotionWallReflectionAnimator";

    	/**
    	 * CreateSceneObjects overrides this count only for seeds, where it sets 5.
    	 */
    	public int ParticlesCount = 150;
    	public float Border[] = new float[] {-1.75F, 1.75F, -1F, 1F};
    	public float AreaSize = 0.005F;
    	public boolean RandomWallReflection = true;
    	public float TouchRadius = 0.15F;
    	public float ParticleSize[] = new float[] { 0.01F, 0.01F };
    	public float ParticleAnimatedColorStart[] = new float[] { 1F, 1F, 1F, 0F };
        public float ParticleAnimatedColorEnd[] = new float[] { 1F, 1F, 1F, 0.8F };
        public float ParticleAnimatedColorVelocity[] = new float[] { 0F, 0F, 0F, 2.5F };
        public float ParticleMinVelocity = .05F;
        public float ParticleMaxVelocity = .2F;
        public float ParticleMinRotatioAngle = 0F;
        public float ParticleMaxRotatioAngle = 360F;
        public float ParticleMinRotatioVelocity = 2F;
        
        public int Texture = 0;
        int Blending = TextureBlending.BLEND_ADDITIVE.ordinal();
    };

    /**
     * Seed particles reuse the dust motion settings and add a size range and a size change rate
     * per axis.
     */
    public class FlySeed extends FlyDust
    {
    	public FlySeed()
		{
			super();
		};
		
    	/**
    	 * Width varies more than height: 0.24 to 0.36 wide against 0.29 to 0.31 high.
    	 * CreateSceneObjects scales these arrays in place.
    	 */
    	public float[] ParticleSizeMin = new float[] { 0.24F, 0.29F };
    	public float[] ParticleSizeMax = new float[] { 0.36F, 0.31F };
    	
    	public float ParticleSizeVelocityMin[] = new float[] { 0.1F, 0.02F };
    	public float ParticleSizeVelocityMax[] = new float[] { 0.2F, 0.04F };
    	
        int Blending = TextureBlending.BLEND_TRANSPARENT.ordinal();
    };
    
    /**
     * Ordinals are stored as ints in each object's Blending field, so the constants keep their
     * current order.
     */
    public enum TextureBlending
    {
    	BLEND_OPAQUE, // Opaque (no-alpha-test)
		BLEND_TRANSPARENT, // Transparent (alpha-test)
		BLEND_ADDITIVE, //Additive blending
		BLEND_MULTIPLIED //Multiplied blending
    };
}
