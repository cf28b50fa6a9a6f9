/*
 * Integer ids for the variable names that layouts can bind, numbered 0 through 42 with each number
 * used once. Apart from _all at 0, the numbers follow the character-code order of the names, which
 * is why checkOnColor precedes checked and dB precedes day.
 */
package app.resources7;

/**
 * Use this class to access the Variables used in XML layout files.
 */
@SuppressWarnings("unused")
public class BindingVariables {

    /**
     * This field and six others are left blank here and assigned in the static block below.
     */
    public static final int _all;
    public static final int accent = 1;
    public static final int actionColor = 2;
    public static final int alarmVM = 3;
    public static final int band = 4;
    public static final int blurRadius = 5;
    public static final int checkOnColor = 6;
    public static final int checked = 7;
    public static final int dB = 8;
    public static final int day = 9;
    public static final int decibels = 10;
    public static final int fm = 11;
    public static final int font = 12;
    public static final int fragment = 13;
    public static final int fragmentManager = 14;
    public static final int frequencyBand = 15;
    public static final int iconifiedByDefault = 16;
    public static final int imageErrorRes;
    public static final int imageErrorUrl;
    public static final int imageUrl;
    public static final int liveText = 20;
    public static final int lso = 21;
    public static final int maxDB = 22;
    public static final int minDB = 23;
    public static final int onCheckedChangedListener = 24;
    public static final int onClickListener = 25;
    public static final int onEnterCallback = 26;
    public static final int onItemSelectedListener = 27;
    public static final int onLongClickListener = 28;
    public static final int onProgressChangeListener = 29;
    public static final int password = 30;
    public static final int passwordHint = 31;
    public static final int primaryColor = 32;
    public static final int selectedTypePosition = 33;
    public static final int startText = 34;
    public static final int strings = 35;
    public static final int style = 36;
    public static final int subtitle;
    public static final int switchThumbColor = 38;
    public static final int switchTrackColor = 39;
    public static final int title;
    public static final int toolbarVM = 41;
    public static final int viewModel;

    static {
        // Fields assigned here are not compile-time constants, so they cannot serve as switch case
        // labels. Other classes read them at run time; the fields with initializers, by contrast,
        // are copied into the classes that use them when those classes compile.
        _all = 0;
        imageErrorRes = 17;
        imageErrorUrl = 18;
        imageUrl = 19;
        subtitle = 37;
        title = 40;
        viewModel = 42;
    }
}
