package com.mivenia.android.ui.maintenance

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.isTablet
import kotlin.random.Random

/**
 * Provide an interface for the MaintenanceActivity. This interface provides access to the DataState.
 * On every call to the setIsRefreshing function from this ViewModel, will actually set the value
 * for the _uiState object with one of the entries in the List picked at random.
 *
 * @property stateDrawables -> Just a List of Drawables to pick an Image  from Barricade and Construction
 * @property _uiState -> The ui State
 *
 */
class MaintenanceActivityViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Both drawables are loaded once, when the ViewModel is created. The handset or tablet choice
     * is fixed then and kept for the ViewModel's lifetime.
     */
    private val stateDrawables = listOf(
        getConstructionDrawable(),
        getRefreshBarricadeDrawable()
    )

    /**
     * getDrawable returns null for a missing resource; setImageDrawable(null) then clears the
     * image.
     */
    private fun getConstructionDrawable(): Drawable? {
        return ContextCompat.getDrawable(this.getApplication<Application>(), if (isTablet) R.drawable.ic_construction_tablet else R.drawable.ic_construction_handset)
    }

    private fun getRefreshBarricadeDrawable() : Drawable? {
        return ContextCompat.getDrawable(this.getApplication<Application>(), if (isTablet) R.drawable.ic_barricade_tablet else R.drawable.ic_barricade_handset)
    }

    /**
     * Just a Getter to check if the current screen is only a handset or also a TabletScreen
     *
     */
    private val isTablet: Boolean
        get() = getApplication<Application>().isTablet

    data class MaintenanceActivityState(
        val isRefreshing: Boolean = false,
        val stateDrawable: Drawable?
    )

    /**
     * Because of this initial value, the observer receives an idle state at once, which enables
     * the buttons and shows the construction image.
     */
    private val _uiState = MutableLiveData(
        MaintenanceActivityState(stateDrawable = getConstructionDrawable())
    )

    val uiState: LiveData<MaintenanceActivityState>
        get() = _uiState

    /**
     * postValue may be called from any thread and is delivered on the main thread later; if
     * several posts come first, only the last is delivered. nextInt(2) picks index 0 or 1.
     */
    fun setIsRefreshing(isRefreshing: Boolean) {
        _uiState.postValue(
            MaintenanceActivityState(isRefreshing, stateDrawables[Random.nextInt(stateDrawables.size)])
        )
    }
}
