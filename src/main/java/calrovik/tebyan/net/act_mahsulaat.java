/*
 * Runs a three-level media catalogue screen. It loads a category list, then the albums in a
 * category, then the audio files in an album, parses each XML reply, and shows it in a recycler
 * list. It plays a chosen file through the srvaudiomahsulat service inside a dialog, and it can
 * download or share that file. Before the first load the user must register a phone number and
 * confirm an SMS code. Requests go out from _getlist. Their replies reach
 * _topicsrecived_onstringresponse and then _parser_endelement, which fills _items and calls
 * _createulv, and the _lv_ subs then draw and handle the rows. All of these subs share the static
 * _strlevel, _items, _map and id fields and reach the live instance only through mostCurrent.
 */
package calrovik.tebyan.net;

import amin.shahedi.ariagp.AriaVolley;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4j.object.JavaObject;

import com.hitex_glide.Hitex_Glide;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.materialdialogs.MaterialDialogsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

//Activity module
public class act_mahsulaat  extends MaterialDialogsActivity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause. The static
	 * event subs below dereference it without checks, so they must only run while an instance is
	 * current.
	 */
	public static act_mahsulaat mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. It is reset to false in each onCreate so
	 * every new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It gates the one-time
	 * creation of processBA and is passed to activity_create as its firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA that outlives single instances. It is created only on the first onCreate of
	 * the process, and events and hooks are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one instance stays alive. It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True from a pause taken while audio was playing until the custom player view is rebuilt
     * after resume. While it is set, activity_create, activity_resume, _createulv, the level3
     * parse end and the custom view setup take their restore paths.
     */
    public static boolean _actpaused = false;
/**
 * Level1 id saved when a level2 row is clicked, so that back from level3 can request the same
 * level2 list again.
 */
public static int _oldid = 0;
/**
 * Id put into the next level2 or level3 request URL. _getid sets it from the clicked row.
 */
public static int _newid = 0;
/**
 * Index in _items of the level3 row last opened in the play dialog. Download, share, _gettitle and
 * the player view all read that row.
 */
public static int _intpositionkeeper = 0;
/**
 * Rows of the current list, one map per parsed record. _lv_getitemcount returns its size.
 */
public static List _items = null;
/**
 * Shared cursor map. The parser puts fields into whatever map it wraps and starts a new one with
 * Initialize after each record is added. The list, title and dialog code point it at a stored row
 * with setObject before reading, so the parser keeps writing into that row's map until the first
 * record of the next reply is added.
 */
public static Map _map = null;
/**
 * Which list is shown: level1, level2 or level3. The request URL, the parsed tags, the row layout
 * and click handling all branch on it, so it must be set before _getlist and keep its value until
 * the reply has been parsed.
 */
public static String _strlevel = "";
public static String _userid = "";
public Common __c = null;
/**
 * One builder is reused for every dialog. Each Initialize call names the event prefix:
 * DownloadDialog, confirmCode, CustomViewDialog, Dialog and DialogGetNumber route button and input
 * events to the matching subs below.
 */
public MaterialDialogBuilderWrapper _builder = null;
/**
 * Holds whichever progress dialog was shown last, the waiting dialog or the download dialog, and
 * later Dismiss calls act on that one.
 */
public MaterialDialogWrapper _progressdialog = null;
public MaterialDialogWrapper _playdialog = null;
public TypefaceWrapper _boldfont = null;
public CanvasWrapper.BitmapWrapper _bmgol1 = null;
public CanvasWrapper.BitmapWrapper _bmgol2 = null;
public CanvasWrapper.BitmapWrapper _bmrowback = null;
public CanvasWrapper.BitmapWrapper _bmrowback2 = null;
public CanvasWrapper.BitmapWrapper _bmplaceholder = null;
/**
 * Reinitialised for every reply. Its Parents list tells _parser_endelement whether an element lies
 * inside a record.
 */
public SaxParser _sax = null;
/**
 * Rebuilt by _createulv for every level. Its LV events are handled by the _lv_ subs.
 */
public Hitex_LayoutView _lv = null;
public SeekBarWrapper _seekbar1 = null;
public LabelWrapper _lblcurrenttime = null;
public LabelWrapper _lbltotaltime = null;
public ImageViewWrapper _imageview1 = null;
/**
 * Every download job is tagged tebyan, and the cancel button stops jobs by that tag.
 */
