/*
 * After scaling all views by 0.3, hajm is fitted into the gap between picture and img_share with 3
 * scaled units on each side, and lblplayicon is laid over picture.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_media_panel {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("hajm").vw.setLeft((int)(views.get("picture").vw.getLeft()+views.get("picture").vw.getWidth()+3d*scale));
// At scale 1, with picture at 10 and 60 wide and img_share at 200, hajm starts at 73 and is 124
// wide.
views.get("hajm").vw.setWidth((int)(views.get("img_share").vw.getLeft()-3d*scale-(views.get("picture").vw.getLeft()+views.get("picture").vw.getWidth()+3d*scale)));
// lblplayicon covers the picture exactly
views.get("lblplayicon").vw.setLeft(views.get("picture").vw.getLeft());
// This width reduces to picture's width, and the height below likewise reduces to picture's
// height.
views.get("lblplayicon").vw.setWidth((int)((views.get("picture").vw.getLeft()+views.get("picture").vw.getWidth())-views.get("picture").vw.getLeft()));
views.get("lblplayicon").vw.setTop(views.get("picture").vw.getTop());
views.get("lblplayicon").vw.setHeight((int)((views.get("picture").vw.getTop()+views.get("picture").vw.getHeight())-views.get("picture").vw.getTop()));
}
}
