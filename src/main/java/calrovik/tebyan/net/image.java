/*
 * Shows one picture, named by the static _piclink, in a full-screen activity built on the B4A BA
 * runtime. It loads the picture from a file under the external storage root, or downloads it there
 * while a progress ring counts up. It then hands the file to a crop intent, an ATTACH_DATA intent,
 * ARIAlib.SharePic and ARIAlib.AddMediaToGallery. The Android callbacks forward to processBA
 * events: onCreate waits through WaitForLayout until the layout has a size, then afterFirstLayout
 * builds activityBA and raises globals, activity_create and activity_resume, and later resumes and
 * keys arrive as activity_resume and activity_keypress. The static subs reach views only through
 * mostCurrent, which is null while the activity is paused, and the download runs as the three task
 * events.
 */
package calrovik.tebyan.net;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class image extends Activity implements B4AActivity{
	/**
	 * The instance that is between onCreate or onResume and onPause. The static event subs reach
	 * every view through it, and the posted runnables do nothing when it is null or refers to a
	 * different instance.
	 */
	public static image mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. onCreate clears it, so each new instance
	 * waits for its own layout before anything is built.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in this process has raised activity_create. While it
	 * is true, onCreate builds the process-wide processBA and sets the device scale.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so an
     * older copy of this screen does not stay alive under the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers from subExists. Null means the lookup has not run yet, so each lookup is done
     * at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Source of the picture. Every file name in this activity comes from passing it to
     * _themes._getfilename, and _task_doinbackground downloads from it. _globals leaves it alone,
     * so a value set before the activity starts survives creation.
     */
    public static String _piclink = "";
    public static int _value = 0;
    /**
     * 0 until the picture has been loaded from disk or fully downloaded, then 2. While it is still
     * 0, the back key deletes the file in tekyeh/pictures.
     */
    public static int _sucses = 0;
    /**
     * Set by _croppicture just before the crop intent starts, and cleared by the next
     * _activity_resume, which then reloads the picture from the pictures folder.
     */
    public static boolean _onoff = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblb = null;
public circleprogressmasterwrapper.donutProgressMasterWrapper _dpm1 = null;
public ariagp.amin.shahedi.asyncytask.AriaAsyncTask _task = null;
public ariagp.amin.shahedi.asyncytask.Downloader _downloader = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshowback = null;
public ir.photo.view.HitexPhotoView _imageview313 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prb = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpager = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.ariagplib.ARIAlib _aria = null;
public anywheresoftware.b4a.ariagplib.AriaMarkets _aria2 = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _pak = null;
public de.torviro.SweetAlertDialogWrapper _sweet2 = null;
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
public calrovik.tebyan.net.act_mahsulaat _act_mahsulaat = null;
public calrovik.tebyan.net.srvaudiomahsulat _srvaudiomahsulat = null;
public calrovik.tebyan.net.playvideosr _playvideosr = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.maddahei _maddahei = null;
public calrovik.tebyan.net.act_ayehsubmatn _act_ayehsubmatn = null;
public calrovik.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and sets the device scale. A later
		// creation instead finishes a paused instance left in previousOne, unless that instance is
		// this one.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.image");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (image).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout builds the one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views can only be placed after the layout is measured, so WaitForLayout polls for that.
        // The first poll is scheduled here after 5 ms only when startFromActivity returns true; wl
        // is also passed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls on the main handler until the layout has a width, then runs afterFirstLayout once. The
	 * afterFirstLayout flag and the mostCurrent null check stop duplicate or stale runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet. The runnable reposts itself every
			// 5 ms rather than blocking the main thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so a layout measured at 1080 by 1920
			// keeps exactly those values while views are added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout has a size. The order matters: build activityBA, run the process and
	 * activity globals, raise activity_create with isFirst, then raise activity_resume. The first
	 * resume is raised here because onResume posts nothing while activityBA is still null.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the 5 ms polls. This stale one then
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.image");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, and CREATE is raised with the
        // BA objects before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.image", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the globals and activity_create events run.
        // initializeProcessGlobals rethrows as a RuntimeException if main's method cannot be
        // called.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (image) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to activity_create as its first-time flag and cleared only afterwards,
        // so only the first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start or finish activities, which moves mostCurrent. The resume step
		// is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (image) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only from API level 11. This
        // rebuilds the menu from items added during activity_create, and any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Collects items for onCreateOptionsMenu. The list is created on first use, so it stays null
     * when no item is ever added.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection keeps this call away from APIs the device may lack.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu. Otherwise no added items means no
        // menu (false).
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each click is raised as the item's event name in lower case plus "_click", for
            // example "Save" becomes save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button becomes activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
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
       // The event is raised only when a matching sub exists, and carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises the event with the item title as the sender, from the UI thread.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return image.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order: a hook can consume the key first, then activity_keypress, when it exists,
        // decides, and only then the default handling runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is reported handled at once, and the event runs
            // later from the handler. Any finish() therefore happens outside this call.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
     * Raises activity_keypress, either posted (run) or inline (runDirectly). A result of null or
     * true consumes the key. False on the back key finishes the activity, and false on any other
     * key lets onKeyDown fall through to the default.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as activity_keypress: null or true consumes the key-up, and false falls
			// through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later calls to getIntent see it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout has run. In that case
        // no activity_pause is raised and previousOne is not set.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (image) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives true when the activity is finishing, so the sub can tell a user
        // close from a plain pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables stop. A
        // paused instance that is not finishing is remembered, so the next onCreate can finish it.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resumed activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs. A pause or a newer instance in between makes it a no-op.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (image) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to processBA first; the hook then receives only the two codes, without the
         // data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which reaches _globals and gives this instance fresh view wrappers
     * and reset counters.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true when its grant
        // result is 0. permissions and grantResults are read at the same index, so both arrays
        // must be the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure,
 * including a missing class, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      
    }

