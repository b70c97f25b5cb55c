/*
 * After scaling all views, places the header images: imgtop fills the top 24% of the height,
 * imginfo starts at 11%, and imglogo is centred horizontally 4.5% down.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main2 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imgtop").vw.setTop((int)(height*(0d)));
views.get("imgtop").vw.setHeight((int)(height*(0.24)-height*(0d)));
views.get("imginfo").vw.setTop((int)(height*(0.11)));
// Centring reads imglogo's width after scaleAll, so it uses the scaled size.
views.get("imglogo").vw.setLeft((int)(width*(0.5)-views.get("imglogo").vw.getWidth()/2));
views.get("imglogo").vw.setTop((int)(height*(0.045)));
}
}
