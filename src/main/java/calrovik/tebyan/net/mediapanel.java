/*
 * Shows a paged, scrollable list of media entries fetched as JSON, and lets the user play, share
 * or download each one. _initialize must run first: it builds the list view, shows a wait dialog
 * and prepares _filmlist. Each HTTP reply reaches _jobdone, which appends the entries of its "d"
 * array to _filmlist and adds one list row per entry. The list view then calls the layout creator
 * and the content filler for each row, which bind its views to the entry at the same position and
 * store URLs or ids in view tags. Click handlers read those tags back from the sender, and
 * _ulv_scrolled requests the next page when the end of a full page is reached.
 */
package calrovik.tebyan.net;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Also acts as its own SubDelegator, so the runtime can call img_dl_Click directly through
 * callSub.
 */
public class mediapanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances; the first instance loads it and later instances reuse
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance, so a repeated call does not replace the runtime
        // object.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "calrovik.tebyan.net.mediapanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection, otherwise it is raised as an event;
        // either way the fields below get their start values.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mediapanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
    public anywheresoftware.b4a.objects.collections.List _filmlist = null;
    /**
     * Zero-based page counter; _ulv_scrolled increments it before each request, so the first extra
     * load asks for page 1.
     */
    public int _indexpage = 0;
    /**
     * Page size, set to 50 in class_globals; used both as the request count and to tell a full
     * page from a short one.
     */
    public int _intemstoshow = 0;
    /**
     * Once set, _ulv_scrolled never sends another request for this instance.
     */
    public boolean _notmore = false;
    public String _dl_link = "";
    /**
     * Value given to the next added row; it grows by one per row, so it equals the number of rows
     * added so far.
     */
    public int _curentid = 0;
    /**
     * Tag of the last download button clicked, which is the entry's FileMusicUrl.
     */
    public String _tag = "";
    public anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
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
public String  _class_globals() throws Exception{
_ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_filmlist = new anywheresoftware.b4a.objects.collections.List();
_indexpage = (int) (0);
_intemstoshow = (int) (50);
_notmore = false;
_dl_link = "";
_curentid = (int) (0);
_tag = "";
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
return "";
}
/**
 * Builds the page URL by plain concatenation with no separator before the count; for example link
 * "X/", 50 and 1 give "X/50/1/null/desc". The reply comes back to _jobdone under the name "Job1",
 * the only name it handles.
 */
public String  _downloadmore(String _link,int _numberof,int _startpage) throws Exception{
_job1._initialize(ba,"Job1",mediapanel.this);
_job1._download(_link+BA.NumberToString(_numberof)+"/"+BA.NumberToString(_startpage)+"/null/desc");
return "";
}
/**
 * Sender is still the clicked size label, so lbltitle_click reads this label's tag, the MusicID
 * set by the content filler.
 */
public String  _hajm_click() throws Exception{
_lbltitle_click();
return "";
}
public String  _img_dl_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is the download button, whose tag the content filler set to FileMusicUrl.
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_tag = BA.ObjectToString(_b.getTag());
// Creates the tekyeh folder under the external storage root before any file is checked there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/tekyeh")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"tekyeh");
 };