/**
 * Builds the screen and then takes one of three paths. If a cached file exists and loads, it is
 * shown at once and the buttons stay visible. If the file exists but fails to load, or is missing,
 * the buttons are hidden and either a download starts (internet available) or the failure text
 * appears.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
// Both folders are created on every creation if missing. tekyeh/pictures holds the downloaded
// original, and pictures holds copies made for cropping, sharing and setting.
if (Common.File.Exists(Common.File.getDirRootExternal(),"tekyeh/pictures")==Common.False) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"tekyeh/pictures");
 };
if (Common.File.Exists(Common.File.getDirRootExternal(),"pictures")==Common.False) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"pictures");
 };
mostCurrent._activity.LoadLayout("imagewie",mostCurrent.activityBA);
// An alpha of 0 makes the activity background fully transparent.
mostCurrent._activity.setColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._imageview313.Initialize(mostCurrent.activityBA,"");
// The photo view fills _pnlpager at its size after the layout has loaded.
mostCurrent._pnlpager.AddView((android.view.View)(mostCurrent._imageview313.getObject()),(int) (0),(int) (0),mostCurrent._pnlpager.getWidth(),mostCurrent._pnlpager.getHeight());
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// Scales _pnlshowback from 80% to full size around its centre over 300 ms.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(mostCurrent._pnlshowback.getObject()));
_anim.SetInterpolator((int) (3));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(mostCurrent._pnlshowback.getObject()));
mostCurrent._pnlshowback.setVisible(Common.True);
// The cached file is the one _task_doinbackground writes, so a picture fetched earlier is shown
// without a download.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink))) { 
try {
mostCurrent._imageview313.setSetImageBitmap(Common.LoadBitmap(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink)).getObject());
// Marks the picture as complete, so the back key will not delete the cached file.
_sucses = (int) (2);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
// A cached file that fails to load is fetched again, overwriting it, when there is internet.
// Without internet the failure text is shown instead.
if (mostCurrent._aria.TestInterntConnection()==Common.True) { 
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
mostCurrent._button3.setVisible(Common.False);
mostCurrent._dpm1.Initialize(processBA,"");
// The ring is a square 40% of the width wide, centred horizontally, with its bottom edge at
// mid-height. On a 1000 by 2000 screen: left 300, top 1000 - 300 = 700, size 400 by 400.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dpm1.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblb.Initialize(mostCurrent.activityBA,"lblb");
// The label spans the full width and sits below the ring. On a 1000 by 2000 screen its top is 1000
// + 100 = 1100 and its height is 300.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblb.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// This text is not the one _lblb_click compares against, so tapping the label during a download
// does nothing.
mostCurrent._lblb.setText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0635\u0648\u06cc\u0631 \u0628\u0627\u06a9\u06cc\u0641\u06cc\u062a \u0628\u0627\u0644\u0627\n\u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f..."));
mostCurrent._lblb.setTypeface(Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._lblb.setTextColor(Common.Colors.White);
mostCurrent._lblb.setGravity(Common.Gravity.CENTER);
mostCurrent._dpm1.setMax((int) (100));
mostCurrent._dpm1.setUnfinishedStrokeWidth(15f);
mostCurrent._dpm1.setInnerBackgroundColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// Alpha 150 gives a translucent white track behind the opaque white finished part.
mostCurrent._dpm1.setUnfinishedStrokeColor(Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
mostCurrent._dpm1.setTextColor(Common.Colors.White);
mostCurrent._dpm1.setTextSize((float) (30));
mostCurrent._dpm1.setFinishedStrokeWidth(15f);
mostCurrent._dpm1.setSuffixText("%");
mostCurrent._dpm1.setFinishedStrokeColor(Common.Colors.White);
// Starts the task, whose events arrive at the task_ subs. The download itself happens in
// _task_doinbackground through _downloader, which is bound to the task here.
mostCurrent._task.Initialize(processBA,"task");
mostCurrent._task.Run((Object[])(Common.Null));
mostCurrent._downloader.Initialize(mostCurrent._task);
 }else {
// No internet: the ring is shown empty, and the label gets the text that _lblb_click checks, so
// tapping it can retry.
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
mostCurrent._button3.setVisible(Common.False);
mostCurrent._dpm1.Initialize(processBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dpm1.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblb.Initialize(mostCurrent.activityBA,"lblb");
mostCurrent._lblb.setTypeface(Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._lblb.setTextColor(Common.Colors.White);
mostCurrent._lblb.setGravity(Common.Gravity.CENTER);
mostCurrent._dpm1.setMax((int) (100));
mostCurrent._dpm1.setUnfinishedStrokeWidth(15f);
mostCurrent._dpm1.setInnerBackgroundColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._dpm1.setUnfinishedStrokeColor(Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
mostCurrent._dpm1.setTextColor(Common.Colors.White);
mostCurrent._dpm1.setTextSize((float) (30));
mostCurrent._dpm1.setFinishedStrokeWidth(15f);
mostCurrent._dpm1.setSuffixText("%");
mostCurrent._dpm1.setFinishedStrokeColor(Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblb.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblb.setText(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\n\n\u0627\u0645\u062a\u062d\u0627\u0646 \u0645\u062c\u062f\u062f"));
 };
 }
 }else if(mostCurrent._aria.TestInterntConnection()==Common.True) { 
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
mostCurrent._button3.setVisible(Common.False);
mostCurrent._dpm1.Initialize(processBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dpm1.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblb.Initialize(mostCurrent.activityBA,"lblb");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblb.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblb.setText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0635\u0648\u06cc\u0631 \u0628\u0627\u06a9\u06cc\u0641\u06cc\u062a \u0628\u0627\u0644\u0627\n\u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f..."));
mostCurrent._lblb.setTypeface(Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._lblb.setTextColor(Common.Colors.White);
mostCurrent._lblb.setGravity(Common.Gravity.CENTER);
mostCurrent._dpm1.setMax((int) (100));
mostCurrent._dpm1.setUnfinishedStrokeWidth(15f);
mostCurrent._dpm1.setInnerBackgroundColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._dpm1.setUnfinishedStrokeColor(Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
mostCurrent._dpm1.setTextColor(Common.Colors.White);
mostCurrent._dpm1.setTextSize((float) (30));
mostCurrent._dpm1.setFinishedStrokeWidth(15f);
mostCurrent._dpm1.setSuffixText("%");
mostCurrent._dpm1.setFinishedStrokeColor(Common.Colors.White);
mostCurrent._task.Initialize(processBA,"task");
mostCurrent._task.Run((Object[])(Common.Null));
mostCurrent._downloader.Initialize(mostCurrent._task);
 }else {
mostCurrent._button1.setVisible(Common.False);
mostCurrent._button2.setVisible(Common.False);
mostCurrent._button3.setVisible(Common.False);
mostCurrent._dpm1.Initialize(processBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dpm1.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._lblb.Initialize(mostCurrent.activityBA,"lblb");
mostCurrent._lblb.setTypeface(Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._lblb.setTextColor(Common.Colors.White);
mostCurrent._lblb.setGravity(Common.Gravity.CENTER);
mostCurrent._dpm1.setMax((int) (100));
mostCurrent._dpm1.setUnfinishedStrokeWidth(15f);
mostCurrent._dpm1.setInnerBackgroundColor(Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._dpm1.setUnfinishedStrokeColor(Common.Colors.ARGB((int) (150),(int) (255),(int) (255),(int) (255)));
mostCurrent._dpm1.setTextColor(Common.Colors.White);
mostCurrent._dpm1.setTextSize((float) (30));
mostCurrent._dpm1.setFinishedStrokeWidth(15f);
mostCurrent._dpm1.setSuffixText("%");
mostCurrent._dpm1.setFinishedStrokeColor(Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblb.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblb.setText(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\n\n\u0627\u0645\u062a\u062d\u0627\u0646 \u0645\u062c\u062f\u062f"));
 };
return "";
}
/**
 * Only the back key does anything here. It deletes the copy in pictures, cancels the download, and
 * deletes the file in tekyeh/pictures if the picture never completed. Errors are logged, and the
 * activity is finished in every case.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (Common.File.Exists(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink))) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
 };
try {
// Cancel comes before the delete below, so the file is removed only after the download task has
// been told to stop.
mostCurrent._task.Cancel(Common.True);
// drop the unfinished download
if (_sucses==0) { 
Common.File.Delete(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._activity.Finish();
 };
// Returning false lets HandleKeyDelayed apply its own back-key finish as well.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
 anywheresoftware.b4j.object.JavaObject _jo = null;
// Only a resume that follows _croppicture reloads the view, from the crop output in pictures.
// Ordinary resumes keep the current bitmap.
if (_onoff==Common.True) { 
_onoff = Common.False;
mostCurrent._imageview313.setSetImageBitmap(Common.LoadBitmap(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink)).getObject());
 };
_jo = new anywheresoftware.b4j.object.JavaObject();
// Refreshed on every resume so main._objmain always refers to the current context.
calrovik.tebyan.net.main._objmain = _jo.InitializeContext(processBA).getObject();
return "";
}
public static String  _button1_click() throws Exception{
// Copies the original into pictures and crops that copy onto itself, because the input and output
// names are the same. The original in tekyeh/pictures stays unchanged.
Common.File.Copy(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink),Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
_croppicture(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink),mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
return "";
}
/**
 * Shows a two-item menu and acts on the chosen index. Index 0 sends the picture to ATTACH_DATA,
 * and index 1 copies it to pictures and shares the copy. Any other value matches no case and does
 * nothing.
 */
