/*
 * Scales the views of this layout's general variant by a fixed rate, the same way as screen1.
 */
package com.ralmelin.millionquestions.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_test {


    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The rate is set first, so the scaleAll call on the next line applies 0.30.
        LayoutBuilder.setScaleRate(0.30);
        LayoutBuilder.scaleAll(views);
    }
}
