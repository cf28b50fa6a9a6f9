package app.datacollector.sensing

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import lorveno.AdSdk
import app.zc.ZcConfigManager
import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.CurrentRouteModel
import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.CarrierModel
import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.model.WifiModel
import core.manager.ConsentStore
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import permission.PermissionChecker

/**
 * Reads the device's state for the data collector's uploads (profile, self-declared, tracking),
 * each value through Android's own services; a value the device or permissions withhold is null.
 */
internal object DeviceInfoCollector {

    private const val SCHEMA_VERSION = 1

    /** The header every upload carries: the listener (advertising) id, the ids of the player and installation, the consent values. */
    fun constructHeaderFieldsModel(listenerId: String?, limitAdTracking: Boolean): HeaderFieldsModel =
        HeaderFieldsModel(
            listenerId ?: "",
            limitAdTracking,
            ConsentStore.playerId ?: "",
            ZcConfigManager.installationId ?: "",
            SCHEMA_VERSION,
            AdSdk.applicationVersion,
            System.currentTimeMillis(),
            PrivacyRegulationsModel(
                ConsentStore.gdprConsent.stringValue(),
                ConsentStore.ccpaConfig.stringValue(),
                ConsentStore.gppConsent,
                ConsentStore.gpcConsent
            )
        )

    fun constructHttpHeadersMap(listenerId: String?, limitAdTracking: Boolean): Map<String, String> =
        mapOf("Content-Type" to "application/json")

    fun getStorageInfoModel(context: Context?): StorageInfoModel? {
        context ?: return null
        val internal = StatFs(Environment.getDataDirectory().path)
        val external = context.getExternalFilesDir(null)?.let { StatFs(it.path) }
        return StorageInfoModel(internal.availableBytes, internal.totalBytes, external?.availableBytes, external?.totalBytes)
    }

