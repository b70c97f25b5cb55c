// Stand-in for the B4A Audio library (outside code): VideoView, which plays a video file or stream.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
    /** Creates the VideoView; it raises eventName_Complete when the video has played to the end. */
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            // No MediaController is attached here; the B4A VideoView shows playback controls by
            // default.
            final VideoView video = new VideoView(ba.getContext());
            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    ba.raiseEvent(video, eventName + "_complete");
                }
            });
            setObject(video);
        }
        super.innerInitialize(ba, eventName, true);
    }

    /** dir "http" means fileName is a URL to stream; otherwise the file dir/fileName. */
    public void LoadVideo(String dir, String fileName) {
        if (dir.equals("http")) {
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

    /** Milliseconds. */
    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    /** Milliseconds. */
    public void setPosition(int position) {
        getObject().seekTo(position);
    }

    /** Milliseconds. */
    public int getDuration() {
        return getObject().getDuration();
    }
}
