package customview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import argvalue.ArgValue
import com.zoho.platform.ui.components.core.action.ZPActionResolver
import com.zoho.platform.ui.components.core.resolver.ZPPropertyResolver
import kotlinx.coroutines.flow.Flow

/**
 * A custom view an app's item names by its class (ZPCustomView.frameworkClassName). A resolver-based
 * component draws from the resolvers; the others from their properties' flows, sending their actions by name.
 */
interface CustomViewComponent {

    val isResolverBased: Boolean

    @Composable
    fun CustomView(modifier: Modifier, propertyResolver: ZPPropertyResolver, actionResolver: ZPActionResolver)

    @Composable
    fun CustomView(modifier: Modifier, property: Map<String, Flow<ArgValue?>>, onAction: (String, Map<String, Any?>) -> Unit)
}
