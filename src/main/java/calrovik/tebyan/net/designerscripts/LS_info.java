/*
 * After scaling all views, imageview1 is sized to fill the space above label1 at a fixed aspect
 * ratio. It and five other views are then centred horizontally.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_info {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setTop((int)(height*(0.07)));
// The height runs from 7% of the height down to 30 scaled units above label1's top, using label1's
// position after scaling.
views.get("imageview1").vw.setHeight((int)(views.get("label1").vw.getTop()-30d*scale-height*(0.07)));
// The width is the height divided by 1.86, so an image 372 tall becomes 200 wide. The left is set
// after this so that centring uses the new width.
views.get("imageview1").vw.setWidth((int)(views.get("imageview1").vw.getHeight()/1.86));
views.get("imageview1").vw.setLeft((int)(width*(0.5)-views.get("imageview1").vw.getWidth()/2));
views.get("label1").vw.setLeft((int)(width*(0.5)-views.get("label1").vw.getWidth()/2));
views.get("button1").vw.setLeft((int)(width*(0.5)-views.get("button1").vw.getWidth()/2));
views.get("button2").vw.setLeft((int)(width*(0.5)-views.get("button2").vw.getWidth()/2));
views.get("sitelink").vw.setLeft((int)(width*(0.5)-views.get("sitelink").vw.getWidth()/2));
views.get("label3").vw.setLeft((int)(width*(0.5)-views.get("label3").vw.getWidth()/2));
}
}
