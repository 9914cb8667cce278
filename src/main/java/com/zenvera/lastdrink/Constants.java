package com.zenvera.lastdrink;

/**
 * Class used to hold constants like extras in Intents.
 *
 */
public class Constants {
	/**
	 * Request codes.
	 */
	public class REQ_CODE {
		/**
		 * Matched in onActivityResult, so keep it distinct from other request codes.
		 */
		public static final int GEO = 0X320;
	}
	
	public class EXTRAS {
		public static final String GEO = "geo";
	}
}
