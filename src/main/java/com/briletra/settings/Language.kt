/*
 * Holds one language choice: display name, tag and a mutable selected flag.
 */
package com.briletra.settings

data class Language (
    val name: String,
    val tag: String,
    var selected: Boolean
){

}
