/*
 * Orders AlertItem objects by kind, ranking ALERT 0, SENTINEL 1 and PREVALERT 2 and comparing the
 * ranks ascending, so alerts come before sentinels and sentinels before preventive alerts. Both
 * switches read the nested table, which turns each kind's ordinal into a branch number from 1 to
 * 3.
 */
package home2;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;

import alerts.AlertItem;

import kotlin.comparisons.ComparisonsKt;

public final class AlertTypeComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      Integer rankA;
      // A kind with no entry in the table reads 0 here and falls to the default branch, which
      // throws NoWhenBranchMatchedException instead of ranking it.
      switch (WhenMappings.$EnumSwitchMapping$0[((AlertItem) a).getKind().ordinal()]) {
         case 1:
            rankA = 0;
            break;
         case 2:
            rankA = 1;
            break;
         case 3:
            rankA = 2;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      Integer rankB;
      switch (WhenMappings.$EnumSwitchMapping$0[((AlertItem) b).getKind().ordinal()]) {
         case 1:
            rankB = 0;
            break;
         case 2:
            rankB = 1;
            break;
         case 3:
            rankB = 2;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return ComparisonsKt.compareValues(rankA, rankB);
   }

   public abstract static class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[AlertItem.AlertKind.values().length];
         try {
            // Each entry is filled in its own try, so a constant absent at run time
            // (NoSuchFieldError) leaves only its own slot at 0.
            mapping[AlertItem.AlertKind.ALERT.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[AlertItem.AlertKind.SENTINEL.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[AlertItem.AlertKind.PREVALERT.ordinal()] = 3;
         } catch (NoSuchFieldError e) {
         }

         $EnumSwitchMapping$0 = mapping;
      }
   }
}
