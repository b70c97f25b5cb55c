/*
 * Holds two layouts for a book screen. LS_general only scales all views by 0.3. LS_320x480_1
 * places a full-width image and a grid panel and does not call scaleAll.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_book {

public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").vw.setLeft((int)(0d));
views.get("imageview1").vw.setTop((int)(0d));
views.get("imageview1").vw.setWidth((int)(width*(1d)));
// The image height is 1.78 times the width and does not depend on height, so at width 480 it is
// 854 pixels tall.
views.get("imageview1").vw.setHeight((int)(width*(1.78)));
views.get("pnlgrid").vw.setLeft((int)(width*(0.01)));
views.get("pnlgrid").vw.setWidth((int)(width*(0.99)-width*(0.01)));
views.get("pnlgrid").vw.setTop((int)(width*(0.3)));
// The grid runs from 0.3×width down to the bottom, so at width 480 and height 800 it starts at 144
// and is 656 tall.
views.get("pnlgrid").vw.setHeight((int)(height*(1d)-width*(0.3)));
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
