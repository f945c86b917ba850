package com.jaldator.cuiymapp.whyy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
