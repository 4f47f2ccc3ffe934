package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager. */
public class FontManager {
}
