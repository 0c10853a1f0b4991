package cn.valvotra.ksbike;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
