/*
 * Shows the vendors of one consent category as a RecyclerView list built from elements that the UI
 * manager generates for that category. getItemViewType maps each element's class to a view type,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder hands the
 * element to that holder's bindItem. Vendor rows forward consent-switch presses to the manager and
 * ask it to show or hide a drop-down row for the vendor. Drop-down rows render policy links,
 * purposes, retention and storage details, and disclosure rows list domains. Every holder applies
 * the optional Customisation colours once, when it is created, not on each bind.
 */
package com.zentatix.lib.consent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.lib.consent.models.json.iab.GoogleVendor;
import com.zentatix.lib.consent.models.json.iab.IABDataCategory;
import com.zentatix.lib.consent.models.json.iab.IABFeature;
import com.zentatix.lib.consent.models.json.iab.IABPurpose;
import com.zentatix.lib.consent.models.json.iab.IABSpecialFeature;
import com.zentatix.lib.consent.models.json.iab.IABSpecialPurpose;
import com.zentatix.lib.consent.models.json.iab.IABVendor;
import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.json.privacy.Generic;
import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.consent.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.consent.models.json.privacy.TCVendor;
import com.zentatix.lib.consent.models.json.privacy.Vendors;
import com.zentatix.lib.consent.models.ui.TCHeaderElement;
import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;
import com.zentatix.lib.consent.models.ui.TCSimpleLabelElement;
import com.zentatix.lib.consent.models.ui.TCVendorDisclosuresViewElement;
import com.zentatix.lib.consent.models.ui.TCVendorDropDownViewElement;

import java.util.List;

/**
 * The adapter keeps no per-position state of its own, so whatever the manager later changes in the
 * elements list decides what each position shows.
 */
public class TCVendorsViewsListAdapter extends RecyclerView.Adapter<TCVendorsViewsListAdapter.TCViewHolder> {

    /**
     * IAB, custom and Google vendors have separate type codes but all inflate the same consent-row
     * layout and VendorConsentViewHolder in onCreateViewHolder.
     */
    private static final int IAB_VENDOR_TYPE = 0;
    private static final int CUSTOM_VENDOR_TYPE = 1;
    private static final int GOOGLE_VENDOR_TYPE = 2;
    private static final int SIMPLE_LABEL_TYPE = 3;
    private static final int HEADER_LABEL_TYPE = 4;
    /**
     * Public, unlike the other type codes, so code outside the adapter can compare against these
     * two row types.
     */
    public static final int VENDOR_DROP_DOWN_VIEW_TYPE = 5;
    public static final int VENDOR_DICLOSURES_DROP_TYPE = 6;

    /**
     * Shared with every holder: it supplies texts, related categories and consent state, and
     * receives switch and drop-down events.
     */
    private final TCPrivacyUIManager uiManager;
    private final Customisation customisation;

    /**
     * Package-private and read through indexOf by the details button, so the manager's changes to
     * this list decide where each drop-down is shown or hidden.
     */
    final List<TCSettingsViewElement> elements;

    private final LayoutInflater mInflater;

    /**
     * Theme accent colour, used as the details button's default text colour until a customised
     * link colour replaces it.
     */
    private final int color;

    /**
     * Base for every row holder so onBindViewHolder can bind any element without knowing its
     * concrete holder.
     */
    abstract class TCViewHolder extends RecyclerView.ViewHolder {

        TCViewHolder(@NonNull View v) {
            super(v);
        }

        /**
         * Each subclass casts the element to the type its view type implies, so a mismatch between
         * getItemViewType and onCreateViewHolder would surface here as a ClassCastException.
         */
        abstract void bindItem(TCSettingsViewElement vendor);

    }

    /**
     * The order matters: the adapter registers with the manager before asking it for the element
     * list, and customisation and accent colour are read once here, so later changes to them don't
     * reach existing holders.
     */
    TCVendorsViewsListAdapter(Context context, TCCategory category, TCPrivacyUIManager uiManager) {
        this.mInflater = LayoutInflater.from(context);
        this.uiManager = uiManager;
        // Gives the manager a reference to this adapter; the drop-down requests from vendor rows
        // go through the manager rather than to the adapter directly.
        uiManager.registerAdapter(this);

        customisation = uiManager.getPrivacyJson().getCustomisation();

        // Builds the full row list for this category up front; getItemCount and every bind read
        // from it.
        this.elements = uiManager.generateVendorsViewElements(category);

        // Resolved from the given context once, before any holder exists, because
        // VendorConsentViewHolder's constructor reads it.
        this.color = uiManager.getSystemColorAccent(context);

    }

