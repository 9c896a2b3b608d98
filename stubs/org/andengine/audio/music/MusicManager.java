/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.audio.music;

/** There is no sound device here, so it holds nothing. */
public class MusicManager {
}
