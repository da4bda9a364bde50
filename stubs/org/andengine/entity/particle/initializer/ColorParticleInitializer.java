// Stand-in for AndEngine's ColorParticleInitializer: the colour new particles take.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {

    public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
    }
}
