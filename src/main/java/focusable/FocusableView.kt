package focusable

/**
 * Marks a TV view as a focus target; focus handling looks for views implementing it.
 */
interface FocusableView
