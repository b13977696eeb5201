package com.mivenia.android;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host adaptation for Robolectric: Resources made with the public constructor (the app's
 * ThemedResources) take the system class loader. On a device that loader holds the framework;
 * on the JVM it would load un-instrumented framework classes, so drawables such as the
 * ProgressBar's could not be inflated. Here they take the sandbox's loader instead.
 */
@Implements(Resources.class)
public class ShadowResourcesLoader extends ShadowResources {
    @RealObject
    private Resources resources;

    @Implementation
    protected void __constructor__(ClassLoader classLoader) {
        Shadow.invokeConstructor(Resources.class, resources, ClassParameter.from(ClassLoader.class,
                classLoader != null ? classLoader : Resources.class.getClassLoader()));
    }
}