// zang's img_dl_Click is called for every category, before the branch below.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(java.lang.Object)(_zang.getObject()),"img_dl_Click");
if (_main._categoryid!=12401) { 
 // An already downloaded file is opened directly, otherwise the download is delegated
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",_themes._getfilename(ba,BA.ObjectToString(_b.getTag())))) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The local path is the tekyeh folder plus the file name themes derives from the URL tag, the same
// name checked above and in the content filler.
_in.Initialize(_in.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh/"+_themes._getfilename(ba,BA.ObjectToString(_b.getTag())));
// The intent type is chosen by themes from the same URL.
_themes._setintentttype(ba,_in,BA.ObjectToString(_b.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
 }else {
// When the file is absent, the click is forwarded to clip and then to sokhanrani, in that order.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(java.lang.Object)(_clip.getObject()),"img_dl_Click");
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(java.lang.Object)(_sokhanrani.getObject()),"img_dl_Click");
 };
 };
return "";
}
public String  _img_play_intent_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgsender = null;
anywheresoftware.b4a.student.StudentLibrary _sl1 = null;
_imgsender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_sl1 = new anywheresoftware.b4a.student.StudentLibrary();
// The tag holds the entry's FileMusicUrl; the object PlayStreamVideo returns for it is passed to
// StartActivity.
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_sl1.PlayStreamVideo(BA.ObjectToString(_imgsender.getTag()),"")));
return "";
}
public String  _img_share_click() throws Exception{
// Sender is the share button, tagged with FileMusicUrl, handed over as a generic view.
_themes._share(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)))));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _gridactivity) throws Exception{
// Must run first: it creates ba and runs class_globals, which creates the _ulv, _filmlist and
// _job1 objects used below.
innerInitialize(_ba);
// Event prefix "ulv" routes scroll and click events to _ulv_scrolled and _ulv_itemclick.
_ulv.Initialize(ba,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
// Single row template "layout1", 120dip high, whose creator and filler names map to
// _myitem_layoutcreator and _myitem_contentfiller.
_ulv.AddLayout("layout1","myitem_LayoutCreator","myitem_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent(120),anywheresoftware.b4a.keywords.Common.True);
_ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Placed 10dip from the left and 20% down the screen, 10dip narrower on each side; its height is
// 80% of the screen, so it reaches the bottom.
_gridactivity.AddView((android.view.View)(_ulv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba),_gridactivity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),ba));
// Non-cancelable wait dialog; _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Must be initialized before _jobdone can add entries.
_filmlist.Initialize();
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _li = null;
anywheresoftware.b4a.objects.collections.Map _favm = null;
int _flag = 0;
int _i = 0;
// Hidden first, so a failed reply does not leave the dialog on screen.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try { if (_job._jobname.equals("Job1")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
 // Short responses mean there are no further items
if (_job._getstring().length()>20) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _parser.NextObject();
_li = new anywheresoftware.b4a.objects.collections.List();
// Entries are the "d" array of the top-level object; a missing key or a wrong type throws and
// lands in the catch below.
_li.setObject((java.util.List)(_m.Get((Object)("d"))));
_favm = new anywheresoftware.b4a.objects.collections.Map();
{
final int step9 = 1;
final int limit9 = (int) (_li.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Each entry map is appended in reply order, so position n of _filmlist holds the nth entry
// received overall.
_favm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_li.Get(_i)));
_filmlist.Add((Object)(_favm.getObject()));
 }
};
_flag = 0;
// Last index; the loop from 0 to flag adds exactly one row per entry. For example, 50 entries add
// rows with values 0 to 49 and leave _curentid at 50.
_flag = (int) (_li.getSize()-1);
{
final int step16 = 1;
final int limit16 = _flag;
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
// Rows are added only after all entries are in _filmlist, so the content filler can index any new
// row.
_ulv.AddItem("layout1",(Object)(_curentid));
_curentid = (int) (_curentid+1);
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06af\u0632\u06cc\u0646\u0647 \u0628\u06cc\u0634\u062a\u0631\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
// Stops _ulv_scrolled from requesting further pages.
_notmore = anywheresoftware.b4a.keywords.Common.True;
 };
_job._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 } 
       catch (Exception e43) {
			// Any failure while parsing or adding rows ends here: the job is released, a toast is
			// shown and the reply's remaining rows are skipped.
			ba.setLastException(e43);
_job._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _lbltitle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lil = null;
_lil = new anywheresoftware.b4a.objects.LabelWrapper();
_lil.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The MusicID tag goes into the shared _videoid field of maddahei before play_video starts, so the
// field must be set first.
_maddahei._videoid = BA.ObjectToString(_lil.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_play_video.getObject()));
return "";
}
public String  _myitem_contentfiller(long _id,String _sign,anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _usedtemplate) throws Exception{
anywheresoftware.b4a.objects.collections.Map _favm = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _pc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_play_intent = null;
anywheresoftware.b4a.objects.ButtonWrapper _img_dl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpic3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _img_share = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawhoverbg = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawenabledbg = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bgimage = null;
_favm = new anywheresoftware.b4a.objects.collections.Map();
// _id is used as a position in _filmlist, which relies on rows having been added in the same order
// as the entries.
_favm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_filmlist.Get((int) (_id))));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// Each row template has one root child. The views below are its children, found by index: 0
// picture, 1 title, 2 play, 3 download, 4 share and, only in media_panel, 5 size.
_panel.setObject((android.view.ViewGroup)(_itempanel.GetView((int) (0)).getObject()));
// View 5 is read only for the media_panel layout, which the layout creator picks for this
// category.
if (_main._categoryid!=12401) { 
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.setObject((android.widget.TextView)(_panel.GetView((int) (5)).getObject()));
_lbltitle.setText(BA.ObjectToCharSequence(_favm.Get((Object)("FileSize"))));
_lbltitle.setTag(_favm.Get((Object)("MusicID")));
 };
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_lbltitle.setTypeface(_main._iransansfont.getObject());
_lbltitle.setText(BA.ObjectToCharSequence(_favm.Get((Object)("Title"))));
_imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpic.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
// Image loading is wrapped so that a failure is only logged and the row is still filled.
try { _pc = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_pc.Initialize(ba);
_p = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_p.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
// Picasso shows placeholder.jpg until urlpic loads, then scales the image to fit the view.
_pc.LoadUrl(BA.ObjectToString(_favm.Get((Object)("urlpic")))).PlaceholderDrawable((android.graphics.drawable.Drawable)(_p.getObject())).Fit().IntoImageView((android.widget.ImageView)(_imgpic.getObject()));
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
_img_play_intent = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_play_intent.setObject((android.widget.ImageView)(_panel.GetView((int) (2)).getObject()));
// Read back by img_play_intent_click.
_img_play_intent.setTag(_favm.Get((Object)("FileMusicUrl")));
 // Urls ending in "3" (mp3) are audio, everything else is video
if (BA.ObjectToString(_favm.Get((Object)("FileMusicUrl"))).endsWith("3")) { 
// The icon for audio entries depends on the category.
if (_main._categoryid==12401) { 
_img_play_intent.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
_img_play_intent.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"voice.png").getObject()));
 };
 }else {
_img_play_intent.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-video.png").getObject()));
 };
