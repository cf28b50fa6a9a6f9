package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic texts
 */
public class Generic {
	private String dataCategoriesDef;
	private String detailButton;
	private String flexiblePurposeDef;
	private String legIntPurposeDef;
	private String partnersLinkText;
	private String purposeButton;
	private String purposeDef;
	private String refuseAllButton;
	private String relatedVendorsButton;
	private String saveButton;
	private String specialFeatureDef;
	private String specialPurposeDef;
	private String vendorButton;
	/**
	 * Never null; collects keys with no matching field, and a repeated name overwrites the earlier
	 * value.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
	private String acceptAllButton;
	private String backButton;
	private String consentDef;
	private String day;
	private String featureDef;
	private String hours;
	/**
	 * Both spellings are kept, and illustrationsButton() prefers this one when both are set.
	 */
	private String illustationsButton;
	private String illustrationsButton;
	private String legalButton;
	private String mandatoryDef;
	private String month;
	private String seconds;

	/**
	 * Get the value of acceptAllButton
	 *
	 * @return The acceptAllButton
	 */
	public String getAcceptAllButton() {
		return acceptAllButton;
	}

	/**
	 * The live map is returned rather than a copy, so changes made by callers show here.
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * Get the backButton
	 *
	 * @return The backButton
	 */
	public String getBackButton() {
		return backButton;
	}

	/**
	 * Set the value of backButton
	 *
	 * @param backButton The backButton
	 */
	public void setBackButton(String backButton) {
		this.backButton = backButton;
	}

	/**
	 * Get the value of consentDef
	 *
	 * @return The consentDef
	 */
	public String getConsentDef() {
		return consentDef;
	}

	/**
	 * Set the value of consentDef
	 *
	 * @param consentDef The consentDef
	 */
	public void setConsentDef(String consentDef) {
		this.consentDef = consentDef;
	}

	/**
	 * Get the data categories definition
	 *
	 * @return data categories definition
	 */
	public String getDataCategoriesDef() {
		return dataCategoriesDef;
	}

	/**
	 * Set the data categories definition
	 *
	 * @param dataCategoriesDef data categories definition
	 */
	public void setDataCategoriesDef(String dataCategoriesDef) {
		this.dataCategoriesDef = dataCategoriesDef;
	}

	/**
	 * Get the value of day
	 *
	 * @return The day
	 */
	public String getDay() {
		return day;
	}

	/**
	 * Set the value of day
	 *
	 * @param day The day
	 */
	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * Get the value of detailButton
	 *
	 * @return The detailButton
	 */
	public String getDetailButton() {
		return detailButton;
	}

	/**
	 * Set the value of detailButton
	 *
	 * @param detailButton The detailButton
	 */
	public void setDetailButton(String detailButton) {
		this.detailButton = detailButton;
	}

	/**
	 * Get the value of featureDef
	 *
	 * @return The featureDef
	 */
	public String getFeatureDef() {
		return featureDef;
	}

	/**
	 * Set the value of featureDef
	 *
	 * @param featureDef The featureDef
	 */
	public void setFeatureDef(String featureDef) {
		this.featureDef = featureDef;
	}

	/**
	 * Get the value of flexiblePurposeDef
	 *
	 * @return The flexiblePurposeDef
	 */
	public String getFlexiblePurposeDef() {
		return flexiblePurposeDef;
	}

	/**
	 * Set the value of flexiblePurposeDef
	 *
	 * @param flexiblePurposeDef The flexiblePurposeDef
	 */
	public void setFlexiblePurposeDef(String flexiblePurposeDef) {
		this.flexiblePurposeDef = flexiblePurposeDef;
	}

	/**
	 * Get the value of hours
	 *
	 * @return The hours
	 */
	public String getHours() {
		return hours;
	}

	/**
	 * Set the value of hours
	 *
	 * @param hours The hours
	 */
	public void setHours(String hours) {
		this.hours = hours;
	}

	/**
	 * Get the value of illustationsButton, or illustrationsButton when it is not set
	 *
	 * @return The illustrations button
	 */
	public String illustrationsButton() {
		// A non-null illustationsButton wins even when it is empty; null is returned only when
		// both fields are null.
		if (illustationsButton != null)
			return illustationsButton;
		else
			return illustrationsButton;
	}

	/**
	 * Get the value of legIntPurposeDef
	 *
	 * @return The legIntPurposeDef
	 */
	public String getLegIntPurposeDef() {
		return legIntPurposeDef;
	}

	/**
	 * Set the value of legIntPurposeDef
	 *
	 * @param legIntPurposeDef The legIntPurposeDef
	 */
	public void setLegIntPurposeDef(String legIntPurposeDef) {
		this.legIntPurposeDef = legIntPurposeDef;
	}

	/**
	 * Get the value of legalButton
	 *
	 * @return The legalButton
	 */
	public String getLegalButton() {
		return legalButton;
	}

