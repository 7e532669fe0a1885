package com.prinedex.tiffany.world;

/**
 * Error code the world reports to its {@link TFWorld.OnErrorListener}.
 */
public enum TFMessage {
	TEXTURE_LOAD_FAILED(4),
	OUT_OF_MEMORY(5);

	private final int mCode;

	TFMessage(int code) {
		mCode = code;
	}

	/**
	 * This is the fixed code, not the ordinal, so reordering the constants keeps the codes.
	 */
	public int toInt() {
		return mCode;
	}
}
