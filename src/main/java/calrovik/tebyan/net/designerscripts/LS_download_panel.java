/*
 * The 320x480 variant centres progressbar, percent and lblcancel vertically and keeps their
 * current heights. LS_general only scales all views by 0.3.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_download_panel {

public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The top is half the height minus half the view's height. getHeight()/2 is integer division, so
// for height 600 and a bar 41 tall the top is 280.
views.get("progressbar").vw.setTop((int)(height*(0.5)-views.get("progressbar").vw.getHeight()/2));
views.get("percent").vw.setTop((int)(height*(0.5)-views.get("percent").vw.getHeight()/2));
views.get("lblcancel").vw.setTop((int)(height*(0.5)-views.get("lblcancel").vw.getHeight()/2));
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
