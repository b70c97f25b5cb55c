/*
 * On create, onCreate builds the BA, WaitForLayout polls until the root layout is measured, and
 * afterFirstLayout raises globals and then activity_create. activity_create loads the layouts,
 * shows the wait dialog and asks for the first page. _loadpage marks _loading and requests page
 * _page. httputils2 delivers each answer to _jobdone, which adds one cell per item through
 * _addcell, advances _page and sets _notmore. Scrolling near the bottom calls _loadpage again
 * unless a request is pending or the last page has come. The static _cells, _page, _loading and
 * _notmore carry this state between calls and are reset by _globals on each create.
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
 * Grid of the pictures the media API serves under category 12403 (layouts "pictuers", "grid" and
 * "cells"), loaded a page at a time; a tapped picture opens in image.
 */
public class pictures extends Activity implements B4AActivity{
	public static pictures mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so later posts of the runnable do nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run, so the process BA is built only once per
	 * process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * The paused instance that isn't finishing, kept weakly so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first create in the process builds the process-wide BA and records the screen
		// density that BALayout scales by.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.pictures");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes an older paused instance, so only one pictures screen lives at a time.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pictures).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared until afterFirstLayout builds the new activity BA, so nothing reaches the old
        // one in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll starts 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout isn't measured yet; the runnable checks again every 5
			// ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured size keeps the layout from resizing once views are
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited for layout; then this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.pictures");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Main's process globals must exist before this screen's globals and events run.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (pictures) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity, making this one no longer current; it
		// is then not resumed here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pictures) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    // this module adds no menu items
    public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return pictures.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the screen pauses before afterFirstLayout ran, so there is
        // no pause event to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pictures) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Events stop reaching this instance until onResume sets it again.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance is no longer one for a later onCreate to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs after onResume returns.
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
			// Skips a resume that a newer instance or a pause has since made stale.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pictures) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                // Main's initializeProcessGlobals is looked up by name at run time; any failure is
                // rethrown unchecked, ending the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.objects.PanelWrapper _pnlgrid = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _pcontent = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivcell1 = null;
/**
 * Cells added so far; _addcell derives each new cell's row and column from it.
 */
public static int _cells = 0;
/**
 * Next page index to ask for; _jobdone raises it only after a successful answer.
 */
public static int _page = 0;
/**
 * True while a request is pending, so scroll events don't send a second one.
 */
public static boolean _loading = false;
/**
 * True once a page has come back short, which stops further requests.
 */
public static boolean _notmore = false;
public calrovik.tebyan.net.main _main = null;
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.mediapages _mediapages = null;
public calrovik.tebyan.net.image _image = null;
/** Pictures asked for per page. */
public static final int _count = 24;
/** Cells per row. */
public static final int _columns = 3;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"tasvir_neveshte.png");
mostCurrent._activity.LoadLayout("pictuers",mostCurrent.activityBA);
// The grid gets 5 dip margins on both sides; its width is set before "grid" is loaded into it, so
// the cell size _addcell takes from _pcontent's width fits that width.
mostCurrent._pnlgrid.setLeft(Common.DipToCurrent((int) (5)));
mostCurrent._pnlgrid.setWidth((int) (mostCurrent._activity.getWidth()-Common.DipToCurrent((int) (10))));
mostCurrent._pnlgrid.LoadLayout("grid",mostCurrent.activityBA);
// The dialog can be cancelled; _jobdone hides it when the first page's answer comes.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f"),Common.True);
_loadpage();
return "";
}
/**
 * Adds one square cell for the item, right to left, row after row.
 */
