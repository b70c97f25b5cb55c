/*
 * Runs a floating video player: a start request opens an overlay window with a seek bar, a
 * play/pause button, a close button and a label, and streams into a VideoView the link read from
 * play_video's _medialink. The Android lifecycle methods hand off to the runtime object processBA,
 * which dispatches the underscore-named static methods as events. service_start calls _showwindow,
 * which builds the window once through _initwindow, opens it, starts playback and starts the
 * one-second timer t1. The handlers share static state (_ow, the drag offsets, _maxwidth, _t1) and
 * find their views by child index in the window's panel, so the order in which _initwindow adds
 * views binds every handler.
 */
package calrovik.tebyan.net;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service module
public class playvideosr extends  android.app.Service{
	/**
	 * Turns a received broadcast into a start of this service. The received intent rides along as
	 * the "b4a_internal_intent" extra, so handleStart can pass the original intent, not the
	 * wrapper, to service_start.
	 */
	public static class playvideosr_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context , playvideosr.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. _showwindow reaches the play_video module through
     * it, so it is null whenever no service instance is alive.
     */
    static playvideosr mostCurrent;
	/**
	 * Static, so it outlives service instances; onCreate builds it only while it is still null,
	 * which means once per process.
	 */
	public static BA processBA;
    private ServiceHelper _service;

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            // On the first creation in the process, main's initializeProcessGlobals is run by
            // reflection, and any failure there aborts creation as a RuntimeException. loadHtSubs
            // then registers this class's methods as event subs, which handleStart later looks up
            // by name.
            processBA = new BA(this,null,null,"calrovik.tebyan.net", "calrovik.tebyan.net.playvideosr");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Each instance gets a fresh helper, and processBA.service is pointed at the newest
        // instance.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.playvideosr", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// The starter helper decides whether service_create may be raised now. When it may not,
		// onStartCommand queues create and start together instead.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (playvideosr) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
		processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point, routed to onStartCommand with zero flags and id so both paths run
		// the same logic.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	
    	// When the helper returns true, it has taken the Runnable that calls handleStart. When it
    	// returns false, a Runnable is parked until the layout wait ends; it raises service_create
    	// before service_start, in that order, and then removes itself from the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})){
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (playvideosr) Create **");
                        processBA.raiseEvent(null, "service_create");
                        handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
                    }
                });
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after the process is killed, Android does not recreate the service until a
        // new start request arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (playvideosr) Start **");
    	// If no service_start sub is registered, nothing is raised. This class's _service_start
    	// takes an IntentWrapper, so the first branch applies; with a null intent the wrapper is
    	// passed with no object set.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// An intent that came through playvideosr_BR carries the original intent as an
    				// extra, and that original is preferred over the wrapper.
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
                processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (playvideosr) Destroy **");
		// The destroy event is raised before service and mostCurrent are cleared, so its handler
		// still sees them. Only afterwards is the runtime marked paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// No binding is offered; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Constructed in _process_globals but given its views only by _initwindow on the first
 * _showwindow.
 */
public static b4a.flm.overlaywdw.OverlayWindow _ow = null;
/**
 * 80% of the device width in pixels, set by _initwindow. The positions of the close button and the
 * seek bar are computed from it.
 */
public static int _maxwidth = 0;
/**
 * Offset between the finger and the window's corner, recorded on touch down and reused on each
 * move.
 */
public static int _initialposx = 0;
public static int _initialposy = 0;
/**
 * Progress timer, re-initialized at 1000 ms by every _showwindow.
 */
public static anywheresoftware.b4a.objects.Timer _t1 = null;
/**
 * Module references. Only _play_video is read here, and only through mostCurrent.
 */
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
public calrovik.tebyan.net.themes _themes = null;
public calrovik.tebyan.net.maddahei _maddahei = null;
public calrovik.tebyan.net.act_ayehsubmatn _act_ayehsubmatn = null;
public calrovik.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
public calrovik.tebyan.net.image _image = null;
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

public static String  _btnclose_click() throws Exception{
// The overlay is closed before the runtime is asked to stop the service.
_ow.Close();
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _btnclose_down() throws Exception{
// The down/up pair gives press feedback: child 0 is the close button, yellow while pressed and
// white on release.
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (0)).getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
public static String  _btnclose_up() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (0)).getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _btnplay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.audio.VideoViewWrapper _v = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
// Child 3 is the play button, and child 2 is the holder panel whose child 0 is the VideoView.
_button.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.setObject((android.view.ViewGroup)(_ow.getPanel().GetView((int) (2)).getObject()));
_v = new anywheresoftware.b4a.audio.VideoViewWrapper();
_v.setObject((android.widget.VideoView)(_pn.GetView((int) (0)).getObject()));
// Toggle between play and pause, swapping the icon glyph on the button
if ((_button.getText()).equals("k")) { 
// "z" is shown while playing and "k" while paused. _initwindow sets "z" and _showwindow starts
// playback, so the first tap pauses.
_button.setText(BA.ObjectToCharSequence("z"));
_v.Play();
 }else {
_button.setText(BA.ObjectToCharSequence("k"));
_v.Pause();
 };
