/*
 * Builds the navigation directions that leave the fast-start loading screen for one of two form
 * screens. Callers use the companion factories, which hide the private direction classes behind
 * NavDirections. The navigation controller then reads each direction's action id and argument
 * bundle. Both directions fill the bundle the same way, with the form under "form" and the trial
 * flag under "is_trial_flow".
 */
package com.mivenia.android.ui.faststart.loading

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import java.io.Serializable

@StabilityInferred(parameters = 0)
class FastStartLoadingFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal when their form and flag match.
   */
  private data class ActionFastStartLoadingFragmentToFastFormFragment(
    val form: Form?,
    val isTrialFlow: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fastStartLoadingFragment_to_FastFormFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Form's type is checked at run time, with Parcelable checked first, so a Form that
        // implements both interfaces is written as Parcelable. The suppressed warning covers casts
        // the compiler cannot prove. A null form is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
          result.putParcelable("form", this.form as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
          result.putSerializable("form", this.form as Serializable?)
        } else {
          // This is reached only when Form implements neither interface, so the call fails rather
          // than returning a bundle without the form.
          throw UnsupportedOperationException(Form::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        return result
      }
  }

  /**
   * This direction has the same arguments and bundle layout as the one above; only the action id
   * differs.
   */
  private data class ActionFastStartLoadingFragmentToFastStartFormFragment(
    val form: Form?,
    val isTrialFlow: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fast_start_loading_fragment_to_fastStartFormFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
          result.putParcelable("form", this.form as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
          result.putSerializable("form", this.form as Serializable?)
        } else {
          throw UnsupportedOperationException(Form::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        return result
      }
  }

  companion object {
    fun actionFastStartLoadingFragmentToFastFormFragment(
      form: Form?,
      isTrialFlow: Boolean
    ): NavDirections = ActionFastStartLoadingFragmentToFastFormFragment(form, isTrialFlow)

    fun actionFastStartLoadingFragmentToFastStartFormFragment(
      form: Form?,
      isTrialFlow: Boolean
    ): NavDirections = ActionFastStartLoadingFragmentToFastStartFormFragment(form, isTrialFlow)
  }
}
