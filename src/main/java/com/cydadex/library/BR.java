/*
 * Assigns integer IDs to data binding variable names; 0 is _all.
 */
package com.cydadex.library;

public class BR {
  public static final int _all = 0;

  public static final int isBlackTitle = 1;

  public static final int mViewModel = 2;
}
