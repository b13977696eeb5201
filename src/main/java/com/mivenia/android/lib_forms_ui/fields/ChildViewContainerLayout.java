/*
 * Form container that shows one summary row for each child-view element nested anywhere under its
 * form element. initialize forces editing on, runs the parent setup, may show a default header,
 * caches the parent record id, app id and network service, adds the summary rows, then requests
 * each child view asynchronously. Each response callback finds its row by a tag equal to the view
 * id and sets up its add button, view info, record count and icon, or disables the row on a
 * general failure. updateRecordCountForAllViews reuses the cached ids, so it only does useful work
 * after initialize.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.persistence.AccountResourceDaoHelper;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_ui.util.ViewUtilsKt;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.LayoutUtilsKt;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.List;

public class ChildViewContainerLayout extends FormContainerLayout {

    /**
     * App id and parent record id are filled in initialize and passed to every row's record-count
     * update.
     */
    private Long mAppId;
    private Long mParentRecordId;
    private TrackViaService mTrackViaService;

    private XVTextView titleTextView;
    private LinearLayout childViewContainer;
    private LinearLayout currentLinkedRecordsContainer;

    public ChildViewContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildViewContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addChild(@NonNull View child) {
        super.addChild(child);
    }

    /**
     * Converts dp to pixels by screen density, truncating; at density 2.625 a height of 6 dp gives
     * 15.75, stored as 15 px.
     */
    private View createColoredSpacer(int heightDP) {

        View spaceView = new View(getContext());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float dp = heightDP;
        float fpixels = metrics.density * dp;
        int pixels = (int) fpixels;

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pixels);
        spaceView.setLayoutParams(param);

        // Spacers take this element's title background colour, so gaps between rows match the
        // header.
        int titleColor = LayoutUtilsKt.getTitleBackgroundColor(formElement, getContext());
        spaceView.setBackgroundColor(titleColor);

        return spaceView;
    }

    /**
     * Builds a full-width divider one pixel tall, using the form line colour.
     */
    private View createDivider() {
        return ViewUtilsKt.createDividerView(getContext(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1), R.color.form_field_line);
    }

    /**
     * Sends one request per VIEW element found recursively; the callbacks run later, so the rows
     * from initSummarySection must already be in the layout for the tag lookups to find them.
     */
    private void getViewAndFormInfo(final FormDataSource dataSource) {

        final FormElement formElement = this.formElement;

        List<FormElement> elementList = formElement.getElementsRecursive();

        for (FormElement element : elementList) {

            if (element.getType() == ResourceType.VIEW) {

                final long viewId = element.getChildViewId();
                // The service's first argument is the form's app id.
                final long formId = dataSource.form.getAppId();
                final long tableId = element.getChildTableId();

                mTrackViaService.getView(formId, tableId, viewId).enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<XView>() {
                    @Override
                    public void onSuccess(XView response, HttpRequestInfo info) {

                        // Finds the summary row whose tag equals the returned view's id.
                        final ChildViewSummaryItem item = ChildViewContainerLayout.this.findViewWithTag(response.getId());

                        // The add button is set up only when the view allows creating records and
                        // is not marked to hide adding.
                        if (response.canCreateRecord() && !XViewExtKt.getShouldHideAddRecord(response)) {

                            Long editFormId = null;
                            // The edit form id stays null when the view has no view-edit
                            // assignment.
                            if(response.getAssignedForms().viewEdit != null) {
                                editFormId = response.getAssignedForms().getAssignedViewEditFormId();
                            }

                            item.initAddButton(response.getAssignedForms().getAssignedCreateFormId(), editFormId, element);
                        }

                        // A cached aggregate view is shown as unavailable offline and skips the
                        // live count and icon setup.
                        if (info.isFromCache() && response.isAggregateView()) {
                            item.aggChildNotAvailableOffline();
                            item.setViewInfo(response);
                        } else {
                            item.setViewInfo(response);
                            item.updateChildRecordCount(mAppId, mParentRecordId);
                            item.configureViewTypeIcon();
                        }
                    }

                    @Override
                    public void onOfflineFailure(HttpRequestInfo info, Throwable t) {

                        // Offline, the create form id is looked up locally; when none is found the
                        // row is left unchanged.
                        Long formIdForCreate = AccountResourceDaoHelper.findCreateFormId(formId, tableId);

                        if(formIdForCreate != null) {
                            ChildViewSummaryItem item = ChildViewContainerLayout.this.findViewWithTag(viewId);
                            item.initAddButton(formIdForCreate, null, element);
                        }
                    }

                    @Override
                    public void onGeneralFailure(HttpRequestInfo info, Throwable t) {

                        // On any other failure the same local lookup is tried, but the row is
                        // disabled whether or not an add button was set up.
                        Long assignedFormIdForCreate = AccountResourceDaoHelper.findCreateFormId(formId, tableId);

                        ChildViewSummaryItem item = ChildViewContainerLayout.this.findViewWithTag(viewId);

                        if(assignedFormIdForCreate != null) {
                           item.initAddButton(assignedFormIdForCreate, null, element);
                        }

                        item.disable();
                    }
                });
            }
        }
    }

    @Override
    public void initialize(FormElement formElement,
                           RecordData data,
                           boolean canHumanEdit,
                           XviaFieldValidator validator,
                           FormDataSource dataSource,
                           FieldScriptListener fieldScriptListener,
                           Object defaultValue,
                           boolean wantsDefaultValue,
                           @Nullable FormFieldCallback formFieldCallback) {

        // The caller's flag is ignored; this container is always initialized as editable.
        canHumanEdit = true;

        super.initialize(formElement, data, canHumanEdit, validator, dataSource, fieldScriptListener, defaultValue, wantsDefaultValue, formFieldCallback);

        // The default header is shown only on a default form whose element has an empty name and
        // description.
        if(isDefaultForm(formElement, dataSource)) {
            initTitleTextView();
        }

        currentLinkedRecordsContainer = findViewById(R.id.current_linked_records_container);
        childViewContainer = findViewById(R.id.container_child_holder);

        // Both the record and the form in the data source must be non-null here.
        mParentRecordId = dataSource.record.getId();
        mAppId = dataSource.form.getAppId();
        mTrackViaService = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();

        // Rows are added before the requests start so that the callbacks can find them by tag.
        initSummarySection();

        // Runs after initSummarySection, so the description set there from the first child element
        // is replaced by this element's name.
        initContentDescriptions(formElement);

        getViewAndFormInfo(dataSource);
    }

    private void initContentDescriptions(FormElement formElement) {
        childViewContainer.setContentDescription(String.format(getContext().getString(R.string.generic_input_field_CD), formElement.name));
    }

    private boolean isDefaultForm(FormElement formElement, FormDataSource dataSource) {
        return dataSource.form.isDefault() &&
                TextUtils.isEmpty(formElement.getName()) &&
                TextUtils.isEmpty(formElement.getDescription());
    }

    private void initSummarySection() {

        // i counts only VIEW elements, so only the first child view sets the content description.
        int i = 0;
        for (FormElement element : formElement.getElementsRecursive()) {
            if (element.getType() == ResourceType.VIEW) {
                ChildViewSummaryItem child = (ChildViewSummaryItem) inflate(getContext(), R.layout.child_view_summary_item, null);
                child.initialize(element, isFlow, formFieldCallback);

                // A 6 dp spacer goes before every row except the first; three rows get two
                // spacers.
                if (currentLinkedRecordsContainer.getChildCount() > 0) {
                    currentLinkedRecordsContainer.addView(createColoredSpacer(6));
                }

                //Initialize <content-description> label text the first view in the layout.
                if(i++ == 0)
                    initContentDescriptions(element);

                currentLinkedRecordsContainer.addView(child);
            }
        }
    }

    /**
     * Spacers are skipped by the type check, and the method does nothing before initialize has
     * found the container.
     */
    public void updateRecordCountForAllViews() {
        if (currentLinkedRecordsContainer != null) {
            int childCount = currentLinkedRecordsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = currentLinkedRecordsContainer.getChildAt(i);
                if (childAt instanceof ChildViewSummaryItem) {
                    ((ChildViewSummaryItem) childAt).updateChildRecordCount(mAppId, mParentRecordId);
                }
            }
        }
    }
    private void initTitleTextView() {
        titleTextView = findViewById(R.id.form_field_title);

        titleTextView.setText(getResources().getString(R.string.default_form_child_view_header));

        titleTextView.setVisibility(View.VISIBLE);
    }
}
