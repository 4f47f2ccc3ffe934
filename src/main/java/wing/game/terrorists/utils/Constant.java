package wing.game.terrorists.utils;

public class Constant {
	public enum TYPE_CHARACTER {
		CITIZEN, TERRORIST
	}

	// GameScene shows an ad at game over only when this is on.
	public static final boolean SHOW_ADS = true;
}
