package com.elroren.note.iphone.appearance

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordRepositoryTest {

    @Test
    fun passwordIsSetAndVerifiedWithItsHintKept() {
        val repository = PasswordRepository(RuntimeEnvironment.getApplication())
        assertFalse(repository.hasPassword())
        repository.setPassword("1234", "my year")

        assertTrue(repository.verifyPassword("1234"))
        assertFalse(repository.verifyPassword("4321"))
        assertEquals("my year", repository.getPasswordInfo()?.passwordHint)
    }
}
