/*
 * Shows one media item chosen by _maddahei._videoid. It fetches the item's details as JSON, plays
 * an audio link through the srvaudio service or a video link in an embedded player, lists the
 * item's fields and related items, and downloads files into a tekyeh folder on external storage.
 * Lifecycle methods forward to static handlers through processBA, which raises events by name, so
 * activity_create reaches _activity_create. Requests chain from _getvideoinfo through
 * _videoinfo2_onjsonresponse, _ulv_toplayout and _relatedvideodl to
 * _relatedvideo_onstringresponse, which fills the list. All handlers share the static mostCurrent
 * instance and static fields such as _url.
 */
package calrovik.tebyan.net;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

/**
 * At most one instance stays alive. The per-instance fields are view and helper wrappers recreated
 * by _globals for each new instance, while the static fields live as long as the process and are
 * shared by every instance and by the static event handlers.
 */
public class play_video extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers reach every view
	 * and module reference through this field, so they act on whichever instance is in front when
	 * the event arrives.
	 */
	public static play_video mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width. WaitForLayout checks it
	 * first, so afterFirstLayout runs at most once per creation even if the runnable is posted
	 * more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances. Every event,
	 * hook and sub lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context, created in afterFirstLayout. It stays null while the first layout is
     * pending, and onResume uses that to tell a create still in progress from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null until addMenuItem is first called. While it is null, onCreateOptionsMenu returns
     * false and no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance when it is a different object. onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created in _process_globals. Its tick handler, _t1_tick, does nothing.
     */
    public static Timer _t1 =null;
/**
 * The link last passed to _audioservicerun. It is compared with the audio service's _oldlink so
 * that replaying the same link does not restart the service.
 */
public static String _medialink ="";
/**
 * Used as the notification title in _shownotification and passed to the service's shownb sub when
 * playback resumes.
 */
public static String _mediatitle ="";
public static boolean _blplay =false;
public static int _sv1height =0;
public static String _piclink ="";
/**
 * True from _show_dl_panel until a download ends with the result "done". _globals resets it when
 * an instance is created.
 */
public static boolean _dl_panel_showed =false;
/**
 * Link of the file being downloaded. _dl sets it, _ariatask_doinbackground downloads it, and the
 * cancel paths delete the partial file named from it. _globals resets it for each new instance.
 */
public static String _url ="";
/**
 * Holds a single fontawesome glyph that switches between play and pause as playback state changes.
 */
public anywheresoftware.b4a.objects.LabelWrapper _play =null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 =null;
/**
 * Parsed JSON object of the current item, read by _ulv_toplayout. _relatedvideo_onstringresponse
 * later overwrites it with the related-list response, so _ulv_toplayout must finish reading it
 * before it calls _relatedvideodl.
 */
public anywheresoftware.b4a.objects.collections.Map _root =null;
/**
 * Maps of the related items. The row index given to _related_contentfiller indexes into this list.
 * _activity_create re-initializes it, and each response handler appends to it.
 */
public anywheresoftware.b4a.objects.collections.List _videorelatedlist =null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 =null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 =null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv =null;
/**
 * Field label to value, read by position in _toplayout_contentfiller. The order in which
 * _ulv_toplayout puts the entries is therefore the row order.
 */
public anywheresoftware.b4a.objects.collections.Map _videoinfo =null;
public wrap.jcvideoplayer.Hitex_VideoPlayer _videoplayer =null;
public wrap.jcvideoplayer.Hitex_MediaManager _mediamanager =null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar =null;
public anywheresoftware.b4a.objects.LabelWrapper _percent =null;
/**
 * Download panel at the bottom of the screen. _show_dl_panel creates it, and it is hidden on
 * completion or cancel.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p =null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcancel =null;
/**
 * Background download task. Its events use the prefix "ariaTask", so its callbacks reach the
 * _ariatask_ handlers below.
 */
public ariagp.amin.shahedi.asyncytask.AriaAsyncTask _ariatask =null;
public ariagp.amin.shahedi.asyncytask.Downloader _downloader =null;
public anywheresoftware.b4a.objects.ImageViewWrapper _audioimage =null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 =null;
public com.maximus.UIUtils.UIUtils _u =null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 =null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 =null;
public tillekesoft.b4a.videoviewplus.videoviewb4a _vv1 =null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldownload =null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshare =null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndownload =null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare =null;
/**
 * Partial wake lock, taken in _activity_create and released in _activity_pause.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw =null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service =null;
/**
 * References to the program's other modules. Their fields, such as _maddahei._videoid,
 * _srvaudio._mp and _main._generaltag, are read and written directly by the handlers below.
 */
