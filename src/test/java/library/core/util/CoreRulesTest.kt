package library.core.util

import androidx.lifecycle.MutableLiveData
import library.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun anEventIsHandledOnceAndEachTriggerIsANewEvent() {
        val events = MutableLiveData<Event<String>>()
        val handled = mutableListOf<String>()

        events.triggerEvent("save")
        repeat(2) { events.value!!.handleEventIfNotHandled { handled += it } }
        assertNull(events.value!!.getContentIfNotHandled())

        events.triggerEvent("save")
        events.value!!.handleEventIfNotHandled { handled += it }
        assertEquals(listOf("save", "save"), handled)
    }

    @Test
    fun localizedStringsResolveWithNestedArguments() {
        val context = RuntimeEnvironment.getApplication()
        val time = LocalizedString.ResourceString(
            R.string.core_input_time_template,
            listOf(LocalizedString.raw("08:30"))
        )

        assertEquals("08:30 Uhr", time.get(context))
        assertEquals(LocalizedString.EmptyString, LocalizedString.raw(""))
        assertEquals("", LocalizedString.raw("").get(context))
    }
}
