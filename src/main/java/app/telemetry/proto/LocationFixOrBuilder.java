/*
 * Protobuf lite read accessors for a fix made of a provider string, six optional doubles and a
 * long epoch, plus a repeated list of PlacemarksGeocode messages.
 */
package app.telemetry.proto;

import com.obleno.datacollector.internal.proto.messages.Tracking.PlacemarksGeocode;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface LocationFixOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasProvider();
  String getProvider();
  ByteString getProviderBytes();
  boolean hasLat();
  double getLat();
  /**
   * hasLong and getLong refer to a field with that name, not the Java long type; the field's value
   * is a double.
   */
  boolean hasLong();
  double getLong();
  boolean hasAlt();
  double getAlt();
  boolean hasHAccuracy();
  double getHAccuracy();
  boolean hasVAccuracy();
  double getVAccuracy();
  boolean hasSpeed();
  double getSpeed();
  boolean hasEpoch();
  long getEpoch();
  List<PlacemarksGeocode>
      getPlacemarksGeocodeList();
  PlacemarksGeocode getPlacemarksGeocode(int index);
  int getPlacemarksGeocodeCount();
  @Override
  boolean isInitialized();
}
