package com.zentatix.lib.consent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Generic;
import com.zentatix.lib.consent.models.ui.TCConsentElement;
import com.zentatix.lib.consent.models.ui.TCHeaderElement;

import java.util.List;
import java.util.Map;

/**
 * The purposes screen of the privacy centre: a row per category (under a header per IAB section), and the refuse
 * all, accept all and save buttons, which save the choice and close the centre.
 */
public class TCPurposesFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_pc_manage_purposes_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TCPrivacyUIManager uiManager = getUIManager();
        uiManager.clearPurposeConsentViews();

        LinearLayout categories = view.findViewById(R.id.tc_categories_container);
        for (Map.Entry<String, List<TCConsentElement>> section : uiManager.getConsentSections()) {
            if (section.getValue().isEmpty()) {
                continue;
            }
            if (section.getKey() != null) {
                categories.addView(new TCHeaderView(getContext(), new TCHeaderElement(section.getKey()), uiManager.getPrivacyJson().getCustomisation()));
            }
            for (TCConsentElement element : section.getValue()) {
                categories.addView(new TCPurposeConsentElementView(getContext(), element, null, this));
            }
        }

        Generic texts = uiManager.getPrivacyJson().getTexts().getGeneric();
        bindButton(view.findViewById(R.id.tc_left_button), texts.getRefuseAllButton(), v -> {
            uiManager.setAllConsents(false);
            save();
        });
        bindButton(view.findViewById(R.id.tc_center_button), texts.getAcceptAllButton(), v -> {
            uiManager.setAllConsents(true);
            save();
        });
        bindButton(view.findViewById(R.id.tc_right_button), texts.getSaveButton(), v -> save());
    }

    private static void bindButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
    }

    private void save() {
        getUIManager().saveConsent();
        requireActivity().finish();
    }

    TCPrivacyUIManager getUIManager() {
        return ((TCPrivacyCenter) requireActivity()).getUiManager();
    }

    void registerPurposeConsentView(TCPurposeConsentElementView view) {
        getUIManager().registerPurposeConsentView(view);
    }

    /** Shows the legal description and illustrations of the element's category. */
    void popDetailsFragment(TCConsentElement element) {
        TCPurposesDetailsFragment details = new TCPurposesDetailsFragment();
        details.setConsentItem(element);
        show(details);
    }

    /** Shows the vendors related to the category. */
    void popRelatedVendorFragmentTo(TCCategory category) {
        TCVendorsFragment vendors = new TCVendorsFragment();
        vendors.setCategory(category);
        show(vendors);
    }

    private void show(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
