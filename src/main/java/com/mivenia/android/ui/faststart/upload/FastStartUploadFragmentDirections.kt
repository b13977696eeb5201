/*
 * Builds the navigation actions that leave the upload screen, one to the form screen and one to
 * the loading screen. Callers use the companion factory methods, which return a NavDirections; the
 * navigation library then reads the action id and the argument bundle from it. Each action stores
 * its arguments under fixed keys, which the destination must read with the same names. It chooses
 * Parcelable or Serializable storage by checking each argument's declared class at run time.
 */
package com.mivenia.android.ui.faststart.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; only the companion
 * factories create actions.
 */
class FastStartUploadFragmentDirections private constructor() {
  private data class ActionFastStartUploadFragmentToFastFormFragment(
    public val form: Form?,
    public val isTrialFlow: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fastStartUploadFragment_to_FastFormFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the value. A null form still takes the
        // Parcelable branch when Form is Parcelable and is stored as null. If Form is neither
        // Parcelable nor Serializable, every call throws, even for null.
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

  private data class ActionFastStartUploadFragmentToFastStartLoadFragment(
    public val fastStartLoadingType: FastStartLoadingType,
    public val isTrialFlow: Boolean,
    public val callback: RetryCallback?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_fastStartUploadFragment_to_fastStartLoadFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Unlike form, this argument is non-null, so it is cast to the non-null type.
        if (Parcelable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
          result.putParcelable("fastStartLoadingType", this.fastStartLoadingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
          result.putSerializable("fastStartLoadingType",
              this.fastStartLoadingType as Serializable)
        } else {
          throw UnsupportedOperationException(FastStartLoadingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        // The nullable callback is stored under "callback". A throw here discards the whole
        // bundle, even though is_trial_flow was already written.
        if (Parcelable::class.java.isAssignableFrom(RetryCallback::class.java)) {
          result.putParcelable("callback", this.callback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RetryCallback::class.java)) {
          result.putSerializable("callback", this.callback as Serializable?)
        } else {
          throw UnsupportedOperationException(RetryCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFastStartUploadFragmentToFastFormFragment(form: Form?, isTrialFlow: Boolean):
        NavDirections = ActionFastStartUploadFragmentToFastFormFragment(form, isTrialFlow)

    public fun
        actionFastStartUploadFragmentToFastStartLoadFragment(fastStartLoadingType:
        FastStartLoadingType, isTrialFlow: Boolean, callback: RetryCallback?): NavDirections =
        ActionFastStartUploadFragmentToFastStartLoadFragment(fastStartLoadingType, isTrialFlow,
        callback)
  }
}
