package ads.tracking

interface ContinuousPlayController {
    var continuousPlay: BufferController?
    fun startMonitoring()
    fun stopMonitoring()
}
