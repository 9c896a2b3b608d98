/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again each time it ends, for ever. */
public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        float used = 0;
        while (true) {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
            used += step;
            if (!mModifier.isFinished()) {
                break;
            }
            mModifier.reset();
            if (step <= 0 || used >= pSecondsElapsed) {
                break;
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mModifier.reset();
    }
}
