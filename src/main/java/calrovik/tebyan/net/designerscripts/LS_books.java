/*
 * Lays out a book view, with the cover image filling the top 70% of the height and the title label
 * filling the rest.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_books{

public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("imgcover").vw.setTop(0);
// With a height of 480, the cover is 336 pixels tall, and the title label starts at 336 with a
// height of 144.
views.get("imgcover").vw.setHeight((int)(height*0.7-0));
views.get("lblbooktitle").vw.setTop((int)(height*0.7));
views.get("lblbooktitle").vw.setHeight((int)(1*height-height*0.7));
}
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
