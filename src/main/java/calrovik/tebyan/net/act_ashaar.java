/*
 * Shows the martyrs or poems menu screen. _activity_create reads the menu and items table names
 * from the TbName file, sets the header and lists the menu table's rows. _lblrow_click stores the
 * tapped row's id and opens act_ashaarsub. All screen work waits for the first layout pass:
 * onCreate posts WaitForLayout, which calls afterFirstLayout, which raises activity_create and
 * then activity_resume. The static _itemstable, _icon and _menuid are read later by act_ashaarsub
 * and act_ashaarsubpoems, so they must be set here before those screens start.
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
 * Martyrs (main menu row 6) or poems (row 7): the rows of the menu table named in the TbName file; a tap opens act_ashaarsub.
 */
public class act_ashaar extends Activity implements B4AActivity{
	/**
	 * The live instance. It is set in onCreate and onResume and cleared in onPause, and every
	 * deferred runnable compares against it so that work meant for a replaced instance is dropped.
	 */
	public static act_ashaar mostCurrent;
	/**
	 * Static, so onCreate resets it for each new instance; this makes WaitForLayout call
	 * afterFirstLayout once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised; while true, onCreate builds
	 * processBA instead of closing a leftover instance.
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
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it, so only one copy stays open.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.act_ashaar");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_ashaar).");
				p.finish();
			}
		}
		// Android requires requestFeature to be called before setContentView, so this call must
		// stay ahead of it.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Cleared so the shared context points at no BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and it is posted here, 5 ms later, only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check is rescheduled every
			// 5 ms until it has a size.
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
        // A newer instance may have taken over while the layout wait ran; in that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.act_ashaar");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // The order matters: process globals, then activity globals, then activity_create, so the
        // create handler sees initialized fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_ashaar) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have let this instance be paused or replaced, so resume is raised
		// only if it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_ashaar) Resume **");
        // Raised directly here because onResume skipped posting ResumeMessage while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
	}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    public static Class<?> getObject() {
		return act_ashaar.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (act_ashaar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The flag passed is isFinishing(): true when the screen is closing, false when it only
        // goes to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
                // Calls the static initializeProcessGlobals of the package's main class by
                // reflection; any failure to find or invoke it is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * The second part of TbName; act_ashaarsub queries this table and act_ashaarsubpoems passes it to
 * _showitem.
 */
public static String _itemstable = "";
public static String _icon = "";
/**
 * Holds the id of the tapped menu row, set in _lblrow_click.
 */
public static String _menuid = "";
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.dbscreens _dbscreens = null;
public calrovik.tebyan.net.act_ashaarsub _act_ashaarsub = null;

/**
 * TbName holds "menuTable,itemsTable", written by main just before it starts this activity:
 * "shohadamenu,shohada" for the martyrs (row 6) or "poemsmenu,poems" for the poems (row 7).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _tb = null;
String _menutable = "";
// TbName must hold at least two comma-separated parts, or reading _tb[1] throws. For example,
// "poemsmenu,poems" gives menu table poemsmenu and items table poems.
_tb = anywheresoftware.b4a.keywords.Common.Regex.Split(",",anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TbName"));
_menutable = _tb[0];
_itemstable = _tb[1];
// Only shohadamenu gets yaran.png; any other menu table, such as poemsmenu, gets ic_fa_adn.png.
if ((_menutable).equals("shohadamenu")) { 
_icon = "yaran.png";
 }else {
_icon = "ic_fa_adn.png";
 };
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,_icon);
// The table name goes into the SQL text as read from the file, so "poemsmenu" gives "SELECT id,
// title FROM poemsmenu ORDER BY id".
mostCurrent._dbscreens._showlist(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._main._sql.ExecQuery("SELECT id, title FROM "+_menutable+" ORDER BY id"));
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * The row's Tag is the menu row's id.
 */
public static String  _lblrow_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// _menuid has to be set before StartActivity, because act_ashaarsub reads it in its own create.
_menuid = BA.ObjectToString(_lbl.getTag());
// getObject is static, so calling it through the _act_ashaarsub field never dereferences that
// field.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_ashaarsub.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_itemstable = "";
_icon = "";
_menuid = "";
return "";
}
public act_ashaar() {
}
    private class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Drops the resume if this instance was paused or replaced between posting and
            // running.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_ashaar) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
