/*
 * Iterator over a one-element list. The cursor is only 0 or 1, and both next and previous return
 * the same element once their bound checks pass.
 */
package util.persistent;

public final class SingleElementIterator extends PersistentIterator {
    private final Object element;

    public SingleElementIterator(Object element, int index) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public Object next() {
        checkHasNext();
        setIndex(getIndex() + 1);
        return this.element;
    }

    @Override
    public Object previous() {
        checkHasPrevious();
        setIndex(getIndex() - 1);
        return this.element;
    }
}
