/*
 * Places the views of a dialog-style panel after scaling them all at rate 0.3. panel1 spans 80% of
 * the screen width, and the other views are positioned from panel1's or panel2's size as already
 * set, so the order of the assignments matters. Each named view must be in the map, or get returns
 * null and the call throws.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_miniact {

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)((0.8d * width)-(0)));
views.get("imgclose").vw.setLeft((int)((15d * scale)));
views.get("imgclose").vw.setWidth((int)((42d * scale)-(15d * scale)));
views.get("imgclose").vw.setTop((int)((15d * scale)));
views.get("imgclose").vw.setHeight((int)((42d * scale)-(15d * scale)));
// imageview1 is a box 60*scale wide that ends 15*scale before panel1's right edge. With width 480
// and scale 1.5, panel1 is 384 wide, so left is int(271.5) = 271 and width is 90.
views.get("imageview1").vw.setLeft((int)(views.get("panel1").vw.getWidth() - 75d * scale));
views.get("imageview1").vw.setWidth((int)((views.get("panel1").vw.getWidth() - 15d * scale)-((views.get("panel1").vw.getWidth() - 75d * scale))));
views.get("imageview1").vw.setTop((int)(15d * scale));
// The added and subtracted 15*scale cancel out, so the height equals the width and the box is
// square.
views.get("imageview1").vw.setHeight((int)((views.get("imageview1").vw.getWidth() + 15d * scale)-(15d * scale)));
views.get("label1").vw.setLeft((int)(((views.get("imgclose").vw.getLeft() + views.get("imgclose").vw.getWidth()) + 7d * scale)));
// label1 fills the gap from imgclose's right edge plus 7*scale to imageview1's left minus 8*scale.
// In the example imgclose ends at 62, so left is 72 and width is int(259 - 72.5) = 186.
views.get("label1").vw.setWidth((int)(((views.get("imageview1").vw.getLeft() - 8d * scale))-(((views.get("imgclose").vw.getLeft() + views.get("imgclose").vw.getWidth()) + 7d * scale))));
views.get("label1").vw.setTop(views.get("imageview1").vw.getTop());
views.get("label1").vw.setHeight((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight()-(views.get("imageview1").vw.getTop())));
views.get("label2").vw.setLeft((int)((15d * scale)));
views.get("label2").vw.setWidth((int)((views.get("panel1").vw.getWidth() - 15d * scale)-((15d * scale))));
views.get("label2").vw.setTop((int)((views.get("imageview1").vw.getTop() + views.get("imageview1").vw.getHeight() + 10d * scale)));
views.get("imageview2").vw.setLeft(0);
views.get("imageview2").vw.setWidth((int)((views.get("panel1").vw.getWidth())-(0)));
views.get("imgicon").vw.setLeft((int)(views.get("panel2").vw.getWidth() -35d * scale));
views.get("imgicon").vw.setWidth((int)((views.get("panel2").vw.getWidth() -5d * scale)-((views.get("panel2").vw.getWidth() -35d * scale))));
views.get("imgicon").vw.setTop((int)(5d * scale));
views.get("imgicon").vw.setHeight((int)((35d * scale)-(5d * scale)));
views.get("panel2").vw.setHeight((int)((40d * scale)));
// panel2's height must be set first, because its top is computed from that height to leave
// 10*scale below it inside panel1.
views.get("panel2").vw.setTop((int)((views.get("panel1").vw.getHeight() - 10d * scale-(views.get("panel2").vw.getHeight()))));
views.get("panel2").vw.setLeft((int)((views.get("panel1").vw.getWidth() / 2d - views.get("panel2").vw.getWidth() / 2)));
// Uses panel2's new height to center lblok vertically; the halved lblok height uses integer
// division.
views.get("lblok").vw.setTop((int)((views.get("panel2").vw.getHeight() / 2d - views.get("lblok").vw.getHeight() / 2)));
}
}
