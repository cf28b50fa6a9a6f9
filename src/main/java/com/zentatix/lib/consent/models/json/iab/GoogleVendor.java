package com.zentatix.lib.consent.models.json.iab;

import com.zentatix.lib.consent.models.json.privacy.TCVendor;

import java.util.List;

/**
 * A provider of Google's ad technology provider list.
 */
public class GoogleVendor extends TCVendor {
	private List<String> domains;

	public List<String> getDomains() {
		return domains;
	}

	@Override
	public int getViewType() {
		return 4;
	}
}
