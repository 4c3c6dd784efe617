/*
 * A TileMap built from a name and source, with null as the third argument.
 */
package unnamed;

public final class NameEntry extends TileMap {
   public NameEntry(String name, String source) {
      super(name, source, null);
   }
}
