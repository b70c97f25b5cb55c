package calrovik.tebyan.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class mycodes {
private static mycodes mostCurrent = new mycodes();
public Common __c = null;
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
public themes _themes = null;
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
/**
 * A code module has no instance, so this always throws.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");}

/**
 * Above SDK 20 the view is raised by giving it an elevation of 4dip, converted to pixels, and its
 * place among its siblings is kept. Below that, it is moved to the end of its parent's children.
 */
public static String  _bringup(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _dm = null;
 //BA.debugLineNum = 35;BA.debugLine="Sub bringup(b As View)";
 //BA.debugLineNum = 36;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLineNum = 37;BA.debugLine="If p.SdkVersion > 20 Then  '>lollipop";
if (_p.getSdkVersion()>20) { 
 //BA.debugLineNum = 39;BA.debugLine="Dim dm As JavaObject";
_dm = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 40;BA.debugLine="dm.SetObject(b.Object)";
_dm.setObject((java.lang.Object)(_b.getObject()));
 //BA.debugLineNum = 41;BA.debugLine="dm.RunMethod(\"setElevation\", Array(4dip))";
_dm.RunMethod("setElevation",new Object[]{(Object)((float) anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)))});
 }else {
 //BA.debugLineNum = 44;BA.debugLine="b.BringToFront";
_b.BringToFront();
 };
 //BA.debugLineNum = 46;BA.debugLine="End Sub";
return "";
}
/**
 * text is the glyph shown in the Material Icons font. icon is passed to Initialize as the event
 * name, so the label's events are raised under that prefix. The top padding of 13dip pushes the
 * glyph down inside the label.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _createitem(anywheresoftware.b4a.BA _ba,String _text,String _icon) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
 //BA.debugLineNum = 103;BA.debugLine="Sub createitem(text As String, icon As String) As L";
 //BA.debugLineNum = 104;BA.debugLine="Dim lblIcon As Label";
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 105;BA.debugLine="lblIcon.Initialize(icon)";
_lblicon.Initialize(_ba,_icon);
 //BA.debugLineNum = 106;BA.debugLine="lblIcon.Typeface = Typeface.MATERIALICONS";
_lblicon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
 //BA.debugLineNum = 107;BA.debugLine="lblIcon.Text = text";
_lblicon.setText(BA.ObjectToCharSequence(_text));
 //BA.debugLineNum = 108;BA.debugLine="lblIcon.TextSize = 22";
_lblicon.setTextSize((float) (22));
 //BA.debugLineNum = 109;BA.debugLine="lblIcon.TextColor = Colors.White";
_lblicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 110;BA.debugLine="lblIcon.Padding = Array As Int (0,13dip,0 ,0)";
_lblicon.setPadding(new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),(int) (0),(int) (0)});
 //BA.debugLineNum = 115;BA.debugLine="Return lblIcon";
if (true) return _lblicon;
 //BA.debugLineNum = 117;BA.debugLine="End Sub";
return null;
}
/**
 * Returns True only on the first call of a new calendar day, then stores today so later calls that
 * day return False. The very first call creates the file with today's date and so returns False.
 * Any stored text that differs from today also counts as a change.
 */
public static boolean  _daychanged(anywheresoftware.b4a.BA _ba) throws Exception{
boolean _ret = false;
 //BA.debugLineNum = 79;BA.debugLine="Sub daychanged As Boolean'this function helps you t";
 //BA.debugLineNum = 81;BA.debugLine="DateTime.DateFormat = \"dd MMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd MMM yyyy");
 //BA.debugLineNum = 82;BA.debugLine="If File.Exists(File.DirRootExternal,\"date.txt\") Th";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"date.txt")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 84;BA.debugLine="File.WriteString(File.DirRootExternal,\"date.txt\",";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"date.txt",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 //BA.debugLineNum = 87;BA.debugLine="Dim ret As Boolean = False";
_ret = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 88;BA.debugLine="If File.ReadString(File.DirRootExternal,\"date.txt\"";
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"date.txt").equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 89;BA.debugLine="File.WriteString(File.DirRootExternal,\"date.txt\",";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"date.txt",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 //BA.debugLineNum = 90;BA.debugLine="ret=True";
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLineNum = 93;BA.debugLine="Return ret";
if (true) return _ret;
 //BA.debugLineNum = 94;BA.debugLine="End Sub";
