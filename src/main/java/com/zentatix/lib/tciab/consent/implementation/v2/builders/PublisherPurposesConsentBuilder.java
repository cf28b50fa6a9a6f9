/*
 * Encodes publisher purpose choices as a URL-safe Base64 bit string. Callers set all four purpose
 * sets through the with methods, in any order, and then call build. build checks the sets, sizes a
 * byte buffer, and writes a 3-bit header, two 24-bit purpose fields, a 6-bit count and two bit
 * fields whose length is that count. Purpose ids start at 1, so id n sets bit n-1 of its field.
 */
package com.zentatix.lib.tciab.consent.implementation.v2.builders;

import android.util.Base64;
import android.util.Log;

import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.tciab.Bits;
import com.zentatix.lib.tciab.consent.implementation.v1.ByteBufferBackedVendorConsent;
import com.zentatix.lib.tciab.consent.implementation.v2.exceptions.PublisherPurposesConsentBuildException;

import java.util.Collections;
import java.util.Set;

public class PublisherPurposesConsentBuilder
{
  // region Members

  private Set<Integer> pubPurposesConsent;
  private Set<Integer> pubPurposesLITransparency;
  private Set<Integer> customPurposesConsent;
  private Set<Integer> customPurposesLITransparency;

  // endregion

  // region Private Methods

  private void checkInputs() throws RuntimeException
  {
    // All four sets are required. An empty set is accepted and writes all zeros.
    if (pubPurposesConsent == null)
    {
      throw new PublisherPurposesConsentBuildException("pubPurposesConsent must be set");
    }
    if (pubPurposesLITransparency == null)
    {
      throw new PublisherPurposesConsentBuildException("pubPurposesLITransparency must be set");
    }
    if (customPurposesConsent == null)
    {
      throw new PublisherPurposesConsentBuildException("customPurposesConsent or must be set");
    }
    if (customPurposesLITransparency == null)
    {
      throw new PublisherPurposesConsentBuildException("customPurposesLITransparency or must be set");
    }
  }

  // endregion

  // region Methods

  public String build()
  {
    try
    {
      checkInputs();
    }
    catch (RuntimeException e)
    {
      // The message is logged before the exception is thrown again, so it reaches the library
      // logger as well as the caller.
      TCLogger.getInstance().logMessage(e.getMessage(), Log.ERROR);
      throw e;
    }

    int maxCustomPurposeId = 0;

    if (customPurposesConsent.size() > 0)
    {
      // The highest custom consent id sets the length of both custom fields. An empty set leaves
      // it at 0, so the custom fields take no bits.
      maxCustomPurposeId = Collections.max(customPurposesConsent);
    }

    // For example, a highest custom id of 5 gives 3 + 24 + 24 + 6 + 10 = 67 bits.
    int totalBitSize = 3 + 24 + 24 + 6 + 2 * maxCustomPurposeId;

    boolean needsOnePadding = totalBitSize % 8 != 0;

    // 67 bits fill 8 whole bytes, so one more byte is added, making 9 bytes. The unused bits stay
    // zero from the new array.
    int byteSize = totalBitSize / 8 + (needsOnePadding ? 1 : 0);

    // 3-bit segment header, set to 3
    int numberOfFields = 3;
    Bits bits = new Bits(new byte[byteSize]);

    int bitOffset = 0;
    bits.setInt(bitOffset, 3, numberOfFields);
    bitOffset += 3;

    // Bits 3 to 26 hold purposes 1 to 24. Ids in the set outside 1 to 24 are not written.
    for (int i = 0, bitPos = bitOffset; i < 24; i++, bitPos++)
    {
      if (pubPurposesConsent.contains(i + 1))
      {
        bits.setBit(bitPos);
      }
      else
      {
        bits.unsetBit(bitPos);
      }
    }

    // bitPos only exists inside the loop, so the shared offset is moved on here by the field
    // width.
    bitOffset += 24;

    for (int i = 0, bitPos = bitOffset; i < 24; i++, bitPos++)
    {
      if (pubPurposesLITransparency.contains(i + 1))
      {
        bits.setBit(bitPos);
      }
      else
      {
        bits.unsetBit(bitPos);
      }
    }

    bitOffset += 24;
    bitOffset = bits.setInt(bitOffset, 6, maxCustomPurposeId);

    // Each custom field has maxCustomPurposeId bits. Ids in customPurposesLITransparency above
    // that count are not written.
    for (int i = 0, bitPos = bitOffset; i < maxCustomPurposeId; i++, bitPos++)
    {
      if (customPurposesConsent.contains(i + 1))
      {
        bits.setBit(bitPos);
      }
      else
      {
        bits.unsetBit(bitPos);
      }
    }

    bitOffset += maxCustomPurposeId;

    for (int i = 0, bitPos = bitOffset; i < maxCustomPurposeId; i++, bitPos++)
    {
      if (customPurposesLITransparency.contains(i + 1))
      {
        bits.setBit(bitPos);
      }
      else
      {
        bits.unsetBit(bitPos);
      }
    }

    // With these flags, android.util.Base64 uses '-' and '_', leaves out '=' padding and adds no
    // line breaks.
    return Base64.encodeToString(new ByteBufferBackedVendorConsent(bits).toByteArray(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  /**
   * Each with method stores the caller's set without copying it, so changes made to that set
   * before build show up in the output.
   */
  public PublisherPurposesConsentBuilder withCustomPurposes(Set<Integer> customPurposes)
  {
    this.customPurposesConsent = customPurposes;
    return this;
  }

  public PublisherPurposesConsentBuilder withCustomPurposesLegInterests(Set<Integer> customPurposesLegInterests)
  {
    this.customPurposesLITransparency = customPurposesLegInterests;
    return this;
  }

  public PublisherPurposesConsentBuilder withPurposesConsent(Set<Integer> purposesConsent)
  {
    this.pubPurposesConsent = purposesConsent;
    return this;
  }

  public PublisherPurposesConsentBuilder withPurposesLITransparency(Set<Integer> purposesLITransparency)
  {
    this.pubPurposesLITransparency = purposesLITransparency;
    return this;
  }

  // endregion
}
