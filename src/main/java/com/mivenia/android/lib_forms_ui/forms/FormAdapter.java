/*
 * Turns a form definition into Android field views and runs them. The form's top-level containers
 * are the adapter's items. They are flattened into rows (containers, fields, text, links,
 * multiselects and, in update mode, view containers and views), plus one trailing submit row.
 * createViews builds a widget per row, nests fields into their container layouts and registers
 * each widget in two lookup maps that later calls read. initScriptEngine runs a chain of
 * script-engine calls, each started in the previous one's callback, and the rule state it returns
 * shows, hides, requires and filters fields. Saving validates first, then collects the widgets'
 * answers into a Record for the interactor.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.collection.ArrayMap;

import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_base_data.network.exception.scripting.FieldDoesntExistScriptingException;
import com.mivenia.android.lib_base_data.network.exception.scripting.FormScriptingException;
import com.mivenia.android.lib_base_data.network.request.FieldFilterRequest;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.persistence.model.Action;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_data.util.FileUI;
import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.service.scripting.FlowFieldAssignment;
import com.mivenia.android.lib_base_ui.service.scripting.FormRulesStateOfTheField;
import com.mivenia.android.lib_base_ui.service.scripting.FormRulesStateOfTheForm;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.util.LinkUtils;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;
import com.mivenia.android.lib_base_ui.widgets.ObservableScrollView;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.AsyncTaskToResumable;
import com.mivenia.android.lib_forms_ui.fields.AutoRadioButtonFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.BaseAutoHideClearButtonFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.CheckBoxDialogFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.ChildViewContainerLayout;
import com.mivenia.android.lib_forms_ui.fields.DateOrTimeMissingException;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.fields.FileBasedFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FormContainerLayout;
import com.mivenia.android.lib_forms_ui.fields.LocationFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.ProgressableFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.XVLocationListener;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipLookUpDialogHandler;
import com.mivenia.android.lib_forms_ui.fields.relationship.UserFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectLocalChanges;
import com.mivenia.android.lib_forms_ui.injection.FormsInjector;
import com.mivenia.android.lib_forms_ui.utils.FormAnimationLayoutChangeListener;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.LayoutUtilsKt;
import com.mivenia.android.lib_forms_ui.utils.XVOnEditorActionListenerNext;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;
import com.mivenia.android.lib_forms_ui.views.ImageFieldLayout;
import com.mivenia.android.utils.ext.StringExtKt;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Implements the validator listener, file UI, field script and dialog action interfaces, so the
 * validator, the widgets and dialogs all call back into this one adapter.
 */
public class FormAdapter extends ArrayAdapter<FormElement> implements XviaFieldValidator.ValidationListener, FileUI, FieldScriptListener, OnDialogActionListener {

    private static final String TAG = "FormAdapter";

    /**
     * Widgets keyed by form element id. Rule-state updates, flow assignments and dialog dismiss
     * callbacks address widgets through this map; buildFormField fills it together with
     * elementsToWidgets.
     */
    private Map<Long, BaseFieldLayout> formElementIdToWidget = new HashMap<>();
    /**
     * Widgets keyed by their element object. Save, dirty checks and flat-row lookups go through
     * this map, and an element never built yields null.
     */
    private Map<FormElement, BaseFieldLayout> elementsToWidgets = new HashMap<>();
    /**
     * Temporary files that came back as file answers; collectRecord empties and refills this list
     * on submit, and deleteTempFiles removes the files.
     */
    protected List<File> filesToDelete = new ArrayList<>();
    /**
     * Prefill values keyed by field meta id, kept parceled and unwrapped when a widget is
     * initialized or a default record is built.
     */
    private Map<Long, Parcelable> prefillValues = new ArrayMap<>();
    /**
     * Row indexes, counted in the flat row list, of containers to build collapsed; null means
     * nothing is collapsed.
     */
    protected ArrayList<Integer> indexOfContainersToCollapse = null;
    /**
     * Editable text-style widgets in build order, used to chain the keyboard's next action from
     * each one to the following one.
     */
    private ArrayList<BaseAutoHideClearButtonFieldLayout> nextTextFieldList = new ArrayList<>();
    /**
     * Maps a child's form element id to its container's form element id, so isHiddenChild can
     * treat children of a hidden container as hidden.
     */
    private Map<Long, Long> childrenMap = new HashMap<>();
    /**
     * Form element ids hidden by the latest rule state; each hideList call replaces it rather than
     * adding to it.
     */
    private List<Long> hiddenFields = new ArrayList<>();
    /**
     * Field meta ids the script engine reported as watched; value changes of any other field are
     * not sent to the engine.
     */
    private List<Long> watchedElements = new ArrayList<>();

    @Inject
    protected WebViewScriptEngine scriptEngine;

    protected FormDataSource formDataSource;
    protected ParentRelationshipInfo parentRelationship;
    protected XviaFieldValidator validator;

    private LayoutInflater layoutInflater;
    private XviaLocationManager xviaLocationManager;

    private XVButton saveButton;
    private XVButton saveAndNewButton;

    private Record record;

    private boolean mIsFlow;
    private String mFlowInitialButtonLabel;

    /**
     * Saved file answers handed to each widget that is neither a relationship nor a location
     * field; cleared when the save button is clicked.
     */
    private HashMap<Long, Object> mSavedFileFields;
    private LinearLayout formListLayout;
    private ObservableScrollView formScrollView;

    @NonNull
    private FormAdapterInteractor formAdapterInteractor;

    public FormAdapter(@NonNull FormAdapterInteractor adapterInteractor,
                       LayoutInflater li,
                       XviaLocationManager xviaLocationManager,
                       HashMap<Long, Object> savedFields,
                       boolean isFlow) {
        super(adapterInteractor.getContext(), R.layout.form_element);
        // Injection runs here so that scriptEngine is set before initScriptEngine or any field
        // change reaches it.
        FormsInjector.Companion.getInstance().getAppComponent().inject(this);

        // With notifications off, the clear and addAll calls in setFormDataSource do not notify
        // observers on each change.
        setNotifyOnChange(false);
        layoutInflater = li;
        this.xviaLocationManager = xviaLocationManager;
        mIsFlow = isFlow;
        mSavedFileFields = savedFields;
        formAdapterInteractor = adapterInteractor;
    }

    @Override
    public int getItemViewType(int position) {
        // A row index past the flattened elements is the submit row, reported with the submit
        // layout id as its view type.
        FormElement elementForRowNumber = fieldElementforRowNumber(position);
        if (elementForRowNumber == null) {
            return R.layout.form_field_submit;
        }

        return LayoutUtilsKt.getFieldLayout(elementForRowNumber);
    }

    @Override
    public int getViewTypeCount() {
        // One view type per field type, plus one for the submit row.
        return ProjectionFieldType.values().length + 1;
    }

    @Nullable
    public FormElement fieldElementforRowNumber(int position) {
        // The flat list is rebuilt on every call, so a row index only stays valid while the items
        // and the update-mode flag stay the same.
        List<FormElement> listElements = flatRowsForForm();

        if (position < listElements.size()) {
            return listElements.get(position);
        }

        // this is the ONE case where we are exceeding the number of form elements
        // because it was the last element
        return null;
    }

    @Override
    public int getCount() {
        // With no containers there is no submit row either. Example: one container holding fields
        // A and B flattens to [container, A, B], so the count is 3 + 1 = 4.
        if (super.getCount() == 0) {
            return 0;
        }

        // add 1 for the submit button
        return flatRowsForForm().size() + 1;
    }

    /**
     * setFormDataSource
     * <p>
     * Set the datasource for the form
     */
    public void setFormDataSource(FormDataSource datasource) {
        // Items are always cleared, so a null datasource leaves an empty adapter while
        // formDataSource and record keep their old values.
        clear();

        if (datasource != null) {
            formDataSource = datasource;
            record = formDataSource.record;

            if (formDataSource.form != null) {
                // Only the top-level containers become adapter items; flatRowsForForm expands
                // their contents into rows.
                addAll(formDataSource.form.getArrayFormContainers());
            }
        }
    }

    private void checkIfViewShouldBeCollapsed(View viewContainer, int indexOfView) {
        // Nothing collapses unless setIndexOfContainersToCollapse supplied a list.
        if (indexOfContainersToCollapse == null) {
            return;
        }

        // On the default form, a record counts as new when there is none or it has no id yet.
        boolean isNewRecord = formDataSource.form.isDefault()
                && (formDataSource.record == null || formDataSource.record.getId() == null);

        // containers of a new record stay expanded
        if (indexOfContainersToCollapse.contains(indexOfView) && viewContainer instanceof FormContainerLayout && !isNewRecord) {
            ((FormContainerLayout) viewContainer).setChildVisiblity(false);
        }
    }

    /**
     * buildViewForIndex
     * <p>
     * Build any type of field, text field/numerical/date/picker. Will send a different view based on ResourceType
     */
    public View buildViewForIndex(int index, boolean disabled) {
        // VIEW rows, which are listed only in update mode, get no view; the caller receives null
        // for them.
        FormElement elementForRowNumber = fieldElementforRowNumber(index);
        if (elementForRowNumber != null && elementForRowNumber.getType() == ResourceType.VIEW) {
            return null;
        }
        boolean createRecord = formAdapterInteractor.isCreateMode();
        View view = null;
        if (elementForRowNumber != null) {
            // buildFormField has already registered the widget in both lookup maps, so the
            // interactor wiring below works on a registered widget.
            view = buildFormField(elementForRowNumber);

            if (view instanceof FormContainerLayout) {
                layoutInflater.inflate(R.layout.form_element_for_container, null);
            } else if (view instanceof CheckBoxDialogFieldLayout) {
                ((CheckBoxDialogFieldLayout) view).setCheckboxDialogFragmentInteractor(formAdapterInteractor.getCheckboxDialogFragmentInteractor());
            } else if (view instanceof ImageFieldLayout) {
                ((ImageFieldLayout) view).setDialogFragmentInteractor(formAdapterInteractor.getImageFieldBottomSheetDialogFragmentInteractor());
            } else if (view instanceof MultiSelectFieldLayout) {
                ((MultiSelectFieldLayout) view).setMultiSelectActivityInteractor(formAdapterInteractor.getMultiSelectActivityInteractor());
            }

            // Uses the same row index that getIndexOfCollapsedContainers returns, so a saved
            // collapse list maps straight back onto rows.
            checkIfViewShouldBeCollapsed(view, index);
        } else if ((createRecord && canCreate()) || (!createRecord && canEdit()) || mIsFlow) {
            View submit_view = layoutInflater.inflate(R.layout.form_field_submit, null);
            // The button fields are reassigned on each build, so they refer to the submit row
            // built last; visibility and label updates act on these.
            saveButton = (XVButton) submit_view.findViewById(R.id.form_submit_save);
            saveAndNewButton = (XVButton) submit_view.findViewById(R.id.form_submit_save_new);
            // A disabled form gets inert buttons with no click handlers attached.
            if (!disabled) {
                saveButton.setOnClickListener(new OnSaveClickHandler(this));

                saveAndNewButton.setOnClickListener(new OnSaveAndAddNewClickHandler(this));
            } else {
                saveButton.disable();
                saveAndNewButton.disable();
            }

            // The submit view is wrapped in the generic row layout, whose root is cast to
            // LinearLayout.
            view = layoutInflater.inflate(R.layout.form_element, null);
            ((LinearLayout) view).addView(submit_view);
        }

        return view;
    }

