/*
 * Places a play button at the left and a seek bar over the rest of the width, after scaling every
 * view by the 0.3 rate. Each name looked up must be a key in views, or get returns null and the
 * call throws NullPointerException.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_audiooverlay {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("btnplay").vw.setLeft((int)(0d + width * 0));
// At width 1000, btnplay spans 0 to 100 and sb1 spans 130 to 1000, which leaves a 30-pixel gap
// between them.
views.get("btnplay").vw.setWidth((int)(0d + width * 0.1 - (0d + width * 0)));
views.get("sb1").vw.setLeft((int)(0d + width * 0.13));
views.get("sb1").vw.setWidth((int)(0d + width * 1 - (0d + width * 0.13)));
}
}
