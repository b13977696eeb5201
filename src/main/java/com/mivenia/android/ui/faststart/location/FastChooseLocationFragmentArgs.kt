/*
 * Carries the four navigation arguments of the choose-location screen and converts them to and
 * from an Android Bundle. toBundle writes each object argument with putParcelable or
 * putSerializable, chosen by which interface its declared type implements, and always writes the
 * trial flag. fromBundle reads the same keys back and uses null or false for any key that is
 * absent. The key strings must match between the two methods, including "is_trial_flow", whose
 * spelling differs from the property name.
 */
package com.mivenia.android.ui.faststart.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.ui.faststart.list.FastStartListItem
import com.mivenia.android.ui.faststart.list.FastStartListItems
import java.io.Serializable

data class FastChooseLocationFragmentArgs(
    val fastStartSelectedItem: FastStartListItem? = null,
    val fastStartListItems: FastStartListItems? = null,
    val form: Form? = null,
    val isTrialFlow: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the stored instance, so each type always
        // takes the same branch. A null value still goes through that branch and is stored as null
        // under the key. If the type implements neither interface, nothing is written, and
        // fromBundle then returns null for that argument.
        if (Parcelable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
            result.putParcelable("fastStartSelectedItem",
                    this.fastStartSelectedItem as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
            result.putSerializable("fastStartSelectedItem",
                    this.fastStartSelectedItem as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
            result.putParcelable("fastStartListItems", this.fastStartListItems as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
            result.putSerializable("fastStartListItems",
                    this.fastStartListItems as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.putParcelable("form", this.form as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.putSerializable("form", this.form as Serializable?)
        }
        // Written unconditionally, so a bundle from toBundle always holds the flag; for example,
        // isTrialFlow = true stores "is_trial_flow" = true.
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastChooseLocationFragmentArgs {
            // Sets the class loader before any get call, so the bundle can unmarshal the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = FastChooseLocationFragmentArgs::class.java.classLoader
            val __fastStartSelectedItem : FastStartListItem?
            if (bundle.containsKey("fastStartSelectedItem")) {
                if (Parcelable::class.java.isAssignableFrom(FastStartListItem::class.java) || Serializable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
                    // Bundle.get returns an untyped value, so a key holding an object of another
                    // class fails here with ClassCastException.
                    __fastStartSelectedItem = bundle.get("fastStartSelectedItem") as FastStartListItem?
                } else {
                    // Reached only when the key is present and the declared type implements
                    // neither interface; a bundle without the key never throws.
                    throw UnsupportedOperationException(FastStartListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fastStartSelectedItem = null
            }
            val __fastStartListItems : FastStartListItems?
            if (bundle.containsKey("fastStartListItems")) {
                if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java) || Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                    __fastStartListItems = bundle.get("fastStartListItems") as FastStartListItems?
                } else {
                    throw UnsupportedOperationException(FastStartListItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fastStartListItems = null
            }
            val __form : Form?
            if (bundle.containsKey("form")) {
                if (Parcelable::class.java.isAssignableFrom(Form::class.java) || Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    __form = bundle.get("form") as Form?
                } else {
                    throw UnsupportedOperationException(Form::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __form = null
            }
            val __isTrialFlow : Boolean
            // An absent key gives false, the same default as the constructor, so an empty Bundle
            // yields all nulls and false.
            if (bundle.containsKey("is_trial_flow")) {
                __isTrialFlow = bundle.getBoolean("is_trial_flow")
            } else {
                __isTrialFlow = false
            }
            // Arguments are positional and must stay in constructor order.
            return FastChooseLocationFragmentArgs(__fastStartSelectedItem, __fastStartListItems,
                    __form, __isTrialFlow)
        }
    }
}
