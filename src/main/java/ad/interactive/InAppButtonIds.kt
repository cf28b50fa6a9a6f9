package ad.interactive

import com.obleno.interactivead.internal.model.InAppButton

class InAppButtonIds {
    // Advances the shared button id counter and returns the new value.
    fun getNewId(): Int {
        // The counter lives on InAppButton, so every instance shares it and ids keep rising across
        // instances.
        InAppButton.lastId = InAppButton.lastId + 1
        return InAppButton.lastId
    }
}
