/*
 * Sorts CardItem objects by their type's priority, lowest value first; addHomeNotification uses it
 * to order the home cards.
 */
package home2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NotificationComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((CardItem) a).getType().getPriority(), ((CardItem) b).getType().getPriority());
   }
}
