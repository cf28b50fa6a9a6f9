package tap.listener

import tap.contract.TapDetectContract

/**
 * Receives the lifecycle and results of a detection algorithm.
 */
interface TapListener {
    fun onStart(detectorAlgorithm: TapDetectContract)

    fun onStop(detectorAlgorithm: TapDetectContract)

    fun onPause(detectorAlgorithm: TapDetectContract)

    fun onResume(detectorAlgorithm: TapDetectContract)

    fun onDetected(detectorAlgorithm: TapDetectContract, taps: List<String>?)

    fun onError(detectorAlgorithm: TapDetectContract, error: Any)

    fun onCleanup(detectorAlgorithm: TapDetectContract)
}