    fun getBatteryModel(context: Context?): BatteryModel? {
        val intent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val statusName = when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "full"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "not charging"
            else -> "unknown"
        }
        return BatteryModel(if (scale > 0) level.toDouble() / scale else -1.0, statusName, charging)
    }

    fun bluetoothProfileToString(profileId: Int): String = when (profileId) {
        BluetoothProfile.HEADSET -> "HEADSET"
        BluetoothProfile.A2DP -> "A2DP"
        BluetoothProfile.GATT -> "GATT"
        BluetoothProfile.GATT_SERVER -> "GATT_SERVER"
        BluetoothProfile.HEARING_AID -> "HEARING_AID"
        else -> "UNKNOWN"
    }

    /** The adapter's state and its paired devices, each marked connected when a profile proxy reports it. */
    @Suppress("MissingPermission")
    fun getBluetoothModel(context: Context?): BluetoothModel? {
        context ?: return null
        if (!PermissionChecker.isGranted(PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT))) return null
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter ?: return null
        val state = when (adapter.state) {
            BluetoothAdapter.STATE_ON -> "on"
            BluetoothAdapter.STATE_OFF -> "off"
            BluetoothAdapter.STATE_TURNING_ON -> "turning on"
            BluetoothAdapter.STATE_TURNING_OFF -> "turning off"
            else -> "unknown"
        }
        val devices = ArrayList<BluetoothDeviceModel>()
        adapter.bondedDevices?.forEach {
            devices.add(BluetoothDeviceModel(it.name ?: "", it.address, null, it.bluetoothClass?.toString(), false))
        }
        if (adapter.isEnabled && devices.isNotEmpty()) {
            val profiles = listOf(BluetoothProfile.A2DP, BluetoothProfile.HEADSET)
            val latch = Ref.ObjectRef<CountDownLatch?>().apply { element = CountDownLatch(profiles.size) }
            profiles.forEach {
                if (!adapter.getProfileProxy(context, BluetoothDeviceConnectionListener(devices, adapter, latch), it)) {
                    latch.element?.countDown()
                }
            }
            latch.element?.await(1, TimeUnit.SECONDS)
        }
        return BluetoothModel(state, adapter.name, devices.any { it.connected == true }, devices)
    }

    @Suppress("MissingPermission", "DEPRECATION")
    fun getWifiModel(): WifiModel? {
        val wifiManager = AdSdk.applicationContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return null
        val info = wifiManager.connectionInfo
        val connected = info != null && info.networkId != -1
        val state = when (wifiManager.wifiState) {
            WifiManager.WIFI_STATE_ENABLED -> "enabled"
            WifiManager.WIFI_STATE_DISABLED -> "disabled"
            WifiManager.WIFI_STATE_ENABLING -> "enabling"
            WifiManager.WIFI_STATE_DISABLING -> "disabling"
            else -> "unknown"
        }
        return WifiModel(connected, state, if (connected) info?.ssid else null)
    }

    fun getCarrierModel(context: Context?): CarrierModel? {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return CarrierModel(telephonyManager.networkOperatorName ?: "", telephonyManager.networkCountryIso ?: "",
            telephonyManager.networkOperator?.takeIf { it.isNotEmpty() })
    }

    fun getLocaleModel(context: Context?): LocaleModel? {
        context ?: return null
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        val timeZone = TimeZone.getDefault()
        val currency = try { Currency.getInstance(locale).currencyCode } catch (e: IllegalArgumentException) { "" }
        return LocaleModel(locale.toString(), locale.language, locale.country, currency,
            timeZone.dstSavings / 1000, timeZone.rawOffset / 1000)
    }

    /** The screen brightness setting as a fraction of its 0-255 range. */
    fun getBrightness(context: Context?): Double? {
        context ?: return null
        return try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0
        } catch (e: Settings.SettingNotFoundException) {
            null
        }
    }

    /** The music stream's volume as a fraction of its maximum, and whether a wired headset is plugged in. */
    fun getAudioOutput(context: Context?): OutputModel? {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return null
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val level = if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toDouble() / max else 0.0
        val jackPlugged = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
        }
        return OutputModel(level, jackPlugged)
    }

    /** 1 when the microphone is muted, 0 when not, null without an audio service. */
    fun getMicrophoneStatus(context: Context?): Int? {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return null
        return if (audioManager.isMicrophoneMute) 1 else 0
    }

    /** The audio devices in use: the outputs and inputs Android reports. */
    fun getAudioSession(context: Context?): AudioSessionModel? {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return null
        fun devices(flag: Int) = audioManager.getDevices(flag).map { AudioDeviceModel(it.productName.toString(), it.type.toString(), null) }
        return AudioSessionModel(CurrentRouteModel(devices(AudioManager.GET_DEVICES_OUTPUTS), devices(AudioManager.GET_DEVICES_INPUTS)), null)
    }

    fun getSensorModelList(context: Context?): List<SensorModel> {
        val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return emptyList()
        return sensorManager.getSensorList(Sensor.TYPE_ALL).map {
            SensorModel(
                SensorTypeMapper.getSensorTypeName(it.type)?.name ?: it.stringType,
                it.type,
                sensorManager.getDefaultSensor(it.type) == it,
                it.name, it.vendor, it.version, it.power, it.resolution, it.minDelay, it.maximumRange,
                it.fifoMaxEventCount, it.fifoReservedEventCount, it.maxDelay, it.reportingMode
            )
        }
    }

    /** The location with its coordinates cut to [maxPrecisionDecimals] decimals; null without a location. */
    fun getGpsModel(context: Context?, location: Location?, maxPrecisionDecimals: Int): GpsModel? {
        location ?: return null
        fun cut(value: Double) = BigDecimal(value).setScale(maxPrecisionDecimals, RoundingMode.DOWN).toDouble()
        return GpsModel(
            cut(location.latitude), cut(location.longitude), location.altitude, location.speed.toDouble(),
            location.time, location.accuracy.toDouble(),
            if (location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else null,
            location.provider, emptyList()
        )
    }
}
