/*
 * Maps Long keys to VariableState values with plain HashMap behaviour.
 */
package com.mivenia.android.lib_base_ui.service.scripting;

import java.util.HashMap;

public class FlowFieldAssignment extends HashMap<Long, VariableState> {
}
