package app.cardlist

/**
 * The view type a list adapter's items are drawn by: a method that gives it ([MethodKey]), an
 * input type ([InputTypeKey]), or none ([EmptyPayload]).
 */
abstract class ViewTypeKey
