/*
 * Enumerates projection field types, each with a wire name, a group name, an icon-name string and
 * a lookup key, and maps raw strings back to constants. The lookups differ in strictness.
 * getFieldType matches the name exactly, ignoring case. getFieldTypeTrim normalizes the input and
 * checks keys before aliases. getFieldTypeTrimAlphanumericCharacters also accepts input that
 * merely contains a name. Each constant picks its font icon through a switch that does not use
 * iconName, and reports whether it is file-based or text-based.
 */
package com.mivenia.android.lib_base_data.persistence.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.util.StringUtils;

public enum ProjectionFieldType
{
	TEXT_WIDGET_FIELD_TYPE("text", "text", "icon-text", "text"),
	@SerializedName("shortAnswer")
	SHORT_ANSWER_FIELD_TYPE("shortAnswer", "text", "icon-text", "shortAnswer"),
	@SerializedName("paragraph")
	PARAGRAPH_FIELD_TYPE("paragraph", "text", "icon-paragraph-left", "paragraph"),
	@SerializedName("datetime")
	DATETIME_FIELD_TYPE("datetime", "date", "icon-calendar-clock", "datetime"),
	@SerializedName("date")
	DATE_FIELD_TYPE("date", "date", "icon-calendar", "date"),
	@SerializedName("dropDown")
	DROPDOWN_FIELD_TYPE("dropDown", "choice", "icon-dropdown", "dropDown"),
	@SerializedName("checkbox")
	CHECKBOX_FIELD_TYPE("checkbox", "choice", "icon-input-checked", "checkbox"),
	@SerializedName("number")
	NUMBER_FIELD_TYPE("number", "numeric", "icon-num-formatted", "number"),
	@SerializedName("image")
	IMAGE_FIELD_TYPE("image", "speciality", "icon-file-picture", "image"),
	@SerializedName("currency")
	CURRENCY_FIELD_TYPE("currency", "currency", "icon-dollar-sign", "currency"),
	@SerializedName("percentage")
	PERCENTAGE_FIELD_TYPE("percentage", "percentage", "icon-percent", "percentage"),
	@SerializedName("email")
	EMAIL_FIELD_TYPE("email", "speciality", "icon-email", "email"),
	@SerializedName("url")
	URL_FIELD_TYPE("url", "speciality", "icon-link", "url"),
	@SerializedName("document")
	DOCUMENT_FIELD_TYPE("document", "speciality", "icon-text-file", "document"),
	@SerializedName("relationship")
	RELATIONSHIP_FIELD_TYPE("relationship", "speciality", "icon-user", "relationship"),
	@SerializedName("user")
	USER_FIELD_TYPE("user", "speciality", "icon-user", "user"),
	@SerializedName("userGroup")
	USER_GROUP_FIELD_TYPE("userGroup", "speciality", "icon-users", "userGroup"),
	@SerializedName("manyToMany")
	MANY_TO_MANY_FIELD_TYPE("manyToMany", "speciality", "icon-users", "manyToMany"),
	@SerializedName("autoIncrement")
	AUTOINCREMENT_FIELD_TYPE("autoIncrement", "numeric", "icon-num-formatted", "autoCounter"),
	@SerializedName("identifier")
	IDENTIFIER_FIELD_TYPE("identifier", "speciality", "icon-num-formatted", "identifier"),
	/**
	 * No alias leads here, but getFieldTypeTrimAlphanumericCharacters returns this for any input
	 * containing "unknown". Like the text widget, Gson uses its constant name.
	 */
	UNKNOWN_FIELD_TYPE("UNKNOWN", "unknown", "icon-num-formatted", "UNKNOWN"),
	@SerializedName("point")
	LOCATION_FIELD_TYPE("point", "speciality", "icon-location", "point"),
	@SerializedName("url_widget")
	LINK_WIDGET_FIELD_TYPE("url_widget", "speciality", "icon-link", "url_widget"),
	@SerializedName("container")
	CONTAINER_WIDGET_FIELD_TYPE("container", "speciality", "icon-num-formatted", "container"),
	@SerializedName("viewContainer")
	VIEW_CONTAINER_WIDGET_FIELD_TYPE("viewContainer", "speciality", "icon-num-formatted", "viewContainer"),
	@SerializedName("multiSelect")
	MULTISELECT("multiSelect", "speciality", "icon-num-formatted", "multiSelect");