return false;
}
/**
 * Same as daychanged, but the date is kept in file x under DirRootExternal. Callers using
 * different names each see a day change once, without using up each other's.
 */
public static boolean  _daychanged2(anywheresoftware.b4a.BA _ba,String _x) throws Exception{
boolean _ret = false;
 //BA.debugLineNum = 51;BA.debugLine="Sub daychanged2(x As String) As Boolean'this functi";
 //BA.debugLineNum = 53;BA.debugLine="DateTime.DateFormat = \"dd MMM yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd MMM yyyy");
 //BA.debugLineNum = 54;BA.debugLine="If File.Exists(File.DirRootExternal,x) Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_x)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 56;BA.debugLine="File.WriteString(File.DirRootExternal,x,DateTime.";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_x,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
 //BA.debugLineNum = 59;BA.debugLine="Dim ret As Boolean = False";
_ret = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 60;BA.debugLine="If File.ReadString(File.DirRootExternal,x).equals(";
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_x).equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 61;BA.debugLine="File.WriteString(File.DirRootExternal,x,DateTime.";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_x,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 //BA.debugLineNum = 62;BA.debugLine="ret=True";
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLineNum = 65;BA.debugLine="Return ret";
if (true) return _ret;
 //BA.debugLineNum = 66;BA.debugLine="End Sub";
return false;
}
/**
 * The argument is passed as the string "false" together with the primitive type name, which lets
 * the reflection library convert it to a boolean.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
 //BA.debugLineNum = 122;BA.debugLine="Sub disablescroolbar(sv As ScrollView)";
 //BA.debugLineNum = 123;BA.debugLine="Dim ref As Reflection";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 125;BA.debugLine="ref.Target = sv";
_ref.Target = (Object)(_sv.getObject());
 //BA.debugLineNum = 126;BA.debugLine="ref.RunMethod2(\"setVerticalScrollBarEnabled\",False";
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
 //BA.debugLineNum = 127;BA.debugLine="End Sub";
return "";
}
/**
 * Same conversion as disablescroolbar, applied to any view's horizontal bar.
 */
public static String  _disablescroolbarh(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _h) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
 //BA.debugLineNum = 131;BA.debugLine="Sub disablescroolbarh(h As View)";
 //BA.debugLineNum = 132;BA.debugLine="Dim ref As Reflection";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 134;BA.debugLine="ref.Target = h";
_ref.Target = (Object)(_h.getObject());
 //BA.debugLineNum = 135;BA.debugLine="ref.RunMethod2(\"setHorizontalScrollBarEnabled\",Fa";
_ref.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
 //BA.debugLineNum = 136;BA.debugLine="End Sub";
return "";
}
/**
 * setLayoutDirection exists only from SDK 17, so older devices keep the view unchanged with no
 * error.
 */
public static String  _forceltrsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _view = null;
 //BA.debugLineNum = 28;BA.debugLine="Sub forceltrsupported4view(b As View)";
 //BA.debugLineNum = 29;BA.debugLine="Dim j,view As JavaObject";
_j = new anywheresoftware.b4j.object.JavaObject();
// Used only to read the layout direction constant.
_view = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 30;BA.debugLine="view.InitializeStatic(\"android.view.View\")";
_view.InitializeStatic("android.view.View");
 //BA.debugLineNum = 31;BA.debugLine="If j.InitializeStatic(\"android.os.Build$VERSION\").";
