/*
 * Holds the data-binding state for the fast start location-choice screen. Each @Bindable
 * property's setter stores the value and then calls notifyPropertyChanged with its BR id, so bound
 * views refresh on every assignment. The plain fields (the state enum, form, error, apps, and the
 * created app and dashboard ids) carry results without notifying the binding. Parceling keeps only
 * selectOneText, superAdminOptionsVisibility and apps; every other field falls back to its default
 * on restore.
 */
package com.mivenia.android.ui.faststart.location

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.BR
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.ui.faststart.list.FastStartListItems

class FastChooseLocationViewState : BaseObservable(), MviViewState, Parcelable {
    enum class State {
        None,
        UpdateWithoutRender,
        UpdateSelected,
        AddToExistingAppSelected,
        Back,
        FormCreated,
        FormFailed,
        NoConnection,
        CompleteFailed,
    }

    /**
     * The default is UpdateWithoutRender, not None, so a fresh instance starts in that case.
     */
    var state: State = State.UpdateWithoutRender

    var form: Form? = null

    var error: String? = null

    /**
     * The BR id passed in each setter must match the property name, or the layout bound to it will
     * not update.
     */
    @Bindable
    var selectOneText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectOneText)
        }

    @Bindable
    var addToExistingAppGroupVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.addToExistingAppGroupVisibility)
        }

    @Bindable
    var selectedAppText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedAppText)
        }

    @Bindable
    var buildNewAppGroupVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.buildNewAppGroupVisibility)
        }

    @Bindable
    var superAdminOptionsVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.superAdminOptionsVisibility)
        }

    @Bindable
    var newAppName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.newAppName)
        }

    @Bindable
    var subtitleText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitleText)
        }

    var fastStartListItems: FastStartListItems = FastStartListItems(null)

    var apps: List<App>? = null

    var isAddToExistingSelected = false

    /**
     * The created ids stay -1 and the name stays empty until assigned; none of them is written to
     * the parcel.
     */
    var createdAppId = -1L
    var createdDashboardId: Long = -1L
    var createdDashboardName = ""

    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel exactly: string, int, list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(selectOneText)
            writeInt(superAdminOptionsVisibility)
            writeList(apps)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FastChooseLocationViewState> {
            override fun createFromParcel(source: Parcel) =
                FastChooseLocationViewState().apply {
                    // readString can return null; orEmpty turns that into "" to fit the non-null
                    // property.
                    this.selectOneText = source.readString().orEmpty()
                    this.superAdminOptionsVisibility = source.readInt()
                    val list = mutableListOf<App>()
                    // readList fills the fresh list in place, so the restored apps is a non-null
                    // list even when nothing was read into it.
                    source.readList(list, App::class.java.classLoader)
                    this.apps = list
                }

            override fun newArray(size: Int) = arrayOfNulls<FastChooseLocationViewState>(size)
        }
    }
}
