/*
 * Drives the two floating players, overlayaudio and playvideosr, through Robolectric service
 * controllers while play_video shows audio item 5101 underneath. start opens that screen, creates
 * the service, sets play_video._medialink and only then sends the start command. Each test then
 * finds the panel the service added to its WindowManager and checks the VideoView's URI. It sets a
 * duration on the video's shadow and checks the seek bar's percent-to-millisecond mapping in both
 * directions. The shared playPauseDragClose then covers the 1 s timer, play/pause, dragging and
 * closing, and reads the static front field that start sets.
 */
package calrovik.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandInServers;

/** The overlay players, started by intent as Android starts them (nothing in the app does), while play_video shows an audio item. */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    /**
     * The play_video screen under the overlay, replaced on every start call; playPauseDragClose
     * compares its visible texts before and after the timer runs.
     */
    private static play_video front;

    @BeforeClass
    public static void servers() {
        // Started once for the class so that play_video's item requests and the media links get
        // answers.
        StandInServers.start();
    }

    private static <T extends Service> ServiceController<T> start(Class<T> cls, String link) {
        // play_video is opened before the service exists, so its item (and the globals that empty
        // _medialink) are in place before create() runs.
        front = Screens.playVideo(0, "5101").get();
        ServiceController<T> c = Robolectric.buildService(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).create();
        play_video._medialink = link; // set after the process globals, which empty it
        // Flags 0 and start id 1; the 10 ms run lets the messages posted by the start command
        // build and add the panel.
        c.startCommand(0, 1);
        Screens.run(10);
        return c;
    }

    private static java.util.List<android.view.View> windows(Service s) {
        // The views added through this service's WindowManager; a panel taken out by removeView no
        // longer appears here.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) s.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void touch(ViewGroup panel, int action, float x, float y) {
        // Down time, event time and meta state are all 0; x and y are relative to the panel, which
        // is what the panel's drag handling measures from.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Play/pause, the 1 s timer moving the seek bar, dragging, then close: window gone, service stopped and destroyed. */
    private static void playPauseDragClose(ServiceController<? extends Service> c, ViewGroup panel, VideoView video) {
        // Captured before the timer runs, so the assertion below shows the ticks change only the
        // overlay and never play_video's texts.
        java.util.List<String> shown = Screens.texts(front);
        // Three ticks of the 1 s timer, each copying the video position into the bar.
        Screens.run(3000);
        // Progress is the position as a whole percent of the duration; in the audio test position
        // 80000 of 200000 gives 100 * 80000 / 200000 = 40.
        assertEquals(100 * video.getCurrentPosition() / video.getDuration(), ((SeekBar) panel.getChildAt(1)).getProgress());
        assertEquals(shown, Screens.texts(front));
        Button play = (Button) panel.getChildAt(3);
        ShadowVideoView sv = shadowOf(video);
        // A press colours the button yellow and a cancel restores white, and because no click
        // follows, playback stays started.
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(android.graphics.Color.YELLOW, play.getCurrentTextColor());
        play.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertEquals(android.graphics.Color.WHITE, play.getCurrentTextColor());
        assertEquals(ShadowVideoView.START, sv.getCurrentVideoState());
        // Each click toggles: "k" is shown while paused and "z" while playing, and the video
        // shadow's state follows.
        play.performClick();
        assertEquals("k", play.getText().toString());
        assertEquals(ShadowVideoView.PAUSE, sv.getCurrentVideoState());
        play.performClick();
        assertEquals("z", play.getText().toString());
        assertEquals(ShadowVideoView.START, sv.getCurrentVideoState());

        // A move from (5,5) to (75,55) shifts the window by (70,50); the asserted x and y show the
        // panel starts at 0,0 and moves by the finger's delta.
        touch(panel, MotionEvent.ACTION_DOWN, 5, 5);
        touch(panel, MotionEvent.ACTION_MOVE, 75, 55);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) panel.getLayoutParams();
        assertEquals(70, lp.x);
        assertEquals(50, lp.y);

        // Child 0 is the close control: it removes the panel from the window manager and calls
        // stopSelf.
        panel.getChildAt(0).performClick();
        assertFalse(windows(c.get()).contains(panel));
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        // Destroying and then running 3 s lets any timer tick still due run against the destroyed
        // service; the test fails if one throws.
        c.destroy();
        Screens.run(3000);
    }

    @Test
    public void overlayAudioPlaysSeeksAndCloses() {
        String link = "http://media.example/Files/Music/5101.mp3";
        ServiceController<overlayaudio> c = start(overlayaudio.class, link);
        // The panel is read through the service's static _ow; in this layout 0 is close, 1 the
        // seek bar, 2 the VideoView and 3 the play button.
        ViewGroup panel = overlayaudio._ow.getPanel().getObject();
        assertTrue(windows(c.get()).contains(panel));
        VideoView video = (VideoView) panel.getChildAt(2);
        assertEquals(link, shadowOf(video).getVideoURIString());
        // With 200000 ms, each percent of the bar is 2000 ms.
        shadowOf(video).setDuration(200000);

        SeekBar bar = (SeekBar) panel.getChildAt(1);
        // A user change to 25 seeks to 25 * 200000 / 100 = 50000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
        assertEquals(50000, video.getCurrentPosition());
        // One tick later the bar reads back 100 * 50000 / 200000 = 25.
        Screens.run(1000);
        assertEquals(25, bar.getProgress());
        bar.setProgress(40);
        // seekbarChanged is called directly through CallSubNew2 with the bar wrapped as B4A passes
        // it, so the 40 set above seeks to 40 * 2000 = 80000 ms.
        anywheresoftware.b4a.objects.SeekBarWrapper w = new anywheresoftware.b4a.objects.SeekBarWrapper();
        w.setObject(bar);
        anywheresoftware.b4a.keywords.Common.CallSubNew2(overlayaudio.processBA, overlayaudio.getObject(), "seekbarChanged", w);
        assertEquals(80000, video.getCurrentPosition());

        playPauseDragClose(c, panel, video);
    }

    @Test
    public void playVideoServicePlaysAndCloses() {
        String link = "http://film2.tebyan.net/Files/Video/5103.mp4";
        ServiceController<playvideosr> c = start(playvideosr.class, link);
        ViewGroup panel = playvideosr._ow.getPanel().getObject();
        assertTrue(windows(c.get()).contains(panel));
        // Here the VideoView sits inside a holder ViewGroup at index 2, not at index 2 itself.
        VideoView video = (VideoView) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
        assertEquals(link, shadowOf(video).getVideoURIString());
        // 30000 of 120000 ms, so after one tick the bar shows 100 * 30000 / 120000 = 25.
        shadowOf(video).setDuration(120000);
        video.seekTo(30000);
        Screens.run(1000);
        SeekBar bar = (SeekBar) panel.getChildAt(1);
        assertEquals(25, bar.getProgress());
        // 50 percent of 120000 seeks to 60000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        assertEquals(60000, video.getCurrentPosition());

        playPauseDragClose(c, panel, video);
    }
}
