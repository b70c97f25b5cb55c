/*
 * After scaling all views, pnlshowback and pnlpager cover the whole area and three buttons form a
 * row near the bottom. button2 must be placed first, because button1 and button3 are positioned
 * from button2's left edge and width.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_imagewie {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlshowback").vw.setLeft((int)(0d));
views.get("pnlshowback").vw.setWidth((int)(width*(1d)-0d));
views.get("pnlshowback").vw.setTop((int)(0d));
views.get("pnlshowback").vw.setHeight((int)(height*(1d)-0d));
views.get("pnlpager").vw.setLeft((int)(0d));
views.get("pnlpager").vw.setWidth((int)(width*(1d)-0d));
views.get("pnlpager").vw.setTop((int)(0d));
views.get("pnlpager").vw.setHeight((int)(height*(1d)-0d));
// button2 is centred; button1 and button3 sit on either side of it
views.get("button2").vw.setLeft((int)(width*(0.5)-views.get("button2").vw.getWidth()/2));
views.get("button1").vw.setLeft((int)(views.get("button2").vw.getLeft()-width*(0.02)-views.get("button1").vw.getWidth()));
// At width 1000, button2 is 100 wide and sits at 450. A button1 80 wide then goes to 350 and
// button3 goes to 570, each 20 pixels away from button2.
views.get("button3").vw.setLeft((int)(views.get("button2").vw.getLeft()+views.get("button2").vw.getWidth()+width*(0.02)));
// Each button's bottom edge sits at 97% of the height, so buttons of different heights share one
// baseline.
views.get("button1").vw.setTop((int)(height*(0.97)-views.get("button1").vw.getHeight()));
views.get("button2").vw.setTop((int)(height*(0.97)-views.get("button2").vw.getHeight()));
views.get("button3").vw.setTop((int)(height*(0.97)-views.get("button3").vw.getHeight()));
}
}
