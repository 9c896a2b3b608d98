/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.entity;

public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    IEntity getParent();

    void setParent(IEntity pEntity);

    void onDetached();

    void onUpdate(float pSecondsElapsed);
}
