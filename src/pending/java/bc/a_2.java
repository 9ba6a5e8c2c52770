/*
 * An ArrayList whose mutating methods each check field a before delegating to ArrayList. Every
 * check casts this to h_2.a_2, so any subclass that is not an h_2.a_2 fails with
 * ClassCastException on its first mutation. When a is null, requireNonNull throws
 * NullPointerException before the list changes, so a failed call leaves the contents untouched.
 * Read methods are not overridden and work whatever a holds.
 */
package bc;

import dc.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

// Every mutation first requires the owner of the concrete list to be present.
public abstract class a_2<E> extends ArrayList<E> {
    /**
     * The capacity only presizes the backing array; the list starts empty.
     */
    public a_2(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public void add(int index, E element) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        super.add(index, element);
    }

    @Override
    public boolean add(E element) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        Objects.requireNonNull(((h_2.a_2) this).a);
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.remove(element);
    }

    @Override
    public E remove(int index) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.removeAll(collection);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.retainAll(collection);
    }

    @Override
    public E set(int index, E element) {
        Objects.requireNonNull(((h_2.a_2) this).a);
        return super.set(index, element);
    }
}
