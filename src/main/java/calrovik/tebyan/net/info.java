/*
 * Shows an about screen with the app icon, a name and a description, a site label and a share
 * button, using the same lifecycle steps as main. onCreate builds the process-wide BA on first
 * creation. WaitForLayout then polls every 5 ms until the root layout has a width, and calls
 * afterFirstLayout. That method creates the activity BA, runs process globals and globals, raises
 * activity_create and then activity_resume. The static event handlers reach the views through
 * mostCurrent, so they only work while an instance is current, and they share _site, which
 * _process_globals sets.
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

/**
 * About screen: the app's icon, name and a short text; button1 shares the app's name and site
 * through themes.share, and sitelink opens the site through mycodes.redirect.
 */
public class info extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static handler below read it.
	 */
	public static info mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes. onCreate uses it to decide
	 * whether to build processBA, and activity_create receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it unless it is the same object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built only on the first creation in the process. The else branch and every later
			// line assume processBA already exists.
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.info");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared so that nothing reaches an older activity's BA until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means the first layout pass has not happened yet, so the poll retries
			// in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so later passes keep the dimensions the
			// views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.info");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Order matters: process globals, then globals, which create the view wrappers, then
        // activity_create, which uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have made another instance current. Resume is raised only if this
		// one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    // this module adds no menu items
    public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return info.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the first layout never completed, so no pause event is raised for
        // an instance whose create event never ran.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped if the activity was paused or replaced between the post and this run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Calls main.initializeProcessGlobals by reflection, using the package name. Any
                // failure, including a missing class, becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _sitelink = null;
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.mycodes _mycodes = null;
/**
 * Empty until _process_globals sets it. Both the share tag and the link click read it.
 */
public static String _site = "";
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
mostCurrent._activity.setColor(Common.RGB((int) (243),(int) (243),(int) (243)));
// Gives every view in the activity panel the typeface main loaded, through mycodes._settypeface.
mostCurrent._mycodes._settypeface(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())),mostCurrent._main._iransansfont);
// the icon is square: it keeps the width LS_info gave and is centred in the height
mostCurrent._imageview1.setTop((int) (mostCurrent._imageview1.getTop()+(mostCurrent._imageview1.getHeight()-mostCurrent._imageview1.getWidth())/(double)2));
// For example, with width 100 and height 160 from the layout, the top above moved down by 30, and
// the height becomes 100.
mostCurrent._imageview1.setHeight(mostCurrent._imageview1.getWidth());
mostCurrent._imageview1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon.png").getObject()));
mostCurrent._imageview1.setGravity(Common.Gravity.FILL);
mostCurrent._label1.setText(BA.ObjectToCharSequence("\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0648\u06cc\u0698\u0647 \u0645\u062d\u0631\u0645"));
mostCurrent._label3.setText(BA.ObjectToCharSequence("\u0645\u062f\u0627\u062d\u06cc\u060c \u0633\u062e\u0646\u0631\u0627\u0646\u06cc\u060c \u062a\u0635\u0648\u06cc\u0631\u060c \u06a9\u062a\u0627\u0628 \u0648 \u0645\u062a\u0646\u200c\u0647\u0627\u06cc \u0648\u06cc\u0698\u0647 \u0645\u0627\u0647 \u0645\u062d\u0631\u0645 \u062f\u0631 \u06cc\u06a9 \u0628\u0631\u0646\u0627\u0645\u0647"));
mostCurrent._sitelink.setText(BA.ObjectToCharSequence("www.tebyan.net"));
// themes.share sends the tag's text
mostCurrent._button1.setTag((Object)(mostCurrent._label1.getText()+Common.CRLF+_site));
return "";
}
public static String  _button1_click() throws Exception{
// The sender is button1 itself, wrapped as a view so themes._share gets the tag set in
// _activity_create.
mostCurrent._themes._share(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(Common.Sender(mostCurrent.activityBA))));
return "";
}
public static String  _globals() throws Exception{
// These wrappers must exist before _activity_create uses them, which is why the globals event is
// raised first.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sitelink = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_site = "http://www.tebyan.net";
return "";
}
public static String  _sitelink_click() throws Exception{
// Passes the full URL from _site, not the label text, which has no scheme.
mostCurrent._mycodes._redirect(mostCurrent.activityBA,_site);
return "";
}
}