public ir.hitex.download.Hitex_MultiThreadDownload _download = null;
/**
 * Module references used through mostCurrent: _main for fonts and the context holder, _themes for
 * styling and toasts, and _srvaudiomahsulat for the media player, the notification builder and the
 * audio link.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.starter _starter = null;
public calrovik.tebyan.net.books _books = null;
public calrovik.tebyan.net.pictures _pictures = null;
public calrovik.tebyan.net.video_fullscreen _video_fullscreen = null;
public calrovik.tebyan.net.act_ashaar _act_ashaar = null;
public calrovik.tebyan.net.act_ashaarsub _act_ashaarsub = null;
public calrovik.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems = null;
public calrovik.tebyan.net.book_info _book_info = null;
public calrovik.tebyan.net.play_video _play_video = null;
public calrovik.tebyan.net.srvaudio _srvaudio = null;
public calrovik.tebyan.net.srvaudiomahsulat _srvaudiomahsulat = null;
public calrovik.tebyan.net.playvideosr _playvideosr = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.maddahei _maddahei = null;
public calrovik.tebyan.net.act_ayehsubmatn _act_ayehsubmatn = null;
public calrovik.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
public calrovik.tebyan.net.image _image = null;
public calrovik.tebyan.net.act_soalsub _act_soalsub = null;
public calrovik.tebyan.net.act_ayeh _act_ayeh = null;
public calrovik.tebyan.net.act_soal _act_soal = null;
public calrovik.tebyan.net.act_ayehsub _act_ayehsub = null;
public calrovik.tebyan.net.pushejsonservice _pushejsonservice = null;
public calrovik.tebyan.net.info _info = null;
public calrovik.tebyan.net.cancelplay _cancelplay = null;
public calrovik.tebyan.net.overlayaudio _overlayaudio = null;
public calrovik.tebyan.net.sokhanrani _sokhanrani = null;
public calrovik.tebyan.net.zang _zang = null;
public calrovik.tebyan.net.clip _clip = null;
public calrovik.tebyan.net.test _test = null;
public calrovik.tebyan.net.actmini _actmini = null;
public calrovik.tebyan.net.norecent _norecent = null;
public calrovik.tebyan.net.mycodes _mycodes = null;

	 /**
	  * Polls every 5 ms on the main handler until the root layout has a width. It then writes the
	  * measured size into the layout params and runs afterFirstLayout once. It stops early when
	  * another run has already done so or when no instance is current.
	  */
	 static class WaitForLayout implements Runnable {
		 @Override
		 public void run() {
			 if (afterFirstLayout || mostCurrent == null)
				 return;
			 if (mostCurrent.layout.getWidth() == 0) {
				 BA.handler.postDelayed(this, 5);
				 return;
			 }
			 // From here the layout keeps its measured pixel size, which the percentage-based view
			 // positions below are computed against.
			 mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			 mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			 afterFirstLayout = true;
			 mostCurrent.afterFirstLayout();
		 }
	 }
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and records the display density.
		// Later creations reuse processBA and instead finish an older paused instance if it is
		// still alive.
		if (isFirst) {
			//this block is executed only once while the application lifetime.
            //even when the activity is destroyed the process isn't killed.
			//Therefore this block isn't executed unless the process has been killed.
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.act_mahsulaat");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_mahsulaat).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
		// The shared activity BA stays empty until afterFirstLayout builds the new one, so nothing
		// reaches the previous instance's BA in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted here only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
    /**
     * Builds the activity BA and its wrapper, runs process and activity globals, raises
     * activity_create and then activity_resume. The mostCurrent checks stop an instance that was
     * replaced meanwhile, including one replaced during activity_create itself.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.act_mahsulaat");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.act_mahsulaat", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The globals must exist before activity_create uses _builder, _lv, the bitmaps and
        // _items.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_mahsulaat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so every later creation in this process passes false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_mahsulaat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt from menuItems after the
				// create and resume subs have run.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // When an activity_actionbarhomeclick sub exists, the action bar home button is
            // enabled by reflection so its clicks reach onOptionsItemSelected as
            // android.R.id.home.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each click raises the lower-cased event name plus _click, with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_mahsulaat.class;
	}
	/**
	 * Whether activity_keypress and activity_keyup exist is looked up once per instance and then
	 * cached in these fields.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later handler turn rather than
			// inside onKeyDown. The method still returns true, so the system takes no action on
			// the key itself.
			if (keyCode == KeyCodes.KEYCODE_BACK && 
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress, where a null or true result counts as handled. A false result for
	 * the back key finishes the activity; for other keys it lets onKeyDown fall through to the
	 * default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before afterFirstLayout has run, and
        // then no pause event is raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (act_mahsulaat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent stays null until onResume, so static subs that reach through it cannot run
        // in between.
        mostCurrent = null;
        // An instance that is only backgrounded is remembered so that a recreated instance can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly, so a queued resume does not keep a dead instance alive and fires
     * only for the instance still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_mahsulaat) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA gets the full result first; the hook sees only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
     // Each permission raises its own activity_permissionresult with its name and whether its
     // result is 0, the value Android uses for granted.
     for (int i = 0;i < permissions.length;i++) {
         Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
     }
}
/**
 * Runs the main module's process globals by reflection. Any failure is rethrown unchecked, so
 * creation stops instead of going on with unset globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_click() throws Exception{
return "";
}
/**
 * Applies the top bar theme and then either loads level1 or asks for registration. When the
 * activity is restoring from a pause with playback, it keeps the list and map and leaves the
 * reload to activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"rington.png");
if (anywheresoftware.b4a.keywords.Common.Not(_actpaused)) { 
_items.Initialize();
_map.Initialize();
// userid.txt is written only after a successful code check in _jobdone, so its presence skips
// phone registration.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userid.txt")) { 
_getlist();
 }else {
_showgetphonnumber();
 };
 };
return "";
}
/**
 * The back key climbs one level and reports it handled; other keys return false. Example: clicking
 * category 7 gives _newid 7 at level2. Clicking album 42 then saves _oldid 7 and gives _newid 42
 * at level3. Back restores _newid 7 and requests the albums of tree structure 7 again. Back at
 * level2 goes to level1, whose URL ignores _newid.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode == KeyCodes.KEYCODE_BACK) {
// switchObjectToInt maps level1, level2 and level3 to 0, 1 and 2, and any other value to the
// default branch.
switch (BA.switchObjectToInt(_strlevel,"level1","level2","level3")) {
case 0: {
mostCurrent._activity.Finish();
return true; }
case 1: {
_clearlv();
_strlevel = "level1";
_getlist();
return true; }
case 2: {
_clearlv();
_strlevel = "level2";
_newid = _oldid;
_getlist();
return true; }
default:
 break;
}
 };
return false;
}
/**
 * Runs only if audio is playing at pause time. It posts an ongoing notification that reopens this
 * activity with main as parent, and sets _actpaused so the next resume restores the player.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try { 
if (mostCurrent._srvaudiomahsulat._mp.IsPlaying()) { 
mostCurrent._srvaudiomahsulat._nb.Initialize(processBA);
mostCurrent._srvaudiomahsulat._nb.setSmallIcon("icon");
mostCurrent._srvaudiomahsulat._nb.setTicker("با زدن این قسمت به برنامه برگردید");
mostCurrent._srvaudiomahsulat._nb.setContentTitle("نرم افزار تکیه");
mostCurrent._srvaudiomahsulat._nb.setContentText("در حال پخش صوت...");
mostCurrent._srvaudiomahsulat._nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._srvaudiomahsulat._nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._srvaudiomahsulat._nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._srvaudiomahsulat._nb.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._srvaudiomahsulat._nb.setActivity(processBA,act_mahsulaat.getObject());
mostCurrent._srvaudiomahsulat._nb.setParentActivity(processBA,calrovik.tebyan.net.main.getObject());
// The level3 parse end cancels notification id 1 again once the player dialog is rebuilt.
mostCurrent._srvaudiomahsulat._nb.Notify(processBA,(int) (1));
_actpaused = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e18) {
			// Any failure is logged and does not stop the pause.
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * On a resume after a pause with playback, it reloads the album at level3. Because _actpaused is
 * still set, the level3 parse end rebuilds the play dialog.
 */
public static String  _activity_resume() throws Exception{
JavaObject _obj = null;
if (_actpaused) { 
mostCurrent._playdialog.Dismiss(); // the dialog still open from before the pause; the list's reload opens it again
// _newid is unchanged from before the pause, so the same album is requested.
_strlevel = "level3";
_items.Clear();
_createulv();
_getlist();
// This closes the waiting dialog that _getlist has just opened, so the reload runs without it on
// screen.
mostCurrent._progressdialog.Dismiss();
 };
// Every resume stores this instance's context object in _main, replacing the one from any earlier
// instance.
_obj = new JavaObject();
mostCurrent._main._objmain = _obj.InitializeContext(processBA).getObject();
return "";
}
/**
 * Opens a cancellable progress dialog with a 0–100 determinate bar, then downloads the FilePath of
 * the row at _intpositionkeeper to the external storage root under _gettitle. Progress and
 * completion arrive in the download_ subs.
 */
public static String  _btndownload_click() throws Exception{
mostCurrent._builder.Initialize(mostCurrent.activityBA,"DownloadDialog");
mostCurrent._builder.Typeface((Typeface)(mostCurrent._main._iransansfont.getObject()),(Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._builder.Title(BA.ObjectToCharSequence("در حال دانلود فایل"));
mostCurrent._builder.Content(BA.ObjectToCharSequence("لطفا منتظر بمانید..."));
mostCurrent._builder.Progress(anywheresoftware.b4a.keywords.Common.False,(int) (100));
mostCurrent._builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._builder.Cancelable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._builder.NegativeText(BA.ObjectToCharSequence("لغو و بازگشت"));
mostCurrent._progressdialog = mostCurrent._builder.Show();
mostCurrent._progressdialog.Show();
// Points the shared map at the row currently open in the player.
_map.setObject((Map.MyMap)(_items.Get(_intpositionkeeper)));
String _url = "http://"+BA.ObjectToString(_map.Get((Object)("FilePath")));
mostCurrent._download.Initialize(processBA,"download");
// The tebyan tag is the one _downloaddialog_buttonpressed cancels.
mostCurrent._download.Download("Object",_gettitle(),_url,"tebyan",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
return "";
}
/**
 * Sharing works only on a file already downloaded under the same _gettitle name; otherwise a toast
 * asks for the download first.
 */
public static String  _btnshare_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_gettitle())) { 
ARIAlib _aria = new ARIAlib();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_aria.ShareFile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_gettitle(),"audio/*","ارسال فیلم از طریق برنامه:"));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,"قبل از اشتراک گذاشتن فایل نیاز به دانلود آن است.").getObject()),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Emptying _items before notifyDataSetChanged makes the list show no rows while the next level
 * loads.
 */
