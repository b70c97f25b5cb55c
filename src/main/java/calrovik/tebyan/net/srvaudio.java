/*
 * Plays one audio link in a background service and keeps the player's screen up to date. Android
 * lifecycle calls become the events service_create, service_start and service_destroy, raised on
 * processBA and handled by the underscore methods below. service_create builds timer t1. Each
 * service_start loads play_video._medialink only when it differs from _oldlink, then enables t1,
 * and every tick passes _mp to play_video while it plays. The player, notification, timer and
 * loaded link are static, so they are shared with play_video and outlive one service instance
 * until service_destroy releases them.
 */
package calrovik.tebyan.net;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Audio service of play_video: plays play_video._medialink in _mp and, once a second while it plays,
 * hands _mp to play_video.serviceChangeSB for the seek bar and time labels.
 */
public class srvaudio extends  android.app.Service{
	/**
	 * Relays any broadcast by starting the service; the received intent rides along as the
	 * b4a_internal_intent extra, and a null one starts the service without it.
	 */
	public static class srvaudio_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            Intent in = new Intent(context, srvaudio.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    static srvaudio mostCurrent;
	
    public static BA processBA;
    private ServiceHelper _service;
    
public static Class<?> getObject() {
		return srvaudio.class;
	}

@Override
	public void onCreate() {
		super.onCreate();
            mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "calrovik.tebyan.net", "calrovik.tebyan.net.srvaudio");
            try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so the service cannot be created without it.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
       processBA.service = this;
        // When the starter helper allows it, service_create is raised here; otherwise the runnable
        // queued in onStartCommand raises it before the first service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (srvaudio) Create ***"); 
			processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper does not run handleStart itself, the queued runnable raises service_create
    	// and then service_start, in that order, because service_start enables t1 and t1 is only
    	// initialized in service_create.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (srvaudio) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (srvaudio) Start **");
    	processBA.raiseEvent(null, "service_start");
	}
    @Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (srvaudio) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
    }
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
/** The link loaded in _mp; "" when nothing is loaded. */
public static String _oldlink = "";
public static anywheresoftware.b4a.objects.Timer _t1 = null;
/**
 * True while _mp holds a player (Release empties its inner field "mp").
 */
public static boolean  _hasplayer() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_mp);
return _r.GetField("mp")!= null;
}
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_oldlink = "";
_t1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _seekbarchanged(anywheresoftware.b4a.objects.SeekBarWrapper _seekbar) throws Exception{
// Seeking is ignored when no player is loaded. Example: a duration of 240000 ms and a bar value of
// 25 give 240000 * 0.25 = 60000 ms. Dividing by the double 100 avoids integer division, which
// would give 0 for every value below 100.
if (_hasplayer()) { 
// the seek bar's value is a percent of the duration
_mp.setPosition((int) (_mp.getDuration()*(_seekbar.getValue()/(double)100)));
 };
return "";
}
public static String  _service_create() throws Exception{
_t1.Initialize(processBA,"t1",(long) (1000));
return "";
}
/**
 * Stopping the service ends its audio, so the next start loads its link again.
 */
public static String  _service_destroy() throws Exception{
// Stops the ticks first so that no tick reads _mp after it is released.
_t1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mp.Release();
_oldlink = "";
// Id 1 is the id _shownb posts with, so the playing notification goes away with the service.
_nb.Cancel(processBA,(int) (1));
return "";
}
/**
 * A new link replaces the player's sound and plays it; the link already loaded keeps playing.
 */
public static String  _service_start() throws Exception{
// True when the requested link differs from the loaded one. Example: _oldlink holds link A and
// play_video asks for A again, so nothing is reloaded and playback goes on; a request for B
// reloads.
if ((_oldlink).equals(calrovik.tebyan.net.play_video._medialink)==anywheresoftware.b4a.keywords.Common.False) { 
_oldlink = calrovik.tebyan.net.play_video._medialink;
try {
_mp.Initialize2(processBA,"mp");
_mp.Load("",_oldlink);
_mp.Play();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
// a failed link is tried again on the next start
_mp.Release();
_oldlink = "";
 };
 };
// Enabled on every start, even after a failed load; the tick's IsPlaying check keeps it from
// sending anything then.
_t1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _shownb(String _title) throws Exception{
// Built fresh on every call. As an ongoing notification it cannot be swiped away, and tapping it
// opens play_video with main as its parent; posting with id 1 replaces any earlier notification
// with that id.
_nb.Initialize(processBA);
_nb.setSmallIcon("icon");
_nb.setTicker(_title);
_nb.setContentTitle(_title);
_nb.setContentText("\u06af\u0646\u062c\u06cc\u0646\u0647 \u0635\u0648\u062a\u06cc \u062a\u0628\u06cc\u0627\u0646");
_nb.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_nb.setActivity(processBA,calrovik.tebyan.net.play_video.getObject());
_nb.setParentActivity(processBA,calrovik.tebyan.net.main.getObject());
_nb.Notify(processBA,(int) (1));
return "";
}
public static String  _t1_tick() throws Exception{
// Only a playing player is reported, so a paused or failed one leaves the seek bar where it was.
if (_mp.IsPlaying()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(calrovik.tebyan.net.play_video.getObject()),"serviceChangeSB",(Object)(_mp));
 };
return "";
}
}
