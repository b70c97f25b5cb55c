/*
 * Shows a list of media entries that is fetched one page at a time as JSON, filtered by two
 * spinners, and lets each row be streamed, opened from local storage or downloaded into the tekyeh
 * folder on external storage. The Android lifecycle methods wait for the first layout pass and
 * then raise globals, activity_create and activity_resume, which the static underscore handlers
 * serve through the shared processBA and the mostCurrent instance. A spinner choice goes into
 * tags, ulv_refill rebuilds dl_link and clears the list, and Downloadmore sends a GET whose reply
 * reaches Videoinfo2_OnJsonResponse, which appends maps to filmlist and matching row ids to ulv.
 * Rows are drawn on demand by myitem_ContentFiller from filmlist, and scrolling past a full page
 * asks for the next one. Downloads run on ariaTask, which reads the static url set by img_dl_click
 * and reports progress into the bottom panel p.
 */
package calrovik.tebyan.net;

import amin.shahedi.ariagp.AriaJson;
import amin.shahedi.ariagp.AriaVolley;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.student.StudentLibrary;
import anywheresoftware.b4j.object.JavaObject;

import ariagp.amin.shahedi.asyncytask.AriaAsyncTask;
import ariagp.amin.shahedi.asyncytask.Downloader;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import hitex.nice.spinner.Hitex_NiceSpinner;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * UI state lives in instance fields that the static handlers reach through mostCurrent, while
 * paging, filter and download state are static fields, so they outlive a single instance until
 * _globals resets them on the next create.
 */
public class maddahei extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so every static handler that
	 * dereferences it assumes the activity is being created or is between resume and pause.
	 */
	public static maddahei mostCurrent;
	/**
	 * Reset to false in each onCreate; once WaitForLayout sets it, further polls return at once,
	 * so the create and resume sequence runs a single time per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it decides whether
	 * onCreate builds processBA and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context built once, on the first onCreate; every event in this class is raised
	 * through it, so it must exist before any handler runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance context that afterFirstLayout creates; it stays null until the first layout
	 * pass, and onResume uses that null to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and created on the first add; a null list makes onCreateOptionsMenu
     * report that there is no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Builds an empty root layout and defers all real setup until that layout has a size, because
	 * the handlers place views at percentages of the activity's dimensions.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built on the application context so the process context does not hold on to this
			// activity; loadHtSubs loads the handler methods, and the screen density is stored for
			// later dip conversions.
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.maddahei");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (maddahei).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before any content is set, so this line
		// must stay ahead of setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the shared link to the old activity context until afterFirstLayout publishes the
        // new one, so events raised meanwhile cannot reach a stale activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout object is given to the starter helper, and a first poll is also
        // posted after 5 ms when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout params to
	 * the measured size and runs afterFirstLayout for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling while no instance is current, for example after onPause has cleared
			// mostCurrent.
			if (mostCurrent == null)
				return;
            
			// A width of zero means the first layout pass has not happened yet, so the check is
			// posted again 5 ms later instead of blocking the UI thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params so the root layout keeps
			// that fixed size from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after layout, in a fixed order: build activityBA, publish it, wrap
	 * the activity, run process globals, then Globals, then activity_create, then the first
	 * resume. Globals must come before activity_create, because _globals creates the wrapper
	 * objects that _activity_create initializes.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending; setup is then
        // skipped.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.maddahei");
        
        // Publishing a weak reference lets process-level code reach the current activity context
        // without keeping a finished activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation, CREATE on each one, and
        // _activity is rebound to the new context.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.maddahei", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs the main module's process globals through reflection before this activity's own
        // Globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (maddahei) Create, isFirst = " + isFirst + " **");
        // FirstTime is true exactly once per process because isFirst is cleared on the next line.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to this instance no longer being current; the resume event is
		// then not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (maddahei) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so items added during
        // activity_create show up; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
/**
 * Menu items are stored here and only turned into real menu entries later, in onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Enables the action bar home button when a handler for activity_actionbarhomeclick exists, lets a
 * hook build the menu, and otherwise adds one entry per stored menu item.
 */
@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Both the ActionBar class and getActionBar are looked up by reflection, so on
            // platforms without them the exception is only printed and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item shows on
				            // the action bar when there is space.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// The event name is lower-cased with BA.cul so a click raises "<name>_click" in the
			// lower-case form the handlers are looked up by.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as the platform's android.R.id.home id; its click is handled
    // here, and any other id goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks; neither raises an activity event.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, which avoids raising it on every focus
       // change for nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item; it raises "<eventName>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return maddahei.class;
	}
    /**
     * Both flags stay null until the first key event and then cache the subExists result, so the
     * handler lookup runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is handled on a later turn of the message loop and
            // reported as consumed at once; what really happens, for example finishing, is decided
            // when the posted HandleKeyDelayed runs.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // Every other key is handled synchronously, and a false result lets the default
                // key handling run.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress either posted (kc holds the key code) or directly, and turns its
     * result into an outcome.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result counts as handled. A false result for Back finishes the activity:
         * _activity_keypress returns false after StartActivity(main) when no download is running,
         * so Back opens main and closes this screen.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    /**
     * Same pattern as onKeyDown but without delayed handling; a null or true result from
     * activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	/**
	 * Does nothing if creation never finished, since _activity is set only in afterFirstLayout.
	 * Otherwise it raises activity_pause with isFinishing as UserClosed, marks the process as
	 * paused and clears mostCurrent.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Open message boxes are dismissed first so none stays attached to a window that is going
        // away.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (maddahei) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if a new instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference here keeps a destroyed instance from being finished again by a
		// later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again; the resume event is posted rather than raised directly,
     * and only once afterFirstLayout has run.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
      @Override
	  protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
          // The result goes to processBA before the hook, which gets only the two codes and not
          // the data intent.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which _globals serves by creating the per-instance wrappers and
     * resetting the static list state.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises one activity_permissionresult per permission, with the flag true when its grant
     * result is 0, PackageManager.PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Looks up the main module by package name and calls its initializeProcessGlobals; any failure,
 * including a missing class, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public Common __c = null;
/**
 * Parallel to the ulv rows: element i is the JSON map for the row whose id is i, which
 * myitem_ContentFiller reads back by index.
 */
public List _filmlist = null;
public UltimateListViewWrapper _ulv = null;
/**
 * Holds the MusicID tag of the tapped row, set just before play_video is started.
 */
public static String _videoid = "";
/**
 * Zero-based page number of the last request; ulv_scrolled increases it and ulv_refill resets it
 * to 0.
 */
public static int _indexpage = 0;
/**
 * Page size, set to 50 in _globals; ulv_scrolled also uses it to detect that a full page has
 * arrived.
 */
public static int _intemstoshow = 0;
/**
 * Reassigned for every row that myitem_ContentFiller fills, so it refers to the image of the most
 * recently filled row.
 */
public ImageViewWrapper _showvideo = null;
public ImageViewWrapper _img_flesh_right = null;
public LabelWrapper _lbl_maddah = null;
public PanelWrapper _pnl_topright_layout = null;
/**
 * Maps a filter key to its display name for the first spinner; spinner positions map to keys
 * through GetKeyAt.
 */
public Map _mp_maddahan = null;
public Map _mp_shabha = null;
/**
 * Set once a response is too short to hold items, which stops further page requests from
 * scrolling.
 */
public static boolean _notmore = false;
/**
 * Base request path without the page-size and page-index segments that Downloadmore appends.
 */
public static String _dl_link = "";
/**
 * Current filter choices under the keys "maddah" and "shabha"; an absent key means no filter.
 */
public Map _tags = null;
/**
 * Next row id to hand to ulv; it equals the number of rows added since the last refill.
 */
public static int _curentid = 0;
public ProgressBarWrapper _progressbar = null;
public LabelWrapper _percent = null;
/**
 * Bottom download panel, built by show_dl_panel and hidden when a download ends or is cancelled.
 */
public PanelWrapper _p = null;
public static boolean _dl_panel_showed = false;
public LabelWrapper _lblcancel = null;
public AriaAsyncTask _ariatask = null;
public Downloader _downloader = null;
/**
 * File URL of the current download; ariaTask's background step reads it, so it must be set before
 * ariaTask.Run.
 */
public static String _url = "";
/**
 * Value for the first path segment after the endpoint name in dl_link; changed by _filter.
 */
public static String _typestatus = "";
/**
 * Wake lock taken in _activity_create and released in _activity_pause.
 */
public Phone.PhoneWakeState _pw = null;
/**
 * References to other modules of the program; this class uses them for getObject in StartActivity
 * and for shared members such as main's font and themes' helpers.
 */
