package home2;

/**
 * The kind of a home card. The home keeps at most one card of each kind and lists them by
 * priority, lowest first: the SOS card of other users' alerts comes before the sentinel card.
 */
public enum CardType {
   SOS(0),
   SENTINEL(1);

   private final int priority;

   CardType(int priority) {
      this.priority = priority;
   }

   public final int getPriority() {
      return this.priority;
   }
}
