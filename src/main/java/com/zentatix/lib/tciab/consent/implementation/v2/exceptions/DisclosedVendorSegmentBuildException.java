package com.zentatix.lib.tciab.consent.implementation.v2.exceptions;

public class DisclosedVendorSegmentBuildException extends RuntimeException
{
  /**
   * Keeps the cause that made building fail.
   */
  public DisclosedVendorSegmentBuildException(String message, Throwable throwable)
  {
    super(message, throwable);
  }

  public DisclosedVendorSegmentBuildException(String message)
  {
    super(message);
  }
}
