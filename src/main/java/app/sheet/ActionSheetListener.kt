package app.sheet

/**
 * Implemented by the activity that opens an [ActionBottomSheetFragment]; handed to the sheet when
 * it is created.
 */
interface ActionSheetListener
