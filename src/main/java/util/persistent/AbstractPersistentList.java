/*
 * Base class for persistent lists that derives queries and bulk edits from a few primitives
 * supplied by subclasses: indexOf, listIterator(int), builder, removeAt and removeAllMatching.
 * Membership tests go through indexOf, iteration through listIterator(0), and adding a collection
 * through a builder that is filled and then built.
 */
package util.persistent;

import collections.AbstractList;

import immutable.ImmutableList;
import immutable.PersistentList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractPersistentList extends AbstractList implements PersistentList {
    @Override
    public ImmutableList immutableSubList(int fromIndex, int toIndex) {
        return PersistentList.super.immutableSubList(fromIndex, toIndex);
    }

    @Override
    public PersistentList persistentAddAll(Collection collection) {
        PersistentList.Builder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty argument collection is contained trivially; this returns true without
        // iterating.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return immutableSubList(fromIndex, toIndex);
    }

    @Override
    public PersistentList persistentRemove(Object element) {
        int indexOf = indexOf(element);
        // Only the first occurrence is removed. When the element is absent, the same instance is
        // returned rather than a copy.
        return indexOf != -1 ? removeAt(indexOf) : this;
    }

    @Override
    public PersistentList persistentRemoveAll(Collection collection) {
        // Removes every element for which the argument collection's contains returns true, so all
        // duplicates of a matched value go.
        return removeAllMatching(new ContainsPredicate(collection));
    }
}
