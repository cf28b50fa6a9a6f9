/*
 * Builds 56-character IDs from the current time in milliseconds, left-padded with zeros to 13
 * digits, followed by 43 characters drawn at random from the 16-character alphabet.
 * setDateSupplier lets tests fix the time part.
 */
package com.cyvinex.s2s.utils;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Supplier;

import java.util.Date;
import java.util.Random;

public class IDGen {

    private static final int FIXED_TIMESTAMP_LENGTH = 13;
    private static final int ID_LENGTH = 56;

    private static final String CHARS = "ABCDEF0123456789";

    private static final Random random = new Random();

    private static Supplier<Date> dateSupplier = IDGen::currentDate;

    private static Date currentDate() {
        return new Date();
    }

    @VisibleForTesting
    static void setDateSupplier(Supplier<Date> supplier) {
        dateSupplier = supplier;
    }


    public static String generateID() {
        StringBuilder id = new StringBuilder(ID_LENGTH);

        String timestamp = String.valueOf(dateSupplier.get().getTime());

        // Example: time 5 gives twelve zeros then 5; a timestamp longer than 13 digits gets no
        // padding and makes the ID longer than 56.
        for (int i = 0; i < FIXED_TIMESTAMP_LENGTH - timestamp.length(); i++) {
            id.append('0');
        }
        id.append(timestamp);

        for (int i = 0; i < ID_LENGTH - FIXED_TIMESTAMP_LENGTH; i++) {
            id.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }

        return id.toString();
    }

    public static int getIdLength() {
        return ID_LENGTH;
    }
}
