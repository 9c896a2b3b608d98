/* Stand-in for AndEngine (not served in a form that runs here): own code written from this project's calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScaleX;
    private final float mToScaleX;
    private final float mFromScaleY;
    private final float mToScaleY;

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY,
            float pToScaleY) {
        this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY,
            float pToScaleY, IEntityModifierListener pListener) {
        super(pDuration, pListener);
        mFromScaleX = pFromScaleX;
        mToScaleX = pToScaleX;
        mFromScaleY = pFromScaleY;
        mToScaleY = pToScaleY;
    }

    /**
     * The entity is cast to Entity, so an IEntity that is not an Entity throws ClassCastException
     * in this stub, unlike AndEngine, whose IEntity declares setScale.
     */
    @Override
    protected void onSetValue(IEntity pEntity, float pPercentageDone) {
        ((Entity) pEntity).setScale(mFromScaleX + (mToScaleX - mFromScaleX) * pPercentageDone,
                mFromScaleY + (mToScaleY - mFromScaleY) * pPercentageDone);
    }
}
