/*
 * Displays a form element's link as tappable text and opens its URL in whatever app handles a view
 * intent. initialize shows the link text, or the URL when no text is set, and routes taps to
 * handleLinkClick, which drops taps closer together than the shared threshold. The widget carries
 * no answer: getAnswer returns null and setAnswer does nothing.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.Date;

import timber.log.Timber;

public class LinkWidgetLayout extends BaseFieldLayout<String> {


  public LinkWidgetLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LinkWidgetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void handleDefaultValues(FormElement formElement) {
  }

  // Used to prevent double-clicking the link.
  static public long MULTIPLE_CLICK_THRESHOLD = 750;
  /**
   * Time of the last accepted tap in milliseconds; because it starts at 0, the first tap always
   * passes.
   */
  long lastClick=0;

  // Opens the link URL.
  private void handleLinkClick() {

    // Ignore taps that follow the previous one too closely.
    long mNow = (new Date()).getTime();
    // Only accepted taps move lastClick: with the 750 ms threshold, taps at 1000, 1500 and 1800 ms
    // open the link at 1000 and 1800, because 1500 - 1000 = 500 is too short while 1800 - 1000 =
    // 800 is at least 750.
    if ((mNow - lastClick) >= MULTIPLE_CLICK_THRESHOLD) {
      lastClick = mNow;
    } else {
      Timber.d("Not allowing a double tap in link widget");
      return;
    }
    Timber.i(formElement.getLinkUrl());
    // A tap with no URL still counts as accepted for the debounce, but nothing opens.
    if ( formElement.getLinkUrl() == null ) {
      return;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(formElement.getLinkUrl()));

    String errorMessage = "Could not locate activity to handle URI";
    BaseUIApplication.startActivitySafely(getContext(), intent,null, errorMessage);
  }

  @Override
  public void initialize(FormElement formElement, RecordData recordData,
                         boolean readOnly,  XviaFieldValidator validator,
                         FormDataSource formDataSource, FieldScriptListener fieldScriptListener, String startValue,
                         boolean edit, @Nullable FormFieldCallback formFieldCallback) {

    super.initialize(formElement, recordData, readOnly, validator, formDataSource, fieldScriptListener, startValue,
                     edit, formFieldCallback);
    TextView linkText = (XVTextView) findViewById(R.id.form_field_input);
    String linkBehavior = formElement.getLinkText();
    // Non-empty link text is shown in place of the raw URL.
    if ( linkBehavior != null && !linkBehavior.isEmpty() ) {
      linkText.setText(linkBehavior);
    } else {
      linkText.setText(formElement.getLinkUrl());
    }
    // LinkMovementMethod makes link spans inside the text tappable, while the click listener opens
    // the form element's URL on a tap anywhere on the view.
    linkText.setMovementMethod(LinkMovementMethod.getInstance());
    linkText.setOnClickListener(new OnClickListener() {
      public void onClick(View view) {
        handleLinkClick();
      }
    });
    TextView title = (XVTextView) findViewById(R.id.form_field_title);
    if ( formElement.getName().isEmpty() ) {
      title.setVisibility(GONE);
    }

  }

  @Override
  protected void makeReadWriteableHelper() {
  }

  @Override
  public void makeReadOnlyHelper() {
  }

  @Override
  public void updateValidatorRules(){

  }

  @Override
  public String getAnswer(){
    return null;
  }
  @Override
  public void setAnswer(String answer){
  }
}
