package app.ads;

/**
 * Converts an ad game id both ways, through encode and decode.
 */
public interface Resolver {
    String encode(String adGameId);

    String decode(String adGameId);
}
