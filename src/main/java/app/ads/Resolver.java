package app.ads;

/**
 * Converts an ad unit id both ways, through encode and decode.
 */
public interface Resolver {
    String encode(String adUnitId);

    String decode(String adUnitId);
}