public static String  _clearlv() throws Exception{
_items.Clear();
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * The negative button of the code dialog leaves the activity without registering.
 */
public static String  _confirmcode_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(MaterialDialogWrapper.ACTION_NEGATIVE)) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Sends the entered code with the stored phone number as job confirm. Its reply is handled in
 * _jobdone, and the waiting dialog stays up until then.
 */
public static String  _confirmcode_inputchanged(MaterialDialogWrapper _dialog,String _input) throws Exception{
if ((MaterialDialogWrapper.ACTION_POSITIVE).equals("POSITIVE")) { 
httpjob _job = new httpjob();
_job._initialize(processBA,"confirm",act_mahsulaat.getObject());
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"myphonenumber")) { 
anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"myphonenumber");
 };
_job._download("https://api.service.example/api/Account/VerifyWithLogin?mobile="+_getusernumber()+"&vcode="+_input);
_job._getrequest().SetHeader("AppID","APP_ID_PLACEHOLDER");
_showwattingdialog();
 };
return "";
}
/**
 * Parses a byte count and converts it to megabytes with one decimal. Example: "3670016" / 1024 /
 * 1024 = 3.5. A text that is not a number makes parseDouble throw.
 */
public static String  _convert2mb(String _bytes) throws Exception{
return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double)(Double.parseDouble(_bytes)/(double)1024/(double)1024),(int) (1)))+" مگابایت";
}
/**
 * Splits milliseconds into parts. Example: 3725000 gives 1 hour, 125000 % 3600000 / 60000 = 2
 * minutes and 5000 / 1000 = 5 seconds, so the result is 1:02:05. 65000 has no hours and gives
 * 01:05.
 */
public static String  _converttickstotimestring(long _ticks) throws Exception{
int _hours = (int) (_ticks/(double)3600000L);
int _minutes = (int) ((_ticks%3600000L)/(double)60000L);
int _seconds = (int) ((_ticks%60000L)/(double)1000L);
// formatted as minutes:seconds, after the hours when there are any
if (_hours>0) { 
return anywheresoftware.b4a.keywords.Common.NumberFormat(_hours,(int) (1),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,(int) (2),(int) (0));};
return anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,(int) (2),(int) (0));
}
/**
 * Replaces the list view for the current level. It runs when the parser reaches a closing array
 * tag, so the new rows are already in _items.
 */
public static String  _createulv() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_actpaused)) { 
// During a restore the waiting dialog is left to activity_resume instead of being dismissed here.
mostCurrent._progressdialog.Dismiss();
 };
// The list of the level before goes, so that only the new one stays on the activity.
if (mostCurrent._lv.IsInitialized()) { 
mostCurrent._lv.RemoveView();};
// Creating it fresh makes every view holder match the current _strlevel, because
// _lv_oncreateviewholder chooses its layout from that field.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
// Left 0, top 35%x, full width, height 750%y.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (750),mostCurrent.activityBA));
mostCurrent._lv.Show();
return "";
}
public static String  _customviewdialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("pressed");
if ((_action).equals(MaterialDialogWrapper.ACTION_NEUTRAL)) { 
anywheresoftware.b4a.keywords.Common.Log("canceled");
 };
return "";
}
/**
 * Fills the player layout for the row at _intpositionkeeper. It reaches its views by fixed child
 * indexes of layout mahsulplay2, so changing the order of views in that layout breaks the lookups.
 * On a restore it only reloads the picture, because the service is still playing; otherwise it
 * starts playback.
 */
