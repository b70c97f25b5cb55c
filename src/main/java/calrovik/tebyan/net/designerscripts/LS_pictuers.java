/*
 * Two layout variants for a grid screen: the general one scales every view at rate 0.3, and the
 * other one spans pnlgrid over 18% to 99% of the height.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pictuers {

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlgrid").vw.setTop((int)((height * 0.18d)));
// With height 480, top is 86 and height is int(475.2 - 86.4) = 388.
views.get("pnlgrid").vw.setHeight((int)((0.99d * height)-(height * 0.18d)));
}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
