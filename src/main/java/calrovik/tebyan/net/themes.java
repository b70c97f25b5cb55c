/*
 * Static helpers shared by the app's screens: they build a common page header, color and skin
 * buttons, fill an UltimateListView with rows sized to their measured text, clean up strings, set
 * a ringtone and open a share chooser. Each helper takes the caller's BA, so it runs in the
 * context of whichever activity or service calls it, and none of them reads or writes this class's
 * fields. The header and list builders add views straight to the activity passed in. Text
 * measuring and the Farsi span both need main's IranSans typeface to be loaded before they are
 * called.
 */
package calrovik.tebyan.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class themes {
	private static themes mostCurrent = new themes();
    /**
     * A code module has no object instance, so asking for one always fails at once with a
     * RuntimeException.
     */
    public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
    }
	 /**
	  * Slots for the runtime and the app's other modules; they start null and no method below uses
	  * them.
	  */
	 public anywheresoftware.b4a.keywords.Common __c = null;
	 public httputils2service _httputils2service = null;
	 public main _main = null;
	 public starter _starter = null;
	 public books _books = null;
	 public pictures _pictures = null;
	 public video_fullscreen _video_fullscreen = null;
	 public act_ashaar _act_ashaar = null;
	 public act_ashaarsub _act_ashaarsub = null;
	 public act_ashaarsubpoems _act_ashaarsubpoems = null;
	 public book_info _book_info = null;
	 public play_video _play_video = null;
	 public srvaudio _srvaudio = null;
	 public act_mahsulaat _act_mahsulaat = null;
	 public srvaudiomahsulat _srvaudiomahsulat = null;
	 public playvideosr _playvideosr = null;
	 public maddahei _maddahei = null;
	 public act_ayehsubmatn _act_ayehsubmatn = null;
	 public act_soalsubmatn _act_soalsubmatn = null;
	 public image _image = null;
	 public act_soalsub _act_soalsub = null;
	 public act_ayeh _act_ayeh = null;
	 public act_soal _act_soal = null;
	 public act_ayehsub _act_ayehsub = null;
	 public pushejsonservice _pushejsonservice = null;
	 public info _info = null;
	 public cancelplay _cancelplay = null;
	 public overlayaudio _overlayaudio = null;
	 public sokhanrani _sokhanrani = null;
	 public zang _zang = null;
	 public clip _clip = null;
	 public test _test = null;
	 public actmini _actmini = null;
	 public norecent _norecent = null;
	 public mycodes _mycodes = null;
	/**
	 * Paints the activity light gray, then adds three image views: a full-width header 1.78 screen
	 * widths tall, a logo loaded from the asset named by _icon, and an icon view added last so it
	 * is drawn over the logo. On a 1080-pixel-wide screen the header is 1080 by 1922, the logo 145
	 * square at (466, 124), and the icon 162 square at (454, 116).
	 */
	public static String  _acttop( 
	       BA ba, anywheresoftware.b4a.objects.ActivityWrapper _act,String _icon) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _topheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _page_logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _page_icon = null;
_act.setColor(anywheresoftware.b4a.keywords.Common.RGB((int) (243),(int) (243),(int) (243)));
_topheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
_topheader.Initialize(ba,"TopHeadder");
_act.AddView((android.view.View)(_topheader.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)*1.78));
// The bitmap is sampled to the view's size, which is only known once AddView has placed the view.
_topheader.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"heder ir safe ha.png",_topheader.getWidth(),_topheader.getHeight()).getObject()));
_topheader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_page_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_page_logo.Initialize(ba,"Page_Logo");
_act.AddView((android.view.View)(_page_logo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.5),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.5),ba));
_page_logo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon,_page_logo.getWidth(),_page_logo.getHeight()).getObject()));
_page_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_page_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_page_icon.Initialize(ba,"Page_Icon");
_act.AddView((android.view.View)(_page_icon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.1),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba));
// No image is set on this view here, so it stays empty until the caller fills it.
_page_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Pressed text color; pairs with _btnupcolor, which restores dark gray on release.
 */
public static String  _btndowncolor(
       BA ba, anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.RGB((int) (192),(int) (125),(int) (14)));
return "";
}
public static String  _btnupcolor(
       BA ba, anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
return "";
}
/**
 * Adds the list at (_x, _y) with _bootom used as its height, then measures each map value and adds
 * one row per value in map order, with the row height equal to the measured text height. Rows are
 * built by toplayout_LayoutCreator and toplayout_ContentFiller in the caller. With an empty map
 * the loop never runs, but the list and the hidden label are still added.
 */
public static String  _createulvautoheight(
       BA ba, anywheresoftware.b4a.objects.ActivityWrapper _actname,anywheresoftware.b4a.objects.collections.Map _textmap,flm.b4a.ultimatelistview.UltimateListViewWrapper _ulvname,int _x,int _y,int _width,int _bootom) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblheight = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _ii = 0;
