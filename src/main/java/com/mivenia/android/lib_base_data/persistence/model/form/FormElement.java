package com.mivenia.android.lib_base_data.persistence.model.form;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.faststart.Field;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.request.SearchType;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.scripting.FormRulesOption;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Class that is used internally for representing a form element. Some fields will only be populated
 * depending on whether or not the element is a view, a group, a captured element, etc.
 */
public class FormElement extends BaseFieldElement implements Serializable
{
   private final String TAG = FormElement.class.getName();

   private Long                    relationshipId;
   private Long                    formElementId;
   private Integer                 logicalOrder;
   private String                  description;
   private String                  placeholder;
   private String                  labelName;
   private ResourceType            type;
   private Double                  min;
   private Double                  max;
   private String                  contents;
   private String                  text;
   private Long                    childFieldId;
   private Long                    viewId;
   private String                  childTableName;
   private Long                    childTableId;
   private String                  dateFormat;
   private String[]                choices;
   private boolean                 required;
   private boolean                 unique;
   private boolean                 readOnly;
   private FormElement[]           elements;
   private int                     columns;
   private int                     rows;
   private String                  linkUrl;
   private String                  linkText;
   private Long                    relatedTableId;
   private String                  parentLookupSearchType;
   private Field                   field;
   private ProjectionFieldType     fieldMetaType;
   private Map<String, String>     options;
   private String                  titleBackgroundColor;
   private String                  titleTextColor;
   private boolean                 collapsible;
   private boolean                 collapseByDefault;
   private Integer                 displayOrder;
   private FieldRelationship       targetRelationship;
   private FieldRelationship       joinRelationship;

   /**
    * Set by scripts; combined with required in isScriptRequried.
    */
   private boolean scriptRequired = false;

   /**
    * Checks whether the given form element is currently nested within this form element. This method
    * checks all levels of depth.
    *
    * @param formElement The form element.
    *
    * @return True if is nested; otherwise false.
    */
   public boolean containsElement(FormElement formElement)
   {
      if (formElement == null)
         return false;

      return containsElement(formElement, elements);
   }

   /**
    * Helper method used to recursively check whether the given form element, or an element with the
    * same child view id, is nested within the given array of elements.
    *
    * @param formElement The form element to look for.
    * @param children    The elements to search through.
    *
    * @return True if it is found; otherwise false.
    */
   private boolean containsElement(FormElement formElement, FormElement[] children)
   {
      if (children == null)
         return false;

      for (FormElement child : children)
      {
         if (formElement == child)
            return true;

         // Two distinct instances count as the same element when they share a non-null child view
         // id.
         if (formElement.getChildViewId() != null && formElement.getChildViewId().equals(child.getChildViewId()))
            return true;

         // Depth-first: each child's subtree is searched before moving on to the next sibling.
         if (containsElement(formElement, child.getElements()))
            return true;
      }

      return false;
   }

   /**
    * Helper method used to get whether or not the given container or view contains a child view.
    *
    * @param formElements Array of the container or view's child elements.
    *
    * @return True if it contains a view; otherwise false.
    */
   private boolean containsAChildViewHelper(FormElement[] formElements)
   {
      for (FormElement formElement : formElements)
      {
         if (formElement == null)
            continue;

         // A nested container or view container is skipped (it is checked on its own), and the
         // scan goes on with its siblings.
         if (formElement.getType() == ResourceType.VIEW_CONTAINER || formElement.getType() == ResourceType.CONTAINER)
            continue;

         if (formElement.getType() == ResourceType.VIEW)
            return true;

         FormElement[] children = formElement.elements;

         if (children != null && containsAChildViewHelper(children))
            return true;
      }

      return false;
   }

   /**
    * Copies the id, name, field meta type, type, logical order, field meta id and relationships from
    * the first form element to the second one.
    *
    * @param from The source element.
    * @param to   The target element.
    */
   public static void copy(FormElement from, FormElement to)
   {
      to.setId(from.getId());
      to.setName(from.getName());
      to.setFieldMetaType(from.getFieldMetaType());
      to.setType(from.getType());
      to.logicalOrder = from.logicalOrder;
      to.fieldMetaId = from.fieldMetaId;
      // The relationships array is shared, not copied, so later changes to its entries show up in
      // both elements.
      to.relationships = from.relationships;
   }