public httputils2service _httputils2service = null;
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
public calrovik.tebyan.net.act_mahsulaat _act_mahsulaat = null;
public calrovik.tebyan.net.srvaudiomahsulat _srvaudiomahsulat = null;
public calrovik.tebyan.net.playvideosr _playvideosr = null;
public calrovik.tebyan.net.themes _themes = null;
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
 * The order matters: the task must be initialized before the downloader that wraps it, the
 * spinners before the list, and ulv must be set up and added before Downloadmore, whose reply adds
 * rows to it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLineNum = 70;BA.debugLine="Private Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLineNum = 72;BA.debugLine="PW.PartialLock";
mostCurrent._pw.PartialLock(processBA);
 //BA.debugLineNum = 73;BA.debugLine="ariaTask.Initialize(\"ariaTask\")";
mostCurrent._ariatask.Initialize(processBA,"ariaTask");
 //BA.debugLineNum = 74;BA.debugLine="downloader.Initialize(ariaTask)";
mostCurrent._downloader.Initialize(mostCurrent._ariatask);
 //BA.debugLineNum = 77;BA.debugLine="Try";
try { //BA.debugLineNum = 78;BA.debugLine="If ariaTask.GetStatus() = 2 Then";
// A status of 2 here makes panel p visible; any failure while checking or showing it is caught and
// logged so creation continues.
if (mostCurrent._ariatask.GetStatus()==2) { 
 //BA.debugLineNum = 80;BA.debugLine="p.Visible = True";
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
} 
catch (Exception e14) {
			// The exception is stored on processBA first so LastException can read it back for the
			// log.
			processBA.setLastException(e14); //BA.debugLineNum = 83;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 88;BA.debugLine="themes.acttop(Activity,\"ico_maddahi.png\")";
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"ico_maddahi.png");
 //BA.debugLineNum = 89;BA.debugLine="tags.Initialize";
mostCurrent._tags.Initialize();
 //BA.debugLineNum = 90;BA.debugLine="AddMaddahSpinner";
_addmaddahspinner();
 //BA.debugLineNum = 91;BA.debugLine="AddShabhaSpinner";
_addshabhaspinner();
 //BA.debugLineNum = 92;BA.debugLine="filmlist.Initialize";
mostCurrent._filmlist.Initialize();
 //BA.debugLineNum = 96;BA.debugLine="ProgressDialogShow2(\"درحال دریافت اطلاعات\",True)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 99;BA.debugLine="ulv.Initialize(Activity,False,0,0 ,\"ulv\")";
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
 //BA.debugLineNum = 100;BA.debugLine="ulv.AddLayout(\"layout1\", \"myitem_LayoutCreator\", ";
mostCurrent._ulv.AddLayout("layout1","myitem_LayoutCreator","myitem_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent(120),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 101;BA.debugLine="ulv.color=Colors.Transparent";
mostCurrent._ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLineNum = 102;BA.debugLine="Activity.AddView(ulv, DipToCurrent(10), PerYToCur";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
 //BA.debugLineNum = 104;BA.debugLine="Downloadmore(dl_link,intemstoshow,indexpage)";
_downloadmore(_dl_link,_intemstoshow,_indexpage);
 //BA.debugLineNum = 107;BA.debugLine="showlist.Initialize(Activity)";
new calrovik.tebyan.net.showlist()._initialize(mostCurrent.activityBA,mostCurrent._activity);
 //BA.debugLineNum = 114;BA.debugLine="End Sub";
return "";
}
/**
 * Handles Back only. With the download status at 2 it asks the user, and on the positive answer
 * hides the panel, cancels the task, deletes the partial file and finishes; either answer returns
 * true. Otherwise, and after a caught error, it starts main and returns false, which makes
 * HandleKeyDelayed finish this activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 116;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLineNum = 117;BA.debugLine="If KeyCode=KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLineNum = 118;BA.debugLine="Try";
try { //BA.debugLineNum = 120;BA.debugLine="If ariaTask.GetStatus() = 2 Then";
// The status value 2 is the same value _activity_create and img_dl_click treat as a download in
// progress.
if (mostCurrent._ariatask.GetStatus()==2) { 
 //BA.debugLineNum = 121;BA.debugLine="Dim ans As Int=Msgbox2(\"برنامه در حال دانلود ا";
int _ans = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برنامه در حال دانلود است. آیا میخواید دانلود را متوقف و خراج شوید؟"),BA.ObjectToCharSequence("توقف دانلود"),"توقف","","ادامه دانلود",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLineNum = 122;BA.debugLine="If ans = DialogResponse.POSITIVE Then";
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLineNum = 123;BA.debugLine="p.Visible = False";
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 124;BA.debugLine="ariaTask.Cancel(True)";
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 125;BA.debugLine="File.Delete(File.DirRootExternal & \"/tekyeh\",G";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._getfilename(_url));
 //BA.debugLineNum = 126;BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLineNum = 128;BA.debugLine="Return True";
return anywheresoftware.b4a.keywords.Common.True;
 };
} 
catch (Exception e11) {
			// A failed status check falls through to starting main just like an idle task.
			processBA.setLastException(e11); //BA.debugLineNum = 132;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 135;BA.debugLine="StartActivity(main)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return false;
}
/**
 * Pairs with the PartialLock taken in _activity_create; nothing else in this class touches the
 * wake lock.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 146;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 147;BA.debugLine="PW.ReleasePartialLock";
mostCurrent._pw.ReleasePartialLock();
 //BA.debugLineNum = 148;BA.debugLine="End Sub";
return "";
}
/**
 * On every resume, stores the context object from a new JavaObject into main's objmain field.
 */
public static String  _activity_resume() throws Exception{
JavaObject _cls = null;
 //BA.debugLineNum = 140;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 141;BA.debugLine="Dim cls As JavaObject";
_cls = new JavaObject();
 //BA.debugLineNum = 142;BA.debugLine="objMain=cls.InitializeContext";
mostCurrent._main._objmain = (java.lang.Object)(_cls.InitializeContext(processBA).getObject());
 //BA.debugLineNum = 143;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the right-hand spinner at 57% x, 3% y, 40% wide and 47 dip high, fills mp_maddahan, and
 * shows its values in map order, so spinner position n matches GetKeyAt(n) in
 * MahhahSpinner_ItemClick.
 */
public static String  _addmaddahspinner() throws Exception{
Hitex_NiceSpinner _mahhahspinner = null;
String _sitem[] = null;
int _i = 0;
 //BA.debugLineNum = 151;BA.debugLine="Sub AddMaddahSpinner";
 //BA.debugLineNum = 152;BA.debugLine="Dim MahhahSpinner As  Hitex_NiceSpinner 'load the";
_mahhahspinner = new Hitex_NiceSpinner();
 //BA.debugLineNum = 153;BA.debugLine="MahhahSpinner.Initialize(Activity,\"MahhahSpinner";
_mahhahspinner.Initialize(mostCurrent.activityBA,"MahhahSpinner",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 154;BA.debugLine="Activity.AddView(MahhahSpinner,PerXToCurrent(57,A";
mostCurrent._activity.AddView((android.view.View)(_mahhahspinner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));
 //BA.debugLineNum = 155;BA.debugLine="MahhahSpinner.Gravity=Gravity.CENTER_HORIZONTAL";
_mahhahspinner.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 157;BA.debugLine="MahhahSpinner.Typeface=iransansfont";
_mahhahspinner.setTypeface(mostCurrent._main._iransansfont.getObject());
 //BA.debugLineNum = 158;BA.debugLine="MahhahSpinner.TextColor=Colors.White";
_mahhahspinner.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 159;BA.debugLine="mp_maddahan.Initialize";
mostCurrent._mp_maddahan.Initialize();
 //BA.debugLineNum = 161;BA.debugLine="mp_maddahan.Put(\"00\" ,\"همه مداح ها\")";
mostCurrent._mp_maddahan.Put((Object)("00"),(Object)("همه مداح ها"));
 //BA.debugLineNum = 162;BA.debugLine="mp_maddahan.Put(\"82374\" ,\"محمود کریمی\")";
mostCurrent._mp_maddahan.Put((Object)("82374"),(Object)("محمود کریمی"));
 //BA.debugLineNum = 163;BA.debugLine="mp_maddahan.Put(\"366011\" ,\"محمدرضا طاهری\")";
mostCurrent._mp_maddahan.Put((Object)("366011"),(Object)("محمدرضا طاهری"));
 //BA.debugLineNum = 164;BA.debugLine="mp_maddahan.Put(\"1295\" ,\"سیدمهدی میرداماد\")";
mostCurrent._mp_maddahan.Put((Object)("1295"),(Object)("سیدمهدی میرداماد"));
 //BA.debugLineNum = 165;BA.debugLine="mp_maddahan.Put(\"1246\" ,\"سعید حدادیان\")";
mostCurrent._mp_maddahan.Put((Object)("1246"),(Object)("سعید حدادیان"));
 //BA.debugLineNum = 166;BA.debugLine="mp_maddahan.Put(\"9058\" ,\"منصور ارضی\")";
mostCurrent._mp_maddahan.Put((Object)("9058"),(Object)("منصور ارضی"));
 //BA.debugLineNum = 167;BA.debugLine="mp_maddahan.Put(\"306269\" ,\"سید مجید بنی فاطمه\")";
mostCurrent._mp_maddahan.Put((Object)("306269"),(Object)("سید مجید بنی فاطمه"));
 //BA.debugLineNum = 168;BA.debugLine="mp_maddahan.Put(\"1273\" ,\"مهدی سلحشور\")";
mostCurrent._mp_maddahan.Put((Object)("1273"),(Object)("مهدی سلحشور"));
 //BA.debugLineNum = 169;BA.debugLine="mp_maddahan.Put(\"366114\" ,\"میثم مطیعی\")";
mostCurrent._mp_maddahan.Put((Object)("366114"),(Object)("میثم مطیعی"));
 //BA.debugLineNum = 170;BA.debugLine="mp_maddahan.Put(\"71974\" ,\"حسین سیب سرخی\")";
mostCurrent._mp_maddahan.Put((Object)("71974"),(Object)("حسین سیب سرخی"));
 //BA.debugLineNum = 171;BA.debugLine="mp_maddahan.Put(\"365984\" ,\"جواد مقدم\")";
mostCurrent._mp_maddahan.Put((Object)("365984"),(Object)("جواد مقدم"));
 //BA.debugLineNum = 172;BA.debugLine="mp_maddahan.Put(\"306328\" ,\"عبدالرضا هلالی\")";
mostCurrent._mp_maddahan.Put((Object)("306328"),(Object)("عبدالرضا هلالی"));
 //BA.debugLineNum = 173;BA.debugLine="mp_maddahan.Put(\"359228\",\"نوحه عربی\")";
mostCurrent._mp_maddahan.Put((Object)("359228"),(Object)("نوحه عربی"));
 //BA.debugLineNum = 174;BA.debugLine="mp_maddahan.Put(\"105300\",\"نوحه آذری\")";
mostCurrent._mp_maddahan.Put((Object)("105300"),(Object)("نوحه آذری"));
 //BA.debugLineNum = 175;BA.debugLine="Dim sitem(mp_maddahan.Size) As String";
_sitem = new String[mostCurrent._mp_maddahan.getSize()];
 //BA.debugLineNum = 176;BA.debugLine="Arrays.Fill(sitem,\"\")";
Arrays.fill(_sitem,"");
 //BA.debugLineNum = 177;BA.debugLine="For i=0 To sitem.Length-1";
{
// The step is the constant 1, so only the first half of the loop condition matters; the loop runs
// from 0 to length−1 and does not run at all for an empty map.
final int step21 = 1;
final int limit21 = (int) (_sitem.length-1);
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
 //BA.debugLineNum = 178;BA.debugLine="sitem(i)=mp_maddahan.GetValueAt(i)";
_sitem[_i] = BA.ObjectToString(mostCurrent._mp_maddahan.GetValueAt(_i));
 }
};
 //BA.debugLineNum = 180;BA.debugLine="MahhahSpinner.addItems(sitem,Colors.DarkGray, 13)";
_mahhahspinner.AddItems(_sitem,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(float) (13));
 //BA.debugLineNum = 181;BA.debugLine="End Sub";
return "";
}
/**
 * Same as _addmaddahspinner, but for the filter in mp_shabha, placed at 5% x so the two spinners
 * sit side by side.
 */
public static String  _addshabhaspinner() throws Exception{
Hitex_NiceSpinner _shabhaspinner = null;
String _sitem[] = null;
int _i = 0;
 //BA.debugLineNum = 183;BA.debugLine="Sub AddShabhaSpinner";
 //BA.debugLineNum = 184;BA.debugLine="Dim ShabhaSpinner As  Hitex_NiceSpinner 'load the";
_shabhaspinner = new Hitex_NiceSpinner();
 //BA.debugLineNum = 185;BA.debugLine="ShabhaSpinner.Initialize(Activity,\"ShabhaSpinner\"";
_shabhaspinner.Initialize(mostCurrent.activityBA,"ShabhaSpinner",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 186;BA.debugLine="Activity.AddView(ShabhaSpinner,PerXToCurrent(5,Ac";
mostCurrent._activity.AddView((android.view.View)(_shabhaspinner.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)));
 //BA.debugLineNum = 187;BA.debugLine="ShabhaSpinner.Gravity=Gravity.CENTER_HORIZONTAL";
_shabhaspinner.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
 //BA.debugLineNum = 189;BA.debugLine="ShabhaSpinner.Typeface=iransansfont";
_shabhaspinner.setTypeface(mostCurrent._main._iransansfont.getObject());
 //BA.debugLineNum = 190;BA.debugLine="ShabhaSpinner.TextColor=Colors.White";
_shabhaspinner.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 192;BA.debugLine="mp_shabha.Initialize";
mostCurrent._mp_shabha.Initialize();
 //BA.debugLineNum = 193;BA.debugLine="mp_shabha.Put(\"11\",\"همه شبها\")";
mostCurrent._mp_shabha.Put((Object)("11"),(Object)("همه شبها"));
 //BA.debugLineNum = 194;BA.debugLine="mp_shabha.Put(\"88010\",\"اول محرم\")";
mostCurrent._mp_shabha.Put((Object)("88010"),(Object)("اول محرم"));
 //BA.debugLineNum = 195;BA.debugLine="mp_shabha.Put(\"105442\",\"دوم محرم\")";
mostCurrent._mp_shabha.Put((Object)("105442"),(Object)("دوم محرم"));
 //BA.debugLineNum = 196;BA.debugLine="mp_shabha.Put(\"88827\",\"سوم محرم\")";
mostCurrent._mp_shabha.Put((Object)("88827"),(Object)("سوم محرم"));
 //BA.debugLineNum = 197;BA.debugLine="mp_shabha.Put(\"105380\",\"چهارم محرم\")";
mostCurrent._mp_shabha.Put((Object)("105380"),(Object)("چهارم محرم"));
 //BA.debugLineNum = 198;BA.debugLine="mp_shabha.Put(\"412620\",\"پنجم محرم\")";
mostCurrent._mp_shabha.Put((Object)("412620"),(Object)("پنجم محرم"));
 //BA.debugLineNum = 199;BA.debugLine="mp_shabha.Put(\"329008\",\"ششم محرم\")";
mostCurrent._mp_shabha.Put((Object)("329008"),(Object)("ششم محرم"));
 //BA.debugLineNum = 200;BA.debugLine="mp_shabha.Put(\"328910\",\"هفتم محرم\")";
mostCurrent._mp_shabha.Put((Object)("328910"),(Object)("هفتم محرم"));
 //BA.debugLineNum = 201;BA.debugLine="mp_shabha.Put(\"313336\",\"هشتم محرم\")";
mostCurrent._mp_shabha.Put((Object)("313336"),(Object)("هشتم محرم"));
 //BA.debugLineNum = 202;BA.debugLine="mp_shabha.Put(\"1207\",\"روز تاسوعا\")";
mostCurrent._mp_shabha.Put((Object)("1207"),(Object)("روز تاسوعا"));
 //BA.debugLineNum = 203;BA.debugLine="mp_shabha.Put(\"1231\",\"روز عاشورا\")";
mostCurrent._mp_shabha.Put((Object)("1231"),(Object)("روز عاشورا"));
 //BA.debugLineNum = 204;BA.debugLine="mp_shabha.Put(\"154423\",\"شام غریبان\")";
mostCurrent._mp_shabha.Put((Object)("154423"),(Object)("شام غریبان"));
 //BA.debugLineNum = 209;BA.debugLine="Dim sitem(mp_shabha.Size) As String";
_sitem = new String[mostCurrent._mp_shabha.getSize()];
 //BA.debugLineNum = 210;BA.debugLine="Arrays.Fill(sitem,\"\")";
Arrays.fill(_sitem,"");
 //BA.debugLineNum = 211;BA.debugLine="For i=0 To sitem.Length-1";
{
// The loop copies each display name into the same position it holds in the map, so spinner
// positions line up with GetKeyAt.
final int step30 = 1;
final int limit30 = (int) (_sitem.length-1);
for (_i = (int) (0); (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
 //BA.debugLineNum = 212;BA.debugLine="sitem(i)=mp_shabha.GetValueAt(i)";
_sitem[_i] = BA.ObjectToString(mostCurrent._mp_shabha.GetValueAt(_i));
 }
};
 //BA.debugLineNum = 214;BA.debugLine="ShabhaSpinner.addItems(sitem,Colors.DarkGray, 13)";
_shabhaspinner.AddItems(_sitem,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(float) (13));
 //BA.debugLineNum = 216;BA.debugLine="End Sub";
return "";
}
/**
 * Runs off the UI thread. It downloads the static url into the tekyeh folder under the last path
 * segment of the URL, and its return value becomes the result passed to _ariatask_onpostexecute.
 */
public static Object  _ariatask_doinbackground(Object[] _params) throws Exception{
 //BA.debugLineNum = 309;BA.debugLine="Sub AriaTask_DoInBackground (Params() As Object) A";
 //BA.debugLineNum = 310;BA.debugLine="Return  downloader.Download(url,File.Combine(File";
return mostCurrent._downloader.Download(processBA,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._getfilename(_url)));
}
/**
 * Only the result "done" closes the panel; any other result leaves it shown. Refreshing ulv
 * re-runs myitem_ContentFiller, which now finds the file and swaps the download button for the
 * play image.
 */
public static String  _ariatask_onpostexecute(Object _result) throws Exception{
 //BA.debugLineNum = 318;BA.debugLine="Sub AriaTask_OnPostExecute (result As Object)";
 //BA.debugLineNum = 319;BA.debugLine="If result.Equals(\"done\") Then";
if (_result.equals((Object)("done"))) { 
 //BA.debugLineNum = 320;BA.debugLine="p.Visible = False";
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 321;BA.debugLine="dl_panel_showed = False";
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 322;BA.debugLine="ulv.RefreshContent";
mostCurrent._ulv.RefreshContent();
 //BA.debugLineNum = 323;BA.debugLine="ToastMessageShow(\"دانلود با موفقیت به پایان رسید\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دانلود با موفقیت به پایان رسید"),anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 325;BA.debugLine="End Sub";
return "";
}
/**
 * Only logs; all visible download setup happens in img_dl_click before the task runs.
 */
public static String  _ariatask_onpreexecute() throws Exception{
 //BA.debugLineNum = 305;BA.debugLine="Sub AriaTask_OnPreExecute";
 //BA.debugLineNum = 307;BA.debugLine="Log(\"OnPreExcute\")";
anywheresoftware.b4a.keywords.Common.Log("OnPreExcute");
 //BA.debugLineNum = 308;BA.debugLine="End Sub";
return "";
}
/**
 * Progress is shown as given, so it is expected in the 0–100 range; for example 42 sets the bar to
 * 42 and the label to "42%".
 */
public static String  _ariatask_onprogressupdate(int _progress) throws Exception{
 //BA.debugLineNum = 313;BA.debugLine="Sub AriaTask_OnProgressUpdate (Progress As Int)";
 //BA.debugLineNum = 314;BA.debugLine="progressbar.Progress=Progress";
mostCurrent._progressbar.setProgress(_progress);
 //BA.debugLineNum = 315;BA.debugLine="percent.Text=Progress & \"%\"";
mostCurrent._percent.setText(BA.ObjectToCharSequence(BA.NumberToString(_progress)+"%"));
 //BA.debugLineNum = 316;BA.debugLine="End Sub";
return "";
}
/**
 * Handles completion the same way as a "done" result from ariaTask: the panel is hidden, the flag
 * cleared and the rows refreshed.
 */
public static String  _dl_oncompleted() throws Exception{
 //BA.debugLineNum = 354;BA.debugLine="Sub dl_OnCompleted";
 //BA.debugLineNum = 355;BA.debugLine="p.Visible = False";
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 356;BA.debugLine="dl_panel_showed = False";
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 357;BA.debugLine="ulv.RefreshContent";
mostCurrent._ulv.RefreshContent();
 //BA.debugLineNum = 358;BA.debugLine="ToastMessageShow(\"دانلود با موفقیت به پایان رسید\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دانلود با موفقیت به پایان رسید"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 359;BA.debugLine="End Sub";
return "";
}
/**
 * Only shows a toast; the panel and any partial file are left as they are.
 */
public static String  _dl_ondownloadcanceled() throws Exception{
 //BA.debugLineNum = 349;BA.debugLine="Sub dl_OnDownloadCanceled";
 //BA.debugLineNum = 351;BA.debugLine="ToastMessageShow(\"دانلود کنسل شد\",False)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دانلود کنسل شد"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 352;BA.debugLine="End Sub";
return "";
}
/**
 * Turns byte counts into a whole percentage, for example 2,500,000 of 10,000,000 bytes gives
 * 250,000,000 / 10,000,000 = 25 and the label "25%". The speed argument is not used. With a total
 * of 0 the double division gives infinity, cast to Integer.MAX_VALUE, or NaN for 0 of 0, cast to
 * 0.
 */
public static String  _dl_onprogress(long _downloadedbytes,long _totalbytes,int _speed) throws Exception{
int _percentage = 0;
 //BA.debugLineNum = 361;BA.debugLine="Sub dl_OnProgress (DownloadedBytes As Long, Totalb";
 //BA.debugLineNum = 363;BA.debugLine="Dim Percentage As Int= (Double(DownloadedBytes*10";
_percentage = (int) (((double) (_downloadedbytes*100))/(double)_totalbytes);
 //BA.debugLineNum = 364;BA.debugLine="progressbar.Progress=Percentage";
mostCurrent._progressbar.setProgress(_percentage);
 //BA.debugLineNum = 365;BA.debugLine="percent.Text=Percentage & \"%\"";
mostCurrent._percent.setText(BA.ObjectToCharSequence(BA.NumberToString(_percentage)+"%"));
 //BA.debugLineNum = 368;BA.debugLine="End Sub";
return "";
}
/**
 * Appends page size, page index and the fixed "/null/desc" suffix to the base path; with the
 * default dl_link, 50 and 0 the path ends in ".../0/50/0/null/desc". The reply is raised under the
 * event name Videoinfo2, so it lands in _videoinfo2_onjsonresponse.
 */
public static String  _downloadmore(String _url,int _numitem,int _index) throws Exception{
AriaVolley _req = null;
String _myurl = "";
 //BA.debugLineNum = 340;BA.debugLine="Sub Downloadmore(url As String ,numitem As Int,ind";
 //BA.debugLineNum = 341;BA.debugLine="Dim req As AriaVolley";
_req = new AriaVolley();
 //BA.debugLineNum = 342;BA.debugLine="Dim myurl As String=url&NumberToString(numitem)&\"";
_myurl = _url+BA.NumberToString(_numitem)+"/"+BA.NumberToString(_index)+"/null/desc";
 //BA.debugLineNum = 343;BA.debugLine="Log(myurl)";
anywheresoftware.b4a.keywords.Common.Log(_myurl);
 //BA.debugLineNum = 344;BA.debugLine="req.Initialize(processBA,\"Videoinfo2\")";
_req.Initialize(processBA,"Videoinfo2");
 //BA.debugLineNum = 345;BA.debugLine="req.AddQueue(req.CreateJsonRequest(processBA,myurl";
_req.AddQueue(_req.CreateJsonRequest(processBA,_myurl,_req.GET));
 //BA.debugLineNum = 347;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the number as the type segment and reloads the list from page 0 with the current spinner
 * filters.
 */
public static String  _filter(int _text) throws Exception{
 //BA.debugLineNum = 336;BA.debugLine="Sub filter(text As Int)";
 //BA.debugLineNum = 337;BA.debugLine="typestatus=NumberToString(text)";
_typestatus = BA.NumberToString(_text);
 //BA.debugLineNum = 338;BA.debugLine="ulv_refill";
_ulv_refill();
 //BA.debugLineNum = 339;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the text after the last "/", for example "dir/sub/track.mp3" gives "track.mp3"; this
 * name is the local file name used by the download, open, delete and exists checks.
 */
public static String  _getfilename(String _filestr) throws Exception{
String[] _parts = null;
 //BA.debugLineNum = 296;BA.debugLine="Private Sub GetFileName(filestr As String) As Stri";
 //BA.debugLineNum = 297;BA.debugLine="Dim Parts() As String = Regex.split(\"/\",filestr)";
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_filestr);
 //BA.debugLineNum = 299;BA.debugLine="Return Parts(Parts.Length-1)";
return _parts[_parts.length-1];
}
/**
 * Runs for each new instance through the "globals" event; besides building fresh wrappers it
 * resets the static paging and filter state, so a recreated screen starts again at page 0 with no
 * filter.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Globals";
mostCurrent._filmlist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 19;BA.debugLine="Private ulv As UltimateListView";
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
// Page 0 with 50 items per page; ulv_scrolled relies on these same two values to spot a full page.
_indexpage = (int) (0);
_intemstoshow = (int) (50);
 //BA.debugLineNum = 20;BA.debugLine="Private showvideo As ImageView";
mostCurrent._showvideo = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Private img_flesh_right As ImageView";
mostCurrent._img_flesh_right = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 22;BA.debugLine="Private lbl_maddah As Label";
mostCurrent._lbl_maddah = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Private pnl_topright_layout As Panel";
mostCurrent._pnl_topright_layout = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 24;BA.debugLine="Dim mp_maddahan As Map ' for maddahan spinner";
mostCurrent._mp_maddahan = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 25;BA.debugLine="Dim mp_shabha As Map ' for shabha spinner";
mostCurrent._mp_shabha = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 26;BA.debugLine="Dim notmore As Boolean";
_notmore = false;
 //BA.debugLineNum = 27;BA.debugLine="Dim dl_link As String='http://media.example/api";
_dl_link = "http://media.example/api/Video/GetListMusicRelated/0/0/null/105358/0/";
 //BA.debugLineNum = 28;BA.debugLine="Dim curentid As Int=0";
_curentid = (int) (0);
 //BA.debugLineNum = 31;BA.debugLine="Private tags As Map 'tags filter";
mostCurrent._tags = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 34;BA.debugLine="Private progressbar As ProgressBar";
mostCurrent._progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
 //BA.debugLineNum = 35;BA.debugLine="Private percent As Label";
mostCurrent._percent = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 36;BA.debugLine="Private p As Panel";
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 37;BA.debugLine="Private dl_panel_showed As Boolean=False";
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 38;BA.debugLine="Private lblcancel As Label";
mostCurrent._lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 41;BA.debugLine="Private ariaTask As AriaAsyncTask";
mostCurrent._ariatask = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
 //BA.debugLineNum = 42;BA.debugLine="Private downloader As Downloader";
mostCurrent._downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
 //BA.debugLineNum = 43;BA.debugLine="Dim url As String";
_url = "";
 //BA.debugLineNum = 46;BA.debugLine="Dim typestatus As String=\"0\" 'filter';1=movie,2=a";
_typestatus = BA.NumberToString(0);
 //BA.debugLineNum = 50;BA.debugLine="Dim PW As PhoneWakeState";
mostCurrent._pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
 //BA.debugLineNum = 52;BA.debugLine="End Sub";
return "";
}
/**
 * Delegates to lbltitle_Click, which reads Sender; that is still the hajm view, so hajm must be a
 * TextView whose Tag holds the id to play.
 */
public static String  _hajm_click() throws Exception{
 //BA.debugLineNum = 382;BA.debugLine="Sub hajm_Click";
 //BA.debugLineNum = 383;BA.debugLine="lbltitle_Click";
_lbltitle_click();
 //BA.debugLineNum = 385;BA.debugLine="End Sub";
return "";
}
/**
 * If the file for the tapped button's URL already exists in tekyeh it is opened with ACTION_VIEW;
 * otherwise a new download starts unless ariaTask reports status 2. The tekyeh folder is created
 * first when missing.
 */
public static String  _img_dl_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _senderr = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 //BA.debugLineNum = 370;BA.debugLine="Sub img_dl_Click";
 //BA.debugLineNum = 371;BA.debugLine="Dim SenderR As Button";
_senderr = new anywheresoftware.b4a.objects.ButtonWrapper();
// The button's Tag holds the FileMusicUrl that myitem_ContentFiller set on view 3 of the row.
_senderr.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLineNum = 374;BA.debugLine="If File.Exists(File.DirRootExternal, \"/tekyeh\") =";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/tekyeh")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 375;BA.debugLine="File.MakeDir(File.DirRootExternal, \"tekyeh\")";
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tekyeh");
 };
 //BA.debugLineNum = 377;BA.debugLine="If File.Exists(File.DirRootExternal & \"/tekyeh\",GetFileName(SenderR.tag)) = True Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._getfilename(BA.ObjectToString(_senderr.getTag())))==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 378;BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 379;BA.debugLine="i.Initialize(i.ACTION_VIEW,\"file://\"&File.DirRoo";
_i.Initialize(_i.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/"+mostCurrent._getfilename(BA.ObjectToString(_senderr.getTag())));
 //BA.debugLineNum = 380;BA.debugLine="themes.setintentttype(Activity,i,SenderR.Tag)";
mostCurrent._themes._setintentttype(mostCurrent.activityBA,_i,BA.ObjectToString(_senderr.getTag()));
 //BA.debugLineNum = 381;BA.debugLine="StartActivity(i)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
 //BA.debugLineNum = 384;BA.debugLine="Try";
try { //BA.debugLineNum = 386;BA.debugLine="If ariaTask.GetStatus() = 2 Then";
// When a download is already running the user gets a toast and the rows are refreshed, and the
// method returns before url is overwritten.
if (mostCurrent._ariatask.GetStatus()==2) { 
 //BA.debugLineNum = 387;BA.debugLine="ToastMessageShow(\"برنامه در حال دانلود است. تا";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه در حال دانلود است. تا پایان دانلود صبر کنید و یا دانلود قبلی را کنسل کنید."),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 388;BA.debugLine="ulv.RefreshContent";
mostCurrent._ulv.RefreshContent();
 //BA.debugLineNum = 389;BA.debugLine="Return";
return "";
 };
} 
catch (Exception e15) {
			// A failed status check is logged and the download still starts.
			processBA.setLastException(e15); //BA.debugLineNum = 392;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 373;BA.debugLine="url=SenderR.Tag";
_url = BA.ObjectToString(_senderr.getTag());
 //BA.debugLineNum = 395;BA.debugLine="show_dl_panel";
_show_dl_panel();
 //BA.debugLineNum = 397;BA.debugLine="ariaTask.Run(Null)";
mostCurrent._ariatask.Run((java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
 //BA.debugLineNum = 405;BA.debugLine="End Sub";
return "";
}
/**
 * Starts the activity object that PlayStreamVideo returns for the FileMusicUrl stored in the
 * tapped view's Tag.
 */
public static String  _img_play_intent_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
StudentLibrary _ints = null;
 //BA.debugLineNum = 407;BA.debugLine="Sub img_play_intent_Click";
 //BA.debugLineNum = 408;BA.debugLine="Dim Sender As ImageView";
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The cast to ImageView means the tapped view must be an ImageView or a subclass, such as a button
// drawn as an image.
_sender.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ints = new StudentLibrary();
 //BA.debugLineNum = 411;BA.debugLine="StartActivity(ints.PlayStreamVideo(Sender.Tag,\"\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ints.PlayStreamVideo(BA.ObjectToString(_sender.getTag()),"")));
 //BA.debugLineNum = 413;BA.debugLine="End Sub";
return "";
}
/**
 * Passes the tapped view, wrapped as a generic view, to the themes module, which builds the share
 * action.
 */
public static String  _img_share_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
 //BA.debugLineNum = 415;BA.debugLine="Sub img_share_Click";
 //BA.debugLineNum = 417;BA.debugLine="Dim v As View";
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLineNum = 418;BA.debugLine="v=Sender";
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLineNum = 419;BA.debugLine="themes.share(Activity,v)";
mostCurrent._themes._share(mostCurrent.activityBA,_v);
 //BA.debugLineNum = 420;BA.debugLine="End Sub";
return "";
}
/**
 * Handles only jobs named "Job1". A body longer than 20 characters is parsed as an object whose
 * "d" array is appended to filmlist and ulv; a shorter body counts as the end of the data and sets
 * notmore. The job is released and the dialog hidden only inside the Job1 branch; other jobs are
 * left untouched.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _scoplist = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.JSONParser _ps = null;
 //BA.debugLineNum = 150;BA.debugLine="Sub JobDone(Job As HttpJob)";
 //BA.debugLineNum = 151;BA.debugLine="Try";
try { //BA.debugLineNum = 152;BA.debugLine="If Job.JobName = \"Job1\" Then";
// A body of 20 characters or fewer is taken to hold no items, so nothing is parsed from it.
if ((_job._jobname).equals("Job1")) { 
 //BA.debugLineNum = 153;BA.debugLine="Dim ps As JSONParser '1";
_ps = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 154;BA.debugLine="ps.Initialize(Job.GetString)";
_ps.Initialize(_job._getstring());
 //BA.debugLineNum = 155;BA.debugLine="If Job.GetString.Length > 20 Then";
if (_job._getstring().length()>20) { 
 //BA.debugLineNum = 156;BA.debugLine="Dim mp As Map";
_mp = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 157;BA.debugLine="mp=ps.NextObject";
_mp = _ps.NextObject();
 //BA.debugLineNum = 158;BA.debugLine="Dim scoplist As List";
_scoplist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 159;BA.debugLine="scoplist=mp.Get(\"d\") ' scop list for regid";
_scoplist.setObject((java.util.List)(_mp.Get((Object)("d"))));
 //BA.debugLineNum = 161;BA.debugLine="Dim item As Map";
_item = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 162;BA.debugLine="For i=0 To scoplist.Size-1";
{
// First pass: each array entry, a JSON object, is appended to filmlist in order.
final int step18 = 1;
final int limit18 = (int) (_scoplist.getSize()-1);
for (_i = (int) (0); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
 //BA.debugLineNum = 164;BA.debugLine="item=scoplist.Get(i)";
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scoplist.Get(_i)));
 //BA.debugLineNum = 167;BA.debugLine="filmlist.Add(item)";
mostCurrent._filmlist.Add((Object)(_item.getObject()));
 }
};
 //BA.debugLineNum = 169;BA.debugLine="For i=0 To scoplist.Size-1";
{
// Second pass: one row per new entry, with ids continuing from curentid, so row id i always refers
// to filmlist element i.
final int step21 = 1;
final int limit21 = (int) (_scoplist.getSize()-1);
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
 //BA.debugLineNum = 170;BA.debugLine="ulv.AddItem(\"layout1\",curentid)";
mostCurrent._ulv.AddItem("layout1",(Object)(_curentid));
 //BA.debugLineNum = 171;BA.debugLine="curentid=curentid+1";
_curentid = (int) (_curentid+1);
 }
};
 }else {
 //BA.debugLineNum = 174;BA.debugLine="ToastMessageShow(\"گزینه بیشتری وجود ندارد\",False";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزینه بیشتری وجود ندارد"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 175;BA.debugLine="notmore=True";
_notmore = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLineNum = 177;BA.debugLine="Job.Release";
_job._release();
 //BA.debugLineNum = 178;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
} 
catch (Exception e19) {
			// On any failure the job is still released and a toast is shown; the progress dialog
			// is not hidden on this path.
			processBA.setLastException(e19); //BA.debugLineNum = 182;BA.debugLine="ToastMessageShow(\"در دانلود اطلاعات خطایی رخ دا";
_job._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در دانلود اطلاعات خطایی رخ داده است"),anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 184;BA.debugLine="End Sub";
return "";
}
/**
 * After the user confirms, hides the panel, cancels the task, deletes the partial file named from
 * url and refreshes the rows so the download button shows again; "continue" leaves the download
 * running.
 */
public static String  _lblcancel_click() throws Exception{
 //BA.debugLineNum = 423;BA.debugLine="Sub lblcancel_Click";
 //BA.debugLineNum = 424;BA.debugLine="Dim ans As Int=Msgbox2(\"آیا از توقف دانلود مطمن هس";
int _ans = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا از توقف دانلود مطمن هستید؟"),BA.ObjectToCharSequence("توقف دانلود"),"توقف","","ادامه دانلود",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLineNum = 425;BA.debugLine="If ans = DialogResponse.POSITIVE Then";
if (_ans==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 //BA.debugLineNum = 426;BA.debugLine="p.Visible = False";
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 427;BA.debugLine="ariaTask.Cancel(True)";
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 428;BA.debugLine="File.Delete(File.DirRootExternal & \"/tekyeh\",Get";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._getfilename(_url));
 //BA.debugLineNum = 429;BA.debugLine="ulv.RefreshContent";
mostCurrent._ulv.RefreshContent();
 };
 //BA.debugLineNum = 431;BA.debugLine="End Sub";
return "";
}
/**
 * The label's Tag holds the row's MusicID; it becomes videoid, which is set before play_video is
 * started.
 */
public static String  _lbltitle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _senderr = null;
 //BA.debugLineNum = 434;BA.debugLine="Sub lbltitle_Click";
 //BA.debugLineNum = 435;BA.debugLine="Dim SenderR As Label";
_senderr = new anywheresoftware.b4a.objects.LabelWrapper();
_senderr.setObject((TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLineNum = 438;BA.debugLine="videoid=SenderR.Tag";
_videoid = BA.ObjectToString(_senderr.getTag());
 //BA.debugLineNum = 439;BA.debugLine="StartActivity(play_video)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_video.getObject()));
 //BA.debugLineNum = 441;BA.debugLine="End Sub";
return "";
}
/**
 * Stores the key of the picked position, for example position 0 gives "00", which ulv_refill
 * treats as no filter, and then reloads the list from page 0.
 */
public static String  _mahhahspinner_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLineNum = 228;BA.debugLine="Sub MahhahSpinner_ItemClick (Position As Int, Valu";
 //BA.debugLineNum = 229;BA.debugLine="tags.Put(\"maddah\",mp_maddahan.GetKeyAt(Position))";
mostCurrent._tags.Put((Object)("maddah"),mostCurrent._mp_maddahan.GetKeyAt(_position));
 //BA.debugLineNum = 230;BA.debugLine="ulv_refill";
_ulv_refill();
 //BA.debugLineNum = 231;BA.debugLine="End Sub";
return "";
}
/**
 * Fills one row from filmlist(Index). It relies on the child order of media_panel's inner panel: 0
 * image, 1 title, 2 type icon, 3 download button, 4 play button, 5 size label. Reordering that
 * layout breaks these casts.
 */
public static String  _myitem_contentfiller(long _index,String _layout,anywheresoftware.b4a.objects.PanelWrapper _panel,int _width) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _mp = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsize = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
Picasso _p1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _stl = null;
anywheresoftware.b4a.objects.ButtonWrapper _imgdl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _colordrawablebtnunchecked = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _colordrawablebtnchecked = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstorenum = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpic22 = null;
anywheresoftware.b4a.objects.ButtonWrapper _img_play_intent = null;
 //BA.debugLineNum = 228;BA.debugLine="Sub myitem_ContentFiller(Index As Long, Layout As";
 //BA.debugLineNum = 230;BA.debugLine="Dim item As Map ' list inja map hast";
_item = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 231;BA.debugLine="item = filmlist.Get(Index)";
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._filmlist.Get((int) (_index))));
 //BA.debugLineNum = 236;BA.debugLine="mp = Panel.GetView(0)";
_mp = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_panel.GetView((int) (0)).getObject()));
 //BA.debugLineNum = 238;BA.debugLine="lblSize = mp.GetView(5) ' panel poster haye dakhel";
