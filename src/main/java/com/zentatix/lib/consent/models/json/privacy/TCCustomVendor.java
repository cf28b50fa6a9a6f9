package com.zentatix.lib.consent.models.json.privacy;

/**
 * A vendor of the privacy configuration (not of the IAB list).
 */
public class TCCustomVendor extends TCVendor {
	private Integer ID;

	@Override
	public Integer getId() {
		return ID;
	}

	@Override
	public boolean isCustomVendor() {
		return true;
	}

	@Override
	public int getViewType() {
		return 5;
	}
}