   /**
    * Gets a boolean value indicating whether or not the field option with the given name exists and
    * if so, gets its value.
    *
    * @param name The name of the field option to get the value for.
    *
    * @return True if it exists; otherwise false.
    */
   private boolean getBooleanFieldOption(String name)
   {
      if (!getOptions().containsKey(name))
         return false;

      // Boolean.valueOf is true only for "true" in any letter case; any other stored text reads as
      // false, just like a missing key.
      return Boolean.valueOf(getOptions().get(name));
   }

   /**
    * Gets all of the form elements in this form element if this form element is a group, recursively
    * in a depth-first manner.
    *
    * @return A list of the elements.
    */
   public List<FormElement> getElementsRecursive()
   {
      return getElementsRecursiveHelper(new LinkedList<FormElement>(), elements);
   }

   /**
    * Helper method used by the public "getElementsRecursive" method. This method recursively adds all
    * of the form elements in the group to the given list in a depth-first manner.
    *
    * @param elementsList The list to add the elements to.
    * @param children     An array of the current element's child elements.
    *
    * @return A list of all of the child elements.
    */
   private List<FormElement> getElementsRecursiveHelper(List<FormElement> elementsList,
                                                        FormElement[] children)
   {
      // Pre-order, depth-first. Example: [A[B, C], D] yields A, B, C, D. Null entries and their
      // subtrees are skipped.
      for (FormElement element : children)
      {
         if (element == null)
            continue;

         elementsList.add(element);

         FormElement[] childrensChildren = element.elements;

         if (childrensChildren != null && childrensChildren.length > 0)
            getElementsRecursiveHelper(elementsList, childrensChildren);
      }

      return elementsList;
   }

   /**
    * Gets a long value in the options for this form element that's associated with the given key.
    *
    * @param key The key used to retrieve the long value.
    *
    * @return The retrieved long value from the map.
    */
   private Long getLongFieldOptions(String key)
   {
      if (!getOptions().containsKey(key))
         return null;

      // Long.valueOf throws NumberFormatException when the stored text is not a whole number.
      return Long.valueOf(getOptions().get(key));
   }

   /**
    * Gets a string value in the options for this form element that's associated with the given key.
    *
    * @param key The key used to retrieve the string value.
    *
    * @return The retrieved string value from the map.
    */
   private String getStringFieldOptions(String key)
   {
      if (!getOptions().containsKey(key))
         return null;

      return getOptions().get(key);
   }

   /**
    * Initialize the form element options (if they aren't already initialized).
    */
   private void initOptions()
   {
      if (options == null)
      {
         // A Hashtable rejects null keys and values, so setOptions with a null value throws
         // NullPointerException.
         options = new Hashtable<String, String>(1);
         // Seeding "default" with true means isDefaultField returns true for any element whose
         // options were never supplied.
         options.put("default", Boolean.toString(true));
      }
   }

   /**
    * Reads this form element and its properties from an object input stream.
    *
    * @param inputStream The input stream.
    */
   private void readObject(ObjectInputStream inputStream)
   {
      // Get the GSON object so that it can be used to deserialize the data:
      Gson gson = BaseDataInjector.getInstance().getAppComponent().getGson();
      // Java serialization hands this stream to Gson as JSON text, and only what copy transfers
      // (id, name, field meta type, type, logical order, field meta id, relationships) is kept on
      // this instance; every other field stays at its default after a round trip.
      FormElement deserializedElement = gson.fromJson(new InputStreamReader(inputStream),
            FormElement.class);
      FormElement.copy(deserializedElement, this);
   }

   /**
    * Runs when the stream holds no data for this class; the element then keeps its field defaults.
    */
   private void readObjectNoData()
   {
   }

   /**
    * Writes this form element and all of its properties to an object output stream.
    *
    * @param outputStream The output stream.
    *
    * @throws IOException
    */
   private void writeObject(ObjectOutputStream outputStream) throws IOException
   {
      // Get the GSON object so that it can be used to serialize the data:
      Gson gson = BaseDataInjector.getInstance().getAppComponent().getGson();
      // No charset is given here or in readObject, so both sides use the platform default charset
      // and must run with the same one for the JSON to read back.
      OutputStreamWriter writer = new OutputStreamWriter(outputStream);
      gson.toJson(this, writer);

      writer.flush();
   }

