/*
 * Holds a password together with its hint text as one immutable value.
 */
package com.elroren.note.iphone.model

data class PasswordEntity(val password: String, val passwordHint: String)
