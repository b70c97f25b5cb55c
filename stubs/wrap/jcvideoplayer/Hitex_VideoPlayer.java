// Stand-in for the Hitex JCVideoPlayer library (outside code): a video player view, over android.widget.VideoView.
package wrap.jcvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;

/**
 * A black frame with the video in its middle and the title along its top. LoadVideo starts
 * playing; a tap on the player pauses or resumes it; Release stops it and lets the stream go.
 */
public class Hitex_VideoPlayer extends ViewWrapper<FrameLayout> {
    private VideoView video;
    private TextView title;

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            Context context = ba.getContext();
            FrameLayout frame = new FrameLayout(context);
            frame.setBackgroundColor(Color.BLACK);
            video = new VideoView(context);
            frame.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(0x80000000);
            title.setGravity(Gravity.RIGHT);
            title.setSingleLine(true);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, pad);
            frame.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            frame.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (video.isPlaying()) {
                        video.pause();
                    } else {
                        video.start();
                    }
                }
            });
            setObject(frame);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /** Plays the stream at link ("http") or the file dir/link, showing title. */
    public void LoadVideo(String dir, String link, String title) {
        this.title.setText(title);
        if (dir.equalsIgnoreCase("http")) {
            video.setVideoURI(Uri.parse(link));
        } else {
            video.setVideoPath(new File(dir, link).getPath());
        }
        video.start();
    }

    public void Release() {
        if (video != null) {
            video.stopPlayback();
        }
    }
}