public static String  _customviewdialog_customviewready(MaterialDialogWrapper _dialog,PanelWrapper _customview,int _scrollyoffset) throws Exception{
PanelWrapper _playerpanel = null;
PanelWrapper _pplayer = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lbltit2 = null;
LabelWrapper _lblprice = null;
PanelWrapper _seekpanel = null;
SeekBarWrapper _seek = null;
JavaObject _obj = null;
// Child 0 is the player panel and its child 2 holds the title, file title and size labels at
// indexes 3, 4 and 5.
_customview.LoadLayout("mahsulplay2",mostCurrent.activityBA);
_playerpanel = new PanelWrapper();
_playerpanel.setObject((ViewGroup)(_customview.GetView((int) (0)).getObject()));
_pplayer = new PanelWrapper();
_pplayer.setObject((ViewGroup)(_playerpanel.GetView((int) (2)).getObject()));
_map.setObject((Map.MyMap)(_items.Get(_intpositionkeeper)));
_lbltitle = new LabelWrapper();
_lbltitle.setObject((TextView)(_pplayer.GetView((int) (3)).getObject()));
_lbltitle.setText(BA.ObjectToCharSequence(_map.Get((Object)("AlbumTitle"))));
_lbltit2 = new LabelWrapper();
_lbltit2.setObject((TextView)(_pplayer.GetView((int) (4)).getObject()));
_lbltit2.setText(BA.ObjectToCharSequence(_map.Get((Object)("FileTitle"))));
_lblprice = new LabelWrapper();
_lblprice.setObject((TextView)(_pplayer.GetView((int) (5)).getObject()));
_lblprice.setText(BA.ObjectToCharSequence(_convert2mb(BA.ObjectToString(_map.Get((Object)("FileSize"))))));
_seekpanel = new PanelWrapper();
_seekpanel.setObject((ViewGroup)(_playerpanel.GetView((int) (0)).getObject()));
// The seek bar sits at player panel child 0, then child 1, then child 2.
_seekpanel.setObject((ViewGroup)(_seekpanel.GetView((int) (1)).getObject()));
_seek = new SeekBarWrapper();
_seek.setObject((SeekBar)(_seekpanel.GetView((int) (2)).getObject()));
_obj = new JavaObject().InitializeContext(processBA);
// The JavaObject wraps the current activity, so RunMethod finds the public instance method
// changecolorseek below.
_obj.RunMethod("changecolorseek",new Object[]{(Object)(_seek.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (235),(int) (195),(int) (9))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (235),(int) (195),(int) (5)))});
// The dialog's custom view takes the height of the loaded player panel.
_customview.setHeight(_playerpanel.getHeight());
if (_actpaused) { 
// Cleared here so later row clicks take the normal playback path.
_actpaused = anywheresoftware.b4a.keywords.Common.False;
Hitex_Glide _hg = new Hitex_Glide();
mostCurrent._imageview1.setTag(anywheresoftware.b4a.keywords.Common.Null);
_hg.Load(mostCurrent.activityBA,"http","http://"+BA.ObjectToString(_map.Get((Object)("Img")))).Placeholder(mostCurrent._bmplaceholder).CenterCrop().Into(mostCurrent._imageview1);
 }else {
_playaudio("http://"+BA.ObjectToString(_map.Get((Object)("Img"))),"http://"+BA.ObjectToString(_map.Get((Object)("FilePath"))));
 };
return "";
}
public static String  _customviewdialog_oncancel(MaterialDialogWrapper _dialog) throws Exception{
// Closing the player dialog also stops playback.
mostCurrent._srvaudiomahsulat._mp.Stop();
return "";
}
/**
 * Handles the waiting dialog opened by _showwattingdialog. That dialog sets only a negative
 * button, so in practice cancelling it finishes the activity. The positive branch would POST the
 * level1 request.
 */
public static String  _dialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
switch (BA.switchObjectToInt(_action,MaterialDialogWrapper.ACTION_POSITIVE,MaterialDialogWrapper.ACTION_NEGATIVE,MaterialDialogWrapper.ACTION_NEUTRAL)) {
case 0: {
AriaVolley _job = new AriaVolley();
_job.Initialize(processBA,"topicsRecived");
_job.AddQueue(_job.CreateStringRequest(processBA,"http://media.service.example/WebServices/FileGallery/Moharam.asmx/GetTreeStrcutureFromAlbumDefault",_job.POST));
 break; }
case 1:
mostCurrent._activity.Finish();
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_action),anywheresoftware.b4a.keywords.Common.False);
 break;
default:
 break;
}
;
return "";
}
/**
 * Cancelling the phone number dialog leaves the activity.
 */
public static String  _dialoggetnumber_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(MaterialDialogWrapper.ACTION_NEGATIVE)) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Saves the entered number, requests an SMS code for it, and opens the code dialog. Its job name
 * is not confirm, so _jobdone only releases that job.
 */
public static String  _dialoggetnumber_inputchanged(MaterialDialogWrapper _dialog,String _input) throws Exception{
if ((MaterialDialogWrapper.ACTION_POSITIVE).equals("POSITIVE")) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"myphonenumber",_input);
httpjob _job = new httpjob();
_job._initialize(processBA,"jobname",act_mahsulaat.getObject());
_job._download("https://api.service.example/api/Account/SendVCode?mobile="+_input);
_job._getrequest().SetHeader("AppID","APP_ID_PLACEHOLDER");
mostCurrent._builder.Initialize(mostCurrent.activityBA,"confirmCode");
mostCurrent._builder.Title(((CharSequence)(BA.ObjectToCharSequence("تایید"))));
mostCurrent._builder.Content(((CharSequence)(BA.ObjectToCharSequence("کد تایید بصورت پیامک برای شما ارسال شده است. لطفا آنرا در کادر زیر وارد کنید."))));
// number input: TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL
mostCurrent._builder.InputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (2),(int) (8192)));
// The code must be exactly 5 characters.
mostCurrent._builder.InputRange((int) (5),(int) (5));
mostCurrent._builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
mostCurrent._builder.PositiveText(BA.ObjectToCharSequence("تایید")).NegativeText(BA.ObjectToCharSequence("لغو و بازگشت"));
mostCurrent._builder.Input(BA.ObjectToCharSequence("کد تایید"),BA.ObjectToCharSequence(""));
mostCurrent._builder.Show();
 };
