/*
 * Extension helpers that sort an item into user or role and build its dialog text.
 */
@file:JvmName("SandboxEntitySelectionRecyclerItemKt")

package com.mivenia.android.ui.navigation.sandbox.entitySelection

fun SandboxEntitySelectionRecyclerItem.getFormattedDialogMessage() : String {
    return if(isUserEntity()){
        listOfNotNull(this.userEntity?.name, this.userEntity?.email)
            .joinToString(" ")
            .trim()

    } else {
        // Also reached when both or neither field is set, giving the role name or an empty string.
        xvRole?.name ?: ""
    }
}

fun SandboxEntitySelectionRecyclerItem.isRoleEntity() : Boolean {
    return xvRole != null && userEntity == null
}

fun SandboxEntitySelectionRecyclerItem.isUserEntity() : Boolean {
    return userEntity != null && xvRole == null
}
