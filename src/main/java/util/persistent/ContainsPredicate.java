/*
 * Serves persistentRemoveAll; matching follows the wrapped collection's own contains rules, such
 * as equals for lists.
 */
package util.persistent;

import runtime.Lambda;

import functions.PermissionTypeMap;

import java.util.Collection;

// Matches the elements that the given collection contains
final class ContainsPredicate extends Lambda implements PermissionTypeMap {
    final Collection collection;

    ContainsPredicate(Collection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final Boolean invoke(Object element) {
        return this.collection.contains(element);
    }
}