return "";
}
/**
 * Adds the finished file to the media gallery under the same _gettitle name that the download
 * used.
 */
public static String  _download_oncompleted(Object _result) throws Exception{
mostCurrent._progressdialog.Dismiss();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,":فایل زیر در گالری ذخیره شد.\n"+_gettitle()).getObject()),anywheresoftware.b4a.keywords.Common.False);
ARIAlib _aria = new ARIAlib();
_aria.AddMediaToGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_gettitle());
return "";
}
public static String  _download_onprogress(Object _source,int _progress,long _downloaded,long _lastcontentlength) throws Exception{
// The download dialog's maximum is 100, so this progress value is read as a percentage.
mostCurrent._progressdialog.setCurrentProgress(_progress);
return "";
}
public static String  _downloaddialog_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
if ((_action).equals(MaterialDialogWrapper.ACTION_NEGATIVE)) { 
// Cancels every job with the shared tag and then closes the progress dialog.
mostCurrent._download.Cancel("tebyan");
mostCurrent._progressdialog.Dismiss();
 };
return "";
}
/**
 * Reads the id for the next level from row _position; this must run before _clearlv empties
 * _items. Level1 rows give an AlbumCategoryId. Level2 rows give an AlbumId and first save the
 * previous id in _oldid for the back key.
 */
public static String  _getid(int _position) throws Exception{
_map.setObject((Map.MyMap)(_items.Get(_position)));
switch (BA.switchObjectToInt(_strlevel,"level1","level2","level3")) {
case 0: {
_newid = (int) (BA.ObjectToNumber(_map.Get((Object)("AlbumCategoryId"))));
 break; }
case 1: {
_oldid = _newid;
_newid = (int) (BA.ObjectToNumber(_map.Get((Object)("AlbumId"))));
 break; }
case 2: {
_newid = (int) (BA.ObjectToNumber(_map.Get((Object)("AlbumId"))));
 break; }
default:
 break;
}
;
return "";
}
/**
 * Shows the waiting dialog and queues one request for the current level, with reply event
 * topicsRecived. Level2 and level3 put _newid in the URL and ask for page 0 of size 100, so at
 * most 100 rows are listed.
 */
public static String  _getlist() throws Exception{
String _url = "";
_showwattingdialog();
if ((_strlevel).equals("level3")) { 
_url = "http://media.service.example/WebServices/FileGallery/Moharam.asmx/AlbumDocumentDefault?AlbumId="+BA.NumberToString(_newid)+"&pageSize=100&pageIndex=0";
AriaVolley _job = new AriaVolley();
_job.Initialize(processBA,"topicsRecived");
_job.AddQueue(_job.CreateStringRequest(processBA,_url,_job.GET));
 };
if ((_strlevel).equals("level2")) { 
_url = "http://media.service.example/WebServices/FileGallery/Moharam.asmx/Albums?TreeStructureId="+BA.NumberToString(_newid)+"&pageSize=100&pageIndex=0";
AriaVolley _job = new AriaVolley();
_job.Initialize(processBA,"topicsRecived");
_job.AddQueue(_job.CreateStringRequest(processBA,_url,_job.GET));
 };
if ((_strlevel).equals("level1")) { 
AriaVolley _job = new AriaVolley();
_job.Initialize(processBA,"topicsRecived");
_job.AddQueue(_job.CreateStringRequest(processBA,"http://media.service.example/WebServices/FileGallery/Moharam.asmx/GetTreeStrcutureFromAlbumDefault",_job.GET));
 };
return "";
}
/**
 * Builds the file name of the open row from FileTitle, with spaces, slashes and backslashes turned
 * into underscores. Example: "Night 1/2" becomes Night_1_2.mp3. Download, share and gallery use
 * the same name.
 */
public static String  _gettitle() throws Exception{
_map.setObject((Map.MyMap)(_items.Get(_intpositionkeeper)));
return BA.ObjectToString(_map.Get((Object)("FileTitle"))).replace(" ","_").replace("/","_").replace("\\","_")+".mp3";
}
/**
 * Returns the stored phone number, or an empty string before one is saved.
 */
public static String  _getusernumber() throws Exception{
String _s = "";
_s = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"myphonenumber")) { 
_s = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"myphonenumber");
 };
return _s;
}
/**
 * Activity globals: starts at level1, loads the row bitmaps from assets, and makes empty wrappers
 * for the list, seek bar, labels, image and downloader.
 */
public static String  _globals() throws Exception{
_strlevel = "level1";
mostCurrent._builder = new MaterialDialogBuilderWrapper();
mostCurrent._progressdialog = new MaterialDialogWrapper();
mostCurrent._playdialog = new MaterialDialogWrapper();
mostCurrent._boldfont = new TypefaceWrapper();
mostCurrent._boldfont.setObject(TypefaceWrapper.LoadFromAssets(mostCurrent._main._iransansfont2));
mostCurrent._bmgol1 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmgol1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page3-r.png");
mostCurrent._bmgol2 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmgol2 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page3-y.png");
mostCurrent._bmrowback = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmrowback = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"row_back.png");
mostCurrent._bmrowback2 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmrowback2 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"row_back2.png");
mostCurrent._bmplaceholder = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmplaceholder = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Oval.png");
_userid = "";
mostCurrent._sax = new SaxParser();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._lblcurrenttime = new LabelWrapper();
mostCurrent._lbltotaltime = new LabelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._download = new ir.hitex.download.Hitex_MultiThreadDownload();
return "";
}
/**
 * Only the confirm job is acted on; every job is released at the end.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _p = null;
Map _m = null;
if (_job._success && (_job._jobname).equals("confirm")) { 
mostCurrent._progressdialog.Dismiss();
_p = new JSONParser();
_p.Initialize(_job._getstring());
_m = new Map();
_m = _p.NextObject();
_userid = BA.ObjectToString(_m.Get((Object)("UserID")));
// The UserID is accepted only if its text does not contain null. Success saves it so later visits
// skip registration, then loads level1; failure finishes the activity.
if (_userid.indexOf("null")==-1) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"userid.txt",_userid);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,"علمیات با موفقیت انجام شد").getObject()),anywheresoftware.b4a.keywords.Common.False);
_getlist();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,"علمیات با مشکل مواجه شد").getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 }else if((_job._jobname).equals("confirm")) { 
// The verification request itself failed: the same end as a refused code.
mostCurrent._progressdialog.Dismiss();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,"علمیات با مشکل مواجه شد").getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
_job._release();
return "";
}
public static String  _lblexit_click() throws Exception{
// Closes the player and stops the audio.
mostCurrent._playdialog.Dismiss();
mostCurrent._srvaudiomahsulat._mp.Stop();
return "";
}
public static int  _lv_getitemcount() throws Exception{
return _items.getSize();
}
/**
 * At level3 a click opens the player dialog for that row. At the other levels it reads the row id,
 * empties the list and moves one level down.
 */
