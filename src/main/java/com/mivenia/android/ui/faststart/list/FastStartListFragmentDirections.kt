/*
 * Builds the navigation action that returns from the fast start list screen to the location
 * chooser. It packs the chosen item, the full item list, an optional form and a trial flag into a
 * Bundle. The constructor and the action class are private, so the companion factory is the only
 * way to create the action, and callers see it only as NavDirections.
 */
package com.mivenia.android.ui.faststart.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import java.io.Serializable

class FastStartListFragmentDirections private constructor() {
  private data class ActionFastStartListFragmentReturntoFastStartChooseLocationFragment(
    val fastStartSelectedItem: FastStartListItem?,
    val fastStartListItems: FastStartListItems,
    val form: Form? = null,
    val isTrialFlow: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fastStartListFragment_returnto_FastStartChooseLocationFragment

    /**
     * Each argument goes under a fixed key that the destination reads back. The class checks
     * choose putParcelable when the type implements Parcelable and putSerializable otherwise.
     * FastStartListItem and FastStartListItems both implement Parcelable, so their first branch
     * runs.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
        // A null selection is still written under the key as a null value.
        result.putParcelable("fastStartSelectedItem", this.fastStartSelectedItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
        result.putSerializable("fastStartSelectedItem", this.fastStartSelectedItem as Serializable?)
      } else {
        throw UnsupportedOperationException(FastStartListItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
        result.putParcelable("fastStartListItems", this.fastStartListItems as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
        result.putSerializable("fastStartListItems", this.fastStartListItems as Serializable)
      } else {
        throw UnsupportedOperationException(FastStartListItems::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the two arguments above, a Form type that is neither Parcelable nor Serializable is
      // left out of the Bundle instead of raising an exception.
      if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
        result.putParcelable("form", this.form as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
        result.putSerializable("form", this.form as Serializable?)
      }
      // The flag is always written and is false when the factory is called without it.
      result.putBoolean("is_trial_flow", this.isTrialFlow)
      return result
    }
  }

  companion object {
    fun actionFastStartListFragmentReturntoFastStartChooseLocationFragment(
      fastStartSelectedItem: FastStartListItem?,
      fastStartListItems: FastStartListItems,
      form: Form? = null,
      isTrialFlow: Boolean = false
    ): NavDirections =
        ActionFastStartListFragmentReturntoFastStartChooseLocationFragment(fastStartSelectedItem,
            fastStartListItems, form, isTrialFlow)
  }
}
