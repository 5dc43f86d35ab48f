/*
 * Matches cards whose CardType equals the stored card's type; addHomeNotification removes those
 * before adding, which keeps one card per type in the list.
 */
package home2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class SameIdPredicate extends Lambda implements Function1 {
   final CardItem homeNotification;

   SameIdPredicate(CardItem $homeNotification) {
      super(1);
      this.homeNotification = $homeNotification;
   }

   public final Boolean matches(CardItem it) {
      return it.getType() == this.homeNotification.getType();
   }

   @Override
   public Object invoke(Object it) {
      return this.matches((CardItem) it);
   }
}
