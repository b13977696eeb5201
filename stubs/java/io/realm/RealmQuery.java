/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): RealmQuery
 * over the in-memory store. Field names are the model classes' Java field names; dotted names
 * ("offlineRecord.identifier") follow links and RealmLists (a list matches when any element does).
 * Conditions are ANDed; or() starts an alternative inside the current group (AND binds tighter);
 * not() negates the next condition or group. findAll gives live RealmResults.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {

    /** One compiled condition. */
    interface Pred {
        boolean test(Object object);
    }

    /** A field or dotted path, resolved to its chain of fields. */
    static final class Path {
        final String name;
        final Field[] chain;
        final boolean multi;

        Path(Class<?> clazz, String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Non-empty field name required.");
            }
            this.name = name;
            String[] parts = name.split("\\.");
            chain = new Field[parts.length];
            Class<?> current = clazz;
            boolean anyList = false;
            for (int i = 0; i < parts.length; i++) {
                RealmStore.ClassMeta meta = RealmStore.meta(current);
                Field f = meta.field(parts[i]);
                chain[i] = f;
                if (i < parts.length - 1) {
                    if (RealmList.class.isAssignableFrom(f.getType())) {
                        anyList = true;
                        current = meta.listElementTypes.get(f);
                        if (current == null) {
                            throw new IllegalArgumentException("Invalid query: '" + parts[i] + "' is not a list of objects.");
                        }
                    } else if (RealmModel.class.isAssignableFrom(f.getType())) {
                        current = f.getType();
                    } else {
                        throw new IllegalArgumentException("Invalid query: '" + parts[i] + "' in '" + name + "' does not refer to a class.");
                    }
                }
            }
            multi = anyList;
        }

        Class<?> type() {
            return chain[chain.length - 1].getType();
        }

        Object single(Object object) {
            Object current = object;
            for (Field f : chain) {
                if (current == null || RealmStore.isDeleted(current)) {
                    return null;
                }
                current = RealmStore.get(f, current);
            }
            return RealmStore.isDeleted(current) ? null : current;
        }

        void collect(Object object, int index, List<Object> out) {
            if (object == null || RealmStore.isDeleted(object)) {
                if (index == chain.length) {
                    out.add(null);
                }
                return;
            }
            if (index == chain.length) {
                out.add(object);
                return;
            }
            Object value = RealmStore.get(chain[index], object);
            if (index < chain.length - 1 && value instanceof RealmList) {
                for (Object element : (RealmList<?>) value) {
                    collect(element, index + 1, out);
                }
            } else if (value == null && index < chain.length - 1) {
                out.add(null);
            } else {
                collect(value, index + 1, out);
            }
        }

        boolean test(Object object, ValueTest test) {
            if (!multi) {
                return test.test(single(object));
            }
            List<Object> values = new ArrayList<>();
            collect(object, 0, values);
            for (Object v : values) {
                if (test.test(v)) {
                    return true;
                }
            }
            return false;
        }
    }

    interface ValueTest {
        boolean test(Object value);
    }

    static final class SortSpec {
        final Path path;
        final Sort order;

        SortSpec(Path path, Sort order) {
            this.path = path;
            this.order = order;
        }
    }

    private static final class Group {
        final List<List<Pred>> alternatives = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            alternatives.add(new ArrayList<Pred>());
        }

        List<Pred> current() {
            return alternatives.get(alternatives.size() - 1);
        }

        Pred freeze() {
            final Pred[][] alts = new Pred[alternatives.size()][];
            for (int i = 0; i < alts.length; i++) {
                alts[i] = alternatives.get(i).toArray(new Pred[0]);
            }
            final boolean not = negated;
            return new Pred() {
                @Override
                public boolean test(Object object) {
                    boolean any = false;
                    for (Pred[] alt : alts) {
                        boolean all = true;
                        for (Pred p : alt) {
                            if (!p.test(object)) {
                                all = false;
                                break;
                            }
                        }
                        if (all) {
                            any = true;
                            break;
                        }
                    }
                    return any != not;
                }
            };
        }
    }

    final BaseRealm realm;
    final Class<E> clazz;
    /** The collection this query narrows, or null for the whole class. */
    final OrderedRealmCollection<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<SortSpec> sorts = new ArrayList<>();
    private boolean pendingNot;

    RealmQuery(BaseRealm realm, Class<E> clazz, OrderedRealmCollection<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(new Group(false));
    }

    /**
     * No condition checks the field's type against its value or the kind of test. For example,
     * contains on an int field just matches nothing here, unlike Realm Java, which throws
     * IllegalArgumentException for such a type mismatch.
     */
    private Path path(String fieldName) {
        return new Path(clazz, fieldName);
    }

    private RealmQuery<E> add(Pred p) {
        if (pendingNot) {
            final Pred inner = p;
            p = new Pred() {
                @Override
                public boolean test(Object object) {
                    return !inner.test(object);
                }
            };
            pendingNot = false;
        }
        groups.peek().current().add(p);
        return this;
    }

    private RealmQuery<E> add(final Path path, final ValueTest test) {
        return add(new Pred() {
            @Override
            public boolean test(Object object) {
                return path.test(object, test);
            }
        });
    }

    // ------------------------------------------------------------------ value helpers

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    static int compareNumbers(Object a, Object b) {
        if (isIntegral(a) && isIntegral(b)) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    }

    static boolean valuesEqual(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers(a, b) == 0;
        }
        if (a instanceof String && b instanceof String) {
            return caseSensitive ? a.equals(b) : ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).getTime() == ((Date) b).getTime();
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    /** Orders two non-null values of one field; null sorts before everything. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers(a, b);
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    private static String lower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ grouping

    public RealmQuery<E> beginGroup() {
        groups.push(new Group(pendingNot));
        pendingNot = false;
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() before endGroup().");
        }
        Pred p = groups.pop().freeze();
        groups.peek().current().add(p);
        return this;
    }

    public RealmQuery<E> or() {
        Group g = groups.peek();
        if (g.current().isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.alternatives.add(new ArrayList<Pred>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        pendingNot = !pendingNot;
        return this;
    }

    // ------------------------------------------------------------------ equality

    private RealmQuery<E> equal(String fieldName, final Object value, final boolean caseSensitive) {
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                return valuesEqual(v, value, caseSensitive);
            }
        });
    }

    private RealmQuery<E> notEqual(String fieldName, final Object value, final boolean caseSensitive) {
        final Path p = path(fieldName);
        return add(new Pred() {
            @Override
            public boolean test(Object object) {
                return !p.test(object, new ValueTest() {
                    @Override
                    public boolean test(Object v) {
                        return valuesEqual(v, value, caseSensitive);
                    }
                });
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equal(fieldName, value, casing != Case.INSENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return notEqual(fieldName, value, casing != Case.INSENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Byte value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Short value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqual(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notEqual(fieldName, value, true);
    }

    private RealmQuery<E> inValues(String fieldName, Object[] values, final boolean caseSensitive) {
        final Object[] copy = values == null ? new Object[0] : values.clone();
        // An empty list matches nothing.
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                for (Object candidate : copy) {
                    if (valuesEqual(v, candidate, caseSensitive)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return inValues(fieldName, values, casing != Case.INSENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Byte[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Short[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Float[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return inValues(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        return inValues(fieldName, values, true);
    }

    // ------------------------------------------------------------------ null checks

    public RealmQuery<E> isNull(String fieldName) {
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v == null;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v != null;
            }
        });
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v == null || (v instanceof String && ((String) v).isEmpty())
                        || (v instanceof Collection && ((Collection<?>) v).isEmpty())
                        || (v instanceof byte[] && ((byte[]) v).length == 0);
            }
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return not().isEmpty(fieldName);
    }

    // ------------------------------------------------------------------ ranges

    /** sign: -1 less than, -2 less or equal, 1 greater than, 2 greater or equal. */
    private RealmQuery<E> range(String fieldName, final Object value, final int sign) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required.");
        }
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                if (v == null) {
                    return false;
                }
                int c = compareValues(v, value);
                switch (sign) {
                    case -1:
                        return c < 0;
                    case -2:
                        return c <= 0;
                    case 1:
                        return c > 0;
                    default:
                        return c >= 0;
                }
            }
        });
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return range(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return range(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return range(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return range(fieldName, value, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return range(fieldName, value, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return range(fieldName, value, -2);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, -2);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return range(fieldName, value, -2);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return range(fieldName, value, -2);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, -2);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return range(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return range(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return range(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return range(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return range(fieldName, value, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return range(fieldName, value, 2);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return range(fieldName, value, 2);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return range(fieldName, value, 2);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return range(fieldName, value, 2);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return range(fieldName, value, 2);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return range(fieldName, from, 2).range(fieldName, to, -2);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return range(fieldName, from, 2).range(fieldName, to, -2);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return range(fieldName, from, 2).range(fieldName, to, -2);
    }

    // ------------------------------------------------------------------ strings

    /** mode: 0 contains, 1 begins with, 2 ends with. */
    private RealmQuery<E> text(String fieldName, final String value, Case casing, final int mode) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null value required.");
        }
        final boolean sensitive = casing != Case.INSENSITIVE;
        final String needle = sensitive ? value : lower(value);
        return add(path(fieldName), new ValueTest() {
            @Override
            public boolean test(Object v) {
                if (!(v instanceof String)) {
                    return false;
                }
                String hay = sensitive ? (String) v : lower((String) v);
                switch (mode) {
                    case 0:
                        return hay.contains(needle);
                    case 1:
                        return hay.startsWith(needle);
                    default:
                        return hay.endsWith(needle);
                }
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, 0);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, 0);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, 1);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, 1);
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, 2);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, 2);
    }

    // ------------------------------------------------------------------ sorting

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sorts.add(new SortSpec(path(fieldName), sortOrder == null ? Sort.ASCENDING : sortOrder));
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    // ------------------------------------------------------------------ running

    /** The conditions as they stand now, frozen; groups still open are closed. */
    private Pred snapshotPredicate() {
        // Realm Java throws UnsupportedOperationException when a query is run with a group that
        // was never ended; this stub closes such groups silently instead.
        Pred inner = null;
        for (Group g : groups) {
            // From the innermost open group out to the root.
            Group copy = new Group(g.negated);
            copy.alternatives.clear();
            for (List<Pred> alternative : g.alternatives) {
                copy.alternatives.add(new ArrayList<>(alternative));
            }
            if (inner != null) {
                copy.current().add(inner);
            }
            inner = copy.freeze();
        }
        return inner;
    }

    private Plan<E> plan() {
        return new Plan<>(realm.store, clazz, source, snapshotPredicate(), new ArrayList<>(sorts));
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, plan());
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> all = plan().run(sorts.isEmpty() ? 1 : Integer.MAX_VALUE);
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        realm.checkIfValid();
        return plan().run(Integer.MAX_VALUE).size();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public Class<E> getTypeQueried() {
        return clazz;
    }

    private List<Object> numbers(String fieldName) {
        Path p = path(fieldName);
        List<Object> out = new ArrayList<>();
        for (E e : plan().run(Integer.MAX_VALUE)) {
            Object v = p.single(e);
            if (v instanceof Number) {
                out.add(v);
            }
        }
        return out;
    }

    /** Long for integer fields, Double for floating point ones; null when no object has a value. */
    @SuppressWarnings("unchecked")
    private <N extends Number> N extreme(String fieldName, int sign) {
        Object best = null;
        for (Object v : numbers(fieldName)) {
            if (best == null || compareNumbers(v, best) * sign > 0) {
                best = v;
            }
        }
        if (best == null) {
            return null;
        }
        return (N) (isIntegral(best) ? (Number) ((Number) best).longValue() : (Number) ((Number) best).doubleValue());
    }

    public <N extends Number> N max(String fieldName) {
        realm.checkIfValid();
        return extreme(fieldName, 1);
    }

    public <N extends Number> N min(String fieldName) {
        realm.checkIfValid();
        return extreme(fieldName, -1);
    }

    public Number sum(String fieldName) {
        realm.checkIfValid();
        long longSum = 0;
        double doubleSum = 0;
        boolean floating = false;
        for (Object v : numbers(fieldName)) {
            if (isIntegral(v)) {
                longSum += ((Number) v).longValue();
            } else {
                floating = true;
                doubleSum += ((Number) v).doubleValue();
            }
        }
        // With no numeric values the result is a Long 0 even for a double or float field, where
        // Realm Java returns a Double for those field types.
        return floating ? (Number) (doubleSum + longSum) : (Number) longSum;
    }

    public double average(String fieldName) {
        realm.checkIfValid();
        List<Object> values = numbers(fieldName);
        if (values.isEmpty()) {
            return 0d;
        }
        double total = 0;
        for (Object v : values) {
            total += ((Number) v).doubleValue();
        }
        return total / values.size();
    }

    public Date maximumDate(String fieldName) {
        return extremeDate(fieldName, 1);
    }

    public Date minimumDate(String fieldName) {
        return extremeDate(fieldName, -1);
    }

    private Date extremeDate(String fieldName, int sign) {
        realm.checkIfValid();
        Path p = path(fieldName);
        Date best = null;
        for (E e : plan().run(Integer.MAX_VALUE)) {
            Object v = p.single(e);
            if (v instanceof Date && (best == null || ((Date) v).compareTo(best) * sign > 0)) {
                best = (Date) v;
            }
        }
        return best;
    }

    /** A frozen query: where the objects come from, which ones match, in what order. */
    static final class Plan<E> {
        final RealmStore store;
        final Class<E> clazz;
        final OrderedRealmCollection<E> source;
        final Pred predicate;
        final List<SortSpec> sorts;

        Plan(RealmStore store, Class<E> clazz, OrderedRealmCollection<E> source, Pred predicate, List<SortSpec> sorts) {
            this.store = store;
            this.clazz = clazz;
            this.source = source;
            this.predicate = predicate;
            this.sorts = sorts;
        }

        List<E> run(int limit) {
            List<E> out = new ArrayList<>();
            if (source == null) {
                // Straight over the stored objects, without copying them first.
                synchronized (store) {
                    store.scan(clazz, predicate, limit, out);
                    if (!sorts.isEmpty()) {
                        Collections.sort(out, comparator(sorts));
                    }
                }
                return out;
            }
            List<E> base = new ArrayList<E>(source);
            synchronized (store) {
                for (E e : base) {
                    if (RealmStore.isDeleted(e)) {
                        continue;
                    }
                    if (predicate == null || predicate.test(e)) {
                        out.add(e);
                        if (out.size() >= limit) {
                            break;
                        }
                    }
                }
                if (!sorts.isEmpty()) {
                    Collections.sort(out, comparator(sorts));
                }
            }
            return out;
        }

        static <E> Comparator<E> comparator(final List<SortSpec> sorts) {
            return new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    for (SortSpec s : sorts) {
                        int c = compareValues(s.path.single(a), s.path.single(b));
                        if (c != 0) {
                            return s.order == Sort.DESCENDING ? -c : c;
                        }
                    }
                    return 0;
                }
            };
        }

        Plan<E> sorted(List<SortSpec> newSorts) {
            return new Plan<>(store, clazz, source, predicate, newSorts);
        }
    }
}
