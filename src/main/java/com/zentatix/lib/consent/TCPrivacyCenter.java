package com.zentatix.lib.consent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The privacy centre screen: the purposes read from the privacy configuration (and the IAB vendor list when IAB is
 * enabled), with their vendors and details; the user's choice is saved through {@link TCConsent}.
 */
public class TCPrivacyCenter extends AppCompatActivity {
    private TCPrivacyUIManager uiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        uiManager = new TCPrivacyUIManager(this, TCConsent.getInstance().jsonParser);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_pc_privacy_center_layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TCPurposesFragment()).commit();
        }
    }

    TCPrivacyUIManager getUiManager() {
        return uiManager;
    }

    @Override
    public void onBackPressed() {
        if (!TCConsent.getInstance().deactivateBackButton || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        }
    }
}