public calrovik.tebyan.net.main _main =null;
public calrovik.tebyan.net.starter _starter =null;
public calrovik.tebyan.net.books _books =null;
public calrovik.tebyan.net.pictures _pictures =null;
public calrovik.tebyan.net.video_fullscreen _video_fullscreen =null;
public calrovik.tebyan.net.act_ashaar _act_ashaar =null;
public calrovik.tebyan.net.act_ashaarsub _act_ashaarsub =null;
public calrovik.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems =null;
public calrovik.tebyan.net.book_info _book_info =null;
public calrovik.tebyan.net.srvaudio _srvaudio =null;
public calrovik.tebyan.net.act_mahsulaat _act_mahsulaat =null;
public calrovik.tebyan.net.srvaudiomahsulat _srvaudiomahsulat =null;
public calrovik.tebyan.net.playvideosr _playvideosr =null;
public calrovik.tebyan.net.themes _themes =null;
public calrovik.tebyan.net.maddahei _maddahei =null;
public calrovik.tebyan.net.act_ayehsubmatn _act_ayehsubmatn =null;
public calrovik.tebyan.net.act_soalsubmatn _act_soalsubmatn =null;
public calrovik.tebyan.net.image _image =null;
public calrovik.tebyan.net.act_soalsub _act_soalsub =null;
public calrovik.tebyan.net.act_ayeh _act_ayeh =null;
public calrovik.tebyan.net.act_soal _act_soal =null;
public calrovik.tebyan.net.act_ayehsub _act_ayehsub =null;
public calrovik.tebyan.net.pushejsonservice _pushejsonservice =null;
public calrovik.tebyan.net.info _info =null;
public calrovik.tebyan.net.cancelplay _cancelplay =null;
public calrovik.tebyan.net.overlayaudio _overlayaudio =null;
public calrovik.tebyan.net.sokhanrani _sokhanrani =null;
public calrovik.tebyan.net.zang _zang =null;
public calrovik.tebyan.net.clip _clip =null;
public calrovik.tebyan.net.test _test =null;
public calrovik.tebyan.net.actmini _actmini =null;
public calrovik.tebyan.net.norecent _norecent =null;
public calrovik.tebyan.net.mycodes _mycodes =null;
  /**
   * Cached result of the activity_keypress sub lookup, filled on the first key press.
   * onKeyUpSubExist does the same for activity_keyup.
   */
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
  /**
   * Polls every 5 ms until the layout has been measured. It then pins the layout params to the
   * measured size and runs afterFirstLayout for the current instance.
   */
  static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The instance may have paused, which clears mostCurrent, before the layout was ever
			// measured. In that case the runnable simply stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the same runnable is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	
/**
 * Creates processBA only for the first instance of the process. A later instance finishes a
 * leftover paused one instead. Everything that needs real view sizes is deferred to WaitForLayout.
 */
@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        if (isFirst) {
			// The first instance of the process loads this class's subs into the shared processBA
			// and sets the device scale from the display density.
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.play_video");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			// previousOne is set in onPause only when the old instance was not finishing.
			// Finishing it here keeps a single live instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (play_video).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature to be called before content is added, so this has to
        	// come before setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Cleared so that no stale activity context is used before afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so that WaitForLayout does not return early because of an
		// earlier creation.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper receives the runnable. The runnable is posted here only when the
        // helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Creates the activity context and then raises globals, activity_create and activity_resume in
	 * that order. The create and resume handlers depend on the fresh wrappers that _globals makes.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout. This
        // instance then does no work.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.play_video");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter is reset before any layout loads into this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.play_video", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module run first through reflection, then this activity's
        // globals raise _globals, before activity_create uses the wrappers those steps create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (play_video) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// After the first create, later instances skip building processBA and receive _firsttime
		// false.
		isFirst = false;
		// If activity_create paused this instance or another one took over, activity_resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (play_video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reflection is used to call invalidateOptionsMenu, which exists only from API 11,
				// so the menu is rebuilt after the create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is forwarded only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Enables the action bar home button when an activity_actionbarhomeclick sub exists. A hook
	 * may take over menu creation. Otherwise items added through addMenuItem are turned into menu
	 * entries, and without any items no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
            }
        }
        catch (Exception e) {
			e.printStackTrace();
		}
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
				        // The value 1 passed to setShowAsAction is
				        // MenuItem.SHOW_AS_ACTION_IF_ROOM. Reflection keeps the call away from
				        // devices below API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul. A click then raises that name with
			// "_click" appended, passing the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button, enabled in onCreateOptionsMenu. It maps to
    // activity_actionbarhomeclick.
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
    /**
     * Items collect before the menu is built. onCreateOptionsMenu reads the list in insertion
     * order.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	
	/**
	 * Returns this class. _shownotification uses it as the activity the notification opens.
	 */
	public static Class<?> getObject() {
		return play_video.class;
	}
	/**
	 * Hooks get the key first. Then, if activity_keypress exists, a back key on API 18 or higher
	 * is consumed at once and the event is raised on a later handler turn. Every other key is
	 * raised synchronously and is consumed only when the handler says so.
	 */
	@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
            // The delayed path ignores runDirectly's result, because the key has already been
            // reported as handled. Finishing on an unhandled back key still happens inside
            // runDirectly.
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.keyCode = keyCode;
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
 * Runs activity_keypress and acts on its result. A null or true result consumes the key. A false
 * result on the back key finishes the activity. Example: back with no running download makes
 * _activity_keypress return false, so finish() is called.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
	public void run() {
        runDirectly(keyCode);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as handled. Only an explicit false lets the back key finish the
            // activity or lets other keys fall through.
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
/**
 * Holds the lower-cased event name of one menu item and raises "<name>_click" with the item title
 * as the sender. It always returns true.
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
/**
 * Same flow as onKeyDown without the back-key deferral. If activity_keyup returns null or true,
 * the key is consumed.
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
    // setIntent makes later getIntent calls return the new intent rather than the one that started
    // the activity.
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 /**
  * Does nothing when _activity is null, which means the first layout never completed. Otherwise it
  * dismisses open message boxes, raises activity_pause with isFinishing as UserClosed, and clears
  * mostCurrent.
  */
 @Override 
 public void onPause() {
    super.onPause();
    if (_activity == null)
        return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (play_video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
	// Cleared on destroy so that a later onCreate does not try to finish a destroyed instance.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
 /**
  * Restores mostCurrent at once. A resume after the first layout is posted as a message, while
  * during creation afterFirstLayout raises activity_resume itself.
  */
 @Override 
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        // Posted rather than raised directly. ResumeMessage drops the event if another instance
        // became current first.
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
       
            processBA.runHook("onresume", this, null);
}
 /**
  * Holds the resumed instance weakly. When it runs, it raises activity_resume only if that same
  * instance is still mostCurrent.
  */
 private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        play_video mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (play_video) Resume **");
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
		// processBA handles the result first. The onactivityresult hook then receives only the
		// request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which reaches _globals and recreates this instance's wrapper
     * fields.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing its name with whether the
     * grant value equals 0, which is PackageManager.PERMISSION_GRANTED. The two arrays are read
     * with the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Calls initializeProcessGlobals on the main class of this package through reflection. Any
 * failure, including a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Runs on creation and again from _playmedia with false to show another item. Takes the wake lock,
 * loads the layout, shows a cancelable progress dialog that the info response hides, resolves the
 * item id, starts the info request and sets up the download task.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._pw.PartialLock(processBA);
mostCurrent._activity.LoadLayout("play_video2",mostCurrent.activityBA);
mostCurrent._videoplayer.Initialize(mostCurrent.activityBA,"VideoPlayer");
// True makes the dialog cancelable. _videoinfo2_onjsonresponse and _ulv_toplayout hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0632\u0627\u0631\u06cc..."),anywheresoftware.b4a.keywords.Common.True);
// The scroll view is initialized with height 200.
mostCurrent._sv1.Initialize(mostCurrent.activityBA,(int) (200));
// play icon from the fontawesome font
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
mostCurrent._play.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._play.setTextSize((float) (18));
mostCurrent._play.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontawesome.ttf"));
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
// without a passed id, fall back to the last stored one
if (mostCurrent._maddahei._videoid.length()<2) { 
anywheresoftware.b4a.keywords.Common.Log("Nothing: "+mostCurrent._maddahei._videoid);
// An empty or one-character id reads the id stored in the internal file "videoId". A longer id is
// written there so a later start without an id can reuse it.
mostCurrent._maddahei._videoid = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"videoId");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"videoId",mostCurrent._maddahei._videoid);
anywheresoftware.b4a.keywords.Common.Log("Something: "+mostCurrent._maddahei._videoid);
 };
