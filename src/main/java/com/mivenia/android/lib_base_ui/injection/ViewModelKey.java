/*
 * Annotation used as a Dagger map key, so ViewModel bindings marked @IntoMap are collected into
 * one map keyed by ViewModel class. It applies to methods and is kept at runtime, with matching
 * Kotlin retention and targets.
 */
package com.mivenia.android.lib_base_ui.injection;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER})
public @interface ViewModelKey {
    // Key class for the entry, for example EnvironmentPickerDialogFragmentViewModel.class in
    // ViewModelModule; two bindings with one class clash as duplicate keys.
    Class<? extends ViewModel> value();
}
