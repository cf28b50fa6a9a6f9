/*
 * Builds one row of the purposes list for the category held by a TCConsentElement, using the
 * sub-category layout when a parent category is given and the plain layout otherwise. The
 * constructor looks up the child views and then calls init. init registers the row with the owning
 * TCPurposesFragment and fills in the consent switch, the details link, the description and the
 * related-vendors link. It then adds nested rows for sub categories and applies colours last.
 * Switch changes made by the user are passed to the TCPrivacyUIManager, and refresh re-reads the
 * element's consent state into the switch.
 */
package com.zentatix.lib.consent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.lib.consent.models.json.iab.IABVendor;
import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.json.privacy.TCCustomCategory;
import com.zentatix.lib.consent.models.json.privacy.TCCustomVendor;
import com.zentatix.lib.consent.models.ui.TCConsentElement;

import java.util.List;

class TCPurposeConsentElementView extends ConstraintLayout {
    private final TCCategory cat;
    private final TCConsentElement consentElement;

    private final TCPrivacyUIManager uiManager;
    private final TextView titleTv,consentLabelTv, legalesTv, descriptionTv, relatedVendorsTv;
    private final SwitchCompat consentSwitch;
    private final LinearLayout subCategoriesLayout;

    private final TCPurposesFragment parent;
    private final Customisation customisation;

    public TCPurposeConsentElementView(Context context, TCConsentElement element, TCCustomCategory parentCategory, TCPurposesFragment parentFragment) {
        super(context);

        this.consentElement = element;
        this.cat = consentElement.getCategory();

        //Inflate layout depending on whether this is a sub category
        if(parentCategory != null) {
            // A parent category means this row is a sub category. Its category must then be a
            // TCCustomCategory, or the cast in the next statement throws ClassCastException. The
            // parent link is stored on the category object itself, not on the row.
            View.inflate(context, R.layout.tc_pc_sub_category_layout, this);

            ((TCCustomCategory)cat).setParentCategory(parentCategory);
        }
        else {
            View.inflate(context, R.layout.tc_pc_consent_element_view, this);
        }

        // uiManager, customisation and parent must all be set before init runs, because every
        // construct method reads them.
        this.uiManager = parentFragment.getUIManager();
        this.customisation = uiManager.getPrivacyJson().getCustomisation();

        //Parent
        parent = parentFragment;

        //Views
        titleTv = findViewById(R.id.header_tv);
        consentLabelTv = findViewById(R.id.consent_switch_label_tv);
        consentSwitch = findViewById(R.id.consent_interests_switch);
        legalesTv = findViewById(R.id.legales_button);
        descriptionTv = findViewById(R.id.consent_view_description);
        relatedVendorsTv = findViewById(R.id.related_vendors_tv);
        subCategoriesLayout = findViewById((R.id.consent_view_drop_down));

        // Runs last, after every field and view is assigned, because the construct methods and
        // bindCustomisation read them all.
        init();
    }

    private void appendSubCategories() {
        // Category type 4 holds sub categories
        if(cat.getCategoryType() == 4) {
            for(TCConsentElement subElement : consentElement.getSubElements()) {
                this.subCategoriesLayout.addView(new TCPurposeConsentElementView(this.getContext(), subElement, (TCCustomCategory)cat, this.parent));
            }
        }
    }

