/*
 * Builds a database list or one row's text inside a ScrollView on the activity it is given.
 * _showlist takes an open cursor and closes it when done. _showitem runs its own query on
 * main._sql and closes the cursor before returning. Both go through _addscroll, so every call adds
 * a new ScrollView to the activity.
 */
package calrovik.tebyan.net;

import anywheresoftware.b4a.BA;

/**
 * Code module of the bundled database's screens (act_ashaar*, act_soal*, act_ayeh*): the list of a
 * table's rows and the text of one row, each in a ScrollView under the header. The views are made
 * with the calling activity's BA, so their events (lblrow_Click) go to that activity.
 */
public class dbscreens {
	/**
	 * Static instance through which the static subs reach _main.
	 */
	private static dbscreens mostCurrent = new dbscreens();
    public static Object getObject() {
		 // Code modules have no activity class, so this always throws.
		 throw new RuntimeException("Code module does not support this method.");
    }
	 public anywheresoftware.b4a.keywords.Common __c = null;
	 public calrovik.tebyan.net.main _main = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * A ScrollView from 20% to the bottom of the activity, 10dip from each side.
 */
public static anywheresoftware.b4a.objects.ScrollViewWrapper  _addscroll(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(_ba,(int) (0));
// Left 10dip, top at 20% of the height, width minus 20dip, height 80%. On a 1920-pixel-tall
// activity that gives top 384 and height 1536.
_act.AddView((android.view.View)(_sv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),_ba),(int) (_act.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),_ba));
if (true) return _sv;
return null;
}
/**
 * One tappable label per row of cur (columns id and title); each label raises lblrow_Click in the
 * activity and carries the row's id as its Tag.
 */
public static String  _showlist(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.sql.SQL.CursorWrapper _cur) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_sv = _addscroll(_ba,_act);
{
final int step3 = 1;
// An empty cursor gives a limit of -1, so no labels are added and the panel height becomes 0.
final int limit3 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); _i <= limit3; _i = ((int)(0 + _i + step3)) ) {
_cur.setPosition(_i);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"lblrow");
_lbl.setText(BA.ObjectToCharSequence(_cur.GetString("title")));
// Every label shares the event name lblrow, so a tap is told apart only by this Tag.
_lbl.setTag((Object)(_cur.GetString("id")));
_lbl.setTypeface(mostCurrent._main._iransansfont.getObject());
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0)});
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Rows are 60dip apart and 55dip tall, leaving a 5dip gap; row 2 starts at 120dip.
_sv.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),_sv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
 }
};
// The panel is rows × 60dip tall so the last row can be scrolled to; 10 rows give 600dip.
_sv.getPanel().setHeight((int) (_cur.getRowCount()*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
// The cursor is closed here, so the caller can't use it afterwards.
_cur.Close();
return "";
}
/**
 * The title and text of the row id of table (columns title and text), in one label as tall as its
 * lines; nothing when there is no such row.
 */
public static String  _showitem(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,String _table,String _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_cur = mostCurrent._main._sql.ExecQuery2("SELECT title, text FROM "+_table+" WHERE id = ?",new String[]{_id});
// With no matching row, the cursor is closed and nothing is added, not even the ScrollView.
if (_cur.getRowCount()==0) { 
_cur.Close();
if (true) return "";
 };
// Only the first matching row is shown.
_cur.setPosition((int) (0));
_sv = _addscroll(_ba,_act);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.setTypeface(mostCurrent._main._iransansfont.getObject());
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setPadding(new int[] {anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The text is read into the label before the cursor is closed on the next line.
_lbl.setText(BA.ObjectToCharSequence(_cur.GetString("title")+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_cur.GetString("text")));
_cur.Close();
// 50dip is only a starting height; it is replaced once the text has been measured.
_sv.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_sv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The measure leaves out the padding, 10dip above and below.
_lbl.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
// The panel takes the label's height, so the scroll range matches the text.
_sv.getPanel().setHeight(_lbl.getHeight());
return "";
}
}
