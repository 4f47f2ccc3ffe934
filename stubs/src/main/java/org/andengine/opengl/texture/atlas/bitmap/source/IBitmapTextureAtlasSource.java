package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource (a type parameter of the atlas builder). */
public interface IBitmapTextureAtlasSource {
}
