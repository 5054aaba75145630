/*
 * Lets a subclass build wallpaper engines whose frames are drawn on a GLSurfaceView's GL thread
 * but land on the surface that the wallpaper system gives each engine. Each engine makes its view
 * when it is constructed. The subclass then configures that view through the three setters.
 * Visibility and destruction events pause, resume and end the GL thread.
 */
package com.CytaBex.blurengine;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines draw with OpenGL ES: each engine runs a GLSurfaceView's GL
 * thread on the engine's own surface.
 */
public abstract class GLWallpaperService extends WallpaperService
{
    /**
     * One engine owns one view and so one GL thread; the setters only pass their arguments on to
     * that view.
     */
    public class GLEngine extends Engine
    {
        /**
         * A GLSurfaceView that draws on the engine's surface instead of one of its own.
         */
        class WallpaperGLSurfaceView extends GLSurfaceView
        {
            WallpaperGLSurfaceView(Context context)
            {
                super(context);
            }
            
            /**
             * GLSurfaceView registers its surface callbacks through getHolder, so returning the
             * engine's holder makes the GL thread create its EGL surface on the wallpaper.
             */
            @Override
            public SurfaceHolder getHolder()
            {
                return getSurfaceHolder();
            }
            
            /**
             * Called from the engine's onDestroy; detaching is what ends the GL thread that
             * setRenderer started.
             */
            public void onDestroy()
            {
                super.onDetachedFromWindow();
            }
        }
        
        private WallpaperGLSurfaceView mGLSurfaceView;
        
        public GLEngine()
        {
            super();
            mGLSurfaceView = new WallpaperGLSurfaceView(GLWallpaperService.this);
        }
        
        /**
         * GLSurfaceView accepts this only before setRenderer, so the subclass must call it first.
         */
        public void setEGLContextClientVersion(int version)
        {
            mGLSurfaceView.setEGLContextClientVersion(version);
        }
        
        public void setRenderer(GLSurfaceView.Renderer renderer)
        {
            mGLSurfaceView.setRenderer(renderer);
        }
        
        /**
         * Needs setRenderer first, because the mode is handed to the GL thread that setRenderer
         * starts.
         */
        public void setRenderMode(int renderMode)
        {
            mGLSurfaceView.setRenderMode(renderMode);
        }
        
        @Override
        public void onVisibilityChanged(boolean visible)
        {
            super.onVisibilityChanged(visible);
            
            // Pausing while hidden stops frames from being drawn for a wallpaper that is off
            // screen; showing it again resumes them.
            if(visible)
            {
                mGLSurfaceView.onResume();
            }
            else
            {
                mGLSurfaceView.onPause();
            }
        }
        
        @Override
        public void onDestroy()
        {
            super.onDestroy();
            mGLSurfaceView.onDestroy();
        }
    }
}
