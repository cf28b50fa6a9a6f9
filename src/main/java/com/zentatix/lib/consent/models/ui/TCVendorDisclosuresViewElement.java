package com.zentatix.lib.consent.models.ui;

import com.zentatix.lib.consent.models.json.iab.IABVendor;

/**
 * The device storage disclosures row shown under an IAB vendor while its details are open.
 */
public class TCVendorDisclosuresViewElement extends TCSettingsViewElement {
	private final IABVendor vendor;

	public TCVendorDisclosuresViewElement(IABVendor vendor) {
		this.vendor = vendor;
	}

	public IABVendor getVendor() {
		return vendor;
	}

	@Override
	public int getViewType() {
		return 7;
	}
}
