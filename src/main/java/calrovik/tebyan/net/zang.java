/*
 * Runs the ringtone screen as an activity and drives one ringtone download at a time. Creation
 * waits for the first layout: WaitForLayout polls every 5 ms until the root has a width. Then
 * afterFirstLayout builds activityBA, runs process globals and globals, and raises activity_create
 * followed by activity_resume. The download state is static, so a task started from one instance
 * reports back through static handlers. _img_dl_click fills that state, _ariatask_doinbackground
 * downloads into tekyeh/ring, and _ariatask_onpostexecute sets the ringtone or shows an error.
 */
package calrovik.tebyan.net;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Ringtones: a paged list of the ringtone category (main._categoryid 12401, set by the main menu's
 * row 5); the download button of a row fetches the file and makes it the phone's ringtone.
 */
public class zang extends Activity implements B4AActivity{
	public static zang mostCurrent;
	/**
	 * Reset on every onCreate and set once the layout has a width; it stops later WaitForLayout
	 * runs from creating the activity twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised, so only the first instance builds processBA
	 * and later ones reuse it.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so holding the paused instance does not keep it alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.zang");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A paused instance that did not finish is closed when a new one is created, so only
			// one zang runs.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zang).");
				p.finish();
			}
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the shared link to the old activity BA until afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper allows it, polling starts after 5 ms; otherwise wl is left to the helper
        // to run.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is retried 5 ms
			// later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; then this one builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.zang");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals first, then globals, so _mp exists before activity_create calls
        // _initialize on it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (zang) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused this instance, which clears mostCurrent; then no resume
		// event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zang) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    public static Class<?> getObject() {
		return zang.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Paused before the first layout finished: no pause event is raised, because
        // activity_create never ran.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (zang) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public calrovik.tebyan.net.mediapanel _mp = null;
/**
 * Static because the background task reads them after the click handler has returned.
 */
public static String _url = "";
public static String _ringname = "";
public static ariagp.amin.shahedi.asyncytask.AriaAsyncTask _ariatask = null;
public static ariagp.amin.shahedi.asyncytask.Downloader _downloader = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.mediapages _mediapages = null;

/**
 * The header, then the paged list of the ringtone category (main._categoryid 12401, whose rows
 * mediapanel builds from the "zang" layout). Ringtones are audio, so the list asks for type 1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"rington.png");
mostCurrent._mp._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._mediapages._refill(mostCurrent.activityBA,mostCurrent._mp,(int) (1));
return "";
}
public static Object  _ariatask_doinbackground(Object[] _params) throws Exception{
// The return value reaches _ariatask_onpostexecute as _result; the file goes to tekyeh/ring under
// the root of external storage, named _ringname.
return _downloader.Download(processBA,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/ring",_ringname));
}
public static String  _ariatask_onpostexecute(Object _result) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only the exact result done counts as success; any other value shows the error toast.
if (_result.equals((Object)("done"))) { 
mostCurrent._themes._setring(processBA,_ringname,_ringname);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در دانلود زنگ خطایی رخ داده است"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._mp = new calrovik.tebyan.net.mediapanel();
return "";
}
/**
 * mediapanel calls this through CallSub with the item's file link in mp.tag. The ringtone is kept
 * in tekyeh/ring, where themes.setring adds it to the media store and makes it the default. One
 * download at a time: the task reports 2 while it runs.
 */
public static String  _img_dl_click() throws Exception{
if (_ariatask.GetStatus()==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه در حال دانلود است. تا پایان دانلود صبر کنید."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_url = mostCurrent._mp._tag;
// The same name is used for the path check, the download target and both _setring arguments, so
// tapping an item whose file is already there sets it without downloading.
_ringname = mostCurrent._themes._getfilename(mostCurrent.activityBA,_url);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/ring",_ringname)) { 
mostCurrent._themes._setring(mostCurrent.activityBA,_ringname,_ringname);
return "";
 };
// Creates ring under tekyeh before the task writes there.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh","ring");
// False makes the dialog not cancelable, so it stays until onpostexecute hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال دریافت زنگ"),anywheresoftware.b4a.keywords.Common.False);
// Re-initialized for each download with the prefix ariaTask, which routes its events to the
// _ariatask_ handlers; the downloader is bound to it afterwards.
_ariatask.Initialize(processBA,"ariaTask");
_downloader.Initialize(_ariatask);
// No parameters are passed: the background handler reads _url and _ringname, which are set just
// above.
_ariatask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * The download task lives here, not in Globals, so it outlives a recreated activity.
 */
public static String  _process_globals() throws Exception{
_url = "";
_ringname = "";
_ariatask = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
_downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
return "";
}

public zang() {
}
    private class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zang) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