public static String  _lv_itemclick(PanelWrapper _panel,int _position) throws Exception{
if ((_strlevel).equals("level3")) { 
_intpositionkeeper = _position;
mostCurrent._builder.Initialize(mostCurrent.activityBA,"CustomViewDialog");
mostCurrent._builder.Typeface((Typeface)(mostCurrent._main._iransansfont.getObject()),(Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._builder.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._playdialog = mostCurrent._builder.Show();
mostCurrent._playdialog.Show();
 }else {
_getid(_position);
_clearlv();
// level2 is checked before level1, so a click advances exactly one level; in the reverse order a
// level1 click would reach level3.
if ((_strlevel).equals("level2")) { 
_strlevel = "level3";};
if ((_strlevel).equals("level1")) { 
_strlevel = "level2";};
_getlist();
 };
return "";
}
/**
 * Binds row _index using the child order that _lv_oncreateviewholder set up: 0 background, 1 title
 * label, 2 round image, 3 size label (level3 only). Even and odd rows mirror each other.
 */
public static String  _lv_onbindviewholder(PanelWrapper _panel,int _index) throws Exception{
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
ImageViewWrapper _imb = null;
LabelWrapper _lblest = null;
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_panel.GetView((int) (0)).getObject()));
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(_panel.GetView((int) (1)).getObject()));
switch (BA.switchObjectToInt(_strlevel,"level1","level2","level3")) {
case 0: {
// Level1 rows alternate between the two bitmaps from page3-r and page3-y.
if (_index%2==0) { 
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmgol1.getObject()));
 }else {
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmgol2.getObject()));
 };
_map.setObject((Map.MyMap)(_items.Get(_index)));
_lbl.setText(BA.ObjectToCharSequence(_map.Get((Object)("Title"))));
// The row ends 5 dip below its picture.
_panel.setHeight(_img.getTop()+_img.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break; }
case 1: {
_map.setObject((Map.MyMap)(_items.Get(_index)));
_imb = new ImageViewWrapper();
_imb.setObject((ImageView)(_panel.GetView((int) (2)).getObject()));
Hitex_Glide _hg = new Hitex_Glide();
String _url = "http://"+BA.ObjectToString(_map.Get((Object)("Img")));
// The round picture is loaded by URL with a placeholder and a circle crop.
_hg.Load(mostCurrent.activityBA,"http",_url).Placeholder(mostCurrent._bmplaceholder).CircleCrop().Into(_imb);
if (_index%2==0) { 
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmrowback.getObject()));
// A recycled row may come from an odd position: back to the places and gravity that _lv_oncreateviewholder gives.
_img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_imb.setLeft((int) (_img.getLeft()+_img.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)/(double)2)));
_lbl.setGravity(Gravity.RIGHT);
 }else {
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmrowback2.getObject()));
_img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// Odd rows move the background 8%x right and put the round picture at the left edge, with
// left-aligned text.
_imb.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setGravity(Gravity.LEFT);
 };
_lbl.setText(BA.ObjectToCharSequence(_map.Get((Object)("Title"))));
// Example at 21%x = 226 px for the round picture: the row is 226 px plus 14 dip tall.
_panel.setHeight(_imb.getTop()+_imb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
 break; }
case 2: {
_map.setObject((Map.MyMap)(_items.Get(_index)));
_imb = new ImageViewWrapper();
_imb.setObject((ImageView)(_panel.GetView((int) (2)).getObject()));
Hitex_Glide _hg = new Hitex_Glide();
_lblest = new LabelWrapper();
_lblest.setObject((TextView)(_panel.GetView((int) (3)).getObject()));
// The size label shows FileSize in megabytes through _convert2mb.
_lblest.setText(BA.ObjectToCharSequence(_convert2mb(BA.ObjectToString(_map.Get((Object)("FileSize"))))));
String _url = "http://"+BA.ObjectToString(_map.Get((Object)("Img")));
_hg.Load(mostCurrent.activityBA,"http",_url).Placeholder(mostCurrent._bmplaceholder).CircleCrop().Into(_imb);
if (_index%2==0) { 
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmrowback.getObject()));
// A recycled row may come from an odd position: back to the places and gravity that _lv_oncreateviewholder gives.
_img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_imb.setLeft((int) (_img.getLeft()+_img.getWidth()-(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)/(double)2)));
_lbl.setGravity(Gravity.RIGHT);
_lblest.setGravity(Gravity.RIGHT);
 }else {
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._bmrowback2.getObject()));
_img.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_imb.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_lbl.setGravity(Gravity.LEFT);
_lblest.setGravity(Gravity.LEFT);
 };
_lbl.setText(BA.ObjectToCharSequence(_map.Get((Object)("FileTitle"))));
_panel.setHeight(_imb.getTop()+_imb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
 break; }
