package com.rs.sgmain;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
