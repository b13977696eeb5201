/*
 * Stand-in for the app's packaged rules engine (the real engine is outside code that is not in
 * this repository). A small, plain engine computed from what the Java side sends:
 *  - workflow: the flow's steps (FlowResponse JSON) walked from the start step through results
 *    whose condition holds; flow variables assigned from the form data of a step and handed to
 *    the fields that reference them;
 *  - form rules: per form element {showHideRule, requiredWhenShown, rules, fieldMetaId}, giving
 *    each element's isVisible / isRequired / filter state from the current record values;
 *  - view rules: rules of a view (its "rules" attribute: [{condition, styles, fieldIds}]) giving record and field styles.
 *
 * Conditions everywhere have the shape of a flow FilterGroup:
 *   {"operator": "AND"|"OR", "negated": false, "fieldFilters": [...], "filterGroups": [...]}
 * with field filters {"fieldMetaId": 514, "operator": "=", "value": "Done", "negated": false}
 * (or "lhsVariableId"/"rhsVariableId" for flow variables, "type": "currentUser"/"currentUserGroups").
 * Operators: = != < > <= >= contains notContains startsWith endsWith in isEmpty isNotEmpty.
 * A showHideRule is such a condition as JSON text (the element is shown while it holds). A rules
 * entry is {"type": "show"|"hide"|"required"|"applyFilter", "condition": {...}, "settings": {...}};
 * applyFilter's settings hold {"filter": FilterGroupRequest} whose field filters may carry
 * "dynamicValue": {"controlFieldId": <fieldMetaId on this form>} to take the record id from it.
 */
