package com.Constant;

/**
 * Marks the app's ad-driven activities; AdmobActivity implements it.
 */
public interface AppHeart {
}
