package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * The vendors panel content
 */
public class Vendors {

    private String googleVendorsDef;
    private String IABVendorsDef;
    private String deviceStorageCookieLifetime;
    private String deviceStorageOther;
    private String domainsDef;
    private String dropDownButton;
    private String legIntClaimTitle;
    private String privacyPolicyText;
    /**
     * Never null; keys with no matching field are collected here, and a repeated name overwrites
     * the earlier value.
     */
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private String content;
    private String deviceStorageCookies;
    private String deviceStorageTitle;
    private String title;

    /**
     * Get the content
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * Set the content
     *
     * @param content content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Get the value of deviceStorageCookieLifetime
     *
     * @return The deviceStorageCookieLifetime
     */
    public String getDeviceStorageCookieLifetime() {
        return deviceStorageCookieLifetime;
    }

    /**
     * Set the value of deviceStorageCookieLifetime
     *
     * @param deviceStorageCookieLifetime The deviceStorageCookieLifetime
     */
    public void setDeviceStorageCookieLifetime(String deviceStorageCookieLifetime) {
        this.deviceStorageCookieLifetime = deviceStorageCookieLifetime;
    }

    /**
     * Get the value of deviceStorageCookies
     *
     * @return The deviceStorageCookies
     */
    public String getDeviceStorageCookies() {
        return deviceStorageCookies;
    }

    /**
     * Set the value of deviceStorageCookies
     *
     * @param deviceStorageCookies The deviceStorageCookies
     */
    public void setDeviceStorageCookies(String deviceStorageCookies) {
        this.deviceStorageCookies = deviceStorageCookies;
    }

    /**
     * Get the value of deviceStorageOther
     *
     * @return The deviceStorageOther
     */
    public String getDeviceStorageOther() {
        return deviceStorageOther;
    }

    /**
     * Set the value of deviceStorageOther
     *
     * @param deviceStorageOther The deviceStorageOther
     */
    public void setDeviceStorageOther(String deviceStorageOther) {
        this.deviceStorageOther = deviceStorageOther;
    }

    /**
     * Get the value of IABVendorsDef
     *
     * @return The IABVendorsDef
     */
    public String getIABVendorsDef() {
        // IABVendorsDef, domainsDef and googleVendorsDef have no setters, so they stay null unless
        // a deserializer writes the fields directly.
        return IABVendorsDef;
    }

    /**
     * Get the deviceStorage title
     *
     * @return deviceStorage title
     */
    public String getDeviceStorageTitle() {
        return deviceStorageTitle;
    }

    /**
     * Set the deviceStorage title
     *
     * @param deviceStorageTitle deviceStorage title
     */
    public void setDeviceStorageTitle(String deviceStorageTitle) {
        this.deviceStorageTitle = deviceStorageTitle;
    }

    /**
     * Get the value of domainsDef
     *
     * @return The domainsDef
     */
    public String getDomainsDef() {
        return domainsDef;
    }

    /**
     * Get the value of googleVendorsDef
     *
     * @return The googleVendorsDef
     */
    public String getGoogleVendorsDef() {
        return googleVendorsDef;
    }

    /**
     * Get the value of dropDownButton
     *
     * @return The dropDownButton
     */
    public String getDropDownButton() {
        return dropDownButton;
    }

    /**
     * Set the value of dropDownButton
     *
     * @param dropDownButton The dropDownButton
     */
    public void setDropDownButton(String dropDownButton) {
        this.dropDownButton = dropDownButton;
    }

    /**
     * Get the value of legIntClaimTitle
     *
     * @return The legIntClaimTitle
     */
    public String getLegIntClaimTitle() {
        return legIntClaimTitle;
    }

    /**
     * Set the value of legIntClaimTitle
     *
     * @param legIntClaimTitle The legIntClaimTitle
     */
    public void setLegIntClaimTitle(String legIntClaimTitle) {
        this.legIntClaimTitle = legIntClaimTitle;
    }

    /**
     * Get the value of privacyPolicyText
     *
     * @return The privacyPolicyText
     */
    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    /**
     * Set the value of privacyPolicyText
     *
     * @param privacyPolicyText The privacyPolicyText
     */
    public void setPrivacyPolicyText(String privacyPolicyText) {
        this.privacyPolicyText = privacyPolicyText;
    }

    /**
     * The live map is returned, not a copy, so callers who modify it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * put replaces any value already stored under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Get the vendor title
     *
     * @return vendor title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the vendor title
     *
     * @param title vendor title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
