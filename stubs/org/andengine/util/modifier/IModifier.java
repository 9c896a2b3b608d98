/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.util.modifier;

/** Something that changes an item over time; onUpdate returns the seconds it used. */
public interface IModifier<T> {
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();
}