var RulesEngine = (function () {

    function isNone(v) {
        return v === null || v === undefined || v === '' || (v instanceof Array && v.length === 0);
    }

    function parseMaybe(v) {
        if (typeof v === 'string') {
            try {
                return JSON.parse(v);
            } catch (e) {
                return null;
            }
        }
        return v === undefined ? null : v;
    }

    /** The comparable forms of a value: a list of strings/numbers (record, user and choice values). */
    function scalars(v) {
        if (isNone(v)) return [];
        if (v instanceof Array) {
            var all = [];
            for (var i = 0; i < v.length; i++) all = all.concat(scalars(v[i]));
            return all;
        }
        if (typeof v === 'object') {
            var out = [];
            if (v.id !== undefined && v.id !== null) out.push(v.id);
            if (v.identifier !== undefined && v.identifier !== null) out.push(v.identifier);
            if (v.value !== undefined && v.value !== null && typeof v.value !== 'object') out.push(v.value);
            return out;
        }
        return [v];
    }

    function num(v) {
        if (typeof v === 'number') return v;
        if (typeof v === 'string' && v.trim() !== '' && !isNaN(Number(v))) return Number(v);
        return NaN;
    }

    function same(a, b) {
        var na = num(a), nb = num(b);
        if (!isNaN(na) && !isNaN(nb)) return na === nb;
        return String(a) === String(b);
    }

    function compare(a, b) {
        var na = num(a), nb = num(b);
        if (!isNaN(na) && !isNaN(nb)) return na - nb;
        var sa = String(a), sb = String(b);
        return sa < sb ? -1 : (sa > sb ? 1 : 0);
    }

    function rhsValues(f, ctx) {
        if (f.rhsVariableId !== undefined && f.rhsVariableId !== null) {
            var state = ctx.variable(f.rhsVariableId);
            return scalars(state ? state.value : null).concat(state && state.identifier ? [state.identifier] : []);
        }
        if (f.values !== undefined && f.values !== null) {
            var vs = parseMaybe(f.values);
            if (!(vs instanceof Array)) vs = String(f.values).split(',');
            return vs;
        }
        return isNone(f.value) ? [] : [f.value];
    }

    function lhsValue(f, ctx) {
        if (f.type === 'currentUser') return ctx.userId;
        if (f.type === 'currentUserGroups') return ctx.groups;
        if (f.lhsVariableId !== undefined && f.lhsVariableId !== null) {
            var state = ctx.variable(f.lhsVariableId);
            return state ? state.value : null;
        }
        return ctx.field(f.fieldMetaId);
    }

    function evalFilter(f, ctx) {
        var left = scalars(lhsValue(f, ctx));
        var right = rhsValues(f, ctx);
        var op = String(f.operator || '=');
        var any = function (test) {
            for (var i = 0; i < left.length; i++) {
                for (var j = 0; j < right.length; j++) {
                    if (test(left[i], right[j])) return true;
                }
            }
            return false;
        };
        var result;
        switch (op) {
            case '=': case '==': case 'equals': case 'eq': case 'is':
                result = right.length === 0 ? left.length === 0 : any(same); break;
            case '!=': case '<>': case 'notEquals': case 'ne': case 'isNot':
                result = right.length === 0 ? left.length !== 0 : !any(same); break;
            case 'in': case 'anyOf':
                result = any(same); break;
            case '<': case 'lt': result = any(function (a, b) { return compare(a, b) < 0; }); break;
            case '>': case 'gt': result = any(function (a, b) { return compare(a, b) > 0; }); break;
            case '<=': case 'lte': result = any(function (a, b) { return compare(a, b) <= 0; }); break;
            case '>=': case 'gte': result = any(function (a, b) { return compare(a, b) >= 0; }); break;
            case 'contains': case 'like':
                result = any(function (a, b) { return String(a).toLowerCase().indexOf(String(b).toLowerCase()) >= 0; }); break;
            case 'notContains': case 'notLike':
                result = !any(function (a, b) { return String(a).toLowerCase().indexOf(String(b).toLowerCase()) >= 0; }); break;
            case 'startsWith':
                result = any(function (a, b) { return String(a).toLowerCase().indexOf(String(b).toLowerCase()) === 0; }); break;
            case 'endsWith':
                result = any(function (a, b) {
                    var s = String(a).toLowerCase(), t = String(b).toLowerCase();
                    return s.length >= t.length && s.substring(s.length - t.length) === t;
                }); break;
            case 'isEmpty': case 'empty': case 'isNull': result = left.length === 0; break;
            case 'isNotEmpty': case 'notEmpty': case 'isNotNull': result = left.length !== 0; break;
            default:
                console.log('Unknown filter operator ' + op);
                result = false;
        }
        return f.negated ? !result : result;
    }

    /** True when the group holds; a missing or empty group holds. */
    function evalGroup(g, ctx) {
        g = parseMaybe(g);
        if (!g) return true;
        if (g.condition !== undefined && g.fieldFilters === undefined && g.filterGroups === undefined) {
            return evalGroup(g.condition, ctx);
        }
        var results = [];
        var i;
        var filters = g.fieldFilters || [];
        for (i = 0; i < filters.length; i++) results.push(evalFilter(filters[i], ctx));
        var groups = (g.filterGroups || []).concat(g.childFilterGroups || []);
        for (i = 0; i < groups.length; i++) {
            if (groups[i] && typeof groups[i] === 'object') results.push(evalGroup(groups[i], ctx));
        }
        var result;
        if (results.length === 0) {
            result = true;
        } else if (String(g.operator || 'AND').toUpperCase() === 'OR') {
            result = false;
            for (i = 0; i < results.length; i++) result = result || results[i];
        } else {
            result = true;
            for (i = 0; i < results.length; i++) result = result && results[i];
        }
        return g.negated ? !result : result;
    }

    /** Field meta ids a condition reads. */
    function fieldsOf(g, into) {
        g = parseMaybe(g);
        if (!g || typeof g !== 'object') return into;
        if (g.condition !== undefined) fieldsOf(g.condition, into);
        var filters = g.fieldFilters || [];
        for (var i = 0; i < filters.length; i++) {
            var f = filters[i];
            if (f.fieldMetaId !== undefined && f.fieldMetaId !== null && f.lhsVariableId == null
                    && into.indexOf(Number(f.fieldMetaId)) < 0) {
                into.push(Number(f.fieldMetaId));
            }
            var dyn = f.dynamicValue;
            if (dyn && dyn.controlFieldId != null && into.indexOf(Number(dyn.controlFieldId)) < 0) {
                into.push(Number(dyn.controlFieldId));
            }
        }
        var groups = (g.filterGroups || []).concat(g.childFilterGroups || []);
        for (var j = 0; j < groups.length; j++) fieldsOf(groups[j], into);
        if (g.filter) fieldsOf(g.filter, into);
        return into;
    }

    /** Record data (a list of RecordData) as {fieldMetaId: value} and {fieldMetaId: identifier}. */
    function valuesOf(recordData) {
        var values = {}, identifiers = {};
        recordData = recordData || [];
        for (var i = 0; i < recordData.length; i++) {
            var d = recordData[i];
            if (!d) continue;
            var key = d.fieldMetaId != null ? d.fieldMetaId : d.id;
            if (key == null) continue;
            values[String(key)] = d.value === undefined ? null : d.value;
            if (d.identifier != null) identifiers[String(key)] = d.identifier;
        }
        return {values: values, identifiers: identifiers};
    }

    function display(value, identifier) {
        if (identifier != null) return String(identifier);
        if (isNone(value)) return null;
        if (typeof value === 'object') {
            var s = scalars(value);
            return s.length ? String(s[s.length - 1]) : JSON.stringify(value);
        }
        return String(value);
    }

    // ----------------------------------------------------------------------------------------
    // Workflow

    function Workflow(flow, tzOffset) {
        this.flow = flow || {};
        this.tzOffset = tzOffset;
        this.steps = {};
        var steps = this.flow.steps || [];
        for (var i = 0; i < steps.length; i++) this.steps[String(steps[i].id)] = steps[i];
        this.variables = {};
        this.current = null;
        this.form = {values: {}, identifiers: {}, recordId: null};
    }

    Workflow.prototype.stepById = function (id) {
        return id == null ? null : (this.steps[String(id)] || null);
    };

    Workflow.prototype.endStep = function () {
        var steps = this.flow.steps || [];
        for (var i = 0; i < steps.length; i++) if (steps[i].type === 'end') return steps[i];
        return {id: 'end', name: 'End', type: 'end', results: []};
    };

    Workflow.prototype.isZeroRecordResult = function (result) {
        var attrs = parseMaybe(result.diagramAttrs);
        return !!(attrs && attrs.zeroRecordStep === true);
    };

    Workflow.prototype.context = function () {
        var self = this;
        return {
            field: function (id) { return id == null ? null : self.form.values[String(id)]; },
            variable: function (id) { return self.variables[String(id)] || null; },
            userId: null,
            groups: []
        };
    };

    /** The results of a step the flow may take now, zero-record results left out. */
    Workflow.prototype.matchingResult = function (step) {
        var results = (step && step.results) || [];
        var ctx = this.context();
        for (var i = 0; i < results.length; i++) {
            if (this.isZeroRecordResult(results[i])) continue;
            if (evalGroup(results[i].condition, ctx)) return results[i];
        }
        return null;
    };

    /** Follows a result to its step, passing through decision steps. */
    Workflow.prototype.follow = function (result, depth) {
        if (!result || result.nextStepId == null) return this.endStep();
        var next = this.stepById(result.nextStepId);
        if (!next) return {_error: 'No step ' + result.nextStepId + ' in flow ' + this.flow.id};
        if (next.type === 'decision' && (depth || 0) < 50) {
            if (!next.results || next.results.length === 0) return this.endStep();
            var taken = this.matchingResult(next);
            if (!taken) return {_error: 'No result of decision ' + next.id + ' matches'};
            return this.follow(taken, (depth || 0) + 1);
        }
        return next;
    };

    Workflow.prototype.firstStep = function () {
        var steps = this.flow.steps || [];
        var step = null;
        for (var i = 0; i < steps.length; i++) {
            if (steps[i].type === 'start') {
                var results = steps[i].results || [];
                step = results.length ? this.follow(results[0]) : this.endStep();
                break;
            }
        }
        if (!step) {
            for (var j = 0; j < steps.length && !step; j++) {
                if (steps[j].type !== 'end' && steps[j].type !== 'decision') step = steps[j];
            }
        }
        if (step && !step._error) this.current = step;
        return step;
    };

    Workflow.prototype.nextStep = function () {
        if (!this.current) return this.firstStep();
        var results = this.current.results || [];
        var taken = this.matchingResult(this.current);
        var next;
        if (taken) {
            next = this.follow(taken);
        } else if (results.length === 0 || this.onlyZeroRecordResults(results)) {
            next = this.endStep();
        } else {
            next = {_error: 'No result of step ' + this.current.id + ' matches'};
        }
        if (next && !next._error) {
            // the record picked in a grid step is the one the next step's form opens
            this.picked = this.current.type === 'viewTask' ? this.current : null;
            this.current = next;
            this.form = {values: {}, identifiers: {}, recordId: null};
        }
        return next;
    };

    Workflow.prototype.onlyZeroRecordResults = function (results) {
        for (var i = 0; i < results.length; i++) if (!this.isZeroRecordResult(results[i])) return false;
        return true;
    };

    Workflow.prototype.zeroRecordResult = function () {
        var results = (this.current && this.current.results) || [];
        for (var i = 0; i < results.length; i++) if (this.isZeroRecordResult(results[i])) return results[i];
        return null;
    };

    Workflow.prototype.zeroRecordStep = function () {
        var result = this.zeroRecordResult();
        return result ? this.follow(result) : null;
    };

    Workflow.prototype.stepToZeroRecordStep = function () {
        var step = this.zeroRecordStep();
        if (step && !step._error) this.current = step;
        return step;
    };

    Workflow.prototype.conditionalButtonLabel = function () {
        var taken = this.matchingResult(this.current);
        return taken && taken.buttonLabel != null ? taken.buttonLabel : null;
    };

    /**
     * Takes the current form's values as the step's data and assigns the step's variables, and
     * those of the grid step before it from the record it picked (the form's record).
     */
    Workflow.prototype.setFormData = function (form, recordId) {
        this.form = {values: form.values, identifiers: form.identifiers, recordId: recordId};
        if (!this.current) return;
        var vars = this.flow.variables || [];
        for (var i = 0; i < vars.length; i++) {
            var defs = vars[i].assignments || [];
            for (var j = 0; j < defs.length; j++) {
                var def = defs[j];
                if (!def || typeof def !== 'object') continue;
                var pickedHere = this.picked && recordId != null && String(def.stepId) === String(this.picked.id);
                if (String(def.stepId) !== String(this.current.id) && !pickedHere) continue;
                var value, identifier;
                if (def.fieldMetaId != null) {
                    value = form.values[String(def.fieldMetaId)];
                    identifier = display(value, form.identifiers[String(def.fieldMetaId)]);
                } else {
                    value = recordId;
                    identifier = display(recordId, null);
                }
                this.variables[String(vars[i].id)] = {identifier: identifier, value: value === undefined ? null : value};
            }
        }
    };

    /** {fieldMetaId: VariableState} for the fields of the current step that reference a variable. */
    Workflow.prototype.fieldAssignments = function () {
        var out = {};
        if (!this.current) return out;
        var vars = this.flow.variables || [];
        for (var i = 0; i < vars.length; i++) {
            var state = this.variables[String(vars[i].id)];
            if (!state) continue;
            var refs = vars[i].references || [];
            for (var j = 0; j < refs.length; j++) {
                var ref = refs[j];
                if (ref && typeof ref === 'object' && ref.fieldMetaId != null
                        && String(ref.stepId) === String(this.current.id)) {
                    out[String(ref.fieldMetaId)] = state;
                }
            }
        }
        return out;
    };

    Workflow.prototype.searchValue = function () {
        if (!this.current || this.current.searchVariableId == null) return null;
        var state = this.variables[String(this.current.searchVariableId)];
        return state ? display(state.value, state.identifier) : null;
    };

    // ----------------------------------------------------------------------------------------
    // Form rules

    function FormRules(userId, groups) {
        this.userId = userId == null ? null : userId;
        this.groups = groups || [];
        this.map = {};
        this.values = {};
        this.identifiers = {};
    }

    FormRules.prototype.setMap = function (map) {
        this.map = map || {};
    };

    FormRules.prototype.setRecordData = function (recordData) {
        var v = valuesOf(recordData);
        this.values = v.values;
        this.identifiers = v.identifiers;
    };

    FormRules.prototype.update = function (fieldMetaId, value) {
        this.values[String(fieldMetaId)] = value === undefined ? null : value;
        delete this.identifiers[String(fieldMetaId)];
    };

    FormRules.prototype.context = function () {
        var self = this;
        return {
            field: function (id) { return id == null ? null : self.values[String(id)]; },
            variable: function () { return null; },
            userId: this.userId,
            groups: this.groups
        };
    };

    FormRules.prototype.rulesOf = function (entry) {
        var rules = parseMaybe(entry.rules);
        return rules instanceof Array ? rules : [];
    };

    FormRules.prototype.watched = function () {
        var out = [];
        for (var key in this.map) {
            if (!this.map.hasOwnProperty(key)) continue;
            var entry = this.map[key] || {};
            if (entry.showHideRule) fieldsOf(entry.showHideRule, out);
            var rules = this.rulesOf(entry);
            for (var i = 0; i < rules.length; i++) {
                fieldsOf(rules[i].condition, out);
                if (rules[i].settings) fieldsOf(parseMaybe(rules[i].settings), out);
            }
        }
        return out;
    };

    /** The filter of an applyFilter rule with record ids taken from the fields it names. */
    FormRules.prototype.filterOf = function (settings) {
        settings = parseMaybe(settings) || {};
        var filter = parseMaybe(settings.filter || settings);
        filter = filter ? JSON.parse(JSON.stringify(filter)) : {operator: 'AND', fieldFilters: []};
        var sources = [];
        var filters = filter.fieldFilters || [];
        for (var i = 0; i < filters.length; i++) {
            var dyn = filters[i].dynamicValue;
            if (!dyn || dyn.controlFieldId == null) continue;
            sources.push(Number(dyn.controlFieldId));
            var ids = scalars(this.values[String(dyn.controlFieldId)]);
            var id = ids.length ? num(ids[0]) : NaN;
            dyn.recordId = isNaN(id) ? null : id;
        }
        return {filter: filter, sources: sources};
    };

    FormRules.prototype.state = function () {
        var ctx = this.context();
        var state = {};
        var sources = [];
        var key;
        for (key in this.map) {
            if (!this.map.hasOwnProperty(key)) continue;
            var entry = this.map[key] || {};
            var field = {isVisible: true, isRequired: false, isFilterSource: false};
            if (entry.dynamicFilterValueViewId != null) field.dynamicFilterValueViewId = Number(entry.dynamicFilterValueViewId);
            if (entry.showHideRule) {
                field.isVisible = evalGroup(entry.showHideRule, ctx);
                field.isRequired = field.isVisible && entry.requiredWhenShown === true;
            }
            var rules = this.rulesOf(entry);
            for (var i = 0; i < rules.length; i++) {
                var rule = rules[i] || {};
                if (!evalGroup(rule.condition, ctx)) continue;
                if (rule.type === 'show') field.isVisible = true;
                else if (rule.type === 'hide') field.isVisible = false;
                else if (rule.type === 'required') field.isRequired = true;
                else if (rule.type === 'applyFilter') {
                    var f = this.filterOf(rule.settings);
                    field.filter = f.filter;
                    field.rules = {applyFilter: true};
                    sources = sources.concat(f.sources);
                }
            }
            if (!field.isVisible) field.isRequired = false;
            state[key] = field;
        }
        for (key in state) {
            if (!state.hasOwnProperty(key)) continue;
            var metaId = this.map[key] && this.map[key].fieldMetaId;
            if (metaId != null && sources.indexOf(Number(metaId)) >= 0) state[key].isFilterSource = true;
        }
        return state;
    };

    // ----------------------------------------------------------------------------------------
    // View rules

    function ViewRules(view) {
        this.view = view || {};
        var rules = parseMaybe(this.view.rules);
        if (!(rules instanceof Array) && this.view.attributes) {
            // the view's conditional formatting is its "rules" attribute (JSON text)
            rules = parseMaybe(this.view.attributes.rules);
        }
        if (!(rules instanceof Array)) {
            var extra = parseMaybe(this.view.extra);
            rules = extra && extra.rules instanceof Array ? extra.rules : [];
        }
        this.rules = rules;
        this.records = [];
        this.input = [];
        this.aggregates = [];
    }

    ViewRules.prototype.stateOf = function (record) {
        var v = valuesOf(record.data || record.recordData || []);
        var ctx = {
            field: function (id) { return id == null ? null : v.values[String(id)]; },
            variable: function () { return null; },
            userId: null,
            groups: []
        };
        var state = {styles: null, fields: {}};
        for (var i = 0; i < this.rules.length; i++) {
            var rule = this.rules[i] || {};
            if (!evalGroup(rule.condition, ctx)) continue;
            var styles = {textColor: (rule.styles || {}).textColor || null, backgroundColor: (rule.styles || {}).backgroundColor || null};
            if (rule.fieldIds instanceof Array && rule.fieldIds.length) {
                for (var j = 0; j < rule.fieldIds.length; j++) {
                    var id = rule.fieldIds[j];
                    if (!state.fields[String(id)]) state.fields[String(id)] = {id: id, fieldMetaId: id, styles: styles};
                }
            } else if (!state.styles) {
                state.styles = styles;
            }
        }
        return state;
    };

    ViewRules.prototype.viewState = function () {
        var recordStates = {};
        for (var i = 0; i < this.records.length; i++) {
            var r = this.records[i];
            if (!r || r.id == null) continue;
            var s = this.stateOf(r);
            if (s.styles || Object.keys(s.fields).length) recordStates[String(r.id)] = s;
        }
        var totalRow = null;
        if (this.aggregates.length) {
            totalRow = this.stateOf(this.aggregates[0]).styles;
        }
        return {recordStates: recordStates, totalRow: totalRow};
    };

    return {
        evalGroup: evalGroup,
        valuesOf: valuesOf,
        Workflow: Workflow,
        FormRules: FormRules,
        ViewRules: ViewRules
    };
})();
