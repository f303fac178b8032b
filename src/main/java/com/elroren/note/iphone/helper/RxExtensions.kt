/*
 * Registers this disposable so that disposing or clearing the composite also disposes it.
 */
package com.elroren.note.iphone.helper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
