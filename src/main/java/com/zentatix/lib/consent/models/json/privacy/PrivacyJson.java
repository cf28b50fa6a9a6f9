package com.zentatix.lib.consent.models.json.privacy;

import java.util.List;

/**
 * The privacy configuration: custom categories and vendors, texts, customisation and the vendors it narrows the IAB
 * and Google lists to.
 */
public class PrivacyJson {
	private List<TCCustomCategory> categories;
	private List<TCCustomVendor> vendors;
	private Texts texts;
	private Customisation customisation;
	private Information information;

	public List<TCCustomCategory> getCustomCategories() {
		return categories;
	}

	public void setCategories(List<TCCustomCategory> categories) {
		this.categories = categories;
	}

	public List<TCCustomVendor> getCustomVendors() {
		return vendors;
	}

	public void setVendors(List<TCCustomVendor> vendors) {
		this.vendors = vendors;
	}

	public Texts getTexts() {
		return texts;
	}

	public void setTexts(Texts texts) {
		this.texts = texts;
	}

	public Customisation getCustomisation() {
		return customisation;
	}

	public Information getInformation() {
		return information;
	}

	/**
	 * The information json object: IAB vendor ids and Google vendor ids the configuration keeps.
	 */
	public static class Information {
		private List<String> vendorList;
		private List<String> google_vendors;

		public List<String> getVendorList() {
			return vendorList;
		}

		public List<String> getGoogle_vendors() {
			return google_vendors;
		}
	}
}
