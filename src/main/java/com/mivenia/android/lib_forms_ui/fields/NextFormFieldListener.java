/*
 * Callback that receives a position when next is pressed.
 */
package com.mivenia.android.lib_forms_ui.fields;

public interface NextFormFieldListener {
    public void onNextPressed(int position);
}
