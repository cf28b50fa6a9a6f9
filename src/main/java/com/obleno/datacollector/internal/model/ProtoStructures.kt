package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Common
import com.obleno.datacollector.internal.proto.messages.Profile
import com.obleno.datacollector.internal.proto.messages.SelfDeclared
import com.obleno.datacollector.internal.proto.messages.Tracking

/**
 * The models' protobuf form, the reverse of the mappers' instanceFromProtoStructure: unset (null)
 * fields stay unset.
 */
val PrivacyRegulationsModel.protoStructure: Common.PrivacyRegulations
    get() = Common.PrivacyRegulations.newBuilder().also { b ->
        gdprConsentValue?.let { b.setGDPRConsentValue(it) }
        ccpaConsentValue?.let { b.setCCPAConsentValue(it) }
        gppConsentValue?.let { b.setGPPConsentValue(it) }
        gpcConsentValue?.let { b.setGPCConsentValue(it) }
    }.build()

val HeaderFieldsModel.protoStructure: Common.HeaderFields
    get() = Common.HeaderFields.newBuilder()
        .setListenerID(listenerID).setLimitAdTracking(limitAdTracking).setPlayerID(playerID)
        .setInstallationID(installationID).setSchemaVersion(schemaVersion).setClientVersion(clientVersion)
        .setTimestamp(timestamp).setPrivacyRegulations(privacyRegulations.protoStructure).build()

val BatteryModel.protoStructure: Common.Battery
    get() = Common.Battery.newBuilder().setLevel(level).setStatus(status).setCharging(charging).build()

val OutputModel.protoStructure: Common.Output
    get() = Common.Output.newBuilder().setLevel(level).setJackPlugged(jackPlugged).build()

val WifiModel.protoStructure: Common.Wifi
    get() = Common.Wifi.newBuilder().setConnected(connected).also { b ->
        state?.let { b.setState(it) }
        ssid?.let { b.setSsid(it) }
    }.build()

val BluetoothDeviceModel.protoStructure: Common.BluetoothDevice
    get() = Common.BluetoothDevice.newBuilder().setName(name).setAddress(address).also { b ->
        profile?.let { b.setProfile(it) }
        bluetoothClass?.let { b.setBluetoothClass(it) }
        connected?.let { b.setConnected(it) }
    }.build()

val BluetoothModel.protoStructure: Common.Bluetooth
    get() = Common.Bluetooth.newBuilder().setState(state).also { b ->
        deviceName?.let { b.setDeviceName(it) }
        connected?.let { b.setConnected(it) }
        devices.forEach { b.addDevices(it.protoStructure) }
    }.build()

val StorageInfoModel.protoStructure: Profile.Storage
    get() = Profile.Storage.newBuilder().also { b ->
        availableInternalStorage?.let { b.setAvailableInternalStorage(it) }
        totalInternalStorage?.let { b.setTotalInternalStorage(it) }
        availableExternalStorage?.let { b.setAvailableExternalStorage(it) }
        totalExternalStorage?.let { b.setTotalExternalStorage(it) }
    }.build()

val CarrierModel.protoStructure: Profile.Carrier
    get() = Profile.Carrier.newBuilder().setName(name).setCountry(country).also { b ->
        operatorCode?.let { b.setOperatorCode(it) }
    }.build()

val LocaleModel.protoStructure: Profile.Locale
    get() = Profile.Locale.newBuilder().setLocale(locale).setLang(lang).setCountry(country)
        .setCurrency(currency).setDstOffset(dstOffset).setGmt(gmt).build()

val SensorModel.protoStructure: Profile.Sensor
    get() = Profile.Sensor.newBuilder().setType(type).setIsDefault(isDefault).setName(name).setVendor(vendor)
        .setVersion(version).setPower(power).setResolution(resolution).setMinDelay(minDelay)
        .setMaximumRange(maximumRange).also { b ->
            key?.let { b.setKey(it) }
            fifoMaxEventCount?.let { b.setFifoMaxEventCount(it) }
            fifoReservedEventCount?.let { b.setFifoReservedEventCount(it) }
            maxDelay?.let { b.setMaxDelay(it) }
            reportingMode?.let { b.setReportingMode(it) }
        }.build()

