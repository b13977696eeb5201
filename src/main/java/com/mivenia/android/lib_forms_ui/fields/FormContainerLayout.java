/*
 * Renders a collapsible group of form fields: a header with title and description, a child holder
 * that other field views are added into, and a footer strip under it. initialize stores the data
 * source, runs the base setup always as read-only, records the record value as the original value,
 * wires the collapse toggle and applies the colors. The header and the arrow share one click
 * listener that flips the holder's visibility through setChildVisiblity, saves the collapsed state
 * through the callback and hides the keyboard when collapsing. The container holds no answer of
 * its own, so its value methods do nothing or return null.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.util.XVAnimationHelper;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class FormContainerLayout extends BaseFieldLayout<Object> {

  private static final String TAG = "FormContainerLayout";
  /**
   * Kept for setFieldLabel and the toggle setup, which read the form and record from it to tell a
   * default form and a new record apart.
   */
  protected FormDataSource formDataSource;
  public FormContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FormContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void makeReadWriteableHelper() {
  }

  @Override
  public void makeReadOnlyHelper() {
  }

  @Override
  public void makeReadOnly() {
  }

  @Override
  public boolean isDirtyCountDefaultValues() {
    return false;
  }

  @Override
  public void updateValidatorRules(){
  }
  /**
   * Adds a view to the child holder of this container.
   */
  public void addChild(View childView) {

    // Children go into the inner holder view, not into this layout itself, so collapsing the
    // holder hides them all together.
    LinearLayout childContainer = this.findViewById(R.id.container_child_holder);
    childContainer.addView(childView);
    // The title color is parsed for field children, but not applied to them.
    if (formElement.getTitleTextColor() != null &&
       !formElement.getTitleTextColor().isEmpty() &&
       childView instanceof LinearLayout) {

      LinearLayout lView = (LinearLayout) childView;
      if (lView.getChildCount() > 0) {
        View cView = lView.getChildAt(0);
        if (cView instanceof BaseFieldLayout) {
          BaseFieldLayout bFLView = (BaseFieldLayout)cView;
          String color = formElement.getTitleTextColor();
          color = color.replace("#","") ;
          Integer value = (int) Long.parseLong(color,16);
        }
      }
    }
  }

  @Override
  public String getAnswer(){
      // A container groups fields but carries no value, so there is no answer to report.
      return null;
  }
  @Override
  public void setAnswer(Object answer){
  }


  @Override
  protected void handleDefaultValues(FormElement formElement) {
  }

  @Override
  public void initialize(FormElement formElement, RecordData recordData,
                         boolean readOnly, XviaFieldValidator validator,
                         FormDataSource formDataSource, FieldScriptListener fieldScriptListener, Object startValue,
                         boolean edit, @Nullable FormFieldCallback formFieldCallback) {
    // Stored before the base initialization runs, so any override it reaches, such as
    // setFieldLabel, which reads this field, sees it set.
    this.formDataSource = formDataSource;
    // The readOnly argument is not passed on: the base setup always receives true, as the
    // container has no editable value.
    super.initialize(formElement, recordData, true, validator, formDataSource, fieldScriptListener,
            startValue, edit, formFieldCallback);
    // setAnswer is empty in this class, so only originalValue changes here: null without record
    // data, otherwise the record's raw value.
    if ( recordData == null ) {
      this.setAnswer(null);
      this.originalValue = null;
    }
    else {
      this.setAnswer(recordData.value);
      this.originalValue = recordData.value;
    }
    // Needs formDataSource to be non-null with a form, since the toggle setup reads the form and
    // record from it.
    setupHideShowClickListerns(formDataSource);

    this.setColors();

  }
  @Override
  public void onClick(View view){
  }

  /**
   * True only for VISIBLE; INVISIBLE and GONE both count as collapsed.
   */
  public boolean isChildVisible() {
    View childContainer = this.findViewById(R.id.container_child_holder);
    return (childContainer.getVisibility() == View.VISIBLE);
  }

  public void setChildVisiblity(boolean value) {

    ImageButton hideShowIndicator = (ImageButton) this.findViewById(R.id.toggle_container_show_button);
    View view = this.findViewById(R.id.container_footer);
    View childContainer = this.findViewById(R.id.container_child_holder);
    // Expanding animates the holder open and draws a 4 dp footer strip; collapsing animates it
    // shut and draws a 1 dp strip in the hint color. The footer is made visible in both cases,
    // even if setColors hid it earlier.
    if (value) {
      XVAnimationHelper.expand(childContainer,null);
      view.setVisibility(View.VISIBLE);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      final float scale = this.getContext().getResources().getDisplayMetrics().density;
      // Converts dp to pixels with rounding: at density 2.0, 4 * 2.0 + 0.5 = 8.5, truncated to 8
      // px.
      int pixels = (int) (4 * scale + 0.5f);
      params.height=pixels;
      view.setLayoutParams(params);
      hideShowIndicator.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
      // Reapplied so the footer takes the title background color again instead of the hint color
      // left by a collapse; without a background color, setColors hides the footer once more.
      this.setColors();
    } else {
      XVAnimationHelper.collapse(childContainer,null);
      view.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,   //View.MATCH_PARENT & LinearLayout.LayoutParams.FILL_PARENT are same
              LinearLayout.LayoutParams.WRAP_CONTENT);
      final float scale = this.getContext().getResources().getDisplayMetrics().density;
      int pixels = (int) (1 * scale + 0.5f);
      params.height=pixels;
      view.setLayoutParams(params);
      view.setBackgroundColor(getResources().getColor(R.color.form_field_hint));;
      hideShowIndicator.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
    }
  }

  /**
   * The title color colors both title texts and tints the toggle arrow. The title background color
   * fills the header, the footer and the whole layout, while the child area stays white.
   */
  protected void setColors(){
    View view = this.findViewById(R.id.container_footer);
    View childArea = this.findViewById(R.id.container_child_holder) ;

    // Title text.
    if ( formElement.getTitleTextColor() != null &&
         !formElement.getTitleTextColor().isEmpty() ) {

      String color = formElement.getTitleTextColor();
      color = color.replace("#","") ;
      XVTextView titleText = (XVTextView) this.findViewById(R.id.customHint);
      XVTextView nameText = (XVTextView) this.findViewById(R.id.form_field_title);
      // Eight hex digits are read as ARGB through a long, because values with the top bit set
      // overflow Integer.parseInt. Any other length is read as RGB and 16777216 (0x1000000) is
      // subtracted, which yields an opaque alpha: "336699" gives 3368601, minus 16777216 is
      // -13408615, the int 0xFF336699.
      Integer value = color.length() == 8 ? (int) Long.parseLong(color, 16)
              : Integer.parseInt(color,16) - 16777216;
      titleText.setTextColor(value);
      nameText.setTextColor(value);
      ImageButton hideShowIndicator = (ImageButton) this.findViewById(R.id.toggle_container_show_button);
      // The same color tints the arrow icon.
      hideShowIndicator.setColorFilter(value);
    }
    if ( formElement.gettitleBackgroundColor() != null &&
        !formElement.gettitleBackgroundColor().isEmpty() ) {
      // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a known color name, and
      // throws IllegalArgumentException for anything else.
      int titleBackgroundColor = Color.parseColor(formElement.gettitleBackgroundColor());

      View titleBorderArea = this.findViewById(R.id.container_header);
      titleBorderArea.setBackgroundColor (titleBackgroundColor);
      view.setBackgroundColor(titleBackgroundColor);
      this.setBackgroundColor(titleBackgroundColor);
      childArea.setBackgroundColor(getResources().getColor(R.color.white));
    } else {
      // Without a background color the footer is removed and the holder's layout params are
      // replaced by full-width, wrap-content params with zero margins.
      view.setVisibility(View.GONE);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,   //View.MATCH_PARENT & LinearLayout.LayoutParams.FILL_PARENT are same
              LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0, 0);
      childArea.setLayoutParams(params);

    }

  }

  @Override
  public void setFieldLabel(){

    XVTextView customHint = (XVTextView) findViewById(R.id.customHint);
    // The description fills the hint line; null or empty hides that line.
    if ( ( this.formElement.getDescription() == null ) ||
            this.formElement.getDescription().isEmpty() ) {
      customHint.setVisibility(View.GONE);
    } else {
      customHint.setText( this.formElement.getDescription() );
      customHint.setVisibility(View.VISIBLE);
    }

    XVTextView title = (XVTextView) findViewById(R.id.form_field_title);
    // A missing name gets an automatic label only in the default form; in any other form the title
    // line is hidden.
    if ( (this.formElement.getName() == null ) ||
            this.formElement.getName().isEmpty() ) {
      // In default form, we auto-insert a label if none is set.
      if ( this.formDataSource.form.isDefault() ) {
        String singular = this.formDataSource.form.getOneItemLabel() != null ?
            this.formDataSource.form.getOneItemLabel() : getResources().getString(R.string.record_singular);
        Record record = this.formDataSource.record;
        // An existing record (non-null, with an id other than 0) gets the edit text, anything else
        // gets the add text; both format strings receive the singular label, which is the form's
        // one-item label or the generic record word.
        String entryString = (record != null &&
            record.getId() != null && !this.formDataSource.record.getId().equals(0)) ?
            String.format(getResources().getString(R.string.default_form_container_edit_text),singular):
            String.format(getResources().getString(R.string.default_form_container_add_text),singular );
        title.setText(entryString);
      } else {
        title.setVisibility(View.GONE);
      }
    } else {
      title.setText(this.formElement.getName());
    }
    // With both title lines hidden the header would be empty, so it gets 2 dp of padding on every
    // side (4 px at density 2.0: 2 * 2.0 + 0.5 = 4.5, truncated to 4).
    if ( title.getVisibility() == View.GONE && customHint.getVisibility() == View.GONE) {
      View titleSpacer = findViewById(R.id.container_header);
      final float scale = this.getContext().getResources().getDisplayMetrics().density;
      int pixels = (int) (2 * scale + 0.5f);
      titleSpacer.setPadding(pixels,pixels,pixels,pixels);
    }

  }

  protected void setupHideShowClickListerns(FormDataSource formDataSource) {

    View titleView = findViewById(R.id.container_header);
    View toggleView = findViewById(R.id.toggle_container_show_button);

    // A default form showing a new record (no record, no id, or id 0) hides the arrow and attaches
    // no listener, so the container cannot be collapsed there.
    if ( formDataSource.form.isDefault() &&
        ( formDataSource.record == null ||
            formDataSource.record.getId() == null ||
            formDataSource.record.getId().equals(0) ) ) {
      toggleView.setVisibility(View.GONE);
    } else {
      OnClickListener clickListener = (View v) -> {
        // If it was visible, record it as collapsed.
        boolean currentlyVisible = findViewById(R.id.container_child_holder)
                .getVisibility() == View.VISIBLE;

        this.setChildVisiblity(!currentlyVisible);
        // currentlyVisible is saved as the collapsed flag: a holder that was visible is being
        // collapsed, so true is stored.
        if ( formFieldCallback != null )
          formFieldCallback.saveCollapsedContainersPref(formElement.getFormElementId(), currentlyVisible);

        // Only on collapse, the soft keyboard of the focused view is hidden; that view is found
        // only when the context is an AppCompatActivity.
        if ( currentlyVisible ) {
          View vew = getContext() instanceof AppCompatActivity ? ((AppCompatActivity) getContext()).getCurrentFocus() : null;
          if (vew != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(vew.getWindowToken(), 0);
          }
        }

      };
      // Header and arrow share one listener, so a tap on either of them toggles the holder.
      titleView.setOnClickListener(clickListener);
      toggleView.setOnClickListener(clickListener);
    }
  }
}
