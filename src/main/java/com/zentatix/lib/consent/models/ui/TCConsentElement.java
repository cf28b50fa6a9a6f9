package com.zentatix.lib.consent.models.ui;

import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the purposes screen with the user's choice for it and the elements of its sub categories.
 */
public class TCConsentElement {
	private final TCCategory category;
	private final List<TCConsentElement> subElements = new ArrayList<>();
	private boolean explicitlyConsented;

	public TCConsentElement(TCCategory category) {
		this.category = category;
	}

	public TCCategory getCategory() {
		return category;
	}

	public List<TCConsentElement> getSubElements() {
		return subElements;
	}

	public boolean isExplicitlyConsented() {
		return explicitlyConsented;
	}

	public void setExplicitlyConsented(boolean explicitlyConsented) {
		this.explicitlyConsented = explicitlyConsented;
	}

	/**
	 * A custom category the configuration marks mandatory is consented whatever the user chooses.
	 */
	public boolean isMandatoryConsented() {
		return category instanceof TCCustomCategory && ((TCCustomCategory) category).isMandatory();
	}

	/**
	 * IAB special purposes and features are disclosed only: the user has no choice on them.
	 */
	public boolean doesHaveConsentSwitch() {
		return category.getCategoryType() != 1 && category.getCategoryType() != 2;
	}
}
