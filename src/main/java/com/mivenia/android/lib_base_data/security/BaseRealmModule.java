package com.mivenia.android.lib_base_data.security;

import io.realm.annotations.RealmModule;

/**
 * Library Realm module covering all Realm classes of this library.
 */
@RealmModule(library = true, allClasses = true)
public final class BaseRealmModule {
}
