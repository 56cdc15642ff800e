package com.rentarix.djrandi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
