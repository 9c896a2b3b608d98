/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
