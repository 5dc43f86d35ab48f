/*
 * Holds a token string and an auth map read from text that starts with "gauth|" and whose
 * remainder MapParser turns into a map.
 */
package app.auth;

import java.io.IOException;
import java.util.Map;

public class GauthToken {
    private final String token;
    private final Map auth;

    public GauthToken(String str, Map authMap) {
        this.token = str;
        this.auth = authMap;
    }

    public static GauthToken parse(String text) {
        // Text without the prefix yields null, while a payload that fails to parse throws
        // RuntimeException; null text itself throws NullPointerException.
        if (!text.startsWith("gauth|")) {
            return null;
        }
        // The prefix is six characters, so "gauth|{...}" becomes "{...}".
        String json = text.substring(6);
        try {
            Map parsed = MapParser.parse(json);
            return new GauthToken((String) parsed.get("token"), (Map) parsed.get("auth"));
        } catch (IOException e) {
            throw new RuntimeException("Failed to parse gauth token", e);
        }
    }

    public Map getAuth() {
        return this.auth;
    }

    public String getToken() {
        return this.token;
    }
}
