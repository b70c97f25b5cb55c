/*
 * Stacks a video player's views from top to bottom: panel1 takes the top 42% of the height, p sits
 * on panel1's bottom edge, play sits 20*scale above p, imageview1 fills the space above p, and
 * panel2 follows below p.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_play_video2 {

public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)((0.42d * height)-(0)));
// Every view placed after this line depends on p's top as set here, so this assignment must come
// before them.
views.get("p").vw.setTop((views.get("panel1").vw.getTop() + views.get("panel1").vw.getHeight()-(views.get("p").vw.getHeight())));
views.get("play").vw.setTop((int)((views.get("p").vw.getTop() -20d * scale-(views.get("play").vw.getHeight()))));
views.get("play").vw.setLeft((int)((0.5d * width - views.get("play").vw.getWidth() / 2)));
views.get("play").vw.setLeft((int)((0.5d * width - views.get("play").vw.getWidth() / 2)));
views.get("imageview1").vw.setTop(0);
views.get("imageview1").vw.setHeight((int)((views.get("p").vw.getTop())-(0)));
views.get("panel2").vw.setLeft((int)((0.5d * width - views.get("panel2").vw.getWidth() / 2)));
views.get("panel2").vw.setTop((views.get("p").vw.getTop() + views.get("p").vw.getHeight()));
// Since p ends on panel1's bottom, with height 800 panel2 starts at 336 and is int(96.0) = 96
// tall.
views.get("panel2").vw.setHeight((int)((views.get("p").vw.getTop() + views.get("p").vw.getHeight() + 0.12d * height)-(views.get("p").vw.getTop() + views.get("p").vw.getHeight())));
views.get("ulv").vw.setTop((int)((0.54d * height)));
views.get("ulv").vw.setHeight((int)((1 * height)-(0.54d * height)));
}
}
