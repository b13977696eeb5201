/*
 * A form field that lets the user pick one record of a related table as its answer, kept as a
 * primary key plus a display identifier. initialize reads the element's first relationship and
 * seeds the answer from stored record data. When the form is creating a child of a parent record,
 * it seeds the answer from that parent instead, and otherwise from a default value. It then
 * decides the read-only state and which buttons show. A lookup of the related view decides whether
 * the add-parent button works, and a record fetch fills in the display text when only a key is
 * known.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.scripting.FormRulesOption;
import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.RelationshipDialog;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.LayoutUtilsKt;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

@SuppressWarnings ( { "FieldCanBeLocal", "CanBeFinal" } )
public class RelationshipFieldLayout extends UserFieldLayout {
    // field answers
    private FieldRelationship fieldRelationship;
    // The related table's view, fetched in configAddParentButton. Its settings can hide the
    // add-parent button.
    @Nullable
    private XView parentView = null;
    // True only after the view lookup succeeds and the add button gets its click handler. It stays
    // false while the lookup is pending and after any failure.
    private boolean canAddParent = false;

    // The parent record that this form is creating a child for. It must be set before the main
    // initialize runs, which the second initialize overload does.
    private ParentRelationshipInfo parentRelationshipInfo;

    // True when the only reason the field is read-only is a relationship with no view id. Flow
    // variables may still set the answer in that case.
    private boolean isReadOnlyDueSoleyToLackOfViewId = false;

    // field components containers
    private LinearLayout addButtonWrapper;
    private ImageView addParentButtonIcon;
    private ImageView viewParentButtonIcon;
    private View viewParentButtonContainer;
    private View itemsSeparator;

    // views
    private XVEditText fieldValueTextView;
    // Looked up by the same id as fieldValueTextView, so its text is the field's displayed value.
    private XVEditText searchView;

    protected FormDataSource formDataSource;

    // data services
    private XVDataService xvDataService;
    private TrackViaService trackViaService;

    public RelationshipFieldLayout( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
    }

    public RelationshipFieldLayout( final Context context, final AttributeSet attrs, final int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @Override
    public void initialize( FormElement formElement,
                            RecordData recordData,
                            boolean readOnly,
                            XviaFieldValidator xviaFieldValidator,
                            FormDataSource fds,
                            FieldScriptListener scriptListener,
                            RelationshipInfo defaultAnswer,
                            boolean isFlow,
                            @Nullable FormFieldCallback formFieldCallback
    ) {
        registerScriptFieldListeners( scriptListener );

        this.validator = xviaFieldValidator;
        this.isFlow = isFlow;
        this.formFieldCallback = formFieldCallback;

        // These lookups require the layout holding these ids to be inflated before initialize. A
        // missing id yields null, and the next call on it throws.
        viewParentButtonContainer = findViewById( R.id.view_parent_button );
        viewParentButtonIcon = findViewById( R.id.view_parent_button_icon );
        viewParentButtonIcon.setColorFilter( AccountThemeConfig.getInstance().getButtonBgColor() );
        addParentButtonIcon = findViewById( R.id.add_parent_button_icon );
        addParentButtonIcon.setColorFilter( AccountThemeConfig.getInstance().getButtonBgColor() );
        itemsSeparator = findViewById( R.id.items_separator );
        itemsSeparator.setBackgroundColor( LayoutUtilsKt.getTitleBackgroundColor( formElement, getContext() ) );

        readOnlyLockButtonWrapper = ( LinearLayout ) findViewById( R.id.readOnlyLockButton );

        // set flag for determining if the recordId of the stored recordData is dirty
        if ( recordData != null ) {
            isOriginalValueDirty = recordData.isDirty();
        }

        this.formElement = formElement;
        this.formDataSource = fds;

        title = getDialogTitle( formElement );

        // The services come from the app-wide injector, so they are ready before
        // configAddParentButton and fetchLTPRecordById use them.
        xvDataService = BaseDataInjector.getInstance().getAppComponent().getXVDataService();
        trackViaService = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();

        fieldValueTextView = findViewById( R.id.form_field_input );

        LinearLayout inputContainer = findViewById( R.id.form_field_input_layout );

        searchView = findViewById( R.id.form_field_input );

        Resources resources = getResources();
        // The accessibility description uses the label name when it is present and non-empty, and
        // falls back to the element name otherwise.
        String fieldCDstring = String.format(
                resources.getString( R.string.generic_input_field_CD ),
                formElement.getLabelName() != null && !formElement.getLabelName().isEmpty() ? formElement.getLabelName() : formElement.getName() );
        String containerCDstring = String.format( resources.getString( R.string.generic_input_field_CD_parent_container ), formElement.getName() );

        fieldValueTextView.setContentDescription( fieldCDstring );
        inputContainer.setContentDescription( containerCDstring );

        fieldValueTextView.setTag( BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName() );
        fieldValueTextView.setTag( BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName() );

        // update the validator, so the validator will know that this component needs to be validated
        updateValidatorRules();

        RelationshipInfo answer = new RelationshipInfo();

        // If this list is empty, everything below is skipped, leaving no answer, no buttons
        // configured and no click handling.
        final List<FieldRelationship> relationshipsList = formElement.getRelationshipsList();

        // this should always have a single relationship
        if ( relationshipsList.size() > 0 ) {
            fieldRelationship = relationshipsList.get( 0 );

            if ( recordData != null ) {
                // recordData.value must be a Long or null, because it is cast to Long here; the
                // identifier comes along for display.
                answer = new RelationshipInfo( ( Long ) recordData.value, recordData.identifier );
            }

            // initialize the answer to the answer specified. If no answer, initialize answer to an empty RelationshipInfo
            setAnswer( answer );

            // The starting answer is recorded here, and again if the parent replaces it, so
            // originalValue always matches what the field first shows.
            originalValue = answer;

            // if this field links to a parent form and the field isn't pre-populated with data,
            // set it here with the parent
            boolean wasValueSet = false;

            // Applies only when the parent info was supplied, the stored answer has no primary
            // key, and this field's relationship and related table both match the parent's.
            if ( parentRelationshipInfo != null && answer.getPrimaryKey() == null && amILinkToParentInChildCreateForm() ) {

                setAnswer( parentRelationshipInfo );

                originalValue = parentRelationshipInfo;

                wasValueSet = true;

                // always clear user data filters here.
                FormRulesOption rulesOption = formElement.getRulesOption();

                if ( rulesOption != null ) {

                    // The option returned without filters is written back onto the element, so
                    // later readers of its rules option get the filter-free version.
                    rulesOption = rulesOption.removeFilters();

                    formElement.setRulesOption( rulesOption );
                }
            }

            // Defaults apply only when neither the parent nor stored data gave a value. Stored
            // data whose value is null counts as empty.
            if ( !wasValueSet && ( recordData == null || recordData.value == null ) ) {
                // handle any default values for linkedtables
                handleDefaultValues( formElement );
            }

            // set the form field to readOnly if access to the related table is prohibited
            boolean isReadOnly;

            // Example: an editable field with a view id and no parent value stays editable. The
            // same field with a null view id becomes read-only, and
            // isReadOnlyDueSoleyToLackOfViewId is then true because that is the only cause.
            isReadOnly = ( readOnly || ( fieldRelationship.viewId == null ) || wasValueSet );

            isReadOnlyDueSoleyToLackOfViewId = ( !readOnly && fieldRelationship.viewId == null && !wasValueSet );

            if ( isReadOnly ) {
                fieldValueTextView.setEnabled( false );
                // Clearing the hint keeps a disabled field from showing placeholder text.
                fieldValueTextView.setHint( null );
                this.isReadOnly = true;
            }

            // set the field name if necessary
            setFieldLabel();

            initializeBarcodeButton( isReadOnly, getResources() );

            // The clear button is disabled when the field is read-only or holds no record id,
            // since there is then nothing to clear.
            initializeClearButton( isReadOnly || ( getAnswer() == null || getAnswer().getRecordId() == null ), getResources() );

            // set the hint text for the search bar
            initializeCustomHint();

            // Must run after fieldRelationship is assigned, because it reads the relationship's
            // table and view ids.
            configAddParentButton();

            viewParentButtonIcon.setOnClickListener( viewParentOnClickListener );
            viewParentButtonContainer.setContentDescription( String.format(resources.getString( R.string.view_parent_for_relationship ),
                    formElement.getName() ) );
            // Visibility depends on the text that setAnswer wrote above, so this runs once the
            // answer is settled.
            updateViewParentButtonVisibility();

            // the input can't be typed into directly
            fieldValueTextView.setKeyListener( null );

            // Touch and click handlers are attached only for an editable field.
            // makeReadWriteableHelper attaches them later if the field becomes editable.
            if ( canHumanEdit() ) {
                fieldValueTextView.setOnTouchListener( onTouchListener );

                setOnClickListener( onClickListener );
            }
        }
    }

    public void initialize( FormElement formElement,
                            RecordData recordData,
                            boolean readOnly,
                            XviaFieldValidator xviaFieldValidator,
                            FormDataSource formDataSource,
                            ParentRelationshipInfo parentRelationshipInfo,
                            FieldScriptListener scriptListener,
                            boolean isFlow,
                            @Nullable FormFieldCallback formFieldCallback ) {
        // Must be stored before delegating, because the main initialize reads it to decide whether
        // to prefill from the parent. The default answer is passed as null.
        this.parentRelationshipInfo = parentRelationshipInfo;
        initialize( formElement, recordData, readOnly, xviaFieldValidator, formDataSource, scriptListener, null, isFlow, formFieldCallback );
    }

    // True when any of the element's relationships carries the parent's relationship id,
    // regardless of table. It is false when there is no parent info.
    protected boolean amIAnAncestorOfALinkToParentOnAChildCreatForm() {
        if ( parentRelationshipInfo != null ) {
            Long relId = parentRelationshipInfo.getRelationshipId();

            FieldRelationship[] relationships = formElement.getRelationships();

            for ( FieldRelationship r : relationships ) {
                if ( r.relationshipId.equals( relId ) ) {
                    return true;
                }
            }
        }

        return false;
    }

    // Stricter than the check above: only the first relationship counts, and the parent's table
    // must also equal the element's related table.
    protected boolean amILinkToParentInChildCreateForm() {
        return fieldRelationship != null &&
                parentRelationshipInfo != null &&
                ( fieldRelationship.relationshipId.equals( parentRelationshipInfo.getRelationshipId() ) &&
                        parentRelationshipInfo.getTableId().equals( formElement.getRelatedTableId() ) );

    }

    // The button is shown first and hidden again when the view id is null or the lookup fails or
    // forbids adding. Its click handler is attached only on success, so until the response arrives
    // a tap does nothing.
    public void configAddParentButton() {
        addButtonWrapper = findViewById( R.id.add_parent_button );
        addButtonWrapper.setContentDescription( String.format(
                getResources().getString( R.string.add_parent_for_relationship ), formElement.getName() ) );
        ViewExtKt.show( addButtonWrapper, true );
        // Requires formDataSource and its form to be set; initialize assigns formDataSource before
        // calling this.
        Long appId = getFormDataSource().form.getAppId();
        Long tableId = fieldRelationship.tableId;
        Long viewId = fieldRelationship.viewId;

        if ( viewId == null ) {
            disableAddParent();
            return;
        }
        // The response arrives later on this callback, so parentView and canAddParent keep their
        // earlier values until then.
        trackViaService.getView( appId, tableId, viewId ).enqueue( new XVNetworkCallbackTreatAllErrorsTheSame<XView>() {
            @Override
            public void onSuccess( XView response, HttpRequestInfo requestInfo ) {
                parentView = response;
                if ( shouldNotDisplayAddParentButton() ) {
                    disableAddParent();
                } else {
                    addButtonWrapper.setOnClickListener( view -> hanldeAddParentButtonClick() );
                    canAddParent = true;
                }
            }

            @Override
            public void onGeneralFailure( HttpRequestInfo requestInfo, Throwable throwable ) {
                disableAddParent();
            }

            @Override
            public void onOfflineFailure( HttpRequestInfo requestInfo, Throwable throwable ) {
                disableAddParent();
            }
        } );
    }

    private void disableAddParent() {
        ViewExtKt.show( addButtonWrapper, false );
        canAddParent = false;
    }

    // Reads the parentView stored just before this call in the lookup's success callback. Any
    // single condition below is enough to hide the button.
    private boolean shouldNotDisplayAddParentButton() {
		final List<FieldRelationship> relationshipsList = formElement.getRelationshipsList();

		return !canHumanEdit() || // if the question is readonly
				relationshipsList.size() == 0 || // if there is no relationship
				relationshipsList.get( 0 ).createFormId == null || // if there's no create form
				relationshipsList.get( 0 ).createFormId == 0 || // if the create form id is invalid
				XViewExtKt.getShouldHideAddRecord( parentView ); // if the parent view hides adding records
	}

	// Shown only when the field text is non-empty, both view and form ids exist and the field is
	// not in a flow, so an empty field never shows it.
	private boolean shouldDisplayParentButton() {
		return searchView.getText() != null &&
				!searchView.getText().toString().isEmpty() &&
				fieldRelationship.viewId != null &&
				fieldRelationship.formId != null &&
				!isFlow;
	}

	// Takes the relationship from the element again rather than from the field, and does nothing
	// when no callback was given.
	public void hanldeAddParentButtonClick() {
		FieldRelationship fieldRelationship = formElement.getRelationshipsList().get( 0 );
		if ( formFieldCallback != null ) {
            formFieldCallback.launchCreateParentForm(
                    fieldRelationship.tableId,
                    fieldRelationship.viewId,
                    fieldRelationship.createFormId,
                    formElement
            );
        }
	}

	private OnClickListener viewParentOnClickListener = new OnClickListener() {
		@Override
		public void onClick( View view ) {
			handleViewParentButtonClick();
		}
	};

	protected void handleViewParentButtonClick() {
        if ( formFieldCallback != null ) formFieldCallback.launchViewParentForm( this, formElement );
    }

	@Override
	public void makeReadOnlyHelper() {
		// Disables the input, clears its hint and disables the clear button. It also detaches the
		// touch and click handlers so the field can no longer open its lookup.
		XVEditText edt = findViewById( R.id.form_field_input );
		edt.setEnabled( false );
		edt.setHint( null );

		// disable the clear button
		initializeClearButton( true, getResources() );
		fieldValueTextView.setOnTouchListener( null );
		setOnClickListener( null );
	}

	/**
	 * See if we can make this read writeable.
	 * In the case where the user is creating a child in a normal form flow, don't show as read write
	 */
	@Override
	public void makeReadWriteable() {
        // Both checks are false without parent info, so in ordinary forms this always defers to
        // the superclass.
        if (!amIAnAncestorOfALinkToParentOnAChildCreatForm() && !amILinkToParentInChildCreateForm())
            super.makeReadWriteable();
    }

	@Override
	protected void makeReadWriteableHelper() {
		XVEditText edt = findViewById( R.id.form_field_input );
		edt.setEnabled( true );
		edt.setHint( null );

		fieldValueTextView.setOnTouchListener( onTouchListener );

		setOnClickListener( onClickListener );

		View clearButton = findViewById( R.id.clearButton );
		// The clear button appears only when there is an answer for the API, so clearing is never
		// offered on an empty field.
		boolean hasNoAnswer = getAnswerForApi() == null;
		if ( hasNoAnswer ) {
			clearButton.setVisibility( View.GONE );
		} else {
			clearButton.setVisibility( View.VISIBLE );
			clearButton.setContentDescription( String.format(
					getResources().getString( R.string.clear_field_CD ), formElement.getName() ) );
			clearButton.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick( View view ) {
					onClearButtonClick();
				}
			} );
		}
	}

	@Override
	public void setAnswerFromFlowVariable( VariableState variableState ) {

		// prevent the answer from being set if this field is intended to be read only
		if ( getIsReadOnly() && !isReadOnlyDueSoleyToLackOfViewId ) {
			return;
		}

		// The variable's value is converted to a Long. A value that converts to null leaves the
		// answer unchanged.
		Long prmaryKey = NumberUtils.convertObjectToLong( variableState.getValue() );

		if ( prmaryKey == null ) return;

		// The variable's identifier is shown at once, and fetchLTPRecordById replaces it if the
		// record fetch returns one.
		setAnswer( new RelationshipInfo( prmaryKey, variableState.getIdentifier() ) );

		// fetch the actual identifier string from the api. Ideally the flow has a variable set up that does this already
		// but that might not be the case.
		fetchLTPRecordById( prmaryKey );
	}

	@Override
	@SuppressWarnings ( "unchecked" )
	protected RelationshipDialog createDialog() {
		// The new dialog starts with the field's current filter, so its lookups use the same
		// restrictions.
		RelationshipDialog dialog = new RelationshipDialog();
		dialog.setFilter( filter );
		return dialog;
	}

	@Override
	protected void handleDefaultValues( FormElement formElement ) {

		// get the answer
		RelationshipInfo answer = convertDefaultValue();

		if ( answer == null ) {
			return;
		}

		Long recordId = answer.getPrimaryKey();

		// set the answer
		setAnswer( answer );
		setDefaultValueIconVisibility( true );
		wasDefaultValueApplied = true;

		// The default may carry only a key, so the record is fetched to get its display
		// identifier.
		fetchLTPRecordById( recordId );
	}

	// Fetches the record through the relationship's view and form. When the record yields an
	// identifier, the answer becomes the key plus that identifier. Failures are only logged and
	// leave the answer as it was. The context must be an AbstractCrudActivity, or the cast throws.
	protected void fetchLTPRecordById( @NonNull final Long recordId ) {
		RequestOptions requestOptions = new RequestOptions();
		requestOptions.setViewId( fieldRelationship.viewId );
		requestOptions.setFormId( fieldRelationship.formId );

		long appId = getFormDataSource().form.getAppId();
		Observable<Record> observable = xvDataService.getRecordObservable( appId, fieldRelationship.tableId, recordId, requestOptions );

		AbstractCrudActivity crudActivity = ( AbstractCrudActivity ) getContext();
		crudActivity.subscribeTo( observable, new XVBaseSubscriber<Record>() {
			@Override
			public void onXVNext( Record response ) {
				String identifier;
				// The plain identifier wins; otherwise the identifier data's value is used as
				// text. With neither, the answer is left untouched.
				if ( response.getIdentifier() != null ) {
					identifier = response.getIdentifier();
				}
				else if ( response.getIdentifierData() != null && response.getIdentifierData().value != null ) {
					identifier = response.getIdentifierData().value.toString();
				}
				else {
					identifier = null;
				}

				if ( identifier == null ) {
					return;
				}

				RelationshipInfo answer = new RelationshipInfo( recordId, identifier );

				setAnswer( answer );
			}

			@Override
			public void onOfflineFailure( Throwable throwable ) {
				// Offline and maintenance failures take the same logging path as general failures.
				onGeneralFailure( throwable );
			}

			@Override
			public void onGeneralFailure( Throwable throwable ) {
				Timber.e( throwable.getMessage() );
			}

			@Override
			public void onCompleted() {
			}

			@Override
			public void onMaintenanceModeFailure( Throwable throwable ) {
				onGeneralFailure( throwable );
			}
		} );
	}

	private void updateViewParentButtonVisibility() {
	    ViewExtKt.show( viewParentButtonContainer, shouldDisplayParentButton() );
    }

	@Override
	public void setAnswer( RelationshipInfo answer ) {
		// Every answer change, including the later one from fetchLTPRecordById, refreshes the
		// view-parent button.
		super.setAnswer( answer );
        updateViewParentButtonVisibility();
	}

    @NonNull
	public boolean canAddParent() {
		// Reflects only the most recent view lookup, and is false until one succeeds.
		return canAddParent;
	}

	public FormDataSource getFormDataSource() {
		return formDataSource;
	}

	public FieldRelationship getFormFieldRelationship() {
		return fieldRelationship;
	}

}
