/*
 * Protobuf lite read accessors for a structured address. It holds a run of optional string parts,
 * from name and street down to country and water bodies, plus two repeated string lists for
 * formatted lines and areas of interest.
 */
package app.telemetry.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface GeocodeAddressOrBuilder extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();
  boolean hasName();
  String getName();
  ByteString getNameBytes();
  boolean hasThoroughfare();
  String getThoroughfare();
  ByteString getThoroughfareBytes();
  boolean hasSubThoroughfare();
  String getSubThoroughfare();
  ByteString getSubThoroughfareBytes();
  boolean hasLocality();
  String getLocality();
  ByteString getLocalityBytes();
  boolean hasSubLocality();
  String getSubLocality();
  ByteString getSubLocalityBytes();
  boolean hasSubAdministrativeArea();
  String getSubAdministrativeArea();
  ByteString getSubAdministrativeAreaBytes();
  boolean hasAdministrativeArea();
  String getAdministrativeArea();
  ByteString getAdministrativeAreaBytes();
  boolean hasPostalCode();
  String getPostalCode();
  ByteString getPostalCodeBytes();
  boolean hasCountry();
  String getCountry();
  ByteString getCountryBytes();
  boolean hasCountryCode();
  String getCountryCode();
  ByteString getCountryCodeBytes();
  /**
   * Repeated strings have no has-method; an absent list reads as empty, with a count of zero.
   */
  List<String>
      getFormattedAddressLinesList();
  int getFormattedAddressLinesCount();
  /**
   * The index runs from zero to getFormattedAddressLinesCount minus one, so for a list of three
   * lines, index 3 throws.
   */
  String getFormattedAddressLines(int index);
  ByteString getFormattedAddressLinesBytes(int index);
  boolean hasInlandWater();
  String getInlandWater();
  ByteString getInlandWaterBytes();
  boolean hasOcean();
  String getOcean();
  ByteString getOceanBytes();
  List<String>
      getAreasOfInterestList();
  int getAreasOfInterestCount();
  String getAreasOfInterest(int index);
  ByteString getAreasOfInterestBytes(int index);
  @Override
  boolean isInitialized();
}