_lblsize = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_mp.GetView((int) (5)).getObject()));
 //BA.debugLineNum = 239;BA.debugLine="lblSize.Text = item.Get(\"FileSize\")";
_lblsize.setText(BA.ObjectToCharSequence(_item.Get((Object)("FileSize"))));
// The size label also carries the MusicID so it can identify the row.
_lblsize.setTag(_item.Get((Object)("MusicID")));
 //BA.debugLineNum = 245;BA.debugLine="title = mp.GetView(1)";
_title = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_mp.GetView((int) (1)).getObject()));
 //BA.debugLineNum = 246;BA.debugLine="title.Typeface=iransansfont";
_title.setTypeface(mostCurrent._main._iransansfont.getObject());
 //BA.debugLineNum = 247;BA.debugLine="title.Text = item.Get(\"Title\")";
_title.setText(BA.ObjectToCharSequence(_item.Get((Object)("Title"))));
 //BA.debugLineNum = 254;BA.debugLine="pic = mp.GetView(0)";
_pic = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_mp.GetView((int) (0)).getObject()));
 //BA.debugLineNum = 255;BA.debugLine="Try";
try { //BA.debugLineNum = 256;BA.debugLine="Dim p1 As Picasso";
// Image loading is wrapped so a bad URL or a missing asset only logs and the rest of the row is
// still filled.
_p1 = new Picasso();
 //BA.debugLineNum = 257;BA.debugLine="p1.Initialize(processBA)";
_p1.Initialize(processBA);
 //BA.debugLineNum = 258;BA.debugLine="Dim bd As BitmapDrawable";
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 259;BA.debugLine="bd.Initialize(LoadBitmap(File.DirAssets, \"placeh";
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
 //BA.debugLineNum = 260;BA.debugLine="p1.LoadUrl(item.Get(\"urlpic\")).PlaceholderDrawab";
_p1.LoadUrl(BA.ObjectToString(_item.Get((Object)("urlpic")))).PlaceholderDrawable((android.graphics.drawable.Drawable)(_bd.getObject())).Resize(_pic.getWidth(),_pic.getHeight()).IntoImageView((android.widget.ImageView)(_pic.getObject()));
 } 
       catch (Exception e55) {
			// A failed picture load leaves the image as it was and goes on to the remaining views.
			processBA.setLastException(e55); //BA.debugLineNum = 262;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 270;BA.debugLine="showvideo = mp.GetView(2) ' view";
mostCurrent._showvideo = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_mp.GetView((int) (2)).getObject()));
 //BA.debugLineNum = 271;BA.debugLine="showvideo.Tag = item.Get(\"FileMusicUrl\") ' video";