    public Set<MultiSelectFieldLayout> getMultiSelectFields() {
        // Collected only from widgets already built, so the set is empty before createViews.
        Set<MultiSelectFieldLayout> set = new HashSet();
        for (BaseFieldLayout baseFieldLayout : elementsToWidgets.values()) {
            if (baseFieldLayout instanceof MultiSelectFieldLayout) {
                set.add((MultiSelectFieldLayout) baseFieldLayout);
            }
        }
        return set;
    }

    public Set<ChildViewContainerLayout> getChildViewContainers() {
        Set<ChildViewContainerLayout> childViewContainers = new HashSet<>();
        // Only VIEW_CONTAINER rows that have a built widget are returned, and flatRowsForForm
        // lists that type only in update mode.
        for (FormElement element : flatRowsForForm()) {
            if (element.getType() == ResourceType.VIEW_CONTAINER && elementsToWidgets.containsKey(element)) {
                childViewContainers.add((ChildViewContainerLayout) elementsToWidgets.get(element));
            }
        }
        return childViewContainers;
    }

    /**
     * getFlatFields
     * <p>
     * This method will loop thru all form elements to get list of ResourceTypes.FIELD or another
     * ResourceType from types list and checking for all ResourceTypes.CONTAINER to also get
     * ResourceTypes.FIELD inside of the containers. We need to call this method in getCount()
     * to have a total number for how much fields will be showed in the listview
     *
     * @return flat list of the elements of the given ResourceTypes
     */
    private List<FormElement> getFlatFields(FormElement element, List<FormElement> childList, List<ResourceType> types) {
        // When childList is given, elements are appended to it, so recursive calls share one list;
        // the top-level call passes null and gets a new list.
        List<FormElement> flatChildren = childList;

        if (flatChildren == null) {
            flatChildren = new ArrayList<>();
        }
        ResourceType type = element.getType();
        // The element itself is listed when its type is wanted, and its children are scanned
        // either way.
        if (types.contains(type)) {
            // The type is rewritten on the element itself, so later calls see VIEW_CONTAINER.
            // Outside update mode that type is not wanted, so such an element is then walked into
            // rather than listed.
            if (type == ResourceType.CONTAINER && element.containsAChildView()) {
                // early detection of view container. we want this to show up in the views.
                element.setType(ResourceType.VIEW_CONTAINER);
                element.setFieldMetaType(ProjectionFieldType.VIEW_CONTAINER_WIDGET_FIELD_TYPE);
            }

            flatChildren.add(element);
        }

        if (element.getElements() != null) {
            for (FormElement child : element.getElements()) {
                ResourceType childElementType = child.getType();

                // A wanted child is listed without visiting its own children; only unwanted
                // children are descended into. So a container nested in a container is listed, but
                // the fields inside it are not.
                if (types.contains(childElementType)) {
                    if (childElementType == ResourceType.CONTAINER && child.containsAChildView()) {
                        // see comment above
                        child.setType(ResourceType.VIEW_CONTAINER);
                        child.setFieldMetaType(ProjectionFieldType.VIEW_CONTAINER_WIDGET_FIELD_TYPE);
                    }
                    flatChildren.add(child);
                } else {
                    getFlatFields(child, flatChildren, types);
                }
            }
        }

        return flatChildren;
    }

    /**
     * flatRowsForForm
     * <p>
     * This method will loop thru all form elements to get list of ResourceTypes.FIELD or another
     * ResourceType from types list and checking for all ResourceTypes.CONTAINER to also get
     * ResourceTypes.FIELD inside of the containers. We need to call this method in getCount()
     * to have a total number for how much fields will be showed in the listview
     *
     * @return flat list of ResourceTypes.FIELD, ResourceTypes.TEXT, ResourceTypes.URL,
     * ResourceType.CONTAINER and ResourceType.MULTISELECT elements
     */
    private List<FormElement> flatRowsForForm() {
        // The rows depend on isUpdateMode, so the same items flatten differently in create mode
        // and in update mode.
        List<ResourceType> types = new LinkedList<>();
        types.add(ResourceType.FIELD);
        types.add(ResourceType.TEXT);
        types.add(ResourceType.URL);
        types.add(ResourceType.CONTAINER);
        types.add(ResourceType.MULTISELECT);

        if (formAdapterInteractor.isUpdateMode()) {
            types.add(ResourceType.VIEW_CONTAINER);
            types.add(ResourceType.VIEW);
        }

        return flatRowsHelper(types);

    }

    protected List<FormElement> flatRowsHelper(List<ResourceType> types) {
        List<FormElement> listOfFields = new ArrayList<>();

        // super.getCount and super.getItem read the top-level containers directly, bypassing this
        // class's getCount, which counts rows.
        for (int i = 0; i < super.getCount(); i++) {
            listOfFields.addAll(getFlatFields(super.getItem(i), null, types));
        }

        return listOfFields;
    }

    /**
     * buildFormField
     * <p>
     * This method builds all input values in the forms. A singular form element from the API becomes a view
     */
    private View buildFormField(FormElement element) {
        // A null meta type falls back to the type looked up by the element's resource type name.
        ProjectionFieldType fieldType = element.getFieldMetaType();
        if (fieldType == null) {
            fieldType = ProjectionFieldType.getFieldType(element.getType().getName());
        }

        // pass the container's title background color down to the children of its direct children
        if ("container".equals(element.getType().getName())) {
            // Example: for container C with section S holding field F, F takes C's title
            // background color, while S and any deeper levels are left unchanged.
            if (element.getElements() != null) {
                for (FormElement childElement : element.getElements()) {
                    if (childElement != null && childElement.getElements() != null) {
                        for (FormElement grandChildElement : childElement.getElements()) {
                            if (grandChildElement != null) {
                                grandChildElement.setTitleBackgroundColor(element.gettitleBackgroundColor());
                            }
                        }
                    }
                }
            }
        }

        // filter out choice fields which are readonly - show as paragraph not editable spinner.
        View paragraphOrSpinnerView;
        // Read-only checkbox and dropdown fields are inflated as paragraph layouts.
        if ((fieldType == ProjectionFieldType.CHECKBOX_FIELD_TYPE || fieldType == ProjectionFieldType.DROPDOWN_FIELD_TYPE) && isFieldReadOnly(element)) {
            paragraphOrSpinnerView = layoutInflater.inflate(R.layout.form_field_paragraph, null);
        } else if (fieldType == ProjectionFieldType.DROPDOWN_FIELD_TYPE && AutoRadioButtonFieldLayout.shouldUseAutoRadioButtonLayout(element.getChoicesList().size())) {
            paragraphOrSpinnerView = layoutInflater.inflate(R.layout.form_field_auto_radio_button, null);
        } else {
            paragraphOrSpinnerView = layoutInflater.inflate(LayoutUtilsKt.getFieldLayout(element), null);
        }

        // Layouts without a title icon view skip the icon.
        final ImageView imageView = paragraphOrSpinnerView.findViewById(R.id.form_field_title_icon);
        if (imageView != null) {
            imageView.setImageDrawable(fieldType.getIcon());
        }

        RecordData recordData = null;
        Long elementId = element.getId();
        // Existing answers are looked up by the element's id, not by its form element id.
        if (formDataSource.record != null && elementId != null) {
            recordData = formDataSource.record.getDataByFieldId(elementId);
        }

        // Every inflated layout root must be a BaseFieldLayout, or this cast throws
        // ClassCastException.
        BaseFieldLayout baseFieldLayout = (BaseFieldLayout) paragraphOrSpinnerView;
        // The widget is initialized before it is put into the maps, so lookups made during
        // initialization do not find it yet.
        initalizeUiWidget(baseFieldLayout, element, recordData);
        baseFieldLayout.registerFieldLayoutListener(formAdapterInteractor.getFieldLayoutListener());
        formElementIdToWidget.put(element.getFormElementId(), baseFieldLayout);
        elementsToWidgets.put(element, baseFieldLayout);

        // Only editable text-style fields join the next-action chain, in the order they are built.
        if (paragraphOrSpinnerView instanceof BaseAutoHideClearButtonFieldLayout && !element.isReadonly()) {
            BaseAutoHideClearButtonFieldLayout nextTextFieldLayout = (BaseAutoHideClearButtonFieldLayout) paragraphOrSpinnerView;
            nextTextFieldList.add(nextTextFieldLayout);
            // Example: when the third field is added, the second field's input gets a listener
            // that moves focus on to the third. Both inputs must be EditTexts, or no link is made.
            if (nextTextFieldList.size() > 1) {
                View previousInputField = nextTextFieldList.get(nextTextFieldList.size() - 2).findViewById(R.id.form_field_input);

                if (previousInputField != null
                        && previousInputField instanceof EditText
                        && paragraphOrSpinnerView.findViewById(R.id.form_field_input) instanceof EditText) {
                    EditText nextInputField = (EditText) paragraphOrSpinnerView.findViewById(R.id.form_field_input);
                    XVOnEditorActionListenerNext listener = new XVOnEditorActionListenerNext((EditText) previousInputField, nextInputField, this.getContext().getApplicationContext());

                    ((EditText) previousInputField).setOnEditorActionListener(listener);
                }
            }
        }

        return paragraphOrSpinnerView;
    }

