/*
 * Checks only whether the sorted regions fit, and records no positions for them.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the images tallest first on
 * shelves, with the border and the spacing between them, and fails when they don't fit.
 */
public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private int mBorder, mSpacing;

	/**
	 * pPadding is ignored, unlike AndEngine, which pads each image.
	 */
	public BlackPawnTextureAtlasBuilder(int pBorder, int pSpacing, int pPadding) {
		mBorder = pBorder;
		mSpacing = pSpacing;
	}

	@Override
	public void build(int pAtlasWidth, int pAtlasHeight, List<TiledTextureRegion> pRegions) throws TextureAtlasBuilderException {
		List<TiledTextureRegion> regions = new ArrayList<TiledTextureRegion>(pRegions);
		Collections.sort(regions, new Comparator<TiledTextureRegion>() {
			@Override
			public int compare(TiledTextureRegion pA, TiledTextureRegion pB) {
				return pB.getImageHeight() - pA.getImageHeight();
			}
		});
		int x = mBorder, y = mBorder, shelfHeight = 0;
		for (TiledTextureRegion region : regions) {
			if (x + region.getImageWidth() > pAtlasWidth - mBorder) {
				x = mBorder;
				y += shelfHeight + mSpacing;
				shelfHeight = 0;
			}
			if (x + region.getImageWidth() > pAtlasWidth - mBorder || y + region.getImageHeight() > pAtlasHeight - mBorder) {
				throw new TextureAtlasBuilderException("Could not build the atlas: the images do not fit.");
			}
			x += region.getImageWidth() + mSpacing;
			shelfHeight = Math.max(shelfHeight, region.getImageHeight());
		}
	}
}
