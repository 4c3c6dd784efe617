/*
 * Holds up to 64 named entries in parallel arrays, loading each value through loadResource the
 * first time get asks for it. select records target and, when sound is on, switches the active
 * entry, deactivating the current one before onActivate.
 */
package unnamed;

public abstract class ResourceCache extends BaseScreen {
   public String[] keys = new String[64];
   public Object[] values = new Object[64];
   public int current = -1;
   public int target;
   public int size = 0;

   public abstract Object loadResource(String key);

   public abstract void onActivate(int index, boolean repeat);

   public abstract void onDeactivate();

   public final Object get(int index) {
      if(this.values[index] == null) {
         this.values[index] = this.loadResource(this.keys[index]);
      }

      return this.values[index];
   }

   public final void select(int index) {
      this.target = index;
      this.select(index, true);
   }

   public final void select(int index, boolean repeat) {
      this.target = index;
      // Reselecting the active index, or selecting with sound off or no keys interned, changes
      // only target.
      if(index != this.current && game.soundOn && this.size > 0) {
         this.deactivate();
         this.current = index;
         this.onActivate(index, repeat);
      }

   }

   public final int intern(String key) {
      // A known key returns its slot; a new key takes slot size, and only 64 fit.
      for(int index = 0; index < 64; ++index) {
         if(this.keys[index] != null && this.keys[index].equals(key)) {
            return index;
         }
      }

      this.keys[this.size] = key;
      return this.size++;
   }

   public final void deactivate() {
      if(this.current != -1) {
         this.onDeactivate();
      }

      this.current = -1;
   }
}
