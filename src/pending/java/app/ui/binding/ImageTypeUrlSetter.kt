package app.ui.binding

import app.coroutines.LaunchScope
import com.zoho.platform.data.state.property.BGImageType

class ImageTypeUrlSetter(private val owner: BackgroundBinding) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Sets the background image type to URL whatever its current value.
        owner.imageTypeState.setValue(BGImageType.URL)
    }
}