    public List<View> createViews(boolean disabled) {
        // A new validator is made on each build, and initalizeUiWidget hands it to every widget,
        // so it must exist before any row is built.
        validator = new XviaFieldValidator(getContext(), this);
        validator.setValidationListener(this);

        List<View> views = new ArrayList<>(getCount());

        FormElement startingContainer = null;
        View startingContainerLayout = null;

        // Rows are grouped into containers. A container row opens a group, following rows inside
        // it become its children, and the group is emitted when a row outside it or the next
        // container comes. Example: rows [C, A, B, F, submit] with A and B inside C give views [C
        // holding A and B, F, submit].
        for (int i = 0; i < getCount(); i++) {
            FormElement rowFormElement = fieldElementforRowNumber(i);
            View rowLayout = buildViewForIndex(i, disabled);

            // A disabled form makes each field widget read-only right after it is built.
            if (disabled) {
                if (rowLayout instanceof BaseFieldLayout) {
                    ((BaseFieldLayout) rowLayout).makeReadOnly();
                }
            }

            if (rowFormElement != null &&
                    (rowFormElement.getType() == ResourceType.CONTAINER || rowFormElement.getType() == ResourceType.VIEW_CONTAINER)) {
                if (startingContainer != null) {
                    // if we have an active container, finish it off by adding it to the views
                    views.add(startingContainerLayout);
                }

                // if its a form_container, add each of it's children forms to a map
                if (rowFormElement.getElements() != null) {
                    // Direct children are mapped to the container here; rows added as children
                    // below are mapped again, giving the same pairs.
                    for (FormElement child : rowFormElement.getElements()) {
                        if (child.getFormElementId() != null && rowFormElement.getFormElementId() != null) {
                            this.childrenMap.put(child.getFormElementId(), rowFormElement.getFormElementId());
                        }
                    }
                }

                startingContainer = rowFormElement;
                startingContainerLayout = rowLayout;
            } else if (startingContainer != null) {

                // containsElement decides membership, and rows inside the container are not added
                // to the top-level view list themselves.
                if (startingContainer.containsElement(rowFormElement)) {
                    // Only FormContainerLayout groups take children; a null row inside a container
                    // is dropped.
                    if (rowLayout != null && startingContainerLayout instanceof FormContainerLayout) {
                        FormContainerLayout formContainerLayout = (FormContainerLayout) startingContainerLayout;
                        formContainerLayout.addChild(rowLayout);

                        Long childId = ((BaseFieldLayout) rowLayout).getFormElement().getFormElementId();
                        Long containerId = formContainerLayout.getFormElement().getFormElementId();
                        if (childId != null && containerId != null) {
                            childrenMap.put(childId, containerId);
                        }

                    }
                } else {
                    // if we're going out of the bounds of the container, then add the completed container
                    views.add(startingContainerLayout);
                    // then add the next field which is NOT in the container
                    views.add(rowLayout);

                    // Clearing the group makes the next non-container row a plain top-level view
                    // again.
                    startingContainer = null;
                    startingContainerLayout = null;
                }
            } else {
                views.add(rowLayout);
            }
        }

        // Runs after every row is built, so the chain's last field can link back to the first.
        createCircleForNextFields();

        return views;
    }

    protected boolean isFormReadOnly() {
        // In create mode a form is read-only without the create right; in every other mode it is
        // read-only without the edit right.
        return formAdapterInteractor.isCreateMode() ? !canCreate() : !canEdit();
    }

    protected boolean isFieldReadOnly(FormElement element) {
        if (element.isReadonly()) {
            return true;
        }

        return isFormReadOnly();
    }

    public void collectRecord(Record record, List<File> files, List<RecordDataFile> recordFiles, List<RecordData> fieldData, boolean onlyDirty) {
        Timber.tag(TAG).i("Collecting record data");

        // The caller's list is emptied first; submitForm passes filesToDelete, so it then holds
        // only this save's files.
        files.clear();

        Record record1 = formDataSource.record;

        // The new record takes the id and identifier of the loaded record, if there is one.
        if (record1 != null) {
            record.setId(record1.getId());
            record.setIdentifier(formDataSource.record.getIdentifier());
        }

        // Row indexes below getCount() - 1 always map to an element, so e is not null inside this
        // loop.
        for (int i = 0; i < getCount() - 1; i++) { // -1 for submit button
            final FormElement e = fieldElementforRowNumber(i);

            // readonly fields shouldn't get saved
            if (e.isReadonly()) {
                continue;
            }

            // Null for rows whose widget was never built.
            BaseFieldLayout w = getFieldByElement(e);

            // we don't save invisible elements
            if (w == null || !w.isVisible() || isHiddenChild(e)) {
                continue;
            }

            // Multiselects are saved as add and remove id lists on the record, never as
            // RecordData.
            if (e.getType() == ResourceType.MULTISELECT) {
                MultiSelectFieldLayout multiSelectFieldLayout = (MultiSelectFieldLayout) w;
                MultiSelect multiSelect = new MultiSelect();
                multiSelect.setCreateFormId(multiSelectFieldLayout.getJoinCreateFormId());
                multiSelect.setEditFormId(multiSelectFieldLayout.getJoinEditFormId());
                multiSelect.setAddIds(multiSelectFieldLayout.getAddIds());
                multiSelect.setRemoveIds(multiSelectFieldLayout.getRemoveIds());
                multiSelect.setJoinRelationship(e.getJoinRelationship());
                multiSelect.setTargetRelationship(e.getTargetRelationship());
                record.addMultiSelect(multiSelect);
                continue;
            }

            RecordData fd;
            try {
                fd = new RecordData();
                fd.setRelationshipChain(OfflineRecordData.createRelationshipChain(e));
                // A partial collect takes only fields the user changed, ignoring defaults, and
                // marks them dirty. A full collect takes fields dirty counting defaults, the
                // prefilled parent relationship field, or every field when saving a draft.
                if (onlyDirty) {
                    if (w.isDirtyDontCountDefaultValues()) {
                        fd.setDirty(true);
                    } else {
                        continue;
                    }
                } else {
                    if (w.isDirtyCountDefaultValues() || isPrefilledRelationshipField(e) || formAdapterInteractor.isDraft()) {
                    } else {
                        continue;
                    }
                }

                // File based answer
                Object answer = w.getAnswerForApi();
                // A File answer is listed both for upload and for deletion later. Its data row
                // carries the remote file id when known, plus the storage identifier, the last
                // upload time and the file name.
                if (answer instanceof File) {
                    // We must add the temp file to the list of those we want to delete once we're sure the file has uploaded successfully

                    files.add((File) answer);
                    recordFiles.add(new RecordDataFile(e.getId(), e.getName(), e.getFieldMetaType(), answer));
                    // We also create the data for it
                    fd.type = e.getFieldMetaType();
                    fd.id = e.getId();

                    // Any widget whose answer is a File must be a FileBasedFieldLayout, or this
                    // cast throws.
                    final FileBasedFieldLayout fileBasedLayout = (FileBasedFieldLayout) w;
                    Long fileRemoteId = fileBasedLayout.getFileId();

                    if (fileRemoteId != null) {
                        fd.value = fileRemoteId;
                    }
                    fd.identifier = fileBasedLayout.getS3Identifier();
                    fd.setLastUploadToS3InMillis(fileBasedLayout.getLastUploadedToS3InMillis());
                    fd.filename = fileBasedLayout.getFileName();
                    fd.fieldMetaId = e.fieldMetaId;

                    fieldData.add(fd);
                    continue;
                }

                // No file, just an object of data
                fd.type = e.getFieldMetaType();
                fd.id = e.getId();
                fd.value = answer;

                // keep the data source record in sync with the new answer
                RecordData existingOne = formDataSource.record != null ? formDataSource.record.getDataByFieldMetaId(e.fieldMetaId) : null;
                // Matching is by field meta id, so the loaded record's value changes in place even
                // though fd is a new object.
                if (existingOne != null) {
                    existingOne.value = answer;
                }

                // Relationship rows are dropped when the element has no relationship or the widget
                // has no answer; otherwise they carry the related record id and the related table
                // id.
                if (e.getFieldMetaType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                    FieldRelationship r = e.getRelationship();

                    if (r == null) {
                        continue;
                    }

                    RelationshipInfo relationshipInfo = ((RelationshipFieldLayout) w).getAnswer();
                    if (relationshipInfo instanceof ParentRelationshipInfo) {
                        // Set the form relationship id of a parent relationship answer
                        fd.relationshipId = ((ParentRelationshipInfo) relationshipInfo).getRelationshipId();
                    }
                    if (relationshipInfo == null) {
                        continue;
                    }

                    fd.identifier = relationshipInfo.getRecordId();
                    fd.relatedTableId = r.tableId;
                } else if (e.getFieldMetaType() == ProjectionFieldType.USER_FIELD_TYPE || e.getFieldMetaType() == ProjectionFieldType.USER_GROUP_FIELD_TYPE) {
                    // User and user group fields without an answer are dropped; otherwise the
                    // identifier is the chosen record's id.
                    if (((UserFieldLayout) w).getAnswer() == null) {
                        continue;
                    }

                    fd.identifier = ((UserFieldLayout) w).getAnswer().getRecordId();
                }

                fd.fieldMetaId = e.getFieldMetaId();

                // Image rows without a file name are dropped here; rows of every other type are
                // kept.
                if (canAddDataToRecordForSaving(fd)) {
                    fieldData.add(fd);
                }
            } catch (DateOrTimeMissingException exception) {
                // A partial collect skips a field whose date or time is incomplete. A full collect
                // reports it in a dialog and rethrows, so submitForm can stop.
                if (onlyDirty) {
                    continue;
                }

                String title = this.getContext().getApplicationContext().getString(R.string.form_errors_alert_title);
                showReportErrorDialog(title, exception.getMessage());

                // we can log an exception that they are not able to see for more info
                Timber.tag("FormAdapter").e(exception.getMessage());

                throw exception;
            }
        }
    }

    private boolean canAddDataToRecordForSaving(RecordData fd) {
        // Example: an IMAGE_FIELD_TYPE row with a null filename returns false, and a row of any
        // other type returns true.
        switch (fd.type) {
            case IMAGE_FIELD_TYPE:
                // An image is only saved when it has a filename
                if (fd.filename == null) {
                    return false;
                }
                break;
            default:
                return true;
        }

        return true;
    }

