package com.lanlevio.languages.voicetyping.keyboard;

import androidx.databinding.BindingBuildInfo;

/**
 * Triggers data binding support for this module.
 *
 * @see com.lanlevio.languages.voicetyping.keyboard.DataBinderMapperImpl
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
