/*
 * The 320x480 variant sizes title and write from the widths of panel1 and conver and aligns
 * download_pnl with them. LS_general only scales every view by 0.3.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_book_info {

public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("title").vw.setLeft((int)(0d));
// The width is panel1's width minus conver's width minus 15, so the text ends 15 pixels before
// conver. For panel1 300 and conver 100 it is 185.
views.get("title").vw.setWidth((int)(views.get("panel1").vw.getWidth()-views.get("conver").vw.getWidth()-15d-0d));
views.get("write").vw.setLeft((int)(0d));
views.get("write").vw.setWidth((int)(views.get("panel1").vw.getWidth()-views.get("conver").vw.getWidth()-15d-0d));
// download_pnl's own width is subtracted from the same boundary, so its right edge lines up with
// the right edges of title and write.
views.get("download_pnl").vw.setLeft((int)(views.get("panel1").vw.getWidth()-views.get("conver").vw.getWidth()-15d-views.get("download_pnl").vw.getWidth()));
// panel1's top changes only after its width has been read above, and the top does not feed into
// any of those widths.
views.get("panel1").vw.setTop((int)(height*(0.2)));
}
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
