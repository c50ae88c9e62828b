/* Stand-in for AndEngine's SpriteParticleSystem (AndEngine is served by no registry here; nothing is drawn): holds its emitter, initializers and modifiers. */
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final PointParticleEmitter mParticleEmitter;
	private final ArrayList<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<>();
	private final ArrayList<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<>();

	public SpriteParticleSystem(final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mParticleEmitter = pParticleEmitter;
	}

	public void addParticleInitializer(final IParticleInitializer<Sprite> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(final IParticleModifier<Sprite> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}
}
