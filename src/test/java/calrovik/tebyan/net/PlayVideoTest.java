/*
 * Tests play_video for audio and video items, its related list, downloads and sharing, plus its
 * static helpers _checkit and _converttickstotimestring. Screens.playVideo taps a row of main and
 * opens the screen on an item id, and open keeps the controller so a test can pause the activity.
 * For the audio item the test starts srvaudio itself from the intent play_video asked for. @After
 * destroys that service and resets the file speed. Requests are checked by substring in the
 * StandInServers log, shares through the chooser's inner intent, and notifications by id 1.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    /**
     * PLAY and PAUSE are the glyphs the play button shows; TITLE is both a key of _videoinfo and a
     * shown label.
     */
    private static final String PLAY = "\uf04b", PAUSE = "\uf04c", TITLE = "عنوان: ";
    private ActivityController<play_video> screen;
    /**
     * Set only by audioItem; stopService destroys it when present so its player does not outlive
     * the test.
     */
    private ServiceController<srvaudio> service;

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @After
    public void stopService() {
        StandInServers.slowFiles(0);
        if (service != null) service.destroy();
    }

    private play_video open(int menuRow, String id) {
        screen = Screens.playVideo(menuRow, id);
        return screen.get();
    }

    /** The views of related row i (media_panel: 0 picture, 1 title, 3 download, 4 share), scrolled into sight. */
    private static ViewGroup related(play_video a, int i) {
        ListView list = a._ulv.getObject();
        while (list.getLastVisiblePosition() < 4 + i) {
            list.scrollListBy(list.getHeight() / 2);
            Screens.run(20);
        }
        // getChildAt takes an index among the views on screen, hence the first visible position is
        // subtracted.
        ViewGroup row = (ViewGroup) list.getChildAt(4 + i - list.getFirstVisiblePosition());
        // The row holds the media_panel two levels down, the same nesting that Screens.rowView
        // uses.
        return (ViewGroup) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
    }

    private static boolean requested(String part) {
        // Any request containing part, so a caller can match a piece of a path.
        return StandInServers.requests().stream().anyMatch(r -> r.contains(part));
    }

    private static String sharedText(play_video a) {
        // Shares go through a chooser; the text is read from the intent it wraps.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void audioItem() {
        String mp3 = "http://media.example/Files/Music/5101.mp3";
        // Registers a 130000 ms duration with no preparation delay, so srvaudio's player is ready
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3), new ShadowMediaPlayer.MediaInfo(130000, 0));
        play_video a = open(0, "5101");
        assertTrue(requested("GET http://film2.tebyan.net/api/Video/GetVideo/5101"));
        assertEquals(mp3, play_video._medialink);
        assertEquals(mp3, a._btndownload.getTag());
        // play_video only asks for srvaudio; Robolectric records the request and the service is
        // built from that same intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(srvaudio.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(srvaudio.class, start).create().startCommand(0, 1);
        assertTrue(srvaudio._mp.IsPlaying());
        assertEquals(PAUSE, a._play.getText());
        // Three seconds give "00:03"; the duration gives "02:10"; the bar shows whole percent, 100
        // * 3000 / 130000 = 2.
        Screens.run(3000);
        assertEquals("00:03", a._label1.getText());
        assertEquals("02:10", a._label2.getText());
        assertEquals(2, a._seekbar1.getValue());
        Screens.waitFor("picture", () -> a._imageview1.getObject().getDrawable() != null, 10000);

        a._play.getObject().performClick();
        assertFalse(srvaudio._mp.IsPlaying());
        assertEquals(PLAY, a._play.getText());
        // Notification 1's ticker changes between the paused text here and the item's title once
        // playback resumes.
        assertEquals("فایل صوتی متوقف شده است.", notification().tickerText.toString());
        a._play.getObject().performClick();
        assertTrue(srvaudio._mp.IsPlaying());
        assertEquals(PAUSE, a._play.getText());
        assertEquals("زمینه شب اول محرم", notification().tickerText.toString());

        SeekBar bar = a._seekbar1.getObject();
        long t = SystemClock.uptimeMillis();
        // A tap at the bar's middle; the position is then the bar's percent of 130000, e.g. 50
        // gives 65000 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        Screens.run(0);
        assertTrue(bar.getProgress() > 40);
        assertEquals(130000 * bar.getProgress() / 100, srvaudio._mp.getPosition());

        // Cleared first, so the notification read after pause can only be the one pause posted.
        notifications().cancelAll();
        screen.pause();
        assertEquals("برای بازگشت به صفحه پخش صوت کلیک کنید.", notification().tickerText.toString());
    }

    @Test
    public void videoItem() {
        String mp4 = "http://film2.tebyan.net/Files/Video/5103.mp4";
        play_video a = open(0, "5103");
        ViewGroup player = a._videoplayer.getObject();
        // The player is added straight to the activity's panel, at 42% of its height.
        assertEquals(a._activity.getObject(), player.getParent());
        assertEquals(a._activity.getHeight() * 42 / 100, player.getHeight());
        assertEquals(mp4, shadowOf((VideoView) player.getChildAt(0)).getVideoURIString());
        assertEquals(" نماهنگی کوتاه با تصاویر  هیئت . ", a._videoinfo.Get("خلاصه: "));
        assertTrue(Screens.texts(a).containsAll(java.util.List.of(TITLE, "نماهنگ شب اول محرم", "01:20", "2975")));
        assertEquals(mp4, a._btnshare.getTag());
        // The related request carries item 5103 and the tag 105358 set by main's row 0.
        assertTrue(requested("GetListMusicRelated/0/5103/null/105358/0/10/0/null/desc"));

        // related rows (newest first, 5103 left out) replay the screen from the title or the picture
        ViewGroup row = related(a, 0);
        assertEquals("شور شب اول محرم (تصویری)", ((TextView) row.getChildAt(1)).getText().toString());
        // Tapping a row replays play_video in the same activity; waitForItem waits for
        // maddahei._videoid and the new lists.
        row.getChildAt(1).performClick();
        Screens.waitForItem(a, "5112");
        assertEquals("http://film2.tebyan.net/Files/Video/5112.mp4",
                shadowOf((VideoView) a._videoplayer.getObject().getChildAt(0)).getVideoURIString());
        related(a, 1).getChildAt(0).performClick();
        Screens.waitForItem(a, "5110");
        assertEquals("نوحه عربی شب هفتم", a._videoinfo.Get(TITLE));
        // An audio row sets _medialink to its mp3 link instead of loading a video.
        assertEquals("http://media.example/Files/Music/5110.mp3", play_video._medialink);
    }

    @Test
    public void downloadsAndShares() {
        play_video a = open(0, "5106");
        String mp4 = "http://film2.tebyan.net/Files/Video/5106.mp4", rowMp4 = "http://film2.tebyan.net/Files/Video/5112.mp4";
        a._btnshare.getObject().performClick();
        // Each share text ends with a newline and the shared item's link.
        assertTrue(sharedText(a).endsWith("\n" + mp4));
        ViewGroup row = related(a, 0);
        row.getChildAt(4).performClick();
        assertTrue(sharedText(a).endsWith("\n" + rowMp4));

        // a row's download ends with the file on disk; its button then opens that file
        String dir = File.getDirRootExternal() + "/tekyeh";
        // Both files are deleted so the row's and the main item's buttons start real downloads.
        File.Delete(dir, "5112.mp4");
        File.Delete(dir, "5106.mp4");
        row.getChildAt(3).performClick();
        // The progress panel _p shows with its cancel glyph while a download runs.
        assertEquals(View.VISIBLE, a._p.getObject().getVisibility());
        assertEquals("\uf00d", a._lblcancel.getText());
        // Completion is seen through the toast text, after which the panel is hidden.
        Screens.waitFor("download", () -> "دانلود با موفقیت به پایان رسید".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertFalse(a._p.getObject().getVisibility() == View.VISIBLE);
        assertTrue(File.Exists(dir, "5112.mp4"));
        // The row is fetched again from the list before the second tap.
        row = related(a, 0);
        row.getChildAt(3).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals("file://" + dir + "/5112.mp4", view.getDataString());

        // while the main item's download runs, Back asks before it stops it and deletes the partial file
        StandInServers.slowFiles(40000);
        // At 40000 the main item's download is still running when the checks below happen.
        a._btndownload.getObject().performClick();
        assertEquals(View.VISIBLE, a._p.getObject().getVisibility());
        Screens.waitFor("progress", () -> a._progressbar.getObject().getProgress() > 0 && File.Exists(dir, "5106.mp4"), 10000);
        // The percent label mirrors the progress bar, e.g. progress 12 shows "12%".
        assertEquals(a._progressbar.getObject().getProgress() + "%", a._percent.getText());
        related(a, 0).getChildAt(3).performClick(); // meanwhile the finished row's file is opened, not downloaded
        assertEquals("file://" + dir + "/5112.mp4", shadowOf(a).getNextStartedActivity().getDataString());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Posted ahead, so it runs after Back has shown the confirm dialog and presses its
        // positive button.
        BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        Screens.run(10);
        assertTrue(a.isFinishing());
        // The partial 5106 file is removed shortly after the screen finishes, so the check waits
        // for it.
        Screens.waitFor("partial file deleted", () -> !File.Exists(dir, "5106.mp4"), 10000);
        // Stopping one download leaves the already-finished row file alone.
        assertTrue(File.Exists(dir, "5112.mp4"));
    }

    /** _checkit: a clip's video (link ending in 4) moves the clips tag 358649 to 457310 before the related request. */
    @Test
    public void clipVideoTakesTheSecondClipTag() throws Exception {
        // Menu row 4 opens clip 5301, and the tag has already moved to 457310 when the related
        // request is sent.
        open(4, "5301");
        assertEquals(457310, main._generaltag);
        assertTrue(requested("GetListMusicRelated/0/5301/null/457310/0/10/0/null/desc"));
        // An mp3 link keeps 358649, and an mp4 link leaves any tag other than 358649 as it was.
        main._generaltag = 358649;
        play_video._checkit("http://media.example/Files/Music/5304.mp3");
        assertEquals(358649, main._generaltag);
        main._generaltag = 105358;
        play_video._checkit("http://film2.tebyan.net/Files/Video/5103.mp4");
        assertEquals(105358, main._generaltag);
    }

    @Test
    public void ticksShowMinutesAndSecondsOfTheHour() throws Exception {
        // Minutes and seconds are floored and hours dropped: 65999 ms gives 01:05, and 3725000 ms
        // (1 h 2 min 5 s) gives 02:05.
        assertEquals("00:00", play_video._converttickstotimestring(0));
        assertEquals("01:05", play_video._converttickstotimestring(65999));
        assertEquals("02:05", play_video._converttickstotimestring(3725000));
        assertEquals("59:59", play_video._converttickstotimestring(3599999));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification notification() {
        // The app posts its playback notification under id 1; null fails the assertion.
        Notification n = shadowOf(notifications()).getNotification(1);
        assertNotNull(n);
        return n;
    }
}
