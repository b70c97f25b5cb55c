/*
 * Scales every view by 0.3, then stretches pcontent over the whole area, from the top-left corner
 * out to width by height. This replaces the scaled position and size that scaleAll gave pcontent.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_grid {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pcontent").vw.setLeft((int)(width*(0d)));
views.get("pcontent").vw.setWidth((int)(width*(1d)-width*(0d)));
views.get("pcontent").vw.setTop((int)(0d));
views.get("pcontent").vw.setHeight((int)(height*(1d)-0d));
}
}
