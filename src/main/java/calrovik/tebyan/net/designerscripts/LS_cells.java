/*
 * After scaling all views, pcell1 becomes a square as wide as the area. ivcell1 is inset inside it
 * by 3% of the width on every side.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_cells {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pcell1").vw.setWidth((int)(width*(1d)));
views.get("pcell1").vw.setHeight((int)(width*(1d)));
views.get("ivcell1").vw.setLeft((int)(width*(0.03)));
// ivcell1 reads pcell1's width that was just set above. At width 400 it is 376 wide and tall, at
// offset 12.
views.get("ivcell1").vw.setWidth((int)(views.get("pcell1").vw.getWidth()-width*(0.03)-width*(0.03)));
views.get("ivcell1").vw.setTop((int)(width*(0.03)));
views.get("ivcell1").vw.setHeight((int)(views.get("pcell1").vw.getWidth()-width*(0.03)-width*(0.03)));
}
}
