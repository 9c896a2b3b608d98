/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
