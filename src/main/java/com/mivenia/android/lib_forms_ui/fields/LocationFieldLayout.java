/*
 * Holds a latitude/longitude answer for a form and shows it three ways: as text, as a
 * reverse-geocoded address and as a map marker. The user can set it by typing an address, by
 * tapping for the current position, or by picking a point in LocationEditDialog, which opens from
 * a map tap. initialize finds the views, loads the stored value as both the original value and the
 * current answer, sets validator rules and then picks the editable or read-only setup. setAnswer
 * is where all three displays are updated and listeners are told. Device fixes arrive in
 * onLocationChanged; whether they become the answer depends on the creation flag and on whether
 * the user asked for them.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.tasks.ReverseGeoCodeTask;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.schedulers.SchedulerProvider;
import com.mivenia.android.lib_base_ui.widgets.XVMapView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class LocationFieldLayout extends BaseFieldLayout<XviaLocation> implements XVLocationListener, LocationEditDialog.LocationEditCallback {

    /**
     * Current answer; null means no location is chosen, and setAnswer then blanks the displays.
     */
    XviaLocation location;
    private TextView textFieldLatLon;
    private EditText addressField;

    /**
     * Latest fix from onLocationChanged, kept so the current-location button can apply it at once
     * instead of waiting for the next update.
     */
    XviaLocation updateLocation;
    XVMapView mapView;

    RecordData data;
    FormDataSource formDataSource;
    XviaFieldValidator validator;

    Long locationFieldId;
    /**
     * Weak so the field does not keep its context alive; once deInitLocationListening clears it,
     * geocodeLocation does nothing.
     */
    WeakReference<Context> mContextRef;

    //Set when the user asked for the current location before a location update arrived
    boolean updateLocationWhenIGetIt = false;

    //Whether the form containing this field is a create form
    boolean isCreateForm;

    //Whether this field is an expected-response field, which never shows the clear button
    boolean expResponse;

    public LocationFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContextRef = new WeakReference<>(context);
    }

    public LocationFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContextRef = new WeakReference<>(context);
    }

    @Override
    public XviaLocation getAnswer() {
        return location;
    }

    /**
     * Holds pending address lookups: onStop clears them, which cancels them and keeps the
     * container usable, while onDestroy disposes it, so anything added later is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs only after addLifeCycleObserver, called in initialize, has registered this view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        disposables.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        disposables.dispose();

        // mapView is null if the layout had no map or deInitLocationListening already released it.
        if (mapView != null) {
            mapView.turnOnMyLocation(false);
            mapView.onDestroy();
        }
    }

    /**
     * The geocoder call blocks and runs on subscription, so callers subscribe on the io scheduler.
     * Only one match is requested. A failed lookup, a null result and an empty result all end the
     * Single in an error.
     */
    private Single<List<Address>> getAddressForUserInput(@NonNull final String input) {
        Geocoder geocoder = new Geocoder(getContext());
        return Single.create((SingleEmitter<List<Address>> emitter) -> {
            List<Address> enteredPlace = null;
            try {
                enteredPlace = geocoder.getFromLocationName(input, 1);
            } catch (IOException e) {
                e.printStackTrace();
                // The isDisposed checks keep the emitter from signalling a subscriber that has
                // already cancelled, for example after onStop cleared the disposables.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
            if (enteredPlace == null || enteredPlace.isEmpty()) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new IOException());
                }
            } else {
                emitter.onSuccess(enteredPlace);
            }
        });
    }

    /**
     * Called from both initialize and onAttachedToWindow; the null guard makes the map start only
     * once, while a failed lookup is tried again on the next call. It starts with no saved state
     * and is resumed at once so it renders.
     */
    private void initializeMapView() {
        if (mapView == null) {
            mapView = findViewById(R.id.mapView);

            if (mapView != null) {
                mapView.onCreate(null);
                mapView.onResume();

                mapView.clearMarkers();
            }
        }
    }

    private void setAddressFieldOnFocusChangeListener() {
        // Acts only when the field loses focus with non-empty text. For example, typing a city
        // name and tapping elsewhere geocodes it, and the first match's coordinates become the
        // answer. setAnswer then reverse-geocodes those coordinates, so the typed text may be
        // replaced by the formatted address.
        addressField.setOnFocusChangeListener((view, hasFocus) -> {
            String input = addressField.getText().toString();
            if (!addressField.hasFocus() && !TextUtils.isEmpty(input)) {
                // trigger service and update map
                if (ContextExtKt.isNetworkConnected(getContext())) {
                    disposables.add(getAddressForUserInput(input)
                            .subscribeOn(SchedulerProvider.INSTANCE.io())
                            .observeOn(SchedulerProvider.INSTANCE.ui())
                            .subscribe((List<Address> addresses) -> {
                                // getFromLocationName was asked for at most one result, and the
                                // error branch has already handled an empty list.
                                Address final_address = addresses.get(0);
                                setAnswer(new XviaLocation(final_address.getLatitude(), final_address.getLongitude()));
                            }, error -> {
                                ToastUtilsKt.showShortToast(getContext(), R.string.location_not_found);
                            })
                    );
                } else {
                    // Offline input gets the same not-found message, because no lookup is tried.
                    ToastUtilsKt.showShortToast(getContext(), R.string.location_not_found);
                }
            }
        });
    }

    @Override
    public void deInitLocationListening() {
        mContextRef.clear();

        if (mapView != null) {
            mapView.turnOnMyLocation(false);
            mapView = null;
        }
    }

    @Override
    public void updateOriginalValue() {
        // The base class is called first because it may set originalValue, which is read below.
        super.updateOriginalValue();

        // Set the original map location to be that that was provided to the form
        if (originalValue != null) {

            // Fields captured at creation use the creation-style marker, matching setAnswer.
            if (isLocationAtCreation()) {
                mapView.setLocationOnCreation(originalValue);
            } else {
                mapView.setLocationNormal(originalValue);
            }
        }
    }

    @Override
    public void setAnswer(XviaLocation location) {
        this.location = location;

        View clearButton = findViewById(R.id.clearButton);

        if (location == null) {
            textFieldLatLon.setText("");
            addressField.setText("");

            clearButton.setVisibility(GONE);

            if (mapView != null) {
                mapView.clearMarkers();
                mapView.zoomOutAndCenter();
            }
        } else {
            textFieldLatLon.setText(location.getLatitude().toString() + ", " + location.getLongitude().toString());

            // geocodeLocation reads this.location, so the assignment at the top of this method
            // must come first.
            geocodeLocation();

            // Same visibility rule as initializeClearButton; expResponse was stored there.
            if (expResponse || isLocationAtCreation() || !canHumanEdit()) {
                clearButton.setVisibility(GONE);
            } else {
                clearButton.setVisibility(VISIBLE);
            }

            if (mapView != null) {
                // Markers are cleared first so only the new location remains on the map.
                mapView.clearMarkers();

                if (isLocationAtCreation()) {
                    mapView.setLocationOnCreation(location);
                } else {
                    mapView.setLocationNormal(location);
                }
            }
        }

        notifyListenersOnValueChange(location);
    }

    /**
     * Sets the answer from a flow variable whose value is a map holding "latitude" and "longitude".
     *
     * @param value Variable holding the new location.
     */
    @Override
    public void setAnswerFromFlowVariable(VariableState value) {
        // The value must be a map holding Double values under "latitude" and "longitude"; any
        // other number type fails the cast with a ClassCastException.
        Map<String,Object> data = (Map<String, Object>) value.getValue();
        setAnswer(new XviaLocation((Double)data.get("latitude"),(Double)data.get("longitude")));
    }

    @Override
    public Object getAnswerForApi() {
        // The API receives the same XviaLocation object that getAnswer returns.
        return getAnswer();
    }

    private void setupContentDescriptionForMapContainer() {
        XVTextView questionField = findViewById(R.id.form_field_title);
        LinearLayout mapContainer = findViewById(R.id.map_container);

        Context context = getContext();
        if (context == null || mapContainer == null) {
            return;
        }
        // The generic input description is filled in with the question text, so screen readers
        // announce the map under the field's question.
        mapContainer.setContentDescription(String.format(context.getString(R.string.generic_input_field_CD), questionField.getText()));
    }

    @Override
    public boolean isDirtyCountDefaultValues() {

        // Outside a create form a creation-captured location can never count as changed. Otherwise
        // the field is dirty when original and current differ, and nullSafeEquals handles either
        // side being null.
        if(isLocationAtCreation() && !isCreateForm) {

            //A location captured at creation cannot change outside a create form
            return false;
        } else {

            return !XviaLocation.nullSafeEquals(originalValue, location);
        }
    }

    /**
     * Initializes the field and sets it up as editable or read-only.
     *
     * @param isCreateForm whether the containing form is a create form
     */
    public void initialize(FormElement formField, RecordData data, boolean askHistory, XviaFieldValidator validator, FormDataSource formDataSource, FieldScriptListener fieldChangeListener, XviaLocation location, boolean isCreateForm, final boolean mExpResponse, @Nullable FormFieldCallback mSelectionCallback) {

        // Stored before delegating, because updateValidatorRules, isRequired, getIsReadOnly and
        // isDirtyCountDefaultValues read it during and after initialization.
        this.isCreateForm = isCreateForm;

        initialize(formField, data, askHistory, validator, formDataSource, fieldChangeListener, location, mExpResponse, mSelectionCallback);
    }

    @Override
    public void initialize(FormElement formField, RecordData data, boolean askHistory, XviaFieldValidator validator, FormDataSource formDataSource, FieldScriptListener fieldChangeListener, XviaLocation defaultValue, final boolean mExpResponse, @Nullable FormFieldCallback mSelectionCallback) {

        // The base call comes first because it sets formElement, which isLocationAtCreation and
        // the setup methods read.
        super.initialize(formField, data, askHistory, validator, formDataSource, fieldChangeListener, defaultValue, mExpResponse, mSelectionCallback);

        addLifeCycleObserver();

        // The map must be found before setAnswer and the setup methods use it.
        initializeMapView();

        this.data = data;
        this.formDataSource = formDataSource;

        this.validator = validator;

        // These views must be found before setAnswer writes to them and before the validator rules
        // are attached to textFieldLatLon.
        textFieldLatLon = findViewById(R.id.location_lat_lon);
        addressField = findViewById(R.id.location_address);
        setAddressFieldOnFocusChangeListener();

        // Reset so a reused view without record data does not keep the previous record's value.
        originalValue = null;

        if (data != null) {
            locationFieldId = data.id;
            // The record's value must be an XviaLocation or null, or the cast fails.
            originalValue = (XviaLocation) data.value;
            setAnswer(originalValue);
        } else {
            setAnswer(null);
        }

        updateValidatorRules();

        // Creation-captured fields are read-only even in a create form, because their value comes
        // from device fixes and not from the user.
        if (isLocationAtCreation() || !canHumanEdit()) {
            setupForReadOnly();
        } else {
            setupAsEditableLocationField();
        }

        setupContentDescriptionForMapContainer();
    }

    @Override
    public void makeReadOnlyHelper() {
        setupForReadOnly();
    }

    @Override
    protected void makeReadWriteableHelper() {
        setupAsEditableLocationField();
    }

    @Override
    protected void handleDefaultValues(FormElement formField) {
        //No default value for location. Do nothing.
    }

    @Override
    protected void initializeClearButton(final boolean mExpResponse, final Resources resources) {

        // expResponse is kept here so later setAnswer calls apply the same rule when they show or
        // hide the clear button.
        View clearButton = findViewById(R.id.clearButton);

        expResponse = mExpResponse;

        if (clearButton != null) {
            if (mExpResponse || !canHumanEdit() || isLocationAtCreation()) {
                clearButton.setVisibility(GONE);
            } else {
                // The clear description names the field so screen readers can tell several clear
                // buttons apart.
                clearButton.setContentDescription(String.format(resources.getString(R.string.clear_field_CD), formElement.getName()));
                clearButton.setVisibility(VISIBLE);
                clearButton.setOnClickListener(v -> onClearButtonClick());
            }
        }
    }

    /**
     * True only in a create form whose element has the exact required-on-create client action; a
     * null action gives false.
     */
    public boolean isLocationAtCreationRequired() {
        if(formElement.getClientAction() == null) {
            return false;
        }

        if(!isCreateForm) {
            return false; //only required at creation, so not required outside a create form
        }

        return  formElement.getClientAction().equals("GEO_TAG_ON_CREATE_MOBILE_REQUIRED");
    }

    public boolean isLocationAtCreation() {
        return formElement.isLocationAtCreation();
    }

    @Override
    public void updateValidatorRules() {
        // Old rules are removed first so repeated calls do not stack several required rules on the
        // same view. The GPS-specific message wins over the general required message.
        validator.removeRulesFor(textFieldLatLon);
        if (isLocationAtCreationRequired()) {
            String reason = String.format(getResources().getString(R.string.required_error_message_gps), getFieldLabel());
            validator.put(textFieldLatLon, Rules.required(reason, true), this);
        } else if (isRequired()){
            String reason = getRequiredErrorMsg();
            validator.put(textFieldLatLon, Rules.required(reason, true), this);
        }
    }

    @Override
    public boolean isRequired() {
        // && binds tighter than ||, so this reads (creation-required and create form) or
        // base-required; creation-required already includes the create-form check.
        return isLocationAtCreationRequired() && isCreateForm || super.isRequired();
    }

    @Override
    public boolean getIsReadOnly() {
        // Read as (captured at creation and not a create form) or base read-only.
        return isLocationAtCreation() && !isCreateForm || super.getIsReadOnly();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Retries the map lookup if it failed during initialize, for example before the layout was
        // attached.
        initializeMapView();
    }

    private String getLocationEditDialogTag() {
        // The element id makes the tag unique, so each location field on a screen finds only its
        // own dialog.
        return "LocationEditDialog_" + formElement.getId();
    }

    /**
     * Shows the current-location button, hides the lock, lets the address be typed and makes map
     * taps open the picker; setupForReadOnly undoes each of these.
     */
    protected void setupAsEditableLocationField() {
        // request GPS Location
        View currentLocationButton = findViewById(R.id.current_location_button);
        currentLocationButton.setVisibility(View.VISIBLE);
        currentLocationButton.setContentDescription(String.format(getResources().getString(R.string.tap_to_get_current_location_CD), formElement.getName()));

        // hide read only and let the address be typed
        ViewExtKt.show(readOnlyLockButtonWrapper, false);
        ViewExtKt.show(addressField, true);
        addressField.setFocusable(true);
        addressField.setFocusableInTouchMode(true);
        addressField.setEnabled(true);
        addressField.setClickable(true);

        // If a fix has already arrived it becomes the answer now. Otherwise the flag makes the
        // next onLocationChanged apply its fix once.
        currentLocationButton.setOnClickListener(v -> {

                if (updateLocation != null) {

                    updateLocationWhenIGetIt = false;

                    //if there is a location, use that
                    setAnswer(updateLocation);
                } else {
                    //set for later, the next location update will be used
                    updateLocationWhenIGetIt = true;
                }
            }
        );

        // listen for map clicks to present the location picker
        mapView.getMapAsync(googleMap -> googleMap.setOnMapClickListener(latLng -> {
                // The dialog opens only when the host is an AppCompatActivity. It gets the current
                // answer and this field as its callback, so a saved choice comes back through
                // onSaveLocation.
                if (getContext() instanceof AppCompatActivity) {
                    LocationEditDialog
                        .newInstance(getFieldLabel(), location, LocationFieldLayout.this)
                        .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), getLocationEditDialogTag());
                }
            })
        );
    }

    protected void setupForReadOnly() {
        // hide GPS Location
        View currentLocationButton = findViewById(R.id.current_location_button);
        currentLocationButton.setVisibility(View.GONE);

        // show read only
        ViewExtKt.show(readOnlyLockButtonWrapper, true);

        // Offline the address view is hidden, since reverse geocoding cannot fill it. Online it
        // stays visible but cannot be edited.
        if (!ContextExtKt.isNetworkConnected(getContext())) {
            ViewExtKt.show(addressField, false);
        } else {
            addressField.setFocusable(false);
            addressField.setEnabled(false);
            addressField.setClickable(false);
        }

        // clear any set click listeners
        mapView.getMapAsync(googleMap -> googleMap.setOnMapClickListener(null));
    }

    @Override
    public void onLocationChanged(Location loc) {

        // The fix is always stored, even when it does not change the answer, so the
        // current-location button can use it later.
        updateLocation = new XviaLocation(loc.getLatitude(), loc.getLongitude());

        // For creation fields every fix overwrites the answer in a create form; outside a create
        // form the fix is only stored.
        if (isLocationAtCreation()) {
            if (isCreateForm) {
                XviaLocation viaLocation = new XviaLocation(loc.getLatitude(), loc.getLongitude());
                setAnswer(viaLocation);

                if (mapView != null) {
                    mapView.clearMarkers();
                    mapView.panAndZoom(loc);
                    mapView.turnOnMyLocation(true);
                }
            }
        } else {
            //only change the answer if the user requested the current location
            if(updateLocationWhenIGetIt) {

                //reset this back
                updateLocationWhenIGetIt = false;

                //set the answer to the new location
                setAnswer(updateLocation);
            }else {

                // forward the location update to the edit dialog, if it is shown
                FragmentManager fragManager = ((BaseActivity) getContext()).getSupportFragmentManager();
                Fragment editDialog = fragManager.findFragmentByTag(getLocationEditDialogTag());
                // When the picker dialog is open, fixes go to it, so the dialog can react to the
                // user's position while the answer stays unchanged.
                if (editDialog instanceof LocationEditDialog) {
                    ((LocationEditDialog)editDialog).onLocationChanged(loc);
                }
            }
        }
    }

    @Override
    public void onSaveLocation(XviaLocation location) {
        setAnswer(location);
    }

    @Override
    public void resetField() {
        // After the base reset, the map is cleared and zoomed out to match an empty answer.
        super.resetField();

        mapView.clearMarkers();
        mapView.zoomOutAndCenter();
    }

    protected void geocodeLocation() {

        if (location != null) {
            //If its no longer online then don't geocode
            if (!ContextExtKt.isNetworkConnected(getContext())) {
                return;
            }

            // The same array instance is passed to the task and later used as the lookup key,
            // because arrays use identity equality as map keys.
            final Double[] latLong = location.getArray();

            Context context = mContextRef.get();

            if(context == null) {
                //the context is gone, nothing to do
                return;
            }

            // The application context is passed so the background task does not hold the activity.
            new ReverseGeoCodeTask(context.getApplicationContext(), new Double[][]{latLong}) {

                @Override
                public void onSuccess(Map<Double[], String> locations) {
                    // An empty result leaves any address text already shown unchanged.
                    if (!locations.isEmpty()) {
                        addressField.setText(locations.get(latLong));
                    }
                }
            }.execute();
        }
    }

}
