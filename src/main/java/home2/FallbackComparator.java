/*
 * Wraps another Comparator of AlertItem objects and keeps its result unless that result is 0.
 * HomeViewModel.addAlert pairs it with AlertTypeComparator, so alerts sort by kind and then oldest
 * first.
 */
package home2;

import java.util.Comparator;

import alerts.AlertItem;

import kotlin.comparisons.ComparisonsKt;

public final class FallbackComparator implements Comparator {
   final Comparator $fallback;

   public FallbackComparator(Comparator comparator) {
      this.$fallback = comparator;
   }

   // Ties are broken by creation time
   @Override
   public final int compare(Object a, Object b) {
      int result = this.$fallback.compare(a, b);
      return result == 0 ? ComparisonsKt.compareValues(Long.valueOf(((AlertItem) a).getCreatedAtMillis()), Long.valueOf(((AlertItem) b).getCreatedAtMillis())) : result;
   }
}
