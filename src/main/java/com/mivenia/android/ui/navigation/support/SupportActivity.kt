/*
 * Hosts the support UI by setting the shared SupportScreen lambda as Compose content each time the
 * activity is created.
 */
package com.mivenia.android.ui.navigation.support

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

public class SupportActivity : ComponentActivity() {
  protected override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent(content = ComposableSingletons.lambda_1)
  }
}