	/**
	 * Wire name matched by the name-based lookups. It is separate from Enum.name(), which stays
	 * the constant name such as TEXT_WIDGET_FIELD_TYPE.
	 */
	protected String name;
	protected String groupName;
	/**
	 * Kept as data only; getIcon ignores it, so IDENTIFIER_FIELD_TYPE stores "icon-num-formatted"
	 * yet draws infoCircled.
	 */
	protected String iconName;
	protected String key;


	private ProjectionFieldType(String fieldTypeName, String groupName, String iconName, String key)
	{
		this.name = fieldTypeName;
		this.groupName = groupName;
		this.iconName = iconName;
		this.key = key;
	}

	/**
	 * Returns the first constant in declaration order whose name equals the input, ignoring case,
	 * or null. A null input matches nothing because equalsIgnoreCase(null) is false.
	 */
	public static ProjectionFieldType getFieldType(String fieldTypeName)
	{
		for(ProjectionFieldType type : ProjectionFieldType.values())
			if(type.getName().equalsIgnoreCase(fieldTypeName))
				return type;

		return null;
	}

	// Also accepts alternate names, e.g. 'link' for 'url'
	public static ProjectionFieldType getFieldTypeTrim(String fieldTypeName)
	{
		// Keys are lower-cased as well below, so the comparison ignores case.
		String trimmedName = StringUtils.stripAlphaNumericCharacters(fieldTypeName)
				.toLowerCase();

		// First see if our key matches
		for(ProjectionFieldType type : ProjectionFieldType.values())
			if(type.getKey()
				   .toLowerCase()
				   .equals(trimmedName))
				return type;

		// Aliases apply only after no key matched; a normalized "dropdownlist" yields
		// DROPDOWN_FIELD_TYPE, anything else unmatched gives null.
		switch(trimmedName)
		{
			case "applicationuser":
				return ProjectionFieldType.USER_FIELD_TYPE;
			case "dropdownlist":
				return ProjectionFieldType.DROPDOWN_FIELD_TYPE;
			case "location":
				return ProjectionFieldType.LOCATION_FIELD_TYPE;
			case "link":
				return ProjectionFieldType.URL_FIELD_TYPE;
			default:
				return null;
		}
	}

	/**
	 * Matches by name, and also when the input merely contains a name. An exact name match wins;
	 * otherwise the first declared constant whose name the input contains wins.
	 */
	public static ProjectionFieldType getFieldTypeTrimAlphanumericCharacters(String fieldTypeName)
	{
		String trimmedName = StringUtils.stripAlphaNumericCharacters(fieldTypeName)
				.toLowerCase();

		// Exact match first, so "url_widget" returns LINK_WIDGET_FIELD_TYPE before the containment
		// pass could pick URL_FIELD_TYPE.
		for(ProjectionFieldType type : ProjectionFieldType.values())
			if(type.getName().equalsIgnoreCase(trimmedName))
				return type;

		// Containment in declaration order: "myurl_widget" contains "url", and URL_FIELD_TYPE
		// precedes LINK_WIDGET_FIELD_TYPE, so it wins; "mydatetime" hits DATETIME_FIELD_TYPE
		// before DATE_FIELD_TYPE.
		for(ProjectionFieldType type : ProjectionFieldType.values())
		{
			String newName = type.getName()
					.toLowerCase();
			if(newName.equals(trimmedName) || trimmedName.contains(newName))
				return type;
		}
		// Reached only when the input contains no name at all; "location" and "link" contain none,
		// so they map here.
		switch(trimmedName)
		{
			case "location":
				return ProjectionFieldType.LOCATION_FIELD_TYPE;
			case "link":
				return ProjectionFieldType.URL_FIELD_TYPE;
			default:
				return null;
		}
	}

