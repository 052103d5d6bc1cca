package com.Security;

/**
 * Stand-in: by the owner's rule the ad unit IDs are not decoded here. decrypt returns its argument
 * unchanged.
 */
public class Encryptor {

    public static String decrypt(String value) {
        return value;
    }
}
