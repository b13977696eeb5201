package com.mivenia.android.lib_base_ui.service.scripting;

import java.util.HashMap;

/**
 * Represents the entire state of a form as the states of its fields.
 */
public class FormRulesStateOfTheForm
        extends HashMap<String, FormRulesStateOfTheField> {
}