mostCurrent._showvideo.setTag(_item.Get((Object)("FileMusicUrl")));
 //BA.debugLineNum = 273;BA.debugLine="If item.Get(\"FileMusicUrl\").As(String).EndsWith(\"";
if (BA.ObjectToString(_item.Get((Object)("FileMusicUrl"))).endsWith("3")) {
 //BA.debugLineNum = 274;BA.debugLine="showvideo.Bitmap=LoadBitmap(File.DirAssets,\"voic";
mostCurrent._showvideo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"voice.png").getObject()));
 }else {
 //BA.debugLineNum = 276;BA.debugLine="showvideo.Bitmap=LoadBitmap(File.DirAssets,\"play";
mostCurrent._showvideo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-video.png").getObject()));
 };
 //BA.debugLineNum = 281;BA.debugLine="imgdl = mp.GetView(3)";
_imgdl = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_mp.GetView((int) (3)).getObject()));
 //BA.debugLineNum = 282;BA.debugLine="imgdl.Tag=item.Get(\"FileMusicUrl\")";
_imgdl.setTag(_item.Get((Object)("FileMusicUrl")));
 //BA.debugLineNum = 283;BA.debugLine="If File.Exists(File.DirRootExternal & \"/tekyeh\",";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._getfilename(BA.ObjectToString(_item.Get((Object)("FileMusicUrl")))))==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 284;BA.debugLine="imgdl.SetBackgroundImageNew(LoadBitmap(File.Dir";
