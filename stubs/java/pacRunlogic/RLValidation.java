/*
 * Stand-in for the load tester's pacRunlogic.RLValidation: the case value of a switch block's default branch.
 */
package pacRunlogic;

public class RLValidation {

  public static int switchBlockDefaultValue = -1;
}