   /**
    * Gets whether or not this form element or any of it's children (recursively) contains a child view.
    *
    * @return True if it has a child view; otherwise false.
    */
   public boolean containsAChildView()
   {
      return containsAChildViewHelper(this.elements);
   }

   public String getBarcodeGenerationOption()
   {
      return getStringFieldOptions("barcodeGen");
   }

   public Long getChildFieldId()
   {
      return childFieldId;
   }

   public Long getChildTableId()
   {
      return childTableId;
   }

   public String getChildTableName()
   {
      return childTableName;
   }

   public Long getChildViewId()
   {
      return viewId;
   }

   /**
    * Gets all of the choices associated with the field.
    *
    * @return A list of the choices.
    */
   public String[] getChoices()
   {
      // Uses the raw readOnly flag, not isReadonly, so container, URL and text elements keep their
      // choices unless the flag itself is set.
      if (readOnly || choices == null)
         return new String[0];

      return choices;
   }

   /**
    * Gets all of the choices associated with the field.
    *
    * @return A list of the choices.
    */
   public List<String> getChoicesList()
   {
      if (readOnly || choices == null)
         return new ArrayList<String>();

      // Arrays.asList is a fixed-size view over the array: set writes through to choices, and add
      // or remove throws.
      return Arrays.asList(choices);
   }

   public int getColumns()
   {
      return columns;
   }

   public String getContents()
   {
      return contents;
   }

   public String getCurrencyCode()
   {
      return currencyCode;
   }

   /**
    * Gets the default value of the form element.
    *
    * @return The default value. If there is no default value or it isn't valid, null is returned.
    */
   public Object getDefaultValue()
   {
      // Get the default value string:
      Object valueStr = getOptions().get("defaultValue");

      if (valueStr == null)
         return null;

      Gson gson = BaseDataInjector.getInstance().getAppComponent().getGson();

      // Try to parse the default value:
      try
      {
         // The switch reads the field itself, not getFieldMetaType, so no type is derived here; a
         // null type throws inside the try and ends up logged, returning null. Types not listed
         // also return null.
         switch (fieldMetaType)
         {
            case SHORT_ANSWER_FIELD_TYPE:
            case PARAGRAPH_FIELD_TYPE:
            case EMAIL_FIELD_TYPE:
            case URL_FIELD_TYPE:
            case DROPDOWN_FIELD_TYPE:
               return valueStr.toString();

            case NUMBER_FIELD_TYPE:
            case CURRENCY_FIELD_TYPE:
            case PERCENTAGE_FIELD_TYPE:
               return Double.parseDouble(valueStr.toString());

            case CHECKBOX_FIELD_TYPE:
            {
               // The checkbox default is a JSON object; only a "choices" key yields a list.
               // Otherwise there is no default.
               Map<String, Object> choices = gson.fromJson(valueStr.toString(), HashMap.class);
               if (choices.containsKey("choices"))
               {
                  return (List<Object>) choices.get("choices");
               }

               return null;
            }

            case DATE_FIELD_TYPE:
            {
               DefaultValueDateOffset defaultValue = DefaultValueDateOffset.parseJson(valueStr.toString());

               return defaultValue.getDefaultDate();
            }

            case DATETIME_FIELD_TYPE:
            {
               DefaultValueDateOffset defaultValue = DefaultValueDateOffset.parseJson(valueStr.toString());
               return defaultValue.getDefaultDateTime();
            }

            case USER_FIELD_TYPE:
            case RELATIONSHIP_FIELD_TYPE:
            case USER_GROUP_FIELD_TYPE:
            {
               DefaultValueRelationship defaultValue = DefaultValueRelationship.parseJson(valueStr.toString());

               Long id = defaultValue.getId();
               String displayField = defaultValue.getIdentifier();

               return new RelationshipInfo(id, displayField);
            }
         }
      }
      catch (Exception ex)
      {
         // Any parse failure is logged and swallowed, so callers see null both for "no default"
         // and for "bad default".
         Timber.tag(TAG).e(ex, "The default value for field \"" + getName() + "\" is not valid, it's : " + valueStr.toString());
      }

      return null;
   }

   /**
    * Gets the title of all alerts or fullscreen dialogs that use this element. This does not include
    * other buttons or text labels such as labels on date popups, etc.
    *
    * @return The dialog title.
    */
   public String getDialogTitle()
   {

      // Falls back to the name when the label is null or empty.
      if (!(TextUtils.isEmpty(getLabelName())))
         return getLabelName();

      return getName();
   }

