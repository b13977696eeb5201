/*
 * Holds one public string key constant and has no other members.
 */
package com.mivenia.android.lib_forms_ui.fields;

import org.jetbrains.annotations.NotNull;

public final class ImageFieldBottomSheetDialogFragmentKt {
    @NotNull
    public static final String IMAGE_SOURCE_VISIBLE_MOFFS = "image_source_moffs";
}