    /**
     * Without a customisation, only the two link views are recoloured with the system accent. With
     * one, each colour is applied only when its value is non-null, so unset values keep the
     * layout's defaults. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse.
     */
    private void bindCustomisation() {
        if(customisation != null) {
            ConstraintLayout subCategoriesHolder = findViewById(R.id.consent_view_layout_container);

            //Container drawable (border)
            ConstraintLayout container = findViewById(R.id.items_container);
            // The casts expect both layout backgrounds to be GradientDrawable instances.
            GradientDrawable containerDrawable = (GradientDrawable)(container.getBackground());
            // Drawables loaded from the same resource share their state. mutate gives this row its
            // own copy, so the stroke and fill set below do not change other rows.
            containerDrawable.mutate();

            //SubCategories holder drawable
            GradientDrawable subCategoriesHolderBackground = (GradientDrawable)(subCategoriesHolder.getBackground());
            subCategoriesHolderBackground.mutate();

            //Content Customisation
            if(customisation.getContent() != null) {
                //Border Color
                if(customisation.getContent().getBordercolor() != null){
                    // The stroke width is 3 pixels.
                    containerDrawable.setStroke(3, Color.parseColor(customisation.getContent().getBordercolor()));
                    containerDrawable.invalidateSelf();
                }

                // Background Color
                if(customisation.getContent().getBackgroundcolor() != null){
                    subCategoriesHolderBackground.setColor(Color.parseColor(customisation.getContent().getBackgroundcolor()));

                    subCategoriesHolderBackground.invalidateSelf();
                }

                //Font color
                if(customisation.getContent().getFontcolor() != null) {
                    int color = Color.parseColor(customisation.getContent().getFontcolor());

                    titleTv.setTextColor(color);
                    consentLabelTv.setTextColor(color);
                    descriptionTv.setTextColor(color);
                }
            }

            //Buttons link color
            if(customisation.getButton() != null && customisation.getButton().getLinkcolor() != null) {
                //Link color
                int color = Color.parseColor(customisation.getButton().getLinkcolor());

                legalesTv.setTextColor(color);
                legalesTv.setLinkTextColor(color);
                relatedVendorsTv.setTextColor(color);
            }
        }
        //Default Accent Color
        else {
            int defaultColor = this.uiManager.getSystemColorAccent(this.getContext());

            legalesTv.setTextColor(defaultColor);
            relatedVendorsTv.setTextColor(defaultColor);
        }
    }

    private void constructConsentSwitch() {
        //Mandatory Categories
        if(cat.isCustomCategory() && consentElement.isMandatoryConsented()) {
            constructMandatoryConsentSwitch();
            return;
        }

        consentLabelTv.setText(
                getLabelWithVendorsCount(uiManager.getPrivacyJson().getTexts().getGeneric().getConsentDef()));

        // A hidden switch still has its checked state and listener set below.
        if(!consentElement.doesHaveConsentSwitch()) {
            consentSwitch.setVisibility(GONE);
            consentLabelTv.setVisibility(GONE);
        }

        //Explicitly consented or mandatory elements
        if(consentElement.isExplicitlyConsented()) {
            consentSwitch.setChecked(true);
        }
        else if(consentElement.isMandatoryConsented()) {
            consentSwitch.setChecked(true);
            uiManager.setCategoryConsentState(true, consentElement);
        }

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            //Only react when the switch was changed by the user (pressed)
            if(consentSwitch.isPressed())
                uiManager.setConsentAndRecheckRelatedCategoryState(isChecked, consentElement);
        };

        consentSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void constructDescriptionTv() {
        if(cat.getDescription() != null && !cat.getDescription().isEmpty()) {
            descriptionTv.setText(cat.getDescription());
        }
        else {
            descriptionTv.setVisibility(GONE);
        }
    }

    private void constructLegalsTv() {
        // Custom categories never show the details link.
        if(cat instanceof TCCustomCategory) {
            legalesTv.setVisibility(GONE);
            return;
        }

        SpannableString spannableText = new SpannableString(evaluateDetailsFragmentButtonText());
        spannableText.setSpan(new UnderlineSpan(), 0, spannableText.length(), 0);

        //If Category has neither a legal description nor illustrations
        if(cat.getDescriptionLegal() == null && (cat.getIllustrations() == null || cat.getIllustrations().length() <= 0)) {
            legalesTv.setVisibility(GONE);
            return;
        }

        legalesTv.setText(spannableText);

        // The click opens the details fragment for this element.
        legalesTv.setOnClickListener(v -> parent.popDetailsFragment(
                consentElement
        ));
    }
    private void constructMandatoryConsentSwitch() {
        consentLabelTv.setText(getLabelWithVendorsCount(uiManager.getPrivacyJson().getTexts().getGeneric().getMandatoryDef()));
        consentSwitch.setChecked(true);
        // The switch stays checked because setClickable(false) stops the user from toggling it.
        consentSwitch.setClickable(false);
    }

