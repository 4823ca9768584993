/*
 * Report of a signing certificate mismatch for one game's package; only the constructor sets its
 * fields, and Gson writes them as game_id, package_name, expected and actual.
 */
package com.a3733.gamebox.bean.error;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Error report: The downloaded apk's signing certificate differs from the one the server gave.
 */
public class SignError implements Serializable {

    @SerializedName("game_id")
    private String gameId;
    @SerializedName("package_name")
    private String packageName;
    private String expected;
    private String actual;

    /**
     * Same argument order as the md5 report; all four are Strings, so a swapped expected and
     * actual still compiles and is sent reversed.
     */
    public SignError(String gameId, String packageName, String expected, String actual) {
        this.gameId = gameId;
        this.packageName = packageName;
        this.expected = expected;
        this.actual = actual;
    }

    public String getGameId() {
        return gameId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getExpected() {
        return expected;
    }

    public String getActual() {
        return actual;
    }
}
