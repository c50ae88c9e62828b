/* Stand-in for AndEngine's SpriteParticleSystem (AndEngine is served by no registry here; nothing is drawn): an entity that emits no particles, so its emitter, initializers and modifiers are not kept. */
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	public SpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
	}

	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
	}
}