    @Override
    public int getItemCount() {
        return elements.size();
    }


    /**
     * Checks run in a fixed order and the first match wins, so a class matching two checks gets
     * the earlier type; anything not matched falls through to the header type.
     */
    @Override
    public int getItemViewType(int position) {
        if (elements.get(position) instanceof IABVendor) {
            return IAB_VENDOR_TYPE;
        } else if (elements.get(position) instanceof TCCustomVendor) {
            return CUSTOM_VENDOR_TYPE;
        } else if (elements.get(position) instanceof GoogleVendor) {
            return GOOGLE_VENDOR_TYPE;
        } else if (elements.get(position) instanceof TCSimpleLabelElement) {
            return SIMPLE_LABEL_TYPE;
        } else if (elements.get(position) instanceof TCVendorDropDownViewElement){
            return VENDOR_DROP_DOWN_VIEW_TYPE;
        } else if (elements.get(position) instanceof TCVendorDisclosuresViewElement){
            return VENDOR_DICLOSURES_DROP_TYPE;
        } else {
            // Any element not matched above, including the TCHeaderElement that
            // HeaderLabelViewHolder casts to, is rendered as a header.
            return HEADER_LABEL_TYPE;
        }
    }

    /**
     * Position is used only to fetch the element; all rendering logic lives in the holder's
     * bindItem.
     */
    @Override
    public void onBindViewHolder(@NonNull TCViewHolder holder, int position) {
        holder.bindItem(elements.get(position));
    }