	/**
	 * Set the value of legalButton
	 *
	 * @param legalButton The legalButton
	 */
	public void setLegalButton(String legalButton) {
		this.legalButton = legalButton;
	}

	/**
	 * Get the value of mandatoryDef
	 *
	 * @return The mandatoryDef
	 */
	public String getMandatoryDef() {
		return mandatoryDef;
	}

	/**
	 * Set the value of mandatoryDef
	 *
	 * @param mandatoryDef The mandatoryDef
	 */
	public void setMandatoryDef(String mandatoryDef) {
		this.mandatoryDef = mandatoryDef;
	}

	/**
	 * Get the value of month
	 *
	 * @return The month
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * Set the value of month
	 *
	 * @param month The month
	 */
	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * Get the partners link text
	 *
	 * @return partners link text
	 */
	public String getPartnersLinkText() {
		return partnersLinkText;
	}

	/**
	 * Set the partners link text
	 *
	 * @param partnersLinkText partners link text
	 */
	public void setPartnersLinkText(String partnersLinkText) {
		this.partnersLinkText = partnersLinkText;
	}

	/**
	 * Get the purpose button
	 *
	 * @return purpose button
	 */
	public String getPurposeButton() {
		return purposeButton;
	}

	/**
	 * Set the purpose button
	 *
	 * @param purposeButton purpose button
	 */
	public void setPurposeButton(String purposeButton) {
		this.purposeButton = purposeButton;
	}

	/**
	 * Get the purpose definition
	 *
	 * @return purpose definition
	 */
	public String getPurposeDef() {
		return purposeDef;
	}

	/**
	 * Set the purpose definition
	 *
	 * @param purposeDef purpose definition
	 */
	public void setPurposeDef(String purposeDef) {
		this.purposeDef = purposeDef;
	}

	/**
	 * Get the value of refuseAllButton
	 *
	 * @return The refuseAllButton
	 */
	public String getRefuseAllButton() {
		// Like the other texts, this returns null when the key was absent; no default is supplied.
		return refuseAllButton;
	}

	/**
	 * Get the value of relatedVendorsButton
	 *
	 * @return The relatedVendorsButton
	 */
	public String getRelatedVendorsButton() {
		return relatedVendorsButton;
	}

	/**
	 * Get the value of saveButton
	 *
	 * @return The saveButton
	 */
	public String getSaveButton() {
		return saveButton;
	}

	/**
	 * Get the value of seconds
	 *
	 * @return seconds
	 */
	public String getSeconds() {
		return seconds;
	}

	/**
	 * Set the value of seconds
	 *
	 * @param seconds The seconds
	 */
	public void setSeconds(String seconds) {
		this.seconds = seconds;
	}

	/**
	 * Get the special feature def
	 *
	 * @return special feature def
	 */
	public String getSpecialFeatureDef() {
		return specialFeatureDef;
	}

	/**
	 * Set the special feature def
	 *
	 * @param specialFeatureDef special feature def
	 */
	public void setSpecialFeatureDef(String specialFeatureDef) {
		this.specialFeatureDef = specialFeatureDef;
	}

	/**
	 * Get the special purpose def
	 *
	 * @return special purpose def
	 */
	public String getSpecialPurposeDef() {
		return specialPurposeDef;
	}

	/**
	 * Set the special purpose def
	 *
	 * @param specialPurposeDef special purpose def
	 */
	public void setSpecialPurposeDef(String specialPurposeDef) {
		this.specialPurposeDef = specialPurposeDef;
	}

	/**
	 * Get the vendor button
	 *
	 * @return get the vendor button
	 */
	public String getVendorButton() {
		return vendorButton;
	}

	/**
	 * Set the vendor button
	 *
	 * @param vendorButton vendor button
	 */
	public void setVendorButton(String vendorButton) {
		this.vendorButton = vendorButton;
	}

	/**
	 * Set the value of acceptAllButton
	 *
	 * @param acceptAllButton The acceptAllButton
	 */
	public void setAcceptAllButton(String acceptAllButton) {
		this.acceptAllButton = acceptAllButton;
	}

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * Set the value of refuseAllButton
	 *
	 * @param refuseAllButton The refuseAllButton
	 */
	public void setRefuseAllButton(String refuseAllButton) {
		this.refuseAllButton = refuseAllButton;
	}

	/**
	 * Set the value of relatedVendorsButton
	 *
	 * @param relatedVendorsButton The relatedVendorsButton
	 */
	public void setRelatedVendorsButton(String relatedVendorsButton) {
		this.relatedVendorsButton = relatedVendorsButton;
	}

	/**
	 * Set the value of saveButton
	 *
	 * @param saveButton The saveButton
	 */
	public void setSaveButton(String saveButton) {
		this.saveButton = saveButton;
	}
}
