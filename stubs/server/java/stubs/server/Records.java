// Stand-in for the app's API server (not the real server): records, filters, counts and files.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Records of one table: list (query, filter, sort, paging), get, create, update, delete, counts,
 * group drill-down, temp-file upload, file download and share. Records are kept in the store as
 * {id, tableId, created, updated, revision, createdBy, v:{fieldId: value}}.
 */
final class Records {

    /** Field types that lay out a form and hold no record value. */
    static final Set<String> LAYOUT_TYPES = Set.of("container", "viewContainer", "multiSelect");
    static final Set<String> NUMBER_TYPES = Set.of("number", "currency", "percentage", "autoIncrement");
    static final Set<String> ID_TYPES = Set.of("relationship", "user", "userGroup", "image", "document");
    private static final Set<String> BLOCKED_EXTENSIONS = Set.of("exe", "bat", "cmd", "sh", "js", "jar", "msi", "apk");

    private final Store store;

    Records(Store store) {
        this.store = store;
    }

    StubServer.Resp route(StubServer.Req r, JsonObject app, JsonObject table) {
        List<String> s = r.segs;
        int n = s.size();
        String m = r.method;
        if (n == 7) {
            if ("GET".equals(m)) {
                return StubServer.Resp.json(list(r, table, null, null));
            }
            if ("POST".equals(m)) {
                return StubServer.Resp.json(create(r, app, table));
            }
        }
        String what = s.get(7);
        if ("filter".equals(what) && "POST".equals(m)) {
            if (n == 8) {
                return StubServer.Resp.json(list(r, table, bodyFilter(r.json()), null));
            }
            if (n == 9 && "summary".equals(s.get(8))) {
                return StubServer.Resp.json(summary(r, table, bodyFilter(r.json()), null));
            }
            if (n == 9 && "group".equals(s.get(8))) {
                return StubServer.Resp.json(list(r, table, null, r.jsonObject()));
            }
            if (n == 10 && "group".equals(s.get(8)) && "summary".equals(s.get(9))) {
                return StubServer.Resp.json(summary(r, table, null, r.jsonObject()));
            }
        }
        if ("summary".equals(what) && n == 8 && "GET".equals(m)) {
            return StubServer.Resp.json(summary(r, table, null, null));
        }
        if ("tempFiles".equals(what) && n == 8 && "POST".equals(m)) {
            return StubServer.Resp.json(uploadTemp(r));
        }
        long recordId = r.segLong(7);
        JsonObject rec = record(table, recordId);
        if (n == 8) {
            switch (m) {
                case "GET":
                    return StubServer.Resp.json(recordJson(table, rec, r.qLong("viewId"), r.qLong("formId")));
                case "PUT":
                    return StubServer.Resp.json(update(r, app, table, rec));
                case "DELETE":
                    delete(r, table, rec);
                    return StubServer.Resp.json(Store.obj("id", recordId, "deleted", true));
                default:
            }
        }
        if (n == 10 && "files".equals(s.get(8)) && "GET".equals(m)) {
            return file(table, rec, r.segLong(9));
        }
        if (n == 9 && "share".equals(s.get(8)) && "POST".equals(m)) {
            share(r, "record " + recordId);
            return StubServer.Resp.empty(200);
        }
        if (n == 10 && "share".equals(s.get(8)) && "preview".equals(s.get(9)) && "POST".equals(m)) {
            JsonObject req = r.jsonObject();
            String html = "<html><body><h2>" + esc(Store.str(table, "name")) + ": " + esc(identifier(table, rec))
                    + "</h2>" + messageHtml(req) + recordTable(table, List.of(rec)) + "</body></html>";
            return new StubServer.Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
        throw ApiError.notFound("No such path: /" + String.join("/", s));
    }

    // ------------------------------------------------------------------------------------------
    // Reading

    JsonObject record(JsonObject table, long recordId) {
        JsonObject rec = Store.find(store.arr("records"), "id", recordId);
        if (rec == null || Store.lng(rec, "tableId") != table.get("id").getAsLong()) {
            throw ApiError.notFound("No record " + recordId + " in table " + table.get("id"));
        }
        return rec;
    }

    List<JsonObject> tableRecords(JsonObject table) {
        return Store.filter(store.arr("records"), "tableId", table.get("id").getAsLong());
    }

    private static JsonObject bodyFilter(JsonElement body) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().size() > 0 ? body.getAsJsonObject() : null;
    }

