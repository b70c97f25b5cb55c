/*
 * After scaling all views by 0.3, imgcover fills the whole area and panel1 covers the bottom
 * quarter. lblbooktitle is then given a box with side margins.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_books2 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imgcover").vw.setLeft((int)(0d));
views.get("imgcover").vw.setWidth((int)(width*(1d)));
views.get("imgcover").vw.setTop((int)(0d));
views.get("imgcover").vw.setHeight((int)(height*(1d)));
views.get("panel1").vw.setTop((int)(height*(0.75)));
// At height 800, panel1 starts at 600 and is 200 tall.
views.get("panel1").vw.setHeight((int)(height*(1d)-height*(0.75)));
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)(width*(1d)));
views.get("lblbooktitle").vw.setLeft((int)(width*(0.02)));
views.get("lblbooktitle").vw.setWidth((int)(width*(0.98)-width*(0.02)));
views.get("lblbooktitle").vw.setTop((int)(0d));
// lblbooktitle's height is 0.25×height, the same as panel1's, and its margins are 2% of the width
// on each side. At width 500 it starts at 10 and is 480 wide.
views.get("lblbooktitle").vw.setHeight((int)(height*(0.25)-0d));
}
}
