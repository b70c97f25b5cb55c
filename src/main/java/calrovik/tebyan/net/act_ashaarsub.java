/*
 * Shows the second level of the martyrs or poems menu: the rows of act_ashaar's items table whose
 * menuid equals the row tapped there. A tap stores the row's id in _itemid and opens
 * act_ashaarsubpoems. The screen's only inputs are act_ashaar's static _itemstable, _menuid and
 * _icon, so act_ashaar must have set them first. onCreate defers everything to WaitForLayout,
 * which runs afterFirstLayout once the layout has a size; later resumes go through ResumeMessage.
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
 * Martyrs or poems, second level: the items of the menu row tapped in act_ashaar; a tap opens act_ashaarsubpoems.
 */
public class act_ashaarsub extends Activity implements B4AActivity{
	/**
	 * The instance that deferred work may act on; it is null while paused, and a mismatch means
	 * the runnable belongs to a replaced instance.
	 */
	public static act_ashaarsub mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Decides whether onCreate creates processBA; it is cleared after the first activity_create.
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
     * Set in onPause only when the screen is not finishing, so that a later onCreate can close
     * that old copy.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance builds processBA and sets the device scale; later ones reuse
		// them and finish any lingering earlier instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.act_ashaarsub");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_ashaarsub).");
				p.finish();
			}
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new instance gets its own layout pass, since the flag is shared by all
		// instances.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl; a true result means it is posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The layout has not been measured while its width is 0, so the runnable posts itself
			// again 5 ms later.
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
        // Skips the setup if another instance became current during the wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.act_ashaarsub");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals, then activity globals, then activity_create; the create handler relies
        // on the fields set by the first two.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_ashaarsub) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler could lead to this instance being paused or
		// replaced.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_ashaarsub) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    public static Class<?> getObject() {
		return act_ashaarsub.class;
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, and then no pause event is raised.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (act_ashaarsub) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing() tells the pause handler whether the screen is closing for good.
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
                // Looks up the package's main class and invokes its static
                // initializeProcessGlobals; any reflection failure becomes a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Id of the tapped row, read by act_ashaarsubpoems when it starts.
 */
public static String _itemid = "";
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.dbscreens _dbscreens = null;
public calrovik.tebyan.net.act_ashaar _act_ashaar = null;
public calrovik.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems = null;

/**
 * The rows of act_ashaar's items table that belong to the menu row tapped there.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _icon is static, so reading it through the _act_ashaar field works whatever that field holds;
// the header therefore matches act_ashaar's.
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._act_ashaar._icon);
// The menu id is bound to the ? parameter, while the table name is joined into the text. For
// example, table poems and menu id "3" give "SELECT id, title FROM poems WHERE menuid = ? ORDER BY
// id" with "3".
mostCurrent._dbscreens._showlist(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._main._sql.ExecQuery2("SELECT id, title FROM "+mostCurrent._act_ashaar._itemstable+" WHERE menuid = ? ORDER BY id",new String[]{mostCurrent._act_ashaar._menuid}));
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * The row's Tag is the item's id.
 */
public static String  _lblrow_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Must be stored before the next screen starts, because act_ashaarsubpoems reads it in its create.
_itemid = BA.ObjectToString(_lbl.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_ashaarsubpoems.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_itemid = "";
return "";
}
public act_ashaarsub() {
}
    private class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Skips the resume event when this instance is no longer the current one.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_ashaarsub) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
}