mostCurrent._videorelatedlist.Initialize();
// The id string is parsed as a double and truncated to an int, so "1234" gives 1234. A non-numeric
// id throws NumberFormatException out of activity_create.
_getvideoinfo((int) (Double.parseDouble(mostCurrent._maddahei._videoid)));
mostCurrent._ariatask.Initialize(processBA,"ariaTask");
// The downloader is bound to the task before any Run call reaches _ariatask_doinbackground.
mostCurrent._downloader.Initialize(mostCurrent._ariatask);
try {
// status 2: download task running
if (mostCurrent._ariatask.GetStatus()==2) { 
// Shows the download panel again when a task is still running. The try logs any failure instead of
// stopping the create.
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * On back, releases the video player and, if a download is running, asks whether to stop it.
 * Returns true while a download is running, whatever the answer, so HandleKeyDelayed does not
 * finish the activity. Only the positive answer cancels, deletes the partial file and finishes.
 * Without a running download it returns false, and the back key finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
try {
// The player is released on every back press, even when the user then chooses to keep the download
// running.
mostCurrent._videoplayer.Release();
// status 2: download task running
if (mostCurrent._ariatask.GetStatus()==2) { 
int _ret = 0;
// Modal two-button dialog. The empty middle text leaves the cancel button out, so the answer is
// positive or negative.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0633\u062a. \u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u06cc\u062f \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u0648 \u062e\u0631\u0627\u062c \u0634\u0648\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641 \u062f\u0627\u0646\u0644\u0648\u062f"),"\u062a\u0648\u0642\u0641","","\u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0646\u0644\u0648\u062f",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
// The partial file is deleted by the name _themes._getfilename derives from _url, which is the
// same name _ariatask_doinbackground writes to.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url));
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
 };
return false;
}
/**
 * Releases the wake lock. While audio keeps playing, posts the ongoing notification that leads
 * back to this activity. The video player is released on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pw.ReleasePartialLock();
if (mostCurrent._srvaudio._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
_shownotification("\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0635\u0641\u062d\u0647 \u067e\u062e\u0634 \u0635\u0648\u062a \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f.");
 };
mostCurrent._videoplayer.Release();
return "";
}
/**
 * Sets the play glyph from the audio service state and stores this activity's context object in
 * main._objmain.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4j.object.JavaObject _ja = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._srvaudio._mp);
// Reflection reads the inner field "mp" of the audio wrapper. IsPlaying is called only when that
// player exists. Otherwise the play glyph is shown.
if (_r.GetField("mp")!= null) { 
if (mostCurrent._srvaudio._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
// pause icon
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
 }else {
// play icon
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 };
 }else {
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 };
_ja = new anywheresoftware.b4j.object.JavaObject();
// main._objmain receives the context object of this activity on every resume.
mostCurrent._main._objmain = _ja.InitializeContext(processBA).getObject();
return "";
}
/**
 * Downloads _url into the tekyeh folder under external storage, using the file name
 * _themes._getfilename derives from the link. The params passed to Run are not read.
 */
public static Object  _ariatask_doinbackground(Object[] _params) throws Exception{
return mostCurrent._downloader.Download(processBA,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url)));
}
public static String  _ariatask_onpostexecute(Object _result) throws Exception{
// Only the result "done" counts as success. Any other result leaves the panel visible and
// _dl_panel_showed set.
if (_result.equals((Object)("done"))) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
// Refreshing the list redraws each row's download button. _related_contentfiller checks whether
// the file exists, so the finished file now gets the downloaded image.
mostCurrent._ulv.RefreshContent();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _ariatask_onpreexecute() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("OnPreExcute");
return "";
}
/**
 * Shows the progress value in the bar and as text, so 42 becomes "42%".
 */
