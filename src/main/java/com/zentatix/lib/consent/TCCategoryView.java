package com.zentatix.lib.consent;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.consent.models.json.iab.TCCategory;
import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.ui.TCConsentElement;

/**
 * The details of a category: its name, its legal description (or description) and its illustrations.
 */
class TCCategoryView extends LinearLayout {

    TCCategoryView(Activity activity, TCConsentElement element, Fragment parent, Customisation customisation) {
        super(activity);
        View.inflate(activity, R.layout.tc_pc_category_layout, this);
        TCCategory category = element.getCategory();
        TextView name = findViewById(R.id.category_name);
        TextView description = findViewById(R.id.category_description);
        name.setText(category.getName());
        description.setText(category.getDescriptionLegal() != null ? category.getDescriptionLegal() : category.getDescription());
        if (category.getIllustrations() != null) {
            for (int i = 0; i < category.getIllustrations().length(); i++) {
                description.append("\n\n" + category.getIllustrations().optString(i));
            }
        }
        if (customisation != null && customisation.getContent() != null && customisation.getContent().getFontcolor() != null) {
            int color = Color.parseColor(customisation.getContent().getFontcolor());
            name.setTextColor(color);
            description.setTextColor(color);
        }
    }
}
