/*
 * Lays out a row: main_image is a 45-unit square, vertically centred, at panel1's right edge.
 * main_title and main_des stack in the space to its left. main_image must be placed before the
 * text widths are taken from its left edge.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout1 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("main_image").vw.setWidth((int)(45d*scale));
views.get("main_image").vw.setHeight((int)(45d*scale));
views.get("main_image").vw.setTop((int)(height*(0.5)-views.get("main_image").vw.getHeight()/2));
// main_image's right edge sits 10 scaled units inside panel1's right edge.
views.get("main_image").vw.setLeft((int)(views.get("panel1").vw.getLeft()+views.get("panel1").vw.getWidth()-10.0*scale-views.get("main_image").vw.getWidth()));
views.get("main_title").vw.setTop((int)(height*(0.03)));
views.get("main_title").vw.setHeight((int)(height*(0.48)-height*(0.03)));
views.get("main_des").vw.setTop((int)(height*(0.5)));
views.get("main_des").vw.setHeight((int)(height*(0.98)-height*(0.5)));
views.get("main_title").vw.setLeft((int)(views.get("panel1").vw.getLeft()+20.0*scale));
// The text runs from 20 units past panel1's left to 10 units before main_image. At scale 2 with
// panel1 at 0 and 600 wide, main_image sits at 490 and the text is 430 wide.
views.get("main_title").vw.setWidth((int)(views.get("main_image").vw.getLeft()-10.0*scale-(views.get("panel1").vw.getLeft()+20.0*scale)));
views.get("main_des").vw.setLeft((int)(views.get("panel1").vw.getLeft()+20.0*scale));
views.get("main_des").vw.setWidth((int)(views.get("main_image").vw.getLeft()-10.0*scale-(views.get("panel1").vw.getLeft()+20.0*scale)));
}
}
