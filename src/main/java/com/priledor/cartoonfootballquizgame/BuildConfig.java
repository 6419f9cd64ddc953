package com.priledor.cartoonfootballquizgame;

public final class BuildConfig
{
  public static final boolean DEBUG = false;
}
