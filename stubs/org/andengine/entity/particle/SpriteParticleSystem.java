// Stand-in for AndEngine's SpriteParticleSystem: keeps its emitter and initializers; no renderer
// or update thread makes particles.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class SpriteParticleSystem extends Entity {

    private final List<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<>();

    /**
     * Rates, particle maximum and texture region are ignored; AndEngine's SpriteParticleSystem
     * uses them to spawn sprite particles.
     */
    public SpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pParticleEmitter.getX(), pParticleEmitter.getY());
    }

    public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
        this.mParticleInitializers.add(pParticleInitializer);
    }
}
