/*
 * Positions a video screen's panels. The variant method splits the height at 42% between panel1
 * and pnlcontrols. The general one scales all views, centers imageview1 and label1 horizontally,
 * and puts ulv in the lower half.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_play_video {

public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlcontrols").vw.setTop((int)((height * 0.42d)));
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)((height * 0.42d)-(0)));
}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setLeft((int)((width * 0.5d - views.get("imageview1").vw.getWidth() / 2)));
// imageview1, label1 and pnlcontrols are placed from panel1's height before it is cut to 20% of
// the height below, so they follow its earlier size.
views.get("imageview1").vw.setTop((int)((views.get("panel1").vw.getHeight() * 0.15d)));
views.get("label1").vw.setTop((int)((views.get("panel1").vw.getHeight() * 0.6d)));
views.get("label1").vw.setLeft((int)((width * 0.5d - views.get("label1").vw.getWidth() / 2)));
views.get("pnlcontrols").vw.setTop((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()-(views.get("pnlcontrols").vw.getHeight())));
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)((0.2d * height)-(0)));
views.get("ulv").vw.setTop((int)((height * 0.5d)));
views.get("ulv").vw.setHeight((int)((1 * height)-(height * 0.5d)));
}
}
