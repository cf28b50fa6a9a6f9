/*
 * Converts one consent segment between its text form and a SegmentValues map in two stages. A
 * StringEncoder translates between the segment text and an intermediate field string, and a
 * FieldCodec maps that string to and from values using the name list from getFieldNames. Decoding
 * runs the encoder first and the FieldCodec second, and encoding runs them in reverse order;
 * defaultValues supplies the fields with their defaults and range validators.
 */
package app.codec.segment;

import com.iab.gpp.encoder.error.DecodingException;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import datatype.ListField;

import fields.ChildConsentFields;

import fields.SegmentValues;

import fields.UsTxCoreFields;

import codec.FieldCodec;

import encoder.StringEncoder;

import encoder.StringEncoders;

import datatype.IntField;

import section.ContentBeltListener;

public class UsTxCoreSegmentCodec extends SegmentCodec<SegmentValues> {

  private StringEncoder baseEncoder = StringEncoders.getInstance();
  private FieldCodec fieldCodec = FieldCodec.getInstance();

  public UsTxCoreSegmentCodec() {
  }

  public UsTxCoreSegmentCodec(String toDecode) {
    decode(toDecode);
  }

  @Override
  protected void decodeSegment(String toDecode, SegmentValues intoStructure) {
    if (toDecode == null || toDecode.isEmpty()) {
      fields.reset(intoStructure);
    }
    // Any exception from either stage is rethrown as a DecodingException that quotes the input and
    // keeps the original as its cause.
    try {
      String fields = baseEncoder.decode(toDecode);
      fieldCodec.decode(fields, this.getFieldNames(), intoStructure);
    } catch (Exception ex) {
      throw new DecodingException("Unable to decode UsTxCoreSegment '" + toDecode + "'", ex);
    }
  }

  @Override
  public List<String> getFieldNames() {
    // Decoding and encoding both pass this same list, so fields are read and written against one
    // shared set of names.
    return UsTxCoreFields.USTX_CORE_SEGMENT_FIELD_NAMES;
  }

  @Override
  protected String encodeSegment(SegmentValues object) {
    String fieldsString = fieldCodec.encode(object, getFieldNames());
    return baseEncoder.encode(fieldsString);
  }

  /**
   * Builds the segment's fields with their default values and validators.
   */
  @Override
  protected SegmentValues defaultValues() {
    // Accepts 0, 1 or 2, so 3 or -1 returns false; it guards every single-value field below except
    // the version and the covered-transaction field.
    Predicate<Integer> MXC = (integer) -> {
      if (integer >= 0 && integer <= 2) {
        return true;
      }
      return false;
    };
    // Accepts only 1 or 2, so unlike MXC a value of 0 is rejected.
    Predicate<Integer> mspaCoveredTransact = (integer) -> {
      if (integer >= 1 && integer <= 2) {
        return true;
      }
      return false;
    };
    // Checks each element against the 0 to 2 range and stops at the first one outside it: [0, 2,
    // 3] fails on 3, while an empty list passes because the loop never runs.
    Predicate<List<Integer>> MXCl = (integerList) -> {
      for (Integer integer : integerList) {
        if (integer >= 0 && integer <= 2) {
          continue;
        }
        return false;
      }
      return true;
    };
    SegmentValues segmentValues = new SegmentValues();
    // The version field has no validator; its default comes from ContentBeltListener.VERSION.
    segmentValues.put(UsTxCoreFields.VERSION, new IntField(6, ContentBeltListener.VERSION));
    segmentValues
        .put(UsTxCoreFields.PROCESSING_NOTICE, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.SALE_OPT_OUT_NOTICE, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.TARGETED_ADVERTISING_OPT_OUT_NOTICE, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.SALE_OPT_OUT, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.TARGETED_ADVERTISING_OPT_OUT, new IntField(2, 0).withValidator(MXC));
    // Eight entries, each defaulting to 0 and checked element by element with MXCl.
    segmentValues
        .put(UsTxCoreFields.SENSITIVE_DATA_PROCESSING, new ListField(2, Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0)).withValidator(MXCl));
    segmentValues
        .put(ChildConsentFields.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.ADDITIONAL_DATA_PROCESSING_CONSENT, new IntField(2, 0).withValidator(MXC));
    // Defaults to 1, the lowest value mspaCoveredTransact accepts, so the default passes its own
    // validator where the 0 used elsewhere would not.
    segmentValues
        .put(UsTxCoreFields.MSPA_COVERED_TRANSACTION, new IntField(2, 1).withValidator(mspaCoveredTransact));
    segmentValues
        .put(UsTxCoreFields.MSPA_OPT_OUT_OPTION_MODE, new IntField(2, 0).withValidator(MXC));
    segmentValues
        .put(UsTxCoreFields.MSPA_SERVICE_PROVIDER_MODE, new IntField(2, 0).withValidator(MXC));
    return segmentValues;
  }
}
