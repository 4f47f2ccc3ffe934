/*
 * S and T go unused, unlike AndEngine.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's ITextureAtlasBuilder. */
public interface ITextureAtlasBuilder<S, T> {
	void build(int pAtlasWidth, int pAtlasHeight, List<TiledTextureRegion> pRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String pMessage) {
			super(pMessage);
		}
	}
}