public static String  _ariatask_onprogressupdate(int _currentprogress) throws Exception{
mostCurrent._progressbar.setProgress(_currentprogress);
mostCurrent._percent.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentprogress)+"%"));
return "";
}
/**
 * Stores the link and title, tints the seek bar, and restarts the audio service unless the
 * service's _oldlink already equals this link. In that case it returns before stopping or starting
 * the service and before changing the glyph.
 */
public static String  _audioservicerun(String _link,String _title) throws Exception{
anywheresoftware.b4j.object.JavaObject _ja = null;
_medialink = _link;
_mediatitle = _title;
_ja = new anywheresoftware.b4j.object.JavaObject().InitializeContext(processBA);
// changecolorseek is this class's own public method, found through the context object. Progress
// gets ARGB(255,235,195,9) and the thumb gets ARGB(255,235,195,5).
_ja.RunMethod("changecolorseek",new Object[]{(Object)(mostCurrent._seekbar1.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (235),(int) (195),(int) (9))),(Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (235),(int) (195),(int) (5)))});
// same link already playing: keep the running service
if (mostCurrent._srvaudio._oldlink!= null) { 
if (mostCurrent._srvaudio._oldlink.equals((Object)(_medialink))) { 
return "";};
 };
// The service is stopped and started again rather than only started, and the pause glyph is shown
// right after.
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._srvaudio.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._srvaudio.getObject()));
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
return "";
}
/**
 * Receives the bitmap from the "Blur" event started in _target1_success and shows it stretched to
 * fill imageview1.
 */
public static String  _blur_end(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1) throws Exception{
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(_bitmap1.getObject()));
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _btndownload_click() throws Exception{
// The sender is cast to a Button and passed to _dl, which reads the file link from its tag.
_dl((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnshare_click() throws Exception{
mostCurrent._themes._share(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
/**
 * Toggles audio playback. A playing player is paused, gets the play glyph and posts a paused
 * notice. A stopped player is played, gets the pause glyph, and the service's shownb sub is called
 * with _mediatitle.
 */
public static String  _changplaybtn() throws Exception{
if (mostCurrent._srvaudio._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
mostCurrent._srvaudio._mp.Pause();
_shownotification("\u0641\u0627\u06cc\u0644 \u0635\u0648\u062a\u06cc \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a.");
 }else {
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
mostCurrent._srvaudio._mp.Play();
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._srvaudio.getObject()),"shownb",(Object)(_mediatitle));
 };
return "";
}
/**
 * Only for links ending in "4", and only when main._generaltag holds the first constant, is the
 * tag changed to the second. _relatedvideodl later puts that tag into the related-items URL, so
 * this must run before _ulv_toplayout.
 */
public static String  _checkit(String _link) throws Exception{
if (_link.endsWith("4")==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._main._generaltag==358649) { 
mostCurrent._main._generaltag = (int) (457310);
 };
 };
return "";
}
/**
 * Hours are dropped by the modulo, and int casts truncate. Example: 125000 ms gives (125000 %
 * 3600000) / 60000 = 2.08, so 2, and (125000 % 60000) / 1000 = 5, giving "02:05". 3725000 ms also
 * gives "02:05".
 */
public static String  _converttickstotimestring(long _tick) throws Exception{
// formats the ticks as minutes:seconds
return anywheresoftware.b4a.keywords.Common.NumberFormat((int) ((_tick % 3600000L)/60000.0),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) ((_tick % 60000L)/1000.0),(int) (2),(int) (0));
}
/**
 * The button's tag holds the file link. If the file is already in tekyeh, it is opened with a VIEW
 * intent. Otherwise a running task blocks the request with a toast. If no task is running, the
 * link becomes _url, the panel appears and the task starts.
 */
public static String  _dl(anywheresoftware.b4a.objects.ButtonWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The folder tekyeh is created under external storage the first time it is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/tekyeh")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tekyeh");
 };
