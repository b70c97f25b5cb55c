/*
 * Runs a floating overlay window as an Android service that streams a video, with a play button
 * that toggles play and pause, a close button, a seek bar and a drag label. Start requests arrive
 * directly or through the nested broadcast receiver and reach handleStart, which raises
 * service_start on the shared process BA; that calls _showwindow, which builds the window once
 * through _initwindow, opens it, loads the media link held by play_video and starts playback. All
 * window state lives in static fields, and each handler finds its views by child index in the
 * window panel, fixed by the order of AddView calls in _initwindow. A one-second timer keeps the
 * seek bar in step with playback, and user seeks map the bar value, read as a percentage, back to
 * a video position.
 */
package calrovik.tebyan.net;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class overlayaudio extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service as a start request; the received intent rides along
	 * under the b4a_internal_intent extra, so handleStart can pass the original broadcast rather
	 * than the forwarding intent to service_start.
	 */
	public static class overlayaudio_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, overlayaudio.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance of the service
     * is alive.
     */
    static overlayaudio mostCurrent;
	
    /**
     * Shared by every instance in the process and created only on the first onCreate; all the
     * static handlers below raise events and create views through it.
     */
    public static BA processBA;
    private ServiceHelper _service;
    
public static Class<?> getObject() {
		return overlayaudio.class;
	}

@Override
	public void onCreate() {
		super.onCreate();
		
            mostCurrent = this;
		// Process-wide setup runs once per process; a later re-creation of the service reuses
		// processBA and its loaded event table.
		if (processBA == null) {
			processBA = new BA(this, null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.overlayaudio");
            if (BA.isShellModeRuntimeCheck(processBA)) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
            try {
                // Calls main.initializeProcessGlobals by reflection so process globals exist
                // before any event runs; any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            
			// Fills processBA.htSubs with this class's event methods, which handleStart later
			// looks up by name.
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        // A new helper is made on every creation, and processBA.service is pointed at the current
        // instance each time.
        _service = new ServiceHelper(this);
       processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "calrovik.tebyan.net.overlayaudio", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it now; otherwise
        // onStartCommand queues the create event together with the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (overlayaudio) Create ***"); 
			processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Routes the older start callback into onStartCommand so both share one start path; flags
		// and startId are passed as zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts the runnable, handleStart runs through it; a false
    	// return means it has not run yet.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            // the starter service is not ready yet, so creation and start wait for it
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (overlayaudio) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY asks the system to recreate the service after it is killed, which can bring
		// a null intent into handleStart.
		return android.app.Service.START_STICKY;
    }
    
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
    	
	}
    
    /**
     * Raises service_start only when that sub exists in the event table, with an IntentWrapper
     * when the sub declares a parameter and with no arguments otherwise. A forwarded broadcast is
     * unwrapped from b4a_internal_intent; with a null intent the wrapper is left without an
     * object.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (overlayaudio) Start **");
    	
    	    java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	    if (startEvent != null) {
    	    	if (startEvent.getParameterTypes().length > 0) {
                    anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                    if (intent != null) {
                    	if (intent.hasExtra("b4a_internal_intent"))
                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                        else
                            iw.setObject((android.content.Intent) intent);
                    }
                    
                    processBA.raiseEvent(null, "service_start", iw);
    	    	}
                else
                	processBA.raiseEvent(null, "service_start");
                
            }
		
	}
	
    @Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (overlayaudio) Destroy **");
		// Raised before processBA.service and mostCurrent are cleared, so _service_destroy still
		// runs while the service is registered.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means the service cannot be bound; it is reached only through start
		// requests.
		return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The single overlay window; its panel holds, by child index, 0 the close button, 1 the seek bar,
 * 2 the video view, 3 the play button and 4 the move label.
 */
public static b4a.flm.overlaywdw.OverlayWindow _ow = null;
/**
 * Window width in pixels, 80 percent of the device layout width, set by _initwindow and used to
 * place views relative to the right edge.
 */
public static int _maxwidth = 0;
/**
 * Offset from the window's left edge to the finger at touch-down, kept between touch events so a
 * drag preserves it.
 */
public static int _initialposx = 0;
public static int _initialposy = 0;
public static anywheresoftware.b4a.objects.Timer _t1 = null;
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
public calrovik.tebyan.net.playvideosr _playvideosr = null;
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
public calrovik.tebyan.net.sokhanrani _sokhanrani = null;
public calrovik.tebyan.net.zang _zang = null;
public calrovik.tebyan.net.clip _clip = null;
public calrovik.tebyan.net.test _test = null;
public calrovik.tebyan.net.actmini _actmini = null;
public calrovik.tebyan.net.norecent _norecent = null;
public calrovik.tebyan.net.mycodes _mycodes = null;
public static String  _btnclose_click() throws Exception{
_ow.Close();
// stops this service
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Colors the close glyph yellow while pressed, and _btnclose_up restores white; both fetch the
 * button as child 0, so it must stay the first view added in _initwindow.
 */
public static String  _btnclose_down() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (0)).getObject()));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
public static String  _btnclose_up() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (0)).getObject()));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * The button text is the only record of play state, so toggling reads it back; child 3 is the play
 * button and child 2 the video view.
 */
