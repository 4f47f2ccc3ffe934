package wing.game.terrorists;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import wing.game.terrorists.utils.Constant;

/**
 * Sprite tagged as a terrorist through the type field, so it can be told apart from other
 * characters.
 */
public class Terrorist extends Sprite {
	public Constant.TYPE_CHARACTER type = Constant.TYPE_CHARACTER.TERRORIST;

	public Terrorist(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}

}