// already downloaded: open the local file instead
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_b.getTag())))==anywheresoftware.b4a.keywords.Common.True) { 
// Audio playback is paused before the local file is handed to another app.
mostCurrent._srvaudio._mp.Pause();
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/"+mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_b.getTag())));
mostCurrent._themes._setintentttype(mostCurrent.activityBA,_i,BA.ObjectToString(_b.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 }else {
try {
// status 2: another download is running
if (mostCurrent._ariatask.GetStatus()==2) { 
// A running download is never replaced. _url keeps its link, and the list is refreshed.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647 \u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0633\u062a. \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f \u0648 \u06cc\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0642\u0628\u0644\u06cc \u0631\u0627 \u06a9\u0646\u0633\u0644 \u06a9\u0646\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ulv.RefreshContent();
return "";
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// _url is set only after the running check, so a download in progress keeps the link its cancel
// and delete paths rely on.
_url = BA.ObjectToString(_b.getTag());
_show_dl_panel();
mostCurrent._ariatask.Run((Object[]) (anywheresoftware.b4a.keywords.Common.Null));
 };
return "";
}
/**
 * Sends a GET for the item's JSON built from _maddahei._videoid. The "Videoinfo2" prefix routes
 * the JSON reply to _videoinfo2_onjsonresponse.
 */
public static String  _getvideoinfo(int _videoid) throws Exception{
amin.shahedi.ariagp.AriaVolley _volley = null;
String _infourl = "";
_infourl = "http://film2.tebyan.net/api/Video/GetVideo/"+mostCurrent._maddahei._videoid;
_volley = new amin.shahedi.ariagp.AriaVolley();
_volley.Initialize(processBA,"Videoinfo2");
_volley.AddQueue(_volley.CreateJsonRequest(processBA,_infourl,_volley.GET));
return "";
}
/**
 * Creates new wrappers for this instance before activity_create loads the layout into them. It
 * also resets the static _blplay, _sv1height, _dl_panel_showed and _url each time an instance is
 * created.
 */
public static String  _globals() throws Exception{
mostCurrent._pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_blplay = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._root = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._videorelatedlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv1height = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._piclink = "";
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._videoinfo = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._videoplayer = new wrap.jcvideoplayer.Hitex_VideoPlayer();
mostCurrent._mediamanager = new wrap.jcvideoplayer.Hitex_MediaManager();
mostCurrent._progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._percent = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ariatask = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
mostCurrent._url = "";
mostCurrent._audioimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._u = new com.maximus.UIUtils.UIUtils();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vv1 = new tillekesoft.b4a.videoviewplus.videoviewb4a();
mostCurrent._lbldownload = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshare = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _img_dl_click() throws Exception{
_dl((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
/**
 * The type icon's tag holds FileMusicUrl. The intent from PlayStreamVideo is started so the link
 * plays in another activity.
 */
public static String  _img_play_intent_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.student.StudentLibrary _sr = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sr = new anywheresoftware.b4a.student.StudentLibrary();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_sr.PlayStreamVideo(BA.ObjectToString(_img.getTag()),"")));
return "";
}
public static String  _img_share_click() throws Exception{
mostCurrent._themes._share(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
/**
 * Asks the same question as the back key. A positive answer hides the panel, cancels the task,
 * deletes the partial file named from _url and refreshes the list, but the activity stays open.
 */
public static String  _lblcancel_click() throws Exception{
int _ret = 0;
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0627\u0632 \u062a\u0648\u0642\u0641 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0637\u0645\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641 \u062f\u0627\u0646\u0644\u0648\u062f"),"\u062a\u0648\u0642\u0641","","\u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0646\u0644\u0648\u062f",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url));
mostCurrent._ulv.RefreshContent();
 };
return "";
}
/**
 * The title label carries the item id in its tag, so clicking it loads that item through
 * _playmedia.
 */
public static String  _lbltitle_click() throws Exception{
_playmedia(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
return "";
}
public static String  _picture_click() throws Exception{
_playmedia(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
return "";
}
public static String  _play_click() throws Exception{
_changplaybtn();
return "";
}
/**
 * Switches the screen to another item. It releases the video player, clears the list, takes the id
 * from the sender's tag and runs _activity_create again with false.
 */
public static String  _playmedia(Object _sender) throws Exception{
mostCurrent._videoplayer.Release();
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
// The sender is the title Label or the poster ImageView, so its tag is read as a View.
// The tag holds the item's MusicID, set in _related_contentfiller.
mostCurrent._maddahei._videoid = BA.ObjectToString(((android.view.View)(_sender)).getTag());
// _activity_create reloads the layout and initializes the list and task again before requesting
// the new item's details.
_activity_create(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the timer and clears the media link and title.
_t1 = new anywheresoftware.b4a.objects.Timer();
_medialink = "";
_mediatitle = "";
return "";
}
/**
 * Row views are found by index in the "media_panel" layout: 0 poster, 1 title, 2 type icon, 3
 * download button, 4 share button. Title and poster carry MusicID in their tag, which _playmedia
 * reads. The type icon and the buttons carry FileMusicUrl, which _img_play_intent_click, _dl and
 * _img_share_click read. Reordering that layout breaks these lookups.
 */
public static String  _related_contentfiller(long _index,String _key,anywheresoftware.b4a.objects.PanelWrapper _item,int _parentwidth) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _p00 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _posterimage = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
anywheresoftware.b4a.objects.ImageViewWrapper _typeicon = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.ButtonWrapper _img_share = null;
anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _downloadhover = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _download = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The row index selects the map from _videorelatedlist. The index comes from the AddItem call in
// _ulv_relatedshow.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._videorelatedlist.Get((int) (_index))));
_p00 = new anywheresoftware.b4a.objects.PanelWrapper();
// The row panel's first child is the panel from "media_panel", and all later lookups index into
// that child.
_p00.setObject((android.view.ViewGroup)(_item.GetView((int) (0)).getObject()));
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title.setObject((android.widget.TextView)(_p00.GetView((int) (1)).getObject()));
_lbl_title.setTypeface(mostCurrent._main._iransansfont.getObject());
_lbl_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("Title"))));
_posterimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_posterimage.setObject((android.widget.ImageView)(_p00.GetView((int) (0)).getObject()));
// The try means a bad image link or a missing placeholder asset only logs and leaves the row
// without a poster.
try { 
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_picasso.Initialize(processBA);
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
// The poster is fetched from the "urlpic" link, resized to 127 by 100 and center-cropped, with
// placeholder.jpg shown while it loads.
_picasso.LoadUrl(BA.ObjectToString(_m.Get((Object)("urlpic")))).PlaceholderDrawable(_placeholder.getObject()).Resize((int) (127),(int) (100)).CenterCrop().IntoImageView(_posterimage.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
_typeicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_typeicon.setObject((android.widget.ImageView)(_p00.GetView((int) (2)).getObject()));
// Audio items get voice.png and other items get play-video.png as their type icon.
_typeicon.setTag(_m.Get((Object)("FileMusicUrl")));
// links ending in "3" (mp3) are audio
if (BA.ObjectToString(_m.Get((Object)("FileMusicUrl"))).endsWith("3")) { 
_typeicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"voice.png").getObject()));
 }else {
_typeicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-video.png").getObject()));
 };
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_p00.GetView((int) (1)).getObject()));
_title.setTag(_m.Get((Object)("MusicID")));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_p00.GetView((int) (0)).getObject()));
_iv.setTag(_m.Get((Object)("MusicID")));
_img_share = new anywheresoftware.b4a.objects.ButtonWrapper();
_img_share.setObject((android.widget.Button)(_p00.GetView((int) (4)).getObject()));
_img_share.setTag(_m.Get((Object)("FileMusicUrl")));
_btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndownload.setObject((android.widget.Button)(_p00.GetView((int) (3)).getObject()));
_btndownload.setTag(_m.Get((Object)("FileMusicUrl")));
// A row whose file already exists in tekyeh gets the downloaded image. Other rows get a
// pressed-aware download background.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("FileMusicUrl")))))==anywheresoftware.b4a.keywords.Common.True) { 
_btndownload.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
_download = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_downloadhover = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_downloadhover.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn-hover.png").getObject()));
_download.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn.png").getObject()));
// StateListDrawable uses the first state that matches. Pressed must come before enabled, or the
// hover image would never show on an enabled button.
_state = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_state.Initialize();
_state.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_downloadhover.getObject()));
_state.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_download.getObject()));
_state.AddCatchAllState((android.graphics.drawable.Drawable)(_download.getObject()));
_btndownload.setBackground((android.graphics.drawable.Drawable)(_state.getObject()));
 };
