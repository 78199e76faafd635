/*
 * Empty class whose only job is to carry the BindingBuildInfo annotation.
 */
package app.config;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {

}
