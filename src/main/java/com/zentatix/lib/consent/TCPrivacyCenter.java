package com.zentatix.lib.consent;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The privacy centre screen: the user accepts or refuses the consent, which is saved through {@link TCConsent}.
 */
public class TCPrivacyCenter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Privacy");
        layout.addView(title);
        Button accept = new Button(this);
        accept.setText("Accept all");
        accept.setOnClickListener(v -> save(ETCConsentType.TC_CONSENT_ACCEPTED));
        layout.addView(accept);
        Button refuse = new Button(this);
        refuse.setText("Refuse all");
        refuse.setOnClickListener(v -> save(ETCConsentType.TC_CONSENT_REFUSED));
        layout.addView(refuse);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void save(ETCConsentType type) {
        Map<String, String> consents = new HashMap<>();
        consents.put(TCConsentConstants.kTCPrivacyConsent, type.toString());
        TCConsent.getInstance().saveConsent(consents);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!TCConsent.getInstance().deactivateBackButton) {
            super.onBackPressed();
        }
    }
}