return "";
}
/**
 * Inflates "media_panel" into each new row. _related_contentfiller relies on that layout's child
 * order.
 */
public static String  _related_layoutcreator(String _key,anywheresoftware.b4a.objects.PanelWrapper _item) throws Exception{
_item.LoadLayout("media_panel",mostCurrent.activityBA);
return "";
}
public static String  _relatedvideo_onjsonresponse(amin.shahedi.ariagp.AriaJson _response) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
try {
// Reads the list under key "d" and appends each map to _videorelatedlist without refreshing the
// view.
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("d"));
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_response.GetJsonObject("d").getObject()));
// One wrapper is reused across the loop. Each Add stores the underlying map object, so every entry
// stays distinct.
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
// Runs from 0 to size minus 1. An empty list gives a limit of -1 and no passes.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
mostCurrent._videorelatedlist.Add((Object)(_item.getObject()));
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Only this handler fills the list view. The JSON-object handler above collects items but doesn't
 * call _ulv_relatedshow.
 */
public static String  _relatedvideo_onstringresponse(String _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
// The new Map is replaced at once by NextObject. From this point _root holds the related-list
// response, not the item details.
mostCurrent._root = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._root = _parser.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(mostCurrent._root.Get((Object)("d"))));
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step7 = 1;
final int limit7 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
mostCurrent._videorelatedlist.Add((Object)(_item.getObject()));
 }
};
// Rows are added for the whole _videorelatedlist, including items kept from earlier responses.
_ulv_relatedshow(mostCurrent._ulv);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Builds the related-items URL from the item id, main._generaltag and main._categoryid, with the
 * remaining segments fixed as written. The "relatedVideo" prefix sends the string reply to
 * _relatedvideo_onstringresponse.
 */
public static String  _relatedvideodl(int _idv) throws Exception{
String _id = "";
String _generaltag = "";
String _url2 = "";
amin.shahedi.ariagp.AriaVolley _volley = null;
_id = BA.NumberToString(_idv);
_generaltag = BA.NumberToString(mostCurrent._main._generaltag);
_url2 = "http://film2.tebyan.net/api/Video/GetListMusicRelated/0/"+_id+"/null/"+_generaltag+"/"+BA.NumberToString(mostCurrent._main._categoryid)+"/10/0/null/desc";
anywheresoftware.b4a.keywords.Common.Log(_url2);
_volley = new amin.shahedi.ariagp.AriaVolley();
_volley.Initialize(processBA,"relatedVideo");
_volley.AddQueue(_volley.CreateStringRequest(processBA,_url2,_volley.GET));
return "";
}
/**
 * Strips markup with the pattern "<[^>]*>", which matches from each "<" to the next ">".
 * replaceAll on the Matcher is called through reflection. Example: "<p>Hi</p>" becomes " Hi ".
 */
public static String  _removetags(String _txt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reg = null;
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mg = null;
_mg = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_reg = new anywheresoftware.b4a.agraham.reflection.Reflection();
_mg = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",anywheresoftware.b4a.keywords.Common.Regex.CASE_INSENSITIVE,_txt);
_reg.Target = (Object)(_mg.getObject());
// replaces every HTML tag with a space
return BA.ObjectToString(_reg.RunMethod2("replaceAll"," ","java.lang.String"));
}
/**
 * Only user moves are forwarded to the service's seekbarChanged sub. The setValue calls in
 * _servicechangesb report userchanged false, so they do not feed back into the service.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._srvaudio.getObject()),"seekbarChanged",(Object)(mostCurrent._seekbar1));};
return "";
}
public static String  _servicechangesb(anywheresoftware.b4a.objects.MediaPlayerWrapper _mp) throws Exception{
// The percentage is position over duration, so 30000 of 120000 ms gives 25. A duration of 0 gives
// NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
mostCurrent._seekbar1.setValue((int) ((_mp.getPosition()/(double)_mp.getDuration())*100));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mp.getDuration())));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mp.getPosition())));
return "";
}
/**
 * Marks the panel as shown and creates a new panel pinned to the bottom, at full width and 60dip
 * high. Example: with a height of 800 px and a density of 2, its top is 800 - 120 = 680.
 */
