/*
 * Scales the views of this layout's general variant by a fixed rate when the layout is built.
 */
package com.ralmelin.millionquestions.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_screen1 {


    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Set before scaleAll so that the scaling below uses the 0.30 rate.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
    }
}
