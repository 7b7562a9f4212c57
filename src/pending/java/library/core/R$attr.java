/*
 * Holds the integer resource id of the colorPrimary theme attribute.
 */
package library.core;

public final class R$attr {
  public static final int colorPrimary=0x7f0400cd;
}