public static String  _button2_click() throws Exception{
 com.tchart.inputmenu.InputMenuWrapper _ii = null;
 anywheresoftware.b4a.objects.collections.List _asd = null;
 int _x = 0;
_ii = new com.tchart.inputmenu.InputMenuWrapper();
_asd = new anywheresoftware.b4a.objects.collections.List();
_asd.Initialize();
_asd.Add((Object)("\u067e\u0633 \u0632\u0645\u06cc\u0646\u0647 \u06af\u0648\u0634\u06cc"));
_asd.Add((Object)("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc"));
_x = com.tchart.inputmenu.InputMenuWrapper.Show(_asd,"\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062a\u0635\u0648\u06cc\u0631\u061b",mostCurrent.activityBA);
switch (_x) {
case 0: {
// A copy already in pictures, for example a cropped one, is used as it is. Otherwise the original
// is copied to pictures/background.jpg and that copy is used.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink))) { 
_setaspicture("/pictures/"+mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
 }else {
Common.File.Copy(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink),Common.File.getDirRootExternal()+"/pictures","background.jpg");
_setaspicture("/pictures/background.jpg");
 };
 break; }
case 1: {
Common.File.Copy(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink),Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.ariagplib.ARIAlib().SharePic(Common.File.getDirRootExternal()+"/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink),"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc")));
 break; }
}
;
return "";
}
public static String  _button3_click() throws Exception{
// Replaces _aria with a new instance before adding the original file in tekyeh/pictures to the
// gallery.
mostCurrent._aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._aria.AddMediaToGallery(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631 \u062f\u0631 \u067e\u0648\u0634\u0647: tekyeh/pictures \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),Common.True);
return "";
}
/**
 * Starts a crop intent for path/filename, writing the result to path/outputname. Both are passed
 * as file URIs built by _parseuri.
 */
