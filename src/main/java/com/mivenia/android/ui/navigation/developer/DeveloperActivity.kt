/*
 * Hosts the developer screen: when the activity is created it sets its Compose content to
 * DeveloperScreen, and it keeps no state or logic of its own.
 */
package com.mivenia.android.ui.navigation.developer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.DeveloperScreen

class DeveloperActivity : ComponentActivity() {

    //--------------------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DeveloperScreen()
        }
    }
}
