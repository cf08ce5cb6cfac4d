/*
 * Pairs status-bar and navigation-bar drawing settings as an ActionFactory value.
 */
package app.platform.model

import app.factory.ActionFactory

data class SafeDrawing(
    val statusBar: SafeDrawingProperty,
    val navigationBar: SafeDrawingProperty
) : ActionFactory()
