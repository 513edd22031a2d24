/*
 * Binding-variable ID constants; only _all, with ID 0, is declared.
 */
package com.welnelor.orderpropane;

public class BR {
  public static final int _all = 0;
}