_imgdl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
 //BA.debugLineNum = 286;BA.debugLine="Dim colordrawablebtnUnChecked, colordrawablebtn";
_colordrawablebtnunchecked = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Pressed state shows the hover image, and both enabled and all other states show the plain image,
// so the button looks the same except while pressed.
_colordrawablebtnchecked = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLineNum = 287;BA.debugLine="colordrawablebtnChecked.Initialize(LoadBitmap(Fi";
_colordrawablebtnchecked.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn-hover.png").getObject()));
 //BA.debugLineNum = 288;BA.debugLine="colordrawablebtnUnChecked.Initialize(LoadBitmap(";
_colordrawablebtnunchecked.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn.png").getObject()));
 //BA.debugLineNum = 289;BA.debugLine="Dim stl As StateListDrawable 'initialize the sta";
_stl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
 //BA.debugLineNum = 290;BA.debugLine="stl.Initialize";
_stl.Initialize();
 //BA.debugLineNum = 291;BA.debugLine="stl.AddState(stl.State_Pressed,colordrawablebtn";
_stl.AddState(_stl.State_Pressed,(android.graphics.drawable.Drawable)(_colordrawablebtnchecked.getObject()));
 //BA.debugLineNum = 292;BA.debugLine="stl.AddState(stl.State_Enabled,colordrawablebtnU";
