// Stand-in for the VideoViewPlus library (outside code): a video view, over android.widget.VideoView.
package tillekesoft.b4a.videoviewplus;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;

/**
 * LoadVideo("http", url) streams url; LoadVideo(dir, fileName) plays a file. Play, Pause, Position
 * and Duration (milliseconds) act on the video. Raises EventName_Prepared when the video is ready
 * and EventName_Complete when it has played to the end.
 */
public class videoviewb4a extends ViewWrapper<VideoView> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            final VideoView video = new VideoView(ba.getContext());
            video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    videoviewb4a.this.ba.raiseEvent(video, videoviewb4a.this.eventName + "_prepared");
                }
            });
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    videoviewb4a.this.ba.raiseEvent(video, videoviewb4a.this.eventName + "_complete");
                }
            });
            setObject(video);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void LoadVideo(String dir, String fileName) {
        if (dir.equalsIgnoreCase("http")) {
            getObject().setVideoURI(Uri.parse(fileName));
        } else {
            getObject().setVideoPath(new File(dir, fileName).getPath());
        }
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public void setPosition(int milliseconds) {
        getObject().seekTo(milliseconds);
    }

    public int getDuration() {
        return getObject().getDuration();
    }
}
