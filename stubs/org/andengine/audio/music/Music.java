/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.audio.music;

/** A track's state (playing, paused, looping); there is no sound device to play it on. */
public class Music {
    private boolean mPlaying;
    private boolean mLooping;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }
}