public static String  _show_dl_panel() throws Exception{
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// After loading, the code sets _progressbar and _lblcancel, so "download_panel" must provide those
// views.
mostCurrent._p.LoadLayout("download_panel",mostCurrent.activityBA);
mostCurrent._progressbar.setProgress((int) (0));
// close icon
mostCurrent._lblcancel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
return "";
}
/**
 * Every call reuses notification id 1, so it replaces the earlier notice rather than adding one.
 * The notice is ongoing and opens this activity, with main as its parent.
 */
public static String  _shownotification(String _txt) throws Exception{
// The builder is initialized again on every call, so no setting from an earlier notice carries
// over.
mostCurrent._srvaudio._nb.Initialize(processBA);
mostCurrent._srvaudio._nb.setSmallIcon("icon");
mostCurrent._srvaudio._nb.setTicker(_txt);
mostCurrent._srvaudio._nb.setContentTitle(_mediatitle);
mostCurrent._srvaudio._nb.setContentText("\u06af\u0646\u062c\u06cc\u0646\u0647 \u0635\u0648\u062a\u06cc \u062a\u0628\u06cc\u0627\u0646");
mostCurrent._srvaudio._nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._srvaudio._nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._srvaudio._nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._srvaudio._nb.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._srvaudio._nb.setActivity(processBA,play_video.getObject());
mostCurrent._srvaudio._nb.setParentActivity(processBA,calrovik.tebyan.net.main.getObject());
// Notification id 1 is shared by every call.
mostCurrent._srvaudio._nb.Notify(processBA,(int) (1));
return "";
}
public static String  _srvaudiostop() throws Exception{
return "";
}
public static String  _t1_tick() throws Exception{
return "";
}
public static String  _target1_error(Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Error Tag="+BA.ObjectToString(_tag));
return "";
}
/**
 * Only the tag "MyTagValue", set in _videoplay, is handled. The bitmap goes into imageview1, and a
 * blurred copy is made on another thread with the value 4. Its "Blur" event returns the result to
 * _blur_end.
 */
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Success Tag="+BA.ObjectToString(_tag));
if (_tag.equals((Object)("MyTagValue"))) { 
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(_bitmap1.getObject()));
mostCurrent._u.blurOnThread(mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._imageview1.getBitmap()),(int) (4),"Blur");
 };
return "";
}
public static String  _target2_error(Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Error Tag="+BA.ObjectToString(_tag));
return "";
}
/**
 * Only the tag "MyTagValue2" is handled. The fetched bitmap is wrapped in a circular view with a
 * 5dip white border and placed above the play button, sized from the button's top.
 */
public static String  _target2_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,Object _tag) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
com.maximussoft.circularimageview.CircularImageViewWrapper _civ = null;
int _i = 0;
int _t = 0;
anywheresoftware.b4a.keywords.Common.Log("Target1_Success Tag="+BA.ObjectToString(_tag));
if (_tag.equals((Object)("MyTagValue2"))) { 
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(_bitmap1.getObject()));
_civ = new com.maximussoft.circularimageview.CircularImageViewWrapper();
_civ.Initialize(processBA,"");
_civ.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_civ.setBorderWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_civ.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_civ.SetDrawable(_d);
_i = 0;
_t = 0;
// Example at density 1: with a play top of 400, _i = 400 - 20 = 380 and _t = 200 - 60 = 140. With
// an activity width of 720, the left edge is 360 - 190 = 170.
_i = (int) (mostCurrent._play.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_t = (int) (mostCurrent._play.getTop()/2.0-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// square, horizontally centered above the play button
mostCurrent._activity.AddView((android.view.View)(_civ.getObject()),(int) (mostCurrent._activity.getWidth()*0.5-_i/2.0),_t,_i,_i);
 };
return "";
}
/**
 * Fills an info row by position. Child 0, the key label, gets the key and child 1, the value
 * label, gets the value at the same index in _videoinfo, matching the order
 * _toplayout_layoutcreator adds them.
 */
public static String  _toplayout_contentfiller(long _index,String _key,anywheresoftware.b4a.objects.PanelWrapper _item,int _parentwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_key = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_value = null;
_lbl_key = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_key.setObject((android.widget.TextView)(_item.GetView((int) (0)).getObject()));
_lbl_key.setText(BA.ObjectToCharSequence(mostCurrent._videoinfo.GetKeyAt((int) (_index))));
_lbl_value = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_value.setObject((android.widget.TextView)(_item.GetView((int) (1)).getObject()));
_lbl_value.setText(BA.ObjectToCharSequence(mostCurrent._videoinfo.GetValueAt((int) (_index))));
return "";
}
/**
 * Builds an info row in code. The gray key label sits at 80% of the width and is 15% wide, and the
 * black value label starts at 4% and is 70% wide. Example: a 400 px row puts the key at x 320, 60
 * wide, and the value at x 16, 280 wide.
 */
public static String  _toplayout_layoutcreator(String _key,anywheresoftware.b4a.objects.PanelWrapper _item) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_key = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_value = null;
_lbl_key = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_key.Initialize(mostCurrent.activityBA,"");
_lbl_key.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl_key.setTypeface(mostCurrent._main._iransansfont.getObject());
_lbl_key.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_item.AddView((android.view.View)(_lbl_key.getObject()),(int) (_item.getWidth()*0.8),(int) (0),(int) (_item.getWidth()*0.15),_item.getHeight());
_lbl_value = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_value.Initialize(mostCurrent.activityBA,"");
_lbl_value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl_value.setTypeface(mostCurrent._main._iransansfont.getObject());
_lbl_value.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_item.AddView((android.view.View)(_lbl_value.getObject()),(int) (_item.getWidth()*.04),(int) (0),(int) (_item.getWidth()*.7),_item.getHeight());
return "";
}
/**
 * Adds one 120dip "related" row per entry in _videorelatedlist. Each row's id is its list index,
 * which _related_contentfiller uses to read the entry back. An empty list adds no rows.
 */
