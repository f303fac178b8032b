/*
 * Starts the ad SDKs with default AdSettings once per process, before any activity is created.
 */
package com.elroren.note.iphone

import android.app.Application
import app.AdSettings
import app.ads.AdsSdk

class NoteApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AdsSdk.initialize(this, AdSettings())
    }
}
