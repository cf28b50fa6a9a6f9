package com.zentatix.lib.consent.models.ui;

/**
 * A section header of the privacy centre's lists.
 */
public class TCHeaderElement extends TCSettingsViewElement {
	private final String name;

	public TCHeaderElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
