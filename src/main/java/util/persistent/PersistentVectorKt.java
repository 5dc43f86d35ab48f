/*
 * Index arithmetic for a trie of 32-slot arrays, in which each level takes 5 bits of the index.
 */
package util.persistent;

import immutable.PersistentList;

public abstract class PersistentVectorKt {
    public static final int indexAtShift(int index, int shift) {
        // For example, index 1000 gives 31 at shift 5 and 8 at shift 0.
        return (index >> shift) & 31;
    }

    public static final PersistentList emptyVector() {
        return EmptyVectorHolder.Companion.getEmpty();
    }

    public static final Object[] createLeafArray(Object element) {
        Object[] leaf = new Object[32];
        leaf[0] = element;
        return leaf;
    }

    public static final int tailStartIndex(int size) {
        // Rounds size minus 1 down to a multiple of 32. Size 70 gives 64, and size 64 gives 32, so
        // a full last block stays in the tail.
        return (size - 1) & -32;
    }
}
