package com.renvolia.templateapp.view.activity.stationchange;

/**
 * Implemented by the generated component to fill a StationChangeActivity's fields.
 */
public interface StationChangeActivityInjector {
    void injectStationChangeActivity(StationChangeActivity activity);
}