_stl.AddState(_stl.State_Enabled,(android.graphics.drawable.Drawable)(_colordrawablebtnunchecked.getObject()));
 //BA.debugLineNum = 293;BA.debugLine="stl.AddCatchAllState(colordrawablebtnUnChecked.O";
_stl.AddCatchAllState((android.graphics.drawable.Drawable)(_colordrawablebtnunchecked.getObject()));
 //BA.debugLineNum = 294;BA.debugLine="imgdl.Background=stl";
_imgdl.setBackground((android.graphics.drawable.Drawable)(_stl.getObject()));
 };
 //BA.debugLineNum = 303;BA.debugLine="lblstorenum = mp.GetView(1)";
_lblstorenum = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_mp.GetView((int) (1)).getObject()));
 //BA.debugLineNum = 304;BA.debugLine="lblstorenum.Tag = item.Get(\"MusicID\") 'lable title";
_lblstorenum.setTag(_item.Get((Object)("MusicID")));
 //BA.debugLineNum = 308;BA.debugLine="imgpic22 = mp.GetView(0)";
_imgpic22 = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_mp.GetView((int) (0)).getObject()));
 //BA.debugLineNum = 309;BA.debugLine="imgpic22.Tag = item.Get(\"MusicID\") ' imgpic22";
_imgpic22.setTag(_item.Get((Object)("MusicID")));
 //BA.debugLineNum = 318;BA.debugLine="img_play_intent = mp.GetView(4)";
