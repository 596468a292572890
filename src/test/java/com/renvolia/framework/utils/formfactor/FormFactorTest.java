/*
 * Checks isTabletDevice and isTVDevice on the application context under three Robolectric
 * configurations. Robolectric's default screen is neither tablet nor TV, sw600dp makes it a
 * tablet, and television makes it a TV. There are two ContextExtensionsKt classes, one in
 * formfactor and one in tv, so the formfactor one is named in full.
 */
package com.renvolia.framework.utils.formfactor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvolia.framework.utils.tv.ContextExtensionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The form factor follows the bool resources that the screen's qualifiers pick. */
@RunWith(RobolectricTestRunner.class)
public class FormFactorTest {

    @Test
    public void phoneIsNeitherTabletNorTv() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(com.renvolia.framework.utils.formfactor.ContextExtensionsKt.isTabletDevice(context));
        assertFalse(ContextExtensionsKt.isTVDevice(context));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void wideScreenIsTablet() {
        assertTrue(com.renvolia.framework.utils.formfactor.ContextExtensionsKt.isTabletDevice(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionIsTv() {
        assertTrue(ContextExtensionsKt.isTVDevice(RuntimeEnvironment.getApplication()));
    }
}
