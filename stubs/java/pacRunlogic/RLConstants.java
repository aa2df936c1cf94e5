/*
 * Stand-in for the load tester's pacRunlogic.RLConstants: the names the run logic editor shows for blocks.
 */
package pacRunlogic;

public class RLConstants {

  /** NS_CTRLBLOCK_PERCENT -> Percent; a name that is not a block type is given back as it is. */
  public static String getBlockDisplayName(String blockType) {
    if (blockType == null || !blockType.startsWith("NS_CTRLBLOCK_")) {
      return blockType;
    }
    String name = blockType.substring("NS_CTRLBLOCK_".length()).toLowerCase();
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }
}
