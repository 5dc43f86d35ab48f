/*
 * Bidirectional, mutating iterator over a PersistentVector. Positions below tailStartIndex(size)
 * are read through a TrieIterator over the root arrays; later positions are read from the tail
 * array. add, remove and set write through to the vector, then refresh the cached size and
 * modCount and rebuild the trie cursor. Any change to the vector made outside this iterator makes
 * the next call throw ConcurrentModificationException.
 */
package util.persistent;

import runtime.Intrinsics;

import markers.KMappedMarker;

import ranges.Ranges;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

public final class PersistentListIterator extends PersistentIterator implements ListIterator, KMappedMarker {
    /**
     * -1 means there is no element to remove or set. It is set by next or previous and cleared by
     * add and remove, so remove followed by set throws IllegalStateException.
     */
    private int lastReturned;
    private int modCount;
    private final PersistentVector vector;
    /**
     * Null when the vector has no root, meaning every element is in the tail.
     */
    private TrieIterator trieIterator;

    public PersistentListIterator(PersistentVector persistentVector, int index) {
        super(index, persistentVector.size());
        this.vector = persistentVector;
        this.modCount = persistentVector.getModCount();
        this.lastReturned = -1;
        rebuildTrieIterator();
    }

    private final void checkForComodification() {
        if (this.modCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    private final void checkLastReturned() {
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
    }

    private final void resyncAfterModification() {
        setSize(this.vector.size());
        this.modCount = this.vector.getModCount();
        this.lastReturned = -1;
        rebuildTrieIterator();
    }

    private final void rebuildTrieIterator() {
        Object[] root = this.vector.getRoot();
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        // For example, size 70 gives 64, so indices 0 to 63 live in the trie and 64 to 69 in the
        // tail.
        int tailStartIndex = PersistentVectorKt.tailStartIndex(this.vector.size());
        // A cursor inside the tail is clamped to the trie's end; with size 70 and cursor 66, the
        // trie cursor sits at 64 and is exhausted.
        int trieIndex = Ranges.coerceAtMost(getIndex(), tailStartIndex);
        // Each trie level consumes 5 index bits, so rootShift 5 gives height 2 and rootShift 0
        // gives height 1.
        int height = (this.vector.getRootShift() / 5) + 1;
        TrieIterator trieIterator = this.trieIterator;
        // The existing TrieIterator is reset rather than reallocated each time the vector changes.
        if (trieIterator == null) {
            this.trieIterator = new TrieIterator(root, trieIndex, tailStartIndex, height);
            return;
        }
        Intrinsics.checkNotNull(trieIterator);
        trieIterator.reset(root, trieIndex, tailStartIndex, height);
    }

    @Override
    public void add(Object element) {
        checkForComodification();
        this.vector.add(getIndex(), element);
        // The cursor moves past the inserted element, so the next call to next returns the element
        // that followed the insertion point.
        setIndex(getIndex() + 1);
        resyncAfterModification();
    }

    @Override
    public Object next() {
        checkForComodification();
        checkHasNext();
        this.lastReturned = getIndex();
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            Object[] tail = this.vector.getTail();
            int current = getIndex();
            setIndex(current + 1);
            // Tail-only vector: the cursor indexes the tail directly.
            return tail[current];
        } else if (trieIterator.hasNext()) {
            setIndex(getIndex() + 1);
            return trieIterator.next();
        } else {
            Object[] tail = this.vector.getTail();
            int current = getIndex();
            setIndex(current + 1);
            // Trie exhausted: the tail offset is the cursor minus the trie size. For example, trie
            // size 64 and cursor 66 read tail[2].
            return tail[current - trieIterator.getSize()];
        }
    }

    @Override
    public Object previous() {
        checkForComodification();
        checkHasPrevious();
        this.lastReturned = getIndex() - 1;
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            Object[] tail = this.vector.getTail();
            setIndex(getIndex() - 1);
            return tail[getIndex()];
        } else if (getIndex() > trieIterator.getSize()) {
            Object[] tail = this.vector.getTail();
            setIndex(getIndex() - 1);
            return tail[getIndex() - trieIterator.getSize()];
        } else {
            setIndex(getIndex() - 1);
            return trieIterator.previous();
        }
    }

    @Override
    public void remove() {
        checkForComodification();
        checkLastReturned();
        this.vector.remove(this.lastReturned);
        // After next, lastReturned is cursor minus 1, so the cursor moves back one; after
        // previous, lastReturned equals the cursor and the cursor stays put.
        if (this.lastReturned < getIndex()) {
            setIndex(this.lastReturned);
        }
        resyncAfterModification();
    }

    @Override
    public void set(Object element) {
        checkForComodification();
        checkLastReturned();
        this.vector.set(this.lastReturned, element);
        // set keeps the size, so only modCount and the trie cursor are refreshed. lastReturned
        // stays valid, which allows another set or a remove.
        this.modCount = this.vector.getModCount();
        rebuildTrieIterator();
    }
}
