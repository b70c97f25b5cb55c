/*
 * Start screen: a ten-row list whose rows open the app's sections, together with the lifecycle,
 * menu and key handling. On first creation it builds the process BA. WaitForLayout waits for a
 * measured layout, then afterFirstLayout runs every module's process globals, the globals event
 * and activity_create, which copies and opens the SQLite database and fills the list. Rows are
 * built by myitem_LayoutCreator, filled by myitem_ContentFiller, and clicks go to _ulv_itemclick.
 * That method may check connectivity, set the static _generaltag and _categoryid, and start
 * another activity. Static state here, such as _iransansfont, is also read by info.
 */
package calrovik.tebyan.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import co.ronash.pushe.wrapper.PusheWrapper;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main
extends Activity
implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause. The static methods below dereference
     * it, so they assume an instance is current.
     */
    public static main mostCurrent;
    /**
     * False from onCreate until WaitForLayout sees a measured width. Once true, further polls
     * stop.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first afterFirstLayout finishes. It selects whether onCreate builds processBA
     * and is passed to activity_create as firstTime.
     */
    static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' process globals once per process, however
     * many activities call it. info calls it through reflection.
     */
    private static boolean processGlobalsRun = false;
    public static final boolean fullScreen = false;
    /**
     * False, so onCreate always requests FEATURE_NO_TITLE.
     */
    public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    BALayout layout;
    ActivityWrapper _activity;
    /**
     * Null until addMenuItem is first called. onCreateOptionsMenu treats null as no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached subExists results. Null means the lookup has not happened yet for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static int _dividerwidth = 0;
    /**
     * One handle for the whole process. It is created unopened in _process_globals and opened in
     * _activity_create only while not yet initialized.
     */
    public static SQL _sql = null;
    public static SQL.CursorWrapper _cur_list = null;
    public static String _iransansfont2 = "";
    public static TypefaceWrapper _iransansfont = null;
    /**
     * Set by _ulv_itemclick for rows 0, 1, 4 and 5. Other rows leave whatever an earlier click
     * stored.
     */
    public static int _generaltag = 0;
    public static int _categoryid = 0;
    public static Object _objmain = null;
    /**
     * Replaced on every resume with the current context object.
     */
    public static Object _objmain2 = null;
    public Common __c = null;
    /**
     * Created in _globals and initialized and filled in _activity_create.
     */
    public UltimateListViewWrapper _ulv = null;
    public UltimateListViewWrapper _ultimatelistview1 = null;
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _boximg = null;
    public LabelWrapper _boxlbl = null;
    /**
     * Created in _globals. _activity_create initializes it first.
     */
    public PusheWrapper _pushe = null;
    public httputils2service _httputils2service = null;
    public starter _starter = null;
    public books _books = null;
    public pictures _pictures = null;
    public video_fullscreen _video_fullscreen = null;
    public act_ashaar _act_ashaar = null;
    public act_ashaarsub _act_ashaarsub = null;
    public act_ashaarsubpoems _act_ashaarsubpoems = null;
    public book_info _book_info = null;
    public play_video _play_video = null;
    public srvaudio _srvaudio = null;
    public act_mahsulaat _act_mahsulaat = null;
    public srvaudiomahsulat _srvaudiomahsulat = null;
    public playvideosr _playvideosr = null;
    public themes _themes = null;
    public maddahei _maddahei = null;
    public act_ayehsubmatn _act_ayehsubmatn = null;
    public act_soalsubmatn _act_soalsubmatn = null;
    public image _image = null;
    public act_soalsub _act_soalsub = null;
    public act_ayeh _act_ayeh = null;
    public act_soal _act_soal = null;
    public act_ayehsub _act_ayehsub = null;
    public pushejsonservice _pushejsonservice = null;
    public info _info = null;
    public cancelplay _cancelplay = null;
    public overlayaudio _overlayaudio = null;
    public sokhanrani _sokhanrani = null;
    public zang _zang = null;
    public clip _clip = null;
    public test _test = null;
    public actmini _actmini = null;
    public norecent _norecent = null;
    public mycodes _mycodes = null;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // processBA is created once per process. On later creations, the instance kept in
        // previousOne is finished if it differs from this one, so only one copy stays alive.
        if (main.isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.main");
            processBA.loadHtSubs(this.getClass());
            // Device density is given to BALayout once per process, before any layout is built.
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // This must run before setContentView, because window features cannot be requested after
        // content is added.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // activityBA stays unset until afterFirstLayout builds the new one.
        processBA.sharedProcessBA.activityBA = null;
        // The root layout is measured later by WaitForLayout, not here.
        layout = new BALayout(this);
        this.setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is scheduled here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    private void afterFirstLayout() {
        // Skips setup when another instance became current while the layout was pending.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "calrovik.tebyan.net", "calrovik.tebyan.net.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
            // Resets the shared ViewWrapper.lastId counter before this instance creates any views.
            ViewWrapper.lastId = 0;
            this._activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Runs only when the runtime check reports shell mode. In normal runs the block is
            // skipped and the calls below run directly.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false, new Object[0]);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.main", processBA, activityBA, this._activity, Common.Density, mostCurrent);
                this._activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals run first, then globals, then activity_create. _activity_create uses
            // _sql, _ulv and _pushe, which these steps assign.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // From here on, isFirst stays false for the life of the process.
            main.isFirst = false;
            // activity_create can lead to this instance being paused or replaced, so resume is
            // raised only if it is still current.
            if (this != mostCurrent) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume", new Object[0]);
            // invalidateOptionsMenu makes Android call onCreateOptionsMenu again, so items added
            // during activity_create appear.
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Reflection keeps this class from linking directly to a method missing below
                    // API 11. A failure is only logged.
                    Activity.class.getMethod("invalidateOptionsMenu", new Class[0]).invoke(this, (Object[])null);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Items must be added before onCreateOptionsMenu runs to appear in the menu. The list is
     * created on the first add.
     */
    public void addMenuItem(B4AMenuItem b4AMenuItem) {
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(b4AMenuItem);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // A failure, such as getActionBar returning null, is caught and only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(this.getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), true);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // A true result from the hook skips adding the menu items.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // With no items added, no menu is shown.
        if (this.menuItems == null) {
            handled = false;
        } else {
            for (B4AMenuItem b4AMenuItem : this.menuItems) {
                // Added by title only, so the item gets no id of its own. Clicks reach it through
                // the listener set below, not through onOptionsItemSelected.
                MenuItem menuItem = menu.add(b4AMenuItem.title);
                if (b4AMenuItem.drawable != null) {
                    menuItem.setIcon(b4AMenuItem.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (b4AMenuItem.addToBar) {
                            // SHOW_AS_ACTION_IF_ROOM puts the item on the action bar only when
                            // there is space. Otherwise it stays in the overflow menu.
                            MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Lowercased with BA.cul, like the lowercase event names raised elsewhere in this
                // class.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(b4AMenuItem.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action bar home button is handled here. Other items fall through to the default
        // handling.
        if (menuItem.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick", new Object[0]);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored, and true is always returned, so the menu is always shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // Raised only when a handler exists, with the new focus state as its argument.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // A hook that returns true consumes the key before any activity_keypress event.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, keyEvent})) {
            return true;
        }
        // Looked up once per instance and cached for later key presses.
        if (this.onKeySubExist == null) {
            this.onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (this.onKeySubExist.booleanValue()) {
            // On newer APIs the back key is handled after the current event
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed handleKeyDelayed = new HandleKeyDelayed();
                handleKeyDelayed.kc = keyCode;
                BA.handler.post(handleKeyDelayed);
                return true;
            }
            // Other keys, and the back key below API 18, are handled at once. A false result falls
            // through to the default onKeyDown.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, keyEvent})) {
            return true;
        }
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (this.onKeyUpSubExist.booleanValue()) {
            Boolean result = (Boolean)processBA.raiseEvent2(this._activity, false, "activity_keyup", false, new Object[]{keyCode});
            // A null result, as well as true, consumes the key.
            if (result == null || result.booleanValue()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    public void onPause() {
        super.onPause();
        // _activity is still null when the first layout never completed. No pause event is raised
        // for an instance whose create event never ran.
        if (this._activity == null) {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(this._activity, true, "activity_pause", false, this.activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that pending ResumeMessage and WaitForLayout runs ignore this instance.
        mostCurrent = null;
        // An instance paused without finishing is kept as a weak reference, so the next onCreate
        // can finish it.
        if (!this.activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    public void onDestroy() {
        super.onDestroy();
        // Any destroyed instance clears the reference, even one that is not the instance stored
        // there.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the resume that follows onCreate. That first resume event is
        // raised from afterFirstLayout, so posting one here as well would raise it twice.
        if (this.activityBA != null) {
            ResumeMessage resumeMessage = new ResumeMessage(mostCurrent);
            BA.handler.post(resumeMessage);
        }
        processBA.runHook("onresume", this, null);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA gets the full result first. The hook then receives only the two codes, not the
        // intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // The globals event creates the view wrappers in _globals before activity_create uses
        // them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Assumes permissions and grantResults have the same length. 0 is
        // PackageManager.PERMISSION_GRANTED, so the event gets true only for granted permissions.
        for (int i = 0; i < permissions.length; ++i) {
            Object[] eventArgs = new Object[]{permissions[i], grantResults[i] == 0};
            // One event per permission. For example, a request for three permissions raises three
            // activity_permissionresult events.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static boolean isAnyActivityVisible() {
        // The non-short-circuit | reads every listed class's mostCurrent. The result is true when
        // at least one is non-null, and only the classes named here count.
        boolean visible = false | mostCurrent != null | books.mostCurrent != null | pictures.mostCurrent != null | video_fullscreen.mostCurrent != null | act_ashaar.mostCurrent != null | act_ashaarsub.mostCurrent != null | act_ashaarsubpoems.mostCurrent != null | book_info.mostCurrent != null | play_video.mostCurrent != null | act_mahsulaat.mostCurrent != null;
        boolean visible2 = maddahei.mostCurrent != null | act_ayehsubmatn.mostCurrent != null | act_soalsubmatn.mostCurrent != null | image.mostCurrent != null | act_soalsub.mostCurrent != null | act_ayeh.mostCurrent != null | act_soal.mostCurrent != null;
        return visible | visible2 | act_ayehsub.mostCurrent != null | info.mostCurrent != null | sokhanrani.mostCurrent != null | zang.mostCurrent != null | clip.mostCurrent != null | test.mostCurrent != null | actmini.mostCurrent != null;
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // Needs _pushe from _globals, which afterFirstLayout runs before this event.
        mostCurrent._pushe.initialize(processBA);
        // main2 is loaded first, and the list added below is drawn on top of its views.
        mostCurrent._activity.LoadLayout("main2", mostCurrent.activityBA);
        // Copy the bundled database out of the assets on first run
        if (!File.Exists(File.getDirInternal(), "tekyeh.sqlite")) {
            File.Copy(File.getDirAssets(), "tekyeh.sqlite", File.getDirInternal(), "tekyeh.sqlite");
        }
        // Opened once per process, since _sql outlives activity recreation.
        if (!_sql.IsInitialized()) {
            // The third argument false asks not to create the file, which is why the asset copy
            // above must come first.
            _sql.Initialize(File.getDirInternal(), "tekyeh.sqlite", false);
        }
        // The event prefix ulv routes row clicks to _ulv_itemclick.
        mostCurrent._ulv.Initialize(mostCurrent.activityBA, (byte)0, 0, "", "ulv");
        // Each row is 105 dip tall and is built by myitem_LayoutCreator and filled by
        // myitem_ContentFiller.
        mostCurrent._ulv.AddLayout("layout1", "myitem_LayoutCreator", "myitem_ContentFiller", Common.DipToCurrent(105), true);
        // Placed 5% from the left and 18% from the top, 90% wide and 81% tall, which leaves 1%
        // below. On a 1000 px tall activity the list spans 180 to 990.
        mostCurrent._activity.AddView(mostCurrent._ulv.getObject(), Common.PerXToCurrent(5.0f, mostCurrent.activityBA), Common.PerYToCurrent(18.0f, mostCurrent.activityBA), Common.PerXToCurrent(90.0f, mostCurrent.activityBA), Common.PerYToCurrent(100.0f, mostCurrent.activityBA) - Common.PerYToCurrent(19.0f, mostCurrent.activityBA));
        mostCurrent._ulv.FastScroller(true);
        // Leaves a 13 dip gap between the 105 dip rows.
        mostCurrent._ulv.setDividerHeight(Common.DipToCurrent(13));
        ColorDrawable colorDrawable = new ColorDrawable();
        // Alpha 140 of 255 gives about 55% black behind a pressed row. The second argument is the
        // corner radius.
        colorDrawable.Initialize(Common.Colors.ARGB(140, 0, 0, 0), 40);
        mostCurrent._ulv.setPressedDrawable(colorDrawable.getObject());
        mostCurrent._ulv.setColor(Common.Colors.Transparent);
        // Ten rows whose values 0 to 9 equal their positions. The content filler switches on the
        // value and _ulv_itemclick switches on the position, so both must keep the same ten
        // entries in the same order.
        for (int i = 0; i <= 9; ++i) {
            // Each call adds one row of layout1 whose value is i.
            mostCurrent._ulv.AddItem("layout1", i);
        }
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Nothing is saved or released on pause.
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Replaced on every resume with the current context object.
        _objmain2 = new JavaObject().InitializeContext(processBA).getObject();
        return "";
    }

    /**
     * When there is no connection, shows a short toast and returns false.
     */
    public static boolean _checkinternet() throws Exception {
        // Called before starting network-backed screens. The toast below is shown only when this
        // test fails.
        if (new ARIAlib().TestInterntConnection()) {
            return true;
        }
        Common.ToastMessageShow(BA.ObjectToCharSequence("برای مشاهده این قسمت نیاز به دسترسی اینترنت دارید."), false);
        return false;
    }

    /**
     * Bottom edge in the parent's coordinates; for example, top 100 plus height 50 gives 150.
     */
    public static int _getbottom(ConcreteViewWrapper concreteViewWrapper) throws Exception {
        return concreteViewWrapper.getTop() + concreteViewWrapper.getHeight();
    }

    public static String _globals() throws Exception {
        mostCurrent._ulv = new UltimateListViewWrapper();
        mostCurrent._ultimatelistview1 = new UltimateListViewWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._boximg = new ImageViewWrapper();
        mostCurrent._boxlbl = new LabelWrapper();
        mostCurrent._pushe = new PusheWrapper();
        return "";
    }

    public static String _imginfo_click() throws Exception {
        // info's own creation calls initializeProcessGlobals again, and processGlobalsRun makes
        // that call do nothing.
        Common.StartActivity(processBA, info.getObject());
        return "";
    }

    public static String _imglogo_click() throws Exception {
        // Tapping the logo does the same as tapping the info image.
        _imginfo_click();
        return "";
    }

    public static String _myitem_contentfiller(long value, String layoutName, PanelWrapper panelWrapper, int position) throws Exception {
        PanelWrapper panel1 = new PanelWrapper();
        // Relies on layout1 having a container as its first child, with labels at indexes 0 and 1
        // and an image at index 2.
        panel1.setObject((ViewGroup)panelWrapper.GetView(0).getObject());
        LabelWrapper mainDes = new LabelWrapper();
        // The description label is child 0 and the title label is child 1.
        mainDes.setObject((TextView)panel1.GetView(0).getObject());
        LabelWrapper mainTitle = new LabelWrapper();
        mainTitle.setObject((TextView)panel1.GetView(1).getObject());
        ImageViewWrapper mainImage = new ImageViewWrapper();
        mainImage.setObject((ImageView)panel1.GetView(2).getObject());
        // Values outside 0 to 9 match no case and leave the row as loaded.
        switch (BA.switchObjectToInt(value, 0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L)) {
            case 0: {
                mainTitle.setText(BA.ObjectToCharSequence("مداحی"));
                mainDes.setText(BA.ObjectToCharSequence("مجموعه ای از فیلم و صوت در بیان فضایل و مصائب اهل بیت و امام حسین علیه السلام"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ico_maddahi.png").getObject());
                break;
            }
            case 1: {
                mainTitle.setText(BA.ObjectToCharSequence("سخنرانی"));
                mainDes.setText(BA.ObjectToCharSequence("بیش از یکهزار سخنرانی پیرامون محرم و واقعه عاشورا"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "sokhanrai.png").getObject());
                break;
            }
            case 2: {
                mainTitle.setText(BA.ObjectToCharSequence("تصویر نوشته"));
                mainDes.setText(BA.ObjectToCharSequence("تصاویری از کربلا به همراه عکس نوشته\u200cهای ویژه محرم و عاشورای حسینی"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "tasvir_neveshte.png").getObject());
                break;
            }
            case 3: {
                mainTitle.setText(BA.ObjectToCharSequence("کتاب حسینی"));
                mainDes.setText(BA.ObjectToCharSequence("مجموعه ای ارزشمند از کتاب های الکترونیکی با موضوع امام حسین علیه السلام و محرم"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "books.png").getObject());
                break;
            }
            case 4: {
                mainTitle.setText(BA.ObjectToCharSequence("کلیپ\u200cهای حسینی"));
                mainDes.setText(BA.ObjectToCharSequence("نماهنگ و نواهنگ های زیبا با موضوع حماسه حسینی علیه السلام"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "clip.png").getObject());
                break;
            }
            case 5: {
                mainTitle.setText(BA.ObjectToCharSequence("زنگ موبایل"));
                mainDes.setText(BA.ObjectToCharSequence("انواع رینگتون (زنگ موبایل) ویژه ماه محرم"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "rington.png").getObject());
                break;
            }
            case 6: {
                mainTitle.setText(BA.ObjectToCharSequence("یاران حسینی"));
                mainDes.setText(BA.ObjectToCharSequence("معرفی و بخشی از زندگینامه شهدای کربلا"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "yaran.png").getObject());
                break;
            }
            case 7: {
                mainTitle.setText(BA.ObjectToCharSequence("اشعار حسینی"));
                mainDes.setText(BA.ObjectToCharSequence("مجموعه ای از اشعار ناب حسینی از شاعران برجسته کشور"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_fa_adn.png").getObject());
                break;
            }
            case 8: {
                mainTitle.setText(BA.ObjectToCharSequence("پرسش و پاسخ"));
                mainDes.setText(BA.ObjectToCharSequence("پاسخ به شبهات مطرح شده پیرامون وقایع و فلسفه عاشورا"));
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_fa_soal.png").getObject());
                break;
            }
            case 9: {
                mainTitle.setText(BA.ObjectToCharSequence("ادعیه"));
                mainDes.setText(BA.ObjectToCharSequence("منتخب مفاتیح الجنان ویژه ماه محرم شامل زیارت عاشورا، اعمال ماه و..."));
                // This is the last case, so the missing break changes nothing.
                mainImage.setBitmap(Common.LoadBitmap(File.getDirAssets(), "ic_fa_adeye.png").getObject());
            }
        }
        return "";
    }

    public static String _myitem_layoutcreator(String layoutName, PanelWrapper panelWrapper) throws Exception {
        // Loads layout1 into the panel the list supplies. The content filler then finds its views
        // by index.
        panelWrapper.LoadLayout("layout1", mostCurrent.activityBA);
        return "";
    }

    public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a failure is never retried. Checked exceptions are
        // rethrown as RuntimeException.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                // Every module's process globals run here in a fixed order, starting with
                // httputils2service, then main.
                httputils2service._process_globals();
                main._process_globals();
                starter._process_globals();
                books._process_globals();
                pictures._process_globals();
                video_fullscreen._process_globals();
                act_ashaar._process_globals();
                act_ashaarsub._process_globals();
                act_ashaarsubpoems._process_globals();
                book_info._process_globals();
                play_video._process_globals();
                srvaudio._process_globals();
                act_mahsulaat._process_globals();
                srvaudiomahsulat._process_globals();
                playvideosr._process_globals();
                themes._process_globals();
                maddahei._process_globals();
                act_ayehsubmatn._process_globals();
                act_soalsubmatn._process_globals();
                image._process_globals();
                act_soalsub._process_globals();
                act_ayeh._process_globals();
                act_soal._process_globals();
                act_ayehsub._process_globals();
                pushejsonservice._process_globals();
                info._process_globals();
                cancelplay._process_globals();
                overlayaudio._process_globals();
                sokhanrani._process_globals();
                zang._process_globals();
                clip._process_globals();
                test._process_globals();
                actmini._process_globals();
                norecent._process_globals();
                mycodes._process_globals();
                return;
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        _dividerwidth = 10;
        // Created unopened. _activity_create opens it.
        _sql = new SQL();
        _cur_list = new SQL.CursorWrapper();
        // Only the bold file name is kept here. The light weight is loaded as a typeface below.
        _iransansfont2 = "IRANSansMobile_Bold.ttf";
        _iransansfont = new TypefaceWrapper();
        // Loaded from assets once per process. info passes it to mycodes._settypeface.
        _iransansfont.setObject(TypefaceWrapper.LoadFromAssets("IRANSansMobile_Light.ttf"));
        _generaltag = 0;
        _categoryid = 0;
        _objmain = new Object();
        _objmain2 = new Object();
        return "";
    }

    /**
     * Switches on position, which equals the value given to AddItem.
     */
    public static String _ulv_itemclick(long value, int position, PanelWrapper panelWrapper) throws Exception {
        // Rows 0, 1, 4 and 5 set _generaltag and _categoryid even when _checkinternet fails and
        // nothing starts. For example, tapping row 4 offline leaves _generaltag 358649 and
        // _categoryid 0.
        switch (position) {
            case 0: {
                if (main._checkinternet()) {
                    Common.StartActivity(processBA, mostCurrent._maddahei.getObject());
                }
                _generaltag = 105358;
                _categoryid = 0;
                break;
            }
            case 1: {
                if (main._checkinternet()) {
                    Common.StartActivity(processBA, mostCurrent._sokhanrani.getObject());
                }
                _generaltag = 105640;
                _categoryid = 0;
                break;
            }
            case 2: {
                // Rows 2 and 3 only start their screen and leave _generaltag and _categoryid
                // unchanged.
                if (!main._checkinternet()) break;
                Common.StartActivity(processBA, mostCurrent._pictures.getObject());
                break;
            }
            case 3: {
                if (!main._checkinternet()) break;
                Common.StartActivity(processBA, mostCurrent._books.getObject());
                break;
            }
            case 4: {
                if (main._checkinternet()) {
                    Common.StartActivity(processBA, mostCurrent._clip.getObject());
                }
                _generaltag = 358649;
                _categoryid = 0;
                break;
            }
            case 5: {
                if (main._checkinternet()) {
                    Common.StartActivity(processBA, mostCurrent._zang.getObject());
                }
                // Row 5 is the only row that sets _categoryid to a nonzero value, and it resets
                // _generaltag to 0.
                _generaltag = 0;
                _categoryid = 12401;
                break;
            }
            case 6: {
                // Rows 6 and 7 both open act_ashaar. Only the TbName file written just before
                // differs between them.
                File.WriteString(File.getDirInternal(), "TbName", "shohadamenu,shohada");
                Common.StartActivity(processBA, mostCurrent._act_ashaar.getObject());
                break;
            }
            case 7: {
                File.WriteString(File.getDirInternal(), "TbName", "poemsmenu,poems");
                Common.StartActivity(processBA, mostCurrent._act_ashaar.getObject());
                break;
            }
            case 8: {
                // Rows 8 and 9 start their screens without a connectivity check.
                Common.StartActivity(processBA, mostCurrent._act_soal.getObject());
                break;
            }
            case 9: {
                Common.StartActivity(processBA, mostCurrent._act_ayeh.getObject());
                break;
            }
        }
        return "";
    }

    private class B4AMenuItemsClickListener
    implements MenuItem.OnMenuItemClickListener {
        /**
         * Stored lowercased. _click is appended at click time, so mnusave raises mnusave_click.
         */
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(MenuItem menuItem) {
            // The menu item's title is passed as the event sender, and the click is always
            // reported as handled.
            processBA.raiseEventFromUI(menuItem.getTitle(), this.eventName + "_click", new Object[0]);
            return true;
        }
    }

    private class HandleKeyDelayed
    implements Runnable {
        /**
         * Key code stored before the object is posted, for run to pass on.
         */
        int kc;

        private HandleKeyDelayed() {
        }

        public boolean runDirectly(int keyCode) {
            // Raised synchronously with keyCode as the only argument, and the result is read as a
            // Boolean.
            Boolean result = (Boolean)processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, new Object[]{keyCode});
            // A null result counts as consumed. If the handler returns false for the back key,
            // the activity is finished here, because onKeyDown has already returned true.
            if (result == null || result.booleanValue()) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                main.this.finish();
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            // The result is ignored. When posted, onKeyDown has already returned true, so
            // finishing on a false back-key result is the only effect left.
            this.runDirectly(this.kc);
        }
    }

    private static class ResumeMessage
    implements Runnable {
        /**
         * Weak, so a pending message does not keep a finished activity alive.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Runs later on the handler. The event is dropped if the activity was paused or
            // replaced in between.
            if (mostCurrent != null && mostCurrent == this.activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
            }
        }
    }

    static class WaitForLayout
    implements Runnable {
        WaitForLayout() {
        }

        @Override
        public void run() {
            // Polls every 5 ms until the layout has a real width. It stops without action if no
            // instance is current. The afterFirstLayout flag makes the setup below run only once
            // per onCreate.
            if (!afterFirstLayout && mostCurrent != null) {
                if (mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5);
                } else {
                    // Pins the layout params to the measured size, so later layout passes keep the
                    // dimensions the views were placed against.
                    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
                    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                    afterFirstLayout = true;
                    mostCurrent.afterFirstLayout();
                }
            }
        }
    }

}
