/*
 * Declares the JNI bridge to the native Blur library, which is loaded when this class is first
 * initialized. Apart from getInstanceID, AddSceneObject and ApplySettingsParameter, every call
 * takes an instance ID obtained from getInstanceID. GLES20Renderer drives the lifecycle calls in
 * surface order and feeds touch, sensor, texture and point data through the rest.
 */
package com.CytaBex.blurengine;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLESRendererNative
{
    /**
     * Runs once, on first use of the class; if the library cannot be found, an
     * UnsatisfiedLinkError stops the class, and any renderer creating it, from loading.
     */
    static
    {
     // load the library for native methods
        System.loadLibrary("Blur");
    }
    
    /**
     * Action codes sent as onProcessEvent's ActionID: the first three stand for touch down, move
     * and up, and SENSOR_CHANGED marks a sensor array instead of coordinates.
     */
    public static int MOTION_EVENT_ACTION_DOWN = 1;
    public static int MOTION_EVENT_ACTION_MOVE = 2;
    public static int MOTION_EVENT_ACTION_UP = 3;
    public static int SENSOR_CHANGED = 4;
    
    /**
     * Describes one scene object for AddSceneObject: the instance it belongs to and a class name
     * string, "SceneObject" by default.
     */
    public static class SceneObject
    {
        public int InstanceID = 0;
        public String ClassName = "SceneObject";
    }
    
    public native int getInstanceID();
    
    public native void AddSceneObject(SceneObject SceneObj);
    
    public native void ClearSceneObjects(int InstanceID);
    
    public native boolean getSceneObjectsCreated(int InstanceID);
    
    public native float getSceneOffset(int InstanceID);
    
    public native void onSurfaceChanged(int InstanceID, GL10 glUnused, int width, int height);
    
    public native void onSurfaceCreated(int InstanceID, GL10 glUnused, EGLConfig config);
    
    public native void onDrawFrame(int InstanceID, GL10 glUnused);
    
    /**
     * XYValues carries x, y and two zeroed floats for touches, or the raw sensor values for
     * SENSOR_CHANGED.
     */
    public native void onProcessEvent(int InstanceID, int ActionID, float [] XYValues);
    
    public native void ApplySettingsParameter(int Parameter, float value);
    
    public native void setIsSceneOffsetFromSettings(int InstanceID, boolean setsceneoffsetfromsettings);
    
    public native void setSceneOffset(int InstanceID, float PageOffset);
    
    public native void setSceneObjectsCreated(int InstanceID, boolean bReady);
    
    public native void SurfaceDestroyed(int InstanceID);
    
    public native void ReleaseInstanceID(int InstanceID);
    
    public native void CreateTexture(int InstanceID, int TextureID);
    
    public native void SetTextureAttributes(int InstanceID, int TextureID, int Width, int Height);
    
    public native void SetTexture(int InstanceID, int TextureID);
    
    public native void SendTextPointBuffer(int InstanceID, int PointArrayID, float [] PointBuffer);
    
    public native void createColorAnimator(int InstanceID, float value, int color1, int color2);
    
    public native void createFPSController(int InstanceID, int FPS);
    
    public native void createOffsetAnimator(int InstanceID, float StartValues[], float deltaX, float deltaY, int time);
}
