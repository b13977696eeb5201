/*
 * Empty class that exists only to carry the data-binding build annotation.
 */
package com.mivenia.android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
