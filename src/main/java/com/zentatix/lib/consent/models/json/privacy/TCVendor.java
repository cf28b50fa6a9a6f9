package com.zentatix.lib.consent.models.json.privacy;

import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;

import java.util.List;

/**
 * A vendor of the privacy centre (IAB, Google or custom), with the state of its row: consent switch and details.
 * Sorted by id.
 */
public abstract class TCVendor extends TCSettingsViewElement implements Comparable<TCVendor> {
	protected Integer id;
	protected String name;
	protected String policyUrl;
	protected String deviceStorageDisclosureUrl;
	protected String disclosuresDomains;
	private List<IABVendorPolicyURL> urls;
	private transient boolean detailsShown;
	private transient boolean consentSwitchChecked;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPolicyUrl() {
		return policyUrl;
	}

	public void setPolicyUrl(String policyUrl) {
		this.policyUrl = policyUrl;
	}

	public List<IABVendorPolicyURL> getUrls() {
		return urls;
	}

	public boolean isCustomVendor() {
		return false;
	}

	public boolean isDetailsShown() {
		return detailsShown;
	}

	public void setDetailsShown(boolean detailsShown) {
		this.detailsShown = detailsShown;
	}

	public boolean isConsentSwitchChecked() {
		return consentSwitchChecked;
	}

	public void setConsentSwitchChecked(boolean consentSwitchChecked) {
		this.consentSwitchChecked = consentSwitchChecked;
	}

	@Override
	public int compareTo(TCVendor other) {
		return Integer.compare(getId() == null ? 0 : getId(), other.getId() == null ? 0 : other.getId());
	}

	/**
	 * A vendor's privacy policy and legitimate interest claim in one language.
	 */
	public static class IABVendorPolicyURL {
		public String langId;
		public String privacy;
		public String legIntClaim;
	}
}
