/*
 * Declares an empty class with no members, parameters or supertype.
 */
package parcel

class DetectorNameOnlyResultCompanion