   public String getDateFormat()
   {
      return dateFormat;
   }

   public Integer getDecimalPlaces()
   {
      return decimalPlaces;
   }

   public String getDescription()
   {
      return description;
   }

   public Integer getDisplayOrder()
   {
      return displayOrder;
   }

   public Long getDynamicFilterValueViewId()
   {
      return getLongFieldOptions("dynamicFilterValueViewId");
   }

   public FormElement[] getElements()
   {
      return elements;
   }

   /**
    * Gets the field meta type of the form element.
    *
    * @return The field meta type for the form element.
    */
   public ProjectionFieldType getFieldMetaType()
   {
      // The derived type is cached in the field, so a later setType does not change it unless
      // setFieldMetaType is also called.
      if (fieldMetaType != null)
         return fieldMetaType;

      if (getType() == ResourceType.TEXT)
         fieldMetaType = ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE;

      else if (getType() == ResourceType.URL)
         fieldMetaType = ProjectionFieldType.LINK_WIDGET_FIELD_TYPE;

      else if (getType() == ResourceType.CONTAINER)
         fieldMetaType = ProjectionFieldType.CONTAINER_WIDGET_FIELD_TYPE;

      else if (getType() == ResourceType.VIEW_CONTAINER)
         fieldMetaType = ProjectionFieldType.VIEW_CONTAINER_WIDGET_FIELD_TYPE;

      else if (getType() == ResourceType.MULTISELECT)
         fieldMetaType = ProjectionFieldType.MULTISELECT;
      else
         fieldMetaType = ProjectionFieldType.UNKNOWN_FIELD_TYPE;

      return fieldMetaType;
   }

   public Field getField()
   {
      return field;
   }

   public Long getFormElementId()
   {
      return formElementId;
   }

   @Override
   public Long getId()
   {
      return id;
   }

   public String getIdentifier()
   {
      // Never null, so callers can use the result without checking.
      if (name == null)
         return "";

      return name;
   }

   /**
    * Gets a boolean value indicating whether the field should only be machine writable or if it
    * should also be changeable by humans.
    *
    * @return True if it should be machine writable only; otherwise false.
    */
   public boolean getIsMachineWritableOnly()
   {
      return getBooleanFieldOption("machineWritableOnly");
   }

   public FieldRelationship getJoinRelationship()
   {
      return joinRelationship;
   }

   public String getLabelName()
   {
      return labelName;
   }

   public String getLanguageTag()
   {
      return languageTag;
   }

   public String getLinkText()
   {
      return linkText;
   }

   public String getLinkUrl()
   {
      return linkUrl;
   }

   public Double getMax()
   {
      return max;
   }

   public Double getMin()
   {
      return min;
   }

   public String getName()
   {
      return name;
   }

   public Map<String, String> getOptions()
   {
      // Never returns null; the first call creates the map with its "default" entry.
      initOptions();

      return options;
   }

   public String getOnChangeScript()
   {
      return getStringFieldOptions("onChange");
   }

   /**
    * Gets the placeholder for the view.
    */
   public String getPlaceholder()
   {
      return placeholder;
   }

   public Long getRelatedTableId()
   {
      return relatedTableId;
   }

   public FieldRelationship getRelationship()
   {
      // Only the first relationship is returned; null when there are none.
      if (relationships != null && relationships.length > 0)
         return relationships[0];

      return null;
   }

   public Long getRelationshipId()
   {
      return relationshipId;
   }


   @Override
   public FieldRelationship[] getRelationships()
   {
      return relationships;
   }

   public List<FieldRelationship> getRelationshipsList()
   {
      if (relationships == null)
         return new ArrayList<FieldRelationship>();

      return Arrays.asList(relationships);
   }

   /**
    * Gets the rules to apply to the element.
    *
    * @return The rules.
    */
   public FormRulesOption getRulesOption()
   {
      // The rules are stored as JSON text under "rules" and are parsed again on every call, so
      // changes to the returned object are not stored back; setRulesOption has to be called for
      // that.
      String jsonVal = getStringFieldOptions("rules");

      if (jsonVal == null)
         return null;

      Gson gson = BaseDataInjector.getInstance().getAppComponent().getGson();
      return gson.fromJson(jsonVal, FormRulesOption.class);
   }

