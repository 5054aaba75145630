/*
 * Acts as the accelerometer listener for one renderer. The engine calls VisibilityChanged on each
 * show and hide and calls Destroy at the end. Every reading in between is forwarded to the
 * renderer as the event's values array.
 */
package com.CytaBex.blurengine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hands the accelerometer's readings to the renderer while the wallpaper is visible.
 */
public class SensorController implements SensorEventListener
{
    private SensorManager mSensorManager;
    private GLES20Renderer mRenderer;
    
    public SensorController(Context context, GLES20Renderer renderer)
    {
        mSensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        mRenderer = renderer;
    }
    
    public void VisibilityChanged(boolean visible)
    {
        if(visible)
        {
            // Registers again at the game rate on each show, so readings arrive only once the
            // wallpaper is visible.
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
        else
        {
            // Hiding drops this listener from every sensor, so a hidden engine's renderer gets no
            // readings.
            mSensorManager.unregisterListener(this);
        }
    }
    
    public void Destroy()
    {
        // Unregisters even while still visible, so no reading reaches the renderer once the engine
        // is gone.
        mSensorManager.unregisterListener(this);
    }
    
    @Override
    public void onSensorChanged(SensorEvent event)
    {
        mRenderer.UpdateSensorData(event.values);
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