_img_play_intent = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_mp.GetView((int) (4)).getObject()));
 //BA.debugLineNum = 319;BA.debugLine="img_play_intent.Tag=item.Get(\"FileMusicUrl\")";
_img_play_intent.setTag(_item.Get((Object)("FileMusicUrl")));
 //BA.debugLineNum = 323;BA.debugLine="End Sub";
return "";
}
/**
 * Called by ulv when it needs a new row; it only inflates media_panel into the panel, and
 * myitem_ContentFiller fills it later for each index.
 */
public static String  _myitem_layoutcreator(String _layout,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
 //BA.debugLineNum = 221;BA.debugLine="Sub myitem_LayoutCreator(Layout As String, Panel A";
 //BA.debugLineNum = 223;BA.debugLine="Panel.LoadLayout(\"media_panel\")";
_panel.LoadLayout("media_panel",mostCurrent.activityBA);
 //BA.debugLineNum = 225;BA.debugLine="End Sub";
return "";
}
/**
 * Same result as lbltitle_Click, but for the row image, whose Tag holds the MusicID.
 */
public static String  _picture_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _sender = null;
 //BA.debugLineNum = 326;BA.debugLine="Sub picture_Click";
 //BA.debugLineNum = 328;BA.debugLine="Dim Sender As ImageView";
_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sender.setObject((ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLineNum = 331;BA.debugLine="videoid=Sender.Tag";
_videoid = BA.ObjectToString(_sender.getTag());
 //BA.debugLineNum = 332;BA.debugLine="StartActivity(play_video)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._play_video.getObject()));
 //BA.debugLineNum = 333;BA.debugLine="End Sub";
return "";
}
/**
 * Opens an already downloaded file from the tekyeh folder, named by the last segment of path, with
 * ACTION_VIEW; themes sets the intent type from the full path.
 */
public static String  _play_default_player(String _path) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
 //BA.debugLineNum = 103;BA.debugLine="Sub play_default_player(path As String)";
 //BA.debugLineNum = 104;BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 105;BA.debugLine="i.Initialize(i.ACTION_VIEW,\"file://\"&File.DirRoot";
_i.Initialize(_i.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/"+mostCurrent._getfilename(_path));
 //BA.debugLineNum = 106;BA.debugLine="themes.setintentttype(Activity,i,path)";
mostCurrent._themes._setintentttype(mostCurrent.activityBA,_i,_path);
 //BA.debugLineNum = 107;BA.debugLine="StartActivity(i)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 //BA.debugLineNum = 109;BA.debugLine="End Sub";
return "";
}
/**
 * Process globals are reset only once per process, so videoid keeps its value across recreations
 * of the activity.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 14;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 15;BA.debugLine="Dim videoid As String=\"\"";
_videoid = "";
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
/**
 * A pick at position 0 stores "11", the key ulv_refill treats as no night filter; any other key is
 * added to the request path.
 */
public static String  _shabhaspinner_itemclick(int _position,Object _value) throws Exception{
 //BA.debugLineNum = 233;BA.debugLine="Sub ShabhaSpinner_ItemClick (Position As Int, Valu";
 //BA.debugLineNum = 234;BA.debugLine="tags.Put(\"shabha\",mp_shabha.GetKeyAt(Position))";
mostCurrent._tags.Put((Object)("shabha"),mostCurrent._mp_shabha.GetKeyAt(_position));
 //BA.debugLineNum = 235;BA.debugLine="ulv_refill";
_ulv_refill();
 //BA.debugLineNum = 236;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the panel on each call: it is full width, 60 dip high and sits on the bottom edge at
 * 100%y minus 60 dip. The next lines rely on LoadLayout having bound progressbar and lblcancel to
 * views in download_panel.
 */
public static String  _show_dl_panel() throws Exception{
 //BA.debugLineNum = 330;BA.debugLine="Sub show_dl_panel";
 //BA.debugLineNum = 331;BA.debugLine="dl_panel_showed=True";
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 332;BA.debugLine="p.Initialize(Activity,\"\")";
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 333;BA.debugLine="p.Color=Colors.Red";
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 334;BA.debugLine="Activity.AddView(p,0,PerYToCurrent(100,Activity)-";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLineNum = 335;BA.debugLine="p.LoadLayout(\"download_panel\")";
mostCurrent._p.LoadLayout("download_panel",mostCurrent.activityBA);
 //BA.debugLineNum = 336;BA.debugLine="progressbar.Progress=0";
mostCurrent._progressbar.setProgress((int) (0));
 //BA.debugLineNum = 337;BA.debugLine="lblcancel.Text=Chr(0xF00D)";
mostCurrent._lblcancel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf00d)));
 //BA.debugLineNum = 339;BA.debugLine="End Sub";
