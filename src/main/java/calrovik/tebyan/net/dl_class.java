/*
 * Shows a red download panel docked to the bottom of an activity and runs a single URL download on
 * a background task whose ariaTask events update that panel. _initialize must run first: it binds
 * the BA, wires the downloader to the task, adds the panel, stores the link and starts the task.
 * The background step saves the file under the "tekyeh" folder of external storage, using a name
 * derived from the URL by _themes. Progress events drive the bar and the percent label. A "done"
 * result, or a confirmed cancel from the cancel label, hides the panel and refreshes the list
 * view.
 */
package calrovik.tebyan.net;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dl_class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub names to methods, loaded once from the class on first initialization and
     * then shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a second call keeps the existing BA but
        // still resets the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "calrovik.tebyan.net.dl_class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, by reflection in shell mode and by raising the
        // class_globals event otherwise, so every view and task field is replaced with a fresh
        // instance.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", calrovik.tebyan.net.dl_class.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _percent = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Set true when the panel is added; reset to false only when a download finishes with "done".
 */
public boolean _dl_panel_showed = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblcancel = null;
public ariagp.amin.shahedi.asyncytask.AriaAsyncTask _ariatask = null;
public ariagp.amin.shahedi.asyncytask.Downloader _downloader = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
/**
 * Read by the background step and the cancel handler, so it must be set before the task runs.
 */
public String _url = "";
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
public calrovik.tebyan.net.overlayaudio _overlayaudio = null;
public calrovik.tebyan.net.sokhanrani _sokhanrani = null;
public calrovik.tebyan.net.zang _zang = null;
public calrovik.tebyan.net.clip _clip = null;
public calrovik.tebyan.net.test _test = null;
public calrovik.tebyan.net.actmini _actmini = null;
public calrovik.tebyan.net.norecent _norecent = null;
public calrovik.tebyan.net.mycodes _mycodes = null;

public Object _ariatask_doinbackground(Object[] _params) throws Exception{
 // Downloads the url into the "tekyeh" folder of the external storage root
return _downloader.Download(ba,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",_themes._getfilename(ba,_url)));
}
public String _ariatask_onpostexecute(Object _result) throws Exception{
// Any result other than the string "done" leaves the panel visible and shows no toast.
if ((_result).equals((Object)("done"))) { 
_p.setVisible(__c.False);
_dl_panel_showed = __c.False;
_ulv.RefreshContent();
__c.ToastMessageShow(BA.ObjectToCharSequence("دانلود با موفقیت به پایان رسید"),__c.False);
 };
return "";
}
public String _ariatask_onpreexecute() throws Exception{
__c.Log("OnPreExcute");
return "";
}
public String _ariatask_onprogressupdate(int _progress) throws Exception{
// The value is shown unchanged with a percent sign, so a progress of 42 sets the bar to 42 and the
// label to "42%".
_progressbar.setProgress(_progress);
_percent.setText(BA.ObjectToCharSequence(BA.NumberToString(_progress)+"%"));
return "";
}
public String _class_globals() throws Exception{
_progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dl_panel_showed = false;
_lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
_ariatask = new ariagp.amin.shahedi.asyncytask.AriaAsyncTask();
_downloader = new ariagp.amin.shahedi.asyncytask.Downloader();
_ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_url = "";
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _link) throws Exception{
innerInitialize(_ba);
_ariatask.Initialize(ba,"ariaTask");
_downloader.Initialize(_ariatask);
try { 
// If the status check throws, the exception is stored as the last exception and logged, and
// initialization continues.
if (_ariatask.GetStatus()==2) { 
_p.setVisible(__c.True);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.Log(BA.ObjectToString(__c.LastException(ba)));
 };
// The panel is built before _url is set, but the task only starts after both steps, so the
// background step always sees the new link.
_show_dl_panel(_activity);
_url = _link;
// The task gets null parameters; the background step ignores them and uses _url.
_ariatask.Run((Object[])(__c.Null));
return "";
}
public String _lblcancel_click() throws Exception{
int _am = 0;
_am = __c.Msgbox2(BA.ObjectToCharSequence("آیا از توقف دانلود مطمن هستید؟"),BA.ObjectToCharSequence("توقف دانلود"),"توقف","","ادامه دانلود",(android.graphics.Bitmap)(__c.Null),ba);
// Only the positive button stops the download; the negative button and dismissing the dialog let
// the download continue.
if (_am==__c.DialogResponse.POSITIVE) { 
_p.setVisible(__c.False);
_ariatask.Cancel(__c.True);
 // Remove the partially downloaded file
__c.File.Delete(__c.File.getDirRootExternal()+"/tekyeh",_themes._getfilename(ba,_url));
_ulv.RefreshContent();
 };
return "";
}
/**
 * Restarts the same task with the current _url; it relies on _initialize having set up the task
 * and downloader.
 */
public String _run() throws Exception{
_ariatask.Run((Object[])(__c.Null));
return "";
}
public String _show_dl_panel(anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
_dl_panel_showed = __c.True;
_p.Initialize(ba,"");
_p.setColor(__c.Colors.Red);
 // 60dip high panel docked to the bottom of the activity
_activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (60))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (60)));
_p.LoadLayout("download_panel",ba);
_progressbar.setProgress((int) (0));
_lblcancel.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf00d))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the Sender keyword and reports SubNotFound for every name, so no sub is
// dispatched through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
