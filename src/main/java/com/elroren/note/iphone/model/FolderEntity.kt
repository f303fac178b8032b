package com.elroren.note.iphone.model

import androidx.annotation.Keep

@Keep
data class FolderEntity(
    var id: Long? = null,
    var name: String? = null,
    var updatedTime: Long? = null
) {
    // The no-argument constructor starts with an update time of 0
    constructor() : this(null, null, 0L)
}