default:
 break;
}
;
return "";
}
/**
 * Builds the views of one row for the current level; the order of AddView calls sets the child
 * indexes that binding reads. Example at 1080 px width: level1 gets a 162 px wide picture, 162 /
 * 1.26 = 128 px tall, placed 162 px plus 20 dip from the right edge. Levels 2 and 3 get an 864 px
 * background at left 54, 864 / 4.37 = 197 px tall, and a 226 px round picture whose left is 54 +
 * 864 − 113 = 805.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _panel,int _index) throws Exception{
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
int _imgsize = 0;
int _limg = 0;
ImageViewWrapper _imb = null;
LabelWrapper _lblest = null;
switch (BA.switchObjectToInt(_strlevel,"level1","level2","level3")) {
case 0: {
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_imgsize = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_img.setGravity(Gravity.FILL);
_panel.AddView((android.view.View)(_img.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_imgsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_imgsize,(int) (_imgsize/(double)1.26));
_lbl.setTextColor(Colors.DarkGray);
_lbl.setTextSize((float) (18));
_lbl.setTypeface((Typeface)(mostCurrent._boldfont.getObject()));
_lbl.setGravity(Gravity.RIGHT);
// The label is as wide as the screen minus the picture and 28 dip.
_panel.AddView((android.view.View)(_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_img.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 break; }
case 1: {
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_limg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA);
_imgsize = (int) ((_limg/(double)4.37));
_img.setGravity(Gravity.FILL);
_panel.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_limg,_imgsize);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setTextColor(Colors.DarkGray);
_lbl.setTextSize((float) (14));
_lbl.setTypeface((Typeface)(mostCurrent._boldfont.getObject()));
_lbl.setGravity(Gravity.RIGHT);
_panel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),(int) (_imgsize/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_imb = new ImageViewWrapper();
_imb.Initialize(mostCurrent.activityBA,"");
_limg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA);
_imb.setGravity(Gravity.FILL);
_panel.AddView((android.view.View)(_imb.getObject()),(int) (_img.getLeft()+_img.getWidth()-(_limg/(double)2)),(int) (0),_limg,_limg);
 break; }
case 2: {
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_limg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA);
_imgsize = (int) ((_limg/(double)4.37));
_img.setGravity(Gravity.FILL);
_panel.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_limg,_imgsize);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setTextColor(Colors.DarkGray);
_lbl.setTextSize((float) (14));
_lbl.setTypeface((Typeface)(mostCurrent._boldfont.getObject()));
_lbl.setGravity(Gravity.RIGHT);
_panel.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),(int) (_imgsize/(double)2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_imb = new ImageViewWrapper();
_imb.Initialize(mostCurrent.activityBA,"");
_limg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA);
_imb.setGravity(Gravity.FILL);
_panel.AddView((android.view.View)(_imb.getObject()),(int) (_img.getLeft()+_img.getWidth()-(_limg/(double)2)),(int) (0),_limg,_limg);
_lblest = new LabelWrapper();
_lblest.Initialize(mostCurrent.activityBA,"lbl");
_lblest.setTextColor(Colors.RGB((int) (123),(int) (123),(int) (123)));
_lblest.setTextSize((float) (14));
_lblest.setTypeface((Typeface)(mostCurrent._main._iransansfont.getObject()));
_lblest.setGravity(Gravity.RIGHT);
// The size label sits 1%y below the middle of the background, under the title.
_panel.AddView((android.view.View)(_lblest.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),(int) (_imgsize/(double)2+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 break; }
default:
 break;
}
;
return "";
}
/**
 * Runs for every closing XML tag during a Parse call. Within a record, named fields are copied
 * into _map. The record's own closing tag appends the map and starts a new one, and the closing
 * array tag builds the list. The tag names checked depend on _strlevel at parse time.
 */
public static String  _parser_endelement(String _uri,String _name,StringBuilderWrapper _text) throws Exception{
if ((_strlevel).equals("level1")) { 
if (mostCurrent._sax.Parents.IndexOf((Object)("GETTreeStrcutureFromAlbum"))>-1) { 
if ((_name).equals("Title")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("AlbumCategoryId")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
 };
if ((_name).equals("GETTreeStrcutureFromAlbum")) { 
_items.Add((Object)(_map.getObject()));
_map.Initialize();
 };
if ((_name).equals("ArrayOfGETTreeStrcutureFromAlbum")) { 
_createulv();
 };
 };
if ((_strlevel).equals("level2")) { 
if (mostCurrent._sax.Parents.IndexOf((Object)("GetAlbumFromTreeStructure"))>-1) { 
if ((_name).equals("Title")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("AlbumId")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("FileTitle")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("Img")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("AlbumType")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
if ((_name).equals("OwnerID")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
 };
if ((_name).equals("GetAlbumFromTreeStructure")) { 
_items.Add((Object)(_map.getObject()));
_map.Initialize();
 };
if ((_name).equals("ArrayOfGetAlbumFromTreeStructure")) { 
_createulv();
 };
 };
if ((_strlevel).equals("level3")) { 
if (mostCurrent._sax.Parents.IndexOf((Object)("GetDocumentFromAlbum"))>-1) { 
if ((_name).equals("AlbumTitle") || (_name).equals("Price") || (_name).equals("FilePath") || (_name).equals("FileSize") || (_name).equals("AlbumType") || (_name).equals("Img") || (_name).equals("AlbumCategoryId") || (_name).equals("OwnerId") || (_name).equals("DocumentId") || (_name).equals("DocumentTitle") || (_name).equals("FileId") || (_name).equals("Price") || (_name).equals("DocumentTitle") || (_name).equals("FileTitle")) { 
_map.Put((Object)(_name),(Object)(_text.ToString()));};
 };
if ((_name).equals("GetDocumentFromAlbum")) { 
_items.Add((Object)(_map.getObject()));
_map.Initialize();
 };
if ((_name).equals("ArrayOfGetDocumentFromAlbum")) { 
// On a restore, the player dialog is reopened for the saved row and the playback notification is
// removed.
if (_actpaused) { 
mostCurrent._builder.Initialize(mostCurrent.activityBA,"CustomViewDialog");
mostCurrent._builder.Typeface((Typeface)(mostCurrent._main._iransansfont.getObject()),(Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._builder.CustomView(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (72),mostCurrent.activityBA));
mostCurrent._builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._playdialog = mostCurrent._builder.Show();
mostCurrent._playdialog.Show();
mostCurrent._srvaudiomahsulat._nb.Cancel(processBA,(int) (1));
 };
_createulv();
 };
 };
return "";
}
/**
 * The label that was clicked is the sender; its glyph shows the player state and flips on each
 * click.
 */
public static String  _play_click() throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
_l.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Chr(57401) is the play glyph, Chr(57398) the pause glyph
if ((_l.getText()).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (57401))))) { 
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (57398))));
mostCurrent._srvaudiomahsulat._mp.Play();
 }else {
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (57401))));
mostCurrent._srvaudiomahsulat._mp.Pause();
 };
