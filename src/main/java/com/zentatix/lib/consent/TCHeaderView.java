/*
 * Shows one header row of the privacy settings list: it inflates its layout, sets the header
 * element's name on a text view, then applies optional colours.
 */
package com.zentatix.lib.consent;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentatix.lib.consent.models.json.privacy.Customisation;
import com.zentatix.lib.consent.models.ui.TCHeaderElement;
import com.zentatix.lib.consent.models.ui.TCSettingsViewElement;

class TCHeaderView extends LinearLayout {

    private final TextView tv;

    public TCHeaderView(Context context, TCSettingsViewElement tcSettingsViewElement, Customisation innerCustomisation) {
        super(context);

        // The layout must be attached to this view first, or the findViewById call below returns
        // null.
        View.inflate(context, R.layout.tc_pc_header_view, this);
        // Casting here means the element passed in must be a TCHeaderElement.
        TCHeaderElement header = (TCHeaderElement) tcSettingsViewElement;
        tv = findViewById(R.id.category_name_tv);
        tv.setText(header.getName());

        // customisation
        bindCustomisation(innerCustomisation);
    }

    private void bindCustomisation(Customisation inner) {
        // With no customisation content the layout's default colours stay. Each colour is applied
        // separately, and Color.parseColor throws on an unparseable string.
        if (inner == null || inner.getContent() == null) { return; }
        if (inner.getContent().getBackgroundcolor() != null) {
            tv.setBackgroundColor(Color.parseColor(inner.getContent().getBackgroundcolor()));
        }
        if (inner.getContent().getFontcolor() != null) {
            tv.setTextColor(Color.parseColor(inner.getContent().getFontcolor()));
        }
    }
}