    protected void createCircleForNextFields() {
        // With fewer than two fields there is nothing to close into a loop.
        if (nextTextFieldList.size() < 2) {
            return;
        }

        BaseAutoHideClearButtonFieldLayout firstItem = nextTextFieldList.get(0);
        BaseAutoHideClearButtonFieldLayout lastItem = nextTextFieldList.get(nextTextFieldList.size() - 1);

        View firstInputField = firstItem.findViewById(R.id.form_field_input);

        if (firstInputField != null
                && firstInputField instanceof EditText
                && lastItem.findViewById(R.id.form_field_input) instanceof EditText) {
            EditText firstListenerEditText = (EditText) firstInputField;
            EditText lastNextEditText = ((EditText) lastItem.findViewById(R.id.form_field_input));
            // The listener goes from the last field's input to the first, turning the chain made
            // in buildFormField into a loop.
            XVOnEditorActionListenerNext listener = new XVOnEditorActionListenerNext(lastNextEditText, firstListenerEditText, getContext().getApplicationContext());

            lastNextEditText.setOnEditorActionListener(listener);
        }
    }

    protected void initalizeUiWidget(BaseFieldLayout baseFieldLayout, FormElement element, @Nullable RecordData data) {
        // change events are muted while the field is initialized
        baseFieldLayout.muteOnChangeEvents();

        // Prefills are keyed by field meta id, as setPrefillValues stores them.
        Object prefillValue = Parcels.unwrap(prefillValues.get(element.getFieldMetaId()));
        // Relationship and location widgets use their own initialize signatures. Relationship
        // fields also receive the parent relationship, and location fields receive the prefill as
        // an XviaLocation plus the create-mode and flow flags.
        if (baseFieldLayout instanceof RelationshipFieldLayout) {
            ((RelationshipFieldLayout) baseFieldLayout).initialize(element, data, isFieldReadOnly(element), validator,
                    formDataSource, parentRelationship, this, mIsFlow, formAdapterInteractor.getFormFieldCallback());
        } else if (baseFieldLayout instanceof LocationFieldLayout) {
            LocationFieldLayout locationFieldLayout = (LocationFieldLayout) baseFieldLayout;
            locationFieldLayout.initialize(element, data, isFieldReadOnly(element), validator,
                    formDataSource, this, (XviaLocation) prefillValue, formAdapterInteractor.isCreateMode(), formAdapterInteractor.isFlow(),
                    formAdapterInteractor.getFormFieldCallback());

            // A location field turns location on and subscribes to updates, but only when a
            // location manager was given.
            if (xviaLocationManager != null) {
                xviaLocationManager.turnOnLocation(true);
                xviaLocationManager.registerLocationListener(locationFieldLayout);
            }
        } else {
            // Saved file answers reach only widgets that are neither relationship nor location
            // fields.
            if (mSavedFileFields != null) {
                baseFieldLayout.setSavedFileFields(mSavedFileFields);
            }

            if (data != null) {
                // Values containing links are cleaned by LinkUtils before the widget sees them,
                // which changes the RecordData object itself.
                if (StringExtKt.containLinks(String.valueOf(data.value))) {
                    data.value = LinkUtils.removeUnwantedCharsFromUrl(String.valueOf(data.value));
                }
            }

            baseFieldLayout.initialize(element, data, isFieldReadOnly(element), validator,
                    formDataSource, this, prefillValue, mIsFlow, formAdapterInteractor.getFormFieldCallback());
        }

        baseFieldLayout.unMuteOnChangeEvents();

        // The rule state is keyed by form element id, so a field without one is shown here; no
        // rule state could ever show it.
        if (element.getFormElementId() == null) {
            baseFieldLayout.show(null);
        }
    }

    /**
     * Checks if this relationship field is the one that links to the prefilled parent relationship
     *
     * @param element the relationship field
     * @return true if its appropriate to fill this field with the prefill parent relationship information
     */
    private boolean isPrefilledRelationshipField(FormElement element) {
        if (parentRelationship == null) {
            return false;
        }

        if (element.getFieldMetaType() != ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
            return false;
        }
        // Only the field's first relationship is compared with the parent relationship id.
        FieldRelationship r = element.getRelationshipsList().get(0);
        if (r.relationshipId.equals(parentRelationship.getRelationshipId())) {
            return true;
        }

        return false;
    }

    public boolean areFieldsRendered() {
        return !elementsToWidgets.isEmpty();
    }

    public void makeAllFieldsReadOnly() {
        for (int i = 0; i < getCount() - 1; i++) {
            final FormElement e = fieldElementforRowNumber(i);
            // Location fields keep their state, while every other built field becomes read-only
            // for good.
            if (e.getFieldMetaType() == ProjectionFieldType.LOCATION_FIELD_TYPE) {
                continue;
            }
            BaseFieldLayout iFormWidget = getFieldByElement(e);
            if (iFormWidget != null) {
                iFormWidget.makeReadOnlyPermanently();
            }
        }
    }

    public boolean canCreate() {
        // Any of RECORD_CREATE, APPADMIN or SUPERADMIN grants creation. Without one of them the
        // view resource decides, and with no view the answer is false.
        Action[] actions = formDataSource.form.getActions();
        if (actions != null) {
            for (Action action : actions) {
                if (action.action.equals("RECORD_CREATE")) {
                    return true;
                }
                if (action.action.equals("APPADMIN")) {
                    return true;
                }
                if (action.action.equals("SUPERADMIN")) {
                    return true;
                }
            }
        }

        XView viewResource = formDataSource.view;
        if (viewResource != null) {
            return viewResource.canCreateRecord();
        }

        return false;

    }

