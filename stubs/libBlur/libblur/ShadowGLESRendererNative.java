/*
 * Stand-in for the native renderer libBlur, which this repository does not hold: a Robolectric
 * shadow of com.CytaBex.blurengine.GLESRendererNative, registered in robolectric.properties with
 * that package instrumented, so that its System.loadLibrary is skipped (Robolectric makes the call
 * a no-op in instrumented classes, and the rest of the static initializer runs). It serves the
 * natives that the code calls and draws nothing: per instance id, counting up from 0, it keeps what
 * it was handed, for the tests and the start to read.
 */
package libblur;

import com.CytaBex.blurengine.GLESRendererNative;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@Implements(GLESRendererNative.class)
public class ShadowGLESRendererNative
{
    /** What one renderer instance was handed. */
    public static class Instance
    {
        public final List<GLESRendererNative.SceneObject> sceneObjects = new ArrayList<>();
        /** The animators and controllers created, as "name: arguments"; cleared with the objects. */
        public final List<String> controllers = new ArrayList<>();
        /** Texture id to {width, height}, in creation order; a new surface starts with none. */
        public final Map<Integer, int[]> textures = new LinkedHashMap<>();
        public final Map<Integer, float[]> pointArrays = new HashMap<>();
        /** Touch and sensor events: the action id, then the values handed. */
        public final List<float[]> events = new ArrayList<>();
        public int width, height, framesDrawn, surfacesDestroyed;
        public boolean sceneObjectsCreated;
        public Boolean offsetFromSettings;
        public float sceneOffset;
        private Float dragX;
    }

    public static final Map<Integer, Instance> instances = new HashMap<>();
    /** Each settings parameter's last value: the native call names no instance. */
    public static final Map<Integer, Float> settings = new TreeMap<>();
    private static int nextInstanceID = 0;

    /** A scene object's own field, as the native side reads it from the object's class. */
    public static Object field(GLESRendererNative.SceneObject object, String name)
    {
        try
        {
            return object.getClass().getField(name).get(object);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(name, e);
        }
    }

    @Implementation
    protected int getInstanceID()
    {
        instances.put(nextInstanceID, new Instance());
        return nextInstanceID++;
    }

    @Implementation
    protected void AddSceneObject(GLESRendererNative.SceneObject SceneObj)
    {
        instances.get(SceneObj.InstanceID).sceneObjects.add(SceneObj);
    }

    @Implementation
    protected void ClearSceneObjects(int InstanceID)
    {
        instances.get(InstanceID).sceneObjects.clear();
        instances.get(InstanceID).controllers.clear();
    }

    @Implementation
    protected float getSceneOffset(int InstanceID)
    {
        return instances.get(InstanceID).sceneOffset;
    }

    @Implementation
    protected void onSurfaceChanged(int InstanceID, GL10 glUnused, int width, int height)
    {
        instances.get(InstanceID).width = width;
        instances.get(InstanceID).height = height;
    }

    @Implementation
    protected void onSurfaceCreated(int InstanceID, GL10 glUnused, EGLConfig config)
    {
        instances.get(InstanceID).textures.clear();
    }

    @Implementation
    protected void onDrawFrame(int InstanceID, GL10 glUnused)
    {
        instances.get(InstanceID).framesDrawn++;
    }

    /** A move after a down shifts the scene offset by the x distance over the surface width. */
    @Implementation
    protected void onProcessEvent(int InstanceID, int ActionID, float[] XYValues)
    {
        Instance instance = instances.get(InstanceID);
        float[] event = new float[XYValues.length + 1];
        event[0] = ActionID;
        System.arraycopy(XYValues, 0, event, 1, XYValues.length);
        instance.events.add(event);

        if (ActionID == GLESRendererNative.MOTION_EVENT_ACTION_DOWN)
        {
            instance.dragX = XYValues[0];
        }
        else if (ActionID == GLESRendererNative.MOTION_EVENT_ACTION_MOVE && instance.dragX != null)
        {
            instance.sceneOffset += (XYValues[0] - instance.dragX) / instance.width;
            instance.dragX = XYValues[0];
        }
        else if (ActionID == GLESRendererNative.MOTION_EVENT_ACTION_UP)
        {
            instance.dragX = null;
        }
    }

    @Implementation
    protected void ApplySettingsParameter(int Parameter, float value)
    {
        settings.put(Parameter, value);
    }

    @Implementation
    protected void setIsSceneOffsetFromSettings(int InstanceID, boolean setsceneoffsetfromsettings)
    {
        instances.get(InstanceID).offsetFromSettings = setsceneoffsetfromsettings;
    }

    @Implementation
    protected void setSceneOffset(int InstanceID, float PageOffset)
    {
        instances.get(InstanceID).sceneOffset = PageOffset;
    }

    @Implementation
    protected void setSceneObjectsCreated(int InstanceID, boolean bReady)
    {
        instances.get(InstanceID).sceneObjectsCreated = bReady;
    }

    @Implementation
    protected void SurfaceDestroyed(int InstanceID)
    {
        instances.get(InstanceID).surfacesDestroyed++;
    }

    @Implementation
    protected void CreateTexture(int InstanceID, int TextureID)
    {
        instances.get(InstanceID).textures.put(TextureID, new int[2]);
    }

    @Implementation
    protected void SetTextureAttributes(int InstanceID, int TextureID, int Width, int Height)
    {
        instances.get(InstanceID).textures.put(TextureID, new int[] {Width, Height});
    }

    @Implementation
    protected void SendTextPointBuffer(int InstanceID, int PointArrayID, float[] PointBuffer)
    {
        instances.get(InstanceID).pointArrays.put(PointArrayID, PointBuffer);
    }

    @Implementation
    protected void createColorAnimator(int InstanceID, float value, int color1, int color2)
    {
        instances.get(InstanceID).controllers.add("ColorAnimator: " + value + ", " + color1 + ", " + color2);
    }

    @Implementation
    protected void createFPSController(int InstanceID, int FPS)
    {
        instances.get(InstanceID).controllers.add("FPSController: " + FPS);
    }

    @Implementation
    protected void createOffsetAnimator(int InstanceID, float StartValues[], float deltaX, float deltaY, int time)
    {
        instances.get(InstanceID).controllers.add("OffsetAnimator: " + StartValues[0] + " " + StartValues[1] + ", " + deltaX + ", " + deltaY + ", " + time);
    }
}
