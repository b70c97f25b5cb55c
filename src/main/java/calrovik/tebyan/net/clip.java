/*
 * Lists clip media items in a mediapanel filled by mediapages, with a type filter and downloads.
 * The lifecycle matches books: the process BA is built once, a 5 ms poll waits for the first
 * layout, then the globals, activity_create and activity_resume events are raised on the current
 * instance. _activity_create builds the header, the list and the filter button. _filter refills
 * the list for a type, and _img_dl_click hands the download to mediapages with _dl.
 */
package calrovik.tebyan.net;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Clips: a paged list of the media items tagged main._generaltag (set by the main menu's row 4),
 * with the audio/video filter of showlist and downloads through dl_class.
 */
public class clip extends Activity implements B4AActivity{
	public static clip mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items collected by addMenuItem; null until the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.clip");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (clip).");
				p.finish();
			}
		}
		// requestFeature must come before setContentView, which follows a few lines below.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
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
        // A newer instance may have become mostCurrent during the layout wait; only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.clip");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals first, then _globals, so _mp and _dl exist before activity_create uses
        // them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (clip) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current during activity_create, activity_resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (clip) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    public static Class<?> getObject() {
		return clip.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause during the layout wait
        // raises nothing.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (clip) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not user-closing keeps this instance so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// After the first resume, activity_resume is raised through a posted ResumeMessage.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
		}
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Runs main.initializeProcessGlobals by reflection; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * _mp and _dl are rebuilt by _globals for each new instance; _dl is passed along on every
 * download.
 */
public calrovik.tebyan.net.mediapanel _mp = null;
public calrovik.tebyan.net.dl_class _dl = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.mediapages _mediapages = null;

/**
 * The header first, then the paged list (its _initialize shows the wait dialog that the first
 * page's answer hides), then the filter button of showlist on top.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"clip.png");
// _mp is initialized on the activity before _refill fills it; type 0 asks for all items, as in
// _filter.
mostCurrent._mp._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._mediapages._refill(mostCurrent.activityBA,mostCurrent._mp,(int) (0));
new calrovik.tebyan.net.showlist()._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
/**
 * Called by showlist: 1 = audio, 2 = video, 0 = all.
 */
public static String  _filter(int _type) throws Exception{
// The dialog is shown non-cancelable, then the list is refilled for the chosen type.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال دریافت اطلاعات"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mediapages._refill(mostCurrent.activityBA,mostCurrent._mp,_type);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._mp = new calrovik.tebyan.net.mediapanel();
mostCurrent._dl = new calrovik.tebyan.net.dl_class();
return "";
}
/**
 * mediapanel calls this through CallSub for an item not downloaded yet.
 */
public static String  _img_dl_click() throws Exception{
// Passes the activity, the panel and _dl, so mediapages can act on the item chosen in _mp.
mostCurrent._mediapages._download(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._mp,mostCurrent._dl);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public clip() {
}
    /**
     * Raises activity_resume when the post runs, and only if the instance it was made for is still
     * mostCurrent.
     */
    private class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (clip) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
