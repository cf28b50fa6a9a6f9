package com.renvolia.templateapp.authentication.provider.prisa.welsazo;

import static org.junit.Assert.assertEquals;

import com.renvolia.templateapp.core.startup.Startup;

import org.junit.Test;

import java.util.List;

public class PrefsSummaryTest {

    @Test
    public void robinsonAndTitularGoAsFlagsAndTheOtherChoicesAsTheirIdsJoined() {
        AuthProviderProsar.PrefsSummary summary = new AuthProviderProsar.PrefsSummary(List.of(
                pref("101", Startup.WelsazoPrefType.CONSENTIMIENTO), pref("9", Startup.WelsazoPrefType.ROBINSON),
                pref("201", Startup.WelsazoPrefType.OPOSICION), pref("8", Startup.WelsazoPrefType.TITULAR)));

        assertEquals("101_201", summary.getOtherPrefs());
        assertEquals(1, summary.getRobinson());
        assertEquals(1, summary.getTitular());
        assertEquals(0, summary.getRobinson3());
    }

    static Startup.WelsazoPrivacyPref pref(String id, Startup.WelsazoPrefType type) {
        Startup.WelsazoPrivacyPref pref = new Startup.WelsazoPrivacyPref();
        pref.setId(id);
        pref.setType(type);
        return pref;
    }
}
