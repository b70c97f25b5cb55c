// Stand-in for the VideoViewPlus library (outside code): a video view, over android.widget.VideoView.
package tillekesoft.b4a.videoviewplus;

import android.media.MediaPlayer;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.VideoViewWrapper;

/**
 * B4A's VideoView (LoadVideo("http", url) streams url, LoadVideo(dir, fileName) plays a file; Play,
 * Pause, Position and Duration in milliseconds; EventName_Complete at the end), which also raises
 * EventName_Prepared when the video is ready.
 */
public class videoviewb4a extends VideoViewWrapper {

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (!keepOldObject) {
            final VideoView video = getObject();
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    ba.raiseEvent(video, eventName + "_prepared");
                }
            });
        }
    }
}
