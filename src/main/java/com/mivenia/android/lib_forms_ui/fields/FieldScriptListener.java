package com.mivenia.android.lib_forms_ui.fields;

import android.view.animation.Animation;

import java.util.List;
import java.util.Map;

/** This is the listener passed into field layouts so they can notify of events
 */
public interface FieldScriptListener {
    void onFieldValueChange(BaseFieldLayout fieldLayout, Object value);

    /**
     * Same as the two-argument overload, with extra named parameters.
     */
    void onFieldValueChange(BaseFieldLayout fieldLayout, Object value, Map<String, Object> params);

    void showMsg(String msg);

    /**
     * Takes field ids and an animation listener, and the same applies to hideList.
     */
    void showList(List<Long> fields, Animation.AnimationListener listener);

    void hideList(List<Long> fields, Animation.AnimationListener listener);

    void setColor(Long id, String color);
}
