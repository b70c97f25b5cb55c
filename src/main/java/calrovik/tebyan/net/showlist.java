/*
 * Puts a floating filter button on a host activity and, on click, opens a dimmed full-screen panel
 * with three stacked boxes, each loaded from the "showListBox" layout. Clicking a box's label or
 * button hides the panel, calls the "filter" sub of maddahei, sokhanrani and clip with 1, 2 or 0,
 * and copies the box's glyph onto the main button. _initialize must run first: it builds the class
 * globals, sets _generalact and adds the button. The _mainiconcanclick flag, cleared on opening
 * and set again by _p_click, stops the panel from being opened twice.
 */
package calrovik.tebyan.net;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class showlist extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by every instance; it is filled from this class's methods only on the
 * first initialization.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public ActivityWrapper _generalact = null;
public LabelWrapper _boxlbl = null;
public ButtonWrapper _mainicon = null;
/**
 * True while the overlay is closed, so a click on the main button may open it.
 */
public boolean _mainiconcanclick = false;
public ButtonWrapper _button1 = null;
public PanelWrapper _p = null;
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
public mycodes _mycodes = null;

/**
 * Creates the BA once per instance, then builds the globals, through reflection in shell mode or
 * by raising class_globals otherwise.
 */
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "calrovik.tebyan.net.showlist");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", showlist.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}

public String _boxlbl_click() throws Exception {
LabelWrapper _v = new LabelWrapper();
_v.setObject((TextView) Common.Sender(this.ba));
// Each box's tag is its own label text (set in _mainicon_click), so the tag names the clicked box:
// the first string sends filter 1, the second 2, the third 0. An unknown tag does nothing and
// leaves the overlay open.
switch (BA.switchObjectToInt(_v.getTag(), "\u0635\u0648\u062a", "\u0641\u06cc\u0644\u0645", "\u0647\u0645\u0647")) {
case 0: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 1);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 1);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 1);
_mainicon.setText(BA.ObjectToCharSequence("m"));
break; }
case 1: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 2);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 2);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 2);
_mainicon.setText(BA.ObjectToCharSequence("v"));
break; }
case 2: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 0);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 0);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 0);
_mainicon.setText(BA.ObjectToCharSequence("a"));
break; }
default:
break;
}
return "";
}

public String _btnmain() throws Exception {
// Places the button at x = 40dip, y = 100%y − 90dip, 60×60dip, so its bottom edge sits 30dip above
// the screen bottom.
_generalact.AddView(_mainicon.getObject(), Common.DipToCurrent(40), Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(90), Common.DipToCurrent(60), Common.DipToCurrent(60));
return "";
}

public String _button1_click() throws Exception {
ButtonWrapper _v = new ButtonWrapper();
_v.setObject((Button) Common.Sender(this.ba));
// Same dispatch as _boxlbl_click, for the box's button; the sender is read as a Button here.
switch (BA.switchObjectToInt(_v.getTag(), "\u0635\u0648\u062a", "\u0641\u06cc\u0644\u0645", "\u0647\u0645\u0647")) {
case 0: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 1);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 1);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 1);
_mainicon.setText(BA.ObjectToCharSequence("m"));
break; }
case 1: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 2);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 2);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 2);
_mainicon.setText(BA.ObjectToCharSequence("v"));
break; }
case 2: {
_p_click();
Common.CallSubNew2(this.ba, maddahei.getObject(), "filter", 0);
Common.CallSubNew2(this.ba, sokhanrani.getObject(), "filter", 0);
Common.CallSubNew2(this.ba, clip.getObject(), "filter", 0);
_mainicon.setText(BA.ObjectToCharSequence("a"));
break; }
default:
break;
}
return "";
}

public String _class_globals() throws Exception {
_generalact = new ActivityWrapper();
_boxlbl = new LabelWrapper();
_mainicon = new ButtonWrapper();
_mainiconcanclick = true;
_button1 = new ButtonWrapper();
_p = new PanelWrapper();
return "";
}

/**
 * The host activity must be passed here because _btnmain adds the view to it right away.
 */
