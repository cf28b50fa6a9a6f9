/*
 * Holds forty-three public int constants numbered 0 through 42, with no gaps and no repeats, and
 * no methods. Each number matches the name's place when the names are sorted case-sensitively with
 * uppercase before lowercase. For example, _all is 0, checkOnColor (6) comes before checked (7),
 * and viewModel is 42.
 */
package com.renvolia.framework.authentication.provider.firebase;

public class AttributeResourceIds {
    public static final int _all = 0;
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
    public static final int imageErrorRes = 17;
    public static final int imageErrorUrl = 18;
    public static final int imageUrl = 19;
    public static final int liveText = 20;
    public static final int lso = 21;
    public static final int maxDB = 22;
    public static final int minDB = 23;
    public static final int onCheckedChangedListener = 24;
    public static final int onClickListener = 25;
    public static final int onEnterCallback;
    public static final int onItemSelectedListener = 27;
    public static final int onLongClickListener = 28;
    public static final int onProgressChangeListener = 29;
    public static final int password;
    public static final int passwordHint;
    public static final int primaryColor = 32;
    public static final int selectedTypePosition = 33;
    public static final int startText = 34;
    public static final int strings = 35;
    public static final int style = 36;
    public static final int subtitle = 37;
    public static final int switchThumbColor = 38;
    public static final int switchTrackColor = 39;
    public static final int title = 40;
    public static final int toolbarVM = 41;
    public static final int viewModel = 42;

    static {
        // These three blank finals are not compile-time constants, so callers read them at run
        // time and cannot use them as switch labels. Callers copy the other values in when they
        // are compiled, so renumbering those needs the callers rebuilt.
        onEnterCallback = 26;
        password = 30;
        passwordHint = 31;
    }
}