public static String  _ulv_relatedshow(flm.b4a.ultimatelistview.UltimateListViewWrapper _u1) throws Exception{
int _i = 0;
{
final int step2 = (int) (0+1);
final int limit2 = (int) (mostCurrent._videorelatedlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = ((int)(0 + _i + step2))  ) {
_u1.AddLayout("related","related_LayoutCreator","related_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.False);
_u1.AddItem("related",(int) (_i));
 }
};
return "";
}
/**
 * Hides the progress dialog and builds four labelled entries from the Title, StringDuration,
 * ViewCount and Summary fields of _root, with the summary stripped of tags. It then builds the
 * info list, tags the main buttons and requests the related items.
 */
public static String  _ulv_toplayout() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._videoinfo.Initialize();
mostCurrent._videoinfo.Put((Object)("\u0639\u0646\u0648\u0627\u0646: "),mostCurrent._root.Get((Object)("Title")));
mostCurrent._videoinfo.Put((Object)("\u0632\u0645\u0627\u0646: "),mostCurrent._root.Get((Object)("StringDuration")));
mostCurrent._videoinfo.Put((Object)("\u0628\u0627\u0632\u062f\u06cc\u062f: "),mostCurrent._root.Get((Object)("ViewCount")));
mostCurrent._videoinfo.Put((Object)("\u062e\u0644\u0627\u0635\u0647: "),(Object)(_removetags(BA.ObjectToString(mostCurrent._root.Get((Object)("Summary"))))));
// The list is placed 10dip from the left at 51% of the height, with a width 20dip less than the
// activity's and a height of 49%. With a height of 1000 px it covers from 510 to the bottom.
mostCurrent._themes._createulvautoheight(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._videoinfo,mostCurrent._ulv,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
mostCurrent._btndownload.setTag(mostCurrent._root.Get((Object)("FileMusicUrl")));
mostCurrent._btnshare.setTag(mostCurrent._root.Get((Object)("FileMusicUrl")));
// If the item's file is already downloaded, the main download button shows the downloaded image.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._root.Get((Object)("FileMusicUrl")))))==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._btndownload.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 };
// This request comes last, because its reply overwrites _root, which the entries above read.
_relatedvideodl((int) (Double.parseDouble(mostCurrent._maddahei._videoid)));
return "";
}
public static String  _videoinfo2_onjsonresponse(amin.shahedi.ariagp.AriaJson _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
try {
// _piclink is set before _videoplay, which fetches images from it for audio items.
mostCurrent._piclink = BA.ObjectToString(_response.Get("urlpic"));
_videoplay(BA.ObjectToString(_response.Get("FileMusicUrl")),BA.ObjectToString(_response.Get("Title")));
// _checkit must run before _ulv_toplayout, whose _relatedvideodl call puts main._generaltag into
// the URL.
_checkit(BA.ObjectToString(_response.Get("FileMusicUrl")));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.ToString());
// _root is parsed from the full reply text so that _ulv_toplayout can read its fields.
mostCurrent._root = _parser.NextObject();
_ulv_toplayout();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Links ending in "3" take the audio path. Two fetches of the same image go to separate targets,
 * told apart by their tags, and the audio service starts. Any other link stops the audio service
 * and loads the link into the embedded player.
 */
public static String  _videoplay(String _link,String _title) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _target1 = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _target2 = null;
// links ending in "3" (mp3) are played by the audio service
if (_link.endsWith("3")) { 
try {
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_picasso.Initialize(processBA);
_target1 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
// "MyTagValue" sends this image to _target1_success, which blurs it into imageview1.
// "MyTagValue2", set below, goes to _target2_success, which shows it as a circle.
_target1.Initialize(processBA,"Target1","MyTagValue");
_picasso.LoadUrl(mostCurrent._piclink).Fetch(_target1.getObject());
_target2 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_target2.Initialize(processBA,"Target2","MyTagValue2");
_picasso.LoadUrl(mostCurrent._piclink).Fetch(_target2.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// The service starts even when the image fetches fail, because the try above only logs errors.
_audioservicerun(_link,_title);
 }else {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._srvaudio._mp);
// The audio player is released only when its inner player field is set, before the service is
// stopped.
if (_r.GetField("mp")!= null) { 
mostCurrent._srvaudio._mp.Release();};
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._srvaudio.getObject()));
// The player view is added at the top, at full width and 42% of the height. Its content is loaded
// over http with the item title.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._videoplayer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA));
mostCurrent._videoplayer.LoadVideo("http",_link,_title);
 };
return "";
}
public static String  _vv_complete() throws Exception{
// Finishes the activity when the vv event reports completion.
mostCurrent._activity.Finish();
return "";
}
public static String  _vv1_prepared() throws Exception{
// The VideoView plays as soon as it reports it is prepared.
mostCurrent._vv1.Play();
return "";
}
// called through JavaObject.RunMethod from _audioservicerun
public void  changecolorseek(android.widget.SeekBar bar, int progressColor, int thumbColor) {
// SRC_IN keeps each drawable's shape, taken from its alpha, and replaces its color. The progress
// track takes the first color and the thumb the second.
bar.getProgressDrawable().setColorFilter(progressColor, android.graphics.PorterDuff.Mode.SRC_IN);
bar.getThumb().setColorFilter(thumbColor, android.graphics.PorterDuff.Mode.SRC_IN);
}
}
