package com.velsavik.unitmob.popstar.host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the device's GL side of libGDX's AndroidGraphics: the device has GL ES 2.0, and
 * the GL thread answers a pause or a destroy at once, as it would on its next frame.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @RealObject
    private AndroidGraphics real;

    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected void pause() {
        if (!(Boolean) ReflectionHelpers.getField(real, "running")) return;
        ReflectionHelpers.setField(real, "running", false);
        ReflectionHelpers.setField(real, "pause", true);
        real.onDrawFrame(GameHost.gl10);
    }

    @Implementation
    protected void destroy() {
        ReflectionHelpers.setField(real, "running", false);
        ReflectionHelpers.setField(real, "destroy", true);
        real.onDrawFrame(GameHost.gl10);
    }
}