   public int getRows()
   {
      return rows;
   }

   public SearchType getSearchType()
   {
      // Null until a search type has been set; setSearchType stores only the label and the value
      // is resolved again on each call.
      if (parentLookupSearchType == null)
         return null;

      return SearchType.getSearchType(parentLookupSearchType);
   }

   public String getShowHideOption()
   {
      return getStringFieldOptions("showHideRule");
   }

   /**
    * Gets the relationship that interacts with the target table.
    *
    * @return The relationship.
    */
   public FieldRelationship getTargetRelationship()
   {
      return targetRelationship;
   }

   public String getText()
   {
      return text;
   }

   public String getTitleTextColor()
   {
      return titleTextColor;
   }

   public ResourceType getType()
   {
      return type;
   }

   public Boolean getUseGrouping()
   {
      return useGrouping;
   }

   public String gettitleBackgroundColor()
   {
      return titleBackgroundColor;
   }

   public boolean hasRelationships()
   {
      return relationships != null && relationships.length > 0;
   }

   /**
    * Gets whether the field option for auto saving and starting a new entry when scanning is enabled
    * or disabled.
    *
    * @return True if it is enabled; otherwise false.
    */
   public boolean isAutoSaveAndNewOnScan()
   {
      return getBooleanFieldOption("autoSaveAndNewOnScan");
   }

   /**
    * Gets whether the field option for auto saving when scanning is enabled or disabled.
    *
    * @return True if it is enabled; otherwise false.
    */
   public boolean isAutoSaveOnScan()
   {
      return getBooleanFieldOption("autoSaveOnScan");
   }

   /**
    * Gets a boolean value indicating whether the given element should be collapsed by default.
    *
    * @return True to collapse the element by default; otherwise false.
    */
   public boolean isCollapseByDefault()
   {
      return collapseByDefault;
   }

   /**
    * Gets whether the field can be collapsed by the user.
    *
    * @return True if it is collapsible; otherwise false.
    */
   public boolean isCollapsible()
   {
      return collapsible;
   }

   public boolean isDefaultField()
   {
      return getBooleanFieldOption("default");
   }

   public boolean isReadonly()
   {
      // These layout and static types are always read-only, whatever the readOnly flag says.
      if (getType() == ResourceType.CONTAINER || getType() == ResourceType.URL ||
            getType() == ResourceType.TEXT || getType() == ResourceType.VIEW_CONTAINER)
         return true;

      return readOnly;
   }

   public boolean isRequired()
   {
      return required;
   }

   /**
    * Gets whether the field is required when the field is shown/enabled.
    *
    * @return True if it is required when shown; otherwise false.
    */
   public boolean isRequiredWhenShown()
   {
      return getBooleanFieldOption("requiredWhenShown");
   }

   public boolean isScriptRequried()
   {
      // True when either the element's own flag or a script has made it required.
      return required || scriptRequired;
   }

   public boolean isSignatureField()
   {
      return getBooleanFieldOption("signature");
   }


   /**
    * Compares the child elements of the current form element with those of the given form element.
    *
    * @param formElement The form element to compare to the current form element.
    *
    * @return True if any child element equals the child element at the same position; otherwise false.
    */
   public boolean rowEquals(FormElement formElement)
   {
      // Position-to-element map of this row; an index past its end maps to null.
      Map<Integer, FormElement> thisElements = new HashMap<Integer, FormElement>(this.elements.length);
      int index = 0;

      for (FormElement element : this.elements)
      {
         thisElements.put(index, element);
         index++;
      }

      index = 0;

      for (FormElement element : formElement.elements)
      {
         // Returns on the first position that matches, so one equal child is enough. Example: [A,
         // B] against [X, B] is true at index 1. Positions beyond this row's length compare
         // against null and never match.
         if (element.equals(thisElements.get(index)))
            return true;

         index++;
      }

      return false;
   }

   public void setChoices(String[] choices)
   {
      this.choices = choices;
   }

   public void setColumns(int columns)
   {
      this.columns = columns;
   }

   public void setCurrencyCode(String currencyCode)
   {
      this.currencyCode = currencyCode;
   }

   public void setDecimalPlaces(Integer decimalPlaces)
   {
      this.decimalPlaces = decimalPlaces;
   }

   public void setElements(FormElement[] elements)
   {
      this.elements = elements;
   }

   public void setField(Field finalField)
   {
      this.field = finalField;
   }