int _height = 0;
_ulvname.Initialize(ba,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
_actname.AddView((android.view.View)(_ulvname.getObject()),_x,_y,_width,_bootom);
_ulvname.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// hidden label used only to measure the height of each text
_lblheight = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheight.Initialize(ba,"");
_lblheight.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lblheight.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblheight.setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
// The measured height depends on this label's width (68% of the activity) and typeface, so rows
// only fit if the real row text uses the same width and font; the 40-pixel height has no effect on
// measuring.
_actname.AddView((android.view.View)(_lblheight.getObject()),(int) (_actname.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),(int) (_actname.getWidth()*0.68),(int) (40));
_su = new anywheresoftware.b4a.objects.StringUtils();
{
final int step10 = 1;
// Goes from 0 to size minus 1; for a map of three entries the indexes are 0, 1 and 2.
final int limit10 = (int) (_textmap.getSize()-1);
_ii = (int) (0) ;
for (;(step10 > 0 && _ii <= limit10) || (step10 < 0 && _ii >= limit10) ;_ii = ((int)(0 + _ii + step10))  ) {
_lblheight.setText(BA.ObjectToCharSequence(_textmap.GetValueAt(_ii)));
_height = _su.MeasureMultilineTextHeight((android.widget.TextView)(_lblheight.getObject()),BA.ObjectToCharSequence(_lblheight.getText()));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_height));
// one layout per distinct item height
_ulvname.AddLayout("toplayout"+BA.NumberToString(_height),"toplayout_LayoutCreator","toplayout_ContentFiller",_height,anywheresoftware.b4a.keywords.Common.False);
// The item's ID is its map index, so the content filler can find the text by position.
_ulvname.AddItem("toplayout"+BA.NumberToString(_height),_ii);
 }
};
return "";
}
/**
 * Hides the vertical scroll bar by calling setVerticalScrollBarEnabled(false) through reflection;
 * scrolling itself is not changed.
 */
public static String  _disablescroolbar(
       BA ba, anywheresoftware.b4a.objects.ScrollViewWrapper _scrl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_scrl.getObject());
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Wraps the text in an IranSans typeface span; PopAll closes the span before the builder is
 * returned.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _farsifont(
       BA ba, String _text) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize();
_cs.Typeface((android.graphics.Typeface)(main._iransansfont.getObject())).Append(BA.ObjectToCharSequence(_text)).PopAll();
if (true) return _cs;
return null;
}
public static int  _getbottom(
       BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// A view at top 100 with height 50 gives 150.
if (true) return (int) (_v.getTop()+_v.getHeight());
return 0;
}
public static String  _getfilename(
       BA ba, String _path) throws Exception{
String[] _parts = null;
anywheresoftware.b4a.keywords.Common.Log(_path);
// Returns the piece after the last slash: "/sdcard/a/b.mp3" gives "b.mp3", and a path with no
// slash comes back whole.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_path);
if (true) return _parts[(int) (_parts.length-1)];
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _removecama(
       BA ba, String _txt) throws Exception{
// Turns each comma into a line break, so "a,b" becomes two lines.
_txt = _txt.replace(",",anywheresoftware.b4a.keywords.Common.CRLF);
if (true) return _txt;
return "";
}
public static String  _removech(
       BA ba, String _txt) throws Exception{
// Drops every square bracket, so "[1, 2]" becomes "1, 2".
_txt = _txt.replace("[","").replace("]","");
if (true) return _txt;
return "";
}
/**
 * The first argument is the pressed image and the second the normal one. Pressed is added first
 * because a state list uses the first state that matches; with Enabled first, an enabled button
 * would never show its pressed image. The catch-all covers the disabled state.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _setbtnstate(
       BA ba, String _stateimage,String _stateimager) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnstateu = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnstated = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stats = null;
_btnstateu = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btnstated = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btnstated.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_stateimage).getObject()));
_btnstateu.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_stateimager).getObject()));
_stats = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_stats.Initialize();
_stats.AddState(_stats.State_Pressed,(android.graphics.drawable.Drawable)(_btnstated.getObject()));
_stats.AddState(_stats.State_Enabled,(android.graphics.drawable.Drawable)(_btnstateu.getObject()));
_stats.AddCatchAllState((android.graphics.drawable.Drawable)(_btnstateu.getObject()));
if (true) return _stats;
return null;
}
public static anywheresoftware.b4a.objects.IntentWrapper  _setintentttype(
       BA ba, anywheresoftware.b4a.objects.IntentWrapper _intentin,String _codeint) throws Exception{
if (_codeint.endsWith(BA.NumberToString(3))) { 
_intentin.SetType("audio/mp3");
 };
if (_codeint.endsWith(BA.NumberToString(4))) { 
_intentin.SetType("video/*");
 };
if (true) return _intentin;
return null;
}
/**
 * Adds the file to the media store flagged as ringtone and music, and keeps the returned URI in an
 * internal file named after the path plus ".txt". That record is what the failure branch uses to
 * replace an earlier entry.
 */
public static String  _setring(
       BA ba, String _path,String _titr) throws Exception{
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rings = null;
String _ringpath = "";
_rings = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
_ringpath = "";
try { _ringpath = _rings.AddToMediaStore(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/ring",_path,_titr,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_path+".txt",_ringpath);
 } 
       catch (Exception e5) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e5);
// remove the previously stored entry and add it again
_rings.DeleteRingtone(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_path+".txt"));
_ringpath = _rings.AddToMediaStore(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/ring",_path,_titr,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_path+".txt",_ringpath);
 };
// Sets the default ringtone to whichever URI was obtained, then shows a short toast.
_rings.SetDefault(_rings.TYPE_RINGTONE,_ringpath);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("صدای زنگ تنظیم شد"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _share(
       BA ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _viewtag) throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _share = null;
String _msgshare = "";
_share = new anywheresoftware.b4a.ariagplib.ARIAlib();
// The message is two fixed lines followed by the view's Tag, so the caller must put the shared
// text in the Tag.
_msgshare = "سلام"+anywheresoftware.b4a.keywords.Common.CRLF+"حتما فایل زیر رو در برنامه تکیه ببین"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_viewtag.getTag());
// ShareText builds a chooser intent with a fixed title, and StartActivity runs it from the process
// context when there is one.
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_share.ShareText(_msgshare,"اشتراک از طریق:")));
return "";
}
}
