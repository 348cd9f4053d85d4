/*
 * Builds string identifiers by joining a random UUID with an int from a Random seeded by the
 * current millisecond time. File ids end with "f" and root ids end with "p", and getUniqueFileName
 * falls back to ViewFindUtils.getTimeStr() if building the name throws.
 */
package com.garteto.wm_common.utils;

import java.util.Random;
import java.util.UUID;

public class IdGenerator {

    private static final String FILE_EXTRA = "f";
    private static final String PARENT_FILE_EXTRA = "p";

    public static String getFileId() {
        StringBuilder id = new StringBuilder();
        // Seeding with the millisecond clock gives the same int to calls made in the same
        // millisecond, so uniqueness rests on the UUID part.
        Random random = new Random(System.currentTimeMillis());
        // nextInt can be negative, so the id may hold a minus sign, for example a UUID followed by
        // "-42f".
        long randomNumber = random.nextInt();
        id.append(UUID.randomUUID().toString());
        id.append(randomNumber);
        id.append(FILE_EXTRA);
        return id.toString();
    }

    public static String getRandomId() {
        StringBuilder id = new StringBuilder();
        Random random = new Random(System.currentTimeMillis());
        long randomNumber = random.nextInt();
        id.append(UUID.randomUUID().toString());
        id.append(randomNumber);
        return id.toString();
    }

    public static String getRootId() {
        StringBuilder id = new StringBuilder();
        Random random = new Random(System.currentTimeMillis());
        id.append(UUID.randomUUID().toString());
        id.append(random.nextInt());
        id.append(PARENT_FILE_EXTRA);
        return id.toString();
    }

    public static String getUniqueFileName() {
        String name;

        try {
            Random random = new Random(System.currentTimeMillis());
            name = UUID.randomUUID().toString() + (long) random.nextInt();
        } catch (Exception e) {
            name = ViewFindUtils.getTimeStr();
        }
        return name;
    }
}