    /** Every selection step the list, filter, summary and group endpoints share. */
    List<JsonObject> select(StubServer.Req r, JsonObject table, JsonObject filter, JsonObject groupBody) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject view = null;
        Long viewId = r.qLong("viewId");
        if (viewId != null && viewId > 0) {
            view = Store.find(store.arr("views"), "id", viewId);
        }
        JsonObject paramFilter = null;
        String f = r.q("filter");
        if (f != null && !f.isBlank()) {
            try {
                paramFilter = JsonParser.parseString(f).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.badRequest("filter is not a JSON filter group");
            }
        }
        JsonObject groupFilter = groupBody != null && groupBody.has("filter") && groupBody.get("filter").isJsonObject()
                ? groupBody.getAsJsonObject("filter") : null;
        Long parentId = r.qLong("parentId");
        Long relationshipId = r.qLong("relationshipId");
        if (relationshipId == null) {
            relationshipId = r.qLong("targetRelationshipId");
        }
        String query = r.q("query");
        Set<Long> joined = joinedTargets(r);
        boolean joinedOnly = r.qLong("joinViewId") != null;
        for (JsonObject rec : tableRecords(table)) {
            if (view != null && view.has("filter") && !matches(table, rec, view.getAsJsonObject("filter"))) {
                continue;
            }
            if (paramFilter != null && !matches(table, rec, paramFilter)) {
                continue;
            }
            if (filter != null && !matches(table, rec, filter)) {
                continue;
            }
            if (groupFilter != null && !matches(table, rec, groupFilter)) {
                continue;
            }
            if (groupBody != null && !matchesGroup(table, rec, groupBody)) {
                continue;
            }
            if (parentId != null && parentId > 0 && relationshipId != null && !childOf(table, rec, relationshipId, parentId)) {
                continue;
            }
            if (query != null && !query.isBlank() && !matchesQuery(table, rec, query)) {
                continue;
            }
            if (joined != null && joined.contains(rec.get("id").getAsLong()) != joinedOnly) {
                continue;
            }
            out.add(rec);
        }
        sort(r, table, view, out);
        return out;
    }

    JsonObject list(StubServer.Req r, JsonObject table, JsonObject filter, JsonObject groupBody) {
        List<JsonObject> all = select(r, table, filter, groupBody);
        Long viewId = r.qLong("viewId");
        JsonObject view = viewId == null ? null : Store.find(store.arr("views"), "id", viewId);
        JsonArray recs = new JsonArray();
        if (grouped(r, view, groupBody)) {
            // groupWholeTable asks for the totals row: every selected record in one group
            for (JsonObject g : aggregate(r, table, view, all, "true".equals(r.q("groupWholeTable")))) {
                recs.add(g);
            }
        } else {
            for (JsonObject rec : page(r, all)) {
                recs.add(recordJson(table, rec, viewId, null));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", viewId == null ? 0 : viewId);
        out.addProperty("appId", table.get("appId").getAsLong());
        out.addProperty("tableId", table.get("id").getAsLong());
        out.addProperty("totalCount", all.size());
        out.add("records", recs);
        return out;
    }

    /**
     * Whether the view's records are answered as its groups: an aggregate view's, unless asked without
     * them; not a pivot's, which the app shows as a grid of its records (XView.shouldDisplayAsAggregateView).
     */
    private static boolean grouped(StubServer.Req r, JsonObject view, JsonObject groupBody) {
        return view != null && Store.bool(view, "aggregate") && groupBody == null
                && !"pivotView".equals(Store.str(view, "type")) && !"true".equals(r.q("ignoreAggregates"));
    }

    /** start/max paging: max absent means everything from start. */
    static <T> List<T> page(StubServer.Req r, List<T> all) {
        Long start = r.qLong("start");
        Long max = r.qLong("max");
        int from = (int) Math.min(all.size(), Math.max(0, start == null ? 0 : start));
        int to = max == null || max <= 0 ? all.size() : (int) Math.min(all.size(), from + max);
        return all.subList(from, to);
    }

    JsonObject summary(StubServer.Req r, JsonObject table, JsonObject filter, JsonObject groupBody) {
        List<JsonObject> all = select(r, table, filter, groupBody);
        JsonObject out = new JsonObject();
        Long viewId = r.qLong("viewId");
        JsonObject view = viewId == null ? null : Store.find(store.arr("views"), "id", viewId);
        // an aggregate view lists one row per group, so its rows are counted
        boolean grouped = grouped(r, view, groupBody) && !"true".equals(r.q("groupWholeTable"));
        out.addProperty("count", grouped ? aggregate(r, table, view, all, false).size() : all.size());
        JsonObject latest = null;
        for (JsonObject rec : all) {
            if (latest == null || Store.str(rec, "updated").compareTo(Store.str(latest, "updated")) > 0) {
                latest = rec;
            }
        }
        if (latest != null) {
            out.add("updated", Store.obj("fieldMetaId", 0, "id", latest.get("id"), "type", "datetime",
                    "tzFormattedValue", latest.get("updated"), "value", latest.get("updated")));
        }
        return out;
    }

    /** One row per distinct value of the view's group-by fields (one row for the whole table), with a count and sums, in the order asked for. */
    private List<JsonObject> aggregate(StubServer.Req r, JsonObject table, JsonObject view, List<JsonObject> all, boolean wholeTable) {
        List<Long> groupBy = wholeTable ? new ArrayList<>() : Store.longs(view, "groupBy");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject rec : all) {
            StringBuilder key = new StringBuilder();
            for (Long g : groupBy) {
                key.append(text(table, Store.field(table, g), val(rec, g))).append('\u0001');
            }
            groups.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(rec);
        }
        // an order field sorts the groups by its group-by value or by its sum; ties keep first-record order
        List<Long> fields = new ArrayList<>();
        List<Boolean> asc = new ArrayList<>();
        order(r, view, fields, asc);
        List<Long> sums = Store.longs(view, "sum");
        Comparator<List<JsonObject>> cmp = (x, y) -> 0;
        for (int i = fields.size() - 1; i >= 0; i--) {
            long fid = fields.get(i);
            JsonObject field = Store.field(table, fid);
            Comparator<List<JsonObject>> c = groupBy.contains(fid)
                    ? (x, y) -> compareValues(table, field, val(x.get(0), fid), val(y.get(0), fid))
                    : sums.contains(fid) ? Comparator.comparingDouble(m -> sum(m, fid)) : null;
            if (c != null) {
                cmp = (asc.get(i) ? c : c.reversed()).thenComparing(cmp);
            }
        }
        List<List<JsonObject>> ordered = new ArrayList<>(groups.values());
        ordered.sort(cmp);
        List<JsonObject> rows = new ArrayList<>();
        long rowId = 1;
        for (List<JsonObject> members : ordered) {
            JsonObject first = members.get(0);
            JsonArray data = new JsonArray();
            List<String> names = new ArrayList<>();
            for (Long g : groupBy) {
                JsonObject field = Store.field(table, g);
                data.add(dataJson(table, field, val(first, g)));
                names.add(text(table, field, val(first, g)));
            }
            for (JsonElement e : view.has("sum") ? view.getAsJsonArray("sum") : new JsonArray()) {
                JsonObject field = Store.field(table, e.getAsLong());
                data.add(Store.obj("id", e.getAsLong(), "fieldMetaId", e.getAsLong(), "type", Store.str(field, "type"),
                        "value", sum(members, e.getAsLong())));
            }
            data.add(Store.obj("id", 0, "fieldMetaId", 0, "type", "number", "value", (double) members.size()));
            rows.add(Store.obj("id", rowId++, "appId", table.get("appId"), "tableId", table.get("id"),
                    "viewId", view.get("id"), "identifier", String.join(" / ", names), "type", "aggregate",
                    "data", data));
        }
        return rows;
    }

    private static double sum(List<JsonObject> members, long fieldId) {
        double sum = 0;
        for (JsonObject rec : members) {
            JsonElement v = val(rec, fieldId);
            sum += v == null || v.isJsonNull() ? 0 : v.getAsDouble();
        }
        return sum;
    }

    // ------------------------------------------------------------------------------------------
    // Matching and sorting

    static JsonElement val(JsonObject rec, long fieldId) {
        JsonObject v = rec.getAsJsonObject("v");
        JsonElement e = v == null ? null : v.get(String.valueOf(fieldId));
        return e == null || e.isJsonNull() ? null : e;
    }

    boolean matches(JsonObject table, JsonObject rec, JsonObject group) {
        String op = Store.str(group, "operator");
        boolean or = "OR".equalsIgnoreCase(op);
        List<Boolean> results = new ArrayList<>();
        if (group.has("fieldFilters") && group.get("fieldFilters").isJsonArray()) {
            for (JsonElement e : group.getAsJsonArray("fieldFilters")) {
                results.add(matchesField(table, rec, e.getAsJsonObject()));
            }
        }
        if (group.has("childFilterGroups") && group.get("childFilterGroups").isJsonArray()) {
            for (JsonElement e : group.getAsJsonArray("childFilterGroups")) {
                results.add(matches(table, rec, e.getAsJsonObject()));
            }
        }
        boolean result = !or;
        if (!results.isEmpty()) {
            result = or ? results.contains(Boolean.TRUE) : !results.contains(Boolean.FALSE);
        }
        return Store.bool(group, "negated") != result;
    }

    private boolean matchesField(JsonObject table, JsonObject rec, JsonObject ff) {
        Long fieldId = Store.lng(ff, "fieldMetaId");
        if (fieldId == null) {
            fieldId = Store.lng(ff, "filterFieldMetaId");
        }
        String op = Store.str(ff, "operator");
        String want = Store.str(ff, "value");
        JsonElement have;
        JsonObject field = null;
        if (fieldId == null && "id".equals(Store.str(ff, "propertyName"))) {
            have = rec.get("id");
        } else if (fieldId == null) {
            return true;
        } else {
            field = Store.field(table, fieldId);
            have = field != null && "identifier".equals(Store.str(field, "type"))
                    ? new JsonPrimitive(identifier(table, rec)) : val(rec, fieldId);
        }
        boolean ok = compare(table, field, have, op == null ? "=" : op, want);
        return Store.bool(ff, "negated") != ok;
    }

    private boolean compare(JsonObject table, JsonObject field, JsonElement have, String op, String want) {
        String type = field == null ? "number" : Store.str(field, "type");
        boolean empty = have == null || (have.isJsonPrimitive() && have.getAsString().isEmpty())
                || (have.isJsonArray() && have.getAsJsonArray().size() == 0);
        switch (op.toLowerCase(Locale.ROOT)) {
            case "isnull":
            case "isempty":
            case "is_empty":
                return empty;
            case "isnotnull":
            case "isnotempty":
                return !empty;
            default:
        }
        if (want == null || want.isEmpty()) {
            boolean eq = empty;
            return "!=".equals(op) || "<>".equals(op) ? !eq : eq;
        }
        if (empty) {
            return "!=".equals(op) || "<>".equals(op);
        }
        String lop = op.toLowerCase(Locale.ROOT);
        if ("checkbox".equals(type) || "manyToMany".equals(type)) {
            boolean contains = false;
            for (JsonElement e : have.getAsJsonArray()) {
                String item = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "groupName") : e.getAsString();
                contains |= want.equalsIgnoreCase(item)
                        || (e.isJsonObject() && want.equals(String.valueOf(Store.lng(e.getAsJsonObject(), "userId"))));
            }
            return "!=".equals(op) ? !contains : contains;
        }
        if ("contains".equals(lop) || "like".equals(lop)) {
            return text(table, field, have).toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT));
        }
        if ("startswith".equals(lop)) {
            return text(table, field, have).toLowerCase(Locale.ROOT).startsWith(want.toLowerCase(Locale.ROOT));
        }
        int c;
        Double a = num(have);
        Double b = num(new JsonPrimitive(want));
        if (a != null && b != null && !"date".equals(type) && !"datetime".equals(type)) {
            c = Double.compare(a, b);
        } else {
            String hs = have.isJsonPrimitive() ? have.getAsString() : text(table, field, have);
            if (("date".equals(type) || "datetime".equals(type)) && want.length() == 10 && hs.length() >= 10) {
                hs = hs.substring(0, 10);
            }
            c = ID_TYPES.contains(type) || "dropDown".equals(type) || "identifier".equals(type)
                    ? (hs.equalsIgnoreCase(want) || text(table, field, have).equalsIgnoreCase(want) ? 0 : hs.compareToIgnoreCase(want))
                    : hs.compareToIgnoreCase(want);
        }
        switch (op) {
            case "=":
            case "==":
                return c == 0;
            case "!=":
            case "<>":
                return c != 0;
            case "<":
                return c < 0;
            case "<=":
                return c <= 0;
            case ">":
                return c > 0;
            case ">=":
                return c >= 0;
            default:
                throw ApiError.badRequest("Unknown filter operator " + op);
        }
    }

    private static Double num(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        try {
            return Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Drill-down body: {"<fieldId>": value, ...}; an empty value matches an empty field. */
    private boolean matchesGroup(JsonObject table, JsonObject rec, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            long fieldId;
            try {
                fieldId = Long.parseLong(e.getKey());
            } catch (NumberFormatException ex) {
                continue;
            }
            JsonObject field = Store.field(table, fieldId);
            String want = e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive()
                    ? e.getValue().getAsString() : e.getValue().toString();
            if (!compare(table, field, val(rec, fieldId), "=", want)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A multi-select list (baseRecordId, joinRelationshipId, targetRelationshipId): the ids of the
     * target records the base record is joined to through the join table; null for other lists.
     * With joinViewId the list holds those records, without it the others.
     */
    private Set<Long> joinedTargets(StubServer.Req r) {
        Long base = r.qLong("baseRecordId");
        Long joinRel = r.qLong("joinRelationshipId");
        Long targetRel = r.qLong("targetRelationshipId");
        if (base == null || base <= 0 || joinRel == null || targetRel == null) {
            return null;
        }
        Set<Long> out = new java.util.HashSet<>();
        for (JsonObject join : joinRecords(joinRel, targetRel, base, null)) {
            out.add(val(join, relationshipField(store.table(join.get("tableId").getAsLong()), targetRel)).getAsLong());
        }
        return out;
    }

    /** The id of the relationship field of that relationship in a table, or -1. */
    private static long relationshipField(JsonObject table, long relationshipId) {
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            Long rel = Store.lng(f, "relationshipId");
            if ("relationship".equals(Store.str(f, "type")) && rel != null && rel == relationshipId) {
                return f.get("id").getAsLong();
            }
        }
        return -1;
    }

    /** The join table holding both relationships, or null. */
    private JsonObject joinTable(long joinRel, long targetRel) {
        for (JsonElement e : store.arr("tables")) {
            JsonObject t = e.getAsJsonObject();
            if (relationshipField(t, joinRel) > 0 && relationshipField(t, targetRel) > 0) {
                return t;
            }
        }
        return null;
    }

    /** The join records linking the base record to a target record (any target when target is null). */
    private List<JsonObject> joinRecords(long joinRel, long targetRel, long base, Long target) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject t = joinTable(joinRel, targetRel);
        if (t == null) {
            return out;
        }
        long baseField = relationshipField(t, joinRel);
        long targetField = relationshipField(t, targetRel);
        for (JsonObject join : tableRecords(t)) {
            JsonElement b = val(join, baseField);
            JsonElement g = val(join, targetField);
            if (b != null && b.getAsLong() == base && g != null && (target == null || g.getAsLong() == target)) {
                out.add(join);
            }
        }
        return out;
    }

    /** The record's multiSelects: a join record per added target id, the join records of removed ones dropped. */
    private void applyMultiSelects(JsonObject rec, JsonObject body, long userId) {
        if (!body.has("multiSelects") || !body.get("multiSelects").isJsonArray()) {
            return;
        }
        long base = rec.get("id").getAsLong();
        for (JsonElement e : body.getAsJsonArray("multiSelects")) {
            JsonObject ms = e.getAsJsonObject();
            Long joinRel = ms.has("joinRelationship") ? Store.lng(ms.getAsJsonObject("joinRelationship"), "relationshipId") : null;
            Long targetRel = ms.has("targetRelationship") ? Store.lng(ms.getAsJsonObject("targetRelationship"), "relationshipId") : null;
            JsonObject t = joinRel == null || targetRel == null ? null : joinTable(joinRel, targetRel);
            if (t == null) {
                throw ApiError.badRequest("multiSelect names no join table");
            }
            if (ms.has("removeIds")) {
                for (JsonElement id : ms.getAsJsonArray("removeIds")) {
                    for (JsonObject join : joinRecords(joinRel, targetRel, base, id.getAsLong())) {
                        store.arr("records").remove(join);
                    }
                }
            }
            if (ms.has("addIds")) {
                for (JsonElement id : ms.getAsJsonArray("addIds")) {
                    if (!joinRecords(joinRel, targetRel, base, id.getAsLong()).isEmpty()) {
                        continue;
                    }
                    String now = Store.now();
                    JsonObject join = Store.obj("id", store.newId(), "tableId", t.get("id"), "created", now, "updated", now,
                            "revision", 1, "createdBy", userId);
                    JsonObject v = new JsonObject();
                    v.addProperty(String.valueOf(relationshipField(t, joinRel)), base);
                    v.addProperty(String.valueOf(relationshipField(t, targetRel)), id.getAsLong());
                    join.add("v", v);
                    store.arr("records").add(join);
                }
            }
        }
    }

    private boolean childOf(JsonObject table, JsonObject rec, long relationshipId, long parentId) {
        long field = relationshipField(table, relationshipId);
        if (field < 0) {
            return true;
        }
        JsonElement v = val(rec, field);
        return v != null && v.getAsLong() == parentId;
    }

    private boolean matchesQuery(JsonObject table, JsonObject rec, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        if (identifier(table, rec).toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            JsonElement v = val(rec, f.get("id").getAsLong());
            if (v != null && text(table, f, v).toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    private void sort(StubServer.Req r, JsonObject table, JsonObject view, List<JsonObject> list) {
        List<Long> fields = new ArrayList<>();
        List<Boolean> asc = new ArrayList<>();
        order(r, view, fields, asc);
        Comparator<JsonObject> cmp = Comparator.comparingLong(o -> o.get("id").getAsLong());
        for (int i = fields.size() - 1; i >= 0; i--) {
            long fid = fields.get(i);
            JsonObject field = Store.field(table, fid);
            Comparator<JsonObject> c = (x, y) -> compareValues(table, field, val(x, fid), val(y, fid));
            cmp = (asc.get(i) ? c : c.reversed()).thenComparing(cmp);
        }
        list.sort(cmp);
    }

    /** The order asked for: orderFields with ascending, else the view's orderBy. */
    private void order(StubServer.Req r, JsonObject view, List<Long> fields, List<Boolean> asc) {
        String of = r.q("orderFields");
        if (of != null && !of.isBlank()) {
            String[] a = r.q("ascending") == null ? new String[0] : r.q("ascending").split(",");
            String[] o = of.split(",");
            for (int i = 0; i < o.length; i++) {
                try {
                    fields.add(Long.parseLong(o[i].trim()));
                    asc.add(i >= a.length || !"false".equalsIgnoreCase(a[i].trim()));
                } catch (NumberFormatException ignored) {
                    // a property name such as "id" sorts by record id below
                }
            }
        } else if (view != null && view.has("orderBy")) {
            for (JsonElement e : view.getAsJsonArray("orderBy")) {
                fields.add(Store.lng(e.getAsJsonObject(), "field"));
                asc.add(!e.getAsJsonObject().has("asc") || Store.bool(e.getAsJsonObject(), "asc"));
            }
        }
    }

    private int compareValues(JsonObject table, JsonObject field, JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String type = field == null ? "" : Store.str(field, "type");
        if (NUMBER_TYPES.contains(type)) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(table, field, a).compareToIgnoreCase(text(table, field, b));
    }

    // ------------------------------------------------------------------------------------------
    // JSON out

    String identifier(JsonObject table, JsonObject rec) {
        Long idField = Store.lng(table, "identifierFieldId");
        JsonElement v = idField == null ? null : val(rec, idField);
        return v == null ? "Record " + rec.get("id").getAsLong() : text(table, Store.field(table, idField), v);
    }

    /** The display text of a value (relationship → parent identifier, user → name, ...). */
    String text(JsonObject table, JsonObject field, JsonElement v) {
        if (v == null || v.isJsonNull()) {
            return "";
        }
        String type = field == null ? "" : Store.str(field, "type");
        switch (type) {
            case "relationship": {
                JsonObject parent = Store.find(store.arr("records"), "id", v.getAsLong());
                return parent == null ? "" : identifier(store.table(parent.get("tableId").getAsLong()), parent);
            }
            case "user": {
                JsonObject u = Store.find(store.arr("users"), "id", v.getAsLong());
                return u == null ? "" : Store.displayName(u);
            }
            case "userGroup": {
                JsonObject g = Store.find(store.arr("userGroups"), "id", v.getAsLong());
                return g == null ? "" : Store.str(g, "name");
            }
            case "image":
            case "document": {
                Store.Blob b = store.files.get(v.getAsLong());
                return b == null ? "" : b.name;
            }
            case "checkbox": {
                List<String> items = new ArrayList<>();
                v.getAsJsonArray().forEach(x -> items.add(x.getAsString()));
                return String.join(",", items);
            }
            case "manyToMany": {
                List<String> items = new ArrayList<>();
                v.getAsJsonArray().forEach(x -> items.add(Store.str(x.getAsJsonObject(), "groupName")));
                return String.join(",", items);
            }
            case "point": {
                JsonObject p = v.getAsJsonObject();
                return p.get("latitude") + "," + p.get("longitude");
            }
            default:
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
    }

    JsonObject dataJson(JsonObject table, JsonObject field, JsonElement v) {
        long fid = field.get("id").getAsLong();
        String type = Store.str(field, "type");
        JsonObject d = Store.obj("id", fid, "fieldMetaId", fid, "type", type);
        if (v != null && !v.isJsonNull()) {
            d.add("value", v);
            if ("relationship".equals(type) || "user".equals(type) || "userGroup".equals(type)) {
                d.addProperty("identifier", text(table, field, v));
            }
            if ("image".equals(type) || "document".equals(type)) {
                d.addProperty("filename", text(table, field, v));
            }
        }
        if ("relationship".equals(type)) {
            d.add("relatedTableId", field.get("relatedTableId"));
            d.add("relationshipId", field.get("relationshipId"));
        }
        return d;
    }

    JsonObject recordJson(JsonObject table, JsonObject rec, Long viewId, Long formId) {
        JsonArray data = new JsonArray();
        String ident = identifier(table, rec);
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            String type = Store.str(f, "type");
            if (LAYOUT_TYPES.contains(type)) {
                continue;
            }
            JsonElement v = "identifier".equals(type) ? new JsonPrimitive(ident) : val(rec, f.get("id").getAsLong());
            data.add(dataJson(table, f, v));
        }
        JsonObject out = Store.obj("id", rec.get("id"), "created", rec.get("created"), "updated", rec.get("updated"),
                "revision", rec.get("revision"), "appId", table.get("appId"), "tableId", table.get("id"),
                "identifier", ident, "data", data);
        if (viewId != null && viewId > 0) {
            out.addProperty("viewId", viewId);
        }
        if (formId != null && formId > 0) {
            out.addProperty("formId", formId);
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Writing

    private String role(StubServer.Req r, JsonObject table) {
        JsonObject app = Store.find(store.arr("apps"), "id", table.get("appId").getAsLong());
        return store.effectiveRole(r.session, r.q("assumeRoleId"), app.get("accountId").getAsLong());
    }

    JsonObject create(StubServer.Req r, JsonObject app, JsonObject table) {
        JsonObject body = r.jsonObject();
        Long formId = r.qLong("formId");
        JsonObject form = formId != null && formId > 0 ? store.form(table, formId) : null;
        JsonObject rec = new JsonObject();
        long id = store.newId();
        String now = Store.now();
        rec.addProperty("id", id);
        rec.addProperty("tableId", table.get("id").getAsLong());
        rec.addProperty("created", now);
        rec.addProperty("updated", now);
        rec.addProperty("revision", 1);
        rec.addProperty("createdBy", r.session.userId);
        rec.add("v", new JsonObject());
        apply(table, rec, body);
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            if ("autoIncrement".equals(Store.str(f, "type"))) {
                long next = table.has("nextAutoIncrement") ? table.get("nextAutoIncrement").getAsLong() : 1;
                rec.getAsJsonObject("v").addProperty(f.get("id").getAsString(), next);
                table.addProperty("nextAutoIncrement", next + 1);
            }
        }
        checkConstraints(table, form, rec);
        store.arr("records").add(rec);
        applyMultiSelects(rec, body, r.session.userId);
        return recordJson(table, rec, null, formId);
    }

    JsonObject update(StubServer.Req r, JsonObject app, JsonObject table, JsonObject rec) {
        if ("LIMITED".equals(role(r, table)) && Store.lng(rec, "createdBy") != null
                && Store.lng(rec, "createdBy") != r.session.userId && Store.bool(table, "limitedEditOwnOnly")) {
            throw ApiError.denied();
        }
        Long sent = r.qLong("recordRevision");
        long current = rec.get("revision").getAsLong();
        if (sent != null && sent != current) {
            throw ApiError.staleRecord(rec.get("id").getAsLong(), sent, current);
        }
        Long formId = r.qLong("formId");
        JsonObject form = formId != null && formId > 0 ? store.form(table, formId) : null;
        JsonObject before = rec.getAsJsonObject("v").deepCopy();
        JsonObject body = r.jsonObject();
        apply(table, rec, body);
        try {
            checkConstraints(table, form, rec);
        } catch (ApiError e) {
            rec.add("v", before);
            throw e;
        }
        applyMultiSelects(rec, body, r.session.userId);
        rec.addProperty("revision", current + 1);
        rec.addProperty("updated", Store.now());
        return recordJson(table, rec, r.qLong("viewId"), formId);
    }

    void delete(StubServer.Req r, JsonObject table, JsonObject rec) {
        if ("LIMITED".equals(role(r, table))) {
            throw ApiError.denied();
        }
        long id = rec.get("id").getAsLong();
        for (JsonElement e : store.arr("records")) {
            JsonObject other = e.getAsJsonObject();
            JsonObject otherTable = store.table(other.get("tableId").getAsLong());
            for (JsonElement fe : otherTable.getAsJsonArray("fields")) {
                JsonObject f = fe.getAsJsonObject();
                JsonElement v = val(other, f.get("id").getAsLong());
                if ("relationship".equals(Store.str(f, "type")) && v != null && v.getAsLong() == id) {
                    throw ApiError.coded(409, "638", "Foreign key constraint: Record " + id + " is still linked from "
                            + Store.str(otherTable, "name") + " record " + other.get("id"));
                }
            }
        }
        store.arr("records").remove(rec);
    }

    /** Copies the sent data into the record, normalising each value by its field type. */
    private void apply(JsonObject table, JsonObject rec, JsonObject body) {
        JsonObject values = rec.getAsJsonObject("v");
        if (!body.has("data") || !body.get("data").isJsonArray()) {
            return;
        }
        for (JsonElement e : body.getAsJsonArray("data")) {
            JsonObject d = e.getAsJsonObject();
            Long fid = Store.lng(d, "fieldMetaId");
            JsonObject field = fid == null ? null : Store.field(table, fid);
            if (field == null && Store.lng(d, "id") != null) {
                field = Store.field(table, Store.lng(d, "id"));
            }
            if (field == null) {
                continue; // a layout element or a field of another table
            }
            String key = field.get("id").getAsString();
            String type = Store.str(field, "type");
            if ("identifier".equals(type) || "autoIncrement".equals(type) || LAYOUT_TYPES.contains(type)) {
                continue;
            }
            JsonElement v = normalise(table, field, d);
            if (v == null) {
                values.remove(key);
            } else {
                values.add(key, v);
            }
        }
    }

    private JsonElement normalise(JsonObject table, JsonObject field, JsonObject d) {
        String type = Store.str(field, "type");
        JsonElement v = d.get("value");
        String ident = Store.str(d, "identifier");
        if (("image".equals(type) || "document".equals(type)) && ident != null && store.tempFiles.containsKey(ident)) {
            Store.Blob temp = store.tempFiles.get(ident);
            String name = Store.str(d, "filename") != null ? Store.str(d, "filename") : temp.name;
            long fileId = store.newId();
            store.files.put(fileId, new Store.Blob(name, temp.contentType, temp.bytes));
            return new JsonPrimitive(fileId);
        }
        if (v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())) {
            return null;
        }
        try {
            switch (type) {
                case "number":
                case "currency":
                case "percentage":
                    return new JsonPrimitive(v.getAsDouble());
                case "relationship": {
                    long parentId = v.getAsLong();
                    JsonObject parent = Store.find(store.arr("records"), "id", parentId);
                    Long related = Store.lng(field, "relatedTableId");
                    if (parent == null || (related != null && parent.get("tableId").getAsLong() != related)) {
                        throw ApiError.coded(409, "638", "Foreign key constraint: No " + Store.str(field, "name") + " record " + parentId);
                    }
                    return new JsonPrimitive(parentId);
                }
                case "user":
                case "userGroup":
                case "image":
                case "document": {
                    long ref = v.getAsLong();
                    boolean known = "user".equals(type) ? Store.find(store.arr("users"), "id", ref) != null
                            : "userGroup".equals(type) ? Store.find(store.arr("userGroups"), "id", ref) != null
                            : store.files.containsKey(ref);
                    if (!known) {
                        throw ApiError.badRequest("Unknown " + type + " " + ref + " for field " + Store.str(field, "name"));
                    }
                    return new JsonPrimitive(ref);
                }
                case "checkbox":
                case "manyToMany":
                    return v.isJsonArray() ? v : JsonParser.parseString(v.getAsString()).getAsJsonArray();
                case "point":
                    return v.isJsonObject() ? v : JsonParser.parseString(v.getAsString()).getAsJsonObject();
                case "date":
                case "datetime":
                    if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                        return new JsonPrimitive(Store.date(v.getAsLong()));
                    }
                    return new JsonPrimitive(v.getAsString());
                case "dropDown": {
                    String s = v.getAsString();
                    if (field.has("choices") && !field.getAsJsonArray("choices").contains(new JsonPrimitive(s))) {
                        throw ApiError.badRequest("'" + s + "' is not a choice of " + Store.str(field, "name"));
                    }
                    return new JsonPrimitive(s);
                }
                default:
                    return new JsonPrimitive(v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw ApiError.badRequest("Bad value for " + Store.str(field, "name") + " (" + type + "): " + v);
        }
    }

    private void checkConstraints(JsonObject table, JsonObject form, JsonObject rec) {
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            long fid = f.get("id").getAsLong();
            boolean required = Store.bool(f, "required") || (form != null && formRequires(form.getAsJsonArray("layout"), fid));
            JsonElement v = val(rec, fid);
            String type = Store.str(f, "type");
            if (required && v == null && !"identifier".equals(type) && !"autoIncrement".equals(type)) {
                throw ApiError.coded(409, "513", Store.str(f, "name") + " is required");
            }
            if (Store.bool(f, "unique") && v != null) {
                for (JsonObject other : tableRecords(table)) {
                    if (other != rec && other.get("id").getAsLong() != rec.get("id").getAsLong() && v.equals(val(other, fid))) {
                        throw ApiError.coded(409, "514", Store.str(f, "name") + " must be unique; '"
                                + text(table, f, v) + "' is already used");
                    }
                }
            }
        }
    }

    private static boolean formRequires(JsonArray layout, long fieldId) {
        if (layout == null) {
            return false;
        }
        for (JsonElement e : layout) {
            JsonObject el = e.getAsJsonObject();
            Long f = Store.lng(el, "field");
            if (f != null && f == fieldId && Store.bool(el, "required")) {
                return true;
            }
            if (el.has("elements") && formRequires(el.getAsJsonArray("elements"), fieldId)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------
    // Files

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    static List<Part> multipart(StubServer.Req r) {
        String ct = r.contentType;
        if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw ApiError.badRequest("Expected a multipart body");
        }
        int bi = ct.indexOf("boundary=");
        if (bi < 0) {
            throw ApiError.badRequest("Multipart boundary missing");
        }
        String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Part filePart(StubServer.Req r) {
        List<Part> parts = multipart(r);
        for (Part p : parts) {
            if ("file".equals(p.name) || p.filename != null) {
                return p;
            }
        }
        throw ApiError.badRequest("No file part in the upload");
    }

    private JsonObject uploadTemp(StubServer.Req r) {
        Part p = filePart(r);
        String name = p.filename == null || p.filename.isBlank() ? "upload.bin" : p.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (BLOCKED_EXTENSIONS.contains(ext)) {
            throw ApiError.coded(400, "888", "Files of type ." + ext + " cannot be uploaded");
        }
        String identifier = "temp/" + Store.randomToken() + "/" + name;
        store.tempFiles.put(identifier, new Store.Blob(name, p.contentType, p.bytes));
        return Store.obj("identifier", identifier);
    }

    /** The id in the path is a file field id of the record, or a stored file id. */
    private StubServer.Resp file(JsonObject table, JsonObject rec, long id) {
        JsonObject field = Store.field(table, id);
        long fileId = id;
        if (field != null) {
            JsonElement v = val(rec, id);
            if (v == null) {
                throw ApiError.notFound("Record " + rec.get("id") + " has no file in " + Store.str(field, "name"));
            }
            fileId = v.getAsLong();
        } else {
            boolean attached = false;
            for (Map.Entry<String, JsonElement> e : rec.getAsJsonObject("v").entrySet()) {
                JsonObject f = Store.field(table, Long.parseLong(e.getKey()));
                String t = f == null ? "" : Store.str(f, "type");
                attached |= ("image".equals(t) || "document".equals(t)) && e.getValue().getAsLong() == id;
            }
            if (!attached) {
                throw ApiError.notFound("No file " + id + " on record " + rec.get("id"));
            }
        }
        Store.Blob b = store.files.get(fileId);
        if (b == null) {
            throw ApiError.notFound("File " + fileId + " is gone");
        }
        return new StubServer.Resp(200, b.contentType, b.bytes)
                .header("Content-Disposition", "inline; filename=\"" + b.name + "\"");
    }

    // ------------------------------------------------------------------------------------------
    // Share

    void share(StubServer.Req r, String what) {
        JsonObject req = r.jsonObject();
        if (!req.has("emailTo") || !req.get("emailTo").isJsonArray() || req.getAsJsonArray("emailTo").size() == 0) {
            throw ApiError.badRequest("emailTo needs at least one address");
        }
        for (JsonElement e : req.getAsJsonArray("emailTo")) {
            if (!e.getAsString().contains("@")) {
                throw ApiError.badRequest("Not an e-mail address: " + e.getAsString());
            }
        }
        req.addProperty("shared", what);
        req.addProperty("sentAt", Store.now());
        store.sentShares.add(req);
    }

    static String messageHtml(JsonObject req) {
        String subject = Store.str(req, "subject");
        String message = Store.str(req, "message");
        return (subject == null ? "" : "<p><b>" + esc(subject) + "</b></p>")
                + (message == null ? "" : "<p>" + esc(message) + "</p>");
    }

    String recordTable(JsonObject table, List<JsonObject> recs) {
        StringBuilder sb = new StringBuilder("<table border=\"1\"><tr>");
        List<JsonObject> fields = new ArrayList<>();
        for (JsonElement e : table.getAsJsonArray("fields")) {
            if (!LAYOUT_TYPES.contains(Store.str(e.getAsJsonObject(), "type"))) {
                fields.add(e.getAsJsonObject());
                sb.append("<th>").append(esc(Store.str(e.getAsJsonObject(), "name"))).append("</th>");
            }
        }
        sb.append("</tr>");
        for (JsonObject rec : recs) {
            sb.append("<tr>");
            for (JsonObject f : fields) {
                JsonElement v = "identifier".equals(Store.str(f, "type")) ? new JsonPrimitive(identifier(table, rec))
                        : val(rec, f.get("id").getAsLong());
                sb.append("<td>").append(esc(text(table, f, v))).append("</td>");
            }
            sb.append("</tr>");
        }
        return sb.append("</table>").toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonElement nullToJson(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }
}
