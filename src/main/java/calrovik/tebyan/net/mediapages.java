/*
 * Helpers the media screens call statically with their own BA, views and panel objects. _loadimage
 * fills an image view through Picasso. _items turns one finished httpjob into a list of item maps.
 * _refill resets a mediapanel's paging state and asks for its first page. _download hands the file
 * mediapanel picked to a dl_class. The only state kept here is mostCurrent, through which _refill
 * reads main's tag and category.
 */
package calrovik.tebyan.net;

import anywheresoftware.b4a.BA;

/**
 * Code module of the screens built on the media API's pages: the grids of pictures and books (and
 * book_info's cover), and the lists of sokhanrani, clip and zang on mediapanel.
 */
public class mediapages {
	/**
	 * Static instance; only _refill uses it, to reach main's _generaltag and _categoryid.
	 */
	private static mediapages mostCurrent = new mediapages();
    public static Object getObject() {
		 // A code module has no object to hand out, so every caller of this gets an exception.
		 throw new RuntimeException("Code module does not support this method.");
    }
	 public anywheresoftware.b4a.keywords.Common __c = null;
	 public calrovik.tebyan.net.main _main = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads the picture at link into iv, with the placeholder until it comes; a failure is only logged.
 */
public static String  _loadimage(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,String _link) throws Exception{
uk.co.martinpearman.b4a.squareup.picasso.Picasso _pc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _p = null;
try {
_pc = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
// A new Picasso wrapper is built on every call, tied to the caller's BA.
_pc.Initialize(_ba);
_p = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The placeholder is read from the assets on each call; if it can't be loaded, LoadBitmap throws
// and the catch below only logs it, leaving iv as it was.
_p.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
// Fit makes Picasso scale the picture to iv's measured bounds rather than to the picture's own
// pixel size.
_pc.LoadUrl(_link).PlaceholderDrawable((android.graphics.drawable.Drawable)(_p.getObject())).Fit().IntoImageView((android.widget.ImageView)(_iv.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
 };
return "";
}
/**
 * The items of one page's answer: not initialized after a failed request (with a toast), empty
 * for a short answer (there are no more pages).
 */
public static anywheresoftware.b4a.objects.collections.List  _items(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _li = null;
_li = new anywheresoftware.b4a.objects.collections.List();
// A failed job returns _li never initialized, so callers must test IsInitialized before reading
// it.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.False);
 }else if(_job._getstring().length()>20) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
// The list is the answer's "d" member; if that member is missing or isn't an array, the exception
// reaches the caller.
_li.setObject((java.util.List)(_parser.NextObject().Get((Object)("d"))));
 }else {
_li.Initialize();
 };
return _li;
}
/**
 * Starts mp's list over from page 0 with the items of type (1 = audio, 2 = video, 0 = all) tagged
 * main's generaltag and categoryid; mediapanel appends count/page/null/desc to the link and loads
 * the next pages on scrolling.
 */
public static String  _refill(BA _ba,calrovik.tebyan.net.mediapanel _mp,int _type) throws Exception{
// The old listing is fully dropped before the new link is built, so items of the previous type
// can't mix with the new ones.
_mp._ulv.ClearContent(_ba);
_mp._filmlist.Clear();
_mp._curentid = (int) (0);
_mp._indexpage = (int) (0);
_mp._notmore = anywheresoftware.b4a.keywords.Common.False;
// The type fills the first path segment, then tag and category; the trailing slash is where
// mediapanel appends its paging parameters.
_mp._dl_link = "http://media.example/api/Video/GetListMusicRelated/"+BA.NumberToString(_type)+"/0/null/"+BA.NumberToString(mostCurrent._main._generaltag)+"/"+BA.NumberToString(mostCurrent._main._categoryid)+"/";
// The page index passed here is always 0, since it was reset just above.
_mp._downloadmore(_mp._dl_link,_mp._intemstoshow,_mp._indexpage);
return "";
}
/**
 * Downloads the file link mediapanel put in mp.tag with dl's panel, which refreshes mp's list when
 * it ends. One download at a time: dl_class's task reports 2 while it runs.
 */
public static String  _download(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,calrovik.tebyan.net.mediapanel _mp,calrovik.tebyan.net.dl_class _dl) throws Exception{
// IsInitialized is tested first, so _ariatask is never read on a dl_class not set up yet, such as
// the fresh one each screen makes in its globals.
if (_dl.IsInitialized() && _dl._ariatask.GetStatus()==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه در حال دانلود است. تا پایان دانلود صبر کنید."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Initializing again replaces a finished download's state with a new one for mp's current tag.
_dl._initialize(_ba,_act,_mp._tag);
_dl._ulv = _mp._ulv;
return "";
}
}