public static String  _btnplay_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
// "k" and "z" are the play and pause glyphs of playicons.ttf
if (_b1.getText().equals("k")) { 
_b1.setText(BA.ObjectToCharSequence("z"));
_vv.Play();
 }else {
_b1.setText(BA.ObjectToCharSequence("k"));
_vv.Pause();
 };
return "";
}
public static String  _btnplay_down() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
return "";
}
public static String  _btnplay_up() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.setObject((android.widget.Button)(_ow.getPanel().GetView((int) (3)).getObject()));
_b1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Builds the overlay once: a window 70 dip tall at (0, 0), 80 percent of screen width, with a
 * translucent rounded background. Views are added in a fixed order that sets the child indices
 * every other handler relies on, so adding, removing or reordering views here breaks those
 * lookups.
 */
public static String  _initwindow() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
anywheresoftware.b4a.objects.SeekBarWrapper _sb1 = null;
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmove = null;
// For example, a layout 1080 pixels wide gives 864.
_maxwidth = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).Width*0.8);
_ow.Initialize(processBA,(int) (0),(int) (0),_maxwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),"Pnl");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _ow.getPanel();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Alpha 150 of 255 gives a partly see-through black, with corners rounded by 30.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)),(int) (30));
_p.setBackground(_cd.getObject());
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tf.setObject(_tf.LoadFromAssets("playicons.ttf"));
_btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnclose.Initialize(processBA,"btnClose");
_btnclose.setTypeface(_tf.getObject());
// close glyph of playicons.ttf
_btnclose.setText(BA.ObjectToCharSequence("1"));
_btnclose.setTextSize((float) (20));
// Transparent in every state so only the glyph color, set by the down and up handlers, shows press
// feedback.
_setcolorstatelist(_btnclose,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (30));
_btnclose.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Right-aligned: the left edge sits at maxwidth minus 57 dip, leaving 12 dip after the 45 dip
// button.
_p.AddView((android.view.View)(_btnclose.getObject()),_maxwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_sb1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb1.Initialize(processBA,"sb1");
// Starts at 92 dip and is maxwidth minus 147 dip wide, so its right end is 92 + (maxwidth − 147) =
// maxwidth minus 55 dip, next to the close button.
_p.AddView((android.view.View)(_sb1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_maxwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (147)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.Initialize(processBA,"vv");
// the video view sits outside the visible part of the panel
_p.AddView((android.view.View)(_vv.getObject()),_maxwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),_maxwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnplay.Initialize(processBA,"btnPlay");
_btnplay.setTypeface(_tf.getObject());
// Starts with the text that _btnplay_click treats as playing, matching the Play call in
// _showwindow, so the first click pauses.
_btnplay.setText(BA.ObjectToCharSequence("z"));
_btnplay.setTextSize((float) (20));
_setcolorstatelist(_btnplay,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (30));
_btnplay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_p.AddView((android.view.View)(_btnplay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lblmove = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmove.Initialize(processBA,"lblMove");
_lblmove.setTypeface(_tf.getObject());
_lblmove.setText(BA.ObjectToCharSequence("0"));
_lblmove.setTextSize((float) (20));
_lblmove.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Fifth child, index 4, placed 23 dip from the left.
_p.AddView((android.view.View)(_lblmove.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (23)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
return "";
}
/**
 * Raw screen coordinates are used because the window itself moves, and the offset kept at
 * touch-down stops the window jumping to the finger. Example: window at x 100, touch at raw x 130
 * stores 30; moving to raw x 200 puts the window at 170.
 */
public static String  _pnl_touch(int _action,float _x,float _y,float _rawx,float _rawy) throws Exception{
// action 0 = down: remember the offset; action 2 = move: drag the window
if (_action==0) { 
_initialposx = (int) (_rawx-_ow.getX());
_initialposy = (int) (_rawy-_ow.getY());
 }else if(_action==2) { 
_ow.SetPosition((int) (_rawx-_initialposx),(int) (_rawy-_initialposy));
 };
return "";
}
/**
 * Resets static state; the new window object is not yet initialized, so the first _showwindow
 * builds it.
 */
public static String  _process_globals() throws Exception{
_ow = new b4a.flm.overlaywdw.OverlayWindow();
_maxwidth = 0;
_initialposx = 0;
_initialposy = 0;
// timer used to update the seek bar
_t1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Seeks only on user drags; the timer's setValue reports userChanged false, so it does not seek
 * back. The value is a percentage of duration: 25 of a 120000 ms video seeks to 30000 ms, and the
 * double cast keeps 25/100 from truncating to 0.
 */
public static String  _sb1_valuechanged(int _value,boolean _userchanged) throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
if (_userchanged) { 
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
_vv.setPosition((int) (_vv.getDuration()*(_value/(double)100)));
 };
return "";
}
/**
 * Same percentage-to-position mapping as _sb1_valuechanged, but for any seek bar passed in and
 * without checking who moved it.
 */
public static String  _seekbarchanged(anywheresoftware.b4a.objects.SeekBarWrapper _seekbar) throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
_vv.setPosition((int) (_vv.getDuration()*(_seekbar.getValue()/(double)100)));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * Guards against touching a window that was never built when the service is destroyed early.
 */
public static String  _service_destroy() throws Exception{
if (_ow.IsInitialized()) { 
_ow.Close();};
return "";
}
/**
 * Every start request shows the window whatever the intent; the intent itself is not read.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_showwindow();
return "";
}
/**
 * Backs a button with three rounded color drawables. State order matters because the first
 * matching state wins: pressed comes before enabled since a pressed button is also enabled, and
 * the negated enabled state catches disabled buttons.
 */
public static String  _setcolorstatelist(anywheresoftware.b4a.objects.ButtonWrapper _b,int _pressedcolor,int _enabledcolor,int _disabledcolor,int _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _pressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _enabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _disabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
_pressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_enabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_disabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_pressed.Initialize(_pressedcolor,_cornerradius);
_enabled.Initialize(_enabledcolor,_cornerradius);
_disabled.Initialize(_disabledcolor,_cornerradius);
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
_states.AddState(android.R.attr.state_pressed,_pressed.getObject());
_states.AddState(android.R.attr.state_enabled,_enabled.getObject());
_states.AddState(-android.R.attr.state_enabled,_disabled.getObject());
_b.setBackground(_states.getObject());
return "";
}
/**
 * Can run on every start: the window is built only once, and loading and starting the video happen
 * only when the window is not yet open, so a repeat start does not restart playback.
 */
public static String  _showwindow() throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsInitialized())) { 
_initwindow();};
anywheresoftware.b4a.keywords.Common.DoEvents();
_ow.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.Not(_ow.IsOpen())) { 
_ow.Open();
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
// The source is the static link in play_video, so it must be set before this service is started.
_vv.LoadVideo("http",calrovik.tebyan.net.play_video._medialink);
_vv.Play();
 };
// After showing and opening, the window is resized to 1 by 1 dip.
_ow.SetSize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Re-initialized on each call with a 1000 ms interval, so t1_tick runs once a second while
// enabled.
_t1.Initialize(processBA,"t1",(long) (1000));
_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Converts playback position to a percentage: 30000 of 120000 ms gives 25. The double cast keeps
 * the division from truncating to 0 before the multiply.
 */
public static String  _t1_tick() throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
anywheresoftware.b4a.objects.SeekBarWrapper _sb = null;
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
_sb = new anywheresoftware.b4a.objects.SeekBarWrapper();
_sb.setObject((android.widget.SeekBar)(_ow.getPanel().GetView((int) (1)).getObject()));
_sb.setValue((int) (_vv.getPosition()/(double)_vv.getDuration()*100));
return "";
}
/**
 * Like _vvplay, fetches child 2 afresh on each call rather than holding a reference to the video
 * view.
 */
public static String  _vvpause() throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
_vv.Pause();
return "";
}
public static String  _vvplay() throws Exception{
tillekesoft.b4a.videoviewplus.videoviewb4a _vv = null;
_vv = new tillekesoft.b4a.videoviewplus.videoviewb4a();
_vv.setObject((android.widget.VideoView)(_ow.getPanel().GetView((int) (2)).getObject()));
_vv.Play();
return "";
}
}
