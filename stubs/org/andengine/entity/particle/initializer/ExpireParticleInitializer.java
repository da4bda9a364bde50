// Stand-in for AndEngine's ExpireParticleInitializer: how long new particles live.
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

    public ExpireParticleInitializer(final float pLifeTime) {
    }
}