_img_dl = new anywheresoftware.b4a.objects.ButtonWrapper();
_img_dl.setObject((android.widget.Button)(_panel.GetView((int) (3)).getObject()));
_img_dl.setTag(_favm.Get((Object)("FileMusicUrl")));
_lbltitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle3.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
// View 1 is the title label again; its MusicID tag is read by lbltitle_click.
_lbltitle3.setTag(_favm.Get((Object)("MusicID")));
_imgpic3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpic3.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
// The picture's MusicID tag is read by picture_click.
_imgpic3.setTag(_favm.Get((Object)("MusicID")));
_img_share = new anywheresoftware.b4a.objects.ButtonWrapper();
_img_share.setObject((android.widget.Button)(_panel.GetView((int) (4)).getObject()));
_img_share.setTag(_favm.Get((Object)("FileMusicUrl")));
if (_main._categoryid!=12401) { 
// Same file-name check as img_dl_click, so an entry already on disk shows a play image on its
// download button.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/tekyeh",_themes._getfilename(ba,BA.ObjectToString(_favm.Get((Object)("FileMusicUrl")))))) { 
_img_dl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
_drawhoverbg = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawenabledbg = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawhoverbg.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn-hover.png").getObject()));
_drawenabledbg.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn.png").getObject()));
_bgimage = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bgimage.Initialize();
// Pressed is added before enabled because a pressed button is also enabled and the first matching
// state wins; in the other order the hover image would never show.
_bgimage.AddState(_bgimage.State_Pressed,(android.graphics.drawable.Drawable)(_drawhoverbg.getObject()));
_bgimage.AddState(_bgimage.State_Enabled,(android.graphics.drawable.Drawable)(_drawenabledbg.getObject()));
// The catch-all covers every other state, such as disabled.
_bgimage.AddCatchAllState((android.graphics.drawable.Drawable)(_drawenabledbg.getObject()));
_img_dl.setBackground((android.graphics.drawable.Drawable)(_bgimage.getObject()));
 };
 };
return "";
}
public String  _myitem_layoutcreator(String _sign,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
// Chooses the template per category; the content filler reads view 5 only for media_panel.
if (_main._categoryid==12401) { 
_itempanel.LoadLayout("zang",ba);}
else {
_itempanel.LoadLayout("media_panel",ba);};
return "";
}
public String  _picture_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgsender = null;
_imgsender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The picture's tag is the entry's MusicID, handled the same way as in lbltitle_click.
_maddahei._videoid = BA.ObjectToString(_imgsender.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_play_video.getObject()));
return "";
}
public String  _ulv_itemclick(long _itemid,int _value,anywheresoftware.b4a.objects.PanelWrapper _itempanel) throws Exception{
return "";
}
public String  _ulv_scrolled(int _firstvisibleitem,int _visibleitemscount,int _totalitemscount,boolean _fastscrolleractive,boolean _reachedend) throws Exception{
 // Loads the next page once the end of a completely filled page is reached
if (_reachedend && _totalitemscount==_intemstoshow*(_indexpage+1)) { 
// For example, with a page size of 50 and _indexpage 0, reaching the end at 50 rows loads page 1,
// and the next load needs 100 rows. A short page of 30 gives 80 rows, which never matches, so no
// more requests are sent even without _notmore.
if (_notmore==anywheresoftware.b4a.keywords.Common.False) { 
// Shown before the request; _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),anywheresoftware.b4a.keywords.Common.False);
_indexpage = (int) (_indexpage+1);
_downloadmore(_dl_link,_intemstoshow,_indexpage);
 };
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Common.Sender(ba) inside the handler returns it.
BA.senderHolder.set(sender);
// Only IMG_DL_CLICK is dispatched here; any other name returns SubNotFound, leaving it to the BA
// runtime.
return BA.fastSubCompare(sub, "IMG_DL_CLICK") ? _img_dl_click() : BA.SubDelegator.SubNotFound;
}
}
