package ads.tracking;

public interface ContinuousPlayController {
    BufferController getContinuousPlay();
    void setContinuousPlay (BufferController cp0);
    void startMonitoring();
    void stopMonitoring();
}
