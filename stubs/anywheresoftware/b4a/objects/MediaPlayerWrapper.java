// Stand-in for the B4A runtime (outside code): plays one sound (a file or a URL)
// with android.media.MediaPlayer, kept in the field mp that callers check through reflection.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    /** The player; null before Initialize and after Release. */
    public MediaPlayer mp;
    /** A sound was loaded into mp; stopped: it must be prepared again before it plays. */
    private boolean loaded, stopped;

    /** A new player (the old one is released) that raises eventName_Complete when a sound plays to its end. */
    public void Initialize2(final BA ba, String eventName) {
        Release();
        mp = new MediaPlayer();
        loaded = false;
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                ba.raiseEvent(MediaPlayerWrapper.this, event);
            }
        });
    }

    /** Loads and prepares a sound, ready to Play: file is a URL ("http://..."), else the file dir/file. */
    public void Load(String dir, String file) throws Exception {
        loaded = false;
        mp.reset();
        // Here dir is read only as a folder on disk; B4A's MediaPlayer opens a file in
        // File.DirAssets from the app's assets.
        mp.setDataSource(file.contains("://") ? file : new java.io.File(dir, file).getPath());
        mp.prepare();
        loaded = true;
        stopped = false;
    }

    /** Starts or resumes playing; after Stop it plays the loaded sound from its start. */
    public void Play() throws Exception {
        if (mp == null || !loaded) {
            return;
        }
        // This stub prepares a stopped sound again so Play works; in B4A, a stopped player needs
        // Load before it plays again.
        if (stopped) {
            mp.prepare();
            stopped = false;
        }
        mp.start();
    }

    public void Pause() {
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
    }

    public void Stop() {
        if (mp != null && loaded && !stopped) {
            mp.stop();
            stopped = true;
        }
    }

    public boolean IsPlaying() {
        return mp != null && mp.isPlaying();
    }

    /** Milliseconds from the start. */
    public int getPosition() {
        return mp.getCurrentPosition();
    }

    public void setPosition(int position) {
        mp.seekTo(position);
    }

    /** The loaded sound's length in milliseconds. */
    public int getDuration() {
        return mp.getDuration();
    }

    /** Frees the player; mp is null afterwards. */
    public void Release() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }
}