if ((double)(BA.ObjectToNumber(_j.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")))>16) { 
 //BA.debugLineNum = 32;BA.debugLine="j.SetObject(b.Object)";
_j.setObject((java.lang.Object)(_b.getObject()));
 //BA.debugLineNum = 33;BA.debugLine="j.RunMethod(\"setLayoutDirection\", Array(view.GetF";
_j.RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_LTR")});
 };
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return "";
}
/**
 * Affects only this one view. On SDK 16 and below the call is skipped.
 */
public static String  _forcertlsupported4view(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _view = null;
 //BA.debugLineNum = 16;BA.debugLine="Sub forcertlsupported4view(b As View)";
 //BA.debugLineNum = 17;BA.debugLine="Dim j,view As JavaObject";
_j = new anywheresoftware.b4j.object.JavaObject();
_view = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 18;BA.debugLine="view.InitializeStatic(\"android.view.View\")";
_view.InitializeStatic("android.view.View");
 //BA.debugLineNum = 19;BA.debugLine="If j.InitializeStatic(\"android.os.Build$VERSION\").";
if ((double)(BA.ObjectToNumber(_j.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")))>16) { 
 //BA.debugLineNum = 20;BA.debugLine="j.SetObject(b.Object)";
_j.setObject((java.lang.Object)(_b.getObject()));
 //BA.debugLineNum = 21;BA.debugLine="j.RunMethod(\"setLayoutDirection\", Array(view.GetF";
_j.RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
 //BA.debugLineNum = 23;BA.debugLine="End Sub";
return "";
}
/**
 * Flips the whole window of the calling context to RTL through its decor view. The context must be
 * an activity, since only an activity has getWindow.
 */
public static String  _forsertlsupported(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
anywheresoftware.b4j.object.JavaObject _view = null;
anywheresoftware.b4j.object.JavaObject _ff = null;
 //BA.debugLineNum = 3;BA.debugLine="Sub forsertlsupported";
 //BA.debugLineNum = 4;BA.debugLine="Dim j,view As JavaObject";
_j = new anywheresoftware.b4j.object.JavaObject();
// Used only to read the RTL constant; ff gets the decor view.
_view = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 5;BA.debugLine="view.InitializeStatic(\"android.view.View\")";
_view.InitializeStatic("android.view.View");
 //BA.debugLineNum = 6;BA.debugLine="If j.InitializeStatic(\"android.os.Build$VERSION\").";
if ((double)(BA.ObjectToNumber(_j.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT")))>16) { 
 //BA.debugLineNum = 7;BA.debugLine="Dim ff As JavaObject";
_ff = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 8;BA.debugLine="ff= j.InitializeContext(ba).RunMethodJO(\"getWindo";
_ff = _j.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba).RunMethodJO("getWindow",(Object[])anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("getDecorView",(Object[])anywheresoftware.b4a.keywords.Common.Null);
 //BA.debugLineNum = 9;BA.debugLine="ff.RunMethod(\"setLayoutDirection\", Array(view.GetF";
_ff.RunMethod("setLayoutDirection",new Object[]{_view.GetField("LAYOUT_DIRECTION_RTL")});
 };
 //BA.debugLineNum = 12;BA.debugLine="End Sub";
return "";
}
/**
 * The module keeps no process-wide state.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 2;BA.debugLine="End Sub";
return "";
}
/**
 * Returns count distinct values. Rnd includes minValue and excludes maxValue, so only maxValue -
 * minValue distinct values exist; count must not exceed that or the loop never ends. For example,
 * randList(0, 5, 3) gives three different values from 0 to 4. A count of 0 or less returns an
 * empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _randlist(anywheresoftware.b4a.BA _ba,int _minvalue,int _maxvalue,int _count) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _v = 0;
 //BA.debugLineNum = 138;BA.debugLine="Sub randList(minValue As Int,maxValue As Int,count";
 //BA.debugLineNum = 139;BA.debugLine="Dim l As List";
_l = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 140;BA.debugLine="l.Initialize";
_l.Initialize();
 //BA.debugLineNum = 141;BA.debugLine="Do While l.Size < count";
while (_l.getSize()<_count) {
 //BA.debugLineNum = 142;BA.debugLine="Dim v As Int	= Rnd(minValue, maxValue)";
_v = anywheresoftware.b4a.keywords.Common.Rnd(_minvalue,_maxvalue);
 //BA.debugLineNum = 143;BA.debugLine="If l.IndexOf(v) = -1 Then l.Add(v)";
if (_l.IndexOf((Object)(_v))==-1) { 
// A value already in the list is dropped and redrawn, so no duplicates are kept. As the list
// fills, more draws are needed per added value.
_l.Add((Object)(_v));};
 }
;
 //BA.debugLineNum = 145;BA.debugLine="Return l";
if (true) return _l;
 //BA.debugLineNum = 146;BA.debugLine="End Sub";
return null;
}
/**
 * Hands url to the browser intent unchanged. The activity is started with the process context.
 */
public static String  _redirect(anywheresoftware.b4a.BA _ba,String _url) throws Exception{
android.content.Intent _intent = null;
 //BA.debugLineNum = 95;BA.debugLine="Sub redirect(url As String)";
 //BA.debugLineNum = 97;BA.debugLine="Dim intent As Intent =  Phone.PhoneIntents.OpenBro";
_intent = anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url);
 //BA.debugLineNum = 99;BA.debugLine="StartActivity(intent)";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_intent));
 //BA.debugLineNum = 101;BA.debugLine="End Sub";
return "";
}
/**
 * Walks every nested child, not just direct ones. Any TextView subclass, such as a button or edit
 * text, also gets the typeface.
 */
public static String  _settypeface(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _type) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _wr = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
 //BA.debugLineNum = 67;BA.debugLine="Sub settypeface(p As Panel,type As Typeface )";
 //BA.debugLineNum = 68;BA.debugLine="Dim wr As View";
_wr = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLineNum = 69;BA.debugLine="For Each wr As View In p.GetAllViewsRecursive";
group1 = _p.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
// One wrapper is re-pointed at each child instead of making a new one per view.
_wr.setObject((android.view.View)(group1.Get(index1)));
 //BA.debugLineNum = 71;BA.debugLine="If wr Is Label Then";
if (_wr.getObjectOrNull() instanceof android.widget.TextView) { 
 //BA.debugLineNum = 73;BA.debugLine="Dim lb As Label";
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 74;BA.debugLine="lb = wr";
_lb.setObject((android.widget.TextView)(_wr.getObject()));
 //BA.debugLineNum = 75;BA.debugLine="lb.Typeface=type";
_lb.setTypeface((android.graphics.Typeface)(_type.getObject()));
 };
 }
;
 //BA.debugLineNum = 78;BA.debugLine="End Sub";
return "";
}
/**
 * Cuts s to its first letters characters and appends "...", so the result is letters + 3 long. For
 * example, ("abcdef", 3) gives "abc...". Strings no longer than letters come back unchanged. A
 * negative letters makes substring throw.
 */
public static String  _shortentext(anywheresoftware.b4a.BA _ba,String _s,int _letters) throws Exception{
 //BA.debugLineNum = 148;BA.debugLine="Sub shortentext(s As String, letters As Int) As St";
 //BA.debugLineNum = 149;BA.debugLine="If s.Length>letters Then";
if (_s.length()>_letters) { 
 //BA.debugLineNum = 150;BA.debugLine="s = s.SubString2(0, letters) & \"...\"";
_s = _s.substring((int) (0),_letters)+"...";
 };
 //BA.debugLineNum = 152;BA.debugLine="Return s";
if (true) return _s;
 //BA.debugLineNum = 153;BA.debugLine="End Sub";
return "";
}
}