public static String  _addcell(anywheresoftware.b4a.objects.collections.Map _item) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _cell = null;
int _size = 0;
// With _pcontent 300 px wide, each cell is 100 px square.
_size = (int) (mostCurrent._pcontent.getWidth()/(double)_columns);
_cell = new anywheresoftware.b4a.objects.PanelWrapper();
_cell.Initialize(mostCurrent.activityBA,"");
// With 100 px cells and _cells = 4, x = 300 - (4 % 3 + 1) * 100 = 100 and y = (4 / 3) * 100 = 100:
// the middle column of the second row. The first cell, _cells = 0, lands at x = 200, the rightmost
// column.
mostCurrent._pcontent.getPanel().AddView((android.view.View)(_cell.getObject()),(int) (mostCurrent._pcontent.getWidth()-(_cells % _columns+1)*_size),(int) ((_cells/_columns)*_size),_size,_size);
// Loading "cells" points _ivcell1 at this cell's image view, so its tag and picture are set before
// the next cell's layout replaces it.
_cell.LoadLayout("cells",mostCurrent.activityBA);
mostCurrent._ivcell1.setTag(_item.Get((Object)("FileMusicUrl")));
mostCurrent._mediapages._loadimage(processBA,mostCurrent._ivcell1,BA.ObjectToString(_item.Get((Object)("urlpic"))));
_cells = (int) (_cells+1);
// The content grows to whole rows: 5 cells in 3 columns give (5 + 2) / 3 = 2 rows, 200 px at 100
// px a cell.
mostCurrent._pcontent.getPanel().setHeight((int) (((_cells+_columns-1)/_columns)*_size));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnlgrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ivcell1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cells = (int) (0);
_page = (int) (0);
_loading = Common.False;
_notmore = Common.False;
return "";
}
/**
 * A tapped cell's tag is the picture's file, which image downloads and shows.
 */
public static String  _ivcell1_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the image view that was tapped, since every cell's view raises this same event.
_iv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
// image reads _piclink when it starts, so the link is set before StartActivity.
mostCurrent._image._piclink = BA.ObjectToString(_iv.getTag());
Common.StartActivity(processBA,(Object)(mostCurrent._image.getObject()));
return "";
}
/**
 * One page of items: a short answer, or fewer items than asked for, is the last page. A failed
 * request leaves _page as it is, so the next scroll asks again.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
// The dialog is hidden and _loading cleared before anything can throw, so a bad answer never
// blocks the next scroll.
Common.ProgressDialogHide();
_loading = Common.False;
try {
_li = mostCurrent._mediapages._items(_job);
if (_li.IsInitialized()) { 
_item = new anywheresoftware.b4a.objects.collections.Map();
for (_i = (int) (0); _i <= (int) (_li.getSize()-1); _i++) {
// Each element is reused through one Map wrapper; _addcell reads the fields it needs right away.
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_li.Get(_i)));
_addcell(_item);
 }
_page = (int) (_page+1);
// An answer of 10 items is fewer than 24, so _notmore becomes true; an empty list, from a short
// answer, also advances _page and sets _notmore.
_notmore = _li.getSize()<_count;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
 };
// The job is released whether or not the items could be read.
_job._release();
return "";
}
public static String  _loadpage() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
// Set before the request goes out, so scroll events that come before the answer ask nothing.
_loading = Common.True;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The job is named "Job1" and targets this module, so its answer comes back to _jobdone.
_job._initialize(processBA,"Job1",pictures.getObject());
// The page size and index go into the link: page 0 asks for the first 24 pictures, page 1 for the
// next 24.
_job._download("http://media.example/api/Video/GetListMusicRelated/0/0/null/0/12403/"+BA.NumberToString(_count)+"/"+BA.NumberToString(_page)+"/null/desc");
return "";
}
/**
 * The next page is asked for when the last row comes into view.
 */
public static String  _pcontent_scrollchanged(int _position) throws Exception{
if (_loading || _notmore) { 
return "";};
// Fires once the bottom is within one row: with an 800 px content, a 400 px view and 300 px width
// (100 px rows), any position of 300 or more loads the next page.
if (_position+mostCurrent._pcontent.getHeight()>=mostCurrent._pcontent.getPanel().getHeight()-mostCurrent._pcontent.getWidth()/_columns) { 
_loadpage();
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