return "";
}
/**
 * Row taps are ignored; the actions come from the click handlers of the views inside each row.
 */
public static String  _ulv_itemclick(long _index,int _value,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
 //BA.debugLineNum = 204;BA.debugLine="Sub ulv_ItemClick(Index As Long, Value As Int, Pan";
 //BA.debugLineNum = 209;BA.debugLine="End Sub";
return "";
}
/**
 * Clears rows, ids and filmlist together so row ids and list indexes start again at 0, then
 * rebuilds dl_link. For example typestatus "0", night key "88010" and maddah key "00" give the id
 * segment "105358,88010".
 */
public static String  _ulv_refill() throws Exception{
String _tag1 = "";
String _tag2 = "";
 //BA.debugLineNum = 190;BA.debugLine="Sub ulv_refill 'filter by types filter by type";
 //BA.debugLineNum = 191;BA.debugLine="ProgressDialogShow2(\"درحال دریافت اطلاعات\",False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 192;BA.debugLine="ulv.ClearContent()";
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
 //BA.debugLineNum = 193;BA.debugLine="curentid=0";
_curentid = (int) (0);
 //BA.debugLineNum = 194;BA.debugLine="filmlist.clear";
mostCurrent._filmlist.Clear();
 //BA.debugLineNum = 196;BA.debugLine="Dim tag1 As String";
_tag1 = "";
 //BA.debugLineNum = 197;BA.debugLine="If tags.Get(\"shabha\")=Null OR tags.Get(\"shabha\")";
if (mostCurrent._tags.Get((Object)("shabha"))==null || mostCurrent._tags.Get((Object)("shabha")).equals((Object)("11"))) { 
 //BA.debugLineNum = 198;BA.debugLine="tag1=\"\"";
_tag1 = "";
 }else {
 //BA.debugLineNum = 200;BA.debugLine="tag1=\",\"&tags.Get(\"shabha\")";
_tag1 = ","+BA.ObjectToString(mostCurrent._tags.Get((Object)("shabha")));
 };
 //BA.debugLineNum = 202;BA.debugLine="If tags.Get(\"maddah\")=Null OR tags.Get(\"maddah\").";
if (mostCurrent._tags.Get((Object)("maddah"))==null || mostCurrent._tags.Get((Object)("maddah")).equals((Object)("00"))) { 
 //BA.debugLineNum = 203;BA.debugLine="tag2=\"\"";
_tag2 = "";
 }else {
 //BA.debugLineNum = 205;BA.debugLine="tag2=\",\"&tags.Get(\"maddah\")";
_tag2 = ","+BA.ObjectToString(mostCurrent._tags.Get((Object)("maddah")));
 };
 //BA.debugLineNum = 212;BA.debugLine="dl_link=\"http://media.example/api/Video/GetLi";
_dl_link = "http://media.example/api/Video/GetListMusicRelated/"+_typestatus+"/0/null/105358"+_tag1+_tag2+"/0/";
 //BA.debugLineNum = 213;BA.debugLine="indexpage=0";
_indexpage = (int) (0);
 //BA.debugLineNum = 215;BA.debugLine="Downloadmore(dl_link,intemstoshow,indexpage)";
_downloadmore(_dl_link,_intemstoshow,_indexpage);
 //BA.debugLineNum = 217;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the next page only while scrolling, only when exactly a full page per requested page is
 * present and only before notmore is set. With 50 per page and indexpage 0, reaching 50 items
 * requests page 1, which requires 100 before page 2 is requested. A short last page never meets
 * the count again.
 */
public static String  _ulv_scrolled(int _firstvisibleitemindex,int _visibleitemcount,int _totalitemcount,boolean _isonscreen,boolean _isscrolling) throws Exception{
 //BA.debugLineNum = 326;BA.debugLine="Sub ulv_Scrolled(FirstVisibleItemIndex As Int, Vis";
 //BA.debugLineNum = 327;BA.debugLine="If IsScrolling And TotalItemCount = intemstoshow*";
if (_isscrolling && _totalitemcount==_intemstoshow*(_indexpage+1) && _notmore==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 328;BA.debugLine="ProgressDialogShow2(\"درحال دریافت اطلاعات\",False";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 329;BA.debugLine="indexpage=indexpage+1";
_indexpage = (int) (_indexpage+1);
 //BA.debugLineNum = 330;BA.debugLine="Downloadmore(dl_link,intemstoshow,indexpage)";
_downloadmore(_dl_link,_intemstoshow,_indexpage);
 };
 //BA.debugLineNum = 332;BA.debugLine="End Sub";
return "";
}
/**
 * The reply's "d" value is itself JSON text holding an array, so it is parsed a second time.
 * Entries go to filmlist and rows to ulv in the same order, keeping row id equal to list index.
 */
public static String  _videoinfo2_onjsonresponse(AriaJson _json) throws Exception{
anywheresoftware.b4a.objects.collections.List _scoplist = null;
anywheresoftware.b4a.objects.collections.JSONParser _pr = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
 //BA.debugLineNum = 134;BA.debugLine="Sub Videoinfo2_OnJsonResponse (Json As AriaJson)";
 //BA.debugLineNum = 135;BA.debugLine="Try";
try { //BA.debugLineNum = 136;BA.debugLine="Dim pr As JSONParser";
// A missing "d" or text that is not an array throws, which the catch below logs.
_pr = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 137;BA.debugLine="pr.Initialize(Json.Get(\"d\"))";
_pr.Initialize(BA.ObjectToString(_json.Get((Object)("d"))));
 //BA.debugLineNum = 138;BA.debugLine="Dim scoplist As List";
_scoplist = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 139;BA.debugLine="scoplist=pr.NextArray";
_scoplist = _pr.NextArray();
 //BA.debugLineNum = 141;BA.debugLine="Dim item As Map";
_item = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 142;BA.debugLine="For i=0 To scoplist.Size-1";
{
// Appends every parsed object to filmlist first; an empty array adds nothing and adds no rows
// either.
final int step10 = 1;
final int limit10 = (int) (_scoplist.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
 //BA.debugLineNum = 143;BA.debugLine="item=scoplist.Get(i)";
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_scoplist.Get(_i)));
 //BA.debugLineNum = 144;BA.debugLine="filmlist.Add(item)";
mostCurrent._filmlist.Add((Object)(_item.getObject()));
 }
};
 //BA.debugLineNum = 147;BA.debugLine="For i=0 To scoplist.Size-1";
{
// Adds one row per new entry, numbering from curentid, so the row ids continue where the previous
// page stopped.
final int step13 = 1;
final int limit13 = (int) (_scoplist.getSize()-1);
for (_i = (int) (0); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
 //BA.debugLineNum = 148;BA.debugLine="ulv.AddItem(\"layout1\",curentid)";
mostCurrent._ulv.AddItem("layout1",(Object)(_curentid));
 //BA.debugLineNum = 149;BA.debugLine="curentid=curentid+1";
_curentid = (int) (_curentid+1);
 }
};
 //BA.debugLineNum = 152;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 } 
       catch (Exception e31) {
			// On a parse failure, rows already added stay in place and only the error is logged.
			processBA.setLastException(e31); //BA.debugLineNum = 154;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 157;BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLineNum = 158;BA.debugLine="End Sub";
return "";
}

public maddahei() {
}
    /**
     * Raises activity_resume for a resumed instance on a later turn of the message loop, but only
     * if that instance is still the current one when the message runs.
     */
    private class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // A pause or a newer instance before this runs makes the message a no-op, so a stale
            // resume is never raised.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (maddahei) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
