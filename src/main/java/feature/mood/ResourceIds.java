/*
 * Holds two fixed integer resource identifiers as public constants for other code to reference.
 */
package feature.mood;

public final class ResourceIds {
  public static final int firstResource = 2131623946;

  public static final int secondResource = 2131623947;
}