public String _initialize(BA _ba, ActivityWrapper _actf) throws Exception {
innerInitialize(_ba);
_mainicon.Initialize(this.ba, "mainIcon");
StateListDrawable _ss = new StateListDrawable();
_ss.Initialize();
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(Colors.RGB(179, 20, 1), 255);
ColorDrawable _cd2 = new ColorDrawable();
_cd2.Initialize(Colors.RGB(204, 66, 50), 255);
// Pressed is added before enabled because a state list takes the first state that matches, and a
// pressed button is also enabled; in the other order the lighter pressed color would never show.
_ss.AddState(android.R.attr.state_pressed, _cd2.getObject());
_ss.AddState(android.R.attr.state_enabled, _cd.getObject());
_mainicon.setBackground(_ss.getObject());
// The single-letter texts set on this button and on the box buttons are drawn in this asset font.
_mainicon.setTypeface(TypefaceWrapper.LoadFromAssets("filters.ttf"));
_mainicon.setText(BA.ObjectToCharSequence("a"));
_mainicon.setTextColor(Colors.White);
_mainicon.setTextSize(25.0F);
_generalact = _actf;
_btnmain();
return "";
}

public String _mainicon_click() throws Exception {
if (_mainiconcanclick) {
// dimmed overlay that holds the three filter boxes
_p.Initialize(ba, "p");
// Alpha 150 of 255 dims the activity behind the boxes; the event name "p" routes taps on this
// panel to _p_click, which closes it.
_p.setColor(Colors.ARGB(150, 0, 0, 0));
_generalact.AddView(_p.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
_button1.Initialize(ba, "Button1");
TypefaceWrapper _t = new TypefaceWrapper();
_t.setObject(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"));
// each LoadLayout rebinds boxLbl and Button1 to the views of the box just loaded
PanelWrapper _pbox1 = new PanelWrapper();
_pbox1.Initialize(ba, "pBox1");
// Boxes are 50dip tall and placed 65dip apart (−155, −220, −285dip from the bottom), leaving 15dip
// gaps; the lowest box ends 105dip from the bottom, 15dip above the main button's top.
_p.AddView(_pbox1.getObject(), Common.DipToCurrent(45), Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(155), Common.DipToCurrent(130), Common.DipToCurrent(50));
_pbox1.LoadLayout("showListBox", ba);
_boxlbl.setText(BA.ObjectToCharSequence("\u0635\u0648\u062a"));
_button1.setText(BA.ObjectToCharSequence("m"));
// Tags are copied from the label text so both click handlers switch on the same string the box
// shows.
_button1.setTag(_boxlbl.getText());
_boxlbl.setTag(_boxlbl.getText());
PanelWrapper _pbox2 = new PanelWrapper();
_pbox2.Initialize(ba, "pBox2");
_p.AddView(_pbox2.getObject(), Common.DipToCurrent(45), Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(220), Common.DipToCurrent(130), Common.DipToCurrent(50));
_pbox2.LoadLayout("showListBox", ba);
_boxlbl.setText(BA.ObjectToCharSequence("\u0641\u06cc\u0644\u0645"));
_button1.setText(BA.ObjectToCharSequence("v"));
_button1.setTag(_boxlbl.getText());
_boxlbl.setTag(_boxlbl.getText());
PanelWrapper _pbox3 = new PanelWrapper();
_pbox3.Initialize(ba, "pBox3");
_p.AddView(_pbox3.getObject(), Common.DipToCurrent(45), Common.PerYToCurrent(100.0F, ba) - Common.DipToCurrent(285), Common.DipToCurrent(130), Common.DipToCurrent(50));
_pbox3.LoadLayout("showListBox", ba);
_boxlbl.setText(BA.ObjectToCharSequence("\u0647\u0645\u0647"));
_button1.setText(BA.ObjectToCharSequence("a"));
_button1.setTag(_boxlbl.getText());
// Only the third box's button gets the smaller 18 text size.
_button1.setTextSize(18.0F);
_boxlbl.setTag(_boxlbl.getText());
// bring the main button back on top of the overlay
_mainicon.RemoveView();
_btnmain();
// Blocks a second click from stacking another overlay until _p_click sets this flag again.
_mainiconcanclick = false;
}
return "";
}

public String _p_click() throws Exception {
// The panel is hidden, not removed; the next open initializes _p again and adds a new panel.
_p.setVisible(false);
_mainiconcanclick = true;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so Common.Sender can read it in the handler, and returns SubNotFound so no sub
// is run from this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
