// B4A runtime replacement: MediaPlayer; the end of a sound raises <EventName>_complete.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private boolean looping;
    /** A looping sound starts again once the player has finished with its end. */
    private final Runnable restart = new Runnable() {
        public void run() {
            getObject().start();
        }
    };

    public void Initialize2(final BA ba, String eventName) {
        final String event = eventName.toLowerCase(BA.cul) + "_complete";
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer m) {
                if (looping)
                    BA.handler.post(restart);
                else
                    ba.raiseEvent(MediaPlayerWrapper.this, event);
            }
        });
        setObject(mp);
    }

    public void Load(String dir, String fileName) throws Exception {
        MediaPlayer mp = getObject();
        BA.handler.removeCallbacks(restart);
        mp.reset();
        if (dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())) {
            AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
        } else {
            mp.setDataSource(new File(dir, fileName).getAbsolutePath());
        }
        mp.prepare();
    }

    public void Play() { getObject().start(); }
    public void Pause() { BA.handler.removeCallbacks(restart); getObject().pause(); }
    public void Stop() { BA.handler.removeCallbacks(restart); getObject().stop(); }
    public void Release() { BA.handler.removeCallbacks(restart); getObject().release(); }
    public boolean IsPlaying() { return getObject().isPlaying(); }
    /**
     * Only a flag here: the completion listener posts restart, and Load, Pause, Stop and Release
     * cancel a pending one. B4A instead passes the value to MediaPlayer.setLooping.
     */
    public void setLooping(boolean value) { looping = value; }
    public void SetVolume(float left, float right) { getObject().setVolume(left, right); }
    public int getPosition() { return getObject().getCurrentPosition(); }
}
