/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.audio.sound;

/** A sound read from an asset; there is no sound device to play it on. */
public class Sound {
}
