/*
 * Walks a plain array in both directions, with the cursor and its bounds kept by
 * PersistentIterator. next reads at the cursor and then advances; previous steps back first, so a
 * next followed by a previous returns the same element.
 */
package util.persistent;

import java.util.NoSuchElementException;

public final class ArrayIterator extends PersistentIterator {
    private final Object[] array;

    public ArrayIterator(Object[] array, int index, int size) {
        super(index, size);
        this.array = array;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object[] elements = this.array;
            int current = getIndex();
            setIndex(current + 1);
            // Returns the element at the old cursor position; for example, cursor 2 returns
            // array[2] and leaves the cursor at 3.
            return elements[current];
        }
        throw new NoSuchElementException();
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            setIndex(getIndex() - 1);
            return this.array[getIndex()];
        }
        throw new NoSuchElementException();
    }
}