val InstalledAppModel.protoStructure: Profile.InstalledApp
    get() = Profile.InstalledApp.newBuilder().setName(name).also { b ->
        installed?.let { b.setInstalled(it) }
    }.build()

val ProfileEndpointModel.protoStructure: Profile.ProfileEndpoint?
    get() = Profile.ProfileEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { b ->
        bundleId?.let { b.setBundleId(it) }
        bundleVersion?.let { b.setBundleVersion(it) }
        deviceName?.let { b.setDeviceName(it) }
        storageInfo?.let { b.setStorageInfo(it.protoStructure) }
        battery?.let { b.setBattery(it.protoStructure) }
        bluetooth?.let { b.setBluetooth(it.protoStructure) }
        wifi?.let { b.setWifi(it.protoStructure) }
        carrier?.let { b.setCarrier(it.protoStructure) }
        locale?.let { b.setLocale(it.protoStructure) }
        brightness?.let { b.setBrightness(it) }
        device?.let { b.setDevice(it) }
        output?.let { b.setOutput(it.protoStructure) }
        micStatus?.let { b.setMicStatus(it) }
        model?.let { b.setModel(it) }
        manufacturer?.let { b.setManufacturer(it) }
        board?.let { b.setBoard(it) }
        brand?.let { b.setBrand(it) }
        product?.let { b.setProduct(it) }
        osVersion?.let { b.setOsVersion(it) }
        sensors.forEach { b.addSensors(it.protoStructure) }
        installedApps?.forEach { b.addInstalledApps(it.protoStructure) }
    }.build()

val SelfDeclaredEndpointModel.protoStructure: SelfDeclared.SelfDeclaredEndpoint?
    get() = SelfDeclared.SelfDeclaredEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { b ->
        selfDeclared?.let { b.setSelfDeclared(it) }
    }.build()

val PlacemarksGeocodeModel.protoStructure: Tracking.PlacemarksGeocode
    get() = Tracking.PlacemarksGeocode.newBuilder().also { b ->
        name?.let { b.setName(it) }
        thoroughfare?.let { b.setThoroughfare(it) }
        subThoroughfare?.let { b.setSubThoroughfare(it) }
        locality?.let { b.setLocality(it) }
        subLocality?.let { b.setSubLocality(it) }
        subAdministrativeArea?.let { b.setSubAdministrativeArea(it) }
        administrativeArea?.let { b.setAdministrativeArea(it) }
        postalCode?.let { b.setPostalCode(it) }
        country?.let { b.setCountry(it) }
        countryCode?.let { b.setCountryCode(it) }
        inlandWater?.let { b.setInlandWater(it) }
        ocean?.let { b.setOcean(it) }
        b.addAllFormattedAddressLines(formattedAddressLines)
        b.addAllAreasOfInterest(areasOfInterest)
    }.build()

val GpsModel.protoStructure: Tracking.Gps
    get() = Tracking.Gps.newBuilder().setLat(lat).setLong(long).setAlt(alt).setSpeed(speed).setEpoch(epoch)
        .setHAccuracy(hAccuracy).also { b ->
            vAccuracy?.let { b.setVAccuracy(it) }
            provider?.let { b.setProvider(it) }
            placemarksGeocode.forEach { b.addPlacemarksGeocode(it.protoStructure) }
        }.build()

val TrackingEndpointModel.protoStructure: Tracking.TrackingEndpoint?
    get() = Tracking.TrackingEndpoint.newBuilder().setHeaderFields(headerFields.protoStructure).also { b ->
        gps?.let { b.setGps(it.protoStructure) }
    }.build()
