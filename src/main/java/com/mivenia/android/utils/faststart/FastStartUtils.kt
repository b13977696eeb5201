/*
 * Helpers for a fast-start flow that turns a form into request bodies for an app, a table, a view
 * and a dashboard, and reshapes the form's tree of containers, rows and fields. The table's fields
 * come from the form's de-duplicated fields. The table built from them then feeds the view fields
 * and is linked back into the form by field name, after which each container is cut down to rows
 * that hold fields. The dashboard places the form and the view side by side. Form elements are
 * changed in place, so callers see every edit on the form they passed in. The fragment extensions
 * build alert dialogs and size the screen's root view on tablets.
 */
package com.mivenia.android.utils.faststart

import android.content.DialogInterface
import androidx.collection.ArraySet
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.faststart.AppRequestBody
import com.mivenia.android.lib_base_data.faststart.DashboardElementRequestBody
import com.mivenia.android.lib_base_data.faststart.DashboardRequestBody
import com.mivenia.android.lib_base_data.faststart.DashboardRequestBodyKt
import com.mivenia.android.lib_base_data.faststart.Table
import com.mivenia.android.lib_base_data.faststart.TableField
import com.mivenia.android.lib_base_data.faststart.TableRequestBody
import com.mivenia.android.lib_base_data.faststart.XViewField
import com.mivenia.android.lib_base_data.faststart.XViewRequestBody
import com.mivenia.android.lib_base_data.faststart.XViewRequestBodyKt
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_ui.ext.getDimensionInt
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.lib_forms_ui.utils.getDefaultImageOptionsForMOFF

private const val hasOpenedTransform = "HAS_OPENED_TRANSFORM"

/**
 * Wraps the element in a new row and appends it to the form's first container. Does nothing when
 * the form is null or has no container. The children are copied to a list and stored back as a new
 * array.
 */
internal fun addFormElementTo(form: Form?, withFormElement: FormElement) {
    retrieveContainerElement(form)?.let { container ->

        val elements = container.elements.toMutableList()
        val rowElement = createRowElement()
        rowElement.elements = arrayOf(withFormElement)
        elements.add(rowElement)

        container.elements = elements.toTypedArray()
    }
}

/**
 * Only top-level containers change: each one's children are replaced by its trimmed rows. Other
 * top-level elements are left as they are.
 */
private fun buildTrimmedElements(elements: Array<FormElement>) {

    elements.forEach {
        if (it.type == ResourceType.CONTAINER) {
            it.elements = trimFormElementListToFieldsOnly(it.elements).toTypedArray()
        }
    }
}

private fun buildTrimmedElementsSingleMethod(
    elements: Array<FormElement>?,
    add: MutableList<FormElement>?
): List<FormElement>? {

    val deleteAt = ArraySet<Int>()

    elements?.forEachIndexed { index, it ->

        when {
            it.type == ResourceType.CONTAINER -> {
                it.elements = buildTrimmedElementsSingleMethod(it.elements, mutableListOf())?.toTypedArray()
            }
            it.type == ResourceType.ROW && !it.shouldOmitElement() -> {
                it.elements = buildTrimmedElementsSingleMethod(it.elements, null)?.toTypedArray()
                add?.add(it)
            }
            it.type == ResourceType.FIELD -> {
                deleteAt.add(index)
            }
        }
    }

    return if (deleteAt.isNotEmpty()) {
        elements?.sliceArray(deleteAt)?.toList()
    } else {
        add
    }
}

/**
 * A null name falls back to the localized default app name. The description is sent empty.
 */
internal fun createAppRequestBody(name: String?, application: TrackViaApplication): AppRequestBody {

    val requestName = name ?: application.getString(R.string.fast_start_default_name_app)

    return AppRequestBody(name = requestName, description = "")
}

/**
 * Returns exactly two elements, the view first and the form second. They share one column, with
 * the view on row 1 and the form on row 2, and each has its own default size.
 */
internal fun createDashboardElementRequestBody(form: Form, xView: XView): List<DashboardElementRequestBody> {

    val viewElement = DashboardElementRequestBody(
        name = xView.projectionResponse.name, type = DashboardRequestBodyKt.DASH_ELEMENT_TYPE_VIEW, viewId = xView.id,
        row = DashboardRequestBodyKt.DASH_DEFAULT_ROW_1, column = DashboardRequestBodyKt.DASH_DEFAULT_COLUMN,
        sizeX = DashboardRequestBodyKt.DASH_DEFAULT_SIZE_X_VIEW, sizeY = DashboardRequestBodyKt.DASH_DEFAULT_SIZE_Y_VIEW
    )

    val formElement = DashboardElementRequestBody(
        name = form.name, type = DashboardRequestBodyKt.DASH_ELEMENT_TYPE_FORM, formId = form.id,
        row = DashboardRequestBodyKt.DASH_DEFAULT_ROW_2, column = DashboardRequestBodyKt.DASH_DEFAULT_COLUMN,
        sizeX = DashboardRequestBodyKt.DASH_DEFAULT_SIZE_X_FORM, sizeY = DashboardRequestBodyKt.DASH_DEFAULT_SIZE_Y_FORM
    )

    return listOf(viewElement, formElement)
}

