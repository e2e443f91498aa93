package ua.com.evnotia;

public final class BuildConfig {}
