/*
 * A ScrollDelta implementation with no members of its own.
 */
package app.ui.binding;

public final class EmptyBinding implements ScrollDelta {}
