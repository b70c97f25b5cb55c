/*
 * Scales all views at rate 0.3, then puts button1 over the left 37% of the width and boxlbl,
 * centered vertically, over the right half.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_showlistbox {

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("boxlbl").vw.setTop((int)((height * 0.5d - views.get("boxlbl").vw.getHeight() / 2)));
views.get("button1").vw.setLeft(0);
views.get("button1").vw.setWidth((int)((0.37d * width)-(0)));
views.get("boxlbl").vw.setLeft((int)((width * 0.5d)));
// With width 480, button1 is 177 wide and boxlbl spans from 240 to 480.
views.get("boxlbl").vw.setWidth((int)((1 * width)-(width * 0.5d)));
}
}
