package com.zentatix.lib.consent.models.json.privacy;

/**
 * The texts json object of the privacy configuration.
 */
public class Texts {
	private Generic generic;
	private Vendors vendors;
	private Others others;

	public Generic getGeneric() {
		return generic;
	}

	public Vendors getVendors() {
		return vendors;
	}

	public Others getOthers() {
		return others;
	}

	/**
	 * The other texts.
	 */
	public static class Others {
		private String title_purpose;

		public String getTitle_purpose() {
			return title_purpose;
		}
	}
}
