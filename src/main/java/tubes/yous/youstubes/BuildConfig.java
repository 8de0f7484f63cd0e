package tubes.yous.youstubes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