    public boolean canRead() {
        // The actions are read before the cached-record check, so a form must be set even for a
        // cached record.
        Action[] actions = formDataSource.form.getActions();

        // a cached record can always be read
        if (formAdapterInteractor.isCachedRecord()) {
            return true;
        }

        // READ, APPADMIN or SUPERADMIN grants reading; unlike canCreate, there is no view
        // fallback.
        if (actions != null) {
            for (Action action : actions) {
                if (action.action.equals("READ")) {
                    return true;
                }
                if (action.action.equals("APPADMIN")) {
                    return true;
                }
                if (action.action.equals("SUPERADMIN")) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean canEdit() {
        Action[] actions = formDataSource.form.getActions();

        // RECORD_UPDATE, APPADMIN or SUPERADMIN grants editing, with no view fallback.
        if (actions != null) {
            for (Action action : actions) {
                if (action.action.equals("RECORD_UPDATE")) {
                    return true;
                }
                if (action.action.equals("APPADMIN")) {
                    return true;
                }
                if (action.action.equals("SUPERADMIN")) {
                    return true;
                }
            }
        }

        return false;
    }

    public void enableSaveButtons(boolean enable) {
        // The buttons are found by id in the activity's view tree, not through the saveButton
        // fields. The context must be an Activity, or this cast throws.
        Activity activity = (Activity) getContext();
        XVButton saveButtonView = (XVButton) activity.findViewById(R.id.form_submit_save);
        XVButton saveAndAddNewButton = (XVButton) activity.findViewById(R.id.form_submit_save_new);

        if (saveAndAddNewButton != null) {
            saveAndAddNewButton.setEnabled(enable);
        }

        if (saveButtonView != null) {
            saveButtonView.setEnabled(enable);
        }
    }

    public void onSaveButtonClicked() {
        // The buttons are disabled before validation. They come back in onValidationFailed, when
        // submitForm stops on a date error, or in onResume.
        resetSavedFileFields();
        enableSaveButtons(false);
        Timber.tag(TAG).i("Click on saveButton in a form");
        // submitForm reads this flag to choose between plain save and save-and-add-new; validation
        // results arrive through the listener set in createViews.
        validator.setProperty("FORM_SAVE_ADD_NEW", Boolean.FALSE);
        validator.validate();
    }

    public boolean hasUnsavedChanges(boolean flow) {
        // A field counts only when it is visible, dirty and not read-only. A flow ignores default
        // values while other callers count them, and the first such field ends the scan.
        for (int i = 0; i < getCount() - 1; i++) {     // -1 because count includes submit button
            FormElement e = fieldElementforRowNumber(i);

            // if it isn't editable we don't care
            if (e.isReadonly()) {
                continue;
            }

            if (isHiddenChild(e)) {
                continue;
            }

            // location captured at creation doesn't count as an unsaved change
            if (e.isLocationAtCreation()) {
                continue;
            }

            BaseFieldLayout widget = getFieldByElement(e);

            if (widget == null) {
                continue;
            }

            boolean isDirty = flow ? widget.isDirtyDontCountDefaultValues() : widget.isDirtyCountDefaultValues();

            if (widget.isVisible() && isDirty && !widget.getIsReadOnly()) {
                Timber.tag(TAG).i("And the dirty field is: " + e.getName());
                return true;
            }
        }

        return false;
    }

    public boolean hasUnsavedChanges() {
        return hasUnsavedChanges(false);
    }

    /**
     * Works like onSaveButtonClicked with the flag set to true, except that saved file fields are
     * kept.
     */
    public void onSaveAndNewButtonClicked() {
        enableSaveButtons(false);
        Timber.tag(TAG).i("Click on a saveAndAddNewButton in a form");
        validator.setProperty("FORM_SAVE_ADD_NEW", Boolean.TRUE);
        validator.validate();
    }

    @Override
    public FormElement getFormElementById(long id) {
        // -1, don't check the submit button
        for (int i = 0; i < getCount() - 1; i++) {
            FormElement e = fieldElementforRowNumber(i);
            // Only FIELD rows are matched, by their id, so containers, texts and links never
            // match.
            if (e.getType() == ResourceType.FIELD) {
                long eid = e.getId();
                if (id == eid) {
                    return e;
                }
            }
        }

        return null;
    }

    public BaseFieldLayout getFieldByIdForScript(Long formElementId) {
        FormElement formElementById = getFormElementById(formElementId);
        // A missing element and a missing widget both raise the same scripting exception.
        if (formElementById == null) {
            throw new FieldDoesntExistScriptingException("Field with id: " + String.valueOf(formElementId) + " not found");
        }

        BaseFieldLayout baseFieldLayout = this.elementsToWidgets.get(formElementById);
        if (baseFieldLayout == null) {
            throw new FieldDoesntExistScriptingException("Field with id: " + String.valueOf(formElementId) + " not found");
        }

        return baseFieldLayout;
    }

    public BaseFieldLayout getFieldByElement(FormElement e) {
        return elementsToWidgets.get(e);
    }

    public FormDataSource getFormDataSource() {
        return formDataSource;
    }

    public BaseFieldLayout getFieldLayoutByName(String name) {
        List<FormElement> formElements = flatRowsForForm();
        // The first row in flat order whose name or label matches wins.
        for (FormElement formElement : formElements) {
            // Match by name OR labelName, either one will work for this field lookup.
            if ((formElement.getName() != null && formElement.getName().equals(name)) ||
                    (formElement.getLabelName() != null && formElement.getLabelName().equals(name))) {
                return getFieldByElement(formElement);
            }
        }

        return null;
    }

    /**
     * getIndexOfCollapsedContainers
     * <p>
     * Returns the row indexes of all collapsed containers. The container with the given
     * formElementId is counted as collapsed too when forceCollapse is set.
     */
    public ArrayList<Integer> getIndexOfCollapsedContainers(long formElementId, boolean forceCollapse) {

        // index counts every flat row, so it matches the row index that buildViewForIndex and
        // checkIfViewShouldBeCollapsed use. Example: rows [C1, A, C2, B] with C2 collapsed give
        // [2]; passing C1's formElementId with forceCollapse gives [0, 2].
        Integer index = 0;
        ArrayList<Integer> indexes = new ArrayList<>();
        List<FormElement> formElements = flatRowsForForm();

        for (FormElement element : formElements) {
            ResourceType type = element.getType();
            if (type == ResourceType.CONTAINER || type == ResourceType.VIEW_CONTAINER) {
                if (elementsToWidgets.containsKey(element)) {
                    // Every built CONTAINER or VIEW_CONTAINER widget must be a
                    // FormContainerLayout, or this cast throws.
                    FormContainerLayout containerLayout = (FormContainerLayout) elementsToWidgets.get(element);

                    boolean isHidden = !containerLayout.isChildVisible();

                    if (isHidden || (element.getFormElementId().equals(formElementId) && forceCollapse)) {
                        indexes.add(index);
                    }
                }
            }

            index++;
        }

        return indexes;
    }

    public void initScriptEngine() {
        // Rule maps keyed by form element id, each holding rule names and their values, sent to
        // the script engine.
        final Map<Long, Map<String, Object>> formRulesMap = new HashMap<>();

        // ** Define global maps for easy lookup **
        // fieldMetaId - formElementId
        final Map<Long, Long> fieldsMetaIdToElementIdMap = new ArrayMap<>();

        // ** Compile the list of rules for this form for sending to the JS engine **
        List<FormElement> flatFormElements = formDataSource.form.getFormElementsFlat();

        // The rules come from the form's full flat element list, not from the rendered rows.
        for (FormElement formElement : flatFormElements) {
            // Create a simpler rule pojo for sending to the jsScriptEngine
            Map<String, Object> rulesForThisElementMap = new HashMap<String, Object>();

            // An empty show/hide option, or an empty JSON object, counts as no rule.
            if (formElement.getShowHideOption() != null && !formElement.getShowHideOption().isEmpty() && !formElement.getShowHideOption().equals("{}")) {
                rulesForThisElementMap.put("showHideRule", formElement.getShowHideOption());
                rulesForThisElementMap.put("requiredWhenShown", formElement.isRequiredWhenShown());
            }

            //Pass the dynamicFilterValueViewId to the script engine
           if(formElement.getDynamicFilterValueViewId() != null){
                rulesForThisElementMap.put("dynamicFilterValueViewId",formElement.getDynamicFilterValueViewId().toString());
           }

            if (formElement.getRulesOption() != null) {
                // When the activity is offline, filters are stripped from the element's rules
                // before sending, and the element keeps the stripped rules.
                if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).getIsOffline()) {
                    formElement.setRulesOption(formElement.getRulesOption().removeFilters());
                }
                rulesForThisElementMap.put("rules", formElement.getRulesOption().toJson());
            }

            // Elements with no rule entries are left out, and the field meta id is attached only
            // to elements that do have rules.
            if (!rulesForThisElementMap.isEmpty()) {
                if (formElement.getFieldMetaId() != null) {
                    rulesForThisElementMap.put("fieldMetaId", formElement.getFieldMetaId());
                }
                formRulesMap.put(formElement.getFormElementId(), rulesForThisElementMap);
            }

            // Each element with a field meta id is mapped, whether it has rules or not, so flow
            // assignments can find its widget.
            if (formElement.getFieldMetaId() != null) {
                fieldsMetaIdToElementIdMap.put(formElement.getFieldMetaId(), formElement.getFormElementId());
            }
        }

        // ** Run JS SCRIPT ENGINE setup functions **
        this.scriptEngine.setFormRulesMap(formRulesMap, new WebViewScriptCallback(getContextAsActivity()) {
            @Override
            public void onScriptRun(Object result) {

                // This runs once the rules are set. Each following engine call starts inside the
                // previous callback, which fixes the order: record data, flow data, watched
                // elements, then state. The engine gets a new record with prefills and defaults
                // filled in, while the adapter's own record is left as it is.
                Record recordFromElements = createRecordWithDefaultValues(FormAdapter.this.record, flatFormElements);

                FormAdapter.this.scriptEngine.setRecordData(recordFromElements, new WebViewScriptCallback(getContextAsActivity()) {
                    @Override
                    public void onScriptRun(Object result) {

                        FormAdapter.this.scriptEngine.setFormDataForFlow((FormAdapter.this.record == null ? null : FormAdapter.this.record.getId()), new WebViewScriptCallback(getContextAsActivity()) {
                            @Override
                            public void onScriptRun(Object result) {
                                FormAdapter.this.scriptEngine.getWatchedElements(new WebViewScriptCallback<List<Long>>(getContextAsActivity()) {
                                    @Override
                                    public void onScriptRun(List<Long> metaIds) {
                                        // Without a watched list the chain stops here: no initial
                                        // state is applied and onFormLoaded is not called.
                                        if (metaIds == null)
                                            return;
                                        // Each id is read as a Number and stored as a long.
                                        for (Number metaId : metaIds) {
                                            watchedElements.add(metaId.longValue());
                                        }

                                        // After setting the formRules for the first time, we need the initial state for rendering the fields visibility/required
                                        FormAdapter.this.scriptEngine.getState(new WebViewScriptCallback<FormRulesStateOfTheForm>(getContextAsActivity()) {
                                            @Override
                                            public void onScriptRun(FormRulesStateOfTheForm initialState) {
                                                // Fields with no rule entry are added as visible, so
                                                // the initial pass shows them.
                                                FormRulesStateOfTheForm formWithUnlistedFieldsMadeVisible = makeUnlistedFieldsVisibile(initialState);
                                                updateFormBasedOnInitialState(formWithUnlistedFieldsMadeVisible);
                                                // show/hide animations are enabled only after the initial state is applied
                                                BaseFieldLayout.setShouldAnimateShowHide(true);

                                                // refresh the save buttons
                                                updateSaveButtons();
                                                formAdapterInteractor.onFormLoaded();
                                            }
                                        });

                                        // in a flow, apply the flow variable values to the matching fields
                                        if (mIsFlow) {
                                            // The assignment request is issued right after the
                                            // state request, and nothing here orders their
                                            // callbacks against each other.
                                            FormAdapter.this.scriptEngine.getFieldAssignments(new WebViewScriptCallback<FlowFieldAssignment>(getContextAsActivity()) {
                                                @Override
                                                public void onScriptRun(final FlowFieldAssignment flowFieldAssignment) {
                                                    Iterator<Map.Entry<Long, VariableState>> varIterator = flowFieldAssignment.entrySet().iterator();

                                                    while (varIterator.hasNext()) {
                                                        Map.Entry<Long, VariableState> entry = varIterator.next();
                                                        final long fieldMetaId = entry.getKey();
                                                        final VariableState variableState = entry.getValue();
                                                        // Assignments arrive keyed by field meta id and are
                                                        // turned into form element ids through the map built
                                                        // above.
                                                        Long formElementId = fieldsMetaIdToElementIdMap.get(fieldMetaId);
                                                        if (formElementId == null) {
                                                            // the field is not part of this form, log the relevant info and skip it
                                                            final AbstractCrudActivity context = (AbstractCrudActivity) FormAdapter.this.getContext();
                                                            final Long formId = FormAdapter.this.formDataSource.form.getId();
                                                            final Long flowId = context.getFlowId();
                                                            final Long flowStepId = context.getFlowStepId();
                                                            Timber.e("Couldn't find fieldMetaId: " + fieldMetaId + " in the list of fields for form: " + formId + " in flow: " + flowId + " step: " + flowStepId
                                                            );
                                                            continue;
                                                        }
                                                        BaseFieldLayout field = getFieldLayoutByFormElmentId(formElementId);
                                                        if (field != null) {
                                                            // An assignment with a null value leaves the field
                                                            // untouched.
                                                            if (variableState.getValue() != null) {
                                                                field.setAnswerFromFlowVariable(variableState);
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });

                            }
                        });

                    }
                });

            }
        });
    }

    private Activity getContextAsActivity() {
        // Script callbacks receive null when the context is not an Activity.
        Context context = getContext();
        if (context == null)
            return null;

        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

    protected Record createRecordWithDefaultValues(Record record, List<FormElement> formElements) {
        List<RecordData> recordDataList = new LinkedList<RecordData>();
        Record recordFromElements = new Record();

        for (FormElement formElement : formElements) {
            // Only FIELD elements produce data.
            if (formElement.getType() != ResourceType.FIELD) {
                continue;
            }

            RecordData recordData = null;
            if (record != null) {
                recordData = record.getDataByFieldId(formElement.getId());
            }

            if (recordData != null) {
                // Existing data is cloned, so defaults set below do not touch the passed record.
                recordData = recordData.clone();
            } else {
                recordData = new RecordData();
                recordData.id = formElement.getId();
                recordData.setRelationshipChain(OfflineRecordData.createRelationshipChain(formElement));
                recordData.fieldMetaId = formElement.getFieldMetaId();
                recordData.type = (formElement.getFieldMetaType());

                // The prefilled parent relationship field takes the parent's primary key and
                // record id; other new data take the prefill value, or null.
                if (isPrefilledRelationshipField(formElement)) {
                    recordData.value = (parentRelationship.getPrimaryKey());
                    recordData.identifier = (parentRelationship.getRecordId());
                } else {
                    Object prefillValue = Parcels.unwrap(prefillValues.get(formElement.getFieldMetaId()));
                    recordData.value = prefillValue != null ? prefillValue : null;
                }
            }

            // We only set the default values if there is no value passed in
            Object defaultValue = formElement.getDefaultValue();
            Object formElementValue = recordData.value;
            // Defaults apply only when the value is null or an empty list and a default exists.
            // Example: a DATE_FIELD_TYPE field with no data and a default Date gets that date as a
            // string without time zone, and a DATETIME_FIELD_TYPE field gets it as a UTC string.
            if ((formElementValue == null
                    || (formElementValue instanceof List && ((List) formElementValue).isEmpty()))
                    && defaultValue != null) {
                switch (formElement.getFieldMetaType()) {
                    case RELATIONSHIP_FIELD_TYPE:
                    case USER_FIELD_TYPE:
                    case USER_GROUP_FIELD_TYPE:
                        // For relationship, user and user group fields the default must be a
                        // RelationshipInfo; its primary key becomes the value and its record id
                        // the identifier.
                        RelationshipInfo relationshipInfo = (RelationshipInfo) defaultValue;
                        recordData.value = relationshipInfo.getPrimaryKey();
                        recordData.identifier = relationshipInfo.getRecordId();
                        break;
                    case DATE_FIELD_TYPE:
                        recordData.value = DateUtils.formatDateWithNoTimeZoneString((Date) defaultValue);
                        break;
                    case DATETIME_FIELD_TYPE:
                        recordData.value = DateUtils.formatDateAsUtcString((Date) defaultValue);
                        break;
                    default:
                        recordData.value = defaultValue;
                        break;
                }
            }

            recordDataList.add(recordData);
        }

        recordFromElements.setData(recordDataList);
        return recordFromElements;
    }

    private void setVisibileSaveButton(boolean visibility) {
        // Does nothing until the submit row has been built.
        if (saveButton != null) {
            if (visibility) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.GONE);
            }
        }
    }

    protected void setVisibileSaveAndAddNewButton(boolean visibility) {
        if (saveAndNewButton != null) {
            if (visibility) {
                saveAndNewButton.setVisibility(View.VISIBLE);
            } else {
                saveAndNewButton.setVisibility(View.GONE);
            }
        }
    }

    public void setSaveButtonText(CharSequence text) {
        if (saveButton != null) {
            saveButton.setText(text);
        }
    }

    private FormRulesStateOfTheForm makeUnlistedFieldsVisibile(FormRulesStateOfTheForm state) {
        // The same state object is filled in and returned.
        List<FormElement> flatFormElements = flatRowsForForm();

        for (FormElement formElement : flatFormElements) {
            // Fields of unknown type are never added.
            if (formElement.getFieldMetaType() == ProjectionFieldType.UNKNOWN_FIELD_TYPE) {
                continue;
            }
            String formElementId = String.valueOf(formElement.getFormElementId());
            // Example: when form element 12 has no entry under the key "12", a new field state
            // with visible set is put there.
            if (!TextUtils.isEmpty(formElementId) && state.get(formElementId) == null) {
                FormRulesStateOfTheField fieldState = new FormRulesStateOfTheField();

                state.put(formElementId, fieldState);
                fieldState.setVisible(true);
            }
        }

        return state;
    }

    public void onPause() {
        if (xviaLocationManager != null) {
            xviaLocationManager.stopLocationUpdates();
        }
    }

    public void onResume() {
        // Save buttons are enabled again on resume, undoing any disable left over from a save in
        // progress.
        resumeAsyncTasks();
        if (xviaLocationManager != null) {
            xviaLocationManager.resumeLocationUpdates();
        }
        enableSaveButtons(true);
    }

    public void updateSaveButtons() {
        // The branches are tried in order and the first match wins; the progress indicator is
        // dismissed in every case, even when no branch matches.
        if (formAdapterInteractor.isGlobalReadOnly()) {
            setVisibileSaveButton(false);
            setVisibileSaveAndAddNewButton(false);
        } else if (mIsFlow) {
            setVisibileSaveButton(true);
            setVisibileSaveAndAddNewButton(false);

            // In a flow the label comes from the engine, falls back to the save string when null,
            // and the conditional label may then replace it.
            scriptEngine.getButtonLabel(new WebViewScriptCallback<String>(getContextAsActivity()) {
                @Override
                public void onScriptRun(String result) {
                    String returnString = result == null ? getContext().getString(R.string.save) : result;
                    mFlowInitialButtonLabel = returnString;
                    getConditionalButtonLabel();
                }
            });
        } else if (formAdapterInteractor.isCreatingParentForChild()) {
            setVisibileSaveButton(true);
            setVisibileSaveAndAddNewButton(false);
            formAdapterInteractor.menuSaveIsSaveOnly(true);
        } else if (formAdapterInteractor.isCreateMode() && !formAdapterInteractor.getIsOffline()) {
            // Online creation shows plain save only to users who may create and also edit or read,
            // while save-and-add-new needs only the create right.
            setVisibileSaveButton((canEdit() || canRead()) && canCreate());
            setVisibileSaveAndAddNewButton(canCreate());
            formAdapterInteractor.menuSaveIsSaveOnly(canEdit() || canRead());
        } else if (formAdapterInteractor.isCreateMode() && formAdapterInteractor.getIsOffline()) {
            // no reading the form when offline, just check if they can create
            setVisibileSaveButton(canCreate());
            setVisibileSaveAndAddNewButton(canCreate());
            formAdapterInteractor.menuSaveIsSaveOnly(true);
        } else if (formAdapterInteractor.isUpdateRealRecord() && formAdapterInteractor.isUpdateMode()) {
            // When a real record is updated, save needs the edit right and save-and-add-new needs
            // both create and edit.
            setVisibileSaveButton(canEdit());
            setVisibileSaveAndAddNewButton(canCreate() && canEdit());
            formAdapterInteractor.menuSaveIsSaveOnly(true);
        } else if (formAdapterInteractor.isCachedRecord() && formAdapterInteractor.isUpdateMode()) {
            // A cached record in update mode always shows both buttons.
            setVisibileSaveButton(true);
            setVisibileSaveAndAddNewButton(true);
            formAdapterInteractor.menuSaveIsSaveOnly(true);
        }

        formAdapterInteractor.dismissProgress();
    }

    private void getConditionalButtonLabel() {
        // With no submit row built there is no button to label.
        if (saveButton == null) {
            return;
        }

        scriptEngine.getConditionalButtonLabel(new WebViewScriptCallback<String>(getContextAsActivity()) {
            @Override
            public void onScriptRun(String result) {
                // A null conditional label restores the flow's initial label.
                if (result != null) {
                    saveButton.setText(result);
                } else {
                    saveButton.setText(mFlowInitialButtonLabel);
                }
            }
        });
    }

    /***
     * This method defines which fields will show/hide by FormRules
     * @param state this defines which fields to hide/show
     */
    protected void updateFormBasedOnInitialState(FormRulesStateOfTheForm state) {
        // The initial pass sets isInitial to true, which makes the filter updates ignore cached
        // results.
        updateFormForRuleState(state, true);
    }

    protected void updateFormBasedOnStateChange(FormRulesStateOfTheForm state) {
        updateFormForRuleState(state, false);
    }

    private void updateFormForRuleState(FormRulesStateOfTheForm state, boolean isInitial) {
        if (state == null) {
            return;
        }

        int stateSize = state.size();

        List<Long> idsToShow = new ArrayList<>(stateSize);
        List<Long> idsToHide = new ArrayList<>(stateSize);
        List<Long> idsToRequire = new ArrayList<>(stateSize);
        List<Long> idsToNotRequire = new ArrayList<>(stateSize);
        List<Long> idsToBecomeFilterSources = new ArrayList<>(stateSize);
        List<Long> idsToNotBecomeFilterSources = new ArrayList<>(stateSize);
        Map<Long, FilterGroupRequest> filtersToUpdate = new HashMap<>(stateSize);

        // Each entry lands in exactly one list of each pair, and gets either a filter or null in
        // the filter map.
        for (Map.Entry<String, FormRulesStateOfTheField> fieldState : state.entrySet()) {

            // Ignore any remnants of anything not a long, eg. $scope and any others
            if (!NumberUtils.isStringALong(fieldState.getKey())) {
                continue;
            }

            Long formElementId = Long.parseLong(fieldState.getKey());
            FormRulesStateOfTheField rule = fieldState.getValue();

            boolean isVisible = rule.isVisible();
            boolean isRequired = rule.isRequired();
            boolean isFilterSource = rule.isFilterSource();
            boolean shouldApplyDynamicFilterRules = (rule.getRules() != null) && rule.getRules().isApplyFilter();

            if (isVisible) {
                idsToShow.add(formElementId);
            } else {
                idsToHide.add(formElementId);
            }

            if (isRequired) {
                idsToRequire.add(formElementId);
            } else {
                idsToNotRequire.add(formElementId);
            }

            boolean isOffline = formAdapterInteractor.getIsOffline();
            // When offline, no field becomes a filter source.
            if (isFilterSource && !isOffline) {
                idsToBecomeFilterSources.add(formElementId);
            } else {
                idsToNotBecomeFilterSources.add(formElementId);
            }

            if (shouldApplyDynamicFilterRules) {
                // The rule's filter is trimmed in place to the field filters that have a dynamic
                // record id. Example: three field filters of which one has a record id leave a
                // group with just that one filter.
                FilterGroupRequest filterGroupMerged = rule.getFilter();

                List<FieldFilterRequest> currentFieldFilters = new ArrayList<>(rule.getFilter().getFieldFilters().size());

                for (FieldFilterRequest currentFieldFilter : rule.getFilter().getFieldFilters()) {
                    // keep only the filters that have a record id
                    if (currentFieldFilter.getDynamicValueFilter().getRecordId() != null) {
                        currentFieldFilters.add(currentFieldFilter);
                    }
                }

                filterGroupMerged.setFieldFilters(currentFieldFilters);

                filtersToUpdate.put(formElementId, filterGroupMerged);
            } else {
                // reset the filter to null
                filtersToUpdate.put(formElementId, null);
            }
        }

        // Shows run before hides, and the hide list replaces hiddenFields, which later save and
        // validation checks read.
        showList(idsToShow, null);
        hideList(idsToHide, null);
        requiredList(idsToRequire);
        notRequiredList(idsToNotRequire);
        makefieldsFilterSources(idsToBecomeFilterSources);
        makefieldsNotFilterSources(idsToNotBecomeFilterSources);
        updateFieldsFilter(filtersToUpdate, isInitial);

        formAdapterInteractor.onUpdateFormRulesStateFinished();
    }

    protected void updateFieldsFilter(Map<Long, FilterGroupRequest> filtersToUpdate, boolean ignoreCache) {
        for (Map.Entry<Long, FilterGroupRequest> filterToUpdate : filtersToUpdate.entrySet()) {
            updateFieldFilter(filterToUpdate.getKey(), filterToUpdate.getValue(), ignoreCache);
        }
    }

    private void updateFieldFilter(Long formElementId, FilterGroupRequest filter, boolean ignoreCache) {
        final BaseFieldLayout baseFieldLayout = getFieldLayoutByFormElmentId(formElementId);

        if (baseFieldLayout == null) {
            return;
        }

        // Only widgets implementing RelationshipLookUpDialogHandler take filters; other widgets
        // ignore the update.
        if (baseFieldLayout instanceof RelationshipLookUpDialogHandler) {
            ((RelationshipLookUpDialogHandler) baseFieldLayout).setFilter(filter, ignoreCache);
        }
    }

    private void updateFieldRequired(Long formElementId, boolean isRequired) {
        BaseFieldLayout baseFieldLayout = getFieldLayoutByFormElmentId(formElementId);

        if (baseFieldLayout == null) {
            return;
        }

        baseFieldLayout.makeRequired(isRequired);
    }

    private void updateIsFilterSourceField(Long elementId, boolean isFilterSource) {
        BaseFieldLayout baseFieldLayout = getFieldLayoutByFormElmentId(elementId);

        if (baseFieldLayout == null) {
            return;
        }

        baseFieldLayout.setIsFilterSource(isFilterSource);
    }

    protected void makefieldsFilterSources(List<Long> idsToBecomeFilterSources) {
        // A read-only form gets no new filter sources, while clearing sources in
        // makefieldsNotFilterSources still runs.
        if (isFormReadOnly()) {
            return;
        }

        for (Long formElementId : idsToBecomeFilterSources) {
            updateIsFilterSourceField(formElementId, true);
        }
    }

    protected void makefieldsNotFilterSources(List<Long> idsToNotBecomeFilterSources) {
        for (Long formElementId : idsToNotBecomeFilterSources) {
            updateIsFilterSourceField(formElementId, false);
        }
    }

    protected BaseFieldLayout getFieldLayoutByFormElmentId(Long formElementId) {
        if (!formElementIdToWidget.containsKey(formElementId)) {
            return null;
        }

        return formElementIdToWidget.get(formElementId);
    }

    protected void removeOnEditorActionListener() {
        // Clears the next-action listeners set by buildFormField and createCircleForNextFields.
        for (BaseAutoHideClearButtonFieldLayout baseFieldLayout : nextTextFieldList) {
            if (baseFieldLayout.findViewById(R.id.form_field_input) instanceof EditText) {
                ((EditText) baseFieldLayout.findViewById(R.id.form_field_input)).setOnEditorActionListener(null);
            }
        }
    }

    public void showField(Long formElementId, Animation.AnimationListener animationListener) {
        final BaseFieldLayout baseFieldLayout = getFieldLayoutByFormElmentId(formElementId);

        if (baseFieldLayout == null) {
            return;
        }

        baseFieldLayout.show(animationListener);
    }

    @Override
    @UiThread
    public void showList(List<Long> idsToShow, Animation.AnimationListener animationListener) {
        // A scripting exception stops the remaining ids and is shown as a severe error.
        try {
            for (Long formElementId : idsToShow) {
                showField(formElementId, animationListener);
            }
        } catch (FormScriptingException ex) {
            handleScriptingError(ex);
        }
    }

    public void hideField(Long formElementId, Animation.AnimationListener animationListener) {
        final BaseFieldLayout baseFieldLayout = getFieldLayoutByFormElmentId(formElementId);

        if (baseFieldLayout == null) {
            return;
        }

        baseFieldLayout.hide(animationListener);
    }

    @Override
    @UiThread
    public void hideList(List<Long> idsToHide, Animation.AnimationListener animationListener) {
        try {
            // The list is stored before hiding, so isHiddenChild reflects it even when hiding
            // stops early on an exception.
            hiddenFields = idsToHide;

            for (Long formElementId : idsToHide) {
                hideField(formElementId, animationListener);
            }
        } catch (FormScriptingException ex) {
            handleScriptingError(ex);
        }
    }

    public void requiredList(List<Long> idsToRequire) {
        for (Long id : idsToRequire) {
            updateFieldRequired(id, true);
        }
    }

    public void notRequiredList(List<Long> idsToNotRequire) {
        for (Long id : idsToNotRequire) {
            updateFieldRequired(id, false);
        }
    }

    private void handleScriptingError(FormScriptingException ex) {
        String body = ex.getMessage();
        // An exception without a message shows nothing.
        if (body != null) {
            this.formAdapterInteractor.showSnackSevereError(body);
        }
    }

    public void deleteTempFiles() {
        // Only files under the app's external files directory are deleted, and other files stay on
        // disk. The list is emptied either way.
        final File externalFilesDirectory = ((BaseActivity) getContext()).getExternalFilesDir(null);

        for (File fileToDelete : filesToDelete) {
            if (fileToDelete.getAbsolutePath().startsWith(externalFilesDirectory.getAbsolutePath())) {
                fileToDelete.delete();
            }
        }

        filesToDelete.clear();
    }

    @Override
    public void onFieldValueChange(final BaseFieldLayout changedWidget, final Object value) {
        onFieldValueChange(changedWidget, value, null);
    }

    @Override
    public void onFieldValueChange(final BaseFieldLayout changedFieldWidget, final Object newValue, Map<String, Object> pickListData) {
        // The field's screen position is taken before the asynchronous engine calls, so the layout
        // listener can keep the field at the same spot after other fields show or hide.
        final int[] changedFieldPositions = new int[2];
        changedFieldWidget.getLocationOnScreen(changedFieldPositions);

        // Changes to fields the engine does not watch are not sent, and that includes every change
        // made before the watched list arrives.
        if (!watchedElements.contains(changedFieldWidget.getFormElement().getFieldMetaId())) {
            return;
        }

        this.scriptEngine.updateRecord(changedFieldWidget.getFormElement().getFieldMetaId(), newValue, pickListData, new WebViewScriptCallback<Map<Long, Map<String, Object>>>(getContextAsActivity()) {
            @Override
            public void onScriptRun(final Map<Long, Map<String, Object>> result) {
                // We need to know the new state of the form after doing this update to find out which fields should be shown/hidden
                FormAdapter.this.scriptEngine.getState(new WebViewScriptCallback<FormRulesStateOfTheForm>(getContextAsActivity()) {
                    @Override
                    public void onScriptRun(FormRulesStateOfTheForm state) {
                        // A null state leaves the fields unchanged and adds no scroll listener.
                        if (state == null) {
                            return;
                        }

                        // Whenever the layout will change, we want to scroll the content so that the source field of the change remains in the
                        // same place on the screen
                        FormAnimationLayoutChangeListener layoutChangeListener = new FormAnimationLayoutChangeListener(
                                changedFieldPositions[1],
                                changedFieldWidget,
                                formScrollView
                        );
                        // The scroll listener is added only once animations are on, which happens
                        // after the initial state has been applied.
                        if (BaseFieldLayout.getShouldAnimateShowHide()) {
                            formListLayout.addOnLayoutChangeListener(layoutChangeListener);
                        }

                        updateFormBasedOnStateChange(state);
                    }
                });

                // In a flow, each sent change also re-evaluates the conditional button label.
                if (mIsFlow) {
                    FormAdapter.this.getConditionalButtonLabel();
                }
            }
        });
    }

    @Override
    public void setFileAndDirty(FormElement element, File imageFile, boolean dirty) {
        BaseFieldLayout baseFieldLayout = getFieldByElement(element);

        // Widgets that are not file based ignore the file.
        if (baseFieldLayout != null && baseFieldLayout instanceof FileBasedFieldLayout) {
            (((FileBasedFieldLayout) baseFieldLayout)).setAnswer(imageFile, dirty);
        }
    }

    public void setAnswer(FormElement element, Object data) {
        BaseFieldLayout fieldLayout = getFieldByElement(element);

        if (fieldLayout == null) {
            return;
        }

        fieldLayout.setAnswer(data);
    }

    @Override
    public void setAnswer(long elementId, Object data) {
        // Only FIELD elements can be addressed by id here, and unknown ids do nothing.
        FormElement formElement = getFormElementById(elementId);
        if (formElement == null) {
            return;
        }

        setAnswer(formElement, data);
    }

    @Override
    public void setColor(Long id, String color) {
        try {
            // An unknown id raises a scripting exception that is shown to the user instead of
            // being ignored.
            getFieldByIdForScript(id)
                    .setColor(color);
        } catch (FormScriptingException ex) {
            handleScriptingError(ex);
        }
    }

    @Override
    public void onValidationSucceeded() {
        submitForm();
    }

    void updateMultiSelectFieldLayoutFromMultiSelectActivityDismiss(@Nullable MultiSelectLocalChanges localChanges,
                                                                    long formElementId) {

        // Dismiss results for ids with no widget, or with a widget of another type, are ignored.
        if (!formElementIdToWidget.containsKey(formElementId)) {
            return;
        }

        if (!(formElementIdToWidget.get(formElementId) instanceof MultiSelectFieldLayout)) {
            return;
        }

        final MultiSelectFieldLayout multiSelectFieldLayout = (MultiSelectFieldLayout) formElementIdToWidget.get(formElementId);

        if (multiSelectFieldLayout != null) {
            multiSelectFieldLayout.onMultiSelectActivityDismiss(localChanges);
        }
    }

    void updateCheckboxFieldLayoutFromCheckboxDialogDismiss(@NonNull List<String> selectedItems,
                                                            long formElementId) {

        // Same guards as the multiselect case: no widget, or a widget that is not a checkbox
        // dialog field, means nothing happens.
        if (!formElementIdToWidget.containsKey(formElementId)) {
            return;
        }

        if (!(formElementIdToWidget.get(formElementId) instanceof CheckBoxDialogFieldLayout)) {
            return;
        }

        final CheckBoxDialogFieldLayout checkBoxDialogFieldLayout = (CheckBoxDialogFieldLayout) formElementIdToWidget.get(formElementId);

        if (checkBoxDialogFieldLayout != null) {
            checkBoxDialogFieldLayout.updateSelectedItemsPreview(selectedItems);
        }
    }

    void imageFieldLayoutBottomSheetActionSelected(int actionId, long formElementId) {
        // Actions for ids with no widget, or with a widget that is not an image field, are
        // ignored.
        if (!formElementIdToWidget.containsKey(formElementId)) {
            return;
        }

        if (!(formElementIdToWidget.get(formElementId) instanceof ImageFieldLayout)) {
            return;
        }

        final ImageFieldLayout imageFieldLayout = (ImageFieldLayout) formElementIdToWidget.get(formElementId);

        if (imageFieldLayout != null) {
            imageFieldLayout.bottomSheetActionSelected(actionId);
        }
    }

    /**
     * To prevent memory leak
     */
    private static class OnSaveClickHandler implements View.OnClickListener {
        private final WeakReference<FormAdapter> mAdapter;

        public OnSaveClickHandler(FormAdapter adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View v) {
            // Once the adapter has been garbage collected, clicks do nothing.
            FormAdapter adapter = mAdapter.get();

            if (adapter == null) {
                return;
            }

            adapter.onSaveButtonClicked();
        }
    }

    /**
     * To prevent memory leak
     */
    private static class OnSaveAndAddNewClickHandler implements View.OnClickListener {
        private final WeakReference<FormAdapter> mAdapter;

        public OnSaveAndAddNewClickHandler(FormAdapter adapter) {
            mAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void onClick(View v) {
            FormAdapter adapter = mAdapter.get();

            if (adapter == null) {
                return;
            }

            adapter.onSaveAndNewButtonClicked();
        }
    }

    @Override
    public void setUploadProgress(long elementId, int progress) {
        // Lookup is by FIELD id; an unknown id gives a null element and then no widget, so nothing
        // is updated.
        FormElement element = getFormElementById(elementId);
        BaseFieldLayout formWidget = getFieldByElement(element);

        if (formWidget != null && formWidget instanceof ProgressableFieldLayout) {
            ((ProgressableFieldLayout) formWidget).updateProgress(progress);
        }
    }

    @Override
    public void setUploadError(long elementId, String error) {
        FormElement element = getFormElementById(elementId);
        BaseFieldLayout formWidget = getFieldByElement(element);

        if (formWidget != null && formWidget instanceof ProgressableFieldLayout) {
            ((ProgressableFieldLayout) formWidget).progressError(error);
        }
    }

    @Override
    public void showFieldSpinner(long elementId, boolean isVisible) {
        // -1, don't check the submit button
        for (int i = 0; i < getCount() - 1; i++) {
            FormElement e = fieldElementforRowNumber(i);
            // Unlike getFormElementById, any row type can match here, and only the first matching
            // row is updated.
            Long formElementId = e.getId();
            if (formElementId != null && elementId == formElementId) {
                showFieldSpinner(e, isVisible);
                break;
            }
        }
    }

    public void showFieldSpinner(FormElement element, boolean isVisible) {
        BaseFieldLayout formWidget = getFieldByElement(element);
        if (formWidget != null) {
            formWidget.showSpinner(isVisible);
        }
    }

    /**
     * Resumes the async tasks of all fields that are resumable.
     */
    public void resumeAsyncTasks() {
        for (BaseFieldLayout field : elementsToWidgets.values()) {
            if (field instanceof AsyncTaskToResumable) {
                ((AsyncTaskToResumable) field).resumeIfNeeded();
            }
        }
    }

    public void resetForm() {
        for (BaseFieldLayout field : elementsToWidgets.values()) {
            field.resetField();
        }
    }

    public void deInitAdapter() {
        // Detaching the listener stops the validator from calling back into this adapter.
        if (validator != null) {
            validator.setValidationListener(null);
        }

        if (xviaLocationManager != null) {
            List<XVLocationListener> locationListeners = xviaLocationManager.getLocationListenerList();
            // Each registered location listener is stopped before the manager itself is torn down.
            for (XVLocationListener xvLocationListener : locationListeners) {
                xvLocationListener.deInitLocationListening();
            }

            xviaLocationManager.deInit();
        }

        xviaLocationManager = null;
        // The maps are replaced with new empty ones rather than cleared.
        formElementIdToWidget = new HashMap<>();
        elementsToWidgets = new HashMap<>();
        filesToDelete = new ArrayList<>();
        // remove the editor listeners of the text fields
        removeOnEditorActionListener();
        // The listeners are removed before the list is replaced; in the other order, the new empty
        // list would leave them attached.
        nextTextFieldList = new ArrayList<>();
        childrenMap = new HashMap<>();
        hiddenFields = new ArrayList<>();
        watchedElements = new ArrayList<>();
        indexOfContainersToCollapse = null;

        if (scriptEngine != null) {
            scriptEngine.deInit(getContextAsActivity());
        }

    }

    public void setIndexOfContainersToCollapse(ArrayList<Integer> indexOfContainersToCollapse) {
        this.indexOfContainersToCollapse = indexOfContainersToCollapse;
    }

    public WebViewScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public boolean isHiddenChild(FormElement element) {
        // A field counts as hidden when its own widget is invisible, or when its container's form
        // element id is in the latest hidden list. Example: field 7 inside container 3 with
        // hiddenFields [3] counts as hidden even when its own widget is visible.
        if (elementsToWidgets.get(element) != null && !elementsToWidgets.get(element).isVisible()) {
            return true;
        }

        Long formElementId = element.getFormElementId();
        if (childrenMap.containsKey(formElementId)) {
            return hiddenFields.contains(childrenMap.get(formElementId));
        } else {
            return false;
        }
    }

    @Override
    public void onValidationFailed(View view, Rule<?> failedRule, BaseFieldLayout formWidget) {
        String failureMessage = failedRule.getFailureMessage();

        boolean isHiddenChild = isHiddenChild(formWidget.getFormElement());
        // A required-field failure on a hidden field gets the hidden-required message instead.
        if(failureMessage.equals(getContext().getString(R.string.required_error_message)) && isHiddenChild){
            failureMessage = getContext().getString(R.string.hidden_required_error_message);
        }
        String fieldLabel = formWidget.getFieldLabel();
        // Every {field_name} placeholder is replaced by the field label in double quotes. Example:
        // with label Name, the placeholder becomes "Name" including the quote marks.
        String dialogMessage = failureMessage.replace("{field_name}", "\"" + fieldLabel + "\"");

        String title = getContext().getString(R.string.form_validation_error_dialog_title);
        NotificationUtils.showErrorDialog(getContext(), this, title, dialogMessage);
        Timber.tag("FormAdapter").e(failureMessage);
        // The save buttons come back so the user can correct the field and save again.
        enableSaveButtons(true);
    }

    @Override
    public void showMsg(String msg) {
        ((BaseActivity) getContext()).showSnackInfo(msg);
    }

    @Override
    public void onContactSupportAction() {
        SupportLogUtils.sendSupportLogsViaEmail(getContext());
    }

    protected void showReportErrorDialog(String title, String content) {
        NotificationUtils.showErrorDialog(getContext(), this, title, content);
    }

    public void setParentRelationship(ParentRelationshipInfo parentRelationship) {
        this.parentRelationship = parentRelationship;
    }

    protected void submitForm() {
        Timber.tag(TAG).i("Submitting form");

        // A missing property means a plain save.
        boolean addAnother = validator.containsProperty("FORM_SAVE_ADD_NEW") && (boolean) validator.getProperty("FORM_SAVE_ADD_NEW");
        ArrayList<RecordDataFile> recordDataFiles = new ArrayList<>();
        ArrayList<RecordData> fieldData = new ArrayList<>();
        Record record = new Record();

        // A read-only flow step saves nothing and moves on to the next step with the current
        // record id.
        if (mIsFlow && isFormReadOnly()) {
            Timber.tag(TAG).i("The form is readonly so don't send anything to the API");
            formAdapterInteractor.getNextStepForFlow(formAdapterInteractor.getRecordId());
            return;
        }

        try {
            // A full collect with onlyDirty false, which also refills filesToDelete with this
            // save's temporary files.
            collectRecord(record, filesToDelete, recordDataFiles, fieldData, false);
        } catch (DateOrTimeMissingException ex) {
            // collectRecord has already shown the error dialog, so the buttons are only re-enabled
            // for another try.
            enableSaveButtons(true);
            return;
        }

        formAdapterInteractor.saveForm(record, fieldData, addAnother, recordDataFiles);
    }

    public void setPrefillValues(Map<Long, Parcelable> prefillValues) {
        // Merges into the existing prefills, and values under the same key are overwritten.
        this.prefillValues.putAll(prefillValues);
    }

    void resetSavedFileFields() {
        if (this.mSavedFileFields != null) {
            this.mSavedFileFields.clear();
        }
    }

    public void connectGoogleApiClient() {
        if (xviaLocationManager != null) {
            xviaLocationManager.connectGoogleApiClient();
        }
    }

    public boolean isGoogleApiClientConnected() {
        // False when no location manager is set.
        return xviaLocationManager != null ? xviaLocationManager.isGoogleApiClientConnected() : false;
    }

    public boolean formElementIdToWidgetHasValues() {
        return !formElementIdToWidget.isEmpty();
    }

    public void reinitLocationManger(XviaLocationManager xviaLocationManager){
        this.xviaLocationManager = xviaLocationManager;
    }

    public void setFormListLayout(LinearLayout formListLayout) {
        this.formListLayout = formListLayout;
    }

    public void setFormScrollView(ObservableScrollView formScrollView) {
        this.formScrollView = formScrollView;
    }
}
