/*
 * Serves as the GLSurfaceView renderer for the blur engine, forwarding surface callbacks, touch
 * events, sensor readings and settings changes to a native renderer, tagged (apart from settings
 * changes) with the instance ID fetched once at construction. On surface creation the native side
 * is set up first, then the overridable device and scene hooks run, and only then are scene
 * objects marked created. It also prepares data for native code: textures decoded from resources
 * and uploaded to the bound GL texture, and point clouds built from rendered text or images. The
 * lifecycle, event, sensor and settings methods are synchronized on the renderer, so GL-thread
 * callbacks and calls from other threads do not interleave.
 */
package com.CytaBex.blurengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLES20Renderer implements GLSurfaceView.Renderer 
{
    /**
     * Scratch buffer reused by ProcessEvent for every touch: x, y, then two zeroed slots; the
     * synchronized ProcessEvent keeps calls from overlapping on it.
     */
    private float[] OutXY = new float[4];
    private Context mContext;
    /**
     * Creating this object initializes GLESRendererNative, whose static block loads the native
     * library, so renderer construction fails if the library is absent.
     */
    private GLESRendererNative RendererNative = new GLESRendererNative();
    
    /**
     * Native instance handle, -1 until the constructor asks the native side for one; every
     * per-instance native call passes it.
     */
    public int mInstanceID = -1;
    /**
     * Updated on each surface change to whether the surface is wider than it is tall; a square
     * surface counts as not landscape.
     */
    public boolean mLandscapeView = false;
    
    
	public GLES20Renderer(Context context) 
	{
		mContext = context;
		
		if(RendererNative != null && mInstanceID == -1)
		{
		    mInstanceID = RendererNative.getInstanceID();
		}
	}

    /**
     * Empty hook run from onSurfaceChanged with the landscape flag already updated but before the
     * native renderer sees the new size; subclasses can override it.
     */
    public synchronized void onBeforeSurfaceChanged(GLESRendererNative nativeRenderer, int InstanceID, int width, int height)
    {
        
    }
    
    /**
     * Empty hook run on the GL thread after the native surface is created and before
     * CreateSceneObjects, so a subclass can upload textures or point arrays here.
     */
    public synchronized void CreateDeviceObjects(GLESRendererNative nativeRenderer, int InstanceID)
    {
        
    }
    
    /**
     * Empty hook run after CreateDeviceObjects; once it returns, the native side is told the scene
     * objects are created.
     */
    public synchronized void CreateSceneObjects(GLESRendererNative nativeRenderer, int InstanceID)
    {
        
    }
    
    public float getSceneOffset()
    {
        return RendererNative.getSceneOffset(mInstanceID);
    }
    
    public void setSceneOffset(float PageOffset)
    {
        if(RendererNative != null)
        {
            RendererNative.setSceneOffset(mInstanceID, PageOffset);
        }
    }
    
    @Override
	public synchronized void onDrawFrame(GL10 glUnused) 
	{
        if(RendererNative != null)
        {
            RendererNative.onDrawFrame(mInstanceID, glUnused);
        }
	}
    
	@Override
	public synchronized void onSurfaceChanged(GL10 glUnused, int width, int height) 
	{
	    if(RendererNative != null)
        {
	        mLandscapeView = width > height;
	        // Runs before the native resize, so the hook sees the new orientation while the native
	        // side still has the old size.
	        onBeforeSurfaceChanged(RendererNative, mInstanceID, width, height);
	        
            RendererNative.onSurfaceChanged(mInstanceID, glUnused, width, height);
        }
	}

    @Override
	public synchronized void onSurfaceCreated(GL10 glUnused, EGLConfig config) 
	{
        if(RendererNative != null)
        {
            RendererNative.onSurfaceCreated(mInstanceID, glUnused, config);
            
            CreateDeviceObjects(RendererNative, mInstanceID);
            
            CreateSceneObjects(RendererNative, mInstanceID);
            
            // Set last, after both hooks have returned; if either throws, the flag stays unset.
            RendererNative.setSceneObjectsCreated(mInstanceID, true);
        }
	}
    
    //////////########## Notify renderer about settings change ##############################
    public synchronized void ApplySettingsParameter(int parameter, float value)
    {
        if(RendererNative != null)
        {
            // Unlike the other forwards here, this native call takes no instance ID.
            RendererNative.ApplySettingsParameter(parameter, value);
        }
    }
    
    //########## Send touch event to native renderer #################################################
    public synchronized void ProcessEvent(MotionEvent event)
    {
        if(RendererNative != null)
        {
            // Only the first pointer's position is sent; slots 2 and 3 are cleared so stale values
            // from an earlier call never reach the native side.
            OutXY[0] = event.getX(); OutXY[1] = event.getY();
            OutXY[2] = 0; OutXY[3] = 0;
            
            // The raw action value is compared, so cancel and multi-touch actions carrying a
            // pointer index fall to default and are not forwarded.
            switch(event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    RendererNative.onProcessEvent(mInstanceID, GLESRendererNative.MOTION_EVENT_ACTION_DOWN, OutXY);
                    break;
                    
                case MotionEvent.ACTION_UP:
                    RendererNative.onProcessEvent(mInstanceID, GLESRendererNative.MOTION_EVENT_ACTION_UP, OutXY);
                    break;
                    
                case MotionEvent.ACTION_MOVE:
                    RendererNative.onProcessEvent(mInstanceID, GLESRendererNative.MOTION_EVENT_ACTION_MOVE, OutXY);
                    break;
                    
                default:
                    break;
            }
        }
    }
    
    public synchronized void SurfaceDestroyed()
    {
        if(RendererNative != null)
        {
            RendererNative.SurfaceDestroyed(mInstanceID);
        }
    }
    
    public synchronized void UpdateSensorData(float [] Data)
    {
        if(RendererNative != null)
        {
            // Sensor data shares the event channel with touches and is told apart only by the
            // SENSOR_CHANGED code; the caller's array is passed as is.
            RendererNative.onProcessEvent(mInstanceID, GLESRendererNative.SENSOR_CHANGED, Data);
        }
    }
	
    
    
	public Context GetContext()
	{
		return mContext;
	}
	
	/**
	 * Acts on whatever texture is bound to GL_TEXTURE_2D, so it must run on the GL thread after
	 * binding: nearest-pixel when shrunk, linear when enlarged, tiling on both axes.
	 */
	public void SetDefaultTextureAttributes()
	{
        //filtering
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        //wrapping
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
	}
	
	public void UpdateTextureFromResource(int resourceID, boolean NeedAlpha, TextureAtributes TexAttr)
    {
        if(RendererNative != null)
        {
            // The parameters and pixel upload below target the bound GL_TEXTURE_2D, so they depend
            // on this native call leaving the new texture bound.
            RendererNative.CreateTexture(mInstanceID, resourceID);
            
            SetDefaultTextureAttributes();
            
            TextureData texdata = new TextureData(this);
            
            texdata.ReadDataFromResource(resourceID, NeedAlpha);
    
            if(texdata != null)
            {
                if(TexAttr != null)
                {
                    // Reports both size pairs back when the caller asked for them; only the
                    // original pair goes to native code next.
                    TexAttr.mOriginalwidth = texdata.mOriginalwidth;
                    TexAttr.mOriginalheight = texdata.mOriginalheight;
                    TexAttr.mWidth = texdata.mWidth;
                    TexAttr.mHeight = texdata.mHeight;
                }
              
                RendererNative.SetTextureAttributes(mInstanceID, resourceID, texdata.mOriginalwidth, texdata.mOriginalheight);
                
                TextureImage2D(texdata);
                
                // The decoded data is released right after upload; GL holds its own copy of the
                // pixels once the upload call returns.
                texdata.recycle();
            }
        }
    }
    
    public void UpdateTextureFromResource(int resourceID, boolean NeedAlpha)
    {
        UpdateTextureFromResource(resourceID, NeedAlpha, null);
    }
    
    /**
     * Uploads level 0 of the bound texture from whichever source TextureData holds, preferring the
     * bitmap; with neither, nothing is uploaded and it still returns true.
     */
    public boolean TextureImage2D(TextureData texdata)
    {
        if(texdata.mBitmap != null)
        {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, texdata.mBitmap, 0);
        }
        else if(texdata.mByteBuffer != null)
        {
            // The buffer is read as tightly packed 8-bit RGBA of mWidth by mHeight, so it must
            // hold at least mWidth*mHeight*4 bytes.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, texdata.mWidth, texdata.mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, texdata.mByteBuffer);
        }
        
        return true;
    }
    
    public boolean IsTextureNPOTSupported()
    {
        // Needs a current GL context on the calling thread; the check is a substring match on the
        // extension list.
        String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);

        return extensions.contains("GL_OES_texture_npot");
    }
    
    /**
     * Renders two centered lines of white text on a black 150x150 bitmap, sends its lit pixels as
     * point array pointArrayID, and returns that same ID.
     */
    public int CreateTextPoints(String Text1, String Text2, int pointArrayID)
    {
        int bitmapWidth = 150;
        int bitmapHeight = 150;
        int textSize = 18;
        
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        
        // The black background matters, since only non-black pixels become points.
        bitmap.eraseColor(Color.BLACK);
       
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        // With antialiasing off, every text pixel is either pure white or untouched black, so no
        // faint edge pixels turn into points.
        paint.setAntiAlias(false);
        paint.setARGB(0xff, 0xff, 0xff, 0xff);
        // With center alignment the x passed to drawText is the text's middle and y is the
        // baseline: line one sits on y=75, and line two sits 1.1 text sizes lower, at
        // 75+19.8=94.8.
        paint.setTextAlign(Align.CENTER);
        paint.setTypeface(Typeface.SANS_SERIF);
        
        canvas.drawText(Text1, bitmapWidth/2, bitmapHeight/2, paint);
        canvas.drawText(Text2, bitmapWidth/2, bitmapHeight/2+1.1f*textSize, paint);

        SendTextPointBuffer(bitmap, pointArrayID);
        
        bitmap.recycle();
        
        return pointArrayID;
    }
    
    /**
     * Same as CreateTextPoints but takes the points from a decoded image resource, where every
     * pixel whose color bits are not all zero becomes a point.
     */
    public int CreatePointArrayFromResourceImage(int pointArrayID, int resourceID)
    {
        Bitmap bitmap = CreateBitmapFromResource(resourceID);
        SendTextPointBuffer(bitmap, pointArrayID);
        
        bitmap.recycle();
        
        return pointArrayID;
    }

    // Collects the non-black pixels as points in the [-1, 1] range and hands them to the native renderer
    private void SendTextPointBuffer(Bitmap bitmap, int pointArrayID)
    {
        int offset = 0;
        int pixels[] = new int[bitmap.getWidth()*bitmap.getHeight()];
        
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int pointCount = 0;
        
        // Sized for the worst case of every pixel lit; only the first pointCount entries are
        // filled.
        float xpos[] = new float[bitmap.getWidth()*bitmap.getHeight()];
        float ypos[] = new float[bitmap.getWidth()*bitmap.getHeight()];
        
        for( int j = 0; j < bitmap.getHeight(); j++ )
        {
            for( int i = 0; i < bitmap.getWidth(); i++ )
            {
                // Masking off the alpha byte means a transparent pixel with color bits still
                // counts, and an opaque black one never does.
                if( (pixels[offset++] & 0x00FFFFFF) != 0 )
                {
                    // The first column and row map to 0 and the last to (size-1)/size, so the
                    // range is [0, 1).
                    xpos[pointCount] = (float)i/bitmap.getWidth(); 
                    ypos[pointCount] = (float)j/bitmap.getHeight();
                    pointCount++;
                }
            }
        }

        float[] particlePosition = new float[pointCount*2];
        
        for(int p=0; p < pointCount; p++) 
        {
            // Maps to clip-style coordinates with y flipped: for a 150-wide bitmap, column 0 gives
            // -1, column 75 gives 0 and column 149 gives about 0.987; row 0 gives +1 at the top.
            particlePosition[p*2+0] = 2.0f*xpos[p] - 1.0f;
            particlePosition[p*2+1] = 1.0f - 2.0f*ypos[p];
        }
        
        if(RendererNative != null)
        {
            RendererNative.SendTextPointBuffer(mInstanceID, pointArrayID, particlePosition);
        }
    }
    
    public Bitmap CreateBitmapFromResource(int resourceID)
    {
        Bitmap bitmap = null;
        
        // The stream is closed in the finally block even if decoding throws, and a failure to
        // close is ignored.
        InputStream inputStream = GetContext().getResources().openRawResource(resourceID);
        try
        {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException e) {}
        }
        
        // Null when BitmapFactory cannot decode the stream.
        return bitmap;
    }
}
