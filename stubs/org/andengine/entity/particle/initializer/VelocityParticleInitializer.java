// Stand-in for AndEngine's VelocityParticleInitializer: the velocity range new particles take.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {

    public VelocityParticleInitializer(final float pVelocityMinX, final float pVelocityMaxX, final float pVelocityMinY, final float pVelocityMaxY) {
    }
}