    private void constructRelatedVendorsTv() {
        if(!viewDoesHaveRelatedVendors()) {
            relatedVendorsTv.setVisibility(GONE);
            return;
        }

        SpannableString spannableText = new SpannableString(
                uiManager.getPrivacyJson().getTexts().getGeneric().getRelatedVendorsButton()
        );
        spannableText.setSpan(new UnderlineSpan(), 0, spannableText.length(), 0);

        relatedVendorsTv.setText(spannableText);

        //Click Listener
        relatedVendorsTv.setOnClickListener(v -> parent.popRelatedVendorFragmentTo(cat));
    }

    /**
     * Returns the illustrations button text when it is non-null, and the legal button text
     * otherwise.
     */
    private CharSequence evaluateDetailsFragmentButtonText() {
        // Prefer the illustrations button text
        String illustrationsButton = uiManager.getPrivacyJson().getTexts().getGeneric().illustrationsButton();
        if (illustrationsButton != null) {
            // Illustrations button found
            return illustrationsButton;
        } else {
            // Otherwise fall back to the legal button text
            return uiManager.getPrivacyJson().getTexts().getGeneric().getLegalButton();
        }
    }

    /**
     * Appends the category's vendor count to the label. For example, "Consent" with 3 vendors
     * gives "Consent (3 vendors)", with 1 gives "Consent (1 vendor)", and with 0 stays "Consent".
     */
    private String getLabelWithVendorsCount(String label) {
        Integer numberOfVendors = uiManager.getVendorsCountForCategory(cat);
        StringBuilder builder = new StringBuilder();

        builder.append(label);
        //Only display vendor count when there are vendors
        if(numberOfVendors > 0) {
            builder.append(" (");
            builder.append(numberOfVendors);
            builder.append(" vendor");
            if(numberOfVendors > 1)
                builder.append("s)");
            else
                builder.append(")");
        }


        return builder.toString();
    }

    private void init() {
        // append keeps any text the layout already gives the title and adds the category name
        // after it.
        titleTv.append(cat.getName());

        parent.registerPurposeConsentView(this);

        constructConsentSwitch();
        constructLegalsTv();
        constructDescriptionTv();
        constructRelatedVendorsTv();
        appendSubCategories();

        //bind the customisation
        bindCustomisation();
    }


    //Whether at least one known vendor is related to this category
    private boolean viewDoesHaveRelatedVendors() {
        //If CustomCategory and No Related vendors
        if(!cat.isIabCategory()){
            //Related vendors of category
            List<Integer> relatedVendors = ((TCCustomCategory)cat).getRelated_vendors();
            // Custom categories: the result is true when any custom vendor's id appears in
            // related_vendors. A null or empty list on either side gives false. For example,
            // related [2, 5] against vendors with ids 1 and 5 gives true at the second vendor.
            if(relatedVendors == null || relatedVendors.isEmpty())
                return false;

            List<TCCustomVendor> customVendors = uiManager.getPrivacyJson().getCustomVendors();
            if(customVendors == null || customVendors.isEmpty())
                return false;

            for(TCCustomVendor vendor : customVendors){
                if(relatedVendors.contains(vendor.getId())) {
                    return true;
                }
            }
        }
        else {
            // IAB categories: the result is true as soon as any IAB vendor from the parser
            // contains this category, and false after a full pass with no match.
            List<IABVendor> iabVendors = TCConsent.getInstance().jsonParser.getIabVendors();

            for(IABVendor vendor : iabVendors) {
                //Vendor contains category
                if(vendor.containsCategory(cat)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void refresh() {
        // The switch is checked when the element is explicitly or mandatorily consented. The
        // listener ignores this call unless the switch is pressed, so no consent is written back.
        this.consentSwitch.setChecked(this.consentElement.isExplicitlyConsented() || this.consentElement.isMandatoryConsented());
    }
}
