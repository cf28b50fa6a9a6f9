package com.zentatix.lib.tciab.consent.implementation.v2.exceptions;

/**
 * Unchecked, so build methods can throw it without declaring it.
 */
public class CoreStringBuildException extends RuntimeException
{
  public CoreStringBuildException(String message)
  {
    super(message);
  }
}
