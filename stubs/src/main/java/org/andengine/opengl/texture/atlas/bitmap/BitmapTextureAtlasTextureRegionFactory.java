/*
 * Sizes each region from the asset's image bounds alone, decoding no pixels, and adds it to the
 * atlas list that the builder later checks.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions sized from the asset images. */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, boolean pRotated) {
		// Unlike AndEngine, pRotated is ignored, so the region is never rotated.
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		ITextureRegion region = createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
		if (pTextureX + region.getWidth() > pAtlas.getWidth() || pTextureY + region.getHeight() > pAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied pTextureSource must not exceed bounds of Texture.");
		}
		return region;
	}

	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in asset: " + sAssetBasePath + pAssetPath, e);
		}
		TiledTextureRegion region = new TiledTextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
		pAtlas.mRegions.add(region);
		return region;
	}
}
