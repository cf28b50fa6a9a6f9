package com.zentatix.lib.consent.models.ui;

/**
 * An element of the privacy centre's lists; its view type is one of the *_ELEMENT_VIEW_TYPE codes of
 * TCConsentConstants.
 */
public abstract class TCSettingsViewElement {

	public abstract int getViewType();
}
