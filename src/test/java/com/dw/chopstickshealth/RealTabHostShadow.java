package com.dw.chopstickshealth;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric. Robolectric's default TabHost shadow keeps the
 * tabs in a list and never puts their indicator views into the TabWidget, so MainActivity's tab
 * bar (a FragmentTabHost that styles each indicator view) could not be built. This shadow
 * and its TabSpec one implement nothing, so every TabHost and TabSpec method is the real one.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