/**
 * app.id!! throws NullPointerException when the app has no id yet. The name is the dashboard
 * string resource formatted with the form name.
 */
internal fun createDashboardRequestBody(app: App, form: Form, xView: XView, application: TrackViaApplication): DashboardRequestBody {

    return DashboardRequestBody(
        elements = createDashboardElementRequestBody(form, xView),
        appId = app.id!!,
        name = String.format(
            application.getString(R.string.fast_start_default_name_dashboard),
            form.name
        )
    )
}

/**
 * Returns the builder without showing it; its single OK button only dismisses the dialog.
 */
internal fun Fragment.createDuplicatesDialog(): XVAlertDialog.Builder {
    return XVAlertDialog.Builder.create(requireActivity()).apply {
        setMessage(getString(R.string.error_duplicate_field_names))
        setPositiveButton(getString(R.string.ok_button)) { di: DialogInterface?, _: Int ->
            di?.dismiss()
        }
    }
}

/**
 * The positive button finishes the host activity, leaving fast start entirely. The negative button
 * only closes the dialog.
 */
internal fun Fragment.createExitDialog(): XVAlertDialog.Builder {
    return XVAlertDialog.Builder.create(requireActivity()).apply {
        setTitle(getString(R.string.exit_faststart))
        setMessage(getString(R.string.exit_faststart_message))
        setPositiveButton(getString(R.string.exit_faststart)) { _, _ -> requireActivity().finish() }
        setNegativeButton(getString(R.string.stay)) { di, _ -> di.dismiss() }
    }
}

/**
 * The row starts with no children; callers set its elements.
 */
private fun createRowElement() = FormElement().apply { type = ResourceType.ROW }

internal fun createTableRequestBody(app: App, form: Form, application: TrackViaApplication): TableRequestBody {

    val fields = tableFieldFrom(form)
    val labelField = fields.first()

    // first() throws NoSuchElementException when the form has no fields. The first de-duplicated
    // field names the records. For a field "Name", the parsed template is "[Name]" and the others
    // are "${Name}".
    return TableRequestBody(
        appId = app.id!!,
        name = String.format(
            application.getString(R.string.fast_start_default_name_table),
            form.name
        ),
        identifierTemplate = "\${${labelField.displayName}}",
        parsedIdentifierTemplate = "[${labelField.displayName}]",
        tempIdentifierTemplate = "\${${labelField.displayName}}",
        fields = fields,
    )
}

/**
 * Returns null when the table has no fields. Each view field keeps the table field's id, type and
 * order, and its display name is the format constant filled with the table name and the field
 * name.
 */
internal fun createXViewFieldsFrom(table: Table): List<XViewField>? {
    return table.fields?.map { field ->
        field.run {
            XViewField(
                tableId = table.id,
                fieldMetaId = id,
                discriminatorType = discriminatorType,
                name = name,
                fieldDisplayName = String.format(
                    XViewRequestBodyKt.FIELD_DISPLAY_NAME_FORMAT,
                    table.name,
                    name
                ),
                displayOrder = displayOrder,
                type = type,
            )
        }
    }
}

/**
 * fields can be null when the table has none. app.id!! throws when the app has no id.
 */
internal fun createXViewRequestBody(app: App, form: Form, table: Table, application: TrackViaApplication): XViewRequestBody {
    return XViewRequestBody(
        fields = createXViewFieldsFrom(table),
        appId = app.id!!,
        projectionId = -1L,
        name = String.format(
            application.getString(R.string.fast_start_default_name_view),
            form.name
        )
    )
}

/**
 * Matches rows with rowEquals, not ==, and returns the index of the first match.
 */
private fun List<FormElement>.indexOfRowWith(element: FormElement) = indexOfFirst { row -> row.rowEquals(element) }

/**
 * Searches the tree for the row that holds the element at any depth. A matching row is only
 * returned here; the calling container branch removes it from its own children. Example: form
 * elements [C], C holds rows [R1, R2], and R2 holds F. The call on C's children returns R2, C's
 * children become [R1], and R2 is returned. A row passed directly at the top level is returned but
 * not removed. Returns null when nothing matches.
 */
internal fun removeFormElementRecursive(elements: Array<FormElement>?, removed: FormElement): FormElement? {
    elements?.forEach {
        when (it.type) {
            ResourceType.ROW -> {
                // check all in this row
                if (it.elementsRecursive.any { e -> e == removed }) return it
            }
            ResourceType.CONTAINER -> {
                // dig deeper
                val possibleFormElement = removeFormElementRecursive(it.elements, removed)
                possibleFormElement?.let { toRemove ->

                    val elements = it.elements.toMutableList()
                    elements.removeAt(elements.indexOfRowWith(toRemove))
                    it.elements = elements.toTypedArray()

                    return toRemove
                }
            }
            else -> {
                // don't care
            }
        }
    }

    return null
}