   public void setFieldMetaType(ProjectionFieldType fieldMetaType)
   {
      this.fieldMetaType = fieldMetaType;
   }

   @Override
   public void setId(Long id)
   {
      this.id = id;
   }

   public void setJoinRelationship(FieldRelationship joinRelationship)
   {
      this.joinRelationship = joinRelationship;
   }

   public void setLanguageTag(String languageTag)
   {
      this.languageTag = languageTag;
   }

   public void setLogicalOrder(Integer logicalOrder)
   {
      this.logicalOrder = logicalOrder;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   @Override
   public void setRelationships(FieldRelationship[] fieldRelationships)
   {
      this.relationships = fieldRelationships;
   }

   public void setRows(int rows)
   {
      this.rows = rows;
   }

   public void setRulesOption(FormRulesOption ruleOption)
   {
      setOptions("rules", ruleOption.toJson());
   }

   public void setScriptRequired(boolean scriptRequired)
   {
      this.scriptRequired = scriptRequired;
   }

   public void setSearchType(SearchType searchType)
   {
      parentLookupSearchType = searchType.getLabel();
   }

   public void setTargetRelationship(FieldRelationship targetRelationship)
   {
      this.targetRelationship = targetRelationship;
   }

   public void setTitleBackgroundColor(String titleBackgroundColor)
   {
      this.titleBackgroundColor = titleBackgroundColor;
   }

   public void setOptions(String key, String value)
   {
      initOptions();

      options.put(key, value);
   }

   public void setType(ResourceType type)
   {
      this.type = type;
   }

   public void setUseGrouping(Boolean useGrouping)
   {
      this.useGrouping = useGrouping;
   }

   /**
    * Gets a boolean value indicating whether the field should display address links.
    *
    * @return True if it should show address links; otherwise false.
    */
   public boolean showAddressLinks()
   {
      return getBooleanFieldOption("addressLink");
   }

   public boolean showAudioNoteButton()
   {
      return getBooleanFieldOption("audio");
   }

   public boolean showBarcodeScanButton()
   {
      return getBooleanFieldOption("barcode");
   }

   public boolean showCameraButton()
   {
      return getBooleanFieldOption("camera");
   }

   public boolean showDrawButton()
   {
      return getBooleanFieldOption("draw");
   }

   /**
    * Gets a boolean value indicating whether the field should display email links.
    *
    * @return True if it should show email links; otherwise false.
    */
   public boolean showEmailLinks()
   {
      return getBooleanFieldOption("emailLink");
   }

   /**
    * Gets a boolean value indicating whether the field should display phone number links.
    *
    * @return True if it should show phone number links; otherwise false.
    */
   public boolean showPhoneNumberLinks()
   {
      return getBooleanFieldOption("phoneNumberLink");
   }

   public boolean showPhotoAlbumButton()
   {
      return getBooleanFieldOption("photoAlbum");
   }

   public boolean showUploadFileButton()
   {
      return getBooleanFieldOption("fileSharing");
   }

   /**
    * Gets a boolean value indicating whether the field should display URL links.
    *
    * @return True if it should show URL links; otherwise false.
    */
   public boolean showUrlLinks()
   {
      return getBooleanFieldOption("urlLink");
   }

   @Override
   public boolean equals(Object o)
   {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      FormElement that = (FormElement) o;

      // Only id, type, name and logical order take part; child elements and options are ignored.
      // hashCode uses the same four fields, so the two stay consistent.
      if (id != null ? !id.equals(that.id) : that.id != null) return false;
      if (type != that.type) return false;
      if (name != null ? !name.equals(that.name) : that.name != null) return false;
      return !(logicalOrder != null ? !logicalOrder.equals(that.logicalOrder) : that.logicalOrder != null);

   }

   @Override
   public int hashCode()
   {
      int result = id != null ? id.hashCode() : 0;
      result = 31 * result + (type != null ? type.hashCode() : 0);
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + (logicalOrder != null ? logicalOrder.hashCode() : 0);

      return result;
   }

   @Override
   public String toString()
   {
      String name = null;

      if (this.name != null)
         name = getName();

      // Gives "name: TYPE", just the name when there is no type, just the type when there is no
      // name, and null when both are missing.
      if (getType() != null)
         name = (name == null ? "" : (name + ": ")) + getType().toString();

      return name;
   }
}
