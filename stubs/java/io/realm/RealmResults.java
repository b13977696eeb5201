/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): live query
 * results. The query is re-run whenever the in-memory store has changed since the last read (an
 * insert or delete, or a commit), so results follow the data as Realm's do. Iteration walks a
 * snapshot, so deleting while iterating is safe. Change listeners fire after each commit.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final BaseRealm realm;
    final RealmQuery.Plan<E> plan;
    private List<E> cache;
    private long cacheVersion = -1;

    RealmResults(BaseRealm realm, RealmQuery.Plan<E> plan) {
        this.realm = realm;
        this.plan = plan;
    }

    private List<E> data() {
        RealmStore store = plan.store;
        long now = store.version;
        List<E> current = cache;
        if (current == null || cacheVersion != now) {
            current = plan.run(Integer.MAX_VALUE);
            cache = current;
            cacheVersion = now;
        }
        return current;
    }

    @Override
    public E get(int location) {
        return data().get(location);
    }

    @Override
    public int size() {
        return data().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<E>(data()).iterator();
    }

    @Override
    public E first() {
        List<E> d = data();
        if (d.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return d.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> d = data();
        return d.isEmpty() ? defaultValue : d.get(0);
    }

    @Override
    public E last() {
        List<E> d = data();
        if (d.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return d.get(d.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> d = data();
        return d.isEmpty() ? defaultValue : d.get(d.size() - 1);
    }

    /** A further query over these results. */
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, plan.clazz, this);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        List<RealmQuery.SortSpec> specs = new ArrayList<>();
        for (int i = 0; i < fieldNames.length; i++) {
            specs.add(new RealmQuery.SortSpec(new RealmQuery.Path(plan.clazz, fieldNames[i]),
                    sortOrders[i] == null ? Sort.ASCENDING : sortOrders[i]));
        }
        // Sorting these results is a new query over them with only an order.
        return new RealmResults<>(realm, new RealmQuery.Plan<E>(plan.store, plan.clazz, this, null, specs));
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        plan.store.checkInTransaction();
        List<E> items = new ArrayList<>(data());
        for (E e : items) {
            if (!RealmStore.isDeleted(e)) {
                plan.store.delete(RealmStore.asRealmObject(e));
            }
        }
        return !items.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) {
            return false;
        }
        RealmObject.deleteFromRealm((RealmModel) first());
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (isEmpty()) {
            return false;
        }
        RealmObject.deleteFromRealm((RealmModel) last());
        return true;
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm((RealmModel) get(location));
    }

    public <N extends Number> N max(String fieldName) {
        return where().max(fieldName);
    }

    public <N extends Number> N min(String fieldName) {
        return where().min(fieldName);
    }

    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    public double average(String fieldName) {
        return where().average(fieldName);
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    /**
     * Results of a non-typed Realm give null in this stub, and a closed Realm goes unchecked;
     * Realm Java throws IllegalStateException in both cases.
     */
    public Realm getRealm() {
        return realm instanceof Realm ? (Realm) realm : null;
    }

    /**
     * This stub registers the listener without the thread check Realm Java makes, which throws
     * IllegalStateException when the calling thread has no Looper to deliver notifications.
     */
    public void addChangeListener(final RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        plan.store.addListener(realm, this, listener, new Runnable() {
            @Override
            public void run() {
                listener.onChange(RealmResults.this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        plan.store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        plan.store.removeAllListeners(this);
    }
}
