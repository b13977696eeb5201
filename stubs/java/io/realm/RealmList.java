/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): RealmList, a
 * plain list when unmanaged. When it belongs to a stored object it is managed: adding an unmanaged
 * object copies it into the store, deleted objects drop out of it, and its changes are undone when
 * the write transaction is cancelled.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /** Every element, deleted ones included until the next commit sweeps them out. */
    final ArrayList<E> raw = new ArrayList<>();
    /** The store that owns this list, or null while unmanaged. */
    transient RealmStore store;
    transient Class<E> clazz;
    private transient ArrayList<E> view;
    private transient long viewStamp = -1;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        for (E e : objects) {
            raw.add(e);
        }
    }

    void manage(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        changed();
    }

    void changed() {
        view = null;
        modCount++;
    }

    /** The elements a reader sees: for a managed list, the ones not deleted. */
    private List<E> view() {
        if (store == null) {
            return raw;
        }
        synchronized (store) {
            if (view == null || viewStamp != store.deleteStamp) {
                ArrayList<E> v = new ArrayList<>(raw.size());
                for (E e : raw) {
                    if (!RealmStore.isDeleted(e)) {
                        v.add(e);
                    }
                }
                view = v;
                viewStamp = store.deleteStamp;
            }
            return view;
        }
    }

    private int rawIndexOf(E element) {
        for (int i = 0; i < raw.size(); i++) {
            if (raw.get(i) == element) {
                return i;
            }
        }
        throw new IllegalStateException("List element not found");
    }

    private E toManaged(E element) {
        if (element == null) {
            if (clazz != null && RealmModel.class.isAssignableFrom(clazz)) {
                throw new IllegalArgumentException("RealmList does not accept null values.");
            }
            return null;
        }
        if (element instanceof RealmModel) {
            boolean update = RealmStore.meta(element.getClass()).primaryKey != null;
            return store.copyIn(element, update, new IdentityHashMap<Object, Object>());
        }
        return element;
    }

    private void beforeWrite() {
        if (store != null) {
            store.checkInTransaction();
            store.rememberList(this);
        }
    }

    @Override
    public E get(int index) {
        return view().get(index);
    }

    @Override
    public int size() {
        return view().size();
    }

    @Override
    public void add(int index, E element) {
        if (store == null) {
            raw.add(index, element);
            changed();
            return;
        }
        beforeWrite();
        synchronized (store) {
            E managed = toManaged(element);
            List<E> v = view();
            if (index < 0 || index > v.size()) {
                throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + v.size());
            }
            if (index == v.size()) {
                raw.add(managed);
            } else {
                raw.add(rawIndexOf(v.get(index)), managed);
            }
            changed();
            store.version++;
        }
    }

    @Override
    public E set(int index, E element) {
        if (store == null) {
            E old = raw.set(index, element);
            changed();
            return old;
        }
        beforeWrite();
        synchronized (store) {
            E managed = toManaged(element);
            E old = view().get(index);
            raw.set(rawIndexOf(old), managed);
            changed();
            store.version++;
            return old;
        }
    }

    @Override
    public E remove(int index) {
        if (store == null) {
            E old = raw.remove(index);
            changed();
            return old;
        }
        beforeWrite();
        synchronized (store) {
            E old = view().get(index);
            raw.remove(rawIndexOf(old));
            changed();
            store.version++;
            return old;
        }
    }

    @Override
    public void clear() {
        if (store == null) {
            raw.clear();
            changed();
            return;
        }
        beforeWrite();
        synchronized (store) {
            raw.clear();
            changed();
            store.version++;
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // Copied first, so adding a list to itself works.
        List<E> items = new ArrayList<E>(c);
        for (E e : items) {
            add(e);
        }
        return !items.isEmpty();
    }

    /** A snapshot iterator, so deleting elements while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        if (store == null) {
            return super.iterator();
        }
        return new ArrayList<E>(view()).iterator();
    }

    @Override
    public E first() {
        List<E> v = view();
        if (v.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return v.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> v = view();
        return v.isEmpty() ? defaultValue : v.get(0);
    }

    @Override
    public E last() {
        List<E> v = view();
        if (v.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return v.get(v.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> v = view();
        return v.isEmpty() ? defaultValue : v.get(v.size() - 1);
    }

    /** Deletes every object in the list from the Realm; the list is then empty. */
    @Override
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        beforeWrite();
        synchronized (store) {
            List<E> items = new ArrayList<E>(view());
            for (E e : items) {
                // Only subclasses of RealmObject are deleted from the store; an element that
                // implements RealmModel without extending RealmObject is only cleared from the
                // list, whereas Realm Java deletes every object the list holds.
                if (e instanceof RealmObject) {
                    store.delete((RealmObject) e);
                }
            }
            raw.clear();
            changed();
            return !items.isEmpty();
        }
    }

    @Override
    public boolean isValid() {
        // Always true in this stub, unlike Realm Java, where a managed list reports false once its
        // Realm is closed or the object owning it is deleted.
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    public void addChangeListener(final RealmChangeListener<RealmList<E>> listener) {
        if (store == null) {
            throw new IllegalStateException("Only managed RealmList can be observed.");
        }
        store.addListener(null, this, listener, new Runnable() {
            @Override
            public void run() {
                listener.onChange(RealmList.this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (store != null) {
            store.removeListener(this, listener);
        }
    }

    public void removeAllChangeListeners() {
        if (store != null) {
            store.removeAllListeners(this);
        }
    }
}