	/**
	 * Return the font icon type for this field type.
	 *
	 * @return The font icon type for this field type.
	 */
	private XVFontIcons getIconType()
	{
		XVFontIcons iconType;
		// UNKNOWN_FIELD_TYPE and CONTAINER_WIDGET_FIELD_TYPE have no case and get the default
		// rightAngle, as would any new constant left out of this switch.
		switch(ProjectionFieldType.this)
		{
			case PARAGRAPH_FIELD_TYPE:
				iconType = XVFontIcons.paragraphLeft;
				break;
			case TEXT_WIDGET_FIELD_TYPE:
			case SHORT_ANSWER_FIELD_TYPE:
				iconType = XVFontIcons.text;
				break;
			case CURRENCY_FIELD_TYPE:
				iconType = XVFontIcons.dollarSign;
				break;
			case NUMBER_FIELD_TYPE:
			case AUTOINCREMENT_FIELD_TYPE:
				iconType = XVFontIcons.numFormatted;
				break;
			case PERCENTAGE_FIELD_TYPE:
				iconType = XVFontIcons.percent;
				break;
			case LOCATION_FIELD_TYPE:
				iconType = XVFontIcons.location;
				break;
			case RELATIONSHIP_FIELD_TYPE:
				iconType = XVFontIcons.relationship;
				break;
			case USER_FIELD_TYPE:
				iconType = XVFontIcons.user;
				break;
			case USER_GROUP_FIELD_TYPE:
				iconType = XVFontIcons.users;
				break;
			case DOCUMENT_FIELD_TYPE:
				iconType = XVFontIcons.docAlt;
				break;
			case IMAGE_FIELD_TYPE:
				iconType = XVFontIcons.filePicture;
				break;
			case DATE_FIELD_TYPE:
				iconType = XVFontIcons.calendar;
				break;
			case DATETIME_FIELD_TYPE:
				iconType = XVFontIcons.calendarClock;
				break;
			case EMAIL_FIELD_TYPE:
				iconType = XVFontIcons.email;
				break;
			case URL_FIELD_TYPE:
			case LINK_WIDGET_FIELD_TYPE:
				iconType = XVFontIcons.link;
				break;
			case CHECKBOX_FIELD_TYPE:
				iconType = XVFontIcons.inputChecked;
				break;
			case DROPDOWN_FIELD_TYPE:
				iconType = XVFontIcons.dropdown;
				break;
			case MANY_TO_MANY_FIELD_TYPE:
			case MULTISELECT:
				iconType = XVFontIcons.multiselect;
				break;
			case IDENTIFIER_FIELD_TYPE:
				iconType = XVFontIcons.infoCircled;
				break;
			case VIEW_CONTAINER_WIDGET_FIELD_TYPE:
				iconType = XVFontIcons.views;
				break;

			default:
				iconType = XVFontIcons.rightAngle;
		}
		return iconType;
	}

	/**
	 * @return field type group name (i.e. paragraph & short answer fields are part of the
	 * 'text' group.)
	 */
	public String getGroupName()
	{
		return groupName;
	}

	public Drawable getIcon()
	{
		return XVFontIcons.getBlackIcon(getIconType());
	}


	public String getIconName()
	{
		return iconName;
	}

	public String getKey()
	{
		return key;
	}

	public String getName()
	{
		return name;
	}

	public boolean isFileBased()
	{
		// Only these two count, though both share the "speciality" group with types that are not
		// file-based.
		return (this == DOCUMENT_FIELD_TYPE
				|| this == IMAGE_FIELD_TYPE);
	}

	public boolean isTextBased()
	{
		// Crosses groups: email, url and the link widget are "speciality" types yet count as text
		// here.
		return (this == PARAGRAPH_FIELD_TYPE
				|| this == TEXT_WIDGET_FIELD_TYPE
				|| this == SHORT_ANSWER_FIELD_TYPE
				|| this == EMAIL_FIELD_TYPE
				|| this == LINK_WIDGET_FIELD_TYPE
				|| this == URL_FIELD_TYPE);
	}
}
