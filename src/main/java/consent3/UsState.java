/*
 * Lists US states as enum constants, plus NOT_APPLICABLE as a separate value.
 */
package consent3;

public enum UsState
{
    CALIFORNIA, COLORADO, CONNECTICUT, UTAH, VIRGINIA, FLORIDA, MONTANA, OREGON,
    TEXAS, DELAWARE, IOWA, NEBRASKA, NEW_HAMPSHIRE, NEW_JERSEY, TENNESSEE,
    NOT_APPLICABLE
}
