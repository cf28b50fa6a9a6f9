/*
 * Maps each parser event's ordinal to a switch case number from 1 to 4, set once at class load.
 */
package app.xml.switchmap;

public abstract class TagEventSwitchMap21 {
    // Case number of each tag event, indexed by its ordinal.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values(), so any ordinal indexes in range; unset slots stay 0.
        int[] mapping = new int[com.obleno.core.handlers.ParserEvent.values().length];
        // A constant missing at run time just leaves its slot 0.
        try {
            mapping[com.obleno.core.handlers.ParserEvent.START_TAG_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[com.obleno.core.handlers.ParserEvent.NEXT_TAG_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[com.obleno.core.handlers.ParserEvent.TEXT_TAG_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[com.obleno.core.handlers.ParserEvent.END_TAG_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
