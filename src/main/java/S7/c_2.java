/*
 * Holds one shared W7.a_2 value, obtained from W7.a_2.d() when the class loads.
 */
package S7;

public final class c_2 implements T7.a_2 {

  public static final W7.a_2 a = W7.a_2.d();

}