public static String  _croppicture(String _path,String _filename,String _outputname) throws Exception{
 anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Set before the intent starts, so the resume after the crop screen closes reloads the picture
// from pictures.
_onoff = Common.True;
_i.Initialize("com.android.camera.action.CROP",BA.ObjectToString(_parseuri("file://"+Common.File.Combine(_path,_filename))));
_i.SetType("image/*");
_i.PutExtra("crop","true");
_i.PutExtra("output",_parseuri("file://"+Common.File.Combine(_path,_outputname)));
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Runs on every creation through the globals event. It gives the instance fresh wrappers and
 * resets _value, _sucses and _onoff; the download state therefore starts at 0 each time.
 */
public static String  _globals() throws Exception{
mostCurrent._lblb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dpm1 = new circleprogressmasterwrapper.donutProgressMasterWrapper();
_value = 0;
mostCurrent._task = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
mostCurrent._pnlshowback = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageview313 = new ir.photo.view.HitexPhotoView();
_sucses = 0;
mostCurrent._prb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pnlpager = new anywheresoftware.b4a.objects.PanelWrapper();
_onoff = false;
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._aria = new anywheresoftware.b4a.ariagplib.ARIAlib();
mostCurrent._aria2 = new anywheresoftware.b4a.ariagplib.AriaMarkets();
mostCurrent._pak = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._sweet2 = new de.torviro.SweetAlertDialogWrapper();
return "";
}
/**
 * Retries the download only when there is internet and the label shows the failure text, so taps
 * during a running download are ignored. Without internet, a toast is shown instead.
 */
public static String  _lblb_click() throws Exception{
if (mostCurrent._aria.TestInterntConnection()) { 
if ((mostCurrent._lblb.getText()).equals("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\n\n\u0627\u0645\u062a\u062d\u0627\u0646 \u0645\u062c\u062f\u062f")) { 
// The dialog cannot be cancelled by the user. _task_onprogressupdate hides it once progress passes
// 1, and _task_onpostexecute hides it when the task ends.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\n\u0634\u06a9\u06cc\u0628\u0627 \u0628\u0627\u0634\u06cc\u062f..."),Common.False);
// The task is initialized again, so each retry starts a new run with the same event prefix.
mostCurrent._task.Initialize(processBA,"task");
mostCurrent._task.Run((Object[])(Common.Null));
mostCurrent._downloader.Initialize(mostCurrent._task);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"),Common.False);
 };
return "";
}
/**
 * Turns a string into an android.net.Uri by calling Uri.parse through reflection. The result is
 * returned as a plain Object.
 */
public static Object  _parseuri(String _uri) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (true) return _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_uri)},new String[]{"java.lang.String"});
return null;
}
/**
 * Resets _piclink to an empty string.
 */
