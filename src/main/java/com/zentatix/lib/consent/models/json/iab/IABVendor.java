/*
 * Holds one vendor's declared data (purposes, legitimate-interest purposes, special purposes,
 * features, special features, retention and disclosures) on top of the fields inherited from
 * TCVendor, with a plain getter and setter for each. Only two methods do real work.
 * applyPublisherRestriction edits the purposes list in place. containsCategory checks a TCCategory
 * against the list chosen by its category type. getComputedPurposes returns a copy of purposes, so
 * callers that edit the copy leave the vendor, and later containsCategory results, unchanged.
 */
package com.zentatix.lib.consent.models.json.iab;

import com.zentatix.lib.consent.models.json.privacy.TCVendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A vendor
 */
public class IABVendor extends TCVendor {

	private List<String> dataDeclaration;
	private Long cookieMaxAgeSeconds;
	private DataRetention dataRetention;
	private String deletedDate;
	private VendorDisclosures disclosures;

	public Long getCookieMaxAgeSeconds() {
		return cookieMaxAgeSeconds;
	}

	public List<String> getDataDeclaration() {
		return dataDeclaration;
	}

	public DataRetention getDataRetention() {
		return dataRetention;
	}

	public String getDeletedDate() {
		return deletedDate;
	}

	/**
	 * deviceStorageDisclosureUrl, like disclosuresDomains further down, is not declared in this
	 * class; these accessors read and write the field inherited from TCVendor.
	 */
	public String getDeviceStorageDisclosureUrl() {
		return deviceStorageDisclosureUrl;
	}

	public VendorDisclosures getDisclosures() {
		return disclosures;
	}

	public void setCookieMaxAgeSeconds(Long cookieMaxAgeSeconds) {
		this.cookieMaxAgeSeconds = cookieMaxAgeSeconds;
	}

	public void setDataDeclaration(List<String> dataDeclaration) {
		this.dataDeclaration = dataDeclaration;
	}

	public void setDataRetention(DataRetention dataRetention) {
		this.dataRetention = dataRetention;
	}

	public void setDeletedDate(String deletedDate) {
		this.deletedDate = deletedDate;
	}

	public void setDeviceStorageDisclosureUrl(String deviceStorageDisclosureUrl) {
		this.deviceStorageDisclosureUrl = deviceStorageDisclosureUrl;
	}

	public void setDisclosures(VendorDisclosures disclosures) {
		this.disclosures = disclosures;
	}

	/**
	 * Non-static inner class, so an instance can only be created with an enclosing IABVendor
	 * instance. Both maps are keyed by String ids and hold Integer values, and each field stays
	 * null until set.
	 */
	public class DataRetention {
		private Integer stdRetention;
		private Map<String, Integer> purposes;
		private Map<String, Integer> specialPurposes;

		public Map<String, Integer> getPurposes() {
			return purposes;
		}

		public Map<String, Integer> getSpecialPurposes() {
			return specialPurposes;
		}

		public Integer getStdRetention() {
			return stdRetention;
		}

		public void setPurposes(Map<String, Integer> purposes) {
			this.purposes = purposes;
		}

		public void setSpecialPurposes(Map<String, Integer> specialPurposes) {
			this.specialPurposes = specialPurposes;
		}

		public void setStdRetention(Integer stdRetention) {
			this.stdRetention = stdRetention;
		}
	}

	////////////////////////////////////////////////////////////
	// Other attributes
	private List<Integer> purposes = null;
	private String usesNonCookieAccess;
	private List<Integer> specialPurposes = null;
	private List<Integer> features = null;
	private List<Integer> specialFeatures = null;
	private List<Integer> flexiblePurposes;
	/**
	 * Purposes the vendor processes under legitimate interest; containsCategory also looks here.
	 */
	private List<Integer> legIntPurposes = null;

	public String getDisclosuresDomains() {
		return disclosuresDomains;
	}

	public void setDisclosuresDomains(String disclosuresDomains) {
		this.disclosuresDomains = disclosuresDomains;
	}

