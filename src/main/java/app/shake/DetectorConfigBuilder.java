package app.shake;

import app.shake.config.ShakeDetectorSettings;

/**
 * Fluent builder for {@link ShakeDetectorSettings}.
 *
 * @property accelerationThreshold the acceleration threshold. Default: 13.0.
 * @property accelerometerFrequency the accelerometer polling frequency. Default: 30.0.
 * @property minWindowSize the minimum window size. Default: 0.25.
 * @property maxWindowSize the maximum window size. Default: 0.5.
 * @property minQueueSize the minimum number of samples in the queue. Default: 4.
 */
public final class DetectorConfigBuilder {
    public double accelerationThreshold = 13.0d;
    public double maxWindowSize = 0.5d;
    public double minWindowSize = 0.25d;
    public int minQueueSize = 4;
    public double accelerometerFrequency = 30.0d;

    public final double getAccelerationThreshold() {
        return this.accelerationThreshold;
    }

    public final double getAccelerometerFrequency() {
        return this.accelerometerFrequency;
    }

    public final double getMaxWindowSize() {
        return this.maxWindowSize;
    }

    public final double getMinWindowSize() {
        return this.minWindowSize;
    }

    public final int getMinQueueSize() {
        return this.minQueueSize;
    }

    /**
     * Sets the acceleration threshold and returns this builder for chaining.
     */
    public final DetectorConfigBuilder withAcceleration(double acceleration) {
        this.accelerationThreshold = acceleration;
        return this;
    }

    /**
     * Returns nothing, unlike the window and acceleration setters, so this call cannot be chained.
     */
    public final void withAccelerometerFrequency(double accelerometerFrequency) {
        this.accelerometerFrequency = accelerometerFrequency;
    }

    /**
     * Returns nothing, so it cannot be chained; negative or zero values are stored as given.
     */
    public final void withMinQueueSize(int minQueueSize) {
        this.minQueueSize = minQueueSize;
    }

    public final DetectorConfigBuilder withMinWindowSize(double minWindowSize) {
        this.minWindowSize = minWindowSize;
        return this;
    }

    public final DetectorConfigBuilder withMaxWindowSize(double maxWindowSize) {
        this.maxWindowSize = maxWindowSize;
        return this;
    }

    /**
     * The settings constructor takes the maximum window size before the minimum, unlike the field
     * order here, so keep the arguments in this order. No check is made that the minimum stays at
     * or below the maximum.
     */
    public final ShakeDetectorSettings build() {
        return new ShakeDetectorSettings(this.accelerationThreshold, this.maxWindowSize, this.minWindowSize, this.minQueueSize, this.accelerometerFrequency);
    }
}
