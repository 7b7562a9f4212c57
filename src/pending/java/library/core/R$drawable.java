/*
 * Holds integer resource ids for two drawable resources, one field each.
 */
package library.core;

public final class R$drawable {
  public static final int ic_vec_streamline_add_circle_24dp=0x7f0800b7;

  public static final int ill_vec_placeholder=0x7f0800e2;
}
