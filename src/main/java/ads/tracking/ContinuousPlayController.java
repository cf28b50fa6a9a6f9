package ads.tracking;

public interface ContinuousPlayController {
    ContinuousPlay getContinuousPlay();
    void setContinuousPlay (ContinuousPlay cp0);
    void startMonitoring();
    void stopMonitoring();
}
