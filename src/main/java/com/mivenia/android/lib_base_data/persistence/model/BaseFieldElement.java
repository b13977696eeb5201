/*
 * Plain description of a field, carrying a metadata id, name, relationships, client action and
 * number-formatting options, with two checks that classify the field by its client action and by
 * its name.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;

public class BaseFieldElement {

	public Long fieldMetaId;
	public String name;
	public Long id;
    public FieldRelationship[] relationships;
    public String clientAction;
    public String languageTag,currencyCode;

    public Integer decimalPlaces;
    public Boolean useGrouping;

    public boolean isLocationAtCreation() {
        // A null client action means no location capture; otherwise only the two exact
        // GEO_TAG_ON_CREATE values return true.
        if (getClientAction() == null) {return false;}

        if (getClientAction().equals("GEO_TAG_ON_CREATE_MOBILE_REQUIRED")) {
            return true;
        } else if (getClientAction().equals("GEO_TAG_ON_CREATE")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSystemField() {
        // Matches the four system names exactly and case-sensitively, so a lower-case "created" is
        // not a system field.
        if (name == null) {return false;}
        return name.equals("identifier")||
                name.equals("CREATED")||
                name.equals("LAST_MODIFIED_USER")||
                name.equals("UPDATED");
    }

    public String getClientAction() {
        return this.clientAction;
    }

    public Long getFieldMetaId() {
		return this.fieldMetaId;
	}
	
	public Long getId() {
		return this.id;
	}
	
	public FieldRelationship[] getRelationships() {
		return this.relationships;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	
	public void setRelationships(FieldRelationship[] relationships) {
		this.relationships = relationships;
	}

}