	public String getUsesNonCookieAccess() {
		// A null field is returned as an empty string, so this getter never returns null, while
		// the setter still stores null as given.
		return usesNonCookieAccess == null ? "" : usesNonCookieAccess;
	}

	public void setUsesNonCookieAccess(String usesNonCookieAccess) {
		this.usesNonCookieAccess = usesNonCookieAccess;
	}

	public List<Integer> getSpecialPurposes() {
		return specialPurposes;
	}

	public void setSpecialPurposes(List<Integer> specialPurposes) {
		this.specialPurposes = specialPurposes;
	}

	public List<Integer> getFeatures() {
		return features;
	}

	public void setFeatures(List<Integer> features) {
		this.features = features;
	}

	public List<Integer> getSpecialFeatures() {
		return specialFeatures;
	}

	public void setSpecialFeatures(List<Integer> specialFeatures) {
		this.specialFeatures = specialFeatures;
	}

	public List<Integer> getFlexiblePurposes() {
		return flexiblePurposes;
	}

	public void setFlexiblePurposes(List<Integer> flexiblePurposes) {
		this.flexiblePurposes = flexiblePurposes;
	}

	public List<Integer> getLegIntPurposes() {
		return legIntPurposes;
	}

	public void setLegIntPurposes(List<Integer> legIntPurposes) {
		this.legIntPurposes = legIntPurposes;
	}

	public List<Integer> getPurposes() {
		return purposes;
	}

	public void setPurposes(List<Integer> purposes) {
		this.purposes = purposes;
	}

	/**
	 * These overrides read and write the id, name and policyUrl fields inherited from TCVendor
	 * directly.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getPolicyUrl() {
		return policyUrl;
	}

	@Override
	public void setPolicyUrl(String policyUrl) {
		this.policyUrl = policyUrl;
	}

	//////////////////////////////////////////////////////////////////////
	// Methods
	@Override
	public int getViewType() {
		return 3;
	}

	// restriction type 1 adds the purpose, types 0 and 2 remove it
	public void applyPublisherRestriction(int purposeId, int restrictionType) {
		// Type 1 adds purposeId only when it is absent, so repeated calls never create duplicates.
		// Types 0 and 2 remove it, and any other type leaves the list unchanged. purposes must be
		// non-null for types 0, 1 and 2.
		switch (restrictionType) {
			case 1:
				if (!purposes.contains(purposeId)) {
					purposes.add(purposeId);
				}
				break;
			case 0:
			case 2:
				if (purposes.contains(purposeId)) {
					// Removes by the index that indexOf finds, because remove(purposeId) with an
					// int argument would select the remove-by-index overload. Example: purposes
					// [3, 7], purposeId 7, type 2: indexOf gives 1, so the list becomes [3].
					purposes.remove(purposes.indexOf(purposeId));
				}
			default:
				break;
		}
	}

	public boolean containsCategory(TCCategory category) {
		// Type 0 matches when the id is in either purposes or legIntPurposes, and types 1, 2 and 3
		// each check one list. A null list counts as no match. Any other type returns false, and
		// that includes every TCCustomCategory, whose getCategoryType returns 4.
		switch (category.getCategoryType()) {
			case 0:
				return ((purposes != null && purposes.contains(category.getId())) || (legIntPurposes != null && legIntPurposes.contains(category.getId())));
			case 1:
				return (specialPurposes != null && specialPurposes.contains(category.getId()));
			case 2:
				return (features != null && features.contains(category.getId()));
			case 3:
				return (specialFeatures != null && specialFeatures.contains(category.getId()));
			default:
				break;
		}
		return false;
	}

	/**
	 * Get a copy of the vendor's purposes.
	 * @return a new list holding the vendor's purposes
	 */
	public List<Integer> getComputedPurposes() {
		List<Integer> aList = new ArrayList<>();
		// addAll needs purposes to be non-null. The new list holds the same Integer elements, but
		// adding to or removing from it leaves purposes unchanged.
		aList.addAll(purposes);
		return aList;
	}
}
