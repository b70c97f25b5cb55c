/*
 * Shows one book and lets the user download or read it. The static _booktitle, _bookauthor,
 * _bookcover and _booklink must be set before this screen is created; activity_create fills the
 * labels and the cover from them. activity_resume then picks the button label and enables the
 * one-second timer t1 only while a download runs. A click either shows a toast, opens the file
 * already in tekyeh with a VIEW intent, or creates tekyeh and starts dl_class on the link. Each
 * tick of t1 polls _downloading, and once that is false the timer stops and relabels the button.
 * Unlike the question screens, the lifecycle callbacks also run processBA hooks and reset Msgbox
 * state.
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
 * Details of the book chosen in books (its process globals): cover, title, author and a button
 * that downloads the book into tekyeh with dl_class's panel and then opens it.
 */
public class book_info extends Activity implements B4AActivity{
	/**
	 * The button, timer and resume subs reach the views and _dl through this field.
	 */
	public static book_info mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.book_info");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (book_info).");
				p.finish();
			}
		}
        // The "oncreate" hook runs before mostCurrent is set and before any layout exists.
        processBA.runHook("oncreate", this, null);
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
			// Polled every 5 ms until the view has a width.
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
        // An instance replaced while waiting stops here without building an activity BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.book_info");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Cleared here, as in onPause and onResume, so the screen starts with the Msgbox flag set
        // to false.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (book_info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        // Resume must follow create, because only activity_resume sets the button label and the
        // timer state on the first display.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (book_info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    // this module adds no menu items
    public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return book_info.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (book_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause disables t1, so no tick touches the views while the screen is away.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The "onpause" hook runs last, after mostCurrent has been cleared.
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        // The "ondestroy" hook runs after previousOne has been cleared.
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
			// Runs only if this is still the current instance.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (book_info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _write = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _conver = null;
public anywheresoftware.b4a.objects.PanelWrapper _download_pnl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
/**
 * _globals gives it a fresh object on each create, and it stays uninitialized until a download
 * starts, which _downloading relies on.
 */
public calrovik.tebyan.net.dl_class _dl = null;
/** The chosen book, set by books before it starts this activity. */
public static String _booktitle = "";
public static String _bookauthor = "";
public static String _bookcover = "";
public static String _booklink = "";
/** Watches a running download, to relabel the button when it ends. */
public static anywheresoftware.b4a.objects.Timer _t1 = null;
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.mycodes _mycodes = null;
public calrovik.tebyan.net.mediapages _mediapages = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"books.png");
mostCurrent._activity.LoadLayout("book_info",mostCurrent.activityBA);
// _download_pnl belongs to the book_info layout, so the button layout can go into it only after
// that layout has loaded.
mostCurrent._download_pnl.LoadLayout("book_info_botton",mostCurrent.activityBA);
mostCurrent._mycodes._settypeface(mostCurrent.activityBA,mostCurrent._panel1,mostCurrent._main._iransansfont);
mostCurrent._title.setText(BA.ObjectToCharSequence(_booktitle));
mostCurrent._write.setText(BA.ObjectToCharSequence(_bookauthor));
// _bookcover is passed as given to mediapages._loadimage.
mostCurrent._mediapages._loadimage(processBA,mostCurrent._conver,_bookcover);
// Re-initialized on every create with a 1000 ms interval and event prefix "t1", so ticks go to
// _t1_tick; it is enabled only by activity_resume and the click.
_t1.Initialize(processBA,"t1",(long) (1000));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Polling stops while the screen is away; activity_resume restarts it if a download is still
// running.
_t1.setEnabled(Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
_setbuttontext();
// A download started on an earlier visit keeps being watched when the screen returns.
_t1.setEnabled(_downloading());
return "";
}
/**
 * Opens the book once its file is in tekyeh, else downloads it there with dl_class's panel.
 */
public static String  _btndownload_click() throws Exception{
// Checked first, so a second click during a download starts nothing.
if (_downloading()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u062a\u0627\u0628..."),Common.False);
return "";
 };
// themes._getfilename gives the same name here, in _openbook and in _setbuttontext, so all three
// look at one file.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,_booklink))) { 
_openbook();
return "";
 };
// tekyeh is created under the external root only when it is missing.
if (Common.File.Exists(Common.File.getDirRootExternal(),"tekyeh")==Common.False) { 
Common.File.MakeDir(Common.File.getDirRootExternal(),"tekyeh");
 };
// Starts the download of _booklink through dl_class, attached to this activity.
mostCurrent._dl._initialize(mostCurrent.activityBA,mostCurrent._activity,_booklink);
// dl_class refreshes its list when the file is done; this screen has none, so it gets an empty one
mostCurrent._dl._ulv.Initialize(mostCurrent.activityBA,(byte) (0),(int) (0),"","");
_setbuttontext();
// Polling begins, so the button is relabelled when the download ends.
_t1.setEnabled(Common.True);
return "";
}
public static boolean  _downloading() throws Exception{
// IsInitialized is tested first, so _ariatask is read only after _initialize has run in the click;
// before any download this returns false.
return mostCurrent._dl.IsInitialized() && mostCurrent._dl._ariatask.GetStatus()==2;
}
public static String  _globals() throws Exception{
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._write = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._conver = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._download_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dl = new calrovik.tebyan.net.dl_class();
return "";
}
public static String  _openbook() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+Common.File.getDirRootExternal()+"/tekyeh/"+mostCurrent._themes._getfilename(mostCurrent.activityBA,_booklink));
if (_booklink.toLowerCase().endsWith(".pdf")) { 
_i.SetType("application/pdf");
 }else if(_booklink.toLowerCase().endsWith(".epub")) { 
_i.SetType("application/epub+zip");
 }else {
_i.SetType("*/*");
 };
// If StartActivity throws, for example when no app accepts the intent, the error is stored in
// processBA and a toast is shown instead.
try {
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0641\u0627\u06cc\u0644 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f"),Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
// All four book fields start empty for the process, until they are assigned before this screen
// starts.
_booktitle = "";
_bookauthor = "";
_bookcover = "";
_booklink = "";
// The Timer object lives for the process, while activity_create initializes it again on every
// create.
_t1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * "Read" once the file is in tekyeh, "download" before (a file being downloaded is not there yet).
 */
public static String  _setbuttontext() throws Exception{
// A running download wins, since its file is not complete yet; the file check comes second, and
// the last branch covers a book not yet fetched.
if (_downloading()) { 
mostCurrent._btndownload.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f..."));
 }else if(Common.File.Exists(Common.File.getDirRootExternal()+"/tekyeh",mostCurrent._themes._getfilename(mostCurrent.activityBA,_booklink))) { 
mostCurrent._btndownload.setText(BA.ObjectToCharSequence("\u0645\u0637\u0627\u0644\u0639\u0647 \u06a9\u062a\u0627\u0628"));
 }else {
mostCurrent._btndownload.setText(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u062a\u0627\u0628"));
 };
return "";
}
public static String  _t1_tick() throws Exception{
// While the download runs, each tick does nothing; the first tick after it ends stops the timer
// and relabels the button once.
if (_downloading()==Common.False) { 
_t1.setEnabled(Common.False);
_setbuttontext();
 };
return "";
}
}