/**
 * Keeps only the direct FIELD children, after recursing into every child. Fields nested under a
 * non-field child are therefore dropped along with it. Example: row [A, S[B]] becomes [A].
 */
private fun removeNonFieldElementsFrom(element: FormElement) {
    val elements = mutableListOf<FormElement>()
    element.elements?.forEach {
        if (it.type == ResourceType.FIELD) {
            elements.add(it)
        }
        removeNonFieldElementsFrom(it)
    }
    // A null or empty child array is left untouched, so null is never replaced by an empty array.
    if (!element.elements.isNullOrEmpty()) element.elements = elements.toTypedArray()
}

/**
 * Only top-level elements are searched. Returns null for a null form, null elements or no
 * container.
 */
private fun retrieveContainerElement(form: Form?): FormElement? {
    return form?.elements?.firstOrNull { it.type == ResourceType.CONTAINER }
}

internal fun Fragment.setupFastStartViewDimensionsForTablet(binding: ViewDataBinding) {
    // On non-tablets the view keeps its own layout.
    if (isTablet) {
        // The layout params and the minimum sizes both get the dialog dimensions, so the view
        // can't shrink below them.
        binding.root.apply {
            val height = getDimensionInt(R.dimen.fast_start_dialog_height)
            val width = getDimensionInt(R.dimen.fast_start_dialog_width)
            layoutParams.height = height
            layoutParams.width = width
            minimumHeight = height
            minimumWidth = width
        }
    }
}

/**
 * A FIELD is never omitted. Any other element is omitted when it has no children or all of them
 * are omitted. Example: a row holding only an empty section is omitted, but a row holding a field
 * is kept. Boolean.and does not short-circuit, so the recursion runs even for fields.
 */
private fun FormElement.shouldOmitElement(): Boolean =
    (type != ResourceType.FIELD).and(elements.isNullOrEmpty() || elements.all { it.shouldOmitElement() })

/**
 * Fields are de-duplicated by their string form, and the first one wins. displayOrder is the
 * position in form.fields, so skipped duplicates leave gaps. Example: [A, A, B] gives A at 0 and B
 * at 2. Missing useGrouping becomes true, and missing choices become an empty array.
 */
internal fun tableFieldFrom(form: Form): List<TableField> {
    // skips form fields that were already added
    val addedFields = hashMapOf<String, Any>()
    return form.fields.flatMapIndexed { index, it ->
        val elementFields = mutableListOf<TableField>()
        if (!addedFields.containsKey(it.toString())) {
            elementFields.add(it.run {
                TableField(
                    displayName = name,
                    group = fieldMetaType.groupName,
                    type = fieldMetaType.getName(),
                    name = name,
                    displayOrder = index,
                    useGrouping = useGrouping ?: true,
                    iconName = fieldMetaType.iconName,
                    choices = choices ?: arrayOf(),
                )
            })
        }
        addedFields[it.toString()] = Any()
        elementFields
    }
}

/**
 * Non-row elements and omittable rows are dropped. Each kept row is reduced in place to its direct
 * fields.
 */
private fun trimFormElementListToFieldsOnly(elements: Array<FormElement>): MutableList<FormElement> {
    val trimmedList = mutableListOf<FormElement>()

    elements.forEach {
        if (it.type == ResourceType.ROW && !it.shouldOmitElement()) {
            removeNonFieldElementsFrom(it)
            trimmedList.add(it)
        }
    }

    return trimmedList
}

/**
 * Only image fields change: the default image options are written into options as strings,
 * overwriting existing keys.
 */
private fun updateFormElementsBasedOnFieldType(element: FormElement) {
    val projectionFieldType = element.fieldMetaType

    when (projectionFieldType) {
        ProjectionFieldType.IMAGE_FIELD_TYPE -> {
            getDefaultImageOptionsForMOFF(element).forEach { entry ->
                element.options[entry.key] = entry.value.toString()
            }
        }
        else -> {}
    }
}

internal fun updateFormRequestBodyWith(table: Table, form: Form) {
    // Table fields with a null name are left out. associateBy keeps the last field for a repeated
    // name.
    val fieldsByName =
        table.fields?.associateBy { it.name }?.filterKeys { it != null } ?: emptyMap()

    val formElementsFlat = form.getFormElementsFlat()
    // Linking runs over the flat list before trimming, so elements that survive the trim already
    // carry their field and meta id.
    formElementsFlat.forEach {

        // Elements without a type are treated as rows, so the trim that follows can keep them.
        if (it.type == null) {
            it.type = ResourceType.ROW
        }

        updateFormElementsBasedOnFieldType(it)

        // Elements whose name matches no table field keep their current field and meta id.
        fieldsByName[it.name]?.let { field ->
            it.field = field
            it.fieldMetaId = field.id
        }
    }

    val elements = form.elements
    // The trim changes the containers in place, so the form itself holds the result.
    buildTrimmedElements(elements)
}