public static String  _process_globals() throws Exception{
_piclink = "";
return "";
}
public static String  _setaspicture(String _path) throws Exception{
 anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.ATTACH_DATA","file://"+Common.File.getDirRootExternal()+_path);
_i.SetType("image/*");
Common.StartActivity(processBA,(Object)(_i.getObject()));
Common.ToastMessageShow(BA.ObjectToCharSequence("set as wallpaper"),Common.False);
return "";
}
/**
 * Runs on the task's background thread. It builds the target path in tekyeh/pictures from _piclink
 * and returns the downloader's result, which _task_onpostexecute compares with "done".
 */
public static Object  _task_doinbackground(Object[] _params) throws Exception{
ariagp.amin.shahedi.files.AriaFile _ts = null;
_ts = new ariagp.amin.shahedi.files.AriaFile();
// The target is the same file that _activity_create checks and loads. A finished download is
// therefore reused on the next creation.
_ts.initialize(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink));
if (true) return (Object)(mostCurrent._downloader.Download(processBA,_piclink,_ts.GetPath()));
return null;
}
public static String  _task_onpostexecute(Object _result) throws Exception{
// Only the exact result "done" counts as success. Any other result, including null converted to a
// string, leaves the donut visible and shows the retry text, which makes the label tappable again.
// The retry's progress dialog goes in either case, also when no progress above 1 came.
Common.ProgressDialogHide();
if (BA.ObjectToString(_result).equals("done")) { 
_sucses = (int) (2);
// The picture is read back from the file just written, and then the ring and label are replaced by
// the three action buttons.
mostCurrent._imageview313.setSetImageBitmap(Common.LoadBitmap(Common.File.getDirRootExternal()+"/tekyeh/pictures",mostCurrent._themes._getfilename(mostCurrent.activityBA,_piclink)).getObject());
mostCurrent._dpm1.setVisible(Common.False);
mostCurrent._lblb.setVisible(Common.False);
mostCurrent._button1.setVisible(Common.True);
mostCurrent._button2.setVisible(Common.True);
mostCurrent._button3.setVisible(Common.True);
 }else {
mostCurrent._lblb.setText(BA.ObjectToCharSequence("\u0627\u0634\u06a9\u0627\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\n\n\u0627\u0645\u062a\u062d\u0627\u0646 \u0645\u062c\u062f\u062f"));
 };
return "";
}
public static String  _task_onprogressupdate(int _progress) throws Exception{
// The progress dialog is shown only by the retry path in _lblb_click. It stays up for progress 0
// and 1 and is hidden from 2 onward, or when the task ends. The donut's maximum is 100, so a value
// of 50 shows half a ring.
if (_progress>1) { 
Common.ProgressDialogHide();
 };
// Every update moves the ring, including 0 and 1, which keep the retry dialog up.
mostCurrent._dpm1.setProgress(_progress);
return "";
}
}
