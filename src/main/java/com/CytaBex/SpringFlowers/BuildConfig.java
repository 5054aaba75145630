package com.CytaBex.SpringFlowers;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
