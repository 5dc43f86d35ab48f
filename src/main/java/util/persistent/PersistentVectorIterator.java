/*
 * Read-only bidirectional iterator over a root trie plus a tail array. Positions before
 * tailStartIndex(size) come from the TrieIterator; the remaining positions come from the tail,
 * offset by the trie size.
 */
package util.persistent;

import ranges.Ranges;

public final class PersistentVectorIterator extends PersistentIterator {
    private final Object[] tail;
    private final TrieIterator trieIterator;

    public PersistentVectorIterator(Object[] root, Object[] tail, int index, int size, int trieHeight) {
        super(index, size);
        this.tail = tail;
        int tailStartIndex = PersistentVectorKt.tailStartIndex(size);
        // A start position inside the tail clamps the trie cursor to its end; for example, size 40
        // and index 35 put the trie cursor at 32.
        int trieIndex = Ranges.coerceAtMost(index, tailStartIndex);
        this.trieIterator = new TrieIterator(root, trieIndex, tailStartIndex, trieHeight);
    }

    @Override
    public Object next() {
        checkHasNext();
        if (this.trieIterator.hasNext()) {
            setIndex(getIndex() + 1);
            return this.trieIterator.next();
        }
        Object[] tailArray = this.tail;
        int current = getIndex();
        setIndex(current + 1);
        // For example, trie size 32 and cursor 35 read tail[3].
        return tailArray[current - this.trieIterator.getSize()];
    }

    @Override
    public Object previous() {
        checkHasPrevious();
        // Strictly greater than the trie size, so cursor 32 with trie size 32 steps back into the
        // trie, not the tail.
        if (getIndex() > this.trieIterator.getSize()) {
            Object[] tailArray = this.tail;
            setIndex(getIndex() - 1);
            return tailArray[getIndex() - this.trieIterator.getSize()];
        }
        setIndex(getIndex() - 1);
        return this.trieIterator.previous();
    }
}