return "";
}
/**
 * The audio link is taken from _map's FilePath, not from _faudio, so _map must point at the chosen
 * row, as _customviewdialog_customviewready ensures. The service is started with that link, and
 * the cover is loaded into imageview1.
 */
public static String  _playaudio(String _aimg,String _faudio) throws Exception{
BitmapDrawable _bmp = null;
mostCurrent._srvaudiomahsulat._straudiolink = "http://"+BA.ObjectToString(_map.Get((Object)("FilePath")));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._srvaudiomahsulat.getObject()));
_bmp = new BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_back_black.png").getObject()));
Hitex_Glide _hg = new Hitex_Glide();
// The tag is cleared before the image loader takes over the view.
mostCurrent._imageview1.setTag(anywheresoftware.b4a.keywords.Common.Null);
_hg.Load(mostCurrent.activityBA,"http",_aimg).Placeholder(mostCurrent._bmplaceholder).CenterCrop().Into(mostCurrent._imageview1);
return "";
}
/**
 * Process globals: no pause state, zero ids and position, and an empty list and map.
 * activity_create initialises the list and map again.
 */
public static String  _process_globals() throws Exception{
_actpaused = anywheresoftware.b4a.keywords.Common.False;
_oldid = (int) (0);
_newid = (int) (0);
_intpositionkeeper = (int) (0);
_items = new List();
_map = new Map();
return "";
}
public static String  _seekbar1_valuechanged(int _progresspercentage,boolean _frompublic) throws Exception{
// Only changes made by the user are forwarded to the service's seekbarChanged.
if (_frompublic) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._srvaudiomahsulat.getObject()),"seekbarChanged",(Object)(mostCurrent._seekbar1));
 };
return "";
}
/**
 * Called from the service with its player. Example: position 30000 and duration 120000 put the bar
 * at 25 and the labels at 00:30 and 02:00. A zero duration makes the double division give NaN or
 * infinity before the cast.
 */
public static String  _servicechangesb(MediaPlayerWrapper _mplayer) throws Exception{
mostCurrent._seekbar1.setValue((int) ((double)_mplayer.getPosition()/(double)_mplayer.getDuration()*100));
mostCurrent._lbltotaltime.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mplayer.getDuration())));
mostCurrent._lblcurrenttime.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mplayer.getPosition())));
return "";
}
/**
 * Asks for an 11-character mobile number, prefilled with any stored one. The DialogGetNumber
 * events continue the registration.
 */
public static String  _showgetphonnumber() throws Exception{
mostCurrent._builder.Initialize(mostCurrent.activityBA,"DialogGetNumber");
mostCurrent._builder.Title(((CharSequence)(BA.ObjectToCharSequence("شماره موبایل"))));
mostCurrent._builder.Content(((CharSequence)(BA.ObjectToCharSequence("استفاده از خدمات این بخش نیاز به پرداخت هزینه دارد و روزانه مبلغ 300 تومان از حساب شما کسر خواهد شد.\nبا وارد کردن شماره موبایل هزینه ها از طریق سیم کارت شما پرداخت خواهد."))));
// number input: TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL
mostCurrent._builder.InputType(anywheresoftware.b4a.keywords.Common.Bit.Or((int) (2),(int) (8192)));
mostCurrent._builder.InputRange((int) (11),(int) (11));
mostCurrent._builder.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START);
mostCurrent._builder.PositiveText(BA.ObjectToCharSequence("تایید")).NegativeText(BA.ObjectToCharSequence("لغو و بازگشت"));
mostCurrent._builder.Input(BA.ObjectToCharSequence("شماره موبایل"),BA.ObjectToCharSequence(_getusernumber()));
mostCurrent._builder.Show();
return "";
}
/**
 * Shows an indeterminate waiting dialog that touches outside it cannot close but the back key can.
 * Its negative button is handled by _dialog_buttonpressed.
 */
public static String  _showwattingdialog() throws Exception{
mostCurrent._builder.Initialize(mostCurrent.activityBA,"Dialog");
mostCurrent._builder.Typeface((Typeface)(mostCurrent._main._iransansfont.getObject()),(Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._builder.Title(((CharSequence)(BA.ObjectToCharSequence("در حال دانلود اطلاعات"))));
mostCurrent._builder.Content(((CharSequence)(BA.ObjectToCharSequence("لطفا منتظر بمانید..."))));
mostCurrent._builder.Progress(anywheresoftware.b4a.keywords.Common.True,(int) (0));
mostCurrent._builder.ProgressIndeterminateStyle(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._builder.CanceledOnTouchOutside(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._builder.Cancelable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._builder.NegativeText(((CharSequence)(BA.ObjectToCharSequence("لغو و بازگشت"))));
mostCurrent._progressdialog = mostCurrent._builder.Show();
mostCurrent._progressdialog.Show();
return "";
}
public static File.InputStreamWrapper  _stringtoinputstream(String _st) throws Exception{
byte[] _buffer = null;
File.InputStreamWrapper _s = null;
_s = new File.InputStreamWrapper();
// The reply is encoded as UTF-8 bytes for the parser.
_buffer = _st.getBytes("UTF8");
_s.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
return _s;
}
/**
 * Parsing is synchronous, so _parser_endelement runs inside Parse. _createulv closes the waiting
 * dialog at the closing array tag.
 */
public static String  _topicsrecived_onstringresponse(String _response) throws Exception{
// short responses carry no list data
if (_response.length()>200) { 
mostCurrent._sax.Initialize(processBA);
mostCurrent._sax.Parse((java.io.InputStream)(_stringtoinputstream(_response).getObject()),"Parser");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._themes._farsifont(mostCurrent.activityBA,"اطلاعاتی برای نمایش وجود ندارد").getObject()),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressdialog.Dismiss();
 };
return "";
}
// called by name through JavaObject.RunMethod
public void changecolorseek(SeekBar bar, int progressColor, int thumbColor) {
    // SRC_IN tints the drawn progress and the thumb in the given colours while keeping their
    // shapes.
    bar.getProgressDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    bar.getThumb().setColorFilter(thumbColor, PorterDuff.Mode.SRC_IN);
}
}