return "";
}
public static String  _btnplay_down() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
// Same press feedback as the close button, applied to child 3.
_button.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
public static String  _btnplay_up() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _button = null;
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_button.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_button.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _initwindow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnx = null;
anywheresoftware.b4a.objects.SeekBarWrapper _skb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// Example: a device 1080 px wide gives 864. The window opens at (0,0), 864 px wide and 70 dip
// tall, and touches on it raise Pnl events handled by _pnl_touch.
_maxwidth = (int) (0.8*anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width);
_ow.Initialize(processBA,(int) (0),(int) (0),_maxwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),"Pnl");
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn = _ow.getPanel();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Black at alpha 150 of 255, with a corner radius of 30.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),(int) (30));
_pn.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The button and label texts are glyphs of the bundled icon font
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("playicons.ttf"));
_btnx = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnx.Initialize(processBA,"btnClose");
_btnx.setTypeface(_tf.getObject());
_btnx.setText(BA.ObjectToCharSequence("1"));
_btnx.setTextSize((float) (20));
_btnx.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Views are added in a fixed order: 0 close, 1 seek bar, 2 video holder, 3 play, 4 label. The
// handlers index by these numbers, so inserting a view earlier breaks them. The close button is 45
// dip square with its left edge 57 dip from the right end.
_pn.AddView((android.view.View)(_btnx.getObject()),(int) (_maxwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_skb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_skb.Initialize(processBA,"sb1");
// Example at density 2 with _maxwidth 864: the seek bar starts at 184 px and is 570 px wide. Its
// event prefix "sb1" routes changes to _sb1_valuechanged.
_pn.AddView((android.view.View)(_skb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_maxwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (147))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The handlers read child 2 as a panel holding the VideoView, placed as overlayaudio places its
// video view.
anywheresoftware.b4a.objects.PanelWrapper _pv = new anywheresoftware.b4a.objects.PanelWrapper();
_pv.Initialize(processBA,"");
_pn.AddView((android.view.View)(_pv.getObject()),_maxwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),_maxwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
anywheresoftware.b4a.audio.VideoViewWrapper _vv = new anywheresoftware.b4a.audio.VideoViewWrapper();
_vv.Initialize(processBA,"vv");
// The VideoView fills its 10 by 10 dip holder from the holder's origin. Its event prefix is "vv".
_pv.AddView((android.view.View)(_vv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnplay.Initialize(processBA,"btnPlay");
_btnplay.setTypeface(_tf.getObject());
_btnplay.setText(BA.ObjectToCharSequence("z"));
_btnplay.setTextSize((float) (20));
_btnplay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Placed 57 dip from the left, with the same top and size as the close button.
_pn.AddView((android.view.View)(_btnplay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(processBA,"lblMove");
_lbl.setTypeface(_tf.getObject());
_lbl.setText(BA.ObjectToCharSequence("0"));
_lbl.setTextSize((float) (20));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Added last, as child 4; no handler here reads it by index.
_pn.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
return "";
}
public static String  _pnl_touch(int _action,float _x,float _y,float _rawx,float _rawy) throws Exception{
// Action 0 (down) remembers the touch offset, action 2 (move) drags the window
if (_action==0) { 
// Example: a touch down at raw x 300 while the window is at x 100 stores 200. A move to raw x 350
// then places the window at 150, so the grabbed point stays under the finger.
_initialposx = (int) (_rawx-_ow.getX());
_initialposy = (int) (_rawy-_ow.getY());
 }else if(_action==2) { 
_ow.SetPosition((int) (_rawx-_initialposx),(int) (_rawy-_initialposy));
 };
return "";
}
public static String  _process_globals() throws Exception{
// The window is constructed here but left uninitialized, which is the flag _showwindow tests to
// build the views only once.
_ow = new b4a.flm.overlaywdw.OverlayWindow();
_maxwidth = 0;
_initialposx = 0;
_initialposy = 0;
_t1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _sb1_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.audio.VideoViewWrapper _v = null;
// The window's seek bar (event "sb1") seeks as overlayaudio's does; the timer's own moves come
// with _userchanged false.
if (_userchanged) { 
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_ow.getPanel().GetView((int) (2)).getObject()));
_v = new anywheresoftware.b4a.audio.VideoViewWrapper();
_v.setObject((android.widget.VideoView)(_p.GetView((int) (0)).getObject()));
// Example: a value of 25 with a duration of 200000 ms seeks to 200000 × 0.25 = 50000 ms.
_v.setPosition((int) (_v.getDuration()*(_value/(double)100)));
 };
return "";
}
public static String  _service_create() throws Exception{
// Empty handler; the runtime still raises it from onCreate or from the queued start path.
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Every start request, including a repeat while the window is open, goes through _showwindow.
_showwindow();
return "";
}
public static String  _showwindow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.audio.VideoViewWrapper _v = null;
// The views are built only on the first call. Later calls reuse them, make the window visible and
// reopen it if it was closed.
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsInitialized())) { 
_initwindow();};
_ow.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsOpen())) { 
_ow.Open();};
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_ow.getPanel().GetView((int) (2)).getObject()));
_v = new anywheresoftware.b4a.audio.VideoViewWrapper();
_v.setObject((android.widget.VideoView)(_p.GetView((int) (0)).getObject()));
// The link is loaded again on each call and then played, so a repeated start request restarts the
// stream.
_v.LoadVideo("http",mostCurrent._play_video._medialink);
_v.Play();
// _t1 is static, so re-initializing it here replaces the earlier timer setup instead of adding a
// second timer.
_t1.Initialize(processBA,"t1",(long) (1000));
_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _t1_tick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.audio.VideoViewWrapper _v = null;
anywheresoftware.b4a.objects.SeekBarWrapper _seek = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_ow.getPanel().GetView((int) (2)).getObject()));
_v = new anywheresoftware.b4a.audio.VideoViewWrapper();
_v.setObject((android.widget.VideoView)(_p.GetView((int) (0)).getObject()));
_seek = new anywheresoftware.b4a.objects.SeekBarWrapper();
// Child 1 is the seek bar added by _initwindow.
_seek.setObject((android.widget.SeekBar)(_ow.getPanel().GetView((int) (1)).getObject()));
// Seek bar shows playback progress in percent
_seek.setValue((int) ((_v.getPosition()/(double)_v.getDuration())*100));
return "";
}
}