    /**
     * Each special type gets its own layout; the three vendor types reach the shared consent-row
     * layout through the final fall-through.
     */
    @NonNull
    @Override
    public TCViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SIMPLE_LABEL_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_simple_label_view, parent, false);
            return new SimpleLabelViewHolder(view);
        }
        if (viewType == VENDOR_DROP_DOWN_VIEW_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_vendor_drop_down_layout, parent, false);
            return new VendorDropDownViewHolder(view);
        }
        if (viewType == VENDOR_DICLOSURES_DROP_TYPE) {
            View view = mInflater.inflate(R.layout.tc_pc_vendor_disclosures_layout, parent, false);
            return new DomainsDropDownViewHolder(view);
        }
        if (viewType == HEADER_LABEL_TYPE){
            View view = mInflater.inflate(R.layout.tc_pc_header_view, parent, false);
            return new HeaderLabelViewHolder(view);
        }
        // Reached for IAB_VENDOR_TYPE, CUSTOM_VENDOR_TYPE and GOOGLE_VENDOR_TYPE.
        View view = mInflater.inflate(R.layout.tc_pc_consent_element_view, parent, false);
        return new VendorConsentViewHolder(view);

    }

     /**
      * One vendor row: title, consent switch with label, and an underlined details button that
      * toggles the vendor's drop-down.
      */
     class VendorConsentViewHolder extends TCViewHolder {

        /**
         * Reassigned on each bind; the switch listener reads this field, so after recycling it
         * acts on the vendor currently shown.
         */
        private TCVendor vendor;

        private final TextView titleTv;
        private final TextView consentLabelTv;

        private final SwitchCompat consentSwitch;

        private final TextView detailsTv;

        VendorConsentViewHolder(View itemView) {
            super(itemView);

            titleTv = itemView.findViewById(R.id.header_tv);
            consentLabelTv = itemView.findViewById(R.id.consent_switch_label_tv);
            consentSwitch = itemView.findViewById(R.id.consent_interests_switch);
            detailsTv = itemView.findViewById(R.id.legales_button);

            // Accent colour first; bindCustomisation below may override it with the configured
            // link colour.
            detailsTv.setTextColor(color);
            // The description area of this shared layout is never shown for vendor rows.
            itemView.findViewById(R.id.consent_view_description).setVisibility(View.GONE);
            bindCustomisation();
        }

        /**
         * Each colour is applied only when both its section and its value are present; a non-null
         * value must be a string Color.parseColor accepts, or the constructor throws.
         */
        private void bindCustomisation() {
            if (customisation == null) {
                return;
            }
            ConstraintLayout container = itemView.findViewById(R.id.consent_view_layout_container);
            ConstraintLayout DropDownContainer = itemView.findViewById(R.id.items_container);

            // Assumes both layout backgrounds are GradientDrawables; mutate gives this row its own
            // drawable state so recolouring doesn't leak into other views that share the same
            // background resource.
            GradientDrawable dropDownBackground = (GradientDrawable) DropDownContainer.getBackground();
            dropDownBackground.mutate();
            GradientDrawable containerBackground = (GradientDrawable) container.getBackground();
            containerBackground.mutate();

            if (customisation.getContent() != null) {
                if (customisation.getContent().getBordercolor() != null) {
                    int bordercolor = Color.parseColor(customisation.getContent().getBordercolor());
                    // The border goes on the inner items container only, 3 pixels wide, while the
                    // background colour goes on the outer container below.
                    dropDownBackground.setStroke(3, bordercolor);
                    dropDownBackground.invalidateSelf();
                }

                if (customisation.getContent().getFontcolor() != null) {
                    int fontcolor = Color.parseColor(customisation.getContent().getFontcolor());
                    titleTv.setTextColor(fontcolor);
                    consentLabelTv.setTextColor(fontcolor);
                }

                if (customisation.getContent().getBackgroundcolor() != null) {
                    int backgroundcolor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    containerBackground.setColor(backgroundcolor);
                    containerBackground.invalidateSelf();
                }
            }

            // The link colour covers both plain text and link text of the details button.
            if (customisation.getButton() != null) {

                if (customisation.getButton().getLinkcolor() != null){
                    int linkcolor = Color.parseColor(customisation.getButton().getLinkcolor());
                    detailsTv.setTextColor(linkcolor);
                    detailsTv.setLinkTextColor(linkcolor);
                }
            }

        }

        /**
         * Button label prefers the vendors drop-down text and falls back to the generic details
         * text when the former is null.
         */
        private void buildLegalButton(TCVendor vendor) {

            detailsTv.setVisibility(View.VISIBLE);

            String buttonText = uiManager.getPrivacyJson().getTexts().getVendors().getDropDownButton() != null ? uiManager.getPrivacyJson().getTexts().getVendors().getDropDownButton() : uiManager.getPrivacyJson().getTexts().getGeneric().getDetailButton();

            SpannableString content = new SpannableString(buttonText);
            // Underlines the whole label, from index 0 to its length, so it reads as a link.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            detailsTv.setText(content);


            // A new listener is set on each bind, replacing the one from the previous vendor this
            // recycled view showed.
            detailsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vendor.setDetailsShown(!vendor.isDetailsShown());

                    if (vendor.isDetailsShown()) {
                        // The position is looked up in the elements list at click time rather than
                        // captured at bind time, so it reflects insertions or removals made since
                        // the row was bound.
                        int position = elements.indexOf(vendor);
                        uiManager.showDropDown(vendor, position);
                    } else {
                        int position = elements.indexOf(vendor);
                        uiManager.hideDropDown(vendor, position);
                    }
                }
            });
        }

        /**
         * Sets the switch state before installing the new listener and relies on the isPressed
         * guard, so restoring state on a recycled view doesn't report a consent change.
         */
        @Override
        void bindItem(TCSettingsViewElement item) {

            vendor = (TCVendor) item;

            consentSwitch.setChecked(vendor.isConsentSwitchChecked());

            consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only changes made while the user is pressing the switch are forwarded;
                    // programmatic setChecked calls are ignored.
                    if (consentSwitch.isPressed()) {
                        uiManager.setVendorConsentState(isChecked, vendor);
                    }
                }
            });

            // Rebuilt on every bind because the click listener must capture the vendor now bound.
            buildLegalButton(vendor);

            this.titleTv.setText(vendor.getName());

            this.consentLabelTv.setText(uiManager.getPrivacyJson().getTexts().getGeneric().getConsentDef());
        }
    }

    /**
     * Detail row shown beneath a vendor: privacy policy link, optional legitimate-interest claim
     * link, and a text block of purposes, retention, storage or domains.
     */
    private class VendorDropDownViewHolder extends TCViewHolder {

        private final TextView vendorPurposesTv;
        private final TextView policyLinkTv;

        private final TextView legIntClaim_tv;

        private final TextView policyLinkLabel;
        private final TextView legIntClaimLabel;

        /**
         * Taken from the drop-down element on bind; evaluateUrl and evaluateLegIntClaim read this
         * field.
         */
        private TCVendor vendor;

        public VendorDropDownViewHolder(View view) {
            super(view);
            vendorPurposesTv = view.findViewById(R.id.vendor_purposes_tv);
            policyLinkTv = view.findViewById(R.id.vendor_link_tv);
            legIntClaim_tv = view.findViewById(R.id.vendor_legIntClaim_tv);
            policyLinkLabel = view.findViewById(R.id.vendor_link_label);
            legIntClaimLabel = view.findViewById(R.id.vendor_legIntClaim_label);

            bindCustomisation();

        }

        /**
         * Same colour rules as the consent row, but all applied to this row's own background,
         * which must be a GradientDrawable.
         */
        private void bindCustomisation() {
            if (customisation == null) {
                return;
            }

            // mutate keeps this row's colour and stroke changes from affecting other views that
            // share the drawable.
            GradientDrawable background = (GradientDrawable) itemView.getBackground();
            background.mutate();

            if (customisation.getContent() != null) {

                if (customisation.getContent().getFontcolor() != null) {
                    int fontColor = Color.parseColor(customisation.getContent().getFontcolor());
                    policyLinkLabel.setTextColor(fontColor);
                    legIntClaimLabel.setTextColor(fontColor);
                    vendorPurposesTv.setTextColor(fontColor);
                }

                if (customisation.getContent().getBackgroundcolor() != null) {
                    background.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));
                    background.invalidateSelf();
                }

                if (customisation.getContent().getBordercolor() != null){
                    background.setStroke(3,Color.parseColor(customisation.getContent().getBordercolor()));
                    background.invalidateSelf();
                }
            }

            if (customisation.getButton() != null){
                if (customisation.getButton().getLinkcolor() != null){
                    int linkColor = Color.parseColor(customisation.getButton().getLinkcolor());
                    policyLinkTv.setTextColor(linkColor);
                    policyLinkTv.setLinkTextColor(linkColor);
                    legIntClaim_tv.setTextColor(linkColor);
                    legIntClaim_tv.setLinkTextColor(linkColor);
                }
            }
        }

        /**
         * Splits a cookie lifetime into whole months (30-day), days and hours, drops leftover
         * minutes and seconds, then appends the raw seconds; for 3,000,000 s: 50,000 min, 833 h,
         * 34 days, 1 month, so 4 days and 833 − 34×24 = 17 hours, giving "1 month 4 day 17 hours
         * (3000000 seconds).".
         */
        String getAgeString(long mAgeInSeconds) {

            long minutes = mAgeInSeconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            int months = (int) (days / 30);
            // Removes the whole months, so days is what remains below 30.
            days = days - (months * 30);
            // Subtracts the hours already counted as whole days and months, leaving 0 to 23.
            hours = hours - ((days + (months * 30)) * 24);

            Generic textsDef = uiManager.getPrivacyJson().getTexts().getGeneric();
            String result = "";
            if (months > 0) {
                result += months + " " + textsDef.getMonth() + " ";
            }
            if (days > 0) {
                result += days + " " + textsDef.getDay() + " ";
            }
            if (hours > 0) {
                result += hours + " " + textsDef.getHours() + " ";
            }

            // Always appended, so even a lifetime under an hour (no month, day or hour parts)
            // yields text such as "(59 seconds).".
            result += "(" + mAgeInSeconds + " " + textsDef.getSeconds() + ").";

            return result;
        }

        /**
         * Both parts are always printed, even when zero: 45 days gives " (1 month, 15 day)" using
         * the localised unit words, and 20 gives " (0 month, 20 day)".
         */
        private String daysToString(Integer elementStdRetention, Generic def) {
            // Remainder and quotient of 30 split the retention the same way getAgeString splits
            // days into months.
            int days = elementStdRetention % 30;
            int months = elementStdRetention / 30;
            return " (" + months + " " + def.getMonth() + ", " + days + " " + def.getDay() + ")";
        }

        /**
         * Retention lookup keyed by the category id as a string; a per-purpose or
         * per-special-purpose entry wins over the vendor's standard retention, and "" means
         * nothing is shown.
         */
        private String evaluateDataRetention(IABVendor vendor, TCCategory category, Generic def) {

            IABVendor.DataRetention dataRetention = vendor.getDataRetention();

            if (dataRetention == null) {
                return "";
            }

            Integer elementStdRetention = null;

            // Only these two category kinds have per-id maps; any other kind falls straight to the
            // standard retention.
            if (category instanceof IABPurpose) {
                if (dataRetention.getPurposes() != null) {
                    elementStdRetention = dataRetention.getPurposes().get(category.getId().toString());
                }
            } else if ((category instanceof IABSpecialPurpose)) {
                if (dataRetention.getSpecialPurposes() != null) {
                    elementStdRetention = dataRetention.getSpecialPurposes().get(category.getId().toString());
                }
            }

            // An explicit per-category value beats the vendor-wide default, e.g. purposes {"1":
            // 90} with stdRetention 30 shows 90 days for purpose 1 and 30 for the rest.
            if (elementStdRetention != null) {
                return daysToString(elementStdRetention, def);
            } else if (dataRetention.getStdRetention() != null) {
                return daysToString(dataRetention.getStdRetention(), def);
            }

            return "";
        }

        /**
         * Rebuilds the details text from scratch for the bound vendor, choosing one of three
         * layouts: custom vendor, IAB vendor, or otherwise Google vendor.
         */
        private void appendVendorCategoriesToTv(TCVendor vendor) {

            // Cleared first because every branch only appends, and a recycled view would otherwise
            // keep the previous vendor's text.
            vendorPurposesTv.setText("");

            // Custom vendors list the custom categories the manager links to them; nothing is
            // appended when there are none.
            if (vendor.isCustomVendor()) {
                // looking for related categories
                List<TCCustomCategory> relatedCategories = uiManager.getCustomCategoriesByVendor((TCCustomVendor) vendor);
                if (!relatedCategories.isEmpty()){
                    // The purpose heading appears only when IAB mode is on; otherwise the bullets
                    // stand without a heading.
                    if (TCConsent.getInstance().enableIAB) {
                        String purposeTitle = uiManager.getPrivacyJson().getTexts().getOthers().getTitle_purpose();
                        vendorPurposesTv.append(Html.fromHtml("<b>" + purposeTitle + "</b><br>"));
                    }
                    for (TCCustomCategory cat : relatedCategories) {
                        vendorPurposesTv.append("• " + cat.getName() + ".\n");
                    }
                }

            } else if(vendor instanceof IABVendor) {

                // Each section below is appended in a fixed order and only when its list is
                // non-empty, with a bold heading followed by one bullet per item.
                IABVendor iabVendor = (IABVendor) vendor;

                String purposeDetails = uiManager.getPrivacyJson().getTexts().getGeneric().getPurposeDef();
                String specialPurposeDetails = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialPurposeDef();
                String featureDetails = uiManager.getPrivacyJson().getTexts().getGeneric().getFeatureDef();
                String specialFeatureDetails = uiManager.getPrivacyJson().getTexts().getGeneric().getSpecialFeatureDef();
                String legIntDetails = uiManager.getPrivacyJson().getTexts().getGeneric().getLegIntPurposeDef();
                String dataCatDetaills = uiManager.getPrivacyJson().getTexts().getGeneric().getDataCategoriesDef();

                List<IABPurpose> relatedPurposes = uiManager.getPurposesByVendor(iabVendor);

                // Purposes and special purposes also carry retention text from
                // evaluateDataRetention; features, special features and legitimate interests do
                // not.
                if (!relatedPurposes.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + purposeDetails + "</b><br>"));
                    for (TCCategory cat: relatedPurposes){
                        // Produces lines such as "• Name (1 month, 15 day).", or "• Name." when no
                        // retention applies.
                        vendorPurposesTv.append("• " + cat.getName() + evaluateDataRetention(iabVendor, cat, uiManager.getPrivacyJson().getTexts().getGeneric()) + ".\n");
                    }
                }

                List<IABSpecialPurpose> specialPurposes = uiManager.getSpecialPurposesByVendor(iabVendor);
                if (!specialPurposes.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + specialPurposeDetails + "</b><br>"));
                    for (TCCategory cat: specialPurposes){
                        vendorPurposesTv.append("• " + cat.getName() + evaluateDataRetention(iabVendor, cat, uiManager.getPrivacyJson().getTexts().getGeneric()) + ".\n");
                    }
                }

                List<IABFeature> features = uiManager.getFeaturesByVendor(iabVendor);
                if (!features.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + featureDetails + "</b><br>"));
                    for (TCCategory cat: features){
                        vendorPurposesTv.append("• " + cat.getName() + ".\n");
                    }
                }

                List<IABSpecialFeature> specialFeatures = uiManager.getSpecialFeatureByVendor(iabVendor);
                if (!specialFeatures.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + specialFeatureDetails + "</b><br>"));
                    for (TCCategory cat: specialFeatures){
                        vendorPurposesTv.append("• " + cat.getName() + ".\n");
                    }
                }

                List<IABPurpose> legitmateInterests = uiManager.getLegInterestsByVendor(iabVendor);

                if (!legitmateInterests.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + legIntDetails + "</b><br>"));
                    for (TCCategory cat : legitmateInterests){
                        vendorPurposesTv.append("• " + cat.getName() + ".\n");
                    }
                }

                List<IABDataCategory> dataCategories = uiManager.getDataCategoriesByVendor(iabVendor);

                if (!dataCategories.isEmpty()){
                    vendorPurposesTv.append(Html.fromHtml("<b>" + dataCatDetaills + "</b><br>"));
                    for (TCCategory cat: dataCategories){
                        vendorPurposesTv.append("• " + cat.getName() + " : " + cat.getDescription() + "\n");
                    }
                }

                // Device storage details are shown only when the vendors texts define the cookies
                // label.
                Vendors lexicTexts = uiManager.getPrivacyJson().getTexts().getVendors();


                if (lexicTexts.getDeviceStorageCookies() != null){
                    // A missing cookie age counts as 0, which hides every cookie-specific part
                    // below.
                    long mAgeinSeconds =  (iabVendor.getCookieMaxAgeSeconds() != null) ? iabVendor.getCookieMaxAgeSeconds() : 0;

                    // The storage title appears when cookies have a positive age or the non-cookie
                    // flag is the string "true"; with both, the line reads "Title cookies, other".
                    if (mAgeinSeconds > 0 || iabVendor.getUsesNonCookieAccess().equals("true")){
                        String label = lexicTexts.getDeviceStorageTitle();
                        vendorPurposesTv.append(Html.fromHtml("<b>" + label + " </b>"));
                    }

                    if (mAgeinSeconds > 0){
                        vendorPurposesTv.append(lexicTexts.getDeviceStorageCookies());
                    }

                    // The comma separator is added only when the cookie text was already appended
                    // before this.
                    if (iabVendor.getUsesNonCookieAccess().equals("true")){
                        if (mAgeinSeconds > 0){
                            vendorPurposesTv.append(", ");
                        }
                        vendorPurposesTv.append(lexicTexts.getDeviceStorageOther());
                    }

                    if (mAgeinSeconds > 0 || iabVendor.getUsesNonCookieAccess().equals("true")){
                        vendorPurposesTv.append("\n");
                    }

                    // Lifetime line is appended only for a positive age, formatted by
                    // getAgeString.
                    if (mAgeinSeconds > 0){
                        String lifetimeTxt = lexicTexts.getDeviceStorageCookieLifetime();
                        vendorPurposesTv.append(Html.fromHtml("<b>" + lifetimeTxt + " </b>"));
                        vendorPurposesTv.append(getAgeString(mAgeinSeconds) + "\n");
                    }

                }


            } else {

                // Any vendor that is neither custom nor IAB is treated as a Google vendor; another
                // TCVendor type would fail this cast.
                List<String> domains = ((GoogleVendor) vendor).getDomains();

                if (domains != null && !domains.isEmpty()) {
                    String domainLabel = uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef();
                    vendorPurposesTv.append(Html.fromHtml("<b>" + domainLabel + " </b> :<br>"));
                    for (String domain : domains) {
                        vendorPurposesTv.append(Html.fromHtml("• " + domain + "<br>"));
                    }
                }

            }
        }

        /**
         * Prefers the vendor's direct policy URL, then the URL list; returns "" when neither is
         * present.
         */
        private String evaluateUrl() {

            if (vendor.getPolicyUrl() != null) {
                return vendor.getPolicyUrl();
            } else {
                List<TCVendor.IABVendorPolicyURL> urls = vendor.getUrls();

                // Picks the entry whose language equals the consent language and returns it at
                // once; otherwise the last "en" entry, otherwise the first entry in the list.
                if (urls != null && !urls.isEmpty()) {
                    String url = urls.get(0).privacy;
                    for (TCVendor.IABVendorPolicyURL iabUrl : urls) {
                        if (iabUrl.langId.equals(TCConsent.getInstance().consentLanguage)) {
                            return iabUrl.privacy;
                        } else if (iabUrl.langId.equals("en")) {
                            url = iabUrl.privacy;
                        }
                    }
                    return url;
                }

            }
            return "";
        }

        /**
         * Same language choice as evaluateUrl, applied to the legitimate-interest claim field; the
         * result may be null if the chosen entry lacks a claim.
         */
        private String evaluateLegIntClaim() {

            List<TCVendor.IABVendorPolicyURL> urls = vendor.getUrls();

            if (urls != null && !urls.isEmpty()){
                String pattern = urls.get(0).legIntClaim;
                for (TCVendor.IABVendorPolicyURL url : urls) {
                    if (url.langId.equals(TCConsent.getInstance().consentLanguage)) {
                        return url.legIntClaim;
                    } else if (url.langId.equals("en")) {
                        pattern = url.legIntClaim;
                    }
                }
                return pattern;
            }
            return "";
        }

        /**
         * Labels and links are set on every bind, and visibility is set in both branches, so a
         * recycled view never keeps a previous vendor's claim row.
         */
        @Override
        void bindItem(TCSettingsViewElement item) {

            vendor = ((TCVendorDropDownViewElement) item).vendor;

            policyLinkLabel.setText(Html.fromHtml("<b>" + uiManager.getPrivacyJson().getTexts().getVendors().getPrivacyPolicyText() +"</b>"));
            legIntClaimLabel.setText(Html.fromHtml("<b>" + uiManager.getPrivacyJson().getTexts().getVendors().getLegIntClaimTitle() + "</b>"));

            policyLinkTv.setText(evaluateUrl());
            String legIntClaimUrl = evaluateLegIntClaim();

            // Null or empty claim hides both the link and its label.
            if (legIntClaimUrl != null && !legIntClaimUrl.isEmpty()){
                legIntClaim_tv.setVisibility(View.VISIBLE);
                legIntClaim_tv.setText(legIntClaimUrl);
                legIntClaimLabel.setVisibility(View.VISIBLE);
            } else {
                legIntClaim_tv.setVisibility(View.GONE);
                legIntClaimLabel.setVisibility(View.GONE);
            }

            // Built last, after the links, and it clears the text itself before appending.
            appendVendorCategoriesToTv(vendor);

        }
    }

    /**
     * Row that shows a vendor's formatted disclosures under a domains heading.
     */
    private class DomainsDropDownViewHolder extends TCViewHolder {

        private final TextView tv;
        private final TextView header;


        DomainsDropDownViewHolder(View itemView) {
            super(itemView);
            this.tv = itemView.findViewById(R.id.disclosures_label_text);
            this.header = itemView.findViewById(R.id.disclosures_header_text);
            bindCustomisation(customisation);
        }

        /**
         * Mutates the background before the null check, so the row gets its own drawable even
         * without customisation; the background must be a GradientDrawable.
         */
        private void bindCustomisation(Customisation customisation) {

            GradientDrawable background = (GradientDrawable) itemView.getBackground();
            background.mutate();

            // With no customisation the row keeps the layout's own colours.
            if (customisation == null) {
                return;
            }
            if (customisation.getContent() != null) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int backgroundcolor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    background.setColor(backgroundcolor);
                    background.invalidateSelf();
                }

                if (customisation.getContent().getFontcolor() != null) {
                    int fontcolor = Color.parseColor(customisation.getContent().getFontcolor());
                    tv.setTextColor(fontcolor);
                    header.setTextColor(fontcolor);
                }

                if (customisation.getContent().getBordercolor() != null) {
                    background.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                    background.invalidateSelf();
                }
            }
        }

        /**
         * The heading is set only when every level of the texts path is present; otherwise the
         * layout's own header text stays.
         */
        private void setHeaderText() {

            if (uiManager.getPrivacyJson().getTexts() != null && uiManager.getPrivacyJson().getTexts().getVendors() != null && uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef() != null){
                String headerTxt = uiManager.getPrivacyJson().getTexts().getVendors().getDomainsDef();
                header.setText(headerTxt);
            }
        }

        @Override
        void bindItem(TCSettingsViewElement item) {
            TCVendorDisclosuresViewElement vendor = (TCVendorDisclosuresViewElement) item;

            setHeaderText();

            // The disclosures text is produced by the disclosures object of the vendor held in the
            // element.
            this.tv.setText(vendor.getVendor().getDisclosures().getDisclosuresFormatted());
        }

    }

     /**
      * Header row: the element's name in bold, with optional background and font colours.
      */
     class HeaderLabelViewHolder extends TCViewHolder {

        private final TextView tv;

        HeaderLabelViewHolder(View itemView) {
            super(itemView);
            this.tv = itemView.findViewById(R.id.category_name_tv);
            bindCustomisation(customisation);
        }

        private void bindCustomisation(Customisation customisation) {
            if (customisation == null) {
                return;
            }
            if (customisation.getContent() != null) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int backgroundcolor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    // The colour is set on the TextView itself, not on a mutated drawable as in
                    // the vendor rows.
                    tv.setBackgroundColor(backgroundcolor);
                }

                if (customisation.getContent().getFontcolor() != null) {
                    int fontcolor = Color.parseColor(customisation.getContent().getFontcolor());
                    tv.setTextColor(fontcolor);
                }
            }
        }

        @Override
        void bindItem(TCSettingsViewElement item) {
            TCHeaderElement el = (TCHeaderElement) item;
            this.tv.setText(Html.fromHtml("<b>" + el.getName() + "</b>"));
        }
    }

    /**
     * Plain text row whose style number selects bold, link-detecting or plain rendering.
     */
    class SimpleLabelViewHolder extends TCViewHolder {

        private final TextView tv;

        SimpleLabelViewHolder(View itemView) {
            super(itemView);
            this.tv = itemView.findViewById(R.id.simple_label_text);
            bindCustomisation(customisation);
        }

        private void bindCustomisation(Customisation customisation) {
            if (customisation == null) {
                return;
            }
            if (customisation.getContent() != null) {
                if (customisation.getContent().getBackgroundcolor() != null) {
                    int backgroundcolor = Color.parseColor(customisation.getContent().getBackgroundcolor());
                    tv.setBackgroundColor(backgroundcolor);
                }

                if (customisation.getContent().getFontcolor() != null) {
                    int fontcolor = Color.parseColor(customisation.getContent().getFontcolor());
                    tv.setTextColor(fontcolor);
                }
            }
        }

        /**
         * Style 1 is bold, style 2 turns web URLs into links, and any other value is plain text.
         */
        @Override
        void bindItem(TCSettingsViewElement item) {
            TCSimpleLabelElement el = (TCSimpleLabelElement) item;
            // Reset on each bind so a recycled view that showed a style 2 label doesn't keep
            // turning URLs into links for other styles.
            tv.setAutoLinkMask(0);
            // Bold text is built through HTML, so markup inside the label text is interpreted too.
            if (el.getViewStyle() == 1) {
                this.tv.setText(Html.fromHtml("<b>" + el.getText() + "</b>"));
            } else {
                if (el.getViewStyle() == 2) {
                    // The mask is set before setText because auto-linking is applied when the text
                    // is set.
                    tv.setAutoLinkMask(Linkify.WEB_URLS);
                    tv.setText(el.getText());
                } else {
                    tv.setText(el.getText());
                }
            }
        }
    }

}
