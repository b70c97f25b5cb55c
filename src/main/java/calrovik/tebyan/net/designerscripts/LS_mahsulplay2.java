/*
 * Stacks a media screen inside panel3's scaled height, from top to bottom: panel1 and imageview1,
 * bar p at panel1's bottom, panel2, pnltext with three rows of labels, then lblexit. Most tops are
 * read from the view placed just before, so reordering the statements changes the result. play is
 * sized and centred over imageview1.
 */
package calrovik.tebyan.net.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mahsulplay2 {

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setTop((int)(height*(0d)));
// panel1 takes 45% of panel3's height, which relies on panel3 already being scaled. With panel3
// 1000 tall, panel1 is 450 tall.
views.get("panel1").vw.setHeight((int)(views.get("panel3").vw.getHeight()*(0.45)-height*(0d)));
// p's bottom lines up with panel1's bottom, so a p 40 tall starts at 410.
views.get("p").vw.setTop((int)(views.get("panel1").vw.getTop()+views.get("panel1").vw.getHeight()-views.get("p").vw.getHeight()));
views.get("play").vw.setWidth((int)(60d*scale));
views.get("play").vw.setHeight((int)(60d*scale));
views.get("play").vw.setLeft((int)(width*(0.5)-views.get("play").vw.getWidth()/2));
views.get("play").vw.setLeft((int)(width*(0.5)-views.get("play").vw.getWidth()/2));
views.get("imageview1").vw.setTop((int)(height*(0d)));
// imageview1 fills from the top down to p's top.
views.get("imageview1").vw.setHeight((int)(views.get("p").vw.getTop()-height*(0d)));
// play is centred on imageview1, so its top follows imageview1's final height.
views.get("play").vw.setTop((int)(views.get("imageview1").vw.getHeight()*(0.5)-30d*scale));
views.get("panel2").vw.setLeft((int)(width*(0.5)-views.get("panel2").vw.getWidth()/2));
views.get("panel2").vw.setTop((int)(views.get("p").vw.getTop()+views.get("p").vw.getHeight()+2d*scale));
// panel2 spans from 2 to 50 scaled units below p's bottom, so it is 48 scaled units tall wherever
// p ends up.
views.get("panel2").vw.setHeight((int)(views.get("p").vw.getTop()+views.get("p").vw.getHeight()+50d*scale-(views.get("p").vw.getTop()+views.get("p").vw.getHeight()+2d*scale)));
views.get("pnltext").vw.setTop((int)(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+4d*scale));
// pnltext runs from 4 units under panel2 down to 85% of panel3's height.
views.get("pnltext").vw.setHeight((int)(views.get("panel3").vw.getHeight()*(0.85)-(views.get("panel2").vw.getTop()+views.get("panel2").vw.getHeight()+4d*scale)));
// label4 is centred in pnltext, label3 above it and label5 below it
views.get("label4").vw.setTop((int)(views.get("pnltext").vw.getHeight()/2.0-views.get("label4").vw.getHeight()/2));
views.get("label3").vw.setTop((int)(views.get("label4").vw.getTop()-4d*scale-views.get("label3").vw.getHeight()));
views.get("label5").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()+4d*scale));
// The three value labels copy the tops of label3, label4 and label5, so each pair shares a row.
views.get("lblsokhanran").vw.setTop(views.get("label3").vw.getTop());
views.get("lblonvan").vw.setTop(views.get("label4").vw.getTop());
views.get("lblhajm").vw.setTop(views.get("label5").vw.getTop());
views.get("lblexit").vw.setWidth((int)(120d*scale));
views.get("lblexit").vw.setHeight((int)(35d*scale));
// lblexit's bottom sits 6% of panel3's height above panel3's bottom. For panel3 at top 0 and 1000
// tall, at scale 1, it goes at 905.
views.get("lblexit").vw.setTop((int)(views.get("panel3").vw.getTop()+views.get("panel3").vw.getHeight()-views.get("panel3").vw.getHeight()*(0.06)-views.get("lblexit").vw.getHeight()));
views.get("lblexit").vw.setLeft((int)(width*(0.5)-views.get("lblexit").vw.getWidth()/2));
}
}
