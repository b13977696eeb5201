/*
 * Serializable holder for one field filter. It holds ids locating a field and a filter field, an
 * operator string, and either a literal value or a DynamicValueFilter, plus a negation flag. The
 * string constants are the operator values. equals compares the ids, fieldMetaType, negated,
 * operator, value and dynamicValue. It leaves out id, formula, displayOrder, propertyName,
 * isIdentifierString and fieldRelationshipChain. hashCode uses a subset of the compared fields, so
 * equal filters still hash alike. FilterGroupRequest uses this equals to compare its filter lists
 * element by element.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_data.util.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class FieldFilterRequest implements Serializable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FieldFilterOperator {}

    public static final String EQUALS = "=";
    public static final String LESS_THAN = "<";
    public static final String LESS_THAN_OR_EQUAL = "<=";
    public static final String GREATER_THAN = ">";
    public static final String GREATER_THAN_OR_EQUAL = ">=";

    protected Long id;

    protected Long fieldMetaId;

    protected String formula;

    protected Long fieldRelationshipId;

    /**
     * Starts as an empty LinkedList, has no setter in this class, and takes no part in equals or
     * hashCode.
     */
    protected List<Long> fieldRelationshipChain = new LinkedList<>();

    protected Long fieldTableId;

    protected Long filterFieldMetaId;

    protected Long filterFieldRelationshipId;

    protected String operator;

    protected String value;

    protected Integer displayOrder;

    protected DynamicValueFilter dynamicValue;

    protected String propertyName;

    /**
     * A Boolean rather than a boolean, so null, TRUE and FALSE are three distinct states under
     * Objects.equals: null against FALSE is unequal.
     */
    protected Boolean negated;

    protected Boolean isIdentifierString;

    protected String fieldMetaType;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof FieldFilterRequest)) {
            return false;
        }

        FieldFilterRequest compareFieldFilter = (FieldFilterRequest) obj;

        // Id fields go through NumberUtils.nullSafeEquals and fieldMetaType through
        // StringUtils.nullSafeStringEquals; the first difference returns false.
        if (!NumberUtils.nullSafeEquals(fieldMetaId, compareFieldFilter.fieldMetaId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(filterFieldMetaId, compareFieldFilter.filterFieldMetaId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(fieldRelationshipId, compareFieldFilter.fieldRelationshipId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(fieldTableId, compareFieldFilter.fieldTableId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(filterFieldRelationshipId, compareFieldFilter.filterFieldRelationshipId)) {
            return false;
        }

        if (!StringUtils.nullSafeStringEquals(fieldMetaType, compareFieldFilter.fieldMetaType)) {
            return false;
        }

        if (!Objects.equals(this.negated, compareFieldFilter.negated)) {
            return false;
        }

        // equals is called on this.operator, so this filter needs an operator set before it is
        // compared.
        if (!this.operator.equals(compareFieldFilter.operator)) {
            return false;
        }

        // The XOR is true when exactly one value is null. So null against "5" returns false, null
        // against null moves on, and "5" against "5" passes the following equals check.
        if (((this.value == null) ^ (compareFieldFilter.value == null))) {
            return false;
        } else if (this.value != null && !this.value.equals(compareFieldFilter.value)) {
            return false;
        }

        // Two null dynamic values count as equal; otherwise DynamicValueFilter.equals decides, so
        // label or relationship-chain differences inside it are ignored.
        if (this.dynamicValue == null
                ? compareFieldFilter.dynamicValue != null
                : !this.dynamicValue.equals(compareFieldFilter.dynamicValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Only negated, operator and value are hashed, so filters that differ just in ids share a
        // hash but still compare unequal.
        return Objects.hash(negated, operator, value);
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public DynamicValueFilter getDynamicValueFilter() {
        return dynamicValue;
    }

    public Long getFieldMetaId() {
        return fieldMetaId;
    }

    public String getFieldMetaType() {
        return fieldMetaType;
    }

    public List<Long> getFieldRelationshipChain() {
        return fieldRelationshipChain;
    }

    public Long getFieldRelationshipId() {
        return fieldRelationshipId;
    }

    public Long getFieldTableId() {
        return fieldTableId;
    }

    public Long getFilterFieldMetaId() {
        return filterFieldMetaId;
    }

    public Long getFilterFieldRelationshipId() {
        return filterFieldRelationshipId;
    }

    public String getFormula() {
        return formula;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsIdentifierString() {
        return isIdentifierString;
    }

    public Boolean getNegated() {
        return negated;
    }

    public String getOperator() {
        return operator;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getValue() {
        return value;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDynamicValueFilter(DynamicValueFilter dynamicValue) {
        this.dynamicValue = dynamicValue;
    }

    public void setFieldMetaId(Long fieldMetaId) {
        this.fieldMetaId = fieldMetaId;
    }

    public void setFieldMetaType(String fieldMetaType) {
        this.fieldMetaType = fieldMetaType;
    }

    public void setFieldRelationshipId(Long fieldRelationshipId) {
        this.fieldRelationshipId = fieldRelationshipId;
    }

    public void setFieldTableId(Long fieldTableId) {
        this.fieldTableId = fieldTableId;
    }

    public void setFilterFieldMetaId(Long filterFieldMetaId) {
        this.filterFieldMetaId = filterFieldMetaId;
    }

    public void setFilterFieldRelationshipId(Long filterFieldRelationshipId) {
        this.filterFieldRelationshipId = filterFieldRelationshipId;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsIdentifierString(Boolean isIdentifierString) {
        this.isIdentifierString = isIdentifierString;
    }

    public void setNegated(Boolean negated) {
        this.negated = negated;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
